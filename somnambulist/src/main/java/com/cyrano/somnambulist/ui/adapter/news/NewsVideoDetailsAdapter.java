/*
 * Lays out a video detail page as one vertical list with three row kinds: an article info header,
 * a block of recommended videos and a block of comments. convert picks the row kind from each
 * item's type. The recommend and comment rows each host a nested RecyclerView with its own inner
 * adapter. The outer adapter keeps the last bound support checkbox, comment adapter and layout
 * manager so the hosting screen can reach them. It also sums a pixel offset from the measured
 * header height and an estimate of the recommend block, telling callers where the comment list
 * starts.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.ui.activity.news.NewsVideoDetailsActivity;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.view.ExpandTextView;

import java.util.List;

/**
 * 视频详情
 */
public class NewsVideoDetailsAdapter extends BaseMultiItemQuickAdapter<NewsVideoDetailsCategory, BaseViewHolder> implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Type keys registered in the constructor, each with its own layout. An item whose getItemType
     * returns another value matches no case in convert and gets no data bound.
     */
    public static final int ITEM_TYPE_INFO = 1;
    public static final int ITEM_TYPE_RECOMMEND = 2;
    public static final int ITEM_TYPE_COMMENT = 3;
    /**
     * Support checkbox from the most recently bound info row. It is replaced on every header bind
     * and handed out by getBtSupport.
     */
    private CheckBox mBtSupport = null;
    /**
     * Caller's listener, shared by the support checkbox and the comment adapter. It is attached
     * only at bind time, so it must be set before those rows bind to take effect.
     */
    private View.OnClickListener mOnClickListener = null;
    /**
     * Created in convertComment, so getCommentListAdapter returns null until the comment row has
     * been bound once.
     */
    private CommentListAdapter mCommentListAdapter = null;
    /**
     * Assigned in convertComment, so it is the layout manager of the comment list's
     * RecyclerView. It stays null until that row binds.
     */
    private LinearLayoutManager mCommentLayoutManager = null;
    //评论列表recyclerView到顶头的距离
    //该值代表：headerView的高度 + recommend的高度 (view需要绘制)
    //绘制完view之后的高度就是屏幕中评论列表的头部到屏幕顶头的距离
    private Integer mCommentRecyclerViewLocation = 0;
    //记录headerView的高度
    private boolean mRecordedHeadHeightFlag = false;
    //记录recommend的高度
    private boolean mRecordedRecommendHeightFlag= false;

    public NewsVideoDetailsAdapter(List<NewsVideoDetailsCategory> data, RequestLoadMoreListener requestLoadMoreListener) {
        super(data);

        //info      --  headerView
        addItemType(ITEM_TYPE_INFO, R.layout.item_news_video_header);
        //recommend --  headerView
        addItemType(ITEM_TYPE_RECOMMEND, R.layout.item_textview_recyclerview_decoration);

        //comment   --  recyclerView
        addItemType(ITEM_TYPE_COMMENT, R.layout.item_recyclerview);
    }

    /**
     * Clears the listener reference. Rows bound afterwards get no listener, while views that were
     * already bound keep the one they were given.
     */
    public void destroy() {
        mOnClickListener = null;
    }


    /**
     * Returns the header height plus the recommend estimate, or 0 before either has been counted.
     * The header part is added in a posted runnable after layout, so reading this right after
     * binding can return a smaller value.
     */
    public int getCommentRecyclerViewLocation() {
        return mCommentRecyclerViewLocation;
    }

    /**
     * Adds the recommend block only when the item at index 1 is a recommend row with a non-null
     * list, and only once, because the flag blocks repeats. For example, with 3 recommendations it
     * adds dp2px(23), plus the sp_14 dimension in pixels, plus 3 × dp2px(80). At density 2 that is
     * 46 + text size + 480 pixels.
     */
    public void countRecommendHeight() {
        if (getData() != null && 2 <= getData().size() &&
                getData().get(1) != null &&
                getData().get(1).getItemType() == ITEM_TYPE_RECOMMEND &&
                getData().get(1).getRecommendList() != null &&
                !mRecordedRecommendHeightFlag) {
            mCommentRecyclerViewLocation += DimenUtils.dp2px(23) //label margin
                    + mContext.getResources().getDimensionPixelSize(R.dimen.sp_14) //recommendTv height
                    + (DimenUtils.dp2px(80) * getData().get(1).getRecommendList().size()); //recommend height
            mRecordedRecommendHeightFlag = true;
        }
    }

    public BaseQuickAdapter getCommentListAdapter() {
        return mCommentListAdapter;
    }

    public LinearLayoutManager getCommentLayoutManager() {
        return mCommentLayoutManager;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        // Types other than the three keys fall through and leave the row unbound.
        switch (item.getItemType()) {
            case ITEM_TYPE_INFO :
                convertContent(helper, item);
                break;

            case ITEM_TYPE_RECOMMEND:
                convertRecommend(helper, item);
                break;

            case ITEM_TYPE_COMMENT :
                convertComment(helper, item);
                break;
        }
    }


    /**
     * Returns early when the article is missing, which leaves a recycled row showing its previous
     * content.
     */
    private void convertContent(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        if (item == null || item.getArticle() == null) {
            return;
        }

        NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean article = item.getArticle();

        ((TextView)helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(article.getTitle()));
        ((TextView)helper.getView(R.id.tv_info)).setText(String.format(mContext.getString(R.string.video_author_play_count_2), article.getAuthor(), article.getView_count()));
        ((TextView)helper.getView(R.id.tv_content)).setText(StringUtils.securityStr(article.getDescription())); //详情
        ((TextView)helper.getView(R.id.tv_add_time)).setText(StringUtils.securityStr(article.getAdd_time())); //时间

        //点赞
        mBtSupport = (CheckBox) helper.getView(R.id.support_bt);
        // A value of 1 means the user has already supported this article. The box is then shown
        // checked and disabled so it cannot be toggled again.
        if (1 == article.getIs_support()) {
            mBtSupport.setChecked(true);
            mBtSupport.setEnabled(false);
        } else {
            mBtSupport.setChecked(false);
            mBtSupport.setEnabled(true);
        }

        // Shows the trimmed count, or "0" when the count is blank or only whitespace.
        mBtSupport.setText(TextUtils.isEmpty(article.getSupport_count().trim()) ? "0" : article.getSupport_count().trim());
        mBtSupport.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.selector_item_primary_color_2));

        if (mOnClickListener != null) {
            mBtSupport.setOnClickListener(mOnClickListener);
        }

        //info header view height
        helper.itemView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so getHeight reflects the drawn header. The flag makes sure
                // the header height is added to the offset only once, even when the row is
                // rebound.
                synchronized (mCommentRecyclerViewLocation) {
                    if (!mRecordedHeadHeightFlag) {
                        mCommentRecyclerViewLocation += helper.itemView.getHeight();
                        mRecordedHeadHeightFlag = true;
                    }
                }
            }
        });
    }

    /**
     * Each bind creates a fresh layout manager and RecommendListAdapter. Item taps go to this
     * class's onItemClick, which looks up the tapped entry in the recommend list at outer index 1.
     */
    private void convertRecommend (BaseViewHolder helper, NewsVideoDetailsCategory item) {
        if (item == null || mContext == null || item.getRecommendList() == null || item.getRecommendList().isEmpty()) {
            return;
        }

        ((TextView) helper.getView(R.id.tv_catalog)).setText(R.string.recommend_list);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecommendListAdapter adapter = new RecommendListAdapter(item.getRecommendList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Each bind creates a new CommentListAdapter over the item's comment list and stores it for
     * getCommentListAdapter. The adapter receives the caller's listener, which it attaches to the
     * empty-state text and the reply buttons.
     */
    private void convertComment(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        mCommentLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mCommentLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mCommentListAdapter = new CommentListAdapter(item.getCommentList());
        recyclerView.setAdapter(mCommentListAdapter);

        if (mOnClickListener != null) {
            mCommentListAdapter.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Dispatches on view id, and only the support button is handled. Clicks from any other
        // view are ignored.
        if (id == R.id.support_bt) {
            // 点赞
            support(v);
        }
    }

    // 返回点赞控件
    public CheckBox getBtSupport() {
        return mBtSupport;
    }

    /**
     * Copies the tapped recommended article into a list title bean: id, type, video url and cover,
     * class type, duration, author, title and add time. It passes the bean under the "data" key to
     * a new NewsVideoDetailsActivity. Both out-of-range and null errors are caught, so a missing
     * row or list opens nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent(mContext, NewsVideoDetailsActivity.class);
            NewsArticleListResultBean.NewspaperNewsTitleBean titleBean = new NewsArticleListResultBean.NewspaperNewsTitleBean();
            NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean journalNewsArticleInfoBean =
                    (NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean) getData().get(1).getRecommendList().get(position);
            titleBean.setArticle_id(journalNewsArticleInfoBean.getArticle_id());
            titleBean.setArticle_type(journalNewsArticleInfoBean.getArticle_type());
            titleBean.setVideo_url(journalNewsArticleInfoBean.getVideo_url());
            titleBean.setVideo_cover(journalNewsArticleInfoBean.getVideo_cover());
            titleBean.setArticleclass_type(journalNewsArticleInfoBean.getArticleclass_type());
            titleBean.setVideo_duration(journalNewsArticleInfoBean.getVideo_duration());
            titleBean.setAuthor(journalNewsArticleInfoBean.getAuthor());
            titleBean.setTitle(journalNewsArticleInfoBean.getTitle());
            titleBean.setAdd_time(journalNewsArticleInfoBean.getAdd_time());
            intent.putExtra("data", titleBean);
            mContext.startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // 点赞操作
    private void support(View view) {
    }

    /**
     * Binds one comment per row. An item with empty content is drawn as the "no comment"
     * placeholder instead, so a list holding a single blank item shows the empty state.
     */
    public static class CommentListAdapter extends BaseQuickAdapter<CommentListItem, BaseViewHolder> {

        private View.OnClickListener mOnClickListener = null;

        public void setOnClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        public CommentListAdapter(List<CommentListItem> list) {
            super(R.layout.item_news_video_comment_list, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentListItem item) {
            // In the empty state, the caller's listener goes on the placeholder text, letting that
            // text act as a button.
            if (TextUtils.isEmpty(item.getContent())) {
                //暂无评论
                showEmptyView(helper, true);

                if (mOnClickListener != null) {
                    helper.getView(R.id.tv_empty_comment).setOnClickListener(mOnClickListener);
                }
            } else {
                showEmptyView(helper, false);

                //评论列表
                ImageLoadUtil.load(item.getUserAvatar(), (ImageView) helper.getView(R.id.img_avatar));
                ((TextView)helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getNickName()));

                ExpandTextView expand_textview = helper.getView(R.id.tv_content);
                // Collapses long comments to 4 lines, measured against the screen width minus
                // 150dp. For example, a 1080 px screen at density 3 gives 1080 − 450 = 630 px.
                expand_textview.setMaxLines(4);
                expand_textview.initWidth(DimenUtils.getScreenSize().widthPixels - DimenUtils.dp2px(150));
                expand_textview.setCloseText(StringUtils.securityStr(item.getContent()));

                ((TextView)helper.getView(R.id.tv_time)).setText(StringUtils.securityStr(item.getCommentTime()) + "  ·  ");

                TextView replyTv = helper.getView(R.id.tv_reply);

                // With no replies, the label shows plain reply text with no background or padding.
                // Otherwise it shows the reply count with a rounded grey background, 6dp side
                // padding and 3dp top and bottom padding (18 and 9 px at density 3). Both branches
                // set padding because rows are recycled.
                if (item.getReply() == null || item.getReply().isEmpty()) {
                    replyTv.setText(R.string.reply);
                    replyTv.setBackgroundResource(android.R.color.transparent);
                    replyTv.setPadding(0, 0, 0, 0);
                } else {
                    replyTv.setText(String.format(mContext.getString(R.string.reply_count), item.getReply().size()));
                    replyTv.setBackgroundResource(R.drawable.background_f2f2f2_corner);

                    int lr = DimenUtils.dp2px(6);
                    int tb = lr / 2;

                    replyTv.setPadding(lr, tb, lr, tb);
                }

                // The tag carries the comment item, so the single shared listener can read it back
                // under R.id.tag_entity and tell which comment's reply was tapped.
                if (mOnClickListener != null) {
                    //多个子view绑定同一个onClickListener, 通过tag传递评论实体
                    replyTv.setTag(R.id.tag_entity, item);
                    replyTv.setOnClickListener(mOnClickListener);
                }
            }
        }

        /**
         * A true flag hides the comment views and shows the placeholder, and false does the
         * reverse. Both branches set every view, so a recycled row never keeps a stale visibility.
         */
        private void showEmptyView(BaseViewHolder holder, boolean flag) {
            if (flag) {
                holder.getView(R.id.img_avatar).setVisibility(View.GONE);
                holder.getView(R.id.tv_name).setVisibility(View.GONE);
                holder.getView(R.id.tv_content).setVisibility(View.GONE);
                holder.getView(R.id.tv_time).setVisibility(View.GONE);
                holder.getView(R.id.tv_reply).setVisibility(View.GONE);
                holder.getView(R.id.tv_empty_comment).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.img_avatar).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_empty_comment).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a recommended video card: cover, duration formatted by formatTime2, title and
     * subtitle. The author and play count line is set only when a context is available.
     */
    public static class RecommendListAdapter extends BaseQuickAdapter<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean, BaseViewHolder> {

        public RecommendListAdapter(List<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean> list) {
            super(R.layout.item_news_video_recommend_list, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean item) {
            ImageLoadUtil.load(item.getVideo_cover(), (ImageView) helper.getView(R.id.img_cover));
            ((TextView)helper.getView(R.id.tv_duration)).setText(StringUtils.formatTime2(item.getVideo_duration()));
            ((TextView)helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
            ((TextView)helper.getView(R.id.tv_info1)).setText(StringUtils.securityStr(item.getVicetitle()));

            if (mContext != null) {
                ((TextView)helper.getView(R.id.tv_info)).setText(String.format(mContext.getString(R.string.video_author_play_count), StringUtils.securityStr(item.getAuthor()), StringUtils.securityStr(item.getView_count())));
            }
        }
    }
}
