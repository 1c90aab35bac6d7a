/*
 * Lets the user sort news columns into their own "my" columns and the remaining ones, which are
 * split by class_type into two grids switched by a radio group. The saved "my" columns are read
 * from person preferences under "myNewsClassData", and the full column list comes from
 * getNewsTypeList in start. updateListData rebuilds all three lists every time: the saved columns
 * first, then every server column whose name is not already saved. A tap on an item moves a column
 * into or out of the saved list, stores it, posts event 9 and rebuilds. The Edit button switches
 * whether taps on "my" columns remove them.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.function.bean.NewsTypeResultBean;
import com.cyrano.somnambulist.ui.adapter.news.LocalClassAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryMyClassAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryOtherClassAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 政协动态栏目选择：我的栏目、其他栏目、地方栏目
 */
public class NewAllCPPCCNewsChooseActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * class_type values that route a column to the other grid ("1") or the local grid ("2"); a
     * column with any other value appears in neither grid.
     */
    private static final String TYPE_OTHER = "1";
    private static final String TYPE_LOCAL = "2";

    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.gv_my_dynamic)
    RecyclerView mMyGridView;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.gv_other_dynamic)
    RecyclerView mOtherGridView;
    @BindView(R.id.gv_other_area)
    RecyclerView mOtherAreaGridView;
    @BindView(R.id.close)
    ImageView mCloseImage;

    /**
     * Full server list; it stays empty until start's request succeeds, so the first updateListData
     * shows only saved columns.
     */
    private List<NewsClassInfo> allClassList = new ArrayList<>();
    /**
     * Holds the user's columns and is also the list written back by saveMyClassList.
     */
    private List<NewsClassInfo> myClassData = new ArrayList<>();
    private List<NewsClassInfo> otherClassData = new ArrayList<>();
    private List<NewsClassInfo> localClassData = new ArrayList<>();

    private IndustryMyClassAdapter myClassAdapter;
    private IndustryOtherClassAdapter otherClassAdapter;
    private LocalClassAdapter localClassAdapter;

    @Override
    protected int getResId() {
        return R.layout.activity_new_all_cppcc_news_choose;
    }

    @Override
    protected void initView() {
        mMyGridView.setLayoutManager(new GridLayoutManager(this, 4));
        myClassAdapter = new IndustryMyClassAdapter(null);
        mMyGridView.setAdapter(myClassAdapter);
        mOtherGridView.setLayoutManager(new GridLayoutManager(this, 4));
        otherClassAdapter = new IndustryOtherClassAdapter(null);
        mOtherGridView.setAdapter(otherClassAdapter);
        mOtherAreaGridView.setLayoutManager(new GridLayoutManager(this, 4));
        localClassAdapter = new LocalClassAdapter(null);
        mOtherAreaGridView.setAdapter(localClassAdapter);
        // The other grid starts selected and the local grid hidden; visibility is set here
        // directly rather than left to the check-change listener added in initListener.
        mRadioGroup.check(R.id.rb_other_dynamic);
        mOtherAreaGridView.setVisibility(View.GONE);
        // allClassList is still empty here, so only the saved columns are filled in.
        updateListData();
    }

    @Override
    protected void initListener() {
        mEdit.setOnClickListener(this);
        mCloseImage.setOnClickListener(this);
        myClassAdapter.setOnItemClickListener(this);
        otherClassAdapter.setOnItemClickListener(this);
        localClassAdapter.setOnItemClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each checked id leaves exactly one of the two grids visible.
                mOtherGridView.setVisibility(checkedId == R.id.rb_other_dynamic ? View.VISIBLE : View.GONE);
                mOtherAreaGridView.setVisibility(checkedId == R.id.rb_other_area ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void start() {
        ApiManager.getNewsService().getNewsTypeList(ParamFactory.getNewsTypeParams(AppInfoManager.getPersonSharedPreferences().getUserId()))
                .compose(new IoMainScheduler<BaseResponse<NewsTypeResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsTypeResultBean> response) {
                        // Status code 100 counts as success; a finishing activity ignores the
                        // reply.
                        if (response != null && response.getResult() != null && response.getResult().getStatus_info() != null
                                && 100 == response.getResult().getStatus_info().getStatus_code()
                                && response.getResult().getNewspaper_news_class() != null && !isFinishing()) {
                            allClassList = response.getResult().getNewspaper_news_class();
                            updateListData();
                        }
                    }
                });
    }

    private void updateListData() {
        myClassData.clear();
        // Re-reading preferences on every rebuild keeps the shown list equal to what was last
        // saved.
        myClassData.addAll(AppInfoManager.getPersonSharedPreferences().getListData("myNewsClassData", NewsClassInfo.class));
        myClassAdapter.setNewData(myClassData);
        otherClassData.clear();
        localClassData.clear();
        // Columns are matched by category_name; for example, with server columns A(type 1), B(type
        // 2), C(type 1) and saved C, the result is other [A] and local [B].
        for (NewsClassInfo info : allClassList) {
            boolean sameClass = false;
            for (NewsClassInfo saveInfo : myClassData) {
                if (TextUtils.equals(info.getCategory_name(), saveInfo.getCategory_name())) {
                    sameClass = true;
                }
            }
            if (sameClass) {
                continue;
            }
            if (TYPE_OTHER.equals(info.getClass_type())) {
                otherClassData.add(info);
            } else if (TYPE_LOCAL.equals(info.getClass_type())) {
                localClassData.add(info);
            }
        }
        otherClassAdapter.setNewData(otherClassData);
        localClassAdapter.setNewData(localClassData);
    }

    private void saveMyClassList() {
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", myClassData);
        // Posts an Event with code 9 and a null payload after every save.
        EventBusUtils.sendEvent(new Event<>(9, null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.edit:
                // Toggles edit mode and swaps the button text between 完成 and 编辑.
                boolean editMode = !myClassAdapter.isEditMode();
                mEdit.setText(editMode ? "完成" : "编辑");
                myClassAdapter.setEditMode(editMode);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == myClassAdapter) {
            // Removal works only in edit mode and while more than one column remains, so a tap can
            // never empty the saved list; with one left the tap does nothing.
            if (myClassAdapter.isEditMode() && myClassData.size() > 1) {
                myClassData.remove(position);
                saveMyClassList();
                updateListData();
            }
        } else {
            // The tapped column is appended to the end of the saved list; the rebuild then drops
            // it from its source grid because its name now matches.
            myClassData.add((NewsClassInfo) adapter.getData().get(position));
            saveMyClassList();
            updateListData();
        }
    }
}
