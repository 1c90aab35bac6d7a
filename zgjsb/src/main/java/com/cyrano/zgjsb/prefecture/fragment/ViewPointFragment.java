/*
 * Shows the fragment_view_point layout and nothing else. onCreateView inflates the layout itself,
 * and the BaseFragment hooks are left empty.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;

public class ViewPointFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        return inflater.inflate(R.layout.fragment_view_point,container,false);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
