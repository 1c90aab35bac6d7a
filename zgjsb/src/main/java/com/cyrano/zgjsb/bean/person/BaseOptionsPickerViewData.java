/*
 * Wraps an id and a display name as an IPickerViewData item, so the picker library shows the name
 * while the caller keeps the id.
 */
package com.cyrano.zgjsb.bean.person;

import com.bigkoo.pickerview.model.IPickerViewData;

public class BaseOptionsPickerViewData implements IPickerViewData {

    private String name;
    private String id;

    /**
     * Takes id first, then name: new BaseOptionsPickerViewData("3", "Editor") shows "Editor" in
     * the picker.
     */
    public BaseOptionsPickerViewData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
