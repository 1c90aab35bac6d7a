/*
 * Builds the reading tab: a banner of specials, a horizontal top column, and magazine and audio
 * lists inside a swipe-to-refresh scroll view, with a floating button for the current audio.
 * ReadFragmentPresenter fills it through the ReadFragmentContract.View callbacks. Whether it asks
 * for magazine classes or for the full page depends on the first-show flag in
 * SettingsSharedPreferences. Each time the fragment becomes visible it either prompts for login,
 * shows the magazine class picker, or reloads everything. A receiver registered in initView and
 * removed in onDestroy keeps the button's play or pause icon in step with GlobalAudioManager, and
 * a Handler brings the button back only after scrolling stops.
 */
package com.cyrano.zgjsb.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.bean.read.info.Special;
import com.cyrano.zgjsb.prefecture.fragment.DynamicBannerFragment;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.adapter.AudioListAdapter;
import com.cyrano.zgjsb.read.adapter.MagazineListAdapter;
import com.cyrano.zgjsb.read.adapter.MagazineTopAdapter;
import com.cyrano.zgjsb.read.contract.ReadFragmentContract;
import com.cyrano.zgjsb.read.fragment.MagazinePickerFragment;
import com.cyrano.zgjsb.read.presenter.ReadFragmentPresenter;
import com.cyrano.zgjsb.read.service.GlobalAudioManager;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.List;

public class ReadFragment extends BaseFragment implements ReadFragmentContract.View {

