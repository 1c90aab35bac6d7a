/*
 * Binds goods into a two-column grid and shows each item's name, credit price and cover image.
 * Each card gets a wider outer margin on its screen-edge side. The margins are read once from
 * dimension resources in the constructor, so each bind only applies them.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture.shop;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Goods;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * <p>
 * 描述：商品列表适配器
 */
public class GoodsListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Pixel sizes of the wide outer margin and the narrow inner one. Both stay 0 until the
     * constructor reads them.
     */
    private int marginBig = 0;
    private int marginSmall = 0;

    public GoodsListAdapter(List<Goods> list) {
        super(R.layout.item_goods_list, list);
        marginBig = App.getContext().getResources().getDimensionPixelSize(R.dimen.dp_14);
        marginSmall = App.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // The cast assumes the list uses a GridLayoutManager. Other layout managers give different
        // LayoutParams, and the cast throws.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

        // Parity is compared with the header count so headers don't shift the columns. With one
        // header, position 1 is the first goods item and 1 % 2 == 1 % 2, so it gets the wide left
        // margin. Position 2 gets the wide right margin.
        if (helper.getAdapterPosition() % 2 == getHeaderLayoutCount() % 2) {
            layoutParams.setMargins(marginBig, marginSmall, marginSmall, marginSmall);
        } else {
            layoutParams.setMargins(marginSmall, marginSmall, marginBig, marginSmall);
        }
        helper.itemView.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_name, item.getGoods_name());

        String goods_creidts_price = item.getGoods_creidts_price();
        // Whole prices drop their zeros, so "120.00" is shown as "120" inside the integral string.
        if (!TextUtils.isEmpty(goods_creidts_price) && goods_creidts_price.contains(".00")) {
            ((TextView) helper.getView(R.id.tv_integral)).setText(String.format(App.getContext().getString(R.string.integral), goods_creidts_price.replace(".00", "")));
        } else {
            ((TextView) helper.getView(R.id.tv_integral)).setText(String.format(App.getContext().getString(R.string.integral), goods_creidts_price));
        }

        final ImageView imageView = helper.getView(R.id.image);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        imageView.setLayoutParams(lp);

        ImageLoadUtil.load(item.getCover_image(), imageView);
    }

}
