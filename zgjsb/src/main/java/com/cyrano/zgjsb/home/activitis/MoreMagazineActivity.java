/*
 * Lists the magazines of one column in a three-column grid, a page at a time, through
 * MoreMagazinePresenter. Requests go out from initData, pull-to-refresh and the adapter's
 * load-more callback. Results come back to updateMagazineAdapter or loadDataFailed. currentPageNum
 * tracks the last page the server reported and decides whether results replace or extend the list.
 */
package com.cyrano.zgjsb.home.activitis;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.MoreMagazineResponse;
import com.cyrano.zgjsb.home.adapters.MoreMagazineAdapter;
import com.cyrano.zgjsb.home.contract.MoreMagazineContract;
import com.cyrano.zgjsb.home.presenter.MoreMagazinePresenter;

import java.util.List;

public class MoreMagazineActivity extends BaseActivity implements MoreMagazineContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.back_image)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private MoreMagazineAdapter mMagazineClassAdapter;
    private String column_id;
    /**
     * Page number of the latest response; the first request asks for page 1.
     */
    private int currentPageNum = 1;
    private MoreMagazinePresenter mClassFragmentPresenter;
    String title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_magazine);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // The spinner starts before any request. If column_id is empty no request is sent, so it
        // stays on until the user refreshes.
        mRefreshLayout.setRefreshing(true);
        mRecycler.setLayoutManager(new GridLayoutManager(this,3));
        mMagazineClassAdapter = new MoreMagazineAdapter(null);
        mRecycler.setAdapter(mMagazineClassAdapter);
    }


    private void initData() {
        mClassFragmentPresenter = new MoreMagazinePresenter(this);
        column_id = getIntent().getStringExtra("column_id");
        title_name = getIntent().getStringExtra("title");
        title.setText("名刊精选");
        if (!TextUtils.isEmpty(column_id)) {
            mClassFragmentPresenter.getMagazineClassResource(column_id, currentPageNum);
        }
    }

    private void initEvent() {


        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for page 0. The response's page number is below 2, so setNewData
                // replaces the list rather than appending.
                currentPageNum = 0;
                if (mClassFragmentPresenter != null) {
                    mClassFragmentPresenter.getMagazineClassResource(column_id, currentPageNum);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void updateMagazineAdapter(List<MoreMagazineResponse.ResultBean.ColumnInfoBean.ColumndetailBean> magazineList, final PageInfo pageInfo) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        mMagazineClassAdapter.loadMoreComplete();
        currentPageNum = pageInfo.getCurrentPageNum();

        if (currentPageNum >= 2) {
            mMagazineClassAdapter.addData(magazineList);
        } else {
            mMagazineClassAdapter.setNewData(magazineList);
        }

        if (currentPageNum == pageInfo.getTotalPageNum()) {
            mMagazineClassAdapter.loadMoreEnd();
        }

        // The listener is set again on each response so its check uses the latest pageInfo's total
        // page count.
        mMagazineClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentPageNum < pageInfo.getTotalPageNum()) {
                    mClassFragmentPresenter.getMagazineClassResource(column_id, currentPageNum + 1);
                } else {
                    mMagazineClassAdapter.loadMoreEnd();
                }
            }
        }, mRecycler);
    }

    @Override
    public void loadDataFailed() {
        mRefreshLayout.setRefreshing(false);
        mMagazineClassAdapter.loadMoreFail();
    }

}
