/*
 * Lets the user write a title and content, attach up to nine images from an image selector, and
 * send them through AddAdvicePresenter2. The presenter drives the progress dialog through
 * showProgress and reports back through sendSuggestSuccess or sendSuggestError. Picked image paths
 * are compressed off the main thread with Luban. The original paths are appended to choseImages,
 * the compressed files to listFiles, and the adapter is refilled with the compressed files' paths.
 * Deleting an image removes the same index from both lists and the adapter. The back button and
 * the back key first show a confirmation dialog, and only its confirm callback finishes the
 * activity.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.prefecture.adapter.ChoseImgAdapter;
import com.cyrano.zgjsb.prefecture.contract.AddAdviceActivity2Contract;
import com.cyrano.zgjsb.prefecture.presenter.AddAdvicePresenter2;
import com.cyrano.zgjsb.prefecture.view.ChoseDialog;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class AddAdviceActivity2 extends AppCompatActivity implements AddAdviceActivity2Contract.View
        , View.OnClickListener, ChoseDialog.ClickSureListener, ChoseImgAdapter.DeleteImgListener {

    @BindView(R.id.back_image)
    ImageView backImg;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.rcv_img)
    RecyclerView rcvImgs;
    @BindView(R.id.tv_send_his)
    TextView tvSendHis;


    // --------- 常量值参数
    private static final int MAX_NUMBER = 9;
    /**
     * Used as the request code for the image selector, and matched in onActivityResult to pick up
     * the selection.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    private static final int REQUEST_PERMISSION_SET = 4;
    private Unbinder bind;
    private ProgressDialog progressDialog;

    private ChoseImgAdapter adapter;
    private ChoseDialog dialog;
    // ------- 所选图片数据
    private ArrayList<String> choseImages = new ArrayList<>();
    /**
     * Holds the compressed files in the order they were added; this list, not choseImages, is what
     * the presenter sends and the grid shows.
     */
    private List<File> listFiles = new ArrayList<>();

    private AddAdvicePresenter2 presenter;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_advice2);
        bind = ButterKnife.bind(this);
        initView();
        // initView must run before initEvent, because initEvent registers listeners on the adapter
        // created there.
        initDate();
        initEvent();
    }

    private void initView() {
        // Three columns, so the maximum of nine images fills three rows.
        rcvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChoseImgAdapter(this, null);
        rcvImgs.setAdapter(adapter);
    }

    private void initDate() {
        categoryId = getIntent().getStringExtra("category_id");
        presenter = new AddAdvicePresenter2(this);
    }

    private void initEvent() {
        backImg.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvSendHis.setOnClickListener(this);
        adapter.setItemClickListener(new ChoseImgAdapter.ItemClickListener() {
            @Override
            public void itemClick() {
                // Blocks opening the picker once nine images are held; with four held, the
                // selector is opened for at most five more.
                if (choseImages.size() < MAX_NUMBER) {
                    addImgClick();
                } else {
                    FhfxUtil.showToastShort("当前选择图片数量已达最大值");
                }
            }
        });
        adapter.setDeleteImgListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image: // 退出
                showCloseDialog();
                break;
            case R.id.tv_send: // 发布建言
                clickSend();
                break;
            case R.id.tv_send_his: // 历史建言
                Intent intent = new Intent(this, AdviceHistoryActivity.class);
                intent.putExtra("category_id", categoryId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void clickSend() {
        // Disabled to stop double submission; it is re-enabled when validation fails or the
        // presenter reports an error, while success finishes the activity.
        tvSend.setEnabled(false);
        FhfxUtil.hideSoftInput(this);
        String inputTitle = FhfxUtil.getInputText(etTitle);
        if (TextUtils.isEmpty(inputTitle)) {
            FhfxUtil.showToastShort(getString(R.string.hint_title_text));
            tvSend.setEnabled(true);
        } else {
            String inputContent = FhfxUtil.getInputText(etContent);
            if (TextUtils.isEmpty(inputContent)) {
                FhfxUtil.showToastShort(getString(R.string.hint_content_text));
                tvSend.setEnabled(true);
            } else {
                if (choseImages == null) {
                    FhfxUtil.displayLog("image", "no chose image");
                } else {
                    FhfxUtil.displayLog("image", choseImages.toString());
                }
                // The dialog is only created here; showing and hiding it is left to the presenter
                // through showProgress.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                // The compressed files are sent, and an empty list means no images were attached.
                presenter.sendSuggest(categoryId, inputTitle, inputContent, listFiles);
            }
        }
    }

    private void showCloseDialog() {
        // The confirmation dialog is built once and reused for later back presses.
        if (dialog == null) {
            dialog = ChoseDialog.newInstance();
            dialog.setShowContent(getString(R.string.close));
            dialog.setClickSureListener(this);
        }
        dialog.show(getSupportFragmentManager(), "choseDialog");
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, so the activity can only be left by confirming
        // the dialog.
        showCloseDialog();
    }

    @Override
    public void sureClick(String tag) {
        finish();
    }

    @Override
    public void showProgress(Boolean isShow) {
        // Does nothing while the activity is finishing or before any dialog exists, and the
        // isShowing checks make repeated calls harmless.
        if (!isFinishing() && progressDialog != null) {
            if (isShow) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void sendSuggestSuccess() {
        FhfxUtil.showToastShort("发布成功");
        finish();
    }

    @Override
    public void sendSuggestError(String errorMsg) {
        FhfxUtil.showToastShort(errorMsg);
        if (tvSend != null) {
            tvSend.setEnabled(true);
        }
    }

    @Override
    public Context getTheContext() {
        return this;
    }


    private void addImgClick() {
        RxPermissions rxPermissions = new RxPermissions(this);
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
                            // Creates the dialog here as well, because compressWithRx shows
                            // progress before any send has happened.
                            if (progressDialog == null) {
                                progressDialog = new ProgressDialog(AddAdviceActivity2.this);
                            }
                            // Passes the remaining capacity as the selection limit; false is the
                            // selector's flag passed as given.
                            ImageSelectorUtils.openPhoto(AddAdviceActivity2.this, REQUEST_CAMERA_PERMISSION
                                    , false, MAX_NUMBER - choseImages.size());
                        } else {
                            ViewUtil.openAppSetting(AddAdviceActivity2.this, REQUEST_PERMISSION_SET);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Reports success only when returning from the settings screen with all three permissions
        // now granted.
        if (requestCode == REQUEST_PERMISSION_SET && rxPermissions.isGranted(Manifest.permission.CAMERA)
                && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {// 从设置页面回来而且确认获取了权限
            FhfxUtil.showToastShort("获取权限成功");
        }
        // Selection results are read only for an OK result from the selector request with data
        // present; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // 压缩图片 -- rx的方式实现
                    compressWithRx(images);
                }
            }
        }

    }

    /**
     * Luban's blocking get() runs on the io scheduler, and the lists and adapter are updated back
     * on the main thread. On failure nothing is added, so a failed batch leaves the current
     * selection unchanged.
     */
    private void compressWithRx(final List<String> photos) {
        showProgress(true);
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        return Luban.with(AddAdviceActivity2.this)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> list) throws Exception {
                        AddAdviceActivity2.this.showProgress(false);
                        // Both lists are appended in the same callback, so after each batch they
                        // gain entries together.
                        AddAdviceActivity2.this.choseImages.addAll(photos);
                        AddAdviceActivity2.this.listFiles.addAll(list);
                        // 加入适配器
                        ArrayList<String> files = new ArrayList<>();
                        // Rebuilds the full path list from all compressed files, not just this
                        // batch, and gives it to the adapter as the new data.
                        for (File file : listFiles) {
                            files.add(file.getAbsolutePath());
                        }
                        if (adapter != null) {
                            adapter.setNewDate(files);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        AddAdviceActivity2.this.showProgress(false);
                        Log.d("compressWithRx", "accept: ---- 图片压缩出现异常：" + throwable.getMessage());
                        FhfxUtil.showToastShort("图片压缩失败");
                    }
                });
    }

    /**
     * Removes the same position from the paths, the files and the adapter, so the three stay in
     * step; position must be a valid index in both lists.
     */
    @Override
    public void deleteImg(int position) {
        choseImages.remove(position);
        listFiles.remove(position);
        adapter.deleteAtPosition(position);
    }


    @Override
    protected void onDestroy() {
        // Dismisses a still-showing progress dialog before dropping it, so the window is not left
        // attached to a destroyed activity.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (presenter != null) {
            presenter = null;
        }
    }
}
