/*
 * Lists the magazines in a special topic with cover, name, volume and description. On tap it
 * builds a MagazineListItem from the ItemDetail and opens MagazineDirectoryActivity with it.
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
import com.cyrano.zgjsb.bean.read.info.ItemDetail;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

/**
 * 期刊专题中的杂志列表，点击进入目录
 */
public class MagazineSpecialAdapter extends BaseQuickAdapter<ItemDetail, BaseViewHolder> {
    public MagazineSpecialAdapter(@Nullable List<ItemDetail> data) {
        super(R.layout.item_search_magazine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItemDetail item) {
        // asBitmap decodes the cover as a still bitmap, showing the default cover until loading
        // finishes.
        Glide.with(mContext).load(item.getCoverImage()).asBitmap()
                .placeholder(R.drawable.read_magazine_cover_default)
                .into((ImageView) helper.getView(R.id.image_cover));
        helper.setText(R.id.magazine_name, item.getItemName());
        helper.setText(R.id.magazine_volume, item.getVolume());
        helper.setText(R.id.magazine_description, item.getDescription());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MagazineDirectoryActivity receives a MagazineListItem, so the detail's fields
                // are copied into a new one on each tap.
                MagazineListItem magazineListItem = new MagazineListItem();
                magazineListItem.setMagazineName(item.getItemName());
                // The magazine id comes from its own getter, while the item's own id becomes the
                // latest issue id two lines below.
                magazineListItem.setMagazineId(item.getMagazineId());
                magazineListItem.setLastestVolume(item.getVolume());
                magazineListItem.setLastestImage(item.getCoverImage());
                magazineListItem.setDescription(item.getDescription());
                magazineListItem.setLastestId(item.getItemId());
                // Sent under the key "MagazineListItem", the same key MagazineClassAdapter uses
                // for this activity.
                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", magazineListItem));
            }
        });
    }
}
