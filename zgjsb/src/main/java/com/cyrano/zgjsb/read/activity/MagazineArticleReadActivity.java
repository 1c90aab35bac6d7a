/*
 * Shows one magazine article with its comments and reader actions. The article id comes from the
 * "articleId" extra or the serialized list item. The article is taken from the local GreenDao
 * cache if present, otherwise requested from the presenter, which answers through
 * updateArticleInfo. Each render builds a fresh X5WebView on a bundled HTML asset and, after a
 * delay, calls its JavaScript loadData with the article JSON and the saved reader settings.
 * Comments are paged through the presenter into one shared list behind a BaseQuickAdapter.
 * Support, collect, comment, share and setting actions go to the presenter, whose View callbacks
 * update mArticleInfo and the widgets.
 */
package com.cyrano.zgjsb.read.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;
import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.other.MagazineDateInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.MagazineArticleInfoDao;
import com.cyrano.zgjsb.database.greendao.ReadHistoryInfoDao;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.person.view.ShareAppDialog;
import com.cyrano.zgjsb.read.adapter.MagazineCommentAdapter;
import com.cyrano.zgjsb.read.contract.MagazineArticleContract;
import com.cyrano.zgjsb.read.presenter.MagazineArticlePresenter;
import com.cyrano.zgjsb.read.view.ArticleSettingDialog;
import com.cyrano.zgjsb.read.view.X5WebView;
import com.cyrano.zgjsb.utils.HtmlUtils;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.UmShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 杂志文章详情 Activity
 */
