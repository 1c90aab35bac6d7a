/*
 * Displays one newspaper page image and turns the articles' rectangle coordinates into tappable
 * hot areas over it. The arguments supply the page, its image URL and whether the page was
 * downloaded. A downloaded page reads its image file and article list from the local GreenDao
 * tables; otherwise the image comes from the URL and the list from the serialized page bean. Once
 * a list is loaded, the largest article extent becomes the coordinate base that every hot-area
 * calculation divides by, and touches are enabled. A tap on an article highlights it briefly and
 * opens it once the host supplies the full article list and a login and read check passes; audio
 * broadcasts separately highlight the article whose id matches the playing chapter.
 */
package com.cyrano.somnambulist.function.newspaper;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewConfigurationCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.newspaper.presenter.ColumnsFragmentContract;
import com.cyrano.somnambulist.function.newspaper.presenter.ColumnsFragmentPresenter;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.NewspaperArticleListBeanDao;
import com.cyrano.somnambulist.greendao.PageListBeanDao;
import com.cyrano.somnambulist.magicnewspaper.MagicCatalogueFragment;
import com.cyrano.somnambulist.magicnewspaper.MagicNewspaperFragment;
import com.cyrano.somnambulist.magicnewspaper.PageListBean;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.DownloadNewspaperActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ColumnsHasHotFragment extends BaseFragment implements ColumnsFragmentContract.View {

    /**
     * Argument keys read in initData; newInstance leaves the bundle empty, so whoever creates the
     * fragment must put these values in before it starts.
     */
    public static final String ARG_ITEM_ID = "item_id";
    public static final String ARG_PAGE_ID = "page_id";
    public static final String ARG_IMG_URL = "img_url";
    public static final String ARG_BEAN = "bean";
    public static final String ARG_CURRENT_POSITION = "currentPosition";
    public static final String ARG_DOWNLOAD = "download";

    /**
     * Read from the arguments. item_id is compared with the host's current item on each tap so
     * articles of another item are not opened, and page_id is the key for both local database
     * lookups.
     */
    String item_id;
    String page_id;
    String img_url;
    private PageListBean pageListBean;
    private ColumnsFragmentPresenter presenter;

    /**
     * Page image; its measured width and height are what article coordinates are scaled to.
     */
    @BindView(R.id.columns_iv)
    ImageView columns_iv;
    /**
     * Highlight that follows the playing audio chapter, positioned by updateShowView.
     */
    @BindView(R.id.clickview)
    ImageView show_view;
    /**
     * Short-lived highlight shown under the finger during a tap.
     */
    @BindView(R.id.temp_click_view)
    ImageView tempClickShowView;
    @BindView(R.id.layout_type)
    RelativeLayout layType;

    /**
     * Stays false until a non-empty article list is loaded; while false, down and up touches
     * return at once, so no highlight or navigation happens.
     */
    boolean can_click = false;
    /**
     * Shared with DownloadNewspaperActivity when hosted there, otherwise created per fragment;
     * here it is only read to learn whether audio plays and which chapter.
     */
    private CustomMusicControl cmc;

    private AudioStatesReceiver mAudioStatesReceiver;
    /**
     * Index 4 of getShowViewInfo's result points into this list, so it must not change order
     * between the hit test and the lookup on release.
     */
    List<NewspaperArticleListBean> article_list;// 当前页文章列表

    /**
     * Page index sent with the play-start event so a listener can turn to this page.
     */
    private int currentPosition;
    /**
     * Together with allArticleList, fetched from the host at tap time rather than at load time, so
     * both reflect whatever the host holds at that moment.
     */
    private ItemInfoBean itemInfo= null;
    private List<NewspaperArticleListBean> allArticleList= null;

    /**
     * True when the page's image and articles are read from the local database instead of the
     * network bean.
     */
    private boolean mHadDownload;


    /**
     * The ARG_ keys must be added to the returned bundle before the fragment starts, since an
     * empty bundle still passes the null check in initData and the fields would stay null.
     */
    public static ColumnsHasHotFragment newInstance() {
        Bundle args = new Bundle();
        ColumnsHasHotFragment fragment = new ColumnsHasHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_columns;
    }

    @Override
    protected void initData() {
        // Inside DownloadNewspaperActivity the activity's static control is reused so every page
        // sees the same player; any other host gets its own instance.
        if (getActivity() instanceof DownloadNewspaperActivity) {
            DownloadNewspaperActivity act = (DownloadNewspaperActivity) getActivity();
            cmc = DownloadNewspaperActivity.cmc;
        } else {
            cmc = CustomMusicControl.newInstance(getActivity());
        }
        presenter = new ColumnsFragmentPresenter(this);
        if (getArguments() != null) {
            item_id = getArguments().getString(ARG_ITEM_ID);
            page_id = getArguments().getString(ARG_PAGE_ID);
            img_url = getArguments().getString(ARG_IMG_URL);
            // Only the non-downloaded path uses this bean's article list; downloaded pages use
            // rows found by page_id instead.
            pageListBean = (PageListBean) getArguments().getSerializable(ARG_BEAN);
            currentPosition = getArguments().getInt(ARG_CURRENT_POSITION);
            mHadDownload = getArguments().getBoolean(ARG_DOWNLOAD, false);
            if (mHadDownload) {
                // Looks up the stored page by page_id and uses only the first match. Its local
                // file is shown when it exists; every other case (no row, missing file, not
                // downloaded) falls back to the network URL.
                List<PageListBean> list = GreenDaoManager.getInstance().getPageListBeanDao().queryBuilder()
                        .where(PageListBeanDao.Properties.PageId.eq(page_id)).build().list();
                if (list != null && list.size() > 0) {
                    PageListBean pageListBean = list.get(0);
                    String imagePath = pageListBean.getImagePath();
                    File file = new File(imagePath);
                    if (file.exists()) {
                        Glide.with(App.getContext()).load(file).into(columns_iv);
                    } else {
                        loadCoverImage();
                    }
                } else {
                    // 如果本地没有这一页封面图，那也默认加载网络图片
                    loadCoverImage();
                }
            } else {
                loadCoverImage();
            }
        }
    }

    /**
     * The visibility argument is ignored: articles load only if none are loaded yet and the
     * inherited isViewPrepare flag is set, and the superclass method is not called.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if ((article_list == null || article_list.isEmpty()) && isViewPrepare) {
            lazyLoadData();
        }
    }

    private void loadCoverImage() {
        Glide.with(App.getContext()).load(img_url).into(columns_iv);
    }

    @Override
    protected void initView() {
        // Loads articles at once when the view is ready, then registers the audio receiver that
        // onDestroy unregisters.
        if (isViewPrepare) {
            lazyLoadData();
        }
        initHotAreaShowView();
    }

    @Override
    protected void initListener() {
        // Every branch returns false, so the listener never consumes the event itself.
        columns_iv.setOnTouchListener(new View.OnTouchListener() {
            // 滑动类型
            private final static int SCROLL_TYPE_X = 0;
            private final static int SCROLL_TYPE_Y = -1;
            // SCROLL_TYPE_X marks a gesture still treated as a tap; SCROLL_TYPE_Y marks one that
            // moved too far or more vertically than horizontally, which cancels navigation on
            // release. The last move before release decides.
            private int touchFlag = 0;

            private ViewConfiguration mViewConfiguration;
            private int mTouchSlop;
            // 获取手势点
            private float mTouchDownX = 0;
            private float mTouchDownY = 0;

            {
                // The paging touch slop, scaled for the display, is the horizontal distance a move
                // may cover and still count as a tap.
                mViewConfiguration = ViewConfiguration.get(getActivity());
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(mViewConfiguration);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Each press resets to a tap and records the down point; both the move
                        // test and the release hit test use this point, not the up point.
                        touchFlag = SCROLL_TYPE_X;
                        // 手势点击位置
                        mTouchDownX = event.getX();
                        mTouchDownY = event.getY();
                        if (!can_click) {
                            return false;
                        }
                        // Shows the temporary highlight as soon as the finger lands. With no hit,
                        // getShowViewInfo returns zeros and the view is placed at the top left
                        // with only the padding.
                        int screenWidth0 = columns_iv.getWidth();
                        int screenHeight0 = columns_iv.getHeight();
                        //由于point_left_top 与point_right_bottom 都是按最大的整个view中获取，刚好ImageView 的位置是从（0，0）点开始，所以 offset 可以为 0
                        int[] showViewInfo0 = getShowViewInfo(
                                mTouchDownX, mTouchDownY, screenWidth0, screenHeight0,
                                0, false);
                        // The highlight is the hot area plus 27 dp in each dimension, shifted down
                        // 13 dp, with the left margin clamped at 0; updateShowView uses the same
                        // padding so both highlights line up.
                        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(showViewInfo0[2] + SizeUtils.dp2px(27), showViewInfo0[3] + SizeUtils.dp2px(27));
                        lp0.setMargins(Math.max(showViewInfo0[0], 0), showViewInfo0[1] + SizeUtils.dp2px(13), 0, 0);
                        tempClickShowView.setLayoutParams(lp0);
                        tempClickShowView.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 获取滑动点
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // 计算滑动的差距
                        float disX = Math.abs(moveX - mTouchDownX);
                        float disY = Math.abs(moveY - mTouchDownY);
                        touchFlag = (disX < mTouchSlop && disX >= disY) ?
                                SCROLL_TYPE_X : SCROLL_TYPE_Y;
                        tempClickShowView.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!can_click) {
                            return false;
                        }
                        // Only a gesture still flagged as a tap is hit-tested again, with the down
                        // coordinates.
                        if (touchFlag == SCROLL_TYPE_X) {
                            // 跳转到文章详情
                            int screenWidth = columns_iv.getWidth();
                            int screenHeight = columns_iv.getHeight();
                            int[] showViewInfo = getShowViewInfo(
                                    mTouchDownX, mTouchDownY, screenWidth, screenHeight,
                                    0, false);
                            // An all-zero rectangle means no article contains the point; the
                            // highlight shown on press is hidden and nothing else happens.
                            if (showViewInfo[0] == 0 && showViewInfo[1] == 0 && showViewInfo[2] == 0 && showViewInfo[3] == 0) {
                                tempClickShowView.setVisibility(View.GONE);
                                if (getActivity() instanceof MainActivity) {

                                } else {

                                }
                            } else {
                                LogUtils.e("jdoe", "点击区域在当前页文章列表中的位置：" + showViewInfo[4]);

                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(showViewInfo[2] + SizeUtils.dp2px(27), showViewInfo[3] + SizeUtils.dp2px(27));
                                lp.setMargins(Math.max(showViewInfo[0], 0), showViewInfo[1] + SizeUtils.dp2px(13), 0, 0);
                                tempClickShowView.setLayoutParams(lp);
                                tempClickShowView.setVisibility(View.VISIBLE);
                                // The highlight is hidden again after 500 ms; the null check
                                // covers the view having been unbound by then.
                                tempClickShowView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tempClickShowView != null)
                                            tempClickShowView.setVisibility(View.GONE);
                                    }
                                }, 500);

                                if (getActivity() != null) {
                                    if (getActivity() instanceof MainActivity) {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        // In MainActivity the full list and current item come from
                                        // the catalogue of the first MagicNewspaperFragment among
                                        // the activity's fragments; in DownloadNewspaperActivity
                                        // they come from the activity. With neither host, the
                                        // previous values are kept.
                                        List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
                                        for (Fragment fragment : fragments) {
                                            if (fragment instanceof MagicNewspaperFragment) {
                                                MagicNewspaperFragment mnf = (MagicNewspaperFragment) fragment;
                                                MagicCatalogueFragment catalogueFragment = mnf.getCatalogueFragment();
                                                allArticleList = catalogueFragment.getAllArticleList();
                                                itemInfo = catalogueFragment.getItemInfo();
                                                break;
                                            }
                                        }
                                    } else if (getActivity() instanceof DownloadNewspaperActivity) {
                                        DownloadNewspaperActivity act = (DownloadNewspaperActivity) getActivity();
                                        allArticleList = act.getAllArticleList();
                                        itemInfo = act.getCurrentItemInfo();
                                    }

                                    // If the host has no item yet, holds an item other than this
                                    // page's item_id, or has no full list, only a loading toast is
                                    // shown.
                                    if (itemInfo == null || !item_id.equals(itemInfo.getItem_id()) || allArticleList == null) {
                                        ToastUtils.showShort("正在加载，请稍后...");
                                        return false;
                                    }

                                    // The tapped article, chosen by index 4, is looked up by
                                    // article id in the full list. Only when found is the login
                                    // and read-auth check run, and navigation happens only if it
                                    // returns true; an absent id makes the release do nothing.
                                    for (int i = 0; i < allArticleList.size(); i++) {
                                        NewspaperArticleListBean articleBeanListAll = allArticleList.get(i);
                                        NewspaperArticleListBean articleBeanListCurrent =
                                                article_list.get(showViewInfo[4]);
                                        if (articleBeanListCurrent.getArticle_id().equals(articleBeanListAll.getArticle_id())) {
                                            if (AppInfoManager.judgeLoginAndReadAuth(getFragmentManager(),
                                                    getActivity(), articleBeanListCurrent.getUser_read_auth())) {
                                                String article_id = articleBeanListCurrent.getArticle_id();
                                                String moduleId = articleBeanListCurrent.getModule_id();
                                                String resourceType = articleBeanListCurrent.getResource_type();
                                                jumpToNewspaperArticleActivity(resourceType, article_id, moduleId);
                                            }
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Opens the article screen with the "newspaper" type, the given resource type, article id and
     * module id, and an empty string between them.
     */
    private void jumpToNewspaperArticleActivity(String resourceType, String article_id, String moduleId) {
        NavigationManager.gotoNewspaperSpecialArticleActivity(getActivity(),
                "newspaper",
                resourceType, article_id, "",
                moduleId
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initHotAreaShowView; the checks cover a receiver never
        // created or a fragment already detached.
        if (getActivity() != null && mAudioStatesReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mAudioStatesReceiver);
        }
    }

    /**
     * Creates a receiver whose state changes go to updateShowView; the other callbacks do nothing.
     * Registration goes through LocalBroadcastManager, so only in-app broadcasts with this action
     * arrive, and it is skipped if the fragment has no activity yet.
     */
    public void initHotAreaShowView() {
        mAudioStatesReceiver = new AudioStatesReceiver();
        IntentFilter intentSysFilter = new IntentFilter();
        mAudioStatesReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String states, String... datas) {
                updateShowView(states);
            }

            @Override
            public void audioTotalTimeChange(int allTime) {

            }

            @Override
            public void audioPlayChapterPosition(int position) {

            }

            @Override
            public void audioPlayName(String audioName) {

            }
        });

        intentSysFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        if (getActivity() != null && mAudioStatesReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mAudioStatesReceiver, intentSysFilter);
        }
    }

    /**
     * 根据当前播放的音频章节，在版面上显示对应文章的热区
     */
    private void updateShowView(String AudioState) {
        // Nothing changes unless a player exists, the page image is set and the player has audio
        // information, so in those cases the highlight keeps its previous state.
        if (cmc == null || cmc.getAudioControl() == null
                || columns_iv == null || columns_iv.getDrawable() == null
                || cmc.getAudioControl().getAudioInformation() == null
                || cmc.getAudioControl().getAudioInformation().size() <= 0) {
            return;
        }
        // The playing chapter id is matched against this page's article ids; the first match is
        // highlighted, and a page without a match hides its highlight.
        String currentContentId = cmc.getAudioControl().getCurrentPlayChapter().getChapter_id();

        if (article_list != null && article_list.size() > 0) {
            for (int i = 0; i < article_list.size(); i++) {
                NewspaperArticleListBean articleBean = article_list.get(i);
                if (articleBean.getArticle_id().equals(currentContentId)) {
                    String leftTop = articleBean.getPoint_left_top();
                    String leftBottom = articleBean.getPoint_left_bottom();
                    String rightTop = articleBean.getPoint_right_top();
                    String rightBottom = articleBean.getPoint_right_bottom();
                    int screenWidth = columns_iv.getWidth();
                    int screenHeight = columns_iv.getHeight();
                    // Width is rightTop.x minus leftTop.x and height rightBottom.y minus
                    // rightTop.y, each scaled by view size over mWidthAndHeight. For example, with
                    // a base of 1000 by 1500, a 500 by 750 view and corners "100,300", "400,300",
                    // "400,600", the area is 150 by 150 at left 50, top 150, before padding.
                    float b0 = Float.parseFloat(rightTop.split(",")[0]) - Float.parseFloat(leftTop.split(",")[0]);
                    float h0 = Float.parseFloat(rightBottom.split(",")[1]) - Float.parseFloat(rightTop.split(",")[1]);
                    int left = (int) (b0 * screenWidth / (float) mWidthAndHeight[0]);
                    int leftTemp = (int) (Float.parseFloat(leftTop.split(",")[0]) * screenWidth / (float) mWidthAndHeight[0]);
                    int top = (int) (h0 * screenHeight / (float) mWidthAndHeight[1]);
                    int topTemp = (int) (Float.parseFloat(rightTop.split(",")[1]) * screenHeight / (float) mWidthAndHeight[1]);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(left + SizeUtils.dp2px(27), top + SizeUtils.dp2px(27));
                    lp.setMargins(leftTemp < 0 ? 0 : leftTemp, topTemp + SizeUtils.dp2px(13), 0, 0);
                    show_view.setLayoutParams(lp);
                    // Only "playStart" shows the highlight; any other state hides it.
                    int visibleValue = AudioState.equals("playStart") ? View.VISIBLE : View.INVISIBLE;
                    show_view.setVisibility(visibleValue);

                    // Event 6 carries this page's position so a listener can move to the page
                    // holding the playing article.
                    if (AudioState.equals("playStart")) {
                        // 播放开始, 发送此页图片位置
                        EventBusUtils.sendEvent(new Event<Integer>(6, currentPosition));
                    }
                    return;
                }
            }
        }
        show_view.setVisibility(View.INVISIBLE);
    }

    /**
     * Coordinate base {width, height} that article points are divided by; set whenever a non-empty
     * list loads and needed before any touch or audio highlight is computed.
     */
    private int[] mWidthAndHeight;

    /**
     * 获取版面显示的最大宽高
     */
    public int[] getMaxWidthAndHeight() {
        // Keeps the largest right and bottom edge over all "x,y" corner strings, starting from 100
        // so the base is never below 100. For example, rectangles ending at (800,1200) and
        // (950,900) give {950, 1200}. If any article lacks a leftTop, a five-element zero array is
        // returned instead. article_list must be non-null and each rightBottom present.
        float url_width = 100, url_height = 100;// 版面的宽高，以此为基准比例
        float w_left = 0, h_top = 0;
        int size = article_list.size();
        for (int i = 0; i < size; i++) {
            NewspaperArticleListBean bean = article_list.get(i);
            String leftTop = bean.getPoint_left_top();
            String rightBottom = bean.getPoint_right_bottom();
            if (leftTop == null || leftTop.length() == 0) {
                return new int[]{0, 0, 0, 0, 0};
            }
            String[] part1 = leftTop.split(",");
            String[] part2 = rightBottom.split(",");
            float x1 = Float.parseFloat(part1[0]);
            float y1 = Float.parseFloat(part1[1]);
            float x2 = Float.parseFloat(part2[0]);
            float y2 = Float.parseFloat(part2[1]);
            if (w_left > x1) {
                w_left = x1;
            }
            if (h_top > y1) {
                h_top = y1;
            }
            if (url_width < x2) {// 计算宽的最大
                url_width = x2;
            }
            if (url_height < y2) {// 计算高的最大
                url_height = y2;
            }
        }
        int urlWidth = (int) url_width;
        int urlHeight = (int) url_height;
        return new int[]{urlWidth, urlHeight};
    }

    @Override
    protected void lazyLoadData() {
        // Downloaded pages read the articles stored under page_id and repeat the setup showView
        // does; an empty result keeps touches disabled. Other pages take the list from the
        // argument bean.
        if (mHadDownload) {
            List<NewspaperArticleListBean> list = GreenDaoManager.getInstance()
                    .getNewspaperArticleListBeanDao().queryBuilder()
                    .where(NewspaperArticleListBeanDao.Properties.PageId.eq(page_id))
                    .build().list();
            if (list != null && !list.isEmpty()) {
                article_list = new ArrayList<>();
                article_list.addAll(list);
                mWidthAndHeight = getMaxWidthAndHeight();
                if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
                    // 切换图片之后，更新热点
                    updateShowView("playStart");
                }
                can_click = true;
            } else {
                can_click = false;
            }
        } else {
            article_list = pageListBean.getArticleList();
            showView(article_list);
        }
    }

    /**
     * @param x       点击的x坐标
     * @param y       点击的y坐标
     * @param width   ImageView的宽度
     * @param height  ImageView的高度
     * @param offset  偏移量
     * @param isX     偏移量是否加在x轴上
     * @return int[0]：热点热区X坐标
     * int[1]：热点热区Y坐标
     * int[2]：热点热区宽度
     * int[3]：热点热区高度
     * int[4]: 该点击的X,Y坐标落在当前页文章列表中的下标
     */
    private int[] getShowViewInfo(float x, float y, int width,
                                  int height, float offset, boolean isX) {
        // This first pass returns all zeros if any article lacks a leftTop; the scale used below
        // comes from mWidthAndHeight.
        float w_width = 100, w_height = 100;// 版面的宽高，以此为基准比例
        float w_left = 0, h_top = 0;// 左边距，上边距
        int size = article_list.size();
        for (int i = 0; i < size; i++) {
            NewspaperArticleListBean bean = article_list.get(i);
            String leftTop = bean.getPoint_left_top();
            String rightBottom = bean.getPoint_right_bottom();
            if (leftTop == null || leftTop.length() == 0) {
                return new int[]{0, 0, 0, 0, 0};
            }
            String[] part1 = leftTop.split(",");
            String[] part2 = rightBottom.split(",");
            float x1 = Float.parseFloat(part1[0]);
            float y1 = Float.parseFloat(part1[1]);
            float x2 = Float.parseFloat(part2[0]);
            float y2 = Float.parseFloat(part2[1]);
            if (w_left > x1) {
                w_left = x1;
            }
            if (h_top > y1) {
                h_top = y1;
            }
            if (w_width < x2) {// 计算实际显示版面的最大宽度
                w_width = x2;
            }
            if (w_height < y2) {// 计算实际显示版面的最大高度
                w_height = y2;
            }
        }
        float urlWidth = mWidthAndHeight[0];
        float urlHeight = mWidthAndHeight[1];
        // 版面坐标的宽高
        LogUtils.i("urlWidth:" + urlWidth + ",urlHeight:" + urlHeight);
        // Pixels per page-coordinate unit on each axis.
        float ImageViewWidth = width / (float) urlWidth;
        float ImageViewHeight = height / (float) urlHeight;
        int left = 0, top = 0, showWidth = 0, showHeight = 0, showToast = 0;// showToast表示触发返回文章列表数据的下标
        // A point must lie strictly inside an article's scaled rectangle; points on an edge miss.
        // Later hits overwrite earlier ones, so with overlaps the last article wins. For example,
        // with scale 0.5 and article 2 spanning (100,300) to (400,600), a touch at (120,200) falls
        // in 50..200 by 150..300 and returns {50, 150, 150, 150, 2}.
        for (int i = 0; i < size; i++) {
            NewspaperArticleListBean bean = article_list.get(i);
            String leftTop = bean.getPoint_left_top();
            String rightBottom = bean.getPoint_right_bottom();
            String[] part1 = leftTop.split(",");
            String[] part2 = rightBottom.split(",");
            float x1 = Float.parseFloat(part1[0]);
            float y1 = Float.parseFloat(part1[1]);
            float x2 = Float.parseFloat(part2[0]);
            float y2 = Float.parseFloat(part2[1]);
            // The offset is added to the x edges when isX is true, otherwise to the y edges; both
            // callers here pass 0 and false.
            if (isX) {
                if (x * 1 > ((float) x1 * ImageViewWidth) + offset
                        && (x * 1) < ((x2 * ImageViewWidth) + offset) && y * 1 > (float) y1 * ImageViewHeight) {
                    if (y * 1 < (y2 * ImageViewHeight)) {
                        showToast = i;
                        showHeight = (int) (((float) y2 - (float) y1) * ImageViewHeight);
                        showWidth = (int) (((float) x2 - (float) x1) * ImageViewWidth);
                        top = (int) (y1 * ImageViewHeight);
                        left = (int) (x1 * ImageViewWidth + offset);
                    }
                }
            } else {
                if (x * 1 > (float) x1 * ImageViewWidth && x * 1 < x2 * ImageViewWidth && (y * 1 > (float) y1 * ImageViewHeight + offset)) {
                    if (y * 1 < (y2 * ImageViewHeight + offset)) {
                        showToast = i;
                        showHeight = (int) (((float) y2 - (float) y1) * ImageViewHeight);
                        showWidth = (int) (((float) x2 - (float) x1) * ImageViewWidth);
                        top = (int) (y1 * ImageViewHeight + offset);
                        left = (int) (x1 * ImageViewWidth);
                    }
                }
            }
        }
        // With no hit all five values are 0, so index 0 alone cannot tell a miss from the first
        // article; callers check the first four.
        return new int[]{left, top, showWidth, showHeight, showToast};
    }

    @Override
    public void showView(List<NewspaperArticleListBean> data) {
        article_list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            article_list.addAll(data);
            // 获取当前版面的最大宽高（对应问题：为什么不是直接获取？部分版面并不会完全占据大图片）
            mWidthAndHeight = getMaxWidthAndHeight();
            LogUtils.i("版面坐标宽高：" + mWidthAndHeight[0] + "," + mWidthAndHeight[1]);
            if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
                // 切换图片之后，更新热点
                updateShowView("playStart");
            }
            can_click = true;
        } else {
            can_click = false;
        }
    }

}
