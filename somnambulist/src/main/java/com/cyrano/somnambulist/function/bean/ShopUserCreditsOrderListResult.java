/*
 * Credit goods orders of the member.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds the member's orders to BaseResult as user_order_list, which is null when the reply lacks
 * that key.
 */
public class ShopUserCreditsOrderListResult extends BaseResult {
    private List<UserOrderListBean> user_order_list;

    public List<UserOrderListBean> getUser_order_list() {
        return user_order_list;
    }

    public void setUser_order_list(List<UserOrderListBean> user_order_list) {
        this.user_order_list = user_order_list;
    }

    /**
     * Implements Parcelable so that a single order can be placed in a Bundle or Intent extra and
     * rebuilt on the receiving side. All eight fields travel as strings in one fixed order.
     */
    public static class UserOrderListBean implements Parcelable {
        private String order_num;
        private String goods_name;
        private String goods_image;
        /**
         * The price is a String, so it must be parsed before any comparison with a credit balance
         * or any arithmetic.
         */
        private String goods_credits_price;
        private String create_time;
        private String receipt_name;
        private String receipt_phone;
        private String receipt_address;

        /**
         * Java adds no default constructor once the Parcel constructor exists. This one keeps new
         * UserOrderListBean() available to parsing and other callers.
         */
        public UserOrderListBean() {
        }

        /**
         * Reads in exactly the order that writeToParcel writes, from order_num first to
         * receipt_address last. Parcel values carry no names, so swapping two reads would silently
         * put, say, the phone into receipt_name. readString returns null wherever null was
         * written.
         */
        protected UserOrderListBean(Parcel in) {
            order_num = in.readString();
            goods_name = in.readString();
            goods_image = in.readString();
            goods_credits_price = in.readString();
            create_time = in.readString();
            receipt_name = in.readString();
            receipt_phone = in.readString();
            receipt_address = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor; a new field needs a write here and a
            // read at the same position there.
            dest.writeString(order_num);
            dest.writeString(goods_name);
            dest.writeString(goods_image);
            dest.writeString(goods_credits_price);
            dest.writeString(create_time);
            dest.writeString(receipt_name);
            dest.writeString(receipt_phone);
            dest.writeString(receipt_address);
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name when unparceling; removing or
         * renaming it makes unparceling fail at runtime.
         */
        public static final Creator<UserOrderListBean> CREATOR = new Creator<UserOrderListBean>() {
            @Override
            public UserOrderListBean createFromParcel(Parcel in) {
                return new UserOrderListBean(in);
            }

            @Override
            public UserOrderListBean[] newArray(int size) {
                // Only allocates an array of the requested size filled with nulls; the framework
                // uses it when a parcel holds an array of orders.
                return new UserOrderListBean[size];
            }
        };

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_credits_price() {
            return goods_credits_price;
        }

        public void setGoods_credits_price(String goods_credits_price) {
            this.goods_credits_price = goods_credits_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReceipt_name() {
            return receipt_name;
        }

        public void setReceipt_name(String receipt_name) {
            this.receipt_name = receipt_name;
        }

        public String getReceipt_phone() {
            return receipt_phone;
        }

        public void setReceipt_phone(String receipt_phone) {
            this.receipt_phone = receipt_phone;
        }

        public String getReceipt_address() {
            return receipt_address;
        }

        public void setReceipt_address(String receipt_address) {
            this.receipt_address = receipt_address;
        }
    }
}
