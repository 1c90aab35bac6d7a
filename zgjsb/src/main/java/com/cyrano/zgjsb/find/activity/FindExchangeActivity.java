/*
 * Lists the user's credit-goods exchange orders, acting as the View side of
 * FindExchangeActivityContract: the presenter fetches the list and calls back into
 * updateUserOrderList, showFailed, showNetworkError or showLoading. A load starts at creation and
 * again on swipe-to-refresh or on the refresh button of the network error layout, whose other
 * button opens the system settings. Both the content and error layouts start hidden with the
 * spinner running, and each callback stops the spinner and decides which of the two is shown. A
 * popup of order types keeps the chosen type in mCurrentType.
 */
package com.cyrano.zgjsb.find.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.UserOrderListItem;
import com.cyrano.zgjsb.find.adapter.FindExchangeTypeAdapter;
import com.cyrano.zgjsb.find.adapter.FindUserOrderListAdapter;
import com.cyrano.zgjsb.find.contract.FindExchangeActivityContract;
import com.cyrano.zgjsb.find.presenter.FindExchangeActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.Arrays;
import java.util.List;

public class FindExchangeActivity extends BaseActivity implements FindExchangeActivityContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Order type labels offered in the popup; the first entry is the default selection.
     */
    private String[] types = new String[]{"全部", "已完成", "已发货", "已取消", "待发货", "待支付"};
    private String mCurrentType = types[0];

    private FindExchangeActivityPresenter mPresenter;
    private PopupWindow mPopWindow;
    private FindUserOrderListAdapter mAdapter;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout mLayoutNetworkError;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_exchage);
        ButterKnife.bind(this);
        initializeView();
        initData();
    }

    private void initData() {
        mPresenter = new FindExchangeActivityPresenter(this);
        mPresenter.getUserGoodsOrderList();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_find_exchange);
        // Starts with no data; the list arrives later through updateUserOrderList.
        mAdapter = new FindUserOrderListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The adapter shows this view when the delivered list is empty, carrying the no-records
        // text.
        View easyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView emptyText = (TextView) easyView.findViewById(R.id.txt_empty);
        emptyText.setText(getString(R.string.no_exchange_records));
        mAdapter.setEmptyView(easyView);
        // The spinner is turned on here to match the load that initData starts right after; only
        // the presenter callbacks turn it off.
        mRefreshLayout.setRefreshing(true);
        // No swipe can be dispatched before onCreate returns, and by then initData has created the
        // presenter that onRefresh uses.
        mRefreshLayout.setOnRefreshListener(this);
        mLayoutNetworkError.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a full-width popup with a four-column grid of the types, highlighting mCurrentType;
     * clicking a type stores it, moves the highlight and closes the popup. Being focusable, the
     * popup takes input until it is dismissed.
     */
    private void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_popup_exchange_type, null, false);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        final FindExchangeTypeAdapter typeAdapter = new FindExchangeTypeAdapter(Arrays.asList(types));
        typeAdapter.setCurrentType(mCurrentType);
        recyclerView.setAdapter(typeAdapter);
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background, so the popup draws no frame of its own behind the grid.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.setFocusable(true);
        typeAdapter.setOnTypeClickListener(new FindExchangeTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(String type) {
                Toast.makeText(FindExchangeActivity.this, type, Toast.LENGTH_SHORT).show();
                FindExchangeActivity.this.mCurrentType = type;
                typeAdapter.setCurrentType(mCurrentType);
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    public void updateUserOrderList(List<UserOrderListItem> userOrderList) {
        // Stops the spinner, replaces the adapter's data and shows the content in place of any
        // earlier error layout.
        mRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(userOrderList);
        mContentLayout.setVisibility(View.VISIBLE);
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showFailed() {
        // Only stops the spinner; whichever layout was visible stays as it was.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNetworkError() {
        mRefreshLayout.setRefreshing(false);
        // Swaps the content for the error layout, whose buttons retry the load or open the
        // settings.
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list with the same request as the first load.
        mPresenter.getUserGoodsOrderList();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                mPresenter.getUserGoodsOrderList();
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(this);
                break;
        }
    }
}
