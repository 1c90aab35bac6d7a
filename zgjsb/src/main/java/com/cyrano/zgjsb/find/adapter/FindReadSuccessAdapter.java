/*
 * Lists pushed magazine columns as rows with a cover and a name. A tap opens
 * MagazineDirectoryActivity, which takes a MagazineListItem under the "MagazineListItem" extra, so
 * the column detail is first copied into one field by field.
 */
package com.cyrano.zgjsb.find.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.find.MagazinePushResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

/**
 * 类功能描述: 读书成果
 */

public class FindReadSuccessAdapter extends BaseQuickAdapter<MagazinePushResponse.Result.ColumnInfo
        .ColumnDetail, BaseViewHolder> {
    public FindReadSuccessAdapter(@Nullable List<MagazinePushResponse.Result.ColumnInfo.ColumnDetail> data) {
        super(R.layout.item_find_read_success, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MagazinePushResponse.Result.ColumnInfo.ColumnDetail item) {
        helper.setText(R.id.magazine_name, item.getItemName());

        Glide.with(mContext).load(item.getLastestImage()).asBitmap().into((ImageView) helper.getView(R.id
                .magazine_image));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built on each tap from the captured item: itemId becomes magazineId and itemName
                // becomes magazineName, and the description and the latest issue id, volume and
                // image carry over; all other MagazineListItem fields keep their defaults.
                MagazineListItem magazineListItem = new MagazineListItem();
                magazineListItem.setLastestId(item.getLastestId());
                magazineListItem.setMagazineName(item.getItemName());
                magazineListItem.setDescription(item.getDescription());
                magazineListItem.setMagazineId(item.getItemId());
                magazineListItem.setLastestVolume(item.getLastestVolume());
                magazineListItem.setLastestImage(item.getLastestImage());

                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class)
                        .putExtra("MagazineListItem", magazineListItem));
            }
        });
    }
}
