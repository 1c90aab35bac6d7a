/*
 * Shows one magazine issue as a pager of page images, with a toolbar for past issues, a thumbnail
 * preview, the directory, download, and previous/next paging. The issue id comes from the host
 * activity's intent. lazyLoadData asks MagazineViewModel for the issue details and the page list,
 * and the LiveData observers in initListener react to the results. The first non-empty page list
 * creates the presenter, sized to the page count, attaches it and queries download state; every
 * non-empty list rebuilds the pager adapter. The presenter and EventBus report download state back
 * through updateView(short). A static weak reference lets a newly shown instance finish the
 * previous instance's activity.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.service.MagazineDownloadService;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryActivity;
import com.cyrano.somnambulist.ui.adapter.read.magazine.details.MagazineImageContentAdapter;
import com.cyrano.somnambulist.ui.viewmodel.MagazineViewModel;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.cyrano.somnambulist.view.CannotSlidingViewpager;
import com.cyrano.somnambulist.view.CannotSlidingZoomRecyclerViewPager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MagazineOrigionDetailsFragment extends BaseFragment implements MagazineOrigionDialogFragment.SelectPageListener, MagazineOrigionDetailsContract.View, CannotSlidingViewpager.OnLeftSlideListener {
    /**
     * Passed to startActivityForResult for the history screen; onActivityResult matches it to
     * refresh download state on return.
     */
    private static final int REQUEST_CODE_HISTORY = 0x0B;
    /**
     * Passed to requestPermissions for storage; onRequestPermissionsResult matches it and retries
     * download() once granted.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 0x0C;

    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_past)
    TextView tvPast;
    @BindView(R.id.view_pager)
    CannotSlidingZoomRecyclerViewPager viewPager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view_download)
    View viewDownload;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Page list cached by the LiveData observer; showPreviewDialog reads this copy, while next,
     * callback and onLeftSlide read the LiveData value directly.
     */
    private List<MagazineOrigionImageListResult.ItemThumbListBean> mListSmart = null;
    private MagazineImageContentAdapter mAdapter = null;
    /**
     * Created lazily when the first non-empty page list arrives and nulled in onDestroyView, so
     * checkDownloadState does nothing before pages load or after the view is gone.
     */
    private MagazineOrigionDetailsContract.Presenter mPresenter = null;
    /**
     * Set to true once a download has been started from this screen; it is never reset here.
     */
    public boolean mDownloadStateModify = false;

    /**
     * Static, so it is shared by every instance: it holds the most recently initialized one so
     * that the next can finish its activity; being weak, it does not keep that fragment alive.
     */
    private static WeakReference<MagazineOrigionDetailsFragment> mLastVisibleFragment;

    private MagazineViewModel magazineViewModel;

    /**
     * Read from the intent extra "itemId" in initData and again in lazyLoadData; it keys every
     * fetch and is matched against download events.
     */
    private String itemId;

    /**
     * Subscribed but empty: Event posts reach this instance while it is registered and are
     * dropped.
     */
    @Subscribe
    public void onMessageEvent(Event event) {
    }

    /**
     * Sticky subscription with an empty body, so sticky MusicControlMessageEvent posts are
     * delivered on registration and ignored.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so download events posted while stopped are
        // missed; the state query in onResume resynchronizes the button.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume, so the download button reflects a download that finished
        // while events were not being received.
        checkDownloadState();
    }

    private void checkDownloadState() {
        // The presenter exists only after the page list has loaded, and itemId is empty when the
        // intent carried no "itemId" extra.
        if (mPresenter != null && !TextUtils.isEmpty(itemId)) {
            mPresenter.getDownloadState(itemId);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels the rotation started by updateView(2) before the view is torn down.
        if (imgDownload != null) {
            if (imgDownload.getAnimation() != null) {
                imgDownload.getAnimation().cancel();
            }
        }
        // Detaches and drops the presenter; if the view is recreated, the page-list observer
        // builds a new one.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        // The reference is static and shared, so it is cleared only while it still records this
        // instance; a newer instance stays recorded for the next one to finish.
        if (mLastVisibleFragment != null && mLastVisibleFragment.get() == this) {
            mLastVisibleFragment.clear();
            mLastVisibleFragment = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled returns do not refresh.
        if (-1 == resultCode) {
            //返回刷新页面
            switch (requestCode) {
                case REQUEST_CODE_HISTORY:
                    try {
                        checkDownloadState();
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_origion_details;
    }

    @Override
    protected void initData() {
        // 运用ViewModel + LiveData 同步数据到此界面
        if (magazineViewModel == null) {
            // Owner is this fragment, so the ViewModel is scoped to the fragment rather than
            // shared with the activity.
            magazineViewModel = new ViewModelProvider(this).get(MagazineViewModel.class);
        }

        itemId = getActivity().getIntent().getStringExtra("itemId");
    }

    @Override
    protected void initView() {

        // Posting defers the read until after layout, so getHeight returns the measured pager
        // height; if the adapter has not been created yet, the height is not passed on.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mAdapter != null) {
                        mAdapter.setVolumeBottom(viewPager.getHeight());
                    }

                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });

        // The pager consults onLeftSlide before a forward swipe, which lets read permission block
        // turning to the next page.
        viewPager.setOnLeftSlideListener(this);

        // Runs after view setup so this instance becomes the recorded "last visible" one and any
        // earlier one is closed.
        removeLastFragment();
    }

    @Override
    protected void initListener() {

        if (magazineViewModel != null) {

            // The volume label is taken from the item info of each emitted result.
            magazineViewModel.getLiveMagazineOrigin().observe(this, result -> {
                Log.e(">>>>>", "getLiveMagazineOrigin: --> " + result.toString());

                tvName.setText(StringUtils.securityStr(result.getItem_info().getVolume()));
            });

            magazineViewModel.getLiveOriginList().observe(this, new Observer<List<MagazineOrigionImageListResult.ItemThumbListBean>>() {
                @Override
                public void onChanged(List<MagazineOrigionImageListResult.ItemThumbListBean> mListSmart) {
                    Log.e(">>>>>", "getLiveOriginList: --> " + mListSmart);
                    // Null or empty emissions are ignored, which leaves the current adapter and
                    // presenter in place.
                    if (mListSmart != null && !mListSmart.isEmpty()) {
                        MagazineOrigionDetailsFragment.this.mListSmart = mListSmart;
                        // The presenter is built only once, with the page count of the first list;
                        // later emissions skip this and only rebuild the adapter.
                        if (mPresenter == null) {
                            mPresenter = new MagazineOrigionDetailsPresenter(MagazineOrigionDetailsFragment.this.mListSmart.size());
                            mPresenter.attachView(MagazineOrigionDetailsFragment.this);
                            mPresenter.getDownloadState(itemId);
                        }

                        // Every non-empty emission replaces the adapter, so the pager restarts
                        // from the intent's "position" extra.
                        updateView(mListSmart.size());
                    }
                }
            });


        }

    }


    @Override
    protected void lazyLoadData() {
        //获取Intent对象
        if (null != getActivity() && null != getActivity().getIntent() && null != magazineViewModel) {
            itemId = getActivity().getIntent().getStringExtra("itemId");
            // Issue details feed the directory, history and download actions; origin data feeds
            // the page list that drives the pager.
            magazineViewModel.getMagazineItemData(itemId);
            magazineViewModel.getMagazineOriginData(itemId);
        }
    }

    @Override
    protected void userStateChange() {
        super.userStateChange();

        // After a login state change both fetches repeat, so the per-page user_read_auth flags
        // reflect the current user.
        if (magazineViewModel != null) {
            magazineViewModel.getMagazineItemData(itemId);
            magazineViewModel.getMagazineOriginData(itemId);
        }
    }

    @OnClick({R.id.tv_past, R.id.tv_preview, R.id.tv_directory, R.id.view_download, R.id.tv_prev, R.id.tv_name, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_past:
                goHistoryList();
                break;
            case R.id.tv_preview:
                showPreviewDialog();
                break;
            case R.id.tv_directory:
                showDirectory();
                break;
            case R.id.view_download:
                download();
                break;
            case R.id.tv_prev:
                prev();
                break;
            case R.id.tv_name:
                showHideOperateView();
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * view3's visibility stands for the toolbar's current state; all toolbar views flip together
     * so they never disagree, then download state is re-queried to refresh the button.
     */
    public void showHideOperateView() {
        if (view3.getVisibility() == View.VISIBLE) {
            tvPast.setVisibility(View.GONE);
            tvPreview.setVisibility(View.GONE);
            tvDirectory.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            viewDownload.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            tvPrev.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);

        } else {
            tvPast.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.VISIBLE);
            tvDirectory.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
            viewDownload.setVisibility(View.VISIBLE);
            imgDownload.setVisibility(View.VISIBLE);
            tvPrev.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
        }
        checkDownloadState();
    }

    private void clearAnimation() {
        try {
            imgDownload.clearAnimation();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void prev() {
        // Index 0 is the first page; going back needs no read check because earlier pages were
        // already reachable.
        if (viewPager.getCurrentItem() <= 0) {
            ToastStaticUtils.showShortMessage(R.string.error_current_item_first);
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void next() {
        if (viewPager == null) {
            return;
        }

        if (magazineViewModel == null) {
            //数据获取出错
            return;
        }

        // Reads the LiveData value rather than the cached field, so this sees the latest emitted
        // list.
        List<MagazineOrigionImageListResult.ItemThumbListBean> mListSmart = magazineViewModel.getLiveOriginList().getValue();

        if (mListSmart == null || mListSmart.isEmpty()) {
            return;
        }

        // Example: with 5 pages, on index 3 the target is 4 < 5 and opens if readable; on index 4
        // the target is 5 ≥ 5 and the last-page toast shows.
        int position = viewPager.getCurrentItem() + 1;

        if (position >= mListSmart.size()) {
            ToastStaticUtils.showShortMessage(R.string.error_current_item_last);
            return;
        }

        MagazineOrigionImageListResult.ItemThumbListBean bean = mListSmart.get(position);
        // Concatenating "" turns the flag into a string whatever type the getter returns; only
        // exactly "1" opens the page, and anything else goes to
        // AppInfoManager.checkLoginToPermission.
        if ("1".equals(bean.getUser_read_auth() + "")) {
            viewPager.setCurrentItem(position);
        } else {
            AppInfoManager.checkLoginToPermission();
        }
    }

    private void showDirectory() {
        if (magazineViewModel != null) {

            MagazineDetailsResult.DataBean dataBean = magazineViewModel.getLiveMagazineDetail().getValue();

            // With no catalog yet, the details are fetched again and a loading toast shows; the
            // user has to tap again once the data has arrived.
            if (dataBean == null || dataBean.getArticleCatalogBeans() == null || dataBean.getArticleCatalogBeans().isEmpty()) {
                magazineViewModel.getMagazineItemData(itemId);
                ToastStaticUtils.showShortMessage("数据获取中~");
                return;
            }

            MagazineDirectoryDialogFragment.newInstance().setMagazineCatalogData(dataBean)
                    .show(getChildFragmentManager(), MagazineDirectoryDialogFragment.class.getSimpleName());
        }
    }

    private void download() {
        // When permission is missing it is requested instead, and a grant leads
        // onRequestPermissionsResult to call this method again.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (magazineViewModel == null) {
                return;
            }

            MagazineDetailsResult.DataBean dataBean = magazineViewModel.getLiveMagazineDetail().getValue();
            // Without details the method refetches and returns, so the tap starts nothing until
            // the data has arrived.
            if (dataBean == null) {
                magazineViewModel.getMagazineItemData(itemId);
                return;
            }

            // Issue-level read permission; unlike the per-page checks, the flag is compared to "1"
            // directly without string conversion.
            if ("1".equals(dataBean.getUser_read_auth())) {
                // Continues only when AppInfoManager.audioHasPermissionPlayInMobileData returns
                // true.
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                    return;
                }

                //开始下载杂志
                Observable.zip(DataProvider.getMagazineDetails(itemId), DataProvider.getMagazineOrigionDetails(itemId, "s"),
                        new BiFunction<BaseResponse<MagazineDetailsResult>, BaseResponse<MagazineOrigionImageListResult>, Boolean>() {
                            @Override
                            public Boolean apply(BaseResponse<MagazineDetailsResult> response, BaseResponse<MagazineOrigionImageListResult> result) throws Exception {
                                MagazineDownloadService.getInstance().download(response.getResult().getData(), result.getResult());
                                return true;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                        }, throwable -> {
                            LogUtils.e(throwable.getMessage());
                            clearAnimation();
                            updateView((short) 1);
                        });

                // The button switches to "downloading" at once, before either request completes.
                updateView((short) 2);
                mDownloadStateModify = true;
            } else {
                AppInfoManager.checkLoginToPermission();
            }


        } else {
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            // 存储权限请求结果
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                    // 用户已经选择“以后不再提示”
                    ViewUtil.openAppSetting(getActivity(), "存储权限，以便存储您的个人信息");
                }
            } else {
                //  权限通过
                Observable.just(true).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                download();
                            }
                        });

            }
        }
    }


    private void showPreviewDialog() {
        // With no cached pages yet, a refetch is triggered and the dialog does not open; the
        // observer fills mListSmart when data arrives.
        if (mListSmart == null || mListSmart.isEmpty()) {
            //重新获取期刊缩略图数据
            if (magazineViewModel != null) {
                magazineViewModel.getMagazineOriginData(itemId);
            }
            return;
        }

        // This fragment is the dialog's SelectPageListener, so the page picked there comes back
        // through callback.
        MagazineOrigionDialogFragment.newInstance(this)
                .setShowList(mListSmart)
                .show(getChildFragmentManager(), "MagazineOrigionDialog");
    }

    @Override
    public void callback(int index) {

        if (magazineViewModel == null) {
            //数据获取出错
            return;
        }
        List<MagazineOrigionImageListResult.ItemThumbListBean> mListSmart = magazineViewModel.getLiveOriginList().getValue();

        if (null == mListSmart || mListSmart.isEmpty()) {
            //重新获取期刊缩略图数据
            magazineViewModel.getMagazineOriginData(itemId);
            return;
        }


        // Uses the same read-permission rule as next(): a readable page is shown, otherwise the
        // login/permission flow runs.
        if ("1".equals(mListSmart.get(index).getUser_read_auth() + "")) {
            viewPager.setCurrentItem(index);
        } else {
            AppInfoManager.checkLoginToPermission();
        }
    }

    private void goHistoryList() {
        if (magazineViewModel == null) {
            return;
        }
        MagazineDetailsResult.DataBean dataBean = magazineViewModel.getLiveMagazineDetail().getValue();
        // The history screen needs the magazine id; without it, a warning shows and the details
        // are fetched again.
        if (dataBean == null || TextUtils.isEmpty(dataBean.getMagazine_id())) {
            ToastStaticUtils.showShortMessage(R.string.warn_get_magazine_info_faliure);
            magazineViewModel.getMagazineItemData(itemId);
            return;
        }

        Intent intent2History = new Intent(getActivity(), MagazineHistoryActivity.class);
        intent2History.putExtra("magazineId", dataBean.getMagazine_id());
        // A RESULT_OK return is handled in onActivityResult, which re-queries download state.
        this.startActivityForResult(intent2History, REQUEST_CODE_HISTORY);
    }

    /**
     * Visibility is changed only when it differs from the requested state.
     */
    public void showVolume(boolean isShow) {
        if (tvName != null) {
            if (isShow) {
                if (tvName.getVisibility() == View.GONE) {
                    tvName.setVisibility(View.VISIBLE);
                }
            }
            if (!isShow) {
                if (tvName.getVisibility() == View.VISIBLE) {
                    tvName.setVisibility(View.GONE);
                }

            }
        }

    }

    @Override
    public void updateView(int total) {
        // Returns early once the activity is gone, because the intent and the child fragment
        // manager both come from it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A new adapter is built on every call, with total pages for this itemId.
        mAdapter = new MagazineImageContentAdapter(getChildFragmentManager(), itemId, total);
        viewPager.setAdapter(mAdapter);
        // The start page comes from the intent's "position" extra, defaulting to the current item
        // of the freshly set adapter.
        int position = getActivity().getIntent().getIntExtra("position", viewPager.getCurrentItem());

        List<MagazineOrigionImageListResult.ItemThumbListBean> mList = magazineViewModel.getLiveOriginList().getValue();
        // When the list is missing or shorter than position, the pager goes to page 0; when the
        // target page is not readable, the pager stays put and the login/permission flow runs.
        if (mList != null && mList.size() > position) {
            int isPay = mList.get(position).getUser_read_auth();
            if ("1".equals(isPay + "")) {
                viewPager.setCurrentItem(position);
            } else {
                AppInfoManager.checkLoginToPermission();
            }
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void updateView(short state) {
        // State codes: 1 means not downloaded (clickable), 2 means downloading (spinning, not
        // clickable), 3 means downloaded (not clickable); other values change nothing, and
        // exceptions from unbound views are only logged.
        try {
            switch (state) {
                case 3:
                    //已下载
                    clearAnimation();
                    imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
                    viewDownload.setClickable(false);
                    tvDownload.setText(R.string.downloaded);
                    if (imgDownload != null) {
                        if (imgDownload.getVisibility() == View.VISIBLE && imgDownload.getAnimation() != null) {
                            imgDownload.getAnimation().cancel();
                        }
                    }
                    break;
                case 1:
                    //待下载
                    imgDownload.setImageResource(R.drawable.ic_download_audio);
                    viewDownload.setClickable(true);
                    tvDownload.setText(R.string.download);
                    break;
                case 2:
                    //下载中
                    imgDownload.setImageResource(R.drawable.ic_downloading_audio);
                    viewDownload.setClickable(false);
                    tvDownload.setText(R.string.downloading_no_ellipsis);
                    if (imgDownload.getVisibility() == View.VISIBLE) {
                        // Posted so the rotation starts after pending layout, with a null check in
                        // case the view has been unbound by then.
                        imgDownload.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != imgDownload) {
                                    imgDownload.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate));
                                }
                            }
                        });
                    }

                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {

        // 3: 杂志下载事件
        if (3 == messageEvent.getSource() && magazineViewModel != null) {

            // Events for other issues, or those that arrive before itemId is known, are ignored.
            if (TextUtils.isEmpty(itemId) || !TextUtils.equals(itemId, messageEvent.getParentId())) {
                //数据错误（item_id不匹配）
                return;
            }

            // EventBus delivers on the posting thread by default, so this switches to the main
            // thread before touching views.
            Single.just(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            updateView((short) 3);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public boolean onLeftSlide() {
        if (magazineViewModel == null) {
            return true;
        }

        List<MagazineOrigionImageListResult.ItemThumbListBean> mListSmart = magazineViewModel.getLiveOriginList().getValue();
        if (mListSmart == null || mListSmart.isEmpty()) {
            magazineViewModel.getMagazineOriginData(itemId);
            return true;
        }

        // Example: with 3 pages on index 1, the target is 2 < 3, so the swipe depends on that
        // page's flag; on index 2 the target is 3 and the last-page toast shows.
        int position = viewPager.getCurrentItem() + 1;
        if (mListSmart.size() > position) {
            if ("1".equals(mListSmart.get(position).getUser_read_auth() + "")) {
                return false;
            }
            AppInfoManager.checkLoginToPermission();
            return true;
        } else {
            ToastStaticUtils.showShortMessage(R.string.error_current_item_last);
            return true;
        }
    }

    /**
     * Finishes the activity of the previously recorded instance if it is still running, then
     * records this instance while its own activity is not finishing; exceptions are only logged.
     */
    private void removeLastFragment() {
        try {
            if (null != mLastVisibleFragment && null != mLastVisibleFragment.get() && null != mLastVisibleFragment.get().getActivity() &&
                    !mLastVisibleFragment.get().getActivity().isFinishing()) {
                mLastVisibleFragment.get().getActivity().finish();
            }
            if (null != getActivity() && !getActivity().isFinishing()) {
                mLastVisibleFragment = new WeakReference<>(this);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
