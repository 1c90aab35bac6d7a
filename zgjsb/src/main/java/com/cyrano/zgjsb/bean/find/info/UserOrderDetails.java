/*
 * Gson model of one order's details: goods name, credits price, receipt name, phone and address,
 * total_num and order_num. Every field is a String, null when its key is absent.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

public class UserOrderDetails {

    /**
     * The key here is goods_credits_price, whereas CreditsGoodsListItem uses goods_creidts_price.
     * Each annotation must match the key of its own response.
     */
    @SerializedName("goods_credits_price")
    private String goodsCreditsPrice;
    @SerializedName("goods_name")
    private String goodsName;
    /**
     * The three receipt fields hold the contact data exactly as the JSON gives it. Nothing here
     * checks or formats them.
     */
    @SerializedName("receipt_name")
    private String receiptName;
    @SerializedName("receipt_phone")
    private String receiptPhone;
    @SerializedName("receipt_address")
    private String receiptAddress;
    /**
     * Kept as text, so arithmetic on it needs a parse first, and that parse throws on null.
     */
    @SerializedName("total_num")
    private String totalNum;
    /**
     * A String, so any characters the JSON sends, including leading zeros, are kept as they are.
     */
    @SerializedName("order_num")
    private String orderNum;

    public String getGoodsCreditsPrice() {
        return goodsCreditsPrice;
    }

    public void setGoodsCreditsPrice(String goodsCreditsPrice) {
        this.goodsCreditsPrice = goodsCreditsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
