// Stand-in for Android-PickerView's IPickerViewData: an option that names the text its wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
