/*
 * A shipping address of the user.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes a version id from the class's
 * shape; adding, removing or retyping a field makes copies written with the old shape fail to read
 * back.
 */
public class AddressBean implements Serializable {
    private String addr_id;
    private String user_name;
    /**
     * Every field is a String, phone included, so leading zeros and symbols such as a plus sign
     * are kept and no format check happens here.
     */
    private String phone;
    /**
     * province and province_name are set through separate setters with no link between them, so
     * changing one leaves the other stale and callers must update both; the same holds for city
     * and area.
     */
    private String province;
    private String city;
    private String area;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String code;
    /**
     * Compared as text, so use equals rather than ==, since two equal strings may be different
     * objects.
     */
    private String status;

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
