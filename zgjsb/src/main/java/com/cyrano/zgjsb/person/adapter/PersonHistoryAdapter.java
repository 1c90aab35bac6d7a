/*
 * Shows the user's reading history in three layouts (plain text, one image, three images) chosen
 * by item type, each row with a read date and time. A tap opens the reader that matches the item's
 * style. Cover images go through updateImages, which watches each path's RxDownload state and
 * loads either the local file or the remote path with Glide. A weak map from ImageView to its
 * subscription lets a recycled view cancel the previous row's subscription before a new one is
 * attached, so a late event cannot draw an older row's image.
 */
package com.cyrano.zgjsb.person.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;
import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.HtmlUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

public class PersonHistoryAdapter extends BaseMultiItemQuickAdapter<ReadHistoryInfo, BaseViewHolder> {

    /**
     * Weak keys let an ImageView drop out of the map once nothing else holds it. Each bind of a
     * view replaces its entry.
     */
    private final Map<ImageView, Disposable> imageDisposables = new WeakHashMap<ImageView, Disposable>();

    /**
     * Item type 1 is plain text, 2 is a single image and 3 is three images. getItemType must
     * return one of these for convert to fill the text and images.
     */
    public PersonHistoryAdapter(List<ReadHistoryInfo> data) {
        super(data);
        addItemType(1, R.layout.item_article_plain_text);
        addItemType(2, R.layout.item_article_single_image);
        addItemType(3, R.layout.item_article_three_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReadHistoryInfo articleListItem) {
        // Set on every bind, so a recycled row always starts shown and with the unchecked picker
        // image.
        helper.getView(R.id.history_layout).setVisibility(View.VISIBLE);
        ((ImageView) helper.getView(R.id.edit_picker)).setImageResource(R.drawable.bookshelf_choose_false);
        // formatReadTime returns the date at index 0 and the time at index 1. The time gets the
        // "读过" suffix.
        String[] formatString = FhfxUtil.formatReadTime(articleListItem.getReadTime());
        helper.setText(R.id.read_date, formatString[0]);
        helper.setText(R.id.read_time, formatString[1] + "读过");
        // Any other type fills only the date and time views set above.
        switch (articleListItem.getItemType()) {
            case 1:
                updatePlainTextType(helper, articleListItem);
                break;
            case 2:
                updateSingleImageType(helper, articleListItem);
                break;
            case 3:
                updateThreeImageType(helper, articleListItem);
                break;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按样式分发到不同的阅读界面
                switch (articleListItem.getStyle()) {
                    case 1://样式1的专区
                        mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                                .putExtra("style", 1)
                                .putExtra("select_if", 0)
                                .putExtra("articleId", articleListItem.getArticle_id()));
                        break;
                    case 2://样式2的专区
                        mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                                .putExtra("style", 2)
                                .putExtra("select_if", 0)
                                .putExtra("articleId", articleListItem.getArticle_id()));
                        break;
                    case 4://样式4的专区
                        mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                                .putExtra("style", 4)
                                .putExtra("select_if", 0)
                                .putExtra("articleId", articleListItem.getArticle_id())
                                .putExtra("zoneId", articleListItem.getZondId()));
                        break;
                    case 5://单篇文章(报纸)
                        NewspaperArticleListBean bean = new NewspaperArticleListBean();
                        bean.setMagazine_article_id(articleListItem.getArticle_id());
                        mContext.startActivity(new Intent(mContext, NewspaperArticleReadActivity.class)
                                .putExtra("use_cache", false)
                                .putExtra("NewspaperArticleListBean", bean));
                        break;
                    case 6://文章ID(杂志)
                        mContext.startActivity(new Intent(mContext, MagazineArticleReadActivity.class)
                                .putExtra("articleId", articleListItem.getArticle_id()));
                        break;
                }

            }
        });
    }

    /**
     * Falls back to an empty string when the volume is null, so the name line never shows the text
     * "null".
     */
    private String getCreateTime(ReadHistoryInfo item) {
        return item.getVolume() != null ? item.getVolume() : "";
    }

    private String getItemName(ReadHistoryInfo item) {
        return item.getItem_name() != null ? item.getItem_name() : "";
    }

    private void updatePlainTextType(BaseViewHolder helper, ReadHistoryInfo item) {
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        helper.setText(R.id.plain_text_title, HtmlUtils.delHTMLTag(item.getTitle()));
        // For example, name "A" with volume "B" gives "A B", and with both missing the line is a
        // single space.
        helper.setText(R.id.plain_text_name, itemName + " " + createTime);
    }

    private void updateThreeImageType(BaseViewHolder helper, ReadHistoryInfo item) {
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        helper.setText(R.id.three_image_title, HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.three_image_name, itemName + " " + createTime);

        // Type 3 rows need at least three entries in getArticleImageList, since indexes 0 to 2 are
        // read directly.
        String imagePath1 = item.getArticleImageList().get(0).getArticleImagePath();
        String imagePath2 = item.getArticleImageList().get(1).getArticleImagePath();
        String imagePath3 = item.getArticleImageList().get(2).getArticleImagePath();

        updateImages(imagePath1, (ImageView) helper.getView(R.id.three_image_one), R.drawable.article_image_cover_default_three);
        updateImages(imagePath2, (ImageView) helper.getView(R.id.three_image_two), R.drawable.article_image_cover_default_three);
        updateImages(imagePath3, (ImageView) helper.getView(R.id.three_image_three), R.drawable.article_image_cover_default_three);

    }

    private void updateSingleImageType(BaseViewHolder helper, ReadHistoryInfo item) {
        String createTime = getCreateTime(item);
        String itemName = getItemName(item);
        helper.setText(R.id.single_title, HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.single_name, itemName + " " + createTime);

        // Only the first image is used in the single-image layout.
        String imagePath = item.getArticleImageList().get(0).getArticleImagePath();

        updateImages(imagePath, (ImageView) helper.getView(R.id.single_image), R.drawable.article_image_cover_default_single);
    }

    /**
     * imagePath1 is both the RxDownload key and the URL Glide loads when the file is not
     * downloaded. resourceId is the placeholder drawable.
     */
    private void updateImages(final String imagePath1, final ImageView imageView, final int resourceId) {
        // Cancels the subscription this view held for its previous row before subscribing again.
        // Without this, an event for the old path could load the wrong image into a recycled view.
        Disposable previous = imageDisposables.remove(imageView);
        if (previous != null) {
            previous.dispose();
        }
        Disposable disposable = RxDownload.getInstance(mContext).receiveDownloadStatus(imagePath1).subscribe(new Consumer<DownloadEvent>() {
            @Override
            public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {
                // COMPLETED loads the first local file that RxDownload reports for the path, and
                // NORMAL loads the path itself. Any other flag leaves the view unchanged.
                if (downloadEvent.getFlag() == DownloadFlag.COMPLETED) {
                    File[] files = RxDownload.getInstance(mContext).getRealFiles(imagePath1);
                    if (files != null) {
                        File file = files[0];
                        Glide.with(mContext).load(file).placeholder(resourceId).into(imageView);
                    }
                } else if (downloadEvent.getFlag() == DownloadFlag.NORMAL) {
                    Glide.with(mContext).load(imagePath1).placeholder(resourceId).into(imageView);
                }
            }
        });
        // Stored so the next bind of the same view can dispose it.
        imageDisposables.put(imageView, disposable);
    }
}
