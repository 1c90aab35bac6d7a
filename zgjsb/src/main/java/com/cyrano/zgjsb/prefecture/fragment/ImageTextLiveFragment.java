/*
 * Shows a meeting's live image-and-text feed by combining a page of history from the presenter
 * with messages pushed over a raw socket. onCreateView inflates the layout and header, initView
 * reads meeting_id and wires the list, initEven requests page 1, and connect opens the socket on a
 * pool thread, sends a Login frame and starts the Client reader. Client forwards each chunk it
 * reads to the handler, which updates allcontent and the adapter on the handler's thread. The
 * socket, its streams and the first/disconnected flags are shared by the main thread and the pool
 * threads. onDestroyView sends a Close frame that tears the socket down, and onDestroy shuts the
 * pool.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.google.gson.Gson;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.ImageTextStatusResponse;
import com.cyrano.zgjsb.prefecture.adapter.ImageTextLiveAdapter;
import com.cyrano.zgjsb.prefecture.contract.ImageTextContract;
import com.cyrano.zgjsb.prefecture.mvc.Utils;
import com.cyrano.zgjsb.prefecture.presenter.ImageTextPresenter;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageTextLiveFragment extends Fragment implements PullToRefreshListener, ImageTextContract.View {

    private View rootView;
    public static final int LISTDOWN = 0x81; // 上拉加载
    private PullToRefreshRecyclerView pullToRefreshListView;
    private TextView txt_meeting_name, txt_meeting_name1, txt_meeting_status, txt_meeting_status1;
    private TextView meetingEndTimeTv, meetingEndTimeTv1, meetingStartHintTv, meetingStartHintTv1;
    private ImageTextLiveAdapter adapter;
    /**
     * Page counter for presenter results: starts at 1, is incremented after each accepted page and
     * is compared with total.
     */
    private int index = 1;
    private int meeting_id;
    /**
     * Page total reported by the presenter in getImageTextInfo.
     */
    int total = 0;
    private LinearLayout relayive_meeting_wait, relayive_meeting_end, linear_status, wait_imagetext, end_imagetext;
    /**
     * Set true by connect and false by close; Client's outer loop tests it.
     */
    private volatile boolean first = true;//是否接收服务端传来的消息
    /**
     * Shared by the connect task, the long-lived Client reader and every SendThread, so one thread
     * stays busy reading for the whole connection.
     */
    private ExecutorService executors = Executors.newFixedThreadPool(4);
    private int flag = 0;
    /**
     * Rows now shown: replaced by presenter data, appended to or filtered by the handler.
     */
    List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> allcontent;

    // 用于和服务端连接的socket
    private Socket socket;
    // 读入socket中的内容
    private InputStream in;
    private Gson gson;
    private Writer writeToServer;   // 向服务端写数据
    /**
     * Read by connect right after opening, to close at once, and by SendThread after a write, to
     * tear down all streams.
     */
    private volatile boolean disconnected;  // 表示该socket流是否已关闭

    private View headView;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9001) {
                String str = msg.getData().getString("msg");
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == 1) {
                String info = msg.getData().getString("info");
                // A chunk ending in "7" is a removal: for "abc|7" the text before the last two
                // characters, "abc", is matched against message contents.
                if (info.substring(info.length() - 1).equals("7")) {
                    List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> data = new ArrayList<>();
                    for (int i = 0; i < allcontent.size(); i++) {
                       // Builds a new list instead of removing in place, so every row whose
                       // content equals the key is dropped, not just the first.
                       if (!allcontent.get(i).getMessage_content().equals(info.substring(0, info.length()-2))){
                           data.add(allcontent.get(i));
                       }
                    }
                    allcontent = data;
                    adapter.setData(data);
                } else {
                    ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean m = new ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean();
                    // Content containing '#' gets type "2", otherwise "1"; e.g. "see #1" becomes
                    // type 2 and "hello" becomes type 1.
                    m.setMessage_type(info.indexOf("#") == -1 ? "1" : "2");
                    m.setMessage_content(info);
                    allcontent.add(m);
                    adapter.setData(allcontent);
                }
                // Jumps to the last position so the newest pushed entry is visible.
                pullToRefreshListView.scrollToPosition(pullToRefreshListView.getLayoutManager().getItemCount() - 1);
            } else if (msg.what == 11) {
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_text_live, null);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.imagetext_headview, null);
        initView();
        initEven();
        // Must follow initView, which sets meeting_id from the arguments.
        connect(meeting_id);
        return rootView;
    }

    /**
     * 开启客户端一个新的线程，建立socket连接
     */
    public void connect(final int group_id) {
        // Resetting both flags lets a fragment that was closed read again after reconnecting.
        first = true;
        disconnected = false;
        executors.execute(new Runnable() {

            @Override
            public void run() {
                //建立连接
                try {
                    //建立socket，读取超时设置成0（永远等待）
                    socket = new Socket(com.cyrano.zgjsb.api.ApiManager.getServerHost(), Integer.getInteger("zgjsb.live.port", 9001));
                    socket.setSoTimeout(0);
                    writeToServer = new OutputStreamWriter(socket.getOutputStream());
                    in = socket.getInputStream();
                    // Covers close having run while the socket was still opening: the new socket
                    // is closed and no reader starts.
                    if (disconnected) {
                        socket.close();
                        return;
                    }
                    if (socket.isConnected()) {
                        //向服务器发送该组id
                        sendMessage(formatMessage(124, group_id, PersonUtil.getCurrentUserId(), 8, "Login"));
                        executors.execute(new Client());
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 结束当前会议的socket通信，并且关闭所有的socket流
     */
    public void close(int group_id) {
        // Flags are changed before the Close frame is queued, so the SendThread that writes it
        // sees disconnected and closes the input, writer and socket; closing the socket also ends
        // Client's blocked read with an exception.
        first = false;
        disconnected = true;
        try {
            sendMessage(formatMessage(124, group_id, PersonUtil.getCurrentUserId(), 9, "Close"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("DefaultLocale")
    public String formatMessage(int appId, int groupId, String userId, int messageType, String message) {
        // Fields are joined by '|' in a fixed order; Locale.US keeps the numbers in ASCII digits.
        return String.format(Locale.US, "%d|%d|%s|%d|%s", appId, groupId, userId, messageType, message);
    }

    /**
     * 向服务器发送消息
     */
    public void sendMessage(String message) throws IOException {
        // The write happens later on a pool thread, and its I/O errors are caught there, so
        // callers' IOException handlers never see them.
        executors.execute(new SendThread(message));
    }

    /**
     * 向服务端读取数据的线程
     */
    public class Client implements Runnable {

        @Override
        public void run() {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8); // 跨两次读取的汉字也能完整解码
            // The break at the end of the body means it runs at most once.
            while (first) {
                char[] buffer = new char[2048];
                int len;
                StringBuilder socketbuilder = new StringBuilder();
                try {
                    try {
                        if (socket.isConnected() && !socket.isClosed()) {
                            // Each read result, up to 2048 chars, becomes one what=1 message, so
                            // message boundaries follow read boundaries rather than any delimiter.
                            while ((len = reader.read(buffer, 0, buffer.length)) != -1) {
                                String info = new String(buffer, 0, len);
                                socketbuilder.append(info);
                                System.out.println("socket" + info);
                                System.out.println("socketbuilder" + socketbuilder.toString());

                                // Message.obtain takes a message from the pool instead of
                                // allocating one.
                                Message message = Message.obtain();
                                message.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putString("info", info);
                                message.setData(bundle);
                                message.obj = info;
                                handler.sendMessage(message);
                                // 清空字节流
                                socketbuilder = new StringBuilder();
                            }
                        }
                    } catch (SocketTimeoutException e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether reading ended by EOF or by an exception, so the input stream is
                    // closed on both paths.
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Paging is not requested here; message 11 is handled as a no-op.
        Toast.makeText(getActivity(), "已经是全部数据", Toast.LENGTH_SHORT).show();
        handler.sendEmptyMessageDelayed(11, 1000);
    }

    @Override
    public void getImageTextInfo(List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> data, ImageTextStatusResponse.ResultBean.MeetingInfoBean meetingMessage, int total) {
        flag = 0;
        this.allcontent = data;
        this.total = total;
        judgeMeetingStatus(meetingMessage);
        // With total 3, the first result replaces the list (index becomes 2), the second and third
        // are appended (index 3, then 4), and any later one only shows a toast.
        if (index == 1) {
            adapter.setData(data);
            index++;
            // The refresh indicator is cleared one second after the data is set.
            pullToRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshListView.setRefreshComplete();
                }
            }, 1000);
        } else {
            if (index > total) {
                Toast.makeText(getActivity(), "已展示所有历史", Toast.LENGTH_SHORT).show();
            } else {
                adapter.addData(data);
                index++;
                pullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshListView.setLoadMoreComplete();
                    }
                }, 1000);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("xc", "onDestroyView");
        // 先关闭客户端（停止接收服务端返回的数据），再关闭socket流
        close(meeting_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets already queued tasks, such as the Close send, finish but accepts no new
        // ones.
        executors.shutdown();
    }

    /**
     * Writes one frame and flushes it; when the fragment is disconnecting, it then closes the
     * input, writer and socket.
     */
    class SendThread implements Runnable {
        private String message;

        public SendThread(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            try {
                // Null until connect has opened the socket, in which case the frame is dropped.
                if (writeToServer != null) {
                    writeToServer.write(message);
                    writeToServer.flush();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                try {
                    // Only true after close, so the Login send leaves the connection open.
                    if (disconnected) {
                        if (in != null) {
                            in.close();
                        }
                        if (writeToServer != null) {
                            writeToServer.flush();
                            writeToServer.close();
                        }
                        if (socket != null) {
                            socket.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    private void initView() {

        // The arguments must hold an Integer under "meeting_id": get() returns Object and the cast
        // unboxes it.
        meeting_id = (int) getArguments().get("meeting_id");//View一次性调用
        // Starts empty so pushed messages can be appended before the presenter's first page
        // arrives.
        allcontent = new ArrayList<>();
        linear_status = (LinearLayout) headView.findViewById(R.id.linear_status);
        txt_meeting_name = (TextView) headView.findViewById(R.id.txt_meeting_name);
        txt_meeting_name1 = (TextView) rootView.findViewById(R.id.txt_meeting_name1);

        pullToRefreshListView = rootView.findViewById(R.id.image_text_live_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        pullToRefreshListView.setLayoutManager(linearLayoutManager);
        adapter = new ImageTextLiveAdapter(new ArrayList<>());
        pullToRefreshListView.setAdapter(adapter);
        //不显示刷新时间
        pullToRefreshListView.displayLastRefreshTime(false);
        //允许下拉刷新
        pullToRefreshListView.setPullRefreshEnabled(true);
        //允许开启加载更多
        pullToRefreshListView.setLoadingMoreEnabled(true);
        txt_meeting_status = (TextView) headView.findViewById(R.id.txt_meeting_status);
        txt_meeting_status1 = (TextView) rootView.findViewById(R.id.txt_meeting_status1);

        relayive_meeting_wait = (LinearLayout) headView.findViewById(R.id.relayive_meeting_wait);
        relayive_meeting_end = (LinearLayout) headView.findViewById(R.id.relayive_meeting_end);
        wait_imagetext = (LinearLayout) rootView.findViewById(R.id.wait_imagetext);
        end_imagetext = (LinearLayout) rootView.findViewById(R.id.end_imagetext);

        // The header holds the status views that are looked up from headView below.
        pullToRefreshListView.addHeaderView(headView);

        meetingEndTimeTv = (TextView) headView.findViewById(R.id.layout_meeting_end_time);
        meetingEndTimeTv1 = (TextView) rootView.findViewById(R.id.layout_meeting_end_time1);
        meetingStartHintTv = (TextView) headView.findViewById(R.id.layout_meeting_wait_start_hint);
        meetingStartHintTv1 = (TextView) rootView.findViewById(R.id.layout_meeting_wait_start_hint1);


    }

    private void initEven() {
        ImageTextPresenter imageTextPresenter = new ImageTextPresenter(this);
        // Requests page 1; the result returns through getImageTextInfo.
        imageTextPresenter.getLiveStatus(meeting_id, 1);
    }

    /**
     * 根据会议的状态来显示相应的状态布局
     *
     * @param meetingMessage
     */
    private void judgeMeetingStatus(ImageTextStatusResponse.ResultBean.MeetingInfoBean meetingMessage) {
        // Hides every status layout, then shows the one for the meeting type; a type other than 0,
        // 1 or 2 leaves them all hidden.
        linear_status.setVisibility(View.VISIBLE);
        initMeetingStatus();

        // The begin time is split on a space: part [0] feeds the month-and-day label and part [1]
        // feeds the countdown hint.
        String[] dates_begin = meetingMessage.getMeeting_begin_time().split(" ");
        Log.i("xc", "会议时间：" + meetingMessage.getMeeting_begin_time());
        txt_meeting_name.setText(Utils.formateMonthAndDay(dates_begin[0]) + "·当前正在进行项目");
        txt_meeting_name1.setText(Utils.formateMonthAndDay(dates_begin[0]) + "·当前正在进行项目");
        switch (meetingMessage.getMeeting_type()) {
            // Type 0, not yet started: the waiting panel and countdown are shown.
            case 0:
                pullToRefreshListView.setVisibility(View.GONE);
                wait_imagetext.setVisibility(View.VISIBLE);
                meetingStartHintTv1.setText("将在" + Utils.formatSuggestTime(dates_begin[1]) + "后进行图文直播");
                txt_meeting_status1.setText("会议尚未开始");

                break;
            // Type 1, live: only the list is shown.
            case 1:
                pullToRefreshListView.setVisibility(View.VISIBLE);
                txt_meeting_status.setText("会议正直播中");

                break;
            // Type 2, ended: the end panel with the formatted end time is shown.
            case 2:
                pullToRefreshListView.setVisibility(View.GONE);
                end_imagetext.setVisibility(View.VISIBLE);
                meetingEndTimeTv1.setText(Utils.formatDateAndTime(meetingMessage.getMeeting_end_time()));

                txt_meeting_status1.setText("会议已经结束");

                break;
        }
    }

    /**
     * 默认初始化所有动态布局为GONE
     */
    private void initMeetingStatus() {
        // Resetting every layout first keeps a panel from an earlier status from staying visible.
        relayive_meeting_wait.setVisibility(View.GONE);
        relayive_meeting_end.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.GONE);
        wait_imagetext.setVisibility(View.GONE);
        end_imagetext.setVisibility(View.GONE);
    }

}
