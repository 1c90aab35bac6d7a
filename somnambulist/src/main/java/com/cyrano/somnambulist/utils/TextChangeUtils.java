/*
 * Colours the first occurrence of a search keyword in a text by attaching a foreground-colour
 * span, for display in text views.
 */
package com.cyrano.somnambulist.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.cyrano.somnambulist.App;

/**
 * 文字修改
 */
public class TextChangeUtils {

    /**
     * 搜索关键字颜色变换
     * */
    public static SpannableString changeKeywordColor(String text, String keyword,int color) {
        // Null or empty text returns null, not an empty span. An empty or absent keyword returns
        // the text unstyled.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
            int end = keyword.length();
            // Matching is case-sensitive and only the first match is coloured: "abcab" with "ab"
            // marks 0–2 only. color is a resource id, resolved through the application context.
            int start = text.indexOf(keyword);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), color)), start, end+start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
