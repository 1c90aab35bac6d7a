/*
 * Shows a paged, pull-to-refresh list of news titles for one category, loaded through
 * DynamicChildPresenter. initView reads the category from the fragment arguments, so callers must
 * put a decimal category_id string into the Bundle from newInstance before the fragment starts;
 * otherwise Integer.parseInt throws. A page-1 result replaces the list and later pages are
 * appended. A failed load more rolls the page counter back, and each result ends the spinner after
 * one second.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.prefecture.adapter.DynamicListAdapter;
import com.cyrano.zgjsb.prefecture.contract.DynamicChildContract;
import com.cyrano.zgjsb.prefecture.presenter.DynamicChildPresenter;

import java.util.List;

public class DynamicChildFragment extends BaseFragment
        implements DynamicChildContract.View{
    @BindView(R.id.dynamic_recycle_child)
    PullToRefreshRecyclerView recyclerView;

    DynamicListAdapter dynamicListAdapter;

    DynamicChildPresenter dynamicChildPresenter;
    /**
     * Next page for load more; the first load and every refresh ask for page 1 instead.
     */
    int  index=2;//加载更多起始页
    /**
     * Read from the arguments in initView and parsed to an int on every request.
     */
    String category_id;
    String category_name;
    /**
     * Returns a fragment with an empty arguments Bundle; category_id and category_name must be
     * added to it before initView reads them.
     */
    public static DynamicChildFragment newInstance() {

        Bundle args = new Bundle();
        DynamicChildFragment fragment = new DynamicChildFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dynamic_child;
    }

    @Override
    protected void initView(View root) {
        category_id = getArguments().getString("category_id");
        category_name = getArguments().getString("category_name");
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        dynamicListAdapter = new DynamicListAdapter(null);
        recyclerView.setAdapter(dynamicListAdapter);
        recyclerView.displayLastRefreshTime(false);
        // A refresh triggers after a pull of one sixth of the screen width, for example 120 px on
        // a 720 px wide screen.
        recyclerView.setRefreshLimitHeight(width / 6);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    protected void initData() {
        dynamicChildPresenter = new DynamicChildPresenter(this);
        // The first request asks for page 1 with the load-more flag off, the same call that
        // onRefresh makes.
        dynamicChildPresenter.getDynamicChildList(Integer.parseInt(category_id),1,false);
    }

    @Override
    protected void initEvent() {

        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                dynamicChildPresenter.getDynamicChildList(Integer.parseInt(category_id),1,false);
                // The next load more starts again at page 2.
                index = 2;
            }

            @Override
            public void onLoadMore() {
                dynamicChildPresenter.getDynamicChildList(Integer.parseInt(category_id),index,true);
                // Requests first, then advances: index 2 asks for page 2 and leaves 3 for the next
                // pull.
                index++;
            }
        });
    }

    @Override
    public void updateListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        dynamicListAdapter.setData(newspaperNewsTitleBeen);
        if (recyclerView != null) {
            // Ends the refresh spinner a second later; the inner check skips the call if the view
            // has been cleared in the meantime.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        recyclerView.setRefreshComplete();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void addListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen, boolean isAdd) {
        // isAdd false means there is no further page: a toast replaces the append, but the
        // load-more spinner is still stopped.
        if (isAdd) {
            dynamicListAdapter.addData(newspaperNewsTitleBeen);
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null) {
                            recyclerView.setLoadMoreComplete();
                        }
                    }
                }, 1000);
            }
        } else {
            Toast.makeText(getActivity(), "已无更多",
                    Toast.LENGTH_SHORT).show();
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null) {
                            recyclerView.setLoadMoreComplete();
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void failListAdapter(boolean add) {
        if (add) {
            // Reverts the increment from onLoadMore so the same page is retried: a failed request
            // for page 4 left index at 5, and it goes back to 4.
            index--;
        }
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        // Ends whichever spinner matches the request that failed.
                        if (add) {
                            recyclerView.setLoadMoreComplete();
                        } else {
                            recyclerView.setRefreshComplete();
                        }
                    }
                }
            }, 1000);
        }
    }
}
