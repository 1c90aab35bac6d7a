/*
 * Lists the user's communication groups, with pull-to-refresh, and opens a chat screen when an
 * entry is tapped. lazyLoadData and onRefresh both call getGroupList, which replaces the adapter's
 * whole data set on every response. A tap passes the tapped adapter entry to
 * CommunicationChatActivity as the "info" extra.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture.communication;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommunicationResponse;
import com.cyrano.somnambulist.ui.activity.prefecture.CommunicationChatActivity;
import com.cyrano.somnambulist.ui.adapter.prefecture.communication.CommunicationAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 交流群列表，点击进入群聊
 */
public class CommunicationFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Both callbacks return early while this is null, so no view is touched in that state.
     */
    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView mStatusView;
    /**
     * Also read by onItemClick, so positions index into the data it holds at the time of the tap.
     */
    private CommunicationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chose_topic_list;
    }

    @Override
    protected void initView() {
        View view = getView();
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mStatusView = view.findViewById(R.id.status_view);
        RecyclerView rcvList = view.findViewById(R.id.rcv_chose_topic);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommunicationAdapter(null);
        // The fragment itself handles item taps through onItemClick.
        adapter.setOnItemClickListener(this);
        rcvList.setAdapter(adapter);
        // The group list comes in one request, so load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoadData() {
        getGroupList();
    }

    private void getGroupList() {
        // The request sends only the user id.
        ApiManager.getPrefectService().GetGroupList(ParamFactory.getGroupList(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<CommunicationResponse>())
                .subscribe(new AdoreSubscriber<CommunicationResponse>() {
                    @Override
                    public void onNext(CommunicationResponse response) {
                        if (mRefreshLayout == null) return;
                        // The spinner is stopped before the status is looked at, so it stops on
                        // every response.
                        mRefreshLayout.finishRefresh();
                        if (100 != response.getResult().getStatus_info().getStatus_code()) {
                            // A non-100 status only shows the server message. Execution continues
                            // to setNewData with whatever group_list holds, so the shown list is
                            // replaced in that case too.
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                        adapter.setNewData(response.getResult().getGroup_list());
                        // Content or empty is decided from the adapter's data after the
                        // replacement.
                        if (adapter.getData().size() != 0) {
                            mStatusView.showContent();
                        } else {
                            mStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.finishRefresh();
                        // Errors show no message. The empty page appears only when nothing is
                        // listed; otherwise the old list stays.
                        if (adapter.getData().size() == 0) mStatusView.showEmpty();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGroupList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes the adapter's current data, and the chosen entry is put in the intent
        // under "info".
        startActivity(new Intent(getContext(), CommunicationChatActivity.class).putExtra("info", adapter.getData().get(position)));
    }
}
