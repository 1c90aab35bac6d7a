/*
 * Lets the user write a submission with a title, plain-text content and up to four images, then
 * either store it as a draft or send it after a disclaimer dialog collects name, ID number, phone
 * and address. Images picked on the device are compressed into listFiles. Images that arrive as
 * http URLs from a passed-in ArticleInfoBean are downloaded into a cache folder first, so both
 * routes hand local files to ContributePresenter.commitToServer. The presenter is attached in
 * initData and reports back through showProgress, commitSuccess and commitError. choseImages,
 * listFiles and select are shared by picking, previewing, deleting and sending, and are cleared
 * together after a success.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PreviewActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.contribute.ArticleInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.ContributeContract;
import com.cyrano.somnambulist.mvp.presenter.person.ContributePresenter;
import com.cyrano.somnambulist.ui.adapter.prefecture.SolicitArticleImgAdapter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.dialog.DisclaimerDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 投稿-->编写投稿
 */
public class ContributeActivity extends BaseActivity implements View.OnClickListener, SolicitArticleImgAdapter.DeleteImgListener, DisclaimerDialogFragment.CommitListener, ContributeContract.View {

    /*提出外部传值*/
    public static final String EXTRA_BEAN = "contentBean";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_drafts)
    TextView tvDrafts;
    @BindView(R.id.et_input_title)
    EditText etInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.rcv_img_list)
    RecyclerView rcvImgList;
    @BindView(R.id.tv_contribute_history)
    TextView tvHistory;
    @BindView(R.id.tv_contribute_save)
    TextView tvSave;
    @BindView(R.id.tv_contribute_send)
    TextView tvSend;

    private SolicitArticleImgAdapter adapter;

    /**
     * Paths or URLs currently shown in the grid. When sending, only the first entry is checked for
     * an http prefix, and that check decides whether the images must be downloaded first.
     */
    private ArrayList<String> choseImages = new ArrayList<>();

    /**
     * Caps the image count in the adapter and is also passed to the picker and preview screens.
     */
    private static final int MAX_NUMBER = 4;
    /**
     * Request code for the app settings screen, which is opened when storage permission is
     * refused. onActivityResult only shows a toast for it, and only once the permission is granted.
     */
    private static final int REQUEST_PERMISSION_SET = 4;

    /**
     * Created lazily in start or addImgClick. showProgress does nothing while it is null.
     */
    private ProgressDialog progressDialog;

    private ContributePresenter presenter;

    /*Luban 压缩后的文件*/
    private List<File> listFiles = new ArrayList<>();

    /*选中的结果*/
    private ArrayList<Media> select;

    /*日志或草稿  外界传进来*/
    private ArticleInfoBean extraBean;

    /**
     * Holds the current download-then-send chain, so a repeated send or save disposes the earlier
     * chain before starting a new one.
     */
    private Disposable subscribe;

    @Override
    protected void initData() {
        // An existing presenter is reused and only reattached, so a second call does not create
        // another presenter.
        if (null == presenter) {
            presenter = new ContributePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        // The four columns equal MAX_NUMBER, so a full selection fits on one row.
        rcvImgList.setLayoutManager(new GridLayoutManager(this, 4));//spanSize: 横向最多显示多少个
        /*四个List*/
        adapter = new SolicitArticleImgAdapter(this, null, MAX_NUMBER);
        rcvImgList.setAdapter(adapter);
    }

    @Override
    public void start() {
        // Only prepares the dialog; it stays hidden until showProgress(true).
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
    }

    /**
     * Loads a draft or history entry passed under EXTRA_BEAN into the form, replacing any current
     * selection. Within this class the extra is read only here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null == intent) {
            return;
        }

        // Hides any progress still showing before the form is refilled.
        showProgress(false);

        /*若 外界传过来，且不为空*/
        if (intent.hasExtra(EXTRA_BEAN)) {
            // Kept after loading, because every later send or save passes its getList_id.
            extraBean = intent.getParcelableExtra(EXTRA_BEAN);

            /*填入标题和内容*/
            etInputTitle.setText(extraBean.getTitle());
            // HTML tags are stripped before editing, so the text sent back later is the plain
            // version without the original markup.
            etInputContent.setText(FhfxUtil.getWithOutHtmlTag(extraBean.getContent()));

            if (null != select) {
                select.clear();
            }
            // listFiles is emptied, so the bean's URLs in choseImages are the only image source
            // until they are downloaded at send time. select was cleared just above, so the picker
            // starts with no prior choice and the preview shows choseImages.
            choseImages.clear();
            listFiles.clear();
            List<ArticleInfoBean.ImageListBean> image_list = extraBean.getImage_list();
            if (null == image_list || image_list.isEmpty()) {
                /*仅输入了标题和内容,直接展示之前的内容就ok*/
            } else {
                /*需要将图片和标题等  展示出来*/
                for (ArticleInfoBean.ImageListBean bean : image_list) {
                    String image_path = bean.getImage_path();
                    choseImages.add(image_path);
                }
            }
            // The grid now shows remote URLs. Their http prefix is what later makes commitToServer
            // and saveToDraft take the download route.
            adapter.setNewDate(choseImages);
        }
    }

    @Override
    protected void initListener() {
        /*顶部*/
        imgBack.setOnClickListener(this);
        tvDrafts.setOnClickListener(this);

        /*底部*/
        tvHistory.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        /*adapter事件监听*/
        adapter.setItemClickListener(new SolicitArticleImgAdapter.ItemClickListener() {
            @Override
            public void itemClick(boolean isAdd) {
                // isAdd true means the add cell: storage permission is requested, then the picker
                // opens. Any other cell opens the preview.
                if (isAdd) {
                    /*此时为添加按钮被点击了*/
                    checkPermissions();
                } else {
                    /*此时为预览按钮被点击了*/
                    preView();
                }
            }
        });
        // Deletion by position is handled by deleteImg below.
        adapter.setDeleteImgListener(this);
    }

    /**
     * Every click first passes through the quick-click guard and hides the keyboard, then
     * dispatches by view id.
     */
    @Override
    public void onClick(View view) {
        /*点击防护*/
        FhfxUtil.preventQuickClicks(view);
        /*隐藏键盘*/
        FhfxUtil.hideSoftInput(this);

        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.tv_drafts: {
                /*这里是草稿箱*/
                NavigationManager.gotoDraftsActivity(this);
                break;
            }

            /*采编历史*/
            case R.id.tv_contribute_history: {
                NavigationManager.gotoContributeHistoryActivity(this);
                break;
            }
            /*存入草稿*/
            case R.id.tv_contribute_save: {
                /*存入草稿OK*/
                saveToDraft();
                break;
            }
            /*提交--->免责声明提示框*/
            case R.id.tv_contribute_send: {
                clickCommit();
                break;
            }
        }
    }

    /**
     * Checks that the trimmed title and content are non-empty before showing the disclaimer. The
     * actual send starts later, in commitToServer, when the dialog calls back.
     */
    private void clickCommit() {
        /*弹--->免责声明弹框*/
        /*先检测标题和内容，再去弹框*/
        String s = getInput(etInputTitle);
        if (TextUtils.isEmpty(s)) {
            ToastStaticUtils.showShortMessage("标题不能为空");
            return;
        }
        s = getInput(etInputContent);
        if (TextUtils.isEmpty(s)) {
            ToastStaticUtils.showShortMessage("内容不能为空");
            return;
        }
        DisclaimerDialogFragment.newInstance()
                .setCommitListener(this)
                .show(getSupportFragmentManager(), "DisclaimerDialogFragment");
    }

    /*DisclaimerDialogFragment  回调的真实姓名*/
    @Override
    public void commitToServer(String realName, String cardNum, String phoneNum, String address) {
        /*提交到服务器*/
        final String title = getInput(etInputTitle);
        // Title and content are read again here because the user may have edited them while the
        // dialog was open.
        final String content = getInput(etInputContent);
        FhfxUtil.hideSoftInput(this);
        /*展示Progress*/
        showProgress(true);
        if (choseImages.isEmpty() || TextUtils.isEmpty(choseImages.get(0)) || !choseImages.get(0).startsWith("http")) {
            // An empty string is passed as the list id when no bean was loaded.
            presenter.commitToServer("0", realName, cardNum, phoneNum, address, title, content, listFiles, null == extraBean ? "" : extraBean.getList_id());
            return;
        }
        // Storage permission is requested before downloading. observeOn with delayError false and
        // a buffer of 100 delivers the grant result on the main thread.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // On refusal, commitError shows the message and hides the progress dialog.
                        if (!aBoolean) {
                            commitError(false, "请允许应用读写权限");
                            return;
                        }
                        // A chain still running from an earlier tap is cancelled so that two
                        // downloads do not fill listFiles at once.
                        if (null != subscribe) {
                            subscribe.dispose();
                        }
                        /*网络图片先下载到本地再提交*/
                        subscribe = Flowable.just(new ArrayList<>(choseImages))
                                .subscribeOn(Schedulers.io())
                                .map(new Function<ArrayList<String>, List<File>>() {
                                    @Override
                                    public List<File> apply(ArrayList<String> strings) throws Exception {
                                        // Runs on the io thread. Files are collected in the same
                                        // order as choseImages, and any URL whose download fails
                                        // is skipped, so the submitted list can be shorter than
                                        // the grid.
                                        List<File> files = new ArrayList<>();
                                        for (String s : strings) {
                                            File file = downloadImage(s);
                                            if (null != file) {
                                                files.add(file);
                                            }
                                        }
                                        return files;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<File>>() {
                                    @Override
                                    public void accept(List<File> files) throws Exception {
                                        listFiles.clear();
                                        listFiles.addAll(files);
                                        // Back on the main thread. The send is dropped if the
                                        // activity is closing or the presenter is gone.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        if (null == presenter) {
                                            return;
                                        }
                                        presenter.commitToServer("0", realName, cardNum, phoneNum, address, title, content, listFiles, null == extraBean ? "" : extraBean.getList_id());
                                    }
                                });
                    }
                });
    }

    /**
     * Follows the same route as commitToServer, but checks title and content itself, sends "1"
     * instead of "0", and passes empty strings for the four personal fields.
     */
    private void saveToDraft() {
        final String title = getInput(etInputTitle);
        if (TextUtils.isEmpty(title)) {
            ToastStaticUtils.showShortMessage("标题不能为空");
            return;
        }

        final String content = getInput(etInputContent);
        if (TextUtils.isEmpty(content)) {
            ToastStaticUtils.showShortMessage("内容不能为空");
            return;
        }

        showProgress(true);
        // The same first-entry test as in commitToServer chooses between sending at once and
        // downloading first.
        if (choseImages.isEmpty() || TextUtils.isEmpty(choseImages.get(0)) || !choseImages.get(0).startsWith("http")) {
            presenter.commitToServer("1", "", "", "", "", title, content, listFiles, null == extraBean ? "" : extraBean.getList_id());
            return;
        }
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // A refused permission ends here with a toast, and the progress dialog is
                        // hidden.
                        if (!aBoolean) {
                            commitError(false, "请允许应用读写权限");
                            return;
                        }
                        if (null != subscribe) {
                            subscribe.dispose();
                        }
                        /*网络图片先下载到本地再提交*/
                        subscribe = Flowable.just(new ArrayList<>(choseImages))
                                .subscribeOn(Schedulers.io())
                                .map(new Function<ArrayList<String>, List<File>>() {
                                    @Override
                                    public List<File> apply(ArrayList<String> strings) throws Exception {
                                        // Same collection as in commitToServer: files follow
                                        // choseImages in order, and failed downloads are left out.
                                        List<File> files = new ArrayList<>();
                                        for (String s : strings) {
                                            File file = downloadImage(s);
                                            if (null != file) {
                                                files.add(file);
                                            }
                                        }
                                        return files;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<File>>() {
                                    @Override
                                    public void accept(List<File> files) throws Exception {
                                        listFiles.clear();
                                        listFiles.addAll(files);
                                        // The draft send is skipped if the activity is closing or
                                        // the presenter is gone.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        if (null == presenter) {
                                            return;
                                        }
                                        presenter.commitToServer("1", "", "", "", "", title, content, listFiles, null == extraBean ? "" : extraBean.getList_id());
                                    }
                                });
                    }
                });
    }

    /*从URL去下载图片到Cache，并返回File*/
    private File downloadImage(String urlPath) {
        /*因为网络图片不能到文件，所以要下载下来使用  只取图片url最后面的名字--->例如cart.png*/
        if (TextUtils.isEmpty(urlPath) || !urlPath.startsWith("http")) {
            // Returns null for empty or non-http input, so callers simply skip that entry.
            return null;
        }
        String[] split = urlPath.split("/");
        int i = split.length - 1;

        /*1.名字*/
        String name = split[i];

        /*图片的保存目录*/
        File file = new File(getCacheDir().getAbsolutePath()
                .concat(File.separator)
                .concat("contributeTemp"));

        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(file.getAbsolutePath()
                .concat(File.separator)
                .concat(name));
        // A cached file with the same name is returned without downloading, so two URLs that end
        // in the same name share one file.
        if (file.exists() && file.isFile()) {
            /*存在这个文件，那么直接返回file*/
            return file;
        }
        OutputStream os = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            file = new File(file.getAbsolutePath());
            // The output file is opened before connecting, so it exists even when the request
            // fails. The catch block deletes it in that case.
            os = new FileOutputStream(file);
            URL url = new URL(urlPath);
            //网络的连接
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            //获取输入流
            is = connection.getInputStream();
            // The image is decoded and re-encoded as JPEG at quality 100 whatever its source
            // format, while the original file name is kept.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            //把bitmap存入本地
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (file.exists()) {
                file.delete();
            }
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != connection) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception.
        return null;
    }

    /**
     * Opens the preview with the picker's select list, or with the shown images of a loaded bean
     * when nothing was picked, under request 10086, the same code the picker uses. A result with
     * code 19910921 from either screen therefore replaces the selection in onActivityResult.
     */
    private void preView() {
        /*展示图片预览*/
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("max_select_count", MAX_NUMBER);
        ArrayList<Media> shown = select;
        if (null == shown || shown.isEmpty()) {
            shown = new ArrayList<>();
            for (String path : choseImages) {
                shown.add(new Media(path, path.substring(path.lastIndexOf('/') + 1), 0, shown.size()));
            }
        }
        intent.putExtra("pre_raw_List", shown);
        startActivityForResult(intent, 10086);
    }

    @Override
    public void deleteImg(int pos) {
        // The same index is removed from choseImages, listFiles, select and the adapter. Each
        // removal has its own try block, so an index missing from one list does not stop the
        // others. This happens, for example, when select is null or listFiles is empty after a
        // bean was loaded.
        try {
            choseImages.remove(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            listFiles.remove(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            select.remove(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adapter.deleteAtPosition(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查权限
     */
    public void checkPermissions() {
        // When permission is granted, the picker opens. When it is refused, the user is sent to
        // the app settings with REQUEST_PERMISSION_SET.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (grant) {
                            //获取权限
                            addImgClick();
                        } else {
                            //用户拒绝授权
                            ViewUtil.openAppSetting(ContributeActivity.this, REQUEST_PERMISSION_SET);
                        }
                    }
                });
    }

    /**
     * 添加图片按钮点击
     */
    private void addImgClick() {
        // Makes sure a dialog exists before compression later calls showProgress(true).
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
        Intent intent = new Intent(this, PickerActivity.class);
        // These extras are read by PickerActivity. select is passed as the preselected list, so
        // earlier choices stay ticked.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_size", 180 * 1024 * 1024L); //180MB
        intent.putExtra("max_select_count", MAX_NUMBER);  //最大可选择图片数量
        intent.putExtra("default_list", select); // (Optional)
        startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shown when the user returns from the settings screen with the permissions granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (requestCode == REQUEST_PERMISSION_SET && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
        }
        // A result with code 19910921 on request 10086 carries the chosen media under
        // select_result. That list replaces select, and its paths replace choseImages.
        if (resultCode == 19910921 && requestCode == 10086) {
            //在data中返回 选择的图片列表
            if (null != data) {
                select = data.getParcelableArrayListExtra("select_result");
                choseImages.clear();
                for (int i = 0; i < select.size(); i++) {
                    Media media = select.get(i);
                    choseImages.add(media.path);
                }
                // A non-empty choice is compressed before it reaches listFiles. The URLs of a
                // loaded bean, which only the preview hands back, stay remote as onNewIntent left
                // them, with no prior choice for the picker. An empty one clears all three lists
                // and the grid.
                if (choseImages.size() != 0 && choseImages.get(0).startsWith("http")) {
                    select.clear();
                    listFiles.clear();
                    adapter.setNewDate(choseImages);
                } else if (choseImages.size() != 0) {
                    compressWithRx(choseImages);
                } else {
                    select.clear();
                    choseImages.clear();
                    listFiles.clear();
                    adapter.setNewDate(null);
                }
            }
        }
    }

    //压缩方式
    private void compressWithRx(List<String> photos) {
        // Compresses on the io thread with Luban. Then, on the main thread, the compressed files
        // become both the upload list and the grid contents, so the grid shows cache paths rather
        // than the picked paths held in choseImages.
        showProgress(true);
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // get() compresses synchronously, which is why this runs on the io
                        // scheduler.
                        return Luban.with(ContributeActivity.this).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) throws Exception {
                        showProgress(false);
                        listFiles.clear();
                        listFiles.addAll(list);
                        /*这里可以直接重置Adapter中的内容*/
                        ArrayList<String> strings = new ArrayList<>();
                        // The grid paths come from the compressed files, so the grid stays
                        // index-aligned with listFiles.
                        for (File file : listFiles) {
                            strings.add(file.getAbsolutePath());
                        }
                        if (null != adapter) {
                            adapter.setNewDate(strings);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, the selection, listFiles and the grid are cleared, so that
                        // choseImages and listFiles stay index-aligned, and the user is told.
                        showProgress(false);
                        select.clear();
                        choseImages.clear();
                        listFiles.clear();
                        adapter.setNewDate(null);
                        Log.d("compressWithRx", "accept: ---- 图片压缩出现异常：" + throwable.getMessage());
                        ToastStaticUtils.showShortMessage("图片压缩失败");
                    }
                });
    }

    @Override
    public void showProgress(Boolean show) {
        // Ignored while the activity is finishing. The dialog is shown or dismissed only when its
        // state differs, so repeated calls have no effect.
        if (isFinishing()) {
            return;
        }
        if (show) {
            if (null != progressDialog && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 操作成功
     */
    @Override
    public void commitSuccess() {
        // Resets the form and all image lists but does not hide the progress dialog itself.
        // extraBean is kept, so a later send still passes its list id.
        if (isFinishing()) {
            return;
        }
        ToastStaticUtils.showShortMessage("操作成功~");
        /*所有都清空一遍*/
        if (null != etInputTitle) {
            etInputTitle.setText(null);
        }
        if (null != etInputContent) {
            etInputContent.setText(null);
        }
        if (null != adapter) {
            adapter.setNewDate(null);
        }
        if (null != select) {
            select.clear();
        }
        if (null != choseImages) {
            choseImages.clear();
        }
        if (null != listFiles) {
            listFiles.clear();
        }
    }

    /**
     * @param localErr true表示提示操作失败，false表示显示错误详情
     * @param errMsg   错误详情
     */
    @Override
    public void commitError(boolean localErr, String errMsg) {
        // Nothing happens once the activity is finishing. Otherwise the progress dialog is hidden
        // before either message is shown.
        if (isFinishing()) {
            return;
        }
        showProgress(false);
        if (!localErr) {
            ToastStaticUtils.showShortMessage(errMsg);
        } else {
            ToastStaticUtils.showShortMessage("操作失败，请稍后再试~");
        }
    }

    private String getInput(EditText et) {
        // Returns trimmed text, or an empty string for a missing view or text, so input made only
        // of whitespace counts as empty in the checks.
        return (null != et && null != et.getText()) ? et.getText().toString().trim() : "";
    }

    @Override
    protected int getResId() {
        // Layout inflated for this screen; it must contain every id bound above.
        return R.layout.activity_contribute;
    }
}
