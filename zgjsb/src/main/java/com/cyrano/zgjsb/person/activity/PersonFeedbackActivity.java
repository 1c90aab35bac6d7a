/*
 * Shows feedback entries as a paged, pull-to-refresh list. onCreate builds the presenter and
 * requests page 1. The presenter answers through updateOpinionList, which replaces the list for
 * page 1, appends later pages, and re-registers load-more with the newest page info. A refresh
 * resets to page 1.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonFeedbackResponse;
import com.cyrano.zgjsb.person.adapter.PersonFeedbackAdapter;
import com.cyrano.zgjsb.person.contract.PersonFeedbackContract;
import com.cyrano.zgjsb.person.presenter.PersonFeedbackPresenter;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.List;

public class PersonFeedbackActivity extends BaseActivity implements PersonFeedbackContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private PersonFeedbackAdapter mFeedbackAdapter;
    private PersonFeedbackPresenter mFeedbackPresenter;
    /**
     * 1-based page counter. It follows the server's PageInfo after each update and is raised
     * before the next page is requested.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_feedback);
        ButterKnife.bind(this);
        initializeView();
        initData();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_person_feedback);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFeedbackAdapter = new PersonFeedbackAdapter(null);
        mRecyclerView.setAdapter(mFeedbackAdapter);
        mFeedbackAdapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the adapter holds no entries.
        mFeedbackAdapter.setEmptyView(ViewUtil.getCommonEmptyView(this, getString(R.string.person_feedback_empty)));
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        mFeedbackPresenter = new PersonFeedbackPresenter(this);
        mFeedbackPresenter.getPersonAppOpinion(currentPage);
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void updateOpinionList(final List<PersonFeedbackResponse.Result.OpinionListItem> opinionList, final PageInfo pageInfo) {
        mFeedbackAdapter.loadMoreComplete();
        // The page number is taken from the response, so the replace-or-append choice below
        // matches what the server returned.
        currentPage = pageInfo.getCurrentPageNum();
        // Page 1 comes from the first load or a refresh and replaces the data. Later pages are
        // appended.
        if (currentPage > 1) {
            mFeedbackAdapter.addData(opinionList);
        } else {
            mFeedbackAdapter.setNewData(opinionList);
        }
        // For example, with 2 total pages, receiving page 2 ends the load-more footer.
        if (currentPage == pageInfo.getTotalPageNum()) {
            mFeedbackAdapter.loadMoreEnd();
        }
        // Set again on every update so the listener compares against the newest total page count.
        mFeedbackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentPage < pageInfo.getTotalPageNum()) {
                    currentPage = currentPage + 1;
                    mFeedbackPresenter.getPersonAppOpinion(currentPage);
                } else {
                    mFeedbackAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next update replace the list rather than append to it.
        currentPage = 1;
        mFeedbackPresenter.getPersonAppOpinion(currentPage);
    }
}
