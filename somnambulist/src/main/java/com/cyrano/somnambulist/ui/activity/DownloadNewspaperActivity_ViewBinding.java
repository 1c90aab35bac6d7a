/*
 * Binds the views of DownloadNewspaperActivity's layout into that activity's fields by resource
 * id, and clears them again. The constructor fills all nine fields at once. unbind later sets each
 * one back to null so the activity stops holding them.
 */
package com.cyrano.somnambulist.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class DownloadNewspaperActivity_ViewBinding implements Unbinder {
    private DownloadNewspaperActivity target;

    /**
     * Searches the window's decor view, so every id below must be somewhere in the activity's
     * content.
     */
    public DownloadNewspaperActivity_ViewBinding(DownloadNewspaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails at once with a message naming the field when the id is missing or the view
     * is of another type. So a layout change that drops one of these ids breaks construction, not
     * a later use of the field.
     */
    public DownloadNewspaperActivity_ViewBinding(DownloadNewspaperActivity target, View source) {
        this.target = target;

        target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
        target.mTypeAreaViewPager = Utils.findRequiredViewAsType(source, R.id.typeAreaViewPager, "field 'mTypeAreaViewPager'", VerticalViewPager.class);
        target.layout_Linear = Utils.findRequiredViewAsType(source, R.id.layout_Linear, "field 'layout_Linear'", RelativeLayout.class);
        target.catalogue_Linear = Utils.findRequiredViewAsType(source, R.id.catalogue_Linear, "field 'catalogue_Linear'", RelativeLayout.class);
        target.layout_text = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layout_text'", TextView.class);
        target.catalogue_text = Utils.findRequiredViewAsType(source, R.id.catalogue_text, "field 'catalogue_text'", TextView.class);
        target.downMusicClose = Utils.findRequiredViewAsType(source, R.id.downMusicClose, "field 'downMusicClose'", LinearLayout.class);
        target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
        target.mDownLoadedListView = Utils.findRequiredViewAsType(source, R.id.DownLoadedListView, "field 'mDownLoadedListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DownloadNewspaperActivity target = this.target;
        // A second unbind throws instead of passing silently, so the binder is good for one bind
        // and one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's reference is dropped first; the local copy is still needed to null the
        // activity's fields below.
        this.target = null;

        target.tvTitleInfo = null;
        target.mTypeAreaViewPager = null;
        target.layout_Linear = null;
        target.catalogue_Linear = null;
        target.layout_text = null;
        target.catalogue_text = null;
        target.downMusicClose = null;
        target.imgResize = null;
        target.mDownLoadedListView = null;
    }
}
