/*
 * Centered message dialog with a message, a confirm button whose text the caller chooses, a cancel
 * button and an optional title. The two getInstance factories store strings in the fragment
 * arguments, and initView reads them back. The title is set only when the three-argument factory
 * put one there. Confirm calls the registered OnEnsureButtonClickListener, if there is one, and
 * then dismisses; cancel only dismisses.
 */
package com.cyrano.zgjsb.find.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

public class FindMessageDialog extends BaseDialogFragment {
    private static final String ARGS_MESSAGE = "ARGS_MESSAGE";
    private static final String ARGS_ENSURE_MESSAGE = "ARGS_ENSURE_MESSAGE";
    private static final String ARGS_TITLE = "TITLE";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_ensure)
    TextView mBtnEnsure;
    @BindView(R.id.txt_msg)
    TextView mTxtMsg;
    /**
     * Optional callback for the confirm button. It is set through setOnEnsureButtonClickListener
     * and checked for null before use.
     */
    public OnEnsureButtonClickListener mButtonClickListener;

    /**
     * Omits ARGS_TITLE, so the title view keeps whatever text the layout gives it.
     */
    public static FindMessageDialog getInstance(String message, String ensureMessage) {
        FindMessageDialog dialog = new FindMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_ENSURE_MESSAGE, ensureMessage);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static FindMessageDialog getInstance(String title, String message, String ensureMessage) {
        FindMessageDialog dialog = new FindMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_ENSURE_MESSAGE, ensureMessage);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_dialog;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 70 percent of the screen width, truncated to whole pixels: a 1080-pixel-wide
        // screen gives 756.
        int width = (int) (dm.widthPixels * 0.7);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog);
    }

    @Override
    protected void initView(View view) {
        // containsKey tells the two factories apart: only the three-argument one stores
        // ARGS_TITLE, even when its title is null.
        if (getArguments().containsKey(ARGS_TITLE)) {
            String title = getArguments().getString(ARGS_TITLE);
            mTitle.setText(title);
        }
        String message = getArguments().getString(ARGS_MESSAGE);
        String ensureMessage = getArguments().getString(ARGS_ENSURE_MESSAGE);
        mTxtMsg.setText(message);
        mBtnEnsure.setText(ensureMessage);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBtnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, and dismiss follows whether or not a listener was set.
                if (mButtonClickListener != null) {
                    mButtonClickListener.ensureButtonClick();
                }
                dismiss();
            }
        });
    }

    public interface OnEnsureButtonClickListener {
        void ensureButtonClick();
    }

    public void setOnEnsureButtonClickListener(OnEnsureButtonClickListener onEnsureButtonClickListener) {
        this.mButtonClickListener = onEnsureButtonClickListener;
    }
}
