/*
 * Handles JPush broadcasts. Custom messages and received notifications are parsed from JSON into
 * NotificationInfo, stored unread in the database, and shown as a system notification that opens
 * H5Activity; a "new_notification" broadcast then tells screens to refresh. A tapped notification
 * is parsed as PushClassInfo. A push id with article type "1" opens ArticleReadActivity; with no
 * push id, the app is brought forward or relaunched. isRunningApp is also used by
 * ArticleReadActivity.
 */
package com.cyrano.zgjsb.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.info.NotificationInfo;
import com.cyrano.zgjsb.bean.receiver.info.PushClassInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.main.MainActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JpushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle formats every extra for this debug line.
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Registration broadcasts are matched here so they are not logged as unhandled.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //自定义消息
            String data = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            //解析收到的自定义消息
            NotificationInfo notificationInfo = parseMessage(data);
            //解析成功则进行其他操作
            if (notificationInfo != null) {
                //保存到数据库
                cacheMessage(notificationInfo);
                //显示Notification，并广播通知界面更新
                showCustomMessageNotification(context, notificationInfo);
                context.sendBroadcast(new Intent("new_notification"));
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // For system notifications the JSON sits in EXTRA_EXTRA rather than EXTRA_MESSAGE. A
            // message_id of 0 is refused because the id is reused as the notification id and
            // PendingIntent request code.
            NotificationInfo notificationInfo = parseMessage(bundle.getString(JPushInterface.EXTRA_EXTRA));
            if (notificationInfo != null && notificationInfo.getMessage_id() != 0) {
                //保存
                cacheMessage(notificationInfo);
                //显示Notification，并广播通知界面更新
                showCustomMessageNotification(context, notificationInfo);
                // Sent after the database save, so a receiver that reloads the list sees the new
                // row.
                context.sendBroadcast(new Intent("new_notification"));
                System.out.println("\u6536\u5230\u4e86\u901a\u77e5:" + notificationInfo.toString());
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            System.out.println("\u7528\u6237\u70b9\u51fb\u6253\u5f00\u4e86\u901a\u77e5" + bundle.getString(JPushInterface.EXTRA_EXTRA));//自定义信息
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // Gson returns null for a null or empty string, so the null check covers a
            // notification that carries no extras.
            PushClassInfo pushClassInfo = gson.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushClassInfo.class);
            if (pushClassInfo != null) {
                //如果有推送id 即推送文章
                if (!TextUtils.isEmpty(pushClassInfo.getPushId())) {
                    System.out.println("\u63a8\u9001\u6587\u7ae0");
                    //跳转阅读ArticleReadActivity 根据articleId
                    if ("1".equals(pushClassInfo.getArticleType())) {
                        Intent i = new Intent(context, ArticleReadActivity.class);
                        // The push id becomes the article id, with witch 2. NEW_TASK is required
                        // because a receiver context has no activity task to start into.
                        i.putExtra("witch", 2).putExtra("articleId", pushClassInfo.getPushId());
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if ("2".equals(pushClassInfo.getArticleType())) {

                    }
                } else {//否则是普通通知
                    System.out.println("\u63a8\u9001\u901a\u77e5");
                    //判断app是否在运行
                    if (isRunningApp(context, context.getPackageName())) {
                        System.out.println("\u63a8\u9001\u65f6app\u672a\u9000");
                        Intent i = new Intent(context, MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);

                    } else {
                        System.out.println("\u63a8\u9001\u65f6app\u5df2\u9000");
                        //如果app已退 重新启动应用
                        Intent launchIntent = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(launchIntent);
                    }

                }
            }
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 判断一个程序是否在运行着
     *
     * @param context
     * @param packageName
     * @return 程序是否在运行
     */
    public static boolean isRunningApp(Context context, String packageName) {
        // Scans at most 100 running tasks. It returns true only when one task has both its top and
        // base activity in the package. A task started by this app but now topped by another app's
        // activity does not count.
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    private void cacheMessage(NotificationInfo notificationInfo) {
        LogUtils.e(notificationInfo.toString());
        // Every cached message starts unread; save is greenDAO's insert-or-update by key.
        notificationInfo.setRead(false);
        GreenDaoManager.getInstance().getSession().getNotificationInfoDao().save(notificationInfo);
    }

    private void showCustomMessageNotification(Context context, NotificationInfo notificationInfo) {
        //使用Notification.Builder来构建通知
        Notification.Builder builder = new Notification.Builder(context);
        //点击后打开消息链接页面
        Intent intent = new Intent(context, H5Activity.class).putExtra("link", notificationInfo.getMessage_url()).putExtra("title", notificationInfo.getMessage_name()).putExtra("info", notificationInfo);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationInfo.getMessage_name())
                .setContentText(notificationInfo.getMessage_content())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationInfo.getMessage_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.getNotification();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //以消息id作为通知id
        manager.notify(notificationInfo.getMessage_id(), notification);
    }

    /**
     * Returns null when the input is null, empty or not parseable; any parse exception is printed
     * and swallowed.
     */
    private NotificationInfo parseMessage(String message) {
        NotificationInfo notificationInfo = null;
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            notificationInfo = gson.fromJson(message, NotificationInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationInfo;
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Reads the notification id as an int, the connection-change flag as a boolean, the JPush
        // extra as JSON key by key, and every other extra as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.d(TAG, "This message has no Extra data");
                    // An empty extra adds nothing to the output, only a debug log.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // For an extra of {"pushId":"5"} this appends one line ending in value:
                        // [pushId - 5].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON in the extra is logged and contributes no lines.
                    Log.d(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
