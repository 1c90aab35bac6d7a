/*
 * Shows a vote detail screen with a fixed place name as the title and a share icon on the right of
 * the title bar; the back button closes it.
 */
package com.cyrano.zgjsb.read.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;

public class VoteDetailsActivity extends BaseActivity  {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_image)
    ImageView mTitleRightImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_details);
        ButterKnife.bind(this);


        initializeView();
    }

    private void initializeView() {
        mTitle.setText("顺德区北滘碧江区");
        // The right title image is made visible and given the share icon here, whatever visibility
        // the layout gives it.
        mTitleRightImage.setVisibility(View.VISIBLE);
        mTitleRightImage.setImageResource(R.drawable.vote_share);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
