/*
 * Hosts MagazineHistoryFragment under a fixed title and connects it to a MagazineHistoryPresenter,
 * which loads the back-issue list for the magazineId extra. Each initView creates a new presenter,
 * and onDestroy detaches it, which also disposes its pending request.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.history.MagazineHistoryFragment;

/**
 * 杂志往期页，承载MagazineHistoryFragment
 */
public class MagazineHistoryActivity extends BaseActivity {

    private MagazineHistoryContract.Presenter mPresenter = null;

    @Override
    protected int getResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("往期");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A fragment restored into the container is reused, so the presenter binds to the fragment
        // that is actually shown.
        MagazineHistoryFragment fragment = (MagazineHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = new MagazineHistoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
        mPresenter = new MagazineHistoryPresenter();
        // attachView must come before the request, because the presenter drops any response that
        // arrives while it holds no view.
        mPresenter.attachView(fragment);
        mPresenter.getMagazineHistoryList(getIntent().getStringExtra("magazineId"));
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
