/*
 * Connects NewspaperFragment's view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The views are the paper pager and its indicator, the title and date
 * texts, the download container, top button and progress button, the screen button, the search,
 * QR-code and resize images, and the newspaper container. The constructor casts each view to the
 * field's declared type, and the quoted field name identifies the field in the error raised when a
 * view is missing or of another type.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.DownloadProgressButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewspaperFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; clearing it first is what makes a repeated
   * unbind fail.
   */
  private NewspaperFragment target;

  @UiThread
  public NewspaperFragment_ViewBinding(NewspaperFragment target, View source) {
    this.target = target;

    target.mReadNewsPaperviewpager = Utils.findRequiredViewAsType(source, R.id.ReadNewsPaperviewpager, "field 'mReadNewsPaperviewpager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mNewsPaperTitle = Utils.findRequiredViewAsType(source, R.id.mNewsPaperTitle, "field 'mNewsPaperTitle'", TextView.class);
    target.downloadBtnLin = Utils.findRequiredViewAsType(source, R.id.downloadBtnLin, "field 'downloadBtnLin'", RelativeLayout.class);
    target.download_topBtn = Utils.findRequiredViewAsType(source, R.id.download_topBtn, "field 'download_topBtn'", LinearLayout.class);
    // The field type is DownloadProgressButton, so the view with id downloadBtn has to be that
    // class or the cast fails at bind time.
    target.mDownloadProgressButton = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'mDownloadProgressButton'", DownloadProgressButton.class);
    target.mScreenBtn = Utils.findRequiredViewAsType(source, R.id.screenBtn, "field 'mScreenBtn'", TextView.class);
    target.mNewsPaperData = Utils.findRequiredViewAsType(source, R.id.mNewsPaperData, "field 'mNewsPaperData'", TextView.class);
    target.mTitleImgBtnSearch = Utils.findRequiredViewAsType(source, R.id.TitleImgBtnSearch, "field 'mTitleImgBtnSearch'", ImageView.class);
    target.mTitleImgBtnQRcode = Utils.findRequiredViewAsType(source, R.id.TitleImgBtnQRcode, "field 'mTitleImgBtnQRcode'", ImageView.class);
    target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
    target.linearNewsPaper = Utils.findRequiredViewAsType(source, R.id.linearNewsPaper, "field 'linearNewsPaper'", LinearLayout.class);
  }

  /**
   * Nulls the same twelve fields the constructor filled, so NewspaperFragment holds no views after
   * its hierarchy is destroyed; any fragment code running later has to check them for null.
   */
  @Override
  public void unbind() {
    NewspaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadNewsPaperviewpager = null;
    target.mIndicator = null;
    target.mNewsPaperTitle = null;
    target.downloadBtnLin = null;
    target.download_topBtn = null;
    target.mDownloadProgressButton = null;
    target.mScreenBtn = null;
    target.mNewsPaperData = null;
    target.mTitleImgBtnSearch = null;
    target.mTitleImgBtnQRcode = null;
    target.imgResize = null;
    target.linearNewsPaper = null;
  }
}
