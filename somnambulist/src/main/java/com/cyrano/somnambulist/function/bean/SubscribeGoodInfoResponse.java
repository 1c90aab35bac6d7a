/*
 * Goods to subscribe the newspaper.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Not a BaseResult subclass; both the status and the goods sit inside result.
 */
public class SubscribeGoodInfoResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("subscribe_goods_list")
        private SubscribeGoodsList subscribeGoodsList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public SubscribeGoodsList getSubscribeGoodsList() {
            return subscribeGoodsList;
        }

        public void setSubscribeGoodsList(SubscribeGoodsList subscribeGoodsList) {
            this.subscribeGoodsList = subscribeGoodsList;
        }

        /**
         * Both this class and OrderTypeListBean are Serializable, so a goods object and all its
         * order types can pass through Java serialization as a whole. The outer ResultBean is not
         * Serializable. Adding a field of a non-Serializable type here would make writeObject
         * throw NotSerializableException.
         */
        public static class SubscribeGoodsList implements Serializable {
            @SerializedName("goods_id")
            private String goodsId;
            @SerializedName("goods_name")
            private String goodsName;
            @SerializedName("goods_cover")
            private String goodsCover;
            @SerializedName("order_type_list")
            private List<OrderTypeListBean> orderTypeList;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public void setGoodsCover(String goodsCover) {
                this.goodsCover = goodsCover;
            }

            public List<OrderTypeListBean> getOrderTypeList() {
                return orderTypeList;
            }

            public void setOrderTypeList(List<OrderTypeListBean> orderTypeList) {
                this.orderTypeList = orderTypeList;
            }

            /**
             * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding
             * or removing a field makes previously serialized copies fail to deserialize.
             */
            public static class OrderTypeListBean implements Serializable {
                @SerializedName("order_type")
                private String orderType;
                @SerializedName("type_name")
                private String typeName;

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }
            }
        }
    }
}
