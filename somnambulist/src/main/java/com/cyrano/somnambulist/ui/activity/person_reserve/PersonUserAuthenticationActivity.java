/*
 * Collects real-name authentication details and sends them to the person service. It sends a new
 * submission, or a modification when an earlier record arrives in the "changeBean" extra. That
 * extra is read into mChangeBean, which both prefills the form and later picks the endpoint. The
 * region is held in three string fields, set either from the prefilled record or by the
 * city-chooser callback, and submit validates, builds the parameter string and subscribes on the
 * IO-to-main scheduler. A reply with status code 100 returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.ui.fragment.prefecture.ChoseFinishListener;
import com.cyrano.somnambulist.ui.fragment.prefecture.CityChoseDialogFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;

/**
 * 实名认证：填写并提交认证信息；extra "changeBean" 为被驳回的认证，修改后重新提交
 */
public class PersonUserAuthenticationActivity extends BaseActivity implements View.OnClickListener, ChoseFinishListener {

    private EditText etRealName;
    private EditText etMobile;
    private TextView tvRegion;
    private EditText etStreet;
    private EditText etCompany;
    private EditText etDepartment;
    private EditText etJob;

    /**
     * Non-null means edit mode; it is only assigned in initData, so the choice between the submit
     * and modify endpoints is fixed for the activity's lifetime.
     */
    private AuthenticationInfoBean.ResultBean.UserAuthInfoBean mChangeBean;
    /**
     * Province, city and area names are kept apart from tvRegion's display text because the
     * request needs them as three separate parameters.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @Override
    protected int getResId() {
        return R.layout.activity_person_user_authentication;
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which puts the screen in new-submission mode.
        mChangeBean = (AuthenticationInfoBean.ResultBean.UserAuthInfoBean) getIntent().getSerializableExtra("changeBean");
    }

    @Override
    protected void initView() {
        etRealName = findViewById(R.id.et_real_name);
        etMobile = findViewById(R.id.et_mobile);
        tvRegion = findViewById(R.id.tv_region);
        etStreet = findViewById(R.id.et_street);
        etCompany = findViewById(R.id.et_company);
        etDepartment = findViewById(R.id.et_department);
        etJob = findViewById(R.id.et_job);
        // Depends on initData having already filled mChangeBean; otherwise the form starts blank.
        if (mChangeBean != null) {
            etRealName.setText(mChangeBean.getReal_name());
            etMobile.setText(mChangeBean.getMobile());
            mProvince = mChangeBean.getBirthprovince();
            mCity = mChangeBean.getBirthcity();
            mArea = mChangeBean.getBirthzone();
            tvRegion.setText(mProvince + " " + mCity + " " + mArea);
            etStreet.setText(mChangeBean.getBirthstreet());
            etCompany.setText(mChangeBean.getCorporation());
            etDepartment.setText(mChangeBean.getDepartment());
            etJob.setText(mChangeBean.getJob_name());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tvRegion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_region:
                CityChoseDialogFragment dialog = CityChoseDialogFragment.newInstance();
                dialog.setChoseFinishListener(this);
                dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void choseInformation(Region province, Region city, Region county) {
        mProvince = province.getName();
        mCity = city.getName();
        mArea = county.getName();
        // Overwrites all three parts at once, so a new choice fully replaces a prefilled region.
        tvRegion.setText(mProvince + " " + mCity + " " + mArea);
    }

    private void submit() {
        String realName = etRealName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Name, mobile and area are mandatory, and area stands in for the whole region because
        // every path that sets it also sets province and city; street, company, department and job
        // may be empty and are sent as empty strings.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(mArea)) {
            ToastStaticUtils.showShortMessage("请填写姓名、手机号码和所在地区");
            return;
        }
        String param = ParamFactory.getSubmitAuthenticationParams(AppInfoManager.getUserId(), realName, mobile, mProvince, mCity, mArea,
                etStreet.getText().toString().trim(), etCompany.getText().toString().trim(),
                etDepartment.getText().toString().trim(), etJob.getText().toString().trim());
        // Both endpoints receive the same parameter string; only mChangeBean decides which one is
        // called.
        Flowable<BaseStatusResultBean> flowable = mChangeBean == null
                ? ApiManager.getPersonService().submitAuthenticationInfo(param)
                : ApiManager.getPersonService().doModifyAuthenticationInfo(param);
        flowable.compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        // Skips all UI work when the reply lands after the user has already left
                        // the screen.
                        if (isFinishing()) return;
                        BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                        ToastStaticUtils.showShortMessage(statusInfo.getStatus_message());
                        // The server message is shown for every reply, but only status code 100
                        // reports success to the caller and closes; any other code keeps the form
                        // open for correction.
                        if (100 == statusInfo.getStatus_code()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure leaves the form filled so the user can simply submit
                        // again.
                        ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
                    }
                });
    }
}
