/*
 * Binds the replies of one comment into rows inside the reply popup opened by
 * ArticleDetailsAdapter. It keeps the list reference it is given, treats null as empty, and fills
 * each recycled row with avatar, nickname, text and time.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.newspaper.model.CommentReply;

import java.util.List;

//回复列表适配器

public class ArticleReplyAdapter extends BaseAdapter {
	
	LayoutInflater inflater;
	
	/**
	 * The list is held by reference, not copied, so it reflects any change the caller makes before
	 * the next refresh.
	 */
	List<CommentReply> list;
	
	public ArticleReplyAdapter(Context context,List<CommentReply> dataList){
		inflater = LayoutInflater.from(context);
		this.list = dataList;
	}
	
	@Override
	public int getCount() {
		// A null reply list gives zero rows instead of an exception.
		return list!=null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder viewholder;
		// A new row is inflated only when no recycled view is passed in; otherwise the holder
		// cached in the tag is reused.
		if (v == null) {
			v = inflater.inflate(R.layout.layout_article_details_reply_list_item, parent, false);
			viewholder = new ViewHolder();
			viewholder.mByReplyFrameLinear = v.findViewById(R.id.byReplyFrameLinear);//回复列表内容
			viewholder.mReply_userName = v.findViewById(R.id.reply_userName);//回复列表成员姓名
			viewholder.mByReply_userName = v.findViewById(R.id.byReply_userName);//回复列表回复成员姓名
			viewholder.mComment_Time = v.findViewById(R.id.comment_Time);//评论时间
			viewholder.mReplyItem_like_Linear = v.findViewById(R.id.replyItem_like_Linear);//点赞
			viewholder.mReplyItem_likeState = v.findViewById(R.id.replyItem_likeState);//点赞状态
			viewholder.mReplyItem_likeNum = v.findViewById(R.id.replyItem_likeNum);//点赞数量
			viewholder.mReplyItem_userName = v.findViewById(R.id.replyItem_userName);//用户姓名
			viewholder.mReplyItem_Text = v.findViewById(R.id.replyItem_Text);//评论内容
			viewholder.mReplyItem_headImg = v.findViewById(R.id.replyItem_headImg);//用户头像
			v.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) v.getTag();
		}

		CommentReply reply = list.get(position);
		// Uses the parent's context because the constructor keeps only the inflater.
		Glide.with(parent.getContext()).load(reply.getUserAvatar()).into(viewholder.mReplyItem_headImg);
		// The same reply nickname is written into all three name views of the row.
		viewholder.mReply_userName.setText(reply.getNickName());
		viewholder.mByReply_userName.setText(reply.getNickName());
		viewholder.mReplyItem_userName.setText(reply.getNickName());
		viewholder.mReplyItem_Text.setText(reply.getContent());
		viewholder.mComment_Time.setText(reply.getCommentTime());
		return v;
	}

	public class ViewHolder {
		ImageView mReplyItem_headImg;
		TextView mReplyItem_userName;
		TextView mReplyItem_Text;
		LinearLayout mReplyItem_like_Linear;
		ImageView mReplyItem_likeState;
		TextView mReplyItem_likeNum;
		TextView mComment_Time;
		LinearLayout mByReplyFrameLinear;
		TextView mReply_userName;
		TextView mByReply_userName;
	}
}
