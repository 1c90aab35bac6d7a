/*
 * Binds MagicTypeAreaFragment's five view fields to views in its layout, using ButterKnife's
 * binding utilities. The constructor looks each view up by id and casts it to the field's type.
 * unbind clears the fields again and may be called only once, because target is set to null after
 * the first call.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.VpSwipeRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class MagicTypeAreaFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; null marks the bindings as cleared.
	 */
	private MagicTypeAreaFragment target;

	public MagicTypeAreaFragment_ViewBinding(MagicTypeAreaFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
		// the message names the field.
		target.mTypeAreaViewPager = Utils.findRequiredViewAsType(source, R.id.typeAreaViewPager, "field 'mTypeAreaViewPager'", VerticalViewPager.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", VpSwipeRefreshLayout.class);
		target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
		target.tvViewReminder = Utils.findRequiredViewAsType(source, R.id.tv_view_reminder, "field 'tvViewReminder'", TextView.class);
		target.imgViewReminder = Utils.findRequiredViewAsType(source, R.id.img_view_reminder, "field 'imgViewReminder'", ImageView.class);
	}

	@Override
	public void unbind() {
		MagicTypeAreaFragment target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		this.target = null;

		target.mTypeAreaViewPager = null;
		target.mRefreshLayout = null;
		target.mMultipleStatusView = null;
		target.tvViewReminder = null;
		target.imgViewReminder = null;
	}
}
