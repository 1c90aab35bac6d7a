/*
 * Edits an existing delivery address or creates a new one. When the host activity's intent carries
 * an AddressBean under "address", the form and the three region ids are filled from it; otherwise
 * the form starts empty. The region comes from an AddressPicker that is built on the first tap
 * from a bundled JSON asset parsed off the main thread, and its callback stores the province, city
 * and county ids and the label. Saving validates each field and then passes the values to the
 * presenter, which answers through saveSuccess or saveError.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonEditAddressContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonEditAddressPresenter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.reactivestreams.Subscription;

public class PersonEditAddressFragment extends BaseFragment implements PersonEditAddressContract.View, AddressPicker.OnAddressPickListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;

    private AddressPicker addressPicker;
    /**
     * True only when the intent held an AddressBean. It decides whether save sends the stored
     * address id or "0", and whether the picker opens on the stored region.
     */
    private boolean hasExtra;
    private AddressBean address;
    private PersonEditAddressPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Region ids sent by save; filled from the stored address and overwritten by each pick.
     */
    private String cProvinceId, cCityId, cCountyId;
    private Subscription regionSubscription;

    public PersonEditAddressFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_edit_address;
    }

    @Override
    protected void initData() {
        if (getActivity() != null) {
            // The extra must be both non-null and an AddressBean before the cast, so anything else
            // under that key is ignored. The form views are written here, so they must already be
            // bound when initData runs.
            if (getActivity().getIntent().getSerializableExtra("address") != null &&
                    getActivity().getIntent().getSerializableExtra("address") instanceof AddressBean) {
                hasExtra = getActivity().getIntent().hasExtra("address");
                address = (AddressBean) getActivity().getIntent().getSerializableExtra("address");
                cProvinceId = address.getProvince();
                cCityId = address.getCity();
                cCountyId = address.getArea();
                tvRegion.setText(StringUtils.securityStr(address.getProvince_name() + "  " +
                        address.getCity_name() + "  " + address.getArea_name()));
                etName.setText(StringUtils.securityStr(address.getUser_name()));
                etNumber.setText(StringUtils.securityStr(address.getPhone()));
                etAddress.setText(StringUtils.securityStr(address.getAddress()));
                etPostalCode.setText(StringUtils.securityStr(address.getCode()));
            }
        }
        // The presenter is reused if it already exists, but it is attached to this fragment each
        // time initData runs.
        if (presenter == null) {
            presenter = new PersonEditAddressPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoadData() {

    }


    @OnClick({R.id.tv_save, R.id.view_region})
    public void onViewClicked(View view) {
        // Handles the two click targets bound by the OnClick annotation.
        switch (view.getId()) {
            case R.id.tv_save: //Save
                save();
                break;
            case R.id.view_region:
                chooseRegion();
                break;
        }
    }

    /**
     * 区域选择Picker
     */
    private void chooseRegion() {
        // The picker is built only once and kept, so later taps reuse it with its last selection.
        if (addressPicker == null) {
            showProgress(true);
            // The asset is read and parsed on an io thread; the picker is built and styled on the
            // main thread because it is a dialog tied to the activity. A failure at any step goes
            // to onError, which logs it and hides the progress dialog without showing a picker.
            Flowable.just("city20181030.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<String, ArrayList<Province>>() {
                        @Override
                        public ArrayList<Province> apply(String s) throws Exception {
                            //解析地址JSON文件
                            String json = StringUtils.toString(getActivity().getAssets().open("city20181030.json"), "UTF-8");
                            return FhfxUtil.parseArray(json, Province.class);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<ArrayList<Province>, AddressPicker>() {
                        @Override
                        public AddressPicker apply(ArrayList<Province> provinces) throws Exception {
                            //初始化选择器
                            addressPicker = new AddressPicker(getActivity(), provinces);
                            addressPicker.setCanceledOnTouchOutside(true);
                            addressPicker.setDividerRatio(0);
                            addressPicker.setCycleDisable(true);
                            addressPicker.setDividerColor(Color.parseColor("#F4695B"));
                            addressPicker.setTextColor(Color.parseColor("#333333"));
                            addressPicker.setCancelTextColor(Color.parseColor("#333333"));
                            addressPicker.setPressedTextColor(Color.parseColor("#333333"));
                            addressPicker.setSubmitTextColor(Color.parseColor("#F4695B"));
                            addressPicker.setTopLineColor(Color.parseColor("#F4695B"));
                            addressPicker.setTextSize(14);
                            // With a stored address, the picker opens on that address's province,
                            // city and county names.
                            if (hasExtra) {
                                addressPicker.setSelectedItem(address.getProvince_name(), address.getCity_name(), address.getArea_name());
                            }
                            return addressPicker;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            regionSubscription = subscription;
                        }
                    })
                    .subscribe(new AdoreSubscriber<AddressPicker>() {

                        @Override
                        public void onNext(AddressPicker picker) {
                            showProgress(false);
                            picker.show();
                            // The listener is attached after show; a pick then calls
                            // onAddressPicked.
                            picker.setOnAddressPickListener(PersonEditAddressFragment.this);
                        }

                        @Override
                        public void onError(Throwable th) {
                            LogUtils.e(th.getMessage());
                            showProgress(false);
                        }
                    });
        } else {
            addressPicker.show();
        }
    }

    /**
     * 区域选择Picker的回调
     */
    @Override
    public void onAddressPicked(Province province, City city, County county) {
        cProvinceId = province.getAreaId();
        cCityId = city.getAreaId();
        cCountyId = county.getAreaId();
        // When the province and city names are equal, the city is left out of the label; e.g.
        // province X, city X and county Y show "X  Y".
        if (TextUtils.equals(province.getAreaName(), city.getAreaName())) {
            tvRegion.setText(province.getAreaName() + "  " + county.getAreaName());
        } else {
            tvRegion.setText(province.getAreaName() + "  " + city.getAreaName() + "  " + county.getAreaName());
        }
    }

    /**
     * 显示进度提示
     */
    private void showProgress(Boolean show) {
        // The dialog is created once and reused; both show and dismiss check the current state
        // first, so repeated calls change nothing.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 保存地址
     */
    private void save() {
        if (!validate()) {
            return;
        }
        // A new address is sent with id "0". The text fields are trimmed, and the region ids are
        // sent as they are held in the fields.
        presenter.saveAddress(hasExtra ? address.getAddr_id() : "0",
                etName.getText().toString().trim(),
                etNumber.getText().toString().trim(),
                cProvinceId, cCityId, cCountyId,
                etAddress.getText().toString().trim(),
                etPostalCode.getText().toString().trim());
    }

    /**
     * 数据校验
     */
    private boolean validate() {
        // Checks run in form order and stop at the first failure, so only one error dialog is
        // shown.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_consignee_name))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_consignee_phone_number))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        // Once the number is known to be non-empty, any trimmed number whose length is not 11 is
        // rejected; e.g. a 10-character entry fails here.
        if (TextUtils.isEmpty(etNumber.getText().toString().trim()) ||
                etNumber.getText().toString().trim().length() != 11) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.error_phone_number))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }


        // The region is checked by its label text, not by the stored ids.
        if (TextUtils.isEmpty(tvRegion.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_select_region))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_address))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        if (TextUtils.isEmpty(etPostalCode.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_postal_code))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        return true;
    }

    /**
     * 保存成功
     */
    @Override
    public void saveSuccess() {
        // Returns RESULT_OK to the caller and closes the host activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * 保存失败
     */
    @Override
    public void saveError(boolean isNetError, String message) {
        // Network failures show a fixed toast; other failures show the message the presenter
        // passed in.
        if (isNetError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in initData and runs before the base class tears down the view.
        presenter.detachView();
        if (regionSubscription != null) {
            regionSubscription.cancel();
            regionSubscription = null;
        }
        showProgress(false);
        super.onDestroyView();
    }
}
