/*
 * Shows each magazine in a class as a cover image with its name. Tapping an item opens
 * MagazineDirectoryActivity and hands it the whole item.
 */
package com.cyrano.zgjsb.read.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

/**
 * 杂志分类下的杂志列表，点击进入目录
 */
public class MagazineClassAdapter extends BaseQuickAdapter<MagazineListItem, BaseViewHolder> {
    public MagazineClassAdapter(@Nullable List<MagazineListItem> data) {
        super(R.layout.item_audio_class_fragment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MagazineListItem item) {
        // Glide loads the latest issue's cover into the row, showing the default cover drawable
        // until the load finishes.
        Glide.with(helper.itemView.getContext())
                .load(item.getLastestImage())
                .placeholder(R.drawable.read_magazine_cover_default)
                .into((ImageView) helper.getView(R.id.magazine_image));
        helper.setText(R.id.magazine_name, item.getMagazineName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels under the key "MagazineListItem", so it must be Serializable or
                // Parcelable and the receiving activity must read the same key.
                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", item));
            }
        });
    }
}
