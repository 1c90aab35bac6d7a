/*
 * Shows a list of thumbnail images, loading each item's thumb path into the row image through
 * ImageLoadUtil with read_list_small as the given drawable.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class MagazineOrigionListAdapter extends BaseQuickAdapter<MagazineOrigionImageListResult.ItemThumbListBean, BaseViewHolder> {

    public MagazineOrigionListAdapter(List<MagazineOrigionImageListResult.ItemThumbListBean> data) {
        super(R.layout.view_magazine_origion_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagazineOrigionImageListResult.ItemThumbListBean item) {
        // A null holder or item leaves the row's image as it was.
        if(null == helper || null == item)
            return;
        ImageLoadUtil.load( item.getThumb_path(), ((ImageView)helper.getView(R.id.image)), R.drawable.read_list_small);
    }
}
