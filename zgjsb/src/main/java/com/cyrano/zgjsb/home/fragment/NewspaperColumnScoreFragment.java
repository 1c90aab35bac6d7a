/*
 * A dialog lets the reader rate a newspaper page with up to five stars and send that rating
 * through a presenter. show() puts the container height, category, page id and existing score into
 * the arguments. initView sizes the star container, sets the title, subscribes the presenter and
 * builds the first rating bar, halving the stored score into stars. Every rating change rebuilds
 * the bar through addRatingBar, so the bar's style and the confirm button follow the chosen stars.
 * Confirm submits the stars doubled, and submitScoreSuccess passes that value to the host activity
 * before closing.
 */
package com.cyrano.zgjsb.home.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.stetho.common.LogUtil;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.home.activitis.ColumnsReadActivity;
import com.cyrano.zgjsb.home.contract.NewspaperColumnScoreContract;
import com.cyrano.zgjsb.home.presenter.NewspaperColumnScorePresenter;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;
import com.cyrano.zgjsb.view.ColumnRatingBar;

/**
 * 评分
 */
public class NewspaperColumnScoreFragment extends BaseDialogFragment implements RatingBar.OnRatingBarChangeListener, NewspaperColumnScoreContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_rating_score)
    FrameLayout layoutRatingScore;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The bar currently inside layoutRatingScore; addRatingBar replaces it on every call, so any
     * older reference is no longer the one on screen.
     */
    private RatingBar mRatingBar = null;
    /**
     * Pixel height for the stars; 0 means unknown, and initView then takes the height of the
     * default column drawable.
     */
    private int mScoreHeight = 0;
    /**
     * Created only when arguments exist and stays null otherwise, which is why onDestroyView and
     * the confirm handler check it.
     */
    private NewspaperColumnScoreContract.Presenter mPresenter = null;

    /**
     * pageList must not be null, since its page id and score are read here; the score string is
     * stored as given and halved into stars later.
     */
    public static void show(FragmentManager fragmentManager, int height, String category, PageListInfoBean pageList) {
        NewspaperColumnScoreFragment fragment = new NewspaperColumnScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scoreHeight", height);
        bundle.putString("category", category);
        bundle.putString("pageId", pageList.getPage_id());
        bundle.putString("score", pageList.getScore());
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, NewspaperColumnScoreFragment.class.getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 80% of the screen, dividing first: 1080 px gives 1080 / 10 = 108, times 8 =
            // 864 px.
            getDialog().getWindow().setLayout((ScreenUtils.getScreenWidth() / 10) * 8, ViewGroup.LayoutParams.WRAP_CONTENT);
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
    protected int getLayoutRes() {
        return R.layout.fragment_newspaper_column_score;
    }

    @Override
    protected void initView(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mScoreHeight = getArguments().getInt("scoreHeight");
        }
        // With no height passed in, the default drawable is decoded only to read its height and
        // then recycled; if decoding throws, the height stays 0 and the container keeps its layout
        // size.
        if (mScoreHeight == 0) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_default_column);
                mScoreHeight = bitmap.getHeight();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
        if (mScoreHeight > 0) {
            ViewGroup.LayoutParams layoutParams = layoutRatingScore.getLayoutParams();
            // Falls back to new params when the container has none attached yet, so the height can
            // still be forced.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mScoreHeight);
            }
            layoutParams.height = mScoreHeight;
            layoutRatingScore.setLayoutParams(layoutParams);
        }
        if (bundle != null) {
            tvTitle.setText(String.format(getString(R.string.current_page), bundle.getString("category")));

            // The presenter is bound to the page id and subscribed with this view so it can call
            // submitScoreSuccess or showMessage; onDestroyView unsubscribes it.
            mPresenter = new NewspaperColumnScorePresenter(bundle.getString("pageId"));
            mPresenter.subscribe(this);

            // An empty or "0" score means the page is unrated and shows zero stars. Otherwise the
            // score is halved, so "7" gives 3.5 stars, and text that does not parse is logged and
            // treated as zero.
            if (TextUtils.isEmpty(bundle.getString("score")) || TextUtils.equals("0", bundle.getString("score"))) {
                addRatingBar(0.0f);
            } else {
                try {
                    addRatingBar(Float.parseFloat(bundle.getString("score")) / 2);
                } catch (NumberFormatException e) {
                    LogUtil.e(e.getMessage());
                    addRatingBar(0.0f);
                }
            }
        } else {
            addRatingBar(0.0f);
        }
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Submitting needs both a non-empty user id and a logged-in state; otherwise the
                // shared common dialog of type 1 is shown instead.
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId()) || !PersonUtil.hasLogin()) {
                    ViewUtil.showCommonDialog(mContext, getFragmentManager(), 1);
                } else {
                    if (mPresenter != null && mRatingBar != null) {
                        // Stars are doubled back to the stored scale, so 4 stars sends 8.0.
                        mPresenter.submitScore(mRatingBar.getRating() * 2);
                    }
                }
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is ignored; any change replaces the touched bar with a new one styled for the
        // new value.
        if (ratingBar != null) {
            addRatingBar(rating);
        }
    }

    /**
     * 动态创建星级评分控件
     */
    private void addRatingBar(float score) {
        if (layoutRatingScore != null) {
            mRatingBar = null;
            // The style is picked from the score doubled. Zero or less uses the default style and
            // greys out and disables confirm; up to 4 (2 stars) uses Four; above 4 up to 8 uses
            // Eight; anything higher uses Ten. For example, 3 stars gives 6, which falls in Eight.
            if (0.0f >= score) {
                mRatingBar = new ColumnRatingBar(new ContextThemeWrapper(getActivity(), R.style.RatingStyle_Score_Default_Column));
                tvConfirm.setTextColor(Color.parseColor("#999999"));
                tvConfirm.setEnabled(false);
            } else if (0.0f < score && score * 2 <= 4) {
                mRatingBar = new ColumnRatingBar(new ContextThemeWrapper(getActivity(), R.style.RatingStyle_Score_Four_Column));
                tvConfirm.setTextColor(Color.parseColor("#333333"));
                tvConfirm.setEnabled(true);
            } else if (4 < score * 2 && score * 2 <= 8) {
                mRatingBar = new ColumnRatingBar(new ContextThemeWrapper(getActivity(), R.style.RatingStyle_Score_Eight_Column));
                tvConfirm.setTextColor(Color.parseColor("#333333"));
                tvConfirm.setEnabled(true);
            } else {
                mRatingBar = new ColumnRatingBar(new ContextThemeWrapper(getActivity(), R.style.RatingStyle_Score_Ten_Column));
                tvConfirm.setTextColor(Color.parseColor("#333333"));
                tvConfirm.setEnabled(true);
            }
            if (mRatingBar != null) {
                // The bar becomes a read-only indicator whenever the page already had a non-empty
                // score other than "0", so an existing rating can't be changed here.
                mRatingBar.setIsIndicator(TextUtils.isEmpty(getArguments().getString("score")) || TextUtils.equals("0", getArguments().getString("score")) ? false : true);
                mRatingBar.setMax(5);
                mRatingBar.setNumStars(5);
                mRatingBar.setStepSize(1.0f);
                mRatingBar.setRating(score);
                // The previous bar is removed first so the container always holds a single bar.
                layoutRatingScore.removeAllViews();
                if (mScoreHeight > 0) {
                    layoutRatingScore.addView(mRatingBar, ViewGroup.LayoutParams.WRAP_CONTENT, mScoreHeight);
                } else {
                    layoutRatingScore.addView(mRatingBar);
                }
                // The listener is attached after setRating, so setting the initial value does not
                // call onRatingChanged and loop back into addRatingBar.
                mRatingBar.setOnRatingBarChangeListener(this);
            }
        }
    }

    @Override
    public void submitScoreSuccess() {
        // Only a ColumnsReadActivity host receives the new score; any other host just closes.
        if (getActivity() != null && mRatingBar != null && getActivity() instanceof ColumnsReadActivity) {
            ((ColumnsReadActivity) getActivity()).setColumnScore(mRatingBar.getRating() * 2);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(String msg) {
        // Empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

}
