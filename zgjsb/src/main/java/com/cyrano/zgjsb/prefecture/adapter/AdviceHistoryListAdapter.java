/*
 * Binds a user's submitted-article history into a list with two row layouts. Rows of view type 0
 * show title, introduction, time and review status. Rows of type 1 show the same and add a rounded
 * cover from the first attached image. The base multi-item adapter picks each row's type from the
 * bean's item type, and both bind paths end in setStatus, which turns the bean's verify code into
 * an icon and a label.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.UserArticleListBean;

import java.util.List;

public class AdviceHistoryListAdapter extends BaseMultiItemQuickAdapter<UserArticleListBean, BaseViewHolder> {

    /**
     * Context handed to Glide.with when a cover image is loaded.
     */
    private Context mContext;

    public AdviceHistoryListAdapter(Context context, List<UserArticleListBean> data) {
        super(data);
        this.mContext = context;
        // Registers one layout per view type; convert switches on the same two ids, so a new type
        // needs an entry in both places.
        addItemType(0, R.layout.item_history_no_img);
        addItemType(1, R.layout.item_history_have_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserArticleListBean item) {
        // Any view type other than 0 or 1 binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                convertNoImg(helper, item);
                break;
            case 1:
                convertHaveImg(helper, item);
                break;
        }

    }

    private void convertNoImg(BaseViewHolder helper, UserArticleListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getIntroduction());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getAdd_time());

        String isVerify = item.getIs_verify();
        setStatus(helper, isVerify);

    }

    private void convertHaveImg(BaseViewHolder helper, UserArticleListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getIntroduction());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getAdd_time());

        String isVerify = item.getIs_verify();
        setStatus(helper, isVerify);

        // Only the first image is shown; a null or empty list skips the load and leaves whatever
        // the cover view already holds.
        List<UserArticleListBean.ArticleImageListBean> imageList = item.getArticle_image_list();
        if (imageList != null && imageList.size() > 0) {
            Glide.with(mContext).load(imageList.get(0).getArticle_image_path()).asBitmap().into((RoundedImageView) helper.getView(R.id.img_one_cover));
        }
    }

    /**
     * Maps "0" to the in-review icon and label, "1" to the adopted one and "2" to the not-adopted
     * one; any other code leaves both views untouched, and a null code throws NullPointerException
     * because a switch on a String calls hashCode.
     */
    private void setStatus(BaseViewHolder helper, String isVerify) {
        switch (isVerify) {
            case "0":
                ((ImageView) helper.getView(R.id.img_icon)).setImageResource(R.drawable.icon_is_ing);
                ((TextView) helper.getView(R.id.tv_status)).setText("审核中");
                break;
            case "1":
                ((ImageView) helper.getView(R.id.img_icon)).setImageResource(R.drawable.icon_is_have);
                ((TextView) helper.getView(R.id.tv_status)).setText("已采纳");

                break;
            case "2":
                ((ImageView) helper.getView(R.id.img_icon)).setImageResource(R.drawable.icon_is_no);
                ((TextView) helper.getView(R.id.tv_status)).setText("未采纳");
        }
    }


}
