/*
 * Shows the user's comment items as a paged, pull-to-refresh list and lets the user pick items in
 * an edit mode and delete them. The presenter fetches pages and calls back updateCommentList,
 * which replaces the list for page 1 and appends later pages. Each call also re-registers the
 * load-more listener with the newest page info. Edit mode, select-all and the delete button's
 * label share isEditMode, isChooseAll and the adapter's picked flags, so every action that changes
 * one of them resets or recomputes the others. Deleting hands the whole adapter list to the
 * presenter, then keeps only unpicked items locally without waiting for the result callback.
 */
package com.cyrano.zgjsb.person.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonCommentListResponse;
import com.cyrano.zgjsb.person.adapter.PersonCommentAdapter;
import com.cyrano.zgjsb.person.contract.PersonCommentContract;
import com.cyrano.zgjsb.person.presenter.PersonCommentPresenter;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonCommentActivity extends BaseActivity implements PersonCommentContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_edit)
    TextView mTitleRightEdit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.all_choose)
    TextView mAllChoose;
    @BindView(R.id.choose_delete)
    TextView mChooseDelete;


    private PersonCommentAdapter mCommentAdapter;
    private PersonCommentPresenter mCommentPresenter;
    /**
     * Paging is 1-based; a refresh resets to this page so the next update replaces the data
     * instead of appending.
     */
    private static final int FIRST_PAGE = 1;

    private boolean isEditMode = false;
    private boolean isChooseAll = false;
    /**
     * Holds the last page the server reported. The load-more listener raises it before it requests
     * the next page.
     */
    private int mCurrentPage = FIRST_PAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_comment);
        ButterKnife.bind(this);
        initializeView();
        initData();
        initEvent();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_comment);
        // Edit mode starts off, so the title action first reads "编辑".
        mTitleRightEdit.setText(isEditMode ? "完成" : "编辑");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        // The adapter starts with no data; the first page arrives through updateCommentList.
        mCommentAdapter = new PersonCommentAdapter(null);
        mRecyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.bindToRecyclerView(mRecyclerView);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        final TextView emptyText = (TextView) emptyView.findViewById(R.id.txt_empty);
        emptyText.setText(R.string.person_comment_empty);
        mCommentAdapter.setEmptyView(emptyView);
        mRefreshLayout.setOnRefreshListener(this);
        mEditLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The edit action stays hidden until the first list update makes it visible, so edit mode
        // can't be entered before any data exists.
        mTitleRightEdit.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        mCommentPresenter = new PersonCommentPresenter(this);
        mCommentPresenter.getPersonCommentList(mCurrentPage);
    }

    private void initEvent() {
        mCommentAdapter.setOnChangeChooseListener(new PersonCommentAdapter.OnChangeChooseListener() {
            @Override
            public void onChangeChoose() {
                updateChooseUI();
            }
        });
    }

    /**
     * Recomputes the picked count from the adapter. With 5 items and 3 picked, the button reads
     * "全选" and the delete label reads "删除（3）" in the highlight color. With all 5 picked,
     * isChooseAll becomes true and the button reads "全部取消".
     */
    private void updateChooseUI() {
        int chooseCount = getPickedCount();
        if (chooseCount == mCommentAdapter.getData().size()) {
            isChooseAll = true;
            mAllChoose.setText("全部取消");
        } else {
            isChooseAll = false;
            mAllChoose.setText("全选");
        }
        mChooseDelete.setText(chooseCount > 0 ? "删除（" + chooseCount + "）" : "删除");
        mChooseDelete.setTextColor(chooseCount > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }


    @Override
    public void updateCommentList(final List<PersonCommentListResponse.Result.ArticleListItem> articleList, final PageInfo pageInfo) {
        mCommentAdapter.loadMoreComplete();
        // The page number comes from the server's PageInfo, not from the local counter, so the
        // list follows what was actually returned.
        mCurrentPage = pageInfo.getCurrentPageNum();

        // Only the items in this response are cleared, so new items always arrive unpicked.
        for (PersonCommentListResponse.Result.ArticleListItem item : articleList) {
            item.setPicked(false);
        }

        // Page 1 comes from the initial load or a refresh and replaces the list. Any later page is
        // appended.
        if (mCurrentPage > 1) {
            mCommentAdapter.addData(articleList);
        } else {
            mCommentAdapter.setNewData(articleList);
        }

        // For example, with 3 total pages the footer stops once page 3 arrives, so no further load
        // is offered.
        if (mCurrentPage == pageInfo.getTotalPageNum()) {
            mCommentAdapter.loadMoreEnd();
        }
        // Registered again on every update so the closure captures the newest pageInfo and its
        // total page count.
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With current page 2 of 3, this requests page 3. At page 3 of 3 it just ends
                // loading.
                if (mCurrentPage < pageInfo.getTotalPageNum()) {
                    mCurrentPage = mCurrentPage + 1;
                    mCommentPresenter.getPersonCommentList(mCurrentPage);
                } else {
                    mCommentAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);

        mTitleRightEdit.setVisibility(View.VISIBLE);

        // After any list update, the select-all button and the delete label return to their
        // unpicked state.
        isChooseAll = false;
        mAllChoose.setText("全选");
        mChooseDelete.setText("删除");
        mChooseDelete.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void deleteCommentFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteCommentSuccess() {
        Toast.makeText(this, "删除评论成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the in-memory member and validation info, then stores a logged-out state and clears
     * the saved user info. The activity itself stays open.
     */
    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences sharedPreferences = new PersonSharedPreferences(App.getContext());
        sharedPreferences.saveLoginState(false);
        sharedPreferences.cleanUserInfo();
    }

    @Override
    public void onRefresh() {
        mCurrentPage = FIRST_PAGE;
        mCommentPresenter.getPersonCommentList(mCurrentPage);
    }

    @OnClick({R.id.back_image, R.id.title_right_edit, R.id.all_choose, R.id.choose_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.title_right_edit:
                switchEditMode();
                break;
            case R.id.all_choose:
                switchAllMode();
                break;
            case R.id.choose_delete:
                doChooseDelete();
                break;
        }
    }

    /**
     * Edit mode is left and all selection labels are reset before the delete is sent.
     */
    private void doChooseDelete() {
        isEditMode = false;
        mTitleRightEdit.setText(isEditMode ? "完成" : "编辑");
        mCommentAdapter.setEditMode(isEditMode);
        mEditLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        isChooseAll = false;
        mAllChoose.setText("全选");
        mChooseDelete.setText("删除");
        mChooseDelete.setTextColor(Color.parseColor("#333333"));

        List<PersonCommentListResponse.Result.ArticleListItem> allComments = mCommentAdapter.getData();
        // The presenter receives every item, picked or not, each carrying its picked flag.
        mCommentPresenter.deleteChooseComment(allComments);

        // The local list is rebuilt at once from the unpicked items. For example, 5 items with 2
        // picked leave 3 shown, whether or not deleteCommentSuccess follows.
        List<PersonCommentListResponse.Result.ArticleListItem> newComments = new ArrayList<>();
        for (PersonCommentListResponse.Result.ArticleListItem comment : allComments) {
            if (!comment.isPicked()) {
                newComments.add(comment);
            }
        }
        mCommentAdapter.setNewData(newComments);
    }

    /**
     * Toggles select-all in the adapter first, so getPickedCount then reads the updated flags. For
     * example, with 4 items, selecting all shows "删除(4)".
     */
    private void switchAllMode() {
        isChooseAll = !isChooseAll;
        mCommentAdapter.setChooseAll(isChooseAll);
        mAllChoose.setText(isChooseAll ? "全部取消" : "全选");
        mChooseDelete.setText(isChooseAll ? "删除(" + getPickedCount() + ")" : "删除");
        mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }

    /**
     * Counts picked items with a full scan of the adapter data on each call.
     */
    private int getPickedCount() {
        int pickedCount = 0;
        List<PersonCommentListResponse.Result.ArticleListItem> uploadCommentList = mCommentAdapter.getData();
        for (PersonCommentListResponse.Result.ArticleListItem item : uploadCommentList) {
            if (item.isPicked()) pickedCount++;
        }
        return pickedCount;
    }

    /**
     * Entering or leaving edit mode clears every pick through setChooseAll(false). That leaves a
     * count of 0, the label "删除" and the default color.
     */
    private void switchEditMode() {
        isEditMode = !isEditMode;
        mTitleRightEdit.setText(isEditMode ? "完成" : "编辑");
        mCommentAdapter.setEditMode(isEditMode);
        mEditLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        isChooseAll = false;
        mCommentAdapter.setChooseAll(isChooseAll);
        mAllChoose.setText(isChooseAll ? "全部取消" : "全选");
        mChooseDelete.setText(isChooseAll ? "删除(" + getPickedCount() + ")" : "删除");
        mChooseDelete.setTextColor(getPickedCount() > 0 ? Color.parseColor("#ef7573") : Color.parseColor("#333333"));
    }
}
