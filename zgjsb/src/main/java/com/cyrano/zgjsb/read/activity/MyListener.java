/*
 * Maps each AppBarLayout offset to one of three states and calls onStateChanged only when that
 * state differs from the last one seen. Subclasses implement onStateChanged; onOffsetChanged is
 * final, so this filtering always applies.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.design.widget.AppBarLayout;

/**
 * 监听AppBarLayout的偏移，只在展开/折叠状态改变时回调
 */
public abstract class MyListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset in the middle range produces no callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
