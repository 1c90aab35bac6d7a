/*
 * Shows the user's own comments as a paged list with pull-to-refresh, and lets the user select and
 * delete comments in an edit mode. The presenter is attached in initData, and start() asks it for
 * the current page. The presenter answers through showCommentData, getCommentDataError and
 * closeAnimation, which share page, totalPage and articleList with the refresh and load-more
 * handlers. articleList is the same list object handed to PersonCommentAdapter, so the activity
 * changes it and then notifies the adapter. Tapping a row opens an article screen chosen by the
 * row's module id.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MemberUserCommentListResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonCommentContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonCommentPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonCommentAdapter;
import com.cyrano.somnambulist.ui.fragment.person.OnCheckedStateChangeListener;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：个人中心 - 评论
 */
public class PersonCommentActivity extends BaseActivity implements PersonCommentContract.View, View.OnClickListener, OnRefreshLoadMoreListener, PersonCommentAdapter.ItemClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.rcv_comment_list)
    RecyclerView rcvCommentList;
    @BindView(R.id.layout_edit)
    ConstraintLayout layoutEdit;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.tv_clear_all2)
    TextView tvClearAll2;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Page most recently requested, starting at 1. onLoadMore raises it before a request, and
     * getCommentDataError lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Page held before the latest pull-to-refresh, put back if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Total page count from the last PageInfo. Until a response carries PageInfo it stays 1, so
     * onLoadMore turns page 2 away.
     */
    private int totalPage = 1;
    private PersonCommentPresenter presenter;
    private PersonCommentAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. Every change here has to be followed by a
     * notify call on the adapter before the list redraws.
     */
    private List<MemberUserCommentListResponse.ResultBean.CommentListBean> articleList = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.activity_person_comment_notes;
    }

    @Override
    protected void initData() {
        // Reuses an existing presenter, so a repeated initData only re-attaches this view instead
        // of creating a second presenter.
        if (presenter == null) {
            presenter = new PersonCommentPresenter();
        }
        presenter.attachView(this);

    }

    @Override
    protected void initView() {
        // Starts in the content state. showCommentData switches to the empty state once a response
        // leaves the list empty.
        statusView.showContent();

        rcvCommentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The checked-state callback relabels the delete button with the adapter's current
        // selection count. For example, three selected rows give "删除(3)" and none gives plain
        // "删除".
        adapter = new PersonCommentAdapter(articleList, new OnCheckedStateChangeListener() {
            @Override
            public void onCheckedState(boolean isChecked) {
                if (adapter.getSelectedItems().size() == 0) {
                    tvDelete.setText("删除");
                } else {
                    tvDelete.setText("删除(" + adapter.getSelectedItems().size() + ")");
                }
            }
        });
        rcvCommentList.setAdapter(adapter);
    }

    @Override
    public void start() {
        // Fetches with the current page value, which is 1 on a fresh screen.
        presenter.getCommentData(page);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvClearAll.setOnClickListener(this);
        tvClearAll2.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // The adapter is created in initView, so initView must have run before this line or the
        // call fails on null.
        adapter.setItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_edit:
                setEditMode(true);
                break;
            case R.id.tv_cancel:
                setEditMode(false);
                break;
            case R.id.tv_clear_all:
                // Select-all hides itself and shows its deselect twin, marks every row selected,
                // and labels delete with adapter.getItemCount(). For example, 20 rows give
                // "删除(20)".
                this.tvClearAll.setVisibility(View.GONE);
                this.tvClearAll2.setVisibility(View.VISIBLE);
                adapter.selectedAll(true);
                adapter.notifyDataSetChanged();
                this.tvDelete.setText("删除(" + adapter.getItemCount() + ")");
                break;
            case R.id.tv_clear_all2:
                this.tvClearAll.setVisibility(View.VISIBLE);
                this.tvClearAll2.setVisibility(View.GONE);
                adapter.selectedAll(false);
                adapter.notifyDataSetChanged();
                this.tvDelete.setText("删除");
                break;
            case R.id.tv_delete:
                // Deletion runs first. Then the label and the select-all buttons are reset and
                // edit mode is left, which turns refresh back on.
                deleteItems();
                this.tvDelete.setText("删除");
                this.tvClearAll.setVisibility(View.VISIBLE);
                this.tvClearAll2.setVisibility(View.GONE);
                setEditMode(false);
                break;
        }
    }

    boolean isSelect = true;


    /**
     * Sends one delete request per selected comment and drops each one from articleList right
     * away, without waiting for the presenter's result. With nothing selected, neither the list
     * nor the adapter is touched.
     */
    private void deleteItems() { //删除选中
        List<MemberUserCommentListResponse.ResultBean.CommentListBean> selectedItems = adapter.getSelectedItems();
        if (selectedItems.size() > 0) {
            for (MemberUserCommentListResponse.ResultBean.CommentListBean bean : //逐个元素删除
                    selectedItems) {
                String moduleId = String.valueOf(bean.getModuleId());
                String resourceType = String.valueOf(bean.getResourceType());
                // 调用删除接口
                presenter.deleteComment(bean.getArticleId(), moduleId, resourceType, bean.getContent(), bean.getCommentId());
                // List.remove(Object) matches by equals, so the selected bean has to equal an
                // element of articleList for the row to disappear.
                articleList.remove(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the edit button for cancel, shows or hides the bottom action bar, and switches the
     * adapter's selection mode to match.
     */
    private void setEditMode(boolean isEdit) {
        tvEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        layoutEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        //设置adapter编辑状态
        adapter.setOpenEdit(isEdit);
        // Refresh and load-more are off while editing, so no page load can replace articleList
        // under an active selection.
        if (isEdit) { //进入编辑模式，禁止刷新，加载
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            tvDelete.setText("删除");
            this.tvClearAll.setVisibility(View.VISIBLE);
            this.tvClearAll2.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            // On leaving edit mode, load-more returns only if more pages remain. For example, page
            // 2 of 3 turns it on, while page 3 of 3 leaves it off.
            refreshLayout.setEnableLoadMore(totalPage > page);
        }
    }

    @Override
    public void showCommentData(int page, List<MemberUserCommentListResponse.ResultBean.CommentListBean> commentListBeans, PageInfo pageInfo) {
        // Responses that arrive once the activity is finishing are dropped, so no views are
        // touched.
        if (isFinishing()) return;

        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            // The load-more switch compares totalPage with the field this.page, not with the page
            // argument. The argument only decides below whether the list is cleared.
            refreshLayout.setEnableLoadMore(totalPage > this.page);
        }

        // A null list leaves existing rows untouched, but the empty or content state below is
        // still updated.
        if (commentListBeans != null) {
            // Page 1 replaces the list, for a first load or a pull-to-refresh. Later pages append,
            // so 10 new items after 10 existing ones give 20 rows.
            if (page == 1) {
                articleList.clear();
                pageBeforeRefresh = 1;
            }
            articleList.addAll(commentListBeans);
            adapter.notifyDataSetChanged();
        }

        if (articleList == null || articleList.size() == 0) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void getCommentDataError(boolean isNetWorkError, int currentPage, String message) {
        // A toast appears only for network errors. A failed first page shows the empty state even
        // if rows were on screen.
        if (isFinishing()) return;
        if (isNetWorkError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        }
        if (currentPage == 1) {
            if (statusView != null) {
                statusView.showEmpty();
            }
        }
        synchronized (this) {
            /*
             * 不是第一页且请求失败，则要将当前页码回到上一页。
             * 同步执行，防止被快速连续执行。
             */
            if (currentPage == page && page > 1) {
                // Example: a failed load of page 3 arrives with currentPage 3 while page is 3.
                // page drops to 2, and the next load-more asks for 3 again. A failure whose
                // currentPage no longer equals page leaves page alone.
                page--;
            } else if (currentPage == 1 && page == 1) {
                // The old rows are still in the list, so the page they reached is restored.
                page = pageBeforeRefresh;
            }
        }
    }

    @Override
    public void closeAnimation() {
        // Stops whichever indicator is running. The null check covers calls made after the views
        // were unbound.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances page before checking it. If it passes totalPage, the step is undone, the
        // spinner stopped and load-more switched off. For example, page 3 of 3 becomes 4, fails
        // the check and returns to 3 with no request.
        page++;
        if (page > totalPage) {
            closeAnimation();
            page--;
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        presenter.getCommentData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageBeforeRefresh = page;
        page = 1;
        presenter.getCommentData(page);
        // Load-more is re-enabled before the response arrives. showCommentData turns it off again
        // if the new PageInfo shows no further pages.
        this.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void itemClick(MemberUserCommentListResponse.ResultBean.CommentListBean commentListBean) {
        // Newspaper and special module ids open the same special-article screen, tagged
        // "newspaper" or "special". Every other module id opens the general news detail screen
        // with its class id.
        if (AppInfoManager.getNewspaperModuleId().equals(commentListBean.getModuleId())) {
            NavigationManager.gotoNewspaperSpecialArticleActivity(this, "newspaper", commentListBean.getResourceType(), commentListBean.getArticleId(), commentListBean.getSpecialId(), commentListBean.getModuleId());
        } else if (AppInfoManager.getSpecialModuleId().equals(commentListBean.getModuleId())) {
            NavigationManager.gotoNewspaperSpecialArticleActivity(this, "special", commentListBean.getResourceType(), commentListBean.getArticleId(), commentListBean.getSpecialId(), commentListBean.getModuleId());
        } else {
            NavigationManager.gotoNewsArticleDetailActivity(this, commentListBean.getModuleId(), commentListBean.getClassId(), commentListBean.getArticleId());
        }
    }


}
