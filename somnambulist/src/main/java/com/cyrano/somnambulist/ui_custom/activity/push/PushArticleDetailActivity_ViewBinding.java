/*
 * Connects PushArticleDetailActivity's annotated fields to their views. The one-argument
 * constructor searches the activity window's decor view, and the two-argument form searches the
 * given source view and assigns each id to its package-visible field. findRequiredView throws when
 * an id is missing or has the wrong type, so every field is non-null after construction. unbind
 * nulls each field and drops the target. A second unbind throws instead of failing silently.
 */
package com.cyrano.somnambulist.ui_custom.activity.push;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PushArticleDetailActivity_ViewBinding implements Unbinder {
    private PushArticleDetailActivity target;

    public PushArticleDetailActivity_ViewBinding(PushArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushArticleDetailActivity_ViewBinding(PushArticleDetailActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_settings, "field 'imgSetting'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layWebContent = Utils.findRequiredViewAsType(source, R.id.layout_web_detail, "field 'layWebContent'", FrameLayout.class);
        target.layoutAnnex = Utils.findRequiredViewAsType(source, R.id.layout_annex, "field 'layoutAnnex'", LinearLayout.class);
        target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
        target.layoutInfo = Utils.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    }

    @Override
    public void unbind() {
        PushArticleDetailActivity target = this.target;
        // The target is cleared before the fields, so a repeated call always reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgSetting = null;
        target.progressBar = null;
        target.layoutContent = null;
        target.tvTitle = null;
        target.layWebContent = null;
        target.layoutAnnex = null;
        target.imgBottom = null;
        target.layoutInfo = null;
    }
}
