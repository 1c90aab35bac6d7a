/*
 * Dialog with three lists that drill down from province to city to county. getRegionList fetches
 * the whole region tree once on the io scheduler and fills the province list on the main thread. A
 * province tap stores mProvince and fills the cities, and a city tap stores mCity and fills the
 * counties. A county tap builds three Region values from the stored picks, passes them to the
 * listener and closes. Taps must come in that order, because each handler reads the selection the
 * previous one stored.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagicRegionListResult;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 省、市、区三级选择弹框，选完区县后回调ChoseFinishListener
 */
public class CityChoseDialogFragment extends BaseDialogFragment {

    private ListView lvProvince;
    private ListView lvCity;
    private ListView lvCounty;

    private ChoseFinishListener mListener;
    /**
     * Replaced wholesale when the response arrives; until then it is empty and the province list
     * has no adapter, so no province can be tapped.
     */
    private List<MagicRegionListResult.RegionListBean> mProvinces = new ArrayList<>();
    /**
     * Selections from earlier taps, read by the later list handlers.
     */
    private MagicRegionListResult.RegionListBean mProvince;
    private MagicRegionListResult.RegionListBean.CityListBean mCity;

    public static CityChoseDialogFragment newInstance() {
        return new CityChoseDialogFragment();
    }

    public void setChoseFinishListener(ChoseFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void initView(View view) {
        lvProvince = view.findViewById(R.id.lv_province);
        lvCity = view.findViewById(R.id.lv_city);
        lvCounty = view.findViewById(R.id.lv_county);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes mProvinces directly, which holds because the names were added
                // to the adapter in the same order.
                mProvince = mProvinces.get(position);
                List<String> names = new ArrayList<>();
                if (mProvince.getCityList() != null) {
                    for (MagicRegionListResult.RegionListBean.CityListBean city : mProvince.getCityList()) {
                        names.add(city.getName());
                    }
                }
                // The activated row layout marks the chosen province and city; the county list
                // uses the plain layout because a tap there closes the dialog.
                lvCity.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
                // Clearing the counties means no county shown for an earlier province can be
                // tapped against the newly chosen province.
                lvCounty.setAdapter(null);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A city row exists only if getCityList was non-null when the list was built, so
                // this lookup follows from an earlier province tap.
                mCity = mProvince.getCityList().get(position);
                List<String> names = new ArrayList<>();
                if (mCity.getTownList() != null) {
                    for (MagicRegionListResult.RegionListBean.CityListBean.TownListBean town : mCity.getTownList()) {
                        names.add(town.getName());
                    }
                }
                lvCounty.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            }
        });
        lvCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads from mCity, the city last tapped; the county list was filled from that
                // city's towns in the same order.
                MagicRegionListResult.RegionListBean.CityListBean.TownListBean town = mCity.getTownList().get(position);
                if (mListener != null) {
                    mListener.choseInformation(new Region(mProvince.getId(), mProvince.getName()),
                            new Region(mCity.getId(), mCity.getName()), new Region(town.getId(), town.getName()));
                }
                dismissAllowingStateLoss();
            }
        });
        getRegionList();
    }

    private void getRegionList() {
        ApiManager.getNewsService().getRegionList(ParamFactory.getRegionList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<MagicRegionListResult>>() {
                    @Override
                    public void onNext(BaseResponse<MagicRegionListResult> response) {
                        // getContext is null once the dialog is detached, so building adapters is
                        // skipped then; incomplete responses are also ignored without any message.
                        if (getContext() == null || response == null || response.getResult() == null || response.getResult().getRegionList() == null) {
                            return;
                        }
                        mProvinces = response.getResult().getRegionList();
                        List<String> names = new ArrayList<>();
                        for (MagicRegionListResult.RegionListBean province : mProvinces) {
                            names.add(province.getName());
                        }
                        lvProvince.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure leaves the province list empty and only shows this
                        // toast; nothing retries.
                        ToastStaticUtils.showShortMessage(R.string.warn_get_content_fail);
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_city_chose;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }
}
