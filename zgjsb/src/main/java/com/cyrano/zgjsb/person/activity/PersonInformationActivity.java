/*
 * Shows and edits the signed-in member's profile: nickname, sex, phone, birthday, job and avatar.
 * Each dialog or picker writes into the shared mMemberInfo and hands the whole object to the
 * presenter's updatePersonInfo. The presenter answers through updateSuccess, which stores and
 * redraws the profile, or through updateFailed, which restores the previous job if a job change is
 * pending. An avatar change goes through a permission request, a PhotoHelper camera or album pick,
 * the crop result, an immediate preview and then an upload. The presenter feeds occupation lists
 * through showOccupationPicker and is unsubscribed in onDestroy.
 */
package com.cyrano.zgjsb.person.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.BaseOptionsPickerViewData;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.person.contract.PersonInformationContract;
import com.cyrano.zgjsb.person.presenter.PersonInformationPresenter;
import com.cyrano.zgjsb.person.view.PersonAvatarChooseDialog;
import com.cyrano.zgjsb.person.view.PersonNicknameDialog;
import com.cyrano.zgjsb.person.view.PersonPhoneNumberDialog;
import com.cyrano.zgjsb.person.view.PersonSexChooseDialog;
import com.cyrano.zgjsb.utils.BitmapUtil;
import com.cyrano.zgjsb.utils.CacheUtils;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.PhotoHelper;
import com.cyrano.zgjsb.utils.StringUtils;
import com.cyrano.zgjsb.utils.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 个人信息界面
 */
