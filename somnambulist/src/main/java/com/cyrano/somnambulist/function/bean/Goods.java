/*
 * A good of the credit shop.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * One credit-shop good, Serializable so it can be serialized on its own, with every field a string
 * as received.
 */
public class Goods implements Serializable {
    private String goods_id;
    private String goods_name;
    /**
     * The price is text, so comparing it with a number needs parsing first. The field name must
     * keep its exact spelling to match the reply key.
     */
    private String goods_creidts_price;
    private String cover_image;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_creidts_price() {
        return goods_creidts_price;
    }

    public void setGoods_creidts_price(String goods_creidts_price) {
        this.goods_creidts_price = goods_creidts_price;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
