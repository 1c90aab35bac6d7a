/*
 * Shows the user's profile and edits it: avatar, nickname, sex, age group and job. Starting values
 * come from PersonSharedPreferences. Each edit updates one of the change* fields, and
 * updateUserInformation then sends all four of them through the presenter. The presenter's
 * change*Success callbacks write the confirmed values back into preferences. A new avatar takes a
 * longer path: a permission request, PhotoHelper's camera or album, a crop result, Luban
 * compression, a Glide preview, and then presenter.changeAvatar. Age-group and job lists load at
 * start, and both choices share one wheel dialog, whose callbacks commit the choice.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonInformationContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonInformationPresenter;
import com.cyrano.somnambulist.ui.fragment.person.BottomSheetWheelViewDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.PhotoHelper;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:人员信息页
 */

public class PersonInformationActivity extends BaseActivity implements PersonInformationContract.View, View.OnClickListener, BottomSheetWheelViewDialogFragment.ViewItemChoseListener {

    @BindView(R.id.header_title)
    TextView mHeaderTitle;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_job)
    TextView tvJob;

    //性别选择弹窗
    private BottomSheetDialog genderDialog;
    //头像选择弹窗
    private BottomSheetDialog avatarDialog;
    //滚轮弹窗显示选项
    private BottomSheetWheelViewDialogFragment wheelViewDialog;

    /**
     * Source of the saved profile values, and the store for values the server has confirmed;
     * several callbacks create it again if it is still null.
     */
    private PersonSharedPreferences sharedPreferences;
    /**
     * Created and attached in initData and detached in onDestroy; every network request and every
     * result callback goes through it.
     */
    private PersonInformationPresenter presenter;
    private PhotoHelper photoHelper;
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_PERMISSION_SET = 2;

    //年龄群体数据
    private List<PersonAgeGroupListBean.GroupListBean> ageGroupList = null;
    /**
     * 职业数据
     */
    private List<PersonJobListBean.JobListBean> jobList = null;

    /**
     * 用于修改信息的参数
     */
    private String changeNickName;
    /**
     * These start from preferences in initData, so each update request carries the saved values
     * for the fields the user did not touch; sex uses "0" for 女 and "1" for 男.
     */
    private String changeSex;
    private String changeGroupId;
    private String changeJobId;

    /**
     * 用于修改头像的文件位置
     */
    private String avatarFileAbsolutePath;

    /**
     * 进度条显示
     */
    private ProgressDialog progressDialog;


    @Override
    protected int getResId() {
        // Layout that the @BindView fields above are bound from.
        return R.layout.activity_person_information;
    }

    @Override
    protected void initData() {
        // initView and initListener use presenter, sharedPreferences and photoHelper, so this
        // method must run before them.
        if (presenter == null) {
            presenter = new PersonInformationPresenter();
        }
        presenter.attachView(this);
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // PhotoHelper needs this activity so it can start camera and album intents;
        // onActivityResult forwards their results back to it.
        photoHelper = new PhotoHelper(this);

        changeNickName = sharedPreferences.getNickName();
        changeSex = sharedPreferences.getSex();
        changeGroupId = sharedPreferences.getUserGroup();
        changeJobId = sharedPreferences.getJob();

    }

    @Override
    protected void initView() {
        mHeaderTitle.setText(R.string.title_person_info);
        String avatar = sharedPreferences.getAvatar();
        // An empty saved avatar URL shows the bundled default image instead of calling the loader.
        if (TextUtils.isEmpty(avatar)){
            mAvatar.setImageResource(R.drawable.ic_default_avatar);
        } else{
            ImageLoadUtil.load(avatar, mAvatar);
        }
        mNickname.setText(sharedPreferences.getNickName());
        // Saved sex "0" shows 女 and "1" shows 男; any other value, including empty, clears the
        // label.
        tvSex.setText("0".equals(sharedPreferences.getSex()) ? "女" : ("1".equals(sharedPreferences.getSex()) ? "男" : null));//0为女1为男
        // true marks these as initial loads, so the result callbacks fill the labels instead of
        // opening the wheel dialog.
        presenter.getAgeGroup(true);
        presenter.getJobList(true);

    }

    @Override
    protected void initListener() {
        photoHelper.setPhotoHelperListener(new PhotoHelper.PhotoHelperListener() {

            @Override
            public void handleCropResult(Uri cropedUri) {
                // A crop result with a null Uri has no file to compress, so the user only sees a
                // toast.
                if (cropedUri != null) {
                    LogUtils.e("裁剪的图片：" +cropedUri.getPath());
                    // The cropped file's path is compressed before upload; the compressed copy,
                    // not the crop, is what reaches the presenter.
                    compressWithRx(cropedUri.getPath());
                } else {
                    ToastUtils.showShort("不能获得裁剪的图片");
                }
            }

            @Override
            public void handleCropError(Throwable errorMsg) {
                // A non-null crop error is only logged; the toast appears only when no error
                // object was given.
                if (errorMsg != null) {
                    LogUtils.e("handleCropError: "+errorMsg.getMessage());
                } else {
                    ToastUtils.showShort("裁剪图片出现未知错误");
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.layout_avatar, R.id.layout_nickname, R.id.layout_gender,
    R.id.layout_group, R.id.layout_job})
    public void onViewClicked(View view) {
        //禁止短时间的多次点击
        FhfxUtil.preventQuickClicks(view);
        switch (view.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.layout_avatar://头像
                layoutAvatarClick();
                break;
            case R.id.layout_nickname://昵称
                layoutNicknameClick();
                break;
            case R.id.layout_gender://性别
                layoutGenderClick();
                break;
            case R.id.layout_group://年龄群体
                layoutGroupClick();
                break;
            case R.id.layout_job://职业
                layoutJobClick();
                break;
        }
    }

    /**
     * 职业
     */
    private void layoutJobClick() {
        // With no job data yet, it reloads with isInit false; updateJobList then calls this method
        // again and opens the dialog once jobs have arrived.
        if (jobList == null || jobList.isEmpty()){
            //跟新一遍
            presenter.getJobList(false);
            return;
        }
        // One wheel dialog instance serves both age group and job; setType and the data setter
        // reconfigure it each time before showing.
        if (wheelViewDialog == null){
            wheelViewDialog = BottomSheetWheelViewDialogFragment.newInstance();
            wheelViewDialog.setViewItemChoseListener(this);
        }
        wheelViewDialog.setType("thisTypeJobsInfo")
                .setJobs(jobList)
                .setSelectedContent(getShowText(tvJob))
                .show(getSupportFragmentManager(), "wheelViewDialog");
    }

    /**
     * 年龄群体
     */
    private void layoutGroupClick() {
        // Same lazy retry as the job picker: an empty list triggers getAgeGroup(false), whose
        // callback comes back here once the reply has groups.
        if (ageGroupList == null || ageGroupList.isEmpty()){
            //跟新一遍
            presenter.getAgeGroup(false);
            return;
        }

        if (wheelViewDialog == null){
            wheelViewDialog = BottomSheetWheelViewDialogFragment.newInstance();
            wheelViewDialog.setViewItemChoseListener(this);
        }
        wheelViewDialog.setType("thisTypeAgeGroupInfo")
                .setAgeGroup(ageGroupList)
                .setSelectedContent(getShowText(tvGroup))
                .show(getSupportFragmentManager(), "wheelViewDialog");
    }

    /**
     * 得到TextView的内容
     * @param textView 目标TextView
     * @return TextView 的内容
     */
    private String getShowText(TextView textView) {
        CharSequence chars = textView.getText();
        // Returns the trimmed label text, or null when the view holds no text object.
        if (chars != null){
            return chars.toString().trim();
        }
        return null;
    }

    /**
     * 昵称点击事件
     */
    private void layoutNicknameClick() {
        // A new dialog is inflated on every tap, so the input field always starts empty.
        BottomSheetDialog nicknameDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_nickname, null);
        nicknameDialog.setContentView(dialogView);
        dialogView.findViewById(R.id.tv_submit_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = dialogView.findViewById(R.id.et_input);
                String content = editText.getText().toString().trim();
                // Blank or whitespace-only input is ignored and the dialog stays open.
                if (TextUtils.isEmpty(content)){
                    return;
                }
                changeNickName = content;
                nicknameDialog.dismiss();
                String oldNickName = getShowText(mNickname);
                // The label is updated at once, before the server replies; preferences change only
                // in changeNickNameSuccess.
                mNickname.setText(content);
                updateUserInformation();
                FhfxUtil.hideSoftInput(PersonInformationActivity.this);
            }
        });
        nicknameDialog.show();
        // Cancelling by swipe or by an outside tap also hides the keyboard that was opened below.
        nicknameDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FhfxUtil.hideSoftInput(PersonInformationActivity.this);
            }
        });
        // Focus is requested after show() so the soft keyboard opens on the nickname field.
        View et_input = dialogView.findViewById(R.id.et_input);
        et_input.requestFocus();
        FhfxUtil.showSoftInput(this, dialogView);
    }

    private void updateUserInformation() {
        // All four change values are always sent together, so a nickname edit also resends the
        // current sex, group and job IDs.
        if (presenter != null) {
            //转入修改接口
            presenter.updateUserInfo(changeNickName, changeSex, changeGroupId, changeJobId);
        }
    }

    private void layoutGenderClick() {
        // Created once and reused; its option views route taps to this activity's onClick.
        if (genderDialog == null){
            genderDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_bottom_gender, null);
            genderDialog.setContentView(view);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.gender_one).setOnClickListener(this);
            view.findViewById(R.id.gender_two).setOnClickListener(this);
            // Makes the bottom-sheet container see-through so the inflated layout's own background
            // shows.
            genderDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        genderDialog.show();
    }

    private void layoutAvatarClick() {
        // Built lazily and reused, like the gender dialog; it shares the tv_cancel id, so onClick
        // dismisses whichever of the two is showing.
        if (avatarDialog == null){
            avatarDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_bottom_avatar, null);
            avatarDialog.setContentView(view);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.avatar_type1).setOnClickListener(this);
            view.findViewById(R.id.avatar_type2).setOnClickListener(this);
            avatarDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        avatarDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets PhotoHelper handle camera, album and crop results and then call
        // handleCropResult or handleCropError.
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which means the request was interrupted, counts as a denial, just
        // as a first permission not granted does, and both send the user to the app's settings
        // screen.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ViewUtil.openAppSetting(this, 2);
        }
    }

    /**
     * 使用第三方框架压缩图片
     * @param absoluteFilePath 要上传的图片的绝对路径
     */
    private void compressWithRx(String absoluteFilePath) {
        // Luban compresses on its own terms; ignoreBy(100) leaves files under 100 KB uncompressed,
        // and onSuccess then receives the original file.
        Luban.with(this)
                .load(absoluteFilePath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //拿到文件了
                        avatarFileAbsolutePath = file.getAbsolutePath();
                        LogUtils.e("压缩后的头像文件路径："+ avatarFileAbsolutePath);
                        //加载新头像
                        Glide.with(PersonInformationActivity.this)
                                .load(avatarFileAbsolutePath)
                                .apply(new RequestOptions().skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(mAvatar);

                        // Upload starts only after the local preview; preferences change in
                        // changeAvatarSuccess when the server returns the new URL.
                        presenter.changeAvatar(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failures are logged and shown, the avatar stays unchanged and
                        // nothing is uploaded.
                        Log.d("compressWithRx", "accept: ---- 图片压缩出现异常：" + e.getMessage());
                        ToastStaticUtils.showShortMessage("图片压缩失败");
                    }
                })
                .launch();
    }

    /* ------------------------------------------------
     * 接口回调
     * ------------------------------------------------
     * */

    @Override
    public void showProgress(Boolean show) {
        // No dialog is shown or dismissed once the activity is finishing, which prevents window
        // errors from late presenter callbacks.
        if (isFinishing()) {
            return;
        }
        if (show) {
            // One ProgressDialog is reused, and a second show request while it is visible does
            // nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (progressDialog.isShowing()){
                return;
            }
            progressDialog.show();
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void updateAgeGroupList(List<PersonAgeGroupListBean.GroupListBean> ageGroupList, boolean isInit) {
        if (isFinishing()) {
            return;
        }
        // The field list is cleared and refilled rather than replaced, so the copy stays a list
        // this activity owns; a null or empty reply leaves it empty.
        if (this.ageGroupList == null){
            this.ageGroupList = new ArrayList<>();
        }
        this.ageGroupList.clear();
        if (ageGroupList != null && ageGroupList.size() != 0){
            this.ageGroupList.addAll(ageGroupList);
        }
        // isInit true fills the label from saved preferences; false means the user tapped while
        // the list was empty, so the picker opens now if the reply brought any group.
        if (isInit){
            showGroupText(ageGroupList);
        } else if (!this.ageGroupList.isEmpty()) {
            layoutGroupClick();
        }
    }

    /**
     * 设置显示的年龄群体内容
     * @param ageGroupList
     */
    private void showGroupText(List<PersonAgeGroupListBean.GroupListBean> ageGroupList) {
        // changeGroupId holds the saved group until the user confirms another one.
        String userGroup = changeGroupId;
        // The label is cleared if no group is saved or no list is available, since no name can be
        // resolved.
        if (TextUtils.isEmpty(userGroup) || ageGroupList == null || ageGroupList.isEmpty()) {
            tvGroup.setText(null);
            return;
        }
        // Existing label text is kept, so this only fills a blank label and never overwrites a
        // name already shown.
        if (!TextUtils.isEmpty(tvGroup.getText())){
            return;
        }
        // Matches the saved group ID against group_id, for example saved "3" shows the group_name
        // of the entry whose group_id is "3"; with no match the label stays blank.
        for (PersonAgeGroupListBean.GroupListBean groupListBean : ageGroupList) {
            if (userGroup.equals(groupListBean.getGroup_id())){
                tvGroup.setText(groupListBean.getGroup_name());
                break;
            }
        }
    }

    @Override
    public void updateJobList(List<PersonJobListBean.JobListBean> jobList, boolean isInit) {
        if (isFinishing()) {
            return;
        }
        // Mirrors updateAgeGroupList: the list is refilled in place, and isInit chooses between
        // filling the label and reopening the picker, which opens only if the reply brought a job.
        if (this.jobList == null){
            this.jobList = new ArrayList<>();
        }
        this.jobList.clear();
        if (jobList != null && !jobList.isEmpty()) {
            this.jobList.addAll(jobList);
        }
        if (isInit){
            showJobText(jobList);
        } else if (!this.jobList.isEmpty()) {
            layoutJobClick();
        }
    }

    /**
     * 设置显示的职业内容
     * @param jobList
     */
    private void showJobText(List<PersonJobListBean.JobListBean> jobList) {
        // changeJobId holds the saved job until the user confirms another one.
        String userJob = changeJobId;
        // With no saved job or no list, the label is cleared.
        if (TextUtils.isEmpty(userJob) || jobList == null || jobList.isEmpty()) {
            tvJob.setText(null);
            return;
        }
        // A label that already has text is left unchanged.
        if (!TextUtils.isEmpty(tvJob.getText())){
            return;
        }

        // The first job whose job_id equals the saved ID supplies the label text.
        for (PersonJobListBean.JobListBean job : jobList) {
            if (userJob.equals(job.getJob_id())){
                tvJob.setText(job.getJob_name());
                break;
            }
        }
    }

    @Override
    public void changeAvatarSuccess(String avatarUr) {
        // Preferences are recreated if missing, so a late callback can still store the confirmed
        // value.
        if (sharedPreferences == null){
            sharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // The server's returned URL is stored, and initView will load it next time this screen
        // opens.
        sharedPreferences.saveAvatar(avatarUr);
        LogUtils.e("头像修改成功："+avatarUr);
    }

    @Override
    public void changeNickNameSuccess(String nickName) {
        if (sharedPreferences == null){
            sharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // Only the server-confirmed nickname is saved; the label was already changed when the user
        // submitted.
        sharedPreferences.saveNickName(nickName);
        LogUtils.e("昵称修改成功："+nickName);
    }

    @Override
    public void changeSexSuccess(String sex) {
        if (sharedPreferences == null){
            sharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // The value passed back by the presenter is stored as-is through saveSex.
        sharedPreferences.saveSex(sex);
        LogUtils.e("性别修改成功："+sex);
    }

    @Override
    public void changGroupSuccess(String group) {
        if (sharedPreferences == null){
            sharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // The confirmed group value is stored through saveUserGroupInfo; initData reads it back
        // from getUserGroup.
        sharedPreferences.saveUserGroupInfo(group);
        LogUtils.e("年龄群体信息修改成功："+group);
    }

    @Override
    public void changeJobSuccess(String job) {
        if (sharedPreferences == null){
            sharedPreferences = new PersonSharedPreferences(App.getContext());
        }
        // The confirmed job value is stored; initData reads it back from getJob.
        sharedPreferences.saveJob(job);
        LogUtils.e("职业修改成功："+job);
    }

    @Override
    public void networkError(boolean isRxError, String message) {
        if (isFinishing()) {
            return;
        }
        // Transport errors get a generic toast and the detail only goes to the log; other errors
        // show the message they carry.
        if (isRxError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            LogUtils.e(message);
        } else {
            ToastStaticUtils.showShortMessage(message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both dialogs use the same tv_cancel id, so each is checked and only the one showing
            // is dismissed.
            case R.id.tv_cancel:
                if (avatarDialog != null && avatarDialog.isShowing()) {
                    avatarDialog.dismiss();
                }
                if (genderDialog != null && genderDialog.isShowing()) {
                    genderDialog.dismiss();
                }
                break;
            case R.id.gender_one:
                // gender_one picks 男 and gender_two picks 女; choseNewSex turns the label text into
                // the stored code.
                genderDialog.dismiss();
                choseNewSex("男");
                break;
            case R.id.gender_two:
                genderDialog.dismiss();
                choseNewSex("女");
                break;
            case R.id.avatar_type1:
                // Each avatar option first closes the sheet, and then the permission request runs.
                avatarDialog.dismiss();
                choseFormCamera();
                break;
            case R.id.avatar_type2:
                avatarDialog.dismiss();
                choseFormPhotoAlbum();
                break;
        }
    }

    private void choseNewSex(String newSex) {
        String oldSex = getShowText(tvSex);
        tvSex.setText(newSex);
        // Only 女 maps to "0"; any other text, such as 男, maps to "1", matching the decoding in
        // initView.
        changeSex = "女".equals(newSex) ? "0" : "1";
        //转入修改接口
        updateUserInformation();
    }

    /**
     * 从相册获取照片
     * android 6.0以上要动态获取权限，避免异常判断
     */
    private void choseFormPhotoAlbum() {
        // RxPermissions emits true only when all three permissions are granted; any denial goes to
        // the app's settings screen instead.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //已授权相机
                            try {
                                // Album selection is wrapped so that a RuntimeException, for
                                // example no app able to handle the intent, is logged instead of
                                // crashing.
                                photoHelper.selectImageFromAlbum();
                            } catch (RuntimeException re) {
                                re.printStackTrace();
                                LogUtils.e("相册选择异常："+re.getMessage());
                            }
                        } else {
                            ViewUtil.openAppSetting(PersonInformationActivity.this, 2);
                        }
                    }
                });
    }

    /**
     * 从拍照获取照片
     * android 6.0以上要动态获取权限，避免异常
     */
    private void choseFormCamera() {
        // Same permission flow as the album; here the camera call is not wrapped in a try.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //已授权相机
                            photoHelper.selectImageFromCamera();
                        } else {
                            ViewUtil.openAppSetting(PersonInformationActivity.this, 2);
                        }
                    }
                });
    }

    /**
     * 滚轮选项停止页，选择完成（条目，滚轮都停止滚动后的回调）
     * @param chosedType  当前选择项类型 ("thisTypeAgeGroupInfo"：年龄群体，"thisTypeJobsInfo"：职业信息)
     * @param chosedItemId  当前选择项 ID
     * @param chosedItemAge 当前选择项内容内容
     */
    @Override
    public void onStopItemChose(String chosedType, String chosedItemId, String chosedItemAge) {
        // Runs while the wheel settles, to preview the choice in the label only; no change ID is
        // recorded and nothing is sent.
        if ("thisTypeAgeGroupInfo".equals(chosedType)){
            if(TextUtils.isEmpty(chosedItemAge)){
                return;
            }
            tvGroup.setText(chosedItemAge);
        }
        if ("thisTypeJobsInfo".equals(chosedType)){
            if(TextUtils.isEmpty(chosedItemAge)){
                return;
            }
            tvJob.setText(chosedItemAge);
        }
    }

    /**
     * 滚轮选项确认或者取消后，弹窗显示隐藏后回调
     * @param isUserCancel  用户是否取消
     * @param chosedType    当前选择分类项
     * @param chosedItemId  当前选择项 Id ID
     * @param chosedItemAge 当前选择的item项内容
     */
    @Override
    public void onViewDismissItemChose(boolean isUserCancel, String chosedType, String chosedItemId, String chosedItemAge) {
        // On cancel the previewed label is blanked and reset from the saved or last confirmed ID
        // with showGroupText or showJobText, which only write to a blank label.
        if (isUserCancel){
            if ("thisTypeAgeGroupInfo".equals(chosedType)){
                tvGroup.setText(null);
                showGroupText(ageGroupList);
            }
            if ("thisTypeJobsInfo".equals(chosedType)){
                tvJob.setText(null);
                showJobText(jobList);
            }
            return;
        }

        /**
         * 选择的是哪一项，修改那一项
         */
        LogUtils.e("选择的item名字："+chosedItemAge);
        // A confirmed choice updates the label, stores the item ID in the matching change field
        // and sends the full update; an empty item name ends the method without any change.
        if ("thisTypeAgeGroupInfo".equals(chosedType)){
            if(TextUtils.isEmpty(chosedItemAge)){
                return;
            }
            tvGroup.setText(chosedItemAge);
            changeGroupId = chosedItemId;
            updateUserInformation();
        }
        if ("thisTypeJobsInfo".equals(chosedType)){
            if(TextUtils.isEmpty(chosedItemAge)){
                return;
            }
            tvJob.setText(chosedItemAge);
            changeJobId = chosedItemId;
            updateUserInformation();
        }
    }

    @Override
    public void start() {

    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy so that presenter callbacks arriving later
        // are not sent to this destroyed activity.
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
    }
}
