/*
 * Lists stored system notifications, newest first, read from the local GreenDAO database. onCreate
 * sets up the list and its empty-view text, loads the data, then registers pull-to-refresh;
 * initializeView must run before initData because the load hands its rows to the adapter created
 * there. The same query reruns on each onResume and each refresh, so notifications saved while the
 * screen was away appear on return.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.info.NotificationInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.NotificationInfoDao;
import com.cyrano.zgjsb.person.adapter.PersonMessageAdapter;

import java.util.List;

/**
 * 系统消息
 */

public class PersonMessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private PersonMessageAdapter mMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initializeView();
        initData();
        initEvent();
    }

    private void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Queries every NotificationInfo row sorted by Message_time descending and replaces the
     * adapter's data with the whole result; nothing is paged or kept between loads.
     */
    private void initData() {
        List<NotificationInfo> list = GreenDaoManager.getInstance()
                .getSession().
                        getNotificationInfoDao()
                .queryBuilder()
                .orderDesc(NotificationInfoDao.Properties.Message_time).
                        list();
        mMessageAdapter.setNewData(list);
    }

    private void initializeView() {
        mTitle.setText(R.string.title_message_center);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the rows arrive from initData.
        mMessageAdapter = new PersonMessageAdapter(null);
        mRecyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.bindToRecyclerView(mRecyclerView);
        // Inflated without a parent and handed to the adapter as the view to show when the list
        // has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.txt_empty)).setText("暂无系统消息通知");
        mMessageAdapter.setEmptyView(emptyView);
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        initData();
        // The query runs synchronously on the main thread, so the spinner can be stopped as soon
        // as initData returns.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen; on first start this runs right after the load in
        // onCreate, so the query runs twice.
        initData();
    }
}
