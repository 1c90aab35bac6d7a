/*
 * Opens a pushed attachment given by URL. It first looks for a copy on local storage and downloads
 * one with FileDownloader if none is there, then renders it in the Tencent file reader inside
 * readerLayout. Before a download starts, the network is checked; on mobile data the user may be
 * asked to allow it, and confirming saves that choice and restarts the download. The download's
 * listener hops back to the UI thread to hide the progress bar and open the file. taskId links the
 * download to onDestroy, which clears a task that has not completed along with its temp file and
 * closes the reader.
 */
package com.cyrano.somnambulist.ui_custom.activity.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.ITbsReaderStream;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * <pre>
 *     desc   : 文件下载打开
 * </pre>
 */
public class AnnexDownloadReadActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    /**
     * Intent extra key holding the remote file URL.
     */
    public static final String EXTRA_URL = "annexUrl";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.web_view)
    FrameLayout readerLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * annexDownloadPath is the remote URL, and localPath is the storage path derived from its last
     * segment.
     */
    private String annexDownloadPath, localPath;
    /**
     * -1 means no pending download. downloadPdfFile sets the id, and a completed download resets
     * it.
     */
    private int taskId = -1;

    @Override
    protected int getResId() {
        return R.layout.activity_annex_download_read;
    }

    @Override
    protected void initData() {
        // With no URL extra, nothing loads and the screen stays empty.
        if (getIntent().hasExtra(EXTRA_URL)) {
            annexDownloadPath = getIntent().getStringExtra(EXTRA_URL);
            if (TextUtils.isEmpty(annexDownloadPath)) {
                finish();
                return;
            }
            // Example: a URL ending in "/docs/a.pdf" saves to
            // DEFAULT_SAVE_PATH/PushContentFiles/a.pdf. Two URLs with the same file name share one
            // local file.
            String[] sArr = annexDownloadPath.split("/");
            localPath = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "PushContentFiles" + File.separator + sArr[sArr.length - 1];

            File file = getDownloadFile(localPath);
            // An existing file at localPath is opened directly with no network check.
            if (!file.exists()) {
                downloadPdfFile(localPath);
            } else {
                showProgress(false);
                openPdfFile(file);
            }
        }
    }

    private void openPdfFile(File file) {
        try {
            // Example: "a.pdf" gives "PDF". A name without a dot gives lastIndexOf -1 + 1 = 0, so
            // the whole name is upper-cased.
            String fileExtension = file.getName().substring(file.getName().lastIndexOf(".") + 1).toUpperCase();
            if (TbsFileInterfaceImpl.canOpenFileExt(fileExtension)) {
                // Directory handed to the reader as its tempPath working folder, created on first
                // use.
                File temp = new File(Environment.getExternalStorageDirectory() + File.separator + "temp");
                if (!temp.exists()) {
                    temp.mkdirs();
                }

                Bundle bundle = new Bundle();
                // Stream mode is switched on, and the callback below writes the file's bytes into
                // the reader stream that it receives.
                bundle.putBoolean("file_reader_stream_mode", true);
                // 文件路径，写上sd卡中存在的文件
                bundle.putString("filePath", file.getAbsolutePath());
                // SDK sd卡工作目录，如/mnt/sdcard/
                bundle.putString("tempPath", temp.getAbsolutePath());
                bundle.putString("fileExt", fileExtension);
                ITbsReaderCallback tbsReaderCallback = new ITbsReaderCallback() {
                    @Override
                    public void onCallBackAction(Integer integer, Object o, Object o1) {
                        // Only action 7004 carrying an ITbsReaderStream is handled. The file is
                        // reopened from its path and copied into that stream.
                        if (7004 == integer) {
                            if (o instanceof ITbsReaderStream) {
                                ITbsReaderStream tbsReaderStream = (ITbsReaderStream) o;
                                try {
                                    File file2 = new File(file.getAbsolutePath());
                                    FileInputStream fileInputStream = new FileInputStream(file2);
                                    try {
                                        tbsReaderStream.write(fileInputStream);
                                    } finally {
                                        fileInputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                TbsFileInterfaceImpl.getInstance().openFileReader(this, bundle, tbsReaderCallback, readerLayout);
            } else {
                ToastStaticUtils.showShortMessage("不支持的文件格式~");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastStaticUtils.showShortMessage("文件打开失败~");
        }
    }

    private void downloadPdfFile(final String localPath) {
        // When the check fails the spinner is hidden. A confirmed mobile-data dialog calls this
        // method again later.
        if (!checkInternetSetting()) {
            showProgress(false);
            return;
        }
        showProgress(true);

        // setWifiRequired(false) lets the task run on mobile data once the check has allowed it.
        // The returned id is kept for onDestroy.
        taskId = FileDownloader.getImpl()
                .create(annexDownloadPath)
                .setPath(localPath)
                .setWifiRequired(false)
                .setListener(new DownloadListener())
                .start();
    }

    /**
     * 获取当前网络设置
     */
    private boolean checkInternetSetting() {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前活动的网络信息
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // No active or available network produces a toast and false.
            if (info != null && info.isAvailable()) {
                boolean canDownload;
                // 判断当前网络是否为wifi
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    // 当前手机是wifi
                    canDownload = true;
                } else {
                    // 当前手机是移动网络
                    if (AppInfoManager.getSettingsSharedPreferences().get2G_3G_4G()) {
                        canDownload = true;
                    } else {
                        canDownload = false;
                        // 提醒弹窗
                        MeetingsDialog dialog = new MeetingsDialog(true, "是否允许手机网络下载？", 0);
                        dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                            @Override
                            public void onClick() {
                                // Saving true means later mobile checks pass without asking, and
                                // the download restarts at once.
                                AppInfoManager.getSettingsSharedPreferences().save2G_3G_4G(true);
                                downloadPdfFile(localPath);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "get2G_3G_4GSet");
                    }
                }
                return canDownload;
            } else {
                ToastStaticUtils.showShortMessage("当前网络状态不可用，再返回重试~");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastStaticUtils.showShortMessage("未知错误，再返回重试~");
            return false;
        }
    }

    private File getDownloadFile(String localPath) {
        return new File(localPath);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A taskId that is still set means the download never completed, so the task and the
        // library's temp file for localPath are removed.
        if (taskId != -1) {
            FileDownloader.getImpl().clear(taskId, localPath);
            File temp = new File(FileDownloadUtils.getTempPath(localPath));
            if(temp.exists()) {
                temp.delete();
            }
        }

        // 清空阅读器视图
        if (readerLayout != null) {
            readerLayout.removeAllViews();
        }
        try {
            // Closing the reader may throw. The exception is caught so super.onDestroy still runs.
            TbsFileInterfaceImpl.getInstance().closeFileReader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void start() {

    }

    /**
     * Only completed and error act. Each skips work once the activity is finishing and posts its
     * view changes with runOnUiThread.
     */
    private class DownloadListener extends FileDownloadListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress(false);
                    ToastStaticUtils.showShortMessage("下载完成！");
                    // Resetting the id stops onDestroy from clearing a finished download.
                    taskId = -1; // 下载成功
                    openPdfFile(getDownloadFile(localPath));
                }
            });
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress(false);
                    ToastStaticUtils.showShortMessage("下载失败！");
                }
            });
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    }

    private void showProgress(boolean show) {
        // Guards calls that arrive after the views are unbound.
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
