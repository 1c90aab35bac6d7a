/*
 * Collects an advice submission (title, content, name, phone and an optional cropped image) and
 * passes it to AddAdvicePresenter, which reports back through startSend, sendSuccess and
 * sendError. Picking an image goes through a chooser dialog and a runtime request for camera and
 * storage permissions, then on to PhotoHelper. PhotoHelper receives every activity result and
 * calls back handleCropResult or handleCropError, and the cropped Uri is kept in imgUri for the
 * next submission. The send button is made unclickable while a submission runs, and clickable
 * again when validation fails or the presenter reports a result. Each tap on the agreement toggle
 * flips its selected state and enables or disables sending to match.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.person.view.PersonAvatarChooseDialog;
import com.cyrano.zgjsb.prefecture.contract.AddAdviceActivityContract;
import com.cyrano.zgjsb.prefecture.presenter.AddAdvicePresenter;
import com.cyrano.zgjsb.utils.PhotoHelper;
import com.cyrano.zgjsb.utils.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the presenter's view and as the PhotoHelper listener, so results from both arrive
 * through the overridden callbacks below.
 */
public class AddAdviceActivity extends BaseActivity implements AddAdviceActivityContract.View, View.OnClickListener, PhotoHelper.PhotoHelperListener {

    @BindView(R.id.back_image)
    ImageView backImg;
    // 选择图片
    @BindView(R.id.chose_img)
    RoundedImageView choseImg;
    @BindView(R.id.tv_chose)
    TextView tvChoseText;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    // 同意
    @BindView(R.id.tv_read)
    TextView tvReadChose;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    // 提交
    @BindView(R.id.tv_send_now)
    TextView tvSendNow;

    private static final String TAG = "AddAdviceActivity";
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /**
     * Request code passed to the app settings screen, matched again in onActivityResult to
     * recognise the return from that screen.
     */
    private static final int REQUEST_PERMISSION_SET = 4;

    private Unbinder unbinder;
    private Dialog dialog;

    private PhotoHelper photoHelper;


    /**
     * Stays null until a crop succeeds; a later successful crop replaces it, and null is passed to
     * the presenter as "no image".
     */
    private Uri imgUri;

