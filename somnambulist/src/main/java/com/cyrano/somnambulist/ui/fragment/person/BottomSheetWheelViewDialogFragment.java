/*
 * Shows a bottom dialog with a single wheel of either age-group names or job names, and reports
 * the chosen entry's id and name to a ViewItemChoseListener. A caller fills it through the chained
 * setters (setType, setAgeGroup or setJobs, setSelectedContent) before showing it. Those setters
 * build the display strings in data and create the adapter that initView later gives to the wheel.
 * Scrolling updates selectedPosition and fires onStopItemChose. Dismissing fires
 * onViewDismissItemChose with that same position and a cancel flag, then resets both for the next
 * showing.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetWheelViewDialogFragment extends BaseDialogFragment implements OnItemSelectedListener {

    @BindView(R.id.wheelview)
    WheelView wheelview;
    private ArrayWheelAdapter adapter;
    /**
     * Name to preselect; setChosePosition matches it against data by exact string equality.
     */
    private String selectedContent;
    private List<PersonAgeGroupListBean.GroupListBean> ageGroup = null;
    private List<PersonJobListBean.JobListBean> jobs = null;
    /**
     * Index into both data and the bean list for the current type; the two line up because data is
     * built from that list in the same order.
     */
    private int selectedPosition = 0;

    /**
     * Display strings for the wheel; setAgeGroup and setJobs clear and refill this same list
     * object rather than replacing it.
     */
    private ArrayList<String> data = new ArrayList<>();

    /**
     * Cancel flag reported on dismiss. onStart sets it false, the cancel button sets it true, and
     * onDismiss resets it to true after reporting, so any dismiss other than the cancel button
     * reports false.
     */
    private boolean isClickCancel = true;

    public static final String TYPE_AGE = "thisTypeAgeGroupInfo";
    public static final String TYPE_JOB = "thisTypeJobsInfo";
    /**
     * Every value other than TYPE_AGE, including null, is handled as the job list.
     */
    private String type;

    private ViewItemChoseListener viewItemChoseListener;

    public void setViewItemChoseListener(ViewItemChoseListener viewItemChoseListener) {
        this.viewItemChoseListener = viewItemChoseListener;
    }

    public BottomSheetWheelViewDialogFragment setSelectedContent(String selectedContent) {
        this.selectedContent = selectedContent;
        return this;
    }

    /**
     * Stores the beans and refills data with their group names in order; a null list throws
     * NullPointerException in the loop. The adapter is created only on the first call, wrapping
     * data.
     */
    public BottomSheetWheelViewDialogFragment setAgeGroup(List<PersonAgeGroupListBean.GroupListBean> ageGroup) {
        this.ageGroup = ageGroup;
        ArrayList<String> dataList = new ArrayList<>();
        for (PersonAgeGroupListBean.GroupListBean info : ageGroup) {
            dataList.add(info.getGroup_name());
        }

        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(dataList);
        if (adapter == null) {
            adapter = new ArrayWheelAdapter(data);
        }
        return this;
    }

    /**
     * Same steps as setAgeGroup but with job names. If both are called, data holds whichever list
     * came last, while type alone decides which bean list ids and names are read from.
     */
    public BottomSheetWheelViewDialogFragment setJobs(List<PersonJobListBean.JobListBean> jobs) {
        this.jobs = jobs;
        ArrayList<String> dataList = new ArrayList<>();
        for (PersonJobListBean.JobListBean info : jobs) {
            dataList.add(info.getJob_name());
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(dataList);
        if (adapter == null) {
            adapter = new ArrayWheelAdapter(data);
        }
        return this;
    }

    public String getType() {
        return type;
    }

    public BottomSheetWheelViewDialogFragment setType(String type) {
        this.type = type;
        return this;
    }

    public static BottomSheetWheelViewDialogFragment newInstance() {
        BottomSheetWheelViewDialogFragment fragment = new BottomSheetWheelViewDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared here so that a dismiss without pressing cancel reports false.
        isClickCancel = false;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    @Override
    protected void initView(View view) {
        wheelview.setCyclic(false);
        wheelview.setLineSpacingMultiplier(3);
        wheelview.setTextSize(14);
        wheelview.setScaleContent(1f);
        wheelview.setDividerType(WheelView.DividerType.WRAP);
        wheelview.setDividerColor(Color.parseColor("#3E81FF"));
        wheelview.setTextColorCenter(Color.parseColor("#FF333333"));
        wheelview.setTextColorOut(Color.parseColor("#FF666666"));
        wheelview.setItemsVisible(5);
        // The adapter must already exist here, so setAgeGroup or setJobs has to be called before
        // the dialog's view is created.
        wheelview.setAdapter(adapter);
        wheelview.setTotalScrollY(50);
        wheelview.setOnItemSelectedListener(this);
        // Runs after the adapter is set, because the fallback index reads the adapter's item
        // count.
        setChosePosition();
    }


    /**
     * Picks the starting item: the index of selectedContent if it is present, otherwise the middle
     * item, e.g. 7 items gives 7 / 2 = 3 and 0 items gives 0. It sets selectedPosition too, so
     * dismissing without scrolling reports this item.
     */
    private void setChosePosition() {
        int index;
        if (data != null && !TextUtils.isEmpty(selectedContent) && data.contains(selectedContent)) {
            index = data.indexOf(selectedContent);
        } else {
            index = wheelview.getAdapter().getItemsCount() / 2;
        }
        selectedPosition = index;
        wheelview.setCurrentItem(index);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already under this tag so that repeated calls don't stack dialogs.
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            manager.beginTransaction().remove(fragmentByTag).commit();
        }
        super.show(manager, tag);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Only the cancel button is bound to this method, so every click here dismisses
                // with the flag true.
                isClickCancel = true;
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // id and name stay null when the list for the current type is null or empty, and the
        // listener is still called.
        if (viewItemChoseListener != null) {
            String id = null;
            String name = null;
            boolean clickCancel = isClickCancel;
            String type = this.type;
            if (TYPE_AGE.equals(this.type)) {
                if (ageGroupNotNull()) {
                    id = ageGroup.get(selectedPosition).getGroup_id();
                }
            } else {
                if (jobListNotNull()) {
                    id = jobs.get(selectedPosition).getJob_id();
                }
            }

            if (TYPE_AGE.equals(this.type)) {
                if (ageGroupNotNull()) {
                    name = ageGroup.get(selectedPosition).getGroup_name();
                }
            } else {
                if (jobListNotNull()) {
                    name = jobs.get(selectedPosition).getJob_name();
                }
            }
            viewItemChoseListener.onViewDismissItemChose(clickCancel, type, id, name);
        }
        // Reset after reporting so the next showing starts from the defaults.
        isClickCancel = true;
        selectedPosition = 0;
        super.onDismiss(dialog);
    }

    /**
     * True only for a non-null, non-empty list; otherwise no lookup by index is made.
     */
    private boolean ageGroupNotNull() {
        return ageGroup != null && ageGroup.size() != 0;
    }

    private boolean jobListNotNull() {
        return jobs != null && jobs.size() != 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_bottom_wheelview;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    public interface ViewItemChoseListener {
        /**
         * @param isClick  is click cancel button
         * @param type     type is age or job
         * @param id       id
         * @param contents name
         */
        void onViewDismissItemChose(boolean isClick, String type, String id, String contents);

        /**
         * 滚动完成
         *
         * @param type     type is age or job
         * @param id       id
         * @param contents name
         */
        void onStopItemChose(String type, String id, String contents);
    }

    @Override
    public void onItemSelected(int index) {
        // Stored first so that a later dismiss reports this item, even when no listener is set.
        selectedPosition = index;
        if (viewItemChoseListener != null) {
            String id = null;
            String name = null;
            String type = this.type;
            if (TYPE_AGE.equals(this.type)) {
                if (ageGroupNotNull()) {
                    id = ageGroup.get(index).getGroup_id();
                }
            } else {
                if (jobListNotNull()) {
                    id = jobs.get(index).getJob_id();
                }
            }

            if (TYPE_AGE.equals(this.type)) {
                if (ageGroupNotNull()) {
                    name = ageGroup.get(index).getGroup_name();
                }
            } else {
                if (jobListNotNull()) {
                    name = jobs.get(index).getJob_name();
                }
            }
            viewItemChoseListener.onStopItemChose(type, id, name);
        }
    }
}
