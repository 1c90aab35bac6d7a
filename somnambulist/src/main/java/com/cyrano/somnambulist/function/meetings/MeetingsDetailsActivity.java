/*
 * Shows one meeting: a header from the passed meeting info, a grid of function entries loaded from
 * the server, and one shared list that shows either the picture-and-text live feed or the meeting
 * files. initData reads the meeting from the intent, initView builds the adapters, and start loads
 * the function grid and the live feed. Tapping a grid entry either swaps the shared list's adapter
 * and reloads it, or opens a dialog fragment given the meeting id. meetingId must hold digits for
 * every call that parses it.
 */
package com.cyrano.somnambulist.function.meetings;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingFuncAdapter;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingsFilesAdapter;
import com.cyrano.somnambulist.function.meetings.adapter.SketchLiveAdapter;
import com.cyrano.somnambulist.function.meetings.bean.MeetingActivityListInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFileInfoResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFunctionInfo;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFunctionListResponse;
import com.cyrano.somnambulist.function.meetings.bean.SketchHistoryResponse;
import com.cyrano.somnambulist.function.meetings.fragment.CommunicationDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsMemberDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsSurveyDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsVoteDialog;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 会议详情：会议功能入口，图文直播与会议资料列表
 */
public class MeetingsDetailsActivity extends BaseActivity {

    /**
     * May be null when the launching intent carried only a meeting id; each use below checks for
     * that.
     */
    private MeetingActivityListInfo info;
    private String meetingId;
    private MeetingFuncAdapter funcAdapter;
    private SketchLiveAdapter sketchLiveAdapter;
    private MeetingsFilesAdapter filesAdapter;
    private ListView listView;
    private TextView tvContentTitle;

    @Override
    protected int getResId() {
        return R.layout.activity_meetings_details;
    }

