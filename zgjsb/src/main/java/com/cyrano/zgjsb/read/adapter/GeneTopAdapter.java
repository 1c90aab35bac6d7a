/*
 * Shows ClassItem entries as chips whose look and tap behavior depend on an edit flag. In edit
 * mode every row except the first shows the choose icon, the alternate background and the
 * highlight color, and only those rows pass taps to the listener. Outside edit mode taps are
 * ignored and all rows look alike.
 */
package com.cyrano.zgjsb.read.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.read.info.ClassItem;

public class GeneTopAdapter extends BaseQuickAdapter<ClassItem, BaseViewHolder> {

    private boolean isEditMode = false;
    private OnGeneTopItemClickListener mTopItemClickListener;

    public GeneTopAdapter() {
        super(R.layout.item_gene_top, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassItem item) {
        helper.setText(R.id.gene_name, " " + item.getClassName() + " ");

        // Position 0 is never editable, so the same condition is repeated for the icon, the
        // background and the text color.
        helper.getView(R.id.image_choose).setVisibility(isEditMode && helper.getAdapterPosition() != 0 ?
                View.VISIBLE : View.INVISIBLE);

        helper.getView(R.id.gene_name).setBackgroundResource(isEditMode && helper.getAdapterPosition() != 0 ?
                R.drawable.shape_person_gene_top : R.drawable.shape_person_gene_bottom);

        ((TextView) helper.getView(R.id.gene_name)).setTextColor(isEditMode && helper.getAdapterPosition() != 0 ?
                Color.parseColor("#428CFF") : Color.parseColor("#666666"));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at tap time, so a row that has since moved to the top
                // no longer fires.
                if (isEditMode && mTopItemClickListener != null &&
                        helper.getAdapterPosition() != 0) {
                    mTopItemClickListener.geneTopItemClick(item);
                }
            }
        });


    }

    /**
     * Switching mode rebinds every row, since each row's look depends on the flag.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public interface OnGeneTopItemClickListener {
        void geneTopItemClick(ClassItem classItem);
    }

    public void setOnTopItemClickListener(OnGeneTopItemClickListener onTopItemClickListener) {
        mTopItemClickListener = onTopItemClickListener;
    }
}
