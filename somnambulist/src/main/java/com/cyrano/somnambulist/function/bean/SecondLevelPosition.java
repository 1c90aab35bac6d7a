/*
 * Position of an article in a magazine catalogue: the section and the article in it.
 */
package com.cyrano.somnambulist.function.bean;

public class SecondLevelPosition {
    private int position;
    private int subPosition;

    public SecondLevelPosition(int position, int subPosition) {
        this.position = position;
        this.subPosition = subPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }
}
