/*
 * Lists exchange category names as buttons and draws the one equal to mCurrentType in blue and all
 * others in black. A tap only reports the name to the registered OnTypeClickListener; the caller
 * chooses whether to call setCurrentType, which stores the name and rebinds the rows so the
 * highlight moves.
 */
package com.cyrano.zgjsb.find.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;

import java.util.List;

/**
 * 类功能描述: 兑换分类spinner的adapter
 */

public class FindExchangeTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnTypeClickListener mOnTypeClickListener;
    /**
     * Row text is compared against this field with equals called on it, so setCurrentType must not
     * be given null.
     */
    private String mCurrentType = "";

    public FindExchangeTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_spinner_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        helper.setText(R.id.name, item);

        // Both branches set a colour, so a recycled row never keeps a stale highlight.
        if (mCurrentType.equals(item)) {
            ((Button) helper.getView(R.id.name)).setTextColor(Color.parseColor("#428CFF"));
        } else {
            ((Button) helper.getView(R.id.name)).setTextColor(Color.parseColor("#000000"));
        }

        helper.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is registered, taps do nothing.
                if (mOnTypeClickListener != null) {
                    mOnTypeClickListener.onTypeClick(item);
                }
            }
        });
    }

    public void setCurrentType(String type) {
        mCurrentType = type;
        notifyDataSetChanged();
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.mOnTypeClickListener = onTypeClickListener;
    }

    public interface OnTypeClickListener {
        void onTypeClick(String type);
    }
}
