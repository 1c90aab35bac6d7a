/*
 * Binds group chat messages to rows, each with a time, a circular avatar, the sender name and the
 * text. It reads the previous item from getData to decide whether the time is shown.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture.communication;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GroupMessageListInfo;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 交流群聊天消息：时间与上一条相同时不再显示，自己发的消息名字显示“我”
 */
public class CommChatAdapter extends BaseQuickAdapter<GroupMessageListInfo, BaseViewHolder> {

    public CommChatAdapter(List<GroupMessageListInfo> list) {
        super(R.layout.item_news_talk_message, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMessageListInfo item) {
        int position = helper.getAdapterPosition();
        // Compares the create_time strings exactly. The first row always shows its time, and when
        // two neighbours have equal times (or both are null) the second one hides its time.
        boolean sameTime = position > 0 && TextUtils.equals(getData().get(position - 1).getCreate_time(), item.getCreate_time());
        TextView tvTime = helper.getView(R.id.message_time);
        tvTime.setText(item.getCreate_time());
        tvTime.setVisibility(sameTime ? View.GONE : View.VISIBLE);
        ImageLoadUtil.loadCircle(item.getUser_avatar(), (ImageView) helper.getView(R.id.user_head));
        TextView tvName = helper.getView(R.id.user_name);
        boolean isSelf = "1".equals(item.getIs_self());
        // Rows with is_self "1" get the selected state, so a state-based style in the layout can
        // set the user's own name apart.
        tvName.setSelected(isSelf);
        tvName.setText(isSelf ? "我" : item.getUname());
        helper.setText(R.id.message_content, item.getMessage_content());
    }
}
