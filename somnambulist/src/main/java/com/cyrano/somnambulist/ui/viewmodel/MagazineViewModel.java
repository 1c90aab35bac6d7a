/*
 * Loads a magazine's details and its page-image thumbnails and publishes them as LiveData for the
 * screens that observe them. getMagazineItemData posts the detail together with its article
 * catalog, or shows a toast on any failure. getMagazineOriginData posts the full image result and,
 * separately, its thumbnail list. It puts an empty list in place of the thumbnails when the
 * response is missing or not successful. The two loads share no state and can be called in either
 * order.
 */
package com.cyrano.somnambulist.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MagazineViewModel extends BaseViewModel {
    private final MutableLiveData<MagazineDetailsResult.DataBean> liveMagazineDetail = new MutableLiveData<>();
    private final MutableLiveData<List<MagazineArticleListResult.ArticleCatalogBean>> liveDirectoryList = new MutableLiveData<>();
    private final MutableLiveData<MagazineOrigionImageListResult> liveMagazineOrigin = new MutableLiveData<>();
    private final MutableLiveData<List<MagazineOrigionImageListResult.ItemThumbListBean>> liveOriginList = new MutableLiveData<>();

    public MutableLiveData<MagazineDetailsResult.DataBean> getLiveMagazineDetail() {
        return liveMagazineDetail;
    }

    public MutableLiveData<MagazineOrigionImageListResult> getLiveMagazineOrigin() {
        return liveMagazineOrigin;
    }

    public MutableLiveData<List<MagazineArticleListResult.ArticleCatalogBean>> getLiveDirectoryList() {
        return liveDirectoryList;
    }

    public MutableLiveData<List<MagazineOrigionImageListResult.ItemThumbListBean>> getLiveOriginList() {
        return liveOriginList;
    }

    public void getMagazineItemData(String magazineId) {
        DataProvider.getMagazineDetails(magazineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<MagazineDetailsResult>>() {
                    @Override
                    public void onNext(BaseResponse<MagazineDetailsResult> magazineDetailsResultBaseResponse) {
                        super.onNext(magazineDetailsResultBaseResponse);
                        // A missing response or result shows the generic failure string; a result
                        // with a non-success status shows the server's message instead.
                        if (magazineDetailsResultBaseResponse == null || magazineDetailsResultBaseResponse.getResult() == null) {
                            ToastStaticUtils.showShortMessage(App.getContext().getString(R.string.warn_get_content_fail));
                        } else {
                            MagazineDetailsResult result = magazineDetailsResultBaseResponse.getResult();
                            if (result.getStatus_info().getStatus_code() == RESULT_OK) {
                                // Detail and catalog come from the same data object and are posted
                                // together, so observers of both see the same magazine.
                                liveMagazineDetail.postValue(result.getData());
                                liveDirectoryList.postValue(result.getData().getArticleCatalogBeans());
                            } else {
                                ToastStaticUtils.showShortMessage(result.getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastStaticUtils.showShortMessage(App.getContext().getString(R.string.warn_get_content_fail));
                    }
                });
    }

    public void getMagazineOriginData(String magazineId) {
        DataProvider.getMagazineOrigionDetails(magazineId, "s")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineOrigionImageListResult>, List<MagazineOrigionImageListResult.ItemThumbListBean>>() {

                    @Override
                    public List<MagazineOrigionImageListResult.ItemThumbListBean> apply(BaseResponse<MagazineOrigionImageListResult> magazineOrigionImageListResultBaseResponse) throws Exception {
                        // Runs on the io scheduler. On success the whole result is posted to
                        // liveMagazineOrigin as a side effect, and the thumbnail list is returned
                        // for liveOriginList.
                        if (magazineOrigionImageListResultBaseResponse != null && magazineOrigionImageListResultBaseResponse.getResult() != null) {
                            MagazineOrigionImageListResult result = magazineOrigionImageListResultBaseResponse.getResult();
                            if (result.getStatus_info().getStatus_code() == RESULT_OK) {
                                liveMagazineOrigin.postValue(result);
                                return result.getItem_thumb_list();
                            }
                        }
                        // Any other case yields an empty list, so liveOriginList is cleared rather
                        // than left holding an earlier magazine's thumbnails.
                        return new ArrayList<>();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<MagazineOrigionImageListResult.ItemThumbListBean>>() {
                    @Override
                    public void onNext(List<MagazineOrigionImageListResult.ItemThumbListBean> itemThumbListBeans) {
                        super.onNext(itemThumbListBeans);
                        liveOriginList.postValue(itemThumbListBeans);
                    }
                });
    }
}
