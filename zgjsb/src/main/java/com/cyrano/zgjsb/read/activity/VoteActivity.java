/*
 * Shows an activity's details: a cover image at the top, a field for a contestant number, and a
 * two-column grid of entries. onCreate binds the views, then initializeView sets up the grid and
 * the cover. initData hands the adapter six fixed strings, and initEvent keeps the typed
 * contestant number in a field as the text changes. The adapter draws each entry without reading
 * its value, so the list only decides how many cells appear.
 */
package com.cyrano.zgjsb.read.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.read.adapter.ActivityDetailsAdapter;
import com.cyrano.zgjsb.read.contract.ActivityDetailsContract;
import com.cyrano.zgjsb.read.presenter.ActivityDetailsPresenter;

import java.util.ArrayList;

public class VoteActivity extends BaseActivity implements ActivityDetailsContract.View {
    @BindView(R.id.image_cover)
    ImageView mImageCover;
    @BindView(R.id.contestant_number)
    EditText mContestantNumberEditText;
    @BindView(R.id.phone_search)
    ImageView mPhoneSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Holds the trimmed text of the number field and is updated on every edit by the watcher set
     * in initEvent.
     */
    private String mContestantNumber;

    private ActivityDetailsAdapter mDetailsAdapter;
    private ActivityDetailsPresenter mDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);

        initializeView();
        initData();
        initEvent();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_activity_details);
        // With two columns, the six entries from initData lay out as three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is created with null data, so the grid stays empty until initData supplies
        // the list.
        mDetailsAdapter = new ActivityDetailsAdapter(null);
        mRecyclerView.setAdapter(mDetailsAdapter);

        mContestantNumberEditText.clearFocus();

        Glide.with(this)
                .load("https://hbimg.b0.upaiyun.com/d3cda0da6f90f7ad169e34b425b1a0da1e46fb2315709b-peH5ST_fw658")
                .asBitmap()
                .into(mImageCover);
    }

    private void initData() {
        mDetailsPresenter = new ActivityDetailsPresenter(this);

        // The entries are plain Objects that ActivityDetailsAdapter never reads, so each one,
        // including the repeated strings, still gets its own cell.
        ArrayList<Object> strings = new ArrayList<>();
        strings.add("jd");
        strings.add("dkjf");
        strings.add("skdjf");
        strings.add("jd");
        strings.add("dkjf");
        strings.add("skdjf");

        mDetailsAdapter.setNewData(strings);
    }

    private void initEvent() {
        // Only the onTextChanged hook is used. Leading and trailing spaces are dropped, so typing
        // " 12 " stores "12".
        mContestantNumberEditText.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mContestantNumber = s.toString().trim();
            }
        });

        mPhoneSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The back button closes the screen the same way system back does.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

}
