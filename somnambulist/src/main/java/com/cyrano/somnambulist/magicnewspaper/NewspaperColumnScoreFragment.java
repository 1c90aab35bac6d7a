/*
 * A dialog where the user rates one newspaper page with stars. The score is twice the star count,
 * so 4 stars submit 8. initView builds the presenter from the page id in the arguments and
 * subscribes this view; confirm submits only after the login check passes. On success it reports
 * the doubled rating to the optional listener and dismisses itself, and onDestroyView unsubscribes
 * the presenter.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

public class NewspaperColumnScoreFragment extends BaseDialogFragment implements NewspaperColumnScoreContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_rating_score)
    SimpleRatingLayout layoutRatingScore;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Taken from the arguments, or from the default score drawable's height when that argument is
     * missing or zero.
     */
    private int mScoreHeight = 0;
    private SubmitScoreSuccessListener scoreSuccessListener;
    /**
     * Stays null when there are no arguments, and then confirm does nothing.
     */
    private NewspaperColumnScoreContract.Presenter mPresenter = null;

    /**
     * Builds the arguments from the bean and shows the dialog at once, tagged with the class name.
     * pageListBean must not be null.
     */
    public static void show(FragmentManager manager, int scoreHeight, String category, PageListBean pageListBean) {
        NewspaperColumnScoreFragment fragment = new NewspaperColumnScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scoreHeight", scoreHeight);
        bundle.putString("category", category);
        bundle.putString("pageId", pageListBean.getPageId());
        bundle.putString("score", pageListBean.getScore());
        fragment.setArguments(bundle);
        fragment.show(manager, NewspaperColumnScoreFragment.class.getName());
    }

    /**
     * Builds the same arguments without showing the dialog, so the caller can set a listener
     * before calling show.
     */
    public static NewspaperColumnScoreFragment getInstance(FragmentManager manager, int scoreHeight, String category, PageListBean pageListBean) {
        NewspaperColumnScoreFragment fragment = new NewspaperColumnScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scoreHeight", scoreHeight);
        bundle.putString("category", category);
        bundle.putString("pageId", pageListBean.getPageId());
        bundle.putString("score", pageListBean.getScore());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MeetingsBottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                // Width is 80% of the screen, with integer division done first. For example, 1085
                // px gives 108 * 8 = 864 px.
                dialogWindow.setLayout(ScreenUtils.getScreenWidth() / 10 * 8, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mScoreHeight = getArguments().getInt("scoreHeight");
        }
        // Decodes the drawable only to read its height, then recycles the bitmap. Any failure is
        // printed and leaves the height at 0.
        if (mScoreHeight == 0) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_default_article);
                mScoreHeight = bitmap.getHeight();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bundle != null) {
            tvTitle.setText(String.format(getString(R.string.current_page), bundle.getString("category")));
            // The presenter is tied to this page id and to this view.
            mPresenter = new NewspaperColumnScorePresenter(bundle.getString("pageId"));
            mPresenter.subscribe(this);
        }


        layoutRatingScore.setNumChangeListener(new SimpleRatingLayout.OnRatingNumChangeListener() {
            @Override
            public void currentRatingNum(int currentNum) {
                // The layout reports a star count; doubling it turns it into a score, and
                // changeRatingBar halves it again. For example, 3 stars give 6, which writes back
                // 3.
                changeRatingBar(currentNum * 2);
            }

        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_newspaper_column_score;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Clicks that arrive after the dialog is detached are ignored.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                // Submits only when judgeLogin returns true.
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    if (mPresenter != null && layoutRatingScore != null) {
                        // The score sent is stars * 2, so 4 stars send 8.
                        mPresenter.submitScore(layoutRatingScore.getRatingNum() * 2);
                    }
                }
                break;
            default:
        }
    }

    private void changeRatingBar(float score) {
        if (layoutRatingScore == null) {
            return;
        }
        // A score of 0 or less greys out and disables confirm; any positive score enables it in
        // blue.
        if (0f >= score) {
            tvConfirm.setTextColor(Color.parseColor("#999999"));
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setTextColor(Color.parseColor("#397BFF"));
            tvConfirm.setEnabled(true);
        }
        layoutRatingScore.setRatingNum((int) (score / 2));
    }

    @Override
    public void submitScoreSuccess() {
        // The rating is read before the dismiss, and the dialog dismisses even when no listener is
        // set.
        if (scoreSuccessListener != null && layoutRatingScore != null) {
            scoreSuccessListener.onScoreSuccess(layoutRatingScore.getRatingNum() * 2);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages show no toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
    }

    public void setScoreSuccessListener(SubmitScoreSuccessListener listener) {
        scoreSuccessListener = listener;
    }

    public interface SubmitScoreSuccessListener {

        void onScoreSuccess(float score);
    }

}
