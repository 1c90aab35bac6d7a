/*
 * Shows one credits-shop item and starts its exchange. onCreate reads the item from the launching
 * intent, fills the title, name, credit price, category and stock, and loads the cover image. The
 * exchange button either asks the user to log in or opens a dialog built from the same item. The
 * item field is set in onCreate and read again when exchange is pressed.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.find.view.FindGoodDetailsDialog;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

/**
 * 积分商品详情
 */
public class FindGoodDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.image_cover)
    ImageView mImageCover;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.credits_value)
    TextView mCreditsValue;
    @BindView(R.id.category_name)
    TextView mCategoryName;
    @BindView(R.id.stock)
    TextView mStock;

    /**
     * Set once in onCreate from the intent and handed unchanged to FindGoodDetailsDialog.
     */
    private CreditsGoodsListItem mGoodsListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_good_details);
        ButterKnife.bind(this);
        // The launching intent must carry the item under this exact key; when it is absent the
        // cast yields null and the next line throws.
        mGoodsListItem = (CreditsGoodsListItem) getIntent().getSerializableExtra("CreditsGoodsListItem");
        mTitle.setText(mGoodsListItem.getGoodsName());
        mName.setText(mGoodsListItem.getGoodsName());
        // The price goes through FhfxUtil.formatCreditsPrices before it is substituted into the
        // credits string resource.
        mCreditsValue.setText(getString(R.string.credits, FhfxUtil.formatCreditsPrices(mGoodsListItem.getGoodsCreidtsPrice())));
        mCategoryName.setText(mGoodsListItem.getCategoryName());
        mStock.setText(getString(R.string.find_goods_stock, mGoodsListItem.getGoodsUsableStock()));
        // asBitmap decodes the cover as a still bitmap, so animated images show one frame.
        Glide.with(this)
                .load(mGoodsListItem.getCoverImage())
                .asBitmap()
                .into(mImageCover);
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.exchange)
    public void onExchangeClicked() {
        // An empty or null current user id is treated as logged out and opens the common dialog in
        // its LOGIN mode instead of the exchange dialog.
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), ViewUtil.LOGIN);
        } else {
            FindGoodDetailsDialog dialog = FindGoodDetailsDialog.newInstance(mGoodsListItem);
            // The dialog's class name is used as the fragment tag.
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        }
    }
}
