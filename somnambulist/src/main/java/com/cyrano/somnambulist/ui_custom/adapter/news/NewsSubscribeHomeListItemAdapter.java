/*
 * Binds the articles after the second one of a single account, shown in the expandable nested list
 * of NewsSubscribeHomeListAdapter. Each row hides its divider when it holds the account's last
 * article, and hides empty intro and vice titles and a missing cover. A tap on a row opens the
 * article detail screen with the parent account's follow flag, id and name.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 名称：政协头条 关注Home list item 遍历显示
 * 描述：政协头条 关注Home list item
 */
public class NewsSubscribeHomeListItemAdapter extends BaseQuickAdapter<SubscribeArticleDailyListResult.OfficialListBean.ArticleListBean, BaseViewHolder> {

    /**
     * 最后一个item的id
     */
    private String lastArticleId;
    /**
     * officialBean is the parent account row; only its follow flag, id and name are read, and only
     * when a row is tapped.
     */
    private SubscribeArticleDailyListResult.OfficialListBean officialBean;


    public NewsSubscribeHomeListItemAdapter(SubscribeArticleDailyListResult.OfficialListBean bean,
                                            List<SubscribeArticleDailyListResult.OfficialListBean.ArticleListBean> data,
                                            String tempLastArticleId) {
        super(R.layout.item_cppcc_recommend_item, data);
        // lastArticleId comes from the parent adapter and is the id of the final article in the
        // account's full list, so in this nested list the bottom row is the one that matches.
        lastArticleId = tempLastArticleId;
        officialBean = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscribeArticleDailyListResult.OfficialListBean.ArticleListBean item) {

        View line = helper.getView(R.id.line);
        // INVISIBLE hides the divider on the matching row while keeping its space.
        line.setVisibility(item.getArticleId().equals(lastArticleId) ? View.INVISIBLE : View.VISIBLE);

        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_intro_title = (TextView) helper.getView(R.id.tv_intro_title);
        TextView tv_vice_title = (TextView) helper.getView(R.id.tv_vice_title);
        // Intro and vice titles pass through FhfxUtil.getWithOutHtmlTag here, whereas the parent's
        // fixed slots set them directly.
        tv_intro_title.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        tv_vice_title.setText(FhfxUtil.getWithOutHtmlTag(item.getViceTitle()));
        // Worked case: a processed create time T that is non-empty shows as T followed by two
        // spaces, and an empty result shows an empty string.
        tv_time.setText(String.format("%s",
                TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getCreateTime())) ? "" : FhfxUtil.getWithOutHtmlTag(item.getCreateTime()) + "  "));

        //封面组
        CardView layout_cover = (CardView) helper.getView(R.id.layout_cover);
        ImageView img_cover = (ImageView) helper.getView(R.id.img_cover);

        //设置隐藏组件
        helper.setGone(R.id.tv_intro_title,!TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle())));
        // setGone shows the view when its flag is true, so each title is visible only when its
        // processed text is non-empty.
        helper.setGone(R.id.tv_vice_title,!TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getViceTitle())));

        // The cover follows the same rule as the parent's fixed slots: both cover views are hidden
        // without a path, and otherwise the path is loaded with loadRound.
        if (item.getArticleImagePath() == null || TextUtils.isEmpty(item.getArticleImagePath())){
            layout_cover.setVisibility(View.GONE);
            img_cover.setVisibility(View.GONE);
        }else {
            //加载图片
            String coverPic  =  item.getArticleImagePath();
            if (TextUtils.isEmpty(coverPic)){
                layout_cover.setVisibility(View.GONE);
                img_cover.setVisibility(View.GONE);
            }else {
                layout_cover.setVisibility(View.VISIBLE);
                img_cover.setVisibility(View.VISIBLE);
                //加载图片
                ImageLoadUtil.loadRound(coverPic,img_cover ,4,R.drawable.news_subscribe_list);
            }



        }

        //点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);

                // A new OfficialInfoBean is built on every tap from the stored parent account, and
                // the article's module id is turned into a string before navigation.
                OfficialInfoBean officialBeanTemp = new OfficialInfoBean();
                officialBeanTemp.setIsFollowOfficial(officialBean.getIsFollowOfficial());
                officialBeanTemp.setOfficialId(officialBean.getOfficialId());
                officialBeanTemp.setOfficialName(officialBean.getOfficialName());
                NavigationManager.gotoNewsArticleDetailActivityForSubscribe(
                        mContext,
                        String.valueOf(item.getModuleId()),
                        item.getOfficialId(),
                        item.getArticleId(),
                        officialBeanTemp
                        );

            }
        });

    }
}
