/*
 * Binds comment rows for the picture page. An item with empty content stands for a placeholder row
 * that shows only tv_empty_comment; other items show avatar, name, collapsible content, time and a
 * reply button. One click listener serves both the placeholder and the reply button, and the reply
 * view carries its adapter position as a tag. onViewAttachedToWindow sets the content again,
 * capped at four lines, each time a row is attached.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.view.ExpandTextView;

import java.util.List;

/**
 * @Description: 图片评论列表适配器
 */

public class NewsPictureCommentAdapter extends BaseQuickAdapter<CommentListItem, BaseViewHolder> {

    /**
     * May be null; then neither the placeholder nor the reply button gets a click handler.
     */
    private View.OnClickListener mOnClickListener = null;

    public NewsPictureCommentAdapter(List<CommentListItem> data, View.OnClickListener listener) {
        super(R.layout.item_news_video_comment_list, data);
        mOnClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListItem item) {
        // Empty content marks the placeholder row. The early return skips every other binding, so
        // avatar and text stay untouched while hidden.
        if (TextUtils.isEmpty(item.getContent())) {
            showEmptyView(helper, true);
            if (mOnClickListener != null) {
                helper.getView(R.id.tv_empty_comment).setOnClickListener(mOnClickListener);
            }
            return;
        } else {
            showEmptyView(helper, false);
        }
        ImageLoadUtil.load(item.getUserAvatar(), (ImageView) helper.getView(R.id.img_avatar));
        ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getNickName()));
        ExpandTextView etv = helper.getView(R.id.tv_content);
        // The text width is the screen width minus 65dp. initWidth is called before setCloseText
        // here and in onViewAttachedToWindow.
        etv.initWidth(DimenUtils.getScreenSize().widthPixels - DimenUtils.dp2px(65));
        etv.setCloseText(StringUtils.toDBC(item.getContent()));
        ((TextView) helper.getView(R.id.tv_time)).setText(StringUtils.securityStr(item.getCommentTime()) + "  ·  ");
        TextView tvReply = helper.getView(R.id.tv_reply);
        // With replies, the button shows the count on a rounded f2f2f2 background. Vertical
        // padding is half the horizontal: if 6dp is 18px, the padding is 18px left and right and
        // 9px top and bottom.
        if (item.getReply() != null && !item.getReply().isEmpty()) {
            tvReply.setText(String.format(mContext.getString(R.string.reply_count), item.getReply().size()));
            tvReply.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            int padding = DimenUtils.dp2px(6);
            int top = padding / 2;
            tvReply.setPadding(padding, top, padding, top);
        } else {
            // Background and padding are reset explicitly because a recycled row may still carry
            // the pill style from an item that had replies.
            tvReply.setText(R.string.reply);
            tvReply.setBackgroundResource(android.R.color.transparent);
            tvReply.setPadding(0, 0, 0, 0);
        }
        // Stores the adapter position from bind time under R.id.position, so the shared listener
        // can tell which comment's reply button was tapped.
        tvReply.setTag(R.id.position, helper.getAdapterPosition());
        if (mOnClickListener != null) {
            tvReply.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Null-pointer, illegal-state and out-of-memory failures are only logged, so attaching a
        // row never crashes on them. Any other exception propagates.
        try {
            ExpandTextView etv = holder.getView(R.id.tv_content);
            etv.setMaxLines(4);
            etv.initWidth(DimenUtils.getScreenSize().widthPixels - DimenUtils.dp2px(65));
            // Content is re-read from the adapter data at the holder's current position, not from
            // the item passed to convert.
            etv.setCloseText(StringUtils.securityStr(getData().get(holder.getAdapterPosition()).getContent()));
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Both branches set all six views, so a recycled row switches cleanly between the placeholder
     * layout and the full comment layout.
     */
    private void showEmptyView(BaseViewHolder helper, boolean isShowEmptyView) {
        if (isShowEmptyView) {
            helper.getView(R.id.img_avatar).setVisibility(View.GONE);
            helper.getView(R.id.tv_name).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
            helper.getView(R.id.tv_empty_comment).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img_avatar).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_empty_comment).setVisibility(View.GONE);
        }
    }
}
