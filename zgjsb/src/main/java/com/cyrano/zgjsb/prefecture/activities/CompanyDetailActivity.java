/*
 * Shows the article list of one zone, picked by the "zoneId" intent extra, in a pull-to-refresh
 * list. onCreate binds the views, installs an adapter that starts with no data, and asks
 * ArrondiDetailPresenter for the list. The presenter answers through updateListAdapter, which
 * replaces the adapter's data and stops the refresh indicator. Pulling down repeats the same
 * request. Loading more is turned off, so each request yields the whole list.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.ArrondiDetailResponse;
import com.cyrano.zgjsb.prefecture.adapter.ArrondiDetailAdapter;
import com.cyrano.zgjsb.prefecture.contract.ArrondiDetailContract;
import com.cyrano.zgjsb.prefecture.presenter.ArrondiDetailPresenter;

import java.util.List;

//企业专区详情：专区文章列表
public class CompanyDetailActivity extends BaseActivity implements ArrondiDetailContract.View {
    /**
     * The list view is injected by ButterKnife.bind in onCreate and is null before that call.
     */
    @BindView(R.id.arrondi_detail_rv)
    PullToRefreshRecyclerView arrondiDetailRv;
    ArrondiDetailAdapter adapter;
    ArrondiDetailPresenter presenter;
    String zoneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        // zoneId is null if the extra is absent, and the same value goes to both the adapter and
        // every presenter request.
        zoneId = getIntent().getStringExtra("zoneId");
        arrondiDetailRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets null data here and is filled only when the first response reaches
        // updateListAdapter.
        adapter = new ArrondiDetailAdapter(null, zoneId);
        arrondiDetailRv.setAdapter(adapter);
        arrondiDetailRv.displayLastRefreshTime(false);
        arrondiDetailRv.setPullRefreshEnabled(true);
        // Load-more is disabled, which is why onLoadMore below does nothing.
        arrondiDetailRv.setLoadingMoreEnabled(false);
        presenter = new ArrondiDetailPresenter(this);
        presenter.getArrondiDetailList(zoneId);
        arrondiDetailRv.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-requests the full list for the same zone, and the reply replaces
                // the old rows in updateListAdapter.
                presenter.getArrondiDetailList(zoneId);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void updateListAdapter(List<ArrondiDetailResponse.ResultBean.ZoneArticleListBean> zoneArticleListBeen) {
        adapter.setData(zoneArticleListBeen);
        // The same method serves the first load and every pull-to-refresh, and in both cases it
        // ends the refresh animation.
        arrondiDetailRv.setRefreshComplete();
    }
}
