// Stand-in for Umeng's ShareAction (com.umeng.socialize): with no Umeng SDK, hands the text, page or image address to the
// platform's installed app through the system share intent and reports the outcome to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private String mText;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        mText = text.toString();
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mText = image.toUrl();
        return this;
    }

    public void share() {
        SHARE_MEDIA platform = mPlatform != null ? mPlatform : SHARE_MEDIA.WEIXIN;
        if (mListener != null) {
            mListener.onStart(platform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mText)
                .setPackage(platform.getAppPackage());
        try {
            mActivity.startActivity(intent);
            if (mListener != null) {
                // onResult comes as soon as the share screen opens, not once the share is done as
                // in Umeng, and onCancel is never called.
                mListener.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(platform, e);
            }
        }
    }
}
