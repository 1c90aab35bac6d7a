/*
 * Fills each order row with the order id in fake-bold, the goods name and the total price, each
 * behind a fixed label prefix. Every row is shown as paid, whatever the item holds: the pay/cancel
 * bar is hidden and the status gets a fixed paid text.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.PersonOrderListResponse;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class PersonOrderListAdapter extends BaseQuickAdapter<PersonOrderListResponse.OrderListBean,BaseViewHolder> {
    public PersonOrderListAdapter(List<PersonOrderListResponse.OrderListBean> data) {
        super(R.layout.item_person_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonOrderListResponse.OrderListBean item) {
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvOrderName = helper.getView(R.id.tv_order_name);
        TextView tvOrderMoney = helper.getView(R.id.tv_order_money);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        ConstraintLayout layPay = helper.getView(R.id.lay_pay);
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        TextView tvPay = helper.getView(R.id.tv_pay);
        String order_id = item.getOrder_id();
        Spanny spanny = new Spanny();
        spanny.append(String.format("订单编号：%s", order_id),new FakeBoldSpan());
        tvOrderNum.setText(spanny);
        String goods_name = item.getGoods_name();
        tvOrderName.setText(String.format("商品名称：%s", goods_name));
        String total_price = item.getTotal_price();
        tvOrderMoney.setText(String.format("支付金额：%s", total_price));
        // Status is never read from the item, so tvCancel and tvPay are looked up, but the layout
        // holding them stays hidden for every order.
        layPay.setVisibility(View.GONE);
        // Selected is set on every row, so any state-dependent styling of the status view always
        // takes its selected form.
        tvOrderStatus.setSelected(true);
        tvOrderStatus.setText("支付状态：已付款");
    }
}
