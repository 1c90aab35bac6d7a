/*
 * Shows one member's profile and a paged list of its articles, with a button to subscribe or
 * unsubscribe. initData reads the member id and follow flag from the intent and creates the
 * presenter, initView builds the list with an inflated profile header, and start requests page 1.
 * The presenter calls back into updateList, closeAnimation and updateMemberFollowStatus. The page
 * field is shared: pull-to-refresh resets it to 1 and load-more increments it. Going back returns
 * the id and the latest follow flag to the caller.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.news.MemberDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.news.MemberDetailsPresenter;
import com.cyrano.somnambulist.ui_custom.adapter.news.AttentionDetailsAdapter;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class MemberDetailsActivity extends BaseActivity implements MemberDetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, View.OnClickListener{

    /**
     * These extra keys serve both for reading the launch intent and for writing the result intent
     * in onBackPressedSupport.
     */
    public static  final String ARG_COM_FOLLOW = "ARG_COM_FOLLOW";
    public static  final String ARG_COM_ID = "ARG_COM_ID";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg_member)
    ImageView bgMember;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_name)
    TextView mTopMemberName;
    @BindView(R.id.tv_attention)
    TextView mAttentionView;
    @BindView(R.id.top_back)
    ImageView topBack;
    private TextView mMemberName;
    private ImageView mAvatarView;
    private TextView mDescriptionView;
    private TextView mFansText;
    private LinearLayoutManager linearLayoutManager;
    private AttentionDetailsAdapter memberAdapter;
    private MemberDetailsPresenter memberDetailsPresenter;
    private String mComId;
    /**
     * One-based number of the page last requested; it is changed before each request, not after
     * the response.
     */
    private int page = 1;
    private MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity mComInfo;
    /**
     * 1 means subscribed and any other value means not; it is overwritten from the server's info
     * and flipped by follow operations.
     */
    private int mComFollowed;
    public static final int REQUEUST_CODE = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_member_details;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mComId = getIntent().getStringExtra(ARG_COM_ID);
            // A missing extra defaults to 0, so the page starts as not subscribed until the first
            // response arrives.
            mComFollowed = getIntent().getIntExtra(ARG_COM_FOLLOW,0);
        }
        memberDetailsPresenter = new MemberDetailsPresenter(this);
        changStatusIconColor(false);
    }

    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTop);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; updateList fills it.
        memberAdapter = new AttentionDetailsAdapter(null);
        recyclerView.setAdapter(memberAdapter);
        // Inflated with no parent and then set as the adapter's header, so the profile block
        // scrolls as the list's first item.
        RelativeLayout layoutHead = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_top_member_message, null, false);
        mMemberName = layoutHead.findViewById(R.id.name);
        mAvatarView = layoutHead.findViewById(R.id.avatar);
        mDescriptionView = layoutHead.findViewById(R.id.description);
        mFansText = layoutHead.findViewById(R.id.fans);
        memberAdapter.setHeaderView(layoutHead);
        refreshLayout.setEnableRefresh(true);
        // The refresh layout's own pull-up loading is off; paging comes from the adapter's
        // load-more listener set in initListener.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void start() {
        memberDetailsPresenter.getMemberDetailsData(mComId,page);
    }

    @Override
    protected void initListener() {
        topBack.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        memberAdapter.setOnLoadMoreListener(this,recyclerView);
        mAttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow request is sent only when judgeLogin returns true.
                if (AppInfoManager.judgeLogin(getSupportFragmentManager(),MemberDetailsActivity.this)) {
                    memberDetailsPresenter.doMemberFollowOperate(mComId,mComFollowed,"1");
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    // Estimates the scroll offset as if every row were as tall as the first
                    // visible one. Example: header at position 0, h=300, top=-120 gives 120, under
                    // 300, so the title stays hidden; once position 1 is first, the offset is h
                    // minus a top that is at most 0, so it is at least h and the name shows.
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View item = linearLayoutManager.findViewByPosition(firstVisiblePosition);
                    int h = item.getHeight();
                    int currentHeight = firstVisiblePosition*h - item.getTop();
                    if (currentHeight >= h) {
                        mTopMemberName.setVisibility(View.VISIBLE);
                    } else {
                        //隐藏title
                        mTopMemberName.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void updateList(int firstPageNum, List<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity> data, MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity comInfo, PageInfo page) {
        // Drops callbacks that arrive after the activity is finishing or its views are unbound.
        if (isFinishing()) return;
        if (refreshLayout == null) return;
        if (memberAdapter == null) return;
        if (statusView == null) return;
        // Drops a response for a page other than the one last requested, such as a load-more that
        // returns after a pull-to-refresh has reset the page to 1.
        if (firstPageNum != this.page) return;
        // Ends the adapter's loading state before new rows are added, so the next load-more can
        // fire.
        memberAdapter.loadMoreComplete();
        mComInfo = comInfo;
        // When the response has no info the header keeps its old text, but the button below is
        // still redrawn from mComFollowed.
        if (mComInfo != null) {
            mComFollowed = comInfo.is_follow_com;
            mTopMemberName.setText(comInfo.com_name);
            mMemberName.setText(comInfo.com_name);
            ImageLoadUtil.loadCircle(comInfo.com_cover, mAvatarView, R.drawable.ic_default_avatar);
            mDescriptionView.setText(comInfo.com_description);
            mFansText.setText(comInfo.com_fans);
        }
        mAttentionView.setSelected(mComFollowed == 1);
        mAttentionView.setText(mComFollowed == 1?"已订阅":"+订阅");
        // Page 1 replaces the list, as after a refresh; any other page is appended.
        if (firstPageNum == 1) {
            memberAdapter.setNewData(data);
        } else {
            memberAdapter.addData(data);
        }
        int totalPageNum = page == null ? 0 : page.getTotal_page_num();
        // Example: total_page_num 3 and this response is page 3, so the adapter stops offering
        // more; with no page info it never ends.
        if (page !=null && firstPageNum == totalPageNum) {
            memberAdapter.loadMoreEnd();
        }
    }

    @Override
    public void closeAnimation() {
        if (refreshLayout == null) return;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateMemberFollowStatus(int isFollowCom) {
        // Needs the fans count from a loaded response, so nothing changes before the first page
        // arrives.
        if (mComInfo == null) return;
        if (mFansText == null) return;
        // The argument is treated as the state before the operation and inverted: 0 becomes
        // subscribed (1), anything else becomes 0.
        mComFollowed = (0 == isFollowCom) ? 1:0;
        mAttentionView.setSelected(mComFollowed == 1);
        mAttentionView.setText(mComFollowed == 1?"已订阅":"+订阅");
        if (mComFollowed == 1) {
            // The fans text is parsed as an integer and moved by one locally rather than reloaded,
            // e.g. "41" becomes "42" on subscribe.
            mComInfo.com_fans = String.valueOf(Integer.valueOf(mComInfo.com_fans) + 1);
        } else {
            mComInfo.com_fans = String.valueOf(Integer.valueOf(mComInfo.com_fans) - 1);
        }
        mFansText.setText(mComInfo.com_fans);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented first, so the request asks for the next page; with page at 1 this loads 2.
        page++;
        memberDetailsPresenter.getMemberDetailsData(mComId,page);
    }

    @Override
    public void onBackPressedSupport() {
        // The result carries the id and the current follow flag so the caller can update that
        // entry; it is set before super so it is in place when the activity finishes.
        Intent intent = new Intent();
        intent.putExtra(ARG_COM_ID, mComId);
        intent.putExtra(ARG_COM_FOLLOW, mComFollowed);
        setResult(RESULT_OK, intent);
        super.onBackPressedSupport();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes updateList replace the list rather than append.
        page = 1;
        memberDetailsPresenter.getMemberDetailsData(mComId,page);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; other ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.top_back :
                onBackPressedSupport();
                break;
        }
    }
}
