/*
 * Shows a bottom dialog for choosing a sleep timer for audio playback. It offers five fixed
 * durations plus "stop after current" and "cancel". The selection is a single int: 0–4 for a
 * duration row, -1 for cancelled and -2 for stop after current. A duration tap goes to the
 * listener, and the two special actions call the book detail activity directly. setSelected maps
 * that int onto row highlights and the two label colours.
 */
package com.cyrano.somnambulist.ui.fragment.read;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AudioTimersDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_current_play_finish)
    TextView tvCurrentPlayFinish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private AudioTimersAdapter mAdapter = null;
    private OnTimberClickListener mOnTimberClickListener;
    /**
     * Comes from the arguments in onCreate and is updated on each choice; it uses the 0–4, -1 and
     * -2 scheme described above.
     */
    private int selectedNum;

    public static AudioTimersDialog newInstance(int selectedNum) {
        AudioTimersDialog fragment = new AudioTimersDialog();
        Bundle args = new Bundle();
        args.putInt("selectedNum", selectedNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedNum = getArguments().getInt("selectedNum");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_audio_timers;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected void initView(View view) {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AudioTimersAdapter(getTimers());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    /**
     * Builds the five duration rows (10, 20, 30, 60 and 90 minutes) and marks the one given by
     * selectedNum. A negative or out-of-range value goes to setSelected instead, which only
     * changes the -1 or -2 labels here, because mAdapter is not yet assigned while this list is
     * being built.
     */
    private ArrayList<TimerBean> getTimers() {
        ArrayList<TimerBean> mList = new ArrayList<>();
        mList.add(new TimerBean("10分钟", false));
        mList.add(new TimerBean("20分钟", false));
        mList.add(new TimerBean("30分钟", false));
        mList.add(new TimerBean("60分钟", false));
        mList.add(new TimerBean("90分钟", false));
        if (selectedNum < 0 || selectedNum >= mList.size()) {
            setSelected(selectedNum);
        } else {
            mList.get(selectedNum).setSelected(true);
        }
        return mList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismisses first; the adapter highlight and the listener call follow only when a listener
        // is set.
        dismissAllowingStateLoss();
        if (mOnTimberClickListener != null) {
            mAdapter.setSelected(position);
            mOnTimberClickListener.timberClick(position);
        }
        selectedNum = position;
        setSelected(position);
    }

    @OnClick({R.id.tv_close, R.id.tv_current_play_finish, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                if (getActivity() instanceof ReadListenBookDetailActivity) {
                    ReadListenBookDetailActivity activity = (ReadListenBookDetailActivity) getActivity();
                    // Cancels the timer on the activity and resets the service's shared option to
                    // -1, so the dialog opened next time shows no timer chosen.
                    activity.audioControl.stopQuitTimer();
                    AudioPlayService.mSelectedTimerOption = -1;
                    dismissAllowingStateLoss();
                }
                setSelected(-1);
            }
            break;
            case R.id.tv_current_play_finish: {
                if (getActivity() instanceof ReadListenBookDetailActivity) {
                    ReadListenBookDetailActivity activity = (ReadListenBookDetailActivity) getActivity();
                    if (activity != null) {
                        // Asks the activity to stop once the current audio finishes; this only
                        // happens when the host is the book detail activity.
                        activity.stopQuiteCurrentAudio();
                    }
                    dismissAllowingStateLoss();
                }
                setSelected(-2);
            }
            break;
            case R.id.tv_close: {
                dismissAllowingStateLoss();
            }
            break;
        }
    }

    public void setOnTimberClickListener(OnTimberClickListener onTimberClickListener) {
        mOnTimberClickListener = onTimberClickListener;
    }

    /**
     * A valid row index only moves the row highlight and leaves the two labels as they were. -1
     * highlights the cancel label and -2 the stop-after-current label, and both clear every row.
     * Any other value does nothing.
     */
    private void setSelected(int selectedNum) {
        if (selectedNum >= 0 && mAdapter != null && selectedNum < mAdapter.getItemCount()) {
            if (mAdapter != null) {
                mAdapter.setSelected(selectedNum);
            }
            return;
        }
        if (selectedNum == -1) {
            tvCancel.setTextColor(Color.parseColor("#FC5555"));
            tvCurrentPlayFinish.setTextColor(Color.parseColor("#333333"));
            if (mAdapter != null) {
                mAdapter.setSelected(-1);
            }
            return;
        }
        if (selectedNum == -2) {
            tvCancel.setTextColor(Color.parseColor("#333333"));
            tvCurrentPlayFinish.setTextColor(Color.parseColor("#FC5555"));
            if (mAdapter != null) {
                mAdapter.setSelected(-2);
            }
            return;
        }
    }

    class AudioTimersAdapter extends BaseQuickAdapter<TimerBean, BaseViewHolder> {

        public AudioTimersAdapter(List<TimerBean> data) {
            super(R.layout.item_audio_timers, data);
        }

        /**
         * Clears every row and then marks only the given index, so a negative or too-large
         * position leaves no row selected. The full refresh redraws every colour.
         */
        public void setSelected(int position) {
            List<TimerBean> list = getData();
            if (list != null && !list.isEmpty()) {
                for (TimerBean bean : list) {
                    bean.setSelected(false);
                }
            }
            if (position >= 0 && list.size() > position) {
                list.get(position).setSelected(true);
            }
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, TimerBean item) {
            helper.setText(R.id.timers_name, item.getTime());
            if (item.isSelected()) {
                ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#FC5555"));
            } else {
                ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public interface OnTimberClickListener {
        void timberClick(int position);
    }

}
