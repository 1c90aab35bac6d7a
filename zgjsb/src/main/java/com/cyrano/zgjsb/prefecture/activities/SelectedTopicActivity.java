/*
 * Shows one category's topic list in a pull-to-refresh list, with the category id and title taken
 * from the launching intent. The presenter is asked for page 1 on start and on each pull-down, and
 * for further numbered pages on pull-up. It answers through the contract methods, which hand rows
 * to the adapter and, one second later, stop the matching spinner. The next page to fetch is kept
 * in index, which starts at 2, grows with each load-more request and drops back when a load-more
 * fails.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.prefecture.adapter.SelectedTopicAdapter;
import com.cyrano.zgjsb.prefecture.contract.SelectedTopicContract;
import com.cyrano.zgjsb.prefecture.presenter.SelectedTopicPresenter;

import java.util.List;

public class SelectedTopicActivity extends BaseActivity implements SelectedTopicContract.View {
    @BindView(R.id.select_topic_rv)
    PullToRefreshRecyclerView recyclerView;
    SelectedTopicAdapter adapter;
    SelectedTopicPresenter selectedTopicPresenter;
    @BindView(R.id.title)
    TextView mTitle;

    String category_id;
    String special_type_name;
    /**
     * Next page number for load more. Page 1 is requested by both the initial load and refresh, so
     * the counter restarts at 2.
     */
    int index=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_topic);
        ButterKnife.bind(this);
        // initView must run first, because it reads category_id, which initData parses to request
        // page 1.
        initView();
        initData();
        initEven();
    }
    private void initView() {
        category_id=getIntent().getStringExtra("category_id");
        special_type_name=getIntent().getStringExtra("special_type_name");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows, and the first presenter callback supplies them.
        adapter = new SelectedTopicAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.displayLastRefreshTime(false);
        // Pull distance needed to trigger a refresh is one sixth of the screen width, e.g. 180 px
        // on a 1080 px wide display.
        recyclerView.setRefreshLimitHeight(width / 6);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
    }

    private void initData() {
        selectedTopicPresenter = new SelectedTopicPresenter(this);
        // parseInt throws NumberFormatException if the intent lacked a numeric category_id, so
        // whoever starts this activity must supply one.
        selectedTopicPresenter.getNewspaperStyleList(Integer.parseInt(category_id), 1, false);
        mTitle.setText(special_type_name);
    }

    private void initEven() {
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                selectedTopicPresenter.getNewspaperStyleList(Integer.parseInt(category_id), 1, false);
                // The reset to 2 happens right after the request, before its answer arrives, so a
                // following load more continues from page 2.
                index=2;
            }

            @Override
            public void onLoadMore() {
                selectedTopicPresenter.getNewspaperStyleList(Integer.parseInt(category_id), index, true);
                // Post-increment after the request: with index 2, page 2 is requested and index
                // becomes 3.
                index++;
            }
        });
    }
    @Override
    public void updateListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        // Page-1 results go to adapter.setData, while load-more results go to addData.
        adapter.setData(newspaperNewsTitleBeen);
        if (recyclerView!=null){
            // The spinner is closed one second after the data is set, and the field is checked
            // again inside because the runnable runs later.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView!=null){
                        recyclerView.setRefreshComplete();
                    }
                }
            },1000L);
        }
    }

    @Override
    public void addListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen,
                               boolean isRefresh) {
        // When isRefresh is true, the returned rows are appended. When it is false, a short toast
        // is shown and only the load-more spinner is closed.
        if (isRefresh){
            adapter.addData(newspaperNewsTitleBeen);
            if (recyclerView!=null){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView!=null){
                            recyclerView.setLoadMoreComplete();
                        }
                    }
                },1000L);
            }
        }else {
            Toast.makeText(this,"已无更多",Toast.LENGTH_SHORT).show();
            if (recyclerView!=null){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView!=null){
                            recyclerView.setLoadMoreComplete();
                        }
                    }
                },1000L);
            }
        }
    }

    @Override
    public void failListAdapter(final boolean isLoadMore) {
        if (isLoadMore){
            // Undoes the increment from onLoadMore so the next pull-up asks for the same page
            // again, e.g. the request for page 3 fails and index goes from 4 back to 3.
            index--;
        }
        if (recyclerView!=null){
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView!=null){
                        // isLoadMore is final so the delayed runnable can read it to choose which
                        // spinner to stop.
                        if (isLoadMore){
                            recyclerView.setLoadMoreComplete();
                        }else {
                            recyclerView.setRefreshComplete();
                        }
                    }
                }
            },1000L);
        }
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        // The back arrow behaves like the system back button.
        onBackPressed();
    }
}
