/*
 * Binds zone entries to rows: a cover image falling back to a default drawable, the name with HTML
 * tags stripped, and a brief rendered from HTML.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MediaPlatformListResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class MediaPlatformAdapter extends BaseQuickAdapter<MediaPlatformListResultBean.ZoneListBean, BaseViewHolder> {

    public MediaPlatformAdapter(List<MediaPlatformListResultBean.ZoneListBean> data) {
        super(R.layout.item_media_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaPlatformListResultBean.ZoneListBean item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        TextView tvPlatformName = helper.getView(R.id.tv_name);
        TextView tvPlatformContent = helper.getView(R.id.tv_info);

        // An empty cover makes Glide load the local drawable resource id instead of a URL.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(item.getZone_cover()) ? R.drawable.default_image : item.getZone_cover())
                .into(imgIcon);

        tvPlatformName.setText(FhfxUtil.getWithOutHtmlTag(item.getZone_name()));
        Spanned spanned = null;
        if (!TextUtils.isEmpty(item.getBrief())) {
            spanned = Html.fromHtml(item.getBrief());
        }

        // The brief is parsed twice. The first pass turns escaped markup such as
        // "&lt;b&gt;x&lt;/b&gt;" into the text "<b>x</b>", and the second renders those tags. An
        // empty brief sets null text, clearing the view.
        tvPlatformContent.setText(spanned == null ? spanned : Html.fromHtml(spanned.toString()));
    }

}
