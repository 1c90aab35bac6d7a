/*
 * Connects ArticleSettingDialog to its layout: ten views are looked up by id and stored in the
 * dialog's fields, and eight of them also send their clicks to the dialog's single onViewClicked
 * handler. This object keeps its own references to those eight clickable views so that unbind can
 * detach their listeners. unbind nulls every dialog field and listener, and it may run only once.
 */
package com.cyrano.zgjsb.read.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ArticleSettingDialog_ViewBinding implements Unbinder {
  private ArticleSettingDialog target;

  /**
   * These eight references exist only so unbind can remove the click listeners; each matches one
   * view that gets a listener below.
   */
  private View fontSizeReduceView;

  private View fontSizePlusView;

  private View background1View;

  private View background2View;

  private View background3View;

  private View background4View;

  private View indentationLeftView;

  private View indentationRightView;

  @UiThread
  public ArticleSettingDialog_ViewBinding(final ArticleSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, if the id is missing; castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.font_size_reduce, "field 'mFontSizeReduce' and method 'onViewClicked'");
    target.mFontSizeReduce = Utils.castView(view, R.id.font_size_reduce, "field 'mFontSizeReduce'", ImageView.class);
    fontSizeReduceView = view;
    // The debouncing listener drops rapid repeated clicks. All eight views forward to the same
    // onViewClicked, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_plus, "field 'mFontSizePlus' and method 'onViewClicked'");
    target.mFontSizePlus = Utils.castView(view, R.id.font_size_plus, "field 'mFontSizePlus'", ImageView.class);
    fontSizePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first background's id is background_1 while the others are background2 to background4;
    // the quoted strings only appear in error messages.
    view = Utils.findRequiredView(source, R.id.background_1, "field 'mBackground1' and method 'onViewClicked'");
    target.mBackground1 = Utils.castView(view, R.id.background_1, "field 'mBackground1'", ImageView.class);
    background1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background2, "field 'mBackground2' and method 'onViewClicked'");
    target.mBackground2 = Utils.castView(view, R.id.background2, "field 'mBackground2'", ImageView.class);
    background2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background3, "field 'mBackground3' and method 'onViewClicked'");
    target.mBackground3 = Utils.castView(view, R.id.background3, "field 'mBackground3'", ImageView.class);
    background3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background4, "field 'mBackground4' and method 'onViewClicked'");
    target.mBackground4 = Utils.castView(view, R.id.background4, "field 'mBackground4'", ImageView.class);
    background4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // background5 is bound as a field only, with no click listener, so taps on it never reach
    // onViewClicked.
    target.mBackground5 = Utils.findRequiredViewAsType(source, R.id.background5, "field 'mBackground5'", ImageView.class);
    // Both indentation controls are cast to TextView rather than ImageView.
    view = Utils.findRequiredView(source, R.id.indentation_left, "field 'mIndentationLeft' and method 'onViewClicked'");
    target.mIndentationLeft = Utils.castView(view, R.id.indentation_left, "field 'mIndentationLeft'", TextView.class);
    indentationLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indentation_right, "field 'mIndentationRight' and method 'onViewClicked'");
    target.mIndentationRight = Utils.castView(view, R.id.indentation_right, "field 'mIndentationRight'", TextView.class);
    indentationRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SeekBar is bound without any listener; the dialog must attach its own change handling.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_light, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSettingDialog target = this.target;
    // The target is cleared before anything else, so a second unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so that the dialog holds no views once unbound.
    target.mFontSizeReduce = null;
    target.mFontSizePlus = null;
    target.mBackground1 = null;
    target.mBackground2 = null;
    target.mBackground3 = null;
    target.mBackground4 = null;
    target.mBackground5 = null;
    target.mIndentationLeft = null;
    target.mIndentationRight = null;
    target.mSeekBar = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the dialog.
    fontSizeReduceView.setOnClickListener(null);
    fontSizeReduceView = null;
    fontSizePlusView.setOnClickListener(null);
    fontSizePlusView = null;
    background1View.setOnClickListener(null);
    background1View = null;
    background2View.setOnClickListener(null);
    background2View = null;
    background3View.setOnClickListener(null);
    background3View = null;
    background4View.setOnClickListener(null);
    background4View = null;
    indentationLeftView.setOnClickListener(null);
    indentationLeftView = null;
    indentationRightView.setOnClickListener(null);
    indentationRightView = null;
  }
}
