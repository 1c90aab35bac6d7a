/*
 * Shows one magazine issue's directory: blurred backdrop, cover, name, volume, description,
 * subscription, bookshelf and download state, plus its article list. The issue arrives either as
 * an "itemId" extra, fetched through the presenter which answers in updateMagazineInfo, or as a
 * serialized MagazineListItem used directly. Both paths then run updateMagazineItemInfo,
 * loadMagazineArticleList and a subscription check. Articles come from the local greenDAO tables
 * when the issue is already downloaded, and from the presenter otherwise. Downloads go to
 * MagazineDownloadService, and a receiver registered in initializeView and unregistered in
 * onDestroy updates the buttons from download broadcasts that match mItemId.
 */
package com.cyrano.zgjsb.read.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.ArticleImageListBeanDao;
import com.cyrano.zgjsb.database.greendao.MagazineArticleListItemDao;
import com.cyrano.zgjsb.database.greendao.MagazineListItemDao;
import com.cyrano.zgjsb.read.adapter.MagazineArticleListAdapter;
import com.cyrano.zgjsb.read.contract.MagazineDirectoryActivityContract;
import com.cyrano.zgjsb.read.presenter.MagazineDirectoryActivityPresenter;
import com.cyrano.zgjsb.read.service.MagazineDownloadService;
import com.cyrano.zgjsb.read.view.ShadowImageView;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.io.Serializable;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * View side of MagazineDirectoryActivityContract: the presenter created in initializeView reports
 * back through updateMagazineInfo, updateArticleList, updateSubscribe, updateListFailed and
 * LoadingOutTime.
 */
public class MagazineDirectoryActivity extends BaseActivity implements MagazineDirectoryActivityContract.View {

    /**
     * Extra key for a serialized MagazineListItem; MagazineHistoryActivity reads it under the same
     * key when historyClick forwards the item.
     */
    public final static String EXTRA_MAGAZINE_LIST_ITEM = "MagazineListItem";

