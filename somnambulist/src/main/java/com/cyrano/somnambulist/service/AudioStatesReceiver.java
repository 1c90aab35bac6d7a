/*
 * Receives playback-state broadcasts from the audio player and forwards them to one registered
 * listener. Each extra in an intent is checked separately, so one broadcast can fire several
 * callbacks in a fixed order: state with url, then total time, then name, then chapter position.
 * Any exception during dispatch is logged and not thrown.
 */
package com.cyrano.somnambulist.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;

/**
 * 功能描述 接收音频播放器传递过来的信息
 */
public class AudioStatesReceiver extends BroadcastReceiver {
    public static final String PACKAGE = "com.cyrano.rmzxb.";
    /**
     * The action is this prefix plus a suffix, and senders must use exactly this string or the
     * broadcast is ignored.
     */
    public static final String AUDIO_FILTER = PACKAGE + "receiverAudioStates";//广播的Action

    public static final String EXTRA_STATE = "nowAudioStates";   //播放状态标记
    public static final String EXTRA_URL = "playAudioUrl";   //播放音频的网址
    public static final String EXTRA_TOTAL = "AudioTotalTime";   //播放音频的总时长
    public static final String EXTRA_NAME = "AudioPlayName";   //播放的名称
    public static final String EXTRA_POSITIONP = "AudioPlayPosition";   //播放章节的位置

    /**
     * Only one listener is kept, so setting another replaces it. While it is null, onReceive
     * ignores every broadcast.
     */
    private AudioStatesChangeListener statesChangeListener;

    public void setAudioStatesChangeListener(AudioStatesChangeListener statesChangeListener) {
        this.statesChangeListener = statesChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (AUDIO_FILTER.equals(intent.getAction()) && statesChangeListener != null) {
                if (intent.hasExtra(EXTRA_STATE)) {
                    String state = intent.getStringExtra(EXTRA_STATE);
                    // The url is read together with the state even when it is absent, in which
                    // case the listener receives null.
                    String url = intent.getStringExtra(EXTRA_URL);
                    statesChangeListener.audioStatesChange(state, url);
                }
                if (intent.hasExtra(EXTRA_TOTAL)) {
                    // hasExtra guarantees the key exists, so the default 0 appears only when the
                    // stored value is not an int.
                    int total = intent.getIntExtra(EXTRA_TOTAL, 0);
                    statesChangeListener.audioTotalTimeChange(total);
                }
                if (intent.hasExtra(EXTRA_NAME)) {
                    String name = intent.getStringExtra(EXTRA_NAME);
                    statesChangeListener.audioPlayName(name);
                }
                if (intent.hasExtra(EXTRA_POSITIONP)) {
                    int position = intent.getIntExtra(EXTRA_POSITIONP, 0);
                    statesChangeListener.audioPlayChapterPosition(position);
                }
            }
        } catch (Exception ex) {
           LogUtils.error( ex.getMessage());
        }
    }
}
