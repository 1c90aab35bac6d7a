/*
 * formatHtml turns an HTML string into styled text, and securityStr turns null into an empty
 * string.
 */
package com.cyrano.zgjsb.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class StringUtils {
  public static Spanned formatHtml(String str){
      Spanned spanned;
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
          // Null or empty input is parsed as "", so callers get an empty Spanned rather than
          // needing their own check.
          if(TextUtils.isEmpty(str)){
              spanned = Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY);
          }else{
              spanned = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
          }
      }else{
          //noinspection deprecation
          if(TextUtils.isEmpty(str)){
              spanned = Html.fromHtml("");
          }else{
              spanned = Html.fromHtml(str);
          }
      }
      return spanned;
  }

  public static String securityStr(String str){
      // TextUtils.isEmpty is true for null as well as "", so callers never get null back.
      if(TextUtils.isEmpty(str)){
          return "";
      }
      return str;
  }
}
