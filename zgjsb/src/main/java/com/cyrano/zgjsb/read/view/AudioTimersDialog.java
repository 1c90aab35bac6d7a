/*
 * Bottom sheet offering a fixed list of countdown choices for audio playback. The caller's current
 * choice arrives as an argument index read in onCreate, getTimers marks that row, and a row tap
 * moves the mark in the adapter and reports the row's position to the OnTimberClickListener. Only
 * the position is passed back, so callers must interpret it by the order built in getTimers.
 */
package com.cyrano.zgjsb.read.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.read.info.TimerBean;
import com.cyrano.zgjsb.read.adapter.AudioTimersAdapter;

import java.util.ArrayList;

public class AudioTimersDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private OnTimberClickListener mOnTimberClickListener;
    /**
     * Index into the list built by getTimers, or -1 when there is no earlier choice.
     */
    private int selectedNum;

    public interface OnTimberClickListener {
        void timberClick(int selected);
    }

    public static AudioTimersDialog newInstance(int selectedNum) {

        AudioTimersDialog audioTimersDialog = new AudioTimersDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedNum", selectedNum);
        audioTimersDialog.setArguments(bundle);
        return audioTimersDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before any view is built, so getTimers can use it.
        selectedNum = getArguments().getInt("selectedNum");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_audio_timers;
    }

    @Override
    protected void initView(View view) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        AudioTimersAdapter audioTimersAdapter = new AudioTimersAdapter(getTimers());
        audioTimersAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(audioTimersAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    /**
     * Six rows in fixed order: 10, 20 and 30 minutes, stop after the current audio, turn off the
     * countdown, and cancel; positions 0 to 5 are what timberClick reports. The cancel row always
     * starts selected, so with selectedNum 2 both the 30-minute row and cancel are marked.
     * selectedNum must be -1 or 0 to 5, otherwise get throws IndexOutOfBoundsException.
     */
    private ArrayList<TimerBean> getTimers() {
        ArrayList<TimerBean> timerBeens = new ArrayList<>();
        timerBeens.add(new TimerBean("10分钟", false));
        timerBeens.add(new TimerBean("20分钟", false));
        timerBeens.add(new TimerBean("30分钟", false));
        timerBeens.add(new TimerBean("播放完当前音频再关闭", false));
        timerBeens.add(new TimerBean("关闭倒计时", false));
        timerBeens.add(new TimerBean("取消", true));
        if (selectedNum != -1) {
            timerBeens.get(selectedNum).setSelected(true);
        }
        return timerBeens;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener the tap is ignored and the mark stays where it was.
        if (mOnTimberClickListener != null) {
            if (adapter instanceof AudioTimersAdapter) {
                ((AudioTimersAdapter) adapter).setSelected(position);
            }
            mOnTimberClickListener.timberClick(position);
        }
    }

    public void setOnTimberClickListener(OnTimberClickListener onTimberClickListener) {
        mOnTimberClickListener = onTimberClickListener;
    }
}
