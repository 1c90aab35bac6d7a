/*
 * Shares either a web link or a single image through the social share SDK, to one of five targets
 * picked by a string key. Both methods wrap the image in a UMImage and build a listener that only
 * writes each callback to the log. They then switch on the key and ask the shared UMShareAPI from
 * App whether the target app is installed. If it is, they start a ShareAction with the media and
 * listener; if not, they show a short toast saying the app is missing. Nothing is returned, so
 * callers learn of success, failure or cancel only from the log.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;

/**
 * 分享
 */
public class UmShareUtil {
    /**
     * 分享给好友
     */
    public static final String SHARE_WEIXIN = "shareToWeiXin";
    /**
     * 分享到朋友圈
     */
    public static final String SHARE_WEIXIN_CIRCLE = "shareToWeiXinCircle";
    /**
     * Keys for the QQ, QQ zone and Weibo targets; callers pass one of these constants as the
     * SHARE_MEDIA argument, and both share methods silently ignore any other string.
     */
    public static final String SHARE_QQ = "shareToQQ";
    public static final String SHARE_QZONE = "shareToQQZone";
    public static final String SHARE_WEIBO = "shareToWeiBo";
    private static final String TAG = "UmShareUtil";

    /**
     * Shares a link card built from url, title, dec and the image. Every branch casts context to
     * Activity, so it must be an Activity. SHARE_MEDIA must be non-null, since a String switch on
     * null throws NullPointerException.
     */
    public static void share(Context context, String SHARE_MEDIA, String title, String dec, String imgUrl,
        String url) {
        UMImage image;
        // A null or empty imgUrl falls back to the launcher icon resource, so the card always
        // carries a thumbnail; for example, imgUrl "" gives UMImage(context,
        // R.mipmap.ic_launcher).
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(context, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(context, imgUrl);
        }
        // One listener serves whichever branch runs; it only logs under TAG and never reports back
        // to the caller or shows any UI.
        UMShareListener shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                // Each callback logs platform.name(), so the log line shows which target fired.
                Log.d(TAG, "onStart: -------------------" + platform.name());
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Log.d(TAG, "onResult: ----------------" + platform.name());
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                Log.d(TAG, "onError: ---------------------" + platform.name() + "  " + t.toString());
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Log.d(TAG, "onCancel: -----------------------------" + platform.name());
            }
        };
        // Without a share API there is nothing to ask about installs, so the method returns with
        // no share and no toast, and the image and listener built above are dropped.
        if (App.getUmShareAPI() == null) {
            return;
        }
        switch (SHARE_MEDIA) {
            case SHARE_WEIXIN:
                boolean weixin = App.getUmShareAPI()
                    .isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                if (weixin) {
                    // UMWeb takes the link url, the title, the description dec and the thumbnail,
                    // in that constructor order.
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(new UMWeb(url, title, dec, image))
                        .setCallback(shareListener)//回调监听器
                        .share();
                } else {
                    // The toast uses the application context from App rather than the passed
                    // Activity.
                    Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            // The circle target is reached through the same app as WEIXIN, so the install check
            // uses WEIXIN while the ShareAction is aimed at WEIXIN_CIRCLE.
            case SHARE_WEIXIN_CIRCLE:
                boolean weixinCircle = App.getUmShareAPI()
                    .isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                if (weixinCircle) {
                    new ShareAction((Activity) context).setPlatform(
                        com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(new UMWeb(url, title, dec, image))
                        .setCallback(shareListener)//回调监听器
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_WEIBO:
                boolean sina = App.getUmShareAPI()
                    .isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.SINA);
                if (sina) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.SINA)
                        .withMedia(new UMWeb(url, title, dec, image))
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装微博应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_QQ:
                boolean qq = App.getUmShareAPI().isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.QQ);
                if (qq) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QQ)
                        .withMedia(new UMWeb(url, title, dec, image))
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            // QZONE has its own install check, but its missing-app toast uses the same QQ text as
            // the SHARE_QQ branch.
            case SHARE_QZONE:
                boolean qzone = App.getUmShareAPI()
                    .isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.QZONE);
                if (qzone) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QZONE)
                        .withMedia(new UMWeb(url, title, dec, image))
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            // An unknown key does nothing: no share, no toast and no log.
            default:
                break;
        }
    }

    /**
     * Shares a bare image using the same keys, install checks and toasts as share. imgUrl goes
     * straight into UMImage, with no launcher-icon fallback for an empty value.
     */
    public static void shareImage(Context context, String SHARE_MEDIA, String imgUrl) {
        UMImage image = new UMImage(context, imgUrl);
        UMShareListener shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Log.d(TAG, "onStart: -------------------" + platform.name());
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Log.d(TAG, "onResult: ----------------" + platform.name());
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                Log.d(TAG, "onError: ---------------------" + platform.name() + "  " + t.toString());
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Log.d(TAG, "onCancel: -----------------------------" + platform.name());
            }
        };
        // Dispatches on the key the same way as share; only withMedia differs, taking the image
        // itself instead of a UMWeb, so the target receives a picture with no title, text or link.
        switch (SHARE_MEDIA) {
            case SHARE_WEIXIN:
                boolean flag =
                    App.getUmShareAPI().isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                if (flag) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_WEIXIN_CIRCLE:
                // As in share, the circle target is gated on the WEIXIN install check.
                boolean weixinCircle =
                    App.getUmShareAPI().isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                if (weixinCircle) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_WEIBO:
                boolean sina =
                    App.getUmShareAPI().isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.SINA);
                if (sina) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装微博应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_QQ:
                boolean qq = App.getUmShareAPI().isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.QQ);
                if (qq) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_QZONE:
                boolean qzone = App.getUmShareAPI()
                    .isInstall((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.QZONE);
                if (qzone) {
                    new ShareAction((Activity) context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QZONE)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                } else {
                    Toast.makeText(App.getContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
