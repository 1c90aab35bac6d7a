/*
 * Hosts a yearly history screen: a ViewPager with one MagazineHistoryItemFragment per year, a year
 * indicator above it, and a music control. updateView(list) rebuilds the adapter, titles and
 * indicator from the year list, and updateView(parentId, source) passes an update to every page
 * the adapter currently holds. While the fragment is started, it listens on the event bus and
 * drives the music control or the pages from what it receives. A static weak reference to the
 * newest instance lets a new instance finish the previous one's activity.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.history;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryContract;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

public class MagazineHistoryFragment extends BaseFragment implements MagazineHistoryContract.View {
    private List<String> mTitles;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private ReadBookRackFragmentPageAdapter mAdapter = null;
    /**
     * Weak, so the static field never keeps a destroyed fragment or its activity alive; it points
     * at the most recently created instance.
     */
    private static WeakReference<MagazineHistoryFragment> mLastVisibleFragment = null;


    /**
     * Created in initView and torn down in onDestroyView; every handler checks it for null.
     */
    public CustomMusicControl mMusicControl = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps only one history screen open: creating a new instance finishes the previous
        // instance's activity while it is still reachable.
        if (null != mLastVisibleFragment && null != mLastVisibleFragment.get() && null != mLastVisibleFragment.get().getActivity()) {
            //结束上一个实例所在的activity
            mLastVisibleFragment.get().getActivity().finish();
        }
        mLastVisibleFragment = new WeakReference<>(MagazineHistoryFragment.this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits events to while the fragment is
        // started. The sticky handlers also receive the last posted event of their type on each
        // registration.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (null != mMusicControl) {
            mMusicControl.clearOnPlayNextClickListener();
            mMusicControl.close();
            mMusicControl.destroy();
            mMusicControl = null;
        }
        // Clears the static reference only while it still points at this instance, so a newer
        // fragment that has taken over keeps its entry.
        if (null != mLastVisibleFragment && null != mLastVisibleFragment.get() && mLastVisibleFragment.get() == this) {
            mLastVisibleFragment.clear();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_history;
    }

    @Override
    protected void initView() {
        // Keeps up to three pages on each side of the current one instantiated, and these are the
        // pages the adapter's map holds for the fan-out updates.
        viewPager.setOffscreenPageLimit(3);

        mMusicControl = CustomMusicControl.newInstance(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void updateView(List<MagazineHistoryItemsYearResult.HistoryItemListBean> list) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        mAdapter = new ReadBookRackFragmentPageAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(mAdapter);
        // Titles follow the list order, each year with 年 appended, so tab i labels page i.
        mTitles = new ArrayList<>();
        for (MagazineHistoryItemsYearResult.HistoryItemListBean bean:list) {
            mTitles.add(bean.getItem_year()+"年");
        }
        CommonNavigator mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setScrollPivotX(0.15f);
        mCommonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(viewPager, mTitles));
        indicator.setNavigator(mCommonNavigator);
        // Links the indicator to the pager so the tabs follow swipes and selection.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void updateView(String parentId, short source) {
        // Only pages the adapter has created and not yet destroyed receive the update; if there is
        // no adapter yet, nothing happens.
        if (null != mAdapter && null != mAdapter.getCacheFragments() && !mAdapter.getCacheFragments().isEmpty()) {
            Collection<MagazineHistoryItemFragment> series = mAdapter.getCacheFragments().values();

            for (MagazineHistoryItemFragment fragment : series) {
                fragment.updateView(parentId, source);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(Event event) {
        try {
            // Acts only on code 10, and only when the control exists and the user has not closed
            // it. The three caught failures are logged instead of escaping the bus delivery.
            if (event.getCode() == 10 && null != mMusicControl && !CustomMusicControl.isCloseFromUser()) {
                mMusicControl.CustomViewControlStart(false);
                mMusicControl.showAudioPlayName();
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MessageEvent event) {
        if (null == event) return;
        // Accepts only source 3 events whose parent id equals the itemId extra of the hosting
        // activity's intent; events with any other id are ignored.
        if (event.getSource() == 3 && TextUtils.equals(getActivity().getIntent().getStringExtra("itemId"), event.getParentId())) {
            // The bus calls this handler on the posting thread by default, so observeOn moves the
            // page updates onto the main thread; errors are ignored.
            Single.just(event.getParentId())
                    .observeOn(AndroidSchedulers.mainThread()) // 设置主线程执行
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String s) {
                            updateView(s, (short) 3);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                    });
        }
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent event) {
        // Ignored until the music control and its audio control exist. Code 1 restarts the control
        // view, code 2 closes it, and other codes do nothing.
        if (null == event || null == mMusicControl || mMusicControl.getAudioControl() == null) {
            return;
        }
        switch (event.getCode()) {
            case 1:
                mMusicControl.CustomViewControlStart(false);
                break;
            case 2:
                mMusicControl.close();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 12:
                // For request 12, a denial opens the app settings page with a storage-permission
                // message. This happens only when the system will no longer show a rationale for
                // the first permission.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                        ViewUtil.openAppSetting(getActivity(), "存储权限，以便存储您的个人信息");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates one item fragment per year and records each live page by position, so the outer
     * fragment can reach every instantiated page.
     */
    private static class ReadBookRackFragmentPageAdapter extends FragmentPagerAdapter {
        private List<MagazineHistoryItemsYearResult.HistoryItemListBean> mList;
        private Map<Integer, MagazineHistoryItemFragment> mPageReferenceMap = null;

        public ReadBookRackFragmentPageAdapter(FragmentManager fm, List<MagazineHistoryItemsYearResult.HistoryItemListBean> oldMagazineList) {
            super(fm);
            mList = oldMagazineList;
            mPageReferenceMap = new ArrayMap<>();
        }


        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, which replaces any earlier map entry for that
            // position.
            MagazineHistoryItemFragment fragment = MagazineHistoryItemFragment.newInstance(mList.get(position));
            if (null != mPageReferenceMap) {
                mPageReferenceMap.put(position, fragment);
            }
            return fragment;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            if (null != mPageReferenceMap && object instanceof MagazineHistoryItemFragment) {
                mPageReferenceMap.put(position, (MagazineHistoryItemFragment) object);
            }
            return object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (null != mPageReferenceMap && !mPageReferenceMap.isEmpty()) {
                // Removing the entry keeps the map limited to pages that are currently
                // instantiated.
                mPageReferenceMap.remove(Integer.valueOf(position));
            }
            super.destroyItem(container, position, object);
        }

        public Map<Integer, MagazineHistoryItemFragment> getCacheFragments() {
            return mPageReferenceMap;
        }

        @Override
        public int getCount() {
            return (null == mList) ? 0 : mList.size();
        }

    }

}
