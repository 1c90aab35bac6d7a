/*
 * Shows a meeting's interaction panel as a bottom dialog: a paged message list, a like counter
 * with a floating animation, a comment popup, and a survey button whose state comes from the
 * fragment arguments. Network calls go through ApiManager. Each response callback checks the
 * status code, updates shared fields such as the page counters, the backing list or the support
 * info, and then posts a message to mHandler, which updates the views and stops the refresh
 * indicators. Pull-to-refresh pages through the list with page_num and page_limit, while state 62
 * reloads page 1 at start and after a comment. initView must run first, since it fills the fields
 * that every listener and callback reads.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.meetings.adapter.NewCommunicationAdapter;
import com.cyrano.somnambulist.function.meetings.bean.CommCommentResponse;
import com.cyrano.somnambulist.function.meetings.bean.CommSupportResponse;
import com.cyrano.somnambulist.function.meetings.bean.CommunicationInfoResponse;
import com.cyrano.somnambulist.function.meetings.bean.CommunicationSupportBean;
import com.cyrano.somnambulist.function.meetings.bean.NewCommunicationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The codes STATUSCODEFAILED to DOCOMMENT are the what values posted to mHandler. statusInfo is
 * overwritten by whichever response arrives last. communicationSupportBean holds the latest
 * support info, which the handler reads instead of msg.obj. width_window and height_window are the
 * display size captured in initView and used to size the comment popup.
 */
