/*
 * Tests of the meeting and group communication features, each started with a fresh process and
 * login from ConferenceBase. The meeting chat dialog is checked for its support counter and
 * comment posting, both on screen and on the server through ask. The group chat screen is checked
 * for history paging, refusal of empty input, its own sends and messages arriving through the IM
 * SDK, including a second chat screen on the same group. The last test drives GetMessageSocket
 * against a raw TCP client on the server's socket port, in both directions.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.function.communication.GetMessageSocket;
import com.cyrano.somnambulist.function.meetings.MeetingsDetailsActivity;
import com.cyrano.somnambulist.function.meetings.fragment.CommunicationDialog;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.CommunicationChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ConferenceChatTest extends ConferenceBase {

    @Test
    public void meetingCommentPostedAndSupportCounted() throws Exception {
        MeetingsDetailsActivity details = details();
        click(awaitText(details, "会议交流"));
        View chat = dialog(details, CommunicationDialog.class);
        TextView support = chat.findViewById(R.id.communication_support);
        // The counter must start at 0, so a single click is proven to move it to exactly 1.
        assertTrue(settle(() -> "0".equals(support.getText().toString()), 5000));
        click(support);
        assertTrue(settle(() -> "1".equals(support.getText().toString()), 5000));
        assertTrue(ask("act=meeting.support.record&meeting_id=1&type=2").contains("\"support_count\":\"1\""));

        click(chat.findViewById(R.id.speak));
        // The speak button opens a popup window rather than a dialog. The application shadow's
        // latest popup holds the comment editor.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.comment_edittext)).setText("建议增加分组讨论");
        click(popup.findViewById(R.id.comment_submit));
        assertTrue(toasted("评论成功"));
        assertNotNull(awaitText(chat, "建议增加分组讨论"));
        assertTrue(ask("act=meeting.message.list.get&meeting_id=1").contains("建议增加分组讨论"));
    }

    @Test
    public void groupChatOverImSendsAndReceives() throws Exception {
        // Zero padding keeps each text unique as a substring. For example, "history1" would also
        // match inside history10 to history12, so awaiting the oldest message could hit the wrong
        // row.
        for (int i = 1; i <= 12; i++) seed("chat_messages", "message_id", "group_id", "1", "message_content", String.format("history%02d", i));
        PrefectSortsActivity groups = open(PrefectSortsActivity.class, new Intent(app, PrefectSortsActivity.class)
                .putExtra(PrefectSortsActivity.MODULE_ID, "4").putExtra(PrefectSortsActivity.MODULE_NAME, "交流"));
        click(awaitText(groups, "集邮协会委员群"));
        CommunicationChatActivity chat = openStarted(CommunicationChatActivity.class);
        assertTrue(toasted("加入成功！"));
        assertNotNull(awaitText(chat, "history12"));
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        SmartRefreshLayout pull = chat.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        // Pull-to-refresh is expected to load older history and take the list past 10 of the 12
        // seeded messages.
        assertTrue(settle(() -> rows.getAdapter().getItemCount() > 10, 5000));
        // awaitText needs the view to be shown, so the list is scrolled to the top to lay out the
        // oldest message.
        rows.scrollToPosition(0);
        assertNotNull(awaitText(chat, "history01"));
        pull.autoRefresh();
        // A second refresh finds nothing older and only toasts.
        assertTrue(toasted("没有更多了"));
        TextView send = chat.findViewById(R.id.tv_send);
        // Clicking with the input still empty must be refused with a toast.
        send.performClick();
        assertTrue(toasted("不能发送空消息"));

        ((EditText) chat.findViewById(R.id.et_message)).setText("各位委员好");
        click(send);
        assertNotNull(awaitText(chat, "各位委员好"));
        // A successful send clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("明天九点开会@WZYK#邮友@WZYK#a.png");
        msg.addElement(elem);
        // Sends through the IM SDK straight to group g1, not through the screen, so the chat
        // receives it as an incoming message. The callbacks are empty because the result is
        // checked on screen.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "g1").sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage m) {
            }
        });
        assertNotNull(awaitText(chat, "明天九点开会"));
        // Both plain segments around the "@WZYK#" markers are expected as visible text.
        assertNotNull(awaitText(chat, "邮友"));
    }

    @Test
    public void groupChatTextSentReachesAnotherMembersScreen() throws Exception {
        PrefectSortsActivity groups = open(PrefectSortsActivity.class, new Intent(app, PrefectSortsActivity.class)
                .putExtra(PrefectSortsActivity.MODULE_ID, "4").putExtra(PrefectSortsActivity.MODULE_NAME, "交流"));
        click(awaitText(groups, "集邮协会委员群"));
        Intent group = awaitStarted(5000);
        CommunicationChatActivity other = open(CommunicationChatActivity.class, new Intent(group));
        // Both screens get their own copy of the Intent the group row started. The one built first
        // stands in for another member's view of the group.
        CommunicationChatActivity chat = open(CommunicationChatActivity.class, new Intent(group));
        assertTrue(toasted("加入成功！"));

        ((EditText) chat.findViewById(R.id.et_message)).setText("下午三点集合");
        click(chat.findViewById(R.id.tv_send));
        assertNotNull(awaitText(chat, "下午三点集合"));
        assertNotNull(awaitText(other, "下午三点集合"));
        assertNotNull(awaitText(other, "集邮读者"));
        // No visible text on the sender's screen may still contain the raw marker.
        assertNull(find(chat.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("@WZYK")));
    }

    @Test
    public void socketRelaysTheGroupsMessagesBothWays() throws Exception {
        List<String> received = new ArrayList<>();
        // The handler runs on the main looper and collects each message's obj, as a String, into
        // received.
        GetMessageSocket socket = new GetMessageSocket(new Handler(Looper.getMainLooper(), m -> received.add((String) m.obj)), true);
        socket.connect(1);
        // A plain TCP client plays the other group member.
        try (Socket other = new Socket("127.0.0.1", server.getSocketPort())) {
            OutputStream out = other.getOutputStream();
            out.write("124|1|488518|8|null".getBytes(StandardCharsets.UTF_8));
            out.flush();
            // Gives the server half a second with the first frame before the app's socket sends.
            Thread.sleep(500);
            socket.sendMessage("124|1|488517|1|委员们请签到");
            other.setSoTimeout(5000);
            InputStream in = other.getInputStream();
            byte[] buf = new byte[2048];
            // A single read of up to 2048 bytes is taken as the whole frame. The 5 s timeout keeps
            // it from blocking forever, and a -1 from the read would make the String constructor
            // throw.
            String got = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8);
            assertTrue(got, got.startsWith("124|1|488517|1|委员们请签到|488517|"));

            out.write("124|1|488518|1|收到，马上签到".getBytes(StandardCharsets.UTF_8));
            out.flush();
            // The reverse direction arrives through the Handler, so the test polls received
            // instead of reading.
            assertTrue(settle(() -> received.stream().anyMatch(s -> s.contains("收到，马上签到|488518|")), 8000));
        } finally {
            // Closes the app's connection even when an assertion fails.
            socket.Close(1);
        }
    }
}
