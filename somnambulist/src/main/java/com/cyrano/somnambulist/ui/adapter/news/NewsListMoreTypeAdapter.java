/*
 * Binds a mixed news home list in which the item type picks both the row layout and the bind
 * method. The layouts are registered in the constructor, and convert dispatches to the matching
 * bind method. Like the article-only adapter, it rebuilds a chapter playlist from the full data
 * after every setNewData or addData and exposes it through getChapters. Article rows reuse the
 * article layout but always hide the play icon.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsHomeListResultBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsListMoreTypeAdapter extends BaseMultiItemQuickAdapter<NewsHomeListResultBean.NewspaperNewsTitleBean, BaseViewHolder> {

    private List<ReadListResult.DataBean.ListBean.Chapter> mChapters;
    /**
     * Package-private rather than private because PlayClickListener reads the shared audio control
     * through it.
     */
    CustomMusicControl cmc;

    /**
     * 获取朗读的播放列表
     *
     * @return 播放列表，未生成时返回空列表
     */
    public List<ReadListResult.DataBean.ListBean.Chapter> getChapters() {

        if (mChapters == null) {
            return new ArrayList<>();
        } else {
            return mChapters;
        }
    }

    public NewsListMoreTypeAdapter(List<NewsHomeListResultBean.NewspaperNewsTitleBean> data, CustomMusicControl cmc) {
        super(data);
        this.cmc = cmc;
        //1:文章 2:视频 3:图集 4:直播
        addItemType(1, R.layout.item_news_article_text);
        addItemType(2, R.layout.item_news_home_video);
        addItemType(3, R.layout.item_news_home_picture);
        addItemType(4, R.layout.item_news_live_review);
    }

    //生成音频的播放列表
    private void createAudioChapter(List<NewsHomeListResultBean.NewspaperNewsTitleBean> list) {
        // Null or empty data returns before the list is created or cleared, so an earlier playlist
        // stays as it was.
        if (list != null && list.size() > 0) {
            if (mChapters == null) {
                mChapters = new ArrayList<>();
            }
            // Clearing happens before the loop, so any non-empty data leaves getChapters returning
            // this same, now empty, instance.
            mChapters.clear();

            NewsHomeListResultBean.NewspaperNewsTitleBean value;

            for (int i = 0; i < list.size(); i++) {
                value = list.get(i);
                //条件恒不成立，列表始终为空
                if (value != null && "1".equals(value.getResource_type()) && !TextUtils.isEmpty("")) {
                    ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                    //标题
                    chapter.setChapter_name(value.getTitle());
                    //朗读地址
                    chapter.setHttp_file_name("this is play url");
                    //当前选的章节id(音频id)
                    chapter.setChapter_id("this is item id");
                    //用户是否可听的授权
                    chapter.setUser_read_auth(value.getUser_read_auth());
                    //当前选中的类型，确定是什么播放
                    chapter.setType((short) 4);

                    mChapters.add(chapter);
                }
            }
        }
    }


    @Override
    public void setNewData(List<NewsHomeListResultBean.NewspaperNewsTitleBean> data) {
        super.setNewData(data);
        createAudioChapter(getData());
    }


    @Override
    public void addData(Collection<? extends NewsHomeListResultBean.NewspaperNewsTitleBean> newData) {
        super.addData(newData);

        createAudioChapter(getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsHomeListResultBean.NewspaperNewsTitleBean item) {
        // Cases map to the types registered in the constructor; a type outside 1 to 4 matches no
        // case and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                convertArticle(helper, item);
                break;
            case 3:
                convertImage(helper, item);
                break;
            case 2:
                convertVideo(helper, item);
                break;
            case 4:
                convertLive(helper, item);
                break;
        }
    }


    private void convertArticle(BaseViewHolder helper, NewsHomeListResultBean.NewspaperNewsTitleBean item) {
        ImageView imgState = helper.getView(R.id.img_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvViceTitle = helper.getView(R.id.vice_title);
        TextView tvSubhead = helper.getView(R.id.tv_subhead);
        TextView tvNumber = helper.getView(R.id.tv_number);
        CardView laCard = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);

        // An empty title or vice title hides with INVISIBLE so the row keeps its height, while an
        // empty intro title collapses with GONE.
        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            Spanny spanny = new Spanny();
            spanny.append(FhfxUtil.getWithOutHtmlTag(item.getTitle()), new FakeBoldSpan());
            tvTitle.setText(spanny);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getVice_title())) {
            tvViceTitle.setVisibility(View.INVISIBLE);
        } else {
            tvViceTitle.setText(FhfxUtil.getWithOutHtmlTag(item.getVice_title()));
            tvViceTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getIntrotitle())) {
            tvSubhead.setVisibility(View.GONE);
        } else {
            tvSubhead.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
            tvSubhead.setVisibility(View.VISIBLE);
        }

        tvNumber.setText(item.getAdd_time());

        // The cover card shows only when the first image entry is non-null and has a non-empty
        // path.
        if (item.getArticle_image_list() == null || item.getArticle_image_list().size() == 0) {
            laCard.setVisibility(View.GONE);
        } else if (item.getArticle_image_list().get(0) == null || TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
            laCard.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(item.getArticle_image_list().get(0).getArticle_image_path())
                    .into(imgCover);
            laCard.setVisibility(View.VISIBLE);
        }

        // The play icon is hidden on every article row in this list, and no click is registered
        // for it.
        imgState.setVisibility(View.GONE);

    }

    //设置音频状态
    private void setAudioStatus(ImageView imgState, TextView mTitle, String articleId) {
        if (!TextUtils.isEmpty(articleId) &&
                cmc.getAudioControl().getIsPlaySource(articleId) &&
                cmc.getAudioControl().audioIsPlaying()) {
            imgState.setSelected(true);
            mTitle.setSelected(true);
        } else {
            imgState.setSelected(false);
            mTitle.setSelected(false);
        }
    }

    private void convertVideo(BaseViewHolder helper, NewsHomeListResultBean.NewspaperNewsTitleBean item) {
        // With no cover, the image is set to the grey_light colour resource, which replaces
        // whatever a recycled row showed before.
        if (TextUtils.isEmpty(item.getVideo_cover())) {
            ImageView img = helper.getView(R.id.img_cover);
            img.setImageResource(R.color.grey_light);
        } else {
            ImageLoadUtil.load(item.getVideo_cover(), (ImageView) helper.getView(R.id.img_cover));
        }
        helper.<TextView>getView(R.id.tv_title)
                .setText(StringUtils.securityStr(item.getTitle()));
        // video_count is filled with the view count first and the duration second, each passed
        // through StringUtils.securityStr.
        helper.<TextView>getView(R.id.tv_total_time)
                .setText(String.format(App.getContext().getString(R.string.video_count),
                        StringUtils.securityStr(item.getView_count()), StringUtils.securityStr(item.getVideo_duration())));
        // In this layout tv_news_time receives the author, not a time.
        helper.<TextView>getView(R.id.tv_news_time)
                .setText(StringUtils.securityStr(item.getAuthor()));
        helper.<TextView>getView(R.id.tv_comment_number)
                .setText(StringUtils.securityStr(item.getComment_count()));
        helper.<TextView>getView(R.id.tv_zan_number)
                .setText(StringUtils.securityStr(item.getSupport_count()));

    }

    private void convertImage(BaseViewHolder helper, NewsHomeListResultBean.NewspaperNewsTitleBean item) {
        // The grey_light ColorDrawable is used when the list is null or empty or when the first
        // entry's path is empty.
        if (item.getArticle_image_list() == null || item.getArticle_image_list().isEmpty()
                || TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path()))
            helper.<ImageView>getView(R.id.img_cover).setImageDrawable(new ColorDrawable(ContextCompat.getColor(App.getContext(), R.color.grey_light)));
        else {
            ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(),
                    (ImageView) helper.getView(R.id.img_cover));
        }
        helper.<TextView>getView(R.id.tv_title)
                .setText(StringUtils.securityStr(item.getTitle()));
        helper.<TextView>getView(R.id.tv_img_number)
                .setText(String.format(App.getContext().getString(R.string.count_image), item.getImage_count()));
        helper.<TextView>getView(R.id.tv_news_time)
                .setText(item.getAdd_time());
        helper.<TextView>getView(R.id.tv_comment_number)
                .setText(StringUtils.securityStr(item.getComment_count()));
        helper.<TextView>getView(R.id.tv_zan_number)
                .setText(StringUtils.securityStr(item.getSupport_count()));

    }

    private void convertLive(BaseViewHolder helper, NewsHomeListResultBean.NewspaperNewsTitleBean item) {
        ImageView imageView = helper.getView(R.id.img_live_cover);
        TextView nameView = helper.getView(R.id.tv_live_name);
        TextView infoView = helper.getView(R.id.tv_live_info);
        TextView statusView = helper.getView(R.id.tv_live_status);

        String imgUrl = item.getVideo_cover();
        // An empty cover URL loads default_image instead, so every live row gets an image.
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext)
                    .load(R.drawable.default_image)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(imgUrl)
                    .into(imageView);
        }
        nameView.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
        int statusInt = item.getLive_status();
        // Status 1 shows 正在直播 on shape_live_now; 2 shows 回顾 and any other value shows 状态未知, both
        // on shape_live_over.
        switch (statusInt) {
            case 1://正在直播
                statusView.setText("正在直播");
                statusView.setBackgroundResource(R.drawable.shape_live_now);
                break;
            case 2://直播结束
                statusView.setText("回顾");
                statusView.setBackgroundResource(R.drawable.shape_live_over);
                break;
            default:
                statusView.setText("状态未知");
                statusView.setBackgroundResource(R.drawable.shape_live_over);
                break;
        }
        // A tab, pipe and tab separate start time and participant count; for example, begin time
        // 10:00 and 25 users give 10:00\t|\t25人参与.
        infoView.setText(String.format("%1$s\t|\t%2$s人参与", item.getBegin_time(), item.getMeeting_user_number()));
    }

}
