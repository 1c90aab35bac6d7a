/*
 * Binds a ranked newspaper list. The first three positions get their own rank icons; later
 * positions share one icon with the rank number printed on it. Each row then shows the title
 * decoded from HTML in fake bold, a source line built from volume and page name, the publication
 * date, and an empty read count.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentPaperListResultBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class CommentNewspaperAdapter extends BaseQuickAdapter<CommentPaperListResultBean.NewspaperListBean, BaseViewHolder> {
    public CommentNewspaperAdapter(List<CommentPaperListResultBean.NewspaperListBean> data) {
        super(R.layout.item_comment_newspaper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPaperListResultBean.NewspaperListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Rank comes from the layout position. Positions 0, 1 and 2 use icon_one, icon_two and
        // icon_three and clear tv_number, so a recycled row does not keep an old number. Position
        // 3 shows "4".
        if (layoutPosition == 0) {
            Glide.with(mContext)
                    .load(R.drawable.icon_one)
                    .into((ImageView) helper.getView(R.id.img1));
            ((TextView) helper.getView(R.id.tv_number)).setText(null);
        } else if (layoutPosition == 1) {
            Glide.with(mContext)
                    .load(R.drawable.icon_two)
                    .into((ImageView) helper.getView(R.id.img1));
            ((TextView) helper.getView(R.id.tv_number)).setText(null);
        } else if (layoutPosition == 2) {
            Glide.with(mContext)
                    .load(R.drawable.icon_three)
                    .into((ImageView) helper.getView(R.id.img1));
            ((TextView) helper.getView(R.id.tv_number)).setText(null);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.icon_other)
                    .into((ImageView) helper.getView(R.id.img1));
            ((TextView) helper.getView(R.id.tv_number)).setText(String.valueOf(layoutPosition + 1));
        }
        TextView tvTitle = helper.getView(R.id.title);
        TextView tvFrom = helper.getView(R.id.tv_from);
        TextView tvTime = helper.getView(R.id.time);
        TextView tvReadNumber = helper.getView(R.id.tv_read_number);

        // Html.fromHtml turns the tags and entities in the title into plain text before it is
        // bolded.
        String title = String.valueOf(Html.fromHtml(item.getTitle()));
        tvTitle.setText(new Spanny().append(title,new FakeBoldSpan()));
        String newspaperName = item.getItem_volume();
        // An empty page name, or the literal text "null", becomes an empty string, so the
        // formatted source never prints "null".
        String pageName = !TextUtils.isEmpty(item.getPage_name()) && !"null".equals(item.getPage_name()) ? item.getPage_name() : "";
        tvFrom.setText(String.format(mContext.getString(R.string.text_comment_paper_from),newspaperName,pageName));
        tvTime.setText(item.getPub_date());
        // Cleared on every bind, so recycled rows show no leftover count.
        tvReadNumber.setText("");
    }
}
