/*
 * Shows one magazine issue as a full-screen dialog anchored to the bottom of the screen, with its
 * cover, title, introduction and a list that switches between the article directory and a grid of
 * page images. A MagazineIntroducePresenter, created in initData, loads the data and calls back
 * the two updateView methods. Clicks on the views go either to that presenter or to activities for
 * pages, articles and history. Audio comes from chapters built out of articles that have an mp3
 * link; a broadcast receiver and EventBus events keep the playing highlight, the shared music
 * control and the download state in step. The order of calls matters: onCreateView binds views and
 * runs initView then initData; onStart registers for events and restores the scroll; onResume
 * re-syncs audio and download state; onDestroyView releases everything. A static weak reference
 * lets a newly created instance close the one shown before it.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.list;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.base.LoginStateEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SecondLevelPosition;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.magazine.details.MagazineOrigionDetailsActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryActivity;
import com.cyrano.somnambulist.ui.adapter.read.magazine.list.MagazineDirectoryListAdapter;
import com.cyrano.somnambulist.ui.adapter.read.magazine.list.MagazineOrigionListAdapter;
import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.LeakCanaryUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MagazineIntroduceFragment extends DialogFragment
        implements MagazineIntroduceContract.View, BaseQuickAdapter.OnItemClickListener,
        NestedScrollView.OnScrollChangeListener, AudioStatesChangeListener, ObservableScrollView.OnScrollStatusListener,
        CustomMusicControl.OnCustomDismissListener {

    /**
     * Request code for MagazineOrigionDetailsActivity; only a RESULT_OK under this code makes
     * onActivityResult attach the presenter again.
     */
    private static final int REQUEST_CODE_ORIGION_DETAILS = 11;
    /**
     * Matched in onRequestPermissionsResult so that a storage grant resumes download().
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 12;

    /**
     * Read from the arguments in initData. It is the key for the download state and for matching
     * download and bookshelf events, and the prefix of the audio book id "itemId-title".
     */
    private String itemId;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * view3, tvTitle and imgBack together form the collapsible toolbar. view3's visibility is the
     * state that setToolbarVisible checks, and a tap on view3 closes the dialog through
     * destroyMusicCotnrol.
     */
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.container)
    ConstraintLayout container;
    /**
     * Its on-screen y, measured after layout, sets the scroll distance at which the toolbar
     * appears.
     */
    @BindView(R.id.view_container)
    View viewContainer;
    @BindView(R.id.image_01)
    ImageView image01;
    @BindView(R.id.tv_name_01)
    public TextView tvName01;
    @BindView(R.id.tv_sub_info)
    TextView tvSubInfo;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.view_download)
    View viewDownload;
    /**
     * view4 and view5, like view3, close the dialog or its music control when tapped.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_dropdown)
    TextView tvDropdown;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.tv_original_appearance)
    TextView tvOriginalAppearance;
    /**
     * Scroll anchor for switchDirectoryOrigion, which brings view2 up to just below the 50dp
     * toolbar.
     */
    @BindView(R.id.view2)
    View view2;
    /**
     * One RecyclerView is shared by both adapters. Which adapter is set is the only record of the
     * current mode, and clicks and onResume compare against it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_add_bookshelf)
    TextView tvAddBookshelf;

    /**
     * Stays null if onCreateView failed before binding, which is why onDestroyView checks it.
     */
    Unbinder unbinder;

    /**
     * Created and attached in initData, detached and nulled in onDestroyView; every later use
     * checks it for null.
     */
    public MagazineIntroduceContract.Presenter mPresenter = null;

    /**
     * The adapters hold these same list objects, so updates clear and refill the lists in place
     * and then notify, and never replace them.
     */
    private MagazineDirectoryListAdapter mAdapterDirectory = null;
    private List<MagazineArticleListResult.ArticleCatalogBean> mListDirectory = null;
    private MagazineOrigionListAdapter mAdapterOrigion = null;
    /**
     * Declared as an ArrayList because the whole list is put into the "data" extra of the page
     * viewer intent.
     */
    private ArrayList<MagazineOrigionImageListResult.ItemThumbListBean> mListOrigion = null;
    /**
     * Pixels of scroll before the toolbar slides in. It stays at 100 until the post in initView
     * measures viewContainer.
     */
    private int mShowToolbarDistance = 100;

    /**
     * Saved before another activity opens and applied again in onStart, so the page returns to the
     * same offset.
     */
    private int mLastScrollY = 0;

    /**
     * Both layout managers are created once in initView and swapped together with the adapters.
     */
    private LinearLayoutManager mLinearLayoutManger = null;
    private GridLayoutManager mGridLayoutManager = null;

    /**
     * The audio playlist, flattened from the directory in updateView. Articles without an mp3 URL
     * are left out, so its indexes differ from the directory's two-level positions.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mListChapter = null;
    private AudioStatesReceiver statesReceiver;

    /**
     * Static, so it tracks the most recently created instance across all instances. The weak
     * reference lets that instance be collected once it is gone.
     */
    private static WeakReference<MagazineIntroduceFragment> mLastVisibleFragment = null;

    /**
     * Holds only the latest download-complete subscription; a new one disposes the old, and
     * onDestroyView disposes whatever remains.
     */
    private Disposable mDisposable = null;
    /**
     * Toolbar height in pixels, 50dp, set at the end of initView.
     */
    private int mActionBarSize = 0;
    /**
     * Lets observerUserState skip the first value the LiveData delivers, so only real changes
     * reload data.
     */
    private boolean userStateInit;

    /**
     * The only way the "itemId" argument is supplied; initData reads it without a null check, so
     * instances must be created here.
     */
    public static MagazineIntroduceFragment newInstance(String itemId) {
        MagazineIntroduceFragment fragment = new MagazineIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a transparent, dimmed theme; onCreateView and onStart then size and style
        // the window.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentStyle_Transparent_Dim);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (null != fragment) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    /**
     * Created in initView and set to null by destroyMusicCotnrol, after which audio playback and
     * re-show events from this instance do nothing.
     */
    public CustomMusicControl mMusicControl = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A previous instance that is still attached (its fragment manager is non-null) is told to
        // close its music control, or to dismiss itself if no control is showing. The new instance
        // then becomes the tracked one.
        if (mLastVisibleFragment != null && mLastVisibleFragment.get() != null && mLastVisibleFragment.get().getFragmentManager() != null) {
            mLastVisibleFragment.get().destroyMusicCotnrol();
        }

        mLastVisibleFragment = new WeakReference<>(this);

        // Window flags are set before the layout is inflated. Any listed exception or OOM during
        // setup is logged, and a blank view is returned instead.
        try {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().setCanceledOnTouchOutside(true);
            // From Lollipop the dialog draws its own status bar background and makes it
            // transparent; older versions fall back to a translucent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getDialog().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            } else {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            View view = inflater.inflate(R.layout.fragment_magazine_introduce, container, false);
            unbinder = ButterKnife.bind(this, view);
            initView();
            initData();
            return view;
        } catch (NullPointerException | OutOfMemoryError | IllegalStateException | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }

        // Fallback used only after a caught failure. The dialog opens empty, and unbinder and the
        // presenter may be null, which later null checks allow for.
        return new View(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to full size here because setting the dialog's layout before it
        // starts does not hold. The gray filter is applied only when getIsDark returns "1".
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            if ("1".equals(AppInfoManager.getIsDark())) {
                changGray();
            }
        }
        // Restores the offset saved by setLastScrollY before another activity opened.
        if (null != scrollView) {
            scrollView.scrollTo(0, mLastScrollY);
        }
        // Registered on every start and removed in onStop. Because several subscribers are sticky,
        // the latest sticky MessageEvent, LoginStateEvent and MusicControlMessageEvent are
        // delivered again each time the fragment starts.
        EventBusUtils.register(this);

        observerUserState();
    }

    /**
     * LiveData hands its current value to a new observer at once. The flag is reset first so that
     * this first non-null value counts as the initial state, and only later non-null values call
     * userStateChange.
     */
    private void observerUserState() {
        userStateInit = false;

        UserStateManager.getInstance().getLiveUserState().observe(this, b -> {
            if (b != null) {
                if (userStateInit == false) {
                    userStateInit = true;
                    return;
                }

                userStateChange();
            }
        });
    }

    /**
     * Reloads everything through the presenter when the user state changes; it does nothing once
     * the presenter is gone.
     */
    protected void userStateChange() {
        if (mPresenter != null) {
            mPresenter.initData();
        }
    }

    /**
     * Works on the decor view, so the whole dialog, toolbar included, is affected; it returns
     * quietly before the window exists.
     */
    private void changGray() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        FhfxUtil.changeWindowViewGray(getDialog().getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // While audio is playing, the control's playlist is replaced with this chapters
        // under the same "itemId-title" book id that playMusic uses. This happens only when this
        // issue has at least one playable chapter.
        if (mMusicControl != null && mMusicControl.getAudioControl() != null && mMusicControl.getAudioControl().audioIsPlaying() && null != mMusicControl.getAudioControl().getAudioInformation()) {
            if (mListChapter != null && mListChapter.size() != 0) {
                AudioPlayService.setBookId(itemId + "-" + tvTitle.getText().toString().trim());
                mMusicControl.getAudioControl().getAudioInformation().clear();
                mMusicControl.getAudioControl().getAudioInformation().addAll(mListChapter);
            }
        }

        // Only in directory mode: the adapter's permission state is reset, and setting the same
        // adapter again forces every row to rebind with it.
        if (null != mAdapterDirectory && null != recyclerView && recyclerView.getAdapter() == mAdapterDirectory) {
            mAdapterDirectory.resetHasAppPermission();
            recyclerView.setAdapter(mAdapterDirectory);
        }

        // Re-reads the stored download state, because a download may have changed while the dialog
        // was hidden.
        getDownloadState();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    /**
     * Teardown happens before super.onDestroyView. The order is presenter, adapter, receiver,
     * music control, subscription and animation, then the static reference, and last the view
     * bindings, which must still be valid for the steps above them.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (mAdapterDirectory != null) {

            mAdapterDirectory.destroy();
        }

        if (statesReceiver != null) {
            statesReceiver.setAudioStatesChangeListener(null);
            // The receiver is removed from the application context, the same context initReceiver
            // registered it with.
            getActivity().getApplicationContext().unregisterReceiver(statesReceiver);
        }

        if (mMusicControl != null) {
            mMusicControl.clearOnPlayNextClickListener();
            mMusicControl.close();
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (imgDownload != null && imgDownload.getAnimation() != null) {
            imgDownload.getAnimation().cancel();
        }

        if (mOnDismissListener != null) {
            mOnDismissListener = null;
        }

        // Cleared only when it still points at this instance, so a newer instance that replaced it
        // keeps its entry.
        if (mLastVisibleFragment != null && mLastVisibleFragment.get() != null) {
            if (mLastVisibleFragment.get() == this) {
                mLastVisibleFragment.clear();
            }
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
        LeakCanaryUtils.watch(this);
    }

    /**
     * Handles only the storage request. A denial, including an empty result, opens the app
     * settings with a message only when no rationale can be shown; a grant retries download().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                boolean showDialog = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!showDialog) {//选择拒绝并勾选不在询问后执行的方法
                    ViewUtil.openAppSetting(getActivity(),
                            "\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u4fbf\u5b58\u50a8\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f");
                }
            } else {//授权成功
                // The retry goes through an io-to-main hop, so download() runs in a later
                // main-thread pass and not inside this callback.
                Observable.just(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        download();
                    }
                });
            }
        }
    }

    /**
     * Callback for the host, fired from onDismiss before the dialog finishes dismissing;
     * onDestroyView drops it.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * The outer switch has only the RESULT_OK case, so every other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_ORIGION_DETAILS:
                        if (mPresenter != null) {
                            mPresenter.attachView(this);
                        }
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Must run after binding and before initData. The cover width is the screen width / 3.15 and
     * the height is that width / 0.73; on a 1080px screen that gives 342px by 468px.
     */
    private void initView() {
        mMusicControl = CustomMusicControl.newInstance(getActivity());
        image01.setImageResource(R.drawable.read_dialog_cover);
        ViewGroup.LayoutParams layoutParams = image01.getLayoutParams();
        layoutParams.width = (int) (DimenUtils.getScreenSize().widthPixels / 3.15);
        layoutParams.height = (int) (layoutParams.width / 0.73);

        scrollView.setOnScrollChangeListener(this);
        // Starts the toolbar hidden; if view3 is already GONE, setToolbarVisible returns at once
        // without animating.
        setToolbarVisible(View.GONE);

        // With nested scrolling off and auto-measure on, the list is measured at full height and
        // the outer scroll view scrolls the whole page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        mLinearLayoutManger = new LinearLayoutManager(getActivity());
        mLinearLayoutManger.setAutoMeasureEnabled(true);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mGridLayoutManager.setAutoMeasureEnabled(true);

        // Posted so that it runs after layout, when the screen position is real. The null check
        // covers a view unbound before the post runs. The initial directory mode is also set here.
        viewContainer.post(new Runnable() {
            @Override
            public void run() {
                if (viewContainer == null) {
                    return;
                }
                try {
                    int[] viewGroupLocation = new int[2];
                    viewContainer.getLocationOnScreen(viewGroupLocation);
                    // For example, if viewContainer sits at y 600 and the status bar is 72px tall,
                    // the toolbar appears once scrollY reaches 528.
                    mShowToolbarDistance = viewGroupLocation[1] - DimenUtils.getStatusBarHeight();
                    switchDirectoryOrigion(true);
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });

        // Image loads are paused while the list is moving and resumed when it settles, which cuts
        // decoding during flings.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                try {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(MagazineIntroduceFragment.this.getActivity()).pauseRequests();
                    } else {
                        Glide.with(MagazineIntroduceFragment.this.getActivity()).resumeRequests();
                    }
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
        scrollView.setOnScrollStatusListener(this);

        // The posted runnable reads mActionBarSize later, after setActionBarSize below has set it.
        resetRecyclerViewHeight();

        setActionBarSize();
    }

    /**
     * Needs the "itemId" argument from newInstance. The presenter is created and attached before
     * the lists exist, so its callbacks must not arrive synchronously during attachView.
     */
    private void initData() {
        itemId = getArguments().getString("itemId");
        mPresenter = new MagazineIntroducePresenter(itemId);
        mPresenter.attachView(this);

        mListDirectory = new ArrayList<>();
        // The directory adapter receives this fragment as well as the list; only the page adapter
        // reports clicks through onItemClick.
        mAdapterDirectory = new MagazineDirectoryListAdapter(mListDirectory, this);

        mListOrigion = new ArrayList<>();
        mAdapterOrigion = new MagazineOrigionListAdapter(mListOrigion);
        mAdapterOrigion.setOnItemClickListener(this);

        initReceiver();
    }

    /**
     * Does nothing when data is null. It flattens the catalog into mListChapter, marks the article
     * currently playing, then replaces the directory. The chapter list is rebuilt only when a
     * music control exists and the catalog is non-empty, otherwise the previous list stays.
     */
    @Override
    public void updateView(MagazineDetailsResult.DataBean data) {
        if (data == null) {
            return;
        }
        ImageLoadUtil.loadRound(data.getImage(), image01, 6, R.drawable.read_dialog_cover);
        tvName.setText(StringUtils.securityStr(data.getTitle()));
        tvTitle.setText(StringUtils.securityStr(data.getTitle()));
        tvName01.setText(StringUtils.securityStr(data.getName()));
        // The subtitle is the magazine_sub_info format string filled with the frequency and the
        // page size, in that order.
        tvSubInfo.setText(String.format(getString(R.string.magazine_sub_info), data.getFrequency(), data.getPage_size()));
        tvIntroduce.setText(StringUtils.securityStr(data.getIntroduce()));

        if (null != mMusicControl) {
            if (null != data.getArticleCatalogBeans() && data.getArticleCatalogBeans().size() != 0) {
                mListChapter = new ArrayList<>();
                for (int i = 0; i < data.getArticleCatalogBeans().size(); i++) {
                    MagazineArticleListResult.ArticleCatalogBean articleCatalogBean = data.getArticleCatalogBeans().get(i);
                    if (articleCatalogBean != null && articleCatalogBean.getArticle_info() != null && articleCatalogBean.getArticle_info().size() != 0) {
                        for (int j = 0; j < articleCatalogBean.getArticle_info().size(); j++) {
                            MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean = articleCatalogBean.getArticle_info().get(j);
                            // Articles without an mp3 link are skipped. If catalog 0 holds a (mp3)
                            // and b (none) and catalog 1 holds c (mp3), the chapters are [a, c],
                            // so c is chapter 1 but directory position (1, 0).
                            if (TextUtils.isEmpty(articleInfoBean.getMp3_http_file())) {
                                continue;
                            }

                            ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                            chapter.setDownloaded((short) 0);
                            chapter.setChapter_id(articleInfoBean.getMagazine_article_id());
                            chapter.setChapter_name(articleInfoBean.getTitle());
                            chapter.setHttp_file_name(articleInfoBean.getMp3_http_file());
                            chapter.setUser_read_auth(articleInfoBean.getUser_read_auth());
                            chapter.setType((short) 2);

                            // An article counts as playing when audio is running and the control's
                            // play source is this article id. Its flag is set and its (catalog,
                            // article) pair is stored as the adapter's last play position.
                            if (mMusicControl.getAudioControl() != null && mMusicControl.getAudioControl().audioIsPlaying() &&
                                    mMusicControl.getAudioControl().getIsPlaySource(articleInfoBean.getMagazine_article_id())) {
                                articleInfoBean.setPlay(true);
                                mAdapterDirectory.setLastPlayPosition(i, j);
                            }

                            mListChapter.add(chapter);
                        }
                    }
                }
            }
        }

        // Cleared and refilled in place, because the adapter holds this same list object.
        mListDirectory.clear();
        if (data.getArticleCatalogBeans() != null) {
            mListDirectory.addAll(data.getArticleCatalogBeans());
        }
        mAdapterDirectory.notifyDataSetChanged();
        // The bookshelf button is only ever switched to "added" here; nothing in this method
        // resets it to addable.
        if (data.isAddBookshelfState()) {
            addedBookshelf();
        }
    }

    /**
     * Replaces the page thumbnails in place; the same list is later passed whole to the page
     * viewer.
     */
    @Override
    public void updateView(List<MagazineOrigionImageListResult.ItemThumbListBean> list) {
        mListOrigion.clear();
        mListOrigion.addAll(list);
        mAdapterOrigion.notifyDataSetChanged();
    }

    /**
     * Takes a two-level directory index (catalog, article) and hands it to the presenter together
     * with the directory list.
     */
    @Override
    public void playMusic(int position, int subPosition) {
        if (mPresenter != null && mListDirectory != null) {
            mPresenter.playMusic(mListDirectory, position, subPosition);
        }
    }

    /**
     * position indexes mListChapter, not the directory. The work is posted to scrollView so the
     * control attaches after pending layout, plays from that chapter under the "itemId-title" book
     * id, and is anchored to scrollView with this fragment as its dismiss listener.
     */
    @Override
    public void playMusic(int position) {
        if (null != mMusicControl && null != mListChapter && mListChapter.size() != 0) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mMusicControl.setUrl(itemId + "-" + tvTitle.getText().toString().trim(), mListChapter, null);
                        mMusicControl.getAudioControl().audioStart(position);
                        mMusicControl.CustomViewControlStart(scrollView, true, MagazineIntroduceFragment.this);
                    } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Shows the toast, then locks the button in its added state.
     */
    @Override
    public void addBookshelfSuccess() {
        ToastUtils.showShort(R.string.add_to_bookshelf_success);
        addedBookshelf();
    }

    /**
     * Empty or null messages are dropped without a toast.
     */
    @Override
    public void showMessage(String error) {
        if (TextUtils.isEmpty(error)) {
            return;
        }
        ToastUtils.showShort(error);
    }

    @OnClick({R.id.tv_add_bookshelf, R.id.tv_dropdown, R.id.tv_original_appearance,
            R.id.tv_play, R.id.tv_past, R.id.view3, R.id.view4, R.id.view5, R.id.view_download})
    public void onViewClicked(View view) {
        // Most branches pass the view to FhfxUtil.preventQuickClicks first; view_download and the
        // close views do not.
        switch (view.getId()) {
            case R.id.tv_dropdown:
                FhfxUtil.preventQuickClicks(view);
                // 8 is View.GONE, so this passes true while the introduction is hidden and the
                // method shows it; the click toggles it.
                showHiddenIntroduce(8 == tvIntroduce.getVisibility());
                break;
            case R.id.tv_original_appearance:
                FhfxUtil.preventQuickClicks(view);
                // Passes true while pages are showing, which switches back to the directory, and
                // false otherwise; the click toggles between the two modes.
                switchDirectoryOrigion(recyclerView.getAdapter() == mAdapterOrigion);
                break;
            case R.id.view_download:
                download();
                break;
            case R.id.tv_play:
                FhfxUtil.preventQuickClicks(view);
                // In directory mode play opens the first article. In page mode it opens the page
                // viewer at page 0, but only when the read auth is "1"; otherwise
                // checkLoginToPermission runs.
                if (recyclerView.getAdapter() == mAdapterDirectory) {
                    goArticleActivity();
                } else {
                    if (mPresenter == null ||
                            mPresenter.getMagazineDetails() == null) {
                        break;
                    }

                    if (!"1".equals(mPresenter.getMagazineDetails().getUser_read_auth())) {
                        AppInfoManager.checkLoginToPermission();
                        break;
                    }

                    Intent intent = new Intent(getActivity(), MagazineOrigionDetailsActivity.class);
                    if (mPresenter != null) {
                        intent.putExtra("magazineId", mPresenter.getMagazineId());
                        intent.putExtra("pdfUrl", mPresenter.getPdfUrl());
                        if (mPresenter.getMagazineDetails() != null) {
                            intent.putExtra("publishTime", mPresenter.getMagazineDetails().getLast_update_date());
                        }
                    }
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("data", mListOrigion);
                    intent.putExtra("position", 0);
                    intent.putExtra("title", tvTitle.getText().toString().trim());
                    intent.putExtra("volume", tvName01.getText().toString().trim());
                    startActivityForResult(intent, REQUEST_CODE_ORIGION_DETAILS);
                    // Saves the offset so that onStart can restore it when the viewer returns.
                    setLastScrollY();
                }
                break;
            case R.id.tv_past:
                FhfxUtil.preventQuickClicks(view);
                goHistoryList();
                setLastScrollY();
                break;
            case R.id.tv_add_bookshelf:
                FhfxUtil.preventQuickClicks(view);
                // The bookshelf request goes out only when judgeLogin returns true.
                if (AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                    addBookshelf();
                }
                break;
            case R.id.view3:
            case R.id.view4:
            case R.id.view5:
                destroyMusicCotnrol();
                break;
            default:
                break;
        }
    }

    /**
     * true shows the directory in a linear list and false shows the pages in a 4-column grid. The
     * toggle button always shows the label and icon of the other mode.
     */
    private void switchDirectoryOrigion(boolean isDirectory) {
        try {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            if (isDirectory) {
                tvDirectory.setText(R.string.current_directory);

                try {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_original_appearance);
                    // setCompoundDrawables uses the drawable's own bounds, so the new top icon
                    // (index 1) copies the bounds of the one it replaces to keep the same size.
                    drawable.setBounds(tvOriginalAppearance.getCompoundDrawables()[1].getBounds());
                    tvOriginalAppearance.setCompoundDrawables(null, drawable, null, null);
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
                tvOriginalAppearance.setText(R.string.original_appearance);
                recyclerView.setLayoutManager(mLinearLayoutManger);
                recyclerView.setAdapter(mAdapterDirectory);
            } else {
                tvDirectory.setText(R.string.original_appearance_read);

                try {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_image_text);
                    drawable.setBounds(tvOriginalAppearance.getCompoundDrawables()[1].getBounds());
                    tvOriginalAppearance.setCompoundDrawables(null, drawable, null, null);
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
                tvOriginalAppearance.setText(R.string.image_text);
                recyclerView.setLayoutManager(mGridLayoutManager);
                recyclerView.setAdapter(mAdapterOrigion);
            }
            // Ends with view2 just below the toolbar. For example, with view2.top at 900 and a
            // 150px toolbar, the target is 750.
            scrollView.smoothScrollTo(0, 0);
            scrollView.smoothScrollTo(0, view2.getTop() - mActionBarSize);
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null) {
            return;
        }
        FhfxUtil.preventQuickClicks(view);
        if (adapter instanceof MagazineOrigionListAdapter) {

            MagazineOrigionImageListResult.ItemThumbListBean itemThumbListBean = (MagazineOrigionImageListResult.ItemThumbListBean) ((MagazineOrigionListAdapter) adapter).getItem(position);
            if (itemThumbListBean == null) {
                return;
            }

            if (1 != itemThumbListBean.getUser_read_auth()) {
                AppInfoManager.checkLoginToPermission();
                return;
            }
            Intent intent = new Intent(getActivity(), MagazineOrigionDetailsActivity.class);
            if (mPresenter != null) {
                intent.putExtra("magazineId", mPresenter.getMagazineId());
                intent.putExtra("pdfUrl", mPresenter.getPdfUrl());
                if (mPresenter.getMagazineDetails() != null) {
                    intent.putExtra("publishTime", mPresenter.getMagazineDetails().getLast_update_date());
                }
            }
            intent.putExtra("itemId", itemId);
            intent.putExtra("data", mListOrigion);
            intent.putExtra("position", position);
            intent.putExtra("title", tvTitle.getText().toString().trim());
            intent.putExtra("volume", tvName01.getText().toString().trim());
            startActivityForResult(intent, REQUEST_CODE_ORIGION_DETAILS);
            setLastScrollY();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A simple threshold: any scrollY below mShowToolbarDistance hides the toolbar, and any
        // value at or above it shows it.
        if (scrollY < mShowToolbarDistance) {
            setToolbarVisible(View.GONE);
        } else {
            setToolbarVisible(View.VISIBLE);
        }
    }

    private void setToolbarVisible(int visible) {
        // Returning when the state is already set stops the 600ms slide from restarting on every
        // scroll event.
        if (view3.getVisibility() == visible) {
            return;
        }

        // Showing slides the three views down from one own-height above their place; hiding slides
        // them up by their own height.
        if (visible == View.VISIBLE) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
                    , 0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(600);
            view3.startAnimation(translateAnimation);
            tvTitle.startAnimation(translateAnimation);
            imgBack.startAnimation(translateAnimation);
        } else if (View.GONE == visible) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
                    , 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
            translateAnimation.setDuration(600);

            view3.startAnimation(translateAnimation);
            tvTitle.startAnimation(translateAnimation);
            imgBack.startAnimation(translateAnimation);
        }

        view3.setVisibility(visible);
        tvTitle.setVisibility(visible);
        imgBack.setVisibility(visible);
    }

    /**
     * 注册接收音频广播对象
     */
    private void initReceiver() {
        // Registered on the application context for the audio state action. It calls back
        // audioStatesChange on this fragment until onDestroyView unregisters it.
        try {
            statesReceiver = new AudioStatesReceiver();
            statesReceiver.setAudioStatesChangeListener(this);
            getActivity().getApplicationContext().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 是否显示简介
     */
    private void showHiddenIntroduce(boolean isHidden) {
        // The parameter means "currently hidden": true shows the text with the hide label and up
        // icon, and false hides it with the view label and down icon. The icon is at index 2, the
        // right drawable.
        try {
            if (!isHidden) {
                tvIntroduce.setVisibility(View.GONE);
                tvDropdown.setText(R.string.view_introduce);

                try {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_dropdown);
                    drawable.setBounds(tvDropdown.getCompoundDrawables()[2].getBounds());
                    tvDropdown.setCompoundDrawables(null, null, drawable, null);
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
            } else {
                tvIntroduce.setVisibility(View.VISIBLE);
                tvDropdown.setText(R.string.hidden_introduce);

                try {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_dropup);
                    drawable.setBounds(tvDropdown.getCompoundDrawables()[2].getBounds());
                    tvDropdown.setCompoundDrawables(null, null, drawable, null);
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // ignored
                } catch (IllegalStateException | OutOfMemoryError e) {
                    LogUtils.e(e.getMessage());
                }
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Read when another activity opens and applied again in onStart.
     */
    private void setLastScrollY() {
        mLastScrollY = scrollView.getScrollY();
    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioPlayName(String playName) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    /**
     * Ignored until the presenter, the control and a non-empty play source id all exist. The
     * presenter maps that id to a (catalog, article) position, and -1 in either part means it was
     * not found in this directory.
     */
    @Override
    public void audioStatesChange(String statesStr, String... info) {
        if (mPresenter == null || mMusicControl == null || mMusicControl.getAudioControl() == null
                || TextUtils.isEmpty(mMusicControl.getAudioControl().getPlaySourceId())) {
            return;
        }
        switch (statesStr) {
            case "playStart":

                // On start, the old highlight is cleared and the new article is marked and
                // redrawn; audio permission is then applied to the control at once, without
                // waiting for the lookup.
                mPresenter.getCurrentPlayPosition(mMusicControl.getAudioControl().getPlaySourceId())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<SecondLevelPosition>() {

                            @Override
                            public void onNext(SecondLevelPosition position) {
                                super.onNext(position);

                                if (position == null || -1 == position.getPosition() || -1 == position.getSubPosition()) {
                                    return;
                                }
                                mAdapterDirectory.stopLastPlayPosition();
                                mAdapterDirectory.setLastPlayPosition(position.getPosition(), position.getSubPosition());
                                MagazineArticleListResult.ArticleCatalogBean articleCatalogBean = mListDirectory.get(position.getPosition());

                                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean =
                                        articleCatalogBean.getArticle_info().get(position.getSubPosition());
                                articleInfoBean.setPlay(true);
                                mAdapterDirectory.notifyItemChanged(position.getPosition());
                            }
                        });
                AppInfoManager.setAudioPermission(mMusicControl, getActivity());
                break;
            case "playPause":
                // On pause, the same lookup only clears the playing flag of the current article,
                // so the adapter keeps it as the last play position.
                mPresenter.getCurrentPlayPosition(mMusicControl.getAudioControl().getPlaySourceId())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<SecondLevelPosition>() {

                            @Override
                            public void onNext(SecondLevelPosition position) {
                                super.onNext(position);

                                if (position == null || -1 == position.getPosition() || -1 == position.getSubPosition()) {
                                    return;
                                }
                                MagazineArticleListResult.ArticleCatalogBean articleCatalogBean = mListDirectory.get(position.getPosition());
                                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean =
                                        articleCatalogBean.getArticle_info().get(position.getSubPosition());
                                articleInfoBean.setPlay(false);
                                mAdapterDirectory.notifyItemChanged(position.getPosition());

                            }
                        });
                break;
        }
    }

    @Override
    public void onScrolling() {

    }

    @Override
    public void onScrollStop() {

    }

    /**
     * Runs in this order: storage permission, then the mobile-data check, then loaded details,
     * then read auth "1". Only then is the presenter's download started and the button locked in
     * the downloading state. Without permission it asks for it, and onRequestPermissionsResult
     * calls back here.
     */
    private void download() {
        if (getActivity() == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                if (mPresenter == null) {
                    return;
                }
                MagazineDetailsResult.DataBean magazineDetailsBean = mPresenter.getMagazineDetails();
                if (magazineDetailsBean == null) {
                    return;
                }

                if (!"1".equals(magazineDetailsBean.getUser_read_auth())) {
                    AppInfoManager.checkLoginToPermission();
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.download();
                }
                viewDownload.setClickable(false);
                downloadingState();
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Subscribe
    public void onMessageEvent(Event event) {
        // Code 10 shows the music control again, posted so that it runs on the main thread after
        // layout, unless CustomMusicControl.isCloseFromUser returns true.
        if (event.getCode() == 10 && mMusicControl != null) {
            if (CustomMusicControl.isCloseFromUser()) {
                return;
            }
            scrollView.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        mMusicControl.CustomViewControlStart(MagazineIntroduceFragment.this.scrollView, MagazineIntroduceFragment.this);
                        mMusicControl.showAudioPlayName();
                    } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MessageEvent message) {
        if (message == null) {
            return;
        }

        // Source 3 must match this issue through its parent id, and source 10 through its own id;
        // events for other issues are ignored.
        switch (message.getSource()) {
            case 3://下载完成
                if (TextUtils.equals(itemId, message.getParentId())) {
                    // The UI update moves to the main thread; the subscription is kept so that
                    // onDestroyView can dispose of it if the fragment goes away first.
                    Single.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<MessageEvent>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mDisposable != null && !mDisposable.isDisposed()) {
                                mDisposable.dispose();
                            }
                            mDisposable = d;
                        }

                        @Override
                        public void onSuccess(MessageEvent messageEvent) {
                            downloadedState();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
                break;
            case 10://加入书架
                if (TextUtils.equals(itemId, message.getId())) {
                    addBookshelfSuccess();
                }
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(LoginStateEvent loginStateEvent) {
        if (mPresenter != null) {
            mPresenter.initData();
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        if (mMusicControl == null || mMusicControl.getAudioControl() == null) {
            return;
        }

        try {
            switch (messageEvent.getCode()) {
                case 1:
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mMusicControl.CustomViewControlStart(MagazineIntroduceFragment.this.scrollView, MagazineIntroduceFragment.this);
                                mMusicControl.showAudioPlayName();
                            } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                                LogUtils.e(e.getMessage());
                            }
                        }
                    });
                    break;
                case 2:
                    mMusicControl.close();
                    break;
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Idle state: button clickable with the plain download icon.
     */
    private void downloadState() {
        try {
            viewDownload.setClickable(true);
            imgDownload.setImageResource(R.drawable.ic_download_audio);
            tvDownload.setText(R.string.download);
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Downloading state: button locked and the icon turning with the rotate animation until
     * downloadedState cancels it.
     */
    private void downloadingState() {
        try {
            viewDownload.setClickable(false);
            imgDownload.setImageResource(R.drawable.ic_downloading_audio);
            Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
            imgDownload.startAnimation(rotateAnimation);
            tvDownload.setText(R.string.downloading_no_ellipsis);
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Finished state: stops the rotation, locks the button and also marks the issue as added to
     * the bookshelf.
     */
    private void downloadedState() {
        try {
            if (imgDownload.getAnimation() != null) {
                imgDownload.getAnimation().cancel();
            }
            viewDownload.setClickable(false);
            imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
            tvDownload.setText(R.string.downloaded);
            addedBookshelf();
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 跳转至观看历史
     */
    private void goHistoryList() {
        if (mPresenter == null || TextUtils.isEmpty(mPresenter.getMagazineId())) {
            ToastUtils.showShort(R.string.warn_get_magazine_info_faliure);
            return;
        }

        Intent intent = new Intent(getActivity(), MagazineHistoryActivity.class);
        intent.putExtra("magazineId", mPresenter.getMagazineId());
        startActivity(intent);
    }

    private void addBookshelf() {
        if (mPresenter != null) {
            mPresenter.addBookshelf();
        }
    }

    /**
     * 50dp in pixels; it serves both as the toolbar offset in switchDirectoryOrigion and as the
     * space subtracted from the list's minimum height.
     */
    private void setActionBarSize() {
        mActionBarSize = DimenUtils.dp2px(50);
    }

    /**
     * 重设RecyclerView的高带
     */
    private void resetRecyclerViewHeight() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int minHeight = DimenUtils.getScreenSize().heightPixels - mActionBarSize;
                    recyclerView.setMinimumHeight(minHeight);
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Opens the article reader at catalog 0, article 0 when the first article's auth is "1";
     * otherwise checkLoginToPermission runs.
     */
    private void goArticleActivity() {
        if (mPresenter == null || mPresenter.getMagazineDetails() == null) {
            return;
        }

        MagazineDetailsResult.DataBean dataBean = mPresenter.getMagazineDetails();

        if ("1".equals(getFirstArticleAuth())) {
            NavigationManager.gotoMagazineArticleActivity(getContext(), dataBean.getItem_name(), dataBean.getItem_id(), 0, 0);

        } else {
            AppInfoManager.checkLoginToPermission();
        }
    }

    /**
     * Set by the host and fired from onDismiss(DialogInterface); onDestroyView drops it.
     */
    private OnDismissListener mOnDismissListener = null;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Shows the shared control without an anchor view; failures, including a null control, are
     * only logged.
     */
    public void showMusicControl() {
        try {
            mMusicControl.CustomViewControlStart();
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Needs the arguments and itemId. The stored state 1, 2 or 3 picks one of the three button
     * states, and any other value leaves the button as it is.
     */
    private void getDownloadState() {
        if (getArguments() == null || TextUtils.isEmpty(itemId)) {
            return;
        }

        switch (DownloadHelper.getMagazineDownloadState(itemId)) {
            case 1://未下载
                downloadState();
                break;
            case 2://下载中
                downloadingState();
                break;
            case 3://下载好
                downloadedState();
                break;
            default:
                break;
        }
    }

    /**
     * Permanent for this view: the button becomes unclickable with the grey icon at the previous
     * icon's bounds.
     */
    private void addedBookshelf() {
        tvAddBookshelf.setText(R.string.added);
        tvAddBookshelf.setClickable(false);
        try {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_bookshelf_grey);
            drawable.setBounds(tvAddBookshelf.getCompoundDrawables()[1].getBounds());
            tvAddBookshelf.setCompoundDrawables(null, drawable, null, null);
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Set only by destroyMusicCotnrol, so a dismissal the control reports afterwards closes the
     * whole dialog.
     */
    private boolean isDestroyMusicControl = false;

    @Override
    public void onDismiss() {
        if (isDestroyMusicControl) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * If the control is showing, it is torn down and the dialog waits for the control's onDismiss
     * callback. Otherwise the dialog is dismissed at once. Either way, state loss is allowed
     * because this can run from another instance.
     */
    public void destroyMusicCotnrol() {
        if (mMusicControl != null && mMusicControl.isShow()) {
            isDestroyMusicControl = true;
            mMusicControl.clearOnPlayNextClickListener();
            mMusicControl.close();
            mMusicControl.destroy();
            mMusicControl = null;
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Returns the read auth of the first non-null article across all catalogs, skipping empty
     * catalogs. For catalogs [empty, [null, article with auth 1]] it returns "1", and with no
     * articles it returns "0".
     */
    private String getFirstArticleAuth() {
        String user_read_auth = "0";

        if (mListDirectory == null || mListDirectory.isEmpty()) {
            return user_read_auth;
        }

        for (MagazineArticleListResult.ArticleCatalogBean catalogBean : mListDirectory) {
            if (catalogBean == null || catalogBean.getArticle_info() == null || catalogBean.getArticle_info().isEmpty()) {
                continue;
            }

            for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean infoBean : catalogBean.getArticle_info()) {
                if (infoBean == null) {
                    continue;
                }

                return "" + infoBean.getUser_read_auth();
            }
        }

        return user_read_auth;
    }
}
