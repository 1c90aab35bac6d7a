/*
 * Shows the details of one redeemed order, passed in the launching intent under the key "data".
 * initData wraps that order in a presenter and attaches this view. updateView, reached through the
 * contract, formats the price, creation time and receipt details into two text views. If the extra
 * is missing or of the wrong type, no presenter is created and the text views keep whatever the
 * layout gives them. onDestroy detaches the presenter before the activity is torn down.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;
import com.cyrano.somnambulist.mvp.contract.prefecture.PerfectureConversionDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.PerfectureConversionDetailsPresenter;
import com.cyrano.somnambulist.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PerfectureConversionDetailsActivity extends BaseActivity implements PerfectureConversionDetailsContract.View {

    /**
     * Stays null when the intent carries no UserOrderListBean, which is why onDestroy checks it
     * before detaching.
     */
    private PerfectureConversionDetailsContract.Presenter mPresenter = null;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;

    @Override
    protected int getResId() {
        return R.layout.activity_perfecture_conversion_details;
    }

    @Override
    protected void initData() {
        // Checks the extra's type before assigning it. getParcelableExtra is generic, so a
        // different Parcelable stored under "data" would otherwise throw ClassCastException at the
        // assignment below.
        if (getIntent() != null && getIntent().getParcelableExtra("data") != null && getIntent().getParcelableExtra("data") instanceof ShopUserCreditsOrderListResult.UserOrderListBean) {
            ShopUserCreditsOrderListResult.UserOrderListBean data = getIntent().getParcelableExtra("data");
            mPresenter = new PerfectureConversionDetailsPresenter(data);
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initView() {

        tvTitle.setText("已兑换详情");

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void start() {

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

    /**
     * 回退
     */
    private void back() {
        finish();
    }

    @Override
    public void updateView(ShopUserCreditsOrderListResult.UserOrderListBean data) {

        // Both start empty so an unparseable creation time still yields text, just without a date.
        String goods_credits_price = "";
        String date = "";
        if (data == null) return;

        // Removes ".00" so whole-number prices show without decimals, e.g. "120.00" becomes "120".
        // replace removes every occurrence of ".00", not only a trailing one.
        if(StringUtils.securityStr(data.getGoods_credits_price()).contains(".00")){
            goods_credits_price = data.getGoods_credits_price().replace(".00", "");
        }else {
            goods_credits_price = data.getGoods_credits_price();
        }

        // create_time is parsed with seconds and written back out without them, so only the
        // seconds field is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A creation time that doesn't match the parse pattern leaves date empty instead of
        // aborting the view update.
        try {
            Date d = sdf2.parse(data.getCreate_time());

            date = sdf.format(d);
        } catch (ParseException exception) {

        }

        // Fills the resource's format string with goods name, price and date, in that order.
        tvGoodsInfo.setText(String.format(getString(R.string.conversion_details_goods_info), data.getGoods_name(), goods_credits_price, date));

        // Fills the second format string with receipt name, phone and address, in that order.
        tvUserInfo.setText(String.format(getString(R.string.conversion_details_user_info), data.getReceipt_name(), data.getReceipt_phone(), data.getReceipt_address()));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }
}
