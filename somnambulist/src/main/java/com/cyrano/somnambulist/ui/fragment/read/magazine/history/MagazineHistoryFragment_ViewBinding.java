/*
 * Assigns the history fragment's indicator and view pager from its view by id, and clears both on
 * unbind.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.history;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagazineHistoryFragment_ViewBinding implements Unbinder {
    private MagazineHistoryFragment target;


    public MagazineHistoryFragment_ViewBinding(MagazineHistoryFragment target, View source) {
        this.target = target;

        // A missing id fails here with a message naming the field, instead of leaving a null
        // behind.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
                MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        MagazineHistoryFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.indicator = null;
        target.viewPager = null;
    }
}
