/*
 * Feeds the upper list of the gene selection screen with only the selected class items, mirroring
 * the bottom adapter with the filter reversed. setNewData keeps the items whose isSelected is
 * true, and convert hides any unselected item that still arrives. The edit flag controls the
 * choose icon and whether taps reach OnGeneTopItemClickListener, and setEditMode rebinds all rows
 * after changing it.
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
 * 增辑基因选择页面上面一半的adapter
 */
public class PersonGeneTopAdapter extends BaseQuickAdapter<MagazineClassItem, BaseViewHolder> {

    private boolean isEditMode = false;

    private OnGeneTopItemClickListener mTopItemClickListener;

    public PersonGeneTopAdapter() {
        super(R.layout.item_person_gene_top);
    }


    /**
     * Null input gives an empty list. For example, items with flags false, true, true leave the
     * last two, in their original order.
     */
    @Override
    public void setNewData(@Nullable List<MagazineClassItem> data) {
        // 选需要展示的基因项
        ArrayList<MagazineClassItem> newData = new ArrayList<>();
        if (data != null) {
            for (MagazineClassItem item : data) {
                if (item.isSelected()) {
                    newData.add(item);
                }
            }
        }
        super.setNewData(newData);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MagazineClassItem item) {
        // Reached only by an item that is no longer selected at bind time, such as one whose flag
        // was cleared after setNewData.
        if (!item.isSelected()) {
            // 不用显示的直接隐藏
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.gene_name, item.getClassName());
            helper.getView(R.id.image_choose).setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 如果是编辑模式,item的点击才生效
                    if (isEditMode && mTopItemClickListener != null) {
                        mTopItemClickListener.geneTopItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * The icon visibility depends on this flag in convert, so every row is rebound to pick it up.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public interface OnGeneTopItemClickListener {
        void geneTopItemClick(MagazineClassItem item);
    }

    /**
     * Replaces any earlier listener, and passing null turns taps into no-ops.
     */
    public void setOnTopItemClickListener(OnGeneTopItemClickListener topItemClickListener) {
        mTopItemClickListener = topItemClickListener;
    }

}
