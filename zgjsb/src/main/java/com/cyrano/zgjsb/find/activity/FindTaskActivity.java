/*
 * Shows the user's credit tasks in two lists, daily tasks and new-user tasks, each with its own
 * adapter. FindTaskActivityPresenter loads both lists in one call, getUserIntegralTask. That call
 * is triggered on every resume, on pull-to-refresh and from the refresh button. Results come back
 * through showLoading, hideLoading, updateTaskList or showNetError. These methods toggle the
 * content and error panels so that only one of them shows after a result.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.EverydayTaskListItem;
import com.cyrano.zgjsb.bean.find.info.NewUserTaskListItem;
import com.cyrano.zgjsb.find.adapter.FindEverydayTaskAdapter;
import com.cyrano.zgjsb.find.adapter.FindNewUserTaskAdapter;
import com.cyrano.zgjsb.find.contract.FindTaskActivityContract;
import com.cyrano.zgjsb.find.presenter.FindTaskActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 发现-积分任务
 */

public class FindTaskActivity extends BaseActivity implements FindTaskActivityContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.today_task_recycler_view)
    RecyclerView mTodayTaskRecyclerView;
    @BindView(R.id.new_user_recycler_view)
    RecyclerView mNewUserRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout mLayoutNetworkError;

    private FindEverydayTaskAdapter mTodayTaskAdapter;
    private FindNewUserTaskAdapter mFindNewUserTaskAdapter;
    private FindTaskActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_task);
        ButterKnife.bind(this);
        initializeView();
        // The presenter is created here but no request is sent. The first load comes from
        // onResume, which always follows onCreate, so the list is not requested twice at startup.
        initData();
    }

    private void initData() {
        mPresenter = new FindTaskActivityPresenter(this);
    }

    private void initializeView() {
        mTitle.setText(R.string.title_find_task);
        mNewUserRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTodayTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTodayTaskAdapter = new FindEverydayTaskAdapter(null);
        mTodayTaskRecyclerView.setAdapter(mTodayTaskAdapter);
        mFindNewUserTaskAdapter = new FindNewUserTaskAdapter(null);
        mNewUserRecyclerView.setAdapter(mFindNewUserTaskAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Only the error panel is hidden at start. The content panel keeps whatever visibility the
        // layout file gives it.
        mLayoutNetworkError.setVisibility(View.GONE);
    }


    @Override
    public void hideLoading() {
        // This hides the error panel but does not show the content panel. Only updateTaskList
        // makes the content visible again.
        mLayoutNetworkError.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showNetError() {
        mRefreshLayout.setRefreshing(false);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        // The content is hidden so the error panel, with its refresh and network-settings buttons,
        // takes its place.
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateTaskList(List<EverydayTaskListItem> everydayTaskList, List<NewUserTaskListItem> newUserTaskList) {
        // Both lists are replaced in full with the new data on every load.
        mTodayTaskAdapter.setNewData(everydayTaskList);
        mFindNewUserTaskAdapter.setNewData(newUserTaskList);
        contentLayout.setVisibility(View.VISIBLE);
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        mPresenter.getUserIntegralTask();
    }

    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                mPresenter.getUserIntegralTask();

                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is set in onCreate, so on a normal lifecycle the check passes and every
        // return to the screen reloads the task lists.
        if(mPresenter!=null){
            mPresenter.getUserIntegralTask();
        }
    }
}
