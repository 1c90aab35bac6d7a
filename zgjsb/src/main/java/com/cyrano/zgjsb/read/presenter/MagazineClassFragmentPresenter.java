/*
 * Loads one page of magazines for a magazine category and hands the list, with its paging data, to
 * the view. getMagazineClassResource is the entry point. It sends category "479" to the
 * top-magazine request and every other category to the normal category request, and both send
 * pageLimit as the page size. Each request runs through ThreadScheduler and an AdoreSubscriber. On
 * status code 100 the view gets updateMagazineAdapter; any other status or a stream error calls
 * loadDataFailed. Top-magazine and all-data responses are copied field by field into
 * MagazineListItem objects, while the normal response already holds MagazineListItem entries.
 */
package com.cyrano.zgjsb.read.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.MagazinePushResponse;
import com.cyrano.zgjsb.bean.read.MagazineResourceResponse;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.contract.MagazineClassFragmentContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

public class MagazineClassFragmentPresenter implements MagazineClassFragmentContract.Presenter {
    private MagazineClassFragmentContract.View mView;
    /**
     * Page size sent with every category request; the top list receives it converted to the string
     * "16", the normal list receives the int as it is.
     */
    private int pageLimit = 16;

    public MagazineClassFragmentPresenter(MagazineClassFragmentContract.View view) {
        mView = view;
    }

    /**
     * currentPageNum is forwarded unchanged, so paging is driven by the caller. The literal is
     * compared first, so a null classId falls to the normal branch instead of throwing.
     */
    public void getMagazineClassResource(String classId, int currentPageNum) {
        if ("479".equals(classId)){  //分类 479 走置顶杂志列表接口
            getTopMagazine(classId, currentPageNum);
        }else {
            //其他分类走这个接口
            getNormalMagazine(classId, currentPageNum);
        }
    }

    private void getTopMagazine(String classId, int currentPageNum){
        // The parameter object is built once for this log line and again for the request itself.
        LogUtils.e(ParamsFactory.getTopMagazineParams(classId, currentPageNum, String.valueOf(pageLimit)));
        ApiManager.getReadService().getTopMagazineList(ParamsFactory.getTopMagazineParams(classId, currentPageNum, String.valueOf(pageLimit)))
                .compose(new ThreadScheduler<MagazinePushResponse>())
                .subscribe(new AdoreSubscriber<MagazinePushResponse>() {
                    @Override
                    public void onNext(MagazinePushResponse magazinePushResponse) {
                        // Precondition: result and its StatusInfo are non-null; a missing one
                        // throws inside onNext and is not routed to loadDataFailed by this
                        // handler.
                        MagazinePushResponse.Result result = magazinePushResponse.getResult();
                        StatusInfo statusInfo = result.getStatusInfo();
                        if (100 == statusInfo.getStatusCode()) {
                            MagazinePushResponse.Result.ColumnInfo columnInfo = result.getColumnInfo();
                            PageInfo resultPageInfo = result.getPageInfo();
                            // The list starts empty, so a missing column or an empty detail list
                            // still gives a successful update with zero items and the server's
                            // page info, rather than a failure.
                            List<MagazineListItem> magazineList = new ArrayList<>();
                            if (columnInfo != null && columnInfo.getColumndetail() != null &&
                                    columnInfo.getColumndetail().size() != 0) {
                                // Copies name, id, latest volume, image, description and latest id
                                // from each detail entry, keeping server order; three details give
                                // the view three items in the same order.
                                for (MagazinePushResponse.Result.ColumnInfo.ColumnDetail detailItem : columnInfo.getColumndetail()) {
                                    MagazineListItem item = new MagazineListItem();
                                    item.setMagazineName(detailItem.getItemName());
                                    item.setMagazineId(detailItem.getItemId());
                                    item.setLastestVolume(detailItem.getLastestVolume());
                                    item.setLastestImage(detailItem.getLastestImage());
                                    item.setDescription(detailItem.getDescription());
                                    item.setLastestId(detailItem.getLastestId());
                                    magazineList.add(item);
                                }
                            }
                            mView.updateMagazineAdapter(magazineList, resultPageInfo);
                        } else {
                            mView.loadDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parsing errors reach the view the same way as a non-100
                        // status.
                        mView.loadDataFailed();
                    }
                });
    }

    /**
     * Requests the all-data response for the current user instead of a category page, and builds
     * its list from that response's column details.
     */
    private void getTopMagazine() {
        LogUtils.e(ParamsFactory.getMagazineAllData(PersonUtil.getCurrentUserId()));
        ApiManager.getReadService().getMagazineAllData(ParamsFactory.getMagazineAllData(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<ReadResponse>())
                .subscribe(new AdoreSubscriber<ReadResponse>() {
                    @Override
                    public void onNext(ReadResponse magazineTypeResponse) {
                        ReadResponse.Result result = magazineTypeResponse.getResult();
                        StatusInfo statusInfo = result.getStatusInfo();
                        if (100 == statusInfo.getStatusCode()) {
                            ReadResponse.Result.Column column = result.getColumn();
                            List<MagazineListItem> magazineList = new ArrayList<>();
                            // Same empty-list rule as the top list: no column or no details still
                            // counts as success with zero items.
                            if (column != null && column.getColumndetail() != null && column.getColumndetail().size() > 0) {
                                for (ReadResponse.Result.Column.ColumnDetail detailItem : column.getColumndetail()) {
                                    MagazineListItem item = new MagazineListItem();
                                    item.setMagazineName(detailItem.getItemName());
                                    item.setMagazineId(detailItem.getItemId());
                                    item.setLastestVolume(detailItem.getLastestVolume());
                                    item.setLastestImage(detailItem.getLastestImage());
                                    item.setDescription(detailItem.getDescription());
                                    item.setLastestId(detailItem.getLastestId());
                                    magazineList.add(item);
                                }
                            }

                            // This response carries no paging, so a single page is built locally.
                            // For example, 5 details give current page 1, total pages 1 and total
                            // items 5.
                            PageInfo pageInfo = new PageInfo();
                            pageInfo.setCurrentPageNum(1);
                            pageInfo.setTotalPageNum(1);
                            pageInfo.setTotalItemNum(magazineList.size());
                            mView.updateMagazineAdapter(magazineList, pageInfo);
                        } else {
                            mView.loadDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.loadDataFailed();
                    }
                });
    }

    private void getNormalMagazine(String classId, int currentPageNum){
        LogUtils.e(ParamsFactory.getMagazineClassResource(classId, currentPageNum, pageLimit));
        // Unlike the top list, pageLimit is passed as an int and the response needs no mapping.
        ApiManager.getReadService().getMagazineClassResource(ParamsFactory.getMagazineClassResource(classId, currentPageNum, pageLimit))
                .compose(new ThreadScheduler<MagazineResourceResponse>())
                .subscribe(new AdoreSubscriber<MagazineResourceResponse>() {
                    @Override
                    public void onNext(MagazineResourceResponse magazineResourceResponse) {
                        MagazineResourceResponse.Result result = magazineResourceResponse.getResult();
                        StatusInfo statusInfo = result.getStatusInfo();
                        if (100 == statusInfo.getStatusCode()) {
                            PageInfo pageInfo = result.getPageInfo();
                            // The server's list is handed over directly with no null or empty
                            // check, so the view may receive null here.
                            List<MagazineListItem> magazineList = result.getMagazineList();
                            mView.updateMagazineAdapter(magazineList, pageInfo);
                        } else {
                            mView.loadDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.loadDataFailed();
                    }
                });
    }

}
