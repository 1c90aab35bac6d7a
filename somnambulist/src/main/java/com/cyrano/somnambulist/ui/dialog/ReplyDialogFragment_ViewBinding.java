/*
 * Connects the views of ReplyDialogFragment's layout to its fields and clears them again. The
 * constructor looks up each id in the given root and casts it to the field's type;
 * findRequiredViewAsType throws when a view is missing or has another type, naming the quoted
 * field in the message. unbind nulls every field and drops the target, so the fragment must not
 * touch these views afterwards.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyDialogFragment_ViewBinding implements Unbinder {
  private ReplyDialogFragment target;

  public ReplyDialogFragment_ViewBinding(ReplyDialogFragment target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvReplyNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNumTitle'", TextView.class);
    target.commentHeadImg = Utils.findRequiredViewAsType(source, R.id.comment_headImg, "field 'commentHeadImg'", CircleImageView.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.comment_userName, "field 'commentUserName'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_Text, "field 'commentText'", TextView.class);
    target.tvReplyNumSmall = Utils.findRequiredViewAsType(source, R.id.tv_reply_num_small, "field 'tvReplyNumSmall'", TextView.class);
    target.layScroll = Utils.findRequiredViewAsType(source, R.id.lay_scroll, "field 'layScroll'", ScrollView.class);
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.reply_list, "field 'replyListView'", CustomListView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.lay_reply, "field 'layReply'", EditText.class);
    target.sendReply = Utils.findRequiredViewAsType(source, R.id.tv_send_reply, "field 'sendReply'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyDialogFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvReplyNumTitle = null;
    target.commentHeadImg = null;
    target.commentUserName = null;
    target.commentText = null;
    target.tvReplyNumSmall = null;
    target.layScroll = null;
    target.replyListView = null;
    target.layReply = null;
    target.sendReply = null;
  }
}
