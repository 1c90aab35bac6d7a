/*
 * Shows one audio class's items in a three-column grid and loads them page by page. initData reads
 * the AudioClassItem from the arguments and asks the presenter for page 1. Each reply arrives in
 * updateAudioAdapter, which replaces or appends rows, records the server's current page and
 * reinstalls a load-more listener that asks for the next page until the last one. Every reply or
 * failure sends a childFragmentRefreshEnd broadcast, and reFreshData restarts paging at page 1.
 */
package com.cyrano.zgjsb.read.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.adapter.AudioClassAdapter;
import com.cyrano.zgjsb.read.contract.AudioClassFragmentContract;
import com.cyrano.zgjsb.read.presenter.AudioClassFragmentPresenter;

import java.util.List;

public class AudioClassFragment extends BaseFragment implements AudioClassFragmentContract.View {
    /**
     * Public key under which newInstance stores the class id string next to the serialized item.
     */
    public static final String EXTRA_ID = "AudioClassItemID";
    private static final String ARGS_EXTRA = "AudioClassItem";
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private AudioClassAdapter mAudioClassAdapter;
    private AudioClassFragmentPresenter mAudioClassFragmentPresenter;
    private AudioClassItem mClassItem;
    /**
     * Last page number the server reported. It starts at 1 and goes back to 1 when the view is
     * created and on refresh.
     */
    private int currentPageNum = 1;

    /**
     * Packs the item into the fragment arguments so it outlives fragment recreation. The item must
     * not be null, because getClassId is called on it.
     */
    public static AudioClassFragment newInstance(AudioClassItem classItemID) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, classItemID.getClassId());
        args.putSerializable(ARGS_EXTRA, classItemID);
        AudioClassFragment fragment = new AudioClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Resets paging before the base class handles the new view, so a recreated view starts
        // again from page 1.
        currentPageNum = 1;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_audio_class;
    }

    @Override
    protected void initView(View root) {
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Starts with no data; rows arrive only through updateAudioAdapter.
        mAudioClassAdapter = new AudioClassAdapter(null);
        mRecycler.setAdapter(mAudioClassAdapter);
    }

    @Override
    protected void initData() {
        mAudioClassFragmentPresenter = new AudioClassFragmentPresenter(this);
        // If no item is stored, the first request is skipped and the grid stays empty.
        mClassItem = (AudioClassItem) getArguments().getSerializable(ARGS_EXTRA);
        if (mClassItem != null) {
            mAudioClassFragmentPresenter.getAudioClassResource(mClassItem, currentPageNum);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateAudioAdapter(List<AudioListItem> audioList,final PageInfo pageInfo) {
        // Sends the refresh-end broadcast first, so it goes out for every reply, including pages
        // that get appended.
        refreshEnd();
        mAudioClassAdapter.loadMoreComplete();
        // Paging follows the page number in the server reply, not the one that was requested.
        currentPageNum = pageInfo.getCurrentPageNum();
        // Page 1 replaces the list, as on the first load or a refresh; later pages append. For
        // example, a reply with currentPageNum 2 adds its rows after page 1's rows.
        if (currentPageNum > 1){
            mAudioClassAdapter.addData(audioList);
        }else{
            mAudioClassAdapter.setNewData(audioList);
        }
        // On the last page, such as page 3 of 3, the adapter is told there is nothing more to
        // load. If totalPageNum is 0 this never matches, and load-more then ends only through the
        // listener.
        if (currentPageNum == pageInfo.getTotalPageNum()){
            mAudioClassAdapter.loadMoreEnd();
        }
        // The listener is reinstalled on every reply and captures that reply's pageInfo, so the
        // next request compares against the latest total.
        mAudioClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, at page 2 of 5 it requests page 3; at page 5 of 5 it ends loading.
                if (currentPageNum<pageInfo.getTotalPageNum()){
                    mAudioClassFragmentPresenter.getAudioClassResource(mClassItem,currentPageNum + 1);
                }else{
                    mAudioClassAdapter.loadMoreEnd();
                }
            }
        }, mRecycler);
        mAudioClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so the position matches
                // whatever pages are loaded.
                AudioListItem audioListItem = (AudioListItem) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), AudioPlayActivity.class).putExtra("AudioListItem",audioListItem));
            }
        });
    }

    @Override
    public void loadDataFailed() {
        refreshEnd();
        // The adapter is null if initView has not run yet. Otherwise the pending load-more is
        // marked as failed.
        if (mAudioClassAdapter != null) {
            mAudioClassAdapter.loadMoreFail();
        }
    }

    /**
     * 刷新页面
     */
    public void reFreshData() {
        currentPageNum = 1;
        // Before initData has run there is no presenter, so only the refresh-end broadcast is
        // sent.
        if (mAudioClassFragmentPresenter != null) {
            mAudioClassFragmentPresenter.getAudioClassResource(mClassItem, currentPageNum);
        } else {
            refreshEnd();
        }
    }

    private void refreshEnd() {
        // A broadcast with only an action and no extras, sent through the application context so
        // it does not depend on this fragment being attached to an activity.
        Intent intent = new Intent("childFragmentRefreshEnd");
        App.getContext().sendBroadcast(intent);
    }
}
