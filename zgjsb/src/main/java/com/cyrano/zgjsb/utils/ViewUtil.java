/*
 * Builds common dialogs and views for the app's screens. These are an empty-state view with a
 * message, a prompt that opens this app's system settings page, a confirmation dialog whose text
 * and target screen are chosen by an int type code, and an update prompt that can force the user
 * to upgrade or leave. The type constants feed showCommonDialog, which reads the same code twice:
 * once for the text and once in the confirm handler to choose the Activity to start.
 */
package com.cyrano.zgjsb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.VersionResponse;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.person.activity.PersonActivationCodeActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.person.activity.PersonSettingActivity;

public class ViewUtil {

    /**
     * 登录
     */
    public static final int LOGIN = 1;

    /**
     * 权限
     */
    public static final int PERMISSION = 2;

    /**
     * 历史期刊
     */
    private static final int HISTORY = 3;

    /**
     * 开启2G/3G/4G播放进行提醒
     */
    public static final int G = 4;

    /**
     * 手机号已经注册，可以直接登录
     */
    public static final int REGISTER_TO_LOGIN = 5;

    public static View getCommonEmptyView(Context context, String content) {
        // Inflating with a null root returns a detached view for the caller to attach; the layout
        // root's own layout_ attributes are not applied by this call.
        final View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.txt_empty);
        emptyText.setText(content);
        return emptyView;
    }

    /**
     * The positive button opens this app's details page in system settings. Because it uses
     * startActivityForResult, the calling Activity's onActivityResult receives requestCode when
     * the user returns. Cancel just dismisses.
     */
    public static void openAppSetting(final Activity context, final int requestCode) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage("在设置-应用-" + context.getString(R.string.app_name) + "-权限中开启相机权限，以正常使用拍照相册功能")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
    }

    /**
     * @param context
     * @param type    登录：1,权限:2,历史期刊:3
     */
    public static void showCommonDialog(final Context context, FragmentManager fragmentManager, final int type) {
        String message = null;
        String ensure = null;
        // An unknown type leaves message and ensure null, and its confirm click only dismisses the
        // dialog.
        switch (type) {
            case LOGIN:
                message = "您还未登录,现在去登录？";
                ensure = "去登录";
                break;
            case PERMISSION:
                message = "您还没有权限，快去激活吧";
                ensure = "立即激活";
                break;
            case HISTORY:
                message = "您还没有历史期刊阅读权限，快去激活吧";
                ensure = "立即激活";
                break;
            case G:
                message = "开启2G/3G/4G播放和下载？";
                ensure = "去开启";
                break;
            case REGISTER_TO_LOGIN:
                message = "该手机号已注册，您可以直接去登录";
                ensure = "去登录";
                break;
        }
        // The listener captures the final type, so the confirm click opens the screen matching the
        // text. LOGIN and REGISTER_TO_LOGIN go to login, PERMISSION and HISTORY go to activation,
        // and G goes to settings.
        final FindMessageDialog dialog = FindMessageDialog.getInstance(message, ensure);
        dialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
            @Override
            public void ensureButtonClick() {
                switch (type) {
                    case LOGIN:
                        context.startActivity(new Intent(context, PersonLoginActivity.class));
                        break;
                    case PERMISSION:
                    case HISTORY:
                        context.startActivity(new Intent(context, PersonActivationCodeActivity.class));
                        break;
                    case G:
                        context.startActivity(new Intent(context, PersonSettingActivity.class));
                        break;
                    case REGISTER_TO_LOGIN:
                        context.startActivity(new Intent(context, PersonLoginActivity.class));
                        break;
                }
                // Dismissed after starting the target screen, whatever the type.
                dialog.dismiss();
            }
        });
        // The class name serves as the fragment tag.
        dialog.show(fragmentManager, dialog.getClass().getName());
    }

    //提示更新信息
    public static AlertDialog showUpdateDialog(final Context context, final VersionResponse versionInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // isCompel equal to 1 marks a forced update. It swaps the server description for a fixed
        // warning and makes Cancel close the calling Activity.
        if (versionInfo.getIsCompel() == 1)
            builder.setMessage("发现新版本，不升级将不能使用，是否升级？");
        else {
            builder.setMessage("" + versionInfo.getDescription());
        }
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("更新提示");
        // Not cancelable, so the back press and outside taps cannot dismiss it; the user must pick
        // a button.
        builder.setCancelable(false);
        //  确定
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (versionInfo.getDownloadAddress() != null) {
                    Uri myBlogUri = Uri.parse(versionInfo.getDownloadAddress());
                    Intent intent = new Intent(Intent.ACTION_VIEW, myBlogUri);
                    // resolveActivity checks that some app can open the download address before
                    // starting it, since startActivity would otherwise throw
                    // ActivityNotFoundException. A null address only shows a toast.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "请先安装浏览器再下载", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "下载地址为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //  取消
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For a forced update, declining finishes the context, which must then be an
                // Activity.
                if (versionInfo.getIsCompel() == 1) {
                    dialog.cancel();
                    ((Activity) context).finish();
                } else {
                    dialog.cancel();
                }
            }
        });
        AlertDialog create = builder.create();
        create.show();
        // The shown dialog is returned so the caller can keep or dismiss it.
        return create;
    }
}
