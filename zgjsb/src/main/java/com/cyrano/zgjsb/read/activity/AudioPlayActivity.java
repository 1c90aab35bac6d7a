/*
 * Shows the listening screen for one audio item passed in the launching intent and drives a shared
 * AudioPlayService through a bound connection. The playlist, current item and chapter index live
 * in static fields of GlobalAudioManager, so this screen only controls playback when that shared
 * item matches its own item id; otherwise the first play press copies its chapter list there and
 * starts the service at chapter 0. Progress comes from a Handler runnable that polls the player
 * every 200 ms while it plays, and from broadcasts with four action names; download state comes
 * from RxDownload status subscriptions. Bookshelf changes are kept only as a view tag and written
 * to the database in onDestroy.
 */
package com.cyrano.zgjsb.read.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.common.OnMySeekBarChangeListener;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.AudioListItemDao;
import com.cyrano.zgjsb.read.contract.AudioPlayActivityContract;
import com.cyrano.zgjsb.read.presenter.AudioPlayActivityPresenter;
import com.cyrano.zgjsb.read.service.AudioPlayService;
import com.cyrano.zgjsb.read.service.GlobalAudioManager;
import com.cyrano.zgjsb.read.view.AudioPlayDialog;
import com.cyrano.zgjsb.read.view.AudioTimersDialog;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.NewPermissionUtils;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.ViewUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;

/**
 * 听书播放界面
 */
public class AudioPlayActivity extends BaseActivity implements AudioPlayActivityContract.View {

    /**
     * Intent extra key under which the caller must put a Serializable AudioListItem; the extra is
     * required, since initializeView reads its item id straight away.
     */
    public static final String EXTRA_AUDIO = "AudioListItem";

