/*
 * Shows the thumbnail images of one page in a zoomable three-column grid and passes plain taps on
 * to the parent details fragment. The page index and item id arrive as newInstance arguments and
 * are read in initData. initData requests the image list for page position + 1 and appends the
 * first inner list of the reply to mList, the same list object the adapter was given, then
 * refreshes the adapter. The request's Disposable is kept so that onDestroyView can cancel it
 * along with the recycler view and adapter cleanup.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineFragmentImageListResult;
import com.cyrano.somnambulist.ui.adapter.read.magazine.details.ImageListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.ZoomRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MagazineOrigionDetailsImageFragment extends BaseFragment implements ZoomRecyclerView.ScaleFactorListener {

    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them.
     */
    private final static String EXTRA_POSITION = "position";
    private final static String EXTRA_VOLUME_BOTTOM = "volumeBottom";
    private final static String EXTRA_ITEM_ID = "itemId";

    private String mItemId = null;
    private ImageListAdapter mAdapter = null;
    private List<String> mList = null;
    /**
     * Zero-based page index taken from the arguments. The request sends mPosition + 1, so page 0
     * asks the server for page 1.
     */
    private int mPosition = 0;
    /**
     * Subscription of the image request. onDestroyView cancels it if it is still running.
     */
    private Disposable mDisposable = null;
    @BindView(R.id.recycler_view)
    ZoomRecyclerView mRecyclerView;

    /**
     * The values go into the arguments Bundle rather than into fields, so they survive the system
     * recreating the fragment.
     */
    public static MagazineOrigionDetailsImageFragment newInstance(String itemId, int position, int volumeBottom) {
        Bundle bundle = new Bundle();
        MagazineOrigionDetailsImageFragment fragment = new MagazineOrigionDetailsImageFragment();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putInt(EXTRA_POSITION, position);
        bundle.putInt(EXTRA_VOLUME_BOTTOM, volumeBottom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_column_image;
    }

    /**
     * Each cleanup step is null-checked, because a view destroyed before setup or before the
     * request started leaves these fields null. Disposing the request stops onNext from touching
     * the adapter after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // getArguments must be non-null here. That holds when the fragment is created through
        // newInstance.
        mPosition = getArguments().getInt(EXTRA_POSITION, 0);
        mItemId = getArguments().getString(EXTRA_ITEM_ID);

        // An existing non-empty list is kept, so a recreated view reuses the images already loaded
        // and skips the request below.
        if (mList == null || mList.isEmpty()) {
            mList = new ArrayList<>();
        }
        // Without an item id there is nothing to request. The user sees a toast and the grid stays
        // empty.
        if(TextUtils.isEmpty(mItemId)) {
            ToastStaticUtils.showShortMessage(R.string.warn_get_magazine_info_faliure);
            return;
        }
        if (mList.isEmpty()) {
            // Example: with mPosition 2, this requests page 3.
            DataProvider.getMagazineFragmentImageList(mItemId, mPosition + 1)
                    .doOnNext(new Consumer<BaseResponse<MagazineFragmentImageListResult>>() {
                        @Override
                        public void accept(BaseResponse<MagazineFragmentImageListResult> baseResponse) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreObserver<BaseResponse<MagazineFragmentImageListResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Stored so that onDestroyView can cancel the request.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(BaseResponse<MagazineFragmentImageListResult> baseResponse) {
                            super.onNext(baseResponse);
                            // The list is filled only when every level of the response is present,
                            // the status code equals the success_code resource, and at least one
                            // thumbnail list exists. Any other reply leaves the grid unchanged.
                            if (null != baseResponse
                                    && null != baseResponse.getResult()
                                    && null != baseResponse.getResult().getStatus_info()
                                    && getResources().getInteger(R.integer.success_code) == baseResponse.getResult().getStatus_info().getStatus_code()
                                    && null != baseResponse.getResult().getItem_thumb_list()
                                    && !baseResponse.getResult().getItem_thumb_list().isEmpty()) {
                                try {
                                    // Only the first inner list of item_thumb_list is shown. Any
                                    // failure while adding or refreshing is logged here rather
                                    // than passed on to the observer.
                                    mList.addAll(baseResponse.getResult().getItem_thumb_list().get(0));
                                    mAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    LogUtils.e(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        // Zoom is enabled and the grid uses three columns. This fragment registers itself for the
        // scale and tap callbacks.
        mRecyclerView.setEnableScale(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new ImageListAdapter(mRecyclerView, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setScaleFactorListener(this);
    }

    @Override
    public void scaleNow(float scale) {

    }

    /**
     * A tap on the grid toggles the parent's operation controls. If the parent is some other kind
     * of fragment, the tap does nothing.
     */
    @Override
    public void viewClick() {
        if(getParentFragment() instanceof MagazineOrigionDetailsFragment) {
            ((MagazineOrigionDetailsFragment) getParentFragment()).showHideOperateView();
        }
    }

}
