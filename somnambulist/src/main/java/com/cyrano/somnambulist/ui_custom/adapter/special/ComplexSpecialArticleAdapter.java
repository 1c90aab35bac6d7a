/*
 * Shows special-topic articles as list rows and keeps a matching list of audio chapters for the
 * articles that have an MP3 address. When the adapter's data is replaced or extended, the chapter
 * list is rebuilt from the whole current data. So it always follows the adapter's order, minus
 * articles without audio. Each row shows title, summary, subhead and time, and hides the views
 * whose text is empty. The row's state icon and title are marked selected when the shared
 * CustomMusicControl reports this article as the playing source.
 */
package com.cyrano.somnambulist.ui_custom.adapter.special;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SpecialArticleBean;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ComplexSpecialArticleAdapter extends BaseQuickAdapter<SpecialArticleBean, BaseViewHolder> {


    /**
     * Stays null until a rebuild runs with non-empty data; holds one chapter per article whose MP3
     * address is non-empty.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mChapters;
    private CustomMusicControl cmc;

      public ComplexSpecialArticleAdapter(List<SpecialArticleBean> data, CustomMusicControl cmc) {
        super(R.layout.item_special_complex_article, data);
        this.cmc = cmc;
    }

    /**
     * Before any build it returns a new empty list, so callers never get null. After that it
     * returns the live list, which later rebuilds clear and refill in place.
     */
    public List<ReadListResult.DataBean.ListBean.Chapter> getChapters() {
        return mChapters == null ? new ArrayList<>():mChapters;
    }

    /**
     * 专题的内容，创建章节数据
     */
    private void createAudioChapter(List<SpecialArticleBean> data) {
        // Null or empty data leaves the chapters built from earlier data cleared.
        if (mChapters != null) mChapters.clear();
        if (data != null && data.size() > 0) {
            if (mChapters == null) mChapters = new ArrayList<>();
            // Clearing first makes every call a full rebuild: after addData appends 3 items to 5,
            // all 8 are scanned again and nothing is duplicated.
            mChapters.clear();

            for (int i = 0; i < data.size(); i++) {
                SpecialArticleBean articleBean = data.get(i);
                // Articles without audio are skipped, so chapter index and adapter position can
                // differ: rows [audio, none, audio] give two chapters, at indices 0 and 1.
                if (!TextUtils.isEmpty(articleBean.getMp3HttpFile())) {
                    ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                    chapter.setChapter_name(articleBean.getTitle());
                    chapter.setHttp_file_name(articleBean.getMp3HttpFile());
                    chapter.setChapter_id(articleBean.getArticleId());
                    chapter.setUser_read_auth(articleBean.getUserReadAuth());
                    // Every chapter built here gets type 4.
                    chapter.setType((short) 4);
                    mChapters.add(chapter);
                }
            }
        }
    }

    @Override
    public void setNewData(List<SpecialArticleBean> data) {
        super.setNewData(data);
        // Reads back getData() rather than the argument, so the chapters follow whatever list the
        // base adapter now holds.
        createAudioChapter(getData());

    }

    @Override
    public void addData(Collection<? extends SpecialArticleBean> newData) {
        super.addData(newData);
        // Rescans the full list after the append, not only the new items.
        createAudioChapter(getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialArticleBean item) {

            TextView tvTitle, tvContent, tvDate, tvSubhead;
            CardView layCard;
            ImageView imgCover, imgState;

            imgState = helper.getView(R.id.img_state);
            tvTitle = helper.getView(R.id.tv_title);
            tvContent = helper.getView(R.id.vice_title);
            tvSubhead = helper.getView(R.id.tv_subhead);
            tvDate = helper.getView(R.id.tv_number);
            layCard = helper.getView(R.id.lay_card);
            imgCover = helper.getView(R.id.img_cover);
            //有音频时显示状态:如果有地址会有状态
            boolean hasAudio = "1".equals(item.getHasAudio()) && !TextUtils.isEmpty(item.getMp3HttpFile());
            if (hasAudio) {
                imgState.setVisibility(View.VISIBLE);
                // Only audio rows register the icon as a child click target, so a hidden icon
                // never reports clicks.
                helper.addOnClickListener(R.id.img_state);
            } else {
                imgState.setVisibility(View.GONE);
            }

            // Runs for every bound row, so a recycled view drops a selected state left by the item
            // it showed before.
            setAudioStatus(imgState, tvTitle, item.getArticleId());

        //标题:如果没有标题隐藏
            //清除可能的文本格式化
            boolean hasTitle = !TextUtils.isEmpty(item.getTitle());
            if (!hasTitle) {
                // INVISIBLE keeps the title's space in the layout, while the other text views use
                // GONE and collapse.
                tvTitle.setVisibility(View.INVISIBLE);
            } else {
                // HTML tags are stripped first, then the whole plain text gets one FakeBoldSpan.
                tvTitle.setText(new Spanny().append(FhfxUtil.getWithOutHtmlTag(item.getTitle()), new FakeBoldSpan()));
                tvTitle.setVisibility(View.VISIBLE);
            }
        //内容摘要:如果没有内容标题隐藏
            boolean hasContent = !TextUtils.isEmpty(item.getSummary());
            if (!hasContent) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(FhfxUtil.getWithOutHtmlTag(item.getSummary()));
                tvContent.setVisibility(View.VISIBLE);
            }
        //副标题： title 和 内容摘要之间的文字
            boolean hasSubhead = !TextUtils.isEmpty(item.getIntrotitle());
            if (!hasSubhead) {
                tvSubhead.setVisibility(View.GONE);
            } else {
                tvSubhead.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
                tvSubhead.setVisibility(View.VISIBLE);
            }
        //显示时间
            tvDate.setText(item.getCreateTime());
            //图片路径：卡片布局始终隐藏
            String imgPath = item.getArticleImagePath();
            boolean hasImg = !TextUtils.isEmpty(imgPath);
            // Both branches set GONE, so the cover card is never shown, whatever the image path
            // is.
            if (!hasImg) {
                layCard.setVisibility(View.GONE);
            } else {
                layCard.setVisibility(View.GONE);
            }


    }

    /**
     * 设置专题音频状态
     */
    private void setAudioStatus(ImageView imgState, TextView tvTitle,String aid) {
        // Selected only when the id is non-empty, the control names this id as its play source and
        // audio is playing. A paused source therefore shows unselected. An empty id short-circuits
        // before the control is queried.
        if (!TextUtils.isEmpty(aid) && cmc.getAudioControl().getIsPlaySource(aid) && cmc.getAudioControl()
                .audioIsPlaying()) {
            imgState.setSelected(true);
            tvTitle.setSelected(true);
        } else {
            imgState.setSelected(false);
            tvTitle.setSelected(false);
        }
    }
}
