/*
 * Goods of the credit shop.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Paged goods list: BaseResult gives status and paging, and goods_list holds Goods rows, null if
 * the key is missing.
 */
public class CreditsGoodsListResult extends BaseResult {
    private List<Goods> goods_list;

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<Goods> goods_list) {
        this.goods_list = goods_list;
    }
}
