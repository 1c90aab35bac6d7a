/*
 * Shows a category's newspaper news titles in a list with pull-to-refresh and load-more. It is the
 * View side of NewspaperStyleContract: it asks NewspaperStylePresenter for pages, and the
 * presenter answers through updateListAdapter, addListAdapter or failListAdapter. The index field
 * holds the next page to request; a refresh resets it to 2, a load-more advances it, and a failed
 * load-more moves it back. Every callback stops the matching spinner after a one-second delay.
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
import com.cyrano.zgjsb.prefecture.adapter.DynamicListAdapter;
import com.cyrano.zgjsb.prefecture.contract.NewspaperStyleContract;
import com.cyrano.zgjsb.prefecture.presenter.NewspaperStylePresenter;

import java.util.List;

public class NewspaperStyleActivity extends BaseActivity implements NewspaperStyleContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.news_style_rv)
    PullToRefreshRecyclerView recyclerView;
    DynamicListAdapter adapter;
    String category_id;
    String special_type_name;
    NewspaperStylePresenter newspaperStylePresenter;
    /**
     * Page 1 comes from the first load or a refresh, so the first load-more asks for page 2.
     */
    int index=2;//加载更多时请求的页码，初始为2
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_style);
        ButterKnife.bind(this);
        initView();
        initData();
        initEven();
    }

    private void initView() {
        // category_id must be integer text, since every request passes it through
        // Integer.parseInt.
        category_id = this.getIntent().getStringExtra("category_id");
        special_type_name = this.getIntent().getStringExtra("special_type_name");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, until the first page arrives through updateListAdapter.
        adapter = new DynamicListAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.displayLastRefreshTime(false);
        // The pull distance that triggers a refresh is a sixth of the screen width, for example
        // 1080 / 6 = 180 px.
        recyclerView.setRefreshLimitHeight(width / 6);
        //设置可以下拉刷新
        recyclerView.setPullRefreshEnabled(true);
        //设置可以加载更多
        recyclerView.setLoadingMoreEnabled(true);
    }

    private void initData() {
        newspaperStylePresenter = new NewspaperStylePresenter(this);
        // Loads page 1 with the false flag, the same call that a pull-to-refresh makes.
        newspaperStylePresenter.getNewspaperStyleList(Integer.parseInt(category_id), 1, false);
        mTitle.setText(special_type_name);
    }

    private void initEven() {
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新 刷新 id为category_id的第一页
                newspaperStylePresenter.getNewspaperStyleList(Integer.parseInt(category_id), 1, false);
                // Reset after the refresh request, so the next load-more asks for page 2 again.
                index=2;
            }

            @Override
            public void onLoadMore() {
                //加载更多 获取 id为category_id 的第index页
                newspaperStylePresenter.getNewspaperStyleList(Integer.parseInt(category_id), index, true);
                // Advanced as soon as the request is sent; if it fails, failListAdapter steps it
                // back. For example, index 3 requests page 3 and becomes 4, and a failure returns
                // it to 3 so the retry asks for page 3.
                index ++;
            }
        });
    }

    @Override
    public void updateListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        // Replaces the list's contents with the new page, as a refresh does, rather than
        // appending.
        adapter.setData(newspaperNewsTitleBeen);
        if (recyclerView != null) {
            // The second null check, inside the Runnable, covers the view field being cleared
            // during the one-second wait.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        recyclerView.setRefreshComplete();
                    }
                }
            }, 1 * 1000);
        }
    }

    @Override
    public void addListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen, boolean refresh) {
        // True means the page has items to append; false ends loading with a "no more" toast.
        if (refresh){
            adapter.addData(newspaperNewsTitleBeen);
            if (recyclerView!=null){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView!=null){
                            recyclerView.setLoadMoreComplete();
                        }
                    }
                },1*1000);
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
                },1*1000);
            }
        }

    }

    @Override
    public void failListAdapter(final boolean loadMore) {
        // Undoes the increment made in onLoadMore, so the failed page is requested again next
        // time.
        if (loadMore) index--;
        if (recyclerView!=null){
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView!=null){
                        // The flag picks the spinner to stop: the footer for load-more, the header
                        // for refresh.
                        if (loadMore){
                            recyclerView.setLoadMoreComplete();
                        }else {
                            recyclerView.setRefreshComplete();

                        }
                    }
                }
            },1*1000);
        }
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
