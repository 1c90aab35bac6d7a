/*
 * Binds each image entry of a contributed article into a single-image row. The constructor fixes
 * the row layout, and convert loads the entry's image path into the row's cover view through
 * ImageLoadUtil.
 */
package com.cyrano.somnambulist.ui_custom.adapter.person;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.contribute.ArticleInfoBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 投稿详情
 */

public class ContributeDetailImgAdapter extends BaseQuickAdapter<ArticleInfoBean.ImageListBean,BaseViewHolder> {

    public ContributeDetailImgAdapter(List<ArticleInfoBean.ImageListBean> data) {
        super(R.layout.item_contribute_detail_img,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleInfoBean.ImageListBean item) {
        ImageView img_cover = helper.getView(R.id.img_cover);

        ImageLoadUtil.loadJustUrl(item.getImage_path(),img_cover);
    }

}
