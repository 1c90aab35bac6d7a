/*
 * An answer of the help page.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.ui.adapter.person.PersonHelpExpandableAdapter;

/**
 * Leaf row of the help list: it holds a title and reports PersonHelpExpandableAdapter.TYPE_LEVEL_1
 * as its item type, and unlike Level0Item it has no child list.
 */
public class Level1Item implements MultiItemEntity {
    public String title;

    public Level1Item(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return PersonHelpExpandableAdapter.TYPE_LEVEL_1;
    }
}
