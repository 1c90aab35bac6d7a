// Stand-in for AMap's UiSettings (com.amap.api.maps): the stand-in map neither rotates nor tilts, so these switches
// change nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
