/*
 * Shows a two-level help list through BaseMultiItemQuickAdapter. The constructor maps type 0 to
 * header layouts and type 1 to child layouts, and convert switches on the holder's view type.
 * Tapping a header calls the base adapter's expand or collapse, which inserts or removes that
 * header's child rows after it. Header rows show a bold title, an arrow whose selected state
 * follows expansion, and a divider; child rows show a plain title.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.view.View;
import android.widget.ImageView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Level0Item;
import com.cyrano.somnambulist.function.bean.Level1Item;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class PersonHelpExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are the values passed to addItemType and matched in convert; each data item's type
     * must be one of them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private static final String TAG = PersonHelpExpandableAdapter.class.getSimpleName();

    public PersonHelpExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:

                final Level0Item lv0 = (Level0Item) item;
                Spanny spanny = new Spanny().append(lv0.title, new FakeBoldSpan());
                helper.setText(R.id.title, spanny);
                final ImageView moreView = helper.getView(R.id.iv_more);
                moreView.setSelected(lv0.isExpanded());
                View view = helper.getView(R.id.view_divider);

                // The divider is hidden under an expanded header, because its children follow
                // directly, and under the header that is the last row.
                if (lv0.isExpanded() || helper.getAdapterPosition() == getData().size() - 1) {
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.VISIBLE);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing earlier headers shifts the positions.
                        int pos = helper.getAdapterPosition();
                        moreView.setSelected(lv0.isExpanded());
                        if (lv0.isExpanded()) {
                            collapse(pos);
                            helper.getView(R.id.view_divider).setVisibility(View.GONE);

                        } else {
                            expand(pos);
                            // This is measured after expand has added children, so the header
                            // counts as last only if expansion added no rows below it.
                            helper.getView(R.id.view_divider).setVisibility
                                    (helper.getAdapterPosition() == (getData().size()-1) ? View.GONE : View.VISIBLE);

                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:

                Level1Item lv1 = (Level1Item) item;

                // A child row sets only its title, with no span, so it is drawn in normal weight
                // under its bold header.
                helper.setText(R.id.title, lv1.title);

                break;
        }
    }

}
