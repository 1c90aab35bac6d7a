/*
 * Binds article comments into list rows and drives two bottom popups from those rows. Each row
 * shows the avatar, name, time, collapsible text and reply count. Tapping the reply count opens a
 * near full-screen popup that lists that comment's replies through ArticleReplyAdapter. That
 * popup's input bar opens a second, smaller popup whose send button posts a reply and calls the
 * listener when the status is 100. Both popups pass a login check through fragmentManager and read
 * isAllowComment at tap time. The popup and input fields are reassigned on every open, so they
 * always refer to the newest popup.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.function.newspaper.model.CommentReply;
import com.cyrano.somnambulist.function.newspaper.model.DoUserCommentResponse;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ExpandTextView;

import java.util.List;

//文章详情列表Adapter

public class ArticleDetailsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The constructor and setData store the caller's list reference, so addData appends to that
     * same list object; it may be null, which getCount treats as empty.
     */
    private List<CommentListItem> list;
    private OnCommentSuccessListener mOnCommentSuccessListener;
    /**
     * Reassigned each time the input popup is built; the send handler and the success callback
     * both read this field, so they act on the most recently created input box.
     */
    private EditText mComment_edit;
    private String resourceType; //资源类型
    private PopupWindow mPopWindow;//评论弹窗
    private PopupWindow mPopWindowReply;//回复列表弹窗
    private Context context;
    /**
     * Only the input popup uses this, at a tenth of its value; width_window sets the width of both
     * popups.
     */
    private int height_window;//弹窗宽高
    private int width_window;
    /**
     * These reply fields are overwritten on every showCommentPopupWindowReply call and describe
     * only the last comment opened.
     */
    private ArticleReplyAdapter mArticleReplyAdapter;//回复列表适配器
    private List<CommentReply> mReplys;//回复列表
    private int mNums;//回复列表数量
    private TextView mReplyListTopTitle;//回复列表标题
    private TextView mReplyTitleText;//回复列表标题
    /**
     * Defaults to false until setAllowComment is called, so reply taps show the "not open" toast
     * until then.
     */
    private boolean isAllowComment;//是否允许评论
    /**
     * Passed to AppInfoManager.judgeLogin on every reply tap so that check can run before any
     * popup opens.
     */
    private final FragmentManager fragmentManager;//Fragment管理器

    /**
     * 评论列表适配器
     *
     * @param context         Context
     * @param resourceType    资源类型
     * @param fragmentManager Fragment管理器
     * @param width_window    弹窗宽
     * @param height_window   弹窗高
     */
    public ArticleDetailsAdapter(Context context, List<CommentListItem> dataList, String resourceType, FragmentManager fragmentManager, int width_window, int height_window) {
        this.inflater = LayoutInflater.from(context);
        this.list = dataList;
        this.context = context;
        this.resourceType = resourceType;
        this.width_window = width_window;
        this.height_window = height_window;
        this.fragmentManager = fragmentManager;
    }

    /**
     * 设置是否允许评论
     *
     * @param isAllowComment 是否允许评论
     */
    public void setAllowComment(boolean isAllowComment) {
        // Read inside the click handlers rather than in getView, so a change applies to the next
        // tap without rebinding the rows.
        this.isAllowComment = isAllowComment;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView can be attached before setData supplies
        // data.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Plain List.get, so a position outside the current list throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow an item once setData or addData
        // changes the order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder cached
        // in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_article_details_list_item, parent, false);
            viewholder = new ViewHolder();
            viewholder.mCommentHeadImg = convertView.findViewById(R.id.comment_headImg);//头像
            viewholder.mCommentUserName = convertView.findViewById(R.id.comment_userName);//用户名称
            viewholder.mCommentLikeState = convertView.findViewById(R.id.comment_likeState);//点赞状态
            viewholder.mCommentLikeNum = convertView.findViewById(R.id.comment_likeNum);//点赞数量
            viewholder.mCommentText = convertView.findViewById(R.id.comment_Text);//评论内容
            viewholder.mCommentTime = convertView.findViewById(R.id.comment_Time);//评论时间
            viewholder.mCommentReplyNum = convertView.findViewById(R.id.comment_replyNum);//回复数量
            viewholder.mComment_like_Linear = convertView.findViewById(R.id.comment_like_Linear);//点赞
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // Views are recycled, so every field below is set in both branches to overwrite whatever
        // the previous item left behind.
        final CommentListItem commentItem = list.get(position);
        Glide.with(context).load(commentItem.getUserAvatar()).into(viewholder.mCommentHeadImg);
        int nums = 0;
        // A null reply list and an empty one both count as zero replies.
        if (commentItem.getReply() != null && commentItem.getReply().size() > 0) {
            nums = commentItem.getReply().size();
        }
        // With zero replies the label is the plain string and the background is cleared with
        // resource 0, so a recycled row drops the grey pill; with 3 replies it reads "3" plus the
        // string and gets the pill.
        if (nums == 0) {
            viewholder.mCommentReplyNum.setText(context.getString(R.string.comment_reply_str));
            viewholder.mCommentReplyNum.setBackgroundResource(0);
        } else {
            viewholder.mCommentReplyNum.setText(String.format("%s%s", nums, context.getString(R.string.comment_reply_str)));
            viewholder.mCommentReplyNum.setBackgroundResource(R.drawable.article_comment_ashen_background);
        }
        viewholder.mCommentReplyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // judgeLogin decides whether to continue; when it returns false this handler does
                // nothing more.
                if (AppInfoManager.judgeLogin(fragmentManager, context)) {
                    if (isAllowComment) {
                        showCommentPopupWindowReply(commentItem);
                    } else {
                        ToastUtils.showShort("当前文章评论未开放");
                    }
                }
            }
        });

        // Width is screen width minus 100dp, set on every bind together with the five-line limit
        // before the content is applied.
        viewholder.mCommentText.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100.0F));
        viewholder.mCommentText.setMaxLines(5);//最大行数
        viewholder.mCommentText.setCloseText(commentItem.getContent());//内容
        // Expansion state lives on the item, so a recycled view is put back into that item's
        // expanded or retracted state.
        if (commentItem.isExpanded()) {
            viewholder.mCommentText.expand();
        } else {
            viewholder.mCommentText.retract();
        }
        viewholder.mCommentUserName.setText(commentItem.getNickName());
        viewholder.mCommentTime.setText(String.format("%s  · ", commentItem.getCommentTime()));
        // The position is stored on the view so the click handler looks up the item bound at click
        // time, not the one captured when the listener was made.
        viewholder.mCommentText.setTag(R.id.position, position);
        //展开收起按钮点击事件
        if (viewholder.mCommentText.isClickable()) {
            viewholder.mCommentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Flips the item's flag and refreshes the list, and getView then calls
                        // expand or retract; a missing tag or a list that shrank is caught and
                        // only logged.
                        CommentListItem mCommentListItem = list.get((int) v.getTag(R.id.position));
                        mCommentListItem.setExpanded(!mCommentListItem.isExpanded());
                        notifyDataSetChanged();
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        } else {
            viewholder.mCommentText.setOnClickListener(null);
        }

        return convertView;
    }


    public class ViewHolder {
        ImageView mCommentHeadImg;
        TextView mCommentUserName;
        ImageView mCommentLikeState;
        TextView mCommentLikeNum;
        ExpandTextView mCommentText;
        TextView mCommentTime;
        TextView mCommentReplyNum;
        LinearLayout mComment_like_Linear;
    }


    /**
     * 设置评论列表数据
     *
     * @param dataList 数据
     */
    public void setData(List<CommentListItem> dataList) {
        // Replaces the reference outright; null is allowed and shows an empty list.
        this.list = dataList;
        notifyDataSetChanged();
    }

    /**
     * 更新评论列表
     *
     * @param dataList 新数据
     */
    public void addData(List<CommentListItem> dataList) {
        if (dataList != null) {
            // Appends in place to the current list, so it needs a non-null list from the
            // constructor or setData; a null argument is ignored.
            this.list.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    //回复列表弹出框
    private void showCommentPopupWindowReply(final CommentListItem item) {
        // Same count rule as the row label, zero for a null or empty reply list.
        int nums = 0;//回复列表数量
        if (item.getReply() != null && item.getReply().size() > 0) {
            nums = item.getReply().size();
        }
        mNums = nums;
        View mReplyView = LayoutInflater.from(context)
                .inflate(R.layout.layout_article_details_bottom_replylist, null);
        // Full screen height minus the status bar, for example 2340 − 80 = 2260 px, so the popup
        // covers everything below the status bar.
        int mHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();//回复列表，使用屏幕高 - 状态栏
        TextView bottonedit = mReplyView.findViewById(R.id.bottonedit);//评论布局

        // Opens the input popup over this one, repeating the login and permission checks because
        // state may have changed since the popup opened.
        bottonedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfoManager.judgeLogin(fragmentManager, context)) {
                    if (isAllowComment) {
                        showCommentPopupWindow(item);
                    } else {
                        ToastUtils.showShort("当前文章评论未开放");
                    }
                }
            }
        });
        LinearLayout reply_closebtn = mReplyView.findViewById(R.id.reply_closebtn);
        reply_closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopWindowReply is assigned below before the popup is shown, so by the time this
                // runs it refers to this popup.
                mPopWindowReply.dismiss();
            }
        });
        ImageView commentReply_headImg = mReplyView.findViewById(R.id.commentReply_headImg);
        Glide.with(context).load(item.getUserAvatar()).into(commentReply_headImg);

        TextView commentReply_Text = mReplyView.findViewById(R.id.commentReply_Text);
        commentReply_Text.setText(item.getContent());
        TextView commentReply_userName = mReplyView.findViewById(R.id.commentReply_userName);
        commentReply_userName.setText(item.getNickName());
        TextView commentReply_Time = mReplyView.findViewById(R.id.commentReply_Time);
        commentReply_Time.setText(item.getCommentTime());
        mReplyTitleText = mReplyView.findViewById(R.id.replyTitleText);
        // The count shows in two headers; for 2 replies both read "2条回复".
        mReplyTitleText.setText(String.format("%d条回复", nums));
        mReplyListTopTitle = mReplyView.findViewById(R.id.replyListTopTitle);
        mReplyListTopTitle.setText(String.format("%d条回复", nums));
        CustomListView replylistviwe = mReplyView.findViewById(R.id.replylistviwe);
        // The adapter receives the item's own reply list, so changes to that list appear after the
        // next notifyDataSetChanged.
        mReplys = item.getReply();
        mArticleReplyAdapter = new ArticleReplyAdapter(context, mReplys);
        replylistviwe.setAdapter(mArticleReplyAdapter);
        mArticleReplyAdapter.notifyDataSetChanged();
        mPopWindowReply = new PopupWindow(mReplyView, width_window, mHeight, true);
        mPopWindowReply.setBackgroundDrawable(new ColorDrawable());
        mPopWindowReply.setFocusable(true);
        mPopWindowReply.setAnimationStyle(R.style.Popupwindow);
        mPopWindowReply.setOutsideTouchable(true);
        mPopWindowReply.setContentView(mReplyView);
        // The second setSoftInputMode replaces the first, so ADJUST_RESIZE is the mode in effect.
        mPopWindowReply.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindowReply.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dismissal restores full opacity, pairing with the dimming applied just before the popup
        // is shown.
        mPopWindowReply.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissBackground(false);
            }
        });
        dismissBackground(true);
        mPopWindowReply.showAtLocation(mReplyView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度,设置背景颜色变暗
     *
     * @param bool 逻辑值
     */
    private void dismissBackground(boolean bool) {
        // Works on the top activity from ActivityUtils, not on the adapter's context, and does
        // nothing when there is no such activity or window.
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity().getWindow() != null) {
            Window window = ActivityUtils.getTopActivity().getWindow();
            WindowManager.LayoutParams lp = ActivityUtils.getTopActivity().getWindow().getAttributes();
            // 0.4 dims the screen while a popup is open, and 1 restores it.
            lp.alpha = bool ? 0.4f : 1f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    //评论弹出框
    private void showCommentPopupWindow(final CommentListItem item) {
        // Each call inflates a new input view and replaces mComment_edit and mPopWindow, so
        // earlier instances are no longer referenced by the adapter.
        View mBottomEditView = LayoutInflater.from(context)
                .inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
        mComment_edit = mBottomEditView.findViewById(R.id.comment_edit);
        LinearLayout issue_Linear = mBottomEditView.findViewById(R.id.issue_Linear);
        issue_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as empty, shows the toast and
                // keeps the popup open.
                String Comment_editText = mComment_edit.getText().toString().trim();
                if (Comment_editText.length() == 0) {
                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // The popup closes before the request starts, so it closes whatever the server
                    // returns.
                    mPopWindow.dismiss();
                    CommentListItem itemOne = item;
                    String moduleId = itemOne.getModuleId();
                    // The target comment's article id, module id and comment id go with the text
                    // and the adapter's resourceType, so the post is a reply to that comment.
                    ApiManager.getNewspaperService()
                            .doMemberUserCommentOperate(ParamFactory.doNewspaperArticleUserComment(AppInfoManager.getUserToken(),
                                    itemOne.getArticleId(), moduleId, resourceType,
                                    "1", Comment_editText, itemOne.getCommentId())).compose(new IoMainScheduler<>())
                            .subscribe(new AdoreSubscriber<DoUserCommentResponse>() {
                                @Override
                                public void onNext(DoUserCommentResponse baseResponse) {
                                    super.onNext(baseResponse);
                                    // Only status 100 counts as success: the input is cleared, a
                                    // toast shows and the listener fires; any other code does
                                    // nothing here.
                                    int statusCode = baseResponse.getResult().getStatusInfo().getStatusCode();
                                    if (statusCode == 100) {
                                        mComment_edit.setText("");
                                        ToastUtils.showShort("回复成功");
                                        if (mOnCommentSuccessListener != null) {
                                            mOnCommentSuccessListener.commentSuccess();
                                        }
                                    }
                                }
                            });

                }
            }
        });
        // A tap on the popup's root area outside the input and send button closes the popup.
        mBottomEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // The edit text is made focusable and the soft keyboard is toggled, so typing can start as
        // soon as the popup appears.
        mComment_edit.setFocusable(true);//点击评论 回复得到editText焦点
        mComment_edit.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mComment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A tenth of height_window, truncated by the int cast; for 1800 px that gives 180 px.
        int mHeight = (int) (height_window * 0.1);
        mPopWindow = new PopupWindow(mBottomEditView, width_window, mHeight, true);

        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(mBottomEditView);// 设置弹出窗体的布局
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This popup does not dim the screen, so nothing needs restoring when it closes.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mPopWindow.showAtLocation(mBottomEditView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called only after a reply returns status 100.
     */
    public interface OnCommentSuccessListener {
        void commentSuccess();
    }

    /**
     * Only one listener is kept, and each call replaces the last; null is allowed because the call
     * site checks for it.
     */
    public void setOnCommentSuccessListener(
            OnCommentSuccessListener mOnCommentSuccessListener) {
        this.mOnCommentSuccessListener = mOnCommentSuccessListener;
    }
}
