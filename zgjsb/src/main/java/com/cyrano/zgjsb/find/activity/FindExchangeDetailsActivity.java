/*
 * Shows the details of one exchange order: the order item arrives by Intent, its id is sent to
 * FindExchangeDetailsPresenter, and the presenter drives the refresh spinner through
 * showRefreshing and hideRefreshing and delivers the result to updateOrderDetails.
 * Swipe-to-refresh repeats the same request with the same id. The cover image is loaded from the
 * list item passed in, while the other fields come from the fetched details.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.UserOrderDetails;
import com.cyrano.zgjsb.bean.find.info.UserOrderListItem;
import com.cyrano.zgjsb.find.contract.FindExchangeDetailsContract;
import com.cyrano.zgjsb.find.presenter.FindExchangeDetailsPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

public class FindExchangeDetailsActivity extends BaseActivity implements FindExchangeDetailsContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The key under which callers put the UserOrderListItem.
     */
    public static final String EXTRA_ITEM = "UserOrderListItem";
    public static final String EXTRA_ID = "orderId";
    private UserOrderListItem mOrderListItem;
    private FindExchangeDetailsPresenter mPresenter;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.order_state)
    TextView mOrderState;
    @BindView(R.id.order_value)
    TextView mOrderValue;
    @BindView(R.id.good_name)
    TextView mGoodName;
    @BindView(R.id.image_cover_layout)
    LinearLayout mImageCoverLayout;
    @BindView(R.id.image_cover)
    ImageView mImageCover;
    @BindView(R.id.credits_value)
    TextView mCreditsValue;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_phone)
    TextView mUserPhone;
    @BindView(R.id.user_address)
    TextView mUserAddress;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.tracking_number)
    TextView mTrackingNumber;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_exchange_order_details);
        ButterKnife.bind(this);
        mTitle.setText(R.string.title_exchange_details);
        // The item extra is required: without it the request below and every later refresh fail on
        // a null item.
        mOrderListItem = (UserOrderListItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        mPresenter = new FindExchangeDetailsPresenter(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Loading starts right away, and the spinner is left to the presenter's showRefreshing and
        // hideRefreshing calls.
        mPresenter.getUserOrderDetails(mOrderListItem.getOrderId());
    }

    @Override
    public void updateOrderDetails(UserOrderDetails info) {
        mOrderState.setText(getString(R.string.order_state, "已发货"));
        // The credits price is shown twice, formatted the same way, once in the order value line
        // and once beside the cover.
        mOrderValue.setText(getString(R.string.order_value, FhfxUtil.formatCreditsPrices(info.getGoodsCreditsPrice())));
        mGoodName.setText(info.getGoodsName());
        mUserName.setText(getString(R.string.order_ensure_username, info.getReceiptName()));
        mUserPhone.setText(getString(R.string.order_ensure_phone, info.getReceiptPhone()));
        mUserAddress.setText(getString(R.string.order_ensure_address, info.getReceiptAddress()));
        mCreditsValue.setText(FhfxUtil.formatCreditsPrices(info.getGoodsCreditsPrice()));
        // The cover image URL comes from the list item passed in rather than from the fetched
        // details.
        Glide.with(this)
                .load(mOrderListItem.getGoodsImage())
                .asBitmap()
                .into(mImageCover);
        mOrderNumber.setText(info.getTotalNum());
        mTrackingNumber.setText(info.getOrderNum());
    }

    @Override
    public void showRefreshing() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Requests the details again with the id taken from the original item.
        mPresenter.getUserOrderDetails(mOrderListItem.getOrderId());
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
