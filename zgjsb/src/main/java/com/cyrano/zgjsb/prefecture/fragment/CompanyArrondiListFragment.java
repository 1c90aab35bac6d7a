/*
 * Shows a paged, pull-to-refresh vertical list of zones loaded through ArrondiPresenter. initView
 * must run before initData and initEvent, because both of those use the list view and the adapter.
 * initData creates the presenter that the refresh and load-more listener calls later. A page-1
 * result replaces the adapter data through updateListAdapter, and later pages are appended through
 * addListAdapter. failListAdapter rolls back the page counter, and every callback ends the spinner
 * one second later.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.ArrondiResponse;
import com.cyrano.zgjsb.prefecture.adapter.ArrondiAdapter;
import com.cyrano.zgjsb.prefecture.contract.ArrondiContract;
import com.cyrano.zgjsb.prefecture.presenter.ArrondiPresenter;

import java.util.List;

public class CompanyArrondiListFragment extends BaseFragment
        implements ArrondiContract.View {
    @BindView(R.id.arrondi_rv)
    PullToRefreshRecyclerView arrondiRv;
    ArrondiAdapter adapter;
    /**
     * Page number that the next load more requests; the first load and every refresh ask for page
     * 1 instead.
     */
    int index = 2;//加载更多起始页
    ArrondiPresenter arrondipresenter;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_company_arrondi_list;
    }

    @Override
    protected void initView(View root) {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used only to size the pull threshold.
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayoutManager linearlayoutmanger = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,false);
        arrondiRv.setLayoutManager(linearlayoutmanger);
        // The adapter starts with no data until the first result arrives.
        adapter = new ArrondiAdapter(null);
        arrondiRv.setAdapter(adapter);
        arrondiRv.displayLastRefreshTime(false);
        // A refresh needs a pull of one sixth of the screen width, for example 180 px on a 1080 px
        // wide screen.
        arrondiRv.setRefreshLimitHeight(width / 6);
        arrondiRv.setPullRefreshEnabled(true);
        arrondiRv.setLoadingMoreEnabled(true);
    }

    @Override
    protected void initData() {
        // The presenter is created before the first request and is reused by the refresh and
        // load-more callbacks set up in initEvent.
        arrondipresenter = new ArrondiPresenter(this);
        // The first load asks for page 1 with the load-more flag off, the same call that onRefresh
        // makes.
        arrondipresenter.getArrondiList(1,false);
    }

    @Override
    protected void initEvent() {
        arrondiRv.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                arrondipresenter.getArrondiList(1,false);
                // Resets the counter so that, after the list is reloaded from page 1, the next
                // load more asks for page 2 again.
                index = 2;
            }

            @Override
            public void onLoadMore() {
                arrondipresenter.getArrondiList(index,true);
                // Requests first, then advances: with index 2 this asks for page 2 and leaves 3
                // for the next pull.
                index++;
            }
        });
    }

    @Override
    public void updateListAdapter(List<ArrondiResponse.ResultBean.ZoneListBean> list) {
        adapter.setData(list);
        if (arrondiRv != null) {
            // Stops the refresh spinner one second later; the inner null check skips the call if
            // unbind has cleared the view during the delay.
            arrondiRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (arrondiRv != null) {
                        arrondiRv.setRefreshComplete();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void addListAdapter(List<ArrondiResponse.ResultBean.ZoneListBean> list, boolean b) {
        // b true appends the new page; b false means there is no further page, so a toast is shown
        // instead; both paths end the load-more spinner.
        if (b) {
            adapter.addData(list);
            if (arrondiRv != null) {
                arrondiRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (arrondiRv != null) {
                            arrondiRv.setLoadMoreComplete();
                        }
                    }
                }, 1000);
            }
        } else {
            // Even with no further page, the spinner is still ended below so the list can take
            // another pull.
            Toast.makeText(getActivity(), "已无更多",
                    Toast.LENGTH_SHORT).show();
            if (arrondiRv != null) {
                arrondiRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (arrondiRv != null) {
                            arrondiRv.setLoadMoreComplete();
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void failListAdapter(boolean loadMore) {
        if (loadMore) {
            // Undoes the increment made in onLoadMore so the failed page is requested again: after
            // asking for page 3, index was 4 and goes back to 3.
            index--;
        }
        if (arrondiRv != null) {
            arrondiRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (arrondiRv != null) {
                        // Ends whichever spinner matches the request that failed.
                        if (loadMore) {
                            arrondiRv.setLoadMoreComplete();
                        } else {
                            arrondiRv.setRefreshComplete();
                        }
                    }
                }
            }, 1000);
        }
    }
}
