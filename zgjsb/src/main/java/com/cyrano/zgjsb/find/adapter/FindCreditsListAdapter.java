/*
 * Binds credits-mall goods to item_find_credits rows: name, formatted credits price, category name
 * and a cover image loaded with Glide. Tapping a row opens FindGoodDetailsActivity with the whole
 * item passed as the "CreditsGoodsListItem" extra, so the detail screen reads the same object the
 * row showed.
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
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.find.activity.FindGoodDetailsActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 积分商城列表的adapter
 */

public class FindCreditsListAdapter extends BaseQuickAdapter<CreditsGoodsListItem, BaseViewHolder> {
    public FindCreditsListAdapter(@Nullable List<CreditsGoodsListItem> data) {
        super(R.layout.item_find_credits, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CreditsGoodsListItem item) {

        helper.setText(R.id.good_name, item.getGoodsName());

        // The price goes through FhfxUtil.formatCreditsPrices rather than being shown raw, like
        // the other credit values in these adapters.
        helper.setText(R.id.goods_core, FhfxUtil.formatCreditsPrices(item.getGoodsCreidtsPrice()));

        helper.setText(R.id.good_favourable, item.getCategoryName());

        ImageView imageView = (ImageView) helper.getView(R.id.good_img);

        Glide.with(mContext).load(item.getCoverImage()).asBitmap().into(imageView);

        // A new listener is set on each bind, so a recycled row opens the item it currently shows;
        // item is final so the anonymous class can capture it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, FindGoodDetailsActivity.class)
                        .putExtra("CreditsGoodsListItem", item));
            }
        });
    }
}
