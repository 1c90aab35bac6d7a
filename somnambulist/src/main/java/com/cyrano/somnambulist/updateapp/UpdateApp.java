/*
 * Decides whether the installed app is older than a server release and, if so, walks the user
 * through updating it. A caller builds the request fluently with from(), then the setters, then
 * update(). update() compares local and server versions and opens a confirmation dialog. Agreeing
 * checks storage permission and network type, then either downloads the APK with FileDownloader
 * behind a progress dialog or hands the URL to a browser. A finished download is verified and
 * passed to the system installer, and the process exits. The activity, dialogs, progress bar and
 * APK path are static fields, so they are shared by every instance and by the static download
 * callbacks.
 */
package com.cyrano.somnambulist.updateapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 版本更新工具类
 */
public class UpdateApp {

    /**
     * Values for checkBy; update() ignores any other value, so no prompt appears.
     */
    public static final int CHECK_BY_VERSION_NAME = 1001;
    public static final int CHECK_BY_VERSION_CODE = 1002;

    /**
     * Values for downloadBy; download() acts on no other value.
     */
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;


    /**
     * Request code passed with the storage permission request; it only has to be distinct among
     * that activity's permission requests, so sharing 1001 with CHECK_BY_VERSION_NAME causes no
     * clash.
     */
    public static final int PERMISSION_CODE = 1001;

    // 保存Activity的WeakReference
    static private WeakReference<Activity> activity;

    /**
     * Holds both the caller's settings and the local version read in the constructor; update()
     * compares the two.
     */
    private UpdateBean updateBean;

    /**
     * Set by showDialog2 so the static download listener can reach the current progress views;
     * each new progress dialog replaces them.
     */
    static OWLoadingView owlload;
    static ProgressBar mProgressBar;

    /**
     * Written by StartDownload before the download starts and read by send() once it completes, so
     * both must use the same path.
     */
    public static String downloadUpdateApkFilePath;

    /**
     * dialog is the confirmation prompt and dialog2 the progress dialog; each show replaces the
     * previous reference, and completion dismisses dialog2.
     */
    static AlertDialog dialog;
    static AlertDialog dialog2;

    /**
     * Every new instance replaces the static activity reference, so the latest from() call decides
     * which activity the dialogs and callbacks use.
     */
    private UpdateApp(Activity mActivity) {
        updateBean = new UpdateBean();
        activity = new WeakReference<>(mActivity);

        // Reads the installed version at once, so update() can compare against it without further
        // setup.
        getAPPLocalVersion(App.getContext());
    }


    /**
     * 初始化UpdateApp
     *
     * @param sactivity 使用UpdateApp.from
     * @return UpdateApp
     */
    public static UpdateApp from(Activity sactivity) {
        // Each call returns a fresh builder with empty settings, so all setters must be applied to
        // the same returned instance before update().
        return new UpdateApp(sactivity);
    }

    /**
     * 选择通过版本名还是版本号进行更新校验
     *
     * @param checkBy UpdateApp.CHECK_BY_VERSION_NAME----版本名方式
     *                UpdateApp.CHECK_BY_VERSION_CODE---通过版本号
     * @return UpdateApp
     */
    public UpdateApp checkBy(int checkBy) {
        // Chooses which comparison update() uses: name inequality or a greater server code.
        updateBean.setCheckBy(checkBy);
        return this;
    }

    /**
     * 设置服务器上app的下载地址
     *
     * @param downloadUrl 访问地址
     * @return UpdateApp
     */
    public UpdateApp apkPath(String downloadUrl) {
        updateBean.setApkPath(downloadUrl);
        return this;
    }

    /**
     * 选择下载更新的方式
     *
     * @param downloadBy UpdateApp.DOWNLOAD_BY_APP---程序内部更新
     *                   UpdateApp.DOWNLOAD_BY_BROWSER---使用浏览器之类的进行下载更新
     * @return UpdateApp
     */
    public UpdateApp downloadBy(int downloadBy) {
        updateBean.setDownloadBy(downloadBy);
        return this;
    }