    @BindView(R.id.audio_play_background)
    ImageView mAudioPlayBackground;
    @BindView(R.id.title)
    TextView mItemNameText;
    @BindView(R.id.bookshelf_button)
    ImageView mBookshelfButton;
    @BindView(R.id.audio_image_cover)
    ImageView mCoverImage;
    @BindView(R.id.chapter_name)
    TextView mChapterName;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.current_position)
    TextView mCurrentPosition;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.last)
    ImageView mPre;
    @BindView(R.id.startOrStop)
    ImageView mStartOrStop;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.timers_button)
    ImageView mTimersButton;
    @BindView(R.id.play_list_button)
    ImageView mPlayListButton;
    @BindView(R.id.download_button)
    ImageView mDownloadButton;

    /**
     * Main-thread handler that carries the polling runnable; updateSeekBar posts or removes it and
     * onDestroy removes it.
     */
    private Handler handler = new Handler();
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; the
     * position-update broadcast checks it before use.
     */
    private AudioPlayService musicService;
    /**
     * This item's chapters as delivered by the presenter; null until that callback runs, which
     * playListClick and playCurrentItem check for.
     */
    private List<AudioChapterListItem> mAudioChapterList;
    /**
     * mChapterDisposable tracks the single download-status subscription for the chapter on screen;
     * mDisposable holds the last per-chapter subscription made in updateStatusListening.
     */
    private Disposable mDisposable, mChapterDisposable;
    /**
     * Holds one download-status subscription per chapter for the playlist dialog; cleared before
     * resubscribing and on destroy.
     */
    private CompositeDisposable mStatusDisposables = new CompositeDisposable();
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private AudioListItem mAudioListItem;

    private GreenDaoManager mGreenDaoManager = GreenDaoManager.getInstance();
    /**
     * Tag values on the bookshelf button: S_BOOK means the item should be on the shelf and D_BOOK
     * that it should not; onDestroy turns the final tag into a save or a delete.
     */
    private static final String S_BOOK = "saveInBook";
    private static final String D_BOOK = "deleteBook";
    private AudioPlayDialog mDialogFragment;
    /**
     * Index of the sleep-timer option last chosen in AudioTimersDialog, -1 for none; handed back
     * to the dialog and reapplied in updateSeekBar.
     */
    private int selectedNum = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);

        // Order matters: ButterKnife must bind views before initializeView touches them, and
        // initializeView sets mAudioListItem, which the receiver, the service connection and
        // initData all read.
        initializeView();
        registerAudioReceiver();
        bindServiceConnection();
        initData();
    }

    private void initializeView() {
        mAudioListItem = (AudioListItem) getIntent().getSerializableExtra(EXTRA_AUDIO);
        // When the shared player is not on this item, previous and next show their disabled icons,
        // since those buttons only act on the current item.
        if (!GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId())) {
            mNext.setImageResource(R.drawable.audio_next_false);
            mPre.setImageResource(R.drawable.audio_last_false);
        }
        mItemNameText.setText(mAudioListItem.getItemName());
        Glide.with(this).load(mAudioListItem.getCoverImage()).into(mCoverImage);
        Glide.with(this).load(mAudioListItem.getCoverImage())
                .bitmapTransform(new BlurTransformation(this, 7, 15))
                .into(mAudioPlayBackground);//模糊处理

        // The tag starts out mirroring whether the item was already on the shelf when the screen
        // opened.
        if (mGreenDaoManager.hasAudioAddToBookShelf(mAudioListItem)) {
            mBookshelfButton.setTag(S_BOOK);
            mBookshelfButton.setImageResource(R.drawable.audio_bookshelf_true);
        } else {
            mBookshelfButton.setTag(D_BOOK);
            mBookshelfButton.setImageResource(R.drawable.audio_bookshelf_false);
        }
        mSeekBar.setPadding(16, 0, 16, 0);
        mSeekBar.setOnSeekBarChangeListener(new OnMySeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the runnable's own setProgress calls arrive with fromUser
                // false and are ignored.
                if (fromUser) {
                    int currentPosition = seekBar.getProgress();
                    // Progress is in milliseconds because the runnable sets the bar maximum to the
                    // track duration; a drag to 1000 or less, the first second, does not seek.
                    if (currentPosition > 1000) {
                        musicService.seekToProgress(currentPosition);
                    }
                }
            }
        });
    }

    private void initData() {
        // The presenter reports the chapter list back through updateAudioChapterListAdapter.
        AudioPlayActivityPresenter presenter = new AudioPlayActivityPresenter(this);
        presenter.getAudioListByItemId(mAudioListItem.getItemId());
    }

    private void bindServiceConnection() {
        Intent intent = new Intent(this, AudioPlayService.class);
        // Starting the service as well as binding keeps it running after this screen unbinds in
        // onDestroy.
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the in-process binder that AudioPlayService returns.
            AudioPlayService.MyBinder binder = (AudioPlayService.MyBinder) service;
            musicService = binder.getService();

            // Chapter name, times and play state are filled in only when the shared player is on
            // this item; otherwise the screen keeps the presenter's first chapter.
            if (GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId())) {
                updateChapterName();
                updateCurrentPosition();
                updateSeekBar();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    private void registerAudioReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Action strings must match the four added to the filter below.
                switch (intent.getAction()) {
                    case "SEND_UPDATE_SEEK_BAR":
                        updateStatus();
                        break;
                    case "SEND_UPDATE_CURRENT_POSITION":
                        // This action can arrive before the service connection exists, so it is
                        // guarded.
                        if (musicService != null) {
                            updateCurrentPosition();
                        }
                        break;
                    case "SEND_TIMER_STOP":
                        updateSeekBar();
                        break;
                    case "SEND_UPDATE_CHAPTER_LIST":
                        // Chapter changes only touch the screen when they concern this item; the
                        // download status is re-subscribed for the newly current chapter.
                        if (GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId())) {
                            updateChapterName();
                            updateChapterDownloadStatus(
                                    GlobalAudioManager.globalAudioChapterList.get(GlobalAudioManager.position));
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_UPDATE_SEEK_BAR");
        filter.addAction("SEND_UPDATE_CURRENT_POSITION");
        filter.addAction("SEND_TIMER_STOP");
        filter.addAction("SEND_UPDATE_CHAPTER_LIST");
        registerReceiver(mBroadcastReceiver, filter);

    }

    private void updateStatus() {
        // Example: with 10 chapters end is 9, so position 9 shows a disabled next icon and
        // position 0 a disabled previous icon; any middle position enables both.
        int end = GlobalAudioManager.globalAudioChapterList.size() - 1;
        if (GlobalAudioManager.position == end) {
            mNext.setImageResource(R.drawable.audio_next_false);
        } else {
            mNext.setImageResource(R.drawable.audio_next_true);
        }
        if (GlobalAudioManager.position <= 0) {
            mPre.setImageResource(R.drawable.audio_last_false);
        } else {
            mPre.setImageResource(R.drawable.audio_last_true);
        }

        updateSeekBar();
    }

    private void updateChapterName() {
        // Reads the shared list at the shared index, so callers must only call this while the
        // shared player holds a valid position.
        String name = GlobalAudioManager.globalAudioChapterList.get(GlobalAudioManager.position).getChapterName();
        mChapterName.setText(name);
    }

    private void updateSeekBar() {
        // While playing, the poll loop starts and the pause icon shows; when paused the loop stops
        // and the play icon shows.
        if (musicService.getMediaPlayer().isPlaying()) {
            handler.post(runnable);
            mStartOrStop.setImageResource(R.drawable.audio_pause);
            // A chosen sleep option is sent to the service again on each update while playing:
            // 600000, 1200000 and 1800000 ms are 10, 20 and 30 minutes, and options 3 and 4 call
            // the other two service methods, matching timersClick.
            if (selectedNum != -1) {
                switch (selectedNum) {
                    case 0:
                        musicService.startQuitTimer(600000L);
                        break;
                    case 1:
                        musicService.startQuitTimer(1200000L);
                        break;
                    case 2:
                        musicService.startQuitTimer(1800000L);
                        break;
                    case 3:
                        musicService.stopQuiteCurrentAudio();
                        break;
                    case 4:
                        musicService.stopQuitTimer();
                        break;
                }
            }
        } else {
            handler.removeCallbacks(runnable);
            mStartOrStop.setImageResource(R.drawable.audio_play);
        }
    }

    private void updateCurrentPosition() {
        // Both values are milliseconds from MediaPlayer, turned into display text by FhfxUtil.
        int duration = musicService.getMediaPlayer().getDuration();
        int currentPosition = musicService.getMediaPlayer().getCurrentPosition();

        mDuration.setText(FhfxUtil.formatMusicTimeString(duration));
        mCurrentPosition.setText(FhfxUtil.formatMusicTimeString(currentPosition));
    }

    @Override
    public void updateAudioChapterListAdapter(List<AudioChapterListItem> audioChapterList) {
        mAudioChapterList = audioChapterList;
        AudioChapterListItem currentAudioChapterListItem;
        // If the shared player is already on this item with a usable list, the playing chapter is
        // shown; otherwise the first fetched chapter, and an empty list leaves the views
        // untouched.
        if (GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId()) && GlobalAudioManager.isPlayListOk()) {
            currentAudioChapterListItem = GlobalAudioManager.globalAudioChapterList.get(GlobalAudioManager.position);
        } else if (mAudioChapterList.isEmpty()) {
            return;
        } else {
            currentAudioChapterListItem = mAudioChapterList.get(0);
        }

        String name = currentAudioChapterListItem.getChapterName();
        mChapterName.setText(name);
        updateChapterDownloadStatus(currentAudioChapterListItem);
    }

    private void updateChapterDownloadStatus(AudioChapterListItem currentAudioChapterListItem) {
        // Only one chapter's status is watched at a time, so the previous subscription is disposed
        // before a new one starts.
        if (mChapterDisposable != null && !mChapterDisposable.isDisposed()) {
            mChapterDisposable.dispose();
        }
        mChapterDisposable = RxDownload.getInstance(this)
                .receiveDownloadStatus(currentAudioChapterListItem.getHttpFileName())
                .subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {
                        // The two downloading flags and the downloaded flag each make the button
                        // unclickable with their own icon; every other flag restores the download
                        // icon and re-enables the button.
                        switch (downloadEvent.getFlag()) {
                            // downloading
                            case 9991:
                            case 9992:
                                mDownloadButton.setImageResource(R.drawable.audio_downloading);
                                mDownloadButton.setClickable(false);
                                break;
                            // downloaded
                            case 9995:
                                mDownloadButton.clearAnimation();
                                mDownloadButton.setImageResource(R.drawable.audio_download_true);
                                mDownloadButton.setClickable(false);
                                break;
                            default:
                                mDownloadButton.clearAnimation();
                                mDownloadButton.setImageResource(R.drawable.audio_download_false);
                                mDownloadButton.setClickable(true);
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.back_image, R.id.last, R.id.startOrStop, R.id.next,
            R.id.bookshelf_button, R.id.download_button, R.id.timers_button, R.id.play_list_button})
    public void onViewClicked(View view) {
        // Each bound view id maps to one handler; the back image uses the default back behaviour.
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.last:
                lastClick();
                break;
            case R.id.startOrStop:
                playClick();
                break;
            case R.id.next:
                nextClick();
                break;
            case R.id.bookshelf_button:
                addToBookShelf();
                break;
            case R.id.download_button:
                downloadCurrentChapter();
                break;
            case R.id.timers_button:
                timersClick();
                break;
            case R.id.play_list_button:
                playListClick();
                break;
        }
    }

    private void downloadCurrentChapter() {
        // Checks run in order: signed-in user, any network, mobile data allowed or Wi-Fi, then the
        // shared player on this item with a usable list; the first failing check shows its dialog
        // or toast and stops.
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            // 去登录
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 1);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, "网络异常，请检查", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without Wi-Fi, downloading needs the mobile-data setting switched on.
        if (!new SettingsSharedPreferences(this).get2G_3G_4G() && !NetworkUtils.isWifiConnected()) {
            // 打开设置
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 4);
            return;
        }
        if (GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId()) && GlobalAudioManager.isPlayListOk()) {
            // Permission is checked for the shared playing index, the same chapter that is then
            // downloaded.
            if (NewPermissionUtils.hasListenResourceDownloadPermission(GlobalAudioManager.position)) {
                AudioChapterListItem chapterListItem = GlobalAudioManager.globalAudioChapterList.get(GlobalAudioManager.position);
                // serviceDownload only reports start or failure by toast; progress shows through
                // the status subscription set up right after.
                RxDownload.getInstance(this)
                        .serviceDownload(chapterListItem.getHttpFileName())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Toast.makeText(AudioPlayActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(AudioPlayActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                updateChapterDownloadStatus(chapterListItem);
            } else {
                // 去订购
                ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 2);
            }
        } else {
            Toast.makeText(this, "当前列表还未加入播放列表", Toast.LENGTH_SHORT).show();
        }
    }

    private void addToBookShelf() {
        // Only flips the tag and icon; the database changes in onDestroy, so repeated taps before
        // leaving cause no writes.
        mBookshelfButton.setEnabled(false);
        Object object = mBookshelfButton.getTag();
        if (null != object && object instanceof String) {
            if (S_BOOK.equals(object)) {
                mBookshelfButton.setTag(D_BOOK);
                mBookshelfButton.setImageResource(R.drawable.audio_bookshelf_false);
                Toast.makeText(this, "已移出书架！", Toast.LENGTH_SHORT).show();
            } else if (D_BOOK.equals(object)) {
                mBookshelfButton.setTag(S_BOOK);
                mBookshelfButton.setImageResource(R.drawable.audio_bookshelf_true);
                Toast.makeText(this, "加入书架成功！", Toast.LENGTH_SHORT).show();
            }
        }
        mBookshelfButton.setEnabled(true);
    }

    private void timersClick() {
        // selectedNum is handed to the dialog before it is shown; the listener is attached after
        // show.
        AudioTimersDialog timersDialog = AudioTimersDialog.newInstance(selectedNum);
        timersDialog.show(getSupportFragmentManager(), timersDialog.getClass().getName());
        timersDialog.setOnTimberClickListener(new AudioTimersDialog.OnTimberClickListener() {
            @Override
            public void timberClick(int position) {
                // Each option stores its index in selectedNum and applies it to the service at
                // once: 10, 20 or 30 minutes for options 0 to 2, and the two other service calls
                // for 3 and 4.
                switch (position) {
                    case 0:
                        if (selectedNum != 0)
                            selectedNum = 0;
                        musicService.startQuitTimer(600000L);
                        break;
                    case 1:
                        if (selectedNum != 1)
                            selectedNum = 1;
                        musicService.startQuitTimer(1200000L);
                        break;
                    case 2:
                        if (selectedNum != 2)
                            selectedNum = 2;
                        musicService.startQuitTimer(1800000L);
                        break;
                    case 3:
                        if (selectedNum != 3)
                            selectedNum = 3;
                        musicService.stopQuiteCurrentAudio();
                        break;
                    case 4:
                        if (selectedNum != 4)
                            selectedNum = 4;
                        musicService.stopQuitTimer();
                        break;
                }
                timersDialog.dismiss();
            }
        });
    }

    private void playListClick() {
        // Without a fetched, non-empty chapter list there is nothing to show, so a toast replaces
        // the dialog.
        if (null == mAudioChapterList || mAudioChapterList.size() <= 0) {
            Toast.makeText(this, "获取播放列表失败", Toast.LENGTH_SHORT).show();
            return;
        }

        mDialogFragment = AudioPlayDialog.newInstance(mAudioListItem, mAudioChapterList);
        mDialogFragment.show(getSupportFragmentManager(), mDialogFragment.getClass().getName());
        // Status listeners start after the dialog exists because each update checks
        // mDialogFragment.isVisible before refreshing a row.
        updateStatusListening();
    }

    private void updateStatusListening() {
        // Clearing disposes the subscriptions from any earlier opening, so each chapter keeps one
        // listener.
        mStatusDisposables.clear();
        for (int i = 0; i < mAudioChapterList.size(); i++) {
            final AudioChapterListItem item = mAudioChapterList.get(i);
            // finalI captures the row index for the dialog's adapter update.
            final int finalI = i;
            mDisposable = RxDownload.getInstance(this)
                    .receiveDownloadStatus(item.getHttpFileName())
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(DownloadEvent event) throws Exception {
                            switch (event.getFlag()) {
                                // downloading
                                case 9991:
                                case 9992:
                                    // Statuses 1 and 2 are written onto the chapter objects the
                                    // dialog also received, before it redraws row finalI; other
                                    // flags leave the item unchanged.
                                    item.setDownloadStatus(1);
                                    if (mDialogFragment.isVisible()) {
                                        mDialogFragment.updateAdapter(finalI);
                                    }
                                    break;
                                // downloaded
                                case 9995:
                                    item.setDownloadStatus(2);
                                    if (mDialogFragment.isVisible()) {
                                        mDialogFragment.updateAdapter(finalI);
                                    }
                                    break;
                            }
                        }
                    });
            mStatusDisposables.add(mDisposable);
        }
    }

    private void nextClick() {
        // Permission is checked for the chapter after the shared position; at position 2 it checks
        // index 3. Without it, a signed-out user gets the sign-in dialog and a signed-in user the
        // other dialog.
        if (!NewPermissionUtils.hasListenResourceReadPermission(GlobalAudioManager.position + 1)) {
            if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                // 去登录
                ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 1);
            } else {
                ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 2);
            }
        } else if (NetworkUtils.isConnected()
                && !new SettingsSharedPreferences(this).get2G_3G_4G()
                && !NetworkUtils.isWifiConnected()) {
            // 没有打开设置
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 4);
        } else if (GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId())) {
            // Next only acts on the shared player when it is on this item.
            musicService.playNextAudio();
        }
    }

    private void playClick() {
        // Uses the same network rule as nextClick.
        if (NetworkUtils.isConnected()
                && !new SettingsSharedPreferences(this).get2G_3G_4G()
                && !NetworkUtils.isWifiConnected()) {
            // 没有打开设置
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 4);
        } else if (!GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId())) {
            playCurrentItem();
        } else {
            musicService.playOrPause();
            updateSeekBar();
        }
    }

    private void playCurrentItem() {
        if (null == mAudioChapterList) {
            Toast.makeText(this, "未获取到当前听书播放列表！", Toast.LENGTH_SHORT).show();
        } else {
            // Replaces the shared playlist and item so the service reads this item's chapters,
            // starting at index 0 passed as POSITION.
            GlobalAudioManager.globalAudioChapterList = mAudioChapterList;
            GlobalAudioManager.audioListItem = mAudioListItem;
            GlobalAudioManager.position = 0;
            Intent intent = new Intent(this, AudioPlayService.class)
                    .putExtra("POSITION", GlobalAudioManager.position);
            startService(intent);

            // Previous and next get their enabled icons now that this item is the shared one.
            mNext.setImageResource(R.drawable.audio_next_true);
            mPre.setImageResource(R.drawable.audio_last_true);
        }
    }

    private void lastClick() {
        if (NetworkUtils.isConnected()
                && !new SettingsSharedPreferences(this).get2G_3G_4G()
                && !NetworkUtils.isWifiConnected()) {
            // 没有打开设置
            ViewUtil.showCommonDialog(this, getSupportFragmentManager(), 4);
        } else if (GlobalAudioManager.isCurrentItem(mAudioListItem.getItemId())) {
            // Previous only acts on the shared player when it is on this item, after the same
            // network rule.
            musicService.playLastAudio();
        }
    }

    /**
     * Polling loop: each run copies the service duration and position to the texts and the seek
     * bar, then reschedules itself 200 ms later, about five updates a second, until updateSeekBar
     * or onDestroy removes it.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int duration = musicService.getDuration();
            int currentPosition = musicService.getMediaPlayer().getCurrentPosition();

            mDuration.setText(FhfxUtil.formatMusicTimeString(duration));
            mCurrentPosition.setText(FhfxUtil.formatMusicTimeString(currentPosition));

            // Max is set before progress so the progress, in milliseconds, falls inside the bar's
            // range.
            mSeekBar.setMax(duration);
            mSeekBar.setProgress(currentPosition);

            handler.postDelayed(runnable, 200);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The final tag decides the database change: an item tagged S_BOOK but absent is saved,
        // one tagged D_BOOK but present is deleted, and a tag that matches the stored state does
        // nothing.
        if (null != mBookshelfButton.getTag() && mBookshelfButton.getTag() instanceof String) {
            AudioListItemDao dao = GreenDaoManager.getInstance().getSession().getAudioListItemDao();
            AudioListItem audioListItem = dao.queryBuilder()
                    .where(AudioListItemDao.Properties.ItemId.eq(mAudioListItem.getItemId()))
                    .unique();
            if (S_BOOK.equals(mBookshelfButton.getTag()) && audioListItem == null) {
                GreenDaoManager.getInstance().getSession().getAudioListItemDao().save(mAudioListItem);
            } else if (D_BOOK.equals(mBookshelfButton.getTag()) && audioListItem != null) {
                GreenDaoManager.getInstance().getSession().getAudioListItemDao().delete(audioListItem);
            }
        }

        // The loop, receiver and binding are released here; the service itself was started and
        // keeps running.
        handler.removeCallbacks(runnable);
        unregisterReceiver(mBroadcastReceiver);
        unbindService(serviceConnection);

        // Both the per-chapter and the single-chapter download subscriptions are disposed so they
        // stop updating this screen's views.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mStatusDisposables.clear();

        if (mChapterDisposable != null && !mChapterDisposable.isDisposed()) {
            mChapterDisposable.dispose();
        }
    }
}
