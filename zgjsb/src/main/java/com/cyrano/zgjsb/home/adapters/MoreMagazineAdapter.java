/*
 * Lists the magazines of a MoreMagazineResponse column, and each row shows the latest cover and
 * the magazine name. BaseQuickAdapter inflates item_magazine_class_fragment_item for each row and
 * calls convert to fill it. convert copies the item's fields into a MagazineListItem, which is
 * passed to MagazineDirectoryActivity under the extra key "MagazineListItem" when the row is
 * tapped.
 */
package com.cyrano.zgjsb.home.adapters;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.MoreMagazineResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;

import java.util.List;

public class MoreMagazineAdapter extends BaseQuickAdapter<MoreMagazineResponse.ResultBean.ColumnInfoBean.ColumndetailBean, BaseViewHolder> {

    public MoreMagazineAdapter(@Nullable List<MoreMagazineResponse.ResultBean.ColumnInfoBean.ColumndetailBean> data) {
        super(R.layout.item_magazine_class_fragment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoreMagazineResponse.ResultBean.ColumnInfoBean.ColumndetailBean item) {
        // The default cover drawable is shown while Glide loads the latest image into the row's
        // ImageView.
        Glide.with(helper.itemView.getContext()).load(item.getLastest_image()).placeholder(R.drawable.read_magazine_cover_default).into((ImageView) helper.getView(R.id.magazine_image));
        helper.setText(R.id.magazine_name, item.getItem_name());

        // A new object is built on every convert call. It is final so the click listener captures
        // the one made for this row, and a recycled row gets a fresh object and listener on its
        // next convert.
        final MagazineListItem magazineListItem = new MagazineListItem();

        magazineListItem.setMagazineId(item.getItem_id());
        magazineListItem.setMagazineName(item.getItem_name());
        magazineListItem.setLastestId(item.getLastest_id());
        magazineListItem.setLastestVolume(item.getLastest_volume());
        magazineListItem.setDescription(item.getDescription());
        magazineListItem.setLastestImage(item.getLastest_image());
        magazineListItem.setLastestUpdateTime(item.getLastest_update_time());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the field inherited from BaseQuickAdapter. Passing a custom object
                // through putExtra requires MagazineListItem to be Serializable or Parcelable.
                Intent intent = new Intent(mContext,
                        MagazineDirectoryActivity.class).
                        putExtra("MagazineListItem", magazineListItem);
                mContext.startActivity(intent);
            }
        });
    }
}
