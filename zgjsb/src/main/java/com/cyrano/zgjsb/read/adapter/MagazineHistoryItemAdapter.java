/*
 * Shows each issue within one year as its cover image and volume. Rows get no click handler here.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.MagazineDetailItem;

import java.util.List;

/**
 * 往期杂志某一年的各期
 */
public class MagazineHistoryItemAdapter extends BaseQuickAdapter<MagazineDetailItem, BaseViewHolder> {
    public MagazineHistoryItemAdapter(@Nullable List<MagazineDetailItem> data) {
        super(R.layout.item_audio_class_fragment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagazineDetailItem item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getCoverImage())
                .placeholder(R.drawable.read_magazine_cover_default)
                .into((ImageView) helper.getView(R.id.magazine_image));
        // The volume text goes into the view named for the magazine name, since this reuses
        // another list's item layout.
        helper.setText(R.id.magazine_name, item.getVolume());
    }
}
