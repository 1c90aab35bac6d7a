/*
 * Keeps the state of a newspaper reading screen in LiveData fields and fills them from network
 * requests. An issue is picked either directly through updateItemId, or through
 * getDataForHistoryNew, which looks up the default or date-matched history list and then calls
 * updateItemId with the first id. updateItemId records the current id and starts two independent
 * requests: one for the catalog and item info, one for its page list. It also requests the
 * selectable dates, but only while none are held. Every response treats status code 100 as
 * success; on failure or error the affected fields are reset to null or an empty list, so
 * observers always receive a value.
 */
package com.cyrano.somnambulist.ui.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.CatalogInfoResult;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.magicnewspaper.ColumnsReadColumnsResponse;
import com.cyrano.somnambulist.magicnewspaper.HistoryItemListBean;
import com.cyrano.somnambulist.magicnewspaper.MagicHistoryNewsResponse;
import com.cyrano.somnambulist.magicnewspaper.PageListBean;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class NewspaperViewModel extends BaseViewModel {
    /**
     * Dates for the date picker. This stays null until getHisItem succeeds, and updateItemId uses
     * that null to decide whether to fetch them.
     */
    private MutableLiveData<YearMonthDay> liveYearMonthDay = new MutableLiveData<>();
    /**
     * Current issue id. updateItemId writes it synchronously; the id echoed back in the catalog
     * and page-list responses later overwrites it, whichever response arrives last.
     */
    private MutableLiveData<String> liveItemId = new MutableLiveData<>();
    private MutableLiveData<ItemInfoBean> liveItemInfo = new MutableLiveData<>();
    /**
     * Reset to an empty list rather than null on failure, so observers can render an empty catalog
     * without a null check; livePageList follows the same rule.
     */
    private MutableLiveData<List<CatalogInfoBean>> liveCatalogInfo = new MutableLiveData<>();
    private MutableLiveData<List<PageListBean>> livePageList = new MutableLiveData<>();

    public MutableLiveData<YearMonthDay> getLiveYearMonthDay() {
        return liveYearMonthDay;
    }

    public MutableLiveData<String> getLiveItemId() {
        return liveItemId;
    }

    public MutableLiveData<ItemInfoBean> getLiveItemInfo() {
        return liveItemInfo;
    }

    public MutableLiveData<List<CatalogInfoBean>> getLiveCatalogInfo() {
        return liveCatalogInfo;
    }

    public MutableLiveData<List<PageListBean>> getLivePageList() {
        return livePageList;
    }

    /**
     * 更新数据
     */
    public void updateItemId(String itemId) {
        // setValue delivers at once and must run on the main thread, unlike the postValue calls
        // used in the response callbacks.
        this.liveItemId.setValue(itemId);
        // The catalog and page-list requests run concurrently with no ordering between them. Each
        // writes only its own fields, except liveItemId, which both write.
        this.getCatalogList(itemId);
        this.getNewColumnsInfo(itemId);
        // Dates are fetched only while none are held. After one success, later issue changes skip
        // the request; a failed request leaves null, so it is retried on the next change.
        if (this.liveYearMonthDay.getValue() == null) {
            this.getHisItem();
        }
    }

    /*** 获取查询列表时间  */
    public void getHisItem() {
        // Requests the available dates. A status other than 100 or a network error posts null,
        // keeping liveYearMonthDay in the state that makes updateItemId retry.
        ApiManager.getNewspaperService().getHisItemTime(ParamFactory.getSearchTimeParams())
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<YearMonthDay>() {
            @Override
            public void onNext(YearMonthDay yearMonthDay) {
                if (100 == yearMonthDay.getResult().getStatus_info().getStatus_code()) {
                    NewspaperViewModel.this.liveYearMonthDay.postValue(yearMonthDay);
                } else {
                    NewspaperViewModel.this.liveYearMonthDay.postValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(">>>>>", "onError: --> getHisItem: " + e.getMessage());
                NewspaperViewModel.this.liveYearMonthDay.postValue(null);
            }
        });
    }

    /**
     * 历史报纸
     */
    public void getDataForHistoryNew(String date) {
        // A null or empty date loads the default history list; any other string is sent as a
        // search date. Both requests use the same fixed paging arguments. On status 100 with a
        // non-empty list, only the first entry's id is used, passed to updateItemId so the whole
        // screen refreshes. An empty list or another status leaves all state unchanged.
        if (TextUtils.isEmpty(date)) {
            ApiManager.getNewspaperService().getMagicHistoryNewsResult(ParamFactory.getMagicSearchTimeParams("31", "1"))
                    .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<MagicHistoryNewsResponse>() {
                @Override
                public void onNext(MagicHistoryNewsResponse magicHistoryNewsResponse) {
                    super.onNext(magicHistoryNewsResponse);
                    if (magicHistoryNewsResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                        magicHistoryNewsResponse.getResult().getPageInfo().getTotal_page_num();
                        List<HistoryItemListBean> historyItemList = magicHistoryNewsResponse.getResult().getHistoryItemList();
                        if (historyItemList != null && historyItemList.size() > 0) {
                            String item_id = historyItemList.get(0).getItem_id();
                            NewspaperViewModel.this.updateItemId(item_id);
                        }
                    }
                }
            });
        } else {
            ApiManager.getNewspaperService().getMagicSearchHistoryNewsResult(ParamFactory.getSearchHisItemParams(date, "31", "1"))
                    .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<MagicHistoryNewsResponse>() {
                @Override
                public void onNext(MagicHistoryNewsResponse magicHistoryNewsResponse) {
                    if (magicHistoryNewsResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                        List<HistoryItemListBean> historyItemList = magicHistoryNewsResponse.getResult().getHistoryItemList();
                        if (historyItemList != null && historyItemList.size() > 0) {
                            String item_id = historyItemList.get(0).getItem_id();
                            NewspaperViewModel.this.updateItemId(item_id);
                        }
                    }
                }

                // Only the date-search branch overrides onError, showing the error text as a short
                // toast.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShort(e.getMessage());
                }
            });
        }
    }

    /**
     * 获取报纸数据
     *
     * @param itemId 内容ID
     */
    public void getCatalogList(String itemId) {
        // On status 100, posts the item info, the catalog list and the item id from the response.
        // On another status it clears the info and catalog and shows the server's status message.
        // A network error clears them without a message.
        ApiManager.getNewspaperService().getNewspaperCatalogList(ParamFactory.getCatalogList(itemId))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<CatalogInfoResult>() {
            @Override
            public void onNext(CatalogInfoResult catalogResult) {
                if (100 == catalogResult.getResult().getStatus_info().getStatus_code()) {
                    List<CatalogInfoBean> catalog_info = catalogResult.getResult().getCatalog_info();
                    ItemInfoBean item_info = catalogResult.getResult().getItem_info();
                    // Posting the returned id means liveItemId ends up holding the server's id for
                    // the item, which need not be the string passed in.
                    NewspaperViewModel.this.liveItemId.postValue(item_info.getItem_id());
                    NewspaperViewModel.this.liveItemInfo.postValue(item_info);
                    NewspaperViewModel.this.liveCatalogInfo.postValue(catalog_info);
                } else {
                    NewspaperViewModel.this.liveItemInfo.postValue(null);
                    NewspaperViewModel.this.liveCatalogInfo.postValue(new ArrayList<>());
                    ToastStaticUtils.showShortMessage(catalogResult.getResult().getStatus_info().getStatus_message());
                }
            }

            @Override
            public void onError(Throwable e) {
                NewspaperViewModel.this.liveItemInfo.postValue(null);
                NewspaperViewModel.this.liveCatalogInfo.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Loads the page list for an issue. On status 100 it posts the pages and the response's item
     * id. Otherwise, or on error, it posts an empty page list and leaves liveItemId as it was.
     */
    public void getNewColumnsInfo(String itemId) {
        ApiManager.getNewspaperService().getMagicColumnsReadNewResult(ParamFactory.getMagicNewsPaperNewParam(itemId))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
            @Override
            public void onNext(ColumnsReadColumnsResponse columnsReadColumnsResponse) {
                if (100 == columnsReadColumnsResponse.getResult().getStatusInfo().getStatus_code()) {
                    ColumnsReadColumnsResponse.ResultBean result = columnsReadColumnsResponse.getResult();
                    ColumnsReadColumnsResponse.ResultBean.ItemInfoBean itemInfo = result.getItemInfo();
                    List<PageListBean> pageList = result.getPageList();
                    NewspaperViewModel.this.liveItemId.postValue(itemInfo.getItemId());
                    NewspaperViewModel.this.livePageList.postValue(pageList);
                } else {
                    NewspaperViewModel.this.livePageList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e) {
                NewspaperViewModel.this.livePageList.postValue(new ArrayList<>());
            }
        });
    }

}
