/*
 * Addresses of the user.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds a list of AddressBean entries to BaseResult; null until set, so check it before iterating.
 */
public class PersonAddressListBean extends BaseResult {
    private List<AddressBean> address_list;

    public List<AddressBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressBean> address_list) {
        this.address_list = address_list;
    }
}