public class CommunicationDialog extends BaseDialogFragment implements View.OnClickListener { private PageInfo modulePageInfo; private String meeting_id; private NewCommunicationAdapter newspaperNewestListAdapter; private ArrayList<NewCommunicationInfo> newspaperNewestListInfos; private ListView listView; private int width_window; private int height_window; private SmartRefreshLayout mSmartRefreshLayout; private TextView communication_support; private CommunicationSupportBean communicationSupportBean; private LinearLayout speak; private RelativeLayout relativeLayout; private StatusInfo statusInfo; private PopupWindow mPopWindow; protected static final int REQUEST_A = 1; private Button comment_submit; private EditText editText; private String comment_content; private RadioButton type_rb; private final int STATUSCODEFAILED = 0x00000001; private final int DOWNLOADREFRESHSUCCESS = 0x0000000b; private final int UPREFRESHSUCCESS = 0x0000000c; private final int GETSUPPORTCOUNT = 0x0000000d; private final int DOSUPPORT = 0x0000000e; private final int DOCOMMENT = 0x0000000f;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog takes the full width and 85% of the screen height, e.g. a 2000 px tall screen
        // gives 1700 px. The transparent background lets the layout's own shape show.
        int defaultHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.85);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, defaultHeight);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_newcommunication;
    }

    @Override
    protected void initView(View view) {
        // Without an activity or arguments nothing is set up, so the listeners and the first loads
        // never run.
        if (getActivity() == null || getArguments() == null) return;
        RelativeLayout nothing_showview = view.findViewById(R.id.nothing_showview);
        type_rb = view.findViewById(R.id.type_rb);
        int live_type = getArguments().getInt("live_type");
        int survey_status = getArguments().getInt("survey_status");
        // live_type 1 shows a fixed checked label and the empty placeholder, 2 hides both, and any
        // other value shows the survey state taken from survey_status.
        if (live_type == 1) {
            type_rb.setVisibility(View.VISIBLE);
            type_rb.setChecked(true);
            type_rb.setText("会议未开始");
            nothing_showview.setVisibility(View.VISIBLE);
        } else if (live_type == 2) {
            type_rb.setVisibility(View.GONE);
            nothing_showview.setVisibility(View.GONE);
        } else {
            type_rb.setVisibility(View.VISIBLE);
            if (survey_status == 0) {
                type_rb.setText("调查未开始");
                type_rb.setChecked(true);
            } else if (survey_status == 1) {
                type_rb.setText("去提交会议调查问卷");
                type_rb.setChecked(false);
                type_rb.setOnClickListener(this);
            } else if (survey_status == 2) {
                type_rb.setText("已提交会议调查问卷");
                type_rb.setChecked(true);
            } else {
                type_rb.setText("调查已结束");
                type_rb.setChecked(true);
            }
        }
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        width_window = display.getWidth();
        height_window = display.getHeight();
        // meeting_id is sent with every request and, in onClick, must parse as an integer.
        meeting_id = getArguments().getString("meeting_id");
        LogUtils.e("ccccccccc", "ccccc" + meeting_id);
        // The list and views are set up before the first two requests so their callbacks find
        // non-null fields.
        newspaperNewestListInfos = new ArrayList<>();
        newspaperNewestListAdapter = new NewCommunicationAdapter(getActivity());
        listView = view.findViewById(R.id.listView);
        mSmartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        communication_support = view.findViewById(R.id.communication_support);
        speak = view.findViewById(R.id.speak);
        relativeLayout = view.findViewById(R.id.relativeLayout);
        // The initial load uses state 62 so page 1 fills the empty list and records the page info;
        // "2" asks only for the support count.
        loadPickedListData(62);
        doSupport("2");
        initEvent(view);
    }

    private void initEvent(final View rootView) {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetworkUtils.isConnected()) {
                    // Pulling down pages back through history. With page_limit 3 and page_num 1,
                    // the first two pulls load pages 2 and 3 via state 61 and the third only stops
                    // the indicator. page_limit 0 means no page info has arrived yet, so page 1 is
                    // requested again.
                    if (page_num < page_limit) {
                        page_num++;
                        loadPickedListData(61);
                    } else {
                        if (page_limit == 0) {
                            loadPickedListData(62);
                        }
                        mHandler.sendEmptyMessage(UPREFRESHSUCCESS);
                    }
                } else {
                    // When offline, the indicators are stopped here because no response will stop
                    // them.
                    finishRefreshLoadMore();
                    ToastUtils.showShort("请检查网络连接");
                }
            }
        });

        // Load-more, enabled in initView, is turned off here, so only the pull-down path fetches
        // pages while this stays false.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (NetworkUtils.isConnected()) {
                    loadPickedListData(61);
                } else {
                    finishRefreshLoadMore();
                }
            }
        });

        communication_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = new ImageView(getActivity());
                // Each tap adds a new 40x40 dp image to relativeLayout, anchored to its
                // bottom-right, pushed 15 dp past the right edge and 15 dp up.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip2px(getActivity(), 40), dip2px(getActivity(), 40));
                params.setMargins(0, 0, dip2px(getActivity(), -15), dip2px(getActivity(), 15));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.communication_support);
                relativeLayout.addView(imageView);
                Random random = new Random();
                // nextInt(5)+1 yields 1 to 5, so one of the five animations always runs and
                // default is never taken.
                int i = random.nextInt(5) + 1;
                switch (i) {
                    case 1:
                        //获取动画效果
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.yuyin_anim);
                        //执行动画
                        imageView.startAnimation(animation);
                        break;
                    case 2:
                        Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.yuyin_anim1);
                        //执行动画
                        imageView.startAnimation(animation2);
                        break;
                    case 3:
                        Animation animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.yuyin_anim2);
                        //执行动画
                        imageView.startAnimation(animation3);
                        break;
                    case 4:
                        Animation animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.yuyin_anim3);
                        //执行动画
                        imageView.startAnimation(animation4);
                        break;
                    case 5:
                        Animation animation5 = AnimationUtils.loadAnimation(getActivity(), R.anim.yuyin_anim4);
                        //执行动画
                        imageView.startAnimation(animation5);
                        break;
                    default:
                        break;
                }
                // The animation is local only; the counter changes when the support response
                // reaches the handler.
                doSupport("1");
            }
        });
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the activity window before showing the popup; the popup's dismiss listener
                // undoes it.
                showPopWindowBackground(true);
                // The popup is built once, on the first tap, and reused. Building it also assigns
                // editText before it is focused below.
                if (mPopWindow == null) {
                    showCommentPopupWindow(v);
                }
                editText.requestFocus();
                // Posting defers the keyboard request until the current click is handled and the
                // popup is shown.
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            inputManager.showSoftInput(editText, 0);
                        }
                    }
                });
                // The popup appears at the bottom of the dialog's root view, centred horizontally.
                mPopWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    private void showCommentPopupWindow(View v) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.meeting_popupwindow_comment, null);
        editText = view.findViewById(R.id.comment_edittext);
        comment_submit = view.findViewById(R.id.comment_submit);
        Button comment_cancel = view.findViewById(R.id.comment_cancel);
        comment_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw, untrimmed text. The field is cleared only when the handler gets
                // DOCOMMENT, so a failed comment keeps its text.
                doComment(editText.getText().toString());
                mPopWindow.dismiss();
            }
        });
        comment_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the draft.
                mPopWindow.dismiss();
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is marked selected only when the trimmed text is non-empty, so whitespace
                // alone leaves it unselected. The selected state only changes its look; the submit
                // click listener does not read it.
                comment_content = editText.getText().toString().trim();
                if (comment_content.length() > 0) {
                    comment_submit.setSelected(true);
                } else {
                    comment_submit.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 设置宽度和高度
        int popWidth = (int) (1.0 * width_window);
        // Width matches the display and height is 26.6% of it, e.g. a 1920 px display gives (int)
        // 510.72 = 510 px.
        int popHeight = (int) (0.266 * height_window);
        mPopWindow = new PopupWindow(view, popWidth, popHeight, true);
        // A background drawable is set alongside outside-touchable so that taps outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true); // popupwindow设为可获取焦点
        mPopWindow.setOutsideTouchable(true);
        // 设置弹出窗体的布局文件
        mPopWindow.setContentView(view);
        // ADJUST_RESIZE lets the popup's content resize for the keyboard, and INPUT_METHOD_NEEDED
        // lets its edit text use the input method.
        mPopWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // On every dismiss (submit, cancel or an outside tap) the dim is removed and, if
                // the keyboard is active, it is hidden from the edit text's window.
                showPopWindowBackground(false);
                if (getActivity() == null) return;
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive())
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    /**
     * 提交评论
     */
    protected void doComment(String s) {
        // Posts the comment for the current meeting and the current user.
        String paramFactory = ParamFactory.doCommunicationComment(meeting_id, AppInfoManager.getUserId(), s);
        ApiManager.getPrefectService()
                .doCommunicationComment(paramFactory)
                .compose(new IoMainScheduler<CommCommentResponse>())
                .subscribe(new AdoreSubscriber<CommCommentResponse>() {
                    @Override
                    public void onNext(CommCommentResponse commCommentResponse) {
                        Message message = mHandler.obtainMessage();
                        CommCommentResponse.ResultBean result = commCommentResponse.getResult();
                        statusInfo = result.getStatus_info();
                        // Only status 100 counts as success and leads to a reload in the handler.
                        // Every other code, 350 included, toasts the server message.
                        if (statusInfo.getStatus_code() == 100) {
                            message.what = DOCOMMENT;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        } else if (statusInfo.getStatus_code() == 350) {
                            message.what = STATUSCODEFAILED;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        } else {
                            message.what = STATUSCODEFAILED;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * 设置popWindow所弹出的背景
     *
     * @param bool
     */
    private void showPopWindowBackground(boolean bool) {
        // Changes the activity window, not this dialog's: 0.4 dims it and 1.0 restores full
        // opacity.
        if (getActivity() == null) return;
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bool ? 0.4f : 1.0f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 40 dp at density 2.0 gives 80.5, which becomes 80, and 15
        // dp at 1.5 gives 22.5 + 0.5 = 23. A negative value such as -15 dp at 1.5 gives -22.5 +
        // 0.5 = -22, since the cast truncates toward zero.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 刷新加载结束
     */
    public void finishRefreshLoadMore() {
        // The null check covers calls made before initView has found the layout. Both indicators
        // are stopped because either may be running.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 提交支持或获取支持人数
     */
    private void doSupport(final String s) {
        // s is "1" to add the user's support and "2" to only read the count; both answers carry
        // the current support info.
        String paramFactory = ParamFactory.getCommunicationSupport(meeting_id, AppInfoManager.getUserId(), s);
        ApiManager.getPrefectService()
                .doCommunicationSupport(paramFactory)
                .compose(new IoMainScheduler<CommSupportResponse>())
                .subscribe(new AdoreSubscriber<CommSupportResponse>() {
                    @Override
                    public void onNext(CommSupportResponse commSupportResponse) {
                        CommSupportResponse.ResultBean result = commSupportResponse.getResult();
                        statusInfo = result.getStatus_info();
                        Message message = mHandler.obtainMessage();
                        // On status 100 the info is saved to the field before posting, since the
                        // handler reads the field. Status 350 is ignored with no toast, and other
                        // codes toast the message. A value of s other than "1" or "2" posts
                        // nothing.
                        if (statusInfo.getStatus_code() == 100) {
                            communicationSupportBean = result.getSupport_info();
                            switch (s) {
                                case "2":
                                    //获取支持人数
                                    message.what = GETSUPPORTCOUNT;
                                    message.obj = communicationSupportBean;
                                    mHandler.sendMessage(message);
                                    break;
                                case "1":
                                    //提交支持
                                    message.what = DOSUPPORT;
                                    message.obj = communicationSupportBean;
                                    mHandler.sendMessage(message);
                                    break;
                            }
                        } else if (statusInfo.getStatus_code() == 350) {
                        } else {
                            message.what = STATUSCODEFAILED;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * page_num is the last page requested by state 61. page_limit is the total page count from the
     * server, and stays 0 until the first page info arrives.
     */
    private int page_num = 1;
    private int page_limit = 0;

    /**
     * 显示会议互动列表
     *
     * @param state
     */
    private void loadPickedListData(final int state) {
        String paramFactory = "";
        // State 61 asks for page_num with 10 items per page, or for page 1 before any page info
        // exists. State 62 resets page_num to 1 while the list is empty and asks for page 1. Any other state leaves the
        // parameter empty.
        switch (state) {
            case 61://加载更多
                if (modulePageInfo != null) {
                    paramFactory = ParamFactory.getCommunicationList(meeting_id, page_num + "", "10");
                } else {
                    paramFactory = ParamFactory.getCommunicationList(meeting_id, "1", "10");
                }
                break;
            case 62://刷新数据
                if (newspaperNewestListInfos.size() == 0) page_num = 1;
                paramFactory = ParamFactory.getCommunicationList(meeting_id, "1", "10");
                break;
        }
        ApiManager.getPrefectService()
                .getCommunicationList(paramFactory)
                .compose(new IoMainScheduler<CommunicationInfoResponse>())
                .subscribe(new AdoreSubscriber<CommunicationInfoResponse>() {
                    @Override
                    public void onNext(CommunicationInfoResponse byUUIDResponse) {
                        CommunicationInfoResponse.ResultBean result = byUUIDResponse.getResult();
                        statusInfo = result.getStatus_info();
                        Message message = mHandler.obtainMessage();
                        if (statusInfo.getStatus_code() == 100) {
                            // && binds tighter than ||. So page info is taken from every state 61
                            // response, but from a state 62 response only while the list is still
                            // empty, i.e. on the first load.
                            if (state == 62 && newspaperNewestListInfos != null && newspaperNewestListInfos.size() == 0
                                    || state == 61) {
                                modulePageInfo = result.getPage_info();
                                page_limit = modulePageInfo.getTotal_page_num();
                            }
                            switch (state) {
                                case 61:
                                    // An older page is appended to the backing list in server
                                    // order, then reversed before it goes to the adapter. The
                                    // adapter is set again so the list shows the new rows. An
                                    // empty page adds nothing, but success is still posted so the
                                    // indicators stop.
                                    List<NewCommunicationInfo> group_message_list = result.getGroup_message_list();
                                    if (group_message_list != null && group_message_list.size() > 0) {
                                        newspaperNewestListInfos.addAll(group_message_list);
                                        Collections.reverse(group_message_list);
                                        newspaperNewestListAdapter.addData(group_message_list);
                                        listView.setAdapter(newspaperNewestListAdapter);
                                    }
                                    Message message1 = new Message();
                                    message1.what = DOWNLOADREFRESHSUCCESS;
                                    mHandler.sendMessage(message1);
                                    break;
                                case 62:
                                    List<NewCommunicationInfo> group_message_list1 = result.getGroup_message_list();
                                    // When the list already has rows, only the first item of page
                                    // 1 is compared with the first stored item. If the ids differ,
                                    // that single item is added at the front, so each refresh
                                    // picks up one new message, as after a comment.
                                    if (newspaperNewestListInfos.size() != 0 && group_message_list1.get(0).getMessage_id() != null) {
                                        boolean equals = group_message_list1.get(0).getMessage_id()
                                                .equals(newspaperNewestListInfos.get(0).getMessage_id());
                                        if (!equals) {
                                            newspaperNewestListInfos.add(0, group_message_list1.get(0));
                                            newspaperNewestListAdapter.add(group_message_list1.get(0));
                                        }
                                        listView.setSelection(listView.getBottom());
                                        Message message2 = new Message();
                                        message2.what = DOWNLOADREFRESHSUCCESS;
                                        mHandler.sendMessage(message2);
                                        // Returns before finishRefreshLoadMore below; the posted
                                        // message stops the indicators instead.
                                        return;
                                    } else {
                                        // First fill: page 1 becomes both the backing list and the
                                        // adapter data.
                                        newspaperNewestListInfos.addAll(group_message_list1);
                                        listView.setAdapter(newspaperNewestListAdapter);
                                        newspaperNewestListAdapter.setData(group_message_list1);
                                        listView.setSelection(listView.getBottom());
                                        Message message3 = new Message();
                                        message3.what = DOWNLOADREFRESHSUCCESS;
                                        mHandler.sendMessage(message3);
                                    }
                                    break;
                            }
                            finishRefreshLoadMore();
                        } else if (statusInfo.getStatus_code() == 350) {
                            // The 350 branch and the fallback branch post the same failure, so
                            // both toast the message and stop the indicators.
                            message.what = STATUSCODEFAILED;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        } else {
                            message.what = STATUSCODEFAILED;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only stop the indicators; no toast is shown.
                        finishRefreshLoadMore();
                    }
                });
    }

    /**
     * Handler() binds to the looper of the thread that creates this fragment. Every response path
     * ends in a message here, so view updates and indicator stops happen in one place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUSCODEFAILED:
                    // The toast is skipped once the fragment is detached, but the indicators are
                    // stopped either way.
                    if (getActivity() != null) {
                        ToastUtils.showShort(msg.obj.toString());
                    }
                    finishRefreshLoadMore();
                    break;
                case DOWNLOADREFRESHSUCCESS:
                    newspaperNewestListAdapter.notifyDataSetChanged();
                    finishRefreshLoadMore();
                    break;
                case UPREFRESHSUCCESS:
                    finishRefreshLoadMore();
                    break;
                case GETSUPPORTCOUNT:
                    // Both support cases read communicationSupportBean rather than msg.obj.
                    communication_support.setText(communicationSupportBean.getSupport_count());
                    break;
                case DOSUPPORT:
                    communication_support.setText(communicationSupportBean.getSupport_count());
                    break;
                case DOCOMMENT:
                    // After a comment, page 1 is reloaded with state 62 so the first-item compare
                    // finds the new message, and the draft is cleared.
                    if (getActivity() != null) {
                        ToastUtils.showShort("评论成功");
                        loadPickedListData(62);
                        editText.setText("");
                    }
                    break;
                case 333:
                    // A message with what 333 loads the next page through state 61.
                    loadPickedListData(61);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped so that no callback touches views after they are torn down.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_rb:
                // The button stays unchecked until the survey is actually submitted.
                type_rb.setChecked(false);
                MeetingsSurveyDialog meetingsSurveyDialog = new MeetingsSurveyDialog();
                Bundle bundle = new Bundle();
                // meeting_id is passed as an int, so a non-numeric id throws NumberFormatException
                // here.
                bundle.putInt("meeting_id", Integer.parseInt(meeting_id));
                meetingsSurveyDialog.setArguments(bundle);
                if (getActivity() != null) {
                    meetingsSurveyDialog.show(getActivity().getSupportFragmentManager(), meetingsSurveyDialog.getClass().getName());
                }
                // After a successful submission the button shows the submitted text, becomes
                // checked and loses its click listener, so the survey cannot be opened again.
                meetingsSurveyDialog.setOnSubmitSurveyListener(new MeetingsSurveyDialog.OnSubmitSurveyListener() {
                    @Override
                    public void onSubmitSuccess() {
                        type_rb.setChecked(true);
                        type_rb.setText("已提交会议调查问卷");
                        type_rb.setOnClickListener(null);
                    }
                });
                break;
        }
    }
}
