/*
 * Presents a paged list of subscribable accounts that can be filtered by region, and lets the user
 * follow or unfollow each one. attachView keeps a weak reference to the view and starts two
 * requests side by side: one for the region tree, which is cached in mProvinceList, and one for
 * the first page of the list. The get*List methods turn that cache into Region lists for the
 * province, city and county dialogs on a background thread. The set* methods store the chosen ids,
 * and loadData reads them when it builds a page request. Call order matters: getArea must have
 * succeeded before the dialogs get real entries, setProvince must come before getCityList, and
 * both setProvince and setCity must come before getAreaList.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagicRegionListResult;
import com.cyrano.somnambulist.function.bean.OperateResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsSubscribeListContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;
import com.cyrano.somnambulist.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewsSubscribeListPresenter implements NewsSubscribeListContract.Presenter {

    /**
     * Held weakly so the presenter does not keep a closed view alive; detachView clears and nulls
     * it, which is why callbacks check both the reference and get() before using the view.
     */
    private WeakReference<NewsSubscribeListContract.View> mView = null;
    /**
     * The province tree from the last successful getArea response, with index 0 an entry that has
     * only the catch-all label and no id. It stays null until then and is read from computation
     * threads by the three dialog builders.
     */
    private List<MagicRegionListResult.RegionListBean> mProvinceList = null;

    //列表加载第几页
    private int mCurrentPage = 1;
    private final static int PAGE_SIZE = 20;

    /**
     * Selected region ids, where an empty string means no filter; loadData decides whether to
     * filter by looking only at mProvince, and passes mCity and mArea through unchanged.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    @Override
    public void attachView(NewsSubscribeListContract.View view) {
        mView = new WeakReference<>(view);

        // Both requests start at once and run independently, so the first page never waits for the
        // region tree to arrive.
        getArea(); //请求地区列表
        getCPPCCNumberList(); //请求列表
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void refresh() {
        // Back to page 1 so the response replaces the list through setNewData instead of being
        // appended.
        mCurrentPage = 1;
        getCPPCCNumberList();
    }

    @Override
    public void loadMore() {
        // Incremented before the request because loadAllData and searchData read mCurrentPage when
        // they build the params; after page 1 has been shown, this asks for page 2.
        mCurrentPage++;
        loadData();
    }

    /**
     * 请求省列表、市列表、县（区）列表
     */
    @Override
    public void getArea() {
        // The map step runs on an io thread and only the final callback moves to the main thread,
        // so prepending the catch-all entry stays off the UI thread.
        ApiManager.getNewsService().getRegionList(ParamFactory.getRegionList())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagicRegionListResult>, BaseResponse<MagicRegionListResult>>() {
                    @Override
                    public BaseResponse<MagicRegionListResult> apply(BaseResponse<MagicRegionListResult> response) throws Exception {
                        // A null response or null result passes through untouched and is left to
                        // validateOccurErr in onNext.
                        if (response != null && response.getResult() != null) {
                            if (response.getResult().getRegionList() == null) {
                                response.getResult().setRegionList(new ArrayList<>());
                            }
                            // The entry is inserted at index 0 with a name but no id, so the
                            // province picker always starts with the catch-all choice.
                            MagicRegionListResult.RegionListBean listBean = new MagicRegionListResult.RegionListBean();
                            listBean.setName("\u5168\u90e8");
                            response.getResult().getRegionList().add(0, listBean);
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<MagicRegionListResult>>() {
                    @Override
                    public void onNext(BaseResponse<MagicRegionListResult> response) {
                        super.onNext(response);
                        // A false return is treated as a usable response. Because the map step
                        // always adds an entry when a result exists, the region list is non-empty
                        // here whenever the result was non-null.
                        if (!ErrorMsgUtils.validateOccurErr(mView, response)) {
                            if (response.getResult().getRegionList() != null
                                    && response.getResult().getRegionList().size() != 0) {
                                mProvinceList = response.getResult().getRegionList();
                            } else {
                                ErrorMsgUtils.showErrorMsg(mView);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView);
                    }
                });
    }

    /**
     * 转换省列表
     */
    @Override
    public void getProvinceList() {
        // just(true) only serves as a trigger, so the list copy in map runs on the computation
        // scheduler and not on the main thread.
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        // Each cached bean becomes Region(id, name), which copies the prepended
                        // catch-all entry as well; a null or empty cache reports an error and
                        // falls back to the single catch-all entry.
                        if (mProvinceList != null && mProvinceList.size() != 0) {
                            List<Region> provinceList = new ArrayList<>();
                            for (MagicRegionListResult.RegionListBean bean : mProvinceList) {
                                provinceList.add(new Region(bean.getId(), bean.getName()));
                            }
                            return provinceList;
                        } else {
                            ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                            return getOnlyAllRegion();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regionList) {
                        super.onNext(regionList);
                        // The view may have been detached while the conversion ran, so it is
                        // checked again on the main thread.
                        if (mView != null && mView.get() != null) {
                            if (regionList != null && regionList.size() != 0) {
                                mView.get().showProvinceSelectDialog(regionList);
                            } else {
                                // Not reached through map, which never returns an empty list, but
                                // it keeps the dialog from ever being shown with nothing to pick.
                                mView.get().showProvinceSelectDialog(getOnlyAllRegion());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                        if (mView != null && mView.get() != null) {
                            mView.get().showProvinceSelectDialog(getOnlyAllRegion());
                        }
                    }
                });
    }

    @Override
    public void setProvince(String ProvinceId) {
        // An empty id or the catch-all label clears the filter; any other value is stored as
        // given. For example, setProvince with the label sets mProvince to "", and the next
        // loadData then uses loadAllData.
        if (TextUtils.isEmpty(ProvinceId) || TextUtils.equals("\u5168\u90e8", ProvinceId)) {
            this.mProvince = "";
        } else {
            this.mProvince = ProvinceId;
        }
    }

    @Override
    public void setCity(String cityId) {
        // Same rule as setProvince, and the "-1" catch-all id also clears it. The city is only
        // used when a province is also set.
        if (TextUtils.isEmpty(cityId) || TextUtils.equals("\u5168\u90e8", cityId) || TextUtils.equals("-1", cityId)) {
            this.mCity = "";
        } else {
            this.mCity = cityId;
        }
    }

    @Override
    public void setArea(String areaId) {
        if (TextUtils.isEmpty(areaId) || TextUtils.equals("\u5168\u90e8", areaId) || TextUtils.equals("-1", areaId)) {
            this.mArea = "";
        } else {
            this.mArea = areaId;
        }
    }

    @Override
    public void follow(SubscribeListResult.OfficialListBean entity) {
        // Without an official id there is nothing to send, so no request is made. The follow type
        // is "1" when getIsFollowOfficial() is 0 and "2" for any other value, so any non-zero
        // state counts as already followed.
        if (entity == null || TextUtils.isEmpty(entity.getOfficialId())) return;

        //follow_type(关注类型：1=关注，2=取消关注), 订阅(非订阅)号id, 若是取消关注就是已订阅
        ApiManager.getNewsService().doMemberUserFollowOperate(ParamFactory
                .getMemberFollowOperate(entity.getOfficialId(), entity.getIsFollowOfficial() == 0 ? "1" : "2"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);

                        // On a reported error, the server's status message is shown if one came
                        // back; otherwise followFail builds a default text from the current follow
                        // state.
                        if (ErrorMsgUtils.validateOccurErr(mView, response)) {
                            if (response != null && response.getResult() != null
                                    && response.getResult().getStatus_info() != null) {
                                followFail(entity, response.getResult().getStatus_info().getStatus_message());
                            } else {
                                followFail(entity, null);
                            }
                        } else {
                            // An operate_status of 1 is the only success; any other value is
                            // treated as a failure and shows the server's status message.
                            if (1 == response.getResult().getOperate_status()) {
                                followSuccess(entity);
                            } else {
                                followFail(entity, response.getResult().getStatus_info() != null
                                        ? response.getResult().getStatus_info().getStatus_message() : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure carries no server message, so followFail falls back
                        // to its built-in subscribe or unsubscribe text.
                        followFail(entity, null);
                    }
                });
    }

    /**
     * 转换市列表
     */
    @Override
    public void getCityList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        // The result always starts with the catch-all Region "-1", so it is never
                        // empty and cities are appended after it.
                        List<Region> cityList = getOnlyAllRegion();

                        // With no province chosen, only the catch-all entry is offered.
                        if (TextUtils.isEmpty(mProvince) || TextUtils.equals("\u5168\u90e8", mProvince)) {
                        } else {
                            if (mProvinceList == null || mProvinceList.size() == 0) {
                                ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                            } else {
                                MagicRegionListResult.RegionListBean Province = null;
                                for (MagicRegionListResult.RegionListBean bean : mProvinceList) {
                                    // The province is matched by id against the stored selection,
                                    // and the first match wins; an id that is not found yields
                                    // just the catch-all entry.
                                    if (TextUtils.equals(mProvince, bean.getId())) {
                                        Province = bean;
                                        break;
                                    }
                                }

                                if (Province != null && Province.getCityList() != null
                                        && Province.getCityList().size() != 0) {
                                    for (MagicRegionListResult.RegionListBean.CityListBean bean : Province.getCityList()) {
                                        cityList.add(new Region(bean.getId(), bean.getName()));
                                    }
                                }
                            }
                        }
                        return cityList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regionList) {
                        super.onNext(regionList);
                        if (mView != null && mView.get() != null) {
                            if (regionList == null || regionList.size() == 0) {
                                mView.get().showCitySelectDialog(getOnlyAllRegion());
                            } else {
                                mView.get().showCitySelectDialog(regionList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");

                        if (mView != null && mView.get() != null) {
                            mView.get().showCitySelectDialog(getOnlyAllRegion());
                        }
                    }
                });
    }

    /**
     * 转换区（县）列表
     */
    @Override
    public void getAreaList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        // Starts from the catch-all entry, as in getCityList.
                        List<Region> areaList = getOnlyAllRegion();

                        // Towns can only be listed when both a province and a city are selected;
                        // if either is missing, only the catch-all entry comes back.
                        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)
                                || TextUtils.equals("\u5168\u90e8", mProvince) || TextUtils.equals("\u5168\u90e8", mCity)) {
                        } else {
                            if (mProvinceList == null || mProvinceList.size() == 0) {
                                ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                            } else {
                                MagicRegionListResult.RegionListBean Province = null;
                                for (MagicRegionListResult.RegionListBean bean : mProvinceList) {
                                    if (TextUtils.equals(mProvince, bean.getId())) {
                                        Province = bean;
                                        break;
                                    }
                                }
                                if (Province == null || Province.getCityList() == null
                                        || Province.getCityList().size() == 0) {
                                } else {
                                    MagicRegionListResult.RegionListBean.CityListBean City = null;
                                    for (MagicRegionListResult.RegionListBean.CityListBean bean : Province.getCityList()) {
                                        // The city id is looked up only inside the matched
                                        // province, so a city id left over from an earlier
                                        // province does not match and gives no towns.
                                        if (TextUtils.equals(mCity, bean.getId())) {
                                            City = bean;
                                            break;
                                        }
                                    }

                                    // Town ids and names are appended after the catch-all entry in
                                    // the server's order.
                                    if (City != null && City.getTownList() != null && City.getTownList().size() != 0) {
                                        for (MagicRegionListResult.RegionListBean.CityListBean.TownListBean townBean : City.getTownList()) {
                                            areaList.add(new Region(townBean.getId(), townBean.getName()));
                                        }
                                    }
                                }
                            }
                        }
                        return areaList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regionList) {
                        super.onNext(regionList);
                        if (mView != null && mView.get() != null) {
                            if (regionList == null || regionList.size() == 0) {
                                mView.get().showCountySelectDialog(getOnlyAllRegion());
                            } else {
                                mView.get().showCountySelectDialog(regionList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");

                        if (mView != null && mView.get() != null) {
                            mView.get().showCountySelectDialog(getOnlyAllRegion());
                        }
                    }
                });
    }

    @Override
    public void getCPPCCNumberList() {
        // Always starts again at page 1, so a new filter never continues from an old page number.
        mCurrentPage = 1;

        loadData();
    }

    /**
     * 判断是不是搜索，切换数据源
     */
    private void loadData() {
        // Only built here; the request starts when it is subscribed below.
        Flowable<BaseResponse<SubscribeListResult>> disposable;
        // The filter is chosen by the province alone: with no province set, the unfiltered request
        // is used even if a city or area id is stored.
        if (TextUtils.isEmpty(mProvince)) {
            disposable = loadAllData();
        } else {
            disposable = searchData(mProvince, mCity, mArea);
        }

        if (disposable != null) {
            disposable.subscribe(new AdoreSubscriber<BaseResponse<SubscribeListResult>>() {
                @Override
                public void onNext(BaseResponse<SubscribeListResult> response) {
                    super.onNext(response);
                    // Called first so the view's load-more indicator stops whatever the response
                    // contains.
                    loadMoreComplete();

                    // On an error response the list is cleared only when the server sent status
                    // info.
                    if (ErrorMsgUtils.validateOccurErr(mView, response)) {
                        if (mView != null && mView.get() != null && response != null
                                && response.getResult() != null
                                && response.getResult().getStatus_info() != null) {
                            mView.get().setNewData(null);
                        }
                    } else if (mView != null && mView.get() != null) {
                        if (response.getResult().getPage_info() != null
                                && response.getResult().getOfficialList() != null
                                && response.getResult().getOfficialList().size() != 0) {

                            PageInfo pageInfo = response.getResult().getPage_info();
                            // The page number comes from the server's page info and not from
                            // mCurrentPage: page 1 replaces the list, and any later page, for
                            // example 3, is appended through updateView.
                            if (1 == pageInfo.getCurrent_page_num()) {
                                mView.get().setNewData(response.getResult().getOfficialList());
                            } else {
                                mView.get().updateView(response.getResult().getOfficialList());
                            }

                            //加载的是当前最后一页
                            if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                // When the current page equals the total, for example 3 of 3, the
                                // view is told that there is nothing more to load.
                                mView.get().loadMoreEnd();
                            }
                        } else {
                            // A response that is missing page info or has an empty list clears the
                            // shown data.
                            mView.get().setNewData(null);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorMsgUtils.showErrorMsg(mView);
                    // Stops the load-more indicator on failure too. A failed later page steps
                    // mCurrentPage back so the next loadMore asks for the same page again.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    loadMoreComplete();
                }
            });
        }
    }

    /**
     * 没有数据时，第一个默认加上 全部
     *
     * @return 只有全部的列表
     */
    private List<Region> getOnlyAllRegion() {
        List<Region> regionList = new ArrayList<>();
        // A new list is built on every call, so callers can append to it freely; the "-1" id marks
        // the catch-all choice.
        regionList.add(new Region("-1", "\u5168\u90e8"));
        return regionList;
    }

    /**
     * 查询所有 政协委员号
     *
     * @return Flowable
     */
    private Flowable<BaseResponse<SubscribeListResult>> loadAllData() {
        //筛选不传就是全部
        return ApiManager.getNewsService().getNumberListByRegion(ParamFactory
                .getOfficialClassGetMore(mCurrentPage, "", "", ""))
                .compose(new IoMainScheduler<>());
    }

    /**
     * 查询搜索
     *
     * @return Flowable
     */
    private Flowable<BaseResponse<SubscribeListResult>> searchData(String province, String city, String area) {
        // The ids go through as stored, so an unset city or area is sent as an empty string, which
        // also means no filter at that level.
        return ApiManager.getNewsService().getNumberListByRegion(ParamFactory
                .getOfficialClassGetMore(mCurrentPage, province, city, area))
                .compose(new IoMainScheduler<>());
    }

    private void followFail(SubscribeListResult.OfficialListBean entity, String errMsg) {
        // A missing name or a detached view leaves nothing to show, so the failure is dropped
        // without a message.
        if (entity == null || TextUtils.isEmpty(entity.getOfficialName())
                || mView == null || mView.get() == null) {
            return;
        }

        if (TextUtils.isEmpty(errMsg)) {
            // The state has not been changed yet, so 0 means the attempt was to subscribe and any
            // other value means to unsubscribe.
            if (entity.getIsFollowOfficial() == 0) {
                mView.get().showMessage(String.format("\u8ba2\u9605%s\u5931\u8d25", entity.getOfficialName()));
            } else {
                mView.get().showMessage(String.format("\u53d6\u6d88\u8ba2\u9605%s\u5931\u8d25", entity.getOfficialName()));
            }
        } else {
            mView.get().showMessage(errMsg);
        }
    }

    private void followSuccess(SubscribeListResult.OfficialListBean entity) {
        if (entity == null || TextUtils.isEmpty(entity.getOfficialId())) {
            return;
        }

        // The entity is flipped only after the server confirms, and the message is then chosen
        // from the new state: 0 now means it was just unsubscribed.
        entity.setIsFollowOfficial(entity.getIsFollowOfficial() == 0 ? 1 : 0);

        if (mView != null && mView.get() != null) {
            if (entity.getIsFollowOfficial() == 0) {
                mView.get().showMessage(String.format("\u53d6\u6d88\u8ba2\u9605%s\u6210\u529f", StringUtils.securityStr(entity.getOfficialName())));
            } else {
                mView.get().showMessage(String.format("\u8ba2\u9605%s\u6210\u529f", StringUtils.securityStr(entity.getOfficialName())));
            }
            // The view gets the id and can update the matching row, since the flipped entity is
            // the same object the list holds.
            mView.get().followSuccess(entity.getOfficialId());
        }
    }

    private void loadMoreComplete() {
        // A null check is needed because paging callbacks can arrive after detachView.
        if (mView != null && mView.get() != null) {
            mView.get().loadMoreComplete();
        }
    }

}
