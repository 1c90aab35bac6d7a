/*
 * Shows the signed-in user's meeting-attendance history in a bottom dialog as a list that loads
 * one page at a time. initView connects the close button, pull-to-refresh, load-more and row taps,
 * then asks for page 1. getMeetingHistoryList loads a page in the background and handles the
 * result on the main thread. Page 1 replaces the list and later pages are added to the end;
 * mPageInfo and currentPageNum are taken from the server's page info. Every request ends in
 * finishOnRefreshLoadMore, so the refresh and load-more spinners stop on success, on a non-100
 * status and on error alike.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.meetings.MeetingsDetailsActivity;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingsAdapter;
import com.cyrano.somnambulist.function.meetings.bean.MeetingActivityListInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeetingHistoryResponse;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会历史dialog
 */
public class MeetingsHistoryDialog extends BaseDialogFragment {

    @BindView(R.id.closebtn)
    LinearLayout mClosebtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chHistory)
    TextView chHistory;
    /**
     * Stays null until a successful response carries page info; until then load-more just stops
     * its spinner without a request.
     */
    private PageInfo mPageInfo;
    private MeetingsAdapter beforeAdapter;
    /**
     * Holds the page the server last confirmed, not the page last asked for. If a request for page
     * 3 fails, this stays 2, so the next load-more asks for page 3 again.
     */
    private int currentPageNum = 1;
    /**
     * After the first page arrives this points at the response's own list, and later pages are
     * added to that same list.
     */
    private List<MeetingActivityListInfo> allMeetingListInfos = new ArrayList<>();
    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MeetingsBottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window height is 85% of the screen height, so a 2000 px tall screen gives 1700 px;
        // the width fills the screen.
        int dialogWidth = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.85);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogWidth);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meetings_history;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // This has to be assigned before setEmptyView runs, because that method calls setEmptyView
        // on this field and not on its parameter.
        mListView = view.findViewById(R.id.listView);
        chHistory.setText(new Spanny().append("参会历史", new FakeBoldSpan()));
        setEmptyView(mListView, "暂无参会历史");
        beforeAdapter = new MeetingsAdapter(getActivity(), true);
        mListView.setAdapter(beforeAdapter);
        mClosebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asking for page 1 makes the response replace the list instead of being added
                // to it.
                getMeetingHistoryList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With current page 2 of 3 this asks for page 3; with page 3 of 3, or no page info
                // yet, it only stops the spinner.
                if (mPageInfo != null && currentPageNum < mPageInfo.getTotal_page_num()) {
                    getMeetingHistoryList(currentPageNum + 1);
                } else {
                    finishOnRefreshLoadMore();
                }
            }
        });
        beforeAdapter.setOnMeetingHistoryClickListener(new MeetingsAdapter.OnMeetingHistoryClick() {
            @Override
            public void onHistoryClick(MeetingActivityListInfo meetingActivityListInfo) {
                // The dialog closes first, then the detail screen opens with the tapped bean under
                // the extra key "INFO".
                dismiss();
                startActivity(new Intent(getContext(), MeetingsDetailsActivity.class).putExtra("INFO", meetingActivityListInfo));
            }
        });
        getMeetingHistoryList(currentPageNum);
    }

    /**
     * Inflates the empty-state layout, adds it to the list's parent and makes it the list's empty
     * view with the given text. The parent is cast to LinearLayout, so any other parent type
     * throws ClassCastException.
     */
    public void setEmptyView(ListView listView, String text) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_meeting_dialog_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout) listView.getParent()).addView(emptyView);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(text);
        mListView.setEmptyView(emptyView);
    }

    private void getMeetingHistoryList(int page) {
        String params = ParamFactory.getMeetingHistoryParams(AppInfoManager.getUserId(), page);
        ApiManager.getPrefectService().getMeetingHistoryList(params)
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingHistoryResponse>() {

                    @Override
                    public void onNext(MeetingHistoryResponse o) {
                        MeetingHistoryResponse.ResultBean result = o.getResult();
                        // Only status code 100 changes the data. Any other code leaves the list as
                        // it was but still falls through to stop the spinners.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            PageInfo pageInfo = result.getPage_info();
                            List<MeetingActivityListInfo> meetingActivityListInfos = result.getMeeting_list();
                            if (pageInfo != null) {
                                mPageInfo = pageInfo;
                                // The page number is taken from the server's reply, so the next
                                // load-more counts on from what was actually returned.
                                currentPageNum = pageInfo.getCurrent_page_num();
                                // Page 1 swaps in the new list and hands it to the adapter; any
                                // later page is added to the held list and the adapter is told to
                                // redraw. A null list on either path changes nothing.
                                if (pageInfo.getCurrent_page_num() == 1) {
                                    if (meetingActivityListInfos != null) {
                                        allMeetingListInfos.clear();
                                        allMeetingListInfos = meetingActivityListInfos;
                                        beforeAdapter.setDatas(allMeetingListInfos);
                                    }
                                } else {
                                    if (meetingActivityListInfos != null) {
                                        allMeetingListInfos.addAll(meetingActivityListInfos);
                                        beforeAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        finishOnRefreshLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishOnRefreshLoadMore();
                    }
                });
    }


    public void finishOnRefreshLoadMore() {
        // refreshLayout is set to null by the binding's unbind, so a response that arrives after
        // the view is gone would otherwise throw NullPointerException here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
