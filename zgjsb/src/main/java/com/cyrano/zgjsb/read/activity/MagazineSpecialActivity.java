/*
 * Shows one magazine special: its cover image and description sit in a collapsing app bar, and a
 * list of its articles sits below them. The Special passed in the launching intent drives the
 * screen. initializeView reads it and fills the header, then initData asks the presenter for the
 * list by the special's id. The presenter answers through updateInfo, which swaps the adapter's
 * data. An app bar listener restyles the title, header background and back icon as the bar expands
 * or collapses.
 */
package com.cyrano.zgjsb.read.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.read.MagazineSpecialResponse;
import com.cyrano.zgjsb.bean.read.info.ItemDetail;
import com.cyrano.zgjsb.bean.read.info.Special;
import com.cyrano.zgjsb.read.adapter.MagazineSpecialAdapter;
import com.cyrano.zgjsb.read.contract.MagazineSpecialActivityContract;
import com.cyrano.zgjsb.read.presenter.MagazineSpecialPresenter;

import java.util.List;

public class MagazineSpecialActivity extends BaseActivity implements MagazineSpecialActivityContract.View {

    /**
     * The launching intent must carry a serializable Special under this key, because
     * initializeView and initData dereference it without a check.
     */
    public static final String EXTRA_ITEM = "Special";
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.back_image)
    ImageView mBackImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.special_image)
    ImageView mSpecialImage;
    @BindView(R.id.special_description)
    TextView mSpecialDescription;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.app_bar)
    AppBarLayout appbar;


    private MagazineSpecialAdapter mSpecialAdapter;
    /**
     * Set once from the intent in initializeView, and initData relies on it being set first.
     */
    private Special mSpecial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_special);
        ButterKnife.bind(this);

        // The order matters: initializeView loads mSpecial and creates the adapter, and only after
        // that can initData send the id and updateInfo fill the adapter.
        initializeView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // MyListener reports the app bar state. Only the expanded and collapsed states restyle the
        // header; any other state leaves the last look in place.
        appbar.addOnOffsetChangedListener(new MyListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    //展开状态
                    mTitle.setTextColor(getResources().getColor(R.color.white));
                    // When expanded, the white title and the light back icon sit over the gradient
                    // background.
                    relativelayout.setBackground(getDrawable(R.drawable.grident_bg));
                    mBackImage.setBackground(getDrawable(R.drawable.back));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mTitle.setTextColor(getResources().getColor(R.color.black));

                    // When collapsed, the background turns plain white, so the title and back icon
                    // switch to black versions to stay visible.
                    relativelayout.setBackground(getDrawable(R.color.white));
                    mBackImage.setBackground(getDrawable(R.drawable.back_black));

                }
            }
        });
    }

    private void initializeView() {
        mTitle.setText("期刊专题");
        mSpecial = (Special) getIntent().getSerializableExtra(EXTRA_ITEM);
        setSupportActionBar(mToolbar);
        // Removes the toolbar's default start and end insets so the header content reaches its
        // edges.
        mToolbar.setContentInsetsAbsolute(0, 0);

        Glide.with(this)
                .load(mSpecial.getSpecialImg())
                .asBitmap()
                .into(mSpecialImage);
        mSpecialDescription.setText(mSpecial.getDescription());

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The list sends no nested-scroll events to its parents.
        mRecycler.setNestedScrollingEnabled(false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecycler.addItemDecoration(itemDecoration);
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // With null data BaseQuickAdapter starts from an empty list, so no rows show until
        // updateInfo runs.
        mSpecialAdapter = new MagazineSpecialAdapter(null);
        mRecycler.setAdapter(mSpecialAdapter);


    }

    private void initData() {
        // The presenter is held only in this local variable. It is given this view and calls back
        // updateInfo.
        MagazineSpecialPresenter presenter = new MagazineSpecialPresenter(this);
        // The id is sent as its decimal text, so an id of 42 goes out as "42".
        presenter.getMagazineSpecialList(String.valueOf(mSpecial.getSpecialId()));
    }


    /**
     * This contract callback replaces the whole adapter list with the special's item details;
     * setNewData also refreshes the list.
     */
    @Override
    public void updateInfo(MagazineSpecialResponse.Result.SpecialInfo specialInfo) {
        List<ItemDetail> itemDetail = specialInfo.getItemDetail();
        mSpecialAdapter.setNewData(itemDetail);
    }

    /**
     * The header back button closes the screen the same way system back does.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
