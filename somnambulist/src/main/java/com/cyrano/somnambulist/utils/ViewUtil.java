/*
 * Static UI helpers called from activities. One shows a dialog that sends the user to this app's
 * system settings page to grant a permission. Another checks whether an activity is on top of its
 * task. Two dispatchers turn an ad record's type codes into a browser open, a fragment shown
 * through the support fragment manager, or an activity launch.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.fragment.read.audio.list.AudioIntroduceFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleSingleActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.ui_custom.NavigationManager;

import java.util.List;

/**
 * Describe: view 工具类
 */
public class ViewUtil {

    /**
     * Default request code for the settings screen; overloads without a requestCode use it, so the
     * settings page is started with 111.
     */
    public static final int REQUEST_CODE_APP_SETTINGS = 111;
    /**
     * SAVE_TEXT and CAMERA_TEXT are ready-made tip phrases that callers can pass in; the tip is
     * placed after "开启" in the dialog message.
     */
    public static final String SAVE_TEXT = "存储权限，以便存储您的个人信息";
    public static final String CAMERA_TEXT = "相册权限，以正常使用拍照相册功能";

    /**
     * All overloads lead into the four-argument version; this one uses the album/camera tip text,
     * worded the same as CAMERA_TEXT, and a null cancel listener.
     */
    public static void openAppSetting(Activity context, int requestCode) {
        openAppSetting(context, requestCode, "相册权限，以正常使用拍照相册功能");
    }

    public static void openAppSetting(Activity context, String tip) {
        openAppSetting(context, REQUEST_CODE_APP_SETTINGS, tip);
    }

    public static void openAppSetting(Activity context, int requestCode, String tip) {
        openAppSetting(context, requestCode, tip, null);
    }

    public static AlertDialog openAppSetting(Activity context, String tip, OnClickListener listener) {
        return openAppSetting(context, REQUEST_CODE_APP_SETTINGS, tip, listener);
    }

