/*
 * Describes one row for a list built with the BaseRecyclerViewAdapterHelper library: the item
 * type, exposed through MultiItemEntity, lets a multi-type adapter pick a layout, while the icon
 * id and the name fill the row.
 */
package com.cyrano.zgjsb.bean.person.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PersonItemInfo implements MultiItemEntity {

    private int itemType;
    private int iconRes;
    private String itemName;

    /**
     * Defaults the item type to 1 by delegating to the three-argument constructor.
     */
    public PersonItemInfo(int iconRes, String itemName) {
        this(1, iconRes, itemName);
    }

    public PersonItemInfo(int itemType, int iconRes, String itemName) {
        this.itemType = itemType;
        this.iconRes = iconRes;
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
