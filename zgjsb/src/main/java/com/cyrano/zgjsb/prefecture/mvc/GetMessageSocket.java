/*
 * Keeps one socket to the chat server for a meeting group. connect opens it on a pool thread,
 * announces the user with message type 8, and starts a loop that forwards received messages to the
 * handler. sendMessage queues writes on the same pool. Close stops the reader and queues a type 9
 * message whose send also closes the streams, then shuts the pool.
 */
package com.cyrano.zgjsb.prefecture.mvc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 会议聊天室的长连接：消息格式 "124|group_id|user_id|msg_type|content"，收到的消息以 what 9000 交给 handler，发送失败以 what 9001 告知
 */
public class GetMessageSocket {

    /**
     * Read from the system property zgjsb.socket.port; if it is missing or not a number, 9000 is
     * used.
     */
    public static final int SOCKET_PORT = Integer.getInteger("zgjsb.socket.port", 9000);
    private static final String TAG = "GetMessageSocket";

    private Socket socket;
    private Writer writeToServer;
    private InputStream in;
    private volatile boolean disconnected;
    /**
     * Both flags are volatile because Close writes them on the caller's thread while pool threads
     * read them.
     */
    private volatile boolean first = true;
    private boolean isFromMeeting;
    /**
     * connect, the reader loop and the writes share these three threads; the reader keeps one busy
     * until it stops.
     */
    private ExecutorService executors = Executors.newFixedThreadPool(3);
    private Handler handler;

    public GetMessageSocket(Handler handler, boolean isFromMeeting) {
        this.handler = handler;
        this.isFromMeeting = isFromMeeting;
    }

    public void sendMessage(String str) throws IOException {
        executors.execute(new SendThread(str));
    }

    public void connect(final int groupId) {
        executors.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket(ApiManager.getServerHost(), SOCKET_PORT);
                    // Reads time out after one second of silence, so the reader loop wakes up and
                    // can notice first turned false.
                    socket.setSoTimeout(1000);
                    writeToServer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
                    in = socket.getInputStream();
                    // Close may have run while the socket was still opening; in that case the new
                    // socket is closed at once.
                    if (disconnected) {
                        socket.close();
                        return;
                    }
                    if (socket.isConnected()) {
                        // For group 12 and user u1 this sends 124|12|u1|8|null, since a null
                        // content formats as null.
                        sendMessage(formatMessage(124, groupId, PersonUtil.getCurrentUserId(), 8, null));
                        executors.execute(new Client());
                    }
                } catch (IOException e) {
                    Log.e(TAG, "connect: " + e);
                }
            }
        });
    }

    public void Close(int groupId) {
        first = false;
        // disconnected must be true before sendMessage, because the SendThread reads it when
        // created and only then closes the socket after writing.
        disconnected = true;
        try {
            sendMessage(formatMessage(124, groupId, PersonUtil.getCurrentUserId(), 9, null));
        } catch (IOException e) {
            Log.e(TAG, "Close: " + e);
        }
        // Queued tasks still run, including the leave message, but later execute calls are
        // rejected.
        executors.shutdown();
    }

    private class Client implements Runnable {
        @Override
        public void run() {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            while (first) {
                char[] buf = new char[2048];
                StringBuilder cache = new StringBuilder();
                try {
                    // A result of -1 means the server closed the stream, which ends the loop.
                    int i = reader.read(buf, 0, buf.length);
                    if (i != -1) {
                        cache.append(buf, 0, i);
                    } else {
                        first = false;
                    }
                } catch (SocketTimeoutException e) {
                    //读取超时，继续等待
                } catch (IOException e) {
                    first = false;
                }
                // 一次读到的数据可能含多条消息，每条以 "124|group_id|" 开头
                for (String result : cache.toString().split("(?=124\\|\\d+\\|)")) {
                    // Pieces of 20 characters or fewer are dropped, including that empty piece.
                    if (result.length() > 20) {
                        Message msg = Message.obtain();
                        msg.what = 9000;
                        Bundle bundle = new Bundle();
                        bundle.putString("data", result);
                        msg.setData(bundle);
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    private class SendThread implements Runnable {
        private String str;
        /**
         * Copied from disconnected when the task is created, not when it runs.
         */
        private final boolean closing = disconnected;

        SendThread(String str) {
            this.str = str;
        }

        @Override
        public void run() {
            try {
                if (writeToServer != null) {
                    writeToServer.write(str);
                    writeToServer.flush();
                }
            } catch (IOException e) {
                Log.e(TAG, "send: " + e);
                // Write errors while closing are only logged, not sent to the handler.
                if (!closing) {
                    handler.sendEmptyMessage(9001);
                }
            } finally {
                try {
                    if (closing) {
                        if (in != null) {
                            in.close();
                        }
                        if (writeToServer != null) {
                            writeToServer.close();
                        }
                        if (socket != null) {
                            socket.close();
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "close: " + e);
                }
            }
        }
    }

    public String formatMessage(int server, int groupId, String userId, int msgType, String content) {
        return String.format(Locale.getDefault(), "%d|%d|%s|%d|%s", server, groupId, userId, msgType, content);
    }
}
