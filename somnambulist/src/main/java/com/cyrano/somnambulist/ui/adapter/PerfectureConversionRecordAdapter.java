/*
 * Binds each credits-shop order into one row of item_perfecture_conversion_record: the goods
 * image, the goods name in a fake-bold span, the credits price formatted into the integral_3
 * string, and the order number formatted into order_number. BaseQuickAdapter calls convert once
 * for each row it shows, passing the matching item.
 */
package com.cyrano.somnambulist.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class PerfectureConversionRecordAdapter extends BaseQuickAdapter<ShopUserCreditsOrderListResult.UserOrderListBean,
        BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and each entry fills one row.
     */
    public PerfectureConversionRecordAdapter(List<ShopUserCreditsOrderListResult.UserOrderListBean> list) {
        super(R.layout.item_perfecture_conversion_record, list);
    }

    /**
     * A price containing ".00" has it removed before formatting, so "120.00" shows as "120", while
     * a value such as "99.50" is shown unchanged.
     */
    @Override
    protected void convert(BaseViewHolder holder, ShopUserCreditsOrderListResult.UserOrderListBean item) {
        // 商品图片
        ImageLoadUtil.load(item.getGoods_image(), ((ImageView) holder.getView(R.id.image)));
        // 商品名称
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(new Spanny().append(StringUtils.securityStr(item.getGoods_name()), new FakeBoldSpan()));
        // 消耗积分
        if (StringUtils.securityStr(item.getGoods_credits_price()).contains(".00")) {
            ((TextView) holder.getView(R.id.tv_integral)).setText(StringUtils.formatHtml(App.getContext().getString(R.string
                    .integral_3), item.getGoods_credits_price().replace(".00", "")));
        } else {
            ((TextView) holder.getView(R.id.tv_integral)).setText(StringUtils.formatHtml(App.getContext().getString(R.string.integral_3), item.getGoods_credits_price()));
        }
        // 订单编号
        ((TextView) holder.getView(R.id.tv_number)).setText(String.format(mContext.getString(R.string.order_number), StringUtils
                .securityStr(item.getOrder_num())));
    }
}
