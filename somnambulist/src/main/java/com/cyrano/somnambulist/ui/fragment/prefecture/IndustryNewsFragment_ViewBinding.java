/*
 * Looks up the category fragment's status view, indicator strip, "all" icon and pager in the
 * inflated layout, stores them in its fields, and clears them again on unbind.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndustryNewsFragment_ViewBinding implements Unbinder {
    private IndustryNewsFragment target;

    public IndustryNewsFragment_ViewBinding(IndustryNewsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'indicator'", MagicIndicator.class);
        target.imgAll = Utils.findRequiredViewAsType(source, R.id.all, "field 'imgAll'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IndustryNewsFragment target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusView = null;
        target.indicator = null;
        target.imgAll = null;
        target.mViewPager = null;
    }
}
