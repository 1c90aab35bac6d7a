/*
 * Shows a bottom-anchored dialog for choosing a province, then a city, then an area, with a grid
 * of 12 shortcut cities above the lists. The lists start empty: initView posts message 0, the
 * handler parses the region data once on a background thread into the three nested lists, and
 * message 2 then adds the provinces and refreshes the province list on the handler's thread. The province, city and area
 * steps reuse one set of headers and ListViews, switching their visibility and creating a new
 * adapter for each step. The area pick, or the close button, reports the three header texts to
 * choseFinishListener and dismisses.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.meetings.ChoseItemClickListener;
import com.cyrano.somnambulist.function.meetings.MeetingChoseFinishListener;
import com.cyrano.somnambulist.function.meetings.adapter.HotCityAdapter;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingAreaAdapter;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingCityAdapter;
import com.cyrano.somnambulist.function.meetings.adapter.MeetingProvinceAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MeetingsCityChooseDialog extends BaseDialogFragment implements ChoseItemClickListener, View.OnClickListener {
    private GridView gridView;
    private ImageView imgClose;
    private LinearLayout layoutChose;
    private LinearLayout layoutHotCity;
    private TextView tvChoseProvince, tvChoseCity, tvChoseArea;
    private ListView rcvProvince, rcvCity, rcvArea;
    private TextView tv_chose, tvToChooseText;
    //数据 省 市 县
    private ArrayList<String> provinceName = new ArrayList<>();
    /**
     * Indexed in parallel with provinceName: cityName.get(p) holds the cities of province p, and
     * townName.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<ArrayList<String>> cityName = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> townName = new ArrayList<>();
    private Thread thread;

    private MeetingProvinceAdapter provinceAdapter;
    private MeetingCityAdapter cityAdapter;
    private MeetingAreaAdapter areaAdapter;
    private MeetingChoseFinishListener choseFinishListener;
    /**
     * Lets message 2 refresh the province list only once, even if it arrives more than once.
     */
    private boolean isSet = false;

    public void setChoseFinishListener(MeetingChoseFinishListener choseFinishListener) {
        this.choseFinishListener = choseFinishListener;
    }

    //12个常用城市
    private String[] titles = {"北京", "上海", "广州", "深圳", "杭州", "南京", "苏州", "天津", "武汉", "长沙", "重庆", "成都"};
    //12个常用城市在省份List里面的位置
    private HashMap<Integer, Integer[]> localPosition = new HashMap<>();

    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment. Message
     * 0 starts parsing, and message 2 runs after parsing to show the loaded provinces.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A non-null thread means parsing has already started, so a second message 0
                    // does not parse the data twice.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                /*
                                解析省市区
                                 */
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case 2:
                    if (isSet) {
                        return;
                    }
                    isSet = true;
                    // The provinces parsed on the background thread join the adapter's list here,
                    // on the list's own thread, right before it is notified.
                    provinceName.addAll((ArrayList<String>) msg.obj);
                    if (provinceAdapter != null) {
                        provinceAdapter.notifyDataSetChanged();
                        // provinceName was filled in place, so the adapter built in initView sees
                        // the data once it is notified.
                        rcvProvince.scrollTo(0, 0);
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the background thread. It fills the shortcut table and the city and area lists, then
     * posts message 2 with the provinces, which the province list shows once they are added.
     */
    private void initJsonData() {
        loadHotCityPosition();

        ArrayList<String> provinces = new ArrayList<>();
        FhfxUtil.initJsonData2(getContext(), provinces, cityName, townName);

        mHandler.obtainMessage(2, provinces).sendToTarget();
    }

    public static MeetingsCityChooseDialog newInstance() {
        MeetingsCityChooseDialog fragment = new MeetingsCityChooseDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meeting_city_choose;
    }

    /**
     * Starts in the province step: the city and area headers and lists are hidden, and the
     * province header shows the placeholder "请选择" as selected.
     */
    @Override
    protected void initView(View vContent) {

        gridView = vContent.findViewById(R.id.gv_hot_city);
        HotCityAdapter gridAdapter = new HotCityAdapter(titles, getContext());
        gridView.setAdapter(gridAdapter);

        layoutChose = vContent.findViewById(R.id.layout_choose);
        layoutHotCity = vContent.findViewById(R.id.layout_hot_city);

        imgClose = vContent.findViewById(R.id.img_close);
        tv_chose = vContent.findViewById(R.id.tv_chose);
        tvToChooseText = vContent.findViewById(R.id.tv_to_choose);
        tv_chose.setVisibility(View.GONE);


        tvChoseProvince = vContent.findViewById(R.id.tv_chose_province);
        tvChoseCity = vContent.findViewById(R.id.tv_chose_city);
        tvChoseArea = vContent.findViewById(R.id.tv_chose_area);
        rcvProvince = vContent.findViewById(R.id.rcv_province);
        rcvCity = vContent.findViewById(R.id.rcv_city);
        rcvArea = vContent.findViewById(R.id.rcv_area);
        tvChoseCity.setVisibility(View.GONE);
        tvChoseArea.setVisibility(View.GONE);
        rcvCity.setVisibility(View.GONE);
        rcvArea.setVisibility(View.GONE);

        layoutChose.setVisibility(View.GONE);
        tvChoseProvince.setText("请选择");
        tvChoseProvince.setSelected(true);
        tvChoseProvince.setVisibility(View.VISIBLE);
        provinceAdapter = new MeetingProvinceAdapter(getActivity(), provinceName);
        rcvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setClickListener(this);
        tvChoseProvince.setOnClickListener(this);
        tvChoseCity.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        // Parsing starts only after the province adapter exists, so message 2 always finds an
        // adapter to refresh.
        mHandler.sendEmptyMessage(0);

        // Called both by a real tap and by the grid's performItemClick. It opens the city step for
        // the given province.
        rcvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceItemClick(provinceName.get(position), position);
            }
        });

        rcvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The province index is the one whose cities are shown; the tapped position is the
                // city index for the name and the area lookup.
                int provincePosition = selectedProvincePosition;
                String cityItemName = cityName.get(provincePosition).get(position);
                cityItemClick(cityItemName, provincePosition, position);
            }
        });

        // Example: tapping grid item 2 sets keyProvincePosition to 2. localPosition maps 2 to {3,
        // 3}, so province row 3 is clicked, and then city row 3 is clicked. A tap before the
        // provinces are shown does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (provinceName.isEmpty())
                    return;
                keyProvincePosition = position;
                int provincePosition = localPosition.get(position)[0];
                rcvProvince.performItemClick(rcvProvince.getChildAt(provincePosition), provincePosition, rcvProvince.getItemIdAtPosition(provincePosition));
                int cityItemClickPosition = localPosition.get(position)[1];
                rcvCity.performItemClick(rcvCity.getChildAt(cityItemClickPosition), cityItemClickPosition, rcvCity.getItemIdAtPosition(cityItemClickPosition));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog height to 85% of the screen height; for example, a 2000 px tall screen
        // gives a 1700 px dialog, at full width.
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.85);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Removes any fragment already registered under this tag before showing, so the same tag
        // never has two copies of the dialog at once.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    public void loadHotCityPosition() {
        localPosition.put(0, new Integer[]{1, 0});
        localPosition.put(1, new Integer[]{20, 0});
        localPosition.put(2, new Integer[]{3, 3});
        localPosition.put(3, new Integer[]{3, 13});
        localPosition.put(4, new Integer[]{29, 0});
        localPosition.put(5, new Integer[]{14, 3});
        localPosition.put(6, new Integer[]{14, 6});
        localPosition.put(7, new Integer[]{25, 0});
        localPosition.put(8, new Integer[]{10, 9});
        localPosition.put(9, new Integer[]{11, 2});
        localPosition.put(10, new Integer[]{30, 0});
        localPosition.put(11, new Integer[]{21, 2});
    }

    @Override
    public void provinceItemClick(String itemName, int position) {
        layoutChose.setVisibility(View.VISIBLE);
        tv_chose.setVisibility(View.VISIBLE);
        layoutHotCity.setVisibility(View.GONE);
        selectedProvincePosition = position;
        tvChoseProvince.setText(itemName);
        tvChoseProvince.setSelected(false);

        tvChoseCity.setText("请选择");
        tvToChooseText.setText("选择城市");
        tvChoseCity.setSelected(true);
        tvChoseCity.setVisibility(View.VISIBLE);

        rcvProvince.setVisibility(View.GONE);
        rcvCity.setVisibility(View.VISIBLE);
        cityAdapter = new MeetingCityAdapter(getActivity(), cityName.get(position), position);
        rcvCity.setAdapter(cityAdapter);
        cityAdapter.setClickListener(this);

    }

    /**
     * The shortcut grid index last tapped; it defaults to 0 when no shortcut has been used.
     */
    private int keyProvincePosition = 0;

    /**
     * The province index whose cities are currently shown in the city list.
     */
    private int selectedProvincePosition = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                if (choseFinishListener != null) {
                    // When the dialog is closed before all three steps are done, unchosen levels
                    // report their placeholder text, such as "请选择".
                    choseFinishListener.choseInformation(tvChoseProvince.getText().toString(), tvChoseCity.getText().toString(), tvChoseArea.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_chose_province:
                // Returns to the province step, hiding the city and area headers and lists and
                // resetting the province header to the placeholder.
                layoutChose.setVisibility(View.VISIBLE);
                tv_chose.setVisibility(View.VISIBLE);
                layoutHotCity.setVisibility(View.GONE);
                tvToChooseText.setText("选择省份/地区");
                tvChoseCity.setVisibility(View.GONE);
                tvChoseArea.setVisibility(View.GONE);
                rcvCity.setVisibility(View.GONE);
                rcvArea.setVisibility(View.GONE);
                tvChoseProvince.setText("请选择");
                tvChoseProvince.setSelected(true);
                tvChoseProvince.setVisibility(View.VISIBLE);
                rcvProvince.scrollTo(0, 0);
                rcvProvince.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_chose_city:
                // Returns to the city list of the current province, which is still in rcvCity's
                // adapter, and hides the area header and list.
                tvChoseArea.setVisibility(View.GONE);
                rcvArea.setVisibility(View.GONE);
                tvToChooseText.setText("选择城市");
                tvChoseArea.setText("请选择");
                tvChoseArea.setSelected(true);
                tvChoseArea.setVisibility(View.GONE);
                rcvCity.scrollTo(0, 0);
                rcvCity.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void cityItemClick(String itemName, int provincePosition, int cityPosition) {
        tvChoseCity.setText(itemName);
        tvChoseCity.setSelected(false);
        tvChoseArea.setText("请选择");
        tvToChooseText.setText("选择地区");
        tvChoseArea.setSelected(true);
        tvChoseArea.setVisibility(View.VISIBLE);
        rcvProvince.setVisibility(View.GONE);
        rcvCity.setVisibility(View.GONE);
        rcvArea.setVisibility(View.VISIBLE);
        areaAdapter = new MeetingAreaAdapter(getActivity(), townName.get(provincePosition).get(cityPosition));
        rcvArea.setAdapter(areaAdapter);
        areaAdapter.setClickListener(this);
    }

    @Override
    public void areaItemClick(String itemName) {
        tvChoseArea.setText(itemName);
        tvChoseArea.setSelected(false);
        if (choseFinishListener != null) {
            choseFinishListener.choseInformation(tvChoseProvince.getText().toString(), tvChoseCity.getText().toString(), tvChoseArea.getText().toString());
        }
        dismiss();
    }
}
