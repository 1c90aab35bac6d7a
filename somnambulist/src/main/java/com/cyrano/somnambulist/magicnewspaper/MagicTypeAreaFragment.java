/*
 * Shows the pages of one newspaper issue as a vertical pager, one ColumnsHasHotFragment child per
 * PageListBean, with pull-to-refresh and a footer reminder that moves to the next page. The page
 * list comes from a NewspaperViewModel that is scoped to the parent fragment. lazyLoadData
 * observes that list and rebuilds the children on each emission, and updateColumnsInfo rebuilds
 * them the same way from a presenter response. initData must run before lazyLoadData and
 * onSupportVisible, because both do nothing while the view model is null. Every page change posts
 * the position and the current item id through EventBusUtils.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.newspaper.ColumnsHasHotFragment;
import com.cyrano.somnambulist.function.newspaper.adapter.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.ui.viewmodel.NewspaperViewModel;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.view.VpSwipeRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class MagicTypeAreaFragment extends BaseFragment implements ColumnsReadContract.View {

    @BindView(R.id.typeAreaViewPager)
    VerticalViewPager mTypeAreaViewPager;
    @BindView(R.id.refreshLayout)
    VpSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_view_reminder)
    TextView tvViewReminder;
    @BindView(R.id.img_view_reminder)
    ImageView imgViewReminder;
    /**
     * The same instance the parent fragment holds. It stays null when there is no parent fragment,
     * and then visibility fetches, refresh and loading all do nothing.
     */
    private NewspaperViewModel viewModel;
    /**
     * Holds one child fragment per page. The adapter is built over this same list, so it is
     * cleared and refilled in place and the adapter is then notified; replacing the list would
     * leave the adapter on the old one.
     */
    List<Fragment> fragments;
    /**
     * Page names, kept in step with fragments index by index and handed to the adapter together
     * with it.
     */
    private ArrayList<String> titles;
    private ColumnsReadPagerAdapter adapter;
    private short mMusicViewState = 0;
    /**
     * Set true once any drag or settle starts. The page listener never clears it; callers reset it
     * through setCurrentScroll.
     */
    private boolean mIsCurrentScroll = false;
    private GuideDialog dialog;
    /**
     * Runs the delayed guide on the main thread; onDestroyView drops a guide still waiting.
     */
    private final Handler guideHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the selected page, written only by onPageSelected.
     */
    private int mCurrentTypeareaPosition = 0;

    /**
     * Arguments are empty; all data comes from the shared view model.
     */
    public static MagicTypeAreaFragment newInstance() {

        Bundle args = new Bundle();
        MagicTypeAreaFragment fragment = new MagicTypeAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each time the fragment becomes visible it asks for the columns again if the page list is
     * still null or empty, using the current item id. The result comes back through the observer
     * set up in lazyLoadData.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (viewModel != null) {
            List<PageListBean> beanList = viewModel.getLivePageList().getValue();
            if (beanList == null || beanList.isEmpty()) {
                viewModel.getNewColumnsInfo(viewModel.getLiveItemId().getValue());
            }
        }
    }

    @Override
    protected void initData() {
        if (viewModel == null && getParentFragment() != null) {
            viewModel = new ViewModelProvider(getParentFragment()).get(NewspaperViewModel.class);
        }

        titles = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The empty state stays until a non-empty page list calls showContent.
        mMultipleStatusView.showEmpty();
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setColorSchemeColors(Color.parseColor("#3E81FF"));

        mTypeAreaViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTypeareaPosition = position;
                updatePageName(position);
                // Pull-to-refresh is live only on the first page, so a downward swipe on any later
                // page reaches the vertical pager instead of starting a refresh.
                mRefreshLayout.setEnabled(position == 0);
                updateFooterReminderView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Both dragging and settling count as scrolling; going back to idle leaves the
                // flag set.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    mIsCurrentScroll = true;
                }
            }
        });

        fragments = new ArrayList<>();
    }

    public int getmCurrentTypeareaPosition() {
        return mCurrentTypeareaPosition;
    }

    /**
     * With 5 pages and position 4 (size - 1), this shows the footer text and hides the arrow
     * image; at positions 0 to 3 it shows the plain reminder with the image. It returns early
     * while the views are unbound or the page list has not been posted.
     */
    private void updateFooterReminderView() {
        if (tvViewReminder == null || imgViewReminder == null || getPageList() == null) {
            return;
        }
        if (getmCurrentTypeareaPosition() == getPageList().size() - 1) {
            tvViewReminder.setText(getString(R.string.type_area_reminder_footer));
            imgViewReminder.setVisibility(View.GONE);
        } else {
            tvViewReminder.setText(getString(R.string.type_area_reminder));
            imgViewReminder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        tvViewReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the reminder asks the pager for the page after the current one, if there
                // is one; before a page list is posted there is none.
                if (getPageList() != null && getmCurrentTypeareaPosition() < getPageList().size() - 1) {
                    mTypeAreaViewPager.setCurrentItem(getmCurrentTypeareaPosition() + 1);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-fetches the columns for the current item id and posts event code 4 with that
                // id. The spinner is stopped later by the observer, updateColumnsInfo or
                // showMessage.
                if (viewModel != null) {
                    String itemId = viewModel.getLiveItemId().getValue();
                    viewModel.getNewColumnsInfo(itemId);
                    EventBusUtils.sendEvent(new Event<>(4, itemId));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magic_type_area;
    }

    @Override
    protected void lazyLoadData() {
        if (viewModel != null) {
            // This fragment is the lifecycle owner, so emissions arrive only while it is started,
            // and each one rebuilds every page.
            viewModel.getLivePageList().observe(this, pageListBeans -> {
                // Stops the spinner on every emission, including null or empty lists.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }

                if (fragments == null) {
                    fragments = new ArrayList<>();
                } else {
                    fragments.clear();
                }
                if (titles == null) {
                    titles = new ArrayList<>();
                } else {
                    titles.clear();
                }

                // Only a non-empty list rebuilds the pages, resets the pager and switches the
                // status view to content; an empty one only removes the pages shown.
                if (pageListBeans != null && !pageListBeans.isEmpty()) {
                    for (int i = 0; i < pageListBeans.size(); i++) {
                        PageListBean bean = pageListBeans.get(i);
                        String pageName = bean.getPageName();
                        titles.add(pageName);
                        ColumnsHasHotFragment hasHotFragment = new ColumnsHasHotFragment();
                        Bundle bundle = new Bundle();
                        // Each child receives the item id, the whole bean, its page id, its cover
                        // image and its index i.
                        bundle.putString("item_id", viewModel.getLiveItemId().getValue());
                        bundle.putSerializable("bean", bean);
                        bundle.putString("page_id", bean.getPageId());
                        bundle.putString("img_url", bean.getCoverImg());
                        bundle.putInt("currentPosition", i);
                        hasHotFragment.setArguments(bundle);
                        fragments.add(hasHotFragment);
                    }

                    // The adapter is created on the first non-empty list and reused afterwards.
                    // The offscreen limit is set only here, to the page count at that time, so all
                    // of those pages stay alive.
                    if (adapter == null) {
                        adapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), fragments, titles);
                        mTypeAreaViewPager.setAdapter(adapter);
                        mTypeAreaViewPager.setOffscreenPageLimit(fragments.size());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Always returns to the first page after a rebuild and broadcasts position 0.
                    mTypeAreaViewPager.setCurrentItem(0);
                    updatePageName(0);
                    mMultipleStatusView.showContent();

                    showGuideDialog();
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void updateColumnsInfo(ColumnsReadColumnsResponse.ResultBean bean) {
        mRefreshLayout.setRefreshing(false);

        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        } else {
            titles.clear();
        }
        // A null response or an empty page list returns after the lists are cleared and the adapter
        // told; the spinner has already been stopped.
        if (bean == null || bean.getPageList() == null || bean.getPageList().isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        ColumnsReadColumnsResponse.ResultBean.ItemInfoBean itemInfoBean = bean.getItemInfo();
        List<PageListBean> beanList = bean.getPageList();
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        for (int i = 0; i < beanList.size(); i++) {
            String pageName = beanList.get(i).getPageName();
            titles.add(pageName);
            ColumnsHasHotFragment hasHotFragment = new ColumnsHasHotFragment();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", itemInfoBean.getItemId());
            bundle.putSerializable("bean", beanList.get(i));
            bundle.putString("page_id", beanList.get(i).getPageId());
            bundle.putString("img_url", beanList.get(i).getCoverImg());
            bundle.putInt("currentPosition", i);
            hasHotFragment.setArguments(bundle);
            fragments.add(hasHotFragment);
        }

        if (adapter == null) {
            adapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), fragments, titles);
            mTypeAreaViewPager.setAdapter(adapter);
            mTypeAreaViewPager.setOffscreenPageLimit(fragments.size());
        } else {
            adapter.notifyDataSetChanged();
        }
        mTypeAreaViewPager.setCurrentItem(0);
        updatePageName(0);
        mMultipleStatusView.showContent();

        showGuideDialog();
    }

    /**
     * Acts only while the first-guide setting is true; nothing here clears it. After a 500 ms
     * delay, on the main thread, it dismisses any earlier guide and shows a new GuideDialog sized
     * to the pager's height at that moment.
     */
    private void showGuideDialog() {
        if (AppInfoManager.getSettingsSharedPreferences().getFirstGuide()) {
            guideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                        dialog = null;
                    }
                    dialog = new GuideDialog(mTypeAreaViewPager.getHeight());
                    // Allowing state loss, a reader who left the screen meanwhile gets the guide on
                    // coming back.
                    getChildFragmentManager().beginTransaction().add(dialog, "guideDialog").commitAllowingStateLoss();
                }
            }, 500);
        }
    }

    @Override
    public void onDestroyView() {
        guideHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Stops the refresh spinner; no text is shown.
     */
    @Override
    public void showMessage() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public boolean isCurrentScroll() {
        return mIsCurrentScroll;
    }

    public void setCurrentScroll(boolean mCurrentScroll) {
        this.mIsCurrentScroll = mCurrentScroll;
    }

    /**
     * Posts two events in a row: code 21 with the position, then code 4 with the current item id.
     * It reads viewModel without a null check.
     */
    private void updatePageName(int position) {
        // 已选择 第几版
        EventBusUtils.sendEvent(new Event<>(21, position));
        EventBusUtils.sendEvent(new Event<>(4, viewModel.getLiveItemId().getValue()));
    }

    public VerticalViewPager getTypeAreaViewPager() {
        return mTypeAreaViewPager;
    }

    /**
     * Returns an empty list when there is no view model; otherwise returns the LiveData value,
     * which is null until a list has been posted.
     */
    private List<PageListBean> getPageList() {
        if (viewModel == null) {
            return new ArrayList<>();
        }
        return viewModel.getLivePageList().getValue();
    }

    /**
     * Moving to a different position fires onPageSelected, which updates the refresh state, the
     * reminder and the events.
     */
    public void updateTypeAreaPosition(int position) {
        mTypeAreaViewPager.setCurrentItem(position);
    }
}
