/*
 * Reply that carries a state.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * state is an int, so a reply without that key leaves it at 0, which cannot be told apart from a
 * sent 0.
 */
public class StateResult extends BaseResult {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
