// Stand-in for AMap's MapView (com.amap.api.maps): with no map tiles or AMap service, it draws the markers at their
// Web Mercator places around the camera on a plain background, pans by drag and reports marker taps.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap(this);
    private final GestureDetector mGestureDetector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xF0));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                double[] center = project(mMap.target);
                mMap.target = unproject(center[0] + distanceX, center[1] + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = mMap.markers.size() - 1; i >= 0; i--) {
                    Marker marker = mMap.markers.get(i);
                    float[] place = screen(marker.getPosition());
                    Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
                    float w = icon == null ? 20 : icon.getWidth();
                    float h = icon == null ? 20 : icon.getHeight();
                    if (e.getX() >= place[0] - w / 2 && e.getX() <= place[0] + w / 2 && e.getY() >= place[1] - h && e.getY() <= place[1]) {
                        // The listener's boolean result is ignored here, while in AMap it tells
                        // whether the tap was consumed or the map's default marker handling should
                        // also run.
                        if (mMap.onMarkerClickListener != null) {
                            mMap.onMarkerClickListener.onMarkerClick(marker);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * Empty in this stub, like onResume, onPause and onSaveInstanceState, whereas AMap's MapView
     * needs these lifecycle calls to create, resume, pause and save its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.markers.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, mMap.zoom);
    }

    private double[] project(LatLng latLng) {
        double size = worldSize();
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return new double[]{(latLng.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private LatLng unproject(double x, double y) {
        double size = worldSize();
        double n = Math.PI - 2 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }

    private float[] screen(LatLng latLng) {
        double[] center = project(mMap.target);
        double[] point = project(latLng);
        return new float[]{(float) (point[0] - center[0] + getWidth() / 2.0), (float) (point[1] - center[1] + getHeight() / 2.0)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : mMap.markers) {
            // Markers without an icon are not drawn in this stub (and are hit-tested as a 20-pixel
            // box), while AMap shows its default marker image for them.
            if (marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Bitmap icon = marker.getIcon().getBitmap();
            float[] place = screen(marker.getPosition());
            canvas.drawBitmap(icon, place[0] - icon.getWidth() / 2f, place[1] - icon.getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
