/*
 * Shows a bottom dialog with a four-column grid of magazine page thumbnails and reports which page
 * the user picks. The list is supplied through setShowList before the view is created. initData
 * hands that list to MagazineOrigionDialogPresenter, and updateView, called through the contract,
 * builds the adapter and registers the item click listener. A tap on a thumbnail passes its
 * position to the SelectPageListener given to newInstance and then closes the dialog. A tap on the
 * back image or on the container closes the dialog without a callback.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.ui.adapter.read.magazine.list.MagazineOrigionListAdapter;
import com.cyrano.somnambulist.utils.DimenUtils;

import java.util.List;

public class MagazineOrigionDialogFragment extends DialogFragment implements MagazineOrigionDialogContract.View, BaseQuickAdapter.OnItemClickListener {

    private MagazineOrigionDialogContract.Presenter mPresenter = null;
    private List<MagazineOrigionImageListResult.ItemThumbListBean> mList = null;
    private MagazineOrigionListAdapter mAdapter = null;

    /**
     * Set in onCreateView and released at the very end of onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set only by newInstance and cleared in onDestroyView. After that, a pick is no longer
     * reported.
     */
    private SelectPageListener mListener = null;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Returns this so the call can be chained after newInstance. It has to be called before the
     * view is created, because initData reads mList at that point.
     */
    public MagazineOrigionDialogFragment setShowList(List<MagazineOrigionImageListResult.ItemThumbListBean> list) {
        mList = list;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentStyle_Transparent_Dim);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window is configured before the content view exists, because FEATURE_NO_TITLE must
        // be requested before any content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

        // On API 21 and later the dialog draws behind a transparent status bar. Older versions
        // only offer the translucent-status flag.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        View view = inflater.inflate(R.layout.fragment_magazine_origion_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here, once the dialog window exists, so the dialog fills the screen and
        // the container can catch taps outside the grid.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public static MagazineOrigionDialogFragment newInstance(SelectPageListener listener) {

        MagazineOrigionDialogFragment f = new MagazineOrigionDialogFragment();
        // The Bundle stays empty. The listener is the only state passed in.
        Bundle args = new Bundle();
        f.setArguments(args);
        f.mListener = listener;
        return f;
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The grid height is fixed at 300dp converted to pixels, and the grid scrolls within that
        // height.
        int height = DimenUtils.dp2px(300);
        recyclerView.getLayoutParams().height = height;

        // 滑动时暂停图片加载，停止后恢复
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while the grid is dragged or settling, and resumed
                // only on SCROLL_STATE_IDLE.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MagazineOrigionDialogFragment.this.getActivity()).pauseRequests();
                } else {
                    Glide.with(MagazineOrigionDialogFragment.this.getActivity()).resumeRequests();
                }
            }
        });
    }

    private void initData() {

        // At this point mList holds whatever setShowList supplied, which may be null.
        mPresenter = new MagazineOrigionDialogPresenter(mList);
        mPresenter.attachView(this);
    }

    @Override
    public void updateView(List<MagazineOrigionImageListResult.ItemThumbListBean> list) {
        // Each call replaces the list and builds a fresh adapter, so every call resets the grid.
        mList = list;

        mAdapter = new MagazineOrigionListAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the listener dropped before super.onDestroyView. unbind
        // comes last, after which recyclerView and container are null.
        if (null != mPresenter)
            mPresenter.detachView();
        mListener = null;
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface SelectPageListener  {
        void callback(int position);
    }

    @OnClick({R.id.backImage, R.id.container})
    public void onViewClicked() {
        try {
            // dismissAllowingStateLoss avoids the exception that dismiss throws once state has
            // been saved. Any other failure is only logged.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The listener is called before the dialog closes, with the adapter position of the tapped
        // thumbnail (0 for the first one).
        if (null != mListener) {
            mListener.callback(position);
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
