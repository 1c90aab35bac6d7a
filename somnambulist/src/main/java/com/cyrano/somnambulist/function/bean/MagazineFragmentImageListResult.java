/*
 * Holds a list of string lists from a response; Gson fills item_thumb_list from whichever JSON
 * key, page_list or item_thumb_list, is present, so one class serves both.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MagazineFragmentImageListResult extends BaseResult{

    @SerializedName(alternate = { "page_list", "item_thumb_list" }, value = "")
    private ArrayList<ArrayList<String>> item_thumb_list;

    public ArrayList<ArrayList<String>> getItem_thumb_list() {
        return item_thumb_list;
    }

    public void setItem_thumb_list(ArrayList<ArrayList<String>> item_thumb_list) {
        this.item_thumb_list = item_thumb_list;
    }
}
