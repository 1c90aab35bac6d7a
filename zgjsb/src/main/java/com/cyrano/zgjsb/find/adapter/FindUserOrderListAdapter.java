/*
 * Binds the user's exchange orders: the goods image through Glide, the goods name, the formatted
 * credits price and the order id. Tapping a row opens FindExchangeDetailsActivity with the item as
 * the "UserOrderListItem" extra, so the detail screen works from the same order the row displayed.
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
import com.cyrano.zgjsb.bean.find.info.UserOrderListItem;
import com.cyrano.zgjsb.find.activity.FindExchangeDetailsActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 用户订单列表
 */

public class FindUserOrderListAdapter extends BaseQuickAdapter<UserOrderListItem, BaseViewHolder> {
    public FindUserOrderListAdapter(@Nullable List<UserOrderListItem> data) {
        super(R.layout.item_find_user_order_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserOrderListItem item) {
        Glide.with(mContext).load(item.getGoodsImage()).asBitmap().into((ImageView) helper.getView(R.id
                .exchange_img));

        helper.setText(R.id.exchange_name, item.getGoodsName());

        helper.setText(R.id.exchange_price, FhfxUtil.formatCreditsPrices(item.getGoodsCreditsPrice()));

        // The order id is passed as the format argument of find_order_id rather than set directly
        // as the text.
        helper.setText(R.id.order_id, mContext.getString(R.string.find_order_id, item.getOrderId()));

        // A fresh listener is set on every bind, so after recycling the click opens the row's
        // current order.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, FindExchangeDetailsActivity.class).putExtra
                        ("UserOrderListItem", item));
            }
        });
    }
}
