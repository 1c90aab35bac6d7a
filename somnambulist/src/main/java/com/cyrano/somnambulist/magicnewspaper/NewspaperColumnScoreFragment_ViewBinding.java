/*
 * Binds NewspaperColumnScoreFragment's title, rating layout and confirm button to views in its
 * layout. It also routes clicks on confirm and cancel to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, so quick repeated taps produce a single call. The two clickable views
 * are kept in fields so that unbind can remove their listeners. unbind may run only once.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

public class NewspaperColumnScoreFragment_ViewBinding implements Unbinder {
	private NewspaperColumnScoreFragment target;

	/**
	 * Kept only so that unbind can detach the click listeners.
	 */
	private View tvConfirmView;
	private View tvCancelView;

	public NewspaperColumnScoreFragment_ViewBinding(final NewspaperColumnScoreFragment target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.layoutRatingScore = Utils.findRequiredViewAsType(source, R.id.layout_rating_score, "field 'layoutRatingScore'", SimpleRatingLayout.class);
		View view;
		// The confirm view is looked up once and serves as both the field and the click source;
		// the message names both uses.
		view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
		target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
		tvConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Cancel has no field; it is bound only for its click.
		view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
		tvCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		NewspaperColumnScoreFragment target = this.target;
		if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
		this.target = null;

		target.tvTitle = null;
		target.layoutRatingScore = null;
		target.tvConfirm = null;

		// Removing the listeners stops clicks from reaching a fragment whose bindings are gone.
		tvConfirmView.setOnClickListener(null);
		tvConfirmView = null;
		tvCancelView.setOnClickListener(null);
		tvCancelView = null;
	}
}
