/*
 * Shows a paged list of meetings under the title passed in the "special_type_name" extra. Page "1"
 * is requested in onCreate and on every pull-to-refresh. Each load-more requests the current index
 * as a string and then advances index. MeetingsPresenter replies through updateListAdapter, which
 * replaces the rows and stops the refresh indicator, or through addListAdapter, which appends rows
 * and stops the load-more indicator.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.MeetingsMessageResponse;
import com.cyrano.zgjsb.prefecture.adapter.MeetingsAdapter;
import com.cyrano.zgjsb.prefecture.contract.MeetingsContract;
import com.cyrano.zgjsb.prefecture.presenter.MeetingsPresenter;

import java.util.List;

//会议列表
public class MeetingsActivity extends BaseActivity implements MeetingsContract.View {
    @BindView(R.id.meetings_rv)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    MeetingsAdapter adapter;
    MeetingsPresenter meetingsPresenter;
    /**
     * index is the next page number for load-more. Page 1 comes from onCreate or a refresh, so
     * index starts at 2. For example, the first load-more sends "2" and leaves index at 3, and the
     * second sends "3".
     */
    int index = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("special_type_name"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MeetingsAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        meetingsPresenter = new MeetingsPresenter(this);
        // The presenter takes the page number as a String, so page 1 is passed as "1".
        meetingsPresenter.getMeetingMessageList("1");
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                meetingsPresenter.getMeetingMessageList("1");
                // Resetting index lets load-more follow on from page 2 after a fresh first page.
                index = 2;
            }

            @Override
            public void onLoadMore() {
                meetingsPresenter.getMeetingMessageList(String.valueOf(index));
                // index advances as soon as the request is sent, not when the reply arrives.
                index++;
            }
        });
    }

    @Override
    public void updateListAdapter(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meetingListBeen) {
        adapter.setData(meetingListBeen);
        recyclerView.setRefreshComplete();
    }

    @Override
    public void addListAdapter(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meetingListBeen) {
        // The new page is appended after the existing rows instead of replacing them.
        adapter.addData(meetingListBeen);
        recyclerView.setLoadMoreComplete();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
