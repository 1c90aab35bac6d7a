/*
 * Binds system-message rows in two layouts: type 1 shows content, time and a rounded image from
 * the first article image, and type 0 shows text that can be expanded or collapsed. The library
 * picks each row's layout from the item's type, using the mappings registered in the constructor.
 * It then calls convert, which dispatches to convertImage or convertText by view type. Expansion
 * is held per message in a set that the toggle's click listener updates before asking for the
 * row to be rebound.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class PersonNewsAdapter extends BaseMultiItemQuickAdapter<PersonMessageListBean.UserSysmessageListBean, BaseViewHolder> {

    /**
     * Not read by text rows, which take their expansion state from spreadedItems.
     */
    private boolean spreaded;
    /**
     * Messages whose text rows are expanded, tracked by identity.
     */
    private final Set<PersonMessageListBean.UserSysmessageListBean> spreadedItems =
            Collections.newSetFromMap(new IdentityHashMap<PersonMessageListBean.UserSysmessageListBean, Boolean>());
    public PersonNewsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_person_news_img);
        addItemType(0, R.layout.item_person_news_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMessageListBean.UserSysmessageListBean item) {
        // View types other than 0 and 1 match neither case, and their rows are left unbound.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType){
            case 0:
                convertText(helper,item);
                break;

            case 1:
                convertImage(helper,item);
                break;
        }
    }

    private void convertImage(BaseViewHolder helper, PersonMessageListBean.UserSysmessageListBean item){
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        tvContent.setText(item.getSys_content());
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTime.setText(item.getSend_time());
        List<PersonMessageListBean.UserSysmessageListBean.ArticleImageListBean> article_image_list = item.getArticle_image_list();
        ImageLoadUtil.loadRound(article_image_list.get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.image));
    }

    private void convertText(BaseViewHolder helper, PersonMessageListBean.UserSysmessageListBean item){
        TextView tvOperate = (TextView) helper.getView(R.id.tv_operate);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        tvContent.setText(item.getSys_content());
        tvTime.setText(item.getSend_time());
        // Expanded rows show up to 1000 lines with the retract label and no bottom padding.
        // Collapsed rows stop at 5 lines, show the spread label and add 4dp of bottom padding.
        if (spreadedItems.contains(item)){
            tvContent.setMaxLines(1000);
            tvOperate.setText(Html.fromHtml(App.getContext().getString(R.string.retract)));
            tvOperate.setPadding(0,0,DimenUtils.dp2px(4),0);
        }else {
            tvContent.setMaxLines(5);
            tvOperate.setText(Html.fromHtml(App.getContext().getString(R.string.spread)));
            tvOperate.setPadding(0,0,DimenUtils.dp2px(4), DimenUtils.dp2px(4));
        }
        // Line count is only known after layout, so the toggle's visibility is decided in a posted
        // runnable. Text reaching 5 lines shows the toggle; shorter text hides it.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() >= 5) {
                    tvOperate.setVisibility(View.VISIBLE);
                } else {
                    tvOperate.setVisibility(View.GONE);
                }
            }
        });
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tvOperate = (TextView) helper.getView(R.id.tv_operate);
                // The current label tells which way to go. If it reads as the spread text, the row
                // is collapsed and becomes expanded; any other label collapses it.
                // notifyItemChanged then reruns convertText with the new state.
                if(TextUtils.equals(Html.fromHtml(App.getContext().getString(R.string.spread)), tvOperate.getText().toString().trim())){
                    spreadedItems.add(item);
                }else {
                    spreadedItems.remove(item);
                }
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
