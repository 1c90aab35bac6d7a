/*
 * Shares content to WeChat chat, WeChat moments or Sina Weibo through the Umeng social SDK, after
 * obtaining storage, location and network permissions. share and shareImage both gate on the
 * static hasPermission flag; while it is false they hand their arguments to checkPermission.
 * checkPermission requests the permissions on API 23 and above, or assumes them on older releases,
 * and sets the flag. It then calls back into share when any of title, text or link is non-empty,
 * and into shareImage otherwise. Because the flag is set before that call, the re-entry takes the
 * sharing branch instead of looping. The Context passed in must be an Activity, since it is cast
 * for the permission request, the install checks and ShareAction.
 */
package com.cyrano.zgjsb.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class UmShareUtil {
    private static final String TAG = "UmShareUtil";
    /**
     * Shared by all callers for the life of the process. Once it is true, later shares skip the
     * permission request; a denied request stores false, so the next share asks again.
     */
    private static boolean hasPermission = false;

    /**
     * 分享前先检查权限
     *
     * @param platform
     * @param redWhat
     * @param imgUrl
     * @param shareUrl
     */
    private static void checkPermission(Context mContext, final String platform, final String shareTitle, final String redWhat, final String imgUrl, final String shareUrl) {
        // Below API 23 these permissions are granted at install time, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
            // RxPermissions emits a single Boolean that is true only when every listed permission
            // is granted. The last observeOn delivers it on the main thread, where the share UI
            // and dialogs must run.
            rxPermissions
                    .request(WRITE_EXTERNAL_STORAGE,
                            READ_EXTERNAL_STORAGE,
                            ACCESS_FINE_LOCATION,
                            ACCESS_WIFI_STATE,
                            ACCESS_NETWORK_STATE,
                            INTERNET)
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), false)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            hasPermission = aBoolean;
                            if (hasPermission) {
                                // This is the routing rule. shareImage passes null for title, text
                                // and link, so its call lands back in shareImage; a share call
                                // with at least one of them set goes to share.
                                if (!TextUtils.isEmpty(shareTitle) || !TextUtils.isEmpty(redWhat) || !TextUtils.isEmpty(shareUrl)) {
                                    share(mContext, platform, shareTitle, redWhat, imgUrl, shareUrl);
                                } else {
                                    shareImage(mContext, platform, imgUrl);
                                }
                            } else {
                                Log.d(TAG, "checkPermission--->>> 权限请求 返回 false");
                            }
                        }
                    });
        } else {
            hasPermission = true;
            if (!TextUtils.isEmpty(shareTitle) || !TextUtils.isEmpty(redWhat) || !TextUtils.isEmpty(shareUrl)) {
                share(mContext, platform, shareTitle, redWhat, imgUrl, shareUrl);
            } else {
                shareImage(mContext, platform, imgUrl);
            }
        }
    }

    /**
     * 文字、图片、链接分享
     *
     * @param mContext
     * @param platform 分享平台
     * @param redWhat  分享内容
     * @param imgUrl   分享图片路径
     * @param shareUrl 分享跳转链接
     */
    public static void share(final Context mContext, final String platform, final String shareTitle, final String redWhat, final String imgUrl, final String shareUrl) {
        // Without the flag, this call only starts the permission flow, which re-invokes share with
        // the same arguments once granted. On denial nothing is shared.
        if (!hasPermission) {
            checkPermission(mContext, platform, shareTitle, redWhat, imgUrl, shareUrl);
        } else {

            //分享的时候状态调取
            final ProgressDialog progressDialog = new ProgressDialog(mContext);

            // An empty or null imgUrl falls back to the app launcher icon as the link thumbnail,
            // so a link share always carries an image.
            UMImage umImage;
            if (TextUtils.isEmpty(imgUrl)) {
                umImage = new UMImage(mContext, R.mipmap.ic_launcher);
            } else {
                umImage = new UMImage(mContext, imgUrl);
            }

            // The progress dialog is shown when the SDK reports that the share has started, and it
            // is closed on result, error or cancel, so each terminal callback must close it.
            UMShareListener shareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    SocializeUtils.safeShowDialog(progressDialog);
                    Log.d(TAG, "onStart: -------------------" + share_media.name());
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    Log.d(TAG, "onResult: ----------------" + share_media.name());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    Log.d(TAG, "onError: ---------------------" + share_media.name() + "  " + throwable.toString());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    Log.d(TAG, "onCancel: -----------------------------" + share_media.name());
                }
            };

            // platform must be one of the three literal keys. Any other string shares nothing, and
            // a null one throws NullPointerException from the string switch.
            switch (platform) {
                case "shareToWeiXin":
                    boolean isInstall = App.getUmShareAPI().isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
                    if (isInstall) {
                        // UMWeb packs the link, title, description text and thumbnail into one web
                        // card.
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(new UMWeb(shareUrl, shareTitle, redWhat, umImage))
                                .setCallback(shareListener)
                                .share();
                    } else {
                        Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "shareToWeiXinCircle":
                    // Moments sharing is gated on the same WEIXIN install check as chat sharing,
                    // since moments is part of the WeChat app.
                    boolean isInstall1 = App.getUmShareAPI().isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
                    if (isInstall1) {
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(new UMWeb(shareUrl, shareTitle, redWhat, umImage))
                                .setCallback(shareListener)
                                .share();
                    } else {
                        Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "shareToWeiBo": //  新浪微博分享方式(微博不需要判断是否安装)
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(new UMWeb(shareUrl, shareTitle, redWhat, umImage))
                            .setCallback(shareListener)
                            .share();
                    break;
            }
        }
    }

    /**
     * 图片分享
     *
     * @param mContext
     * @param platform 分享平台
     * @param imgUrl   分享图片路径
     */
    public static void shareImage(final Context mContext, final String platform, final String imgUrl) {
        // shareImage re-enters through checkPermission with null text fields, so that once
        // permission is granted the routing there calls back into shareImage.
        if (!hasPermission) {
            checkPermission(mContext, platform, null, null, imgUrl, null);
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(mContext);

            // Unlike share, there is no launcher-icon fallback here; imgUrl goes straight to
            // UMImage.
            UMImage umImage = new UMImage(mContext, imgUrl);

            UMShareListener shareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    SocializeUtils.safeShowDialog(progressDialog);
                    Log.d(TAG, "onStart: -------------------" + share_media.name());
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    Log.d(TAG, "onResult: ----------------" + share_media.name());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    Log.d(TAG, "onError: ---------------------" + share_media.name() + "  " + throwable.toString());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    Log.d(TAG, "onCancel: -----------------------------" + share_media.name());
                }
            };

            switch (platform) {
                case "shareToWeiXin":
                    boolean isInstall = App.getUmShareAPI().isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
                    if (isInstall) {
                        // The image alone is the media, with no title, text or link.
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umImage)
                                .setCallback(shareListener)
                                .share();
                    } else {
                        Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "shareToWeiXinCircle":
                    boolean isInstall1 = App.getUmShareAPI().isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
                    if (isInstall1) {
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(umImage)
                                .setCallback(shareListener)
                                .share();
                    } else {
                        Toast.makeText(App.getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "shareToWeiBo": //  新浪微博分享方式(微博不需要判断是否安装)
                    new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(umImage)
                            .setCallback(shareListener)
                            .share();
                    break;
            }
        }
    }

}
