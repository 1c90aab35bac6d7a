/*
 * A full-screen dialog pages through a list of ad pictures. getInstance stores the list and the
 * start index. initView makes one PictureAdViewSingleFragment per ad, hands the pages to
 * ColumnsReadPagerAdapter through the child fragment manager and opens at the given index. Tapping
 * a page finds this dialog as its parent and dismisses it.
 */
package com.cyrano.zgjsb.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.home.info.AppAdListBean;
import com.cyrano.zgjsb.home.adapters.ColumnsReadPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerPictureFragment extends BaseDialogFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_view_pager_picture;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window over the whole screen each time it starts.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The list is cast to Serializable, so its implementation (for example ArrayList) must be
     * serializable, or the cast throws ClassCastException.
     */
    public static ViewPagerPictureFragment getInstance(List<AppAdListBean> ads, int position) {
        ViewPagerPictureFragment fragment = new ViewPagerPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ads", (Serializable) ads);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        if (getArguments() != null && getArguments().getSerializable("ads") != null) {
            List<AppAdListBean> ads = (List<AppAdListBean>) getArguments().getSerializable("ads");
            if (ads != null) {
                ArrayList<Fragment> fragments = new ArrayList<>();

                // One page per ad, in list order; an empty list gives an empty pager.
                for (int i = 0; i < ads.size(); i++) {
                    Fragment fragment = PictureAdViewSingleFragment.instance(ads.get(i));
                    fragments.add(fragment);
                }
                // The child fragment manager makes each page a child of this dialog, which is what
                // lets PictureAdViewSingleFragment reach it through getParentFragment.
                ColumnsReadPagerAdapter columnsReadPagerAdapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), fragments, null);
                viewPager.setAdapter(columnsReadPagerAdapter);
                // ViewPager clamps the index to the page range, so for three ads a position of 5
                // opens the last page.
                viewPager.setCurrentItem(getArguments().getInt("position"));

            }
        }
    }

    @Override
    protected boolean setBottom() {
        return false;
    }
}
