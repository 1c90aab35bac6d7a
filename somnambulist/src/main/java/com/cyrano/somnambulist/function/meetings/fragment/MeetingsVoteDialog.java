/*
 * Loads the questions of a meeting vote, or of a survey in a subclass, lets the user reset choices
 * and submits answers. initView reads meeting_id and v_id, sets up the titles and adapter, then
 * calls loadContents; on status code 100 the questions go into the adapter, and otherwise the
 * status message is toasted. onClick sends a header tap to dismiss, reset to the adapter and
 * submit to submit(). submit builds one answer map per question, stops at the first unanswered
 * one, posts the list as JSON and, on code 100, tells the listener and closes. Subclasses change
 * only getStyle and getTitle.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingVoteAdapter;
import com.cyrano.somnambulist.function.meetings.bean.ContentsInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeetingPostVoteResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingVoteResponse;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 会议表决：加载表决题目，重置、提交答案
 */
public class MeetingsVoteDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.img_reset)
    ImageView mReset;
    @BindView(R.id.img_submit)
    ImageView mSubmit;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_theme_title)
    TextView mThemeTitle;
    @BindView(R.id.layout_vote)
    LinearLayout voteLayout;

    private MeetingVoteAdapter mAdapter;
    /**
     * Read with getInt, so it is 0 when the key is absent; loadContents and submit both send it.
     */
    private int meetingId;
    /**
     * Defaults to "" when the key is absent, but stays null if the dialog has no arguments at all;
     * it is sent only with the submit.
     */
    private String vId;
    /**
     * Holds only one listener, so a later call to setOnSubmitVoteListener, including the survey
     * adapter, replaces an earlier one.
     */
    private OnSubmitVoteListener mOnSubmitVoteListener;

    /**
     * Sent as the style value in both the load and submit requests; MeetingsSurveyDialog returns
     * 2.
     */
    protected int getStyle() {
        return 1;
    }

    /**
     * Used for the header, the title and the theme title, so a subclass changes all three by
     * overriding this alone.
     */
    protected String getTitle() {
        return "会议表决";
    }

    /**
     * The arguments must be read and the adapter created before loadContents runs, because the
     * request uses meetingId and the reply is written into mAdapter.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            meetingId = getArguments().getInt("meeting_id");
            vId = getArguments().getString("v_id", "");
        }
        headerTitle.setText(getTitle());
        mTitleView.setText(getTitle());
        mAdapter = new MeetingVoteAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mLayoutHeader.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        loadContents();
    }

    @Override
    protected void resetWindowSize(Window window) {
        // Full width and 85% of the screen height, truncated by the int cast: a screen of 1000 px
        // gets 850 px. setLayout runs before the base implementation.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.85));
        super.resetWindowSize(window);
    }

    private void loadContents() {
        ApiManager.getPrefectService().getMeetingVoteParams(ParamFactory.getMeetingVoteParams(AppInfoManager.getUserId(), meetingId, getStyle()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingVoteResponse>() {
                    @Override
                    public void onNext(MeetingVoteResponse response) {
                        // Returns without touching any view when there is no adapter to fill.
                        if (mAdapter == null) return;
                        // Only code 100 counts as success; any other code shows the server's
                        // message, and the list is left as it was.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            List<ContentsInfo> contents = response.getResult().getContents();
                            // The theme title stays blank when no questions came back, so an empty
                            // list shows no heading.
                            mThemeTitle.setText(contents == null || contents.isEmpty() ? "" : getTitle());
                            mAdapter.setDatas(contents);
                        } else {
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastStaticUtils.showShortMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only these three views are given this listener in initView, so no other id reaches here.
        switch (v.getId()) {
            case R.id.layout_header:
                dismiss();
                break;
            case R.id.img_reset:
                // The adapter clears the selections; nothing is sent to the server.
                mAdapter.resetCheckedStatus();
                break;
            case R.id.img_submit:
                submit();
                break;
        }
    }

    /**
     * Builds the answers from the adapter's current data, with one map per question in list order,
     * and posts them in a single request.
     */
    private void submit() {
        List<Map<String, String>> answers = new ArrayList<>();
        for (ContentsInfo info : mAdapter.getCurrentDatas()) {
            Map<String, String> answer = new HashMap<>();
            // Type "1" is a choice question: each checked option writes "a_id" into the same map,
            // so if several are checked, the last one in list order is the value sent.
            if ("1".equals(info.getType())) {
                for (ContentsInfo.OptionsBean option : info.getOptions()) {
                    if (option.isChecked()) {
                        answer.put("a_id", option.getA_id());
                    }
                }
            } else if (!TextUtils.isEmpty(info.getEdit_content())) {
                answer.put("content", info.getEdit_content());
            }
            // The first unanswered question stops the whole submit with a toast; no request is
            // made, and the maps built so far are dropped.
            if (answer.isEmpty()) {
                ToastStaticUtils.showShortMessage("请完成所有题目");
                return;
            }
            answers.add(answer);
        }
        // Gson turns the list into a JSON array such as [{"a_id":"3"},{"content":"ok"}]; an empty
        // question list sends "[]".
        ApiManager.getPrefectService().postMeetingVoteList(ParamFactory.postMeetingSurveyParams(AppInfoManager.getUserId(), meetingId, getStyle(), new Gson().toJson(answers), vId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingPostVoteResponse>() {
                    @Override
                    public void onNext(MeetingPostVoteResponse response) {
                        // The status message is toasted on every reply, whether or not it
                        // succeeded.
                        ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            // The listener runs before the dialog closes, and only after a code
                            // 100 reply.
                            if (mOnSubmitVoteListener != null) {
                                mOnSubmitVoteListener.onSubmitSuccess();
                            }
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastStaticUtils.showShortMessage(e.getMessage());
                    }
                });
    }

    public void setOnSubmitVoteListener(OnSubmitVoteListener listener) {
        mOnSubmitVoteListener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meetings_vote;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    /**
     * Called only after a submit that got status code 100; MeetingsSurveyDialog adapts its own
     * listener onto this one.
     */
    public interface OnSubmitVoteListener {
        void onSubmitSuccess();
    }
}
