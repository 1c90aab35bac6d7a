/*
 * Lists delivery addresses with name, phone and one joined address line, plus three action views:
 * default, edit and delete. Each action view carries its adapter position as a tag and uses the
 * adapter as its click listener. onClick routes by view id to a helper that looks the bean up by
 * that tag and hands the view and bean to ChildItemViewClickListener. The row whose status is "1"
 * is drawn as the default, with a checked icon, and cannot be clicked. All other rows offer
 * set-default with an unchecked icon.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class PersonAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Optional host callback; while it is null, all three action clicks are silently ignored.
     */
    private ChildItemViewClickListener childItemViewClickListener;
    /**
     * Overwritten during binding with the position of the most recently bound row whose status is
     * "1". It starts at -1 and is never reset when no default row binds.
     */
    private int mLastChecked = -1;//记录最后默认元素
    
    public PersonAddressAdapter(List<AddressBean> mList) {
        super(R.layout.item_person_address, mList);
    }

    public void setChildItemViewClickListener(ChildItemViewClickListener listener) {
        childItemViewClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPhone = helper.getView(R.id.tv_mobile);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvDefault = helper.getView(R.id.tv_default);
        TextView tvEdit = helper.getView(R.id.tv_edit);
        TextView tvDelete = helper.getView(R.id.tv_delete);

        tvName.setText(StringUtils.securityStr(item.getUser_name()));
        tvPhone.setText(StringUtils.securityStr(item.getPhone()));
        // The four parts are concatenated before masking, and only then are all spaces removed, so
        // "A " + "B" ends up as "AB".
        tvAddress.setText(StringUtils.securityStr(item.getProvince_name() +item.getCity_name()
                + item.getArea_name() + item.getAddress()).replaceAll(" ", ""));

        // set tag
        tvDefault.setTag(R.id.position, helper.getAdapterPosition());
        // The tag stores the position at bind time, and setDefault, edit and delete read it back
        // to index getData(). A rebind refreshes it.
        tvDefault.setOnClickListener(this);

        tvEdit.setTag(R.id.position, helper.getAdapterPosition());
        tvEdit.setOnClickListener(this);

        tvDelete.setTag(R.id.position, helper.getAdapterPosition());
        tvDelete.setOnClickListener(this);

        // item的选中状态
        if ("1".equals(item.getStatus())) { //1是默认
            // A row that is already the default cannot fire defaultViewClick again.
            tvDefault.setClickable(false);
            mLastChecked = helper.getAdapterPosition();
            tvDefault.setText(R.string.default_address);
            // The new icon borrows the bounds of the current left compound drawable, because
            // setCompoundDrawables draws nothing without bounds. If the layout has no left
            // drawable, the resulting NullPointerException is caught and the old icon stays.
            try {
                Drawable drawable = ContextCompat.getDrawable(App.getContext(),R.drawable.ic_checked_address);
                drawable.setBounds(tvDefault.getCompoundDrawables()[0].getBounds());
                tvDefault.setCompoundDrawables(drawable, null, null, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }else {
            // Clickability is restored explicitly because this view may be recycled from a row
            // that was the default.
            tvDefault.setClickable(true);
            tvDefault.setText(R.string.set_default);
            try {
                Drawable drawable = ContextCompat.getDrawable(App.getContext(),R.drawable.ic_check_address);
                drawable.setBounds(tvDefault.getCompoundDrawables()[0].getBounds());
                tvDefault.setCompoundDrawables(drawable, null, null, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any id other than the three action views falls through the switch and does nothing.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_default:
                setDefault(v);
                break;
            case R.id.tv_edit:
                edit(v);
                break;
            case R.id.tv_delete:
                delete(v);
                break;
        }
    }

    private void setDefault(View v) {
        // The Integer tag set in convert is unboxed here; the bean is taken from the adapter's
        // current data at that index.
        int position = (Integer) v.getTag(R.id.position);
        AddressBean bean = getData().get(position);
        if (childItemViewClickListener !=null) {
            childItemViewClickListener.defaultViewClick(v, bean);
        }
    }

    private void edit(View v) {
        int position = (Integer) v.getTag(R.id.position);
        AddressBean bean = getData().get(position);
        if (childItemViewClickListener !=null) {
            childItemViewClickListener.editViewClick(v, bean);
        }
    }

    private void delete(View v) {
        int position = (Integer) v.getTag(R.id.position);
        AddressBean bean = getData().get(position);
        if (childItemViewClickListener !=null) {
            childItemViewClickListener.deleteViewClick(v, bean);
        }
    }


    /**
     * The host implements this to act on the three actions. The adapter changes no data itself; it
     * only passes the clicked view and its bean.
     */
    public interface ChildItemViewClickListener {
        void defaultViewClick(View view, AddressBean bean);
        void editViewClick(View view, AddressBean bean);
        void deleteViewClick(View view, AddressBean bean);
    }


}
