/*
 * Drives the draggable "my channels" grid: it shows each channel name, highlights the chosen one
 * and, in edit mode, shows an edit icon on movable entries. The first fixItemNumber positions, 1
 * by default, are pinned. Pinned positions never show the icon, and drag starts or moves that
 * touch them are ignored. setEditMode redraws all rows at once, while setChoseItem and
 * setFixItemNumber take effect only on the next bind.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.news.ClassListBean;

import java.util.List;

/**
 * 定制
 * 我的频道的Adapter
 */
public class CustomNewsMyClassAdapter extends BaseItemDraggableAdapter<ClassListBean, BaseViewHolder> {
    /**
     * Name of the highlighted channel. While it is null or empty, convert leaves text colour and
     * background untouched.
     */
    private String choseItem = null;
    private boolean mIsEditMode;
    private int fixItemNumber = 1;

    public CustomNewsMyClassAdapter(List<ClassListBean> data) {
        super(R.layout.item_dynamic_my_class, data);
    }

    public void setFixItemNumber(int fixItemNumber) {
        this.fixItemNumber = fixItemNumber;
    }

    public void setChoseItem(String itemName) {
        this.choseItem = itemName;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setEditMode(boolean mIsEditMode) {
        // All rows are redrawn, so the edit icons appear or vanish together.
        this.mIsEditMode = mIsEditMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean item) {

        // 根据是否处于编辑模式来决定编辑图标是否显示
        helper.getView(R.id.edit_icon).setVisibility(mIsEditMode
                        && getData().size() > 1 //只剩一项时不显示取消按钮
                        ? View.VISIBLE
                        : View.INVISIBLE );
        // 固定项不显示编辑图标
        if (helper.getLayoutPosition() < fixItemNumber) {
            helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);
        }

        //名称设置
        helper.setText(R.id.class_name, item.getClass_name());
        // An early return leaves the colours and background from the row's earlier bind in place.
        if (TextUtils.isEmpty(choseItem)) return;

        // 选中项高亮
        if (TextUtils.equals(item.getClass_name(), choseItem)) {
            helper.setTextColor(R.id.class_name, ContextCompat.getColor(mContext,R.color.colorAccent));
            helper.getView(R.id.class_name).setBackgroundResource(R.drawable.shape_all_cnncc_text_bg_chose);
        } else {
            helper.setTextColor(R.id.class_name, Color.parseColor("#212121"));
            helper.getView(R.id.class_name).setBackgroundResource(R.drawable.shape_all_cnncc_text_bg_my);
        }
    }


    /**
     * 开始拖拽，固定项不进行拖曳
     */
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        int position = getViewHolderPosition(viewHolder);
        // A pinned item never starts a drag.
        if (position < fixItemNumber) return;
        super.onItemDragStart(viewHolder);
    }

    /**
     * 拖拽中，固定项不进行拖曳
     */
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        // A move from or onto a pinned position is dropped, so pinned entries keep their slots.
        // For example, with fixItemNumber 1 nothing can be dragged onto position 0.
        if (from < fixItemNumber || to < fixItemNumber) return;
        super.onItemDragMoving(source, target);
    }
}
