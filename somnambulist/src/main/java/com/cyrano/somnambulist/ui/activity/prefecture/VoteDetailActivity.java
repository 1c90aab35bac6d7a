/*
 * Shows one vote: its header figures, a live countdown to its end time, a list of participating
 * units that can be voted for, and a ranking, with tabs switching between the two lists. All data
 * goes through VoteDetailPresenter, which answers through the View methods here. Each list keeps
 * its own page counter, refresh layout and status view, and the boolean passed to getVoteList
 * picks the ranking (true) or the vote list (false). The countdown is a self-reposting runnable,
 * started when detail content arrives and stopped by voteIsEnd or onDestroy. A successful vote
 * reloads both lists from page 1.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.VoteDetailDataResultBean;
import com.cyrano.somnambulist.function.bean.VoteDetailListResultBean;
import com.cyrano.somnambulist.mvp.contract.prefecture.VoteDetailContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.VoteDetailPresenter;
import com.cyrano.somnambulist.ui.adapter.prefecture.VoteDetailListAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.VoteRankingListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

/**
 * 投票详情：倒计时、参与单位列表投票、排行榜
 */
public class VoteDetailActivity extends BaseActivity implements VoteDetailContract.View, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_vote_name)
    TextView tvVoteName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_company_number)
    TextView tvCompanyNumber;
    @BindView(R.id.tv_vote_number)
    TextView tvVoteNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_hour2)
    TextView tvHour2;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.tv_second1)
    TextView tvSecond1;
    @BindView(R.id.tv_second2)
    TextView tvSecond2;
    @BindView(R.id.layout_vote_list)
    ConstraintLayout layVoteList;
    @BindView(R.id.tv_vote_list)
    TextView tvVoteList;
    @BindView(R.id.tv_vote_ranking)
    TextView tvVoteRanking;
    @BindView(R.id.vote_refreshLayout)
    SmartRefreshLayout voteRefreshLayout;
    @BindView(R.id.vote_status_view)
    MultipleStatusView voteStatusView;
    @BindView(R.id.rcv_vote_list)
    RecyclerView rcvVoteList;
    @BindView(R.id.ranking_refreshLayout)
    SmartRefreshLayout rankingRefreshLayout;
    @BindView(R.id.ranking_status_view)
    MultipleStatusView rankingStatusView;
    @BindView(R.id.rcv_vote_ranking)
    RecyclerView rcvVoteRanking;

    private VoteDetailPresenter presenter;
    private VoteDetailListAdapter voteAdapter;
    private VoteRankingListAdapter rankingAdapter;
    private String voteId;
    private String endTime;
    /**
     * The last page shown in the vote list; it changes only in updateVoteList, so a failed
     * load-more leaves it as it was.
     */
    private int votePage = 1;
    /**
     * Plays the same role for the ranking tab, kept separate so paging one tab never moves the
     * other.
     */
    private int rankingPage = 1;
    /**
     * Built when the activity is constructed on the main thread, so posted ticks run there and may
     * update views.
     */
    private final Handler handler = new Handler();
    /**
     * Each tick asks the presenter to recompute the remaining time from endTime and then reposts
     * itself a second later, ticking until voteIsEnd or onDestroy removes it.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            presenter.checkEndTimeInfo(endTime);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getResId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    protected void initData() {
        voteId = getIntent().getStringExtra("vote_id");
        presenter = new VoteDetailPresenter();
        // Attached here because start and every listener below call the presenter and expect
        // results delivered to this view.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        rcvVoteList.setLayoutManager(new LinearLayoutManager(this));
        voteAdapter = new VoteDetailListAdapter(null);
        rcvVoteList.setAdapter(voteAdapter);
        rcvVoteRanking.setLayoutManager(new LinearLayoutManager(this));
        rankingAdapter = new VoteRankingListAdapter(null);
        rcvVoteRanking.setAdapter(rankingAdapter);
        showRanking(false);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        tvVoteList.setOnClickListener(this);
        tvVoteRanking.setOnClickListener(this);
        // A child-view click in a row votes for that row's unit; the outcome comes back through
        // voteResult.
        voteAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.voteForCompany(voteAdapter.getItem(position).getManage_id(), voteId));
        voteRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, while load-more asks for votePage + 1; e.g.
                // after pages 1 and 2 are shown, votePage is 2 and the next request is for page 3.
                presenter.getVoteList(false, voteId, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getVoteList(false, voteId, votePage + 1);
            }
        });
        rankingRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getVoteList(true, voteId, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getVoteList(true, voteId, rankingPage + 1);
            }
        });
    }

    @Override
    public void start() {
        // The detail and both lists are requested together, so the hidden tab already has data
        // when it is switched to.
        presenter.getVoteDetailInfo(voteId);
        presenter.getVoteList(false, voteId, 1);
        presenter.getVoteList(true, voteId, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_vote_list:
                showRanking(false);
                break;
            case R.id.tv_vote_ranking:
                showRanking(true);
                break;
        }
    }

    /**
     * Selection and visibility are set as a pair, so exactly one tab is highlighted and one
     * refresh layout is visible.
     */
    private void showRanking(boolean rank) {
        tvVoteList.setSelected(!rank);
        tvVoteRanking.setSelected(rank);
        voteRefreshLayout.setVisibility(rank ? View.GONE : View.VISIBLE);
        rankingRefreshLayout.setVisibility(rank ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVoteDetailContent(VoteDetailDataResultBean.ResultBean.VoteDataBean dataBean) {
        if (dataBean == null) return;
        tvVoteName.setText(dataBean.getVote_title());
        tvDetail.setText(dataBean.getVote_detail());
        tvCompanyNumber.setText(dataBean.getCompany_nums());
        tvVoteNumber.setText(dataBean.getVote_nums());
        tvTotalNumber.setText(dataBean.getTotal_nums());
        endTime = dataBean.getEnd_time();
        // Removing before posting keeps a single countdown chain even if detail content arrives
        // more than once; the first tick runs immediately.
        handler.removeCallbacks(countDown);
        handler.post(countDown);
    }

    @Override
    public void getVoteDetailError(boolean isNetError, String msg) {
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void updateShowTime(String day1, String day2, String hour1, String hour2, String minute1, String minute2, String second1, String second2) {
        tvDay1.setText(day1);
        tvDay2.setText(day2);
        tvHour1.setText(hour1);
        tvHour2.setText(hour2);
        tvMinute1.setText(minute1);
        tvMinute2.setText(minute2);
        tvSecond1.setText(second1);
        tvSecond2.setText(second2);
    }

    @Override
    public void voteIsEnd() {
        handler.removeCallbacks(countDown);
    }

    @Override
    public void closeAnimation(boolean isRank) {
        // Stops both the refresh and load-more indicators of the chosen list, whichever one was
        // running.
        SmartRefreshLayout layout = isRank ? rankingRefreshLayout : voteRefreshLayout;
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    @Override
    public void updateVoteRankList(int page, List<VoteDetailListResultBean.RankListBean> list, PageInfo pageInfo) {
        // The page number comes from the presenter's reply, so the counter reflects what was
        // actually loaded.
        rankingPage = page;
        // Page 1 replaces the data, which clears old rows on refresh; later pages append, and a
        // null later page adds nothing.
        if (page == 1) {
            rankingAdapter.setNewData(list);
        } else if (list != null) {
            rankingAdapter.addData(list);
        }
        // Load-more stays on only while pages remain: page 2 of a total_page_num of 3 enables it,
        // while page 3 of 3 or missing page info disables it.
        rankingRefreshLayout.setEnableLoadMore(pageInfo != null && page < pageInfo.getTotal_page_num());
        // The status view follows all of the adapter's data, not just this page, so an empty later
        // page does not hide rows already shown.
        showStatus(rankingStatusView, rankingAdapter.getData().isEmpty());
    }

    @Override
    public void updateVoteList(int page, List<VoteDetailListResultBean.ManageListBean> list, PageInfo pageInfo) {
        votePage = page;
        if (page == 1) {
            voteAdapter.setNewData(list);
        } else if (list != null) {
            voteAdapter.addData(list);
        }
        voteRefreshLayout.setEnableLoadMore(pageInfo != null && page < pageInfo.getTotal_page_num());
        showStatus(voteStatusView, voteAdapter.getData().isEmpty());
    }

    private void showStatus(MultipleStatusView statusView, boolean empty) {
        if (empty) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void getVoteRankListError(int page, boolean isNetError, String msg) {
        ToastStaticUtils.showShortMessage(msg);
        // The error view appears only when nothing is shown yet; a failed load-more keeps the
        // existing rows and just shows the message.
        if (rankingAdapter.getData().isEmpty()) rankingStatusView.showError();
    }

    @Override
    public void getVoteListError(int page, boolean isNetError, String msg) {
        ToastStaticUtils.showShortMessage(msg);
        if (voteAdapter.getData().isEmpty()) voteStatusView.showError();
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void voteResult(boolean isSuccess, boolean isNetError, String msg) {
        // On failure the presenter's message is shown; on success both lists reload from page 1 so
        // the counts and the ranking include the new vote.
        ToastStaticUtils.showShortMessage(isSuccess ? "投票成功" : msg);
        if (isSuccess) {
            presenter.getVoteList(false, voteId, 1);
            presenter.getVoteList(true, voteId, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every pending tick before detaching, so no queued tick reaches a detached
        // presenter.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        super.onDestroy();
    }
}
