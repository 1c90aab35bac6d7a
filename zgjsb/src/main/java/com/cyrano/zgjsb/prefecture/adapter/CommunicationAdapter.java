/*
 * Binds group chat messages into two layouts, one named for other users' messages and one named
 * for the user's own. Type 0 rows show nickname, text and avatar, and type 1 rows show text and
 * avatar only. Each row's type comes from the item's getItemType, and the date label is hidden in
 * every row.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.prefecture.mvc.GroupMessageListItem;

import java.util.List;

public class CommunicationAdapter extends BaseMultiItemQuickAdapter<GroupMessageListItem, BaseViewHolder> {

    public CommunicationAdapter(List<GroupMessageListItem> data) {
        super(data);
        addItemType(0, R.layout.item_communication_others_text);
        addItemType(1, R.layout.item_communication_self_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMessageListItem item) {
        // Hidden before the switch, so even an unknown type shows no date.
        helper.getView(R.id.tv_date).setVisibility(View.GONE);
        switch (item.getItemType()) {
            case 0:
                helper.getView(R.id.tv_date).setVisibility(View.GONE);
                // A null nickname falls back to the label "匿名用户" (anonymous user).
                helper.setText(R.id.tv_name, item.getNickName() != null ? item.getNickName() : "匿名用户");
                helper.setText(R.id.tv_message, item.getMessageContent());
                Glide.with(mContext).load(item.getUserAvatar()).asBitmap().into((ImageView) helper.getView(R.id.img_conver));
                break;
            case 1:
                helper.getView(R.id.tv_date).setVisibility(View.GONE);
                helper.setText(R.id.tv_message, item.getMessageContent());
                // mContext is the base adapter's own field, filled in by the library; this class
                // does not declare it.
                Glide.with(mContext).load(item.getUserAvatar()).asBitmap().into((ImageView) helper.getView(R.id.img_conver));
                break;
            default:
                break;
        }
    }
}
