/*
 * Lets the user build a personal list of news categories from a full catalogue. The personal list
 * is persisted in the person preferences under myNewsClassData, and the remaining categories are
 * split by class_type into an other tab ("1") and a local tab ("2"). Tapping an item in either tab
 * moves it into the personal list. In edit mode, tapping a personal item sends it back to its tab,
 * and personal items can be dragged to reorder them. Every change saves the personal list and
 * posts an Event with code 9 carrying choseItemName. setAllClassList must be called before the
 * view is built, and newInstance's height sets the window height.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.ui.adapter.news.LocalClassAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryMyClassAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryOtherClassAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯频道栏目选择弹框
 */
public class NewsModuleClassChoseDialogFragment extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnItemDragListener {
    /**
     * Arguments key for the window height passed to setLayout in onStart; a value of 0 or a
     * missing value means full height.
     */
    private static final String SHOW_H = "showHeight";

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcv_my_class)
    RecyclerView rcvMyClass;
    @BindView(R.id.text_other)
    TextView tvOther;
    @BindView(R.id.bg_other)
    View bgOther;
    @BindView(R.id.text_local)
    TextView tvLocal;
    @BindView(R.id.bg_local)
    View bgLocal;
    @BindView(R.id.rcv_other_class)
    RecyclerView rcvOtherClass;
    @BindView(R.id.rcv_local_class)
    RecyclerView rcvLocalClass;

    /**
     * The full catalogue supplied by the caller; updateListData iterates it, so it must not be
     * null when initView runs.
     */
    private List<NewsClassInfo> allClassList;
    /**
     * These lists are kept as fields and are cleared and refilled rather than replaced; every
     * in-place edit is followed by notifyDataSetChanged on the matching adapter.
     */
    private List<NewsClassInfo> myClassData = new ArrayList<>();
    private List<NewsClassInfo> otherClassData = new ArrayList<>();
    private List<NewsClassInfo> localClassData = new ArrayList<>();

    private IndustryMyClassAdapter myClassAdapter;
    private IndustryOtherClassAdapter otherClassAdapter;
    private LocalClassAdapter localClassAdapter;
    private ItemTouchHelper myClassTouchHelper;

    /**
     * A category whose class_type is neither of these values appears in neither tab.
     */
    private static final String TYPE_OTHER = "1";
    private static final String TYPE_LOCAL = "2";
    /**
     * The currently chosen category name; it is passed to myClassAdapter and sent as the payload
     * of every saved-list event.
     */
    private String choseItemName = null;

    public NewsModuleClassChoseDialogFragment setAllClassList(List<NewsClassInfo> allClassList) {
        this.allClassList = allClassList;
        return this;
    }

    public NewsModuleClassChoseDialogFragment setChoseItemName(String choseItemName) {
        this.choseItemName = choseItemName;
        return this;
    }

    public static NewsModuleClassChoseDialogFragment newInstance(int showHeight) {
        NewsModuleClassChoseDialogFragment fragment = new NewsModuleClassChoseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_H, showHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        //我的栏目列表
        rcvMyClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter starts with no data; updateListData fills it below.
        myClassAdapter = new IndustryMyClassAdapter(null);

        myClassAdapter.setChoseItem(choseItemName);

        rcvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnItemDragListener(this);
        //其他栏目列表
        rcvOtherClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        otherClassAdapter = new IndustryOtherClassAdapter(null);
        rcvOtherClass.setAdapter(otherClassAdapter);
        otherClassAdapter.setOnItemClickListener(this);
        //地方栏目列表
        rcvLocalClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        localClassAdapter = new LocalClassAdapter(null);
        rcvLocalClass.setAdapter(localClassAdapter);
        localClassAdapter.setOnItemClickListener(this);

        // Must run after all three adapters exist, because it calls setNewData on each of them.
        updateListData();

        // The other tab is selected at first and the local tab is hidden.
        choseOtherClass(true);
        choseLocalClass(false);

        imgClose.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        tvLocal.setOnClickListener(this);
    }

    private void choseOtherClass(boolean show) {
        tvOther.setSelected(show);
        bgOther.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        rcvOtherClass.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void choseLocalClass(boolean show) {
        tvLocal.setSelected(show);
        bgLocal.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        rcvLocalClass.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reloads the personal list from storage and then routes each catalogue entry that is not
     * already in it, matching by category_name. For example, with catalogue A("1"), B("2"), C("1")
     * and saved [C], the lists become my [C], other [A] and local [B]. Because matching is by
     * name, a saved entry hides any catalogue entry with the same name, whatever its type.
     */
    private void updateListData() {
        myClassData.clear();
        myClassData.addAll(getSaveClassList());

        myClassAdapter.setNewData(myClassData);

        otherClassData.clear();
        localClassData.clear();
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

    private List<NewsClassInfo> getSaveClassList() {
        // Reads the list under the same key that saveMyClassList writes.
        return AppInfoManager.getPersonSharedPreferences().getListData("myNewsClassData", NewsClassInfo.class);
    }

    private void saveMyClassList() {
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", myClassData);
        // Posts the event after every save, so the event goes out on each tap, move and drag end.
        EventBusUtils.sendEvent(new Event<>(9, choseItemName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // showH stays 0 when there are no arguments, which selects MATCH_PARENT below.
        int showH = 0;
        if (getArguments() != null) {
            showH = getArguments().getInt(SHOW_H);
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, showH == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : showH);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Drops any earlier instance under the same tag before showing, in the same way as the
        // font size dialog.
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
            case R.id.text_other:
                choseOtherClass(true);
                choseLocalClass(false);
                break;
            case R.id.text_local:
                choseOtherClass(false);
                choseLocalClass(true);
                break;
            case R.id.tv_edit:
                // Leaving edit mode restores the label, turns off dragging, detaches the touch
                // helper, removes the drag listener and rebuilds all three lists from storage and
                // the catalogue.
                if (myClassAdapter.isEditMode()) {
                    tvEdit.setText("编辑");
                    myClassAdapter.setEditMode(false);
                    myClassAdapter.disableDragItem();
                    if (myClassTouchHelper != null) {
                        myClassTouchHelper.attachToRecyclerView(null);
                        myClassTouchHelper = null;
                    }
                    myClassAdapter.setOnItemDragListener(null);
                    updateListData();
                } else {
                    tvEdit.setText("完成");
                    myClassAdapter.setEditMode(true);

                    // Entering edit mode creates a new ItemTouchHelper for the personal grid and
                    // attaches it to rcvMyClass.
                    ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(myClassAdapter);
                    ItemTouchHelper helper = new ItemTouchHelper(callback);
                    helper.attachToRecyclerView(rcvMyClass);
                    myClassTouchHelper = helper;
                    // Lets the item_class view start a drag, with true asking for the drag to
                    // start on a long press.
                    myClassAdapter.enableDragItem(helper, R.id.item_class, true);

                    myClassAdapter.setOnItemDragListener(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof IndustryMyClassAdapter) {
            // Needs edit mode and at least two items, so taps can never empty the personal list;
            // with one item the tap is ignored.
            if (myClassAdapter.isEditMode() && myClassAdapter.getData().size() > 1) {
                NewsClassInfo info = myClassAdapter.getData().get(position);
                // The item is removed by object rather than by index, and the list is saved before
                // the grids are refreshed.
                myClassData.remove(info);
                //保存数据
                saveMyClassList();
                myClassAdapter.notifyDataSetChanged();
                // The item goes back to the tab that matches its class_type; an item of any other
                // type leaves the personal list and shows in neither tab.
                if (TYPE_OTHER.equals(info.getClass_type())) {
                    otherClassData.add(info);
                    otherClassAdapter.notifyDataSetChanged();
                } else if (TYPE_LOCAL.equals(info.getClass_type())) {
                    localClassData.add(info);
                    localClassAdapter.notifyDataSetChanged();
                }
            }
        } else if (adapter instanceof IndustryOtherClassAdapter) {
            // A tap whose position equals the data size is ignored; any smaller position is moved.
            if (otherClassAdapter.getData().size() != position) {
                NewsClassInfo info = otherClassAdapter.getData().get(position);
                // Moved items are appended to the end of the personal list.
                myClassData.add(info);
                otherClassData.remove(info);
                //保存数据
                saveMyClassList();

                myClassAdapter.notifyDataSetChanged();
                otherClassAdapter.notifyDataSetChanged();
            }
        } else if (adapter instanceof LocalClassAdapter){
            // The local tab follows the same rule as the other tab.
            if (localClassAdapter.getData().size() != position) {
                NewsClassInfo info = localClassAdapter.getData().get(position);
                myClassData.add(info);
                localClassData.remove(info);
                //保存数据
                saveMyClassList();

                myClassAdapter.notifyDataSetChanged();
                localClassAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_news_module_class_chose_dialog_fragment;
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
     * Saves myClassData once each drag finishes; the start and moving callbacks do nothing, so the
     * order is saved only once per drag.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        saveMyClassList();
    }
}
