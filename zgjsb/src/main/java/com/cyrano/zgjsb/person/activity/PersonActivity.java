/*
 * Builds the personal center screen: a list of five entries, shortcut buttons, an unread-message
 * badge and a container showing a logged-in or logged-out fragment. Several actions check
 * PersonUtil's current user id and, when it is empty, show a common dialog instead of opening the
 * target screen. onCreate registers two receivers and onDestroy removes them: one for
 * LOGIN_SUCCESS that rebuilds the fragment, and one for new_notification that counts unread
 * notifications in the database and shows that count on the badge. onResume also rebuilds the
 * fragment, so coming back from another screen reflects the current login state.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.info.NotificationInfo;
import com.cyrano.zgjsb.bean.person.other.PersonItemInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.NotificationInfoDao;
import com.cyrano.zgjsb.person.adapter.PersonItemAdapter;
import com.cyrano.zgjsb.person.fragment.PersonLoginFragment;
import com.cyrano.zgjsb.person.fragment.PersonUnLoginFragment;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Description:个人中心界面
 */
public class PersonActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Badge over the message button; new_notification broadcasts set its text and show it, and
     * opening the message center hides it.
     */
    @BindView(R.id.message_dot)
    TextView mMessageDot;
    @BindView(R.id.message_layout)
    FrameLayout mMessageLayout;
    @BindView(R.id.back_image)
    ImageView mBackImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.person_layout)
    FrameLayout mPersonLayout;

    /**
     * Created in registerBroadcastReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver mNewMessageReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        initializeView();
        registerBroadcastReceiver();
        registerNetworkReceiver();
    }

    /**
     * Listens for LOGIN_SUCCESS, which MainActivityPresenter sends after an automatic login, so
     * the fragment switches while this screen is open once that login completes.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter=new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        registerReceiver(mLoginSuccessReceiver,filter);
    }

    /**
     * Removes only the login receiver; onDestroy unregisters the new-message receiver separately.
     */
    private void unregisterReceiver() {
        if (mLoginSuccessReceiver!=null){
            unregisterReceiver(mLoginSuccessReceiver);
        }
    }
    public BroadcastReceiver mLoginSuccessReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           // The action check repeats the filter's own action; a match rebuilds the fragment from
           // the user id now held in PersonUtil.
           if (intent!=null && "LOGIN_SUCCESS".equals(intent.getAction())){
               setUpFragment();
           }
        }
    };

    //初始化View
    private void initializeView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<PersonItemInfo> personItems = getPersonItems();
        PersonItemAdapter itemAdapter=new PersonItemAdapter(personItems);
        DividerItemDecoration itemDecoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(this);
    }

    /**
     * Runs from onResume and on each LOGIN_SUCCESS and creates a new fragment every time; an empty
     * current user id chooses the logged-out fragment.
     */
    private void setUpFragment() {
        SupportFragment fragment;
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
            fragment=new PersonUnLoginFragment();
        }else {
            fragment=new PersonLoginFragment();
        }
        loadRootFragment(R.id.person_layout,fragment,false,false);

    }

    //获取标签名称
    private ArrayList<PersonItemInfo> getPersonItems() {
        ArrayList<PersonItemInfo> personItems=new ArrayList<>();
        PersonItemInfo history = new PersonItemInfo(R.drawable.person_item_history,getString(R.string.person_item_history));
        PersonItemInfo help = new PersonItemInfo(R.drawable.person_item_help,getString(R.string.person_item_help));
        // The day/night entry is the only one built with the extra leading argument 2.
        PersonItemInfo dayNight = new PersonItemInfo(2,R.drawable.person_item_day_night,getString(R.string.person_item_day_night));
        PersonItemInfo share = new PersonItemInfo(R.drawable.person_item_share,getString(R.string.person_item_share));
        PersonItemInfo settings = new PersonItemInfo(R.drawable.person_item_setting,getString(R.string.person_item_setting));
        personItems.add(history);
        personItems.add(help);
        personItems.add(dayNight);
        personItems.add(share);
        personItems.add(settings);
        return personItems;
    }

    /**
     * Bookshelf opens with no check; message, subscribe, collect and comment need a current user
     * id and otherwise show the common dialog with argument 1.
     */
    @OnClick({R.id.person_bookshelf, R.id.person_subscribe, R.id.person_collect, R.id.person_comment, R.id.message_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_layout: //消息，需要有限制
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
                    ViewUtil.showCommonDialog(this,getSupportFragmentManager(),1);
                }else {
                    // The badge is hidden as the message center opens and comes back only on a
                    // later new_notification broadcast that finds unread rows.
                    mMessageDot.setVisibility(View.INVISIBLE);
                    ActivityUtils.startActivity(PersonMessageCenterActivity.class);
                }
                break;
            case R.id.person_bookshelf: //书架
                ActivityUtils.startActivity(PersonBookshelfActivity.class);
                break;
            case R.id.person_subscribe: //订阅
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
                    ViewUtil.showCommonDialog(this,getSupportFragmentManager(),1);
                }else {
                    ActivityUtils.startActivity(PersonSubscribeActivity.class);
                }
                break;
            case R.id.person_collect: //收藏,有限制
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
                    ViewUtil.showCommonDialog(this,getSupportFragmentManager(),1);
                }else {
                    ActivityUtils.startActivity(PersonCollectActivity.class);
                }
                break;
            case R.id.person_comment: //评论,有限制
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
                    ViewUtil.showCommonDialog(this,getSupportFragmentManager(),1);
                }else {
                    ActivityUtils.startActivity(PersonCommentActivity.class);
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order in getPersonItems; only position 0 needs a logged-in user,
        // and position 2 has no action.
        switch (position) {
            case 0:   //最近浏览
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())){
                    ViewUtil.showCommonDialog(this,getSupportFragmentManager(),1);
                }else {
                    ActivityUtils.startActivity(PersonHistoryActivity.class);
                }
                break;
            case 1: //帮助反馈
                ActivityUtils.startActivity(PersonHelpFeedbackActivity.class);
                break;
            case 2: //日夜间模式
                break;
            case 3: //分享本软件
                ActivityUtils.startActivity(PersonShareAppActivity.class);
                break;
            case 4: //设置
                ActivityUtils.startActivity(PersonSettingActivity.class);
                break;
        }
    }

    //注册有新收到的消息的广播
    private void registerBroadcastReceiver() {
        mNewMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //查看数据库中是否有未读的消息，若有，则显示小红点
                List<NotificationInfo> notificationInfos = GreenDaoManager.getInstance().getSession().getNotificationInfoDao().queryBuilder().where(NotificationInfoDao.Properties.Read.eq(false)).list();
                // With no unread rows the badge is left as it was; this receiver never hides it.
                if (notificationInfos!=null&&notificationInfos.size()>0){
                    // Shows the unread count itself: three unread rows give the text "3".
                    mMessageDot.setText(String.valueOf(notificationInfos.size()));
                    mMessageDot.setVisibility(View.VISIBLE);
                }
            }
        };
        // Only broadcasts with the new_notification action update the badge.
        IntentFilter intentFilter = new IntentFilter("new_notification");
        registerReceiver(mNewMessageReceiver,intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Picks the fragment again each time the screen comes to the front, which covers logins
        // and logouts that happened on other screens.
        setUpFragment();
    }

    /**
     * A separate handler for the back image, which the multi-id handler above does not include.
     */
    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the new-message receiver, then the login receiver through the helper;
        // onCreate registered both.
        unregisterReceiver(mNewMessageReceiver);
        unregisterReceiver();
    }


}
