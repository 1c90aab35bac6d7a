/*
 * Shows a bottom dialog with one comment, its replies and a box that opens a reply input. The
 * caller builds it with newInstance, passes in the comment, resource type, allow flag and optional
 * success listener through the setters, and then shows it. initView fills the header and list from
 * the comment, and onStart sizes the window from the stored height. Tapping the reply box opens a
 * popup with an edit field, and its send action posts the reply and reports the result through
 * toasts and the listener. The isDismiss flag is shared by onStart, onDismiss and the request
 * callbacks, and keeps late results from touching a closed dialog.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.function.newspaper.model.CommentReply;
import com.cyrano.somnambulist.function.newspaper.model.DoUserCommentResponse;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleReplyAdapter;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复界面
 */
public class ReplyDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNumTitle;
    @BindView(R.id.comment_headImg)
    CircleImageView commentHeadImg;
    @BindView(R.id.comment_userName)
    TextView commentUserName;
    @BindView(R.id.comment_Text)
    TextView commentText;
    @BindView(R.id.tv_reply_num_small)
    TextView tvReplyNumSmall;
    @BindView(R.id.lay_scroll)
    ScrollView layScroll;
    @BindView(R.id.reply_list)
    CustomListView replyListView;
    @BindView(R.id.lay_reply)
    EditText layReply;
    @BindView(R.id.tv_send_reply)
    TextView sendReply;
    /**
     * Edit field inside the reply popup; it exists only after showCommentPopupWindow has run once,
     * and a successful reply clears it.
     */
    private EditText mComment_edit;
    /**
     * Set true in onDismiss and false again in onStart, so a request that finishes after the
     * dialog closes skips its toast and field reset.
     */
    private boolean isDismiss = false;      //标记弹框是否 dismiss

    private ArticleReplyAdapter replyAdapter;

    /**
     * Comment being replied to; it must be set before the view is built, because initView leaves
     * the whole screen empty and unwired when it is null.
     */
    private CommentListItem commentItem;
    /**
     * Replies taken from the comment, or a fresh empty list when it has none, so the adapter never
     * receives null.
     */
    private List<CommentReply> replyList;
    /**
     * Defaults to false, so tapping the reply box only shows a "comments not open" toast until
     * setAllowComment(true) is called.
     */
    private boolean isAllowComment;

    /**
     * Built on the first tap and reused afterwards, so its views and listeners are created once
     * per dialog.
     */
    private PopupWindow mPopWindow;
    /**
     * Resource type sent with the reply, and it also picks the module id: "1" uses the news
     * module, "2" the read module, and any other value, including null, the newspaper module.
     */
    private String mResourceType;


    public ReplyDialogFragment setReplySuccessListener(ReplySuccessListener replySuccessListener) {
        this.replySuccessListener = replySuccessListener;
        return this;
    }

    /**
     * Optional; it is called after a successful reply even when the dialog has already been
     * dismissed.
     */
    private ReplySuccessListener replySuccessListener;

    public interface ReplySuccessListener {
        void replySuccess();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_reply_dialog_fragment;
    }


    @Override
    protected boolean setBottom() {
        return true;
    }


    public void setCommentItem(CommentListItem commentItem) {
        this.commentItem = commentItem;
    }

    public void setResourceType(String mResourceType) {
        this.mResourceType = mResourceType;
    }


    /**
     * Argument key for the window height in pixels.
     */
    private static final String SHOW_H = "showHeight";
    /**
     * Sent as the action type of every reply, and also compared against mResourceType to choose
     * the news module.
     */
    private static final String ACTION_TYPE_REPLY = "1";
    private static final String CONTENT_TYPE = "2";


    /**
     * Stores the height in the arguments, where onStart reads it back; 0 means full height.
     */
    public static ReplyDialogFragment newInstance(int showHeight) {
        ReplyDialogFragment dialogFragment = new ReplyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_H, showHeight);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    protected void initView(View view) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Listeners and content are set up only when a comment was supplied before the view was
        // created.
        if (commentItem != null) {
            imgClose.setOnClickListener(this);
            layReply.setOnClickListener(this);

            //评论
            replyList = commentItem.getReply();
            // With no replies the title shows the plain label and the small counter is hidden.
            // Otherwise both show the count, so three replies format text_reply_number with 3.
            if (replyList == null || replyList.size() == 0) {
                replyList = new ArrayList<>();
                tvReplyNumTitle.setText("回复");
                tvReplyNumSmall.setVisibility(View.GONE);
            } else {
                tvReplyNumTitle.setText(String.format(getString(R.string.text_reply_number), replyList.size()));
                tvReplyNumSmall.setText(String.format(getString(R.string.text_reply_number), replyList.size()));
                tvReplyNumSmall.setVisibility(View.VISIBLE);
            }

            //评论用户
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(commentItem.getUserAvatar()) ? R.drawable.ic_default_avatar : commentItem.getUserAvatar())
                    .into(commentHeadImg);
            commentUserName.setText(TextUtils.isEmpty(commentItem.getNickName()) ? "匿名用户" : commentItem.getNickName());
            commentText.setText(commentItem.getContent());
            replyAdapter = new ArticleReplyAdapter(getContext(), replyList);
            replyListView.setAdapter(replyAdapter);

        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing argument or a height of 0 fills the screen. For example, newInstance(800)
        // gives a full-width window 800 pixels tall.
        int showHeight = 0;
        if (getArguments() != null) {
            showHeight = getArguments().getInt(SHOW_H);
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    showHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : showHeight);
        }
        // Cleared on every start, so a dialog that is shown again accepts reply results.
        isDismiss = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.lay_reply:
                //回复评论
                if (isAllowComment) {
                    showCommentPopupWindow(commentItem);
                } else
                    ToastUtils.showShort("当前文章评论未开放");
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already attached under the same tag before showing, so repeated
        // calls do not stack two dialogs.
        Fragment dialogFragment = manager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            manager.beginTransaction().remove(dialogFragment).commit();
        }
        super.show(manager, tag);
    }

    /**
     * 展开回复输入框
     */
    private void showCommentPopupWindow(final CommentListItem item) {
        // The popup and its click listener are built only once, so the item captured here is the
        // one from the first call; later calls just show the existing popup.
        if (mPopWindow == null) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
            mComment_edit = popView.findViewById(R.id.comment_edit);
            LinearLayout issue_Linear = popView.findViewById(R.id.issue_Linear);
            issue_Linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String replay = mComment_edit.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only text counts as empty and leaves
                    // the popup open.
                    if (replay.length() == 0) {
                        ToastStaticUtils.showShortMessage("评论内容不能为空");
                    } else {
                        // The popup is closed before the request starts, which also hides the
                        // keyboard through the dismiss listener set below.
                        mPopWindow.dismiss();
                        replayComment(replay, item);
                    }
                }
            });
            mComment_edit.setFocusable(true);

            //强制获取弹出键盘
            mComment_edit.setFocusableInTouchMode(true);

            //主动弹出软键盘
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // This runs only on the first build, so later openings do not toggle the keyboard
            // here.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            // Popup height is a tenth of the screen height, truncated to int: a 1920-pixel screen
            // gives 192 pixels.
            int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.1);
            //高度占屏幕的0.1
            mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.Popupwindow);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setContentView(popView);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FhfxUtil.hideSoftInput(getActivity());
                }
            });
        }
        View view = getView();
        // Anchored to the dialog's root view at bottom center with no offset.
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 回复评论
     */
    private void replayComment(final String content, final CommentListItem item) {
        //先回复
        ApiManager.getNewspaperService()
                .doMemberUserCommentOperate(ParamFactory.doNewspaperArticleUserComment(AppInfoManager.getUserToken(),
                        item.getArticleId(),
                        TextUtils.equals(ACTION_TYPE_REPLY, mResourceType) ? AppInfoManager.getNewsModuleId() : TextUtils.equals(CONTENT_TYPE, mResourceType) ? AppInfoManager.getReadModuleId() : AppInfoManager.getNewspaperModuleId(),
                        mResourceType,
                        ACTION_TYPE_REPLY,
                        content,
                        item.getCommentId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoUserCommentResponse>() {
                    @Override
                    public void onNext(DoUserCommentResponse response) {
                        // Status code 100 is the only result treated as success. The listener
                        // fires first, and only then does the dismiss check decide whether the
                        // toast and field reset still run.
                        if (response.getResult().getStatusInfo().getStatusCode() == 100) {

                            if (replySuccessListener != null) {
                                replySuccessListener.replySuccess();
                            }
                            //在回复中dismiss弹框
                            if (isDismiss) return;

                            ToastStaticUtils.showShortMessage("回复成功");
                            mComment_edit.setText("");

                        } else {
                            //在回复中dismiss弹框
                            if (isDismiss) return;

                            // Any other code shows the server's status message, unless the dialog
                            // is already gone.
                            ToastStaticUtils.showShortMessage(response.getResult().getStatusInfo().getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs before the dismiss check, so it happens even after
                        // the dialog closes.
                        super.onError(e);
                        //在回复中dismiss弹框
                        if (isDismiss) return;

                        LogUtils.e(">>> 回复失败：" + e.getMessage());
                        ToastStaticUtils.showShortMessage("回复失败，上稍后再试~");
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is raised before the base dismissal, so callbacks that arrive afterward see it.
        isDismiss = true;
        super.onDismiss(dialog);
    }

    public void setAllowComment(boolean allowComment) {
        isAllowComment = allowComment;
    }
}
