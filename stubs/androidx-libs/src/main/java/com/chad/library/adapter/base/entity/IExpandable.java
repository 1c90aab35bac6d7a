// Stand-in for BRVAH's IExpandable (com.chad.library): an item whose sub items the adapter can show under it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
