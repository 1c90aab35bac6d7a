/*
 * Connects PersonInformationActivity to its layout. It looks up six display views into the
 * activity's fields. It also gives six clickable views a debouncing click listener, and every one
 * of those listeners calls the single onViewClicked(View), which must tell the taps apart by the
 * view it receives. Each clickable view is kept in a field only so that unbind() can remove its
 * listener later. Every lookup must find its id, so binding has to happen after the activity's
 * content view is set.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private PersonInformationActivity target;

  /**
   * The clickable views are kept in these fields only so their listeners can be removed in
   * unbind(). The numeric names are used as they stand.
   */
  private View view2131296777;

  private View view2131296980;

  private View view2131297009;

  private View view2131296999;

  private View view2131296990;

  private View view2131296991;

  /**
   * Uses the window's decor view as the search root so that any id in the activity's layout can be
   * found. The window must already hold the content view.
   */
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInformationActivity_ViewBinding(final PersonInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The call throws if the id is missing or the view is not of the requested class. The quoted
    // text names the field in that error message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // This view and the other layout_* views are bound for clicks only, so the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296777 = view;
    // DebouncingOnClickListener holds back rapid repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onViewClicked'");
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names do not follow the lookup order. What matters is that unbind() clears the
    // same field each view was stored in.
    view = Utils.findRequiredView(source, R.id.layout_group, "method 'onViewClicked'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job, "method 'onViewClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onViewClicked'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is set to null before anything else is cleared, so a second call fails at the
    // guard instead of running the cleanup again.
    PersonInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mHeaderTitle = null;
    target.mNickname = null;
    target.tvJob = null;
    target.tvGroup = null;
    target.tvSex = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
  }
}
