/*
 * Shows a bottom dialog listing the chapters of one audio book and lets the user pick a chapter or
 * download one. newInstance packs the book, its chapter list and the playing index into arguments.
 * initView registers a playback receiver and builds a presenter and an adapter around one shared
 * list, mList. The presenter fills that list through updateView, and the adapter asks it for
 * 50-item pages whenever it binds a row that has not been loaded. Download taps go through a
 * storage permission check to DownloadHelper, and EventBus events later mark the finished chapter
 * as downloaded.
 */
package com.cyrano.somnambulist.ui.fragment.read.dialog.list;

import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 音频章节列表
 */
public class AudioChapterListDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, AudioStatesChangeListener, Runnable, AudioChapterListContract.View {

    /**
     * Request code that requestStoragePermission sends and onRequestPermissionsResult matches to
     * resume a pending download.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 0x0B;

    @BindView(R.id.rcv_audio_list)
    RecyclerView rcvAudioList;

    /**
     * Kept as a field so resetRecyclerPosition and updateView(page, …) can read the first and last
     * visible rows.
     */
    private LinearLayoutManager mLayoutManager = null;
    private ReadListResult.DataBean.ListBean mAudio = null;
    private AudioChapterListAdapter mAdapter = null;
    /**
     * Shared with the adapter as its data list. It is created empty in initData and only changed
     * in place (clear, addAll, setter calls), so the adapter always sees the same instance.
     */
    private List<ReadListResult.DataBean.ListBean.Chapter> mList = null;
    //接收什么时候播放哪个章节
    private AudioStatesReceiver mReceiver = null;
    /**
     * onItemClick reads this field at click time, so the listener can be set any time before a
     * click.
     */
    private AudioItemClickListener audioItemClickListener;
    private AudioChapterListContract.Presenter mPresenter = null;

    public void setAudioItemClickListener(AudioItemClickListener audioItemClickListener) {
        this.audioItemClickListener = audioItemClickListener;
    }

