/*
 * Shows the user's saved delivery addresses in a BaseQuickAdapter list and handles three actions
 * on each row. Tapping the default checkbox makes that row the only default, writes the whole list
 * through GreenDao's UserAddressDao in one transaction, and redraws. Edit and delete taps go to
 * listeners the host registers. With no listener set, those taps do nothing.
 */
package com.cyrano.zgjsb.person.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.database.GreenDaoManager;

import java.util.List;

/**
 * 收货地址列表
 */
public class PersonAddressManagerAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {
    /**
     * Optional. While null, taps on a row's edit button have no effect.
     */
    private OnEditClickListener mOnEditClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;

    public PersonAddressManagerAdapter(@Nullable List<UserAddress> data) {
        // Every row inflates item_person_address.
        super(R.layout.item_person_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserAddress item) {
        helper.setText(R.id.address_username, item.getName());
        helper.setText(R.id.address_phone, item.getPhoneNumber());
        // Area and street are joined with no separator, so area "Haidian" and address "No. 5 Road"
        // show as "HaidianNo. 5 Road".
        helper.setText(R.id.address, item.getArea() + item.getAddress());
        ((CheckBox) helper.getView(R.id.address_default)).setChecked(item.getIsDefault());
        // All listeners are set again on each bind, so a recycled row acts on its current item and
        // not on the one it showed before.
        helper.getView(R.id.address_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity, so exactly the tapped item ends up default and every other
                // item becomes false. For example, with defaults false,true,false, a tap on the
                // third row gives false,false,true.
                for (UserAddress address : getData()) {
                    address.setIsDefault(address == item);
                }
                // updateInTx writes every row, changed or not, in one database transaction.
                GreenDaoManager.getInstance().getSession().getUserAddressDao().updateInTx(getData());
                // Redraws all rows so each checkbox shows the new flags, not only the tapped one.
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured at bind time is passed on, so the host gets the object shown
                // in this row.
                if (mOnEditClickListener != null) {
                    mOnEditClickListener.onEditClick(item);
                }
            }
        });
        helper.getView(R.id.address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(item);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns edit taps off.
     */
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    /**
     * Replaces any earlier delete listener. Passing null turns delete taps off.
     */
    public void setDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(UserAddress item);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(UserAddress item);
    }
}
