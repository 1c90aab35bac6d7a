/*
 * Shows one newspaper article together with its comments, likes, favourite state, star rating,
 * sharing and reading settings, and keeps a local reading-history record. onCreate reads the
 * article summary from the intent. It then either renders a cached copy from the local database or
 * asks the presenter to load the article. The presenter answers through the view callbacks here,
 * such as updateArticleInfo, updateArticleScore and the comment-list methods. The article body is
 * drawn by a web view that is rebuilt and refilled each time the article info or a reading setting
 * changes. Comments are paged from page 1, and each load-more request moves mCurrentCommentPage
 * forward.
 */
package com.cyrano.zgjsb.home.activitis;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.bean.read.other.MagazineDateInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.NewspaperArticleInfoDao;
import com.cyrano.zgjsb.database.greendao.ReadHistoryInfoDao;
import com.cyrano.zgjsb.home.contract.NewspaperArticleContract;
import com.cyrano.zgjsb.home.presenter.NewspaperArticlePresenter;
import com.cyrano.zgjsb.person.view.ShareAppDialog;
import com.cyrano.zgjsb.read.adapter.MagazineCommentAdapter;
import com.cyrano.zgjsb.read.view.ArticleSettingDialog;
import com.cyrano.zgjsb.read.view.X5WebView;
import com.cyrano.zgjsb.utils.HtmlUtils;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.UmShareUtil;
import com.cyrano.zgjsb.utils.ViewUtil;
import com.cyrano.zgjsb.view.ArticleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * 报纸文章详情 Activity
 */
