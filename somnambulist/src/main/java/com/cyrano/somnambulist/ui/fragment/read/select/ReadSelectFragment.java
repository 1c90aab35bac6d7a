/*
 * Shows a list whose header holds shortcut icons and whose rows are either an image banner or a
 * swipeable grid of magazine or audio entries, six per page. ReadSelectPresenter delivers rows
 * through updateCacheView and updateView, which refill the shared mList that ReadSelectAdapter
 * renders; each bound grid row gets its own pager adapter. Play icons in the grids go through
 * playPause, which records the chosen row and entry in the presenter and drives the shared player
 * MainActivity.cmc. Playback events come back through audioStatesChange, onPlayPrev, onPlayNext
 * and getPlayError to redraw icons or fetch more chapters. Scrolling also switches the parent
 * ReadFragment's toolbar style.
 */
package com.cyrano.somnambulist.ui.fragment.read.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.viewpagerindicator.CirclePageIndicator;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.audio.list.AudioListActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.list.MagazineListActivity;
import com.cyrano.somnambulist.ui.fragment.ReadFragment;
import com.cyrano.somnambulist.ui.fragment.read.audio.list.AudioIntroduceFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.GlideImageLoader;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the click listener for the header shortcuts. It also
 * registers itself on MainActivity.cmc as the previous/next listener, so the player's skip buttons
 * reach onPlayPrev and onPlayNext here.
 */
