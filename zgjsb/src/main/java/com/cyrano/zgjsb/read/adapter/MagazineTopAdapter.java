/*
 * Shows the recommended magazines of a read-page column as cover plus name. On tap it copies the
 * column entry into a new MagazineListItem and opens MagazineDirectoryActivity with it.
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
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

/**
 * 阅读页顶部推荐栏目的杂志，点击进入目录
 */
public class MagazineTopAdapter extends BaseQuickAdapter<ReadResponse.Result.Column.ColumnDetail, BaseViewHolder> {
    public MagazineTopAdapter(@Nullable List<ReadResponse.Result.Column.ColumnDetail> data) {
        super(R.layout.item_audio_class_fragment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReadResponse.Result.Column.ColumnDetail item) {
        // Loads the latest cover with the item view's context, showing the default cover until it
        // arrives.
        Glide.with(helper.itemView.getContext())
                .load(item.getLastestImage())
                .placeholder(R.drawable.read_magazine_cover_default)
                .into((ImageView) helper.getView(R.id.magazine_image));
        helper.setText(R.id.magazine_name, item.getItemName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh MagazineListItem is built on each tap, because the directory screen
                // reads that type.
                MagazineListItem magazineListItem = new MagazineListItem();
                magazineListItem.setMagazineName(item.getItemName());
                // Here the column entry's item id becomes the magazine id, while the latest issue
                // id comes from getLastestId; MagazineSpecialAdapter maps its ids differently.
                magazineListItem.setMagazineId(item.getItemId());
                magazineListItem.setLastestVolume(item.getLastestVolume());
                magazineListItem.setLastestImage(item.getLastestImage());
                magazineListItem.setDescription(item.getDescription());
                magazineListItem.setLastestId(item.getLastestId());
                // Uses the key "MagazineListItem", matching the other adapters that open this
                // activity.
                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", magazineListItem));
            }
        });
    }
}
