/*
 * Builds the audiobook tab of the reading screen. A RecyclerView shows a header row of navigation
 * icons, then section rows from a multi-type adapter: a banner, category chips and a six-item
 * audio grid. The presenter, list and adapter are created the first time the fragment becomes
 * visible. The presenter reports back through updateView, updateCacheView, playMusic and
 * showMessage. Playback goes through the static MainActivity.cmc, with this fragment registered as
 * its prev/next listener. The adapter keeps the playing row's position and play state, and
 * audioStateChange refreshes them through playStateChange. Because the header fills adapter
 * position 0, data index = adapter position - 1 throughout.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.audio.list.AudioListActivity;
import com.cyrano.somnambulist.ui.fragment.ReadFragment;
import com.cyrano.somnambulist.ui.fragment.read.audio.list.AudioIntroduceFragment;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.GlideImageLoader;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选读-听书界面
 */

public class ReadAudioFragment extends BaseFragment implements ReadAudioContract.View, View.OnClickListener, AudioPlayService.OnPlayPrevNextClickListener {

    /**
     * Stays null until setUserVisibleHint(true) first runs, and is set back to null in
     * onDestroyView. Every public entry point therefore checks it before use.
     */
    private ReadAudioContract.Presenter mPresenter = null;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ImageView imgSelect = null;
    private ImageView imgMagazine = null;
    private ImageView imgAudio = null;
    private ImageView imgShelf = null;
    private TextView tvSelect = null;
    private TextView tvMagazine = null;
    private TextView tvAudio = null;
    private TextView tvShelf = null;
    /**
     * Inflated without a parent in onCreateView. initView looks up the tab icons inside it, and
     * setUserVisibleHint attaches it as the adapter header, which moves every data row down by one
     * adapter position.
     */
    private View mHeaderView = null;//头部视图
    private ReadAudioAdapter mAdapter = null;
    /**
     * The adapter is built on this same list object. updateView and updateCacheView change it in
     * place and then call notifyDataSetChanged, instead of handing the adapter a new list.
     */
    private List<ReadListResult.DataBean> mList = null;

    private short mMusicViewState = 0;
    private AudioStatesReceiver mStatusReceiver = null;

