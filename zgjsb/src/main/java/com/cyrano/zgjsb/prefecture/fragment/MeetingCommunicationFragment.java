/*
 * Shows a meeting group's chat. On view creation it sets up the message list, opens a
 * GetMessageSocket for the group id in the arguments, and asks MeetingCommunicationPresenter for
 * page 1 of the history. The presenter answers through updateMeetingList or showResponseToast, and
 * both stop the swipe spinner. Live lines arrive through the handler field, which is passed to the
 * socket, and toShowMessage turns each '|'-separated line into a list item. Sending writes a
 * '|'-joined line to the same socket and appends a local copy to the list.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.prefecture.adapter.CommunicationAdapter;
import com.cyrano.zgjsb.prefecture.contract.MeetingCommunicationContract;
import com.cyrano.zgjsb.prefecture.mvc.GetMessageSocket;
import com.cyrano.zgjsb.prefecture.mvc.GroupMessageListItem;
import com.cyrano.zgjsb.prefecture.mvc.Utils;
import com.cyrano.zgjsb.prefecture.presenter.MeetingCommunicationPresenter;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.IOException;
import java.util.List;

public class MeetingCommunicationFragment extends Fragment implements MeetingCommunicationContract.View,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.meeting_report_title)
    TextView meetingReportTitleTv;
    @BindView(R.id.can_content_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_comtent)
    EditText et_comtent;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    Unbinder unbinder;

    private PageInfo mPageInfo;
    private int mCurrentPage = 1;
    private String group_id;
    private String meetingName;

    private final int StopFresh = 1385;

    private GetMessageSocket getSocket;
    private String comment_content;
    private CommunicationAdapter mAdapter;
    /**
     * Acts only on codes 9000 and 9001 and ignores any other code.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9000:
                    // Code 9000 carries the raw socket line under the bundle key "data". A missing
                    // key gives null, which toShowMessage ignores.
                    String message = msg.getData().getString("data");
                    System.out.println(message);
                    toShowMessage(message);
                    break;
                case 9001:
                    Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_meeting_communication, null);
        // Every @BindView field stays null until this bind returns. The returned unbinder is kept
        // so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because the presenter's answer writes into the
        // adapter that initView creates.
        initView();

        mPageInfo = new PageInfo();
        mPageInfo.setTotalPageNum(1);

        getSocket = new GetMessageSocket(handler, true);
        // Integer.valueOf throws NumberFormatException if group_id is missing or not numeric, so
        // the fragment must be created with a numeric id.
        getSocket.connect(Integer.valueOf(getArguments().getString("group_id")));

        initData();
    }

    /**
     * group_id is the only argument set here. As a result, initView reads meeting_name as null and
     * the title shows empty.
     */
    public static MeetingCommunicationFragment getInstance(String groupID) {
        MeetingCommunicationFragment fragment = new MeetingCommunicationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupID);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        group_id = String.valueOf(getArguments().get("group_id"));
        meetingName = getArguments().getString("meeting_name");
        mAdapter = new CommunicationAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_meeting_communication_empty);
        meetingReportTitleTv.setText(meetingName);
        // Stores the trimmed text in comment_content and enables the send button only while that
        // text is non-empty, so input of only spaces keeps it disabled.
        et_comtent.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                comment_content = et_comtent.getText().toString().trim();
                if (comment_content.length() > 0) {
                    btn_submit.setSelected(true);
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setSelected(false);
                    btn_submit.setEnabled(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Always restarts at page 1 with a new presenter. This is also the swipe-to-refresh path
     * through onRefresh.
     */
    private void initData() {
        mCurrentPage = 1;
        group_id = getArguments().getString("group_id");
        MeetingCommunicationPresenter presenter = new MeetingCommunicationPresenter(this);
        presenter.getGroupMeetingList(group_id, mCurrentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the socket with the same group id it was connected with, before unbind clears the
        // view fields.
        getSocket.Close(Integer.valueOf(group_id));
        unbinder.unbind();
    }

    @Override
    public void updateMeetingList(List<GroupMessageListItem> list, PageInfo pageInfo) {
        mCurrentPage = pageInfo.getCurrentPageNum();
        if (mCurrentPage > 1) {//分页加载
            mAdapter.addData(list);
        } else {
            mAdapter.setNewData(list);
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showResponseToast(String statusMessage) {
        // Errors end the spinner too, so a failed pull-to-refresh stops spinning.
        refreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), statusMessage, Toast.LENGTH_SHORT).show();
    }

    private void addMessage(GroupMessageListItem items){
        mAdapter.addData(items);
    }

    // Incoming socket message fields are separated by '|'
    public void toShowMessage(String message) {
        if (message == null) {
            return;
        }
        // The pipe is escaped because split takes a regex, and lines with fewer than 8 fields are
        // dropped. For "a|b|c|1|hi|42|pic|Tom", the item gets type "1", content "hi", user id
        // "42", avatar "pic" and nickname "Tom". Fields 0 to 2 are unused.
        String[] member = message.split("\\|");
        if (member.length < 8) {
            return;
        }
        GroupMessageListItem info = new GroupMessageListItem();
        info.setUserAvatar(member[6]);
        info.setMessageContent(member[4]);
        info.setNickName(member[7]);
        info.setUserId(member[5]);
        info.setMessageType(member[3]);
        addMessage(info);
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run in order: empty text, then comment_content over 200 characters,
                // then network availability. The line is sent only when all three pass.
                String content = et_comtent.getText().toString().trim();
                if (content.length() <= 0) {
                    Toast.makeText(getActivity(), "不能发送空消息", Toast.LENGTH_SHORT).show();
                } else if (comment_content.length() > 200) {
                    Toast.makeText(getActivity(), "对话不能超过200字", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "请检查网络是否连接", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // An outgoing line has five fields: code 124, the group id, the current
                        // user id, message type 1, and the text. The input is cleared only if
                        // sendMessage returns without an IOException.
                        getSocket.sendMessage("124|" + group_id + "|" + PersonUtil.getCurrentUserId() + "|" + 1 + "|" + content);//send the message
                        et_comtent.setText(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The local copy is appended after the try block, so it shows even when
                    // sendMessage threw. It carries no avatar.
                    GroupMessageListItem info = new GroupMessageListItem();
                    info.setMessageContent(content);
                    info.setNickName(PersonUtil.memberInfo.getNickName());
                    info.setUserId(PersonUtil.getCurrentUserId());
                    info.setMessageType("1");
                    addMessage(info);
                    mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);

                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
