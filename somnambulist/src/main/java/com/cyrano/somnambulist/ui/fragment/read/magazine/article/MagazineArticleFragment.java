/*
 * Shows the articles of one magazine issue as pages in a swipe-restricted pager, with an action
 * bar for previous/next, directory, download and history, and an embedded audio player control.
 * initData reads "itemId" from the host activity's intent and asks the view model to load the
 * issue. initListener observes the detail LiveData, and every non-null value builds a new
 * presenter and pager adapter, then jumps to the page named by the intent's position extras. Most
 * handlers null-check mPresenter and mAdapter because both exist only after that first emission.
 * The audio broadcast receiver lives from onCreateView to onDestroyView, while EventBus is
 * subscribed only between onStart and onStop.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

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
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SecondLevelPosition;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.service.MagazineDownloadService;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryActivity;
import com.cyrano.somnambulist.ui.adapter.read.magazine.article.MagazineArticleViewPagerAdapter;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.item.MagazineArticleItemFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineDirectoryDialogFragment;
import com.cyrano.somnambulist.ui.viewmodel.MagazineViewModel;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.CannotSlidingViewpager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 杂志里面内容详情的Fragment
 */
public class MagazineArticleFragment extends BaseFragment implements MagazineArticleContract.View,
        Animation.AnimationListener, CannotSlidingViewpager.OnLeftSlideListener, ViewPager.OnPageChangeListener {
    /**
     * Request code used in goHistoryList and matched in onActivityResult, where a RESULT_OK from
     * the history screen makes the presenter reload its chapter list.
     */
    private static final int REQUEST_CODE_HISTORY = 0x0B;
    /**
     * Pager whose left swipes are vetted by onLeftSlide before they are allowed; its pages come
     * from mAdapter.
     */
    @BindView(R.id.view_pager)
    CannotSlidingViewpager viewPager;

    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.view_download)
    View viewDownload;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_past)
    TextView tvPast;
    @BindView(R.id.view5)
    View view5;

    /**
     * Action bar toggled by showHideOperateView; the download button state is reapplied from the
     * presenter whenever the bar becomes visible.
     */
    @BindView(R.id.layout_action)
    ViewGroup layoutAction;

    /**
     * Static and shared by every instance: the most recently created fragment. Being weak, it does
     * not keep a destroyed fragment alive. onCreateView uses it to finish the previous host
     * activity, and onDestroyView clears it only while it still points at this instance.
     */
    private static WeakReference<MagazineArticleFragment> mLastVisibleFragment;

    /**
     * Taken from the host activity's "itemId" extra; it keys every data request here and is
     * matched against the parent id of download events.
     */
    private String itemId;
    private MagazineViewModel magazineViewModel;
    /**
     * Replaced each time the detail LiveData emits a non-null value, and nulled in onDestroyView;
     * that is why most callers check it first.
     */
    private MagazineArticleContract.Presenter mPresenter = null;
    /**
     * Set to true once a download has been started from this screen; it is public, so other code
     * can read it.
     */
    public boolean mDownloadStateModify = false;
    /**
     * Built together with the presenter; it supplies page counts, a page-to-catalog position map
     * and a cache of page fragments keyed by page index.
     */
    private MagazineArticleViewPagerAdapter mAdapter = null;
    /**
     * Catalog list from the latest detail bean; when playback exits, every article in it has its
     * play flag cleared.
     */
    private List<MagazineArticleListResult.ArticleCatalogBean> mCatalogs = null;
    /**
     * Created in initView from the host activity, and closed and destroyed in onDestroyView.
     */
    public CustomMusicControl mMusicControl = null;

    /**
     * Receives the audio state broadcast; created and registered in onCreateView, unregistered in
     * onDestroyView.
     */
    private AudioStatesReceiver mStatusReceiver = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_article;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If an older instance is still referenced and attached, its host activity is finished
        // first, so only one such article screen stays open; this instance then takes its place.
        if (null != mLastVisibleFragment && null != mLastVisibleFragment.get() && null != mLastVisibleFragment.get().getActivity())
            mLastVisibleFragment.get().getActivity().finish();
        mLastVisibleFragment = new WeakReference<>(this);
        // Registered before the view is built, so the receiver spans the whole view lifetime and
        // pairs with unregisterReceiver in onDestroyView; this requires the fragment to already
        // have a host activity.
        registerReceiver();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky subscribers below get the last download and music-control events again on every
        // registration.
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Download state is queried on every resume because a download may progress while this
        // screen is in the background.
        if (null != mPresenter)
            mPresenter.getDownloadState();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // 清除下载动画
        clearAnimation();
        // Detached and dropped so that late presenter callbacks cannot reach a destroyed view; the
        // observer builds a fresh presenter if the view is recreated.
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (null != mMusicControl) {
            mMusicControl.clearOnPlayNextClickListener();
            // An IllegalArgumentException from close is caught here so that destroy and the
            // receiver cleanup below still run.
            try {
                mMusicControl.close();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mMusicControl.destroy();
            mMusicControl = null;
        }

        unregisterReceiver();

        // Cleared only when the static reference still points at this instance, since a newer
        // instance may already have replaced it.
        if (null != mLastVisibleFragment && null != mLastVisibleFragment.get() && mLastVisibleFragment.get() == this)
            mLastVisibleFragment.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the history screen triggers a reload; any other result leaves the
        // chapter list as it is.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_HISTORY) {
                if (null != mPresenter)
                    mPresenter.getChapterList();
            }
        }
    }

    @Override
    protected void initData() {
        // View model scoped to this fragment; it is created once and reused if initData runs
        // again.
        if (null == magazineViewModel) {
            magazineViewModel = new ViewModelProvider(this).get(MagazineViewModel.class);
        }

        if (null != getActivity() && null != getActivity().getIntent())
            itemId = getActivity().getIntent().getStringExtra("itemId");
        // With no itemId nothing is requested, so the observer in initListener never fires and
        // neither the presenter nor the adapter is created.
        if (!TextUtils.isEmpty(itemId))
            magazineViewModel.getMagazineItemData(itemId);
    }

    @Override
    protected void userStateChange() {
        super.userStateChange();
        // Reloading makes the detail LiveData emit again, which rebuilds the presenter and adapter
        // in initListener with the new user's data.
        if (null != magazineViewModel) {
            magazineViewModel.getMagazineItemData(itemId);
        }
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {
        // The control is bound to the host activity; playMusic, playPause, playResume and the
        // event handlers below all use it.
        mMusicControl = CustomMusicControl.newInstance(getActivity());
    }

    @Override
    protected void initListener() {
        if (magazineViewModel != null) {
            // Each emission replaces the presenter and adapter wholesale. The presenter is
            // attached before it fetches the chapter list and download state, so its callbacks,
            // such as updateView, reach this view.
            magazineViewModel.getLiveMagazineDetail().observe(this, bean -> {
                if (null != bean) {
                    mPresenter = new MagazineArticlePresenter(bean);
                    mPresenter.attachView(MagazineArticleFragment.this);
                    mPresenter.getChapterList();
                    mPresenter.getDownloadState();
                    mCatalogs = bean.getArticleCatalogBeans();
                    mAdapter = new MagazineArticleViewPagerAdapter(getChildFragmentManager(),
                            bean.getTitle(), bean.getVolume(), bean.getLast_update_date(), mCatalogs);
                    viewPager.setAdapter(mAdapter);
                    // 开始页面
                    if (null != getActivity() && null != getActivity().getIntent()) {
                        // Extra "position" is the catalog section and "subPosition" the article
                        // within it, both defaulting to 0; position 1 with subPosition 2 opens the
                        // third article of the second section, if the user may read it.
                        switchFragment(getActivity().getIntent().getIntExtra("position", 0),
                                getActivity().getIntent().getIntExtra("subPosition", 0));
                    }
                }
            });
        }

        viewPager.setOnLeftSlideListener(this);
        // Existing listeners are cleared before this one is added, so a repeated initListener
        // cannot register this fragment twice.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.tv_prev, R.id.tv_directory, R.id.tv_next, R.id.view_download, R.id.tv_past})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_prev:
                prev();
                break;
            case R.id.tv_directory:
                showDirectory();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.view_download:
                download();
                break;
            case R.id.tv_past:
                goHistoryList();
                break;
        }
    }

    /**
     * A null argument toggles the bar, true shows it and false hides it. Nothing happens while the
     * meetings dialog is showing or before the bar is bound. The download animation is always
     * stopped first; when the bar ends up visible, reapplying the stored state restarts the spin
     * for state 2.
     */
    public void showHideOperateView(@Nullable Boolean isShow) {
        if (!MeetingsDialog.isShow() && null != layoutAction) {
            clearAnimation();
            if (null == isShow) {
                if (View.VISIBLE == layoutAction.getVisibility()) {
                    layoutAction.setVisibility(View.GONE);
                } else {
                    layoutAction.setVisibility(View.VISIBLE);
                }
            } else {
                if (isShow) {
                    layoutAction.setVisibility(View.VISIBLE);
                } else {
                    layoutAction.setVisibility(View.GONE);
                }
            }
            if (null != mPresenter && View.VISIBLE == layoutAction.getVisibility())
                updateView(mPresenter.getMagazineDownloadState());
        }
    }

    /**
     * 上一篇
     */
    private void prev() {
        // Moving back needs only a bounds check; no read-permission check is made for the previous
        // page.
        if (viewPager.getCurrentItem() <= 0)
            ToastStaticUtils.showShortMessage(R.string.error_current_item_first);
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    /**
     * 下一篇
     */
    private void next() {
        if (null == viewPager) return;
        if (null == magazineViewModel) return;
        // The directory list only serves as an emptiness guard; the bound comes from the
        // presenter's page total and the target article from getTargetArticle.
        List<MagazineArticleListResult.ArticleCatalogBean> listData = magazineViewModel.getLiveDirectoryList().getValue();
        if (null == listData || listData.isEmpty()) return;

        int targetPosition = viewPager.getCurrentItem() + 1;
        if (targetPosition >= mPresenter.getViewPagerTotal()) {
            ToastStaticUtils.showShortMessage(R.string.error_current_item_last);
        } else {
            MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean targetArticle = getTargetArticle(targetPosition);
            if (null == targetArticle) return;
            // A user_read_auth of 1 lets the pager move; any other value starts the login or
            // permission flow and leaves the page unchanged.
            if (1 == targetArticle.getUser_read_auth()) {
                viewPager.setCurrentItem(targetPosition);
            } else {
                AppInfoManager.checkLoginToPermission();
            }
        }
    }

    /**
     * 获取指定position的对象
     *
     * @param position 指定position
     */
    private MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean getTargetArticle(int position) {
        // Counts one page per article, walking the sections in order and skipping null or empty
        // ones. For sections holding 2, 0 and 3 articles, position 3 uses up the first section's
        // two articles, skips the empty one and returns the second article of the third section. A
        // position past the last article returns null.
        if (null == magazineViewModel) return null;
        if (null == magazineViewModel.getLiveMagazineDetail().getValue()) return null;
        List<MagazineArticleListResult.ArticleCatalogBean> listData = magazineViewModel.getLiveMagazineDetail().getValue().getArticleCatalogBeans();
        if (null == listData || listData.isEmpty()) return null;

        for (int i = 0; i < listData.size(); i++) {
            MagazineArticleListResult.ArticleCatalogBean item = listData.get(i);
            if (null == item) continue;
            if (null == item.getArticle_info() || item.getArticle_info().isEmpty()) continue;
            List<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean> subList = item.getArticle_info();
            for (int j = 0; j < subList.size(); j++) {
                if (position == 0) return subList.get(j);
                position--;
            }
        }
        return null;
    }

    /**
     * 显示目录
     */
    private void showDirectory() {
        if (null == magazineViewModel) return;
        MagazineDetailsResult.DataBean data = magazineViewModel.getLiveMagazineDetail().getValue();
        // With no catalog yet, the data is requested again and a "loading" toast is shown instead
        // of the dialog.
        if (null == data || null == data.getArticleCatalogBeans() || data.getArticleCatalogBeans().isEmpty()) {
            magazineViewModel.getMagazineItemData(itemId);
            ToastStaticUtils.showShortMessage("数据获取中~");
        } else {
            MagazineDirectoryDialogFragment.newInstance()
                    .setMagazineCatalogData(data)
                    .show(getChildFragmentManager(), MagazineDirectoryDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 下载
     */
    private void download() {
        if (null == magazineViewModel) return;
        MagazineDetailsResult.DataBean mMagazineDataDetail = magazineViewModel.getLiveMagazineDetail().getValue();
        // With no detail loaded yet, a tap only requests the data again; the user has to tap once
        // more after it arrives.
        if (null == mMagazineDataDetail) {
            magazineViewModel.getMagazineItemData(itemId);
        } else {
            // Here the issue-level auth is compared as the string "1", unlike the integer auth
            // checked on single articles.
            if ("1".equals(mMagazineDataDetail.getUser_read_auth())) {
                if (AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                    // The zip waits for both the issue details and the "s" origin image list, then
                    // hands both to the download service on an io thread; a failure is observed on
                    // the main thread and resets the button.
                    Observable.zip(DataProvider.getMagazineDetails(itemId),
                            DataProvider.getMagazineOrigionDetails(itemId, "s"),
                            (BiFunction<BaseResponse<MagazineDetailsResult>, BaseResponse<MagazineOrigionImageListResult>, Boolean>) (magazineBaseResponse, magazineOriginBaseResponse) -> {
                                MagazineDownloadService.getInstance().download(magazineBaseResponse.getResult().getData(), magazineOriginBaseResponse.getResult());
                                return true;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                            }, throwable -> {
                                LogUtils.e(throwable.getMessage());
                                if (null != mPresenter) {
                                    clearAnimation();
                                    updateView((short) 1);
                                }
                            });

                    // The button switches to the downloading state at once, without waiting for
                    // the requests; completion arrives later through the sticky MessageEvent
                    // handler.
                    updateView((short) 2);
                    mDownloadStateModify = true;
                }
            } else {
                AppInfoManager.checkLoginToPermission();
            }
        }
    }

    /**
     * 进入历史浏览记录页面
     */
    private void goHistoryList() {

        if (null == magazineViewModel) return;
        MagazineDetailsResult.DataBean data = magazineViewModel.getLiveMagazineDetail().getValue();

        // A missing issue or magazine id shows a warning and requests the data again instead of
        // opening history.
        if (null == data || TextUtils.isEmpty(data.getMagazine_id())) {
            ToastStaticUtils.showShortMessage(R.string.warn_get_magazine_info_faliure);
            magazineViewModel.getMagazineItemData(itemId);
        } else {
            // The history screen gets the magazine id from the presenter, and its result returns
            // to onActivityResult through REQUEST_CODE_HISTORY.
            Intent intent = new Intent(getActivity(), MagazineHistoryActivity.class);
            intent.putExtra("magazineId", mPresenter.getMagazine().getMagazine_id());
            startActivityForResult(intent, REQUEST_CODE_HISTORY);
        }
    }

    @Override
    public void updateView(short state) {
        // State 1 makes the button clickable for a new download; 2 shows a spinning, non-clickable
        // "downloading" icon; 3 stops the spin and shows "downloaded". Any other value changes no
        // views but is still stored in the presenter.
        switch (state) {
            case 1:
                imgDownload.setImageResource(R.drawable.ic_download_audio);
                viewDownload.setClickable(true);
                tvDownload.setText(R.string.download);
                break;
            case 2:
                imgDownload.setImageResource(R.drawable.ic_downloading_audio);
                viewDownload.setClickable(false);
                tvDownload.setText(R.string.downloading_no_ellipsis);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
                imgDownload.startAnimation(animation);
                break;
            case 3:
                clearAnimation();
                imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
                viewDownload.setClickable(false);
                tvDownload.setText(R.string.downloaded);
                break;
        }
        // The presenter keeps the last state so showHideOperateView can reapply it when the bar
        // reappears.
        if (null != mPresenter)
            mPresenter.setMagazineDownloadState(state);
    }

    /**
     * 获取当前应该显示的Fragment
     */
    @Override
    public MagazineArticleItemFragment getCurrentItemFragment() {
        // The page fragment is looked up in the adapter cache by the current page index; the
        // result is null if that page is not cached.
        return (MagazineArticleItemFragment) mAdapter.getCacheFragments().get(viewPager.getCurrentItem());
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (null == messageEvent) return;
        try {
            // Source 3 with a parent id equal to this screen's itemId marks this download
            // as finished. Any exception, such as a missing host activity, is logged and ignored.
            if (messageEvent.getSource() == 3 &&
                    TextUtils.equals(getActivity().getIntent().getStringExtra("itemId"), messageEvent.getParentId())) {
                // EventBus calls this subscriber on the posting thread, so the view change is
                // moved to the main thread through a one-item Single.
                Single.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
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
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Subscribe
    public void onMessageEvent(Event event) {
        // Code 10 shows the player with the current audio name, unless the user closed the player
        // earlier.
        switch (event.getCode()) {
            case 10:
                // 显示音频播放框架
                if (null != mMusicControl && !CustomMusicControl.isCloseFromUser()) {
                    mMusicControl.CustomViewControlStart(false);
                    mMusicControl.showAudioPlayName();
                }
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent messageEvent) {
        if (null != messageEvent && null != mMusicControl && null != mMusicControl.getAudioControl()) {
            // Code 2 closes the player and clears the play flag on every article in mCatalogs;
            // code 1 only shows the player. Nothing happens until the control has an audio
            // control.
            switch (messageEvent.getCode()) {
                case 2:
                    // 退出播放
                    mMusicControl.close();
                    if (null != mCatalogs && !mCatalogs.isEmpty())
                        for (MagazineArticleListResult.ArticleCatalogBean item : mCatalogs) {
                            if (null == item || null == item.getArticle_info() || item.getArticle_info().isEmpty())
                                continue;
                            for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean data : item.getArticle_info()) {
                                data.setPlay(false);
                            }
                        }
                    break;
                case 1:
                    mMusicControl.CustomViewControlStart(false);
                    break;
            }
        }
    }

    /**
     * 切换到指定目录位置对应的页面
     *
     * @param splitPosition 指定的一级目录
     * @param position      指定的二级目录
     */
    public void switchFragment(int splitPosition, int position) {
        // Any exception, such as an index out of range or a presenter that is not yet built, is
        // logged and the page stays unchanged. A readable article moves the pager to the adapter's
        // page for that section and article, then hides the action bar.
        try {
            MagazineArticleListResult.ArticleCatalogBean mListBean = mPresenter.getMagazine().getArticleCatalogBeans().get(splitPosition);
            if (1 == mListBean.getArticle_info().get(position).getUser_read_auth()) {
                int pageItem = mAdapter.getPageByPosition(splitPosition, position);
                viewPager.setCurrentItem(pageItem);
                showHideOperateView(false);
            } else {
                AppInfoManager.checkLoginToPermission();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public void playMusic() {
        if (null == mPresenter) {
            ToastStaticUtils.showShortMessage(R.string.warn_get_magazine_info_faliure);
            return;
        }

        try {
            // The current page index is mapped to its section and article through the adapter's
            // position map; the bounds checks that follow guard against a catalog that does not
            // match that map.
            SecondLevelPosition mPosition = mAdapter.mPositionMap.get(viewPager.getCurrentItem());
            MagazineDetailsResult.DataBean mMagazine = mPresenter.getMagazine();
            if (mPosition.getPosition() >= mMagazine.getArticleCatalogBeans().size() ||
                    null == mMagazine.getArticleCatalogBeans().get(mPosition.getPosition()) ||
                    null == mMagazine.getArticleCatalogBeans().get(mPosition.getPosition()).getArticle_info() ||
                    mPosition.getSubPosition() >= mMagazine.getArticleCatalogBeans().get(mPosition.getPosition()).getArticle_info().size())
                ToastStaticUtils.showShortMessage(R.string.warn_get_magazine_info_faliure);
            else {
                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean mArticle = mPresenter.getMagazine().getArticleCatalogBeans().get(mPosition.getPosition()).getArticle_info().get(mPosition.getSubPosition());
                ReadListResult.DataBean.ListBean.Chapter mChapter = new ReadListResult.DataBean.ListBean.Chapter();
                mChapter.setChapter_id(mArticle.getMagazine_article_id());
                mChapter.setHttp_file_name(mArticle.getMp3_http_file());
                mChapter.setChapter_name(mArticle.getTitle());
                mChapter.setUser_read_auth(mArticle.getUser_read_auth());
                // Type 2 marks a magazine chapter; the broadcast callback in registerReceiver
                // syncs play flags only for type 2 audio.
                mChapter.setType((short) 2);
                mMusicControl.setUrl(null, null, mChapter);
                mMusicControl.CustomViewControlStart();
                showHideOperateView(false);
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void playPause() {
        try {
            // The player view is shown if hidden before pausing; null-pointer and state errors are
            // logged instead of thrown.
            if (!mMusicControl.isShow()) mMusicControl.CustomViewControlStart();
            mMusicControl.getAudioControl().audioPause();
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void playResume() {
        try {
            // Same as playPause, but it resumes playback after making sure the player is shown.
            if (!mMusicControl.isShow()) mMusicControl.CustomViewControlStart();
            mMusicControl.getAudioControl().audioStart();
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void updateView() {
        // Every cached page fragment is refreshed, not only the current one, and only while the
        // current page index is within the adapter count and the cache is non-empty.
        if (null != viewPager && null != mAdapter && mAdapter.getCount() > viewPager.getCurrentItem() &&
                null != mAdapter.getCacheFragments() && mAdapter.getCacheFragments().size() != 0)
            for (MagazineArticleItemFragment fragment : mAdapter.getCacheFragments().values()) {
                if (null == fragment) continue;
                fragment.refreshView();
            }
    }

    private void clearAnimation() {
        // Any exception, such as an unbound icon view, is logged so that callers like
        // onDestroyView can continue.
        try {
            imgDownload.clearAnimation();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens only for this action. Its callback resets each cached page's play
        // state, then marks the article whose id matches the service's current type 2 chapter as
        // playing or not.
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mStatusReceiver = new AudioStatesReceiver();
        mStatusReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String action, String... audioId) {
                // 更改播放状态
                if (null == mAdapter) return;
                if (null != mAdapter.getCacheFragments() && !mAdapter.getCacheFragments().isEmpty())
                    for (MagazineArticleItemFragment fragment : mAdapter.getCacheFragments().values()) {
                        fragment.setPlayState();
                    }

                try {
                    // 更新正在播放的文件状态
                    if (null != mPresenter && null != mPresenter.getChapterList() && !mPresenter.getChapterList().isEmpty()) {
                        for (MagazineArticleListResult.ArticleCatalogBean mCatalog : mPresenter.getChapterList()) {
                            if (null == mCatalog || null == mCatalog.getArticle_info() || mCatalog.getArticle_info().isEmpty())
                                continue;
                            // This check does not depend on the section, so with no current
                            // magazine chapter every section is skipped and no flag changes.
                            if (null == AudioPlayService.getBook() || TextUtils.isEmpty(AudioPlayService.getBook().getChapter_id()) || AudioPlayService.getBook().getType() != 2)
                                continue;
                            for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean article : mCatalog.getArticle_info()) {
                                if (AudioPlayService.getBook().getChapter_id().equals(article.getMagazine_article_id())) {
                                    article.setPlay(AudioPlayService.isPlaying());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void audioPlayChapterPosition(int position) {
            }

            @Override
            public void audioTotalTimeChange(int totalTimes) {
            }

            @Override
            public void audioPlayName(String name) {
            }
        });
        getActivity().registerReceiver(mStatusReceiver, intentFilter);
    }

    /**
     * 注销广播
     */
    private void unregisterReceiver() {
        // Unregistered only if registration created the receiver; the host activity must still be
        // attached.
        if (null != mStatusReceiver)
            getActivity().unregisterReceiver(mStatusReceiver);
    }

    @Override
    public boolean onLeftSlide() {
        // Returning true blocks the swipe and false allows it. With no catalog loaded, the data is
        // requested again and the swipe is blocked. Otherwise the same bound and read check as
        // next() applies: on page 4 of 5, the target page 5 is allowed only if its article has
        // auth 1.
        if (null == magazineViewModel) return true;
        MagazineDetailsResult.DataBean mMagazine = magazineViewModel.getLiveMagazineDetail().getValue();
        if (null == mMagazine || null == mMagazine.getArticleCatalogBeans() || mMagazine.getArticleCatalogBeans().isEmpty()) {
            magazineViewModel.getMagazineOriginData(itemId);
            return true;
        } else {
            int targetPosition = viewPager.getCurrentItem() + 1;
            if (mPresenter.getViewPagerTotal() > targetPosition) {
                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean targetArticle = getTargetArticle(targetPosition);
                if (null == targetArticle) return true;
                if (1 == targetArticle.getUser_read_auth()) {
                    return false;
                } else {
                    AppInfoManager.checkLoginToPermission();
                    return true;
                }
            } else {
                ToastStaticUtils.showShortMessage(R.string.error_current_item_last);
                return true;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs only once the music control and the adapter cache are ready; a newly selected page
        // that is cached gets its play state updated and is saved to the browsing history.
        if (null != mMusicControl && null != mMusicControl.getAudioControl() && null != mAdapter && null != mAdapter.getCacheFragments() && !mAdapter.getCacheFragments().isEmpty()) {
            MagazineArticleItemFragment item = (MagazineArticleItemFragment) mAdapter.getCacheFragments().get(position);
            if (null != item && null != item.mArticle) {
                // 判断内容是否正在播放
                item.setPlayState();
                // 保存到浏览记录
                item.saveHistoryArticle();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
