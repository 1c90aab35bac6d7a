/*
 * Lists the user's past contributions page by page through ContributeHistoryPresenter, with
 * pull-to-refresh, load-more and a MultipleStatusView that switches between loading, empty and
 * content. page is the page last requested and totalPage comes from the latest PageInfo. start and
 * onRefresh reset page to 1, onLoadMoreRequested moves it forward, and getListDataSuccess and
 * getDataError bring the page counter and the adapter back in line. Tapping a row opens
 * ContributeDetailActivity with FROM_HISTORY; tapping a child view acts on the row's is_audit
 * value.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.contribute.ContributeListBean;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.mvp.contract.person.ContributeHistoryContract;
import com.cyrano.somnambulist.mvp.presenter.person.ContributeHistoryPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.person.ContributeHistoryAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class ContributeHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ContributeHistoryContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ContributeHistoryAdapter adapter;
    private ContributeHistoryPresenter presenter;

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * page is 1-based. totalPage starts at 1, so load-more is refused until a PageInfo raises it.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_contribute_history;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new ContributeHistoryPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        statusView.showLoading();
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContributeHistoryAdapter(null);
        rcvList.setAdapter(adapter);
    }

    @Override
    public void start() {
        page = 1;
        presenter.getContributeList(page);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        imgBack.setOnClickListener(this);
        adapter.setOnLoadMoreListener(this, rcvList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the list is empty, which leaves the first load to start. Once rows exist,
        // each resume reloads page 1 with the refresh spinner showing.
        if (adapter != null && !adapter.getData().isEmpty()) {
            if (refreshLayout != null)
                refreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (statusView != null) {
            if (statusView.getViewStatus() == 1) {
                statusView.showContent();
            }
        }
        page = 1;
        if (presenter != null) presenter.getContributeList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increment, then roll back when past the end: with page 3 and totalPage 3, page becomes
        // 4, returns to 3, and the animations stop without a request.
        page++;
        if (page > totalPage) {
            page--;
            closeAnimation();
            return;
        }
        if (presenter != null) presenter.getContributeList(page);
    }

    @Override
    public void onClick(View v) {
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getListDataSuccess(int pageNum, List<ContributeListBean> list, PageInfo pageInfo) {
        if (isFinishing()) return;
        if (adapter == null) return;
        // Page 1 replaces the rows, so a refresh drops stale items; later pages append.
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (pageInfo != null) {
            // Without a PageInfo the previous totalPage is kept.
            totalPage = pageInfo.getTotal_page_num();
        }
        // Example: pageNum 2 with totalPage 2 ends load-more; pageNum 1 with totalPage 3 keeps it
        // enabled.
        if (pageNum >= totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
        }
        statusView.showContent();
    }

    @Override
    public void getDataError(boolean isNetWorkError, int pageNum, String errorMsg) {
        if (isFinishing()) return;
        if (adapter == null) return;
        // A failed page above 1 that matches the current request rolls page back, so the next
        // load-more retries it. Example: page 3 fails, page drops to 2, and the next load-more
        // asks for 3 again.
        if (pageNum == page && pageNum > 1) {
            page -= 1;
        }
        if (statusView != null) {
            // An empty list shows the empty view. A failed page-1 reload over existing rows also
            // shows the empty view and returns early; any other failure keeps the content visible.
            if (adapter.getData().isEmpty()) {
                statusView.showEmpty();
            } else {
                if (pageNum == page && pageNum == 1) {
                    statusView.showEmpty();
                    return;
                }
                statusView.showContent();
            }
        }
    }

    @Override
    public void closeAnimation() {
        // Stops whichever of the refresh spinner and the load-more footer is running; each part
        // checks its own state, so it may be called at any time.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        // Opens the detail using the list id of the tapped row.
        NavigationManager.gotoContributeDetailActivity(ContributeHistoryActivity.this, this.adapter.getData()
                .get(position).getList_id(), ContributeDetailActivity.FROM_HISTORY);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //查看原因，和status
        FhfxUtil.preventQuickClicks(view);
        ContributeListBean bean = this.adapter.getData().get(position);
        // "2" shows the row's reject reason in a MeetingsDialog, "0" shows a toast for 2000 ms,
        // and any other value does nothing.
        if ("2".equals(bean.getIs_audit())) {
            //显示原因
            new MeetingsDialog(false, bean.getReject_reason()).show(getSupportFragmentManager(), "rejectReason");
        } else if ("0".equals(bean.getIs_audit())) {
            ToastStaticUtils.showMyToast(Toast.makeText(this, "排队审核中，请耐心等待", Toast.LENGTH_SHORT), 2000);
        }
    }
}