public class NewspaperArticleReadActivity extends BaseActivity
        implements NewspaperArticleContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Action type sent for a new comment. collectSuccess also treats this same value as meaning
     * the article is now collected, and any other value as a deletion or an un-collect.
     */
    private static final String ACTION_TYPE_COMMENT = "1";

    @BindView(R.id.back_image) ImageView mBackImage;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.support_number) TextView mSupportNumber;
    @BindView(R.id.support_image) ImageView mSupportImage;
    @BindView(R.id.support_layout) LinearLayout mSupportLayout;
    @BindView(R.id.comment_size) TextView mCommentSize;
    @BindView(R.id.comment_list) RecyclerView mCommentRecyclerView;
    @BindView(R.id.view_list_comment) LinearLayout mViewListComment;
    @BindView(R.id.webView_layout) LinearLayout mWebViewLayout;
    @BindView(R.id.article_comment) ImageView mArticleComment;
    @BindView(R.id.read_comment_num) TextView mReadCommentNum;
    @BindView(R.id.img_collection_button) ImageView mImgCollectionButton;
    @BindView(R.id.img_share_button) ImageView mImgShareButton;
    @BindView(R.id.bottom_right) LinearLayout mBottomRight;
    @BindView(R.id.text_comment_button) TextView mTextCommentButton;
    @BindView(R.id.article_setting) ImageView mArticleSetting;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.layout_rating_score) FrameLayout layoutRatingScore;
    @BindView(R.id.tips_score) TextView tipsScore;
    @BindView(R.id.tv_submit_score) TextView tvSubmitScore;
    @BindView(R.id.layout_score) ConstraintLayout layoutScore;

    /**
     * The inflated root is kept so the comment popup can be anchored to it.
     */
    private View mRootView;
    private PopupWindow mPopWindow;
    private EditText mEditView;
    /**
     * Created afresh by every updateArticleInfo call, after the previous instance has been removed
     * and destroyed.
     */
    private X5WebView mWebView;
    /**
     * Null until updateArticleScore runs, which is why the submit click checks it first.
     */
    private RatingBar mRatingBar;
    private SettingsSharedPreferences settings;
    private Gson mGson = new Gson();
    private NewspaperArticlePresenter mPresenter;
    private NewspaperArticleListBean mArticleListBean;
    private NewspaperArticleInfo mArticleInfo;
    private String mArticleId;
    /**
     * Backing list for the comment adapter. Loaded pages are appended to it, and it is emptied
     * only through clearList.
     */
    private ArrayList<CommentListItem> mListComment = new ArrayList<>();
    private MagazineCommentAdapter mCommentAdapter;
    /**
     * One-based index of the last requested comment page.
     */
    private int mCurrentCommentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand, not set by id, so its root view can be kept in
        // mRootView.
        mRootView = LayoutInflater.from(this).inflate(R.layout.activity_newspaper_article_read, null);
        setContentView(mRootView);
        ButterKnife.bind(this);
        settings = new SettingsSharedPreferences(this);
        mCommentAdapter = new MagazineCommentAdapter(mListComment);
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecyclerView.setAdapter(mCommentAdapter);
        // setEmptyView with a layout id needs the adapter already bound to the recycler, so this
        // order matters.
        mCommentAdapter.bindToRecyclerView(mCommentRecyclerView);
        mCommentAdapter.setEmptyView(R.layout.layout_empty_comment);
        mCommentAdapter.setOnLoadMoreListener(this, mCommentRecyclerView);
        tvSubmitScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-zero rating is sent, and it is doubled to a ten-point scale: three
                // stars are submitted as 6.0. The presenter is created below, but this listener
                // can only fire after onCreate has finished.
                if (mRatingBar != null && mRatingBar.getRating() > 0) {
                    mPresenter.submitScore(mArticleId, mRatingBar.getRating() * 2);
                }
            }
        });

        mPresenter = new NewspaperArticlePresenter(this);
        // The starting intent must carry this serializable summary. Its magazine article id is the
        // key for every later request and local lookup.
        mArticleListBean = (NewspaperArticleListBean) getIntent().getSerializableExtra("NewspaperArticleListBean");
        mArticleId = mArticleListBean.getMagazine_article_id();
        List<NewspaperArticleInfo> list = null;
        // With use_cache set, a locally stored copy of the article is looked up by id. Without the
        // flag, or if no copy is found, the presenter fetches the article instead.
        if (getIntent().getBooleanExtra("use_cache", false)) {
            list = GreenDaoManager.getInstance().getSession().getNewspaperArticleInfoDao().queryBuilder()
                    .where(NewspaperArticleInfoDao.Properties.Article_id.eq(mArticleId)).list();
        }
        if (list != null && list.size() > 0) {
            updateArticleScore(list.get(0).getScore());
            updateArticleInfo(list.get(0));
        } else {
            mPresenter.getNewspaperItemArticleInfo(mArticleId);
        }
        // Comments are requested from page 1 whether the article came from the cache or from the
        // network.
        refreshArticleCommentList();
    }

    /**
     * Restarts comment paging by re-enabling load-more, resetting the page to 1 and requesting it.
     * The list itself is not emptied here.
     */
    private void refreshArticleCommentList() {
        mCommentAdapter.setEnableLoadMore(true);
        mCurrentCommentPage = 1;
        mPresenter.getNewspaperArticleCommentList(mArticleId, mCurrentCommentPage);
    }

    @Override
    public void updateArticleInfo(final NewspaperArticleInfo articleInfo) {
        mArticleInfo = articleInfo;
        // Screen height in pixels, passed to the page script together with the reading settings.
        final int height = getResources().getDisplayMetrics().heightPixels;
        // Removing and destroying the old web view before building a new one keeps a single live
        // instance in the layout.
        if (mWebView != null) {
            mWebViewLayout.removeView(mWebView);
            mWebView.destroy();
        }
        mWebView = new X5WebView(this);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Loads a local HTML template. The article data is injected into it afterwards by script.
        mWebView.loadUrl("file:///android_asset/article_new.html");
        mWebViewLayout.removeAllViews();
        mWebViewLayout.addView(mWebView);
        // loadUrl only starts loading, so the loadData call is posted 500 ms later to give the
        // template time to load first. Its arguments are, in order: the article as JSON, the
        // background mode, the text size, the screen height and the indentation.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfo))
                        + "," + settings.getBackgroundReadMode() + "," + settings.getTextSize() + "," + height
                        + "," + settings.getIndentation() + ")");
            }
        }, 500);
        // The count arrives as a string and is parsed here. It is shown only when positive;
        // otherwise the labels keep their layout text.
        if (Integer.valueOf(articleInfo.getComment_count()) > 0) {
            mReadCommentNum.setText(articleInfo.getComment_count());
            mCommentSize.setText(articleInfo.getComment_count());
        }
        mSupportNumber.setText(articleInfo.getArt_support_count());
        // A flag value of 1 means supported or collected; any other value shows the off icon.
        mSupportImage.setImageResource(articleInfo.getIs_support() == 1 ? R.drawable.article_support_true : R.drawable.article_support_false);
        mImgCollectionButton.setImageResource(articleInfo.getIs_collect() == 1 ? R.drawable.article_collect_true : R.drawable.article_collect_false);
        // Every render also refreshes the local reading-history entry, including re-renders caused
        // by setting changes.
        saveArticleReadTime();
    }

    //保存阅读记录到本地数据库
    private void saveArticleReadTime() {
        ReadHistoryInfoDao dao = GreenDaoManager.getInstance().getSession().getReadHistoryInfoDao();
        // Looks up an existing entry by article id, so reading the same article again updates that
        // record instead of adding a second one. save then inserts or updates as needed.
        List<ReadHistoryInfo> list = dao.queryBuilder().where(ReadHistoryInfoDao.Properties.Article_id.eq(mArticleId)).list();
        ReadHistoryInfo readHistoryInfo = list.size() > 0 ? list.get(0) : new ReadHistoryInfo();
        readHistoryInfo.setArticle_id(mArticleId);
        readHistoryInfo.setStyle(5);
        // mArticleInfo must already be set when this runs, and updateArticleInfo assigns it first.
        readHistoryInfo.setTitle(mArticleInfo.getTitle());
        readHistoryInfo.setItem_name(mArticleListBean.getItem_name());
        readHistoryInfo.setVolume(mArticleListBean.getVolume());
        readHistoryInfo.setReadTime(System.currentTimeMillis());
        dao.save(readHistoryInfo);
    }

    /**
     * Builds the object that is serialized to JSON for the page script. HTML fields pass through
     * getContent, while the author and id are copied as they are.
     */
    private MagazineDateInfo getDataInfo(NewspaperArticleInfo articleInfo) {
        MagazineDateInfo dateInfo = new MagazineDateInfo();
        dateInfo.setContent(getContent(articleInfo.getContent()));
        dateInfo.setTitle(getContent(articleInfo.getTitle()));
        dateInfo.setAuthor(articleInfo.getAuthor());
        dateInfo.setArticle_id(articleInfo.getArticle_id());
        dateInfo.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        dateInfo.setVicetitle(getContent(articleInfo.getVicetitle()));
        return dateInfo;
    }

    private String getContent(String content) {
        // Empty or null text becomes an empty string. Other text is parsed as HTML and returned as
        // the serialized body element, so a fragment such as <p>a</p> comes back wrapped in a body
        // tag.
        return TextUtils.isEmpty(content) ? "" : Jsoup.parse(content).body().toString();
    }

    @Override
    public void updateArticleScore(String score) {
        // An empty score or "0" means not yet rated. A stored score is on a ten-point scale and is
        // halved into stars: "8" shows four read-only stars and hides the submit button. An
        // unrated article gets an editable bar with zero stars.
        boolean scored = !TextUtils.isEmpty(score) && !"0".equals(score);
        // A new bar is created on each call and replaces whatever the container held.
        mRatingBar = new ArticleRatingBar(new ContextThemeWrapper(this, R.style.RatingStyle_Score_Default_Article));
        mRatingBar.setNumStars(5);
        mRatingBar.setStepSize(1.0f);
        mRatingBar.setRating(scored ? Float.parseFloat(score) / 2 : 0);
        mRatingBar.setIsIndicator(scored);
        layoutRatingScore.removeAllViews();
        layoutRatingScore.addView(mRatingBar);
        tvSubmitScore.setVisibility(scored ? View.GONE : View.VISIBLE);
    }

    @Override
    public void submitScoreSuccess() {
        Toast.makeText(this, "评分成功", Toast.LENGTH_SHORT).show();
        // After success the bar becomes read-only and the submit button is hidden, matching the
        // rated state that updateArticleScore builds.
        mRatingBar.setIsIndicator(true);
        tvSubmitScore.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void supportSuccess() {
        mSupportImage.setImageResource(R.drawable.article_support_true);
        if (mArticleInfo != null) {
            // The count is not re-read from the server. The local string is parsed, incremented
            // and written back, so "12" becomes "13".
            mArticleInfo.setArt_support_count(String.valueOf(Integer.valueOf(mArticleInfo.getArt_support_count()) + 1));
            mArticleInfo.setIs_support(1);
            mSupportNumber.setText(mArticleInfo.getArt_support_count());
        }
    }

    @Override
    public void collectSuccess(String actionType) {
        boolean collected = ACTION_TYPE_COMMENT.equals(actionType);
        Toast.makeText(this, collected ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
        mImgCollectionButton.setImageResource(collected ? R.drawable.article_collect_true : R.drawable.article_collect_false);
        // 2 is stored for not collected, so the next tap on the collect button sends "1" again.
        mArticleInfo.setIs_collect(collected ? 1 : 2);
    }

    @Override
    public void collectFailed() {
    }

    @Override
    public void updateCommentList(List<CommentListItem> commentList, PageInfo pageInfo) {
        // Each page is appended to the current list, so a refresh relies on clearList to drop
        // older items.
        mListComment.addAll(commentList);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            // A new comment raises the stored count by one and reloads comments from page 1.
            mArticleInfo.setComment_count(String.valueOf(Integer.valueOf(mArticleInfo.getComment_count()) + 1));
            mReadCommentNum.setText(mArticleInfo.getComment_count());
            mCommentSize.setText(mArticleInfo.getComment_count());
            refreshArticleCommentList();
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除评论成功", Toast.LENGTH_SHORT).show();
        }
        // The comment popup is closed after both success and failure.
        mPopWindow.dismiss();
    }

    @Override
    public void commentFailed(String actionType) {
        Toast.makeText(this, ACTION_TYPE_COMMENT.equals(actionType) ? "评论失败" : "删除评论失败", Toast.LENGTH_SHORT).show();
        mPopWindow.dismiss();
    }

    @Override
    public void loadMoreEnd() {
        mCommentAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreComplete() {
        mCommentAdapter.loadMoreComplete();
        // Re-enabling load-more after a completed page lets the next scroll to the bottom request
        // the following page.
        mCommentAdapter.setEnableLoadMore(true);
    }

    @Override
    public void clearList() {
        mListComment.clear();
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        // Drops the member and validation data held in memory, along with the stored login state
        // and user info, so later actions see no logged-in user.
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
        personSharedPreferences.saveLoginState(false);
        personSharedPreferences.cleanUserInfo();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is incremented before the request, so after page 1 the first load-more
        // asks for page 2.
        mPresenter.getNewspaperArticleCommentList(mArticleId, ++mCurrentCommentPage);
    }

    @OnClick({R.id.back_image, R.id.support_image, R.id.text_comment_button, R.id.layout_comment,
            R.id.img_collection_button, R.id.article_setting, R.id.article_comment, R.id.read_comment_num,
            R.id.img_share_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.support_image:
                mPresenter.doNewspaperArticleSupport(mArticleId);
                break;
            case R.id.text_comment_button:
                commentClick();
                break;
            case R.id.layout_comment:
            case R.id.article_comment:
            case R.id.read_comment_num:
                // Scrolls the outer ScrollView down by the web view container's height, bringing
                // the content laid out after the article into view.
                scrollView.scrollTo(0, mWebViewLayout.getHeight());
                break;
            case R.id.img_collection_button:
                if (mArticleInfo != null) {
                    // Toggles the favourite state: an article flagged 1 sends "2" to remove it,
                    // and any other flag sends "1" to add it. Taps are ignored until the article
                    // info is loaded.
                    mPresenter.doNewspaperArticleCollection(mArticleId, mArticleInfo.getIs_collect() == 1 ? "2" : "1");
                }
                break;
            case R.id.article_setting:
                showArticleSetting();
                break;
            case R.id.img_share_button:
                showShareDialog();
                break;
        }
    }

    private void commentClick() {
        // Without a current user id, a login dialog is shown instead of the comment box.
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), ViewUtil.LOGIN);
            return;
        }
        // The popup and its edit box are built once and reused on later taps. The edit box text is
        // not cleared anywhere in this class.
        if (mPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_comment, null);
            mEditView = (EditText) view.findViewById(R.id.comment_edit_text);
            view.findViewById(R.id.send_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String commentContent = mEditView.getText().toString().trim();
                    // Empty or whitespace-only input is ignored. The last argument is passed empty
                    // for a new comment.
                    if (commentContent.length() > 0) {
                        mPresenter.doUserComment(mArticleId, ACTION_TYPE_COMMENT, commentContent, "");
                    }
                }
            });
            mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            // A background drawable combined with outside-touchable lets a tap outside the popup
            // dismiss it. ADJUST_RESIZE keeps the box above the soft keyboard.
            mPopWindow.setBackgroundDrawable(new PaintDrawable());
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Focus moves to the edit box before the popup is shown at the bottom of the root view.
        mEditView.requestFocus();
        mPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showShareDialog() {
        // The share data comes from the loaded article, so no dialog opens before the article
        // arrives.
        if (mArticleInfo == null) {
            return;
        }
        ShareAppDialog shareAppDialog = ShareAppDialog.newInstance();
        shareAppDialog.setShareItemClickListener(new ShareAppDialog.ShareItemClickListener() {
            @Override
            public void itemClick(String shareType) {
                // HTML tags are stripped from the share title and text, while the image and link
                // are passed as given.
                UmShareUtil.share(NewspaperArticleReadActivity.this, shareType,
                        HtmlUtils.delHTMLTag(mArticleInfo.getShare_title()),
                        HtmlUtils.delHTMLTag(mArticleInfo.getShare_content()),
                        mArticleInfo.getShare_image(), mArticleInfo.getShare_url());
            }
        });
        shareAppDialog.show(getSupportFragmentManager(), "shareAppDialog");
    }

    private void showArticleSetting() {
        ArticleSettingDialog dialog = new ArticleSettingDialog();
        dialog.setOnArticleSettingClickListener(new ArticleSettingDialog.OnArticleSettingClickListener() {
            @Override
            public void settingClick(String type, int index) {
                switch (type) {
                    case "type_font_size":
                        int nowIndex = settings.getTextSize();
                        // Index 1 makes the text one step smaller and index 2 one step larger,
                        // kept within 1 to 4. At size 4, a tap for larger text leaves it at 4, and
                        // that unchanged value is saved.
                        if (index == 1 && nowIndex > 1) {
                            nowIndex -= 1;
                        } else if (index == 2 && nowIndex < 4) {
                            nowIndex += 1;
                        }
                        settings.saveTextSize(nowIndex);
                        break;
                    case "type_background":
                        settings.setBackgroundReadMode(index);
                        break;
                    case "type_indentation":
                        settings.saveIndentation(index);
                        break;
                }
                // Any applied setting rebuilds the web view from the current article, so the page
                // picks up the saved values.
                if (mArticleInfo != null) {
                    updateArticleInfo(mArticleInfo);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