    /**
     * Used by the scroll listener and both toolbar methods to read the first visible position.
     * Position 0 is always the header view.
     */
    private LinearLayoutManager mLayoutManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the adapter attaches the header later through
        // addHeaderView, not the container.
        mHeaderView = inflater.inflate(R.layout.header_read, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // Clears the adapter's references to the fragment, presenter and listener, so any click
        // after this point finds mFragment null and does nothing.
        if (null != mAdapter) mAdapter.destroy();
        // Detaching and nulling the presenter makes the next visible call to setUserVisibleHint
        // rebuild the presenter, list and adapter from scratch.
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Setup runs only once per view lifetime. A null presenter is the marker that nothing
            // has been attached yet.
            if (mPresenter == null) {
                mPresenter = new ReadAudioPresenter();
                mPresenter.attachView(this);
                mList = new ArrayList<>();
                // The fragment is passed twice: as the Fragment the adapter uses for its child
                // fragment manager and for casting back, and as the prev/next listener.
                mAdapter = new ReadAudioAdapter(this, mList, mPresenter, this);
                recyclerView.setAdapter(mAdapter);
                // The header is added after setAdapter, which places it at adapter position 0.
                // This is why the adapter subtracts 1 whenever it converts a tagged position to a
                // data index.
                mAdapter.addHeaderView(mHeaderView);
                // A blank spacer as the footer, zero wide and dp_10 tall, leaves a gap below the
                // last row.
                View view = new View(getActivity());
                view.setLayoutParams(new ViewGroup.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.dp_10)));
                mAdapter.addFooterView(view);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recyclerview;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Change animations are turned off so that notifyItemChanged from playStateChange rebinds
        // a row in place, without a cross-fade, when only a play icon changes.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(defaultItemAnimator);
        recyclerView.setFocusable(false);
        imgSelect = mHeaderView.findViewById(R.id.img_select);
        imgMagazine = mHeaderView.findViewById(R.id.img_magazine);
        imgAudio = mHeaderView.findViewById(R.id.img_audio);
        imgShelf = mHeaderView.findViewById(R.id.img_bookshelf);
        tvSelect = mHeaderView.findViewById(R.id.tv_select);
        tvMagazine = mHeaderView.findViewById(R.id.tv_magazine);
        tvAudio = mHeaderView.findViewById(R.id.tv_audio);
        tvShelf = mHeaderView.findViewById(R.id.tv_bookshelf);
        // Starts the pulsing animation on the header's audio icon as soon as the views are found.
        showAnimation();
    }

    @Override
    protected void initListener() {
        // Only the select, magazine and bookshelf icons and labels get listeners. onClick has no
        // case for the audio icon or label, so they stay inert.
        imgSelect.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        imgMagazine.setOnClickListener(this);
        tvMagazine.setOnClickListener(this);
        imgShelf.setOnClickListener(this);
        tvShelf.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // When no player control exists, scrolling never restarts the icon animation.
                    // Once the control is present, each return to idle calls showAnimation again.
                    if (null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl()) {
                        return;
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //滚动停止
                        showAnimation();
                    }
                } catch (NullPointerException e) {
                    // NullPointerException, IllegalStateException and OutOfMemoryError are only
                    // logged here, so a scroll callback never ends the app.
                    LogUtils.e(e.getMessage());
                } catch (IllegalStateException e) {
                    LogUtils.e(e.getMessage());
                } catch (OutOfMemoryError e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Standalone use, with no parent fragment, skips the toolbar logic entirely.
                if (null == getParentFragment()) return;
                try {
                    // The cast needs ReadFragment as the parent. The check against viewPager item
                    // 2 below treats 2 as this tab's page index in the parent.
                    if (ReadAudioFragment.this.getParentFragment() instanceof ReadFragment && null != mLayoutManager && null != tvSelect) {
                        ReadFragment readFragment = (ReadFragment) ReadAudioFragment.this.getParentFragment();
                        //仅当听书页为当前页时处理
                        if (2 != readFragment.viewPager.getCurrentItem()) {
                            return;
                        }
                        // While any part of the header is still the first visible item, the parent
                        // shows its text toolbar. Once the header has scrolled off, it shows the
                        // indicator toolbar instead. onScrolled fires for every frame, but
                        // showAnimation only restarts an animation that has finished.
                        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                            readFragment.showTextToolbar();
                        } else {
                            showAnimation();
                            readFragment.showIndicatorToolbar();
                        }
                    }
                } catch (NullPointerException e) {
                    LogUtils.e(e.getMessage());
                } catch (IllegalStateException e) {
                    LogUtils.e(e.getMessage());
                } catch (OutOfMemoryError e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Arguments are an empty Bundle. All content comes later from the presenter, not from
     * arguments.
     */
    public static ReadAudioFragment newInstance() {
        ReadAudioFragment fragment = new ReadAudioFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void updateView(List<ReadListResult.DataBean> list) {
        // A null or empty result leaves the current rows on screen. This also covers the window
        // before the first visibility, when mList and mAdapter are still null.
        if (null == mList || null == mAdapter || null == list || list.isEmpty()) {
            return;
        }

        try {
            // The parent's refreshComplete is called before the data is replaced, so the parent's
            // refresh state ends even if a later step throws.
            if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
                ((ReadFragment)getParentFragment()).refreshComplete();
            }

            // A full replace: the old sections are dropped and the list is refilled in place,
            // keeping the adapter's reference valid.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            showAnimation();
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void playMusic(ReadListResult.DataBean.ListBean parentList, List<ReadListResult.DataBean.ListBean.Chapter> list, int type, boolean fromIndex) {
        if (null == getActivity() || null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl()) {
            return;
        }
        try {
            if (getActivity() instanceof MainActivity && null != parentList && null != parentList.getChapter_list() && parentList.getChapter_list().size() != 0) {
                //当前听书序号的音乐 RecyclerView 点击播放远程音乐
                if (1 == type || (!TextUtils.isEmpty(AudioPlayService.getBookId()) && !AudioPlayService.getBookId().startsWith(parentList.getId() + "-"))) {
                    // Passes the whole chapter list of parentList, not just list, and then
                    // re-registers this fragment because the new queue needs a prev/next listener
                    // again.
                    MainActivity.cmc.setUrl(parentList.getId() + "-" + parentList.getTitle(), parentList.getChapter_list(), null, true);
                    MainActivity.cmc.CustomViewControlStart();
                    MainActivity.cmc.setOnPlayPrevNextClickListener(this);
                } else {
                        //已经添加了音频区间的情况下,添加到列表末尾
                        MainActivity.cmc.CustomViewControlStart();
                        // Appends directly to the control's chapter list. If the queue held
                        // chapters 0–4 and chapter 4 was playing, five more arrive, and fromIndex
                        // is false, then audioStart(5) begins the first appended chapter. With
                        // fromIndex true, playback restarts at 0.
                        MainActivity.cmc.getAudioControl().getAudioInformation().addAll(list);
                        if (fromIndex){
                            MainActivity.cmc.getAudioControl().audioStart(0);
                        }else {
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition()+1);
                        }
                }
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void updateCacheView(List<ReadListResult.DataBean> list) {
        // Cached data only fills an empty list. If network data has already arrived, the cache
        // result is ignored. Later network data still goes through updateView, which clears and
        // replaces whatever the cache put in.
        if (null == list || list.isEmpty() || null == mAdapter || null == mList) {
            return;
        }

        try {
            if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
                ((ReadFragment)getParentFragment()).refreshComplete();
            }

            // Checked after refreshComplete, so the parent's refresh indicator still ends when the
            // cached result is discarded.
            if (null == mList || mList.size() != 0) {
                return;
            }

            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            showAnimation();
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message returns before refreshComplete, so the parent's refresh state is
        // left as it was.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
                ((ReadFragment)getParentFragment()).refreshComplete();
            }

            ToastUtils.showShort(message);
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Header clicks are forwarded to the parent ReadFragment. Without that parent, every
        // header tap is ignored.
        if (null == getParentFragment() || !(getParentFragment() instanceof ReadFragment)) {
            return;
        }

        ReadFragment parent = (ReadFragment) getParentFragment();

        switch (v.getId()) {
            case R.id.img_select://选读
            case R.id.tv_select://选读
                // switchFragment gets 0 for the select tab and 1 for the magazine tab. The
                // bookshelf is opened through goBookShelf, not by index.
                parent.switchFragment(0);
                break;
            case R.id.img_magazine://杂志集
            case R.id.tv_magazine://杂志集
                parent.switchFragment(1);
                break;
            case R.id.img_bookshelf://书架
            case R.id.tv_bookshelf://书架
                if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
                    ((ReadFragment)getParentFragment()).goBookShelf();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayPrev() {
        // Going back past the first chapter only shows a short toast. No earlier book or section
        // is looked up.
        ToastUtils.showShort("已到当前听书第一章节");
    }

    @Override
    public void onPlayNext() {
        // Uses the position and subPosition the presenter recorded when playback started. Both are
        // data indices into mList and that section's item list, not adapter positions.
        if (null == mPresenter || null == mList || mList.size() == 0 || mPresenter.getPosition() >= mList.size() || null == mList.get(mPresenter.getPosition()) || mPresenter.getSubPosition() >= mList.get(mPresenter.getPosition()).getList().size()) {
            return;
        }

        try {
            int position = mPresenter.getPosition();
            int subPosition = mPresenter.getSubPosition();
            // The catch below also covers IndexOutOfBoundsException, because the recorded indices
            // may point past a list that was refreshed after playback began.
            ReadListResult.DataBean.ListBean listBean = mList.get(position).getList().get(subPosition);

            // When the loaded chapters already equal chapter_count, or no chapter list exists, the
            // book counts as finished and a toast is shown. Otherwise the presenter fetches the
            // next chapters with false as the second argument. playFirstAudio and showMusicControl
            // pass true for a first request.
            if (null == listBean.getChapter_list() || listBean.getChapter_count() == listBean.getChapter_list().size()) {
                ToastUtils.showShort("当前听书章节播放完毕");
            } else {
                mPresenter.getNextChapter(listBean, false);
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 显示按钮动画
     */
    private void showAnimation() {
        // A null header means onCreateView has not run yet, so there is no icon to animate.
        if (null == mHeaderView) {
            return;
        }

        // Posting to the header's queue runs the check on the UI thread after pending layout. The
        // hasEnded test stops repeated calls, such as one per scroll frame, from restarting an
        // animation that is still running.
        mHeaderView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != imgAudio && (null == imgAudio.getAnimation() || imgAudio.getAnimation().hasEnded())) {
                        // getActivity() is null once the fragment is detached. The resulting
                        // NullPointerException is caught and logged rather than thrown.
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.loopscale);
                        imgAudio.startAnimation(animation);
                    }
                } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Acts only while the header is the first visible item. Row 1 must already be laid out,
     * because its current top offset is the distance to scroll. If the header is 300 px tall and
     * sits at the top, row 1's top is 300, so scrolling by 300 hides the header.
     */
    public void showIndicatorToolbar() {
        if (null == mLayoutManager) {
            return;
        }

        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();

        if (firstItemPosition == 0) {
            if (null == mLayoutManager.findViewByPosition(1)) {
                return;
            }

            if (null == recyclerView) {
                return;
            }

            //滚动到第二项置顶,第一项被遮盖
            recyclerView.smoothScrollToPosition(1);
            recyclerView.smoothScrollBy(0, mLayoutManager.findViewByPosition(1).getTop());
        }
    }

    public void showTextToolbar() {
        // Stays -1 when there is no layout manager. In that case nothing scrolls, but the icon
        // animation is still requested.
        int firstItemPosition = -1;
        if (null != mLayoutManager) {
            firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();

            if (firstItemPosition != 0 && null != recyclerView) {
                recyclerView.smoothScrollToPosition(0);//滚动到首项置顶
            }
        }
        showAnimation();
    }

    /**
     * Starts the first audio of the section at the presenter's content start index, where -1 means
     * no such section. The chapter list is fetched first when it is missing.
     */
    public void playFirstAudio() {
        if (null == mPresenter || -1 == mPresenter.getContentStartIndex() || null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl()) {
            return;
        }

        try {
            int index = mPresenter.getContentStartIndex();
            // index + 1 > size rejects indices past the end. With 3 sections, index 3 gives 4 > 3,
            // so the method returns.
            if (null == mList || index + 1 > mList.size() || null == mList.get(index) || null == mList.get(index).getList() || mList.get(index).getList().size() == 0) {
                return;
            }

            //当前正在播放中,不重播第一首
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                // If something is already playing, only the control is shown. The current track is
                // not replaced by the first item.
                MainActivity.cmc.CustomViewControlStart();
                return;
            }

            // 请求第一首听书
            ReadListResult.DataBean.ListBean listBean = mList.get(index).getList().get(0);
            // 是否已经存在播放列表,已存在章节列表,直接播放,不再重新请求接口
            if (null == listBean.getChapter_list() || listBean.getChapter_list().size() == 0) {
                // Records the target before the asynchronous fetch so that onPlayNext and later
                // callbacks refer to this item. The true flag matches the other first-play
                // requests.
                mPresenter.setPosition(index);
                mPresenter.setSubPosition(0);
                mPresenter.getNextChapter(listBean, true);
                return;
            }

            String name = listBean.getId() + "-" + listBean.getName();
            List<ReadListResult.DataBean.ListBean.Chapter> list = listBean.getChapter_list();
            // This call passes three arguments, while playMusic passes four. The name here is
            // built from getName, whereas playMusic builds it from getTitle.
            MainActivity.cmc.setUrl(name, list, null);
            MainActivity.cmc.CustomViewControlStart();
            MainActivity.cmc.getAudioControl().audioStart(0);
            MainActivity.cmc.setOnPlayPrevNextClickListener(this);

            //记录当前正在播放第 parentList 和 subList
            if (null != mPresenter) {
                // The same indices are recorded again for the direct-play path. Both paths leave
                // the presenter pointing at section index, item 0.
                mPresenter.setPosition(index);
                mPresenter.setSubPosition(0);
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * With fromIndex true, playback restarts at chapter 0. With false, audioStart() is called with
     * no index. The listener is registered on every call so that prev/next events reach this
     * fragment.
     */
    public void showMusicControl(boolean fromIndex) {
        try {
            if (null != MainActivity.cmc && null != MainActivity.cmc.getAudioControl()) {
                MainActivity.cmc.CustomViewControlStart();
                MainActivity.cmc.setOnPlayPrevNextClickListener(this);
                if(fromIndex){
                    MainActivity.cmc.getAudioControl().audioStart(0);
                }else {
                    MainActivity.cmc.getAudioControl().audioStart();
                }
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void dismissMusicControl() {
        if (null != MainActivity.cmc) {
            // The listener is cleared before close, so closing the control cannot trigger this
            // fragment's next-chapter logic.
            MainActivity.cmc.clearOnPlayNextClickListener();
            MainActivity.cmc.close();
        }
    }

    /**
     * Any non-empty string other than "playStart" is treated as a pause. A null or empty value is
     * ignored.
     */
    public void audioStateChange(String data) {
        if (null == mAdapter || TextUtils.isEmpty(data)) {
            return;
        }

        try {
            switch (data) {
                case "playStart"://播放
                    // After the icons switch to the playing state,
                    // AppInfoManager.setAudioPermission runs with the control and the activity.
                    mAdapter.playStateChange(true);
                    //判断权限
                    AppInfoManager.setAudioPermission(MainActivity.cmc, getActivity());
                    break;
                default://暂停
                    // If the control is hidden, the row highlight is removed completely instead of
                    // showing a paused icon. If MainActivity.cmc is null, the NullPointerException
                    // is caught and logged.
                    if (MainActivity.cmc.isShow()) {
                        mAdapter.playStateChange(false);
                    } else {
                        mAdapter.closePlayView();
                    }
                    break;
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * Before the first visibility there is no presenter, so a refresh request is dropped.
     */
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }


    /**
     * Renders the three section types and tracks which grid slot is playing. It turns taps into
     * navigation, introduction dialogs or playback calls. Tagged adapter positions are converted
     * back to data indices by subtracting 1 for the header.
     */
    private static class ReadAudioAdapter extends BaseMultiItemQuickAdapter<ReadListResult.DataBean, BaseViewHolder> implements View.OnClickListener, OnBannerListener{
        private Fragment mFragment = null;
        private ReadAudioContract.Presenter mPresenter = null;

        /**
         * The playing row is stored as an adapter position (data index + 1) and the slot as 0–5
         * within that row's six-item grid. Both are -1 when nothing is highlighted.
         */
        private int mPlayParentPosition = -1;
        private int mPlayChildPosition = -1;
        /**
         * The play state uses the same codes as setTagType: 1 not playing, 2 playing, 3 paused.
         */
        private short mPlayState = 1;
        private AudioPlayService.OnPlayPrevNextClickListener mOnPlayPrevNextClickListener = null;

        /**
         * Banner 所在条目的数据位置
         */
        private int mBannerPosition = 0;

        public ReadAudioAdapter(Fragment context, List<ReadListResult.DataBean> data, ReadAudioContract.Presenter presenter, AudioPlayService.OnPlayPrevNextClickListener prevNextClickListener) {
            super(data);
            // The item type values come from each DataBean: 1 is the banner, 2 the category chips
            // and 3 the six-item audio grid. Type 1 uses the layout_news_head layout. Any other
            // value binds nothing.
            addItemType(1, R.layout.layout_news_head);
            addItemType(2, R.layout.item_read_category);
            addItemType(3, R.layout.item_read_audio_list);
            this.mFragment = context;
            this.mPresenter = presenter;
            this.mOnPlayPrevNextClickListener = prevNextClickListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadListResult.DataBean item) {
            switch (helper.getItemViewType()) {
                case 1:
                    convertImage(helper,item);
                    break;
                case 2:
                    convertCategory(helper, item);
                    break;
                case 3:
                    convertList(helper, item);
                    break;
                default://没有类型
                    break;
            }
        }

        /**
         * Called from onDestroyView. Afterwards onClick and playPause see a null fragment and
         * return early.
         */
        public void destroy() {
            mFragment = null;
            mPresenter = null;
            mOnPlayPrevNextClickListener = null;
        }

        public void playStateChange(boolean startPlay) {
            //如果音频播放的id为空或者主动关闭
            if (TextUtils.isEmpty(AudioPlayService.getBookId()) || CustomMusicControl.isCloseFromUser()) {
                if (-1 != mPlayParentPosition) {
                    int preParentPosition = mPlayParentPosition;
                    mPlayParentPosition = -1;
                    mPlayChildPosition = -1;
                    mPlayState = 1;
                    this.notifyItemChanged(preParentPosition);
                }
                mPlayParentPosition = -1;
                mPlayChildPosition = -1;
                mPlayState = 1;
                return;
            }

            if (getData().isEmpty()) {
                return;
            }

            // Finds the first item whose id + "-" prefixes the loaded book id. If no item matches,
            // the earlier highlight and state are left unchanged.
            for (int i = 0; i < getData().size(); i++) {
                ReadListResult.DataBean dataBean = getData().get(i);
                if (null == dataBean || null == dataBean.getList() || dataBean.getList().isEmpty()) {
                    continue;
                }

                for (int j = 0; j < dataBean.getList().size(); j++) {
                    ReadListResult.DataBean.ListBean listBean = dataBean.getList().get(j);
                    if (AudioPlayService.getBookId().startsWith(listBean.getId() + "-")) {
                        int preParentPosition = mPlayParentPosition;
                        //正在播放的音频在第 i 条大条目中的第 j 条子音频条目
                        mPlayParentPosition = i + 1;
                        mPlayChildPosition = j;
                        mPlayState = startPlay ? (short) 2 : (short) 3;
                        //更新 UI
                        this.notifyItemChanged(mPlayParentPosition);//头部视图占用一行,所以 position + 1
                        // The old row is rebound as well, so its icon returns to the not-playing
                        // state. When it is the same row, it is simply notified twice.
                        if (-1 != preParentPosition) {
                            this.notifyItemChanged(preParentPosition);
                        }
                        return;
                    }
                }
            }
        }

        /**
         * Clears the highlight without checking the book id. It is used when playback pauses while
         * the control is hidden.
         */
        public void closePlayView() {
            int preParentPosition = mPlayParentPosition;
            mPlayParentPosition = -1;
            mPlayChildPosition = -1;
            mPlayState = 1;
            if (-1 != preParentPosition) {
                this.notifyItemChanged(preParentPosition);
            }
        }

        private void convertImage(BaseViewHolder helper, ReadListResult.DataBean item) {
            // With no items the method returns before touching the views, so a recycled holder
            // keeps whatever banner it showed before.
            if (null == item || null == item.getList() || item.getList().size() == 0) {
                return;
            }

            Banner banner = helper.getView(R.id.news_banner);
            TextView adName = helper.getView(R.id.tv_ad_name);
            TextView adNum = helper.getView(R.id.tv_ad_num);
            
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).apply(new RequestOptions()
                            .placeholder(R.drawable.read_banner)).into(imageView);
                }
            });

            List<String> imgUrls = new ArrayList<>();
            adName.setText(item.getList().get(0).getBanner_name());
            adName.setVisibility(View.VISIBLE);
            // The counter starts at "1/N" for the first page. onPageSelected keeps it in step as
            // pages change.
            adNum.setText(String.format("1/%s",String.valueOf(item.getList().size())));

            if (item.getList()!= null && item.getList().size() != 0) {
                for (ReadListResult.DataBean.ListBean imgPath : item.getList()) {
                    imgUrls.add(imgPath.getImage());
                }
            }

            if(imgUrls.size() == 0){
                imgUrls.add("");
            }

            //设置图片集合
            banner.setImages(imgUrls);
            banner.setBannerAnimation(Transformer.Default);
            // Pages advance automatically every 3000 ms.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.setBannerStyle(-1);

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Relies on the page count equalling the item count, which holds because one
                    // URL is added per item. With 5 items, page index 2 shows "3/5" along with
                    // item 2's banner name.
                    adName.setText(item.getList().get(position).getBanner_name());
                    adNum.setText(String.format("%s/%s",String.valueOf(position+1),String.valueOf(imgUrls.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setVisibility(View.VISIBLE);
            banner.setOnBannerListener(this).start();
            // Stored as a data index so that OnBannerClick can look up the same section through
            // getItem.
            mBannerPosition = helper.getAdapterPosition() - 1;

        }

        private void convertCategory(BaseViewHolder helper, ReadListResult.DataBean item) {
            TextView view01 = helper.getView(R.id.tv_category_01);
            TextView view02 = helper.getView(R.id.tv_category_02);
            TextView view03 = helper.getView(R.id.tv_category_03);
            TextView view04 = helper.getView(R.id.tv_category_04);

            // All four chips are hidden first because holders are recycled. A row with fewer items
            // must not show chips left over from an earlier bind.
            view01.setVisibility(View.INVISIBLE);
            view02.setVisibility(View.INVISIBLE);
            view03.setVisibility(View.INVISIBLE);
            view04.setVisibility(View.INVISIBLE);

            // setPositionTag already subtracts 1, so category chips carry a data index. Grid views
            // tag the raw adapter position instead.
            setPositionTag(view01, helper.getAdapterPosition(), 0);
            setPositionTag(view02, helper.getAdapterPosition(), 1);
            setPositionTag(view03, helper.getAdapterPosition(), 2);
            setPositionTag(view04, helper.getAdapterPosition(), 3);

            view01.setOnClickListener(this);
            view02.setOnClickListener(this);
            view03.setOnClickListener(this);
            view04.setOnClickListener(this);

            float rad = App.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
            float[] outerRadii = {rad, rad, rad, rad, rad, rad, rad, rad};
            // An inner rectangle inset by 1 dp on every side, with matching inner radii, makes
            // RoundRectShape draw only a 1 dp rounded outline, painted in each item's background
            // colour.
            RectF rectF = new RectF(DimenUtils.dp2px(1), DimenUtils.dp2px(1), DimenUtils.dp2px(1), DimenUtils.dp2px(1));
            float[] innerRadii = {rad, rad, rad, rad, rad, rad, rad, rad};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, rectF, innerRadii);

            // The cases fall through deliberately. With 3 items, cases 3, 2 and 1 fill chips 3, 2
            // and 1, and chip 4 stays invisible. With more than 4 items the switch goes straight
            // to default, so every chip stays hidden.
            switch (item.getList().size()) {
                case 4:
                    view04.setVisibility(View.VISIBLE);
                    view04.setText(StringUtils.securityStr(item.getList().get(3).getTitle()));
                    view04.setTextColor(item.getList().get(3).getTextColor());
                    ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
                    drawable.getPaint().setColor(item.getList().get(3).getBackground());
                    view04.setBackground(drawable);
                case 3:
                    view03.setVisibility(View.VISIBLE);
                    view03.setText(StringUtils.securityStr(item.getList().get(2).getTitle()));
                    view03.setTextColor(item.getList().get(2).getTextColor());
                    drawable = new ShapeDrawable(roundRectShape);
                    drawable.getPaint().setColor(item.getList().get(2).getBackground());
                    view03.setBackground(drawable);
                case 2:
                    view02.setVisibility(View.VISIBLE);
                    view02.setText(StringUtils.securityStr(item.getList().get(1).getTitle()));
                    view02.setTextColor(item.getList().get(1).getTextColor());
                    drawable = new ShapeDrawable(roundRectShape);
                    drawable.getPaint().setColor(item.getList().get(1).getBackground());
                    view02.setBackground(drawable);
                case 1:
                    view01.setVisibility(View.VISIBLE);
                    view01.setText(StringUtils.securityStr(item.getList().get(0).getTitle()));
                    view01.setTextColor(item.getList().get(0).getTextColor());
                    drawable = new ShapeDrawable(roundRectShape);
                    drawable.getPaint().setColor(item.getList().get(0).getBackground());
                    view01.setBackground(drawable);
                default:
                    break;
            }
        }

        /**
         * Reads items 0 to 5 without a size check, so a type-3 row needs at least six items.
         */
        private void convertList(BaseViewHolder helper, ReadListResult.DataBean item) {
            ImageLoadUtil.loadRound(item.getList().get(0).getImage(), (ImageView) helper.getView(R.id.image_13), 6, R.drawable.read_list_small);
            ImageLoadUtil.loadRound(item.getList().get(1).getImage(), (ImageView) helper.getView(R.id.image_14), 6, R.drawable.read_list_small);
            ImageLoadUtil.loadRound(item.getList().get(2).getImage(), (ImageView) helper.getView(R.id.image_15), 6, R.drawable.read_list_small);
            ImageLoadUtil.loadRound(item.getList().get(3).getImage(), (ImageView) helper.getView(R.id.image_16), 6, R.drawable.read_list_small);
            ImageLoadUtil.loadRound(item.getList().get(4).getImage(), (ImageView) helper.getView(R.id.image_17), 6, R.drawable.read_list_small);
            ImageLoadUtil.loadRound(item.getList().get(5).getImage(), (ImageView) helper.getView(R.id.image_18), 6, R.drawable.read_list_small);

            ((TextView) helper.getView(R.id.tv_title_16)).setText(new Spanny().append(StringUtils.securityStr(item.getList().get(0).getTitle()), new FakeBoldSpan()));
            ((TextView) helper.getView(R.id.tv_title_17)).setText(new Spanny().append(StringUtils.securityStr(item.getList().get(1).getTitle()), new FakeBoldSpan()));
            ((TextView) helper.getView(R.id.tv_title_18)).setText(new Spanny().append(StringUtils.securityStr(item.getList().get(2).getTitle()), new FakeBoldSpan()));
            ((TextView) helper.getView(R.id.tv_title_19)).setText(new Spanny().append(StringUtils.securityStr(item.getList().get(3).getTitle()), new FakeBoldSpan()));
            ((TextView) helper.getView(R.id.tv_title_20)).setText(new Spanny().append(StringUtils.securityStr(item.getList().get(4).getTitle()), new FakeBoldSpan()));
            ((TextView) helper.getView(R.id.tv_title_21)).setText(new Spanny().append(StringUtils.securityStr(item.getList().get(5).getTitle()), new FakeBoldSpan()));

            ((TextView) helper.getView(R.id.tv_title_08)).setText(StringUtils.securityStr(item.getTitle()));

            // Grid views are tagged with the raw adapter position. onClick and showMusicControl
            // subtract 1 to get the data index.
            helper.getView(R.id.image_13).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.image_14).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.image_15).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.image_16).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.image_17).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.image_18).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_title_16).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_title_17).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_title_18).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_title_19).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_title_20).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_title_21).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.tv_view_01).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.img_play_01).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.img_play_02).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.img_play_03).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.img_play_04).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.img_play_05).setTag(R.id.position, helper.getAdapterPosition());
            helper.getView(R.id.img_play_06).setTag(R.id.position, helper.getAdapterPosition());

            helper.getView(R.id.tv_view_01).setOnClickListener(this);

            helper.getView(R.id.image_13).setOnClickListener(this);
            helper.getView(R.id.image_14).setOnClickListener(this);
            helper.getView(R.id.image_15).setOnClickListener(this);
            helper.getView(R.id.image_16).setOnClickListener(this);
            helper.getView(R.id.image_17).setOnClickListener(this);
            helper.getView(R.id.image_18).setOnClickListener(this);
            helper.getView(R.id.tv_title_16).setOnClickListener(this);
            helper.getView(R.id.tv_title_17).setOnClickListener(this);
            helper.getView(R.id.tv_title_18).setOnClickListener(this);
            helper.getView(R.id.tv_title_19).setOnClickListener(this);
            helper.getView(R.id.tv_title_20).setOnClickListener(this);
            helper.getView(R.id.tv_title_21).setOnClickListener(this);

            helper.getView(R.id.img_play_01).setOnClickListener(this);
            helper.getView(R.id.img_play_02).setOnClickListener(this);
            helper.getView(R.id.img_play_03).setOnClickListener(this);
            helper.getView(R.id.img_play_04).setOnClickListener(this);
            helper.getView(R.id.img_play_05).setOnClickListener(this);
            helper.getView(R.id.img_play_06).setOnClickListener(this);

            // Only the playing row highlights a slot. Every other row resets all six icons to not
            // playing, which clears leftovers on recycled holders.
            if (mPlayParentPosition == helper.getAdapterPosition() && -1 != mPlayChildPosition) {
                initPlayImage(helper, mPlayChildPosition, mPlayState);

            } else {
                initPlayImage(helper, -1, mPlayState);
            }

        }

        /**
         * Resets all six slots to state 1 and then applies playState to the single slot given by
         * position. Any position outside 0–5, including -1, leaves all six at state 1.
         */
        private void initPlayImage(BaseViewHolder helper, int position, short playState) {
            ImageView img01 = helper.getView(R.id.img_play_01);
            ImageView img02 = helper.getView(R.id.img_play_02);
            ImageView img03 = helper.getView(R.id.img_play_03);
            ImageView img04 = helper.getView(R.id.img_play_04);
            ImageView img05 = helper.getView(R.id.img_play_05);
            ImageView img06 = helper.getView(R.id.img_play_06);
            setTagType(img01, 1);
            setTagType(img02, 1);
            setTagType(img03, 1);
            setTagType(img04, 1);
            setTagType(img05, 1);
            setTagType(img06, 1);
            switch (position) {
                case 0:
                    setTagType(img01, playState);
                    break;
                case 1:
                    setTagType(img02, playState);
                    break;
                case 2:
                    setTagType(img03, playState);
                    break;
                case 3:
                    setTagType(img04, playState);
                    break;
                case 4:
                    setTagType(img05, playState);
                    break;
                case 5:
                    setTagType(img06, playState);
                    break;
                default:
                    break;
            }
        }

        private void setTagType(ImageView imageView, int type) {
            // The state stored under tag_type is what playPause reads back, so the icon shown and
            // the action taken on tap always come from the same value.
            imageView.setTag(R.id.tag_type, type);
            switch (type) {
                case 2://正在播放
                    imageView.setImageResource(R.drawable.icon_book_pause);
                    break;
                case 1://未播放
                    imageView.setImageResource(R.drawable.ic_play);
                    break;
                case 3://已暂停
                    imageView.setImageResource(R.drawable.icon_book_paly);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_view_01:
                    // The tag holds the adapter position. position - 1 selects this section, whose
                    // title and category id are passed on with source 2.
                    int position = (int) v.getTag(R.id.position);
                    Intent intent = new Intent(v.getContext(), AudioListActivity.class);
                    intent.putExtra("title",getData().get(position-1).getTitle());
                    intent.putExtra("categoryId",getData().get(position-1).getCategoryId());
                    intent.putExtra("source", 2);
                    v.getContext().startActivity(intent);
                    break;
                case R.id.tv_category_01:
                case R.id.tv_category_02:
                case R.id.tv_category_03:
                case R.id.tv_category_04:
                    goAudioListActivity(v);
                    break;
                case R.id.img_play_01:
                case R.id.img_play_02:
                case R.id.img_play_03:
                case R.id.img_play_04:
                case R.id.img_play_05:
                case R.id.img_play_06:
                    playPause(v);
                    break;
                default://图片和专辑
                    // Taps on a cover or title open the introduction dialog for that slot's item
                    // id. If the fragment has already been destroyed, the tap does nothing.
                    if (null != mFragment){
                        String audioId = null;

                        switch (v.getId()) {
                            case R.id.image_13:
                            case R.id.tv_title_16:
                                audioId = getData().get((int) v.getTag(R.id.position) - 1).getList().get(0).getId();
                                break;
                            case R.id.image_14:
                            case R.id.tv_title_17:
                                audioId = getData().get((int) v.getTag(R.id.position) - 1).getList().get(1).getId();
                                break;
                            case R.id.image_15:
                            case R.id.tv_title_18:
                                audioId = getData().get((int) v.getTag(R.id.position) - 1).getList().get(2).getId();
                                break;
                            case R.id.image_16:
                            case R.id.tv_title_19:
                                audioId = getData().get((int) v.getTag(R.id.position) - 1).getList().get(3).getId();
                                break;
                            case R.id.image_17:
                            case R.id.tv_title_20:
                                audioId = getData().get((int) v.getTag(R.id.position) - 1).getList().get(4).getId();
                                break;
                            case R.id.image_18:
                            case R.id.tv_title_21:
                                audioId = getData().get((int) v.getTag(R.id.position) - 1).getList().get(5).getId();
                                break;
                        }

                        // The dialog is shown in the fragment's child fragment manager, under the
                        // dialog class name as its tag.
                        AudioIntroduceFragment.newInstance(audioId).show(mFragment.getChildFragmentManager(), AudioIntroduceFragment.class.getName());
                        break;
                    }
            }
        }

        private void playPause(View v) {
            // Every play, pause or resume first needs mFragment, its fragment manager and
            // activity, and a successful AppInfoManager.judgeLogin check.
            if (null == mFragment || null == mFragment || null == mFragment.getFragmentManager() || null == mFragment.getActivity() || !AppInfoManager.judgeLogin(mFragment.getFragmentManager(), mFragment.getActivity())) {
                return;
            }

            // The state stored by setTagType picks the action: 1 starts this item, 2 pauses the
            // current audio, 3 resumes it. Starting and resuming also need
            // audioHasPermissionPlayInMobileData to pass.
            int type = (int) v.getTag(R.id.tag_type);
            if (1 == type) {//未播放,开始播放
                if (null != mFragment && null != mFragment.getFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.getFragmentManager())) {
                    showMusicControl(v);
                }

            } else if (2 == type) {//正在播放,暂停

                MainActivity.cmc.getAudioControl().audioPause();

            } else if (3 == type) {//已暂停,继续播放
                if (null != mFragment && null != mFragment.getFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.getFragmentManager())) {
                    MainActivity.cmc.getAudioControl().audioStart();
                }
            }
        }

        /**
         * 播放音频首先从这里开始
         */
        private void showMusicControl(View v) {
            // Converts the tagged adapter position to a data index. Grid row 4 becomes section 3.
            final int position = (int) v.getTag(R.id.position) - 1;
            if (null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl() || null == getData() || null == getData().get(position) || null ==
                    getData().get(position).getList() || getData().get(position).getList().size() == 0) {
                return;
            }

            ReadListResult.DataBean dataBean = getData().get(position);
            int index = 0;
            switch (v.getId()) {
                case R.id.img_play_01:
                    index = 0;
                    break;
                case R.id.img_play_02:
                    index = 1;
                    break;
                case R.id.img_play_03:
                    index = 2;
                    break;
                case R.id.img_play_04:
                    index = 3;
                    break;
                case R.id.img_play_05:
                    index = 4;
                    break;
                case R.id.img_play_06:
                    index = 5;
                    break;
                default:
                    break;
            }

            if (index > dataBean.getList().size() || null == dataBean.getList().get(index)) {
                return;
            }

            // 是否已经存在播放列表,已存在章节列表,直接播放,不再重新请求接口
            if (null == dataBean.getList().get(index).getChapter_list() || dataBean.getList().get(index).getChapter_list().size() == 0) {
                mPresenter.setPosition(position);
                mPresenter.setSubPosition(index);
                ReadListResult.DataBean.ListBean chapterBean = dataBean.getList().get(index);
                mPresenter.getNextChapter(chapterBean, true);
                mPresenter.saveHistoryRecord(chapterBean);
                return;
            }

            // id + 音频名
            String name = dataBean.getList().get(index).getId() + "-" + dataBean.getList().get(index).getName();
            List<ReadListResult.DataBean.ListBean.Chapter> list = dataBean.getList().get(index).getChapter_list();
            if (null != mFragment && mFragment instanceof ReadAudioFragment) {
                ReadAudioFragment fragment = (ReadAudioFragment) mFragment;
                //如果新加入一首音频播放音频区间就重置;否则保留
                if (TextUtils.isEmpty(AudioPlayService.getBookId()) || TextUtils.equals(name, AudioPlayService.getBookId())) {
                    if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                        fragment.showMusicControl(false);
                    } else {
                        fragment.showMusicControl(true);
                    }
                } else {
                    fragment.playMusic(dataBean.getList().get(index), list, 1,true);
                }

                //记录当前正在播放 parentPosition 和 subPosition
                if (null != mPresenter) {
                    // Recorded only after a successful start, so onPlayNext later continues with
                    // this section and slot.
                    mPresenter.setPosition(position);
                    mPresenter.setSubPosition(index);
                }
            }

        }

        private void setPositionTag(View v, int position, int subPosition) {
            // Stores the data index and the chip slot, which goAudioListActivity reads back
            // without any further adjustment.
            v.setTag(R.id.position, position - 1);
            v.setTag(R.id.subposition, subPosition);
        }

        private void goAudioListActivity(View v) {
            int parentPosition = (int) v.getTag(R.id.position);
            int childPosition = (int) v.getTag(R.id.subposition);
            // The chip's own id is passed as categoryId, while the "more" link passes the
            // section's category id. Both use source 2.
            ReadListResult.DataBean.ListBean listBean = getData().get(parentPosition).getList().get(childPosition);
            Intent intent = new Intent(v.getContext(), AudioListActivity.class);
            intent.putExtra("title",listBean.getTitle());
            intent.putExtra("categoryId",listBean.getId());
            intent.putExtra("source", 2);
            v.getContext().startActivity(intent);
        }

        @Override
        public void OnBannerClick(int position) {
            try {
                // position is the page index within the banner. The section comes from
                // mBannerPosition, so this depends on the latest banner bind. Lookup failures are
                // caught and logged, and no navigation happens.
                ReadListResult.DataBean.ListBean bean = getItem(mBannerPosition).getList().get(position);
                NavigationManager.gotoAdBannerDetail(mContext, bean.getLink_type(), String.valueOf(bean.getResource_type()),
                        "" + bean.getModule_id(), "" + bean.getClass_id(), bean.getLink_path());
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                com.blankj.utilcode.util.LogUtils.e(e.getMessage());
            }
        }
    }
}
