/*
 * Owns one MediaPlayer and plays the chapter list held in static fields of GlobalAudioManager. A
 * POSITION extra in onStartCommand, or prev/next calls made through the binder, reset the player
 * and load that chapter from a downloaded file when RxDownload has one, otherwise from its URL.
 * The player's listeners drive the rest: prepared starts playback, completion moves to the next
 * chapter, and state changes are broadcast so other screens can refresh. A one-second Handler
 * countdown can pause playback later, a phone listener pauses on call-state changes, and a
 * receiver toggles playback for the float button.
 */
package com.cyrano.zgjsb.read.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.io.IOException;

import zlc.season.rxdownload2.RxDownload;

/**
 * desc 音乐播放服务
 */

public class AudioPlayService extends Service {
    private MediaPlayer mMediaPlayer;
    private BroadcastReceiver mReceiver;
    /**
     * One-shot flag set by stopQuiteCurrentAudio: the next completion pauses instead of advancing,
     * and then the flag clears.
     */
    private boolean justPlayCurrentAudio = false;
    private TelListener mTelListener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder; clients reach this instance through MyBinder.getService
        // and call its public methods directly.
        return binder;
    }

    public MyBinder binder = new MyBinder();

    //实现自己的Binder类，暴露服务的公用方法
    public class MyBinder extends Binder {
        public AudioPlayService getService() {
            return AudioPlayService.this;
        }
    }

    /**
     * Milliseconds left before the countdown pauses playback; 0 whenever no countdown is running.
     */
    private long quitTimerRemain;
    private Handler mHandler;
    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs once a second on mHandler: it subtracts a second and reposts while time
            // remains, otherwise it cancels the countdown, pauses the player and broadcasts
            // SEND_TIMER_STOP.
            quitTimerRemain -= 1000;
            if (quitTimerRemain > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                stopQuitTimer();
                mMediaPlayer.pause();
                GlobalAudioManager.isPlaying = false;
                sendBroadcast(new Intent(GlobalAudioManager.SEND_TIMER_STOP));
            }
        }
    };

    public void startQuitTimer(long milli) {
        stopQuitTimer();
        if (milli > 0) {
            // The runnable is posted at once and subtracts 1000 on that first run, so the extra
            // second puts the pause about milli later. For 3000 the value becomes 4000, then 3000
            // at 0 s, 2000, 1000, and 0 at 3 s, when playback pauses.
            quitTimerRemain = milli + 1000;
            mHandler.post(mQuitRunnable);
        } else {
            // Zero or a negative value only cancels a running countdown.
            quitTimerRemain = 0;
        }
    }

    public void stopQuitTimer() {
        mHandler.removeCallbacks(mQuitRunnable);
        // Clears every pending post on this Handler, not only the countdown, and then resets the
        // remaining time.
        mHandler.removeCallbacksAndMessages(null);
        quitTimerRemain = 0;
    }

    /**
     * Lets the current chapter play to its end and then stop, with no Handler countdown involved.
     */
    public void stopQuiteCurrentAudio(){
        justPlayCurrentAudio = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before anything posts to it; a no-argument Handler uses the looper of the thread
        // running onCreate, which is the main thread.
        mHandler = new Handler();
        initMediaPlayer();
        registerReceiver();
        setTelListener();
    }
    private void setTelListener(){
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        mTelListener = new TelListener();
        // Only call-state changes are requested; onDestroy removes the listener with LISTEN_NONE.
        mTelephonyMgr.listen(mTelListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    private void registerReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only RECEIVE_FLOAT_BUTTON is registered: it toggles playback and then broadcasts
                // SEND_FLOAT_BUTTON.
                switch (intent.getAction()) {
                    case GlobalAudioManager.RECEIVE_FLOAT_BUTTON:
                        playOrPause();
                        sendBroadcast(new Intent(GlobalAudioManager.SEND_FLOAT_BUTTON));
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(GlobalAudioManager.RECEIVE_FLOAT_BUTTON);
        registerReceiver(mReceiver, filter);
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Returns 0 whenever the player is not playing, including while it is paused on a loaded
     * track.
     */
    public int getDuration() {
        if (mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getDuration();
        } else {
            return 0;
        }
    }
    public static final String POSITION = "POSITION";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Ignored unless the intent carries POSITION and the playlist is ready; the global
        // position is set first because prev/next step from it.
        if (intent != null && intent.hasExtra(POSITION) && GlobalAudioManager.isPlayListOk()) {
            int position = intent.getIntExtra(POSITION, 0);
            GlobalAudioManager.position = position;
            prepareAsync(position);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void initMediaPlayer() {//初始化mediaPlayer设置监听
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //转完成监听
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With the flag set, the player pauses, playback is marked stopped,
                // SEND_TIMER_STOP is broadcast and the flag clears; otherwise it moves to the next
                // chapter, which loads nothing at the last one.
                if (justPlayCurrentAudio == true) {
                    mp.pause();
                    GlobalAudioManager.isPlaying = false;
                    sendBroadcast(new Intent(GlobalAudioManager.SEND_TIMER_STOP));
                    justPlayCurrentAudio = false;
                } else {
                    playNextAudio();
                }
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts playback as soon as data is ready, then broadcasts so the chapter list
                // (through NotifyChapterAdapterReceiver) and the seek bar refresh.
                mp.start();
                GlobalAudioManager.isPlaying = true;
                sendBroadcast(new Intent(GlobalAudioManager.SEND_UPDATE_CHAPTER_LIST));
                sendBroadcast(new Intent(GlobalAudioManager.SEND_UPDATE_SEEK_BAR));
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error unhandled, so MediaPlayer goes on to call the
                // completion listener, which advances or stops as above.
                return false;
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Fires once seekTo has finished, so the shown position updates only after the
                // jump.
                sendBroadcast(new Intent(GlobalAudioManager.SEND_UPDATE_CURRENT_POSITION));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled first so that a pending run cannot pause a released player.
        stopQuitTimer();
        if (mTelListener != null) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyMgr.listen(mTelListener, PhoneStateListener.LISTEN_NONE);
            mTelListener = null;
        }
        // The player is stopped only if it is playing, then released and nulled; no method that
        // uses mMediaPlayer may run after this.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    //拖动后的操作
    public void seekToProgress(int progress) {
        int pro = reviseSeekValue(progress);
        mMediaPlayer.seekTo(pro);
    }

    /**
     * Clamps to the range 0 to duration: with a 60000 ms track, -5 becomes 0 and 75000 becomes
     * 60000.
     */
    public int reviseSeekValue(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > mMediaPlayer.getDuration()) {
            progress = mMediaPlayer.getDuration();
        }
        return progress;
    }

    //播放或暂停
    public void playOrPause() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            GlobalAudioManager.isPlaying = false;
        } else {
            mMediaPlayer.start();
            GlobalAudioManager.isPlaying = true;
        }
    }

    //准备音频文件
    public void prepareAsync(int position) {
        // Reset returns the player to idle so a new data source can be set, even in the middle of
        // playback.
        mMediaPlayer.reset();
        RxDownload rxDownload = RxDownload.getInstance(this);
        String httpFileName = GlobalAudioManager.globalAudioChapterList.get(position).getHttpFileName();
        try {
            File[] files = rxDownload.getRealFiles(httpFileName);
            // A downloaded copy takes priority; prepare() blocks until the local file is ready to
            // play.
            if (files != null) {
                File file = files[0];
                LogUtils.e("已下载" + file.getAbsolutePath());
                mMediaPlayer.setDataSource(AudioPlayService.this, Uri.fromFile(file));
                mMediaPlayer.prepare();
            } else {
                // When the chapter is not downloaded and there is no network, no source is set,
                // the player stays reset, playback is marked stopped and a toast is shown.
                if (!NetworkUtils.isConnected()) {
                    GlobalAudioManager.isPlaying = false;
                    Toast.makeText(this, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                } else {
                    LogUtils.e("未下载" + httpFileName);
                    // Streams the URL: prepareAsync returns at once, and onPrepared starts
                    // playback later.
                    mMediaPlayer.setDataSource(httpFileName);
                    mMediaPlayer.prepareAsync();
                }
            }
        } catch (IOException e) {
            // A failure in setDataSource or prepare leaves playback marked stopped.
            GlobalAudioManager.isPlaying = false;
            e.printStackTrace();
        }
    }

    //播放上一首
    public void playLastAudio() {
        // At the first chapter the position stays at 0 and nothing loads; otherwise it steps back
        // one and loads that chapter.
        if (GlobalAudioManager.position <= 0) {
            GlobalAudioManager.position = 0;
        } else {
            GlobalAudioManager.position--;
            LogUtils.i("" + GlobalAudioManager.position);
            prepareAsync(GlobalAudioManager.position);
        }
    }

    //播放下一首
    public void playNextAudio() {
        // Last valid index. With 5 chapters it is 4: from position 4 nothing loads, and from 2 the
        // position moves to 3 and that chapter loads.
        int index = GlobalAudioManager.globalAudioChapterList.size() - 1;
        if (GlobalAudioManager.position >= index) {
            GlobalAudioManager.position = index;
        } else {
            GlobalAudioManager.position++;
            LogUtils.i("" + GlobalAudioManager.position);
            prepareAsync(GlobalAudioManager.position);
        }
    }

    private class TelListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Pauses on any call-state change, including a return to idle, and never resumes
            // playback on its own.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                GlobalAudioManager.isPlaying = false;
            }
        }
    }
}
