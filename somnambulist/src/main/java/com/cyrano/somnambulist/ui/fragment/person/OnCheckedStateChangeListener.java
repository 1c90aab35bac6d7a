/*
 * Lets an item list tell its host that an item's tick changed.
 */
package com.cyrano.somnambulist.ui.fragment.person;

/**
 * 历史、评论列表条目选中状态改变的回调
 */
public interface OnCheckedStateChangeListener {
    void onCheckedState(boolean isChecked);
}
