/*
 * Fills each comment row with the commenter's nickname, time, text and avatar, plus a block
 * listing every reply under it.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;

import java.util.List;

/**
 * 文章评论列表的adapter
 */
public class MagazineCommentAdapter extends BaseQuickAdapter<CommentListItem, BaseViewHolder> {

    public MagazineCommentAdapter(@Nullable List<CommentListItem> data) {
        super(R.layout.item_magazine_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListItem item) {
        helper.setText(R.id.comment_name, item.getNickName());
        helper.setText(R.id.comment_time, item.getCommentTime());
        helper.setText(R.id.comment_content, item.getContent());
        // One line per reply as name, full-width colon, content; e.g. replies from A and B give
        // "A：hi\nB：ok" after the trim below.
        StringBuilder reply = new StringBuilder();
        // A null reply list leaves the block as an empty string, so a recycled row shows no stale
        // replies.
        if (item.getReply() != null) {
            for (CommentListItem.ReplyBean replyBean : item.getReply()) {
                reply.append(replyBean.getNick_nameX()).append("：").append(replyBean.getContentX()).append("\n");
            }
        }
        // trim strips the newline left after the last reply line.
        helper.setText(R.id.comment_reply, reply.toString().trim());
        // The person_avatar drawable is shown if the avatar image fails to load.
        Glide.with(mContext).load(item.getAvatar()).error(R.drawable.person_avatar)
                .into((ImageView) helper.getView(R.id.comment_avatar));
    }
}
