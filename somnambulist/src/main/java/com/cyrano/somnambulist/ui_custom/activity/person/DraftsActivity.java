/*
 * Shows the user's drafts in a paged, pull-to-refresh list and offers an edit mode where items are
 * checked and deleted in bulk. initData attaches the presenter, and start loads page 1. The
 * presenter answers through updateDraftsList, getDataError, deleteItemSuccess and closeAnimation.
 * The refresh, load-more and error paths share the page and totalPage fields, which lets a failed
 * page request be rolled back. The delete button's label also carries the selection state: it
 * reads exactly "删除" when nothing is checked and "删除(n)" otherwise.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.contribute.DraftListBean;
import com.cyrano.somnambulist.mvp.contract.person.DraftsListContract;
import com.cyrano.somnambulist.mvp.presenter.person.DraftsListPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.person.DraftsListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 草稿箱 activity
 * </pre>
 */

public class DraftsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, DraftsListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.tv_chose_all)
    TextView tvChoseAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.group_edit)
    Group groupEdit;

    private DraftsListPresenter presenter;
    private DraftsListAdapter adapter;
    /**
     * Mirrors the adapter's edit mode. changeEditState always flips the two together.
     */
    private boolean isEdit = false;
    /**
     * page is the last page requested. totalPage comes from the server's PageInfo and starts at 1,
     * so load-more stops at page 1 until a response reports more pages.
     */
    private int page = 1, totalPage = 1;

    @Override
    protected void initData() {
        if (presenter == null) {
            // The presenter is created only once, so a repeated initData call reattaches the same
            // instance.
            presenter = new DraftsListPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        tvEdit.setText("管理");
        tvDelete.setText("删除");
        groupEdit.setVisibility(View.GONE);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The adapter starts with no data and rows arrive only through updateDraftsList. The
        // loading view stays until the first success or error callback.
        adapter = new DraftsListAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
        statusView.showLoading();
    }

    @Override
    public void start() {
        page = 1;
        presenter.getDraftsList(page);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        imgBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvChoseAll.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        adapter.setOnLoadMoreListener(this, rcvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Throttles the tapped view before dispatching, so a rapid double tap does not run an
        // action twice.
        FhfxUtil.preventQuickClicks(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_edit:
                changeEditState();
                break;

            case R.id.tv_chose_all:
                // The label is recounted after select-all, so the delete button shows the new
                // total.
                adapter.selectedAll();
                updateCheckNumber();
                break;

            case R.id.tv_delete:
                // Delete requests go out first, then edit mode closes, which hides the edit group
                // and resets the label to "删除".
                deleteChoseData();
                changeEditState();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on resume only when it already holds rows, so the very first load comes
        // from start() alone. Returning from a draft's detail screen reloads page 1.
        if (adapter != null && !adapter.getData().isEmpty()) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (statusView != null && statusView.getViewStatus() == 1) {
            statusView.showContent();
        }
        // A refresh always restarts at page 1, and updateDraftsList replaces rather than appends
        // page 1.
        page = 1;
        presenter.getDraftsList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with page 2 and totalPage 2, page becomes 3, which exceeds the total. It is set
        // back to 2 and only the spinner is stopped.
        page++;
        if (page > totalPage) {
            page--;
            closeAnimation();
        } else {
            presenter.getDraftsList(page);
        }
    }

    /**
     * 删除选中信息
     */
    private void deleteChoseData() {
        if (adapter != null && !adapter.getData().isEmpty()) {
            // 没有选中项时不做删除
            if ("删除".equals(tvDelete.getText().toString())) {
                return;
            }
            List<DraftListBean> list = adapter.getData();
            for (DraftListBean bean : list) {
                if (bean.isChecked()) {
                    Log.e(">>>>>", "deleteChoseData: " + bean.toString());
                    // Each checked draft gets its own delete request. Each success comes back
                    // separately through deleteItemSuccess, which removes the row by list_id.
                    presenter.deleteChoseDraftsItem(bean.getList_id());
                }
            }
        }
    }

    private void changeEditState() {
        isEdit = !isEdit;
        tvEdit.setText(isEdit ? "完成" : "管理");
        groupEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (!isEdit) {
            tvDelete.setText("删除");
        }
        // The adapter's edit flag decides in onItemClick whether a tap toggles a check or opens
        // the detail screen.
        adapter.setEdit(isEdit);
    }

    @Override
    public void updateDraftsList(int cPage, List<DraftListBean> list, PageInfo pageInfo) {
        if (isFinishing() || adapter == null) {
            return;
        }
        // Page 1 replaces the list. Any later page is appended.
        if (cPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
        }
        // Example: with totalPage 3, cPage 3 ends load-more and cPage 2 keeps it enabled.
        if (cPage >= totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
        statusView.showContent();
    }

    @Override
    public void getDataError(int cPage, boolean isError, String error) {
        if (isFinishing() || adapter == null) {
            return;
        }
        // Rolls page back so the next load-more retries the failed page. For example, a failed
        // page 3 sets page back to 2. Page 1 is never decremented.
        if (cPage == page && cPage > 1) { // 重置pageIndex
            page--;
            adapter.loadMoreFail();
        }
        if (statusView != null) {
            if (adapter.getData().isEmpty()) {
                statusView.showEmpty();
            } else {
                // A failed page 1 request shows the empty view even when old rows are still in the
                // adapter.
                if (cPage == page && cPage == 1) {
                    statusView.showEmpty();
                    return;
                }
                statusView.showContent();
            }
        }
    }

    @Override
    public synchronized void deleteItemSuccess(String list_id) {
        if (isFinishing() || adapter == null || adapter.getData().isEmpty()) {
            return;
        }
        List<DraftListBean> list = adapter.getData();
        int size = list.size();
        // size is read before removal, but the loop breaks right after the one remove, so the
        // index never passes the shrunk list.
        for (int i = 0; i < size; i++) {
            DraftListBean bean = list.get(i);
            if (list_id.equals(bean.getList_id())) {
                adapter.remove(i);
                // 要刷新
                if (size == 1 && refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                    onRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void closeAnimation() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly.
        DraftListBean bean = this.adapter.getData().get(position);
        if (this.adapter.isEdit()) {
            bean.setChecked(!bean.isChecked());
            // The bean is written back and its row redrawn so the check mark updates, then the
            // delete label is recounted.
            this.adapter.setData(position, bean);
            this.adapter.notifyItemChanged(position);
            updateCheckNumber();
        } else {
            // Outside edit mode, a tap opens the draft's detail screen, tagged "fromDraft".
            NavigationManager.gotoContributeDetailActivity(this, bean.getList_id(), "fromDraft");
        }
    }

    /**
     * 更新选中的数量
     */
    private void updateCheckNumber() {
        int count = 0;
        List<DraftListBean> list = adapter.getData();
        for (DraftListBean bean : list) {
            if (bean.isChecked()) {
                count++;
            }
        }
        // Example: three checked drafts give "删除(3)", and zero gives the bare "删除" that
        // deleteChoseData treats as "nothing selected".
        tvDelete.setText(count == 0 ? "删除" : String.format(Locale.CHINA, "删除(%d)", count) );
    }

    @Override
    protected int getResId() {
        return R.layout.activity_drafts;
    }
}
