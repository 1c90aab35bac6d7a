/*
 * Shows one downloaded newspaper issue from the local GreenDao database, looking up its catalog
 * sections, issue info and page images by the item id passed in the intent. initData binds the
 * views, creates the shared music control, registers a local broadcast receiver for audio state,
 * and then loads the catalog and page pager. loadCatalogList fills mCurrentItemInfo and mChapters,
 * so it has to run before loadCurrentChapters can give this chapters to the control.
 * Playback starts from the listen button or from EventBus events. Another event moves the vertical
 * page pager, which is held still for 1.5 s after the user scrolls it.
 */
package com.cyrano.somnambulist.ui.activity;

import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.base.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.ColumnsHasHotFragment;
import com.cyrano.somnambulist.function.newspaper.adapter.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.greendao.CatalogInfoBeanDao;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.greendao.PageListBeanDao;
import com.cyrano.somnambulist.magicnewspaper.PageListBean;
import com.cyrano.somnambulist.magicnewspaper.ViewPagerLargerPictureFragment;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.newspaper.MagicCatalogueListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DownloadNewspaperActivity extends BaseActivity {
    /**
     * Static, so other classes can reach the listen button and the audio control while this
     * activity exists; onDestroy closes cmc and sets it to null.
     */
    public static ImageView down_loadedImg;
    public static CustomMusicControl cmc;

    @BindView(R.id.DownLoadedListView)
    RecyclerView mDownLoadedListView;
    @BindView(R.id.typeAreaViewPager)
    VerticalViewPager mTypeAreaViewPager;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.img_resize)
    ImageView imgResize;
    @BindView(R.id.catalogue_text)
    TextView catalogue_text;
    @BindView(R.id.layout_text)
    TextView layout_text;
    @BindView(R.id.layout_Linear)
    RelativeLayout layout_Linear;
    @BindView(R.id.catalogue_Linear)
    RelativeLayout catalogue_Linear;

    @BindView(R.id.downMusicClose)
    LinearLayout downMusicClose;
    public ImageView img222;//临时底部控件
    private List<CatalogInfoBean> mList;
    private MagicCatalogueListAdapter catalogueListAdapter;
    /**
     * Intent extra key for the issue id; each page fragment gets that id under the same key name.
     */
    public static final String EXTRA_ITEM_ID = "item_id";
    /**
     * Read from the "download" intent extra, defaulting to false, and passed unchanged to every
     * page fragment.
     */
    private boolean mArgDownload;
    private String mDownloadItemId;//报纸item_id
    /**
     * Read only once, in initData; the listen button uses this stored value, so a change in
     * connectivity after launch has no effect on it.
     */
    private boolean mConnected;//网络是否连接

    /**
     * Every article from all catalog sections in catalog order; loadCatalogList refills the same
     * list object in place, and it goes to the audio control and to the permission check.
     */
    private List<NewspaperArticleListBean> mAllArticleList;
    private AudioStatesReceiver mStatusReceiver;
    /**
     * 当前播放器观察的item
     */
    private ItemInfoBean mCurrentItemInfo;
    /**
     * One playable chapter per article, each tagged with the book id in the form item_id +
     * "-" + item_name.
     */
    private ArrayList<ReadListResult.DataBean.ListBean.Chapter> mChapters;

    private short mMusicViewState = 0;//播放器状态

    @Override
    public void start() {

    }

    @Override
    protected int getResId() {
        return R.layout.activity_download_newspaper;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A downType of "1" opens the page-image view (layout panel shown, catalog hidden); any
        // other value opens the catalog.
        String intent = getIntent().getStringExtra("downType");
        mDownloadItemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        mArgDownload = getIntent().getBooleanExtra("download", false);
        img222 = (ImageView) findViewById(R.id.img222);
        down_loadedImg = (ImageView) findViewById(R.id.down_loadedImg);
        down_loadedImg.setVisibility(View.GONE);
        // Must be created before loadCatalogList, because the catalog adapter built there receives
        // cmc.
        cmc = CustomMusicControl.newInstance(this);
        if (intent.equals("1")) {
            layout_text.setVisibility(View.GONE);
            catalogue_text.setVisibility(View.VISIBLE);
            layout_Linear.setVisibility(View.VISIBLE);
            catalogue_Linear.setVisibility(View.GONE);
        } else {
            layout_text.setVisibility(View.VISIBLE);
            catalogue_text.setVisibility(View.GONE);
            layout_Linear.setVisibility(View.GONE);
            catalogue_Linear.setVisibility(View.VISIBLE);
        }
        // Registered before the adapter exists; the listener checks catalogueListAdapter for null
        // in case a broadcast arrives first.
        registerReceiver();
        mConnected = NetworkUtils.isConnected();
        loadCatalogList();//目录数据加载
        loadTypeAreaList();//本地版面图片;
    }

    private List<PageListBean> mPageList;
    /**
     * 版面
     */
    private void loadTypeAreaList() {
        // Builds one ColumnsHasHotFragment per stored page of this issue, with its item id, page
        // id, whole bean, cover image url, index and download flag as arguments; the adapter uses
        // the page names as titles.
        mPageList = GreenDaoManager.getInstance().getPageListBeanDao()
                .queryBuilder().where(PageListBeanDao.Properties.Item_id.eq(mDownloadItemId))
                .build().list();
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        List<String> mPageNames = new ArrayList<>();
        for (int i = 0; i < mPageList.size(); i++) {
            ColumnsHasHotFragment columnsHasHotFragment = new ColumnsHasHotFragment();
            mPageNames.add(mPageList.get(i).getPageName());
            Bundle bundle = new Bundle();
            bundle.putString("item_id", mPageList.get(i).getItem_id());
            bundle.putString("page_id", mPageList.get(i).getPageId());
            bundle.putSerializable("bean", mPageList.get(i));
            bundle.putString("img_url", mPageList.get(i).getCoverImg());
            bundle.putInt("currentPosition", i);
            bundle.putBoolean("download", mArgDownload);
            columnsHasHotFragment.setArguments(bundle);
            fragmentArrayList.add(columnsHasHotFragment);
        }
        ColumnsReadPagerAdapter adapter = new ColumnsReadPagerAdapter(getSupportFragmentManager(), fragmentArrayList, mPageNames);
        // The offscreen limit equals the page count, so once created every page fragment stays
        // alive; with 8 pages, all 8 remain attached.
        mTypeAreaViewPager.setOffscreenPageLimit(fragmentArrayList.size());
        mTypeAreaViewPager.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNewspaperEventBus(NewspaperAudioEvent receiveNewspaperEventBus) {
        switch (receiveNewspaperEventBus.getCode()) {
            case 5: // 播放音频
                if (receiveNewspaperEventBus.getType() == 1) { // 报纸
                    if (mCurrentItemInfo != null && !(mCurrentItemInfo.getItem_id()+"-"+mCurrentItemInfo.getItem_name()).equals(AudioPlayService.getBookId())) {
                        loadCurrentChapters();
                        String chapterId = receiveNewspaperEventBus.getData();
                        if (cmc != null) {
                            if (cmc.getAudioControl() != null) {
                                List<ReadListResult.DataBean.ListBean.Chapter> articleList = cmc.getAudioControl().getAudioInformation();
                                // If nothing matches, playback starts at index 0; if several
                                // chapters match, the last one wins.
                                int position = 0;
                                for (int i = 0; i < articleList.size(); i++) {
                                    if (chapterId.equals(articleList.get(i).getChapter_id())) {
                                        position = i;
                                    }
                                }
                                cmc.CustomViewControlStart();
                                cmc.getAudioControl().audioStart(position);
                                cmc.getAudioControl().closeJustPlayCurrentAudio();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> event) {
        switch (event.getCode()) {
            case 6: // 版面切换
                // While the user-scroll flag is set, each code-6 event restarts the 1500 ms timer
                // that clears it, so events arriving inside that window never move the pager.
                if (mIsCurrentScroll) {
                    if (mTypeAreaViewPager != null) {
                        mTypeAreaViewPager.removeCallbacks(mRunnable);
                        mTypeAreaViewPager.postDelayed(mRunnable, 1500);
                    }
                } else {
                    // The event data must be an Integer here; the cast unboxes it.
                    int position = (int) event.getData();
                    if (mTypeAreaViewPager == null) {
                        return;
                    } else {
                        // Skips the move when the pager is already on the requested page.
                        if (mTypeAreaViewPager.getCurrentItem() != position) {
                            mTypeAreaViewPager.setCurrentItem(position);
                        }
                    }
                }
                break;
            case 10: // 听报
                if (down_loadedImg != null) {
                    if (cmc != null) {
                        if (cmc.getAudioControl() != null) {
                            boolean audioIsPlaying = cmc.getAudioControl().audioIsPlaying();
                            // When audio reports playing, the button animation is started and
                            // audioStart() is called; otherwise playback is paused.
                            if (audioIsPlaying) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) down_loadedImg.getBackground();
                                animationDrawable.start();
                                cmc.getAudioControl().audioStart();
                            } else {
                                cmc.getAudioControl().audioPause();
                            }
                        }
                    }
                }
                break;
        }

    }

    /**
     * Reloads the catalog sections and the issue row for mDownloadItemId and sets the title to
     * publication date plus volume number. It then rebuilds mAllArticleList and mChapters and
     * installs a new MagicCatalogueListAdapter. It returns early if the list view was not bound.
     */
    public void loadCatalogList() {
        if (mDownLoadedListView == null) {
            return;
        }
        if (mAllArticleList != null) {
            mAllArticleList.clear();
        } else {
            mAllArticleList = new ArrayList<>();
        }
        mList = GreenDaoManager.getInstance().getCatalogInfoBeanDao()
                .queryBuilder()
                .where(CatalogInfoBeanDao.Properties.Item_id.eq(mDownloadItemId))
                .build().list();
        // 当前期数的信息
        List<ItemInfoBean> list = GreenDaoManager.getInstance().getItemInfoBeanDao()
                .queryBuilder()
                .where(ItemInfoBeanDao.Properties.Item_id.eq(mDownloadItemId))
                .build().list();
        // The first matching ItemInfoBean is taken as the current issue; its id and name form the
        // book id used to match the player.
        mCurrentItemInfo = list.get(0);
        if (tvTitleInfo != null && mCurrentItemInfo != null) {
            tvTitleInfo.setText(String.format(Locale.CHINA, "%s %s", mCurrentItemInfo.getPub_date(), mCurrentItemInfo.getItem_number_volume()));
        }
        // Must follow the assignment of mCurrentItemInfo, because every chapter's book id is read
        // from it.
        setCatalogChapters(); // 可以获取音频标题
        catalogueListAdapter = new MagicCatalogueListAdapter(mList, cmc,1);
        mDownLoadedListView.setLayoutManager(new LinearLayoutManager(this));
        mDownLoadedListView.setAdapter(catalogueListAdapter);
    }

    public ItemInfoBean getCurrentItemInfo() {
        return mCurrentItemInfo;
    }

    /**
     * Walks the sections in order, skipping any without an article list, and gives each article a
     * running index across all sections. For example, sections of 3 and 2 articles get indexes 0–2
     * and then 3–4. Each article becomes a Chapter holding its read auth, id, title, mp3 url and
     * book id; user_read_auth must be a numeric string for parseInt.
     */
    private void setCatalogChapters() {
        if (mList == null) {
            return;
        }
        mChapters = new ArrayList<>();
        int positionInList = 0; // 文章在列表的位置，加入播放后上下切换后偏移量
        for (int i = 0; i < mList.size(); i++) {
            List<NewspaperArticleListBean> articleList = mList.get(i).getArticle_list();
            if (articleList == null) {
                continue;
            }
            mAllArticleList.addAll(articleList);
            for (int j = 0; j < articleList.size(); j++) {
                articleList.get(j).setPositionInList(positionInList);
                positionInList++;
                NewspaperArticleListBean newspaperArticleListBean = articleList.get(j);
                ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                chapter.setUser_read_auth(Integer.parseInt(newspaperArticleListBean.getUser_read_auth()));
                chapter.setChapter_id(newspaperArticleListBean.getArticle_id());
                chapter.setChapter_name(newspaperArticleListBean.getTitle());
                chapter.setHttp_file_name(newspaperArticleListBean.getMp3_http_file());
                chapter.setBookId(mCurrentItemInfo.getItem_id()+"-"+mCurrentItemInfo.getItem_name());
                mChapters.add(chapter);
            }
        }
    }

    public List<NewspaperArticleListBean> getAllArticleList() {
        return mAllArticleList;
    }

    /**
     * Gives the control this chapters, with the first chapter selected, plus the full
     * article list, and returns true. It shows a "no audio for this issue" toast and returns false
     * when the control, the issue or the chapters are missing. The listen button starts playback
     * only on true.
     */
    public boolean loadCurrentChapters() {
        if (cmc != null && mCurrentItemInfo != null) {
            if (mChapters != null && mChapters.size() > 0) {
                cmc.setUrl(mCurrentItemInfo.getItem_id()+"-"+mCurrentItemInfo.getItem_name(), mChapters, mChapters.get(0));
                cmc.setNewspaperArticleList(getAllArticleList());
                return true;
            } else {
                ToastUtils.showShort("本期报纸暂无音频");
                return false;
            }
        } else {
            ToastUtils.showShort("本期报纸暂无音频");
            return false;
        }
    }

    @Override
    protected void initListener() {
        mTypeAreaViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any non-idle state sets the scroll flag; returning to idle posts mRunnable,
                // which clears it 1500 ms later.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    mIsCurrentScroll = true;
                } else {
                    mTypeAreaViewPager.removeCallbacks(mRunnable);
                    mTypeAreaViewPager.postDelayed(mRunnable, 1500);
                }
            }
        });
        // Switches to the page-image view and shows the enlarge button; catalogue_text does the
        // reverse and hides the button.
        layout_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgResize.setVisibility(View.VISIBLE);
                layout_text.setVisibility(View.GONE);
                catalogue_text.setVisibility(View.VISIBLE);
                layout_Linear.setVisibility(View.VISIBLE);
                catalogue_Linear.setVisibility(View.GONE);
            }
        });
        catalogue_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgResize.setVisibility(View.GONE);
                layout_text.setVisibility(View.VISIBLE);
                catalogue_text.setVisibility(View.GONE);
                layout_Linear.setVisibility(View.GONE);
                catalogue_Linear.setVisibility(View.VISIBLE);
            }
        });
        downMusicClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs the stored connection flag and the mobile-data permission check to pass. If the
        // control is showing, it is closed. If audio is playing, the control is shown and resumed.
        // Otherwise, if the player already holds this book and the user did not close it,
        // the control is only reopened; in every other case this chapters are loaded and
        // played from index 0.
        down_loadedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConnected) { //判断网络
                    // A false result ends the click with no further action.
                    boolean permission = AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager());
                    if (!permission) {
                        return;
                    }
                    if (cmc != null) {
                        if (cmc.getAudioControl() != null) {
                            if (cmc.isShow()) {
                                cmc.close();
                            } else {
                                boolean audioIsPlaying = cmc.getAudioControl().audioIsPlaying();
                                if (audioIsPlaying) {
                                    cmc.CustomViewControlStart();
                                    // A saved position of 0 uses the no-argument audioStart; any
                                    // other position is passed explicitly.
                                    if (cmc.getAudioControl().getPlayPosition() != 0) {
                                        cmc.getAudioControl().audioStart(cmc.getAudioControl().getPlayPosition());
                                    } else {
                                        cmc.getAudioControl().audioStart();
                                    }
                                    cmc.audioPlayName(cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                } else {
                                    if (mCurrentItemInfo != null) {
                                        String currentItemId = mCurrentItemInfo.getItem_id()+"-"+ mCurrentItemInfo.getItem_name();
                                        // Branches on whether the player already has a chapter
                                        // list; an empty or null list always loads this issue.
                                        if (cmc.getAudioControl().getAudioInformation() != null && cmc.getAudioControl().getAudioInformation().size() != 0) {
                                            if (currentItemId.equals(AudioPlayService.getBookId()) && !CustomMusicControl.isCloseFromUser()) {
                                                cmc.CustomViewControlStart(false);
                                                cmc.audioPlayName(cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                            } else {
                                                boolean isLoad = loadCurrentChapters();
                                                if (isLoad) {
                                                    cmc.CustomViewControlStart();
                                                    cmc.getAudioControl().audioStart(0);
                                                    cmc.getAudioControl().closeJustPlayCurrentAudio();
                                                }
                                            }
                                        } else {
                                            boolean isLoad = loadCurrentChapters();
                                            if (isLoad) {
                                                cmc.CustomViewControlStart();
                                                cmc.getAudioControl().audioStart(0);
                                                cmc.getAudioControl().closeJustPlayCurrentAudio();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("未连接网络音频不可播放");
                }
            }
        });
        imgResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the enlarged-picture dialog at the current page only when pages are loaded
                // and the pager index is inside the list; otherwise it asks the user to wait and
                // try again.
                if (mPageList != null && mPageList.size() != 0
                        && mTypeAreaViewPager != null && mTypeAreaViewPager.getCurrentItem()<mPageList.size()) {
                    ViewPagerLargerPictureFragment viewPagerLargerPictureFragment = ViewPagerLargerPictureFragment.getInstance(mPageList, mTypeAreaViewPager.getCurrentItem());
                    viewPagerLargerPictureFragment.show(getSupportFragmentManager(), viewPagerLargerPictureFragment.getClass().getSimpleName());
                } else {
                    ToastStaticUtils.showShortMessage("请耐心等待数据加载成功后重试");
                }
            }
        });
    }

    /**
     * 注册广播接收器
     */
    private boolean registTag = false;

    /**
     * Listens on the local broadcast action for audio state. Every state change refreshes all
     * catalog rows. "playStart" starts the listen button animation and reapplies the newspaper
     * audio permission through AppInfoManager, and any other state stops the animation.
     * Registration is skipped if already registered or if the activity is finishing, and failures
     * are only logged.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mStatusReceiver = new AudioStatesReceiver();
        mStatusReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String states, String... datas) {
                if (catalogueListAdapter != null) {
                    catalogueListAdapter.notifyItemRangeChanged(0, catalogueListAdapter.getItemCount());
                }
                // down_loadedImg is set in initData before this receiver is registered; its
                // background must be an AnimationDrawable for the cast.
                AnimationDrawable animationDrawable = (AnimationDrawable) down_loadedImg.getBackground();
                switch (states) {
                    case "playStart": // 播放
                        animationDrawable.start();
                        AppInfoManager.setNewspaperAudioPermission(cmc, DownloadNewspaperActivity.this, getAllArticleList());
                        break;
                    default:
                        animationDrawable.stop();
                        break;
                }
            }

            @Override
            public void audioTotalTimeChange(int newserviceName) {

            }

            @Override
            public void audioPlayChapterPosition(int chapterPosition) {
            }

            @Override
            public void audioPlayName(String playName) {

            }
        });
        try {
            if (!registTag && !isFinishing()) {
                LocalBroadcastManager.getInstance(this).registerReceiver(mStatusReceiver, intentFilter);
                registTag = true;
            }
        } catch (Exception e) {
            LogUtils.e(">>>registerReceiver:" + e.getMessage());
        }
    }

    /**
     * 注销广播接收器
     */
    private void unregisterReceiver() {
        if (mStatusReceiver != null && registTag) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStatusReceiver);
            registTag = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (cmc != null) {
            cmc.close();
            cmc = null;
        }
        try {
            unregisterReceiver();
        } catch (Exception e) {
            LogUtils.e(">>>unregisterReceiver:" + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Set when the user moves the page pager and cleared by mRunnable; while it is true, code-6
     * events do not change the page.
     */
    private boolean mIsCurrentScroll = false;

    /**
     * Posted 1500 ms after a scroll ends or after the latest code-6 event received during a
     * scroll; when it runs, it clears the scroll flag.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCurrentScroll = false;
        }
    };
}
