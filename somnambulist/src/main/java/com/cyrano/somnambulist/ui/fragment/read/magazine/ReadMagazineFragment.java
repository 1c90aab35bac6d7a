/*
 * Shows the magazine tab of the reading screen: a RecyclerView with a header of shortcut buttons
 * and a pulsing magazine icon, followed by banner, category and magazine-list rows. The presenter
 * is created only when the page first becomes visible; it then pushes rows through updateView or
 * updateCacheView into one shared list that the adapter renders. A tap on a play icon goes through
 * the adapter's playPause, which records the tapped row and slot in the presenter and either
 * fetches chapters or drives the player behind MainActivity.cmc directly. Player events come back
 * through audioStateChange to update the play icons. Scroll position switches the parent
 * ReadFragment between its text and icon toolbars.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine;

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
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.magazine.list.MagazineListActivity;
import com.cyrano.somnambulist.ui.fragment.ReadFragment;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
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
 * 阅读界面，期刊列表
 */
public class ReadMagazineFragment extends BaseFragment implements ReadMagazineContract.View, View.OnClickListener, AudioPlayService.OnPlayPrevNextClickListener {
    /**
     * Injected by the BindView annotation; setUserVisibleHint and the scroll helpers use it
     * directly, so it must be bound before the page is shown.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Inflated in onCreateView and added to the adapter as a header, so it always sits at adapter
     * position 0. Every adapter position used below is therefore one more than the matching index
     * in mList.
     */
    private View mHeaderView = null;
    /**
     * Stays null until the page is first visible. setUserVisibleHint also treats a null value as
     * "not yet initialised". onDestroyView clears it again, so the adapter and list are rebuilt
     * the next time the page is shown.
     */
    private ReadMagazineContract.Presenter mPresenter = null;
    /**
     * Created together with the presenter and holds its own reference to that presenter. It also
     * holds this fragment, which its click handlers use for fragment managers and playback.
     */
    private ReadMagazineAdapter mAdapter = null;
    /**
     * This exact list instance is given to the adapter as its data. updateView and updateCacheView
     * change it in place rather than replacing it, so notifyDataSetChanged is enough for the
     * adapter to see new rows. Indexes stored by the presenter point into this list.
     */
    private List<ReadListResult.DataBean> mList = null;

    //音频播放控件状态
    private short mMusicViewState = 0;
    private ImageView imgSelect, imgMagazine, imgAudio, imgShelf;
    private TextView tvSelect, tvAudio, tvShelf;
    /**
     * Its first visible position tells whether the header is on screen, and that decides which
     * toolbar the parent shows and whether the scroll helpers do anything.
     */
    private LinearLayoutManager mLayoutManager = null;

