/*
 * Plays a list of audio chapters through one shared MediaPlayer and lets bound clients control it
 * through AudioControlBinder. A client first loads a play list with setAudioInformation and then
 * calls audioStart, which resets the player and prepares the chosen item asynchronously.
 * onPrepared starts playback, announces duration, position and state, and checks read permission.
 * onCompletion moves on through the list unless play-current-only mode is set. The player, list,
 * position and current ids are static, so the static getters can read them without binding, while
 * the isPrepared, isChosePlay and isNew flags belong to the instance. A phone listener pauses on
 * calls, a TimerHandler and an Rx countdown provide a sleep timer, and state changes go out as
 * broadcasts on one action and as EventBus events.
 */
package com.cyrano.somnambulist.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.PlayStateMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationListActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.utils.LeakCanaryUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 *  音频播放 Service
 * */
public class AudioPlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "AudioPlayService";
    /**
     * Static so that the static isPlaying and TimerHandler can reach it. It is created in onCreate
     * and released and set to null in onUnbind, so static readers check for null.
     */
    private static MediaPlayer player;
    /**
     * True only from onPrepared until the next reset. It guards the calls that need a prepared
     * player: pause, seekTo, getCurrentPosition and stop.
     */
    private boolean isPrepared = false;
    /**
     * Whether playback is wanted. onPrepared starts the player only while this is true. Pause,
     * stop, completion, calls and the sleep timer clear it, and every prepare sets it again.
     */
    private boolean isChosePlay = true;

    /**
     * Can point past the end of playListInfo after the list is replaced, so every reader checks it
     * against size().
     */
    private static int playPosition;              // 当前播放的歌曲下标
    private static String playUrl = "";           // 可用于判断播放item视图
    private static String playSourceId = "";      // 当前播放资源id
    /**
     * Null or empty while a single non-book item plays. It is split on "-": for a value like
     * "abc-Name", part 0 ("abc") is sent to the play-count API and part 1 ("Name") becomes the
     * title prefix.
     */
    private static String BOOK_ID;
    /**
     * Created once and afterwards only cleared and refilled, so the list handed out by
     * getAudioInformation stays the live list the service plays from.
     */
    private static List<ReadListResult.DataBean.ListBean.Chapter> playListInfo;

    private TimerHandler mHandler;                      // 定时停止播放
    private AudioControlBinder mBinder;
    private boolean justPlayCurrentAudio = false;       // 只播放当前音频
    /**
     * Public and static so the UI can show the current choice. -3 means no timer, -2 means
     * play-current-only, and any other value is the option passed to startQuitTimer.
     */
    public static short mSelectedTimerOption = -3;      // 没定时

    @Override
    public void onCreate() {
        super.onCreate();
        // Listens for call state so that incoming or active calls pause playback through
        // phoneListener.
        phonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        phonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        mHandler = new TimerHandler(this);

        // The single player is built here, before any client binds, and its three listeners all
        // point back to this service.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 准备监听器
        player.setOnPreparedListener(this);
        // 完成监听器
        player.setOnCompletionListener(this);
        // 错误监听器
        player.setOnErrorListener(this);

        // The list is static and may survive from an earlier instance, so it is only created when
        // missing.
        if (null == playListInfo) {
            playListInfo = new ArrayList<>();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (null != player && player.isPlaying()) { // 防止在onUnbind未被回收再次进入时onBind保留被回收前的状态
            player.stop();
        }
        // Every new binding starts unprepared and with playback wanted, so the first audioStart
        // prepares again instead of resuming.
        isPrepared = false;
        isChosePlay = true;
        mBinder = new AudioControlBinder();
        return mBinder;
    }

    /**
     * Used only by onCompletion when moving to the next item. Unlike the binder version, it sends
     * no title broadcast and catches only IOException.
     */
    private void prepareAudioSource(String playUrl, String resourceId) {
        // stop is called only on a prepared, playing player. reset then returns the player to the
        // idle state that setDataSource requires.
        if (isPrepared && player.isPlaying()) {
            player.stop();
        }
        player.reset();
        isPrepared = false;
        // Set so that onPrepared starts the new item on its own once preparation finishes.
        isChosePlay = true;
        if (!TextUtils.isEmpty(playUrl)) {
            // The current url and id change only when the url is non-empty. An empty url leaves
            // the previous values and only logs.
            AudioPlayService.playUrl = playUrl;
            AudioPlayService.playSourceId = resourceId;
            try {
                player.setDataSource(playUrl);
                // Returns at once. Either onPrepared or onError follows on the player's callback.
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(TAG, "------ 资源加载出错: " + e.getMessage());
                //IO错误，发生在setDataSource,prepareAsync
                sendAudioBroadcast("playError");
            }
        } else {
            LogUtils.e(TAG, "音频地址为空");
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releases the shared player and sets it to null, so static isPlaying returns false from
        // then on.
        player.reset();
        player.release();
        player = null;
        phonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        phoneListener = null;
        phonyManager = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Drops any pending sleep-timer message so it cannot fire after the service is gone.
        mHandler.removeMessages(0);
        mHandler = null;
        if (null != mBinder) {
            mBinder.disposeTimer();
        }
        super.onDestroy();
        LeakCanaryUtils.watch(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        // If a pause happened while preparing, the player stays prepared but silent. A later
        // audioStart() then sees isPrepared and starts it directly.
        if (isChosePlay) {
            EventBus.getDefault().post(new PlayStateMessageEvent((short) 11));
            //准备完成
            sendAudioBroadcast(mp.getDuration());//音频总时长
            // Duration and list position are broadcast before start so receivers can set up
            // progress before the "playStart" state arrives.
            sendAudioBroadcast(true, playPosition);//当前播放音频的position
            mp.start();
            sendAudioBroadcast("playStart");
            //资源准备完毕后播放资源
            if (!authorityPlay()) return;
            countPlayCount();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Cleared first. If a next item is prepared below, prepareAudioSource sets it back to true
        // so the next item starts by itself.
        isChosePlay = false;
        // Play-current-only is one-shot: it turns itself off, resets the timer option to -3,
        // rewinds and stops without moving on.
        if (justPlayCurrentAudio) {
            justPlayCurrentAudio = false;
            mSelectedTimerOption = -3;
            if (isPrepared) {
                mp.seekTo(0);
            }
            sendAudioBroadcast("playCompletion");
            return;
        }
        // Moves on only when a later item exists. For example, with 5 items at position 3, item 4
        // is prepared; at position 4 the player rewinds and reports "playCompletion".
        if ((playListInfo.size() - 1) > playPosition) {
            if (isPrepared) {
                playPosition += 1;
                ReadListResult.DataBean.ListBean.Chapter data = playListInfo.get(playPosition);
                prepareAudioSource(data.getHttp_file_name(), data.getChapter_id());
            }
        } else {
            if (isPrepared) {
                mp.seekTo(0);
            }
            sendAudioBroadcast("playCompletion");
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        LogUtils.e(">>>", "onError: " + playUrl);
        isPrepared = false;
        sendAudioBroadcast("playError");
        // 返回true表示错误已处理
        return true;
    }

    private TelephonyManager phonyManager;
    private PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing and off-hook both pause and clear isChosePlay. IDLE does nothing, so
            // playback does not resume by itself after a call.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    isChosePlay = false;
                    if (null != player && isPrepared && player.isPlaying()) {
                        player.pause();
                        sendAudioBroadcast("playPause");

                        EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
                    }
                    break;
            }
        }
    };

    /**
     * The same state intent goes out both as a global broadcast and through LocalBroadcastManager.
     * It carries playUrl so receivers can tell which item it refers to.
     */
    private void sendAudioBroadcast(String nowStates) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("nowAudioStates", nowStates);
        intent.putExtra("playAudioUrl", playUrl);
        sendBroadcast(intent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The boolean only tells this overload apart from the others and is never read. The title goes
     * out only as a global broadcast.
     */
    private void sendAudioBroadcast(boolean isPlayAudioName, String playAudioName) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("AudioPlayName", playAudioName);
        sendBroadcast(intent);
    }

    private void sendAudioBroadcast(boolean isPlayPosition, int playPosition) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("AudioPlayPosition", playPosition);
        sendBroadcast(intent);
    }

    /**
     * Duration comes from MediaPlayer.getDuration, in milliseconds.
     */
    private void sendAudioBroadcast(int duration) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("AudioTotalTime", duration);
        sendBroadcast(intent);
    }

    public static Boolean getIsPlaySource(String resourceId) {
        // An empty id on either side never counts as a match.
        if (TextUtils.isEmpty(playSourceId) || TextUtils.isEmpty(resourceId)) {
            return false;
        }
        return playSourceId.equals(resourceId);
    }

    public static String getPlayUrl() {
        return playUrl;
    }

    public static String getBookId() {
        return BOOK_ID;
    }

    public static ReadListResult.DataBean.ListBean.Chapter getBook() {
        // Returns null rather than throwing when the position is past the end of the list.
        if (playListInfo == null || playPosition >= playListInfo.size()) {
            return null;
        }
        try {
            return playListInfo.get(playPosition);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
            return null;
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    public static void setBookId(String id) {
        BOOK_ID = id;
    }

    public static boolean isPlaying() {
        // False once onUnbind has released the player.
        return null == player ? false : player.isPlaying();
    }

    /**
     *  播放音频接口
     */
    public class AudioControlBinder extends Binder {
        /**
         * Either listener may stay null. playNext and playLast then fall back to a toast, and
         * playNext allows moving on without a veto.
         */
        private OnPlayPrevNextClickListener mOnPlayPrevNextClickListener = null;      // 点击上下一个回调
        private CanPlayPrevNextListener mCanPlayPrevNextListener = null;              // 是否可以播放上下一个
        private boolean mTimerSwitch = false;
        /**
         * Holds the running countdown. Each new subscription disposes the old one first, so only
         * one countdown runs at a time.
         */
        private Disposable mDisposable = null;      // 倒计时监听
        private List<NewspaperArticleListBean> allArticleList;
        private String mTimerCurrentChapter = null;     // 只播放当前音频时所针对的章节名

        /**
         *  准备播放资源
         */
        private void prepareAudioSource(String playUrl, String resourceId) {
            // Same reset as the service-level prepare, with a title broadcast added before the new
            // source is set.
            if (isPrepared && player.isPlaying()) {
                player.stop();
            }
            player.reset();
            isPrepared = false;
            isChosePlay = true;

            //获取当前播放音频标题
            StringBuilder audioTitle = new StringBuilder();
            // The title joins part 1 of BOOK_ID and the chapter at the current playPosition with
            // "-". For example, "7-Tales" and "Ch1" give "Tales-Ch1", and no book gives just
            // "Ch1".
            if (!TextUtils.isEmpty(BOOK_ID)) {
                String[] arr = BOOK_ID.split("-");
                if (arr.length > 1) {
                    audioTitle.append(arr[1]);
                }
            }
            String currentPlayAudioName = null;
            // A position past the end gives no chapter name, so only the book part is broadcast.
            if (playPosition > playListInfo.size() - 1) {
                currentPlayAudioName = null;
            } else {
                currentPlayAudioName = playListInfo.get(playPosition).getChapter_name();
            }
            if (!TextUtils.isEmpty(currentPlayAudioName)) {
                if (audioTitle.length() > 0) {
                    audioTitle.append("-");
                }
                audioTitle.append(currentPlayAudioName);
            }
            //播放前广播书籍名和章节名
            sendAudioBroadcast(true, audioTitle.toString());

            if (!TextUtils.isEmpty(playUrl)) {
                AudioPlayService.playUrl = playUrl;
                AudioPlayService.playSourceId = resourceId;
                try {
                    player.setDataSource(playUrl);
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "------ 资源加载出错: " + e.getMessage());
                    //IO错误，发生在setDataSource,prepareAsync
                    sendAudioBroadcast("playError");
                }
            } else {
                LogUtils.e(TAG, "音频地址为空");
            }
        }

        /**
         * 音频开始
         */
        public void audioStart(int position) {
            // Always pauses first, which sends "playPause" even when nothing was playing. With a
            // new list it prepares the chosen item. The same non-zero position resumes it.
            // Anything else switches to the item and prepares it.
            audioPause();
            if (isNew) {
                // An index out of range prepares nothing and leaves isNew true.
                if (playListInfo.size() > position) {
                    ReadListResult.DataBean.ListBean.Chapter data = playListInfo.get(position);
                    playPosition = position;
                    prepareAudioSource(data.getHttp_file_name(), data.getChapter_id());
                    isNew = false;
                }
            } else {
                // Position 0 never counts as the same item. For example, calling audioStart(0)
                // while at 0 with isNew false re-prepares item 0 from the beginning.
                if (playPosition == position && playPosition != 0) {
                    if (isPrepared) {
                        // Here the permission is checked before start, so playback without
                        // permission never begins on resume.
                        if (!authorityPlay()) return;
                        player.start();
                        countPlayCount();
                        isChosePlay = true;
                        sendAudioBroadcast("playStart");
                        // 确保播放进度跟下边栏一致
                        int duration = player.getDuration();
                        sendAudioBroadcast(duration);
                        EventBus.getDefault().post(new PlayStateMessageEvent((short) 11));
                    }
                } else {
                    playPosition = position;
                    if (playListInfo.size() > playPosition) {
                        ReadListResult.DataBean.ListBean.Chapter data = playListInfo.get(playPosition);
                        prepareAudioSource(data.getHttp_file_name(), data.getChapter_id());
                        isNew = false;
                    }
                }
            }
        }

        /**
         * 音频开始
         */
        public void audioStart() {
            if (isNew) {
                if (playListInfo.size() > playPosition) {
                    ReadListResult.DataBean.ListBean.Chapter data = playListInfo.get(playPosition);
                    prepareAudioSource(data.getHttp_file_name(), data.getChapter_id());
                    isNew = false;
                }
            } else {
                if (isPrepared) {
                    if (!authorityPlay()) return;
                    player.start();
                    countPlayCount();
                    isChosePlay = true;
                    sendAudioBroadcast("playStart");
                    // 确保播放进度跟下边栏一致
                    int duration = player.getDuration();
                    sendAudioBroadcast(duration);
                    EventBus.getDefault().post(new PlayStateMessageEvent((short) 11));
                } else {
                    // 重新prepare并播放
                    prepareAudioSource(playUrl, playSourceId);
                }
            }
        }

        /**
         * 音频暂停
         */
        public void audioPause() {
            // The pause is guarded, but the state broadcast and event are always sent, so the UI
            // shows paused either way.
            if (null != player && isPrepared && player.isPlaying()) {
                player.pause();
            }
            isChosePlay = false;
            sendAudioBroadcast("playPause");
            EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
        }

        /**
         * 音频停止
         */
        public void audioStop() {
            if (isPrepared) {
                player.stop();
            }
            isChosePlay = false;
            sendAudioBroadcast("playStop");
        }

        /**
         * 是否正在播放
         */
        public boolean audioIsPlaying() {
            // Calls the player directly, so it is valid only while onUnbind has not released it.
            return player.isPlaying();
        }

        /**
         * 当前播放的位置
         */
        public int audioCurrentPosition() {
            // Returns 0 instead of querying a released or unprepared player.
            if (null == player) {
                return 0;
            }
            if (!isPrepared) {
                return 0;
            }
            return player.getCurrentPosition();
        }

        /**
         * 改变当前播放的位置
         */
        public void audioCurrentPositionChange(int currentPositionChange) {
            // Seeks only when prepared. Otherwise the request is silently dropped.
            if (null != player && isPrepared) {
                player.seekTo(currentPositionChange);
            }
        }

        /**
         * 根据分钟设置定时
         */
        public void startQuitTimer(int quitTime, short select) {
            // quitTime is in minutes. The handler message pauses playback after quitTime*60*1000
            // ms, and the Rx countdown counts quitTime*60-1 seconds for display. For example, 30
            // gives 1,800,000 ms and a count from 1799.
            stopQuitTimer();
            mHandler.sendEmptyMessageDelayed(0, quitTime * 60 * 1000);
            startQuitTimerBySeconds(quitTime * 60 - 1);
            // Set last, because stopQuitTimer and the countdown's disposeTimer both reset the
            // option to -3.
            mSelectedTimerOption = select;
        }

        /**
         * 停止定时
         */
        public void stopQuitTimer() {
            mHandler.removeCallbacks(null);
            // Removing message 0 cancels the pending pause, and disposeTimer ends the visible
            // countdown.
            mHandler.removeMessages(0);
            disposeTimer();
            mSelectedTimerOption = -3;
        }

        /**
         * 只播放当前定时
         */
        public void stopQuiteCurrentAudio(String chapterName) {
            stopQuitTimer();
            // The earlier timer is stopped first, because stopQuitTimer would otherwise reset this
            // -2 back to -3. onCompletion consumes the flag.
            mSelectedTimerOption = -2;
            justPlayCurrentAudio = true;
            mTimerCurrentChapter = chapterName;
        }

        public void closeJustPlayCurrentAudio() {
            // Leaves mTimerCurrentChapter as it was. Only the mode flag and option are reset.
            justPlayCurrentAudio = false;
            mSelectedTimerOption = -3;
        }

        /**
         * 判断是否还是同一个音频源
         */
        public Boolean getIsPlaySource(String resourceId) {
            if (TextUtils.isEmpty(playSourceId) || TextUtils.isEmpty(resourceId)) {
                return false;
            }
            return playSourceId.equals(resourceId);
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getPlaySourceId() {
            return playSourceId;
        }

        /**
         * 传递播放所需数据
         */
        public void setAudioInformation(String bookId, List<ReadListResult.DataBean.ListBean.Chapter> list,
                                        ReadListResult.DataBean.ListBean.Chapter setAudio,
                                        boolean timer) {
            // An empty bookId means a single item given in setAudio. A non-empty bookId means a
            // book whose chapters come in list.
            if (TextUtils.isEmpty(bookId)) {
                playPosition = 0;
                // Moving from a book to a single item always replaces the list and forces a fresh
                // prepare.
                if (!TextUtils.isEmpty(BOOK_ID)) {
                    // 之前播放的是书
                    BOOK_ID = null;
                    playListInfo.clear();
                    playListInfo.add(setAudio);
                    isPrepared = false;
                    isNew = true;
                } else {
                    // With no usable item, the source is marked new and playUrl is cleared, but
                    // the list is left as it was.
                    if (null == setAudio || TextUtils.isEmpty(setAudio.getChapter_id())) {
                        LogUtils.e("传进来的对象资源Id为空，则不能播发"
                                + (null == setAudio ? "" : setAudio.toString()));
                        isPrepared = false;
                        isNew = true;
                        playUrl = null;
                    } else {
                        // Handing in the chapter that is already the source keeps isNew false. For
                        // example, setting chapter "a" again while "a" plays lets audioStart
                        // resume rather than restart.
                        isNew = !setAudio.getChapter_id().equals(playSourceId);
                        if (isNew) {
                            playListInfo.clear();
                            playListInfo.add(setAudio);
                            isPrepared = false;
                        }
                    }
                }
            } else {
                // The same book keeps its position and prepared state, while a new book restarts
                // at position 0. The list is replaced in both cases, so list must be non-null
                // here.
                isNew = !bookId.equals(BOOK_ID);
                if (isNew) {
                    BOOK_ID = bookId;
                    isPrepared = false;
                    playPosition = 0;
                }
                playListInfo.clear();
                playListInfo.addAll(list);
            }
            // The three-argument overload passes false, so every call through it also cancels any
            // running sleep timer.
            switchTimer(timer);
        }

        /**
         * 传递播放所需数据
         */
        public void setAudioInformation(String bookId, List<ReadListResult.DataBean.ListBean.Chapter> list,
                                        ReadListResult.DataBean.ListBean.Chapter setAudio) {
            setAudioInformation(bookId, list, setAudio, false);
        }

        /**
         * 返回播放所需数据
         */
        public List<ReadListResult.DataBean.ListBean.Chapter> getAudioInformation() {
            // Returns the live static list itself. Changes made by a caller change what the
            // service plays.
            return playListInfo;
        }

        /**
         * 播放下一首
         */
        public void playNext() {
            boolean haveNext = false;
            // The veto listener is asked only when a next item exists. For example, with 3 items
            // at position 2 there is no next, so the callback or a toast runs instead.
            if (playPosition < playListInfo.size() - 1 && playListInfo.size() != 0) {
                haveNext = true;
                if (null != mCanPlayPrevNextListener && !mCanPlayPrevNextListener.canPlayPrevNext()) {
                    return;
                }
            }
            if (haveNext) {
                playPosition++;
                try {
                    ReadListResult.DataBean.ListBean.Chapter data = playListInfo.get(playPosition);
                    prepareAudioSource(data.getHttp_file_name(), data.getChapter_id());
                } catch (IndexOutOfBoundsException e) {
                    LogUtils.e(e.getMessage());
                }
            } else {
                // At the end the position is clamped to the last index, or to 0 for an empty list,
                // so a stale position past the end is corrected.
                playPosition = playListInfo.size() != 0 ? playListInfo.size() - 1 : 0;
                if (null == mOnPlayPrevNextClickListener) {
                    ToastStaticUtils.showShortMessage("已经是最后一篇");
                } else {
                    mOnPlayPrevNextClickListener.onPlayNext();
                }
            }
        }

        /**
         * 播放上一首
         */
        public void playLast() {
            // At position 0 or with an empty list, the prev callback or a toast runs. Otherwise
            // the position steps back and is clamped. For example, position 8 on a list shrunk to
            // 4 becomes 7 and then 3.
            if (playPosition != 0 && playListInfo.size() != 0) {
                playPosition--;
                if (playPosition > playListInfo.size() - 1) {
                    playPosition = playListInfo.size() - 1;
                }
                ReadListResult.DataBean.ListBean.Chapter data = playListInfo.get(playPosition);
                prepareAudioSource(data.getHttp_file_name(), data.getChapter_id());
            } else {
                if (null == mOnPlayPrevNextClickListener) {
                    ToastStaticUtils.showShortMessage("已经是第一篇");
                } else {
                    mOnPlayPrevNextClickListener.onPlayPrev();
                }
            }
        }

        /**
         * 当前播放的位置
         */
        public int getPlayPosition() {
            return playPosition;
        }

        /**
         * 上下篇点击回调
         */
        public void setOnPlayNextClickListener(OnPlayPrevNextClickListener onPlayNextClickListener) {
            this.mOnPlayPrevNextClickListener = onPlayNextClickListener;
        }

        /**
         * 设置是否可以播放上下一篇
         */
        public void setCanPlayPrevNextListener(CanPlayPrevNextListener canPlayPrevNextListener) {
            this.mCanPlayPrevNextListener = canPlayPrevNextListener;
        }

        /**
         * 获取当前播放的章节
         */
        public ReadListResult.DataBean.ListBean.Chapter getCurrentPlayChapter() {
            // Null when the list is empty or the position is past its end.
            if (playListInfo.size() == 0 || playListInfo.size() - 1 < getPlayPosition()) {
                return null;
            }
            return playListInfo.get(getPlayPosition());
        }

        /**
         * Also resets the option to -3. It runs from each new countdown's onSubscribe, before
         * startQuitTimer stores the chosen option.
         */
        public void disposeTimer() {
            if (null != mDisposable && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mSelectedTimerOption = -3;
        }

        public String getTimerCurrentChapter() {
            return mTimerCurrentChapter;
        }

        private void startQuitTimerBySeconds(int seconds) {
            // Zero or negative gives no countdown. For example, startQuitTimer(0, ...) passes -1.
            // The handler message is still posted in that case.
            if (seconds <= 0) {
                return;
            }
            // interval emits 0, 1, 2, ..., and take(seconds + 1) keeps one tick per displayed
            // second. For seconds = 59, ticks 0 to 59 show 59 down to 0, then the countdown
            // completes.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(seconds + 1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposeTimer();
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            super.onNext(aLong);
                            // 倒计时更新
                            MessageEvent event = new MessageEvent((short) 6,
                                    StringUtils.formatTime(seconds - aLong.intValue()));
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Completion only ends the display and resets the option. The pause
                            // itself comes from the TimerHandler message.
                            disposeTimer();

                            // 倒计时结束
                            MessageEvent event = new MessageEvent((short) 7);
                            EventBus.getDefault().post(event);
                            mSelectedTimerOption = -3;
                        }
                    });
        }

        private void switchTimer(boolean isOpen) {
            mTimerSwitch = isOpen;
            // Only the off state acts: it cancels the handler message and the countdown. Turning
            // it on starts nothing.
            if (!isOpen) {
                stopQuitTimer();
            }
        }

        public void setNewspaperArticleList(List<NewspaperArticleListBean> allArticleList) {
            this.allArticleList = allArticleList;
        }

        public List<NewspaperArticleListBean> getAllArticleList() {
            if (null == allArticleList) {
                // A null list gives a new empty list that is not stored, so callers never get
                // null.
                return new ArrayList<>();
            }
            return allArticleList;
        }
    }

    /**
     * 上下篇点击接口
     */
    public interface OnPlayPrevNextClickListener {
        void onPlayNext();

        void onPlayPrev();
    }

    /**
     * 判断是否可以播放上下一篇接口
     */
    public interface CanPlayPrevNextListener {
        boolean canPlayPrevNext();
    }

    /**
     * True while the current source has not been prepared since setAudioInformation marked it new.
     * audioStart then prepares instead of resuming.
     */
    private boolean isNew = true;

    private boolean authorityPlay() {
        // Playback is allowed when there is no current chapter, when its type is 4, or when its
        // user_read_auth is 1. Otherwise it pauses, may show a dialog and returns false.
        if (null == playListInfo || playListInfo.isEmpty()
                || playPosition >= playListInfo.size()) return true;
        if (playListInfo.get(playPosition) != null) {
            if (playListInfo.get(playPosition).getType() == 4) return true;
            if (1 == playListInfo.get(playPosition).getUser_read_auth()) {
                return true;  // 有权限
            } else {
                // With no user id, a login prompt is shown whose submit opens PersonLoginActivity.
                // With a user id, a permission prompt is shown that opens
                // PersonActivationListActivity instead.
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    pause();
                    // A dialog is shown only on a FragmentActivity at the top that is neither
                    // finishing nor destroyed. IllegalStateException from show is caught and
                    // logged.
                    if (null != ActivityUtils.getTopActivity() &&
                            ActivityUtils.getTopActivity() instanceof FragmentActivity &&
                            ((FragmentActivity) ActivityUtils.getTopActivity())
                                    .getSupportFragmentManager() != null
                            && !ActivityUtils.getTopActivity().isFinishing()
                            && !ActivityUtils.getTopActivity().isDestroyed()) {
                        try {
                            MeetingsDialog dialog = new MeetingsDialog(true,
                                    App.getContext().getResources().getString(R.string.message_toast_login), 0);
                            dialog.show(((FragmentActivity) ActivityUtils.getTopActivity())
                                            .getSupportFragmentManager(),
                                    MeetingsDialog.class.getName());
                            dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                                @Override
                                public void onClick() {
                                    if (null != ActivityUtils.getTopActivity()) {
                                        ActivityUtils.getTopActivity()
                                                .startActivity(new Intent(ActivityUtils.getTopActivity(),
                                                        PersonLoginActivity.class));
                                    }
                                }
                            });
                        } catch (IllegalStateException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                } else {
                    // Pausing happens before any dialog, so playback stops even when no dialog can
                    // be shown.
                    pause();
                    if (null != ActivityUtils.getTopActivity() &&
                            ActivityUtils.getTopActivity() instanceof FragmentActivity &&
                            ((FragmentActivity) ActivityUtils.getTopActivity())
                                    .getSupportFragmentManager() != null
                            && !ActivityUtils.getTopActivity().isFinishing()
                            && !ActivityUtils.getTopActivity().isDestroyed()) {
                        try {
                            MeetingsDialog dialog = new MeetingsDialog(true,
                                    App.getContext().getResources().getString(R.string.message_toast_permission), 0);
                            dialog.show(((FragmentActivity) ActivityUtils.getTopActivity())
                                            .getSupportFragmentManager(),
                                    MeetingsDialog.class.getName());
                            dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                                @Override
                                public void onClick() {
                                    ActivityUtils.startActivity(PersonActivationListActivity.class);
                                }
                            });
                        } catch (IllegalStateException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }

                }
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Same as the binder's audioPause but safe after release: with no player it sends nothing at
     * all.
     */
    private void pause() {
        if (null == player) return;
        if (isPrepared && player.isPlaying()) {
            player.pause();
        }
        isChosePlay = false;
        sendAudioBroadcast("playPause");
        EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
    }

    private void countPlayCount() {
        // Counts only type-3 chapters that have a file and a BOOK_ID containing "-". It runs on
        // every start and resume, so each resume is counted again.
        if (null != playListInfo && playPosition < playListInfo.size()
                && 3 == playListInfo.get(playPosition).getType()
                && !TextUtils.isEmpty(playListInfo.get(playPosition).getHttp_file_name())
                && !TextUtils.isEmpty(getBookId())
                && getBookId().contains("-")
                ) {
            String bookId = getBookId().split("-")[0];
            String chapterId = playListInfo.get(playPosition).getChapter_id();
            // The request is fire-and-forget on the io scheduler, and its response is read but not
            // used.
            ApiManager.getReadService()
                    .chapterPlayCount(ParamFactory.chapterPlayCountParam(bookId, chapterId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new AdoreObserver<BaseResponse<BaseResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onNext(BaseResponse<BaseResult> response) {
                            super.onNext(response);
                            if (null != response) {
                                response.getResult();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
            // Records the position in the history right after sending the request, without waiting
            // for the response.
            HistoryRecordHelper.updateLastPlayChapter(bookId, playPosition); // 更新当前播放的章节
        }
    }

    /**
     * Holds the service weakly so a pending timer message does not keep a destroyed service alive.
     */
    static class TimerHandler extends Handler {
        private WeakReference<Service> weakReference;

        public TimerHandler(Service service) {
            weakReference = new WeakReference<Service>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is typed as Service, so it is checked before the cast. A collected
            // service makes the message do nothing.
            if (null != weakReference.get() && weakReference.get() instanceof AudioPlayService) {
                // Pauses only a prepared player, then clears isChosePlay so a later onPrepared
                // will not start playback.
                if (((AudioPlayService) weakReference.get()).isPrepared) {
                    AudioPlayService.player.pause();
                }
                ((AudioPlayService) weakReference.get()).isChosePlay = false;
                ((AudioPlayService) weakReference.get()).sendAudioBroadcast("playPause");

                EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
            }

        }
    }
}
