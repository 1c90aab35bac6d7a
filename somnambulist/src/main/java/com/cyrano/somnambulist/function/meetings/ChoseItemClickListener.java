/*
 * Lets the province, city and area adapters report taps, with list positions for the first two.
 */
package com.cyrano.somnambulist.function.meetings;

/**
 * 省、市、区列表的点击回调
 */
public interface ChoseItemClickListener {
    void provinceItemClick(String itemName, int position);

    void cityItemClick(String itemName, int provincePosition, int cityPosition);

    void areaItemClick(String itemName);
}
