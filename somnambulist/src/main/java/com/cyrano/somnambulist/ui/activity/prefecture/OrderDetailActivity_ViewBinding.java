/*
 * Binds OrderDetailActivity's view fields to views by id and clears them again. The constructor
 * looks up each of the eleven ids under source and casts it to the field's type; unbind nulls
 * every field and may run only once.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as root so that every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.my_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_now_num, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed while the activity object is still alive.
    target.imgBack = null;
    target.btnSubscribe = null;
    target.tvGoodsInfo = null;
    target.imgCover = null;
    target.tvAddressEmpty = null;
    target.tvAddress = null;
    target.tvType = null;
    target.mRadioGroup = null;
    target.tvMinus = null;
    target.tvAdd = null;
    target.tvNumber = null;
  }
}