    @BindView(R.id.recyclerView_magazine)
    RecyclerView magazineRecyclerView;
    @BindView(R.id.recyclerView_listen)
    RecyclerView listenRecyclerView;
    @BindView(R.id.find_scrollview)
    ScrollView findScrollView;
    @BindView(R.id.fab)
    ImageView mFab;
    @BindView(R.id.className)
    TextView mClassName;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.recycler)
    MultiSnapRecyclerView mRecycler;
    @BindView(R.id.magazine_top_layout)
    LinearLayout mMagazineTopLayout;
    @BindView(R.id.fragment_layout)
    LinearLayout mFragmentLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Found in initView through the child fragment manager; updateAllData hands it the specials
     * list.
     */
    private DynamicBannerFragment mBannerFragment;
    private ReadFragmentPresenter mReadFragmentPresenter;

    private BroadcastReceiver mReceiver;

    /**
     * Picker choices set by setMagazinePickerData; while still null, onFragmentVisible asks the
     * presenter for them instead of showing the picker.
     */
    private List<MagazineClassItem> magazineClassItems;

    public static ReadFragment newInstance() {
        Bundle args = new Bundle();
        ReadFragment fragment = new ReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_read;
    }

    @Override
    protected void initView(View root) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        magazineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listenRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) listenRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) magazineRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The lists sit inside the ScrollView, so their own nested scrolling is off and the outer
        // view scrolls the whole page as one.
        mRecycler.setNestedScrollingEnabled(false);
        magazineRecyclerView.setNestedScrollingEnabled(false);
        listenRecyclerView.setNestedScrollingEnabled(false);

        // Looked up by id among child fragments, so the banner must be declared inside
        // fragment_read's layout for updateAllData to reach it.
        mBannerFragment = (DynamicBannerFragment) getChildFragmentManager()
                .findFragmentById(R.id.banner_fragment);
        setUpReceiver();
    }

    @Override
    protected void initData() {
        mReadFragmentPresenter = new ReadFragmentPresenter(this);
        updateData();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateData();
            }
        });
    }


    /**
     * Same branch as onFragmentVisible without the login check: while the first-show flag is set
     * only the class list is fetched for the picker, otherwise the whole page.
     */
    private void updateData() {
        SettingsSharedPreferences preferences = new SettingsSharedPreferences(getContext());
        boolean isFirst = preferences.getIsFirstShowMagazinePicker();
        if (isFirst) {
            mReadFragmentPresenter.getMagazineClass();
        } else {
            mReadFragmentPresenter.getAllData();
        }
    }

    @Override
    protected void initEvent() {
        // Hides the button while the finger moves and, on lift, starts the handler's settle check
        // 10 ms later; returning false lets the ScrollView still handle the touch and scroll.
        findScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mFab.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(0, 10);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void setUpReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter holds only SEND_FLOAT_BUTTON, so only that case acts; the icon
                // reflects GlobalAudioManager.isPlaying at the moment the broadcast arrives.
                switch (intent.getAction()) {
                    case "SEND_FLOAT_BUTTON":
                        if (GlobalAudioManager.isPlaying) {
                            mFab.setImageResource(R.drawable.float_button_pause);
                        } else {
                            mFab.setImageResource(R.drawable.float_button_play);
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_FLOAT_BUTTON");
        // Registered on the host activity, so onDestroy must unregister it on that same activity.
        getActivity().registerReceiver(mReceiver, filter);

    }

    @Override
    public void setMagazinePickerData(List<MagazineClassItem> magazineClassItems) {
        this.magazineClassItems = magazineClassItems;
    }

    @Override
    public void updateAllData(ReadResponse.Result.Column column,
                              List<ReadResponse.Result.MagazineClassItemResult> magazineClassItemResult,
                              List<ReadResponse.Result.AudioClassItemResult> audioClassItemResult,
                              List<Special> special
    ) {
        // Stops the swipe spinner, then reveals the top and content sections before filling them.
        hideLoading();
        mMagazineTopLayout.setVisibility(View.VISIBLE);
        mFragmentLayout.setVisibility(View.VISIBLE);
        mBannerFragment.setSpecialData(special);
        setUpTopRecyclerView(column);
        // A fresh adapter is built on every call, so each load replaces the previous lists
        // entirely.
        MagazineListAdapter magazineListAdapter = new MagazineListAdapter(magazineClassItemResult);
        magazineRecyclerView.setAdapter(magazineListAdapter);
        AudioListAdapter audioListAdapter = new AudioListAdapter(audioClassItemResult);
        listenRecyclerView.setAdapter(audioListAdapter);
    }

    private void setUpTopRecyclerView(ReadResponse.Result.Column column) {
        mClassName.setText(column.getColumnName());
        MagazineTopAdapter adapter = new MagazineTopAdapter(column.getColumndetail());
        mRecycler.setAdapter(adapter);
        // INVISIBLE rather than GONE, so the hidden link still keeps its place in the header row.
        mMore.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }


    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Handles an expired session: after the toast it clears the in-memory member and validation
     * info, then the stored login flag and user data.
     */
    @Override
    public void LoadingOutTime() {
        Toast.makeText(getActivity(), "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences preferences = new PersonSharedPreferences(App.getContext());
        preferences.saveLoginState(false);//      修改登录状态
        preferences.cleanUserInfo();//            清空用户信息
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change to shown, so each return to this tab re-checks login and
        // reloads data.
        onFragmentVisible();
    }

    private void onFragmentVisible() {
        SettingsSharedPreferences share = new SettingsSharedPreferences(getActivity());
        String userId = PersonUtil.getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            // An empty user id means nobody is logged in; a dialog is shown and both loading and
            // the button update are skipped.
            ViewUtil.showCommonDialog(getContext(), getChildFragmentManager(), 1);
        } else {
            boolean isFirst = share.getIsFirstShowMagazinePicker();
            if (isFirst) {
                //选择器数据还没有时重新获取
                if (magazineClassItems != null) {
                    MagazinePickerFragment pickerDialog =
                            MagazinePickerFragment.newInstance(magazineClassItems);
                    pickerDialog.setOnSubmitClickListener(new MagazinePickerFragment.OnSubmitClickListener() {
                        @Override
                        public void submitClick(String classString) {
                            mReadFragmentPresenter.doUserChooseClass(classString);
                        }
                    });
                    // Submitting the picker sends the chosen classes string to doUserChooseClass;
                    // the dialog is tagged with its class name in the child manager.
                    pickerDialog.show(getChildFragmentManager(), pickerDialog.getClass().getName());
                } else {
                    mReadFragmentPresenter.getMagazineClass();
                }
            } else {
                mReadFragmentPresenter.getAllData();
            }
            updateFloatButton();
        }
    }

    /**
     * Shows the button only when GlobalAudioManager reports a ready play list, with the pause icon
     * while playing and the play icon otherwise; a tap opens AudioPlayActivity with the current
     * audio item.
     */
    private void updateFloatButton() {
        if (GlobalAudioManager.isPlayListOk()) {
            mFab.setVisibility(View.VISIBLE);
            if (GlobalAudioManager.isPlaying) {
                mFab.setImageResource(R.drawable.float_button_pause);
            } else {
                mFab.setImageResource(R.drawable.float_button_play);
            }

            mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getContext(),
                            AudioPlayActivity.class).putExtra("AudioListItem",
                            GlobalAudioManager.audioListItem));
                }
            });
        } else {
            mFab.setVisibility(View.GONE);
        }
    }

    /**
     * Scroll offset seen at the previous settle check; starting at -1, below any ordinary offset,
     * makes the first check after a scroll usually differ and wait another 500 ms.
     */
    private int lastY = -1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setUpReceiver, which ran from initView.
        getActivity().unregisterReceiver(mReceiver);
    }

    // 滚动停止后才重新显示悬浮按钮
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: the finger lifts at offset 240 while lastY is -1, so the button stays
            // hidden, lastY becomes 240 and the check repeats in 500 ms; if the offset is still
            // 240 the button returns, and if a fling moved it to 600 that is stored and the wait
            // repeats.
            switch (msg.what) {
                case 0:
                    int scrollY = findScrollView.getScrollY();
                    if (scrollY == lastY) {
                        updateFloatButton();
                    } else {
                        mFab.setVisibility(View.GONE);
                        lastY = scrollY;
                        mHandler.sendEmptyMessageDelayed(0, 500);
                    }
                    break;
            }
        }
    };

}
