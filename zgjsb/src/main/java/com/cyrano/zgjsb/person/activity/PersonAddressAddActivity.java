/*
 * Lets the user create a new shipping address or edit an existing one, and stores it in the local
 * GreenDao database. When the caller passes both an address object and a title, the form is
 * prefilled and saving writes back to that same object; otherwise a new non-default address is
 * built. Each text change and each area pick re-runs refreshStatus, which enables the save button
 * only when all four fields pass. The area picker reads three nested lists that initData fills on
 * a background thread, and saving returns RESULT_OK so the caller can reload.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.blankj.utilcode.util.RegexUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.person.contract.PersonAddressAddContract;
import com.cyrano.zgjsb.person.presenter.PersonAddressAddPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.ArrayList;

/**
 * 添加地址
 */
public class PersonAddressAddActivity extends BaseActivity implements PersonAddressAddContract.View {

    /**
     * Intent extra keys shared with the manager screen; edit mode is entered only when both are
     * present.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_EDIT_ADDRESS = "UserAddress";
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.person_name)
    EditText mPersonName;
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.tag3)
    LinearLayout mAreaLayout;
    @BindView(R.id.save)
    TextView mSaveView;

    /**
     * Province, city and district names in nested lists: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) holds the districts of city j in province i, so
     * the picker addresses all three with the same indexes.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String mAreaString;
    private PersonAddressAddPresenter mAddPresenter;
    /**
     * Null for a new address; in edit mode it is the deserialized extra, so save writes back to
     * the same record.
     */
    private UserAddress mUserAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);
        // initData only starts a thread and returns, so the lists may still be filling when the
        // form appears.
        initData();
        mAddPresenter = new PersonAddressAddPresenter(this);
        initializeView();
    }

    private void initializeView() {
        Intent intent = getIntent();
        // Edit mode needs both extras; with only one, the screen falls back to the add title and
        // an empty form.
        if (intent.hasExtra(EXTRA_EDIT_ADDRESS) && intent.hasExtra(EXTRA_TITLE)) {
            mUserAddress = (UserAddress) intent.getSerializableExtra(EXTRA_EDIT_ADDRESS);
            String stringExtra = intent.getStringExtra(EXTRA_TITLE);
            mTitle.setText(stringExtra);
            // These setText calls fire no watcher because the watchers are attached below, so
            // refreshStatus first runs on the next edit or area pick.
            mPersonName.setText(mUserAddress.getName());
            mPhoneNumber.setText(mUserAddress.getPhoneNumber());
            mArea.setText(mUserAddress.getArea());
            mAddress.setText(mUserAddress.getAddress());
        } else {
            mTitle.setText(R.string.title_add_address);
        }
        mPersonName.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshStatus();
            }
        });
        mPhoneNumber.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshStatus();
            }
        });
        mAddress.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshStatus();
            }
        });
        mAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the picker.
                FhfxUtil.hideSoftInput(PersonAddressAddActivity.this);
                showPickerView();
            }
        });
    }

    private void initData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 写子线程中的操作,解析省市区数据
                FhfxUtil.initJsonData(PersonAddressAddActivity.this, options1Items, options2Items, options3Items);
            }
        }).start();
    }

    /**
     * Recomputes the save button from the current field values: name, area and address must be
     * non-empty after trim, and RegexUtils.isMobileSimple must accept the phone. On success a
     * fresh click listener is installed that captures these exact values, so the saved record
     * matches the texts at the last check. Otherwise the button turns gray and non-clickable.
     */
    public void refreshStatus() {
        final String name = mPersonName.getText().toString().trim();
        final String phone = mPhoneNumber.getText().toString().trim();
        final String area = mArea.getText().toString().trim();
        final String address = mAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && RegexUtils.isMobileSimple(phone) && !TextUtils.isEmpty(area)
                && !TextUtils.isEmpty(address)) {
            mSaveView.setBackgroundResource(R.drawable.shape_btn_blue);
            mSaveView.setClickable(true);
            mSaveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new address starts as non-default; an edited one keeps its own default
                    // flag.
                    if (mUserAddress == null) {
                        mUserAddress = new UserAddress();
                        mUserAddress.setIsDefault(false);
                    }
                    mUserAddress.setName(name);
                    mUserAddress.setPhoneNumber(phone);
                    mUserAddress.setArea(area);
                    mUserAddress.setAddress(address);
                    // GreenDao's save updates when the entity already has a key and inserts
                    // otherwise, so an edited object overwrites its row while a new one adds a
                    // row.
                    GreenDaoManager.getInstance().getSession().getUserAddressDao().save(mUserAddress);
                    // RESULT_OK is what makes the manager screen reload its list.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            mSaveView.setBackgroundResource(R.drawable.shape_btn_gray);
            mSaveView.setClickable(false);
        }
    }


    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The selected positions index each list level. When the province and city names
            // match, the city is skipped: for province P, city P and district D the text is PD;
            // for province P, city C and district D it is PCD. No separator is inserted.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1Items.get(options1).equals(
                        ((ArrayList) options2Items.get(options1)).get(options2))) {
                    // 省与市同名时只拼接一次
                    mAreaString = options1Items.get(options1)
                            + options3Items.get(options1).get(options2).get(options3);
                } else {
                    mAreaString = options1Items.get(options1)
                            + (String) ((ArrayList) options2Items.get(options1)).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);   // 吉林四平
                }
                // Picking is the only way mArea gets text, so the save state is rechecked here.
                mArea.setText(mAreaString);
                refreshStatus();
            }
        })
                .setDividerColor(Color.parseColor("#428CFF"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();

        // The picker receives the lists in whatever state the background parse has reached.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * R.id.save is bound here but falls to the default branch; saving runs through the listener
     * set in refreshStatus.
     */
    @OnClick({R.id.back_image, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
