/*
 * Binds the history activity's pager, tab strip and close, edit and complete layouts by id, and
 * clears them on unbind. A lookup throws when its id is missing or the view is not the expected
 * type. A second unbind throws because target is already null.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonHistoryActivity_ViewBinding implements Unbinder {
  private PersonHistoryActivity target;

  public PersonHistoryActivity_ViewBinding(PersonHistoryActivity target) {
    // The decor view is the root, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonHistoryActivity_ViewBinding(PersonHistoryActivity target, View source) {
    this.target = target;

    target.mPHistoryVPager = Utils.findRequiredViewAsType(source, R.id.pHistoryVPager, "field 'mPHistoryVPager'", ViewPager.class);
    target.mPHistoryTopTab = Utils.findRequiredViewAsType(source, R.id.pHistoryTopTab, "field 'mPHistoryTopTab'", MagicIndicator.class);
    target.mHistoryClose = Utils.findRequiredViewAsType(source, R.id.pHistoryClose, "field 'mHistoryClose'", LinearLayout.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.layoutComplete = Utils.findRequiredViewAsType(source, R.id.layout_complete, "field 'layoutComplete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPHistoryVPager = null;
    target.mPHistoryTopTab = null;
    target.mHistoryClose = null;
    target.layoutEdit = null;
    target.layoutComplete = null;
  }
}
