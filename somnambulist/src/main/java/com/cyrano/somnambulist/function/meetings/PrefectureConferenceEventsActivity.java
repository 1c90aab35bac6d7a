/*
 * Lists meetings for the current user in one of three tabs, with pull-to-refresh, paged loading, a
 * history dialog and sign-up from list items. Every load goes through getMeetingList, which tags
 * its request with the tab that was active when it was sent and drops the answer if the tab has
 * changed since. Page 1 replaces the adapter's data and later pages append, with mPageInfo and
 * currentPageNum recording how far loading has got. A successful sign-up reloads page 1 of the
 * current tab.
 */
package com.cyrano.somnambulist.function.meetings;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingsAdapter;
import com.cyrano.somnambulist.function.meetings.bean.MeetingActivityListInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeetingDoSignResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingListResponse;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsHistoryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 会议活动列表：按未开始、进行中、已结束分类，报名、参会历史
 */
public class PrefectureConferenceEventsActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    /**
     * Ordered so that index i selects listType i + 1: the first view maps to type 1, the second to
     * 2, the third to 3.
     */
    private TextView[] tabs;
    private MeetingsAdapter adapter;
    /**
     * Page info from the last accepted response. While it is null, load-more does nothing but end
     * the animation.
     */
    private PageInfo mPageInfo;
    /**
     * The last page whose data reached the adapter; it is set only when a response is accepted.
     */
    private int currentPageNum = 1;
    private int listType = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_prefecture_conference_events;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        tabs = new TextView[]{findViewById(R.id.tv_type_before), findViewById(R.id.tv_type_ongoing), findViewById(R.id.tv_type_end)};
        ListView listView = findViewById(R.id.listView);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new MeetingsAdapter(this);
        listView.setAdapter(adapter);
        // Selecting the first tab matches listType's starting value of 1.
        tabs[0].setSelected(true);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_history).setOnClickListener(this);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnMeetingBeforeClickListener(this::signUp);
    }

    @Override
    public void start() {
        getMeetingList(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_history:
                new MeetingsHistoryDialog().show(getSupportFragmentManager(), "MeetingsHistoryDialog");
                break;
            default:
                // Only the tapped tab stays selected, and its index becomes the type. For example,
                // tapping the third tab sets listType to 3 and reloads from page 1.
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setSelected(tabs[i] == v);
                    if (tabs[i] == v) {
                        listType = i + 1;
                    }
                }
                getMeetingList(1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMeetingList(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With currentPageNum 2 and 3 total pages, page 3 is requested. Once page 3 is reached,
        // further pulls only stop the animation.
        if (mPageInfo != null && currentPageNum < mPageInfo.getTotal_page_num()) {
            getMeetingList(currentPageNum + 1);
        } else {
            finishOnRefreshLoadMore();
        }
    }

    private void getMeetingList(int page) {
        // The type is captured at request time so the response can be compared with the tab active
        // when it returns.
        final int type = listType;
        ApiManager.getPrefectService().getMeetingMessageList(ParamFactory.getMeetingActivityList(AppInfoManager.getUserId(), page, type))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingListResponse>() {
                    @Override
                    public void onNext(MeetingListResponse o) {
                        // The refresh indicators stop before the checks below, so they end even
                        // when the response is dropped.
                        finishOnRefreshLoadMore();
                        MeetingListResponse.ResultBean result = o.getResult();
                        // A response for a tab the user has since left is ignored. For example, a
                        // type 1 request that returns after a switch to tab 2 changes nothing, and
                        // neither does a non-100 status.
                        if (type != listType || result.getStatus_info().getStatus_code() != 100) {
                            return;
                        }
                        mPageInfo = result.getPage_info();
                        currentPageNum = page;
                        // Page 1 replaces the data, even with a null list. Later pages append only
                        // non-null lists.
                        if (page == 1) {
                            adapter.setDatas(result.getMeeting_list());
                        } else if (result.getMeeting_list() != null) {
                            adapter.addDatas(result.getMeeting_list());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishOnRefreshLoadMore();
                    }
                });
    }

    private void signUp(MeetingActivityListInfo item) {
        // The item's meeting id must be numeric text; otherwise parseInt throws
        // NumberFormatException before the request is sent.
        ApiManager.getPrefectService().doMeetingsSignUp(ParamFactory.getMeetingSignUp(AppInfoManager.getUserId(), Integer.parseInt(item.getMeeting_id())))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingDoSignResponse>() {
                    @Override
                    public void onNext(MeetingDoSignResponse o) {
                        boolean success = o.getResult().getStatus_info().getStatus_code() == 100;
                        new MeetingsDialog(success, success ? "报名成功" : o.getResult().getStatus_info().getStatus_message())
                                .show(getSupportFragmentManager(), "MeetingsDialog");
                        // Only a successful sign-up reloads, so the list reflects the new state of
                        // that meeting.
                        if (success) {
                            getMeetingList(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors show a fixed failure text instead of the exception
                        // message.
                        new MeetingsDialog(false, "报名失败").show(getSupportFragmentManager(), "MeetingsDialog");
                    }
                });
    }

    private void finishOnRefreshLoadMore() {
        // Both are ended because one request may come from either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
