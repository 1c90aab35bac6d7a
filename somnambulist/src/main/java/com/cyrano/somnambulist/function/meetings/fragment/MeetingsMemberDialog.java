/*
 * Shows a meeting's attendees in a bottom dialog that loads one page at a time. The top part shows
 * the current user's avatar, name and sign-in records; below it is a list of the other members.
 * initView needs a "meeting_id" argument, builds both adapters, connects refresh and load-more,
 * and asks for page 1. getMeetingsMembers loads a page and updates the user's own section each
 * time. It replaces the member list on page 1 and adds to it on later pages. Tapping a member's
 * intro opens MeetingsIntroDialog as a child dialog for that entry.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.cyrano.somnambulist.function.meetings.adapter.MeetingSignSelfAdapter;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingsMemberAdapter;
import com.cyrano.somnambulist.function.meetings.bean.MeetingMemberResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingSignOtherInfo;
import com.cyrano.somnambulist.function.meetings.bean.SignSelfInfo;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会成员dialog
 */
public class MeetingsMemberDialog extends BaseDialogFragment {
    /**
     * Read from the arguments with getInt, so a missing key gives 0, and that 0 is sent in every
     * request.
     */
    private int meetingId;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.img_self_cover)
    ImageView mSelfImage;
    @BindView(R.id.tv_self_name)
    TextView mSelfName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.lv_self)
    ListView selfListView;

    private SignSelfInfo selfInfo;
    private MeetingSignSelfAdapter mSelfSignAdapter;
    private MeetingsMemberAdapter memberAdapter;
    private PageInfo mPageInfo;
    /**
     * Holds the members shown in the list, replaced on page 1 and added to on later pages; intro
     * taps look up their position in it.
     */
    private List<MeetingSignOtherInfo> otherInfos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MeetingsBottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        int dialogWidth = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.85);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogWidth);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meetings_member;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Without arguments the method returns before any adapter, listener or request is set up,
        // so the dialog stays empty.
        if (getArguments() == null) {
            return;
        } else {
            meetingId = getArguments().getInt("meeting_id");
        }
        // Shows the layout_empty view in place of the user's own sign-in list when that list has
        // no rows.
        View view1 = view.findViewById(R.id.layout_empty);
        selfListView.setEmptyView(view1);
        mSelfSignAdapter = new MeetingSignSelfAdapter(getActivity());
        selfListView.setAdapter(mSelfSignAdapter);

        memberAdapter = new MeetingsMemberAdapter(getActivity());
        mListView.setAdapter(memberAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, and page 1 replaces the member list.
                getMeetingsMembers(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number comes from the server's last page info: on page 1 of 4 it
                // asks for page 2, and on the last page it only stops the spinner.
                if (mPageInfo != null && mPageInfo.getCurrent_page_num() < mPageInfo.getTotal_page_num()) {
                    getMeetingsMembers(mPageInfo.getCurrent_page_num() + 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        memberAdapter.setOnIntroListener(new MeetingsMemberAdapter.onIntroListener() {
            @Override
            public void onIntroClick(int position) {

                if (otherInfos != null) {
                    MeetingSignOtherInfo infoMation = otherInfos.get(position);
                    // The name, contact number and job of the tapped entry are passed to the intro
                    // dialog, which masks the number.
                    MeetingsIntroDialog instance = MeetingsIntroDialog.getInstance(infoMation.getUser_name(), infoMation.getContact_number(), infoMation.getJobs());
                      instance.show(getChildFragmentManager(),instance.getClass().getName());
                }
            }
        });
        getMeetingsMembers(1);
    }

    public void getMeetingsMembers(int page) {
        String params = ParamFactory.getMeetingMembers(AppInfoManager.getUserId(), meetingId, page);
        ApiManager.getPrefectService().getMeetingMembers(params)
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingMemberResponse>() {
                    @Override
                    public void onNext(MeetingMemberResponse o) {
                        MeetingMemberResponse.ResultBean result = o.getResult();
                        // Status 100 is the only code that updates data; any other code falls
                        // through to stop the spinner only.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            // The user's own section is refreshed on every page, load-more
                            // included.
                            selfInfo = result.getMyself_info();
                            mSelfSignAdapter.setDatas(selfInfo.getSign_info());
                            mPageInfo = result.getPage_info();
                            List<MeetingSignOtherInfo> pageOthers = result.getOthers_sign_list();
                            //自己信息
                            ImageLoadUtil.loadCircle(selfInfo.getAvatar(), mSelfImage);
                            mSelfName.setText(selfInfo.getUser_name());
                            //其他成员信息
                            if (pageOthers != null) {
                                // A null or empty member list leaves the adapter unchanged. The
                                // page number from the server decides between replacing the list
                                // and adding to it.
                                if (pageOthers.size() > 0) {
                                    if (mPageInfo.getCurrent_page_num() == 1) {
                                        memberAdapter.setDatas(pageOthers);
                                        otherInfos = new ArrayList<>(pageOthers);
                                    } else {
                                        memberAdapter.addDatas(pageOthers);
                                        if (otherInfos == null) {
                                            otherInfos = new ArrayList<>();
                                        }
                                        otherInfos.addAll(pageOthers);
                                    }
                                }
                            }
                        }
                        // The spinner to stop is chosen from the page that was requested: a page-1
                        // request ends the refresh and any later page ends load-more.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


}
