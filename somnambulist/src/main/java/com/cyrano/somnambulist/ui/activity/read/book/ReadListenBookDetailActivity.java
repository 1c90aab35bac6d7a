/*
 * Drives the audiobook playback screen for one book: it shows the cover, title and chapter
 * details, and controls an AudioPlayService it binds to. A presenter built from the launch intent
 * fills the chapter list through updateView, and only then does the screen bind the service. Once
 * the binder arrives in the ServiceConnection, it starts or resumes the chosen chapter. Playback
 * state comes back as broadcasts through AudioStatesReceiver and as timer-label events over
 * EventBus. A one-second Handler loop keeps the seek bar and time labels in step with the service.
 * The shared static AudioPlayService.mSelectedTimerOption decides whether changing chapter or
 * finishing playback also tears down the sleep timer.
 */
package com.cyrano.somnambulist.ui.activity.read.book;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.githang.statusbar.StatusBarCompat;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.fragment.read.dialog.list.AudioChapterListDialog;
import com.cyrano.somnambulist.ui.fragment.read.AudioTimersDialog;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, as the receiver's state listener and as the click and seek-bar
 * listener. All of these callbacks run on the main thread, so they share the fields below without
 * locking.
 */
public class ReadListenBookDetailActivity extends BaseActivity implements View.OnClickListener,
        AudioStatesChangeListener, SeekBar.OnSeekBarChangeListener, ReadListenBookDetailContract.View {

    /**
     * Intent extra keys: the book id passed to the presenter, and the chapter index to start
     * playing (0 when absent).
     */
    public static final String EXTRA_ID = "bookId";
    public static final String EXTRA_POSITION = "positionChose";

    /**
     * Set only in onServiceConnected and cleared in onServiceDisconnected, so every playback
     * action checks it for null and does nothing until the service is bound.
     */
    public AudioPlayService.AudioControlBinder audioControl;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.view_book_cover)
    View viewBookCover;
    @BindView(R.id.tv_total_play_count)
    TextView tvTotalPlayCount;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_artist_chapter)
    TextView tvArtistChapter;
    @BindView(R.id.sb_play_progress)
    SeekBar playProgress;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.img_play_time)
    ImageView imgPlayTime;
    @BindView(R.id.img_last)
    ImageView layPlayLast;
    @BindView(R.id.img_control)
    ImageView layPlayControl;
    @BindView(R.id.img_next)
    ImageView layPlayNext;
    @BindView(R.id.tv_play_list)
    TextView tvPlayList;
    @BindView(R.id.img_play_list)
    ImageView imgPlayList;
    /**
     * Registered on the application context in initReceiver and unregistered from that same
     * context in onDestroy; the two calls must use the same context.
     */
    private AudioStatesReceiver statesReceiver;
    /**
     * Schedules mRunnable. onDestroy sets it to null, and mRunnable stops re-posting itself once
     * it sees null.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null until the presenter calls updateView. The play button, the chapter list and
     * playMusic all bail out or request data while it is null.
     */
    private ReadListResult.DataBean.ListBean mAudio = null;
    /**
     * The same list instance lives for the whole screen: updateView clears and refills it, and the
     * paged updateView overwrites its entries in place.
     */
    private ArrayList<ReadListResult.DataBean.ListBean.Chapter> mChapterList = null;
    private String bookId;
    /**
     * Index of the current chapter in mChapterList. The previous and next buttons, the service's
     * chapter callback, playStart broadcasts and playMusic all update it.
     */
    private int mPosition = 0;
    /**
     * When true, back() also returns the whole chapter list to the caller; otherwise only its size
     * and the playing flag are returned.
     */
    public boolean mDataModified = false;
    private boolean mPlaying = false;
    private ReadListenBookDetailContract.Presenter mPresenter = null;
    /**
     * Built in initView and started, paused or resumed by playback broadcasts; cancelAnimation
     * nulls it, so later start or pause calls do nothing.
     */
    private ObjectAnimator mRotateAnimation = null;
    /**
     * Created lazily by getServiceConnection and reused, so every bindService call and the single
     * unbindService in onDestroy refer to the same object.
     */
    private ServiceConnection serviceConnection = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A failure while setting up the base activity or tinting the status bar is logged instead
        // of crashing the screen.
        try {
            super.onCreate(savedInstanceState);
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white));
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_read_listen_book_detail;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means onMessageEvent only updates the
        // timer label while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The connection exists only after updateView has bound the service. unbindService throws
        // if the service was never bound, so that exception is swallowed.
        if (null != serviceConnection) {
            try {
                unbindService(serviceConnection);
            } catch (Exception ignored) {
            }
        }
        if (statesReceiver != null) {
            // Clearing the listener before unregistering keeps a broadcast already in flight from
            // calling back into the destroyed activity.
            statesReceiver.setAudioStatesChangeListener(null);
            getApplicationContext().unregisterReceiver(statesReceiver);
        }
        if (mHandler != null) {
            // Removing the pending tick and nulling the handler together stop the progress loop,
            // because mRunnable only re-posts while mHandler is non-null.
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeMessages(0);
            mHandler = null;
        }
        cancelAnimation();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    @Override
    protected void initData() {
        // The empty list is created before the presenter is built, so view callbacks that arrive
        // early can clear and fill it safely.
        mChapterList = new ArrayList<>();
        try {
            if (null != getIntent()) {
                bookId = getIntent().getStringExtra(EXTRA_ID);
                mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
                // The presenter receives the book id, the start index and the optional prefetched
                // list from the "chapterList" extra; it later reports back through the two
                // updateView overloads.
                mPresenter = new ReadListenBookDetailPresenter(bookId, mPosition, getIntent().getParcelableArrayListExtra("chapterList"));
                mPresenter.attachView(this);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // Runs even when reading the intent failed, so state broadcasts are still received.
        initReceiver();
    }

    @Override
    protected void userStateChange() {
        super.userStateChange();
        if (mPresenter != null) {
            // Re-attaches the same presenter when the signed-in user changes, so it can reload
            // data for the new user.
            mPresenter.attachView(this);
        }
    }

    private void initReceiver() {
        try {
            statesReceiver = new AudioStatesReceiver();
            statesReceiver.setAudioStatesChangeListener(this);
            getApplicationContext().registerReceiver(statesReceiver,
                    new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected void initView() {
        try {
            ViewGroup.LayoutParams lp;
            lp = imgBook.getLayoutParams();
            // The cover is sized from the screen width: width is half of it and height is 0.68 of
            // it, rounded half-up. For example, a 1080 px screen gives 540 by 734 (734.4 rounds
            // down).
            lp.width = Integer.parseInt(new BigDecimal(ScreenUtils.getScreenWidth() * 0.5).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            lp.height = Integer.parseInt(new BigDecimal(ScreenUtils.getScreenWidth() * 0.68).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            // One full turn every 9 seconds at constant speed, repeating without end;
            // startAnimation and pauseAnimation drive it from playback state.
            mRotateAnimation = ObjectAnimator.ofFloat(viewBookCover, "rotation", 0f, 360f);
            mRotateAnimation.setDuration(9000);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
            mRotateAnimation.setRepeatMode(ValueAnimator.RESTART);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        layPlayLast.setOnClickListener(this);
        layPlayControl.setOnClickListener(this);
        layPlayNext.setOnClickListener(this);
        playProgress.setOnSeekBarChangeListener(this);
        imgPlayList.setOnClickListener(this);
        tvPlayList.setOnClickListener(this);
        imgPlayTime.setOnClickListener(this);
        tvPlayTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                back();
                break;
            case R.id.img_last:
                try {
                    // Going back is allowed only when the service is bound and the current chapter
                    // is not the first. Mobile-data permission is checked before any network
                    // playback.
                    if (null != audioControl && mPosition > 0) {
                        if (null != getSupportFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                            audioControl.playLast();
                            // The local index is stepped in the same direction as the service so
                            // the arrow states stay correct before the playStart broadcast
                            // confirms the new position.
                            mPosition--;
                            switchButtonVisibility();
                            // When the timer option is -2, the timer is tied to the chapter that
                            // was playing, so switching chapter tears it down.
                            if (AudioPlayService.mSelectedTimerOption == -2)//关闭当前播放音频
                            {
                                stopQuitTimer();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            case R.id.img_control:
                try {
                    // The button does nothing until the service is bound and the book and its
                    // chapters have loaded.
                    if (null == audioControl || mAudio == null || mChapterList == null || mChapterList.size() == 0) {
                        return;
                    }
                    // Pausing needs no permission check, but resuming can stream over mobile data,
                    // so it is gated. The icon is set at once and set again by the state
                    // broadcasts.
                    if (audioControl.audioIsPlaying()) {
                        audioControl.audioPause();
                        layPlayControl.setImageResource(R.drawable.icon_book_paly);
                    } else {
                        if (null != getSupportFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                            audioControl.audioStart();
                            layPlayControl.setImageResource(R.drawable.icon_book_pause);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            case R.id.img_next:
                try {
                    // Advances through the service and mirrors the step locally, using the same
                    // permission and timer rules as the previous button.
                    if (null != audioControl && mPosition < mChapterList.size() - 1) {
                        if (null != getSupportFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                            audioControl.playNext();
                            mPosition++;
                            switchButtonVisibility();
                            if (AudioPlayService.mSelectedTimerOption == -2)//关闭当前播放音频
                            {
                                stopQuitTimer();
                            }
                        }

                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            case R.id.img_play_list:
            case R.id.tv_play_list:
                audioListClick();
                break;
            case R.id.img_play_time:
            case R.id.tv_play_time:
                timersClick();
                break;
            default:
                break;
        }
    }

    private void audioListClick() {
        showAudioChapterListDialog(mChapterList);
    }

    /**
     * Opens the chapter picker only when everything is ready. Without book info it requests that
     * info; with an empty list it loads page 1. In both of these cases it returns, so the user has
     * to tap again once the data arrives.
     */
    private void showAudioChapterListDialog(ArrayList<ReadListResult.DataBean.ListBean.Chapter> chapterList) {
        if (mPresenter == null) {
            return;
        }
        if (mAudio == null) {
            mPresenter.getAudioInfo(bookId);
            return;
        }
        if (chapterList == null || chapterList.isEmpty()) {
            mPresenter.loadPage(1);
            return;
        }
        try {
            AudioChapterListDialog dialog = AudioChapterListDialog.newInstance(mAudio, chapterList, mPosition);
            // Any dialog already showing under the same tag is removed first, so at most one
            // chapter picker is open.
            Fragment f = getSupportFragmentManager().findFragmentByTag(dialog.getClass()
                    .getName());
            if (f != null) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
            dialog.show(getSupportFragmentManager(), dialog.getClass()
                    .getName());

            dialog.setAudioItemClickListener(new AudioChapterListDialog.AudioItemClickListener() {
                @Override
                public void audioItemClick(int position) {
                    // The guard rejects taps that arrive after the list has shrunk or before data
                    // has loaded.
                    if (mAudio == null || mChapterList == null || position >= mChapterList.size())
                        return;
                    try {
                        // An entry with an empty chapter id has not been filled from a page load
                        // yet, so page 1 is requested instead of starting playback.
                        if (TextUtils.isEmpty(mChapterList.get(position).getChapter_id())) {
                            if (mPresenter != null) {
                                mPresenter.loadPage(1);
                            }
                        } else {
                            if (AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                                playMusic(position);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void timersClick() {
        try {
            AudioTimersDialog dialog = AudioTimersDialog.newInstance(AudioPlayService.mSelectedTimerOption);
            Fragment f = getSupportFragmentManager().findFragmentByTag(dialog.getClass()
                    .getName());
            if (f != null) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
            dialog.show(getSupportFragmentManager(), dialog.getClass()
                    .getName());

            // The callback is set after show(), but it is only invoked when the user taps, by
            // which time it is already in place.
            dialog.setOnTimberClickListener(new AudioTimersDialog.OnTimberClickListener() {
                @Override
                public void timberClick(int position) {
                    short whichButton = (short) position;
                    if (null != audioControl) {
                        try {
                            // The chosen option is stored on the service before it is mapped to
                            // minutes. A button that maps to no minute count still replaces the
                            // previous option.
                            AudioPlayService.mSelectedTimerOption = whichButton;
                            int minute = 0;
                            // Buttons 0 to 4 map to 10, 20, 30, 60 and 90 minutes; for example,
                            // button 3 starts a 60-minute timer. Any other value leaves minute at
                            // 0.
                            switch (whichButton) {
                                case 0:
                                    minute = 10;
                                    break;
                                case 1:
                                    minute = 20;
                                    break;
                                case 2:
                                    minute = 30;
                                    break;
                                case 3:
                                    minute = 60;
                                    break;
                                case 4:
                                    minute = 90;
                                    break;
                            }

                            // A countdown is started only for a non-zero minute count; other
                            // options just record their value in mSelectedTimerOption.
                            if (null != audioControl && minute != 0) {
                                audioControl.startQuitTimer(minute, whichButton);
                            }
                        } catch (NullPointerException e) {
                            LogUtils.e(e.getMessage());
                        } catch (IllegalStateException e) {
                            LogUtils.e(e.getMessage());
                        } catch (OutOfMemoryError e) {
                            LogUtils.e(e.getMessage());
                        }


                    } else {
                        // Without a bound service there is nothing to time, so the user only gets
                        // a toast.
                        Toast.makeText(ReadListenBookDetailActivity.this, "音频还未开始播放", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 停止定时器并重置定时显示
     */
    public void stopQuitTimer() {
        // closeTimer runs even when the service is unbound, so the timer label is always reset.
        try {
            if (null != audioControl) {
                audioControl.stopQuitTimer();
                audioControl.closeJustPlayCurrentAudio();
            }
            closeTimer();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 停止定时器对应章节的播放，并将定时选项设为播完当前音频
     */
    public void stopQuiteCurrentAudio() {
        try {
            if (null != audioControl) {
                // Passes the chapter the service recorded for the timer, not the current UI
                // position.
                audioControl.stopQuiteCurrentAudio(audioControl.getTimerCurrentChapter());
            }
            AudioPlayService.mSelectedTimerOption = -2;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void audioStatesChange(String audioStates, String... param) {
        // Broadcasts can arrive while the activity is finishing; touching views then is pointless,
        // so they are dropped.
        if (isFinishing() || isDestroyed()) return;

        if (null != audioControl && null != layPlayControl && mHandler != null && playProgress != null && tvNowTime != null) {
            try {
                switch (audioStates) {
                    // "playStart" begins the one-second progress loop, takes the chapter index
                    // from the service and spins the cover.
                    case "playStart":
                        layPlayControl.setImageResource(R.drawable.icon_book_pause);
                        mHandler.post(mRunnable);
                        // A new start while the option is -2 clears the timer and resets its
                        // label.
                        if (AudioPlayService.mSelectedTimerOption == -2) {
                            stopQuitTimer();
                        }
                        mPosition = audioControl.getPlayPosition();
                        mPlaying = true;
                        startAnimation();
                        break;
                    case "playPause":
                    // A pause and an error are treated the same: the icon shows play, ticking
                    // stops and the cover rotation pauses where it is.
                    case "playError":
                        layPlayControl.setImageResource(R.drawable.icon_book_paly);
                        if (null != mHandler) {
                            mHandler.removeCallbacks(mRunnable);
                        }
                        mPlaying = false;
                        pauseAnimation();
                        break;
                    case "playCompletion":
                    // On stop or completion, the service position, the seek bar and the time label
                    // are all reset to 0. When the option was -2, it is moved to -3, the value
                    // onMessageEvent checks for source 7.
                    case "playStop":
                        layPlayControl.setImageResource(R.drawable.icon_book_paly);
                        if (null != audioControl) {
                            audioControl.audioCurrentPositionChange(0);
                        }
                        playProgress.setProgress(0);
                        tvNowTime.setText(FhfxUtil.formatMusicTimeString(0));
                        if (null != mHandler) {
                            mHandler.removeCallbacks(mRunnable);
                        }
                        mPlaying = false;
                        closeTimer();
                        pauseAnimation();
                        if (AudioPlayService.mSelectedTimerOption == -2)//关闭当前播放音频
                        {
                            stopQuitTimer();
                            AudioPlayService.mSelectedTimerOption = -3;
                        }
                        break;
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    public void audioPlayName(String s) {

    }

    @Override
    public void audioTotalTimeChange(int audioTotalTime) {
        if (playProgress == null || tvTotalTime == null) return;

        try {
            String during = StringUtils.formatTime(audioTotalTime, true);
            playProgress.setMax(audioTotalTime);
            tvTotalTime.setText(during);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void audioPlayChapterPosition(int currentPosition) {
        mPosition = currentPosition;
        switchButtonVisibility();
    }

    /**
     * Reschedules itself every 1000 ms until its callbacks are removed or mHandler is null. A
     * position beyond the seek bar's current max is not shown.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (audioControl != null && tvNowTime != null && playProgress != null) {
                    int nowPosition = audioControl.audioCurrentPosition();
                    if (nowPosition <= playProgress.getMax()) {
                        tvNowTime.setText(StringUtils.formatTime(nowPosition));
                        playProgress.setProgress(nowPosition);
                        if (-2 == AudioPlayService.mSelectedTimerOption) {
                            // With option -2, the timer label counts down to the end of the
                            // chapter. For example, a max of 300000 and a position of 120000 show
                            // the formatted value of 180000.
                            tvPlayTime.setText(StringUtils.formatTime(playProgress.getMax() - nowPosition));
                        }
                    }
                }
                if (mHandler != null) {
                    mHandler.postDelayed(mRunnable, 1000);
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    };

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    /**
     * Seeking is applied only when the finger lifts, so dragging the bar does not send a stream of
     * seeks to the service.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null == seekBar)
            return;

        if (null != audioControl) {
            try {
                audioControl.audioCurrentPositionChange(seekBar.getProgress());
                if (-2 == AudioPlayService.mSelectedTimerOption) {
                    tvPlayTime.setText(StringUtils.formatTime(seekBar.getMax() - seekBar.getProgress()));
                }
                tvNowTime.setText(StringUtils.formatTime(seekBar.getProgress()));
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    public void start() {

    }


    /**
     * The previous arrow is disabled at index 0 and the next arrow at the last index; a
     * single-chapter list disables both. An empty list leaves the arrows unchanged.
     */
    private void switchButtonVisibility() {
        if (mChapterList == null || mChapterList.size() == 0) return;
        try {
            if (mPosition == 0) {
                layPlayLast.setClickable(false);
                layPlayLast.setImageResource(R.drawable.icon_left_last);
            } else {
                layPlayLast.setClickable(true);
                layPlayLast.setImageResource(R.drawable.icon_left_next_clickable);
            }
            if (mPosition == (mChapterList.size() - 1)) {
                layPlayNext.setClickable(false);
                layPlayNext.setImageResource(R.drawable.icon_right_next);
            } else {
                layPlayNext.setClickable(true);
                layPlayNext.setImageResource(R.drawable.icon_right_next_clickable);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns RESULT_OK with the chapter count and whether audio was playing, and adds the list
     * itself only when mDataModified is set.
     */
    private void back() {
        try {
            Intent intent = new Intent();
            if (mDataModified) {
                intent.putParcelableArrayListExtra("chapter", mChapterList);
            }
            intent.putExtra("chapterSize", mChapterList.size());
            intent.putExtra("playing", mPlaying);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 关闭定时器
     */
    private void closeTimer() {
        // Disposes of the service's timer and shows the timer-closed string.
        if (null != audioControl) {
            audioControl.disposeTimer();
        }
        if (tvPlayTime != null) {
            tvPlayTime.setText(R.string.timer_close);
        }
    }

    @Override
    public void showMessage(String message) {
        // Empty messages from the presenter are dropped instead of showing a blank toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateView(List<ReadListResult.DataBean.ListBean.Chapter> chapterList, ReadListResult.DataBean.ListBean audio) {
        try {
            mChapterList.clear();
            mChapterList.addAll(chapterList);
            this.mAudio = audio;
            updateShowInfo();
            bindService(new Intent(this, AudioPlayService.class), getServiceConnection(), BIND_AUTO_CREATE);
            switchButtonVisibility();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void updateShowInfo() {
        // Fills the cover, play count, title and author/chapter-count line; nothing changes while
        // mAudio is null.
        if (mAudio != null) {
            ImageLoadUtil.loadRound(mAudio.getImage(), imgBook, 6, R.color.grey_light);
            tvTotalPlayCount.setText(String.format(getString(R.string.play_count), StringUtils.formatCount(mAudio.getPlay_count())));
            tvBookName.setText(StringUtils.securityStr(mAudio.getTitle()));
            tvArtistChapter.setText(String.format(getString(R.string.artist_chapter), mAudio.getAuthor(), mAudio.getChapter_count()));
        }
    }

    private ServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    try {
                        // Only the service's own binder type is accepted; any other binder leaves
                        // audioControl unset.
                        if (iBinder instanceof AudioPlayService.AudioControlBinder) {
                            audioControl = (AudioPlayService.AudioControlBinder) iBinder;
                            if (mAudio != null && mChapterList != null && !mChapterList.isEmpty()) {
                                // The service identifies a book by the key "id-title"; the same
                                // key is compared with AudioPlayService.getBookId below.
                                audioControl.setAudioInformation(mAudio.getId() + "-" + mAudio.getTitle(), mChapterList, null, true);
                                // The start index comes from the launch intent, not from
                                // mPosition.
                                int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
                                if (position < mChapterList.size() && mChapterList.get(position) != null) {
                                    // If the service already holds this book and the chosen
                                    // chapter is its current source, playback resumes rather than
                                    // restarting the chapter from the beginning.
                                    if (TextUtils.equals(mAudio.getId() + "-" + mAudio.getTitle(), AudioPlayService.getBookId())
                                            && audioControl.getIsPlaySource(mChapterList.get(position).getChapter_id())) {
                                        audioControl.audioStart();
                                    } else {
                                        audioControl.audioStart(position);
                                    }
                                }
                                // When option -2 is active but the service's source is no longer
                                // the timer's chapter, that timer is cleared.
                                if (AudioPlayService.mSelectedTimerOption == -2 && !audioControl.getIsPlaySource(audioControl.getTimerCurrentChapter())) {
                                    stopQuitTimer();
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    // Clearing the binder makes every control a no-op until the service binds
                    // again.
                    audioControl = null;
                }
            };
        }
        return serviceConnection;
    }

    @Override
    public void updateView(int currentPage, List<ReadListResult.DataBean.ListBean.Chapter> chapterList) {
        // Patches a page of chapter details into the existing list without growing it. It ignores
        // non-positive pages and does nothing while either list is empty.
        if (currentPage <= 0 || mChapterList == null || mChapterList.isEmpty() || chapterList == null || chapterList.isEmpty())
            return;
        // Pages hold 50 entries: page 3 starts at index 100, so entry i of the page overwrites
        // list entry 100 + i. Entries past the end of the list are skipped.
        int startPosition = (currentPage - 1) * 50;
        try {
            for (int i = 0; i < chapterList.size(); i++) {
                if (i + startPosition < mChapterList.size()) {
                    ReadListResult.DataBean.ListBean.Chapter chapter = mChapterList.get(i + startPosition);
                    ReadListResult.DataBean.ListBean.Chapter temp = chapterList.get(i);

                    chapter.setBookId(temp.getBookId());
                    chapter.setChapter_id(temp.getChapter_id());
                    chapter.setChapter_name(temp.getChapter_name());
                    chapter.setDownloaded(temp.getDownloaded());
                    chapter.setFile_length(temp.getFile_length());
                    chapter.setFile_size(temp.getFile_size());
                    chapter.setHttp_file_name(temp.getHttp_file_name());
                    chapter.setUser_read_auth(temp.getUser_read_auth());
                    chapter.setPlayCount(temp.getPlayCount());
                    // Every chapter patched from a page is given type 3.
                    chapter.setType((short) 3);
                    chapter.setUser_read_auth(temp.getUser_read_auth());
                }
            }
            // After patching, playback restarts at the current index so the newly filled details
            // are used.
            playMusic(mPosition);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Source 6 carries text in getUrl that is shown as the timer label. Source 7 resets the
        // label only when the option is -3, the value set after playback ended.
        if (tvPlayTime == null || messageEvent == null) return;
        if (messageEvent.getSource() == 6) {
            tvPlayTime.setText(messageEvent.getUrl());
        } else if (messageEvent.getSource() == 7) {
            if (-3 == AudioPlayService.mSelectedTimerOption) {
                tvPlayTime.setText(R.string.timer_close);
            }
        }
    }

    private void playMusic(int position) {
        // Returns without action until the service, book info and a chapter at this index are all
        // available.
        if (audioControl == null || mChapterList == null || mChapterList.size() <= position
                || mAudio == null) {
            return;
        }
        try {
            String url = mChapterList.get(position).getHttp_file_name();
            // URLs with an http or https scheme stream from the network and are gated on
            // mobile-data permission; any other value is played without that check. A null URL
            // throws and is logged.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (null != getSupportFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                    // The full list is handed to the service again before starting, so its queue
                    // matches any entries patched since the last call.
                    audioControl.setAudioInformation(mAudio.getId() + "-" + mAudio.getTitle(),
                            mChapterList, null, true);
                    audioControl.audioStart(position);
                    mPosition = position;
                    if (AudioPlayService.mSelectedTimerOption == -2 && !audioControl.getIsPlaySource(audioControl.getTimerCurrentChapter())) {
                        stopQuitTimer();
                    }

                }
            } else {
                audioControl.setAudioInformation(mAudio.getId() + "-" + mAudio.getTitle(), mChapterList, null, true);
                audioControl.audioStart(position);
                mPosition = position;
                if (AudioPlayService.mSelectedTimerOption == -2 && !audioControl.getIsPlaySource(audioControl.getTimerCurrentChapter())) {
                    stopQuitTimer();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void startAnimation() {
        if (mRotateAnimation == null) return;
        // A paused animation is resumed so the cover keeps its angle; otherwise rotation starts
        // from 0 degrees.
        if (mRotateAnimation.isPaused()) {
            mRotateAnimation.resume();
        } else {
            mRotateAnimation.start();
        }
    }

    private void pauseAnimation() {
        if (mRotateAnimation == null) return;
        // Pausing keeps the current angle so the next startAnimation continues from it.
        mRotateAnimation.pause();
    }

    private void cancelAnimation() {
        if (viewBookCover != null && mRotateAnimation != null) {
            // The animator is cancelled and dropped, so later start or pause calls after onDestroy
            // do nothing.
            viewBookCover.clearAnimation();
            if (mRotateAnimation == null) return;
            mRotateAnimation.cancel();
            mRotateAnimation = null;
        }
    }

}
