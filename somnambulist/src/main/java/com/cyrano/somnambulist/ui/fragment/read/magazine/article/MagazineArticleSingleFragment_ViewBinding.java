/*
 * Binds the fragment's annotated view fields. The constructor looks up each view in source by id
 * and assigns it to the matching field, with the field name as the message used if a required view
 * is absent. img_play and view_collect get debouncing click listeners that forward to
 * onViewClicked. unbind nulls every field and detaches both listeners; a second unbind throws.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.ObservableScrollView;

public class MagazineArticleSingleFragment_ViewBinding implements Unbinder {
	private MagazineArticleSingleFragment target;

	/**
	 * Both click views are kept here so unbind can remove their listeners after the fragment's
	 * fields have been cleared.
	 */
	private View imgPlayClickView;
	private View viewCollectClickView;

	public MagazineArticleSingleFragment_ViewBinding(final MagazineArticleSingleFragment target, View source) {
		this.target = target;

		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
		target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
		target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvViceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'tvViceTitle'", TextView.class);
		View view;
		// One lookup serves both the field and the click listener, and castView checks the view is
		// an ImageView.
		view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
		target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
		imgPlayClickView = view;
		// The debouncing listener drops rapid repeat clicks before forwarding them to the
		// fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvMagazineInfo = Utils.findRequiredViewAsType(source, R.id.tv_magazine_info, "field 'tvMagazineInfo'", TextView.class);
		target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'layoutWebView'", LinearLayout.class);
		target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
		target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
		view = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect' and method 'onViewClicked'");
		target.viewCollect = view;
		viewCollectClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		MagazineArticleSingleFragment target = this.target;
		// A null target means the bindings were already cleared, so a second unbind fails instead
		// of touching nulled views.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.scrollView = null;
		target.viewBackground = null;
		target.tvIntroTitle = null;
		target.tvTitle = null;
		target.tvViceTitle = null;
		target.imgPlay = null;
		target.tvMagazineInfo = null;
		target.layoutWebView = null;
		target.imgCollect = null;
		target.tvCollect = null;
		target.viewCollect = null;

		// Removing the listeners drops the views' references to the fragment held by the anonymous
		// click listeners.
		imgPlayClickView.setOnClickListener(null);
		imgPlayClickView = null;
		viewCollectClickView.setOnClickListener(null);
		viewCollectClickView = null;
	}
}