public class PersonInformationActivity extends BaseActivity implements PersonInformationContract.View {
    /**
     * Request code checked in onRequestPermissionsResult; a refusal there opens the app settings
     * screen.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /**
     * Request code for the app settings screen; onActivityResult uses it to check, on return,
     * whether all three media permissions are now granted.
     */
    private static final int REQUEST_PERMISSION_SET = 4;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.person_avatar)
    RoundedImageView mPersonAvatar;
    @BindView(R.id.info_avatar_layout)
    LinearLayout mInfoAvatarLayout;
    @BindView(R.id.person_name)
    TextView mPersonName;
    @BindView(R.id.info_nickname_layout)
    LinearLayout mInfoNicknameLayout;
    @BindView(R.id.person_sex)
    TextView mPersonSex;
    @BindView(R.id.info_sex_layout)
    LinearLayout mInfoSexLayout;
    @BindView(R.id.person_phone)
    TextView mPersonPhone;
    @BindView(R.id.info_phone_layout)
    LinearLayout mInfoPhoneLayout;
    @BindView(R.id.person_birth)
    TextView mPersonBirth;
    @BindView(R.id.info_birthday_layout)
    LinearLayout mInfoBirthdayLayout;
    @BindView(R.id.info_career_layout)
    LinearLayout mInfoCareerLayout;
    @BindView(R.id.person_job)
    TextView mPersonJob;

    /**
     * Working copy of the profile that every edit mutates before sending. In this class it is
     * written back through PersonUtil only in updateSuccess.
     */
    private MemberInfo mMemberInfo;
    private PhotoHelper photoHelper;
    /**
     * Built on the first showOccupationPicker call that has data, then reused.
     */
    private OptionsPickerView mOccupationPicker = null;
    private PersonInformationPresenter mInformationPresenter;
    /**
     * Latest lists from the presenter; the picker's select listener reads these to turn wheel
     * indexes into options.
     */
    private List<BaseOptionsPickerViewData> mOccupationList1 = null;
    private List<List<BaseOptionsPickerViewData>> mOccupationList2 = null;
    /**
     * Job text and id shown before an unconfirmed job change. updateFailed puts them back, and a
     * non-null mLastJobText marks that a rollback is pending.
     */
    private CharSequence mLastJobText = null;
    private String mLastJobId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_information);
        ButterKnife.bind(this);
        // Order matters: initializeView creates photoHelper, which initEvent needs, and initData
        // creates the presenter that the click handlers call.
        initializeView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions started in initData; the null check covers
        // destruction before initData ran.
        if (mInformationPresenter != null){
            mInformationPresenter.unsubscribe();
        }

    }

    private void initializeView() {
        mTitle.setText(R.string.title_person_information);
        // May be null, in which case the views keep their layout defaults.
        mMemberInfo = PersonUtil.getMemberInfo();
        photoHelper=new PhotoHelper(this);
        if (mMemberInfo != null) {
            updateInformation(mMemberInfo);
        }
    }

    private void initData() {
        mInformationPresenter = new PersonInformationPresenter(this);
        mInformationPresenter.subscribe();
    }

    private void initEvent() {
        photoHelper.setPhotoHelperListener(new PhotoHelper.PhotoHelperListener() {
            @Override
            public void handleCropResult(Uri resultUri) {
                if (resultUri!=null){
                    LogUtils.e("开始上传");
                    // Shows the cropped image at once, skipping Glide's memory and disk caches so
                    // an older cached copy is not shown, then starts the upload.
                    Glide.with(PersonInformationActivity.this).load(resultUri).skipMemoryCache(true).diskCacheStrategy( DiskCacheStrategy.NONE ).into(mPersonAvatar);
                    mInformationPresenter.uploadAvatar(resultUri);
                    LogUtils.e("handleCropResult result: " + resultUri);
                }else{
                    Toast.makeText(PersonInformationActivity.this,"不能获得裁剪的图片",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void handleCropError(Throwable cropError) {
                // A non-null error is only logged; the toast appears only when no error object is
                // given.
                if (cropError != null) {
                    LogUtils.e("handleCropError: " + cropError);
                } else {
                    Toast.makeText(PersonInformationActivity.this, "裁剪图片出现未知错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick({R.id.back_image, R.id.info_avatar_layout, R.id.info_nickname_layout, R.id.info_sex_layout, R.id.info_phone_layout, R.id.info_birthday_layout, R.id.info_career_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                //后标题点击事件
                onBackPressed();
                break;
            case R.id.info_avatar_layout:
                //头像点击事件
                layoutAvatarClick();
                break;
            case R.id.info_nickname_layout:
                //昵称布局点击事件
                layoutNicknameClick();
                break;
            case R.id.info_sex_layout:
                //性别布局点击事件
                layoutSexClick();
                break;
            case R.id.info_phone_layout:
                //电话布局点击事件
                layoutPhoneClick(view);
                break;
            case R.id.info_birthday_layout:
                //生日布局点击事件
                layoutBirthdayClick();
                break;
            case R.id.info_career_layout:
                //职业布局点击事件
                layoutJobClick();
                break;
            default:
                break;
        }
    }

    /**
     * 电话布局点击事件
     */
    private void layoutPhoneClick(View view) {
        final PersonPhoneNumberDialog phoneDialog = new PersonPhoneNumberDialog();
        phoneDialog.show(getSupportFragmentManager(), phoneDialog.getClass().getName());
        phoneDialog.setClickListener(new PersonPhoneNumberDialog.OnUpdatePhoneClickListener() {
            @Override
            public void updatePhoneClick(String phone) {
                FhfxUtil.hideSoftInput(PersonInformationActivity.this);
                phoneDialog.dismiss();
                mMemberInfo.setMobile(phone);
                mInformationPresenter.updatePersonInfo(mMemberInfo);
            }
        });
        // Opens the keyboard right after the dialog is shown, using the clicked row as the focus
        // view.
        FhfxUtil.showSoftInput(this, view);
    }

    /**
     * 昵称布局点击事件
     */
    private void layoutNicknameClick() {
        final PersonNicknameDialog nicknameDialog = new PersonNicknameDialog();
        nicknameDialog.show(getSupportFragmentManager(), nicknameDialog.getClass().getName());
        nicknameDialog.setClickListener(new PersonNicknameDialog.OnUpdateNicknameClickListener() {
            @Override
            public void updateNickClick(String name) {
                nicknameDialog.dismiss();
                mMemberInfo.setNickName(name);
                mInformationPresenter.updatePersonInfo(mMemberInfo);
            }
        });
    }

    /**
     * 生日布局点击事件
     */
    private void layoutBirthdayClick() {
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps the text before the first space, so a formatted date-time such as
                // 1990-05-12 00:00:00 becomes 1990-05-12.
                String birthday = TimeUtils.date2String(date);
                birthday=birthday.split(" ")[0];
                mMemberInfo.setBirthdate(birthday);
                mInformationPresenter.updatePersonInfo(mMemberInfo);
            }
        });
        // Empty labels hide the unit text. The type array shows the year, month and day wheels and
        // hides the hour, minute and second wheels.
        TimePickerView timePickerView = builder
                .setDividerColor(Color.parseColor("#428CFF"))
                .setTextColorCenter(Color.BLACK)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        timePickerView.show();
    }

    /**
     * 职业布局点击事件
     */
    private void layoutJobClick() {
        if (mInformationPresenter != null) {
            mInformationPresenter.showOccupationPicker();
        }
    }

    /**
     * 性别布局点击事件
     */
    private void layoutSexClick() {
        final PersonSexChooseDialog sexChooseDialog = new PersonSexChooseDialog();
        sexChooseDialog.show(getSupportFragmentManager(), sexChooseDialog.getClass().getName());
        //选择了相应的性别的事件
        sexChooseDialog.setOnChooseSexClickListener(new PersonSexChooseDialog.OnChooseSexClickListener() {
            @Override
            public void chooseSexClick(int position) {
                sexChooseDialog.dismiss();
                //0为男1为女
                mMemberInfo.setSex(position == 0 ? "1" : "0");
                mInformationPresenter.updatePersonInfo(mMemberInfo);

            }
        });
    }

    /**
     * 头像布局点击事件
     */
    private void layoutAvatarClick() {
        final PersonAvatarChooseDialog avatarChooseDialog = new PersonAvatarChooseDialog();
        avatarChooseDialog.show(getSupportFragmentManager(), avatarChooseDialog.getClass().getName());
        //选择了相应的头像图片的事件
        avatarChooseDialog.setOnChooseAvatarClickListener(new PersonAvatarChooseDialog.OnChooseAvatarClickListener() {
            @Override
            public void chooseAvatarClick(final int position) {
                avatarChooseDialog.dismiss();
                PersonInformationActivity.this.chooseAvatar(position);
            }
        });
    }

    /**
     * 选择头像并且申请相应的权限
     */
    private void chooseAvatar(final int position) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only when all three permissions are
        // granted. On true, position 0 opens the camera and any other position opens the album. On
        // false, the app settings screen opens with REQUEST_PERMISSION_SET.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (position == 0) {
                        photoHelper.selectImageFromCamera();
                    } else {
                        photoHelper.selectImageFromAlbum();
                    }
                } else {
                    ViewUtil.openAppSetting(PersonInformationActivity.this, REQUEST_PERMISSION_SET);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to photoHelper first, whatever the request code, so camera, album and
        // crop returns reach it.
        photoHelper.onActivityResult(requestCode, resultCode, data);
        RxPermissions rxPermissions = new RxPermissions(this);
        // A return from settings shows the success toast only if all three permissions are now
        // granted; otherwise nothing is shown.
        if (requestCode == REQUEST_PERMISSION_SET && rxPermissions.isGranted(Manifest.permission.CAMERA)
                && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(PersonInformationActivity.this, "获取权限成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array or a refused first permission counts as refusal; later entries
            // are not checked.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ViewUtil.openAppSetting(this, REQUEST_PERMISSION_SET);
            }
        }
    }

    @Override
    public void updateSuccess() {
        //更新个人信息成功后更新本地保存的数据
        PersonUtil.setMemberInfo(mMemberInfo);
        mLastJobText = null;
        Toast.makeText(this, "更新成功！", Toast.LENGTH_SHORT).show();
        updateInformation(PersonUtil.getMemberInfo());
        FhfxUtil.hideSoftInput(PersonInformationActivity.this);
    }

    /**
     * 重通过用户数据刷新页面
     *
     * @param memberInfo MemberInfo
     */
    private void updateInformation(MemberInfo memberInfo) {
        mPersonName.setText(memberInfo.getNickName());
        mPersonSex.setText("0".equals(memberInfo.getSex()) ? "女" : "男");
        if(RegexUtils.isMobileSimple(memberInfo.getMobile())){
            String mobile = memberInfo.getMobile();
            // Masks the middle four digits, so 13812345678 becomes 138****5678. substring(7, 11)
            // needs at least 11 characters, which the simple mobile match is relied on to give;
            // other values are shown as they are.
            String formatPhone = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
            mPersonPhone.setText(formatPhone);
        }else {
            mPersonPhone.setText(memberInfo.getMobile());
        }
        mPersonBirth.setText(memberInfo.getBirthdate());
        String savePath = new CacheUtils(this).getImgCache();
        // Looks for a locally saved avatar at <image cache>/<current user id>/avatar.jpeg and
        // prefers it over the remote avatar URL.
        File filePic = new File(savePath + File.separator + PersonUtil.getCurrentUserId() + File.separator + "avatar" + ".jpeg" );
        if ( filePic.exists()) {
            // Glide's caches are skipped, so a replaced avatar is reloaded instead of being taken
            // from a cached copy.
            Glide.with(this).load(filePic).asBitmap().skipMemoryCache(true).diskCacheStrategy( DiskCacheStrategy.NONE ).placeholder(R.drawable.person_avatar).into(mPersonAvatar);
        } else {
            Glide.with(this).load(PersonUtil.getMemberInfo().getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy( DiskCacheStrategy.NONE ).placeholder(R.drawable.person_avatar).into(mPersonAvatar);
        }
    }

    @Override
    public void updateFailed(String statusMessage) {
        // Rolls back only when a job change is pending; other failed edits are not reverted here.
        if (mLastJobText != null) {
            mPersonJob.setText(mLastJobText);
            mMemberInfo.setJob_id(mLastJobId);
            mLastJobText = null;
        }
        Toast.makeText(this, statusMessage, Toast.LENGTH_SHORT).show();
        FhfxUtil.hideSoftInput(PersonInformationActivity.this);
    }

    @Override
    public void updateAvatarSuccess(Uri uri) {
        Toast.makeText(this, "更换头像成功！", Toast.LENGTH_SHORT).show();
        // Decodes the uploaded Uri and saves that bitmap through BitmapUtil as the local avatar.
        Bitmap bitmap = BitmapUtil.decodeUriAsBitmap(this, uri);
        //保存头像到本地
        BitmapUtil.saveAvatarBitmap(this, bitmap);
    }

    @Override
    public void showOccupationPicker(List<BaseOptionsPickerViewData> occupationList1, final List<List<BaseOptionsPickerViewData>> occupationList2) {
        // Null or empty lists stop here with a load-failure message and leave the picker
        // untouched.
        if (occupationList1 == null || occupationList1.size() == 0 || occupationList2 == null || occupationList2.size() == 0) {
            showMessage(String.format(getString(R.string.warn_get_data), getString(R.string.occupation)));
            return;
        }
        mOccupationList1 = occupationList1;
        mOccupationList2 = occupationList2;
        if (mOccupationPicker == null) {
            OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Checks every index and entry against the stored lists before use; any
                    // out-of-range or null entry ignores the selection.
                    if (mOccupationList1 == null || options1 >= mOccupationList1.size() || mOccupationList1.get(options1) == null
                            || mOccupationList2 == null || options1 >= mOccupationList2.size() || mOccupationList2.get(options1) == null
                            || options2 >= mOccupationList2.get(options1).size()
                            || mOccupationList2.get(options1).get(options2) == null) {
                        return;
                    }
                    BaseOptionsPickerViewData parentOptions = mOccupationList1.get(options1);
                    BaseOptionsPickerViewData childOptions = mOccupationList2.get(options1).get(options2);
                    if (mMemberInfo != null) {
                        // Picking the current job again sends nothing and leaves the label as it
                        // is.
                        if (TextUtils.equals(mMemberInfo.getJob_id(), childOptions.getId())) {
                            return;
                        }
                        // Saves the shown text and id before the change so updateFailed can
                        // restore them.
                        mLastJobText = mPersonJob.getText();
                        mLastJobId = mMemberInfo.getJob_id();
                        mMemberInfo.setJob_id(childOptions.getId());
                        mInformationPresenter.updatePersonInfo(mMemberInfo);
                    }
                    // Updates the label at once as parent-child, so parent A and child B show as
                    // A-B. This also happens when mMemberInfo is null, in which case no request is
                    // sent.
                    mPersonJob.setText(parentOptions.getName() + "-" + childOptions.getName());
                }
            }).setDividerColor(Color.parseColor("#428CFF"))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setDividerType(WheelView.DividerType.WRAP);
            mOccupationPicker = builder.build();
            if (mInformationPresenter != null) {
                // Preselects the member's current job only when the presenter found both
                // positions; -1 marks a position that was not found.
                if (-1 != mInformationPresenter.getParentOccupationPosition() && -1 != mInformationPresenter.getChildOccupationPosition()) {
                    mOccupationPicker.setSelectOptions(mInformationPresenter.getParentOccupationPosition(), mInformationPresenter.getChildOccupationPosition());
                }
            }
            // Lists are handed to the picker only when it is first built. Later calls refresh the
            // fields the listener reads and show the same picker again.
            mOccupationPicker.setPicker(occupationList1, mOccupationList2);
        }
        mOccupationPicker.show();
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void updateOccupation(String occupation) {
        mPersonJob.setText(StringUtils.securityStr(occupation));
    }

}
