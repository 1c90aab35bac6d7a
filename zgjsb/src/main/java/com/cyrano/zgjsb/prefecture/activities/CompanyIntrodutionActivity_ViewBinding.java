/*
 * Connects five view fields of a CompanyIntrodutionActivity to the views found by ID under a
 * source view, and sets them back to null on unbind. The one-argument constructor searches the
 * activity window's decor view, and unbind can run only once.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class CompanyIntrodutionActivity_ViewBinding implements Unbinder {
  private CompanyIntrodutionActivity target;

  @UiThread
  public CompanyIntrodutionActivity_ViewBinding(CompanyIntrodutionActivity target) {
    // The search covers the whole window, so the activity's layout must already be set when this
    // runs, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIntrodutionActivity_ViewBinding(CompanyIntrodutionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view has another type. The
    // quoted text names the field in that error.
    target.companyIntrodutionImg = Utils.findRequiredViewAsType(source, R.id.company_introdution_img, "field 'companyIntrodutionImg'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyTele = Utils.findRequiredViewAsType(source, R.id.company_tele, "field 'companyTele'", TextView.class);
    target.companyBrief = Utils.findRequiredViewAsType(source, R.id.company_brief, "field 'companyBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntrodutionActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyIntrodutionImg = null;
    target.companyName = null;
    target.companyAddress = null;
    target.companyTele = null;
    target.companyBrief = null;
  }
}
