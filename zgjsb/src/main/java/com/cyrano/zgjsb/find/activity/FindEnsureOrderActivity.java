/*
 * Shows an order confirmation screen for one credit-priced goods item passed in by Intent, lets
 * the user change the quantity within the usable stock, and submits only once a default shipping
 * address exists. The address block is filled from the local GreenDao store by addressRefresh,
 * which runs at creation and again whenever an activity started from here returns. The visibility
 * of the address message layout doubles as the flag that an address was found, and the submit
 * handler reads it to choose between moving on to order details and prompting for an address.
 */
package com.cyrano.zgjsb.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.UserAddressDao;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.person.activity.PersonAddressManagerActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

public class FindEnsureOrderActivity extends BaseActivity {

    /**
     * Extra keys read here and also used when forwarding the item and current quantity to
     * FindOrderDetailsActivity on submit.
     */
    public static final String EXTRA_ITEM = "CreditsGoodsListItem";
    public static final String EXTRA_CURRENT_NUMBER = "currentNumber";

    private CreditsGoodsListItem mGoodsListItem;
    private int mCurrentNumber;
    /**
     * Request code for the address manager; onActivityResult does not check it and refreshes the
     * address for every returned result.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.image_cover)
    ImageView mImageCover;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.credits_value)
    TextView mCreditsValue;
    @BindView(R.id.reduce)
    ImageView mReduce;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.plus)
    ImageView mPlus;
    @BindView(R.id.sum_credits)
    TextView mSumCredits;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.submit_order)
    TextView mSubmitOrder;
    @BindView(R.id.address_username)
    TextView mUsername;
    @BindView(R.id.address_phone)
    TextView mPhone;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.address_message_layout)
    RelativeLayout mMessageLayout;
    @BindView(R.id.address_tag)
    TextView mAddressTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_ensure_order);
        ButterKnife.bind(this);
        initializeView();
    }

    private void initializeView() {
        // Both extras are required: a missing quantity unboxes null and throws, and a missing item
        // fails at the first getter call below.
        mGoodsListItem = (CreditsGoodsListItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        mCurrentNumber = (Integer) getIntent().getSerializableExtra(EXTRA_CURRENT_NUMBER);

        mTitle.setText(R.string.title_ensure_order);
        mName.setText(mGoodsListItem.getGoodsName());
        mCreditsValue.setText(FhfxUtil.formatCreditsPrices(mGoodsListItem.getGoodsCreidtsPrice()));
        mNumber.setText(String.valueOf(mCurrentNumber));

        // The total is the quantity times the unit price rounded to a whole number, e.g. price
        // "12.6" and quantity 3 gives 13 × 3 = 39; a price string that does not parse as a number
        // makes Float.valueOf throw.
        int credits = mCurrentNumber * Math.round(Float.valueOf(mGoodsListItem.getGoodsCreidtsPrice()));
        mSumCredits.setText(String.valueOf(credits));

        Glide.with(this)
                .load(mGoodsListItem.getCoverImage())
                .asBitmap()
                .into(mImageCover);

        // Fills the address block before any click handler can read its visibility.
        addressRefresh();

        mAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result so that onActivityResult re-reads the default address when
                // the user comes back.
                startActivityForResult(new Intent(FindEnsureOrderActivity.this, PersonAddressManagerActivity.class),REQUEST_CODE);
            }
        });
        mSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is visible only when addressRefresh found a default address, so this
                // check stands in for having one.
                if (mMessageLayout.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(FindEnsureOrderActivity.this, FindOrderDetailsActivity.class)
                            .putExtra(EXTRA_ITEM, mGoodsListItem)
                            .putExtra(EXTRA_CURRENT_NUMBER, mCurrentNumber));
                } else {
                    // The dialog asks the user to add an address; its confirm button opens the
                    // same address manager for a result and then closes the dialog.
                    final FindMessageDialog findMessageDialog = FindMessageDialog.getInstance(getString(R.string.order_add_address), getString(R.string.order_ensure));
                    findMessageDialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
                        @Override
                        public void ensureButtonClick() {
                            startActivityForResult(new Intent(FindEnsureOrderActivity.this, PersonAddressManagerActivity.class),REQUEST_CODE);
                            findMessageDialog.dismiss();
                        }
                    });
                    findMessageDialog.show(getSupportFragmentManager(), findMessageDialog.getClass().getName());
                }
            }
        });
    }

    /**
     * Queries all UserAddress rows marked as default and uses the first if several match; with
     * none, the placeholder tag is shown and the address details are hidden, which also sends
     * submit down the prompt branch.
     */
    private void addressRefresh() {
        UserAddressDao mUserAddressDao = GreenDaoManager.getInstance().getSession().getUserAddressDao();
        List<UserAddress> list = mUserAddressDao
                .queryBuilder()
                .where(UserAddressDao.Properties.IsDefault.eq(true))
                .list();
        if (list != null && list.size() > 0) {
            mAddressTag.setVisibility(View.GONE);
            mMessageLayout.setVisibility(View.VISIBLE);
            UserAddress userAddress = list.get(0);
            mAddress.setText(getString(R.string.order_ensure_address, userAddress.getArea() + userAddress.getAddress()));
            mUsername.setText(getString(R.string.order_ensure_username, userAddress.getName()));
            mPhone.setText(userAddress.getPhoneNumber());
        } else {
            mAddressTag.setVisibility(View.VISIBLE);
            mMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code, including a cancel, so the block always mirrors
        // the currently stored default.
        addressRefresh();
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.reduce, R.id.plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce:
                // The quantity never goes below 1, so pressing reduce at 1 changes nothing.
                if (mCurrentNumber > 1) {
                    mCurrentNumber -= 1;
                    mNumber.setText(String.valueOf(mCurrentNumber));
                }
                break;
            case R.id.plus:
                // The upper bound is the item's usable stock parsed as an int; with stock "5" and
                // quantity 5 the press is ignored, and a non-numeric stock string makes
                // Integer.valueOf throw.
                if (mCurrentNumber < Integer.valueOf(mGoodsListItem.getGoodsUsableStock())) {
                    mCurrentNumber += 1;
                    mNumber.setText(String.valueOf(mCurrentNumber));
                }
                break;
        }
        // Recomputed after every press, even when a bound stopped the change, using the same
        // rounding as the initial total.
        int credits = mCurrentNumber * Math.round(Float.valueOf(mGoodsListItem.getGoodsCreidtsPrice()));
        mSumCredits.setText(String.valueOf(credits));
    }
}
