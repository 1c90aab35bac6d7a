/*
 * Lists the user's reading-credit tasks and lets the user claim credits for a task.
 * FindReadPresenter fetches the task list on every resume and on pull-to-refresh, and returns it
 * through updateReadListInfo. That method shows the total reading time and fills the adapter.
 * Tapping a child view in a row records that task and asks the presenter to claim its credits. On
 * success, the recorded task's credit value is passed to FindReadSuccessActivity. On failure, the
 * given status message is shown as a toast.
 */
package com.cyrano.zgjsb.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.ReadCreditsTaskResponse;
import com.cyrano.zgjsb.bean.find.info.ReadTaskListItem;
import com.cyrano.zgjsb.find.adapter.FindReadTimeAdapter;
import com.cyrano.zgjsb.find.contract.FindReadContract;
import com.cyrano.zgjsb.find.presenter.FindReadPresenter;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 发现-阅读积分
 */
public class FindReadActivity extends BaseActivity implements FindReadContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.read_time)
    TextView mReadTime;
    @BindView(R.id.user_avatar)
    RoundedImageView mUserAvatar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private FindReadTimeAdapter mFindReadTimeAdapter;
    private FindReadPresenter mReadPresenter;
    /**
     * Holds the task whose claim was last requested. getCreditsSuccess reads its credit value, so
     * this field is set in the click handler before the claim request is sent.
     */
    private ReadTaskListItem mReadTaskListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_read_time);
        ButterKnife.bind(this);
        initializeView();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_read_credits);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        Glide.with(this).load(PersonUtil.getMemberInfo().getAvatar()).asBitmap().into(mUserAvatar);
        // The adapter starts with null data and is filled by setNewData when the first list
        // arrives.
        mFindReadTimeAdapter = new FindReadTimeAdapter(null);
        mRecyclerView.setAdapter(mFindReadTimeAdapter);
    }


    @Override
    public void updateReadListInfo(ReadCreditsTaskResponse.Result response) {
        // Reloading the avatar on every list update picks up any change to the stored member info
        // since onCreate.
        Glide.with(this).load(PersonUtil.getMemberInfo().getAvatar()).asBitmap().into(mUserAvatar);
        mReadTime.setText(getString(R.string.task_total_read_time, String.valueOf(response.getTotalReadingTime())));
        final List<ReadTaskListItem> taskList = response.getTaskList();
        mFindReadTimeAdapter.setNewData(taskList);
        // The listener is replaced on every update and captures this call's taskList. A tapped
        // position therefore indexes the list that is currently shown.
        mFindReadTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mReadTaskListItem = taskList.get(position);
                mReadPresenter.doShopUserReadCreditsGet(mReadTaskListItem.getTaskId());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created on the first resume and reused afterwards. onRefresh relies on
        // it being non-null, which holds once the first onResume has run.
        if (mReadPresenter == null) {
            mReadPresenter = new FindReadPresenter(this);
        }
        mReadPresenter.getReadCreditsTaskList();
    }


    @Override
    public void getCreditsFailed(String statusMessage) {
        Toast.makeText(this, statusMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCreditsSuccess() {
        startActivity(new Intent(this, FindReadSuccessActivity.class)
                .putExtra(FindReadSuccessActivity.EXTRA_CREDITS, mReadTaskListItem.getTaskCreditsValue()));
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The presenter drives the pull-to-refresh spinner for both list loads and credit claims.
        mRefreshLayout.setRefreshing(isLoading);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        mReadPresenter.getReadCreditsTaskList();
    }
}
