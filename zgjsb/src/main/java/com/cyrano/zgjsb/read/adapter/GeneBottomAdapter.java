/*
 * Shows ClassItem entries as "+name" chips and passes a tapped item to the listener set through
 * setOnBottomItemClickListener; setEditMode stores a flag and rebinds the rows.
 */
package com.cyrano.zgjsb.read.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.ClassItem;

public class GeneBottomAdapter extends BaseQuickAdapter<ClassItem, BaseViewHolder> {
    private boolean isEditMode = false;
    private OnGeneBottomItemClickListener mBottomItemClickListener;

    public GeneBottomAdapter() {
        super(R.layout.item_gene_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassItem item) {
        helper.setText(R.id.gene_name, "+" + item.getClassName() + " ");

        // The choose icon stays hidden here in every mode; INVISIBLE keeps its space in the
        // layout.
        helper.getView(R.id.image_choose).setVisibility(View.INVISIBLE);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (mBottomItemClickListener != null) {
                    mBottomItemClickListener.geneBottomItemClick(item);
                }
            }
        });
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public interface OnGeneBottomItemClickListener {
        void geneBottomItemClick(ClassItem classItem);
    }

    public void setOnBottomItemClickListener(OnGeneBottomItemClickListener onBottomItemClickListener) {
        mBottomItemClickListener = onBottomItemClickListener;
    }
}
