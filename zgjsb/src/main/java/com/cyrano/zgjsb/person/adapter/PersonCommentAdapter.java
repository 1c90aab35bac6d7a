/*
 * Binds the user's comments into rows with a picker icon whose visibility follows an edit flag. In
 * edit mode a row tap toggles the item's picked flag. Outside edit mode the row has no click
 * listener at all. setChooseAll sets every item's flag at once and rebinds.
 */
package com.cyrano.zgjsb.person.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.PersonCommentListResponse;

import java.util.List;

/**
 * 我的评论列表，编辑模式下可选择删除
 */
public class PersonCommentAdapter extends BaseQuickAdapter<PersonCommentListResponse.Result.ArticleListItem, BaseViewHolder> {
    private OnChangeChooseListener mOnChangeChooseListener;
    private boolean isEditMode = false;

    public PersonCommentAdapter(@Nullable List<PersonCommentListResponse.Result.ArticleListItem> data) {
        super(R.layout.item_person_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonCommentListResponse.Result.ArticleListItem item) {
        helper.setText(R.id.comment_content, item.getContent());
        final ImageView pickerView = (ImageView) helper.getView(R.id.picker);
        pickerView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
        // The listener is chosen when the row is bound, so a mode change reaches rows only through
        // the rebind in setEditMode.
        helper.itemView.setOnClickListener(isEditMode ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setPicked(!item.isPicked());
                // Swaps just this row's icon and then tells the listener, so the host can recount
                // the picks.
                pickerView.setImageResource(item.isPicked() ? R.drawable.bookshelf_choose_true : R.drawable.bookshelf_choose_false);
                if (mOnChangeChooseListener != null) {
                    mOnChangeChooseListener.onChangeChoose();
                }
            }
        } : null);
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * Rebinds without calling the choose listener, so the caller must update anything that depends
     * on the selection itself.
     */
    public void setChooseAll(boolean isChooseAll) {
        for (PersonCommentListResponse.Result.ArticleListItem item : getData()) {
            item.setPicked(isChooseAll);
        }
        notifyDataSetChanged();
    }

    public void setOnChangeChooseListener(OnChangeChooseListener onChangeChooseListener) {
        mOnChangeChooseListener = onChangeChooseListener;
    }

    public interface OnChangeChooseListener {
        void onChangeChoose();
    }
}
