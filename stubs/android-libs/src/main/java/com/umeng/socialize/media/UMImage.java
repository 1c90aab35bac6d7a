// Stand-in for Umeng's UMImage (com.umeng.socialize): an image to share, by address or by resource.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;

public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mUrl = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }

    public String toUrl() {
        return mUrl;
    }
}