    @Override
    protected void initData() {
        // An explicit MEETING_ID extra wins. The id is taken from the info object only when that
        // extra is missing, so either extra alone is enough to load the screen.
        info = (MeetingActivityListInfo) getIntent().getSerializableExtra("INFO");
        meetingId = getIntent().getStringExtra("MEETING_ID");
        if (meetingId == null && info != null) {
            meetingId = info.getMeeting_id();
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Without meeting info the title, time and cover views keep their layout defaults.
        if (info != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(info.getMeeting_name());
            ((TextView) findViewById(R.id.tv_time)).setText(info.getBegin_date() + " " + info.getBegin_time() + " - " + info.getEnd_date() + " " + info.getEnd_time());
            ImageLoadUtil.load(info.getMeeting_cover(), findViewById(R.id.img_cover));
        }
        GridView gridView = findViewById(R.id.gv_function);
        funcAdapter = new MeetingFuncAdapter(this);
        gridView.setAdapter(funcAdapter);
        // The click passes a grid position, which is resolved through the adapter to the function
        // object that onFunctionClick switches on.
        funcAdapter.setOnItemListener(position -> onFunctionClick(funcAdapter.getItem(position)));
        listView = findViewById(R.id.listView);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        tvContentTitle = findViewById(R.id.tv_content_title);
        // Both content adapters exist for the activity's lifetime and are swapped into the single
        // listView, so each keeps its last loaded data between switches.
        sketchLiveAdapter = new SketchLiveAdapter(this, getSupportFragmentManager());
        filesAdapter = new MeetingsFilesAdapter(this);
    }

    @Override
    public void start() {
        // The grid and the live feed are requested independently; the live feed is the default
        // content shown first.
        getFunctionList();
        showSketchLive();
    }

    private void onFunctionClick(MeetingFunctionInfo function) {
        // The switch matches the function names sent by the server exactly. Any name not listed,
        // or a later rename on the server, falls to the default branch and only shows a toast.
        switch (function.getFunction_name()) {
            case "会议交流":
                Bundle args = new Bundle();
                args.putString("meeting_id", meetingId);
                // When no meeting info was passed, live_type falls back to 2; otherwise it takes
                // the meeting's list type. The id is passed as a String here, unlike meetingArgs,
                // which passes it as an int.
                args.putInt("live_type", info == null ? 2 : info.getList_type());
                // Read from the currently loaded grid data, so a tap that comes before the list
                // arrives sends 0.
                args.putInt("survey_status", surveyStatus());
                showDialog(new CommunicationDialog(), args);
                break;
            case "会议资料":
                showFiles();
                break;
            case "图文直播":
                showSketchLive();
                break;
            case "会议表决":
                showDialog(new MeetingsVoteDialog(), meetingArgs());
                break;
            case "会议调查":
                showDialog(new MeetingsSurveyDialog(), meetingArgs());
                break;
            // Both names open the same member dialog with the same arguments.
            case "参会人员":
            case "会议签到":
                showDialog(new MeetingsMemberDialog(), meetingArgs());
                break;
            default:
                ToastStaticUtils.showShortMessage("暂未开放");
                break;
        }
    }

    /**
     * Returns the is_survey value of the first entry named as the survey function. It returns 0
     * when no such entry exists or the grid is still empty.
     */
    private int surveyStatus() {
        for (MeetingFunctionInfo function : funcAdapter.getCurrentDatas()) {
            if ("会议调查".equals(function.getFunction_name())) {
                return function.getIs_survey();
            }
        }
        return 0;
    }

    private Bundle meetingArgs() {
        Bundle args = new Bundle();
        // Parsed to int, so a null or non-numeric meetingId throws NumberFormatException before
        // any dialog opens.
        args.putInt("meeting_id", Integer.parseInt(meetingId));
        return args;
    }

    private void showDialog(DialogFragment dialog, Bundle args) {
        dialog.setArguments(args);
        // The class name is used as the fragment tag, so each dialog type has a fixed tag.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    private void getFunctionList() {
        ApiManager.getPrefectService().getMeetingFunctionList(ParamFactory.getMeetingFunctionParams(AppInfoManager.getUserId(), Integer.parseInt(meetingId)))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingFunctionListResponse>() {
                    @Override
                    public void onNext(MeetingFunctionListResponse o) {
                        // Only status 100 fills the grid; any other status shows the server
                        // message and leaves the grid as it was. Errors are left to
                        // AdoreSubscriber's own handling.
                        if (o.getResult().getStatus_info().getStatus_code() == 100) {
                            funcAdapter.setDatas(o.getResult().getFunction_list());
                        } else {
                            ToastStaticUtils.showShortMessage(o.getResult().getStatus_info().getStatus_message());
                        }
                    }
                });
    }

    private void showSketchLive() {
        // The title and adapter switch before the request, so the list first shows whatever the
        // adapter held from an earlier load.
        tvContentTitle.setText("图文直播");
        listView.setAdapter(sketchLiveAdapter);
        ApiManager.getPrefectService().getSketchHistory(ParamFactory.getSketchHistory(meetingId, AppInfoManager.getUserId(), "0"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<SketchHistoryResponse>() {
                    @Override
                    public void onNext(SketchHistoryResponse o) {
                        // A successful response with a null message list leaves the previous feed
                        // in place instead of clearing it.
                        if (o.getResult().getStatus_info().getStatus_code() == 100 && o.getResult().getMessage_list() != null) {
                            sketchLiveAdapter.setData(o.getResult().getMessage_list());
                        }
                    }
                });
    }

    private void showFiles() {
        tvContentTitle.setText("会议资料");
        listView.setAdapter(filesAdapter);
        // Always asks for page 1, and no further pages are loaded here.
        ApiManager.getPrefectService().getMeetingFilesList(ParamFactory.getMeetingFilesParams(Integer.parseInt(meetingId), 1))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MeetingFileInfoResponse>() {
                    @Override
                    public void onNext(MeetingFileInfoResponse o) {
                        if (o.getResult().getStatus_info().getStatus_code() == 100) {
                            filesAdapter.setDatas(o.getResult().getFile_list());
                        }
                    }
                });
    }
}
