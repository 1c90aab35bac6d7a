/*
 * Shows one content fragment, chosen by a module id in the launching Intent, together with a
 * matching title. initData reads the id, initView picks the title from it, and start maps the same
 * id to a fragment that loadFragment puts into R.id.layout under its class-name tag. Back presses,
 * from the system key or the back icon, go first to any SubscribeFreeFragment that may consume
 * them. The activity also keeps one CustomMusicControl, created on demand either by an Event with
 * code 12 or by the first getCmc call, and drops it in onDestroy.
 */
package com.cyrano.somnambulist.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.fragment.prefecture.AdInvestmentFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.ChoseTopicFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.CommentNewsPaperFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.FreeReadFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.IndustryNewsFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.MediaPlatformFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.NewspaperOfficeStyleFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.ScanListFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.SubscribeFreeFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.SuggestFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.VoteFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.communication.CommunicationFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.shop.IntegralShopFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PrefectSortsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.class_title)
    TextView classTitle;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Module id from the MODULE_ID extra. initData sets it, and both initView and start read it to
     * choose the title and the fragment.
     */
    private String moduleTagId;
    private String mModuleName;
    /**
     * Intent extra keys used to pass launch data to this screen.
     */
    public static final String MODULE_ID = "moduleId";
    public static final String MODULE_URL = "moduleUrl";
    public static final String MODULE_NAME = "moduleName";

    /**
     * A single music control shared by iewPlayAudio and getCmc, so both work with the same
     * instance once it exists.
     */
    private CustomMusicControl cmc = null;


    @Override
    protected int getResId() {
        return R.layout.activity_prefect_short;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        moduleTagId = intent.getStringExtra(MODULE_ID);
    }

    @Override
    public void initView() {
        // Relies on initData having already set moduleTagId. Codes 25 and 26 get fixed titles. Any
        // other code shows the MODULE_NAME extra, which getStringExtra returns as null when it is
        // absent.
        mModuleName = getIntent().getStringExtra(MODULE_NAME);
        if ("25".equals(moduleTagId)) {//活动
            classTitle.setText("活动列表");
        } else if ("26".equals(moduleTagId)) {//扫码
            classTitle.setText("扫码列表");
        } else {//其它可动态更改
            classTitle.setText(mModuleName);
        }

    }

    /**
     * Replaces the title text after setup. It does nothing while classTitle is not bound.
     */
    public void updateTitle(String title) {
        if (this.classTitle != null) {
            this.classTitle.setText(title);
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void start() {
        // Maps the module id to the fragment to show. Codes 16 and 17 share FreeReadFragment and
        // pass it 2 and 1. An id with no case leaves the container empty.
        switch (moduleTagId) {
            case "1":
                //行业资讯
                loadFragment(IndustryNewsFragment.newInstance());
                break;
            case "5":
                //新闻版式
                loadFragment(NewspaperOfficeStyleFragment.newInstance());
                break;
            case "8":
                //社论列表
                loadFragment(ChoseTopicFragment.newInstance());
                break;
            case "24":
                //媒体融合
                loadFragment(MediaPlatformFragment.newInstance());
                break;
            case "4":
                //投诉列表
                loadFragment(new CommunicationFragment());
                break;
            case "18":
                //广告投资
                loadFragment(AdInvestmentFragment.newInstance());
                break;
            case "16":
                //自由阅读-期刊
                loadFragment(FreeReadFragment.newInstance(2));
                break;
            case "17":
                //自由阅读-报纸
                loadFragment(FreeReadFragment.newInstance(1));
                break;
            case "22":
                //积分商城
                loadFragment(new IntegralShopFragment());
                break;
            case "25":
                //活动
                loadFragment(VoteFragment.newInstance());
                break;
            case "26":
                //扫码
                loadFragment(ScanListFragment.newInstance());
                break;
            case "3":
                //投诉建议
                loadFragment(SuggestFragment.newInstance());
                break;
            case "7":
                //评报列表
                loadFragment(CommentNewsPaperFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        //判断子Fragment是否消费了后退键
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Any SubscribeFreeFragment currently in the manager sees the back press first. If its
        // onBackPressed returns true, the press counts as handled and the activity neither pops
        // nor finishes.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SubscribeFreeFragment) {
                if (((SubscribeFreeFragment) fragment).onBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back icon takes the same path as the system back key, so child fragments can
                // still consume it.
                onBackPressedSupport();
                break;

            default:
                break;
        }
    }

    /**
     * 加载fragment
     *
     * @param fragment
     */
    private void loadFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        // Fragments are tagged with their class name. An earlier instance with the same tag is
        // removed before the new one replaces whatever R.id.layout holds. The removal and the
        // replacement are committed as two separate transactions.
        Fragment item = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if (item != null) {
            getSupportFragmentManager().beginTransaction().remove(item).commit();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, fragment.getClass().getName()).commit();
    }


    /**
     * Receives posted Events on the main thread. Code 12 creates the music control if none exists
     * yet, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void iewPlayAudio(Event event) {
        switch (event.getCode()) {
            case 12://播放音频
                if (cmc == null) {
                    cmc = CustomMusicControl.newInstance(this);
                }
                break;
        }
    }


    /**
     * Lazy getter that returns the same instance the event handler may already have created.
     */
    public CustomMusicControl getCmc() {
        if (cmc == null) {
            cmc = CustomMusicControl.newInstance(this);
        }
        return cmc;
    }

    @Override
    protected void onDestroy() {
        // Only drops the reference. No release or stop call is made on the control here.
        if (cmc != null) {
            cmc = null;
        }
        super.onDestroy();
    }
}
