/*
 * Drives the magazine directory screen. It loads an issue's article list, the magazine's details
 * and the current user's subscription state, and it subscribes or unsubscribes. Each public method
 * sends one ReadService request through ThreadScheduler and AdoreSubscriber, and it reports to the
 * view only for the status codes it handles. Article lists can also be read from the local
 * GreenDao database, where each stored article is joined with its stored images by article id. The
 * three subscription calls all use PersonUtil's current user id and share the updateSubscribe
 * callback, so the view keeps one subscribed flag whichever call set it last.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.read.MagazineArticleListResponse;
import com.cyrano.zgjsb.bean.read.MagazineCheckSubscribeResponse;
import com.cyrano.zgjsb.bean.read.MagazineItemInfoResponse;
import com.cyrano.zgjsb.bean.read.MagazineSubscribeResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.ArticleImageListItemDao;
import com.cyrano.zgjsb.database.greendao.MagazineArticleListItemDao;
import com.cyrano.zgjsb.read.contract.MagazineDirectoryActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MagazineDirectoryActivityPresenter implements MagazineDirectoryActivityContract.Presenter {
    private MagazineDirectoryActivityContract.View mView;
    public MagazineDirectoryActivityPresenter(MagazineDirectoryActivityContract.View view) {
        mView = view;
    }

    /**
     * Reads the articles stored for the magazine id, then runs one image query per article to
     * attach its images, so n articles cost n+1 queries. All queries run synchronously on the
     * calling thread. The view is updated only when at least one article is found; an empty result
     * gives no callback at all.
     */
    private void loadLocalMagazineArticleList(MagazineListItem magazineListItem) {
        QueryBuilder<MagazineArticleListItem> queryBuilder = GreenDaoManager.getInstance().getSession()
                .getMagazineArticleListItemDao().queryBuilder();
        queryBuilder.where(MagazineArticleListItemDao.Properties.MagazineId.eq(magazineListItem.getMagazineId()));
        List<MagazineArticleListItem> articleListItems = queryBuilder.list();
        if (articleListItems != null && articleListItems.size() > 0) {
            for (int i = 0; i < articleListItems.size(); i++) {
                MagazineArticleListItem item = articleListItems.get(i);
                // Images are matched on the article's magazineArticleId, and the list is set on
                // the entity even when it is empty.
                List<ArticleImageListBean> list = GreenDaoManager.getInstance().getSession()
                        .getArticleImageListBeanDao().queryBuilder()
                        .where(ArticleImageListItemDao.Properties.MagazineArticleId.eq(item.getMagazineArticleId())).list();
                item.setArticleImageList(list);
            }
            mView.updateArticleList(articleListItems);
        }
    }

    public void getMagazineItemArticleList(String itemId) {
        ApiManager.getReadService().getMagazineItemArticleList(ParamsFactory.getMagazineArticlesListParamInfo(itemId))
                .compose(new ThreadScheduler<MagazineArticleListResponse>())
                .subscribe(new AdoreSubscriber<MagazineArticleListResponse>() {
                    @Override
                    public void onNext(MagazineArticleListResponse articleListResponse) {
                        // Precondition: the result and its StatusInfo are non-null.
                        if (articleListResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            List<MagazineArticleListItem> magazineArticleList = articleListResponse.getResult().getMagazineArticleList();
                            // With status 100, an empty list leaves the view untouched; only a
                            // non-100 status or an error reports updateListFailed. A null list
                            // would throw at size().
                            if (magazineArticleList.size() > 0) {
                                mView.updateArticleList(magazineArticleList);
                            }
                        } else {
                            mView.updateListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Keeps the base class's onError behaviour before the view is notified.
                        super.onError(t);
                        mView.updateListFailed();
                    }
                });
    }

    public void addMagazineSubscribe(String magazineId) {
        // The fixed arguments "s", "2" and "1" go to ParamsFactory unchanged and are the same for
        // subscribe and cancel; only the service method differs.
        ApiManager.getReadService().addMagazineSubscribe(ParamsFactory.getMagazineSubscribe(PersonUtil.getCurrentUserId(), "s", "2", magazineId, "1"))
                .compose(new ThreadScheduler<MagazineSubscribeResponse>())
                .subscribe(new AdoreSubscriber<MagazineSubscribeResponse>() {
                    @Override
                    public void onNext(MagazineSubscribeResponse subscribeResponse) {
                        MagazineSubscribeResponse.Result result = subscribeResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            mView.updateSubscribe(true);
                        } else if (result.getStatusInfo().getStatusCode() == 153) {
                            mView.updateSubscribe(true);
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            // Status 338 calls LoadingOutTime instead of changing the flag. Any
                            // other code, or a stream error (onError is not overridden), gives no
                            // view callback from this presenter.
                            mView.LoadingOutTime();
                        }
                    }
                });
    }

    public void cancelMagazineSubscribe(String magazineId) {
        ApiManager.getReadService().cancelMagazineSubscribe(ParamsFactory.getMagazineSubscribe(PersonUtil.getCurrentUserId(), "s", "2", magazineId, "1"))
                .compose(new ThreadScheduler<MagazineSubscribeResponse>())
                .subscribe(new AdoreSubscriber<MagazineSubscribeResponse>() {
                    @Override
                    public void onNext(MagazineSubscribeResponse cancelSubscribeResponse) {
                        MagazineSubscribeResponse.Result result = cancelSubscribeResponse.getResult();
                        // Only 100 clears the flag; unlike subscribing, code 153 has no branch
                        // here and gives no callback.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            mView.updateSubscribe(false);
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            mView.LoadingOutTime();
                        }
                    }
                });
    }


    public void checkMagazineSubscribe(String magazineId) {
        ApiManager.getReadService().checkMagazineSubscribe(ParamsFactory.getMagazineSubscribeCheck(PersonUtil.getCurrentUserId(), magazineId))
                .compose(new ThreadScheduler<MagazineCheckSubscribeResponse>())
                .subscribe(new AdoreSubscriber<MagazineCheckSubscribeResponse>() {
                    @Override
                    public void onNext(MagazineCheckSubscribeResponse checkSubscribeResponse) {
                        MagazineCheckSubscribeResponse.Result result = checkSubscribeResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            // Any status other than 1, including 0 or an unexpected value, is
                            // shown as not subscribed. A null subscribe-status object would throw
                            // here.
                            int status = result.getUserSubscribeResourceStatus().getResourceSubscribeStatus();
                            if (status == 1) {
                                mView.updateSubscribe(true);
                            } else {
                                mView.updateSubscribe(false);
                            }
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            // Same 338 handling as subscribe and cancel, so every subscription
                            // call can trigger LoadingOutTime.
                            mView.LoadingOutTime();
                        }
                    }
                });
    }

    public void getMagazineItemInfo(String itemId) {
        ApiManager.getReadService().getMagazineItemInfo(ParamsFactory.getMagazineInfo(itemId))
                .compose(new ThreadScheduler<MagazineItemInfoResponse>())
                .subscribe(new AdoreSubscriber<MagazineItemInfoResponse>() {
                    @Override
                    public void onNext(MagazineItemInfoResponse infoResponse) {
                        MagazineItemInfoResponse.Result result = infoResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            // The response's item id is stored as the latest id, and its volume,
                            // image and last update date fill the lastest fields; the magazine id
                            // comes from getMagazineId. A non-100 status or an error gives no
                            // callback.
                            MagazineItemInfoResponse.Result.MagazineItemInfo info = result.getMagazineItemInfo();
                            MagazineListItem magazineListItem = new MagazineListItem();
                            magazineListItem.setMagazineId(info.getMagazineId());
                            magazineListItem.setLastestId(info.getItemId());
                            magazineListItem.setMagazineName(info.getItemName());
                            magazineListItem.setLastestVolume(info.getVolume());
                            magazineListItem.setLastestImage(info.getImage());
                            magazineListItem.setIsSubcribe(info.getIsSubcribe());
                            magazineListItem.setContent(info.getContent());
                            magazineListItem.setTitle(info.getTitle());
                            magazineListItem.setDescription(info.getDescription());
                            magazineListItem.setLastestUpdateTime(info.getLastUpdateDate());
                            mView.updateMagazineInfo(magazineListItem);
                        }
                    }
                });
    }
}
