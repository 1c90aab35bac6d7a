/*
 * Feeds a ListView with article comments. Each row shows the avatar via Glide, the nickname, the
 * time, a reply count label and collapsible comment text. Views are cached in a ViewHolder stored
 * as the row's tag. The expanded state lives on each CommentListItem, so a tap flips that flag and
 * redraws every row. Reply taps pass the row's item to the ReplyClickListener. setData replaces
 * the contents and addData appends, and both notify the list.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.view.ExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsArticleCommentListAdapter extends BaseAdapter {
    /**
     * getCount and getDataSize treat null as empty. setData and addData change this list in place,
     * so a list passed to the constructor is modified for its caller too.
     */
    private List<CommentListItem> list;
    private ReplyClickListener replyClickListener;//评论列表按钮的点击事件

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /**
     * Returns the same value as getCount. Both a null list and an empty list give 0.
     */
    public int getDataSize() {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }


    public NewsArticleCommentListAdapter(List<CommentListItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the layout only when there is no recycled row. Otherwise the cached holder is
        // read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_article_comment_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mCommentHeadImg = (CircleImageView) convertView.findViewById(R.id.comment_headImg);
            viewHolder.mCommentUserName = (TextView) convertView.findViewById(R.id.comment_userName);
            viewHolder.mCommentText = (ExpandTextView) convertView.findViewById(R.id.comment_Text);
            viewHolder.mCommentTime = (TextView) convertView.findViewById(R.id.comment_Time);
            viewHolder.mCommentReplyNum = (TextView) convertView.findViewById(R.id.comment_replyNum);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CommentListItem item = list.get(position);
        // A null or empty avatar URL loads the default drawable. Both branches are cast to Object
        // so the conditional has a single type for load.
        Glide.with(parent.getContext())
                .load(TextUtils.isEmpty(item.getUserAvatar()) ? (Object) R.drawable.ic_default_avatar : (Object) item.getUserAvatar())
                .into(viewHolder.mCommentHeadImg);
        int replyNumber = 0;
        // A null or empty reply list counts as 0.
        if (item.getReply() != null && item.getReply().size() > 0) {
            replyNumber = item.getReply().size();
        }
        if (replyNumber == 0) {
            viewHolder.mCommentReplyNum.setText(parent.getContext().getString(R.string.comment_reply_str));
            // Clearing the background matters because a recycled row may still carry the
            // background from a row that had replies.
            viewHolder.mCommentReplyNum.setBackgroundResource(0);
        } else {
            // For example, 3 replies shows "3回复" with the grey background.
            viewHolder.mCommentReplyNum.setText(String.format("%s回复", replyNumber));
            viewHolder.mCommentReplyNum.setBackgroundResource(R.drawable.article_comment_ashen_background);
        }
        // The text is laid out to the screen width minus 90 dp. On a 1080 px screen at density 3,
        // that is 1080 - 270 = 810 px, with 5 lines as the maximum.
        viewHolder.mCommentText.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90));
        viewHolder.mCommentText.setMaxLines(5);
        viewHolder.mCommentText.setCloseText(item.getContent());
        //根据状态展开/折叠文本
        if (item.isExpanded()) {
            viewHolder.mCommentText.expand();
        } else {
            viewHolder.mCommentText.retract();
        }
        // The position is stored on the view so the listener reads the current row at click time
        // instead of capturing it.
        viewHolder.mCommentText.setTag(R.id.position, position);
        //仅在文本可点击时设置展开/折叠的点击监听
        if (!viewHolder.mCommentText.isClickable()) {
            viewHolder.mCommentText.setOnClickListener(null);
        } else {
            viewHolder.mCommentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CommentListItem item = list.get((int) v.getTag(R.id.position));
                        item.setExpanded(!item.isExpanded());
                        notifyDataSetChanged();
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        }
        viewHolder.mCommentUserName.setText(item.getNickName());
        viewHolder.mCommentTime.setText(item.getCommentTime());

        // A new listener is set on every bind, so it captures this row's item and not a recycled
        // row's item.
        viewHolder.mCommentReplyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    replyClickListener.replyClick(item);
                }
            }
        });
        return convertView;
    }

    /**
     * If the list is null, the list adopts the given reference. Otherwise its contents are
     * replaced in place, and null data just clears it.
     */
    public void setData(List<CommentListItem> data) {
        if (list == null) {
            list = data;
        } else {
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Null data is ignored without a notify. If the list is null, the list adopts the given
     * reference.
     */
    public void addData(List<CommentListItem> data) {
        if (data != null) {
            if (list == null) {
                list = data;
            } else {
                list.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        CircleImageView mCommentHeadImg;
        TextView mCommentUserName;
        TextView mCommentTime;
        TextView mCommentReplyNum;
        ExpandTextView mCommentText;

    }

    public interface ReplyClickListener {
        void replyClick(CommentListItem item);
    }

}