    @Override
    protected int getLayoutId() {
        return R.layout.view_recyclerview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the adapter adds it as a header later. It is
        // inflated before the base call so the header already exists when initView looks up its
        // children.
        mHeaderView = inflater.inflate(R.layout.header_read, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes away so it can no longer call back into a
        // dead view. Setting it to null makes the next visible hint build a new presenter, adapter
        // and list.
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroyView();
        // Drops the adapter's links to the fragment and presenter. Row click handlers check
        // mFragment and mPresenter for null and return early, so late taps do nothing.
        if (null != mAdapter) {
            mAdapter.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 懒加载
     *
     * @param isVisibleToUser true：用户能看见当前fragment
     *                        false：用户看不见当前fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Lazy setup runs only on the first visible hint after creation or after onDestroyView.
        // Later hints see a non-null presenter and skip it.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mPresenter == null) {
                // The presenter is attached before the adapter is built because the adapter keeps
                // the same presenter instance for play-position bookkeeping.
                mPresenter = new ReadMagazinePresenter();
                mPresenter.attachView(this);
                mList = new ArrayList<>();
                mAdapter = new ReadMagazineAdapter(this, mList, mPresenter);
                // The adapter is set on the list before the header and footer are added, so the
                // header takes position 0 and the footer ends up after all data rows.
                recyclerView.setAdapter(mAdapter);
                mAdapter.addHeaderView(mHeaderView);
                // A blank view used only as bottom spacing: zero width, with a height of the dp_20
                // dimension.
                View footerView = new View(getActivity());
                footerView.setLayoutParams(new ViewGroup.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.dp_20)));
                mAdapter.addFooterView(footerView);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        //关闭条目更新时的动画
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
        //列表不获取焦点
        recyclerView.setFocusable(false);
        // These lookups fill the fields that initListener and showAnimation use. initListener
        // calls setOnClickListener on them without null checks, so it needs these lookups to have
        // run first.
        imgSelect = mHeaderView.findViewById(R.id.img_select);
        imgMagazine = mHeaderView.findViewById(R.id.img_magazine);
        imgAudio = mHeaderView.findViewById(R.id.img_audio);
        imgShelf = mHeaderView.findViewById(R.id.img_bookshelf);
        tvSelect = mHeaderView.findViewById(R.id.tv_select);
        tvAudio = mHeaderView.findViewById(R.id.tv_audio);
        tvShelf = mHeaderView.findViewById(R.id.tv_bookshelf);
        // Starts the icon pulse once the views are ready; showAnimation posts the work, so it runs
        // after the header is attached.
        showAnimation();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initListener() {
        //精选按钮
        imgSelect.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        //音频按钮
        imgAudio.setOnClickListener(this);
        tvAudio.setOnClickListener(this);
        //书架按钮
        imgShelf.setOnClickListener(this);
        tvShelf.setOnClickListener(this);
        // One listener handles two jobs: it restarts the icon animation when scrolling stops, and
        // it switches the parent's toolbar while the list scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滑动时，如果音频控件存在，重新启动期刊图标动画
                if (null != MainActivity.cmc && null != MainActivity.cmc.getAudioControl() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Any null pointer, illegal state or out-of-memory error is logged and
                    // swallowed, so an animation failure never breaks scrolling.
                    try {
                        showAnimation();
                    } catch (NullPointerException e) {
                        LogUtils.e(e.getMessage());
                    } catch (IllegalStateException e) {
                        LogUtils.e(e.getMessage());
                    } catch (OutOfMemoryError e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果父类不存在，无需执行下方逻辑
                if (null == getParentFragment()) {
                    return;
                }
                try {
                    //设置Toolbar显示，以及更换为图标toolbar的逻辑
                    if (getParentFragment() instanceof ReadFragment && null != mLayoutManager && null != tvSelect) {
                        ReadFragment readFragment = (ReadFragment) getParentFragment();
                        //只有在期刊页时，才切换Toolbar
                        if (1 != readFragment.viewPager.getCurrentItem()) {
                            return;
                        }
                        //如果 index == 0，设置显示文字toolbar
                        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                            //设置显示文字toolbar
                            readFragment.showTextToolbar();
                        } else {
                            //设置显示图标toolbar
                            showAnimation();
                            // The icon animation is restarted before the parent switches to the
                            // icon toolbar.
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

    public static ReadMagazineFragment newInstance() {
        // Arguments are an empty Bundle; nothing in this class reads them.
        ReadMagazineFragment fragment = new ReadMagazineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateView(List<ReadListResult.DataBean> list) {
        // An empty or null result is ignored, so a failed refresh leaves the rows already on
        // screen. Results that arrive before lazy setup, while mList or mAdapter is still null,
        // are dropped as well.
        if (null == list || list.isEmpty() || null == mList || null == mAdapter) {
            return;
        }
        //刷新完成
        if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
            ((ReadFragment) getParentFragment()).refreshComplete();
        }
        // Clearing and refilling in place keeps the adapter's data reference valid. A full
        // notifyDataSetChanged is used because every row may change. Stored play positions are not
        // reset here.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        //重新设置期刊图标动画
        showAnimation();
    }

    @Override
    public void playMusic(ReadListResult.DataBean.ListBean currentBookDetail, List<ReadListResult.DataBean.ListBean.Chapter> list, int playType, boolean audioPlayButtonClick) {
        // Without an activity, or without the player control on MainActivity.cmc, there is nothing
        // to drive, so the call is ignored.
        if (null == getActivity() || null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl()) {
            return;
        }
        try {
            // Playback starts only inside MainActivity and only when the magazine already has at
            // least one chapter.
            if (getActivity() instanceof MainActivity && null != currentBookDetail && null != currentBookDetail.getChapter_list() && 0 != currentBookDetail.getChapter_list().size()) {
                //播放类型为1，或正在播放其他期刊时，重新设置播放列表
                if (1 == playType || !TextUtils.isEmpty(AudioPlayService.getBookId()) && !AudioPlayService.getBookId().startsWith(currentBookDetail.getLastest_id() + "-")) {
                    // The whole chapter list replaces the playlist under the key
                    // "<lastest_id>-<title>". That key is what the prefix checks in this file
                    // compare against.
                    MainActivity.cmc.setUrl(currentBookDetail.getLastest_id() + "-" + currentBookDetail.getTitle(), currentBookDetail.getChapter_list(), null);
                    MainActivity.cmc.CustomViewControlStart();
                    // The listener is registered again after each new playlist so the prev and
                    // next buttons report to this fragment.
                    MainActivity.cmc.setOnPlayPrevNextClickListener(this);
                } else {
                    MainActivity.cmc.CustomViewControlStart();
                    //将新章节追加到播放列表，然后开始播放
                    MainActivity.cmc.getAudioControl().getAudioInformation().addAll(list);
                    if (audioPlayButtonClick) {
                        // Playback restarts at entry 0 when the user pressed the play button.
                        MainActivity.cmc.getAudioControl().audioStart(0);
                    } else {
                        // Otherwise playback moves one past the current entry. For example, a play
                        // position of 4 starts entry 5, which is the first appended chapter if the
                        // old playlist ended at entry 4.
                        MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition() + 1);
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
        // Same guards as updateView, plus a parent check: cached data is shown only once the page
        // is set up and attached to a parent.
        if (null == getParentFragment() || null == list || list.isEmpty() || null == mList || null == mAdapter) {
            return;
        }
        if (getParentFragment() instanceof ReadFragment) {
            ((ReadFragment) getParentFragment()).refreshComplete();
        }
        // Cached rows are used only when the list is still empty, so they never overwrite rows
        // that a network result has already filled.
        if (null != mList && 0 == mList.size()) {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            //重新设置期刊图标动画
            showAnimation();
        }
    }

    @Override
    public void showMessage(String message) {
        // Every message ends the parent's refresh indicator, including empty ones, because this is
        // also the error path of a refresh.
        if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
            ((ReadFragment) getParentFragment()).refreshComplete();
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void onClick(View v) {
        // The shortcut buttons only work inside ReadFragment, which owns the pager and the
        // bookshelf.
        if (null == getParentFragment() || !(getParentFragment() instanceof ReadFragment)) {
            return;
        }
        ReadFragment readFragment = (ReadFragment) getParentFragment();
        switch (v.getId()) {
            case R.id.img_select:
            case R.id.tv_select:
                // Pager index 0 is the featured page. Index 1 is this page, so only 0 and 2 are
                // targets from here.
                readFragment.switchFragment(0);
                break;
            case R.id.img_audio:
            case R.id.tv_audio:
                readFragment.switchFragment(2);
                break;
            case R.id.img_bookshelf:
            case R.id.tv_bookshelf:
                if (null != getParentFragment() && getParentFragment() instanceof ReadFragment) {
                    ((ReadFragment) getParentFragment()).goBookShelf();
                }
                break;
        }
    }

    /**
     * 启动头部期刊图标的循环缩放动画
     */
    private void showAnimation() {
        // Before onCreateView runs there is no header to animate.
        if (null == mHeaderView) {
            return;
        }
        //设置期刊图标动画
        mHeaderView.post(new Runnable() {
            @Override
            public void run() {
                // A new animation is started only if the icon has none or its last one has
                // finished. This lets the many callers here call showAnimation freely without
                // restarting a loop that is already running.
                if (null != imgMagazine && (null == imgMagazine.getAnimation() || imgMagazine.getAnimation().hasEnded())) {
                    Animation zoomAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.loopscale);
                    imgMagazine.startAnimation(zoomAnimation);
                }
            }
        });
    }

    /**
     * 点击上一曲按钮
     */
    @Override
    public void onPlayPrev() {
        // Without a presenter there is no recorded play position to check.
        if (null == mPresenter) {
            return;
        }
        // The same guard as onPlayNext: the list must be non-empty and the stored row and slot
        // must fall inside it before anything is shown.
        if (null == mList || 0 == mList.size() || mPresenter.getPosition() >= mList.size() || null == mList.get(mPresenter.getPosition()) || mPresenter.getSubPosition() >= mList.get(mPresenter.getPosition()).getList().size()) {
            return;
        }
        // The play position is never changed here; this method only shows a short toast.
        ToastUtils.showShort("\u5df2\u5230\u5f53\u524d\u671f\u520a\u7b2c\u4e00\u7bc7\u6587\u7ae0");
    }

    /**
     * 点击下一曲按钮
     */
    @Override
    public void onPlayNext() {
        // The presenter holds the row and slot of the magazine being played; without it there is
        // nothing to continue.
        if (null == mPresenter) {
            return;
        }
        // Checks that the stored row index fits mList and that the stored slot fits that row's
        // magazine list before they are used to index below.
        if (null == mList || 0 == mList.size() || mPresenter.getPosition() >= mList.size() || null == mList.get(mPresenter.getPosition()) || mPresenter.getSubPosition() >= mList.get(mPresenter.getPosition()).getList().size()) {
            return;
        }
        int position = mPresenter.getPosition();
        int subPosition = mPresenter.getSubPosition();
        //获取当前播放的期刊对象
        ReadListResult.DataBean.ListBean bean = mList.get(position).getList().get(subPosition);
        //章节为空或已全部加载时，提示播放完毕
        if (null == bean.getChapter_list() || bean.getChapter_count() == bean.getChapter_list().size()) {
            ToastUtils.showShort("\u5f53\u524d\u671f\u520a\u6587\u7ae0\u97f3\u9891\u64ad\u653e\u5b8c\u6bd5");
            return;
        }
        //加载下一章节
        mPresenter.getNextChapter(bean, false);
    }

    /**
     * 滑动到Toolbar图标Toolbar位置
     */
    public void showIndicatorToolbar() {
        // Runs only while the header is the first visible row and row 1 is laid out.
        // findViewByPosition is read twice, so the null check here also protects the getTop call
        // below.
        if (null == mLayoutManager || mLayoutManager.findFirstVisibleItemPosition() != 0 || null == mLayoutManager.findViewByPosition(1)) {
            return;
        }
        // The smooth scroll to row 1 is followed by an extra scroll equal to row 1's current top
        // offset. For example, if row 1 starts 300 px down, the list scrolls 300 px, so row 1 ends
        // flush with the top edge.
        recyclerView.smoothScrollToPosition(1);
        recyclerView.smoothScrollBy(0, mLayoutManager.findViewByPosition(1).getTop());
    }

    /**
     * 滑动到文字Toolbar位置
     */
    public void showTextToolbar() {
        // The list scrolls back only if the header is not already the first visible row, which
        // avoids a needless scroll.
        if (null != mLayoutManager && null != recyclerView && mLayoutManager.findFirstVisibleItemPosition() != 0) {
            recyclerView.smoothScrollToPosition(0);
        }
        //设置期刊图标动画
        showAnimation();
    }

    /**
     * 显示音频播放控件并播放
     *
     * @param audioPlayButtonClick true：从第一条开始播放，false：继续播放
     */
    public void showMusicControl(boolean audioPlayButtonClick) {
        // Without the player control or its audio control there is nothing to show or start.
        if (null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl()) {
            return;
        }
        MainActivity.cmc.CustomViewControlStart();
        // The prev and next listener is registered again each time so those buttons report to this
        // fragment.
        MainActivity.cmc.setOnPlayPrevNextClickListener(this);
        if (audioPlayButtonClick) {
            // true restarts from entry 0; false calls audioStart without an index.
            MainActivity.cmc.getAudioControl().audioStart(0);
        } else {
            MainActivity.cmc.getAudioControl().audioStart();
        }
    }

    public void playFirstMagazine() {
        // A start index of -1 means there is no magazine row to play. The player control must also
        // exist before anything is recorded.
        if (null == mPresenter || -1 == mPresenter.getContentStartIndex() || null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl()) {
            return;
        }
        try {
            // The start index points into mList.
            int position = mPresenter.getContentStartIndex();
            //数据为null或size() < contentStartIndex + 1
            if (null == mPresenter || null == mList || position + 1 > mList.size() || null == mList.get(position) || null == mList.get(position).getList() || 0 == mList.get(position).getList().size() || null == mList.get(position).getList().get(0)) {
                return;
            }
            //如果音频播放中
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                //设置显示自定义Control
                MainActivity.cmc.CustomViewControlStart();
            } else {
                //1、记录播放位置
                ReadListResult.DataBean.ListBean bean = mList.get(position).getList().get(0);
                // The row and slot 0 are stored in the presenter first, so onPlayNext and
                // onPlayPrev can find this magazine later.
                mPresenter.setPosition(position, bean);
                mPresenter.setSubPosition(0);
                //2、章节未全部加载时，先加载章节
                if (null == bean.getChapter_list() || bean.getChapter_count() > bean.getChapter_list().size()) {
                    mPresenter.getNextChapter(bean, true);
                    return;
                }
                //开启音频播放
                MainActivity.cmc.setUrl(bean.getLastest_id() + "-" + bean.getTitle(), bean.getChapter_list(), null);
                MainActivity.cmc.CustomViewControlStart();
                MainActivity.cmc.getAudioControl().audioStart(0);
                MainActivity.cmc.setOnPlayPrevNextClickListener(this);
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void audioStateChange(String audioEvent) {
        // Events can arrive before lazy setup or after the control is gone; without both the
        // adapter and the control there is nothing to update.
        if (null == mAdapter || null == MainActivity.cmc) {
            return;
        }
        switch (audioEvent) {
            case "playStart":
                // "playStart" marks the playing slot as playing (state 2) and calls
                // setAudioPermission with the control and activity.
                mAdapter.playStateChange(true);
                AppInfoManager.setAudioPermission(MainActivity.cmc, getActivity());
                break;
            default:
                // Any other event shows the paused icon (state 3) while the control is still on
                // screen. If the control has been hidden, all play icons are cleared.
                if (MainActivity.cmc.isShow()) {
                    mAdapter.playStateChange(false);
                } else {
                    mAdapter.closePlayView();
                }
                break;
        }
    }

    public void onRefresh() {
        // A refresh before lazy setup is ignored, because there is no presenter to ask.
        if (null == mPresenter) {
            return;
        }
        mPresenter.refresh();
    }

    /**
     * BaseMultiItemQuickAdapter picks one of the four layouts from each row's item type. Types 1
     * to 4 are banner, category chips, list style one and list style two. The adapter also acts as
     * the click listener for every view in those rows and as the banner's click listener.
     */
    private static class ReadMagazineAdapter extends BaseMultiItemQuickAdapter<ReadListResult.DataBean, BaseViewHolder> implements View.OnClickListener, OnBannerListener {
        /**
         * Set to null by destroy(). Every click path checks it before use.
         */
        private Fragment mFragment = null;
        private ReadMagazineContract.Presenter mPresenter = null;

        /**
         * Adapter position (header included) of the row that holds the playing magazine, or -1
         * when nothing is playing.
         */
        private int mPlayParentPosition = -1;
        /**
         * Slot within that row of the playing magazine, or -1 when none.
         */
        private int mPlayChildPosition = -1;
        /**
         * Icon state for the playing slot: 1 not playing, 2 playing, 3 paused, as used by
         * setTagType.
         */
        private short mPlayState = 1;
        /**
         * Index into the data list (header already removed) of the banner row. OnBannerClick reads
         * it through getItem.
         */
        private int mBannerPosition = 0;

        public ReadMagazineAdapter(Fragment fragment, List<ReadListResult.DataBean> data, ReadMagazineContract.Presenter presenter) {
            super(data);
            // Each row's type value must match one of these keys. convert dispatches on the same
            // four values, and any other type binds nothing.
            addItemType(1, R.layout.layout_news_head);
            addItemType(2, R.layout.item_read_category);
            addItemType(3, R.layout.item_read_magazine_list1);
            addItemType(4, R.layout.item_read_magazine_list2);
            mFragment = fragment;
            mPresenter = presenter;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadListResult.DataBean item) {
            //根据条目类型分别绑定
            switch (helper.getItemViewType()) {
                case 1:
                    convertImage(helper, item);
                    break;
                case 2:
                    convertCategory(helper, item);
                    break;
                case 3:
                    convertList1(helper, item);
                    break;
                case 4:
                    convertList2(helper, item);
                    break;
            }
        }

        public void playStateChange(boolean state) {
            //如果音频关闭，关闭UI播放动画
            if (TextUtils.isEmpty(AudioPlayService.getBookId()) || CustomMusicControl.isCloseFromUser()) {
                //音频销毁后，或用户点击关闭之后，
                // 将关闭播放动画
                if (-1 != mPlayParentPosition) {
                    // The old position is kept before reset so that one row can be redrawn without
                    // its icon.
                    int position = mPlayParentPosition;
                    mPlayParentPosition = -1;
                    mPlayChildPosition = -1;
                    mPlayState = 1;
                    notifyItemChanged(position);
                    return;
                }
                mPlayParentPosition = -1;
                mPlayChildPosition = -1;
                mPlayState = 1;
                return;
            }
            //打开音频播放动画
            if (getData().isEmpty()) {
                return;
            }
            int index;
            // Scans every row and slot for the magazine whose lastest_id, followed by a dash,
            // prefixes the player's book id. The first match wins.
            for (index = 0; index < getData().size(); index++) {
                //ReadListResult.DataBean
                ReadListResult.DataBean bean = getData().get(index);
                if (null == bean || null == bean.getList() || bean.getList().isEmpty()) {
                    continue;
                }
                for (int index2 = 0; index2 < bean.getList().size(); index2++) {
                    //ReadListResult.DataBean.ListBean
                    ReadListResult.DataBean.ListBean listBean = bean.getList().get(index2);
                    //如果正在播放，重新设置播放图标状态
                    if (AudioPlayService.getBookId().startsWith(listBean.getLastest_id() + "-")) {
                        //清空原来的播放动画位置
                        int oldChapter = mPlayParentPosition;
                        //设置播放动画
                        mPlayParentPosition = index + 1;
                        mPlayChildPosition = index2;
                        mPlayState = state ? (short) 2 : (short) 3;
                        //更新索引
                        notifyItemChanged(mPlayParentPosition);
                        //更新老播放图标
                        if (-1 != oldChapter) {
                            notifyItemChanged(oldChapter);
                        }
                        return;
                    }
                }
            }
        }

        public void closePlayView() {
            // Same reset as the closed-player branch of playStateChange, and only the previously
            // marked row is redrawn.
            int position = mPlayParentPosition;
            mPlayParentPosition = -1;
            mPlayChildPosition = -1;
            mPlayState = 1;
            if (-1 != position) {
                notifyItemChanged(position);
            }
        }

        /**
         * 轮播图
         */
        private void convertImage(final BaseViewHolder helper, final ReadListResult.DataBean item) {
            // A banner row with no entries is left unbound.
            if (null == item || null == item.getList() || 0 == item.getList().size()) {
                return;
            }
            /*
             *广告视图
             */
            Banner banner = helper.getView(R.id.news_banner);
            final TextView tvAdName = helper.getView(R.id.tv_ad_name);
            final TextView tvAdNum = helper.getView(R.id.tv_ad_num);
            // Images load through Glide with the read_banner drawable as the placeholder, so an
            // empty path still shows that drawable.
            banner.setImageLoader(new GlideImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).apply(new RequestOptions()
                            .placeholder(R.drawable.read_banner))
                            .into(imageView);
                }
            });
            List imgUrls = new ArrayList<>();
            tvAdName.setText(item.getList().get(0).getBanner_name());
            tvAdName.setVisibility(View.VISIBLE);
            if (null != item && null != item.getList()) {
                // Each banner entry contributes one image path, in list order, so page n of the
                // banner matches entry n of item.getList().
                for (ReadListResult.DataBean.ListBean listBean : item.getList()) {
                    imgUrls.add(listBean.getImage());
                }
            }
            tvAdNum.setText(String.format("1/%s", imgUrls.size()));
            //如果没有图片情况下
            if (0 == imgUrls.size()) {
                imgUrls.add("");
            }
            banner.setImages(imgUrls);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播，默认为true
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            //设置指示器样式
            banner.setBannerStyle(-1);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page indexes match entry indexes, so the caption and counter follow the
                    // shown page. Page 2 of 5 shows "3/5".
                    tvAdName.setText(item.getList().get(position).getBanner_name());
                    tvAdNum.setText(String.format("%s/%s", String.valueOf(position + 1), imgUrls.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setVisibility(View.VISIBLE);
            //设置轮播
            banner.setOnBannerListener(this).start();
            // One is taken off for the header, so mBannerPosition is a data index, which is what
            // getItem expects.
            mBannerPosition = helper.getAdapterPosition() - 1;
        }

        /**
         * 分类
         */
        private void convertCategory(BaseViewHolder helper, ReadListResult.DataBean item) {
            TextView tvCategory01 = helper.getView(R.id.tv_category_01);
            TextView tvCategory02 = helper.getView(R.id.tv_category_02);
            TextView tvCategory03 = helper.getView(R.id.tv_category_03);
            TextView tvCategory04 = helper.getView(R.id.tv_category_04);
            //先全部隐藏
            tvCategory01.setVisibility(View.INVISIBLE);
            tvCategory02.setVisibility(View.INVISIBLE);
            tvCategory03.setVisibility(View.INVISIBLE);
            tvCategory04.setVisibility(View.INVISIBLE);
            // Tags and listeners are set before the empty-list check, so even an empty row's chips
            // carry valid row and slot tags.
            setPositionTag(tvCategory01, helper.getAdapterPosition(), 0);
            setPositionTag(tvCategory02, helper.getAdapterPosition(), 1);
            setPositionTag(tvCategory03, helper.getAdapterPosition(), 2);
            setPositionTag(tvCategory04, helper.getAdapterPosition(), 3);
            tvCategory01.setOnClickListener(this);
            tvCategory02.setOnClickListener(this);
            tvCategory03.setOnClickListener(this);
            tvCategory04.setOnClickListener(this);
            //null检测
            if (null == item.getList() || 0 == item.getList().size()) {
                return;
            }
            //圆角边框背景
            float defaultCorner = App.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
            float[] outEr = {defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner};
            RectF rf = new RectF(DimenUtils.dp2px(1.0F), DimenUtils.dp2px(1.0F), DimenUtils.dp2px(1.0F), DimenUtils.dp2px(1.0F));
            float[] inEr = {defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner, defaultCorner};
            RoundRectShape rr = new RoundRectShape(outEr, rf, inEr);
            // The cases fall through from the highest count down to 1. Three entries fill chips 3,
            // 2 and 1. Any count above 4 hits default and returns, which leaves all four chips
            // hidden.
            switch (item.getList().size()) {
                default:
                    return;
                case 4:
                    tvCategory04.setVisibility(View.VISIBLE);
                    ShapeDrawable drawable04 = new ShapeDrawable(rr);
                    drawable04.getPaint().setColor(item.getList().get(3).getTextColor());
                    tvCategory04.setBackground(drawable04);
                    tvCategory04.setText(StringUtils.securityStr(item.getList().get(3).getTitle()));
                    tvCategory04.setTextColor(item.getList().get(3).getTextColor());
                case 3:
                    tvCategory03.setVisibility(View.VISIBLE);
                    ShapeDrawable drawable03 = new ShapeDrawable(rr);
                    drawable03.getPaint().setColor(item.getList().get(2).getTextColor());
                    tvCategory03.setBackground(drawable03);
                    tvCategory03.setText(StringUtils.securityStr(item.getList().get(2).getTitle()));
                    tvCategory03.setTextColor(item.getList().get(2).getTextColor());
                case 2:
                    tvCategory02.setVisibility(View.VISIBLE);
                    ShapeDrawable drawable02 = new ShapeDrawable(rr);
                    drawable02.getPaint().setColor(item.getList().get(1).getTextColor());
                    tvCategory02.setBackground(drawable02);
                    tvCategory02.setText(StringUtils.securityStr(item.getList().get(1).getTitle()));
                    tvCategory02.setTextColor(item.getList().get(1).getTextColor());
                case 1:
                    tvCategory01.setVisibility(View.VISIBLE);
                    ShapeDrawable drawable01 = new ShapeDrawable(rr);
                    drawable01.getPaint().setColor(item.getList().get(0).getTextColor());
                    tvCategory01.setBackground(drawable01);
                    tvCategory01.setText(StringUtils.securityStr(item.getList().get(0).getTitle()));
                    tvCategory01.setTextColor(item.getList().get(0).getTextColor());
                    break;
            }
        }

        /**
         * 期刊列表样式一
         */
        private void convertList1(BaseViewHolder helper, ReadListResult.DataBean item) {
            //设置列表内容
            if (item.getList().size() > 3) {
                showItem1(4, helper, item);
            } else if (item.getList().size() > 2) {
                showItem1(3, helper, item);
            } else if (item.getList().size() > 1) {
                showItem1(2, helper, item);
            } else if (item.getList().size() > 0) {
                showItem1(1, helper, item);
            }
            // The "more" view carries the category id and title as tags; onClick copies them into
            // the MagazineListActivity intent.
            helper.getView(R.id.tv_view_01).setTag(R.id.tag_id, item.getCategoryId());
            helper.getView(R.id.tv_view_01).setTag(R.id.tag_name, item.getTitle());
            //每个Item的Tag标识
            setPositionTag(helper.getView(R.id.tv_introduce), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.tv_magazine_title_01), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.img_01), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.tv_name_01), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.img_play_01), helper.getAdapterPosition(), 0);

            setPositionTag(helper.getView(R.id.tv_magazine_title_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.img_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.tv_magazine_name_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.img_play_02), helper.getAdapterPosition(), 1);

            setPositionTag(helper.getView(R.id.tv_magazine_title_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.img_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.tv_magazine_name_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.img_play_03), helper.getAdapterPosition(), 2);

            setPositionTag(helper.getView(R.id.tv_magazine_title_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.img_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.tv_magazine_name_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.img_play_04), helper.getAdapterPosition(), 3);
            //注册监听
            helper.getView(R.id.tv_view_01).setOnClickListener(this);
            helper.getView(R.id.tv_introduce).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_title_01).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_title_02).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_title_03).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_title_04).setOnClickListener(this);
            helper.getView(R.id.img_01).setOnClickListener(this);
            helper.getView(R.id.img_02).setOnClickListener(this);
            helper.getView(R.id.img_03).setOnClickListener(this);
            helper.getView(R.id.img_04).setOnClickListener(this);
            helper.getView(R.id.tv_name_01).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_name_02).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_name_03).setOnClickListener(this);
            helper.getView(R.id.tv_magazine_name_04).setOnClickListener(this);
            helper.getView(R.id.img_play_01).setOnClickListener(this);
            helper.getView(R.id.img_play_02).setOnClickListener(this);
            helper.getView(R.id.img_play_03).setOnClickListener(this);
            helper.getView(R.id.img_play_04).setOnClickListener(this);
            //播放状态
            if (mPlayParentPosition == helper.getAdapterPosition() && -1 != mPlayChildPosition) {
                initPlayImage1(helper, mPlayChildPosition, mPlayState);
            } else {
                initPlayImage1(helper, -1, mPlayState);
            }
        }

        /**
         * 期刊列表样式二
         */
        private void convertList2(BaseViewHolder helper, ReadListResult.DataBean item) {
            //设置标题
            ((TextView) helper.getView(R.id.tv_title_07)).setText(StringUtils.securityStr(item.getTitle()));
            //设置列表内容
            if (item.getList().size() > 5) {
                showItem2(6, helper, item);
            } else if (item.getList().size() > 4) {
                showItem2(5, helper, item);
            } else if (item.getList().size() > 3) {
                showItem2(4, helper, item);
            } else if (item.getList().size() > 2) {
                showItem2(3, helper, item);
            } else if (item.getList().size() > 1) {
                showItem2(2, helper, item);
            } else if (item.getList().size() > 0) {
                showItem2(1, helper, item);
            }
            // The same tags as list style one, so onClick handles both "more" views in one case.
            helper.getView(R.id.tv_view_02).setTag(R.id.tag_id, item.getCategoryId());
            helper.getView(R.id.tv_view_02).setTag(R.id.tag_name, item.getTitle());
            //设置position与subPosition
            setPositionTag(helper.getView(R.id.image_01), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.image_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.image_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.image_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.image_05), helper.getAdapterPosition(), 4);
            setPositionTag(helper.getView(R.id.image_06), helper.getAdapterPosition(), 5);
            setPositionTag(helper.getView(R.id.tv_title_01), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.tv_title_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.tv_title_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.tv_title_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.tv_title_05), helper.getAdapterPosition(), 4);
            setPositionTag(helper.getView(R.id.tv_title_06), helper.getAdapterPosition(), 5);
            setPositionTag(helper.getView(R.id.tv_name_07), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.tv_name_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.tv_name_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.tv_name_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.tv_name_05), helper.getAdapterPosition(), 4);
            setPositionTag(helper.getView(R.id.tv_name_06), helper.getAdapterPosition(), 5);
            setPositionTag(helper.getView(R.id.img_play_01), helper.getAdapterPosition(), 0);
            setPositionTag(helper.getView(R.id.img_play_02), helper.getAdapterPosition(), 1);
            setPositionTag(helper.getView(R.id.img_play_03), helper.getAdapterPosition(), 2);
            setPositionTag(helper.getView(R.id.img_play_04), helper.getAdapterPosition(), 3);
            setPositionTag(helper.getView(R.id.img_play_05), helper.getAdapterPosition(), 4);
            setPositionTag(helper.getView(R.id.img_play_06), helper.getAdapterPosition(), 5);
            //注册监听
            helper.getView(R.id.tv_view_02).setOnClickListener(this);
            helper.getView(R.id.image_01).setOnClickListener(this);
            helper.getView(R.id.image_02).setOnClickListener(this);
            helper.getView(R.id.image_03).setOnClickListener(this);
            helper.getView(R.id.image_04).setOnClickListener(this);
            helper.getView(R.id.image_05).setOnClickListener(this);
            helper.getView(R.id.image_06).setOnClickListener(this);
            helper.getView(R.id.tv_title_01).setOnClickListener(this);
            helper.getView(R.id.tv_title_02).setOnClickListener(this);
            helper.getView(R.id.tv_title_03).setOnClickListener(this);
            helper.getView(R.id.tv_title_04).setOnClickListener(this);
            helper.getView(R.id.tv_title_05).setOnClickListener(this);
            helper.getView(R.id.tv_title_06).setOnClickListener(this);
            helper.getView(R.id.tv_name_07).setOnClickListener(this);
            helper.getView(R.id.tv_name_02).setOnClickListener(this);
            helper.getView(R.id.tv_name_03).setOnClickListener(this);
            helper.getView(R.id.tv_name_04).setOnClickListener(this);
            helper.getView(R.id.tv_name_05).setOnClickListener(this);
            helper.getView(R.id.tv_name_06).setOnClickListener(this);
            helper.getView(R.id.img_play_01).setOnClickListener(this);
            helper.getView(R.id.img_play_02).setOnClickListener(this);
            helper.getView(R.id.img_play_03).setOnClickListener(this);
            helper.getView(R.id.img_play_04).setOnClickListener(this);
            helper.getView(R.id.img_play_05).setOnClickListener(this);
            helper.getView(R.id.img_play_06).setOnClickListener(this);
            //播放状态检测，如果是播放状态，那么设置播放图标
            if (mPlayParentPosition == helper.getAdapterPosition() && -1 != mPlayChildPosition) {
                initPlayImage2(helper, mPlayChildPosition, mPlayState);
            } else {
                initPlayImage2(helper, -1, mPlayState);
            }
        }

        /**
         * 初始化PlayImage
         */
        private void initPlayImage1(final BaseViewHolder helper, int position, short state) {
            // Each icon is reset to not playing before the one slot is set, because held views are
            // reused for other rows.
            ImageView immg1 = helper.getView(R.id.img_play_01);
            ImageView immg2 = helper.getView(R.id.img_play_02);
            ImageView immg3 = helper.getView(R.id.img_play_03);
            ImageView immg4 = helper.getView(R.id.img_play_04);
            setTagType(immg1, 1);
            setTagType(immg2, 1);
            setTagType(immg3, 1);
            setTagType(immg4, 1);
            //根据播放状态，索引设置播放图标状态
            switch (position) {
                case 0:
                    setTagType(immg1, state);
                    break;
                case 1:
                    setTagType(immg2, state);
                    break;
                case 2:
                    setTagType(immg3, state);
                    break;
                case 3:
                    setTagType(immg4, state);
                    break;
                default:
                    break;
            }
        }

        /**
         * 初始化PlayImage
         */
        private void initPlayImage2(final BaseViewHolder helper, int position, short state) {
            // Same reset then mark as initPlayImage1, for the six-slot layout.
            ImageView immg1 = helper.getView(R.id.img_play_01);
            ImageView immg2 = helper.getView(R.id.img_play_02);
            ImageView immg3 = helper.getView(R.id.img_play_03);
            ImageView immg4 = helper.getView(R.id.img_play_04);
            ImageView immg5 = helper.getView(R.id.img_play_05);
            ImageView immg6 = helper.getView(R.id.img_play_06);
            setTagType(immg1, 1);
            setTagType(immg2, 1);
            setTagType(immg3, 1);
            setTagType(immg4, 1);
            setTagType(immg5, 1);
            setTagType(immg6, 1);
            //根据播放状态，索引设置播放图标状态
            switch (position) {
                case 0:
                    setTagType(immg1, state);
                    break;
                case 1:
                    setTagType(immg2, state);
                    break;
                case 2:
                    setTagType(immg3, state);
                    break;
                case 3:
                    setTagType(immg4, state);
                    break;
                case 4:
                    setTagType(immg5, state);
                    break;
                case 5:
                    setTagType(immg6, state);
                    break;
                default:
                    break;
            }
        }

        /**
         * 1：未播放，2：播放中，3：暂停
         */
        private void setTagType(ImageView imageView, int state) {
            // The state is stored as a tag because playPause reads it back to choose between
            // starting, pausing and resuming. The icon and the tag always change together here.
            imageView.setTag(R.id.tag_type, state);
            switch (state) {
                case 1:
                    imageView.setImageResource(R.drawable.ic_play);
                    break;
                case 2:
                    // While playing (state 2) the pause icon is shown, because a tap will pause.
                    imageView.setImageResource(R.drawable.icon_book_pause);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.icon_book_paly);
                    break;
            }
        }

        /**
         * 点击了条目上的任意一个按钮
         */
        @Override
        public void onClick(View v) {
            // Category chips, play icons and "more" views have their own cases; every other tagged
            // view opens the introduction for its magazine.
            switch (v.getId()) {
                case R.id.tv_category_01:
                case R.id.tv_category_02:
                case R.id.tv_category_03:
                case R.id.tv_category_04:
                    goMagazineListActivity(v);
                    break;
                case R.id.img_play_01:
                case R.id.img_play_02:
                case R.id.img_play_03:
                case R.id.img_play_04:
                case R.id.img_play_05:
                case R.id.img_play_06: {
                    playPause(v);
                    break;
                }
                case R.id.tv_view_01:
                case R.id.tv_view_02: {
                    Intent intent = new Intent(v.getContext(), MagazineListActivity.class);
                    // The tags are joined with an empty string, so a missing tag becomes the text
                    // "null" rather than a null extra.
                    intent.putExtra("title", v.getTag(R.id.tag_name) + "");
                    intent.putExtra("categoryId", v.getTag(R.id.tag_id) + "");
                    intent.putExtra("source", 2);
                    v.getContext().startActivity(intent);
                    break;
                }
                default: {
                    // The introduction dialog needs the fragment's child fragment manager; once
                    // destroy() has run, taps are ignored.
                    if (null == mFragment) {
                        return;
                    }
                    //其余条目点击显示期刊简介
                    int position = (int) v.getTag(R.id.position);
                    int subPosition = (int) v.getTag(R.id.subposition);
                    try {
                        // A stale tag after the data has changed shows up as a missing or
                        // out-of-range entry. Those errors are caught and logged instead of
                        // crashing.
                        MagazineIntroduceFragment magazineIntroduceFragment = MagazineIntroduceFragment.newInstance(getData().get(position).getList().get(subPosition).getLastest_id());
                        magazineIntroduceFragment.show(mFragment.getChildFragmentManager(), "MagazineIntroduce");
                    } catch (NullPointerException e) {
                        LogUtils.e(e.getMessage());
                    } catch (IndexOutOfBoundsException e) {
                        LogUtils.e(e.getMessage());
                    }
                    break;
                }
            }
        }

        public void destroy() {
            // Called from onDestroyView so this adapter stops holding the fragment and presenter
            // after the view is gone.
            mFragment = null;
            mPresenter = null;
        }

        /**
         * 显示中间部分内容
         */
        private void showItem1(int index, BaseViewHolder helper, ReadListResult.DataBean ld) {
            // Slot 1 is hidden with INVISIBLE so it keeps its space, while slots 2 to 4, their
            // dividers and the introduction are set GONE. A short row keeps the big first slot's
            // footprint and collapses the rest.
            helper.getView(R.id.img_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_02).setVisibility(View.GONE);
            helper.getView(R.id.img_03).setVisibility(View.GONE);
            helper.getView(R.id.img_04).setVisibility(View.GONE);
            helper.getView(R.id.img_play_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_play_02).setVisibility(View.GONE);
            helper.getView(R.id.img_play_03).setVisibility(View.GONE);
            helper.getView(R.id.img_play_04).setVisibility(View.GONE);
            helper.getView(R.id.tv_magazine_title_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_magazine_title_02).setVisibility(View.GONE);
            helper.getView(R.id.tv_magazine_title_03).setVisibility(View.GONE);
            helper.getView(R.id.tv_magazine_title_04).setVisibility(View.GONE);
            helper.getView(R.id.tv_name_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_magazine_name_02).setVisibility(View.GONE);
            helper.getView(R.id.tv_magazine_name_03).setVisibility(View.GONE);
            helper.getView(R.id.tv_magazine_name_04).setVisibility(View.GONE);
            helper.getView(R.id.view5).setVisibility(View.GONE);
            helper.getView(R.id.view6).setVisibility(View.GONE);
            helper.getView(R.id.view7).setVisibility(View.GONE);
            helper.getView(R.id.tv_introduce).setVisibility(View.GONE);
            //内容
            switch (index) {
                case 4:
                    //设置行4相关参数
                    helper.getView(R.id.img_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_title_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_name_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view7).setVisibility(View.VISIBLE);
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(3).getImage(), (ImageView) helper.getView(R.id.img_04), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_magazine_title_04)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(3).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_magazine_name_04)).setText(StringUtils.securityStr(ld.getList().get(3).getName()));
                case 3:
                    //设置行3相关参数
                    helper.getView(R.id.img_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_title_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_name_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view6).setVisibility(View.VISIBLE);
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(2).getImage(), (ImageView) helper.getView(R.id.img_03), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_magazine_title_03)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(2).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_magazine_name_03)).setText(StringUtils.securityStr(ld.getList().get(2).getName()));
                case 2:
                    //设置行2相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(1).getImage(), (ImageView) helper.getView(R.id.img_02), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_magazine_title_02)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(1).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_magazine_name_02)).setText(StringUtils.securityStr(ld.getList().get(1).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.img_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_title_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_name_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view5).setVisibility(View.VISIBLE);
                case 1:
                    //设置行1相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(0).getImage(), (ImageView) helper.getView(R.id.img_01), 6, R.drawable.read_list_big);
                    ((TextView) helper.getView(R.id.tv_introduce)).setText(StringUtils.securityStr(ld.getList().get(0).getIntroduce()));
                    //标题
                    ((TextView) helper.getView(R.id.tv_magazine_title_01)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(0).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_01)).setText(StringUtils.securityStr(ld.getList().get(0).getName()));
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_08)).setText(StringUtils.securityStr(ld.getTitle()));
                    //ImageView设置为可见
                    helper.getView(R.id.img_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_magazine_title_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_introduce).setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void showItem2(int index, BaseViewHolder helper, ReadListResult.DataBean ld) {
            // The first three slots and their dividers use INVISIBLE so the first line of the grid
            // keeps its shape. Slots 4 to 6 use GONE, so a row of three or fewer has no empty
            // second line.
            helper.getView(R.id.image_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.image_02).setVisibility(View.INVISIBLE);
            helper.getView(R.id.image_03).setVisibility(View.INVISIBLE);
            helper.getView(R.id.image_04).setVisibility(View.GONE);
            helper.getView(R.id.image_05).setVisibility(View.GONE);
            helper.getView(R.id.image_06).setVisibility(View.GONE);
            helper.getView(R.id.img_play_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_play_02).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_play_03).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_play_04).setVisibility(View.GONE);
            helper.getView(R.id.img_play_05).setVisibility(View.GONE);
            helper.getView(R.id.img_play_06).setVisibility(View.GONE);
            helper.getView(R.id.tv_title_01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_title_02).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_title_03).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_title_04).setVisibility(View.GONE);
            helper.getView(R.id.tv_title_05).setVisibility(View.GONE);
            helper.getView(R.id.tv_title_06).setVisibility(View.GONE);
            helper.getView(R.id.tv_name_07).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_name_02).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_name_03).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_name_04).setVisibility(View.GONE);
            helper.getView(R.id.tv_name_05).setVisibility(View.GONE);
            helper.getView(R.id.tv_name_06).setVisibility(View.GONE);
            helper.getView(R.id.view8).setVisibility(View.INVISIBLE);
            helper.getView(R.id.view9).setVisibility(View.INVISIBLE);
            helper.getView(R.id.view10).setVisibility(View.INVISIBLE);
            helper.getView(R.id.view11).setVisibility(View.GONE);
            helper.getView(R.id.view12).setVisibility(View.GONE);
            helper.getView(R.id.view13).setVisibility(View.GONE);
            //内容
            switch (index) {
                case 6: {
                    //设置行6相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(5).getImage(), (ImageView) helper.getView(R.id.image_06), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_06)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(5).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_06)).setText(StringUtils.securityStr(ld.getList().get(5).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.image_06).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_06).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_title_06).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_06).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view13).setVisibility(View.VISIBLE);
                }
                case 5: {
                    //设置行5相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(4).getImage(), (ImageView) helper.getView(R.id.image_05), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_05)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(4).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_05)).setText(StringUtils.securityStr(ld.getList().get(4).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.image_05).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_05).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_title_05).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_05).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view12).setVisibility(View.VISIBLE);
                }
                case 4: {
                    //设置行4相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(3).getImage(), (ImageView) helper.getView(R.id.image_04), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_04)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(3).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_04)).setText(StringUtils.securityStr(ld.getList().get(3).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.image_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_title_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_04).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                }
                case 3: {
                    //设置行3相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(2).getImage(), (ImageView) helper.getView(R.id.image_03), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_03)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(2).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_03)).setText(StringUtils.securityStr(ld.getList().get(2).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.image_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_title_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_03).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view10).setVisibility(View.VISIBLE);
                }
                case 2: {
                    //设置行2相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(1).getImage(), (ImageView) helper.getView(R.id.image_02), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_02)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(1).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_02)).setText(StringUtils.securityStr(ld.getList().get(1).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.image_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_title_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_02).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view9).setVisibility(View.VISIBLE);
                }
                case 1: {
                    //设置行1相关参数
                    //图片
                    ImageLoadUtil.loadRound(ld.getList().get(0).getImage(), (ImageView) helper.getView(R.id.image_01), 6, R.drawable.read_list_small);
                    //标题
                    ((TextView) helper.getView(R.id.tv_title_01)).setText(new Spanny().append(StringUtils.securityStr(ld.getList().get(0).getTitle()), new FakeBoldSpan()));
                    //名字
                    ((TextView) helper.getView(R.id.tv_name_07)).setText(StringUtils.securityStr(ld.getList().get(0).getName()));
                    //ImageView设置为可见
                    helper.getView(R.id.image_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_play_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_title_01).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_name_07).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view8).setVisibility(View.VISIBLE);
                }
            }
        }

        private void setPositionTag(View view, int position, int subPosition) {
            // One is taken off the adapter position for the header, so the tag is a data index.
            // Adapter position 3 becomes tag 2, which is getData().get(2).
            view.setTag(R.id.position, position - 1);
            view.setTag(R.id.subposition, subPosition);
        }

        /**
         * 点击播放、暂停或继续播放
         */
        private void playPause(View v) {
            //未登录，不允许操作
            if (null == mFragment || null == mFragment.getFragmentManager() || null == mFragment.getActivity()) {
                return;
            }
            // When the login check fails, the tap is dropped.
            if (!AppInfoManager.judgeLogin(mFragment.getFragmentManager(), mFragment.getActivity())) {
                return;
            }
            //1、未播放状态
            if (1 == (int) v.getTag(R.id.tag_type)) {
                //检测移动网络下是否允许播放音频
                if (null == mFragment || null == mFragment.getFragmentManager() || !AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.getFragmentManager())) {
                    return;
                }
                showMusicControl(v);
            } else if (2 == (int) v.getTag(R.id.tag_type)) {
                //播放中，暂停播放
                MainActivity.cmc.getAudioControl().audioPause();
            } else if (3 == (int) v.getTag(R.id.tag_type)) {
                //检测移动网络下是否允许播放音频
                if (null == mFragment || null == mFragment.getFragmentManager() || !AppInfoManager.audioHasPermissionPlayInMobileData(mFragment.getFragmentManager())) {
                    return;
                }
                //开启播放
                MainActivity.cmc.getAudioControl().audioStart();
            }
        }

        private void showMusicControl(View v) {
            if (null == mPresenter) {
                return;
            }
            try {
                // The position tag is a data index; the slot comes from the button's id below, not
                // from its subposition tag.
                int position = (int) v.getTag(R.id.position);
                //获取当前条目对象
                ReadListResult.DataBean bean = getData().get(position);
                ReadListResult.DataBean.ListBean magazineBook = null;
                int subPosition = 0;
                //根据按钮获取对应期刊对象
                switch (v.getId()) {
                    case R.id.img_play_01:
                        magazineBook = bean.getList().get(0);
                        subPosition = 0;
                        break;
                    case R.id.img_play_02:
                        magazineBook = bean.getList().get(1);
                        subPosition = 1;
                        break;
                    case R.id.img_play_03:
                        magazineBook = bean.getList().get(2);
                        subPosition = 2;
                        break;
                    case R.id.img_play_04:
                        magazineBook = bean.getList().get(3);
                        subPosition = 3;
                        break;
                    case R.id.img_play_05:
                        magazineBook = bean.getList().get(4);
                        subPosition = 4;
                        break;
                    case R.id.img_play_06:
                        magazineBook = bean.getList().get(5);
                        subPosition = 5;
                        break;
                }
                //更新position对象
                if (null == magazineBook || TextUtils.isEmpty(magazineBook.getLastest_id())) {
                    return;
                }
                // The row and slot are recorded before any chapters are loaded, so later next and
                // previous calls resolve to this magazine.
                mPresenter.setPosition(position, magazineBook);
                mPresenter.setSubPosition(subPosition);
                //章节为空时，先加载章节
                if (null == magazineBook.getChapter_list() || 0 == magazineBook.getChapter_list().size()) {
                    //设置音频播放
                    mPresenter.getNextChapter(magazineBook, true);
                    //保存历史记录
                    mPresenter.saveHistoryRecord(magazineBook.getLastest_id());
                } else {
                    //开始播放逻辑调用
                    if (null == MainActivity.cmc || null == MainActivity.cmc.getAudioControl() || null == mFragment || !(mFragment instanceof ReadMagazineFragment)) {
                        return;
                    }
                    ReadMagazineFragment fragment = (ReadMagazineFragment) mFragment;
                    //未设置播放音频时不处理
                    if (TextUtils.isEmpty(AudioPlayService.getBookId())) {
                    } else if (AudioPlayService.getBookId().startsWith(magazineBook.getLastest_id() + "-")) {
                        // Same magazine: when it is not playing, the argument is true and playback
                        // restarts at entry 0; when it is playing, it is false and audioStart is
                        // called without an index.
                        fragment.showMusicControl(!AudioPlayService.isPlaying());
                    } else {
                        //设置新的播放列表
                        MainActivity.cmc.setUrl(magazineBook.getLastest_id() + "-" + magazineBook.getTitle(), magazineBook.getChapter_list(), null);
                        //显示播放控件并播放
                        fragment.showMusicControl(AudioPlayService.isPlaying());
                    }
                }
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                LogUtils.e(e.getMessage());
            }
        }

        /**
         * 跳转到分类期刊列表
         */
        private void goMagazineListActivity(View v) {
            // Chip tags give the row and slot, so the chosen chip's entry supplies the title and
            // category id.
            int position = (int) v.getTag(R.id.position);
            int subPosition = (int) v.getTag(R.id.subposition);
            ReadListResult.DataBean.ListBean bean = getData().get(position).getList().get(subPosition);
            //跳转到列表
            Intent intent = new Intent(v.getContext(), MagazineListActivity.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("categoryId", bean.getId());
            // The source extra has the same value that the "more" views send.
            intent.putExtra("source", 2);
            v.getContext().startActivity(intent);
        }

        @Override
        public void OnBannerClick(int position) {
            try {
                // mBannerPosition is the last data index bound by convertImage, so a click always
                // refers to the most recently bound banner row.
                ReadListResult.DataBean bean = (ReadListResult.DataBean) getItem(mBannerPosition);
                // Banner page indexes match entry indexes because convertImage added one image per
                // entry in order.
                ReadListResult.DataBean.ListBean item = bean.getList().get(position);
                // Link type, resource type, module id, class id and link path of the clicked entry
                // are passed on as strings; the ids are joined with empty strings, so null becomes
                // "null".
                NavigationManager.gotoAdBannerDetail(mContext,
                        item.getLink_type(),
                        String.valueOf(item.getResource_type()),
                        "" + item.getModule_id(),
                        "" + item.getClass_id(),
                        item.getLink_path());
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                com.blankj.utilcode.util.LogUtils.e(e.getMessage());
            }
        }
    }
}
