/*
 * Binds one row per official account on the subscription home feed. Each row has a header with the
 * account name and a subscribe label, then up to two fixed article slots, a 余下N篇 row, and a nested
 * list holding every article after the second. convert picks which of these parts are shown from
 * the article count, fills the two slots through convertItemLayout, and hands the rest to a
 * NewsSubscribeHomeListItemAdapter built on each bind. Both paths share the id of the account's
 * last article to hide the divider under it. Every article tap opens the detail screen with the
 * parent account's follow flag, id and name.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 政协头条 关注Home list 的适配器
 */
public class NewsSubscribeHomeListAdapter extends BaseQuickAdapter<SubscribeArticleDailyListResult.OfficialListBean, BaseViewHolder> {

    public NewsSubscribeHomeListAdapter(List<SubscribeArticleDailyListResult.OfficialListBean> data) {
        super(R.layout.item_cppcc_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscribeArticleDailyListResult.OfficialListBean item) {

        // Edits the row's existing RecyclerView layout params in place. Both branches below reset
        // width, height and visibility because a recycled holder may come from a row in the other
        // state.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();

        //如果是空数据，同时让布局消失
        if (item.getArticleList() == null || item.getArticleList().size() == 0){
            // An account with a null or empty article list is collapsed to zero size as well as
            // set to GONE, so it leaves no gap in the list, and nothing else in the row is bound.
            layoutParams.width = 0;
            layoutParams.height = 0;
            helper.itemView.setLayoutParams(layoutParams);
            helper.itemView.setVisibility(View.GONE);
            return;
        }else {
            // Restores full width and wrap height, undoing the collapse if this holder last showed
            // an empty account.
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            helper.itemView.setLayoutParams(layoutParams);
            helper.itemView.setVisibility(View.VISIBLE);


        }

        if (item.getArticleList() != null) {
            // lastArticleId is the id of the final article in the whole list, not of the last
            // visible one. With 4 articles it belongs to index 3, which sits in the nested list,
            // so both fixed slots keep their dividers. Matching is by id, so duplicate ids hide
            // more than one divider.
            int lastItemPosition = item.getArticleList().size() - 1;//最后一个栏目
            final String lastArticleId = item.getArticleList().get(lastItemPosition).getArticleId();//最后一个item的id
            //头条 header
            TextView nameText = helper.getView(R.id.name);
            nameText.setText(item.getOfficialName());
            // Only a follow flag of exactly 1 counts as subscribed; the name's selected state and
            // the label's colour, text and selected state all switch on the same test.
            nameText.setSelected(item.getIsFollowOfficial() == 1);
            TextView textView = helper.getView(R.id.tv_attention);
            textView.setTextColor(Color.parseColor(item.getIsFollowOfficial() == 1 ? "#666666" : "#387BFF"));
            textView.setText(FhfxUtil.getWithOutHtmlTag(item.getIsFollowOfficial() == 1 ? "已订阅" : "+订阅" ));
            textView.setSelected(item.getIsFollowOfficial() == 1);
            // Taps on the subscribe label and the name are not handled here; they go to the
            // item-child-click listener set on this adapter by its owner.
            helper.addOnClickListener(R.id.tv_attention).addOnClickListener(R.id.name);

            final LinearLayout itemLayout1 = helper.getView(R.id.item_recommend_1);
            final LinearLayout itemLayout2 = helper.getView(R.id.item_recommend_2);

            final LinearLayout itemMoreLayout = helper.getView(R.id.item_more);
            final RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            TextView otherText = itemMoreLayout.findViewById(R.id.tv_other_items);

            // One article fills slot 1 only, two fill both slots, and three or more also show the
            // remaining-count row.
            if (item.getArticleList().size() == 1) {

                itemLayout1.setVisibility(View.VISIBLE);
                itemLayout2.setVisibility(View.GONE);
                itemMoreLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                //第一个栏目
                convertItemLayout(item, item.getArticleList().get(0), itemLayout1,  lastArticleId);

            } else if (item.getArticleList().size() == 2) {

                itemLayout1.setVisibility(View.VISIBLE);
                itemLayout2.setVisibility(View.VISIBLE);
                itemMoreLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                //第一个栏目
                convertItemLayout(item, item.getArticleList().get(0), itemLayout1,  lastArticleId);
                //第二个栏目
                convertItemLayout(item, item.getArticleList().get(1), itemLayout2,  lastArticleId);

            } else if (item.getArticleList().size() >= 3) {

                itemLayout1.setVisibility(View.VISIBLE);
                itemLayout2.setVisibility(View.VISIBLE);
                itemMoreLayout.setVisibility(View.VISIBLE);
                // The nested list is hidden on every bind so a recycled row never starts out
                // expanded; only a tap on the remaining-count row shows it.
                recyclerView.setVisibility(View.GONE);

                //第一个栏目
                convertItemLayout(item, item.getArticleList().get(0), itemLayout1,  lastArticleId);
                //第二个栏目
                convertItemLayout(item, item.getArticleList().get(1), itemLayout2,  lastArticleId);

                // Worked case: with 5 articles the label reads 余下3篇, and subList covers indices 2
                // to 4, the articles not already shown in the two slots.
                otherText.setText( String.format("余下%s篇", (item.getArticleList().size() - 2)+""));
                // subList is a view over the account's own article list, not a copy.
                List<SubscribeArticleDailyListResult.OfficialListBean.ArticleListBean> subList = item.getArticleList().subList(2, item.getArticleList().size());
                // A new layout manager and adapter are set on every bind, so the nested list
                // always reflects the item being bound.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new NewsSubscribeHomeListItemAdapter(item, subList,lastArticleId));
                itemMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding is one-way: the remaining-count row hides itself and the
                        // nested list appears. Nothing here collapses it again until the row is
                        // rebound.
                        itemMoreLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });

            }else {

                itemLayout1.setVisibility(View.GONE);
                itemLayout2.setVisibility(View.GONE);
                itemMoreLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置第一、第二栏目item
     */
    private void convertItemLayout(final SubscribeArticleDailyListResult.OfficialListBean item,
                                   final  SubscribeArticleDailyListResult.OfficialListBean.ArticleListBean articleBean,
                                   LinearLayout layout,
                                   final  String lastArticleId){

        // Child views are looked up by id inside the given layout, so the same code serves both
        // item_recommend_1 and item_recommend_2.
        TextView tv_intro_title = layout.findViewById(R.id.tv_intro_title);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_vice_title = layout.findViewById(R.id.tv_vice_title);
        TextView tv_time = layout.findViewById(R.id.tv_time);
        CardView layout_cover = layout.findViewById(R.id.layout_cover);
        ImageView img_cover = layout.findViewById(R.id.img_cover);

        View line = layout.findViewById(R.id.line);
        // The divider becomes INVISIBLE rather than GONE, so it keeps its space, when this slot
        // holds the account's last article.
        line.setVisibility(articleBean.getArticleId().equals(lastArticleId) ? View.INVISIBLE : View.VISIBLE);

        tv_intro_title.setText(articleBean.getIntrotitle());
        tv_title.setText(articleBean.getTitle());
        tv_vice_title.setText(articleBean.getViceTitle());

        // Empty intro and vice titles are removed from layout so they leave no blank line.
        tv_intro_title.setVisibility(TextUtils.isEmpty(articleBean.getIntrotitle()) ? View.GONE : View.VISIBLE);
        tv_vice_title.setVisibility(TextUtils.isEmpty(articleBean.getViceTitle()) ? View.GONE : View.VISIBLE);

        tv_time.setText(StringUtils.securityStr( articleBean.getCreateTime()));

        // Without an image path, the cover card and image are both hidden. Otherwise the path is
        // loaded into img_cover through ImageLoadUtil.loadRound, passing
        // R.drawable.news_subscribe_list.
        if (articleBean.getArticleImagePath() == null || TextUtils.isEmpty(articleBean.getArticleImagePath())){
            layout_cover.setVisibility(View.GONE);
            img_cover.setVisibility(View.GONE);
        }else {
            //加载图片
            String coverPic  =  articleBean.getArticleImagePath();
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

        // A fresh listener replaces any earlier one on this recycled layout and captures the
        // account and article of the current bind.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);

                // The detail screen receives the account's follow flag, id and name copied into a
                // new OfficialInfoBean. It also gets the article's module id as a string, its
                // official id and its article id.
                OfficialInfoBean officialInfoBean = new OfficialInfoBean();
                officialInfoBean.setIsFollowOfficial(item.getIsFollowOfficial());
                officialInfoBean.setOfficialId(item.getOfficialId());
                officialInfoBean.setOfficialName(item.getOfficialName());
                NavigationManager.gotoNewsArticleDetailActivityForSubscribe(
                        mContext,
                        String.valueOf(articleBean.getModuleId()),
                        articleBean.getOfficialId(),
                        articleBean.getArticleId(),
                        officialInfoBean);
            }
        });

    }
}
