/*
 * Receives the chosen province, city and county, each as a Region.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import com.cyrano.somnambulist.function.bean.Region;

/**
 * 省、市、区选择完成的回调
 */
public interface ChoseFinishListener {
    void choseInformation(Region province, Region city, Region county);
}
