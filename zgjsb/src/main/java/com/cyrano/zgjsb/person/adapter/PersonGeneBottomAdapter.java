/*
 * Feeds the lower list of the gene selection screen with the class items that are not yet
 * selected, each row showing a name and a choose icon. setNewData keeps only the unselected items,
 * and convert hides any selected item that still reaches it. setEditMode sets a shared flag and
 * rebinds every row, so the icon and the click guard follow the mode. Taps are forwarded to the
 * listener set through setOnBottomItemClickListener.
 */
package com.cyrano.zgjsb.person.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 增辑基因选择页面下面一半的adapter
 */
public class PersonGeneBottomAdapter extends BaseQuickAdapter<MagazineClassItem, BaseViewHolder> {

    /**
     * Read by convert when binding and by each click handler at tap time, so a tap checks the
     * current mode even on a row bound before the change.
     */
    private boolean isEditMode = false;

    private OnGeneBottomItemClickListener mBottomItemClickListener;

    public PersonGeneBottomAdapter() {
        super(R.layout.item_person_gene_bottom);
    }

    /**
     * Always builds a new list, and a null input gives an empty one. For example, three items with
     * only the second selected leave the first and third.
     */
    @Override
    public void setNewData(@Nullable List<MagazineClassItem> data) {
        // 过滤掉已经选中的item
        ArrayList<MagazineClassItem> newData = new ArrayList<>();
        if (data != null) {
            for (MagazineClassItem item : data) {
                if (!item.isSelected()) {
                    newData.add(item);
                }
            }
        }
        super.setNewData(newData);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MagazineClassItem item) {
        // Only an item whose isSelected is true at bind time reaches this branch, such as one
        // whose flag was set after setNewData ran.
        if (item.isSelected()) {
            // 已经被选中的item,直接隐藏其显示
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.gene_name, item.getClassName());
            helper.getView(R.id.image_choose).setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode, or with no listener set, a tap does nothing.
                    if (isEditMode && mBottomItemClickListener != null) {
                        mBottomItemClickListener.geneBottomItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * A full rebind is needed because icon visibility is decided in convert, not kept per row.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public interface OnGeneBottomItemClickListener {
        void geneBottomItemClick(MagazineClassItem item);
    }

    public void setOnBottomItemClickListener(OnGeneBottomItemClickListener bottomItemClickListener) {
        mBottomItemClickListener = bottomItemClickListener;
    }
}
