/*
 * Shows a magazine's table of contents as a full-screen bottom dialog and starts audio playback of
 * its articles through a CustomMusicControl. Catalog data must be handed in with
 * setMagazineCatalogData before the view is built. initView then fills the list adapter and
 * flattens every article with an mp3 URL into a chapter list for the player on a background
 * thread. It also registers a broadcast receiver for play-state changes. Play-state broadcasts and
 * EventBus messages are mapped back to a (catalog, article) index pair so the matching row is
 * highlighted or cleared. Closing first tears down a visible player, and the dialog then closes
 * from the player's dismiss callback.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SecondLevelPosition;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.read.magazine.list.MagazineDirectoryListAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscription;

/**
 * 杂志原文详情页内的杂志目录
 */

public class MagazineDirectoryDialogFragment extends DialogFragment implements AudioStatesChangeListener, CustomMusicControl.OnCustomDismissListener {
    /**
     * Root layout. Tapping it closes the dialog the same way the close button does, and the
     * player's control view is attached inside it.
     */
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbinder = null;
    private String mTitle = null;
    /**
     * Catalog groups, each holding a list of articles. The adapter and every position lookup index
     * into this same list, so a (position, subPosition) pair always means a catalog index plus an
     * article index within that catalog.
     */
    private List<MagazineArticleListResult.ArticleCatalogBean> mCatalogList = null;

    /**
     * Flat, ordered list of playable chapters handed to the player. It is built on a computation
     * thread in initView and read on the main thread in playMusic. It skips articles without an
     * mp3 URL, so its indices differ from the nested catalog indices.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mListChapter = null;
    private MagazineDirectoryListAdapter mAdapter = null;
    /**
     * Set to null by destroyMusicControl, which is why every caller checks it before use.
     */
    public CustomMusicControl musicControl = null;

    private MagazineDetailsResult.DataBean magazineData;
    /**
     * Set only in destroyMusicControl, so that onDismiss can tell the player was closed as part of
     * closing this dialog.
     */
    private boolean isDestroyMusicControl = false;
    private AudioStatesReceiver statesReceiver;