    /**
     * Builds and shows the dialog, then returns it so callers can dismiss it. The message puts the
     * app name and the tip into the settings path. The positive button opens this package's
     * application details screen, and the negative button runs listener, which may be null.
     */
    public static AlertDialog openAppSetting(Activity context, int requestCode, String tip,
        OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
            .setMessage(String.format("在设置-应用-%s-权限中开启%s", context.getString(R.string.app_name), tip))
            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    Intent itn = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI selects this app's own details page rather than the general
                    // app list.
                    itn.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivityForResult(itn, requestCode);
                }
            })
            .setNegativeButton("取消", listener)
            .create();
        dialog.show();
        return dialog;
    }

    /**
     * 当前 Activity 是否位于任务栈顶（前台）
     */
    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    /**
     * Takes the top activity of the most recent running task and compares its full class name with
     * className. A null context, an empty name, a missing ActivityManager or an empty task list
     * all give false.
     */
    private static boolean isForeground(Context context, String className) {
        if ( context == null || TextUtils.isEmpty(className) ) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if ( am != null ) {
            List<RunningTaskInfo> list = am.getRunningTasks(1);
            if ( list != null && list.size() > 0 ) {
                ComponentName cpn = list.get(0).topActivity;
                if ( className.equals(cpn.getClassName()) ) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * banner广告点击
     */
    public static void bannerAdItemClick(Context context, AppAdListBean bean) {
        // A null bean is ignored. ad_type "2" opens ad_url externally, "1" routes inside the app
        // by ad_category_type, and any other type does nothing.
        if ( bean == null ) {
            return;
        }
        String adType = bean.getAd_type();
        if ( "2".equals(adType) ) {
            /**
             * ad_type --- 2：外链接
             */
            String webUrl = bean.getAd_url();
            FhfxUtil.openOutBrowser(context, webUrl);
        } else if ( "1".equals(adType) ) {
            /**
             * ad_type --- 1:跳转详情
             * ad_category_type --- 2:期刊;3:音频；8:新闻详情；9：期刊文章；10:报纸
             * ad_url --- 跳转url
             */
            String categoryType = bean.getAd_category_type();
            // Categories other than 2, 3, 8, 9 and 10 do nothing. The fragment cases cast context
            // to AppCompatActivity, so it must be one there.
            switch ( categoryType ) {
                case "2":
                    //期刊

                    String ad_url = bean.getAd_url();
                    if ( TextUtils.isEmpty(ad_url) ) {
                        return;
                    }
                    // A value containing ## must split into exactly two parts, and the second part
                    // is the magazine id. "abc##123" gives "123", and "##123" also gives "123".
                    // "abc##" splits to one part, because trailing empty strings are dropped, and
                    // "a##b##c" splits to three; both return without action.
                    if ( ad_url.contains("##") ) {
                        String[] strings = ad_url.split("##");
                        if ( strings.length != 2 ) {
                            return;
                        }
                        MagazineIntroduceFragment
                            .newInstance(strings[1])
                            .show(((AppCompatActivity) context).getSupportFragmentManager(),
                                MagazineIntroduceFragment.class.getName());
                    } else {
                        MagazineIntroduceFragment
                            .newInstance(ad_url)
                            .show(((AppCompatActivity) context).getSupportFragmentManager(),
                                MagazineIntroduceFragment.class.getName());
                    }
                    break;
                case "3":
                    //音频
                    AudioIntroduceFragment
                        .newInstance(bean.getAd_url())
                        .show(((AppCompatActivity) context).getSupportFragmentManager(),
                            AudioIntroduceFragment.class.getSimpleName());
                    break;
                case "9":
                    //期刊文章
                    MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean infoBean =
                            new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
                    // Only the article id is set on the bean, and MagazineArticleSingleActivity
                    // receives the bean whole under the "data" extra.
                    infoBean.setMagazine_article_id(bean.getAd_url());
                    Intent intent1 = new Intent(context, MagazineArticleSingleActivity.class);
                    intent1.putExtra("data", infoBean);
                    context.startActivity(intent1);
                    break;
                case "10":
                    //报纸
                    Intent intent = new Intent(context, ArticleReadDetailsActivity.class);
                    // ad_url is passed on as newspaper_id, together with bodyType "news".
                    intent.putExtra("bodyType", "news");
                    intent.putExtra("newspaper_id", bean.getAd_url());
                    context.startActivity(intent);
                    break;
                case "8":
                    //新闻文章详情
                    Intent intent2 = new Intent(context, NewsArticleReadDetailsActivity.class);
                    intent2.putExtra("articleId", bean.getAd_url());
                    context.startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Open-screen ads use their own type codes, different from the banner's. "4" opens ad_path
     * externally, "3" opens a newspaper article and "1" a news article. Any other code, or a null
     * context or info, does nothing.
     */
    public static void openAppAdItemClick(Context context, OpenAppAdInfo openAppAdInfo) {
        if ( context == null || openAppAdInfo == null ) {
            return;
        }
        String type = openAppAdInfo.getAd_type();
        if ( "4".equals(type) ) {
            /**
             *  ad_type --- 4： 外链接
             */
            FhfxUtil.openOutBrowser(context, openAppAdInfo.getAd_path());
        } else if ( "3".equals(type) ) {
            /**
             *  ad_type --- 3:报纸
             */
            NavigationManager
                .gotoNewspaperSpecialArticleActivity(context, "newspaper", openAppAdInfo.getResource_type(),
                    openAppAdInfo.getAd_path(), "", AppInfoManager.getNewspaperModuleId());
        } else if ( "1".equals(type) ) {
            /**
             * ad_type --- 1:新闻
             */
            NavigationManager.gotoNewsArticleDetailActivity(context, openAppAdInfo.getModule_id(),
                openAppAdInfo.getClass_id(), openAppAdInfo.getAd_path());
        }
    }
}
