/*
 * Generated ButterKnife binder for MagicNewspaperFragment. The constructor finds each required
 * view in the inflated layout by id, casts it to the declared type and writes it straight into the
 * fragment's package-visible fields: the page pager, the download button and its container, the
 * date and page labels with their tag icons, and the top bar controls. unbind reverses this by
 * nulling every field, so the fragment holds no views once its view is destroyed.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.DownloadProgressButton;

public class MagicNewspaperFragment_ViewBinding implements Unbinder {
    private MagicNewspaperFragment target;


    /**
     * Each lookup fails at bind time, naming the field, if the view is missing or has another
     * type; this happens before any fragment code touches these fields.
     */
    public MagicNewspaperFragment_ViewBinding(MagicNewspaperFragment target, View source) {
        this.target = target;


        target.mReadNewsPaperviewpager = Utils.findRequiredViewAsType(source, R.id.ReadNewsPaperviewpager, "field 'mReadNewsPaperviewpager'", ViewPager.class);
        target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
        target.downloadBtnLin = Utils.findRequiredViewAsType(source, R.id.downloadBtnLin, "field 'downloadBtnLin'", RelativeLayout.class);
        target.mDownloadProgressButton = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'mDownloadProgressButton'", DownloadProgressButton.class);
        target.mNewsPaperData = Utils.findRequiredViewAsType(source, R.id.mNewsPaperData, "field 'mNewsPaperData'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
        target.mTitleImgBtnSearch = Utils.findRequiredViewAsType(source, R.id.titleImgBtnSearch, "field 'mTitleImgBtnSearch'", ImageView.class);
        target.mCatalogType = Utils.findRequiredViewAsType(source, R.id.mcatalogType, "field 'mCatalogType'", TextView.class);
        target.mTopFunctionLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_function, "field 'mTopFunctionLayout'", LinearLayout.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mPageName = Utils.findRequiredViewAsType(source, R.id.pageName, "field 'mPageName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mPageNameTag = Utils.findRequiredViewAsType(source, R.id.pageName_tag, "field 'mPageNameTag'", ImageView.class);
        target.mNewsPaperDataTag = Utils.findRequiredViewAsType(source, R.id.mNewsPaperData_tag, "field 'mNewsPaperDataTag'", ImageView.class);
        target.layoutPageName = Utils.findRequiredViewAsType(source, R.id.layout_pageName, "field 'layoutPageName'", LinearLayout.class);
        target.layoutNewspaperData = Utils.findRequiredViewAsType(source, R.id.layout_newspaperData, "field 'layoutNewspaperData'", LinearLayout.class);
        target.imgScore = Utils.findRequiredViewAsType(source, R.id.img_score, "field 'imgScore'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears it first, so a second unbind sees null and
        // throws instead of nulling fields twice.
        MagicNewspaperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mReadNewsPaperviewpager = null;
        target.imgResize = null;
        target.downloadBtnLin = null;
        target.mDownloadProgressButton = null;
        target.mNewsPaperData = null;
        target.layoutTop = null;
        target.mTitleImgBtnSearch = null;
        target.mCatalogType = null;
        target.mTopFunctionLayout = null;
        target.mTopBack = null;
        target.mPageName = null;
        target.mTitle = null;
        target.mPageNameTag = null;
        target.mNewsPaperDataTag = null;
        target.layoutPageName = null;
        target.layoutNewspaperData = null;
        target.imgScore = null;

    }
}
