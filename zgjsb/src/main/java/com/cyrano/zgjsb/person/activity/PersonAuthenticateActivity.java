/*
 * Collects a name, mobile number, area, street and detailed address for user activation and passes
 * them to PersonAuthenticatePresenter. Each text watcher updates its own validity flag and calls
 * checkSuitableStatus, which makes the activation button clickable only when all five flags are
 * true; the area flag is set only by a picker selection. Submitting strips spaces and joins area,
 * street and address into one string. The presenter answers through onSuccess, which closes the
 * screen, or onFailed, which shows its message.
 */
package com.cyrano.zgjsb.person.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.blankj.utilcode.util.RegexUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.person.contract.PersonAuthenticateContract;
import com.cyrano.zgjsb.person.presenter.PersonAuthenticatePresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.ArrayList;

/**
 * 用户激活
 */
public class PersonAuthenticateActivity extends BaseActivity implements PersonAuthenticateContract.View {

    /**
     * Created in initData, before any click can reach doUserAuthenticate.
     */
    private PersonAuthenticatePresenter mAuthenticatePresenter;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.text_area)
    TextView mTextArea;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.text_street)
    EditText mTextStreet;

    @BindView(R.id.person_activation)
    TextView mPersonActivation;

    /**
     * Nested province, city and district lists that the picker indexes by the same positions;
     * filled by the thread started in initData.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String mAreaString;
    private String mName;
    /**
     * One validity flag per field, all false at start; each is recomputed only by its own watcher
     * or, for the area, by the picker.
     */
    private boolean mOkName = false;
    private boolean mOkMobile = false;
    private boolean mOkAddress = false;
    private boolean mOkStreet = false;
    /**
     * Never set back to false, so once an area is picked it stays valid.
     */
    private boolean mOkArea = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_authenticate);
        ButterKnife.bind(this);
        initData();
        initializeView();
        initEvent();
    }

    private void initEvent() {
        mEditName.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mName = mEditName.getText().toString().trim();
                // 名字有合法字符
                mOkName = mName.length() > 0;
                checkSuitableStatus();
            }
        });
        mEditMobile.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String mobile = mEditMobile.getText().toString().trim();
                // 手机不合法，提交按钮不可点击，可输入
                mOkMobile = RegexUtils.isMobileSimple(mobile);
                checkSuitableStatus();
            }
        });
        mTextStreet.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String street = mTextStreet.getText().toString().trim();
                // Any non-empty text after trim counts as valid; there is no format check.
                mOkStreet = street.length() > 0;
                checkSuitableStatus();
            }
        });
        mEditAddress.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String address = mEditAddress.getText().toString().trim();
                mOkAddress = address.length() > 0;
                checkSuitableStatus();
            }
        });
    }

    /**
     * Applies the AND of all five flags to both clickability and background, so the button looks
     * and acts disabled together.
     */
    private void checkSuitableStatus() {
        boolean suitable = mOkName && mOkMobile && mOkArea && mOkAddress && mOkStreet;
        mPersonActivation.setClickable(suitable);
        mPersonActivation.setBackgroundResource(suitable ? R.drawable.shape_btn_blue_circle
                : R.drawable.shape_btn_gray_circle);
    }

    /**
     * Starts area parsing in the background and returns at once; the picker uses whatever the
     * lists hold when it opens.
     */
    private void initData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 写子线程中的操作,解析省市区数据
                FhfxUtil.initJsonData(PersonAuthenticateActivity.this, options1Items, options2Items, options3Items);
            }
        }).start();

        mAuthenticatePresenter = new PersonAuthenticatePresenter(this);
    }

    private void initializeView() {
        mTitle.setText(getString(R.string.title_activation));
        // Run once at startup so the button begins gray and non-clickable, since every flag starts
        // false.
        checkSuitableStatus();
    }

    @OnClick({R.id.back_image, R.id.text_area, R.id.person_activation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.text_area:
                FhfxUtil.hideSoftInput(this);
                showPickerView();
                break;
            // This case is reached only while checkSuitableStatus keeps the button clickable.
            case R.id.person_activation:
                doUserAuthenticate();
                break;
            default:
                break;
        }
    }

    /**
     * Rereads the views instead of the flags. Area, street and address lose every space, not just
     * the ends, and are joined without a separator: area "A B", street "S 1" and address "R 2"
     * become "ABS1R2". Name and phone are only trimmed.
     */
    private void doUserAuthenticate() {
        String name = mEditName.getText().toString().trim();
        String phone = mEditMobile.getText().toString().trim();
        String area = mTextArea.getText().toString().trim().replace(" ", "");
        String street = mTextStreet.getText().toString().trim().replace(" ", "");
        String address = mEditAddress.getText().toString().trim().replace(" ", "");
        String allAddress = area + street + address;
        mAuthenticatePresenter.doUserAuthenticate(name, phone, allAddress);
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Same area text as in the add screen: with equal province and city names P, district
            // D gives PD; otherwise province P, city C and district D give PCD.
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
                mTextArea.setText(mAreaString);
                // The area is a picker-filled text with no watcher, so its flag is set here.
                mOkArea = true;
                checkSuitableStatus();
            }
        })
                .setDividerColor(Color.parseColor("#428CFF"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onSuccess() {
        // Called by the presenter on success; the screen closes after the toast.
        Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailed(String e) {
        // Shows the presenter's message and keeps the form filled so the user can submit again.
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
    }
}