    /**
     * position is the index of the chapter currently playing; initData, updateView and run read it
     * back from the arguments.
     */
    public static AudioChapterListDialog newInstance(ReadListResult.DataBean.ListBean audio, ArrayList<ReadListResult.DataBean.ListBean.Chapter> chapterList, int position) {
        final AudioChapterListDialog fragment = new AudioChapterListDialog();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("audio", audio);
        bundle.putParcelableArrayList("chapterList", chapterList);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_audio_list;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    /**
     * The receiver, presenter and adapter are created only when the "audio" argument is a
     * ListBean; otherwise the list stays without an adapter. Any failure is logged rather than
     * thrown.
     */
    @Override
    protected void initView(View view) {
        try {
            rcvAudioList.addItemDecoration(new
                    HorizontalDividerItemDecoration.Builder(getActivity()).marginResId(R.dimen.dp_16, R.dimen.dp_16)
                    .color(Color.parseColor("#e6e6e6")).size(1).build());
            mLayoutManager = new LinearLayoutManager(mContext);
            rcvAudioList.setLayoutManager(mLayoutManager);
            if (getArguments() != null && getArguments().getParcelable("audio") != null && getArguments().getParcelable("audio") instanceof ReadListResult.DataBean.ListBean) {
                //获取arguments中的audio
                mAudio = getArguments().getParcelable("audio");
                mReceiver = new AudioStatesReceiver();
                mReceiver.setAudioStatesChangeListener(this);
                // Registered on the application context, so onDestroyView must unregister it on
                // the same context.
                getActivity().getApplicationContext().registerReceiver(mReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
                initData();
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    /**
     * Sizes the window to full width and 60% of screen height, e.g. a 1920 px screen gives 1152
     * px. EventBus registration here pairs with unregister in onStop, but the early return skips
     * registering.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.6f * ScreenUtils.getScreenHeight()));
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
        EventBus.getDefault().register(this);
    }

    /**
     * Re-reads the login state and re-sets the adapter so every row is rebound and its text colour
     * matches the current login.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null && rcvAudioList != null) {
            mAdapter.resetHasPermission();
            rcvAudioList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases the receiver, the adapter's fragment and animation references, and the presenter's
     * view before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(mReceiver);
        }
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * On grant, the adapter resumes the download for the row tapped earlier. On denial where no
     * rationale may be shown (the user chose not to be asked again), the app settings screen is
     * opened instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mAdapter != null) {
                    mAdapter.download();
                }
            } else if (permissions.length != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                ViewUtil.openAppSetting(getActivity(), "存储权限，以便存储您的个人信息");
            }
        }
    }

    /**
     * 请求存储权限
     */
    public void requestStoragePermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Dismisses first, then passes the tapped adapter position to the listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (audioItemClickListener != null) {
            audioItemClickListener.audioItemClick(position);
        }
    }

    /**
     * The presenter is attached before the adapter is built, because the adapter's convert calls
     * the presenter's loadedPage and loadPage. mList starts empty, so nothing shows until the
     * presenter calls updateView.
     */
    private void initData() {
        mList = new ArrayList<>();
        // The presenter receives the full chapter list from the arguments; the dialog's own list
        // is filled only from what the presenter hands back.
        mPresenter = new AudioChapterListPresenter(mAudio, getArguments().getInt("position"), getArguments().getParcelableArrayList("chapterList"));
        mPresenter.attachView(this);
        mAdapter = new AudioChapterListAdapter(this, mAudio, mList, getArguments().getInt("position"), audioItemClickListener, mPresenter);
        rcvAudioList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Tapping the bound view closes the dialog; dismissAllowingStateLoss avoids an exception if
     * state was already saved.
     */
    @OnClick(R.id.view)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    private void setMaxHeight() {
        rcvAudioList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rcvAudioList == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rcvAudioList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rcvAudioList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int maxHeight = DimenUtils.dp2px(300f);
                if (rcvAudioList.getHeight() > maxHeight) {
                    rcvAudioList.getLayoutParams().height = maxHeight;
                    rcvAudioList.requestLayout();
                }
            }
        });
    }

    /**
     * 播放第几章
     *
     * @param position 属于第几章
     */
    @Override
    public void audioPlayChapterPosition(int position) {
        // Called by the playback receiver. Before initData there is no adapter and the call is
        // ignored; otherwise both the old and new highlighted rows are redrawn and the list is
        // scrolled.
        if (mAdapter == null) return;
        mAdapter.setCurrentPlay(position);
        resetRecyclerPosition(position);
    }

    /**
     * 展示列表时定位到当前播放位置
     */
    @Override
    public void run() {
        // Posted from updateView, so it runs after the new rows are laid out and the layout
        // manager can report a real visible range.
        resetRecyclerPosition(getArguments().getInt("position"));
    }

    /**
     * 重置定位位置
     */
    private void resetRecyclerPosition(int position) {
        // Scrolls a quarter of the visible span past the target so the target row appears with
        // rows after it. Example: rows 0–12 visible gives a span of 12 and an offset of 3, so
        // position 20 scrolls to 23. With only 22 items it scrolls to the last row, 21.
        if (mAdapter == null || rcvAudioList == null || mLayoutManager == null) return;
        try {
            int visibleListCapacity = mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition();
            if (position + visibleListCapacity / 4 < mList.size()) {
                rcvAudioList.scrollToPosition(position + visibleListCapacity / 4);
            } else {
                rcvAudioList.scrollToPosition(mList.size() - 1);
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Handles only events whose source is 1, and only once the dialog has a book and a
        // non-empty list.
        if (getArguments() == null || getArguments().getParcelable("audio") == null || !(getArguments().getParcelable("audio") instanceof ReadListResult.DataBean.ListBean)
                || mList == null || mList.size() == 0 || 1 != messageEvent.getSource()) {
            return;
        }
        try {
            // Ignores download events for other books by comparing the event's parent id with this
            // book's id.
            if (!TextUtils.equals(((ReadListResult.DataBean.ListBean) getArguments().getParcelable("audio")).getId(), messageEvent.getParentId())) {
                return;
            }
            // Finds the chapter by chapter_id on the main thread, stores the downloaded file
            // URL, and sets state 2 (shown as downloaded in convert). It returns the index or -1,
            // and the matching row is refreshed on the main thread.
            Observable.just(mList).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<List<ReadListResult.DataBean.ListBean.Chapter>, Integer>() {
                        @Override
                        public Integer apply(List<ReadListResult.DataBean.ListBean.Chapter> chapters) {
                            if (chapters == null || chapters.size() == 0) {
                                return -1;
                            }
                            for (int i = 0; i < mList.size(); i++) {
                                ReadListResult.DataBean.ListBean.Chapter subChapter = mList.get(i);
                                if (TextUtils.equals(subChapter.getChapter_id(), messageEvent.getId())) {
                                    subChapter.setHttp_file_name(messageEvent.getUrl());
                                    subChapter.setDownloaded((short) 2);
                                    return i;
                                }
                            }
                            return -1;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer index) throws Exception {
                            // Re-checks the index against the list size, since the list can change
                            // between the search and this callback.
                            if (-1 != index && mAdapter != null && index < mList.size()) {
                                mAdapter.notifyItemChanged(index);
                            }
                        }
                    });
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioStatesChange(String action, String... err) {

    }

    @Override
    public void audioPlayName(String audioName) {

    }

    /**
     * Replaces the whole list in place and ignores null or empty input. The current-play highlight
     * is reset to the argument position before the full refresh, then run() is posted to scroll to
     * it.
     */
    @Override
    public void updateView(List<ReadListResult.DataBean.ListBean.Chapter> chapters) {
        if (mList == null || chapters == null || chapters.isEmpty()) return;
        try {
            mList.clear();
            mList.addAll(chapters);

            if (mAdapter != null) {
                //需要去刷新正在播放的。
                mAdapter.setCurrentPlay(getArguments().getInt("position"));
                mAdapter.notifyDataSetChanged();
            }
            //定位
            rcvAudioList.post(this);
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void updateView(int page, List<ReadListResult.DataBean.ListBean.Chapter> chapters) {
        if (page <= 0 || chapters == null || chapters.isEmpty() || this.mList == null || this.mList.isEmpty()) return;
        // Pages hold 50 chapters, matching the adapter's page arithmetic: page 1 starts at index
        // 0, page 3 at 100.
        int firstIndex = (page - 1) * 50;
        try {
            Map<Integer, ReadListResult.DataBean.ListBean.Chapter> chapterMap = new ArrayMap<>();
            for (int i = 0; i < chapters.size(); i++) {
                int subIndex = i + firstIndex;
                // Chapters past the end of mList are dropped; the list length is fixed by the
                // earlier full updateView.
                if (subIndex >= this.mList.size()) break;
                // Visible rows are collected so they can be updated and notified on the main
                // thread. Off-screen rows are copied immediately, since they will be bound fresh
                // when scrolled into view.
                if (mLayoutManager.findFirstVisibleItemPosition() <= subIndex && subIndex <= mLayoutManager.findLastVisibleItemPosition()) {
                    //在列表显示范围内，需要回到主线程更新。
                    chapterMap.put(subIndex, chapters.get(i));
                } else {
                    //不在列表显示内容，直接进行实体更新。
                    ReadListResult.DataBean.ListBean.Chapter oldChapter = this.mList.get(subIndex);
                    ReadListResult.DataBean.ListBean.Chapter newChapter = chapters.get(i);
                    oldChapter.setBookId(newChapter.getBookId());
                    oldChapter.setChapter_id(newChapter.getChapter_id());
                    oldChapter.setChapter_name(newChapter.getChapter_name());
                    oldChapter.setDownloaded(newChapter.getDownloaded());
                    oldChapter.setFile_length(newChapter.getFile_length());
                    oldChapter.setFile_size(newChapter.getFile_size());
                    oldChapter.setHttp_file_name(newChapter.getHttp_file_name());
                    oldChapter.setUser_read_auth(newChapter.getUser_read_auth());
                    oldChapter.setPlayCount(newChapter.getPlayCount());
                }
            }
            // Delivers the visible-row map to the main thread. There the same fields are copied,
            // and a row is notified only if it is still visible at that moment.
            Single.just(chapterMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Map<Integer, ReadListResult.DataBean.ListBean.Chapter>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(Map<Integer, ReadListResult.DataBean.ListBean.Chapter> chapterMap) {
                            // An empty map means every row on this page was off screen and has
                            // already been copied.
                            if (chapterMap == null || chapterMap.isEmpty()) return;
                            Set<Map.Entry<Integer, ReadListResult.DataBean.ListBean.Chapter>> entrySet = chapterMap.entrySet();
                            for (Map.Entry<Integer, ReadListResult.DataBean.ListBean.Chapter> entry : entrySet) {
                                int insertIndex = entry.getKey();
                                ReadListResult.DataBean.ListBean.Chapter oldChapter = mList.get(insertIndex);
                                ReadListResult.DataBean.ListBean.Chapter newChapter = entry.getValue();
                                oldChapter.setBookId(newChapter.getBookId());
                                oldChapter.setChapter_id(newChapter.getChapter_id());
                                oldChapter.setChapter_name(newChapter.getChapter_name());
                                oldChapter.setDownloaded(newChapter.getDownloaded());
                                oldChapter.setFile_length(newChapter.getFile_length());
                                oldChapter.setFile_size(newChapter.getFile_size());
                                oldChapter.setHttp_file_name(newChapter.getHttp_file_name());
                                oldChapter.setUser_read_auth(newChapter.getUser_read_auth());
                                oldChapter.setPlayCount(newChapter.getPlayCount());
                                if (mLayoutManager.findFirstVisibleItemPosition() <= insertIndex && insertIndex <= mLayoutManager.findLastVisibleItemPosition()) {
                                    mAdapter.notifyItemChanged(insertIndex);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
            // Passes the same page to the host detail screen so its own chapter list stays in
            // step.
            if (getActivity() instanceof ReadListenBookDetailActivity) {
                //刷新主界面列表数据
                ((ReadListenBookDetailActivity) getActivity()).updateView(page, chapters);
            }
        } catch (NullPointerException | IllegalStateException | OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Blank messages are ignored rather than shown as an empty toast.
     */
    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        ToastUtils.showShort(message);
    }

    /**
     * Binds chapter rows over mList: it requests unloaded pages, shows each row's download state,
     * highlights the playing row and starts downloads from the state icon.
     */
    static class AudioChapterListAdapter extends BaseQuickAdapter<ReadListResult.DataBean.ListBean.Chapter, BaseViewHolder> implements View.OnClickListener {

        private AudioChapterListDialog mFragment = null;
        private ReadListResult.DataBean.ListBean mAudio = null;
        private AudioItemClickListener mAudioItemClickListener = null;
        //播放列表里的第几集
        private int mCurrentPlay = 0;
        private Animation mRotateAnimation = null;
        private AudioChapterListContract.Presenter mPresenter = null;
        /**
         * True when a user token is present. It is read at construction and refreshed by
         * resetHasPermission from the dialog's onResume.
         */
        private boolean mHasPermission = !TextUtils.isEmpty(AppInfoManager.getUserToken());
        /**
         * Row whose download icon was last tapped, or -1 if none. It is kept across the permission
         * request so download() can run afterwards for the same row.
         */
        private int mDownloadPosition = -1;

        public AudioChapterListAdapter(AudioChapterListDialog mFragment, ReadListResult.DataBean.ListBean audio, List<ReadListResult.DataBean.ListBean.Chapter> dataList, int position, AudioItemClickListener audioItemClickListener, AudioChapterListContract.Presenter presenter) {
            super(R.layout.item_audio_list_item, dataList);
            this.mFragment = mFragment;
            mAudio = audio;
            mCurrentPlay = position;
            mAudioItemClickListener = audioItemClickListener;
            mRotateAnimation = AnimationUtils.loadAnimation(mFragment.getContext(), R.anim.rotate);
            this.mPresenter = presenter;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadListResult.DataBean.ListBean.Chapter item) {
            // Rows bound after destroy() or after the activity has gone are skipped.
            if (mFragment == null || mFragment.getActivity() == null) return;
            TextView tvNumber = helper.getView(R.id.tv_number);
            // The number column is one-based.
            tvNumber.setText((helper.getAdapterPosition() + 1) + "");
            // A chapter without a file name is a placeholder whose page has not arrived yet. The
            // page is position / 50 + 1, so row 120 needs page 3, and it is requested only if the
            // presenter has not marked that page as loaded. The row returns early with its name
            // and icon left unset.
            if (item == null || TextUtils.isEmpty(item.getHttp_file_name())) {
                // 条目尚未加载，按每页 50 条加载所在页
                final int page = helper.getAdapterPosition() / 50 + 1;
                if (mPresenter != null && mPresenter.getLoadedPage() != null && !mPresenter.loadedPage(page)) {
                    synchronized (mPresenter.getLoadedPage()) {
                        mPresenter.loadPage(page);
                    }
                }
                return;
            }
            TextView tvAudioName = helper.getView(R.id.tv_audio_name);
            tvAudioName.setText(StringUtils.securityStr(item.getChapter_name()));
            ImageView imgState = helper.getView(R.id.img_state);
            imgState.setOnClickListener(this);
            imgState.setTag(R.id.position, helper.getAdapterPosition());
            imgState.clearAnimation();
            // State 0 shows a clickable download icon. State 1 shows a spinning in-progress icon
            // and state 2 a finished icon, both not clickable. Any other value leaves the icon as
            // it was. All rows share one rotation animation instance.
            switch (item.getDownloaded()) {
                case 0:
                    imgState.setClickable(true);
                    imgState.setImageResource(R.drawable.ic_download_audio);
                    break;
                case 1:
                    imgState.setClickable(false);
                    imgState.setImageResource(R.drawable.ic_downloading_audio);
                    imgState.setAnimation(mRotateAnimation);
                    mRotateAnimation.start();
                    break;
                case 2:
                    imgState.setClickable(false);
                    imgState.setImageResource(R.drawable.ic_downloaded_audio);
                    break;
                default:
                    break;
            }
            // The playing row always gets the accent colour. Other rows are dark only when the
            // user is logged in and user_read_auth is 1; otherwise they are grey.
            if (helper.getAdapterPosition() == mCurrentPlay) {
                tvNumber.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.colorAccent));
                tvAudioName.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.colorAccent));
            } else if (mHasPermission && 1 == item.getUser_read_auth()) {
                tvNumber.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.text_color_333));
                tvAudioName.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.text_color_333));
            } else {
                tvNumber.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.grey));
                tvAudioName.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.grey));
            }
        }

        /**
         * Notifies both indexes so the previous row loses its highlight and the new one gains it.
         */
        public void setCurrentPlay(int currentPlay) {
            int old = mCurrentPlay;
            mCurrentPlay = currentPlay;
            notifyItemChanged(old);
            notifyItemChanged(mCurrentPlay);
        }

        @Override
        public void onClick(View v) {
            // The row index comes from the tag set in convert. With storage permission granted it
            // downloads at once; otherwise the request result re-enters through the dialog's
            // onRequestPermissionsResult.
            if (mAudio == null || mFragment == null || mFragment.getContext() == null) return;
            try {
                mDownloadPosition = (int) v.getTag(R.id.position);
                if (PermissionChecker.checkSelfPermission(mFragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                    download();
                } else {
                    mFragment.requestStoragePermission();
                }
            } catch (NullPointerException | IllegalStateException | OutOfMemoryError | IndexOutOfBoundsException e) {
                LogUtils.e(e.getMessage());
            }
        }

        public void resetHasPermission() {
            mHasPermission = !TextUtils.isEmpty(AppInfoManager.getUserToken());
        }

        /**
         * Clearing mFragment makes later convert, onClick and download calls return early.
         */
        public void destroy() {
            mFragment = null;
            if (mRotateAnimation != null && mRotateAnimation.hasStarted()) {
                mRotateAnimation.cancel();
                mRotateAnimation = null;
            }
            if (mPresenter != null) {
                mPresenter = null;
            }
        }

        /**
         * 获取权限后，下载音频文件。
         */
        public void download() {
            // Aborts on an out-of-range row, a missing book or fragment, a host that is not an
            // AppCompatActivity, or a failed login/read-auth or mobile-data check. The row's read
            // auth is passed to the check as a string.
            if (mDownloadPosition < 0 || mDownloadPosition >= getItemCount() || mAudio == null || mFragment == null
                    || !(mFragment.getActivity() instanceof AppCompatActivity)
                    || !AppInfoManager.judgeLoginAndReadAuth(mFragment.getActivity().getSupportFragmentManager(), mFragment.getContext(), "" + getItem(mDownloadPosition).getUser_read_auth())
                    || !AppInfoManager.audioHasPermissionPlayInMobileData(((AppCompatActivity) mFragment.getActivity()).getSupportFragmentManager())) {
                return;
            }

            // Converts the book and chapter and hands them to DownloadHelper. The row is then
            // marked state 1 so it spins until the EventBus event sets state 2.
            DownloadHelper.download(BeanConvertUtils.listBean2Audio(mAudio), BeanConvertUtils.chapter2AudioChapter(mAudio.getId(), getData().get(mDownloadPosition)));
            getData().get(mDownloadPosition).setDownloaded((short) 1);
            notifyItemChanged(mDownloadPosition);
            // Flags the host detail screen that chapter data has changed.
            if (mFragment != null && mFragment.getActivity() instanceof ReadListenBookDetailActivity) {
                ((ReadListenBookDetailActivity) mFragment.getActivity()).mDataModified = true;
            }
        }
    }

    /**
     * 点击列表中的多个子条目中的任一个的回调。
     */
    public interface AudioItemClickListener {
        /**
         * Receives the adapter position of the tapped row; the dialog has already been dismissed
         * when this is called.
         */
        void audioItemClick(int position);
    }

}
