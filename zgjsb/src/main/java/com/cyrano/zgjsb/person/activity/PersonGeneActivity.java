/*
 * Shows the gene (category) settings page: two four-column grids both bound to one list of
 * MagazineClassItem, where each item's selected flag marks the user's choice. On start the
 * presenter fetches all categories and calls back updateAllGene, which pre-selects the ids stored
 * in the member info. Clicks in the top grid clear a selection and clicks in the bottom grid add
 * one, up to three. The title button toggles edit mode, and leaving edit mode sends the
 * comma-joined selected ids to the presenter. On success those ids are written back to the member
 * info.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.person.adapter.PersonGeneBottomAdapter;
import com.cyrano.zgjsb.person.adapter.PersonGeneTopAdapter;
import com.cyrano.zgjsb.person.contract.PersonGeneContract;
import com.cyrano.zgjsb.person.presenter.PersonGenePresenter;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人设置页面基因管理
 */

public class PersonGeneActivity extends BaseActivity implements PersonGeneContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_edit)
    TextView mTitleRightEdit;
    @BindView(R.id.recycler_view_top)
    RecyclerView mRecyclerViewTop;
    @BindView(R.id.recycler_view_bottom)
    RecyclerView mRecyclerViewBottom;

    /**
     * Created in initData; it answers getMagazineClass through updateAllGene, doUserChooseClass
     * through updateGeneSuccess, and calls LoadingOutTime when the session has expired.
     */
    private PersonGenePresenter mGenePresenter;
    private PersonGeneTopAdapter mTopAdapter;
    private PersonGeneBottomAdapter mBottomAdapter;

    private final int SPAN_COUNT = 4;   //设置RecyclerView列数

    private boolean mIsEditMode = false;    //是否进入编辑模式

    /**
     * The one list given to both adapters, so the selected flags on its items are the state both
     * grids share; updateAllGene replaces it as a whole.
     */
    private List<MagazineClassItem> mAllGeneItems = new ArrayList<>();  //所有基因数据
    /**
     * Built by saveOrUpdateGene and kept until updateGeneSuccess copies it into the member info,
     * so the stored value only changes after the server accepts it.
     */
    private String classString = "";    //选择的基因类型ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_gene);
        ButterKnife.bind(this);
        initializeView();
        // initEvent must run after initializeView because it registers listeners on the adapters
        // created there.
        initData();
        initEvent();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_person_gene);
        mTitleRightEdit.setText(mIsEditMode ? "完成" : "编辑");
        mRecyclerViewTop.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mRecyclerViewBottom.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mTopAdapter = new PersonGeneTopAdapter();
        mBottomAdapter = new PersonGeneBottomAdapter();
        mRecyclerViewTop.setAdapter(mTopAdapter);
        mRecyclerViewBottom.setAdapter(mBottomAdapter);
    }

    private void initData() {
        mGenePresenter = new PersonGenePresenter(this);
        mGenePresenter.getMagazineClass();  //请求基因列表数据
    }

    private void initEvent() {
        mTopAdapter.setOnTopItemClickListener(new PersonGeneTopAdapter.OnGeneTopItemClickListener() {
            @Override
            public void geneTopItemClick(MagazineClassItem item) {
                // Matching is by class id, so every item with that id is deselected; both grids
                // are then refreshed from the same list.
                for (MagazineClassItem i : mAllGeneItems) {
                    if (i.getClassId().equals(item.getClassId())) {
                        i.setSelected(false);
                    }
                }
                mTopAdapter.setNewData(mAllGeneItems);
                mBottomAdapter.setNewData(mAllGeneItems);
            }
        });

        mBottomAdapter.setOnBottomItemClickListener(new PersonGeneBottomAdapter.OnGeneBottomItemClickListener() {
            @Override
            public void geneBottomItemClick(MagazineClassItem item) {
                // Counts selected items in the top adapter's data; when the count is exactly 3 a
                // toast is shown and nothing changes, otherwise the clicked id is marked selected.
                int selectedNumber = 0;
                for (MagazineClassItem classItem : mTopAdapter.getData()) {
                    if (classItem.isSelected()) {
                        selectedNumber++;
                    }
                }
                if (selectedNumber == 3) {
                    Toast.makeText(PersonGeneActivity.this, "最多添加3个基因", Toast.LENGTH_SHORT).show();
                } else {
                    for (MagazineClassItem i : mAllGeneItems) {
                        if (i.getClassId().equals(item.getClassId())) {
                            i.setSelected(true);
                        }
                    }
                    mTopAdapter.setNewData(mAllGeneItems);
                    mBottomAdapter.setNewData(mAllGeneItems);
                }
            }
        });
    }

    /**
     * 保存或更新基因设置,退出编辑模式时保存
     */
    private void saveOrUpdateGene() {
        // Called right after the flag is toggled, so it only saves when leaving edit mode. For
        // items with ids 2 (selected), 5 (not) and 7 (selected), the result is "2,7"; with nothing
        // selected, an empty string is sent.
        if (!mIsEditMode) {
            StringBuilder builder = new StringBuilder();
            boolean isFirst = true;
            for (int i = 0; i < mAllGeneItems.size(); i++) {
                MagazineClassItem magazineClassItem = mAllGeneItems.get(i);
                if (magazineClassItem.isSelected()) {
                    String classId = magazineClassItem.getClassId();
                    if (isFirst) {
                        builder.append(classId);
                        isFirst = false;
                    } else {
                        builder.append(",").append(classId);
                    }
                }
            }
            classString = builder.toString();
            mGenePresenter.doUserChooseClass(classString);
        }
    }

    @OnClick({R.id.back_image, R.id.title_right_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.title_right_edit:
                updateEditMode();
                break;
            default:
                break;
        }
    }

    /**
     * 修改编辑模式
     */
    private void updateEditMode() {
        // The flag is flipped before saveOrUpdateGene runs, because that method reads the new
        // value to decide whether to save.
        mIsEditMode = !mIsEditMode;
        mTitleRightEdit.setText(mIsEditMode ? "完成" : "编辑");
        mTopAdapter.setEditMode(mIsEditMode);
        mBottomAdapter.setEditMode(mIsEditMode);
        saveOrUpdateGene(); //修改基因内容
    }

    @Override
    public void updateAllGene(ArrayList<MagazineClassItem> magazineClassItems) {
        //获取当前用户的基因设置信息
        String userChooseClass = PersonUtil.getMemberInfo().getUserChooseClass();
        if (!TextUtils.isEmpty(userChooseClass)) {
            // For a stored value "3,8", split gives ["3","8"] and each item whose id equals either
            // entry is marked selected, before the list is handed to the adapters.
            String[] split = userChooseClass.split(",");
            if (split.length > 0) {
                //用户如果选择了基因
                for (String classId : split) {
                    for (MagazineClassItem item : magazineClassItems) {
                        if (item.getClassId().equals(classId)) {
                            item.setSelected(true);
                        }
                    }
                }
            } else {
                //用户只选择了一种基因
                for (MagazineClassItem item : magazineClassItems) {
                    if (item.getClassId().equals(userChooseClass)) {
                        item.setSelected(true);
                    }
                }
            }
        }


        // Selections made before this call are lost, because the new list from the presenter
        // replaces the old one.
        mAllGeneItems = magazineClassItems;
        mTopAdapter.setNewData(mAllGeneItems);
        mBottomAdapter.setNewData(mAllGeneItems);
    }

    @Override
    public void updateGeneSuccess() {
        Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
        //更新用户基因数据
        PersonUtil.getMemberInfo().setUserChooseClass(classString);
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        // Clears the in-memory member and validation info, then the saved login state and user
        // info; the activity itself stays open.
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences sharedPreferences = new PersonSharedPreferences(App.getContext());
        sharedPreferences.saveLoginState(false);
        sharedPreferences.cleanUserInfo();
    }
}
