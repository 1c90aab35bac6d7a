/*
 * Orders of the user.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds the user's orders to BaseResult; the list is null until set.
 */
public class PersonOrderListResponse extends BaseResult {
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public static class OrderListBean {
        /**
         * order_id is a string, so compare it with equals rather than ==.
         */
        private String order_id;
        private String goods_name;
        /**
         * total_price is text, so summing prices needs parsing; new BigDecimal("12.50") keeps
         * cents exact where double arithmetic can round, and both BigDecimal and
         * Double.parseDouble throw on null or non-numeric text.
         */
        private String total_price;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
