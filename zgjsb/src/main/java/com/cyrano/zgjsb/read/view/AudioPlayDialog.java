/*
 * Bottom sheet that lists an audio item's chapters and keeps the rows in step with playback.
 * newInstance packs the item and the chapter list into arguments; initView unpacks them, builds
 * the adapter and registers a NotifyChapterAdapterReceiver on the host activity that wraps that
 * adapter, and onDestroy unregisters it. updateAdapter lets callers refresh a single row, but only
 * while that row is on screen.
 */
package com.cyrano.zgjsb.read.view;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.read.adapter.AudioPlayDialogListAdapter;
import com.cyrano.zgjsb.read.receiver.NotifyChapterAdapterReceiver;

import java.io.Serializable;
import java.util.List;

public class AudioPlayDialog extends BaseDialogFragment {
    @BindView(R.id.play_list_number)
    TextView mPlayListNumber; //章节数量
    @BindView(R.id.play_list)
    RecyclerView mRecyclerView;//播放列表
    private static final String AUDIO_ITEM = "AUDIO_ITEM";//音频内容
    private static final String AUDIO_CHAPTER_LIST = "AUDIO_CHAPTER_LIST";//音频章节内容
    private AudioListItem mAudioListItem;
    private List<AudioChapterListItem> mAudioChapterListItems;
    private AudioPlayDialogListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private NotifyChapterAdapterReceiver mAdapterReceiver;

    public static AudioPlayDialog newInstance(AudioListItem audioListItem, List<AudioChapterListItem> audioChapterListItems) {
        Bundle args = new Bundle();
        args.putSerializable(AUDIO_ITEM, audioListItem);
        // The list must itself be Serializable, or this cast throws ClassCastException.
        args.putSerializable(AUDIO_CHAPTER_LIST, (Serializable) audioChapterListItems);
        AudioPlayDialog fragment = new AudioPlayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_audio_play;
    }

    @Override
    protected void initView(View view) {
        mAudioListItem = (AudioListItem) getArguments().getSerializable(AUDIO_ITEM);
        mAudioChapterListItems = (List<AudioChapterListItem>) getArguments().getSerializable(AUDIO_CHAPTER_LIST);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        //解决recyclerView刷新闪烁问题
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Change animations are turned off so notifyItemChanged redraws a row in place instead of
        // cross-fading it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The header shows the chapter count; an empty list shows 0, while a null list from
        // missing arguments would throw here.
        mPlayListNumber.setText(getString(R.string.dialog_audio_play_chapter, String.valueOf(mAudioChapterListItems.size())));
        mAdapter = new AudioPlayDialogListAdapter(getContext(), mAudioListItem, mAudioChapterListItems, getChildFragmentManager());
        mRecyclerView.setAdapter(mAdapter);
        // The receiver holds the adapter, so it is created only after the adapter exists; the
        // matching unregisterReceiver in onDestroy keeps it from outliving the dialog.
        mAdapterReceiver = new NotifyChapterAdapterReceiver(mAdapter);
        getActivity().registerReceiver(mAdapterReceiver, mAdapterReceiver.getIntentFilter());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Fixed at 60 percent of screen height, e.g. 1920 px gives 1152 px, so a long chapter list
        // scrolls inside the sheet instead of growing it.
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.60);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @OnClick(R.id.play_listen)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAdapterReceiver);
    }

    public void updateAdapter(int i) {
        // Rows outside the visible range are skipped, since they are rebound anyway when scrolled
        // into view; when nothing is laid out both finders return RecyclerView.NO_POSITION (-1),
        // so no row index passes the check.
        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        if (i >= firstVisibleItemPosition && i <= lastVisibleItemPosition) {
            mAdapter.notifyItemChanged(i);
        }
    }
}
