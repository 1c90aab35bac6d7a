/*
 * Shows one year group of magazine history issues in a three-column grid, where tapping a cell
 * opens an introduction dialog and play buttons drive the CustomMusicControl taken from the parent
 * MagazineHistoryFragment. The data comes from the parcelable that newInstance stores. initData
 * builds the adapter and presenter, and initView registers a broadcast receiver that copies the
 * player's state onto the adapter's play button. Download state is re-read from DownloadHelper on
 * every resume and updated per item from EventBus events and presenter callbacks. Playback either
 * uses the chapters already on an item or asks the presenter to fetch them, which then calls back
 * into playMusic.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.history;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.mvp.contract.read.MagazineHistoryItemContract;
import com.cyrano.somnambulist.mvp.presenter.read.MagazineHistoryItemPresenter;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.read.magazine.history.MagazineHistoryListAdapter;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 期刊历史单元信息列表
 */

public class MagazineHistoryItemFragment extends BaseFragment
        implements MagazineHistoryItemContract.View, MagazineHistoryListAdapter.OnClickPlayListener, AudioPlayService.OnPlayPrevNextClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Items of this year group, read from the fragment arguments. onResume, onMessageEvent and
     * updateView change an item's download state by index and then notify mAdapter at that same
     * index, so indices here must match the adapter's data.
     */
    private List<MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean> mList = null;
    private MagazineHistoryListAdapter mAdapter = null;

    /**
     * Created in initData and attached to this view. It also keeps the position of the issue last
     * started (setPosition/getPosition), which onPlayNext reads to know which issue to extend.
     */
    private MagazineHistoryItemContract.Presenter mPresenter = null;

    /**
     * 音频播放控制器
     */
    private CustomMusicControl mMusicControl = null;

    private short mMusicViewState = 0;

    /**
     * 因为可以点击单个音频条目播放音频，所以监听当前播放状态，使adapter刷新播放按钮图标
     */
    private AudioStatesReceiver mStatusReceiver = null;


    /**
     * Stores the year group under the "data" key. initData reads it back with the same key and
     * uses it without a null check, so the fragment must be created through this factory.
     */
    public static MagazineHistoryItemFragment newInstance(MagazineHistoryItemsYearResult.HistoryItemListBean historyItemListBean) {
        MagazineHistoryItemFragment fragment = new MagazineHistoryItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", historyItemListBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_history_item;
    }

    @Override
    protected void initData() {

        MagazineHistoryItemsYearResult.HistoryItemListBean bean = getArguments().getParcelable("data");
        mList = bean.getItemdetail();

        mAdapter = new MagazineHistoryListAdapter(this, mList, this);
        recyclerView.setAdapter(mAdapter);
        // A tap opens MagazineIntroduceFragment as a child dialog for the tapped item's id, looked
        // up in mList by the adapter position.
        mAdapter.setOnItemClickListener(new
                                                BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        MagazineIntroduceFragment
                                                                .newInstance(mList.get(position).getItem_id())
                                                                .show(getChildFragmentManager(), MagazineIntroduceFragment.class.getSimpleName());
                                                    }
                                                });

        mPresenter = new MagazineHistoryItemPresenter();
        mPresenter.attachView(this);

        // Borrows the parent's player controller. When the parent is not a
        // MagazineHistoryFragment, mMusicControl stays null, and startPlay, playMusic and
        // onPlayNext then return early.
        if (getParentFragment() != null && getParentFragment() instanceof MagazineHistoryFragment) {
            mMusicControl = ((MagazineHistoryFragment) getParentFragment()).mMusicControl;
        }

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The receiver is registered here and unregistered in onDestroyView, so it lives exactly
        // as long as the fragment's view.
        registerReceiver();
    }

    @Override
    protected void initListener() {
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    @SuppressWarnings("all")
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 12 is handled. If the first permission was denied, or the result is
        // empty, and the system will no longer show a rationale, the user is sent to app settings
        // with a storage-permission message instead.
        if (requestCode == 12) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                boolean showRequestPermission;
                //存储权限请求
                showRequestPermission = permissions.length > 0 && ActivityCompat.
                        shouldShowRequestPermissionRationale(getActivity(), permissions[0]);
                if (!showRequestPermission) {
                    ViewUtil.openAppSetting(getActivity(), "存储权限，以便存储您的个人信息");
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so download MessageEvents are received only while
        // the fragment is started.
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, each item's download state is re-read from DownloadHelper so that
        // changes made elsewhere are shown. Any exception is logged and stops the loop, leaving
        // the remaining items unchanged.
        try {
            if (mList == null || mList.isEmpty()){
                return;
            }
            for (MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean bean: mList) {
                short downloaded = DownloadHelper.getMagazineDownloadState(bean.getItem_id());
                bean.setDownloaded(downloaded);
            }
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed and the adapter destroyed before super tears down the view,
        // because both still refer to the fragment's activity and views.
        unregisterReceiver();
        if (mAdapter != null){
            mAdapter.destroy();
        }
        super.onDestroyView();
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events whose source is 3 are handled. The first item whose item_id equals the
        // event's parent id gets downloaded set to 3, and only that cell is refreshed.
        if (3 == messageEvent.getSource()) {
            if (mList == null || mList.isEmpty()) {
                return;
            }

            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i).getItem_id(), messageEvent.getParentId())) {
                    // With the default mode, @Subscribe runs on the posting thread. observeOn
                    // moves the list change and the notifyItemChanged onto the main thread, and
                    // the index is carried through as the Single's value.
                    Single.just(i)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Integer integer) {
                                    mList.get(integer).setDownloaded((short) 3);
                                    mAdapter.notifyItemChanged(integer);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                    break;
                }
            }

        }
    }

    private void registerReceiver() {
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the audio state broadcast. Each action the receiver reports is turned into a
        // play-button update on the adapter.
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mStatusReceiver = new AudioStatesReceiver();
        mStatusReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String action, String... newState) {
                if (mAdapter == null) {
                    return;
                }
                try {
                    // Every action other than "playStart" counts as stopped. If the control view
                    // is showing, the button is set to not playing; otherwise the adapter closes
                    // its play view. Putting default first does not change how the switch matches.
                    switch (action) {
                        default:
                            if (mMusicControl.isShow()) {
                                mAdapter.playStateChange(false);
                            } else {
                                mAdapter.closePlayView();
                            }
                            break;
                        case "playStart":
                            try {
                                int playPosition = mMusicControl.getAudioControl().getPlayPosition();
                                // The current chapter's read auth is turned into a string and
                                // checked together with login and mobile-data permission. Only
                                // when both checks pass is the button set to playing and the audio
                                // permission applied; otherwise playback is paused at once.
                                String chargeType = mMusicControl.getAudioControl().getCurrentPlayChapter().getUser_read_auth() + "";
                                if (AppInfoManager.judgeLoginAndReadAuth(getFragmentManager(), getActivity(), chargeType)
                                        && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                                    mAdapter.playStateChange(true);
                                    AppInfoManager.setAudioPermission(mMusicControl, getActivity());
                                } else {
                                    mMusicControl.getAudioControl().audioPause();
                                }
                            } catch (NullPointerException e) {
                                LogUtils.e(e.getMessage());
                            } catch (IllegalStateException e) {
                                LogUtils.e(e.getMessage());
                            } catch (OutOfMemoryError e) {
                                LogUtils.e(e.getMessage());
                            } catch (IndexOutOfBoundsException e) {
                                LogUtils.e(e.getMessage());
                            }

                            break;
                    }
                } catch (NullPointerException e) {
                    LogUtils.e(e.getMessage());
                } catch (IllegalStateException e) {
                    LogUtils.e(e.getMessage());
                } catch (OutOfMemoryError e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void audioPlayName(String title) {
            }

            @Override
            public void audioPlayChapterPosition(int chapterPosition) {
            }

            @Override
            public void audioTotalTimeChange(int totalTime) {
            }
        });
        // Registered on the host activity, so unregisterReceiver must use the activity too, and it
        // skips the call when the fragment no longer has one.
        getActivity().registerReceiver(mStatusReceiver, intentFilter);

    }

    private void unregisterReceiver() {
        if (mStatusReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mStatusReceiver);
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onClickPlay(View view) {
        // Nothing happens while the fragment is detached or the user is not logged in.
        if (getFragmentManager() == null || getActivity() == null){
            return;
        }

        boolean judgeLogin = AppInfoManager.judgeLogin(getFragmentManager(), getActivity());
        if (!judgeLogin) {                                          //未登录
            return;
        }

        // The clicked view's tag_type picks the action: 1 starts this item through startPlay, 2
        // pauses the player, and 3 resumes the current audio with audioStart() and no index.
        if (1 == (int) view.getTag(R.id.tag_type)) {      // 播放
            startPlay(view);
        } else if (2 == (int) view.getTag(R.id.tag_type)) {     //暂停
            mMusicControl.getAudioControl().audioPause();
        } else if (3 == (int) view.getTag(R.id.tag_type)) {     // 播放
            mMusicControl.getAudioControl().audioStart();
        }
    }

    private void startPlay(View view) {
        int position = (int) view.getTag(R.id.position);
        // Returns without playing when the player, the presenter or a usable item at the tagged
        // position is missing.
        if (mMusicControl == null || mMusicControl.getAudioControl() == null || mPresenter == null
                || position < 0 || position > mAdapter.getData().size()) {
            return;
        }
        MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean bean = mAdapter.getData().get(position);
        if (bean == null || TextUtils.isEmpty(bean.getItem_id())) {
            return;
        }

        // Chapters are fetched when the item has none or fewer than chapter_count; for example, a
        // count of 10 with 4 loaded triggers getChapterListById, and playback continues in
        // playMusic. Otherwise the chapters already loaded are played directly.
        if (bean.getChapter_list() == null || (bean.getChapter_count() > bean.getChapter_list().size() && mPresenter != null)) {      //获取该期刊的完整音频信息
            mPresenter.getChapterListById(bean, position, true);
        } else {
            List<ReadListResult.DataBean.ListBean.Chapter> chapterList = bean.getChapter_list();
            // The book key has the form "itemId-itemName". playMusic tests
            // AudioPlayService.getBookId against the "itemId-" prefix, so both places must keep
            // this format.
            mMusicControl.setUrl(bean.getItem_id() + "-" + bean.getItem_name(), chapterList, null);
            mMusicControl.CustomViewControlStart(false);
            //播放
            if (mMusicControl.getAudioControl().audioIsPlaying()) {
                mMusicControl.getAudioControl().audioStart();
            } else {
                mMusicControl.getAudioControl().audioStart(0);
            }
            // The position is recorded only on the direct-play path, and onPlayNext later uses it
            // to look up this issue.
            mPresenter.setPosition(position);
        }
        // The history record is saved on both the fetch path and the direct-play path, but only
        // after all early-return checks have passed.
        mPresenter.saveHistoryRecord(bean.getItem_id());
    }


    /**
     * Presenter callback after chapters are fetched. It does nothing when the item still has no
     * chapters.
     */
    @Override
    public void playMusic(MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean bean, List<ReadListResult.DataBean.ListBean.Chapter> chapterList, int position, boolean isFrist) {
        if (mMusicControl == null || mMusicControl.getAudioControl() == null || bean == null
                || bean.getChapter_list() == null || bean.getChapter_list().size() == 0) {
            return;
        }

        // The playlist is replaced when position is 1, or when the loaded book belongs to another
        // issue. For example, a loaded id "12-Name" does not start with "7-" for item "7". Only
        // this branch registers the fragment as the prev/next listener.
        if (position == 1 || (!TextUtils.isEmpty(AudioPlayService.getBookId()) && !AudioPlayService.getBookId().startsWith(bean.getItem_id() + "-"))) {
            //更新音频URL
            mMusicControl.setUrl(bean.getItem_id() + "-" + bean.getItem_name(), chapterList, null);
            mMusicControl.CustomViewControlStart();
            mMusicControl.setOnPlayPrevNextClickListener(this);
        } else {
            //将音频URL赋给  播放控制器Chapter
            mMusicControl.CustomViewControlStart();
            // Otherwise the fetched chapters are appended to the player's current list. On the
            // first load (isFrist) playback starts at chapter 0; otherwise it goes to the chapter
            // after the current one, so a play position of 4 gives audioStart(5).
            mMusicControl.getAudioControl().getAudioInformation().addAll(chapterList);
            if (isFrist) {
                mMusicControl.getAudioControl().audioStart(0);
            } else {
                mMusicControl.getAudioControl().audioStart(mMusicControl.getAudioControl().getPlayPosition() + 1);
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void updateView(String itemId, short downloaded) {
        // Presenter callback for a download-state change. Only the first item with a matching id
        // is updated, and only its cell is refreshed.
        if (mList == null || mList.isEmpty() || mAdapter == null) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean bean = mList.get(i);
            if (TextUtils.equals(bean.getItem_id(), itemId)) {
                bean.setDownloaded(downloaded);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onPlayPrev() {
        // Going back is not handled here: every previous request only shows a toast saying the
        // first article of the issue has been reached.
        ToastUtils.showShort("已到当前期刊第一篇文章");
    }

    @SuppressWarnings("all")
    @Override
    public void onPlayNext() {
        // Uses the issue position stored by startPlay. If that issue still has fewer chapters than
        // chapter_count, more are requested with isFrist false, so playMusic appends them and
        // moves on to the next chapter. Otherwise a toast says the audio has finished.
        // Exceptions are logged.
        if (mMusicControl == null || mPresenter == null || mPresenter.getPosition() < 0 || mPresenter.getPosition() > mAdapter.getData().size()) {
            return;
        }

        try {
            MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean itemdetailBean = mAdapter.getData().get(mPresenter.getPosition());
            if (itemdetailBean.getChapter_list() == null || itemdetailBean.getChapter_list().size() < itemdetailBean.getChapter_count()) {
                mPresenter.getChapterListById(itemdetailBean, mPresenter.getPosition(), false);
            } else {
                ToastUtils.showShort("当前期刊文章音频播放完毕");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
