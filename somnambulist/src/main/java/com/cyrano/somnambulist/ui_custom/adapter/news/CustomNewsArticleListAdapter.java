/*
 * Renders a mixed news feed where each ArticleListBean is drawn by one of four layouts:
 * picture-and-text article, platform push, special article or ad. The constructor ties each type
 * number to a layout, and convert sends each row to the private binder for its holder's view type.
 * Each binder looks up its views, then shows or hides every optional view from its field, so each
 * bind resets the visibility left by the row's earlier use. Taps on the special row's audio icon
 * and on the ad's close button reach the host through the adapter's child-click listener.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.news.ArticleListBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 定制
 */

public class CustomNewsArticleListAdapter extends BaseMultiItemQuickAdapter<ArticleListBean, BaseViewHolder> {

    /**
     * convert handles only type numbers 0 to 3, so an item reporting any other type binds nothing.
     */
    public CustomNewsArticleListAdapter(List<ArticleListBean> data) {
        super(data);

        addItemType(0, R.layout.item_custom_news_article_content_list);
        addItemType(1, R.layout.item_push_article_list);
        addItemType(2, R.layout.item_special_complex_article);
        addItemType(3, R.layout.item_custom_news_article_ad_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleListBean item) {
        // The choice comes from the holder's view type, so the binder always matches the layout
        // that was inflated for it.
        int type = helper.getItemViewType();
        switch (type) {
            case 0:  //图文列表
                convertContent(helper, item);
                break;
            case 1:  //平台推送
                convertContentPush(helper, item);
                break;
            case 2:  //专文
                convertContentSpecial(helper, item);
                break;
            case 3:  //广告
                convertAd(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 专文
     */
    private void convertContentSpecial(BaseViewHolder helper, ArticleListBean item) {
        ImageView img_state = helper.getView(R.id.img_state);// 小喇叭
        TextView tv_title = helper.getView(R.id.tv_title);// title
        TextView tv_vice_title = helper.getView(R.id.vice_title);// 副标
        TextView tv_intro_title = helper.getView(R.id.tv_subhead);// 副标
        TextView tv_number = helper.getView(R.id.tv_number);// 期号
        CardView lay_card = helper.getView(R.id.lay_card);//卡片布局
        ImageView img_cover = helper.getView(R.id.img_cover);

        // Audio needs both the flag "1" and a non-empty mp3 link, and only then is the icon shown
        // and registered for child clicks.
        boolean isAudio = "1".equals(item.getHas_audio())
                && !TextUtils.isEmpty(item.getMp3_http_file());

        //小喇叭
        if (isAudio) {
            img_state.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.img_state);
        } else {
            img_state.setVisibility(View.GONE);
        }

        //标题
        if (TextUtils.isEmpty(item.getTitle())) {
            // INVISIBLE rather than GONE keeps the title's space, so the row height holds when
            // there is no title.
            tv_title.setVisibility(View.INVISIBLE);
        } else {
            tv_title.setTypeface(Typeface.DEFAULT);
            tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
            tv_title.setVisibility(View.VISIBLE);
        }

        //副标
        if (TextUtils.isEmpty(item.getVice_title())) {
            tv_vice_title.setVisibility(View.GONE);
        } else {
            tv_vice_title.setText(FhfxUtil.getWithOutHtmlTag(item.getVice_title()));
            tv_vice_title.setVisibility(View.VISIBLE);
        }


        //副标
        if (TextUtils.isEmpty(item.getIntrotitle())) {
            tv_intro_title.setVisibility(View.GONE);
        } else {
            tv_intro_title.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
            tv_intro_title.setVisibility(View.VISIBLE);
        }

        //期号
        tv_number.setText(item.getPublish_time());
        // For special rows the card is always hidden, whatever image the item carries.
        lay_card.setVisibility(View.GONE);

    }

    /**
     * 平台推送
     */
    private void convertContentPush(BaseViewHolder helper, ArticleListBean item) {
        // Push rows show the audio icon on the same two conditions as special rows, but the icon
        // is never registered for clicks.
        ImageView img_state = helper.getView(R.id.img_state);// 小喇叭
        TextView tv_intro_title = helper.getView(R.id.tv_intro_title);// 眉题
        TextView tv_title = helper.getView(R.id.tv_title);// title
        TextView tv_vice_title = helper.getView(R.id.tv_vice_title);// 副标
        TextView tv_info = helper.getView(R.id.tv_info);//期号标识，新来源
        CardView lay_img_card = helper.getView(R.id.lay_img_card);//附件标识


        //小喇叭
        if (!"1".equals(item.getHas_audio()) || TextUtils.isEmpty(item.getMp3_http_file()))
            img_state.setVisibility(View.GONE);
        else
            img_state.setVisibility(View.VISIBLE);


        //眉题
        if (TextUtils.isEmpty(item.getIntrotitle()))
            tv_intro_title.setVisibility(View.GONE);
        else {
            tv_intro_title.setVisibility(View.VISIBLE);
            tv_intro_title.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        }

        //标题
        tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));

        //副标
        if (TextUtils.isEmpty(item.getVice_title()))
            tv_vice_title.setVisibility(View.GONE);
        else {
            tv_vice_title.setVisibility(View.VISIBLE);
            tv_vice_title.setText(FhfxUtil.getWithOutHtmlTag(item.getVice_title()));
        }

        //标识

        String source = "";
        // The info line is the source, shortened by StringUtils.getSourceFromStr with the view's
        // paint and 10, then two tabs, then the create time. For example, source "S" and time "T"
        // give "S\t\tT", and with no source the line is just "T".
        if (!TextUtils.isEmpty(item.getSource_from())) {
            source = StringUtils.getSourceFromStr(tv_info.getPaint(), item.getSource_from(), 10)
                    .concat("\t\t");
        }
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            source = source.concat(item.getCreate_time());
        }
        tv_info.setText(source);

        // The attachment card shows only when has_annex is exactly 1.
        if (item.getHas_annex() == 1)
            lay_img_card.setVisibility(View.VISIBLE);
        else
            lay_img_card.setVisibility(View.GONE);

    }

