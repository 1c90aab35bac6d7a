/*
 * Gson model of one order-list row: order id, goods image, goods name and credits price, all
 * Strings.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a row can be passed whole as an Intent or Bundle extra. All four fields are
 * Strings, which are serializable themselves.
 */
public class UserOrderListItem implements Serializable {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("goods_image")
    private String goodsImage;
    @SerializedName("goods_name")
    private String goodsName;
    /**
     * Same key, goods_credits_price, as UserOrderDetails uses.
     */
    @SerializedName("goods_credits_price")
    private String goodsCreditsPrice;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCreditsPrice() {
        return goodsCreditsPrice;
    }

    public void setGoodsCreditsPrice(String goodsCreditsPrice) {
        this.goodsCreditsPrice = goodsCreditsPrice;
    }
}
