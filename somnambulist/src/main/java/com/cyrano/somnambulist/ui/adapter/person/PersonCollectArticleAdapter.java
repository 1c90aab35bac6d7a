/*
 * Binds collected articles as cards. Each card has a bold title, an optional subtitle and intro
 * line, a formatted source and the collect time. A card background is chosen by the row's position
 * in the list, and a divider appears under every row except the last. Whether a text view is shown
 * depends on the raw bean fields, checked after tag stripping.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MemberCollectListResult;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class PersonCollectArticleAdapter extends BaseQuickAdapter<MemberCollectListResult.CollectListBean, BaseViewHolder> {

    public PersonCollectArticleAdapter(List<MemberCollectListResult.CollectListBean> mList) {
        super(R.layout.item_collect_article,mList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCollectListResult.CollectListBean item) {
            TextView  tvTitle = helper.getView(R.id.tv_title);
            TextView tvFrom = helper.getView(R.id.tv_from);
            TextView tvTime = helper.getView(R.id.tv_time);
            ConstraintLayout layoutBg = helper.getView(R.id.Layout_bg);
            View view = helper.getView(R.id.view_line);
            TextView viceTitle = helper.getView(R.id.vice_title);
            TextView tvSubhead = helper.getView(R.id.tv_subhead);
        // The title text is stripped by getWithOutHtmlTag and then wrapped in FakeBoldSpan, so the
        // boldness comes from the span.
        Spanny spanny = new Spanny().append(FhfxUtil.getWithOutHtmlTag(item.getTitle()),new FakeBoldSpan());
        tvTitle.setText(spanny);
        tvTime.setText(FhfxUtil.getWithOutHtmlTag(item.getCollectTime()));
        // The displayed source comes from StringUtils.getSourceFromStr, which receives the view's
        // own Paint, the raw source and 10.
        String from = StringUtils.getSourceFromStr(tvFrom.getPaint(), item.getSource_from(), 10);

        tvFrom.setText(from);
        // The subtitle shows only if three checks pass: the stripped text is not "无", the raw
        // value is not empty, and the stripped text is not empty. So a raw "无" hides it. The first
        // check runs before the emptiness test, so getWithOutHtmlTag also receives null values.
        boolean hasViceTitle = !"无".equals(FhfxUtil.getWithOutHtmlTag(item.getVicetitle()))
                && !TextUtils.isEmpty(item.getVicetitle())
                && !"".equals(FhfxUtil.getWithOutHtmlTag(item.getVicetitle()));
        if (hasViceTitle) {
            viceTitle.setVisibility(View.VISIBLE);
            viceTitle.setText(FhfxUtil.getWithOutHtmlTag(item.getVicetitle()));
        } else {
            viceTitle.setVisibility(View.GONE);
        }

        // Same three-part rule as the subtitle, applied to the intro title.
        boolean hasSubhead = !"无".equals(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()))
                && !TextUtils.isEmpty(item.getIntrotitle())
                && !"".equals(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        if (hasSubhead) {
            tvSubhead.setVisibility(View.VISIBLE);
            tvSubhead.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));

        } else {
            tvSubhead.setVisibility(View.GONE);
        }

        // Visibility depends on the raw source_from, not on the formatted text set above.
        if (TextUtils.isEmpty(item.getSource_from())) {
            tvFrom.setVisibility(View.GONE);
        } else {
            tvFrom.setVisibility(View.VISIBLE);
        }

        // Later branches override earlier ones, so the last matching rule wins. With 1 item,
        // position 0 goes top, then bottom3, then the full background. With 2 items: position 0
        // stays top and position 1 gets bottom3. With 5 items: position 0 top, positions 1 to 3
        // bottom, position 4 bottom3.
        if (helper.getAdapterPosition() == 0) {
            layoutBg.setBackgroundResource(R.drawable.article_white_background_top);
        }
        if (helper.getAdapterPosition() != 0 && getData().size() > 2) {
            layoutBg.setBackgroundResource(R.drawable.article_white_background_bottom);
        }
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            layoutBg.setBackgroundResource(R.drawable.article_white_background_bottom3);
        }
        if (helper.getAdapterPosition() == 0 && getData().size() == 1){
            layoutBg.setBackgroundResource(R.drawable.article_white_background);
        }

        // The divider is hidden only on the final row and shown on all others, so recycled rows
        // are always reset.
        boolean isLast = helper.getAdapterPosition() == (getData().size() - 1 );
        if (isLast) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
