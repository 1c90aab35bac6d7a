/*
 * Reply of saving a shop address.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * Save reply: status comes from BaseResult, plus the saved address's id under the same address_id
 * key that CreditGoodsResult's address uses.
 */
public class EditShopUserAddressResult extends BaseResult {
    private String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
