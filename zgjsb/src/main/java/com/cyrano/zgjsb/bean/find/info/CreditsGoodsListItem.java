/*
 * Gson model of one exchangeable goods entry: name, credits price, category, cover image, usable
 * stock and id, all as Strings.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an entry can be put whole into an Intent or Bundle extra. Every field is a
 * String, which keeps the whole object serializable.
 */
public class CreditsGoodsListItem implements Serializable {

    @SerializedName("goods_name")
    private String goodsName;
    /**
     * Field and key keep the goods_creidts_price spelling. The annotation value must match the
     * JSON key exactly, or the price stays null.
     */
    @SerializedName("goods_creidts_price")
    private String goodsCreidtsPrice;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("cover_image")
    private String coverImage;
    /**
     * Stock arrives as text, so comparing it with a quantity needs a parse first.
     */
    @SerializedName("goods_usable_stock")
    private String goodsUsableStock;
    @SerializedName("goods_id")
    private String goodsId;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCreidtsPrice() {
        return goodsCreidtsPrice;
    }

    public void setGoodsCreidtsPrice(String goodsCreidtsPrice) {
        this.goodsCreidtsPrice = goodsCreidtsPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getGoodsUsableStock() {
        return goodsUsableStock;
    }

    public void setGoodsUsableStock(String goodsUsableStock) {
        this.goodsUsableStock = goodsUsableStock;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
