/*
 * Keeps one user address: contact name, phone number, area and street text, plus a flag marking it
 * as the default. It is Serializable with no declared serialVersionUID, so the JVM derives one
 * from the fields and adding or renaming any of them changes it.
 */
package com.cyrano.zgjsb.bean.person.other;

import java.io.Serializable;

public class UserAddress implements Serializable {

    private Long id;
    private String name;
    private String phoneNumber;
    private String area;
    private String address;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean isDefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
