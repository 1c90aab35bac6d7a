/*
 * Shows a meeting's pre-meeting notices in a pull-to-refresh list. initView reads meeting_id and
 * attaches an empty adapter, initData asks the presenter for page 1 using that id, and the
 * presenter returns the notices through updateListAdapter.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.MeetingsAfficheResponse;
import com.cyrano.zgjsb.prefecture.adapter.MeetingAfficheAdapter;
import com.cyrano.zgjsb.prefecture.contract.MeetingsAfficheContract;
import com.cyrano.zgjsb.prefecture.presenter.MeetingsAffichePresenter;

import java.util.List;

/**
 * 会议详情 会前公告
 */

public class MeetingAfficheFragment extends BaseFragment implements MeetingsAfficheContract.View {

    @BindView(R.id.meet_aff_rv)
    PullToRefreshRecyclerView recyclerView;

    MeetingAfficheAdapter adapter;

    int meeting_id;

    /**
     * The bundle starts empty; callers must add "meeting_id", since getInt returns 0 for a missing
     * key.
     */
    public static MeetingAfficheFragment newInstance() {
        Bundle args = new Bundle();
        MeetingAfficheFragment fragment = new MeetingAfficheFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_meeting_affiche;
    }

    @Override
    protected void initView(View root) {
        // getInt returns 0 if the key is absent, and initData then requests meeting 0.
        meeting_id = getArguments().getInt("meeting_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; updateListAdapter supplies the notices.
        adapter = new MeetingAfficheAdapter(null);
        recyclerView.setAdapter(adapter);
        //不显示刷新时间
        recyclerView.displayLastRefreshTime(false);
        //允许下拉刷新
        recyclerView.setPullRefreshEnabled(true);
        //允许开启加载更多
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    protected void initData() {
        MeetingsAffichePresenter meetingAffichePresenter = new MeetingsAffichePresenter(this);
        // The id and page are sent as strings, for page "1".
        meetingAffichePresenter.getMeetingAfficheInfo(meeting_id + "", "1");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateListAdapter(List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> meeting_notice_list) {
        // Replaces the adapter's whole list with the notices from the presenter.
        adapter.setData(meeting_notice_list);
    }

}
