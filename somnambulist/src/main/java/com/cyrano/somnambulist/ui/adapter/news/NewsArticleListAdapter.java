/*
 * Binds article rows for a news list and keeps a parallel playlist of the articles that carry an
 * audio file. Every setNewData or addData call lets the base class update the data first and then
 * rebuilds the playlist from the whole data list. getChapters therefore reflects the current rows,
 * in row order. During binding, the play icon is shown and registered for child clicks only on
 * audio articles. setAudioStatus marks the icon and title selected while the shared music control
 * is playing that article.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsArticleListAdapter extends BaseQuickAdapter<NewsArticleListResultBean.NewspaperNewsTitleBean, BaseViewHolder> {
    /**
     * Created on the first non-empty rebuild and then reused: later rebuilds clear and refill this
     * same instance, so a caller holding it sees the new contents.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mChapters;
    private CustomMusicControl cmc;

    /**
     * 获取朗读的播放列表
     *
     * @return 播放列表，未生成时返回空列表
     */
    public List<ReadListResult.DataBean.ListBean.Chapter> getChapters() {

        if (mChapters == null) {
            // Until a playlist exists, each call returns a fresh empty list, so changes a caller
            // makes to it never reach the adapter.
            return new ArrayList<>();
        } else {
            return mChapters;
        }
    }

    public NewsArticleListAdapter(List<NewsArticleListResultBean.NewspaperNewsTitleBean> data, CustomMusicControl cmc) {
        super(R.layout.item_news_article_text, data);
        this.cmc = cmc;
    }

    //生成音频的播放列表
    private void createAudioChapter(List<NewsArticleListResultBean.NewspaperNewsTitleBean> list) {

        // A null or empty list only clears any earlier playlist.
        if (mChapters != null) {
            mChapters.clear();
        }
        if (list != null && list.size() > 0) {
            if (mChapters == null) {
                mChapters = new ArrayList<>();
            }

            NewsArticleListResultBean.NewspaperNewsTitleBean value;

            for (int i = 0; i < list.size(); i++) {
                value = list.get(i);
                // Only items with a non-empty mp3 address enter the playlist, so playlist indexes
                // can differ from row positions. Example: rows A (audio), B (none) and C (audio)
                // give [A, C], with C at index 1 but at row 2.
                if (!TextUtils.isEmpty(value.getMp3_http_file())) {
                    ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                    //标题
                    chapter.setChapter_name(value.getTitle());
                    //朗读地址
                    chapter.setHttp_file_name(value.getMp3_http_file());
                    //授权条件
                    chapter.setUser_read_auth(value.getUser_read_auth());
                    //当前选的章节id(文章id)
                    chapter.setChapter_id(value.getArticle_id());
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
    public void setNewData(List<NewsArticleListResultBean.NewspaperNewsTitleBean> data) {
        super.setNewData(data);

        // Rebuilt from getData() rather than from the argument, so the playlist covers everything
        // the adapter now holds, in row order.
        createAudioChapter(getData());
    }


    @Override
    public void addData(Collection<? extends NewsArticleListResultBean.NewspaperNewsTitleBean> newData) {
        super.addData(newData);

        // Because the playlist is cleared and rebuilt from the full data, an appended page extends
        // it without duplicating earlier entries.
        createAudioChapter(getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsArticleListResultBean.NewspaperNewsTitleBean item) {
        ImageView imgState = helper.getView(R.id.img_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvViceTitle = helper.getView(R.id.vice_title);
        TextView tvSubhead = helper.getView(R.id.tv_subhead);
        TextView tvNumber = helper.getView(R.id.tv_number);
        CardView laCard = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);
        //是否为音频文件
        boolean isAudio = item.getHas_audio() == 1 && !TextUtils.isEmpty(item.getMp3_http_file());
        if (isAudio) {
            imgState.setVisibility(View.VISIBLE);
            // Registering the view id makes the base adapter route taps on the icon to its
            // child-click listener.
            helper.addOnClickListener(R.id.img_state);
        } else {
            imgState.setVisibility(View.GONE);
        }

        // Runs for every row, audio or not, so a recycled row never keeps a selected state left
        // over from an earlier item.
        setAudioStatus(imgState, tvTitle, item.getArticle_id());

        if (TextUtils.isEmpty(item.getTitle())) {
            // An empty title or vice title uses INVISIBLE so the row keeps its height, while an
            // empty intro title below collapses with GONE.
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

        // The cover card appears only when the first image entry exists and has a non-empty path;
        // later images are never looked at.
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

    }

    //设置音频状态
    private void setAudioStatus(ImageView imgState, TextView mTitle, String articleId) {
        // Selected only when the id is non-empty, the control's current source is this article and
        // audio is playing; a paused current article shows unselected.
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
}
