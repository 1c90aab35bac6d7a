/*
 * Shows an audio book's details and chapter list in a full-screen dialog anchored to the bottom,
 * with chapters split into pages of 50 that the user picks from a grid or from SelectRegionDialog.
 * Data comes from AudioViewModel LiveData: info fills the header, the current page fills mList,
 * and the full chapter list is what gets passed to ReadListenBookDetailActivity for playback. Play
 * and pause broadcasts, download events and music-bar events from EventBus update rows in mList in
 * place. A CustomMusicControl bar floats over the scroll view; it hides while scrolling and comes
 * back when scrolling stops. A static weak reference keeps only one instance's bar and dialog
 * alive at a time.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio.list;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.ui.adapter.read.audio.list.AudioChapterListAdapter;
import com.cyrano.somnambulist.ui.adapter.read.audio.list.AudioSelectRegionListAdapter;
import com.cyrano.somnambulist.ui.fragment.read.audio.ReadAudioFragment;
import com.cyrano.somnambulist.ui.fragment.read.dialog.selectRegion.SelectRegionDialog;
import com.cyrano.somnambulist.ui.fragment.read.select.ReadSelectFragment;
import com.cyrano.somnambulist.ui.viewmodel.AudioViewModel;
import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功  能：音频简介
 */
public class AudioIntroduceFragment extends DialogFragment
        implements AudioIntroduceContract.View, BaseQuickAdapter.OnItemClickListener,
        NestedScrollView.OnScrollChangeListener, AudioStatesChangeListener, SelectRegionDialog.SelectRegionCallback, ObservableScrollView.OnScrollStatusListener,
        CustomMusicControl.OnCustomDismissListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_select)
    RecyclerView recyclerSelect;
    @BindView(R.id.view_mask)
    View viewMask;
    @BindView(R.id.view_container)
    View viewContainer;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.image_01)
    ImageView image01;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_01)
    TextView tvName01;
    @BindView(R.id.tv_sub_info)
    TextView tvSubInfo;
    @BindView(R.id.tv_chapter_total)
    TextView tvChapterTotal;
    @BindView(R.id.tv_total_play_count)
    TextView tvTotalPlayCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Key under which newInstance stores the book id; initData reads it back from the arguments.
     */
    private static final String EXTRA_BOOK_ID = "audioBookId";
    /**
     * Request code that onRequestPermissionsResult matches to resume a chapter download once the
     * storage permission is granted.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 11;
    /**
     * Request code for the player activity; onActivityResult only reacts when this code comes back
     * with RESULT_OK.
     */
    private static final int REQUEST_CODE_PLAY = 12;

    /**
     * Binding made in onCreateView and released in onDestroyView, after which the bound view
     * fields are null, so callbacks that can fire later null-check them.
     */
    private Unbinder unbinder;

    /**
     * Registered on the application context in initReceiver. That context outlives this fragment,
     * so onDestroyView must unregister it.
     */
    private AudioStatesReceiver statesReceiver;

    private AudioViewModel audioViewModel;

    // 用户状态首次回调标志，首次回调不重新加载
    private boolean userStateInit;

    // 书籍id
    private String bookId;

    private AudioChapterListAdapter mAdapter = null;
    private ArrayList<ReadListResult.DataBean.ListBean.Chapter> mList = null;

    private AudioSelectRegionListAdapter mAdapterSelectRegion = null;
    private List<String> mListSelectRegion = null;

    /**
     * Scroll offset in pixels at which the collapsed toolbar appears. It starts at 100 and is
     * replaced after the first layout by the container's on-screen top minus the status bar
     * height.
     */
    private int mShowToolbarDistance = 100;//显示toolbar的滚动距离

    /**
     * Saved by setLastScrollY just before the player is launched and restored in onStart, so
     * returning from the player keeps the same spot.
     */
    private int mLastScrollY = 0;//返回获取read界面后滚动到上一次点击播放的位置

    public CustomMusicControl mMusicControl = null;  //音乐加载控制

    /**
     * Zero-based region chosen in SelectRegionDialog or the region grid. It turns a row position
     * into an absolute chapter index and is handed back to the dialog as the current choice; only
     * callback and a region grid tap change it.
     */
    private int mSelectRegionPosition = 0;

    /**
     * 0 means there is nothing to restore, 1 means onScrolling hid the bar while audio was paused,
     * and 2 means it hid the bar while audio was playing. onScrollStop reads this value and resets
     * it.
     */
    private short mMusicViewState = 0;//当前用户播放音乐View的状态

    /**
     * Set only by destroyMusicCotnrol when the bar is showing, so onDismiss closes the dialog only
     * for a bar close that this fragment started.
     */
    private boolean isDestroyMusicControl = false;
    /**
     * Shared by all instances and points to the newest one that created its view. The reference is
     * weak so a dismissed fragment can still be collected.
     */
    private static WeakReference<AudioIntroduceFragment> mLastVisibleFragment;

    /**
     * The book id travels in the arguments, so it survives the fragment being recreated.
     */
    public static AudioIntroduceFragment newInstance(String bookId) {
        AudioIntroduceFragment fragment = new AudioIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_BOOK_ID, bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a transparent, dimmed dialog theme; the full-screen size is applied later in
        // onStart.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentStyle_Transparent_Dim);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Tears down the previous instance while it is still attached, shown by a non-null
        // fragment manager, so two introductions never stack, each with its own music bar.
        if (mLastVisibleFragment != null && mLastVisibleFragment.get() != null
                && mLastVisibleFragment.get().getFragmentManager() != null) {
            mLastVisibleFragment.get().destroyMusicCotnrol();
        }
        mLastVisibleFragment = new WeakReference<>(this);
        // This must run before the dialog gets its content view, which DialogFragment installs
        // only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

        // On Lollipop and newer the window draws its own, transparent status bar background; older
        // versions fall back to a translucent status bar flag.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }else {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View view = inflater.inflate(R.layout.fragment_audio_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView runs first so mMusicControl and the layout managers exist before initData
        // attaches adapters and starts observers whose callbacks use them.
        initView();
        initData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Set once the dialog window exists, this stretches it to the full screen instead of
            // wrapping its content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // When AppInfoManager reports "1", the whole decor view is drawn in grey through
            // FhfxUtil.
            if (TextUtils.equals("1", AppInfoManager.getIsDark())) {
                changGray();
            }
        }
        // Restores the offset saved before the player was launched; on first show this is 0.
        scrollView.scrollTo(0, mLastScrollY);
        // Registration here is paired with unregistration in onStop, so events reach only a
        // started fragment. The sticky MusicControlMessageEvent is delivered again on each
        // registration.
        EventBus.getDefault().register(this);
    }

    private void changGray() {
        if (getDialog().getWindow() != null) {
            FhfxUtil.changeWindowViewGray(getDialog().getWindow().getDecorView());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Setting the same adapter again makes the RecyclerView rebind every visible row, which
        // shows play and download flags changed while the fragment was stopped.
        if (mAdapter != null && recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Dropping the next-track listener before closing keeps the bar from calling back into a
        // view that is being destroyed.
        if (mMusicControl != null) {
            mMusicControl.clearOnPlayNextClickListener();
            mMusicControl.close();
        }
        // Clears the shared slot only if it still points here; a newer instance may already own
        // it, and clearing it then would stop that one from being torn down later.
        if (mLastVisibleFragment != null && mLastVisibleFragment.get() != null) {
            if (mLastVisibleFragment.get() == this) {
                mLastVisibleFragment.clear();
            }
        }

        if (statesReceiver != null) {
            // Detaching the listener first leaves the receiver holding no reference to this
            // fragment.
            statesReceiver.setAudioStatesChangeListener(null);
            getActivity().getApplicationContext().unregisterReceiver(statesReceiver);
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the download only when the first permission was granted. A denial or an empty
        // result array, as from a cancelled request, does nothing.
        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE && grantResults != null
                && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mAdapter != null) {
                mAdapter.download();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_PLAY) {
            // The player reports "chapterSize"; updateChapterList reloads everything when that
            // size differs from the loaded full list.
            updateChapterList(data);
            // The parent fragment owns a separate music bar. A true "playing" extra shows it, and
            // anything else, including a missing extra, dismisses it. Parents of other types are
            // left alone.
            if (getParentFragment() != null && data != null) {
                if (getParentFragment() instanceof ReadAudioFragment) {
                    ReadAudioFragment readAudioFragment = (ReadAudioFragment) getParentFragment();
                    if (data.getBooleanExtra("playing", false)) {//继续播放音乐
                        readAudioFragment.showMusicControl(false);
                    } else {//取消音乐
                        readAudioFragment.dismissMusicControl();

                    }
                } else if (getParentFragment() instanceof ReadSelectFragment) {
                    ReadSelectFragment readSelectFragment = (ReadSelectFragment) getParentFragment();
                    if (data.getBooleanExtra("playing", false)) {//继续播放音乐
                        readSelectFragment.showMusicControl(false);
                    } else {//去掉音乐
                        readSelectFragment.dismissMusicControl();
                    }

                }
            }
            // Also shows this dialog's own bar over the scroll view whenever the play service
            // reports playback.
            if (AudioPlayService.isPlaying()) {
                if (mMusicControl != null) {
                    mMusicControl.CustomViewControlStart(scrollView, this);
                    mMusicControl.showAudioPlayName();
                }
            }

        }
    }

    /**
     * 默认加载
     */
    private void initView() {
        // Created before any observer or broadcast can fire, since updateChapterList and the
        // scroll callbacks read it.
        mMusicControl = CustomMusicControl.newInstance(getActivity());

        // A grey placeholder stays until updateView loads the cover image.
        image01.setImageResource(R.color.grey);
        scrollView.setOnScrollChangeListener(this);
        // Starts with the toolbar hidden; if the layout already has view3 gone, setToolbarVisible
        // returns without animating.
        setToolbarVisible(View.GONE);
        // The list sits inside the scroll view, so nested scrolling is off and the outer view does
        // all scrolling; scroll offsets therefore come only from scrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .marginResId(R.dimen.dp_16, R.dimen.dp_16)
                .color(Color.parseColor("#e6e6e6"))
                .size(1)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Posting waits for the first layout, so getLocationOnScreen returns real coordinates. For
        // example, a container top at 600 px and a 72 px status bar make the toolbar appear at
        // scrollY 528. mAdapter is set by initData before this runs.
        viewContainer.post(new Runnable() {
            @Override
            public void run() {
                if (viewContainer != null && recyclerView != null && mAdapter != null) {
                    int[] location = new int[2];
                    viewContainer.getLocationOnScreen(location);
                    mShowToolbarDistance = location[1] - DimenUtils.getStatusBarHeight();
                    recyclerView.setAdapter(mAdapter);
                }
            }
        });

        // Region labels are shown four to a row.
        recyclerSelect.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerSelect.setItemAnimator(new DefaultItemAnimator());
        scrollView.setOnScrollStatusListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no arguments there is no book id and no view model, so every observer below is
        // skipped and the later audioViewModel null checks turn clicks into no-ops.
        if (getArguments() != null) {
            bookId = getArguments().getString(EXTRA_BOOK_ID);
            if (audioViewModel == null) {
                // Scoped to this fragment, so the loaded data survives configuration changes of
                // this fragment.
                audioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);
            }
            // Both requests deliver their results through the LiveData observed below, not as
            // return values.
            audioViewModel.getAudioInfo(bookId);
            audioViewModel.getAllChapterList(bookId);
        }

        mList = new ArrayList<>();
        // mList is shared with the adapter; updateView and onMessageEvent change it in place and
        // then notify the adapter.
        mAdapter = new AudioChapterListAdapter(this, mList);
        mAdapter.setOnItemClickListener(this);

        mListSelectRegion = new ArrayList<>();
        mAdapterSelectRegion = new AudioSelectRegionListAdapter(mListSelectRegion);

        recyclerSelect.setAdapter(mAdapterSelectRegion);
        mAdapterSelectRegion.setOnItemClickListener(this);

        initReceiver();
        if (audioViewModel != null) {
            // Observers use the fragment's lifecycle rather than the view's, so they can fire
            // after onDestroyView; the view methods they call null-check the bound fields.
            audioViewModel.getLiveAudioInfo().observe(this, audioInfoBean -> {
                if (audioInfoBean != null) {
                    updateView(audioInfoBean);
                    if (mAdapter != null) {
                        mAdapter.setAudioInfo(audioInfoBean);
                    }
                }
            });
            // Pages are 1-based: page 3 gives a start number of (3 - 1) * 50 + 1 = 101, so row
            // numbering continues across pages.
            audioViewModel.getTargetPage().observe(this, targetPage -> {
                if (targetPage != null) {
                    updateStartNumber((targetPage - 1) * 50 + 1);
                }
            });
            // The current page's chapters replace the rows shown.
            audioViewModel.getLiveAudioChapterList().observe(this, audioChapterList -> {
                if (audioChapterList != null) {
                    updateView(audioChapterList);
                }
            });
            // Once the full list arrives, the selected page is requested again so the rows match
            // the refreshed data.
            audioViewModel.getLiveAllChapterList().observe(this, audioChapterList -> {
                if (audioChapterList != null) {
                    showTargetPageChapter();
                }
            });
            audioViewModel.getLiveReginList().observe(this, list -> {
                if (list != null) {
                    updateRegionList(list);
                }
            });
        }
        observerUserState();
    }

    @Override
    public void updateView(ReadListResult.DataBean.ListBean audioInfoBean) {
        // Every bound view is checked because LiveData can deliver after unbind has nulled the
        // fields.
        if (audioInfoBean != null && tvTitle != null && image01 != null
                && tvName != null && tvName01 != null && tvSubInfo != null
                && tvChapterTotal != null && tvTotalPlayCount != null) {
            // The title fills both the collapsed toolbar and the header; securityStr is applied to
            // every nullable text value.
            tvTitle.setText(StringUtils.securityStr(audioInfoBean.getTitle()));

            ImageLoadUtil.loadRound(audioInfoBean.getImage(), image01);
            tvName.setText(StringUtils.securityStr(audioInfoBean.getTitle()));
            tvName01.setText(String.format(getString(R.string.artist), StringUtils.securityStr(audioInfoBean.getAuthor())));
            tvSubInfo.setText(String.format(getString(R.string.time_length), audioInfoBean.getTime()));
            tvChapterTotal.setText(String.format(getString(R.string.total_chapter), audioInfoBean.getChapter_count()));
            tvTotalPlayCount.setText(String.format(getString(R.string.play_count),
                    StringUtils.formatCount(audioInfoBean.getPlay_count())));
        }

    }

    @Override
    public void updateView(List<ReadListResult.DataBean.ListBean.Chapter> chapterList) {
        // A null or empty page is ignored, so the previous page stays on screen.
        if (mList != null && mAdapter != null && chapterList != null && !chapterList.isEmpty()) {
            mList.clear();
            mList.addAll(chapterList);
            mAdapter.notifyDataSetChanged();
            // Reapplies playing and file flags to the new rows, which arrive without them.
            updateChapterList();
        }

    }

    @Override
    public void updateRegionList(List<String> regionList) {
        // As with chapters, a null or empty list keeps the current labels.
        if (mListSelectRegion != null && mAdapterSelectRegion != null && regionList != null && !regionList.isEmpty()) {
            mListSelectRegion.clear();
            mListSelectRegion.addAll(regionList);
            mAdapterSelectRegion.notifyDataSetChanged();
        }
    }

    @Override
    public void updateStartNumber(int startNumber) {
        if (mAdapter != null) {
            mAdapter.setStartNumber(startNumber);
        }
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are dropped so no blank toast appears.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
    }

    @OnClick({R.id.img_back, R.id.view3, R.id.view4, R.id.view5, R.id.tv_cancel, R.id.tv_play, R.id.tv_select,R.id.view_mask})
    public void onViewClicked(View view) {
        // img_back and view3 to view5 close the dialog along with its bar; tv_cancel and the mask
        // hide the region grid.
        switch (view.getId()) {
            case R.id.img_back:
                destroyMusicCotnrol();
                break;
            case R.id.view3:
            case R.id.view4:
            case R.id.view5:
                destroyMusicCotnrol();
                break;
            case R.id.tv_cancel:
            case R.id.view_mask:
                setSelectDialogVisible(View.GONE);
                break;
            case R.id.tv_play:
                play();
                break;
            case R.id.tv_select:
                showSelectRegionDialog();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored once the host activity is finishing, since nothing can be started then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (audioViewModel != null) {
            if (adapter instanceof AudioChapterListAdapter) {
                ReadListResult.DataBean.ListBean.Chapter chapter = ((AudioChapterListAdapter) adapter).getItem(position);
                if (chapter == null) {
                    return;
                }
                // A value of 1 allows playback; any other value goes to the login and permission
                // check.
                if (1 == chapter.getUser_read_auth()) {
                    // The row position is relative to the current page. For example, region 2 and
                    // row 7 give 2 * 50 + 7 = 107 in the full list.
                    int positionChose = mSelectRegionPosition * 50 + position;
                    // Nothing is launched unless AppInfoManager allows playing over mobile data.
                    if (getFragmentManager() != null && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                        Intent intent = new Intent(getContext(), ReadListenBookDetailActivity.class);
                        // The full list is sent, not the current page, because positionChose
                        // indexes into the whole book.
                        if (audioViewModel.getLiveAllChapterList().getValue() != null) {
                            intent.putParcelableArrayListExtra("chapterList", new ArrayList<>(audioViewModel.getLiveAllChapterList().getValue()));
                        }
                        intent.putExtra("positionChose", positionChose);//播放指定章节
                        intent.putExtra("bookId", bookId);
                        startActivityForResult(intent, REQUEST_CODE_PLAY);
                        // Saved after the launch so onStart can restore this offset when the
                        // dialog comes back.
                        setLastScrollY();
                    }
                } else {
                    AppInfoManager.checkLoginToPermission();
                }
            } else if (adapter instanceof AudioSelectRegionListAdapter) {
                //选择区域，加载具体的数据
                mSelectRegionPosition = position;
                audioViewModel.getTargetPageChapterList(position + 1);
                ((AudioSelectRegionListAdapter) adapter).setSelect(position);
            }
        }
    }

    /**
     * 用户权限状态更新
     */
    private void observerUserState() {
        // Observing delivers the current state at once, which is not a change; skipping that first
        // value avoids reloading the book twice at startup.
        userStateInit = false;
        UserStateManager.getInstance().getLiveUserState().observe(this, stateBean -> {
            if (stateBean == null) {
                return;
            }
            if (!userStateInit) {
                userStateInit = true;
                return;
            }
            userStateChange();

        });
    }

    /**
     * 用户权限变化, 重新更新列表
     */
    protected void userStateChange() {
        // Reloads info and the full list, and requests the current page at once; that page is
        // requested again when the full list arrives.
        if (audioViewModel != null) {
            audioViewModel.getAudioInfo(bookId);
            audioViewModel.getAllChapterList(bookId);

            showTargetPageChapter();
        }
    }

    /**
     * 显示特定的页目录
     */
    private void showTargetPageChapter() {
        // The grid's selection is zero-based, so the page is selection + 1, and page 1 is used
        // when there is no grid adapter. Callers make sure audioViewModel is not null.
        int page = 1;
        if (mAdapterSelectRegion != null) {
            page = mAdapterSelectRegion.getSelect() + 1;
        }
        audioViewModel.getTargetPageChapterList(page);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                               int oldScrollX, int oldScrollY) {
        // Above the threshold, the toolbar slides in.
        if (scrollY < mShowToolbarDistance) {
            setToolbarVisible(View.GONE);
        } else {
            setToolbarVisible(View.VISIBLE);
        }
    }

    private void setToolbarVisible(int status) {
        // Returning early keeps the animation from restarting on every scroll tick, so only real
        // changes animate.
        if (view3.getVisibility() == status) {
            return;
        }
        if (status == View.VISIBLE) {
            // The view slides in from one of its own heights above its place; hiding slides it up
            // by the same amount. Both take 600 ms.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(600);
            view3.startAnimation(animation);
            tvTitle.startAnimation(animation);
            imgBack.startAnimation(animation);
        } else if (View.GONE == status) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            animation.setDuration(600);
            view3.startAnimation(animation);
            tvTitle.startAnimation(animation);
            imgBack.startAnimation(animation);
        }
        view3.setVisibility(status);
        tvTitle.setVisibility(status);
        imgBack.setVisibility(status);
    }

    /**
     * 播放音频
     */
    private void play() {
        if (audioViewModel == null) {
            return;
        }
        // Playback needs both the info and the full list; without either, the tap does nothing.
        ReadListResult.DataBean.ListBean audioInfoBean = audioViewModel.getLiveAudioInfo().getValue();
        if (audioInfoBean == null) {
            return;
        }
        List<ReadListResult.DataBean.ListBean.Chapter> list = audioViewModel.getLiveAllChapterList().getValue();
        if (list != null && !list.isEmpty()) {
            // Access to the whole book is judged by the first chapter's flag.
            if (1 == list.get(0).getUser_read_auth()) {
                if (getFragmentManager() != null && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                    Intent intent = new Intent(getActivity(), ReadListenBookDetailActivity.class);
                    intent.putParcelableArrayListExtra("chapterList", new ArrayList<>(list));
                    intent.putExtra("bookId", audioInfoBean.getId());
                    if (mAdapterSelectRegion != null) {
                        // Starts at the first chapter of the selected region; region 2 gives index
                        // 100. Without the grid adapter no index is sent.
                        intent.putExtra("positionChose", mAdapterSelectRegion.getSelect() * 50);//默认播放开头
                    }
                    startActivityForResult(intent, REQUEST_CODE_PLAY);
                    setLastScrollY();
                }
            } else {
                AppInfoManager.checkLoginToPermission();
            }
        }
    }

    public void setSelectDialogVisible(int status) {
        // Same early return as the toolbar, so repeated calls don't replay the animation.
        if (viewMask.getVisibility() == status) {
            return;
        }
        if (status == View.VISIBLE) {
            // The mask appears at once while the grid and cancel button slide up from below over
            // 150 ms. Notifying the grid refreshes its selected cell.
            viewMask.setVisibility(status);
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(150);
            recyclerSelect.startAnimation(animation);
            tvCancel.startAnimation(animation);
            mAdapterSelectRegion.notifyDataSetChanged();
        } else if (View.GONE == status) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);

            // The grid slides out in 145 ms and the cancel button in 150 ms. The mask is hidden on
            // the main thread only after 150 ms, so it keeps covering the screen until the
            // slide-out ends.
            translateAnimation.setDuration(145);
            recyclerSelect.startAnimation(translateAnimation);
            animation.setDuration(150);
            tvCancel.startAnimation(animation);
            Flowable.just(true).delay(150, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean value) {
                    super.onNext(value);
                    if (viewMask != null) {
                        viewMask.setVisibility(View.GONE);
                    }
                }
            });

        }
        recyclerSelect.setVisibility(status);
        tvCancel.setVisibility(status);
    }

    /**
     * 记录上次播放到scroll的位置
     */
    private void setLastScrollY() {
        // Read just before the player starts, while the scroll view still holds the current
        // offset.
        mLastScrollY = scrollView.getScrollY();
    }

    /**
     * 申请存储权限
     */
    public void requestStoragePermission() {
        // The answer arrives in onRequestPermissionsResult under this request code.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 章节数量变化时重新加载章节列表
     */
    private void updateChapterList(Intent data) {
        if (data == null) {
            return;
        }
        // A missing extra counts as 0. Any difference from the loaded full list, or no list at
        // all, triggers a reload; for example, a player size of 120 against 100 loaded chapters
        // reloads.
        int size = data.getIntExtra("chapterSize", 0);
        if (mAdapter == null) {
            return;
        } else {
            // The view model is not checked here; this path is reached only after a player launch,
            // which requires it.
            List data1 = audioViewModel.getLiveAllChapterList().getValue();
            if (data1 == null || data1.size() != size) {
                userStateChange();
            }
        }

    }

    /**
     * 加载全部章节之后更新播放状态， 保证ui回显正确
     */
    private void updateChapterList() {
        if (mMusicControl == null || mList == null || mList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            ReadListResult.DataBean.ListBean.Chapter chapter = mList.get(i);
            // Chapters with a file name get type 3. If the bar's audio is playing this chapter,
            // the row is marked playing and remembered as the last play position, so a later start
            // can clear it.
            if (!TextUtils.isEmpty(chapter.getHttp_file_name())) {
                chapter.setType((short) 3);
                if (mMusicControl.getAudioControl() != null && mMusicControl.getAudioControl().audioIsPlaying()
                        && mMusicControl.getAudioControl().getIsPlaySource(chapter.getChapter_id())) {
                    chapter.setPlaying(true);
                    mAdapter.setLastPlayPosition(i);
                }
            }
        }
    }

    /**
     * 下载完成事件接收
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Handled only for source 1 events whose parent id matches this book, and only after the
        // info and the current page have loaded.
        if (audioViewModel != null) {
            if (audioViewModel.getLiveAudioInfo().getValue() == null
                    || audioViewModel.getLiveAudioChapterList().getValue() == null
                    || audioViewModel.getLiveAudioChapterList().getValue().isEmpty()
                    || 1 != event.getSource()
                    || !TextUtils.equals(audioViewModel.getLiveAudioInfo().getValue().getId(), event.getParentId())) {
                return;
            }
            // The search runs on the main thread, where mList is replaced, and marks the matching
            // chapter object in mList as downloaded with the event's url. It returns that row's
            // index, or -1 when nothing matches or the list is empty. The notify step also runs
            // on the main thread.
            Observable.just(mList).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<ArrayList<ReadListResult.DataBean.ListBean.Chapter>, Integer>() {
                        @Override
                        public Integer apply(ArrayList<ReadListResult.DataBean.ListBean.Chapter> chapters) throws Exception {
                            Integer ret = -1;
                            if (chapters == null || chapters.size() == 0) {
                                return ret;
                            }
                            for (int i = 0; i < mList.size(); i++) {
                                ReadListResult.DataBean.ListBean.Chapter chapter = mList.get(i);
                                if (TextUtils.equals(chapter.getChapter_id(), event.getId())) {
                                    chapter.setHttp_file_name(event.getUrl());
                                    chapter.setDownloaded((short) 2);
                                    ret = i;
                                    break;
                                }
                            }
                            return ret;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Checks the bounds again, since the list may have been replaced by
                            // another page while the search ran.
                            if (-1 != integer && mAdapter != null && integer < mList.size()) {
                                mAdapter.notifyItemChanged(integer);
                            }
                        }
                    });
        }
    }

    /**
     * 事件码为10时重新显示音乐控制条
     */
    @Subscribe
    public void onMessageEvent(Event event) {
        // Shows the bar again for code 10 unless the user closed it. Posting to scrollView runs
        // the show on the main thread after any pending layout.
        if (event.getCode() == 10 && mMusicControl != null && !CustomMusicControl.isCloseFromUser()) {
            if (scrollView != null) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView != null && mMusicControl != null) {
                            mMusicControl.CustomViewControlStart(scrollView, AudioIntroduceFragment.this);
                            mMusicControl.showAudioPlayName();
                        }
                    }


                });
            }
        }
    }

    /**
     * 音乐控制条显示/关闭事件的接收
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent event) {
        // Sticky, so the latest event is redelivered on each registration in onStart. Code 1 shows
        // the bar, code 2 closes it, and other codes are ignored.
        if (event != null && mMusicControl != null && mMusicControl.getAudioControl() != null && scrollView != null) {
            switch (event.getCode()) {
                case 1:
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollView != null && mMusicControl != null) {
                                mMusicControl.CustomViewControlStart(scrollView, AudioIntroduceFragment.this);
                                mMusicControl.showAudioPlayName();
                            }
                        }


                    });
                    break;
                case 2:
                    mMusicControl.close();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化广播
     */
    private void initReceiver() {
        // The receiver listens only for the action in this filter and forwards to
        // audioStatesChange below.
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        getActivity().getApplicationContext().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    /**
     * These listener methods are required by AudioStatesChangeListener but do nothing here.
     */
    @Override
    public void audioPlayChapterPosition(int position) {
    }

    @Override
    public void audioPlayName(String name) {

    }

    @Override
    public void audioStatesChange(String action, String... params) {
        // Nothing can be matched without a current play source id, so the broadcast is ignored.
        if (audioViewModel == null || mMusicControl == null
                || mMusicControl.getAudioControl() == null
                || TextUtils.isEmpty(mMusicControl.getAudioControl().getPlaySourceId())) {
            return;
        }
        switch (action) {
            case "playStart":
                // On "playStart", looks up the row of the current source, clears the previous
                // playing row and marks the new one. An index of -1, null or out of range leaves
                // the rows unchanged.
                audioViewModel.getCurrentPlayPosition(mMusicControl.getAudioControl().getPlaySourceId())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        if (integer == null || -1 == integer || integer >= mList.size()) {
                            return;
                        }
                        try {
                            mAdapter.stopLastPlayPosition();
                            mAdapter.setLastPlayPosition(integer);
                            mList.get(integer).setPlaying(true);
                            mAdapter.notifyItemChanged(integer);
                        } catch (IndexOutOfBoundsException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
                break;
            case "playPause":
                // On "playPause", only that row's playing flag is cleared; the last play position
                // is kept so the next start can clear it.
                audioViewModel.getCurrentPlayPosition(mMusicControl.getAudioControl().getPlaySourceId())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        if (integer == null || -1 == integer || integer >= mList.size()) {
                            return;
                        }
                        try {
                            mList.get(integer).setPlaying(false);
                            mAdapter.notifyItemChanged(integer);
                        } catch (IndexOutOfBoundsException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }


    /**
     * 显示选择段区域的弹层
     */
    private void showSelectRegionDialog() {
        // Opens only after page info has loaded; the current region is passed so the dialog can
        // highlight it.
        if (audioViewModel != null && audioViewModel.getLivePageInfo().getValue() != null) {
            SelectRegionDialog dialog = SelectRegionDialog.newInstance(audioViewModel.getLivePageInfo().getValue(), mSelectRegionPosition);
            dialog.show(getFragmentManager(), SelectRegionDialog.class.getSimpleName());
            // The callback is set after show, since the dialog reports the choice only when the
            // user picks one.
            dialog.setOnSelectRegionCallback(this);
        }
    }

    @Override
    public void callback(int position) {
        if (audioViewModel != null) {
            mSelectRegionPosition = position;
            if (mAdapterSelectRegion != null) {
                mAdapterSelectRegion.setSelect(position);
            }
            audioViewModel.getTargetPageChapterList(position + 1);
        }
    }

    @Override
    public void onScrollStop() {
        try {
            // Restores the bar only when onScrolling hid it and it is not already showing. The
            // boolean tells the bar whether audio was playing.
            if (mMusicViewState == 0 || mMusicControl == null || mMusicControl.getAudioControl() == null
                    || mMusicControl.isShow()) {
                return;
            }
            if (2 == mMusicViewState) {
                mMusicControl.CustomViewControlStart(scrollView, true, this);
            } else {
                mMusicControl.CustomViewControlStart(scrollView, false, this);
            }
            // Reset so the next scroll stop does not show the bar again.
            mMusicViewState = 0;
        } catch (Exception e) {
            com.cyrano.downloadlibrary.utils.LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onScrolling() {
        try {
            // Hides the bar while scrolling and records whether audio was playing. Neither the bar
            // nor its audio control is null-checked here, so any exception is caught and logged.
            if (mMusicControl.isShow()) {
                mMusicControl.close();
                if (mMusicControl.getAudioControl().audioIsPlaying()) {
                    mMusicViewState = 2;
                } else {
                    mMusicViewState = 1;
                }
            }
        } catch (Exception e) {
            com.cyrano.downloadlibrary.utils.LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onDismiss() {
        // Closes this dialog only when the bar was dismissed by destroyMusicCotnrol; other bar
        // closes leave the dialog open.
        if (isDestroyMusicControl) {
            dismissAllowingStateLoss();
        }
    }

    public void destroyMusicCotnrol() {
        // With the bar showing, this clears its listener, then closes and destroys it before
        // dismissing; otherwise it only dismisses. Allowing state loss lets a newer instance's
        // onCreateView close this one even after its state has been saved.
        if (mMusicControl != null && mMusicControl.isShow()) {
            isDestroyMusicControl = true;
            mMusicControl.clearOnPlayNextClickListener();
            mMusicControl.close();
            mMusicControl.destroy();
            dismissAllowingStateLoss();
        } else {
            dismissAllowingStateLoss();
        }
    }
}
