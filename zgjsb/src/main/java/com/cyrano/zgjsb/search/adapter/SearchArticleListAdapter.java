/*
 * Binds magazine article search results into a list with four row layouts, chosen by item type: 0
 * big image, 1 plain text, 2 single image, 3 three images. Each type's update method fills the
 * title, a "name time" caption and any images. The last three types colour the keyword in the
 * title once setKeyword has supplied one. Every image goes through updateImages, which asks
 * RxDownload whether a local copy exists before loading with Glide, and keeps one subscription per
 * ImageView. Tapping a row asks for login when there is no user id, warns when offline, and
 * otherwise opens the magazine article reader with the item.
 */
package com.cyrano.zgjsb.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.utils.HtmlUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;

public class SearchArticleListAdapter extends BaseMultiItemQuickAdapter<MagazineArticleListItem, BaseViewHolder> {
    /**
     * Null until setKeyword is called; while null, titles are shown without highlighting. The big
     * image type never highlights, whatever this holds.
     */
    private String mKeyword;
    /**
     * Used only to show the login dialog when a logged-out user taps a row.
     */
    private FragmentManager mFragmentManager;
    /**
     * One live download-status subscription per ImageView. Weak keys let an entry go once its view
     * is collected, and updateImages disposes the old entry before storing a new one for a rebound
     * view.
     */
    private final Map<ImageView, Disposable> mImageDisposables = new WeakHashMap<>();

