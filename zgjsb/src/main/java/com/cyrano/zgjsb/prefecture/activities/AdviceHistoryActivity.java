/*
 * Shows a paged, pull-to-refresh list of UserArticleListBean items for one category and opens a
 * reader screen when a row is tapped. onCreate binds the views, builds the list, reads category_id
 * from the intent and asks AdviceHistoryPresenter for the first page, showing the refresh spinner
 * until an answer comes back. The presenter answers through updateHistoryList, getHistoryListError
 * or noMoreDate. The first two stop whichever loading indicator is running before they touch the
 * rows or the empty placeholder. Pull-to-refresh and load-more both call getHistoryList with the
 * same categoryId and differ only in the isLoadMore flag.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.UserArticleListBean;
import com.cyrano.zgjsb.prefecture.adapter.AdviceHistoryListAdapter;
import com.cyrano.zgjsb.prefecture.contract.AdviceHistoryActivityContract;
import com.cyrano.zgjsb.prefecture.presenter.AdviceHistoryPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 稿件的审核收稿历史列表
 */

public class AdviceHistoryActivity extends AppCompatActivity implements AdviceHistoryActivityContract.View,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.back_image)
    ImageView backImg;

    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;

    @BindView(R.id.rcv_his)
    RecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    ConstraintLayout layEmpty;

    /**
     * Starts with no rows; a first-page result replaces its data and a load-more result appends to
     * it.
     */
    private AdviceHistoryListAdapter adapter;
    private Unbinder bind;
    private AdviceHistoryPresenter presenter;
    /**
     * Read once in initDate and reused by every request, first page or next; it is null if the
     * launching intent carries no category_id extra.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_history);
        // Views must be bound before initView and initEvent use these fields, which stay null
        // until then.
        bind = ButterKnife.bind(this);
        initView();
        initDate();
        initEvent();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A null data list leaves the list empty until the first page arrives.
        adapter = new AdviceHistoryListAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    private void initDate() {
        categoryId = getIntent().getStringExtra("category_id");
        presenter = new AdviceHistoryPresenter(this);
        // false asks for the first page. The spinner is switched on by hand because calling
        // setRefreshing does not fire onRefresh, and the refresh listener is not attached yet
        // anyway.
        presenter.getHistoryList(categoryId, false);
        layRefresh.setRefreshing(true);
    }

    private void initEvent() {
        backImg.setOnClickListener(this);
        layRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Hides the placeholder while reloading; the presenter's answer decides whether it comes
        // back.
        if (layEmpty.getVisibility() == View.VISIBLE)
            layEmpty.setVisibility(View.GONE);
        presenter.getHistoryList(categoryId, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // This activity keeps no page counter; only the true flag tells the presenter that this is
        // a load-more request.
        presenter.getHistoryList(categoryId, true);
    }

    /**
     * 更新历史收投稿信息
     *
     * @param isLoadMore
     * @param userArticleList
     */
    @Override
    public void updateHistoryList(boolean isLoadMore, List<UserArticleListBean> userArticleList) {
        // An answer can arrive after the screen has started closing; returning early leaves its
        // views alone.
        if (isFinishing()) return;
        // Whichever indicator is active is stopped; the checks skip the calls when nothing is
        // loading.
        if (layRefresh != null) {
            if (layRefresh.isRefreshing())
                layRefresh.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.isLoading())
                adapter.loadMoreComplete();
        }
        // A first-page result replaces every row. For example, a null or empty list shows the
        // placeholder and clears the rows, while a list of 5 hides the placeholder and shows
        // exactly those 5.
        if (!isLoadMore) {
            if (userArticleList == null || userArticleList.size() == 0) {
                layEmpty.setVisibility(View.VISIBLE);
            } else
                layEmpty.setVisibility(View.GONE);
            adapter.setNewData(userArticleList);
        } else {
            // A null next page adds nothing; this method does not end paging, which only
            // noMoreDate does.
            if (userArticleList != null) {
                adapter.addData(userArticleList);
            }
        }
    }

    @Override
    public void getHistoryListError(boolean isLoadMore, String errorMsg) {
        if (isFinishing()) return;
        FhfxUtil.showToastShort(errorMsg);
        if (layRefresh != null) {
            if (layRefresh.isRefreshing())
                layRefresh.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.isLoading())
                adapter.loadMoreComplete();
        }
        // The placeholder changes only when the list holds no rows. A failed first load then shows
        // it, and a failed load-more hides it. When rows are present, they stay on screen.
        if (layEmpty != null && adapter != null) {
            if (adapter.getData().size() == 0) {
                layEmpty.setVisibility(isLoadMore ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void noMoreDate() {
        if (isFinishing()) return;
        if (adapter != null) {
            if (adapter.isLoading())
                adapter.loadMoreComplete();
            // Turns off load-more so that scrolling to the end no longer calls
            // onLoadMoreRequested.
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly, and the cast expects every item to be
        // a UserArticleListBean.
        UserArticleListBean bean = (UserArticleListBean) adapter.getData().get(position);
        String articleId = bean.getArticle_id();
        String isVerify = bean.getIs_verify();

        // The article id and the is_verify value travel under the keys articleId and status, which
        // AdviceHistoryReadActivity reads back.
        Intent intent = new Intent(this, AdviceHistoryReadActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("status", isVerify);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields; presenter callbacks that arrive later stop at their
        // isFinishing checks.
        if (bind != null)
            bind.unbind();
        if (presenter != null) presenter = null;
        if (adapter != null) adapter = null;
    }
}
