/*
 * A full-screen dialog where the user chooses which news categories form "my" list, and in what
 * order. My categories come from personal shared preferences under "myNewsClassData". The other
 * grid lists every entry of allClassList whose class_id is not in that saved list. In edit mode,
 * tapping one of my categories moves it to the others, tapping an other category moves it into
 * mine, and dragging reorders. Each change is saved back and posts an event with code 9 and the
 * chosen item name. The setters must run before initView, which reads them and iterates
 * allClassList.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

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
import com.cyrano.somnambulist.function.news.ClassListBean;
import com.cyrano.somnambulist.ui_custom.adapter.news.CustomNewsMyClassAdapter;
import com.cyrano.somnambulist.ui_custom.adapter.news.CustomNewsOtherClassAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义新闻列表 分类选择器
 */

public class CustomNewsClassChoseDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, OnItemDragListener {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcv_my_class)
    RecyclerView rcvMyClass;
    @BindView(R.id.text_other)
    TextView tvOther;
    @BindView(R.id.rcv_other_class)
    RecyclerView rcvOtherClass;

    /**
     * The grids show these lists. Clicks change them directly and then only call
     * notifyDataSetChanged, so the code depends on the adapters holding these same instances after
     * setNewData.
     */
    private List<ClassListBean> myClassData = new ArrayList<>();
    private List<ClassListBean> otherClassData = new ArrayList<>();
    private CustomNewsMyClassAdapter myClassAdapter;
    private CustomNewsOtherClassAdapter otherClassAdapter;
    private List<ClassListBean> allClassList;
    /**
     * Passed to the my-category adapter as its chosen item and sent as the payload of every update
     * event.
     */
    private String choseItemName = null;
    /**
     * Passed to setFixItemNumber of the my-category adapter; it defaults to 1 when the setter is
     * not called.
     */
    private int fixNumber = 1;
    private ItemTouchHelper mItemTouchHelper;


    /**
     * Each setter returns this for chaining, e.g.
     * newInstance().setAllClassList(list).setChoseItemName(name).
     */
    public CustomNewsClassChoseDialogFragment setFixNumber(int fixNumber) {
        this.fixNumber = fixNumber;
        return this;
    }

    public CustomNewsClassChoseDialogFragment setAllClassList(List<ClassListBean> allClassList) {
        this.allClassList = allClassList;
        return this;
    }

    public CustomNewsClassChoseDialogFragment setChoseItemName(String choseItemName) {
        this.choseItemName = choseItemName;
        return this;
    }

    public static CustomNewsClassChoseDialogFragment newInstance() {
        CustomNewsClassChoseDialogFragment oper = new CustomNewsClassChoseDialogFragment();
        Bundle bundle = new Bundle();
        oper.setArguments(bundle);
        return oper;
    }

    public CustomNewsClassChoseDialogFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_custom_news_class_chose_dialog_fragment;
    }

    @Override
    protected void initView(View view) {

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        //我的数据
        rcvMyClass
                .setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Both adapters start with null data; updateListData fills them a few steps later.
        myClassAdapter = new CustomNewsMyClassAdapter(null);
        myClassAdapter.setChoseItem(choseItemName);
        myClassAdapter.setFixItemNumber(fixNumber);
        rcvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnItemDragListener(this);
        //其它栏目数据
        rcvOtherClass
                .setLayoutManager(new GridLayoutManager(getContext(), 4));
        otherClassAdapter = new CustomNewsOtherClassAdapter(null);
        rcvOtherClass.setAdapter(otherClassAdapter);
        otherClassAdapter.setOnItemClickListener(this);

        //更新我的栏目和其它栏目的数据
        updateListData();

        //设置关闭栏目布局的监听
        imgClose.setOnClickListener(this);
        //设置编辑的监听
        tvEdit.setOnClickListener(this);
        tvOther.setOnClickListener(this);

    }

    /**
     * 更新栏目数据
     */
    private void updateListData() {
        //我的栏目数据刷新
        myClassData.clear();
        //加载本地存储的数据
        myClassData.addAll(getSaveClassList());
        // Loading from preferences replaces the in-memory list, so my grid always starts from what
        // was last saved.
        myClassAdapter.setNewData(myClassData);

        //其它栏目数据刷新
        otherClassData.clear();
        // allClassList must be set before this runs. Entries are matched by class_id with
        // TextUtils.equals: all [A,B,C] with saved [B] gives others [A,C], in allClassList order.
        for (ClassListBean originItem : allClassList) {
            boolean isEqual = false;
            for (ClassListBean myItem : myClassData) {
                if (TextUtils.equals(originItem.getClass_id(),
                        myItem.getClass_id()))
                    isEqual = true;
            }
            if (isEqual)
                continue;
            otherClassData.add(originItem);
        }
        otherClassAdapter.setNewData(otherClassData);
    }


    /**
     * 获取本地的栏目数据
     */
    private List<ClassListBean> getSaveClassList() {
        // The returned list goes straight into addAll.
        return AppInfoManager.getPersonSharedPreferences()
                .getListData("myNewsClassData", ClassListBean.class);
    }

    /**
     * 保存栏目的本地化数据
     */
    private void saveMyClassList() {
        // Writes myClassData in its current order.
        AppInfoManager.getPersonSharedPreferences()
                .putListData("myNewsClassData", myClassData);
        //通知自定义新闻栏目数据已更新
        EventBusUtils.sendEvent(new Event<String>(9, choseItemName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog window exists, so it fills the screen in both
        // directions.
        if (getDialog().getWindow() != null) {
            //设置 Dialog窗口的大小
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing an earlier fragment with the same tag keeps repeated show calls from stacking
        // two dialogs.
        Fragment oldDialogFragment = manager.findFragmentByTag(tag);
        if (oldDialogFragment != null) {
              manager.beginTransaction().remove(oldDialogFragment).commit();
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
                // Leaving edit mode restores the label, drops the drag listener and reloads both
                // grids from saved data.
                if (myClassAdapter.isEditMode()) { //处于编辑模式,点结果点了完成,
                    // 切换至相反的状态,改变UI状态显示,刷新显示
                    tvEdit.setText("编辑");
                    myClassAdapter
                            .setEditMode(false);
                    //再次刷新设置为不可拖动模式
                    myClassAdapter.setOnItemDragListener(null);
                    myClassAdapter.disableDragItem();
                    mItemTouchHelper.attachToRecyclerView(null);
                    updateListData();
                } else {  //点击编辑状态,显示出删除按钮,且支持拖动
                    tvEdit.setText("完成");
                    myClassAdapter.setEditMode(true);
                    // Entering edit mode attaches a new ItemTouchHelper each time, with dragging
                    // started from the item_class view.
                    ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myClassAdapter);
                    mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
                    mItemTouchHelper.attachToRecyclerView(rcvMyClass);
                    myClassAdapter.enableDragItem(mItemTouchHelper, R.id.item_class, true);
                    myClassAdapter.setOnItemDragListener(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both grids share this listener, so the adapter type decides which direction the item
        // moves.
        if (adapter instanceof CustomNewsMyClassAdapter) {
            //非编辑模式下点击不做处理
            if (!myClassAdapter.isEditMode()) {
                return;
            }
            //点击移除栏目（在编辑模式下）
            if (myClassAdapter.getData().size() <= 1)
                return;
            ClassListBean bean = (ClassListBean) myClassAdapter.getData()
                    .get(position);
            //不是可操作栏目不能移除
            if ("1".equals(bean.getIs_lock()))
                return;
            myClassData.remove(bean);
            saveMyClassList();
            myClassAdapter.notifyDataSetChanged();

            // The removed item is appended to the end of the other grid, not put back in its
            // allClassList position.
            otherClassData.add(bean);
            otherClassAdapter.notifyDataSetChanged();
        } else if (adapter instanceof CustomNewsOtherClassAdapter) {
            //位置超出数据范围时忽略
            if (otherClassAdapter.getData().size() == position)
                return;
            ClassListBean bean = (ClassListBean) otherClassAdapter.getData()
                    .get(position);
            // This branch does not check edit mode, so other categories can be added at any time;
            // they go to the end of my list.
            myClassData.add(bean);
            otherClassData.remove(bean);
            saveMyClassList();
            myClassAdapter.notifyDataSetChanged();
            otherClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Saving after each drag ends stores the new order and posts the update event.
        saveMyClassList();
    }

    @Override
    protected boolean setBottom() {
        return true;
    }
}
