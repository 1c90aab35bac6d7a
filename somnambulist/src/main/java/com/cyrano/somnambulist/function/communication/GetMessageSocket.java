/*
 * Maintains one TCP connection that both sends pipe-delimited text commands and streams incoming
 * text back to an Android Handler. connect opens the socket on a pool thread, announces the user
 * with message type 8, and then starts Client, which keeps reading while `first` is true.
 * sendMessage queues each string as a SendThread on the same pool. Close sets the shared flags
 * before queuing the type 9 message, so that SendThread closes the connection after writing and
 * Client stops at its next loop check.
 */
package com.cyrano.somnambulist.function.communication;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.function.AppInfoManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetMessageSocket {
    private Socket socket;
    private Writer writeToServer;
    private InputStream in;
    private volatile boolean disconnected;
    private volatile boolean first = true;
    private boolean isFromMeeting;
    /**
     * Client occupies one of these three threads for as long as `first` stays true, so sends and
     * any further connect share the remaining two.
     */
    private ExecutorService executors = Executors.newFixedThreadPool(3);
    private Handler handler;
    public GetMessageSocket(Handler handler,boolean isFromMeeting) {
        this.handler = handler;
        this.isFromMeeting = isFromMeeting;
    }

    /**
     * Returns at once because the write happens later on a pool thread. An IOException from
     * writing is printed there and never reaches this caller.
     */
    public void sendMessage(String str) throws IOException {
        executors.execute(new SendThread(str));
    }
    public void connect(final int group_id){
        if (executors.isShutdown())
            executors = Executors.newFixedThreadPool(3);
        executors.execute(new Runnable() {
            @Override
            public void run() {
                // 地址和端口
                try {
                    if (isFromMeeting){
                        socket = new Socket(ApiManager.getSocketHost(), ApiManager.getSocketPort());
                    }else{
                        socket = new Socket(ApiManager.getSocketHost(), ApiManager.getSocketPort());
                    }
                    // 读取超时时间
                    socket.setSoTimeout(1000);
                    // 写到服务器上
                    writeToServer = new OutputStreamWriter(socket.getOutputStream());
                    in = socket.getInputStream();
                    // Reset here so that a connect after Close starts a fresh reading loop.
                    first = true;
                    disconnected = false;
                    if(socket.isConnected()) {
                        // Announces this user to the group with type 8, which Close mirrors with
                        // type 9. The message is queued on the pool, not written inline.
                        sendMessage(formatMessage(124, group_id, AppInfoManager.getOldUserId(),8,null));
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

    public void Close(int groupId) {
        first = false;
        // Must be set before the send is queued, because SendThread checks it after writing to
        // decide whether to close the streams and socket.
        disconnected = true;
        try {
            sendMessage(formatMessage(124,groupId, AppInfoManager.getOldUserId(),9,null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        executors.shutdown();
    }

    public class Client implements Runnable {
        @Override
        public void run() {
            // Each pass reads until end of stream or the read timeout, and the finally block then
            // decides whether to post what arrived.
            while(first){
                // 读取数据
                byte[] buf = new byte[2048];
                ByteArrayOutputStream cache = new ByteArrayOutputStream();
                try {
                    int i;
                    while((i = in.read(buf,0,buf.length))!=-1)
                        cache.write(buf,0, i);
                    break;
                } catch(SocketTimeoutException e){
                    // 读取超时，交给 finally 处理已收到的数据
                }catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    String result = cache.toString();
                    // Payloads of 20 characters or fewer are dropped, so a 12-character reply is
                    // never delivered. Anything longer goes to the handler as what 9000, with the
                    // text both under the "data" key and in msg.obj.
                    if (cache.toString().length()>20) {
                        Message msg = Message.obtain();
                        msg.what = 9000;
                        Bundle bundle = new Bundle();
                        bundle.putString("data", result);

                        msg.setData(bundle);
                        msg.obj = result;
                        handler.sendMessage(msg);
                        LogUtils.i("打印"+result);
                    }
                }
            }
        }
    }
    class SendThread implements Runnable {
        // 要发送的消息
        private String str;
        private final boolean closing = disconnected;
        public SendThread(String str) {
            this.str = str;
        }
        public void run() {
            try{
                // If connect has not yet opened the writer, the message is skipped rather than
                // held for later.
                if(writeToServer != null){
                    writeToServer.write(str);
                    writeToServer.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // True only for the message queued by Close. The type 9 message is therefore
                    // written and flushed before the input, writer and socket are closed.
                    if (closing){
                        if (in != null)
                            in.close();
                        if (writeToServer != null)
                            writeToServer.close();
                        if (socket != null)
                            socket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }




    // 根据参数生成协议字符串
    public String formatMessage(int server,int group_id, String userId,int msg_type, String msgBoxId) {
        // Fields are joined with '|' in a fixed order. For example, formatMessage(124, 5, "u1", 8,
        // null) gives "124|5|u1|8|null", since %s prints a null msgBoxId as "null".
        return String.format(Locale.getDefault(), "%d|%d|%s|%d|%s", server,group_id,userId,msg_type,msgBoxId);
    }

}