    /**
     * Stores the identifiers in the arguments bundle. playMusic reads "itemId" from it to build
     * the player's list key, while the catalog itself still has to be supplied through
     * setMagazineCatalogData.
     */
    public static MagazineDirectoryDialogFragment newInstance(String itemId,
                                                              String magazineId,
                                                              String title,
                                                              String volume,
                                                              String publishTime,
                                                              ArrayList<MagazineArticleListResult.ArticleCatalogBean> list
    ) {
        MagazineDirectoryDialogFragment fragment = new MagazineDirectoryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("magazineId", magazineId);
        bundle.putString("volume", volume);
        bundle.putString("title", title);
        bundle.putString("publishTime", publishTime);
        bundle.putParcelableArrayList("list", list);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty bundle keeps getArguments() non-null. playMusic's getString("itemId") then yields
     * null, and the string concatenation makes the key begin with "null-".
     */
    public static MagazineDirectoryDialogFragment newInstance() {
        MagazineDirectoryDialogFragment fragment = new MagazineDirectoryDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Must be called before the view is created, because initView reads magazineData without a
     * null check. If it is missing, the exception is caught in onCreateView and the dialog shows
     * an empty view. Returns this so it can be chained after newInstance.
     */
    public MagazineDirectoryDialogFragment setMagazineCatalogData(MagazineDetailsResult.DataBean magazineData) {
        this.magazineData = magazineData;
        mCatalogList = magazineData.getArticleCatalogBeans();
        mTitle = magazineData.getTitle();
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle_Transparent_Dim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure while configuring the window or binding views is logged and a blank View is
        // returned instead, so the dialog opens empty rather than crashing.
        try {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);//可设置dialog的位置
            getDialog().setCanceledOnTouchOutside(true); // 外部点击取消

            // 透明状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, the window draws the system bar background itself so the
                // transparent status bar color takes effect. Below that, only the
                // translucent-status flag exists.
                Window window = getDialog().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            } else {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            View view = inflater.inflate(R.layout.fragment_dialog_magazine_directory, container, false);
            // Binding must come before initView, which uses recyclerView and container; the
            // unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            initView(view);
            return view;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return new View(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for instance when the fragment is not shown as a dialog, hence
        // the check.
        Window window = getDialog() != null ? getDialog().getWindow() : null;

        if (window != null) {
            // Stretches the window to full screen every time the fragment starts, so the root
            // container covers the screen and taps outside the list land on it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Registering here and unregistering in onStop limits EventBus delivery to the started
        // period. A pending sticky MusicControlMessageEvent is delivered as soon as this
        // registers.
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        /*
        如果用户名从无到有 刷新锁定状态
         */
        if (!TextUtils.isEmpty(AppInfoManager.getUserId()) && mAdapter != null) {
            mAdapter.resetHasAppPermission();
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The receiver was registered on the application context in initReceiver, so it has to be
        // unregistered on that same context, or it would outlive this view.
        if (statesReceiver != null)
            getActivity().getApplicationContext().unregisterReceiver(statesReceiver);//取消广播

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    private void initView(final View view) {
        musicControl = CustomMusicControl.newInstance(getActivity());
        // Re-reads the title and catalog from magazineData, so the view reflects the latest
        // setMagazineCatalogData call. A null magazineData throws here.
        mTitle = magazineData.getTitle();
        mCatalogList = magazineData.getArticleCatalogBeans();
        mAdapter = new MagazineDirectoryListAdapter(mCatalogList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        //为音乐播放器生成条目数据
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Builds the chapter list off the main thread, and playMusic starts
                        // playback only once this list is non-empty. Example: catalog A holds a1
                        // (mp3), a2 (no mp3) and a3 (mp3), and catalog B holds b1 (mp3); the
                        // result is [a1, a3, b1].
                        mListChapter = new ArrayList<>();
                        if (mCatalogList != null && !mCatalogList.isEmpty()) {
                            for (MagazineArticleListResult.ArticleCatalogBean articleCatalogBean : mCatalogList) {
                                if (articleCatalogBean == null || articleCatalogBean.getArticle_info() == null || articleCatalogBean.getArticle_info().size() == 0) {
                                    continue;
                                }
                                for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean : articleCatalogBean.getArticle_info()) {
                                    if (TextUtils.isEmpty(articleInfoBean.getMp3_http_file())) {
                                        continue;
                                    }
                                    ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                                    // Each chapter starts as not downloaded and with type 2. Its
                                    // chapter id is the article id, which the player later reports
                                    // as its play source id and getCurrentPlayPosition matches
                                    // against the catalog.
                                    chapter.setDownloaded((short) 0);
                                    chapter.setChapter_id(articleInfoBean.getMagazine_article_id());
                                    chapter.setChapter_name(articleInfoBean.getTitle());
                                    chapter.setHttp_file_name(articleInfoBean.getMp3_http_file());
                                    chapter.setUser_read_auth(articleInfoBean.getUser_read_auth());
                                    chapter.setType((short) 2);
                                    mListChapter.add(chapter);
                                }
                            }
                        }
                    }
                });

        // Registered after the catalog is in place, so incoming state broadcasts can be mapped
        // onto mCatalogList.
        initReceiver();
    }

    @OnClick({R.id.tv_close, R.id.container})
    public void onViewClicked(View view) {
        // Both the background and the close button go through destroyMusicControl, which either
        // closes the player first or dismisses the dialog immediately.
        switch (view.getId()) {
            case R.id.container:
            case R.id.tv_close://关闭拉下
                destroyMusicControl();
                break;
        }
    }

    /**
     * Converts a (catalog, article) pair from the adapter into an index in the flat chapter list
     * and starts playback there. It counts the mp3-bearing articles in all catalogs before
     * position, then adds the mp3-bearing articles before subposition in that catalog. Example:
     * catalog 0 has 3 articles, 2 with mp3; playMusic(1, 2) counts 2 and, if both earlier articles
     * of catalog 1 have mp3, plays index 4.
     */
    public void playMusic(final int position, final int subposition) {
        if (mCatalogList != null && position < mCatalogList.size()) {
            Flowable.just(mCatalogList)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .map(new Function<List<MagazineArticleListResult.ArticleCatalogBean>, Integer>() {
                        @Override
                        public Integer apply(List<MagazineArticleListResult.ArticleCatalogBean> magazineListData) throws Exception {
                            //，一级对应的二级，需要从头遍历排列
                            int playPosition = 0;
                            // Out-of-range or missing indices yield chapter 0, so playback starts
                            // at the first chapter instead of failing the stream.
                            if (magazineListData == null
                                    || position >= magazineListData.size()
                                    || magazineListData.get(position) == null
                                    || magazineListData.get(position).getArticle_info() == null
                                    || subposition >= magazineListData.get(position).getArticle_info().size()) {
                                return playPosition;
                            }
                            if (position == 0)
                                return countPlayable(magazineListData.get(0).getArticle_info().subList(0, subposition));
                            // Only catalogs before position, and articles before subposition, are
                            // counted. Articles without an mp3 URL are skipped, matching how
                            // mListChapter was built.
                            for (MagazineArticleListResult.ArticleCatalogBean articleCatalogBean : magazineListData.subList(0, position)) {
                                if (articleCatalogBean.getArticle_info() == null) {
                                    continue;
                                }
                                for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean : articleCatalogBean.getArticle_info()) {
                                    if (TextUtils.isEmpty(articleInfoBean.getMp3_http_file())) {
                                        continue;
                                    }
                                    playPosition++;
                                }
                            }
                            playPosition += countPlayable(magazineListData.get(position).getArticle_info().subList(0, subposition));
                            return playPosition;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Integer>() {

                        @Override
                        public void onSubscribe(Subscription s) {
                            super.onSubscribe(s);
                        }

                        @Override
                        public void onNext(final Integer integer) {
                            super.onNext(integer);
                            // The index arrives asynchronously and the activity may have gone away
                            // meanwhile, in which case nothing is touched.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (musicControl != null) {
                                    //开始显示控制器
                                    if (null != mListChapter && mListChapter.size() != 0) {
                                        // The list key joins itemId and title, e.g. "123-Title".
                                        // audioStart then jumps to the computed chapter index, and
                                        // the control view is attached into container with this
                                        // fragment as its dismiss listener.
                                        musicControl.setUrl(getArguments().getString("itemId") + "-" + mTitle, mListChapter, null);
                                        musicControl.getAudioControl().audioStart(integer);
                                        musicControl.CustomViewControlStart(container, true, MagazineDirectoryDialogFragment.this);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }


                    });
        }
    }

    private static int countPlayable(List<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean> articles) {
        int count = 0;
        for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean : articles) {
            if (!TextUtils.isEmpty(articleInfoBean.getMp3_http_file())) {
                count++;
            }
        }
        return count;
    }

    //初始化广播
    private void initReceiver() {
        // Listens on the application context for the audio-state broadcast action and passes each
        // state string to audioStatesChange.
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        getActivity().getApplicationContext().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));//接收通播
    }

    @Override
    public void audioStatesChange(String states, String... args) {
        // Works only when a catalog exists and the player reports a current source id, since the
        // row is found by that id.
        if (mCatalogList == null || mCatalogList.isEmpty()) return;
        if (musicControl == null || musicControl.getAudioControl() == null || TextUtils.isEmpty(musicControl.getAudioControl().getPlaySourceId()))
            return;
        try {
            // Only "playStart" and "playPause" are handled, and any other state is ignored.
            // "playStart" moves the highlight to the playing article, and "playPause" clears that
            // article's play flag.
            switch (states) {
                case "playStart":
                    notifyPlayState();
                    break;
                case "playPause":
                    Flowable<SecondLevelPosition> flowable = getCurrentPlayPosition(musicControl.getAudioControl().getPlaySourceId());
                    flowable.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AdoreSubscriber<SecondLevelPosition>() {
                                @Override
                                public void onNext(SecondLevelPosition secondLevelPosition) {
                                    super.onNext(secondLevelPosition);
                                    if (secondLevelPosition == null
                                            || -1 == secondLevelPosition.getPosition()
                                            || -1 == secondLevelPosition.getSubPosition()) {
                                        return;
                                    }
                                    // The index pair is computed on an io thread but applied here
                                    // on the main thread. The adapter is notified by catalog
                                    // index, the index of the list it was built from.
                                    mCatalogList.get(secondLevelPosition.getPosition()).getArticle_info().get(secondLevelPosition.getSubPosition()).setPlay(false);
                                    mAdapter.notifyItemChanged((secondLevelPosition.getPosition()));
                                }
                            });
                    break;
            }
        } catch (Exception e) {
            // Any exception raised while dispatching the state is logged rather than thrown back
            // into the receiver.
            LogUtils.e(e.getMessage());
        }
    }


    @Subscribe
    public void onMessageEvent(Event event) {
        // Code 10 re-attaches the player view unless the user closed it; other codes are ignored.
        switch (event.getCode()) {
            case 10:
                if (musicControl != null && !CustomMusicControl.isCloseFromUser()) {
                    customViewControlStart();
                }
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent event) {
        // Sticky, so a command posted before this fragment registered in onStart is still applied.
        // Code 1 shows the player view, code 2 closes it, and nothing happens while there is no
        // player or audio control.
        if (event == null
                || musicControl == null
                || musicControl.getAudioControl() == null) {
            return;
        }
        switch (event.getCode()) {
            case 1:
                customViewControlStart();
                break;
            case 2:
                musicControl.close();
                break;
        }
    }

    private void customViewControlStart() {
        // Posting to container runs the work on its UI thread, even when the EventBus event came
        // from another thread. Failures are only logged.
        container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    musicControl.CustomViewControlStart(container, MagazineDirectoryDialogFragment.this);
                    musicControl.showAudioPlayName();
                    // Re-highlights the playing article only while the service reports playback,
                    // so a paused track is not marked as playing.
                    if (AudioPlayService.isPlaying()) {
                        notifyPlayState();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Public variant that only re-attaches the control view, without refreshing the play name or
     * the highlighted row.
     */
    public void showMusicControl() {
        container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    musicControl.CustomViewControlStart(container, MagazineDirectoryDialogFragment.this);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Finds the row of the current source id and moves the adapter's highlight to it. The previous
     * row is stopped first, then the new pair is recorded, flagged as playing and rebound. A (-1,
     * -1) result, meaning the id was not found, leaves the list untouched.
     */
    private void notifyPlayState() {
        Flowable<SecondLevelPosition> flowable = getCurrentPlayPosition(musicControl.getAudioControl().getPlaySourceId());
        flowable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<SecondLevelPosition>() {
                    @Override
                    public void onNext(SecondLevelPosition secondLevelPosition) {
                        super.onNext(secondLevelPosition);
                        if (secondLevelPosition == null
                                || -1 == secondLevelPosition.getPosition()
                                || -1 == secondLevelPosition.getSubPosition()) {
                            return;
                        }
                        mAdapter.stopLastPlayPosition();
                        mAdapter.setLastPlayPosition(secondLevelPosition.getPosition(), secondLevelPosition.getSubPosition());
                        mCatalogList.get(secondLevelPosition.getPosition()).getArticle_info().get(secondLevelPosition.getSubPosition()).setPlay(true);
                        mAdapter.notifyItemChanged((secondLevelPosition.getPosition()));

                    }
                });
    }

    /**
     * Searches the catalogs in order on an io thread and returns the (catalog, article) indices of
     * the first article whose magazine_article_id equals sourceId. With no id or no catalog it
     * returns (-1, -1) at once, without switching threads. Unlike playMusic, articles without mp3
     * are not skipped, because these indices address mCatalogList directly. Example: the second
     * article of catalog 1 gives (1, 1).
     */
    private Flowable<SecondLevelPosition> getCurrentPlayPosition(String sourceId) {
        if (TextUtils.isEmpty(sourceId) || mCatalogList == null || mCatalogList.isEmpty()) {
            return Flowable.just(new SecondLevelPosition(-1, -1));
        }
        return Flowable.just(sourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, SecondLevelPosition>() {
                    @Override
                    public SecondLevelPosition apply(String s) throws Exception {
                        SecondLevelPosition secondLevelPosition = new SecondLevelPosition(-1, -1);
                        //，一级对应的二级，需要从头遍历排列
                        for (int i = 0; i < mCatalogList.size(); i++) {

                            MagazineArticleListResult.ArticleCatalogBean parentAudio = mCatalogList.get(i);
                            if (parentAudio == null || parentAudio.getArticle_info() == null || parentAudio.getArticle_info().isEmpty()) {
                                continue;
                            }
                            for (int j = 0; j < parentAudio.getArticle_info().size(); j++) {
                                if (TextUtils.equals(parentAudio.getArticle_info().get(j).getMagazine_article_id(), s)) {
                                    secondLevelPosition.setPosition(i);
                                    secondLevelPosition.setSubPosition(j);
                                    return secondLevelPosition;
                                }
                            }
                        }
                        return secondLevelPosition;
                    }
                });
    }

    /**
     * The remaining listener callbacks are not used by this dialog.
     */
    @Override
    public void audioPlayName(String playName) {

    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    /**
     * Called by the player when its view is dismissed. The dialog closes only when
     * destroyMusicControl started that dismissal, so closing the player on its own keeps the
     * directory open.
     */
    @Override
    public void onDismiss() {
        if (isDestroyMusicControl) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * With a visible player, the player is detached, closed and destroyed, and closing the dialog
     * is left to onDismiss. Otherwise the dialog is dismissed directly. dismissAllowingStateLoss
     * avoids an exception if this runs after state has been saved.
     */
    public void destroyMusicControl() {
        if (musicControl != null
                && musicControl.isShow()) {
            isDestroyMusicControl = true;
            musicControl.clearOnPlayNextClickListener();
            musicControl.close();
            musicControl.destroy();
            // Nulling the field makes every later musicControl check skip player work, including
            // sticky events and broadcasts that still arrive.
            musicControl = null;
            return;
        }
        dismissAllowingStateLoss();
    }
}
