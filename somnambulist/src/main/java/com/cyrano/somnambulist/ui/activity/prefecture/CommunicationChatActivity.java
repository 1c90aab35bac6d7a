/*
 * Shows one group chat: it fetches the member's group and chat credentials from the app server,
 * logs into the Tencent IM SDK with them, then pages in stored history and listens for live group
 * messages. Control runs start, getUserInfo, handler TOLOGIN, initSetting, TimLogin, then
 * loadCommunicationData and receiveMessage; a pull either repeats that chain or fetches an older
 * page. mGroupInfo and mMemberInfo gate sending and refreshing, and last_id is the shared paging
 * cursor. Sending checks length, network, membership and ban state before posting a text element
 * to the group conversation and echoing it locally.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommChatResponse;
import com.cyrano.somnambulist.function.bean.CommUserInfoResponse;
import com.cyrano.somnambulist.function.bean.GroupListInfo;
import com.cyrano.somnambulist.function.bean.GroupMessageListInfo;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.ui.adapter.prefecture.communication.CommChatAdapter;
import com.cyrano.somnambulist.ui.fragment.prefecture.communication.CommunicationGroupFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 交流站群聊界面
 */

public class CommunicationChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The generated CommunicationChatActivity_ViewBinding fills these fields and sets them back to
     * null on unbind, which is why later callbacks null-check mListView and refreshLayout.
     */
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.group)
    LinearLayout groupLayout;
    @BindView(R.id.back)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView txt_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mListView;
    @BindView(R.id.et_message)
    EditText et_comtent;
    @BindView(R.id.tv_send)
    TextView btn_submit;
    //当前获取内容statusCode返回失败
    private final int STATUSCODEFAILED = 1;
    //加载更多已无数据
    private final int NOMORE = 2;
    //刷新加载结束（成功）
    private final int DOWNLOADREFRESHSUCCESS = 11;
    //发表评论
    private final int DOCOMMENT = 15;
    /**
     * Handled by starting IM setup and login; it is sent only after getUserInfo has stored
     * mMemberInfo, which initSetting reads.
     */
    private final int TOLOGIN = 16;

    private PageInfo mPageInfo;
    private CommChatAdapter mAdapter;
    /**
     * Paging cursor: the message_id of the oldest loaded message, always read from the adapter's
     * first item; "0" means nothing has been loaded yet, and that also silences the no-more toast.
     */
    private String  last_id = "0";
    private StatusInfo statusInfo;
    //当前失败的标志
    private String mCurrentFailedStatus;
    /**
     * Group passed in the "info" extra; it supplies the title and the group id that every server
     * call uses.
     */
    private GroupListInfo info;
    /**
     * Set together by a successful getUserInfo; while either is null, sending and refreshing
     * request them again instead of using the IM session.
     */
    private CommUserInfoResponse.Result.GroupInfo mGroupInfo;
    private CommUserInfoResponse.Result.MemberInfo mMemberInfo;
    /**
     * Created on the main thread, so handleMessage runs there; network and IM callbacks post these
     * what codes to update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUSCODEFAILED: {
                    ToastUtils.showShort(msg.obj.toString());
                    // Shows the server's status message and stops the pull animation.
                    finishRefreshLoadMore();
                    break;
                }
                case DOWNLOADREFRESHSUCCESS: {
                    finishRefreshLoadMore();
                    break;
                }
                case NOMORE: {
                    // A "0" cursor means the very first page was already empty, so no toast is
                    // shown; otherwise older history has run out.
                    if (!"0".equals(last_id)) {
                        ToastUtils.showShort("没有更多了");
                    }
                    finishRefreshLoadMore();
                    break;
                }
                case DOCOMMENT:
                    // Nothing to clear: onClick already cleared the box when the send started, and
                    // the box may now hold newly typed text.
                    break;
                case TOLOGIN:
                    initSetting();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Trimmed input kept up to date by the TextWatcher; onClick checks its length against 200.
     */
    private String comment_content;

    private TIMMessageListener msgListener;

    @Override
    protected int getResId() {
        return R.layout.activity_communication_chat;
    }

    @Override
    public void initData() {
        // initView and start read info, so the caller must pass a GroupListInfo under the "info"
        // key.
        if (getIntent() != null && getIntent().getExtras() != null) {
            info = (GroupListInfo) getIntent().getExtras().getSerializable("info");

            mPageInfo = new PageInfo();
            mPageInfo.setTotal_page_num(1);
        }
    }

    @Override
    public void initView() {
        txt_title.setText(info.getGroup_name());

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(manager);
        // The list starts empty, and the empty layout shows until history or live messages arrive.
        mAdapter = new CommChatAdapter(null);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_communication_chat, null ,false);
        mAdapter.setEmptyView(emptyView);
        mListView.setAdapter(mAdapter);

        // Hides the keyboard on any touch of the list; returning false leaves the event to the
        // RecyclerView so scrolling still works.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(v);
                return false;
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Only pull-down is used: it fetches the next older page, which goes to the top of the
        // list.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If the earlier user-info request failed, a pull retries the whole join chain
                // instead of paging.
                if (mMemberInfo == null || mGroupInfo == null)
                    getUserInfo(info.getGroup_id());
                else
                    loadCommunicationData();
            }
        });
    }

    @Override
    public void start() {
        getUserInfo(info.getGroup_id());

    }

    @Override
    protected void initListener() {
        groupLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        et_comtent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; the button is enabled only when something besides
                // whitespace is typed, so "  " leaves it disabled.
                comment_content = et_comtent.getText().toString().trim();
                if (comment_content.length() > 0) {
                    btn_submit.setSelected(true);
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setSelected(false);
                    btn_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:     //返回键
                onBackPressed();
                break;

            case R.id.group:    //进入群
                // Opens the member dialog for this group; it needs only the group id, not the IM
                // login.
                CommunicationGroupFragment.getInstance(info.getGroup_id()).show(getSupportFragmentManager(), "CommunicationGroupFragment");
                break;

            case R.id.tv_send: {
                String trim = et_comtent.getText().toString().trim();
                if (trim.length() <= 0) {
                    Toast.makeText(this, "不能发送空消息", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // comment_content is the trimmed text from the watcher, so 201 visible
                    // characters are refused while 200 pass.
                    if (comment_content.length() > 200) {
                        ToastUtils.showShort("对话不能超过200字");
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("请检查网络是否连接");
                        return;
                    }

                    // Missing group or member info means the join never finished; this restarts it
                    // and the text stays in the box.
                    if (mGroupInfo == null || mMemberInfo == null) {
                        ToastUtils.showShort("正在重新加入...");
                        getUserInfo(info.getGroup_id());
                    } else {
                        // Only a banned_state of "0" may send; the box is cleared at once, before
                        // the IM send completes.
                        if (et_comtent != null && "0".equals(mMemberInfo.getBanned_state())) {
                            doComment(trim);
                            et_comtent.setText("");
                        } else {
                            ToastStaticUtils.showMyToast(Toast.makeText(this, "您已被禁言", Toast.LENGTH_SHORT), 2000);
                        }
                    }
                }

                break;
            }
        }

        // Reached by the back, group and send-or-rejoin paths; the early returns above skip it and
        // leave the keyboard open.
        KeyboardUtils.hideSoftInput(v);
    }

    @Override
    protected void onDestroy() {
        if (msgListener != null)
            TIMManager.getInstance().removeMessageListener(msgListener);
        super.onDestroy();
    }

    private void initSetting() {

        // These listeners only log; none of them changes screen state.
        final TIMUserConfig config = new TIMUserConfig()
                //设置用户状态变更事件监听器
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        //被踢下线
                        LogUtils.i("ccccc", "onForceOffline");
                    }

                    @Override
                    public void onUserSigExpired() {
                        //票据过期
                        LogUtils.i("ccccc", "onUserSigExpired");
                    }
                })
                //设置连接状态事件监听器
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        LogUtils.i("ccccc", "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        LogUtils.i("ccccc", "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        LogUtils.i("ccccc", "onWifiNeedAuth");
                    }
                })
                //设置群组资料事件监听器
                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                        LogUtils.i("ccccc", "onGroupTipsEvent, type: " + elem.getTipsType());
                    }
                })
                //设置会话刷新监听器
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        LogUtils.i("ccccc", "onRefresh");
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {
                        LogUtils.i("ccccc", "onRefreshConversation, conversation size: " + conversations.size());
                    }
                });

        // Wraps the base config to add the message options below; the wrapper is what
        // setUserConfig receives.
        TIMUserConfigMsgExt configMsgExt = new TIMUserConfigMsgExt(config);

        //启用消息存储
        configMsgExt.enableStorage(true);

        //关闭最近联系人
        configMsgExt.enableRecentContact(false);

        //开启消息已读回执
        configMsgExt.enableReadReceipt(true);

        //设置配置项
        TIMManager.getInstance().setUserConfig(configMsgExt);

        // The config is set before login so its listeners and options apply to this session;
        // mMemberInfo must be non-null here, which the TOLOGIN path ensures.
        TimLogin(mMemberInfo.getTencent_im_identify(), mMemberInfo.getTencent_im_user_sig());
    }

    /**
     * Success starts both history loading and the live listener; an error only shows its
     * description, and since member info is already set, a later pull goes straight to
     * loadCommunicationData.
     */
    public void TimLogin(String userID, String userSig) {
        TIMManager.getInstance().login(
                userID,
                userSig,

                //TIMCallBack回调接口
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        ToastUtils.showShort(desc);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("加入成功！");
                        loadCommunicationData();
                        receiveMessage();
                    }
                });
    }

    /**
     * 监听接收消息
     */
    private void receiveMessage() {

        // Receives new messages from every conversation of the logged-in user, so each one is
        // filtered by peer against this group's Tencent id.
        msgListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage msg : msgs) {
                    LogUtils.e("新消息tyPe" + msg.getConversation().getType());
                    if (msg.getConversation().getPeer().equals(mGroupInfo.getTencent_group_id())) {
                        for (int i = 0; i < msg.getElementCount(); ++i){
                            TIMElem elem = msg.getElement(i);

                            //获取当前元素的类型
                            TIMElemType elemType = elem.getType();
                            LogUtils.e("elemType", elemType);
                            // Only text elements are shown; other element types are ignored.
                            if (elemType == TIMElemType.Text){
                                //处理文本消息，格式为 内容#昵称#头像
                                TIMTextElem e = (TIMTextElem) elem;

                                String message = e.getText();
                                LogUtils.e("新消息", e.getText());

                                GroupMessageListInfo bean = new GroupMessageListInfo();
                                // Text is expected as content#nickname#avatar; for example
                                // "hi@WZYK#Tom@WZYK#a.png" gives content "hi", name "Tom" and
                                // avatar "a.png".
                                String[] split = message.split("#");

                                // Messages with fewer than three parts are dropped, as are all
                                // messages once the views are unbound.
                                if (mListView == null || mAdapter == null || split.length < 3)
                                    continue;
                                String uname = split[1].replace("@WZYK", "");
                                String user_avatar = split[2];
                                String message_content = split[0].replace("@WZYK", "");
                                bean.setUname(uname);
                                bean.setMessage_content(message_content);
                                bean.setUser_avatar(user_avatar);
                                // The payload carries no time, so the arrival time is formatted
                                // locally as HH:mm:ss.
                                bean.setCreate_time(new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis())) + "");
                                bean.setGroup_id(info.getGroup_id());

                                mAdapter.addData(bean);
                                mListView.scrollToPosition(mAdapter.getItemCount() - 1);
                                // New messages are appended at the end, so the first item, when it
                                // has an id, still gives last_id the oldest history message.
                                String first_id = mAdapter.getData().get(0).getMessage_id();
                                if (first_id != null)
                                    last_id = first_id;
                            }
                        }
                   }
                }
                return false;
            }
        };

        //添加消息监听器
        TIMManager.getInstance().addMessageListener(msgListener);
    }

    /**
     * 加载历史社区消息
     */
    private void loadCommunicationData() {
        // Asks for the page older than last_id; with "0" it asks for the first page.
        String params = ParamFactory.getCommunicationHistory(info.getGroup_id(), AppInfoManager.getUserId(), last_id);
        ApiManager.getPrefectService().getCommunicationHistory(params)
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<CommChatResponse>() {

                    @Override
                    public void onNext(CommChatResponse mCommChatResponse) {

                        CommChatResponse.Result result = mCommChatResponse.getResult();
                        Message message = mHandler.obtainMessage();
                        statusInfo = result.getStatus_info();
                        //根据返回码判断请求结果
                        if (statusInfo.getStatus_code() == 100) {
                            final List<GroupMessageListInfo> mList = result.getGroup_message_list();
                            if (mList != null && mList.size() > 0) {
                                // Older pages go in front of what is already shown.
                                mAdapter.addData(0, mList);
                                // Equal sizes mean the list was empty before, i.e. this is the
                                // first page: 20 returned into an empty list gives 20 == 20 and
                                // scrolls to index 19, while a second page of 20 gives 40 != 20
                                // and keeps the position.
                                if (mAdapter.getData().size() == mList.size() && mListView != null)
                                    mListView.scrollToPosition(mAdapter.getItemCount() - 1);
                                LogUtils.e("新消息", "历史");
                                last_id = mAdapter.getData().get(0).getMessage_id();
                            }
                            message.what = DOWNLOADREFRESHSUCCESS;
                            mHandler.sendMessage(message);
                        } else if ((statusInfo.getStatus_code() == 105)) {
                            message.what = NOMORE;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                            // Once history is exhausted, pulling stays off for the rest of this
                            // screen.
                            refreshLayout.setEnableRefresh(false);
                        } else {
                            message.what = STATUSCODEFAILED;
                            message.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(message);
                        }
                        finishRefreshLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the refresh animation; no error is shown.
                        mHandler.sendEmptyMessage(DOWNLOADREFRESHSUCCESS);
                        finishRefreshLoadMore();
                    }
                });
    }

    private void finishRefreshLoadMore() {
        // Null-checked because this can run from network callbacks after the views are unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取用户信息以及群信息
     */
    protected void getUserInfo(String group_id) {
        // The response supplies group info (Tencent group id) and member info (IM identity, user
        // signature, avatar, ban state).
        String mMap = ParamFactory.getCommunicationUserInfo(group_id, AppInfoManager.getUserId());
        ApiManager.getPrefectService().getCommunicationUserInfo(mMap)
                .compose(new IoMainScheduler<CommUserInfoResponse>())
                .subscribe(new AdoreSubscriber<CommUserInfoResponse>() {
                    @Override
                    public void onNext(CommUserInfoResponse response) {
                        CommUserInfoResponse.Result result = response.getResult();

                        StatusInfo statusInfo = result.getStatus_info();
                        Message mMessage = mHandler.obtainMessage();
                        //根据返回码判断请求结果
                        if (statusInfo.getStatus_code() == 100) {
                            // Both are stored before TOLOGIN is posted, so initSetting finds them
                            // when it runs on the main thread.
                            mGroupInfo = result.getGroup_info();
                            mMemberInfo = result.getMember_info();
                            mMessage.what = TOLOGIN;
                            mMessage.obj = statusInfo.getStatus_message();
                            mHandler.sendMessage(mMessage);
                        } else {
                            mMessage.what = STATUSCODEFAILED;
                            mMessage.obj = statusInfo.getStatus_message();
                            mCurrentFailedStatus = statusInfo.getStatus_message();

                            mHandler.sendMessage(mMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows a toast and stops the spinner; nothing is
                        // retried until the next pull or send.
                        ToastUtils.showShort("请检查网络连接");
                        finishRefreshLoadMore();
                    }
                });
    }

    /**
     * 发表评论
     */
    protected void doComment(final String msgContent) {
        // Requires mGroupInfo for the conversation id, which onClick checks before calling.
        TIMMessage msg = new TIMMessage();

        //添加文本内容，格式为 内容#昵称#头像，与接收时的拆分一致
        TIMTextElem elem = new TIMTextElem();
        elem.setText(msgContent.trim() + "@WZYK#" + AppInfoManager.getMemberInfo().getNick_name() + "@WZYK#" + mMemberInfo.getAvatar());

        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            LogUtils.d("添加评论", "addElement failed");
            return;
        }

        //发送消息
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupInfo.getTencent_group_id())
                .sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        LogUtils.d("发送消息", "error send message failed. code: " + code + " errmsg: " + desc);
                        ToastUtils.showShort(desc);
                        if (et_comtent != null && et_comtent.getText().length() == 0)
                            et_comtent.setText(msgContent);
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        LogUtils.e("发送消息:", "success SendMsg ok");

                        // The sent message is checked the same way as incoming ones, and each text
                        // element is shown through addMessage.
                        if (msg.getConversation().getPeer().equals(mGroupInfo.getTencent_group_id())) {
                            for (int i = 0; i < msg.getElementCount(); ++i){
                                TIMElem elem = msg.getElement(i);

                                //获取当前元素的类型
                                TIMElemType elemType = elem.getType();
                                LogUtils.e("elemType", elemType);
                                if (elemType == TIMElemType.Text){
                                    //处理文本消息
                                    TIMTextElem e = (TIMTextElem) elem;

                                    LogUtils.e("发送新消息成功", e.getText());

                                    //添加一条数据
                                    if (mListView != null && mAdapter != null) {
                                        String msgContent = e.getText().split("#")[0].replace("@WZYK", "");
                                        addMessage(msgContent);
                                    }
                                }
                            }
                        }

                        // Posted on every success, even when no element matched.
                        mHandler.sendEmptyMessage(DOCOMMENT);

                    }
                });
    }

    /**
     * 添加消息
     */
    private void addMessage(String msgContent) {
        // Builds the row for the user's own message from local data: the avatar from mMemberInfo,
        // the nickname from AppInfoManager, and both type and self flags set to "1".
        GroupMessageListInfo groupMessageListInfo = new GroupMessageListInfo();
        groupMessageListInfo.setUser_avatar(mMemberInfo.getAvatar());

        groupMessageListInfo.setMessage_content(msgContent);
        // millis2String uses its default date-time pattern; the part after the space is the time,
        // so "... 14:05:09" gives "14:05:09".
        groupMessageListInfo.setCreate_time(TimeUtils.millis2String(System.currentTimeMillis()).split(" ")[1]);
        groupMessageListInfo.setUname(AppInfoManager.getMemberInfo().getNick_name());
        groupMessageListInfo.setMessage_type("1");
        groupMessageListInfo.setIs_self("1");

        mAdapter.addData(groupMessageListInfo);
        mListView.scrollToPosition(mAdapter.getItemCount() - 1);
        // Appending leaves the first item in place, so the cursor stays on the oldest loaded
        // message.
        String first_id = mAdapter.getData().get(0).getMessage_id();
        if (first_id != null)
            last_id = first_id;
    }

}
