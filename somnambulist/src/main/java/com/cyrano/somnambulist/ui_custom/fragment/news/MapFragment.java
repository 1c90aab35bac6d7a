/*
 * Shows a map of locations for one class id, with each marker labelled by its article count, and
 * opens a dialog of articles when a marker is tapped. Each time the fragment becomes visible, it
 * asks the presenter for the location list and resets the camera. updateLocationList then clears
 * the map and rebuilds the markers, attaching each MapListBean to its marker so onMarkerClick can
 * read the city and province ids back. The fragment forwards its lifecycle calls to the MapView,
 * null-checked because unbinding clears that field.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.news.MapListBean;
import com.cyrano.somnambulist.mvp.contract.news.MapFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.news.MapFragmentPresenter;
import com.cyrano.somnambulist.ui_custom.dialog.MapArticleListDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

/**
 * 资讯栏目-地图界面
 */
public class MapFragment extends BaseFragment
        implements MapFragmentContract.View, AMap.OnMarkerClickListener {
    /**
     * Bundle key for the class id; newInstance stores it and initData reads it.
     */
    private static final String EXTRA_CLASS_ID = "newsClassId";
    @BindView(R.id.map)
    MapView mapView;

    private MapFragmentPresenter presenter;

    private String classId;
    /**
     * Most recently received location list; on first delivery it holds the list passed in, and
     * later deliveries are copied into it.
     */
    private List<MapListBean> mapListBeans;

    /**
     * The article dialog currently or last shown, kept so that a marker tap while it is visible
     * can dismiss it.
     */
    private MapArticleListDialogFragment articleListDialogFragment;

    public static MapFragment newInstance(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CLASS_ID, classId);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            classId = getArguments().getString(EXTRA_CLASS_ID);
        }
        if (presenter == null) {
            presenter = new MapFragmentPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
    }

    @Override
    protected void initView() {
        // The MapView must receive onCreate before its map is used; no saved state is passed here.
        mapView.onCreate(null);
        AMap map = mapView.getMap();
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        // A fixed initial center at zoom 3.5; onSupportVisible moves back to this same view.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.329664, 105.200686), 3.5F));
        map.setOnMarkerClickListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Builds a marker whose icon is a 20dp square text view rendered to a bitmap, with white 10sp
     * centered text over the blue mark background. updateLocationList passes the article count as
     * the text.
     */
    private MarkerOptions createMark(String text, double latitude, double longitude) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FhfxUtil.dip2px(getContext(),20), FhfxUtil.dip2px(getContext(),20)));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_mark_bg_blue);
        textView.setText(text);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromView(textView));
        markerOptions.setFlat(false);
        return markerOptions;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Locations are requested every time the fragment becomes visible, not just once, so the
        // markers are refreshed whenever the page is shown.
        if (presenter != null){
            presenter.getLocationList(classId);
        }
        if (mapView != null && mapView.getMap() != null){
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.329664, 105.200686), 3.5F));
        }
    }

    @Override
    public void updateLocationList(List<MapListBean> list) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mapListBeans == null) {
            mapListBeans = list;
        } else {
            mapListBeans.clear();
            mapListBeans.addAll(list);
        }
        if (mapView != null && mapView.getMap() != null) {
            // Existing markers are removed before the new set is added, so markers do not pile up
            // across reloads.
            mapView.getMap().clear();
        }
        for (MapListBean listBean : list) {
            String[] location = null;
            // City coordinates are used when present, otherwise province coordinates; a bean with
            // neither gets no marker.
            if (TextUtils.isEmpty(listBean.getCity_coordinates())) {
                if (!TextUtils.isEmpty(listBean.getProvince_coordinates())) {
                    location = listBean.getProvince_coordinates().split(",");
                }
            } else {
                location = listBean.getCity_coordinates().split(",");
            }
            // Coordinates are in "longitude,latitude" order: "120.5,30.2" gives latitude 30.2 and
            // longitude 120.5. Strings that do not split into exactly two parts are skipped.
            if (location != null && location.length == 2) {
                MarkerOptions markerOptions = createMark(listBean.getArticle_count(), Double.valueOf(location[1]), Double.valueOf(location[0]));
                // The bean is attached to the marker so onMarkerClick can look it up.
                mapView.getMap().addMarker(markerOptions).setObject(listBean);

            }
        }
    }

    @Override
    public void getLocationListError(boolean pullToRefresh, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
    }

    @Override
    public void closeAnimation() {

    }

    @Override
    public void updateArticleList(int current, List<SubscribeArticleListResult.ArticleListBean> list, PageInfo pageInfo) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
    }

    @Override
    public void getDataError(int current, boolean pullToRefresh, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A tap while the dialog is showing only closes it, so a single tap never stacks a second
        // dialog.
        if (articleListDialogFragment != null && articleListDialogFragment.isVisible()) {
            articleListDialogFragment.dismiss();
            return false;
        }
        if (marker == null) {
            return false;
        }
        // Only markers carrying a MapListBean open the dialog, and only then does the method
        // return true, marking the tap as handled.
        if (marker.getObject() instanceof MapListBean) {
            MapListBean bean = (MapListBean) marker.getObject();
            if (bean == null) {
                return false;
            }

            // A new dialog is created on each tap from the bean's city and province ids.
            articleListDialogFragment = MapArticleListDialogFragment.newInstance(bean.getCity_id(), bean.getProvince_id());
            articleListDialogFragment.show(getChildFragmentManager(), "articleList");
            return true;
        }
        return false;
    }
}
