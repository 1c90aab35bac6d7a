/*
 * Shows a meeting's schedule in a pull-to-refresh list. initView reads meetingId and attaches an
 * empty adapter, initData asks the presenter for page 1, and updateAgendaAdapter receives the
 * result.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.MeetingAgendaResponse;
import com.cyrano.zgjsb.prefecture.adapter.MeetingAgendaAdapter;
import com.cyrano.zgjsb.prefecture.contract.MeetingAgendaContract;
import com.cyrano.zgjsb.prefecture.presenter.MeetingAgendaPresenter;

import java.util.List;

/**
 * 会议详情 会议日程
 */

public class MeetingAgendaFragment extends BaseFragment implements MeetingAgendaContract.View {

    @BindView(R.id.agenda_rv)
    PullToRefreshRecyclerView agendaRv;
    MeetingAgendaAdapter adapter;
    int meetingId;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_meeting_agenda;
    }

    @Override
    protected void initView(View root) {
        // get() plus the cast requires an Integer under "meeting_id": a missing key fails on
        // unboxing instead of giving 0.
        meetingId = (int) getArguments().get("meeting_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        agendaRv.setLayoutManager(linearLayoutManager);
        // The adapter starts empty until updateAgendaAdapter supplies the schedule.
        adapter = new MeetingAgendaAdapter(null);
        agendaRv.setAdapter(adapter);
        //不显示刷新时间
        agendaRv.displayLastRefreshTime(false);
        //允许下拉刷新
        agendaRv.setPullRefreshEnabled(true);
        //允许开启加载更多
        agendaRv.setLoadingMoreEnabled(true);
    }

    @Override
    protected void initData() {
        MeetingAgendaPresenter meetingAgendaPresenter = new MeetingAgendaPresenter(this);
        // Only the first page is requested.
        meetingAgendaPresenter.getMeetingAgenda(meetingId, 1);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateAgendaAdapter(List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> list) {
        // Replaces the adapter's whole list with the schedule items.
        adapter.setData(list);
    }
}
