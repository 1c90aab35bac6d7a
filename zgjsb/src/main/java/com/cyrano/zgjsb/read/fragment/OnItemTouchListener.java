/*
 * Callbacks for toggling a tapped item, going forward or submitting, and going back a page.
 */
package com.cyrano.zgjsb.read.fragment;

public interface OnItemTouchListener {
    void onItemSingleTapUp(int position);

    void nextOrSubmit();

    void last();
}
