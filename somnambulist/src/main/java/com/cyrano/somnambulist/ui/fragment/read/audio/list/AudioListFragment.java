/*
 * Shows a paged list of audio items and drives playback from it through a shared music control.
 * The presenter is built from the hosting activity's intent, attached on every resume and detached
 * when the view is destroyed. The presenter fills the list through updateView and starts playback
 * through playMusic. Clicks on item play icons are routed by a tag type, and chapter lists are
 * fetched on demand when an item has none. A broadcast receiver and EventBus subscriptions keep
 * the play and pause icons and the control's visibility in step with the player service.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio.list;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.audio.list.AudioListContract;
import com.cyrano.somnambulist.ui.activity.read.audio.list.AudioListPresenter;
import com.cyrano.somnambulist.ui.adapter.read.audio.list.AudioListAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * description 音频列表页内容
 */
public class AudioListFragment extends BaseFragment implements AudioListContract.View,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        AudioPlayService.OnPlayPrevNextClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backing list given to the adapter, so updateView changes it in place and then notifies the
     * adapter.
     */
    private List<ReadListResult.DataBean.ListBean> mList = null;
    private AudioListAdapter mAdapter = null;

    private CustomMusicControl mMusicControl = null;

    private AudioListContract.Presenter mPresenter = null;

    private short mMusicViewState;
    private AudioStatesReceiver mStatusReceiver;

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while stopped reach this fragment only
        // if they are sticky.
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaching runs the presenter's data load again on each resume; mPresenter must already
        // have been created in initData.
        mPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    protected void initData() {

        // The category id and source come from the activity intent; the source defaults to 1 when
        // absent.
        mPresenter = new AudioListPresenter(getActivity().getIntent().getStringExtra("categoryId"),
                getActivity().getIntent().getIntExtra("source",1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_list;
    }



    @Override
    protected void lazyLoadData() { }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        mMusicControl = CustomMusicControl.newInstance(getActivity());
        mList = new ArrayList<>();
        mAdapter = new AudioListAdapter(mList, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Paging is requested through onLoadMoreRequested once the user scrolls to the end of the
        // list.
        mAdapter.setOnLoadMoreListener(this,recyclerView);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(this.getResources().getIntArray(R.array.refresh_style_color));


        // The receiver is registered on the activity, so onDestroyView must unregister it.
        registerReceiver();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        if (mMusicControl != null) {
            // The listener is cleared before closing so the shared control no longer calls back
            // into this destroyed view.
            mMusicControl.clearOnPlayNextClickListener();
            mMusicControl.close();
        }
        unregisterReceiver();
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);    //快速双击 检测

        // Opens the introduction dialog for the tapped item's id inside this fragment's child
        // manager.
        AudioIntroduceFragment.newInstance(mAdapter.getData().get(position).getId())
                .show(getChildFragmentManager(), "AudioIntroduceFragment");
    }

    @Override
    public void onClick(View view) {
        if (getFragmentManager() == null || getActivity() == null) {
            return ;
        }

        // Every play-icon action requires login; judgeLogin handles the prompt and returns false
        // to stop here.
        if (!AppInfoManager.judgeLogin(getFragmentManager(),getActivity())) {
            return;
        }    //提示登录

        // Tag type 1 starts a new item, 2 pauses the current one and 3 resumes it. Types 1 and 3
        // also require permission to play over mobile data.
        if (1 == (int)view.getTag(R.id.tag_type)) {
            // 原生播放图标 点击时
            // 获取播放位置
            if (getFragmentManager() != null && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager()))
                startPlay(view);
        }
        else if (2 == (int) view.getTag(R.id.tag_type)) {
            // UI播放图标 ， 暂停时
            mMusicControl.getAudioControl().audioPause();
        }else if (3 == (int)view.getTag(R.id.tag_type)) {
            // UI播放图标 , 播放时
            if (getFragmentManager() != null && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager()))
                mMusicControl.getAudioControl().audioStart();

        }
    }

    private void startPlay(View view){
        // The adapter position is read from the view's tag, which the adapter is expected to set.
        int position = (int) view.getTag(R.id.position);
        if (mMusicControl == null)
            return;

        if (mPresenter == null)
            return;

        if (position < 0 || position > mAdapter.getData().size())
            return;

        if (null == mMusicControl || null == mMusicControl.getAudioControl())
            return ;

        ReadListResult.DataBean.ListBean bean = mAdapter.getData().get(position);
        // With no chapters loaded yet, paging restarts at 1 and the presenter fetches them with
        // the restart flag set. Otherwise the item's chapters are played directly.
        if (bean.getChapter_list() == null || bean.getChapter_list().size() == 0 && mPresenter != null) {
            mPresenter.setPage(1);
            mPresenter.getChapterListById(mAdapter.getData().get(position), position,true);
        } else {
            // The playlist key is "id-title". playMusic relies on this format when it checks
            // whether the service is already playing this item.
            mMusicControl.setUrl(bean.getId()+"-"+bean.getTitle(),
                    bean.getChapter_list(), null, true);

            mPresenter.setPosition(position);

            mMusicControl.CustomViewControlStart(false);
            // If something is already playing, playback resumes; otherwise it starts from chapter
            // 0.
            if (mMusicControl.getAudioControl().audioIsPlaying()) {
                mMusicControl.getAudioControl().audioStart();
            } else {
                mMusicControl.getAudioControl().audioStart(0);
            }
        }

        // History is recorded whether playback started now or waits for the chapter fetch.
        mPresenter.saveHistoryRecord(bean);
    }

    @Override
    public void updateView(boolean clear, List<ReadListResult.DataBean.ListBean> list) {
        // Ends both the pull-to-refresh spinner and any pending load-more before the data changes.
        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();

        // clear is set for a refresh, which replaces the list; otherwise the new page is appended.
        if (clear)
            this.mList.clear();
        this.mList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // 当列表数据，修改的时候，需要处理，播放和暂停的状态
        if(AudioPlayService.isPlaying() && AudioPlayService.getBook() != null &&
                3 == AudioPlayService.getBook().getType()) {
            mAdapter.playStateChange(true);
        }
    }

    @Override
    public void playMusic(ReadListResult.DataBean.ListBean bean, List<ReadListResult.DataBean.ListBean.Chapter> list,
                          int showNotifyPosition, boolean isRestart) {
        if (mMusicControl == null || bean == null || bean.getChapter_list() == null ||
                bean.getChapter_list().size() == 0)
            return ;

        // 判断列表数据 是否在播放当中 ， 不在，就启动播放
        if (1 == showNotifyPosition ||
                (!TextUtils.isEmpty(AudioPlayService.getBookId()) &&
                        !AudioPlayService.getBookId().startsWith(bean.getId()+"-"))) {
            mMusicControl.setUrl(bean.getId()+"-"+bean.getTitle(), list, null, true);
            mMusicControl.CustomViewControlStart();

            try {
                // The title shown is "item title-chapter name" for the current play position; a
                // missing chapter or control state just skips the name.
                mMusicControl.audioPlayName(bean.getTitle()+"-"+list.get(mMusicControl.getAudioControl().getPlayPosition())
                        .getChapter_name());
            } catch (IndexOutOfBoundsException | NullPointerException ignored) {}
            mMusicControl.setOnPlayPrevNextClickListener(this);
        } else {
            // 如果，同一本听书，连续播放
            mMusicControl.CustomViewControlStart();// 激活View
            // For the same item the fetched chapters are appended to the current playlist.
            // Playback then restarts at 0, or moves to the next index: from position 4 it goes to
            // 5.
            mMusicControl.getAudioControl().getAudioInformation().addAll(list);

            if (isRestart)
                mMusicControl.getAudioControl().audioStart(0);
            else
                mMusicControl.getAudioControl().audioStart(mMusicControl.getAudioControl().getPlayPosition()+1);
        }
    }

    @Override
    public void loadEnd() {
        // Load-more stays disabled until onRefresh turns it back on.
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message))
            return;

        ToastUtils.showShort(message);
    }

    /**
     * 没有上一曲
     */
    @Override
    public void onPlayPrev() {
        ToastUtils.showShort("已到当前听书第一章节");
    }

    /**
     * 下一曲
     */
    @Override
    public void onPlayNext() {
        if (mMusicControl == null)
            return ;

        if (mPresenter == null)
            return ;

        // Uses the position stored by startPlay to find the item now playing.
        if (mPresenter.getPosition() < 0 || mPresenter.getPosition() >= mAdapter.getData().size())
            return ;

        ReadListResult.DataBean.ListBean bean = mAdapter
                .getData().get(mPresenter.getPosition());

        // When the loaded chapters cover the item's chapter count, playback is finished. Otherwise
        // more chapters are requested without the restart flag.
        if (bean.getChapter_list() != null && bean.getChapter_list().size() >= bean.getChapter_count()) {
            ToastUtils.showShort("当前听书章节播放完毕");
        } else {
            mPresenter.getChapterListById(bean, mPresenter.getPosition(),false);
        }
    }

    @Override
    public void onRefresh() {
        // Turned back on here because loadEnd disables it after the last page.
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(true);
        if (mPresenter != null)
            mPresenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null)
            mPresenter.loadMore();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver; their status string drives the
        // list's play icons.
        filter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mStatusReceiver = new AudioStatesReceiver();
        mStatusReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String status, String... values) {
                if(mAdapter == null)
                    return;

                switch (status) {
                    // "playStart" shows the playing icon and re-checks audio permission; any other
                    // status shows the paused icon, or removes the play view when the control is
                    // hidden.
                    case "playStart":
                        mAdapter.playStateChange(true);// 普通的暂停效果
                        AppInfoManager.setAudioPermission(mMusicControl, getActivity());
                        break;
                    default:
                        if (mMusicControl.isShow()) {
                            mAdapter.playStateChange(false);// 普通的播放或暂停效果
                        } else {
                            mAdapter.closePlayView();
                        }
                        break;
                }
            }

            @Override
            public void audioTotalTimeChange(int totalTime) {
            }

            @Override
            public void audioPlayName(String audioPlayName) {
            }

            @Override
            public void audioPlayChapterPosition(int position) {

            }
        });
        getActivity().registerReceiver(mStatusReceiver, filter);
    }

    /** 销毁接收器 */
    private void unregisterReceiver() {
        // Guarded because the receiver exists only after initView has registered it.
        if(mStatusReceiver != null)
            getActivity().unregisterReceiver(mStatusReceiver);
    }

    @Subscribe
    public void onMessageEvent(Event event){
        switch (event.getCode()){
            case 10://重新展现播放控制器
                // Code 10 shows the controller again, unless the user closed it.
                if(mMusicControl != null && !CustomMusicControl.isCloseFromUser()) {//展示播放控制器
                    mMusicControl.CustomViewControlStart(false);
                    mMusicControl.showAudioPlayName();
                }
                break;
        }
    }

    /** MusicControl状态改变事件处理 ( 音频 与 视频共用 ) */
    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent event) {
        // Sticky, so the last control event is delivered as soon as the fragment registers in
        // onStart. Code 1 shows the control and code 2 closes it.
        if (event == null || mMusicControl == null || mMusicControl.getAudioControl() == null) {
            return;
        }

        switch (event.getCode()){
            case 1:  //恢复显示 MusicControl
                mMusicControl.CustomViewControlStart(false);
                break;

            case 2:    //关闭 MusicControl
                mMusicControl.close();
                break;

            default:
                break;
        }
    }
}
