/*
 * Lets the user write feedback, attach up to nine pictures and send both through a presenter.
 * Picking pictures first asks for storage permissions and then opens the media picker. Its result
 * fills select and choseImages, and the chosen paths are compressed off the main thread into
 * listFiles, whose paths the grid adapter then shows. Sending trims the text, refuses empty input,
 * disables the button and hands the text and listFiles to the presenter. The result callback
 * either finishes with RESULT_OK or re-enables the button.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.mvp.contract.person.PersonFeedBackContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonFeedBackPresenter;
import com.cyrano.somnambulist.ui.adapter.prefecture.AddSuggestImgAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class PersonFeedbackActivity extends BaseActivity implements View.OnClickListener,
                                                                    TextWatcher,
                                                                    AddSuggestImgAdapter.DeleteImgListener,
                                                                    PersonFeedBackContract.View {

    /**
     * Passed to the picker as max_select_count.
     */
    private static final int MAX_NUMBER = 9;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /**
     * Request code for the app settings screen opened after a permission denial; coming back from
     * it with the permissions granted only shows a toast.
     */
    private static final int REQUEST_PERMISSION_SET = 4;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.rcv_chose_img)
    RecyclerView rcvChoseImg;
    @BindView(R.id.btn_send)
    Button btSend;

    private AddSuggestImgAdapter adapter;

    /**
     * Raw picker paths before compression; listFiles holds the compressed files that are actually
     * sent.
     */
    private ArrayList<String> choseImages = new ArrayList<>();
    /**
     * Null until the first picker result; it is passed back as default_list so the picker reopens
     * with the previous choice checked.
     */
    private ArrayList<Media> select;
    private ProgressDialog progressDialog;
    private List<File> listFiles = new ArrayList<>();
    private PersonFeedBackPresenter presenter;

    @Override
    protected void initData() {
        presenter = new PersonFeedBackPresenter();
        presenter.attachView(this);
    }

    @Override
    public void start() {

    }

    @Override
    protected void initView() {

        // Created here because showProgress ignores a null dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        rcvChoseImg.setLayoutManager(new GridLayoutManager(this,4));
        // The adapter starts with no pictures.
        adapter = new AddSuggestImgAdapter(this, null);
        rcvChoseImg.setAdapter(adapter);

    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_feedback;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        btSend.setOnClickListener(this);
        etInputContent.addTextChangedListener(this);
        // Only taps on the add cell start the pick flow; taps on picture cells are ignored here.
        adapter.setItemClickListener(new AddSuggestImgAdapter.ItemClickListener() {
            @Override
            public void itemClick(boolean isAddClick) {
                if (isAddClick) {
                    addImgClick();
                }
            }
        });
        adapter.setDeleteImgListener(this);
    }

    /**
     * 选择图片
     */
    private void addImgClick() {

        RxPermissions rxPermissions = new RxPermissions(this);

        // RxPermissions emits true only when both permissions are granted; any denial sends the
        // user to the app settings screen instead.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                if( o ){
                    //做请求权限成功后的事情
                    addImgClickAction();
                }else{
                    //做请求失败的事情
                    ViewUtil.openAppSetting(PersonFeedbackActivity.this,REQUEST_PERMISSION_SET);
                }
            }
        });
    }

    private void addImgClickAction(){

        // Makes sure the dialog exists before the picker result triggers compression.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        Intent intent1 = new Intent(this, PickerActivity.class);
        intent1.putExtra("select_mode", 100);                //设置选择类型
        intent1.putExtra("max_select_size", 188743680L);                               //最大选择大小，180M
        intent1.putExtra("max_select_count", MAX_NUMBER);                //最大图片选择数量
        intent1.putExtra("default_list", select);               //添加默认选中的图片
        // This request code and the picker's own result code are both checked in onActivityResult.
        startActivityForResult(intent1, 10086);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RxPermissions rxPermissions = new RxPermissions(this);
        if (requestCode == REQUEST_PERMISSION_SET && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
        }

        // The picker reports success with its own result code rather than RESULT_OK, so both codes
        // and non-null data must match.
        if (resultCode == 19910921 && requestCode == 10086 && data != null) {

            select = data.getParcelableArrayListExtra("select_result");
            // Rebuilt from scratch because the picker returns the whole current selection,
            // including the pictures that were preselected.
            choseImages.clear();
            for (int i = 0; i < select.size(); i++) {
                Media media = select.get(i);
                choseImages.add(media.path);
            }

            // An empty selection, for example after the user unchecks every picture, clears all
            // three lists and gives the adapter null.
            if (!choseImages.isEmpty()) {
                compressWithRx(choseImages);
            }else {
                select.clear();
                choseImages.clear();
                listFiles.clear();
                adapter.setNewDate(null);
            }
        }
    }

    private void compressWithRx(List<String> photos) {
        // The dialog is shown before compression and dismissed in both the success and the error
        // consumer.
        showProgress(true);
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(PersonFeedbackActivity.this)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) throws Exception {

                        showProgress(false);
                        // listFiles is replaced wholesale, and the adapter receives the absolute
                        // paths in the same order.
                        listFiles.clear();
                        listFiles.addAll(list);

                        ArrayList<String> strs = new ArrayList<>();
                        for (File file : listFiles) {
                            strs.add(file.getAbsolutePath());
                        }

                        if (adapter != null) {
                            adapter.setNewDate(strs);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A failed compression dismisses the dialog, clears the selection, logs the message and tells the user.
                        showProgress(false);
                        if (select != null) {
                            select.clear();
                        }
                        choseImages.clear();
                        listFiles.clear();
                        if (adapter != null) {
                            adapter.setNewDate(null);
                        }

                        Log.d("compressWithRx", "accept: ---- 图片压缩出现异常：" + throwable.getMessage());
                        ToastStaticUtils.showShortMessage("图片压缩失败");
                    }
                });
    }

    @Override
    public void showProgress(Boolean show) {
        // Does nothing while the activity is finishing, so no dialog is shown on a closing window.
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (show) {
                if (!progressDialog.isShowing()){
                    progressDialog.show();
                }
            }else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_send:
                //提交意见
                String text = getInput(etInputContent);
                // The text is trimmed, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(text)) {
                    ToastStaticUtils.showShortMessage("内容不能为空");
                    return;
                }

                // Disabled until sendAdviceResult re-enables it on failure, which blocks duplicate
                // sends.
                btSend.setEnabled(false);
                presenter.sendAdvice(text, listFiles);
                break;
        }
    }

    private String getInput(EditText editText) {
        if (editText != null && editText.getText() != null) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void deleteImg(int position) {
        // The same index is removed from choseImages, select, listFiles and the adapter, so this
        // relies on all four keeping the same order.
        choseImages.remove(position);
        select.remove(position);
        listFiles.remove(position);
        adapter.deleteAtPosition(position);
    }

    @Override
    public void sendAdviceResult(boolean isSuccess, boolean isInternetError, String error) {
        if (isFinishing()) {
            return;
        }
        // On success, RESULT_OK goes back to the caller and the screen closes.
        if (isSuccess) {
            ToastStaticUtils.showShortMessage("提交成功~");
            setResult(RESULT_OK);
            finish();
        }else {
            if (btSend != null) {
                btSend.setEnabled(true);
            }

            if (isInternetError) {
                ToastStaticUtils.showShortMessage("提交失败，请稍后重试~");
            }else {
                ToastStaticUtils.showShortMessage(error);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send button is enabled only for non-blank trimmed text; "  " keeps it disabled.
        String input = getInputText(etInputContent);
        btSend.setEnabled(!TextUtils.isEmpty(input));
    }

    /**
     * Like getInput, but without a null check on the EditText itself; it is only called with the
     * bound field.
     */
    private String getInputText(EditText editText) {
        String input = "";
        if (editText.getText() != null) {
            input = editText.getText().toString().trim();
        }
        return input;
    }
}