    /**
     * 设置更新信息
     *
     * @param updateInfo 更新信息
     * @return UpdateApp
     */
    public UpdateApp updateInfo(String updateInfo) {
        updateBean.setUpdateInfo(updateInfo);
        return this;
    }

    /**
     * 设置服务器上的版本号
     *
     * @param serverVersionCode 服务器上的版本号
     * @return UpdateApp
     */
    public UpdateApp serverVersionCode(int serverVersionCode) {
        updateBean.setServerVersionCode(serverVersionCode);
        return this;
    }

    /**
     * 设置服务器上的版本名
     *
     * @param serverVersionName 服务器上的版本名
     * @return UpdateApp
     */
    public UpdateApp serverVersionName(String serverVersionName) {
        updateBean.setServerVersionName(serverVersionName);
        return this;
    }

    /**
     * 设置是否强制更新
     *
     * @param isForce 是否强制更新
     * @return UpdateApp
     */
    public UpdateApp isForce(boolean isForce) {
        // When true, cancelling the prompt ends the app, and the progress dialog leaves
        // FhfxUtil.isShow true.
        updateBean.setForce(isForce);
        return this;
    }


    /**
     * 获取本地版本信息
     */
    private void getAPPLocalVersion(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            // On NameNotFoundException the local code and name keep whatever defaults UpdateBean
            // gives them, and only a stack trace is printed.
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
            updateBean.setLocalVersionCode(info.versionCode);
            updateBean.setLocalVersionName(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始更新版本
     */
    public void update() {
        // The force flag is copied into FhfxUtil.isOne before any check, so it is recorded even
        // when no update is needed.
        FhfxUtil.isOne = updateBean.getForce();
        switch (updateBean.getCheckBy()) {
            case CHECK_BY_VERSION_NAME:
                // Any difference counts as newer here, so a server name such as "2.0" against
                // local "2.0.1" still prompts; only exact equality skips the update.
                if (!updateBean.getServerVersionName().equals(updateBean.getLocalVersionName())) {
                    toUpdate();
                }
                break;

            case CHECK_BY_VERSION_CODE:
                // Strict greater-than: equal codes, or a server code lower than the local one,
                // never prompt.
                if (updateBean.getServerVersionCode() > updateBean.getLocalVersionCode()) {
                    toUpdate();
                }
                break;
        }
    }

    private void toUpdate() {
        // FhfxUtil.isShow gates the prompt; a non-forced cancel sets it false, so later update()
        // calls show nothing until showDialog2 sets it true again.
        if(FhfxUtil.isShow){
            preDownLoad();
        }

    }

    //下载之前 弹框
    private void showDialog(String mString, final int type) {
        // type 0 is the initial update prompt and type 1 the mobile-data warning; both share this
        // layout and differ only in the title and what agree does.
        if (activity != null && activity.get() != null) {
            // 通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
            View view = LayoutInflater.from(activity.get()).inflate(R.layout.update_dialog_layout_hint, null, false);
            dialog = new AlertDialog.Builder(activity.get(), R.style.updataDialog).setView(view).create();
            TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
            TextView titleStr = (TextView) view.findViewById(R.id.titleStr);
            Button btn_cancel_high_opion = (Button) view.findViewById(R.id.btn_cancel_high_opion);
            Button btn_agree_high_opion = (Button) view.findViewById(R.id.btn_agree_high_opion);
            textTitle.setText(mString);
            switch (type) {
                case 0:
                    titleStr.setText("版本更新");
                    break;
                case 1:
                    titleStr.setText("提示");
                    break;
            }
            btn_cancel_high_opion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In forced mode cancelling finishes the activity and kills the process, so
                    // the old version cannot be kept in use.
                    if (updateBean.getForce()) { //强制更新，退出应用
                        dialog.dismiss();
                        if (activity != null && activity.get() != null) {
                            activity.get().finish();
                        }
                        Process.killProcess(Process.myPid());
                    } else { //非强制更新，不下载，仅dismiss提示框
                        dialog.dismiss();
                        FhfxUtil.isShow = false;
                    }
                }
            });
            btn_agree_high_opion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When permission is missing checkPermission has just asked for it, so the
                    // dialog is closed and the user must trigger the update again after granting.
                    if (checkPermission()) { //检查权限
                        switch (type) {
                            case 0:
                                dialog.dismiss();
                                // From the first prompt, download() still checks network type and
                                // download mode.
                                download();
                                break;
                            case 1:
                                dialog.dismiss();
                                // From the mobile-data warning the user has already accepted, so
                                // the download starts directly without rechecking wifi.
                                showDialog2("下载中");
                                StartDownload(activity.get(),
                                        updateBean.getApkPath(),
                                        updateBean.getServerVersionName());
                                break;
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Not cancelable, so back or outside taps cannot bypass the cancel button's
            // forced-update handling.
            dialog.setCancelable(false);
            dialog.show();
            Window window = dialog.getWindow();
            // The window width is set to four fifths of the screen after show(); the division runs
            // first, e.g. 1080 / 5 * 4 = 216 * 4 = 864 pixels.
            window.setLayout(Resources.getSystem().getDisplayMetrics().widthPixels / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    //下载中 动画
    private void showDialog2(String mString) {
        if (activity != null && activity.get() != null) {
            // 通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
            View view = LayoutInflater.from(activity.get()).inflate(R.layout.update_dialog_layout_load, null, false);
            dialog2 = new AlertDialog.Builder(activity.get(), R.style.updataDialog).setView(view).create();
            TextView title = (TextView) view.findViewById(R.id.titleStr);
            title.setText(mString);
            mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
            // The progress bar and loading view are stored in static fields so the download
            // listener in StartDownload can update them.
            owlload = (OWLoadingView) view.findViewById(R.id.owlload);
            owlload.setColor(ContextCompat.getColor(App.getContext(), R.color.colorPrimary));
            owlload.setAutoStartAnim(true);
            dialog2.setCancelable(false);
            dialog2.show();
            // Forced mode keeps isShow true so the prompt can appear again; otherwise it is
            // cleared so update() stops prompting.
            if (updateBean.getForce()) {
                FhfxUtil.isShow = true;
            } else {
                FhfxUtil.isShow = false;
            }
            Window window = dialog2.getWindow();
            window.setLayout(Resources.getSystem().getDisplayMetrics().widthPixels / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    //下载之前 弹框
    private void preDownLoad() {
        showDialog(updateBean.getUpdateInfo(), 0);
    }


    /**
     * 权限校验
     */
    private boolean checkPermission() {
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (activity != null && activity.get() != null) {
            if (ContextCompat.checkSelfPermission(activity.get(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Requests read and write storage together; the result goes to the activity's
                // onRequestPermissionsResult with PERMISSION_CODE, and this method reports false
                // for now.
                ActivityCompat.requestPermissions(activity.get(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSION_CODE);
                return false;
            }
        }
        // Returns false when the activity is gone, so nothing is downloaded without a host
        // activity.
        return false;
    }

    /**
     * 下载
     */
    private void download() {
        if (activity != null && activity.get() != null) {
            if (updateBean.getDownloadBy() == DOWNLOAD_BY_APP) {
                // 检测网络连接状态
                if (isWifiConnected(activity.get())) {
                    showDialog2("下载中");
                    //开始下载
                    StartDownload(activity.get(), updateBean.getApkPath(), updateBean.getServerVersionName());
                } else {
                    showDialog("目前手机不是WiFi状态\n\n确认是否继续下载更新？", 1);
                }
            } else if (updateBean.getDownloadBy() == DOWNLOAD_BY_BROWSER) {
                //使用浏览器进行下载更新
                StartDownloadForWebView(activity.get(), updateBean.getApkPath());
            }
        }
    }

    /**
     * 判断是否为WIFI状态
     *
     * @param context 上下文
     * @return Boolean 是否为wifi
     */
    private boolean isWifiConnected(Context context) {
        // Uses the active network only, so wifi that is connected but not the active network
        // counts as not wifi.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * 使用系统浏览器下载
     *
     * @param context 上下文
     * @param apkPath APK下载地址
     */
    public static void StartDownloadForWebView(Context context, String apkPath) {

        // ACTION_VIEW on the URL lets whichever app handles it do the download. NEW_TASK is needed
        // because the context may not be an activity.
        Uri uri = Uri.parse(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 使用FileDownloader下载
     *
     * @param context        上下文
     * @param apkPath        APK下载地址
     * @param serverVersionName 服务器最新的版本名称
     */
    public static void StartDownload(final Context context, String apkPath, String serverVersionName) {
        // 获取包名
        String packageName = context.getPackageName();
        // 使用FileDownloader
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The APK goes directly into the external storage root, named package_version.apk, for
            // example pkg_2.1.0.apk for version name "2.1.0".
            File baseDir = Environment.getExternalStorageDirectory();
            File file = new File(baseDir, packageName + "_" + serverVersionName + ".apk");
            // Canonical paths catch a version name containing separators such as "a/b" or "..",
            // which would put the file outside the root; such names abort with a toast.
            if (!isDirectChild(baseDir, file)) {
                Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                return;
            }
            String path = file.getAbsolutePath();
            downloadUpdateApkFilePath = path;
            // Any earlier file for the same version is removed before the download starts.
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            FileDownloader.setup(context);

            FileDownloader.getImpl().stopForeground(false);
            FileDownloader.getImpl().create(apkPath)
                    .setPath(path)
                    .setListener(new FileDownloadLargeFileListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                            // Both values are whole megabytes with truncation, e.g. 52,428,800 of
                            // 104,857,600 bytes gives progress 50 of max 100; a file under 1 MB
                            // gives a max of 0.
                            int countLength = (int) (totalBytes / 1024 / 1024);

                            int mDownedLength = (int) (soFarBytes / 1024 / 1024);


                            if (mProgressBar != null) {
                                mProgressBar.setMax(countLength);
                                mProgressBar.setProgress(mDownedLength);
                            }
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Dismisses the progress dialog and hands the file to send(), which
                            // starts the installer and then ends the process.
                            dialog2.dismiss();
                            send(context, 100);


                        }

                        @Override
                        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                        }


                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        } else {
            Toast.makeText(context, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Only what == 100 does anything; it installs the file at downloadUpdateApkFilePath and then
     * ends the app whether or not an installer was started.
     */
    public static void send(final Context context, int what) {

        switch (what) {
            case 100:
                if (downloadUpdateApkFilePath != null) {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    File apkFile = new File(downloadUpdateApkFilePath);
                    if (Build.VERSION.SDK_INT >= 24) {
                        //兼容7.0，给目标应用一个临时授权
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
                        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        // On Android O and later the installer also needs this app to be allowed
                        // to install packages, so that permission is requested here when missing.
                        checkIsAndroidO();
                    } else {
                        installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    }
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starts the installer only if some activity can handle the intent and the APK
                    // has this app's package name and signatures, so a mismatched file is never
                    // opened.
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(installIntent, 0);
                    if (list.size() > 0 && isSignedLikeSelf(context, apkFile)) {
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(installIntent);
                    }
                }
                // Runs even when installation was skipped, so the app always closes after a
                // completed download.
                if (activity != null && activity.get() != null) {
                    activity.get().finish();
                }
                Process.killProcess(Process.myPid());
                break;
        }
    }

    public static void checkIsAndroidO() {
        if (activity != null && activity.get() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = activity.get().getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    // Asks for REQUEST_INSTALL_PACKAGES with request code 10010; the result goes
                    // to the activity, and the install intent is started whether or not it is
                    // granted.
                    activity.get().requestPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                            10010);
                }
            }
        }
    }


    private static boolean isDirectChild(File dir, File file) {
        try {
            // Compares canonical forms so "." or ".." segments and symbolic links cannot make a
            // file look like a direct child; an IOException counts as not a child.
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Accepts the archive only if it parses, has this app's package name and has at least one
     * signature whose full array equals the installed app's.
     */
    private static boolean isSignedLikeSelf(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo self = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order; missing or empty archive
            // signatures were already rejected above.
            return Arrays.equals(archive.signatures, self.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void startInstallPermissionSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        activity.get().finish();
    }
}