    /**
     * 广告
     */
    private void convertAd(BaseViewHolder helper, ArticleListBean item) {
        // Ad rows fill only the cover image. The close button is registered so the host's
        // child-click listener receives its taps.
        final ImageView iv_cover = helper.getView(R.id.img_cover);// 图片
        TextView tv_close = helper.getView(R.id.tv_close);// 关闭按钮
        ImageView img_play_video = helper.getView(R.id.img_play_video);  //视频播放按钮
        FrameLayout layout_video = helper.getView(R.id.layout_video);  //视频播放控制器
        helper.addOnClickListener(R.id.tv_close);//关闭广告

        if (!TextUtils.isEmpty(item.getAd_cover()))
            ImageLoadUtil.loadJustUrl(item.getAd_cover(), iv_cover);
        else
            iv_cover.setImageDrawable(null);


    }

    /**
     * 图文列表
     */
    private void convertContent(BaseViewHolder helper, ArticleListBean item) {
        ImageView img_state = helper.getView(R.id.img_state);// 小喇叭
        TextView tv_intro_title = helper.getView(R.id.tv_intro_title);// 眉题
        TextView tv_title = helper.getView(R.id.tv_title);// title
        TextView tv_vice_title = helper.getView(R.id.tv_vice_title);// 副标
        // The tag view shows only when is_top is the string "1".
        TextView tv_tag = helper.getView(R.id.tv_tag);// 置标
        TextView tv_info = helper.getView(R.id.tv_info);//期号标识，新来源
        CardView lay_img_card = helper.getView(R.id.lay_img_card);//图片卡片
        ImageView img_cover = helper.getView(R.id.img_cover);

        //小喇叭
        if (!"1".equals(item.getHas_audio()) || TextUtils.isEmpty(item.getMp3_http_file()))
            img_state.setVisibility(View.GONE);
        else
            img_state.setVisibility(View.VISIBLE);


        //眉题
        if (TextUtils.isEmpty(item.getIntrotitle()))
            tv_intro_title.setVisibility(View.GONE);
        else {
            tv_intro_title.setVisibility(View.VISIBLE);
            tv_intro_title.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        }

        //标题
        tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));

        //副标
        if (TextUtils.isEmpty(item.getVice_title()))
            tv_vice_title.setVisibility(View.GONE);
        else {
            tv_vice_title.setVisibility(View.VISIBLE);
            tv_vice_title.setText(FhfxUtil.getWithOutHtmlTag(item.getVice_title()));
        }

        //置顶
        if ("1".equals(item.getIs_top()))
            tv_tag.setVisibility(View.VISIBLE);
        else
            tv_tag.setVisibility(View.GONE);


        //标识

        String source = "";
        if (!TextUtils.isEmpty(item.getSource_from())) {
            source = StringUtils.getSourceFromStr(tv_info.getPaint(), item.getSource_from(), 10)
                    .concat("\t\t");
        }
        // Unlike push rows, this line uses publish_time cut at its first space, so "day time" adds
        // "day" after the source. An empty time adds nothing.
        if (!TextUtils.isEmpty(item.getPublish_time())) {
            String publish_time = "";
            publish_time = item.getPublish_time().split(" ")[0];
            source = source.concat(publish_time);
        }
        tv_info.setText(source);

        // Without an image path the whole card is hidden. Otherwise the image goes through
        // ImageLoadUtil.loadRound with 5 and R.drawable.news_list.
        if (!TextUtils.isEmpty(item.getArticle_image_path())) {
            lay_img_card.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadRound(item.getArticle_image_path(), img_cover, 5, R.drawable.news_list);
        } else
            lay_img_card.setVisibility(View.GONE);

    }
}
