/*
 * Asks its callback to refresh the chapter list whenever the audio service broadcasts the
 * chapter-update action after a track is prepared; getIntentFilter supplies the matching filter
 * for registration.
 */
package com.cyrano.zgjsb.read.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyrano.zgjsb.read.service.GlobalAudioManager;

/**
 * 播放章节变化时通知章节列表刷新
 */
public class NotifyChapterAdapterReceiver extends BroadcastReceiver {
    private INotifyAdapter mNotifyAdapter;

    public NotifyChapterAdapterReceiver(INotifyAdapter notifyAdapter) {
        mNotifyAdapter = notifyAdapter;
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter(GlobalAudioManager.SEND_UPDATE_CHAPTER_LIST);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored, because the filter already limits delivery to the one
        // action.
        mNotifyAdapter.notifyChapterList();
    }
}
