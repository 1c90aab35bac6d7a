/*
 * Lists the user's redeemed orders page by page and opens a detail screen for a tapped order. A
 * page number goes to the presenter, which answers through updateView with data and page info, or
 * through showMessage with an error. pageNumber is advanced before each load-more request and
 * rolled back when that request fails. Only load-more is enabled, so each page is appended to
 * mList, the list the adapter displays. Tapping a row sends that order as the "data" extra to
 * PerfectureConversionDetailsActivity.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;
import com.cyrano.somnambulist.mvp.contract.prefecture.PerfectureConversionRecordContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.PerfectureConversionRecordPresenter;
import com.cyrano.somnambulist.ui.adapter.PerfectureConversionRecordAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class PerfectureConversionRecordActivity extends BaseActivity implements PerfectureConversionRecordContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private PerfectureConversionRecordContract.Presenter mPresenter = null;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout layoutRefresh;
    private PerfectureConversionRecordAdapter mAdapter;
    /**
     * The same list object the adapter was built with. Any change to it must be followed by a
     * notify call on the adapter.
     */
    private List<ShopUserCreditsOrderListResult.UserOrderListBean> mList;
    /**
     * Increased before each load-more request and decreased after a failed one, so it tracks the
     * last page still expected to succeed.
     */
    private int pageNumber = 1;//当前请求数据页码
    /**
     * Refreshed from each response's page info. When pageNumber is beyond it, the response is
     * treated as the end of the data.
     */
    private int totalPage = 1;//总页数

    @Override
    protected int getResId() {
        return R.layout.activity_perfecture_integral_recycler_view;
    }

    @Override
    protected void initData() {
        mPresenter = new PerfectureConversionRecordPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("已兑换");
        // Pull-to-refresh is switched off here, so paging happens through load-more alone.
        layoutRefresh.setEnableRefresh(false);
        layoutRefresh.setEnableLoadMore(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mList = new ArrayList<>();
        mAdapter = new PerfectureConversionRecordAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        layoutRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void start() {
        onRefresh();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        back();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.initData(1);
        }
    }

    @Override
    public void showMessage(String msg, int requestPage) {
        closeAnimation();
        // An empty message skips the rest, including the page rollback below.
        if (TextUtils.isEmpty(msg)) return;
        // Undoes the onLoadMore increment only when the failed request is the latest page and
        // above 1, so the next load-more retries that page. For example, pageNumber 3 with
        // requestPage 3 becomes 2, while a failed page 1 stays at 1.
        if (requestPage == pageNumber && pageNumber > 1) {
            pageNumber = pageNumber -1;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void updateView(int page, List<ShopUserCreditsOrderListResult.UserOrderListBean> data, PageInfo pageInfo) {
        // Drops responses that arrive before initView has run or after the views are unbound.
        if (layoutRefresh == null || mAdapter == null) return;
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            // A page past the total, e.g. page 4 of 3, discards the data and shows a no-more-data
            // toast. closeAnimation still runs so the load spinner stops.
            if (pageNumber > totalPage) {
                closeAnimation();
                ToastStaticUtils.showShortMessage("没有更多数据了~");
                return;
            }
        }
        // Stops any refresh or load animation before the empty check, so an empty page doesn't
        // leave a spinner running.
        closeAnimation();
        if (data == null || data.isEmpty()) {
            ToastUtils.showShort(R.string.warn_perfecture_conversion_record_empty);
            return;
        }
        // Appends instead of replacing, so every successful page, including page 1, adds rows
        // after the existing ones.
        List<ShopUserCreditsOrderListResult.UserOrderListBean> newData = new ArrayList<>();
        newData.addAll(data);
        mList.addAll(newData);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * 返回上个界面
     */
    private void back() {
        finish();
    }

    /**
     * 列表点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into mList, the list the adapter shows.
        Intent i = new Intent(this, PerfectureConversionDetailsActivity.class);
        // The detail screen reads this back with getParcelableExtra under the same "data" key.
        i.putExtra("data", mList.get(position));
        startActivity(i);
    }

    /**
     * 关闭滑动动画
     */
    public void closeAnimation() {
        // Each finish call is guarded by its own state check, so only an animation that is
        // actually running gets ended.
        if (layoutRefresh != null) {
            if (layoutRefresh.isRefreshing()) {
                layoutRefresh.finishRefresh();
            }
            if (layoutRefresh.isLoading()) {
                layoutRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPresenter is set in initData, before this listener is registered in initView.
        pageNumber = pageNumber + 1;
        mPresenter.initData(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests page 1 and leaves pageNumber and mList unchanged.
        mPresenter.initData(1);
    }
}
