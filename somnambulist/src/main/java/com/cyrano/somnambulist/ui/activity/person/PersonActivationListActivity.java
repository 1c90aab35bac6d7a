/*
 * Shows the user's activation records in a pull-to-refresh list and reloads them on demand. The
 * presenter is attached in initData and first queried from start. Its results come back through
 * updateActivationList or getDataError, and closeAnimation ends the refresh spinner.
 * Pull-to-refresh and event 19, posted by PersonActivationActivity after a successful activation,
 * both trigger a reload, while tapping an item child opens PersonActivationActivity.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonActivationListContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonActivationListPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonActivationListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PersonActivationListActivity extends BaseActivity implements PersonActivationListContract.View,
        OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    private PersonActivationListPresenter presenter;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rcv_activation_list)
    RecyclerView rcvActivationList;

    private PersonActivationListAdapter adapter;

    @Override
    protected int getResId() {
        return R.layout.activity_person_activation_list;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PersonActivationListPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        rcvActivationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data in the content state; rows arrive later through
        // updateActivationList. Load-more stays off because getActivationList takes no page
        // argument.
        adapter = new PersonActivationListAdapter(null);
        rcvActivationList.setAdapter(adapter);
        mStatusView.showContent();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void start() {
        // First request for the list; pull-to-refresh and event 19 repeat the same call.
        presenter.getActivationList();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    //==============================mvp======================================

    @Override
    public void updateActivationList(List<PersonActivationListResultBean.ResourceListBean> data) {
        // Results that arrive while the screen is closing are dropped.
        if (isFinishing()) {
            return;
        }
        // setNewData replaces the whole list rather than appending to it.
        adapter.setNewData(data);
        mStatusView.showContent();
    }

    @Override
    public void getDataError(boolean isNetError, String msg) {
        LogUtils.e(">>> 获取激活列表失败：" + msg);
        if (isFinishing()) {
            return;
        }
        // Network failures show no toast, while other failures show the presenter's message.
        // Either way the status view switches to its empty state, hiding any earlier rows.
        if (!isNetError) {
            ToastStaticUtils.showShortMessage(msg);
        }
        mStatusView.showEmpty();
    }

    @Override
    public void closeAnimation() {
        // Guards against a call arriving after unbind has cleared the view fields.
        if (mRefreshLayout == null) {
            return;
        }
        // A reload started by event 19 calls onRefresh directly without starting the pull
        // animation, so finishRefresh runs only when a pull is actually in progress.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getActivationList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click at any position opens the activation form; neither the position nor the
        // clicked view is used.
        startActivity(new Intent(this, PersonActivationActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activationSuccess(Event event) {
        // Code 19 is the event PersonActivationActivity posts after a successful activation; all
        // other codes are ignored.
        if (event.getCode() == 19) { // 激活成功，刷新列表
            if(mRefreshLayout != null){
                onRefresh(mRefreshLayout);
            }
        }
    }
}
