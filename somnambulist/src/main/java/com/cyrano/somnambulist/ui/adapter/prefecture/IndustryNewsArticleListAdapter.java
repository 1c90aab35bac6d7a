/*
 * Binds article rows that show a bold title, an optional vice title and intro title, the first
 * image, and the view count with publish date; articles with an mp3 URL also get a play-state
 * icon. Next to the rows it keeps mChapters, a playlist of only the audio articles. The playlist
 * is rebuilt whenever the data is replaced or appended, and pushed into cmc when this source is
 * the one the audio service has loaded. Each row's icon and title are marked selected while that
 * article is the one playing.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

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
import com.cyrano.somnambulist.function.bean.IndustryNewsListResultBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 业界要闻--文章列表
 */

public class IndustryNewsArticleListAdapter extends BaseQuickAdapter<IndustryNewsListResultBean.MagazineArticleListBean, BaseViewHolder> {

    /**
     * Shared player control: createAudioChapter writes chapters into it and setAudioStatus reads
     * play state from it, so it must be non-null once any item has audio.
     */
    private CustomMusicControl cmc;

    /**
     * Null until the first non-empty data arrives, and it holds audio items only, so chapter index
     * differs from row position. Example: rows [A audio, B text, C audio] give chapters [A, C],
     * and C is chapter 1 but row 2.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mChapters;

    /**
     * Compared with AudioPlayService.getBookId() to decide whether this list is the one currently
     * loaded in the player.
     */
    private String sourceId;

    /**
     * super installs the data first, and sourceId and cmc are assigned before createAudioChapter,
     * which reads both.
     */
    public IndustryNewsArticleListAdapter(String sourceId, List<IndustryNewsListResultBean.MagazineArticleListBean> data, CustomMusicControl cmc) {
        super(R.layout.item_industry_news_article_text, data);
        this.sourceId = sourceId;
        this.cmc = cmc;
        createAudioChapter(data);
    }

    /**
     * Before any chapters are built, this returns a new empty list that is not stored. After that
     * it returns the live list, which the next rebuild clears and refills.
     */
    public List<ReadListResult.DataBean.ListBean.Chapter> getChapters() {
        return mChapters == null ? new ArrayList<>() : mChapters;
    }

    /**
     * Null or empty input only clears the previous chapters, leaving the player as it was.
     */
    private void createAudioChapter(List<IndustryNewsListResultBean.MagazineArticleListBean> data) {
        // Callers always pass the full data list, so clearing first keeps appended pages from
        // duplicating chapters.
        if (mChapters != null) {
            mChapters.clear();
        }
        if (data != null && data.size() > 0) {
            if (mChapters == null) {
                mChapters = new ArrayList<>();
            }
            for (int i = 0; i < data.size(); i++) {
                IndustryNewsListResultBean.MagazineArticleListBean bean = data.get(i);
                if (!TextUtils.isEmpty(bean.getMp3_http_file())) {
                    ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                    chapter.setChapter_name(bean.getTitle());
                    chapter.setHttp_file_name(bean.getMp3_http_file());
                    chapter.setChapter_id(bean.getMagazine_article_id());
                    chapter.setUser_read_auth(bean.getUser_read_auth());
                    chapter.setType((short) 4);//标记下这个是音频
                    mChapters.add(chapter);
                }
            }
            // Only the adapter whose source the service is playing refreshes the player's
            // playlist; other lists never touch cmc.
            if (TextUtils.equals(sourceId, AudioPlayService.getBookId())) {
                cmc.setUrl(sourceId, mChapters, null);
            }
        }
    }

    /**
     * Rebuilds from getData() rather than the argument, so the chapters match what the adapter
     * actually holds.
     */
    @Override
    public void setNewData(List<IndustryNewsListResultBean.MagazineArticleListBean> data) {
        super.setNewData(data);
        createAudioChapter(getData());
    }

    /**
     * After an append, getData() holds old plus new items, so the rebuilt playlist covers every
     * row, not only the new page.
     */
    @Override
    public void addData(Collection<? extends IndustryNewsListResultBean.MagazineArticleListBean> newData) {
        super.addData(newData);
        createAudioChapter(getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryNewsListResultBean.MagazineArticleListBean item) {
        ImageView imgState = helper.getView(R.id.img_state);
        TextView textTitle = helper.getView(R.id.tv_title);
        TextView textViceTitle = helper.getView(R.id.vice_title);
        TextView tvSubhead = helper.getView(R.id.tv_subhead);
        TextView textNumberTime = helper.getView(R.id.tv_number);

        CardView layCard = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);

        // Same non-empty mp3 test as createAudioChapter, so rows with an icon are exactly the rows
        // that have a chapter.
        boolean audio = !TextUtils.isEmpty(item.getMp3_http_file());
        //只显示第一张
        boolean img = (item.getArticle_image_list() != null && item.getArticle_image_list().size() != 0) && (!TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path()));

        if (audio) {
            //可以听
            imgState.setVisibility(View.VISIBLE);
            setAudioStatus(imgState, textTitle, item.getMagazine_article_id());
            // Icon taps go to the adapter's child-click listener rather than the row click.
            helper.addOnClickListener(R.id.img_state);
        } else {
            imgState.setVisibility(View.GONE);
        }

        if (img) {
            //展示图片
            layCard.setVisibility(View.VISIBLE);
            // Only the first image path is loaded, even when the list has more.
            Glide.with(mContext)
                    .load(item.getArticle_image_list().get(0).getArticle_image_path())
                    .into(imgCover);
        } else {
            layCard.setVisibility(View.GONE);
        }
        //控制副标题
        if (TextUtils.isEmpty(item.getVicetitle())) {
            textViceTitle.setVisibility(View.GONE);
        } else {
            textViceTitle.setText(item.getVicetitle());
            textViceTitle.setVisibility(View.VISIBLE);
        }

        //引题
        if (TextUtils.isEmpty(item.getIntrotitle())) {
            tvSubhead.setVisibility(View.GONE);
        } else {
            tvSubhead.setText(item.getIntrotitle());
            tvSubhead.setVisibility(View.VISIBLE);
        }
        //主标题
        textTitle.setText(new Spanny()
                .append(FhfxUtil.getWithOutHtmlTag(item.getTitle()),
                        new FakeBoldSpan()));
        //文章浏览量、发布时间
        textNumberTime.setText(String.format(mContext.getString(R.string.text_number_time), item.getView_count(), item.getPub_date()));
    }

    /**
     * A row counts as playing only when its id is non-empty, equals the player's source id, and
     * audio is playing; a paused or different track falls through to unselected. The icon and
     * title always change together.
     */
    private void setAudioStatus(ImageView imgState, TextView title, String audioId) {
        if (!TextUtils.isEmpty(audioId) && cmc.getAudioControl() != null) {
            if (audioId.equals(cmc.getAudioControl().getPlaySourceId())) {
                if (cmc.getAudioControl().audioIsPlaying()) {
                    imgState.setSelected(true);
                    title.setSelected(true);
                    return;
                }
            }
        }
        imgState.setSelected(false);
        title.setSelected(false);
    }


}