    public SearchArticleListAdapter(List<MagazineArticleListItem> data, FragmentManager fragmentManager) {
        super(data);
        this.mFragmentManager = fragmentManager;
        // These type numbers must match the values item.getItemType() returns and the cases in
        // convert's switch.
        addItemType(0, R.layout.item_magazine_article_big_image);
        addItemType(1, R.layout.item_magazine_article_plain_text);
        addItemType(2, R.layout.item_magazine_article_single_image);
        addItemType(3, R.layout.item_magazine_article_three_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MagazineArticleListItem item) {

        // A type outside 0–3 binds no content, but the row still gets the click listener below.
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
        }

        // The listener is set on every bind, so it captures the item this recycled row now shows
        // rather than an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String currentUserId = PersonUtil.getCurrentUserId();
                // The login check runs before the network check, so a logged-out user who is also
                // offline sees the login dialog, not the network toast.
                if (TextUtils.isEmpty(currentUserId)) {//未登录
                    //弹框登录
                    ViewUtil.showCommonDialog(mContext, mFragmentManager, 1);
                } else if (!NetworkUtils.isConnected()) {
                    Toast.makeText(mContext, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                } else {

                    // The whole item goes to the reader as an extra under the key
                    // "MagazineArticleListItem". Because this putExtra call compiles, the item
                    // type must be Serializable or Parcelable.
                    mContext.startActivity(new Intent(mContext, MagazineArticleReadActivity.class)
                            .putExtra("MagazineArticleListItem", item));
                }
            }
        });
    }

    /**
     * Falls back from create time to volume to an empty string. For example, an item with no
     * create time and volume "12" gives the caption "Name 12".
     */
    private String getCreateTime(MagazineArticleListItem item) {
        if (item.getCreateTime() != null) {
            return item.getCreateTime();
        } else if (item.getItemVolume() != null) {
            return item.getItemVolume();
        } else {
            return "";
        }
    }

    /**
     * A null name becomes "", so the caption starts with the separating space, e.g. " 12".
     */
    private String getItemName(MagazineArticleListItem item) {
        if (item.getItemName() != null) {
            return item.getItemName();
        } else {
            return "";
        }
    }

    private void updateBigImageType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.big_image_title);
        // The colour is set on every bind because rows are recycled between item types and
        // positions.
        title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        final String createTime = getCreateTime(item);
        final String itemName = getItemName(item);

        // HTML tags are stripped from the title before display, but unlike the other types this
        // title is never passed through translateString.
        title.setText(HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.big_image_name, itemName + " " + createTime);

        // The big image comes from the item's display image path, not from the article image list
        // that the other image types read.
        String imagePath = item.getGetAppDisplayImagePath();
        ImageView articleImageView = helper.getView(R.id.big_image);
        updateImages(imagePath, articleImageView, R.drawable.article_image_cover_default_big);
    }

    private void updatePlainTextType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.plain_text_title);
        title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        final String createTime = getCreateTime(item);
        final String itemName = getItemName(item);

        // With a keyword set, the tag-stripped title is wrapped in a span that colours its first
        // match; otherwise the plain stripped title is used.
        title.setText(mKeyword != null ? translateString(HtmlUtils.delHTMLTag(item.getTitle()))
                : HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.plain_text_name, itemName + " " + createTime);
    }

    private void updateThreeImageType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.three_image_title);
        title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        final String createTime = getCreateTime(item);
        final String itemName = getItemName(item);

        title.setText(mKeyword != null ? translateString(HtmlUtils.delHTMLTag(item.getTitle()))
                : HtmlUtils.delHTMLTag(item.getTitle()));

        helper.setText(R.id.three_image_name, itemName + " " + createTime);

        // Requires the article image list to hold at least three entries that are
        // ArticleImageListBean. Each entry is cast to read its image path, and the three paths
        // fill the three views in list order.
        String imagePath1 = ((ArticleImageListBean) item.getArticleImageList().get(0)).getArticle_image_path();
        String imagePath2 = ((ArticleImageListBean) item.getArticleImageList().get(1)).getArticle_image_path();
        String imagePath3 = ((ArticleImageListBean) item.getArticleImageList().get(2)).getArticle_image_path();

        ImageView articleImageOne = helper.getView(R.id.three_image_one);
        ImageView articleImageTwo = helper.getView(R.id.three_image_two);
        ImageView articleImageThree = helper.getView(R.id.three_image_three);

        updateImages(imagePath1, articleImageOne, R.drawable.article_image_cover_default_three);
        updateImages(imagePath2, articleImageTwo, R.drawable.article_image_cover_default_three);
        updateImages(imagePath3, articleImageThree, R.drawable.article_image_cover_default_three);

    }

    private void updateSingleImageType(BaseViewHolder helper, MagazineArticleListItem item) {
        TextView title = (TextView) helper.getView(R.id.single_title);
        title.setTextColor(mContext.getResources().getColor(R.color.list_item_permission_true));

        final String createTime = getCreateTime(item);
        final String itemName = getItemName(item);

        title.setText(mKeyword != null ? translateString(HtmlUtils.delHTMLTag(item.getTitle()))
                : HtmlUtils.delHTMLTag(item.getTitle()));
        helper.setText(R.id.single_name, itemName + " " + createTime);

        // Only the first entry of the article image list is shown for this type.
        String imagePath = ((ArticleImageListBean) item.getArticleImageList().get(0)).getArticle_image_path();
        ImageView articleImage = helper.getView(R.id.single_image);
        updateImages(imagePath, articleImage, R.drawable.article_image_cover_default_single);
    }

    /**
     * Disposes any earlier subscription for this view before subscribing again, so a recycled row
     * cannot later receive the image of the row it showed before. Both handled flags load through
     * Glide with resourceId as the placeholder. Any other flag loads nothing and leaves the view
     * as it was.
     */
    private void updateImages(final String imagePath1, final ImageView imageView, final int resourceId) {
        Disposable previous = mImageDisposables.remove(imageView);
        if (previous != null) {
            previous.dispose();
        }
        mImageDisposables.put(imageView, RxDownload.getInstance(mContext)
                .receiveDownloadStatus(imagePath1)
                .subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {

                        // 9995: downloaded file available locally, 9990: not downloaded, load from the URL
                        if (downloadEvent.getFlag() == 9995) {
                            // The local files are looked up again by the same URL. Only the first
                            // file is used, and a null array leaves the view untouched.
                            File[] files = RxDownload.getInstance(mContext).getRealFiles(imagePath1);
                            if (files != null) {
                                File file = files[0];
                                Glide.with((Context) mContext).load(file)
                                        .placeholder(resourceId)
                                        .into(imageView);
                            }
                        } else if (downloadEvent.getFlag() == 9990) {
                            Glide.with((Context) mContext).load(imagePath1)
                                    .placeholder(resourceId)
                                    .into(imageView);
                        }
                    }
                }));
    }

    /**
     * Colours only the first occurrence of mKeyword, matching case-sensitively through contains
     * and indexOf. For title "a b a" and keyword "a", the span covers indexes 0 to 1 only. A title
     * without the keyword comes back as an unstyled SpannableString.
     */
    private SpannableString translateString(String string) {
        SpannableString spanString = new SpannableString(string);
        if (string.contains(mKeyword)) {
            spanString.setSpan(new ForegroundColorSpan(Color.argb(0xff, 0x42, 0x8c, 0xff)),
                    string.indexOf(mKeyword), string.indexOf(mKeyword) + mKeyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Only stores the keyword. Rows already bound keep their old title styling until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
