/*
 * Lists the user's subscribed magazines as cover-and-name rows and opens the magazine's directory
 * on tap. The click handler builds a MagazineListItem from the subscription entry, so
 * MagazineDirectoryActivity receives the same "MagazineListItem" extra that the shelf list sends.
 */
package com.cyrano.zgjsb.person.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.info.UserSubscribeListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

public class PersonMagazineSubscribeAdapter extends BaseQuickAdapter<UserSubscribeListItem, BaseViewHolder> {


    public PersonMagazineSubscribeAdapter(@Nullable List<UserSubscribeListItem> data) {
        super(R.layout.item_person_subscribe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserSubscribeListItem item) {
        // asBitmap makes Glide decode the cover as a still bitmap.
        Glide.with(mContext)
                .load(item.getCoverImage())
                .asBitmap()
                .into((ImageView) helper.getView(R.id.image_cover));
        helper.setText(R.id.magazine_name, item.getResourceName());


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource id becomes the magazine id and the item id becomes the latest issue
                // id. Cover, create time and item volume fill the latest image, update time and
                // volume, and any other MagazineListItem fields keep their defaults.
                MagazineListItem magazineListItem = new MagazineListItem();
                magazineListItem.setMagazineId(item.getResourceId());
                magazineListItem.setLastestId(item.getItemId());
                magazineListItem.setMagazineName(item.getResourceName());
                magazineListItem.setDescription(item.getIntroduction());
                magazineListItem.setLastestImage(item.getCoverImage());
                magazineListItem.setLastestUpdateTime(item.getCreateTime());
                magazineListItem.setLastestVolume(item.getItemVolume());

                mContext.startActivity(new Intent(mContext, MagazineDirectoryActivity.class).putExtra("MagazineListItem", magazineListItem));
            }
        });

    }
}
