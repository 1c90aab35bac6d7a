/*
 * Shows an order summary and submits a credits exchange. onCreate reads the item and quantity from
 * the intent, computes the total cost, shows the item, loads the default shipping address from the
 * local database, and asks the presenter for the user's usable credits. Submitting needs an
 * address, disables the button, and passes the goods id, address and total to the presenter. The
 * presenter then calls back exchangeSuccess, exchangeFailed or updateUsableCredits.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.UserAddressDao;
import com.cyrano.zgjsb.find.contract.FindOrderActivityContract;
import com.cyrano.zgjsb.find.presenter.FindOrderActivityPresenter;

import java.util.List;

/**
 * 订单详情：核对后提交兑换
 */
public class FindOrderDetailsActivity extends BaseActivity implements FindOrderActivityContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.image_cover)
    ImageView mImageCover;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.sum_credits)
    TextView mSumCredits;
    @BindView(R.id.usable_credits)
    TextView mUsableCredits;
    @BindView(R.id.address_username)
    TextView mUsername;
    @BindView(R.id.address_phone)
    TextView mPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.submit_order)
    TextView mSubmitOrder;

    /**
     * The address stays null when no default address is stored; onSubmitClicked checks for that.
     */
    private CreditsGoodsListItem mGoodsListItem;
    private UserAddress mUserAddress;
    /**
     * Total credits for the whole order, computed once in onCreate and sent unchanged to
     * doShopGoodsExchange.
     */
    private int mTotalCost;
    private FindOrderActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_order_details);
        ButterKnife.bind(this);
        mGoodsListItem = (CreditsGoodsListItem) getIntent().getSerializableExtra(FindEnsureOrderActivity.EXTRA_ITEM);
        // Defaults to a quantity of 1 when the intent carries no number.
        int currentNumber = getIntent().getIntExtra(FindEnsureOrderActivity.EXTRA_CURRENT_NUMBER, 1);
        // The unit price is parsed from its string form and rounded to a whole number before
        // multiplying. Example: price "12.5" with quantity 2 gives Math.round(12.5f) = 13, so the
        // total is 26. A price string that is not a number makes Float.valueOf throw.
        mTotalCost = currentNumber * Math.round(Float.valueOf(mGoodsListItem.getGoodsCreidtsPrice()));

        mTitle.setText(R.string.title_order_details);
        mName.setText(mGoodsListItem.getGoodsName());
        mNumber.setText(String.valueOf(currentNumber));
        mSumCredits.setText(getString(R.string.order_value, String.valueOf(mTotalCost)));
        Glide.with(this)
                .load(mGoodsListItem.getCoverImage())
                .asBitmap()
                .into(mImageCover);

        // Queries the stored addresses flagged as default; if several match, the first one
        // returned is used.
        List<UserAddress> list = GreenDaoManager.getInstance().getSession().getUserAddressDao()
                .queryBuilder()
                .where(UserAddressDao.Properties.IsDefault.eq(true))
                .list();
        // With no default address the three address views keep their layout text.
        if (list != null && list.size() > 0) {
            mUserAddress = list.get(0);
            mAddress.setText(getString(R.string.order_ensure_address, mUserAddress.getArea() + mUserAddress.getAddress()));
            mUsername.setText(getString(R.string.order_ensure_username, mUserAddress.getName()));
            mPhone.setText(getString(R.string.order_ensure_phone, mUserAddress.getPhoneNumber()));
        }

        mPresenter = new FindOrderActivityPresenter(this);
        // Runs after mPresenter is assigned, because the presenter's answer arrives through
        // updateUsableCredits on this view.
        mPresenter.getUserUsableCredits();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.submit_order)
    public void onSubmitClicked() {
        // Submitting without an address shows a toast and sends nothing.
        if (mUserAddress == null) {
            Toast.makeText(this, R.string.order_add_address, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button blocks repeat submissions while the request is pending; only
        // exchangeFailed turns it back on.
        mSubmitOrder.setEnabled(false);
        mPresenter.doShopGoodsExchange(mGoodsListItem.getGoodsId(), mUserAddress, mTotalCost);
    }

    @Override
    public void exchangeSuccess() {
        Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
        // On success it opens the exchange list and finishes, so Back does not return to an
        // already submitted order.
        ActivityUtils.startActivity(FindExchangeActivity.class);
        finish();
    }

    @Override
    public void exchangeFailed(String msg) {
        // Re-enables submit so the user can retry after reading the failure message.
        mSubmitOrder.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateUsableCredits(String usableCredits) {
        mUsableCredits.setText(getString(R.string.find_usable_credits, usableCredits));
    }
}
