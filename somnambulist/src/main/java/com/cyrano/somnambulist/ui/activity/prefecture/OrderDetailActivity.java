/*
 * Shows one subscribable or free-to-claim goods item with the user's delivery address, lets the
 * user pick an order type and quantity, and submits the order through OrderDetailPresenter.
 * start() asks the presenter for the address list and for the goods info keyed by the intent's
 * act_id. The presenter answers through updateAddress and updateInfo, which fill addressBean and
 * mSubscribeGoodsInfo. The subscribe click sends an order only when both are non-null. Success
 * arrives either as getOrderInfoSuccess from the presenter or as event code 13, and both lock the
 * button and show a dialog that leads to the order list.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.function.bean.SubscribeGoodInfoResponse;
import com.cyrano.somnambulist.mvp.contract.prefecture.OrderDetailContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.OrderDetailPresenter;
import com.cyrano.somnambulist.ui.activity.person.PersonAddressActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonOrderActivity;
import com.cyrano.somnambulist.ui.dialog.GetFreeSuccessDialogFragment;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderDetailContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.my_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_text_now_num)
    TextView tvNumber;

    /**
     * Holds the intent's "type" extra; it is read only to choose the subscribe button's label.
     */
    private String type;
    private OrderDetailPresenter mOrderDetailPresenter;
    /**
     * Stays null until updateInfo receives a non-null item, and the subscribe click checks it
     * before anything else.
     */
    private SubscribeGoodInfoResponse.ResultBean.SubscribeGoodsList mSubscribeGoodsInfo;
    /**
     * Quantity sent with the order; it starts at 1 and the minus branch never lets it fall below
     * 1.
     */
    private int num = 1;

    /**
     * Assigned by updateAddress; a later null result changes the labels and clears this value.
     */
    private AddressBean addressBean;

    @Override
    protected void initData() {
        // Created here because start, onResume and onClick all call into it; the onResume guard
        // covers the case where it is still null.
        mOrderDetailPresenter = new OrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The label changes only for the two known type values; a missing or other value keeps the
        // layout's own text.
        type = intent.getStringExtra("type");

        if (!TextUtils.isEmpty(type)) {
            if ("thisIsSubscribeInformation".equals(type)) {
                btnSubscribe.setText("立即订阅");
            }
            if ("thisIsFreeGetInformation".equals(type)) {
                btnSubscribe.setText("立即领取");
            }
        }
    }

    @Override
    public void start() {
        // 请求地址信息和商品信息
        mOrderDetailPresenter.getUserAddressList();
        // act_id is read from the intent on each call; the goods info comes back through
        // updateInfo.
        mOrderDetailPresenter.getSubscribeOrderGoodInfo(getIntent().getStringExtra("act_id"));
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        btnSubscribe.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_subscribe:
                if (mSubscribeGoodsInfo != null && mRadioGroup.getCheckedRadioButtonId() != View.NO_ID) {
                    if (addressBean != null) {
                        // The checked radio button id is used directly as an index into
                        // getOrderTypeList, which works because updateInfo gives each button its
                        // list index as id.
                        mOrderDetailPresenter.getSubscribeOrderCreateInfo(
                                AppInfoManager.getUserId(),
                                mSubscribeGoodsInfo.getGoodsId(), String.valueOf(num),
                                mSubscribeGoodsInfo.getOrderTypeList().get(mRadioGroup.getCheckedRadioButtonId()).getOrderType(),
                                addressBean.getUser_name(),
                                addressBean.getPhone(),
                                addressBean.getProvince_name(),
                                addressBean.getCity_name(),
                                addressBean.getArea_name(),
                                addressBean.getAddress(),
                                addressBean.getAddr_id());
                    } else {
                        ToastUtils.showShort("请您添加收货人信息");
                    }
                } else {
                    ToastUtils.showShort("未获取到产品信息");
                }

                break;
            case R.id.tv_add:
                // No upper limit is applied to the quantity.
                num = num + 1;
                tvNumber.setText(String.valueOf(num));
                break;
            case R.id.tv_minus:
                // Keeps the quantity at least 1; at 1 a minus click leaves 1 and shows "1" again.
                if (num > 1) {
                    num = num - 1;
                }
                tvNumber.setText(String.valueOf(num));
                break;
            case R.id.tv_type:
                // After an address is added or edited there, onResume reloads the list on return.
                startActivity(new Intent(OrderDetailActivity.this, PersonAddressActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address every time the screen resumes so changes made in
        // PersonAddressActivity show here; the guard skips it while the presenter or views are not
        // yet set.
        if (mOrderDetailPresenter != null && tvType != null && tvAddress != null && tvAddressEmpty != null) {
            mOrderDetailPresenter.getUserAddressList();
        }
    }

    @Override
    public void updateInfo(SubscribeGoodInfoResponse.ResultBean.SubscribeGoodsList subscribeGoodsInfo) {
        if (subscribeGoodsInfo != null) {
            mSubscribeGoodsInfo = subscribeGoodsInfo;
            ImageLoadUtil.loadJustUrl(mSubscribeGoodsInfo.getGoodsCover(), imgCover);
            tvGoodsInfo.setText(mSubscribeGoodsInfo.getGoodsName());
            // Buttons are built only when the list has entries; otherwise the group stays empty
            // and nothing is checked.
            if (subscribeGoodsInfo.getOrderTypeList() != null && subscribeGoodsInfo.getOrderTypeList().size() > 0) {
                for (int i = 0; i < subscribeGoodsInfo.getOrderTypeList().size(); i++) {
                    RadioButton rb = new RadioButton(this);
                    rb.setGravity(Gravity.CENTER);
                    // The id equals the list index so onClick can map the checked button back to
                    // its order type; three types give ids 0, 1 and 2.
                    rb.setId(i);
                    rb.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(15), SizeUtils.dp2px(2));
                    rb.setTextSize(12);
                    rb.setTextColor(Color.parseColor("#666666"));
                    rb.setButtonDrawable(R.drawable.selector_checkbox_fox_img_2);
                    rb.setText(subscribeGoodsInfo.getOrderTypeList().get(i).getTypeName().trim());
                    mRadioGroup.addView(rb);
                }
                // Preselects the first order type, whose button has id 0.
                mRadioGroup.check(0);
            }
        }
    }

    @Override
    public void updateAddress(AddressBean address) {

        // A non-null address switches to the edit label and a multi-line text with nickname,
        // receiver, phone and joined address; null shows the empty prompt and the add label.
        if (address != null) {
            addressBean = address;
            tvType.setText("编辑");
            tvAddressEmpty.setVisibility(View.GONE);
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("账号：" + AppInfoManager.getMemberInfo().getNick_name() +
                    "\n收货人：" + address.getUser_name() +
                    "\n手机号：" + address.getPhone() +
                    "\n地址：" + address.getProvince_name() + address.getCity_name() + address.getArea_name() + address.getAddress());
        } else {
            addressBean = null;
            tvType.setText("添加");
            tvAddressEmpty.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getOrderInfoSuccess() {
        // Disabling the button stops a second submission, and hiding tvType removes the address
        // edit entry.
        btnSubscribe.setText("已领取");
        btnSubscribe.setEnabled(false);
        tvType.setVisibility(View.GONE);
        GetFreeSuccessDialogFragment.newInstance().setSureStateListener(new GetFreeSuccessDialogFragment.SureStateListener() {
            @Override
            public void sureClick() {
                // Confirming the dialog opens the order list and closes this screen.
                startActivity(new Intent(OrderDetailActivity.this, PersonOrderActivity.class));
                finish();
            }
        }).show(getSupportFragmentManager(), "getSuccessDialog");
    }

    /**
     * Delivered on the main thread, so views can be changed here; code 13 repeats the steps of
     * getOrderInfoSuccess and any code other than 13 or 14 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> o) {
        // 13：支付成功，14：支付失败
        switch (o.getCode()) {
            case 13:
                btnSubscribe.setText("已领取");
                btnSubscribe.setEnabled(false);
                tvType.setVisibility(View.GONE);
                GetFreeSuccessDialogFragment.newInstance().setSureStateListener(new GetFreeSuccessDialogFragment.SureStateListener() {
                    @Override
                    public void sureClick() {
                        startActivity(new Intent(OrderDetailActivity.this, PersonOrderActivity.class));
                        finish();
                    }
                }).show(getSupportFragmentManager(), "getSuccessDialog");
                break;
            case 14:
                ToastUtils.showShort("支付失败");
                break;
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_subscribe_detail;
    }
}