    @BindView(R.id.image_background)
    ShadowImageView backgroundImage;
    @BindView(R.id.bookshelf)
    TextView mBookshelf;
    @BindView(R.id.bookshelf_image)
    ImageView mBookshelfImage;
    @BindView(R.id.bookshelf_layout)
    LinearLayout mBookshelfLayout;
    @BindView(R.id.magazine_description)
    TextView mDescription;
    @BindView(R.id.download)
    TextView mDownload;
    @BindView(R.id.download_layout)
    LinearLayout mDownloadLayout;
    @BindView(R.id.download_image)
    ImageView mDownloadImage;
    @BindView(R.id.image_cover)
    ImageView coverImage;
    @BindView(R.id.magazine_name)
    TextView mNameText;
    @BindView(R.id.subscribe)
    TextView mSubscribe;
    @BindView(R.id.magazine_volume)
    TextView mVolume;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.subscribe_image)
    ImageView mSubscribeImage;

    private MagazineArticleListAdapter mArticleListAdapter;
    private MagazineDirectoryActivityPresenter mPresenter;
    /**
     * Current issue: taken from the intent extra, or replaced by the presenter's result in
     * updateMagazineInfo. It stays null when neither supplies one, which is why the click handlers
     * check it.
     */
    private MagazineListItem mMagazineListItem;
    /**
     * Last list handed to the adapter; downloadClick refuses to start unless this is non-empty,
     * then passes it to the download service.
     */
    private List<MagazineArticleListItem> mMagazineArticleList;
    /**
     * Issue id used for database lookups, presenter requests and matching download broadcasts. It
     * comes from the "itemId" extra when present, else from the item's lastest id.
     */
    private String mItemId;

    /**
     * Order matters: views must be bound before initializeView uses them, and initializeView
     * creates the presenter that initMagazineInfo calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_directory);
        ButterKnife.bind(this);
        initializeView();
        initMagazineInfo();
    }

    private void initializeView() {
        mPresenter = new MagazineDirectoryActivityPresenter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Disables the list's own nested scrolling, so it does not take part in nested scrolls
        // with a scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecycler.addItemDecoration(itemDecoration);
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts with no data; updateArticleList fills it later through setNewData.
        mArticleListAdapter = new MagazineArticleListAdapter(null,getSupportFragmentManager());
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it while the list is empty, and updateListFailed later swaps in an error view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_magazine_empty, (ViewGroup) mRecycler.getParent(), false);
        mArticleListAdapter.setEmptyView(emptyView);
        mRecycler.setAdapter(mArticleListAdapter);

        // Subscribes to the three download actions; onReceive then filters them by item id.
        // Registered here, it must be unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("DOWNLOAD_SUCCESS");
        filter.addAction("DOWNLOAD_FAILED");
        filter.addAction("DOWNLOAD_ING");
        registerReceiver(receiver, filter);

    }

    /**
     * Rebuilds the article list offline: it selects the articles stored under mItemId, then for
     * each one queries its images by article id and attaches them, one query per article. An empty
     * result leaves the adapter on its empty view.
     */
    private void loadDownloadedMagazine() {
        MagazineArticleListItemDao articleListItemDao = GreenDaoManager.getInstance().getSession()
                .getMagazineArticleListItemDao();
        List<MagazineArticleListItem> list = articleListItemDao.queryBuilder().where(MagazineArticleListItemDao.Properties
                .ItemId.eq(mItemId)).list();
        ArticleImageListBeanDao imageListItemDao = GreenDaoManager.getInstance().getSession().getArticleImageListBeanDao();
        for (int i = 0; i < list.size(); i++) {
            MagazineArticleListItem articleListItem = list.get(i);
            List<ArticleImageListBean> imageListItems = imageListItemDao.queryBuilder().where(ArticleImageListBeanDao
                    .Properties.Article_id.eq(articleListItem.getMagazineArticleId())).list();
            articleListItem.setArticleImageList(imageListItems);
        }
        updateArticleList(list);
    }

    /**
     * Puts the download and bookshelf controls into their done state and makes both layouts
     * non-clickable, so neither action can be repeated for an issue stored locally.
     */
    public void isDownloaded() {
        mDownload.setText(R.string.magazine_download_true);
        mBookshelf.setText(R.string.book_shelf_true);
        mDownloadImage.setImageResource(R.drawable.download_true);
        mBookshelfImage.setImageResource(R.drawable.bookshelf_true);

        mDownloadLayout.setClickable(false);
        mBookshelfLayout.setClickable(false);
    }


    @Override
    public void updateSubscribe(boolean subscribed) {
        if (subscribed) {
            mMagazineListItem.setIsSubcribe(1);
            mSubscribe.setText(getString(R.string.subscribed_true));
            mSubscribeImage.setImageResource(R.drawable.subscrive_true);
        } else {
            mMagazineListItem.setIsSubcribe(0);
            mSubscribe.setText(getString(R.string.subscribed_false));
            mSubscribeImage.setImageResource(R.drawable.subscribe_false);
        }
    }

    @Override
    public void updateMagazineInfo(MagazineListItem magazineListItem) {
        mMagazineListItem = magazineListItem;
        updateMagazineItemInfo(mMagazineListItem);
        loadMagazineArticleList();
        mPresenter.checkMagazineSubscribe(mMagazineListItem.getMagazineId());
    }

    @Override
    public void updateListFailed() {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        View networkLayout = getLayoutInflater().inflate(R.layout.layout_network_error, null);
        TextView refresh = (TextView) networkLayout.findViewById(R.id.btn_refresh);
        TextView checkNetwork = (TextView) networkLayout.findViewById(R.id.btn_check_network);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMagazineInfo();
            }
        });
        checkNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.gotoSettingActivity(MagazineDirectoryActivity.this);
            }
        });
        mArticleListAdapter.setEmptyView(networkLayout);
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences person = new PersonSharedPreferences(App.getContext());
        person.saveLoginState(false);
        person.cleanUserInfo();
    }

    /**
     * An "itemId" extra takes precedence: the presenter fetches the item and replies through
     * updateMagazineInfo. Otherwise the serialized item is used directly with its lastest id. With
     * neither extra nothing is loaded.
     */
    private void initMagazineInfo() {
        mMagazineListItem = (MagazineListItem) getIntent().getSerializableExtra(EXTRA_MAGAZINE_LIST_ITEM);
        String itemId = getIntent().getStringExtra("itemId");
        if (!TextUtils.isEmpty(itemId)) {
            mItemId = itemId;
            mPresenter.getMagazineItemInfo(mItemId);
        } else if (mMagazineListItem != null) {
            mItemId = mMagazineListItem.getLastestId();
            updateMagazineItemInfo(mMagazineListItem);
            loadMagazineArticleList();
            mPresenter.checkMagazineSubscribe(mMagazineListItem.getMagazineId());
        }
    }

    /**
     * Picks the article source: downloaded issues are shown as done and read from local tables,
     * while others are requested from the presenter, whose results return through the contract
     * callbacks.
     */
    private void loadMagazineArticleList() {
        if (GreenDaoManager.getInstance().hasMagazineDownloaded(mItemId)) {//已下载,则从数据库读取
            isDownloaded();
            loadDownloadedMagazine();
        } else {
            mPresenter.getMagazineItemArticleList(mItemId);
        }
    }

    /**
     * Fills the header from the item, then derives bookshelf and download state from stored
     * MagazineListItem rows rather than from the item's own fields.
     */
    private void updateMagazineItemInfo(MagazineListItem magazineListItem) {
        final String lastestImage = magazineListItem.getLastestImage();

        // Posted so the blurred load runs once backgroundImage is attached to the window; the blur
        // radius passed is 5.
        backgroundImage.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(MagazineDirectoryActivity.this).load(lastestImage).bitmapTransform(new
                        BlurTransformation(MagazineDirectoryActivity.this, 5)).into(backgroundImage);
            }
        });

        Glide.with(this).load(magazineListItem.getLastestImage()).placeholder(R.drawable
                .read_magazine_cover_default).into(coverImage);

        mNameText.setText(magazineListItem.getMagazineName());
        mVolume.setText(magazineListItem.getLastestVolume());
        mDescription.setText(magazineListItem.getDescription());
        mSubscribe.setText(magazineListItem.getIsSubcribe
                () > 0 ? getString(R.string.subscribed_true) : getString(R.string
                .subscribed_false));
        mSubscribeImage.setImageResource(magazineListItem.getIsSubcribe() > 0 ? R.drawable.subscrive_true : R.drawable.subscribe_false);
        // The bookshelf counts as added when any stored row has the current lastest id and
        // BookselfStatus 1; a null or empty result means not added.
        QueryBuilder<MagazineListItem> queryBuilder = GreenDaoManager.getInstance().getSession().getMagazineListItemDao().queryBuilder();
        List<MagazineListItem> list = queryBuilder.where(queryBuilder.and(MagazineListItemDao.Properties.LastestId.eq(mMagazineListItem.getLastestId()), MagazineListItemDao.Properties.BookselfStatus.eq(1))).list();
        boolean addedBookShelf = list != null && list.size() > 0;
        mBookshelf.setText(addedBookShelf ? getString(R.string.book_shelf_true) : getString(R.string
                .book_shelf_false));
        mBookshelfImage.setImageResource(addedBookShelf ? R.drawable.bookshelf_true : R.drawable.bookshelf_false);

        // This flag sets only the download icon; the download text and clickability come from the
        // stored row's DownloadStatus below.
        final boolean downloaded = GreenDaoManager.getInstance().hasMagazineDownloaded(magazineListItem.getLastestId());

        List<MagazineListItem> list1 = GreenDaoManager.getInstance().getSession().getMagazineListItemDao().queryBuilder().where(MagazineListItemDao.Properties.LastestId.eq(magazineListItem.getLastestId())).list();
        // With no stored row for this issue, the download text and clickability keep whatever they
        // had before.
        if (list1 != null && list1.size() > 0) {
            MagazineListItem magazineListItem1 = list1.get(0);
            if (magazineListItem1.getDownloadStatus() == 1) {
                mDownload.setText("已下载");
                mDownloadLayout.setClickable(false);
            } else {
                mDownload.setText("下载");
                mDownloadLayout.setClickable(true);
            }
        }

        mDownloadImage.setImageResource(downloaded ? R.drawable.download_true : R.drawable.download_false);

        // Always re-enabled here; for a downloaded issue loadMagazineArticleList runs next and
        // disables it again through isDownloaded.
        mBookshelfLayout.setClickable(true);

    }

    @Override
    public void updateArticleList(List<MagazineArticleListItem> magazineArticleList) {
        mMagazineArticleList = magazineArticleList;
        mArticleListAdapter.setNewData(mMagazineArticleList);
    }

    @OnClick({R.id.back_image, R.id.history_image, R.id.subscribe_layout, R.id.bookshelf_layout, R
            .id.download_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.history_image:
                historyClick();
                break;
            case R.id.subscribe_layout:
                subscribeClick();
                break;
            case R.id.bookshelf_layout:
                bookshelfClick();
                break;
            case R.id.download_layout:
                downloadClick();
                break;
        }
    }

    /**
     * Opens the history screen only if a user id exists and the history read permission check
     * passes; otherwise it shows the common dialog with code 1 or 2 respectively.
     */
    private void historyClick() {
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(),1);
        } else if (!NewPermissionUtils.hasHistorySelfResourceReadPermission(-1)) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(),2);
        } else {
            Intent intent = new Intent(MagazineDirectoryActivity.this, MagazineHistoryActivity.class).putExtra
                    (EXTRA_MAGAZINE_LIST_ITEM, mMagazineListItem);
            startActivity(intent);
        }
    }

    /**
     * Flag 0 means not subscribed, so it adds; any other value cancels. The labels change only
     * when the presenter calls updateSubscribe.
     */
    public void subscribeClick() {
        if (mMagazineListItem != null) {
            if (mMagazineListItem.getIsSubcribe() == 0) {
                mPresenter.addMagazineSubscribe(mMagazineListItem.getMagazineId());
            } else {
                mPresenter.cancelMagazineSubscribe(mMagazineListItem.getMagazineId());
            }
        }
    }

    /**
     * Acts only when the issue is not yet on the shelf: it sets BookselfStatus to 1 and saves the
     * item row, so updateMagazineItemInfo's query finds it on later visits.
     */
    public void bookshelfClick() {
        if (!GreenDaoManager.getInstance().hasMagazineAddToBookShelf(mItemId) && mMagazineListItem != null) {
            mMagazineListItem.setBookselfStatus(1);
            GreenDaoManager.getInstance().getSession().getMagazineListItemDao().save(mMagazineListItem);
            mBookshelf.setText(getString(R.string.book_shelf_true));
            mBookshelfImage.setImageResource(R.drawable.bookshelf_true);
            Toast.makeText(MagazineDirectoryActivity.this, "加入成功！前往个人中心“书架”里查找", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Checks run in order: connectivity, then the mobile-data setting when not on Wi-Fi (dialog
     * 4), a user id (dialog 1), download permission (dialog 2), and finally a loaded item with a
     * non-empty article list. Only then is the button marked busy and the service started.
     */
    public void downloadClick() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, "网络异常，请检查", Toast.LENGTH_SHORT).show();
            return;
        }
        SettingsSharedPreferences setting = new SettingsSharedPreferences(this);
        if (!setting.get2G_3G_4G() && !NetworkUtils.isWifiConnected()) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 4);
        } else if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(),1);
        } else if (!NewPermissionUtils.hasMagazineResourceDownloadPermission(-1)) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(),2);
        } else if (mMagazineListItem == null || mMagazineArticleList == null || mMagazineArticleList.size() <= 0) {
            Toast.makeText(this, "请重新加载！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
            mDownload.setText("下载中");
            mDownloadLayout.setClickable(false);
            // Passes the item and article list as extras under "MagazineListItem" and
            // "MagazineArticleList"; the receiver below updates the controls from the resulting
            // broadcasts.
            startService(new Intent(App.getContext(), MagazineDownloadService.class)
                    .putExtra("MagazineListItem", mMagazineListItem)
                    .putExtra("MagazineArticleList", (Serializable)mMagazineArticleList));
        }
    }

    /**
     * Reacts only when the broadcast's "itemId" equals mItemId, so downloads of other issues leave
     * this screen unchanged. Success locks both controls in their done state, failure re-enables
     * them, and progress shows the busy state.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String itemId = intent.getStringExtra("itemId");
            switch (intent.getAction()) {
                case "DOWNLOAD_SUCCESS":
                    if (mItemId != null && mItemId.equals(itemId)) {
                        mDownload.setText(getString(R.string.magazine_download_true));
                        mBookshelf.setText(getString(R.string.book_shelf_true));
                        mDownloadImage.setImageResource(R.drawable.download_true);
                        mBookshelfImage.setImageResource(R.drawable.bookshelf_true);
                        mDownloadLayout.setClickable(false);
                        mBookshelfLayout.setClickable(false);
                        Toast.makeText(MagazineDirectoryActivity.this, "下载成功！前往个人中心“书架”里查找", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "DOWNLOAD_FAILED":
                    if (mItemId != null && mItemId.equals(itemId)) {
                        mDownload.setText(getString(R.string.magazine_download_false));
                        mDownloadImage.setImageResource(R.drawable.download_false);
                        mDownloadLayout.setClickable(true);
                        mBookshelfLayout.setClickable(true);
                    }
                    break;
                case "DOWNLOAD_ING":
                    // A progress broadcast for an issue already recorded as downloaded is ignored,
                    // so a late message cannot undo the done state.
                    if (mItemId != null && !GreenDaoManager.getInstance().hasMagazineDownloaded(mItemId)) {
                        if (mItemId.equals(itemId)) {
                            mDownload.setText("下载中");
                            mDownloadImage.setImageResource(R.drawable.download_false);
                            mDownloadLayout.setClickable(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        UMShareAPI.get(this).release();
    }
}