    private AddAdvicePresenter presenter;
    /**
     * Read once from the launching Intent; it is null if the caller gave no "category_id" extra,
     * and it is forwarded unchanged to the presenter.
     */
    private String categoryId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_advice);
        unbinder = ButterKnife.bind(this);
        initDate();
        // Must run after binding, because initEvent attaches listeners to the bound views and to
        // the photoHelper created in initDate.
        initEvent();
    }


    private void initDate() {
        categoryId = getIntent().getStringExtra("category_id");
        photoHelper = new PhotoHelper(this);
    }

    private void initEvent() {
        backImg.setOnClickListener(this);
        choseImg.setOnClickListener(this);
        tvReadChose.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvSendNow.setOnClickListener(this);
        photoHelper.setPhotoHelperListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.chose_img:
                layoutAvatarClick();
                break;
            case R.id.tv_read:
                // Flips the agreement state and mirrors it onto the send button, so selected means
                // enabled and unselected means disabled.
                tvReadChose.setSelected(!tvReadChose.isSelected());
                tvSendNow.setEnabled(tvReadChose.isSelected());
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, AgreementWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_send_now:
                sendSuggest();
                break;
            default:
                break;

        }
    }

    private void sendSuggest() {
        // Blocks repeat taps while this submission is validated or sent; every early exit below
        // and both presenter callbacks restore clickability.
        tvSendNow.setClickable(false);
        // Fields are checked in screen order, and only the first empty one gets a toast and focus;
        // input of only spaces counts as empty after trimming.
        if (TextUtils.isEmpty(getInputString(etTitle))) {
            Toast.makeText(App.getContext(), getString(R.string.hint_title_text), Toast.LENGTH_SHORT).show();
            etTitle.requestFocus();
            tvSendNow.setClickable(true);
        } else if (TextUtils.isEmpty(getInputString(etContent))) {
            Toast.makeText(App.getContext(), getString(R.string.hint_content_text), Toast.LENGTH_SHORT).show();
            etContent.requestFocus();
            tvSendNow.setClickable(true);
        } else if (TextUtils.isEmpty(getInputString(etName))) {
            Toast.makeText(App.getContext(), getString(R.string.hint_input_name), Toast.LENGTH_SHORT).show();
            etName.requestFocus();
            tvSendNow.setClickable(true);
        } else if (TextUtils.isEmpty(getInputString(etPhone))) {
            Toast.makeText(App.getContext(), getString(R.string.hint_input_phone), Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            tvSendNow.setClickable(true);
        } else {
            if (imgUri == null) {
                Log.d(TAG, "sendSuggest: --------- no chose img");
            } else {
                Log.d(TAG, "sendSuggest: --------- chose img ： " + imgUri.getPath());
            }

            Log.d(TAG, "onClick: -------- send");
            // The presenter is created lazily on the first valid submission and then reused for
            // later attempts.
            if (presenter == null) {
                presenter = new AddAdvicePresenter(this);
            }
            presenter.sendSuggest(getInputString(etTitle), getInputString(etContent), getInputString(etName),
                    getInputString(etPhone), imgUri, categoryId);
        }
    }

    /**
     * Trims surrounding whitespace, so "  Hi " is sent as "Hi" and "   " fails the emptiness
     * checks.
     */
    private String getInputString(EditText view) {
        return view.getText().toString().trim();
    }


    /**
     * 打开自定义dialog， 选择图片
     */
    private void layoutAvatarClick() {
        final PersonAvatarChooseDialog avatarChooseDialog = new PersonAvatarChooseDialog();
        avatarChooseDialog.show(getSupportFragmentManager(), avatarChooseDialog.getClass().getName());
        // The listener is attached after show(); the dialog closes itself before the permission
        // flow starts, so the picker opens with no dialog left on screen.
        avatarChooseDialog.setOnChooseAvatarClickListener(new PersonAvatarChooseDialog.OnChooseAvatarClickListener() {
            @Override
            public void chooseAvatarClick(final int position) {
                avatarChooseDialog.dismiss();
                chooseAvatar(position);
            }
        });
    }

    /**
     * position 0 selects the camera and any other position selects the album, as the chooser
     * dialog reports it.
     */
    private void chooseAvatar(final int position) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted; any
        // refusal sends the user to the app settings screen instead.
        rxPermissions
                .request(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (position == 0) {
                                photoHelper.selectImageFromCamera();
                            } else {
                                photoHelper.selectImageFromAlbum();
                            }
                        } else {
                            ViewUtil.openAppSetting(AddAdviceActivity.this, REQUEST_PERMISSION_SET);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 交给帮助类
        photoHelper.onActivityResult(requestCode, resultCode, data);

        // Only reports success when the result comes from the settings screen and all three
        // permissions are now granted; otherwise nothing more happens.
        if (requestCode == REQUEST_PERMISSION_SET
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {// 从设置页面回来而且确认获取了权限
            Toast.makeText(App.getContext(), "获取权限成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 3 are handled here; a refusal or an empty grant array
        // opens the app settings screen.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "onRequestPermissionsResult: -------- permissions ok");
            } else {
                ViewUtil.openAppSetting(this, REQUEST_PERMISSION_SET);
            }
        }

    }

    /**
     * A successful crop loads the Uri into the chooser image with memory and disk caching skipped,
     * so the file is read fresh from the Uri each time. It also hides the hint text and records
     * the Uri for sending.
     */
    @Override
    public void handleCropResult(Uri resultUri) {
        if (resultUri != null) {
            Glide.with(this)
                    .load(resultUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(choseImg);
            imgUri = resultUri;
            if (tvChoseText.getVisibility() == View.VISIBLE) {
                tvChoseText.setVisibility(View.GONE);
            }
            Log.d(TAG, "handleCropResult: ----------- " + resultUri);
        } else {
            Toast.makeText(App.getContext(), "不能获得裁剪的图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A known error is only logged; the toast appears only when no error object is given.
     */
    @Override
    public void handleCropError(Throwable cropError) {
        if (cropError != null) {
            Log.d(TAG, "handleCropError: ----------------- " + cropError);
        } else {
            Toast.makeText(App.getContext(), "裁剪图片出现未知错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The progress dialog is created once and reused; the isShowing check keeps repeated calls
     * from stacking show() calls.
     */
    @Override
    public void startSend() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void sendSuccess() {
        Toast.makeText(App.getContext(), "建言提交成功", Toast.LENGTH_SHORT).show();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The null check covers a callback arriving after onDestroy has unbound the views.
        if (tvSendNow != null) {
            tvSendNow.setClickable(true);
        }
        finish();
    }

    /**
     * Unlike success, a failure keeps the screen open with its input so the user can try again.
     */
    @Override
    public void sendError(String msg) {
        Toast.makeText(App.getContext(), "建言提交失败-" + msg, Toast.LENGTH_SHORT).show();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (tvSendNow != null) {
            tvSendNow.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // PhotoHelper was built with this activity, so dropping the field stops this activity from
        // keeping the helper.
        photoHelper = null;
    }
}