public class MagazineArticleReadActivity extends BaseActivity
        implements MagazineArticleContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Log tag, used when swapping the web view fails.
     */
    private static final String TAG = "MagazineArticle";
    /**
     * Request code for the login screen opened from showLoginMessageDialog; onActivityResult
     * matches it to reload comments once a user id exists.
     */
    private static final int REQUEST_CODE_LOGIN = 1;
    /**
     * Intent key for the serializable MagazineArticleListItem; besides giving an id, that item is
     * the only source for the read-history record.
     */
    public static final String EXTRA_ITEM = "MagazineArticleListItem";
    /**
     * The string "1" is compared in collectSuccess (meaning collected), in commentSuccess and
     * commentFailed (meaning a post rather than a delete), and is sent as the action type of a new
     * comment.
     */
    private static final String ACTION_TYPE_COMMENT = "1";

    @BindView(R.id.back_image) ImageView mBackImage;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.img_collection_button) ImageView mImgCollectionButton;
    @BindView(R.id.img_share_button) ImageView mImgShareButton;
    @BindView(R.id.webView_layout) LinearLayout mWebViewLayout;
    @BindView(R.id.view_list_comment) LinearLayout mViewListComment;
    @BindView(R.id.comment_list) RecyclerView mCommentRecyclerView;
    @BindView(R.id.support_layout) LinearLayout mSupportLayout;
    @BindView(R.id.read_comment_num) TextView mReadCommentNum;
    @BindView(R.id.support_image) ImageView mSupportImage;
    @BindView(R.id.support_number) TextView mSupportNumber;
    @BindView(R.id.scrollView) ScrollView mScrollView;
    @BindView(R.id.comment_size) TextView mCommentSize;
    @BindView(R.id.text_comment_button) TextView mTextCommentButton; // 点我评论
    @BindView(R.id.article_setting) ImageView mArticleSetting;
    @BindView(R.id.article_comment) ImageView mArticleComment;

    /**
     * Built lazily on the first comment click and reused afterwards; commentSuccess and
     * commentFailed dismiss it, so those callbacks expect it to exist.
     */
    private PopupWindow mPopWindow;
    private EditText mEditView;
    TextView mSendComment;
    /**
     * Replaced on every updateArticleInfo call; the previous instance is destroyed during the swap
     * and only the current one is destroyed in onDestroy.
     */
    X5WebView mWebView;
    private SettingsSharedPreferences settings;
    private Gson mGson = new Gson();
    private MagazineArticlePresenter mArticlePresenter;
    private MagazineArticleListItem mArticleListItem;
    /**
     * Null until the first updateArticleInfo. Share, collect and settings actions check it;
     * supportSuccess and commentSuccess read it directly, so they rely on the article having been
     * shown first.
     */
    private MagazineArticleInfo mArticleInfo;
    /**
     * Used for every presenter request and the cache lookup; stays null if neither intent extra
     * supplies an id.
     */
    private String mArticleId; // 当前杂志资讯id
    /**
     * Reader background mode and font size, read once at start and read again before each
     * JavaScript render so setting changes take effect.
     */
    private int visualModel;
    private int fontSize;
    /**
     * The same list object is given to the adapter, so addAll and clear on it followed by a notify
     * change what the list shows.
     */
    private ArrayList<CommentListItem> mListComment;
    private MagazineCommentAdapter mCommentAdapter;
    private View mRootView;
    /**
     * One-based comment page: reset to 1 by refreshArticleCommentList and raised by one for each
     * load-more request.
     */
    private int mCurrentCommentPage = 1;

    /**
     * Share fields are refilled on each share click; the dialog's listener reads them at
     * item-click time, so it uses the latest values although it is created only once.
     */
    private String mWeiboShare = "";
    private String mShareTitle = "";
    private String mShareContent = "";
    private String mShareUrl = "";
    private String mShareImage = "";
    private ShareAppDialog shareAppDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is kept because the comment popup is shown anchored to it.
        mRootView = LayoutInflater.from(this).inflate(R.layout.activity_magazine_article_read, null);
        setContentView(mRootView);
        // Binding must come before initializeView and initData, both of which touch the bound
        // views.
        ButterKnife.bind(this);
        initializeView();
        // Runs after initializeView because refreshArticleCommentList uses the adapter created
        // there.
        initData();
    }

    private void initData() {
        mArticlePresenter = new MagazineArticlePresenter(this);
        mArticleListItem = (MagazineArticleListItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        // A non-empty "articleId" extra takes precedence over the list item's id.
        String articleId = getIntent().getStringExtra("articleId");

        if (!TextUtils.isEmpty(articleId)) {
            mArticleId = articleId;
        } else {
            if (mArticleListItem != null) mArticleId = mArticleListItem.getMagazineArticleId();
        }

        // Looks up a cached copy of the article by id; when several rows match, the first one is
        // used.
        List<MagazineArticleInfo> list = GreenDaoManager.getInstance().getSession().getMagazineArticleInfoDao()
                .queryBuilder()
                .where(MagazineArticleInfoDao.Properties.MagazineArticleId.eq(mArticleId)).list();

        if (list != null && list.size() > 0) {
            MagazineArticleInfo magazineArticleInfo = list.get(0);
            // A cache hit renders at once without a network request; a miss asks the presenter,
            // which later calls updateArticleInfo.
            updateArticleInfo(magazineArticleInfo);
        } else {
            mArticlePresenter.getMagazineItemArticleInfo(mArticleId);
        }

        // Comments are always fetched from the server, whether or not the article came from the
        // cache.
        refreshArticleCommentList();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeView() {

        initSettings();

        mListComment = new ArrayList<>();
        mCommentAdapter = new MagazineCommentAdapter(mListComment);
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecyclerView.setAdapter(mCommentAdapter);
        // bindToRecyclerView is what lets setEmptyView take a layout id; the load-more listener
        // makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        mCommentAdapter.bindToRecyclerView(mCommentRecyclerView);
        mCommentAdapter.setEmptyView(R.layout.layout_empty_comment);
        mCommentAdapter.setOnLoadMoreListener(this, mCommentRecyclerView);
    }



    /**
     * 保存阅读记录到本地数据库
     */
    private void saveArticleReadTime() {
        // Launches that carry only the "articleId" extra write no history, since every field of
        // the record comes from the list item.
        if (mArticleListItem != null) {
            ReadHistoryInfoDao dao = GreenDaoManager.getInstance().getSession().getReadHistoryInfoDao();

            List<ReadHistoryInfo> list = dao.queryBuilder().where(ReadHistoryInfoDao.Properties.Article_id.eq(mArticleListItem.getMagazineArticleId())).list();

            // An existing record only gets a new read time; its title, volume and images keep the
            // values from the first save.
            if (list != null && list.size() > 0) {
                Log.e("cccccccccccc","you");
                ReadHistoryInfo item = list.get(0);
                item.setReadTime(System.currentTimeMillis());
                dao.save(item);
            } else {
                ReadHistoryInfo readHistoryInfo = new ReadHistoryInfo();
                readHistoryInfo.setArticle_id(mArticleListItem.getMagazineArticleId());
                readHistoryInfo.setItem_name(mArticleListItem.getItemName());
                // Every record written here gets the fixed style 6.
                readHistoryInfo.setStyle(6);
                readHistoryInfo.setTitle(mArticleListItem.getTitle());
                readHistoryInfo.setVolume(mArticleListItem.getItemVolume());

                // Each image bean becomes an ArticleImageListItem tagged with the article id; for
                // example three images give three rows, saved in one transaction before the
                // history record itself is saved.
                if (mArticleListItem.getArticleImageList() != null) {
                    List<ArticleImageListBean> article_image_list = mArticleListItem.getArticleImageList();
                    List<ArticleImageListItem> list1 = new ArrayList<>();
                    for (int i=0;i<article_image_list.size();i++) {
                        ArticleImageListBean articleImageListBean = article_image_list.get(i);
                        ArticleImageListItem articleImageListItem = new ArticleImageListItem();
                        articleImageListItem.setMagazineArticleId(mArticleListItem.getMagazineArticleId());
                        articleImageListItem.setArticleImagePath(articleImageListBean.getArticle_image_path());
                        list1.add(articleImageListItem);
                    }

                    readHistoryInfo.setArticleImageList(list1);
                    if (list1.size() > 0) {
                        Log.e("size",list1.size()+"size");
                        GreenDaoManager.getInstance().getSession().getArticleImageListItemDao().saveInTx(list1);
                    }
                }
                // Read time is stored as epoch milliseconds, and it is refreshed each time this
                // activity renders the article.
                readHistoryInfo.setReadTime(System.currentTimeMillis());
                dao.save(readHistoryInfo);
            }
        }

    }

    private void initSettings() {
        settings = new SettingsSharedPreferences(this);

        visualModel = settings.getBackgroundReadMode();
        fontSize = settings.getTextSize();
    }

    /**
     * Hides the comment and support sections until the delayed render in updateArticleInfo shows
     * them again, and loads the bundled asset page that defines the loadData function.
     */
    private void initWebView() {
        mViewListComment.setVisibility(View.INVISIBLE);
        mSupportLayout.setVisibility(View.INVISIBLE);

        X5WebView oldWebView = mWebView;
        mWebView = new X5WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mWebView.loadUrl("file:///android_asset/article_new.html");
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100) {
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500);
                }

            }
        });
        // Slot 0 of mWebViewLayout holds the web view; the old one is removed before the new one
        // is added so the comment list stays at index 1, where viewCommentClick expects it. The
        // old view is destroyed only after the swap; any exception is just logged.
        try {
            mWebViewLayout.removeViewAt(0);
            mWebViewLayout.addView(mWebView, 0);
            if (oldWebView != null) oldWebView.destroy();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 更新文章内容
     *
     * @param articleInfo 文章内容
     */
    @Override
    public void updateArticleInfo(final MagazineArticleInfo articleInfo) {
        mArticleInfo = articleInfo;
        // Screen height in pixels, passed as an argument to the page script.
        final int height = getResources().getDisplayMetrics().heightPixels;
        initWebView();
        // loadData can only be called after the freshly loaded asset page has defined it; the 500
        // ms delay is the only wait for that.
        mWebView.postDelayed(new Runnable() {
            @SuppressLint({"SetTextI18n", "NewApi"})
            @Override
            public void run() {
                LogUtils.e("加载articleInfo:" + String.valueOf(articleInfo));
                // 用于调用JS方法
                visualModel = settings.getBackgroundReadMode();
                fontSize = settings.getTextSize();
                int IndentationIndex=settings. getIndentation();
                Log.e("index?",""+IndentationIndex);
                // Builds a call such as loadData({...json...},0,2,1920,1) for background mode 0,
                // font size 2, height 1920 and indentation 1; the JSON comes from getDataInfo via
                // Gson.
                mWebView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfo))
                        + "," + visualModel + "," + fontSize + ","+ height +","+ IndentationIndex +")");

                updateShowInfo(articleInfo);
                mViewListComment.setVisibility(View.VISIBLE);
                mSupportLayout.setVisibility(View.VISIBLE);
            }
        }, 500);
        // History is saved at once rather than after the delay, so every re-render from the
        // settings dialog also updates the read time.
        saveArticleReadTime();
    }

    private void updateShowInfo(MagazineArticleInfo articleInfo) {
        // The count arrives as a string; zero or less hides the badge, and a non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(articleInfo.getCommentCount()) > 0) {
            mReadCommentNum.setText(articleInfo.getCommentCount());
        } else {
            mReadCommentNum.setVisibility(View.INVISIBLE);
        }
        mSupportNumber.setText(articleInfo.getArtSupportCount());
        // A flag of 1 means supported or collected; any other value shows the off icon.
        mSupportImage.setImageResource((articleInfo.getIsSupport() == 1) ? R.drawable.article_support_true : (R.drawable.article_support_false));
        mImgCollectionButton.setImageResource((articleInfo.getIsCollect() == 1) ? R.drawable.article_collect_true : (R.drawable.article_collect_false));
    }

    /**
     * 支持操作成功时更新状态为已点按钮状态
     */
    @Override
    public void supportSuccess() {
        // Updates the count locally instead of reloading the article, for example "12" becomes
        // "13", and marks the article as supported.
        String supportCount = mArticleInfo.getArtSupportCount();
        int i = Integer.valueOf(supportCount) + 1;
        mArticleInfo.setArtSupportCount(String.valueOf(i));
        mArticleInfo.setIsSupport(1);
        mSupportImage.setImageResource(R.drawable.article_support_true);
        mSupportNumber.setText(String.valueOf(i));
    }

    /**
     * 收藏成功调用
     *
     * @param actionType 收藏操作类型
     */
    @Override
    public void collectSuccess(String actionType) {
        // "1" means the article is now collected; the flag is stored as 1 or 2, the same values
        // doCollectionClick toggles between.
        boolean collected = ACTION_TYPE_COMMENT.equals(actionType);
        Toast.makeText(this, collected ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
        mImgCollectionButton.setImageResource(collected ? R.drawable.article_collect_true : R.drawable.article_collect_false);
        mArticleInfo.setIsCollect(collected ? 1 : 2);
    }

    @Override
    public void collectFailed() {
        // do nothing
    }

    @Override
    public void updateCommentList(List<CommentListItem> commentList, PageInfo pageInfo) {
        // Appends the received page to the shared list; emptying it is left to clearList.
        mListComment.addAll(commentList);
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 评论成功
     *
     * @param actionType 评论操作类型
     */
    @Override
    public void commentSuccess(String actionType) {
        // A successful post raises the local count, shows the badge and reloads comments from page
        // 1; a delete only shows a toast.
        boolean isComment = ACTION_TYPE_COMMENT.equals(actionType);
        if (isComment) {
            int count = Integer.valueOf(mArticleInfo.getCommentCount()) + 1;
            mArticleInfo.setCommentCount(String.valueOf(count));
            mReadCommentNum.setText(mArticleInfo.getCommentCount());
            mReadCommentNum.setVisibility(View.VISIBLE);
            refreshArticleCommentList();
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除评论成功", Toast.LENGTH_SHORT).show();
        }
        // The popup is closed on success as on failure, and its dismiss listener restores the
        // window alpha.
        mPopWindow.dismiss();
    }

    private void refreshArticleCommentList() {
        // Hands the same list back to the adapter and turns load-more on again; the list is not
        // emptied here, clearList does that.
        mCommentAdapter.setNewData(mListComment);
        mCommentAdapter.setEnableLoadMore(true);
        mCurrentCommentPage = 1;
        mArticlePresenter.getMagazineArticleCommentList(mArticleId, mCurrentCommentPage);
    }

    @Override
    public void commentFailed(String actionType) {
        boolean isComment = ACTION_TYPE_COMMENT.equals(actionType);
        if (isComment) {
            Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除评论失败", Toast.LENGTH_SHORT).show();
        }
        mPopWindow.dismiss();
    }

    @Override
    public void loadMoreEnd() {
        // Tells the adapter there are no more pages, so it stops asking for more.
        mCommentAdapter.loadMoreEnd();
        mCommentAdapter.setNewData(mListComment);
    }

    @Override
    public void loadMoreComplete() {
        mCommentAdapter.loadMoreComplete();
        // After a page completes, load-more stays off until refreshArticleCommentList turns it
        // back on.
        mCommentAdapter.setEnableLoadMore(false);
    }

    @Override
    public void clearList() {
        mListComment.clear();
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void LoadingOutTime() {
        // Called when the session has expired: clears the in-memory member and validation info and
        // the saved login state and user data.
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences settings = new PersonSharedPreferences(App.getContext());
        settings.saveLoginState(false);
        settings.cleanUserInfo();
    }

    //获取传递给html的内容
    private MagazineDateInfo getDataInfo(MagazineArticleInfo articleInfo) {
        MagazineDateInfo dateInfo = new MagazineDateInfo();
        // Title, subtitle, intro title and content go through getContent, while author and id are
        // passed as they are.
        dateInfo.setContent(getContent(articleInfo.getContent()));
        dateInfo.setTitle(getContent(articleInfo.getTitle()));
        dateInfo.setAuthor(articleInfo.getAuthor());
        dateInfo.setArticle_id(articleInfo.getMagazineArticleId());
        dateInfo.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        dateInfo.setVicetitle(getContent(articleInfo.getVicetitle()));
        return dateInfo;
    }

    /**
     * Parses the fragment with Jsoup and returns the body element's outer HTML including the body
     * tags, so "<p>Hi</p>" comes back wrapped in <body>...</body>; empty or null input gives "".
     */
    protected String getContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            Document document = Jsoup.parse(content);
            Element body = document.body();
            String str = body.toString();
            return str;
        }
    }

    @OnClick({R.id.back_image, R.id.support_image, R.id.text_comment_button,
            R.id.layout_comment, R.id.img_collection_button, R.id.article_setting, R.id.article_comment, R.id.read_comment_num,
            R.id.img_share_button})
    public void onViewClicked(final View view) {
        // Every handled click disables its view for one second to absorb repeated taps.
        preventQuickClick(view);
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.support_image:    //点赞
                doSupportClick();
                break;
            case R.id.text_comment_button:  //留言
                commentClick();
                break;
            // Three different views all scroll to the comment section.
            case R.id.layout_comment:   //点击评论，移到评论栏
            case R.id.article_comment:
            case R.id.read_comment_num:
                viewCommentClick();
                break;
            case R.id.img_collection_button:    //收藏
                doCollectionClick();
                break;
            case R.id.article_setting:  //文章阅读设置
                articleSettingClick();
                break;
            case R.id.img_share_button:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void preventQuickClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * 点击留言后，如果未登录提示去登录，如果登录了弹出评论可以编辑的地方
     */
    private void commentClick() {
        // An empty current user id counts as not logged in and leads to the login prompt.
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            showLoginMessageDialog();
        } else {
            // Dims the window first; the popup is created on the first click and only reshown
            // later, with the edit field refocused.
            showPopWindowBackground(true);
            if (mPopWindow == null) {
                showCommentPopupWindow();
            }
            mEditView.requestFocus();
            mPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 点击评论按钮时，移动到指定的评论位置，这里的算法要注意
     */
    private void viewCommentClick() {
        // Needs at least two children; scrolls to the combined height of child 0, the web view,
        // and child 1, the comment list, for example 3000 + 800 gives y = 3800.
        if (mScrollView != null && mWebViewLayout != null && 1 < mWebViewLayout.getChildCount()) {  //要保证有两个以上子节点
            mScrollView.scrollTo(0, (mWebViewLayout.getChildAt(0).getHeight() + mWebViewLayout.getChildAt(1).getHeight()));//0，webView0和listview1的高度和
        }
    }

    private void showLoginMessageDialog() {
        // The login screen is started for a result so onActivityResult can reload comments
        // afterwards.
        final FindMessageDialog dialog = FindMessageDialog.getInstance("您还未登录,现在去登录？", "去登录");
        dialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
            @Override
            public void ensureButtonClick() {
                dialog.dismiss();
                Intent intent = new Intent(MagazineArticleReadActivity.this, PersonLoginActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    /**
     * 点击分享弹出对话框
     */
    private void showShareDialog() {
        // Does nothing until the article has been loaded.
        if (mArticleInfo != null) {
            // HTML tags are stripped from the share title and content.
            mShareContent = HtmlUtils.delHTMLTag(mArticleInfo.getShareContent());
            mShareTitle = HtmlUtils.delHTMLTag(mArticleInfo.getShareTitle());
            mShareUrl = mArticleInfo.getShareUrl();
            mShareImage = mArticleInfo.getShareImage();

            PackageManager pm = getPackageManager();
            // The app label is used as the prefix of the text shared under the "shareToWeiBo" key.
            final String appName = getApplicationInfo().loadLabel(pm).toString();

            if (shareAppDialog == null) {
                shareAppDialog = ShareAppDialog.newInstance();
                shareAppDialog.setShareItemClickListener(new ShareAppDialog.ShareItemClickListener() {
                    @Override
                    public void itemClick(String shareWay) {
                        switch (shareWay) {
                            case "shareToWeiXinCircle":
                                //分享到朋友圈
                                UmShareUtil.share(
                                        MagazineArticleReadActivity.this,
                                        "shareToWeiXinCircle",
                                        mShareTitle,
                                        mShareContent,
                                        mShareImage,
                                        mShareUrl);
                                break;
                            case "shareToWeiXin":
                                //分享到微信好友
                                UmShareUtil.share(
                                        MagazineArticleReadActivity.this,
                                        "shareToWeiXin",
                                        mShareTitle,
                                        mShareContent,
                                        mShareImage,
                                        mShareUrl);
                                break;
                            case "shareToWeiBo":
                                //分享到微博
                                mWeiboShare = "【" + appName + "】  " + mShareTitle
                                        + "\r\n" + "原文链接:  ";
                                UmShareUtil.share(
                                        MagazineArticleReadActivity.this,
                                        "shareToWeiBo",
                                        mShareTitle,
                                        mWeiboShare,
                                        mShareImage,
                                        mShareUrl);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            shareAppDialog.show(getSupportFragmentManager(), "shareAppDialog");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share library, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // Comments are reloaded only when a user id is now present, meaning the login
                // succeeded.
                if (!TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                    refreshArticleCommentList();
                }
                break;
            default:
                break;
        }
    }

    private void articleSettingClick() {
        // From API 23 the dialog opens only when the app may write system settings; otherwise the
        // user is sent to the system permission page and must tap again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean b = Settings.System.canWrite(this);
            if (b) {
                showArticleSetting();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            showArticleSetting();
        }

    }

    private void showArticleSetting() {
        final ArticleSettingDialog dialog = new ArticleSettingDialog();
        dialog.setOnArticleSettingClickListener(new ArticleSettingDialog.OnArticleSettingClickListener() {
            @Override
            public void settingClick(String type, int index) {
                switch (type) {
                    case "type_font_size": //字体大小
                        // 调整字体大小
                        int nowIndex = settings.getTextSize();
                        if (index == 1 && nowIndex > 1) {//减小字体
                            nowIndex -= 1;
                        } else if (index == 2 && nowIndex < 4) {//增大字体
                            nowIndex += 1;
                        }
                        settings.saveTextSize(nowIndex);
                        if (mArticleInfo != null) updateArticleInfo(mArticleInfo);
                        break;
                    case "type_background": //背景颜色
                        // 背景颜色修改实现
                        settings.setBackgroundReadMode(index);
                        if (mArticleInfo != null) updateArticleInfo(mArticleInfo);
                        break;
                    case "type_indentation"://首行缩进
                         settings.saveIndentation(index);
                         Log.e("index",""+index);
                         if (mArticleInfo!=null)
                             updateArticleInfo(mArticleInfo);
                         break;
                    default:
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    private void showPopWindowBackground(boolean show) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.4 while the popup shows and 1.0 once it is dismissed; FLAG_DIM_BEHIND is added
        // in both cases.
        lp.alpha = show ? 0.4f : 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 显示评论弹出框
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_comment, null);
        mEditView = (EditText) view.findViewById(R.id.comment_edit_text);
        mSendComment = (TextView) view.findViewById(R.id.send_comment);

        mEditView.setFocusable(true);
        mEditView.setFocusableInTouchMode(true);
        mEditView.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it comes up with the popup.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        //监听输入内容变化
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit reads the trimmed text again; non-blank text gets a send listener
                // holding that snapshot, so sending uses the text as of the last change.
                String commentContent = mEditView.getText().toString().trim();//评论内容

                if (commentContent.length() > 0) {
                    mSendComment.setClickable(true);
                    mSendComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mArticlePresenter.doUserComment(mArticleId, ACTION_TYPE_COMMENT, commentContent, "");
                        }
                    });

                } else {
                    // Whitespace-only or empty text makes the send button unclickable.
                    mSendComment.setClickable(false);
                }
            }
        });

        // Popup is full screen width and 10% of the display height, for example 192 px on a 1920
        // px screen.
        int width_window = getWindowManager().getDefaultDisplay().getWidth();
        int height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.1);
        // The popup is focusable so the EditText inside it receives keyboard input.
        mPopWindow = new PopupWindow(view, width_window, height, true);  //最后一个：当点击此控件外，是否弹框“消失”
        mPopWindow.setBackgroundDrawable(new PaintDrawable());   //透明，不会给弹框添加任何灰色
        mPopWindow.setFocusable(true); //点击弹框控件，弹框还存在
        mPopWindow.setOutsideTouchable(true); //点击外面控件，弹框消失
        mPopWindow.setContentView(view);

        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Closing the popup in any way restores full window alpha.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        // Shown as soon as it is built, on the first comment click.
        mPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void doSupportClick() {
        // The request is sent whatever the current support flag is; a success comes back through
        // supportSuccess.
        mArticlePresenter.doMagazineArticleSupport(mArticleId);
    }

    private void doCollectionClick() {
        if (mArticleInfo == null) return;
        // A collected article (flag 1) sends "2" to remove it, anything else sends "1" to add it;
        // collectSuccess turns "1" back into the collected state.
        mArticlePresenter.doMagazineArticleCollection(mArticleId, (mArticleInfo.getIsCollect() == 1) ? "2" : "1");
    }

    @Override
    protected void onDestroy() {
        //清理Cookie
        CookieSyncManager.createInstance(this);
        // Session cookies are removed when the article screen closes.
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
        if (mWebView != null) {
            //删除所有子View
            mWebView.removeAllViews();
            // Clients are detached, JavaScript turned off and the cache cleared before destroy, so
            // no callback reaches the finished activity.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            //清空缓存
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        // Releases the share library held for this activity before the base class finishes
        // teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, so the first load-more after a refresh
        // asks for page 2.
        ++mCurrentCommentPage;

        mArticlePresenter.getMagazineArticleCommentList(mArticleId, mCurrentCommentPage);
    }
}
