/*
 * Lists magazine articles in four layouts chosen by item type: big image, plain text, single image
 * and three images. Each layout shows the title without HTML tags, grey when the reader lacks
 * permission for that position, and a "name time" caption. Images come from a downloaded file when
 * RxDownload finds one, otherwise from the path itself through Glide. Tapping a row checks login
 * and read permission before opening MagazineArticleReadActivity with the item.
 */
package com.cyrano.zgjsb.read.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.utils.HtmlUtils;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;

public class MagazineArticleListAdapter extends BaseMultiItemQuickAdapter<MagazineArticleListItem, BaseViewHolder> {
    private FragmentManager mFragmentManager;

    public MagazineArticleListAdapter(List<MagazineArticleListItem> data, FragmentManager fragmentManager) {
        super(data);
        mFragmentManager = fragmentManager;
        // Type 0 is big image, 1 plain text, 2 single image, 3 three images; convert switches on
        // the same numbers.
        addItemType(0, R.layout.item_magazine_article_big_image);
        addItemType(1, R.layout.item_magazine_article_plain_text);
        addItemType(2, R.layout.item_magazine_article_single_image);
        addItemType(3, R.layout.item_magazine_article_three_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MagazineArticleListItem item) {

        switch (item.getItemType()) {

            case 0:
                updateBigImageType(helper, item);
                break;
            case 1:
                updatePlainTextType(helper, item);
                break;
            case 2:
                updateSingleImageType(helper, item);
                break;
            case 3:
                updateThreeImageType(helper, item);
                break;
            // An unknown type leaves the row's views unfilled but still gets the click handler
            // below.
            default:
                break;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out reader without permission gets dialog 1; if permission holds, the
                // login check does not stop the tap.
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {

                    if (!NewPermissionUtils.hasMagazineResourceReadPermission(helper.getAdapterPosition())) {
                        ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                        return;
                    }
                }

                // Reached by logged-in readers and by logged-out readers who have permission; a
                // logged-in reader without permission gets dialog 2.
                if (!NewPermissionUtils.hasMagazineResourceReadPermission(helper.getAdapterPosition())) {
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 2);
                    return;
                }

                // The item itself travels in the intent under the key "MagazineArticleListItem".
                mContext.startActivity(new Intent(mContext, MagazineArticleReadActivity.class)
                        .putExtra("MagazineArticleListItem", item));
            }
        });
    }

    /**
     * Null becomes an empty string so the caption never shows the word null; for example, name "A"
     * with no time gives "A ".
     */
    private String getCreateTime(MagazineArticleListItem item) {
        return item.getCreateTime() != null ?
                item.getCreateTime() : "";
    }

    private String getItemName(MagazineArticleListItem item) {
        return item.getItemName() != null ?
                item.getItemName() : "";
    }

    private void updateBigImageType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.big_image_title);
        // Permission is looked up by the holder's current adapter position, as in the click
        // handler.
        if (NewPermissionUtils.hasMagazineResourceReadPermission(helper.getAdapterPosition())) {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        title.setText(HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.big_image_name, itemName + " " + createTime);

        // Handed to updateImages, which prefers a downloaded local file for this path.
        String imagePath = item.getGetAppDisplayImagePath();

        updateImages(imagePath, ((ImageView) helper.getView(R.id.big_image)), R.drawable.article_image_cover_default_big);
    }

    private void updatePlainTextType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.plain_text_title);
        if (NewPermissionUtils.hasMagazineResourceReadPermission(helper.getAdapterPosition())) {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        title.setText(HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.plain_text_name, itemName + " " + createTime);
    }

    private void updateThreeImageType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.three_image_title);
        if (NewPermissionUtils.hasMagazineResourceReadPermission(helper.getAdapterPosition())) {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        title.setText(HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.three_image_name, itemName + " " + createTime);

        // Requires at least three entries in the image list, each an ArticleImageListBean, since
        // indexes 0 to 2 are read directly.
        String imagePath_one = ((ArticleImageListBean) item.getArticleImageList().get(0)).getArticle_image_path();
        String imagePath_two = ((ArticleImageListBean) item.getArticleImageList().get(1)).getArticle_image_path();
        String imagePath_three = ((ArticleImageListBean) item.getArticleImageList().get(2)).getArticle_image_path();


        updateImages(imagePath_one, ((ImageView) helper.getView(R.id.three_image_one)), R.drawable.article_image_cover_default_three);
        updateImages(imagePath_two, ((ImageView) helper.getView(R.id.three_image_two)), R.drawable.article_image_cover_default_three);
        updateImages(imagePath_three, ((ImageView) helper.getView(R.id.three_image_three)), R.drawable.article_image_cover_default_three);
    }

    private void updateSingleImageType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.single_title);
        if (NewPermissionUtils.hasMagazineResourceReadPermission(helper.getAdapterPosition())) {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_false));
        }
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        title.setText(HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.single_name, itemName + " " + createTime);

        // Only the first entry of the image list is used.
        String imagePath = ((ArticleImageListBean) item.getArticleImageList().get(0)).getArticle_image_path();

        updateImages(imagePath, ((ImageView) helper.getView(R.id.single_image)), R.drawable.article_image_cover_default_single);
    }

    /**
     * Asks RxDownload for the local files for this path; when the result is non-null the first
     * file is loaded, otherwise Glide loads the path itself, showing the placeholder until the
     * image arrives.
     */
    private void updateImages(String imagePath, ImageView imageView, int defaultImageId) {
        File[] files = RxDownload.getInstance(mContext)
                .getRealFiles(imagePath);

        if (files != null) {
            File imageFile = files[0];
            Glide.with(mContext).load(imageFile)
                    .placeholder(defaultImageId)
                    .into(imageView);
        } else {
            Glide.with(mContext).load(imagePath)
                    .placeholder(defaultImageId)
                    .into(imageView);
        }

    }

}
