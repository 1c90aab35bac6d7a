/*
 * Bottom dialog where the user types a comment. A caller creates it with newInstance and chains
 * setHintText and setSendListener before showing it. initView applies the hint and the send click,
 * and onStart opens the soft keyboard shortly after the dialog starts. Sending checks the trimmed
 * text, hands it to the listener, clears the field, hides the keyboard and dismisses without a
 * state-loss check.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * @Description： 评论输入框弹出框
 */
public class CommentInputDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.et_comment_input)
    EditText etInput;
    /**
     * 发送按钮
     */
    @BindView(R.id.tv_send)
    View sendContent;

    /**
     * Replaced by setHintText. It is read only in initView, so changing it after the view is set
     * up does not update the shown hint.
     */
    private String hintText = "说点什么吧...";
    /**
     * Optional. When it is null, a send still clears the text and dismisses, so the comment is
     * dropped.
     */
    private CommentSendListener sendListener;

    public static CommentInputDialogFragment newInstance() {
        Bundle args = new Bundle();
        CommentInputDialogFragment fragment = new CommentInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CommentInputDialogFragment setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public CommentInputDialogFragment setSendListener(CommentSendListener listener) {
        this.sendListener = listener;
        return this;
    }


    @Override
    protected void initView(View rootView) {
        if (etInput != null) {
            etInput.setHint(hintText);
        }
        if (sendContent != null) {
            sendContent.setOnClickListener(this);
        }
    }

    @Override
    protected void resetWindowSize(Window window) {
        super.resetWindowSize(window);
        // Stretches the window to full width, with height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (etInput != null) {
            etInput.clearFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (etInput != null) {
            // Runs after 100 ms. The lambda checks etInput and the activity again because the view
            // may be unbound or the fragment detached by then.
            etInput.postDelayed(() -> {
                if (etInput != null && getActivity() != null) {
                    FhfxUtil.showSoftInput(getActivity(), etInput);
                }
            }, 100);
        }
    }

    @Override
    public void onClick(View v) {
        // Called before the id check, so it runs for every clicked view.
        FhfxUtil.preventQuickClicks(v);
        if (v.getId() == R.id.tv_send) {
            String userComment = getInputContent();
            // Trimmed text means whitespace-only input counts as empty. A missing EditText gives
            // null, which is rejected too. In both cases the dialog stays open.
            if (TextUtils.isEmpty(userComment)) {
                ToastStaticUtils.showShortMessage("评论内容不能为空");
                return;
            }
            if (sendListener != null) {
                sendListener.sendUserComment(userComment);
            }
            // Cleared only after the listener has received the text.
            this.etInput.setText(null);
            FhfxUtil.hideSoftInput(getActivity());
            dismissAllowingStateLoss();

        }
    }

    /**
     * Returns the trimmed text, or null when the EditText or its text is absent.
     */
    private String getInputContent() {
        if (etInput != null && etInput.getText() != null) {
            return etInput.getText().toString().trim();
        }
        return null;
    }

    /**
     * 加载布局文件
     *
     * @return
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_comment_input_dialog;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }


    /**
     * 评论发送回调
     */
    public interface CommentSendListener {
        /**
         * 发送留言
         *
         * @param content
         */
        void sendUserComment(String content);
    }
}
