/*
 * Lets the user manage two 4-column grids of news columns. One is the user's own list, saved in
 * person preferences under myIndustryClassData; the other holds the rest of allClassList.
 * updateListData rebuilds both lists. Taps move items between the grids and drags reorder the own
 * list, and each change is saved by saveMyClassList, which also posts event 11 with the chosen
 * name. Outside edit mode, tapping an own item selects it instead. The tv_edit button toggles edit
 * mode, which attaches or detaches drag support. Call setAllClassList and setChoseItemName before
 * initView runs, because it reads them.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryMyClassAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryOtherClassAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 行业资讯栏目选择弹框：我的栏目保存在myIndustryClassData，变动后发送code为11的Event
 */
public class IndustryClassChoseDialogFragment extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnItemDragListener {
    /**
     * Argument key for the window height in pixels; 0 or absent means full height.
     */
    private static final String SHOW_H = "showHeight";

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcv_my_class)
    RecyclerView rcvMyClass;
    @BindView(R.id.rcv_local_class)
    RecyclerView rcvLocalClass;

    /**
     * Supplied by the caller; when it is null, the other grid stays empty.
     */
    private List<NewsClassInfo> allClassList;
    /**
     * Both lists are handed to the adapters with setNewData and then edited in place, which is why
     * the changes below only need notifyDataSetChanged.
     */
    private List<NewsClassInfo> myClassData = new ArrayList<>();
    private List<NewsClassInfo> otherClassData = new ArrayList<>();

    private IndustryMyClassAdapter myClassAdapter;
    private IndustryOtherClassAdapter otherClassAdapter;

    /**
     * Name of the current column. It is highlighted in the own grid and sent with every event 11.
     */
    private String choseItemName = null;

    private ItemTouchHelper itemTouchHelper;

    public static IndustryClassChoseDialogFragment newInstance(int showHeight) {
        IndustryClassChoseDialogFragment fragment = new IndustryClassChoseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_H, showHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    public IndustryClassChoseDialogFragment setAllClassList(List<NewsClassInfo> allClassList) {
        this.allClassList = allClassList;
        return this;
    }

    public IndustryClassChoseDialogFragment setChoseItemName(String choseItemName) {
        this.choseItemName = choseItemName;
        return this;
    }

    @Override
    protected void initView(View view) {
        // A transparent window background leaves only the layout's own drawing visible.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rcvMyClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Both adapters start empty; updateListData fills them once both exist.
        myClassAdapter = new IndustryMyClassAdapter(null);
        myClassAdapter.setChoseItem(choseItemName);
        rcvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(this);

        rcvLocalClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        otherClassAdapter = new IndustryOtherClassAdapter(null);
        rcvLocalClass.setAdapter(otherClassAdapter);
        otherClassAdapter.setOnItemClickListener(this);

        updateListData();

        imgClose.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    /**
     * Reloads the own list from preferences. It then puts into the other list each allClassList
     * entry whose category_name matches no saved entry. Example: all = A, B, C and saved = B gives
     * own B and other A, C; a saved D that is missing from all stays in own.
     */
    private void updateListData() {
        myClassData.clear();
        myClassData.addAll(AppInfoManager.getPersonSharedPreferences().getListData("myIndustryClassData", NewsClassInfo.class));
        myClassAdapter.setNewData(myClassData);

        otherClassData.clear();
        if (allClassList != null) {
            for (NewsClassInfo info : allClassList) {
                boolean sameClass = false;
                for (NewsClassInfo saveInfo : myClassData) {
                    if (TextUtils.equals(info.getCategory_name(), saveInfo.getCategory_name())) {
                        sameClass = true;
                    }
                }
                if (!sameClass) {
                    otherClassData.add(info);
                }
            }
        }
        otherClassAdapter.setNewData(otherClassData);
    }

    /**
     * Persists the own list in its current order, then posts event 11 carrying the current choice.
     */
    private void saveMyClassList() {
        AppInfoManager.getPersonSharedPreferences().putListData("myIndustryClassData", myClassData);
        EventBusUtils.sendEvent(new Event<>(11, choseItemName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: showHeight 600 gives a full-width window 600 pixels tall, while 0 or no
        // arguments gives full height.
        int showH = getArguments() == null ? 0 : getArguments().getInt(SHOW_H);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, showH == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : showH);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // First removes any fragment already added under the same tag, so showing again replaces
        // it instead of adding a second dialog.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_edit:
                // Leaving edit mode detaches drag handling and then reloads both lists from the
                // saved data.
                if (myClassAdapter.isEditMode()) {
                    tvEdit.setText("编辑");
                    myClassAdapter.setEditMode(false);
                    myClassAdapter.setOnItemDragListener(null);
                    myClassAdapter.disableDragItem();
                    if (itemTouchHelper != null) {
                        itemTouchHelper.attachToRecyclerView(null);
                    }
                    updateListData();
                } else {
                    tvEdit.setText("完成");
                    myClassAdapter.setEditMode(true);
                    // The touch helper is built once and reattached each time edit mode is
                    // entered.
                    if (itemTouchHelper == null) {
                        itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(myClassAdapter));
                    }
                    itemTouchHelper.attachToRecyclerView(rcvMyClass);
                    // The true argument starts a drag on a long press of the item_class view.
                    myClassAdapter.enableDragItem(itemTouchHelper, R.id.item_class, true);
                    myClassAdapter.setOnItemDragListener(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof IndustryMyClassAdapter) {
            // In edit mode, a tap moves the item to the other list and saves. This only happens
            // while more than one item remains, so a tap never empties the own list; with one item
            // left the tap does nothing.
            if (myClassAdapter.isEditMode() && myClassAdapter.getData().size() > 1) {
                NewsClassInfo info = myClassAdapter.getData().get(position);
                myClassData.remove(info);
                otherClassData.add(info);
                saveMyClassList();
                myClassAdapter.notifyDataSetChanged();
                otherClassAdapter.notifyDataSetChanged();
            } else if (!myClassAdapter.isEditMode()) {
                // Outside edit mode, a tap selects the column, posts event 11 and closes, without
                // saving the list.
                choseItemName = myClassAdapter.getData().get(position).getCategory_name();
                EventBusUtils.sendEvent(new Event<>(11, choseItemName));
                dismiss();
            }
        } else if (adapter instanceof IndustryOtherClassAdapter) {
            // In either mode, a tap on the other grid appends the item to the end of the own list
            // and saves.
            NewsClassInfo info = otherClassAdapter.getData().get(position);
            myClassData.add(info);
            otherClassData.remove(info);
            saveMyClassList();
            myClassAdapter.notifyDataSetChanged();
            otherClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_industry_class_chose_dialog_fragment;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    /**
     * The drag has already reordered the own list, so saving here stores the new order.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        saveMyClassList();
    }
}