public class ReadSelectFragment extends BaseFragment implements ReadSelectContract.View, View.OnClickListener, AudioPlayService.OnPlayPrevNextClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Inflated in onCreateView and added to the adapter in initData. Because it sits at adapter
     * position 0, every data row's adapter position is one greater than its index in mList. This
     * is why the row adapters subtract one from getAdapterPosition.
     */
    private View mHeaderView = null;
    /**
     * Created and attached in initData, then detached and set to null in onDestroyView. The same
     * instance is handed to the row adapter, which passes it to every pager adapter. All of them
     * therefore read and set one shared current position and subposition.
     */
    private ReadSelectContract.Presenter mPresenter = null;
    //适配器
    private ReadSelectAdapter mAdapter = null;
    //数据源
    private List<ReadListResult.DataBean> mList = null;
    /**
     * Header shortcut views, looked up in initView; imgSelect also carries the looping animation
     * started by showAnimation.
     */
    private ImageView imgSelect, imgMagazine, imgAudio, imgShelf;
    private TextView tvSelect, tvMagazine, tvAudio, tvShelf;
    /**
     * Kept so the scroll listener and the two toolbar methods can ask which item is first visible;
     * item 0 is the header.
     */
    private LinearLayoutManager mLayoutManager = null;
    private short mMusicViewState = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before delegating to the base class so that mHeaderView is set for initView and
        // initData, which dereference it without a null check. attachToRoot is false because the
        // adapter attaches the header itself.
        mHeaderView = inflater.inflate(R.layout.header_read, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter keeps its results from reaching a destroyed view. Destroying the
        // adapter drops its fragment and presenter and nulls every pager adapter's list, so later
        // pager callbacks find null fields and return early.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recyclerview;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        // The list given to the adapter is the same object as mList. updateView and
        // updateCacheView therefore only mutate it in place and call notifyDataSetChanged;
        // assigning a new list to mList would leave the adapter showing the old one.
        mPresenter = new ReadSelectPresenter();
        mPresenter.attachView(this);

        mList = new ArrayList<>();
        mAdapter = new ReadSelectAdapter(this, mList, mPresenter);
        recyclerView.setAdapter(mAdapter);
        // Adding the header shifts every data row down by one adapter position, which the row
        // binding code relies on.
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void initView() {
        // DefaultItemAnimator animates the row changes made by notifyDataSetChanged.
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        imgSelect = mHeaderView.findViewById(R.id.img_select);
        imgMagazine = mHeaderView.findViewById(R.id.img_magazine);
        imgAudio = mHeaderView.findViewById(R.id.img_audio);
        imgShelf = mHeaderView.findViewById(R.id.img_bookshelf);

        tvSelect = mHeaderView.findViewById(R.id.tv_select);
        tvMagazine = mHeaderView.findViewById(R.id.tv_magazine);
        tvAudio = mHeaderView.findViewById(R.id.tv_audio);
        tvShelf = mHeaderView.findViewById(R.id.tv_bookshelf);

        // Starts the header icon's looping animation as soon as the header views have been looked
        // up.
        showAnimation();
    }

    @Override
    protected void initListener() {
        // Only the magazine, audio and bookshelf shortcuts get listeners; the select icon and text
        // stay without a click handler.
        imgMagazine.setOnClickListener(this);
        tvMagazine.setOnClickListener(this);
        imgAudio.setOnClickListener(this);
        tvAudio.setOnClickListener(this);
        imgShelf.setOnClickListener(this);
        tvShelf.setOnClickListener(this);

        // Restarts the header animation whenever scrolling stops, and switches the parent's
        // toolbar depending on whether the header is still the first visible item.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // cmc is a static shared through MainActivity and may be absent, so idle-state
                // animation only runs while a player and its audio control exist.
                if (MainActivity.cmc != null) {
                    if (MainActivity.cmc.getAudioControl() != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            showAnimation();
                        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Toolbar switching only applies while the parent ReadFragment shows its first
                // page. Scroll events delivered while another page is current change nothing.
                if (getParentFragment() == null) {
                    return;
                }
                try {
                    if (getParentFragment() instanceof ReadFragment && mLayoutManager != null && tvSelect != null) {
                        ReadFragment readFragment = (ReadFragment) getParentFragment();
                        if (readFragment.viewPager.getCurrentItem() != 0) {
                            return;
                        }
                        // First visible position 0 means the header is at least partly on screen,
                        // so the text toolbar is shown. Once the header has scrolled off, the
                        // header animation is requested and the indicator toolbar appears.
                        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                            readFragment.showTextToolbar();
                        } else {
                            showAnimation();
                            readFragment.showIndicatorToolbar();
                        }
                    }
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    @Override
    public void updateCacheView(List<ReadListResult.DataBean> list) {
        // The parent is told the refresh finished before any data check, so its refresh state ends
        // even when the cached list is ignored.
        if (getParentFragment() != null && getParentFragment() instanceof ReadFragment) {
            ((ReadFragment) getParentFragment()).refreshComplete();
        }
        // Cached rows are used only while nothing is shown yet. If network data already filled
        // mList, the cached list is dropped and never replaces it.
        if (mList != null && mList.size() == 0) {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            showAnimation();
        }
    }

    @Override
    public void updateView(List<ReadListResult.DataBean> list) {
        if (getParentFragment() != null && getParentFragment() instanceof ReadFragment) {
            ((ReadFragment) getParentFragment()).refreshComplete();
        }
        try {
            // Cleared and refilled in place because the adapter holds this same list. An exception
            // during the refill is only logged, leaving the list in whatever state it reached.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            showAnimation();
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Receives a fetched chapter list for item. Position 1, or a different book already loaded,
     * resets the player with item's full chapter_list; otherwise list is appended to the queue
     * that is already loaded. The player's book id has the form id + "-" + title, so a prefix test
     * on id + "-" tells whether item is the loaded book.
     */
    @Override
    public void playMusic(ReadListResult.DataBean.ListBean item, List<ReadListResult.DataBean.ListBean.Chapter> list, int position, boolean isShowToast) {
        try {
            // Nothing happens unless the host is MainActivity, item has at least one chapter and
            // the shared player exists.
            if (getActivity() instanceof MainActivity && item != null && item.getChapter_list() != null && item.getChapter_list().size() != 0 && MainActivity.cmc != null) {
                // Entries with a lastest_id are keyed by it. Otherwise the plain id is used, and
                // setUrl receives an extra true argument.
                if (!TextUtils.isEmpty(item.getLastest_id())) {
                    // Example: with loaded book id "42-Title" and lastest_id "42", the prefix
                    // "42-" matches, so unless position is 1 the queue is extended rather than
                    // replaced. An empty loaded book id also leads to the extend branch.
                    if (1 == position || (!TextUtils.isEmpty(AudioPlayService.getBookId()) && !AudioPlayService.getBookId().startsWith(item.getLastest_id() + "-"))) {
                        MainActivity.cmc.setUrl(item.getLastest_id() + "-" + item.getTitle(), item.getChapter_list(), null);
                        MainActivity.cmc.CustomViewControlStart();
                        MainActivity.cmc.setOnPlayPrevNextClickListener(this);
                    } else {
                        MainActivity.cmc.CustomViewControlStart();
                        // The new chapters are appended behind the playing queue. With isShowToast
                        // true, playback restarts at index 0; otherwise it moves to the entry
                        // after the current play position. For example, current position 4 plays
                        // index 5, which is the first appended chapter if the queue previously
                        // ended at 4.
                        MainActivity.cmc.getAudioControl().getAudioInformation().addAll(list);
                        if (isShowToast) {
                            MainActivity.cmc.getAudioControl().audioStart(0);
                        } else {
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition() + 1);
                        }
                    }
                } else {
                    // Same decision as the branch above, keyed by id instead of lastest_id.
                    if (1 == position || (!TextUtils.isEmpty(AudioPlayService.getBookId()) && !AudioPlayService.getBookId().startsWith(item.getId() + "-"))) {
                        MainActivity.cmc.setUrl(item.getId() + "-" + item.getTitle(), item.getChapter_list(), null, true);
                        MainActivity.cmc.CustomViewControlStart();
                        MainActivity.cmc.setOnPlayPrevNextClickListener(this);
                    } else {
                        MainActivity.cmc.CustomViewControlStart();
                        MainActivity.cmc.getAudioControl().getAudioInformation().addAll(list);
                        if (isShowToast) {
                            MainActivity.cmc.getAudioControl().audioStart(0);
                        } else {
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition() + 1);
                        }
                    }
                }
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Shows the player view and re-registers this fragment for skip callbacks. true restarts the
     * queue with audioStart(0), while false calls the no-argument audioStart. playPause passes
     * false while audio is already playing and true otherwise.
     */
    public void showMusicControl(boolean isShowToast) {
        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
            MainActivity.cmc.CustomViewControlStart();
            MainActivity.cmc.setOnPlayPrevNextClickListener(this);
            if (isShowToast) {
                MainActivity.cmc.getAudioControl().audioStart(0);
            } else {
                MainActivity.cmc.getAudioControl().audioStart();
            }
        }
    }

    /**
     * The skip listener is removed before closing, so no previous or next callback reaches this
     * fragment after the control is gone.
     */
    public void dismissMusicControl() {
        if (MainActivity.cmc != null) {
            MainActivity.cmc.clearOnPlayNextClickListener();
            MainActivity.cmc.close();
        }
    }

    @Override
    public void showMessage(String s) {
        // Any message, even an empty one, ends the parent's refresh state; only non-empty text is
        // shown as a toast.
        if (getParentFragment() != null && getParentFragment() instanceof ReadFragment) {
            ((ReadFragment) getParentFragment()).refreshComplete();
        }
        if (TextUtils.isEmpty(s)) {
            return;
        }
        ToastUtils.showShort(s);
    }

    @Override
    public void getPlayError() {
        // A playback error is handled like the end of the queue. onPlayNext either reports that
        // all chapters are loaded or requests more.
        onPlayNext();
    }

    public static ReadSelectFragment newInstance() {
        // The arguments bundle is left empty; the fragment reads no parameters.
        ReadSelectFragment fragment = new ReadSelectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (getParentFragment() == null || !(getParentFragment() instanceof ReadFragment)) {
            return;
        }
        ReadFragment readFragment = (ReadFragment) getParentFragment();
        // The magazine and audio shortcuts ask the parent to switch to its pages 1 and 2, and the
        // bookshelf shortcut asks it to open the bookshelf. The scroll listener treats the
        // parent's page 0 as the one hosting this list.
        switch (v.getId()) {
            case R.id.img_magazine:
            case R.id.tv_magazine:
                readFragment.switchFragment(1);
                break;
            case R.id.img_audio:
            case R.id.tv_audio:
                readFragment.switchFragment(2);
                break;
            case R.id.img_bookshelf:
            case R.id.tv_bookshelf:
                if (getParentFragment() != null && getParentFragment() instanceof ReadFragment) {
                    ((ReadFragment) getParentFragment()).goBookShelf();
                }
            default:
                break;
        }
    }

    @Override
    public void onPlayPrev() {
        // Previous is never played. Whenever the presenter's position points at a valid row, a
        // toast reports that the first item is already reached, worded one way for category 1 rows
        // and another way for all other rows.
        if (mPresenter != null && mList != null && mList.size() != 0 && mPresenter.getPosition() < mList.size() && mList.get(mPresenter.getPosition()) != null) {
            if (mList.get(mPresenter.getPosition()).getCategory() == 1) {
                ToastUtils.showShort("已到当前期刊第一篇文章");
            } else {
                ToastUtils.showShort("已到当前听书第一章节");
            }
        }
    }

    @Override
    public void onPlayNext() {
        // Acts only when the presenter's position and subposition point at an existing entry of
        // mList; any other state is ignored.
        if (mPresenter != null && mList != null && mList.size() != 0 && mPresenter.getPosition() < mList.size() && mList.get(mPresenter.getPosition()) != null && mPresenter.getSubposition() < mList.get(mPresenter.getPosition()).getList().size()) {
            ReadListResult.DataBean.ListBean item = mList.get(mPresenter.getPosition()).getList().get(mPresenter.getSubposition());
            // An entry with no loaded chapters, or with chapter_count equal to the number already
            // loaded, is finished, and a category-specific toast is shown. Example: a count of 20
            // with 20 loaded shows the toast, while a count of 20 with 10 loaded requests more.
            if (item.getChapter_list() == null || item.getChapter_count() == item.getChapter_list().size()) {
                if (mList.get(mPresenter.getPosition()).getCategory() == 1) {
                    ToastUtils.showShort("当前期刊文章音频播放完毕");
                } else {
                    ToastUtils.showShort("当前听书章节播放完毕");
                }
            } else {
                // Passes the whole current row and false; first-play paths such as playPause and
                // playFirstMagazine pass true.
                mPresenter.getAudioChapterList(mList.get(mPresenter.getPosition()), false);
            }
        }
    }

    /**
     * Posted to the header so it runs on the UI thread after pending work. The check on the
     * existing animation keeps a running loop from being restarted on every scroll or data update.
     */
    private void showAnimation() {
        if (mHeaderView != null) {
            mHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    if (imgSelect != null && (imgSelect.getAnimation() == null || imgSelect.getAnimation().hasEnded())) {
                        // Runs later than the caller, so the fragment must still be attached when
                        // the post executes, since getActivity is dereferenced.
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.loopscale);
                        imgSelect.startAnimation(animation);
                    }
                }
            });
        }
    }

    /**
     * Acts only while the header is first visible and row 1 is laid out. It starts a smooth scroll
     * to row 1 and also scrolls by row 1's current top offset, so that row lands at the top and
     * the header leaves the screen.
     */
    public void showIndicatorToolbar() {
        if (mLayoutManager != null && mLayoutManager.findFirstVisibleItemPosition() == 0 && mLayoutManager.findViewByPosition(1) != null) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(1);
                recyclerView.smoothScrollBy(0, mLayoutManager.findViewByPosition(1).getTop());
            }
        }
    }

    /**
     * Scrolls back to the header when it is off screen, then requests the header animation. When
     * the header is already visible, only the animation is requested.
     */
    public void showTextToolbar() {
        if (mLayoutManager != null) {
            if (mLayoutManager.findFirstVisibleItemPosition() != 0) {
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        }
        showAnimation();
    }

    /**
     * Starts the first entry of the first row. If audio is already playing, it only shows the
     * player. Otherwise it points the presenter at row 0, entry 0 and requests that row's chapters
     * with true, the same call playPause makes when an entry has no chapters.
     */
    public void playFirstMagazine() {
        // Requires at least one row with at least one entry, and an existing player with an audio
        // control.
        if (mPresenter != null && mPresenter.getList() != null && mPresenter.getList().size() > 0 && mPresenter.getList().get(0) != null && mPresenter.getList().get(0).getList() != null && mPresenter.getList().get(0).getList().size() != 0 && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                MainActivity.cmc.CustomViewControlStart();
            } else {
                try {
                    // An index error while setting the position is logged, and the chapter request
                    // still runs with subposition 0.
                    mPresenter.setPosition(0, mPresenter.getList().get(0).getList().get(0));
                } catch (IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
                mPresenter.setSubposition(0);
                mPresenter.getAudioChapterList(mPresenter.getList().get(0), true);
            }
        }
    }

    /**
     * 当前的音频状态发生改变
     */
    public void audioStatesChange(String action) {
        // Nothing is redrawn before the adapter exists, or after it has been set to null.
        if (mAdapter != null) {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            try {
                // Only the exact action "playStart" marks the grids as playing and calls
                // setAudioPermission with the player and the activity. Any other non-empty action
                // redraws them as not playing.
                switch (action) {
                    case "playStart":
                        mAdapter.playStateChange(true);
                        AppInfoManager.setAudioPermission(MainActivity.cmc, getActivity());
                        break;
                    default:
                        mAdapter.playStateChange(false);
                        break;
                }
            } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    public void onRefresh() {
        // Does nothing once onDestroyView has cleared the presenter.
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    /**
     * Renders three row types chosen from each row's own item type. Magazine and audio rows share
     * item_read_view_pager (title, tv_view link, pager and indicator) and differ in the pager
     * adapter and the list screen they open; type 2 rows show a banner. The pager adapter of every
     * bound pager is kept, so play state changes can be pushed to all of them.
     */
    public static class ReadSelectAdapter extends BaseMultiItemQuickAdapter<ReadListResult.DataBean, BaseViewHolder> implements OnBannerListener {
        public static final int ITEM_TYPE_MAGAZINE = 1;
        private static final int ITEM_TYPE_IMAGE = 2;
        private static final int ITEM_TYPE_AUDIO = 3;
        /**
         * Held weakly, and the same WeakReference object is passed to every pager adapter; they
         * check get() before touching the fragment.
         */
        private WeakReference<Fragment> mFragment = null;
        private ReadSelectContract.Presenter mPresenter = null;
        /**
         * One entry is kept per bound pager; binding a pager again replaces its previous adapter
         * in the list. Both lists are emptied only by destroy.
         */
        private List<ReadSelectMagazineViewPagerAdapter> mMagazineViewPagerAdapterList = null;
        private List<ReadSelectAudioViewPagerAdapter> mAudioViewPagerAdapterList = null;
        /**
         * Index in the data list of the most recently bound banner row, computed as adapter
         * position minus one for the header. OnBannerClick reads it to find the tapped banner's
         * entries.
         */
        private int mAdPosition = 1;

        /**
         * The magazine and audio types map to the same row layout; the type only selects which
         * convert method runs.
         */
        public ReadSelectAdapter(Fragment fragment, List<ReadListResult.DataBean> data, ReadSelectContract.Presenter presenter) {
            super(data);
            mFragment = new WeakReference<>(fragment);
            mPresenter = presenter;
            mMagazineViewPagerAdapterList = new ArrayList<>();
            mAudioViewPagerAdapterList = new ArrayList<>();
            addItemType(ITEM_TYPE_MAGAZINE, R.layout.item_read_view_pager);
            addItemType(ITEM_TYPE_IMAGE, R.layout.layout_news_head);
            addItemType(ITEM_TYPE_AUDIO, R.layout.item_read_view_pager);
        }

        /**
         * Drops the fragment and presenter, then destroys each pager adapter, which nulls their
         * fragment, presenter and list so later taps and state changes return early.
         */
        public void destroy() {
            mFragment = null;
            mPresenter = null;
            if (mMagazineViewPagerAdapterList != null && mMagazineViewPagerAdapterList.size() != 0) {
                for (ReadSelectViewPagerAdapter each : mMagazineViewPagerAdapterList) {
                    each.destroy();
                }
                mMagazineViewPagerAdapterList.clear();
            }
            if (mAudioViewPagerAdapterList != null && mAudioViewPagerAdapterList.size() != 0) {
                for (ReadSelectViewPagerAdapter each : mAudioViewPagerAdapterList) {
                    each.destroy();
                }
                mAudioViewPagerAdapterList.clear();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadListResult.DataBean item) {
            // The type comes from the bound row; a type outside the three registered ones leaves
            // the row unbound.
            switch (helper.getItemViewType()) {
                case ITEM_TYPE_MAGAZINE:
                    convertMagazine(helper, item);
                    break;
                case ITEM_TYPE_IMAGE:
                    convertImage(helper, item);
                    break;
                case ITEM_TYPE_AUDIO:
                    convertAudio(helper, item);
                    break;
                default:
                    break;
            }
        }

        private void convertMagazine(BaseViewHolder helper, ReadListResult.DataBean item) {
            ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
            // Category id and title are stored on tv_view so the click handler can read them from
            // the clicked view instead of capturing item.
            helper.getView(R.id.tv_view).setTag(R.id.tag_id, item.getCategoryId());
            helper.getView(R.id.tv_view).setTag(R.id.tag_name, item.getTitle());
            helper.getView(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), MagazineListActivity.class);
                    // The magazine list title is taken from the row's tv_title text, found through
                    // tv_view's parent and trimmed. The categoryId tag becomes a string by
                    // concatenation, so a null id arrives as the text "null".
                    intent.putExtra("title", ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.tv_title)).getText().toString().trim());
                    intent.putExtra("categoryId", "" + v.getTag(R.id.tag_id));
                    intent.putExtra("source", 1);
                    v.getContext().startActivity(intent);
                }
            });
            ViewPager vp = helper.getView(R.id.view_pager);
            mMagazineViewPagerAdapterList.remove(vp.getAdapter());
            // The pager adapter gets the row's entries and the row's index in mList (adapter
            // position minus the header). It later uses that index to look the row up in the
            // presenter's list.
            ReadSelectMagazineViewPagerAdapter adapter = new ReadSelectMagazineViewPagerAdapter(mFragment, item.getList(), mPresenter, helper.getAdapterPosition() - 1);
            vp.setAdapter(adapter);
            CirclePageIndicator indicator = helper.getView(R.id.indicator);
            indicator.setViewPager(vp);
            mMagazineViewPagerAdapterList.add(adapter);
            // A recycled ViewPager keeps listeners from its previous bind, and those would update
            // an old adapter, so they are cleared before the new one is added.
            vp.clearOnPageChangeListeners();
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Records the visible page so icon updates target it, then redraws that page's
                    // icons from the service's playing flag.
                    adapter.setPage(position);
                    adapter.playStateChange(AudioPlayService.isPlaying());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        private void convertImage(BaseViewHolder baseViewHolder, ReadListResult.DataBean bannerBean) {
            // A banner row with no entries is left unbound.
            if (bannerBean == null || bannerBean.getList() == null || bannerBean.getList().size() == 0) {
                return;
            }
            Banner banner = baseViewHolder.getView(R.id.news_banner);
            TextView tvAdName = baseViewHolder.getView(R.id.tv_ad_name);
            TextView tvAdNum = baseViewHolder.getView(R.id.tv_ad_num);
            // Each banner image is loaded with Glide, with read_banner shown until the image
            // arrives.
            banner.setImageLoader(new GlideImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.read_banner)).into(imageView);
                }
            });
            List<String> imgUrls = new ArrayList<>();
            tvAdName.setText(bannerBean.getList().get(0).getBanner_name());
            tvAdName.setVisibility(View.VISIBLE);
            // The caption starts at the first entry, and the counter reads "1/n", e.g. "1/4" for
            // four entries.
            tvAdNum.setText(String.format("1/%s", bannerBean.getList().size()));
            if (bannerBean.getList() != null) {
                for (ReadListResult.DataBean.ListBean each : bannerBean.getList()) {
                    imgUrls.add(each.getImage());
                }
            }
            if (imgUrls.size() == 0) {
                imgUrls.add("");
            }
            //设置图片URL集合
            banner.setImages(imgUrls);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置是否自动轮播
            banner.isAutoPlay(true);
            banner.setBannerStyle(-1);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Updates the caption and counter for page i: with five images, i = 2 shows
                    // the third entry's name and "3/5".
                    tvAdName.setText(bannerBean.getList().get(i).getBanner_name());
                    tvAdNum.setText(String.format("%s/%s", String.valueOf((i + 1)), imgUrls.size()));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            banner.setVisibility(View.VISIBLE);
            //banner设置方法全部调用完毕时最后调用
            banner.setOnBannerListener(this).start();
            // Recorded on every bind, so after several banner rows are bound, clicks resolve
            // against the last one bound.
            mAdPosition = baseViewHolder.getAdapterPosition() - 1;
        }

        private void convertAudio(BaseViewHolder helper, ReadListResult.DataBean item) {
            ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
            // Same as the magazine row, except that the list title comes from the stored tag_name
            // rather than from the title view's text.
            helper.getView(R.id.tv_view).setTag(R.id.tag_id, item.getCategoryId());
            helper.getView(R.id.tv_view).setTag(R.id.tag_name, item.getTitle());
            helper.getView(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), AudioListActivity.class);
                    intent.putExtra("title", "" + v.getTag(R.id.tag_name));
                    intent.putExtra("source", 1);
                    intent.putExtra("categoryId", "" + v.getTag(R.id.tag_id));
                    v.getContext().startActivity(intent);
                }
            });
            ViewPager vp = helper.getView(R.id.view_pager);
            mAudioViewPagerAdapterList.remove(vp.getAdapter());
            // Same construction as the magazine row, but with an audio pager adapter.
            ReadSelectAudioViewPagerAdapter adapter = new ReadSelectAudioViewPagerAdapter(mFragment, item.getList(), mPresenter, helper.getAdapterPosition() - 1);
            vp.setAdapter(adapter);
            CirclePageIndicator indicator = helper.getView(R.id.indicator);
            indicator.setViewPager(vp);
            mAudioViewPagerAdapterList.add(adapter);
            // Cleared for the same reason as in convertMagazine: a recycled pager would otherwise
            // keep listeners bound to an older adapter.
            vp.clearOnPageChangeListeners();
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    adapter.setPage(position);
                    adapter.playStateChange(AudioPlayService.isPlaying());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * Pushes the playing flag to every stored pager adapter, skipping those with no pages.
         * Each one redraws only its current page.
         */
        protected void playStateChange(boolean isPlaying) {
            if (mMagazineViewPagerAdapterList == null || mAudioViewPagerAdapterList == null) {
                return;
            }
            for (int i = 0; i < mMagazineViewPagerAdapterList.size(); i++) {
                ReadSelectMagazineViewPagerAdapter adapter = mMagazineViewPagerAdapterList.get(i);
                if (adapter == null || adapter.getCount() == 0) {
                    continue;
                }
                adapter.playStateChange(isPlaying);
            }
            for (int i = 0; i < mAudioViewPagerAdapterList.size(); i++) {
                ReadSelectAudioViewPagerAdapter adapter = mAudioViewPagerAdapterList.get(i);
                if (adapter == null || adapter.getCount() == 0) {
                    continue;
                }
                adapter.playStateChange(isPlaying);
            }
        }

        @Override
        public void OnBannerClick(int position) {
            try {
                // position is the banner page. The row comes from mAdPosition, and the entry's
                // link fields are handed to NavigationManager; a missing row or entry is logged
                // and the click is ignored.
                ReadListResult.DataBean.ListBean bean = getItem(mAdPosition).getList().get(position);
                NavigationManager.gotoAdBannerDetail(mContext, bean.getLink_type(), String.valueOf(bean.getResource_type()), bean.getModule_id() + "", bean.getClass_id() + "", bean.getLink_path());
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * Base for the grid pagers. It splits a row's entries into pages of PAGE_SIZE slots, keeps
     * each instantiated page view by page index, and tracks the visible page so play icons can be
     * redrawn. Slot k (zero-based) of page p shows entry p * PAGE_SIZE + k.
     */
    private abstract static class ReadSelectViewPagerAdapter extends PagerAdapter {
        protected static final int PAGE_SIZE = 6;
        protected WeakReference<Fragment> mFragment = null;
        protected LayoutInflater mInflater = null;
        protected List<ReadListResult.DataBean.ListBean> mList = null;
        protected ReadSelectContract.Presenter mPresenter = null;
        /**
         * Index of the owning row in mList and in the presenter's list; used by playPause to set
         * the presenter's position.
         */
        protected int mParentPosition = 0;
        /**
         * Maps page index to inflated page view; filled in instantiateItem. Entries are not
         * removed in destroyItem, so a page that is instantiated again simply replaces its entry.
         */
        protected Map<Integer, View> mListView = null;
        /**
         * Visible page, updated by the row's page change listener; all icon redraws target this
         * page only.
         */
        protected int mPage = 0;

        public ReadSelectViewPagerAdapter(WeakReference<Fragment> fragment, List<ReadListResult.DataBean.ListBean> list, ReadSelectContract.Presenter presenter, int position) {
            mFragment = fragment;
            // Requires the fragment to still be referenced and attached, because get() and
            // getActivity() are dereferenced directly.
            mInflater = LayoutInflater.from(fragment.get().getActivity());
            mList = list;
            mPresenter = presenter;
            mParentPosition = position;
            mListView = new ArrayMap<>();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (mList == null) {
                return 0;
            } else {
                // Ceiling of entries over PAGE_SIZE: 12 entries give 2 pages, 13 give 3, and an
                // empty list gives 0.
                return mList.size() % PAGE_SIZE == 0 ? mList.size() / PAGE_SIZE : mList.size() / PAGE_SIZE + 1;
            }
        }

        public void destroy() {
            mFragment = null;
            mPresenter = null;
            mList = null;
        }

        public void setPage(int page) {
            mPage = page;
        }

        protected void playStateChange(boolean isPlaying) {
            // Nothing changes when there are no entries, or when the service has no book loaded.
            if (mList == null || mList.isEmpty() || TextUtils.isEmpty(AudioPlayService.getBookId())) {
                return;
            }
            try {
                // When playback has stopped and the user closed the player, every icon on the page
                // goes back to type 1 and nothing is highlighted.
                if (!isPlaying && CustomMusicControl.isCloseFromUser()) {
                    initImagePlay(null);
                    return;
                }
                // Every icon on the current page is reset first, so at most the matching entries
                // end up highlighted.
                initImagePlay(null);
                // Walks only the current page's entries: up to the list end on the last page, or
                // else up to the next PAGE_SIZE boundary. With 13 entries, page 1 covers indexes 6
                // to 11 and page 2 covers 12 only.
                for (int i = mPage * PAGE_SIZE; i < (mPage >= getCount() - 1 ? mList.size() : ((mPage + 1) * PAGE_SIZE)); i++) {
                    ReadListResult.DataBean.ListBean bean = mList.get(i);
                    if (bean == null) {
                        continue;
                    }
                    // An entry matches when the loaded book id starts with its lastest_id plus
                    // "-", or with its id when lastest_id is empty. A match gets type 2 while the
                    // service is playing and type 3 otherwise; other entries get 1. Entries
                    // without either id keep the reset value.
                    if (!TextUtils.isEmpty(bean.getLastest_id())) {
                        if (AudioPlayService.getBookId().startsWith(bean.getLastest_id() + "-")) {
                            setImagePlay(i, (short) (!AudioPlayService.isPlaying() ? 3 : 2));
                        } else {
                            setImagePlay(i, (short) 1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getId())) {
                            if (AudioPlayService.getBookId().startsWith(bean.getId() + "-")) {
                                setImagePlay(i, (short) (!AudioPlayService.isPlaying() ? 3 : 2));
                            } else {
                                setImagePlay(i, (short) 1);
                            }
                        }
                    }
                }
            } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                LogUtils.e(e.getMessage());
            }
        }

        /**
         * Stores the page index and zero-based slot on a view; the click handlers rebuild the
         * entry index as position * PAGE_SIZE + subposition.
         */
        protected void setTag(View view, int position, int subposition) {
            view.setTag(R.id.position, position);
            view.setTag(R.id.subposition, subposition);
        }

        /**
         * The type is stored on the view as a Short and read back by playPause. 1 shows ic_play, 2
         * shows icon_book_pause and 3 shows icon_book_paly; any other value stores the tag and
         * keeps the current image.
         */
        protected void setTagType(ImageView view, short type) {
            view.setTag(R.id.tag_type, type);
            switch (type) {
                case 1:
                    view.setImageResource(R.drawable.ic_play);
                    break;
                case 2:
                    view.setImageResource(R.drawable.icon_book_pause);
                    break;
                case 3:
                    view.setImageResource(R.drawable.icon_book_paly);
                    break;
            }
        }

        /**
         * Dispatches a play icon tap on its stored type: 1 starts the tapped entry, 2 pauses, and
         * 3 resumes. Login is checked first through AppInfoManager.judgeLogin, and starting or
         * resuming also requires audioHasPermissionPlayInMobileData to pass.
         */
        protected void playPause(ImageView view) {
            if (mFragment == null || mFragment.get() == null || mFragment.get().getFragmentManager() == null || mFragment.get().getActivity() == null || !AppInfoManager.judgeLogin(mFragment.get().getFragmentManager(), mFragment.get().getActivity())) {
                return;
            }
            // The tag written by setTagType is unboxed as short here and in the two later
            // branches.
            if (1 == (short) view.getTag(R.id.tag_type)) {
                if (mFragment == null || mFragment.get() == null || mFragment.get().getFragmentManager() == null || !AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.get().getFragmentManager())) {
                    return;
                }
                // Starting requires a presenter list that covers the current position, this
                // pager's list and an existing player with an audio control.
                if (mPresenter == null || mPresenter.getList() == null || mPresenter.getPosition() >= mPresenter.getList().size() || mList == null || MainActivity.cmc == null || MainActivity.cmc.getAudioControl() == null) {
                    return;
                }
                // Example: tapping slot 2 on page 1 gives entry 1 * 6 + 2 = 8, which becomes the
                // presenter's subposition.
                int subPosition = (int) view.getTag(R.id.position) * PAGE_SIZE + (int) view.getTag(R.id.subposition);
                mPresenter.setSubposition(subPosition);
                try {
                    // The presenter's position becomes this row and entry, and the entry is saved
                    // as a history record. A lookup failure is only logged, and the remaining
                    // steps still run with the new subposition.
                    ReadListResult.DataBean.ListBean listBean = mPresenter.getList().get(mParentPosition).getList().get(subPosition);
                    mPresenter.setPosition(mParentPosition, listBean);
                    if (mPresenter != null) {
                        mPresenter.saveHistoryRecord(listBean);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
                if (subPosition >= mList.size()) {
                    return;
                }
                if (mList.get(subPosition) == null) {
                    return;
                }
                // An entry without chapters makes the presenter load the whole row's chapters,
                // with true as the flag.
                if (mList.get(subPosition).getChapter_list() == null || mList.get(subPosition).getChapter_list().size() == 0) {
                    mPresenter.getAudioChapterList(mPresenter.getList().get(mParentPosition), true);
                } else {
                    if (mFragment == null || mFragment.get() == null || !(mFragment.get() instanceof ReadSelectFragment) || mList == null || mList.size() <= subPosition) {
                        return;
                    }
                    // The player is reloaded with this entry's chapters when a different book is
                    // loaded, judged by the lastest_id prefix or the id prefix. Otherwise the
                    // loaded book is continued through showMusicControl, which also handles an
                    // empty loaded book id.
                    if (!TextUtils.isEmpty(AudioPlayService.getBookId()) && (!TextUtils.isEmpty(mList.get(subPosition).getLastest_id()) ? !AudioPlayService.getBookId().startsWith(mList.get(subPosition).getLastest_id() + "-") : (!TextUtils.isEmpty(mList.get(subPosition).getId()) && !AudioPlayService.getBookId().startsWith(mList.get(subPosition).getId() + "-")))) {
                        ReadListResult.DataBean.ListBean bean = mList.get(subPosition);
                        // The book id is lastest_id (or id when that is empty) + "-" + title, the
                        // same form the prefix checks and playMusic use.
                        MainActivity.cmc.setUrl((TextUtils.isEmpty(bean.getLastest_id()) ? bean.getId() : bean.getLastest_id()) + "-" + bean.getTitle(), bean.getChapter_list(), null);
                        MainActivity.cmc.CustomViewControlStart();
                        MainActivity.cmc.setOnPlayPrevNextClickListener((ReadSelectFragment) mFragment.get());
                    } else {
                        if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                            ((ReadSelectFragment) mFragment.get()).showMusicControl(false);
                        } else {
                            ((ReadSelectFragment) mFragment.get()).showMusicControl(true);
                        }
                    }
                }
            } else if (2 == (short) view.getTag(R.id.tag_type)) {
                // Type 2 marks the entry that is playing, so the tap pauses the shared player.
                MainActivity.cmc.getAudioControl().audioPause();
            } else if (3 == (short) view.getTag(R.id.tag_type)) {
                // Resuming goes through the same mobile-data permission check as starting.
                if (mFragment == null || mFragment.get() == null || mFragment.get().getFragmentManager() == null || !AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.get().getFragmentManager())) {
                    return;
                }
                // Type 3 marks the loaded but paused entry; the tap calls audioStart without an
                // index.
                MainActivity.cmc.getAudioControl().audioStart();
            }
        }

        /**
         * Resets all six play icons of a page to type 1. It uses the given view when a page has
         * just been inflated, and otherwise the current page's view from mListView. Icons or pages
         * that cannot be found are skipped.
         */
        protected void initImagePlay(View view) {
            ImageView imagePlay01 = null;
            ImageView imagePlay02 = null;
            ImageView imagePlay03 = null;
            ImageView imagePlay04 = null;
            ImageView imagePlay05 = null;
            ImageView imagePlay06 = null;
            if (view != null) {
                imagePlay01 = view.findViewById(R.id.img_play_01);
                imagePlay02 = view.findViewById(R.id.img_play_02);
                imagePlay03 = view.findViewById(R.id.img_play_03);
                imagePlay04 = view.findViewById(R.id.img_play_04);
                imagePlay05 = view.findViewById(R.id.img_play_05);
                imagePlay06 = view.findViewById(R.id.img_play_06);
            } else {
                if (mListView != null && mPage < mListView.size() && mListView.get(mPage) != null) {
                    imagePlay01 = mListView.get(mPage).findViewById(R.id.img_play_01);
                    imagePlay02 = mListView.get(mPage).findViewById(R.id.img_play_02);
                    imagePlay03 = mListView.get(mPage).findViewById(R.id.img_play_03);
                    imagePlay04 = mListView.get(mPage).findViewById(R.id.img_play_04);
                    imagePlay05 = mListView.get(mPage).findViewById(R.id.img_play_05);
                    imagePlay06 = mListView.get(mPage).findViewById(R.id.img_play_06);
                }
            }
            if (imagePlay01 != null) {
                setTagType(imagePlay01, (short) 1);
            }
            if (imagePlay02 != null) {
                setTagType(imagePlay02, (short) 1);
            }
            if (imagePlay03 != null) {
                setTagType(imagePlay03, (short) 1);
            }
            if (imagePlay04 != null) {
                setTagType(imagePlay04, (short) 1);
            }
            if (imagePlay05 != null) {
                setTagType(imagePlay05, (short) 1);
            }
            if (imagePlay06 != null) {
                setTagType(imagePlay06, (short) 1);
            }
        }

        /**
         * Sets one icon on the current page. Entry index i picks slot i % PAGE_SIZE, so entry 8
         * lands on img_play_03.
         */
        private void setImagePlay(int i, short type) {
            if (mListView == null || mPage >= mListView.size() || mListView.get(mPage) == null) {
                return;
            }
            ImageView imagePlay01 = mListView.get(mPage).findViewById(R.id.img_play_01);
            ImageView imagePlay02 = mListView.get(mPage).findViewById(R.id.img_play_02);
            ImageView imagePlay03 = mListView.get(mPage).findViewById(R.id.img_play_03);
            ImageView imagePlay04 = mListView.get(mPage).findViewById(R.id.img_play_04);
            ImageView imagePlay05 = mListView.get(mPage).findViewById(R.id.img_play_05);
            ImageView imagePlay06 = mListView.get(mPage).findViewById(R.id.img_play_06);
            switch (i % PAGE_SIZE) {
                case 0:
                    if (imagePlay01 != null) {
                        setTagType(imagePlay01, type);
                    }
                    break;
                case 1:
                    if (imagePlay02 != null) {
                        setTagType(imagePlay02, type);
                    }
                    break;
                case 2:
                    if (imagePlay03 != null) {
                        setTagType(imagePlay03, type);
                    }
                    break;
                case 3:
                    if (imagePlay04 != null) {
                        setTagType(imagePlay04, type);
                    }
                    break;
                case 4:
                    if (imagePlay05 != null) {
                        setTagType(imagePlay05, type);
                    }
                    break;
                case 5:
                    if (imagePlay06 != null) {
                        setTagType(imagePlay06, type);
                    }
                    break;
            }
        }
    }

    /**
     * Magazine grid: pages use item_read_select_magazine_view_pager, and each slot shows a cover,
     * a title, a name and a play icon. Tapping anything but the play icon opens
     * MagazineIntroduceFragment for that entry's lastest_id.
     */
    private static class ReadSelectMagazineViewPagerAdapter extends ReadSelectViewPagerAdapter implements View.OnClickListener {
        public ReadSelectMagazineViewPagerAdapter(WeakReference<Fragment> fragment, List<ReadListResult.DataBean.ListBean> list, ReadSelectContract.Presenter presenter, int position) {
            super(fragment, list, presenter, position);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.item_read_select_magazine_view_pager, container, false);
            // Recorded before any icon work so the playStateChange call at the end can find this
            // page.
            mListView.put(position, view);
            // Picks the number of filled slots: the smaller of PAGE_SIZE and the count of entries
            // from position * PAGE_SIZE on. With 13 entries, page 2 starts at 12, and only the
            // last test (13 > 12) passes, so one slot is shown. A page with no entries skips
            // showItem and keeps the layout's own visibility.
            if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 1)) {
                showItem(6, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 2)) {
                showItem(5, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 3)) {
                showItem(4, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 4)) {
                showItem(3, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 5)) {
                showItem(2, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 6)) {
                showItem(1, position, view);
            }
            // Icons start as type 1 before tags and listeners are attached, so every icon has a
            // type tag before it can be tapped.
            initImagePlay(view);
            // Every clickable view carries this page and its zero-based slot, which onClick and
            // playPause turn back into an entry index; tv_name_07 belongs to the first slot.
            setTag(view.findViewById(R.id.image_01), position, 0);
            setTag(view.findViewById(R.id.image_02), position, 1);
            setTag(view.findViewById(R.id.image_03), position, 2);
            setTag(view.findViewById(R.id.image_04), position, 3);
            setTag(view.findViewById(R.id.image_05), position, 4);
            setTag(view.findViewById(R.id.image_06), position, 5);
            setTag(view.findViewById(R.id.img_play_01), position, 0);
            setTag(view.findViewById(R.id.img_play_02), position, 1);
            setTag(view.findViewById(R.id.img_play_03), position, 2);
            setTag(view.findViewById(R.id.img_play_04), position, 3);
            setTag(view.findViewById(R.id.img_play_05), position, 4);
            setTag(view.findViewById(R.id.img_play_06), position, 5);
            setTag(view.findViewById(R.id.tv_title_01), position, 0);
            setTag(view.findViewById(R.id.tv_title_02), position, 1);
            setTag(view.findViewById(R.id.tv_title_03), position, 2);
            setTag(view.findViewById(R.id.tv_title_04), position, 3);
            setTag(view.findViewById(R.id.tv_title_05), position, 4);
            setTag(view.findViewById(R.id.tv_title_06), position, 5);
            setTag(view.findViewById(R.id.tv_name_07), position, 0);
            setTag(view.findViewById(R.id.tv_name_02), position, 1);
            setTag(view.findViewById(R.id.tv_name_03), position, 2);
            setTag(view.findViewById(R.id.tv_name_04), position, 3);
            setTag(view.findViewById(R.id.tv_name_05), position, 4);
            setTag(view.findViewById(R.id.tv_name_06), position, 5);
            view.findViewById(R.id.image_01).setOnClickListener(this);
            view.findViewById(R.id.image_02).setOnClickListener(this);
            view.findViewById(R.id.image_03).setOnClickListener(this);
            view.findViewById(R.id.image_04).setOnClickListener(this);
            view.findViewById(R.id.image_05).setOnClickListener(this);
            view.findViewById(R.id.image_06).setOnClickListener(this);
            view.findViewById(R.id.img_play_01).setOnClickListener(this);
            view.findViewById(R.id.img_play_02).setOnClickListener(this);
            view.findViewById(R.id.img_play_03).setOnClickListener(this);
            view.findViewById(R.id.img_play_04).setOnClickListener(this);
            view.findViewById(R.id.img_play_05).setOnClickListener(this);
            view.findViewById(R.id.img_play_06).setOnClickListener(this);
            view.findViewById(R.id.tv_title_01).setOnClickListener(this);
            view.findViewById(R.id.tv_title_02).setOnClickListener(this);
            view.findViewById(R.id.tv_title_03).setOnClickListener(this);
            view.findViewById(R.id.tv_title_04).setOnClickListener(this);
            view.findViewById(R.id.tv_title_05).setOnClickListener(this);
            view.findViewById(R.id.tv_title_06).setOnClickListener(this);
            view.findViewById(R.id.tv_name_07).setOnClickListener(this);
            view.findViewById(R.id.tv_name_02).setOnClickListener(this);
            view.findViewById(R.id.tv_name_03).setOnClickListener(this);
            view.findViewById(R.id.tv_name_04).setOnClickListener(this);
            view.findViewById(R.id.tv_name_05).setOnClickListener(this);
            view.findViewById(R.id.tv_name_06).setOnClickListener(this);
            // playStateChange runs after the page is attached and recorded, so the visible page's
            // icons reflect the current playback.
            container.addView(view);
            playStateChange(AudioPlayService.isPlaying());
            return view;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored once the fragment reference is gone, because the introduction
            // dialog needs its child fragment manager.
            if (mFragment == null || mFragment.get() == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.img_play_01:
                case R.id.img_play_02:
                case R.id.img_play_03:
                case R.id.img_play_04:
                case R.id.img_play_05:
                case R.id.img_play_06:
                    playPause((ImageView) v);
                    break;
                default:
                    int position = (int) v.getTag(R.id.position);
                    int subPosition = (int) v.getTag(R.id.subposition);
                    // Example: page 1, slot 3 opens entry 9. The dialog is shown on the fragment's
                    // child fragment manager.
                    MagazineIntroduceFragment.newInstance(mList.get(position * PAGE_SIZE + subPosition).getLastest_id()).show(mFragment.get().getChildFragmentManager(), "MagazineIntroduce");
                    break;
            }
        }

        /**
         * 显示item
         */
        private void showItem(int size, int page, View view) {
            // Slots one to three are first made INVISIBLE, keeping their space, while slots four
            // to six become GONE and take none. The switch then fills slots size down to 1 from
            // entry page * PAGE_SIZE + slot - 1 and makes them visible. Example: size 4 fills
            // slots 4, 3, 2 and 1 and leaves 5 and 6 collapsed.
            view.findViewById(R.id.image_01).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image_02).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image_03).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image_04).setVisibility(View.GONE);
            view.findViewById(R.id.image_05).setVisibility(View.GONE);
            view.findViewById(R.id.image_06).setVisibility(View.GONE);
            view.findViewById(R.id.img_play_01).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.img_play_02).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.img_play_03).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.img_play_04).setVisibility(View.GONE);
            view.findViewById(R.id.img_play_05).setVisibility(View.GONE);
            view.findViewById(R.id.img_play_06).setVisibility(View.GONE);
            view.findViewById(R.id.tv_title_01).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_title_02).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_title_03).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_title_04).setVisibility(View.GONE);
            view.findViewById(R.id.tv_title_05).setVisibility(View.GONE);
            view.findViewById(R.id.tv_title_06).setVisibility(View.GONE);
            view.findViewById(R.id.tv_name_07).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_name_02).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_name_03).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_name_04).setVisibility(View.GONE);
            view.findViewById(R.id.tv_name_05).setVisibility(View.GONE);
            view.findViewById(R.id.tv_name_06).setVisibility(View.GONE);
            view.findViewById(R.id.view8).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.view9).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.view10).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.view11).setVisibility(View.GONE);
            view.findViewById(R.id.view12).setVisibility(View.GONE);
            view.findViewById(R.id.view13).setVisibility(View.GONE);
            // Cases have no break, so entering at size also runs every lower case.
            switch (size) {
                case 6:
                    // Slot 6 shows entry page * 6 + 5, and each lower case subtracts one more,
                    // down to slot 1 at page * 6.
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 1)).getImage(), view.findViewById(R.id.image_06), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_06)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 1)).getTitle()), new FakeBoldSpan()));
                    ((TextView) view.findViewById(R.id.tv_name_06)).setText(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 1)).getName());
                    view.findViewById(R.id.image_06).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_06).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_06).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_name_06).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view13).setVisibility(View.VISIBLE);
                case 5:
                    view.findViewById(R.id.image_05).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_05).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_05).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_name_05).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view12).setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 2)).getImage(), view.findViewById(R.id.image_05), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_05)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 2)).getTitle()), new FakeBoldSpan()));
                    ((TextView) view.findViewById(R.id.tv_name_05)).setText(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 2)).getName()));
                case 4:
                    view.findViewById(R.id.image_04).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_04).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_04).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_name_04).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view11).setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 3)).getImage(), view.findViewById(R.id.image_04), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_04)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 3)).getTitle()), new FakeBoldSpan()));
                    ((TextView) view.findViewById(R.id.tv_name_04)).setText(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 3)).getName()));
                case 3:
                    view.findViewById(R.id.image_03).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_03).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_03).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_name_03).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view10).setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 4)).getImage(), view.findViewById(R.id.image_03), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_03)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 4)).getTitle()), new FakeBoldSpan()));
                    ((TextView) view.findViewById(R.id.tv_name_03)).setText(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 4)).getName()));
                case 2:
                    view.findViewById(R.id.image_02).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_02).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_02).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_name_02).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view9).setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 5)).getImage(), view.findViewById(R.id.image_02), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_02)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 5)).getTitle()), new FakeBoldSpan()));
                    ((TextView) view.findViewById(R.id.tv_name_02)).setText(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 5)).getName()));
                case 1:
                    // The first slot's name goes to tv_name_07.
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 6)).getImage(), view.findViewById(R.id.image_01), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_01)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 6)).getTitle()), new FakeBoldSpan()));
                    ((TextView) view.findViewById(R.id.tv_name_07)).setText(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 6)).getName()));
                    view.findViewById(R.id.image_01).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_01).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_01).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_name_07).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view8).setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }
    }

    /**
     * Audio grid: same paging and play icons as the magazine grid, but built from
     * item_read_select_audio_view_pager. Slots are image_13 to image_18 with titles tv_title_16 to
     * tv_title_21 and no name line, and taps on a cover or title open AudioIntroduceFragment for
     * the entry's id.
     */
    private static class ReadSelectAudioViewPagerAdapter extends ReadSelectViewPagerAdapter implements View.OnClickListener {
        public ReadSelectAudioViewPagerAdapter(WeakReference<Fragment> fragment, List<ReadListResult.DataBean.ListBean> list, ReadSelectContract.Presenter presenter, int position) {
            super(fragment, list, presenter, position);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.item_read_select_audio_view_pager, container, false);
            // Recorded first so icon updates can find this page, as in the magazine grid.
            mListView.put(position, view);
            // Same slot-count selection as the magazine grid: the smaller of PAGE_SIZE and the
            // entries left from position * PAGE_SIZE.
            if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 1)) {
                showItem(6, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 2)) {
                showItem(5, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 3)) {
                showItem(4, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 4)) {
                showItem(3, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 5)) {
                showItem(2, position, view);
            } else if (mList.size() > position * PAGE_SIZE + (PAGE_SIZE - 6)) {
                showItem(1, position, view);
            }
            initImagePlay(view);
            // After all the calls below, tv_title_16 to tv_title_21 carry slots 0 to 5, matching
            // image_13 to image_18 and the six play icons.
            setTag(view.findViewById(R.id.image_13), position, 0);
            setTag(view.findViewById(R.id.image_14), position, 1);
            setTag(view.findViewById(R.id.image_15), position, 2);
            setTag(view.findViewById(R.id.image_16), position, 3);
            setTag(view.findViewById(R.id.image_17), position, 4);
            setTag(view.findViewById(R.id.image_18), position, 5);
            setTag(view.findViewById(R.id.tv_title_16), position, 0);
            setTag(view.findViewById(R.id.tv_title_17), position, 1);
            setTag(view.findViewById(R.id.tv_title_18), position, 2);
            setTag(view.findViewById(R.id.tv_title_19), position, 3);
            setTag(view.findViewById(R.id.tv_title_20), position, 4);
            setTag(view.findViewById(R.id.tv_title_21), position, 5);
            setTag(view.findViewById(R.id.tv_title_18), position, 0);
            setTag(view.findViewById(R.id.tv_title_17), position, 1);
            setTag(view.findViewById(R.id.tv_title_18), position, 2);
            setTag(view.findViewById(R.id.tv_title_19), position, 3);
            setTag(view.findViewById(R.id.tv_title_20), position, 4);
            setTag(view.findViewById(R.id.tv_title_21), position, 5);
            setTag(view.findViewById(R.id.img_play_01), position, 0);
            setTag(view.findViewById(R.id.img_play_02), position, 1);
            setTag(view.findViewById(R.id.img_play_03), position, 2);
            setTag(view.findViewById(R.id.img_play_04), position, 3);
            setTag(view.findViewById(R.id.img_play_05), position, 4);
            setTag(view.findViewById(R.id.img_play_06), position, 5);
            view.findViewById(R.id.image_13).setOnClickListener(this);
            view.findViewById(R.id.image_14).setOnClickListener(this);
            view.findViewById(R.id.image_15).setOnClickListener(this);
            view.findViewById(R.id.image_16).setOnClickListener(this);
            view.findViewById(R.id.image_17).setOnClickListener(this);
            view.findViewById(R.id.image_18).setOnClickListener(this);
            view.findViewById(R.id.img_play_01).setOnClickListener(this);
            view.findViewById(R.id.img_play_02).setOnClickListener(this);
            view.findViewById(R.id.img_play_03).setOnClickListener(this);
            view.findViewById(R.id.img_play_04).setOnClickListener(this);
            view.findViewById(R.id.img_play_05).setOnClickListener(this);
            view.findViewById(R.id.img_play_06).setOnClickListener(this);
            view.findViewById(R.id.tv_title_16).setOnClickListener(this);
            view.findViewById(R.id.tv_title_17).setOnClickListener(this);
            view.findViewById(R.id.tv_title_18).setOnClickListener(this);
            view.findViewById(R.id.tv_title_19).setOnClickListener(this);
            view.findViewById(R.id.tv_title_20).setOnClickListener(this);
            view.findViewById(R.id.tv_title_21).setOnClickListener(this);
            container.addView(view);
            // Redraws icons once the page is attached, so a page of the loaded book shows its
            // playing or paused state.
            playStateChange(AudioPlayService.isPlaying());
            return view;
        }

        @Override
        public void onClick(View v) {
            if (mFragment == null || mFragment.get() == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.img_play_01:
                case R.id.img_play_02:
                case R.id.img_play_03:
                case R.id.img_play_04:
                case R.id.img_play_05:
                case R.id.img_play_06:
                    playPause((ImageView) v);
                    break;
                default:
                    int position = (int) v.getTag(R.id.position);
                    int subPosition = (int) v.getTag(R.id.subposition);
                    // Opens the audio introduction for entry position * PAGE_SIZE + subPosition,
                    // keyed by its id rather than by lastest_id.
                    AudioIntroduceFragment.newInstance(mList.get(position * PAGE_SIZE + subPosition).getId()).show(mFragment.get().getChildFragmentManager(), AudioIntroduceFragment.class.getName());
                    break;
            }
        }

        /**
         * 显示item
         */
        private void showItem(int size, int page, View view) {
            // Same pattern as the magazine grid: the first three slots become INVISIBLE and the
            // last three GONE, then fall-through fills slots size down to 1. Dividers view3,
            // view6, view7, view10, view11 and view12 follow slots one to six.
            view.findViewById(R.id.image_13).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image_14).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image_15).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image_16).setVisibility(View.GONE);
            view.findViewById(R.id.image_17).setVisibility(View.GONE);
            view.findViewById(R.id.image_18).setVisibility(View.GONE);
            view.findViewById(R.id.img_play_01).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.img_play_02).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.img_play_03).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.img_play_04).setVisibility(View.GONE);
            view.findViewById(R.id.img_play_05).setVisibility(View.GONE);
            view.findViewById(R.id.img_play_06).setVisibility(View.GONE);
            view.findViewById(R.id.tv_title_16).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_title_17).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_title_18).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_title_19).setVisibility(View.GONE);
            view.findViewById(R.id.tv_title_20).setVisibility(View.GONE);
            view.findViewById(R.id.tv_title_21).setVisibility(View.GONE);
            view.findViewById(R.id.view3).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.view6).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.view7).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.view10).setVisibility(View.GONE);
            view.findViewById(R.id.view11).setVisibility(View.GONE);
            view.findViewById(R.id.view12).setVisibility(View.GONE);
            // Without breaks, entering at size also loads and shows every lower slot. Example:
            // size 2 fills image_14 and image_13.
            switch (size) {
                case 6:
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 1)).getImage(), view.findViewById(R.id.image_18), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_21)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 1)).getTitle()), new FakeBoldSpan()));
                    view.findViewById(R.id.image_18).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_06).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_21).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view12).setVisibility(View.VISIBLE);
                case 5:
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 2)).getImage(), view.findViewById(R.id.image_17), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_20)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 2)).getTitle()), new FakeBoldSpan()));
                    view.findViewById(R.id.image_17).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_05).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_20).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view11).setVisibility(View.VISIBLE);
                case 4:
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 3)).getImage(), view.findViewById(R.id.image_16), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_19)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 3)).getTitle()), new FakeBoldSpan()));
                    view.findViewById(R.id.image_16).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_04).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_19).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view10).setVisibility(View.VISIBLE);
                case 3:
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 4)).getImage(), view.findViewById(R.id.image_15), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_18)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 4)).getTitle()), new FakeBoldSpan()));
                    view.findViewById(R.id.image_15).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_03).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_18).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view7).setVisibility(View.VISIBLE);
                case 2:
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 5)).getImage(), view.findViewById(R.id.image_14), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_17)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 5)).getTitle()), new FakeBoldSpan()));
                    view.findViewById(R.id.image_14).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_02).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_17).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view6).setVisibility(View.VISIBLE);
                case 1:
                    ImageLoadUtil.loadRound(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 6)).getImage(), view.findViewById(R.id.image_13), 6, R.drawable.read_list_small);
                    ((TextView) view.findViewById(R.id.tv_title_16)).setText(new Spanny().append(StringUtils.securityStr(mList.get(page * PAGE_SIZE + (PAGE_SIZE - 6)).getTitle()), new FakeBoldSpan()));
                    view.findViewById(R.id.image_13).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.img_play_01).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_title_16).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view3).setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }
    }
}
