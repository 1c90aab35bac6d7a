/*
 * A credit good and the member's address for it.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Beyond BaseResult's status and paging, this class holds only the member's address; it has no
 * field for a good.
 */
public class CreditGoodsResult extends BaseResult {
    private AddressInfoBean address_info;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    /**
     * Serializable, so the address can be serialized on its own. No serialVersionUID is declared,
     * so adding or removing a field changes the computed one.
     */
    public static class AddressInfoBean implements Serializable {
        /**
         * A string id under the same key name that EditShopUserAddressResult carries after a save.
         */
        private String address_id;
        private String people_name;
        private String phone;
        private String province;
        private String city;
        private String area;
        /**
         * address and all_address are separate fields with no link in code, so setting one leaves
         * the other unchanged.
         */
        private String address;
        /**
         * Kept as a string, so any leading zeros survive.
         */
        private String code;
        private String all_address;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getPeople_name() {
            return people_name;
        }

        public void setPeople_name(String people_name) {
            this.people_name = people_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAll_address() {
            return all_address;
        }

        public void setAll_address(String all_address) {
            this.all_address = all_address;
        }
    }
}
