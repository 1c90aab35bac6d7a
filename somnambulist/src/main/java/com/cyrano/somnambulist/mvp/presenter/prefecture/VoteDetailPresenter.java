/*
 * Drives a vote detail screen. It fetches a vote's details, pages through its entry list or
 * ranking list, submits a vote for a company, and turns an end-time string into countdown digits
 * for the view. Every network call goes through ApiManager's prefecture service and is composed
 * with IoMainScheduler. Each callback reports back only if the weakly held view is still alive,
 * which viewNotNull checks each time. A response counts as success only when its status code is
 * 100. Other codes pass the server's message to an error callback with the flag false, while
 * onError passes true; attachView must run first or every result is dropped.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.VoteDetailDataResultBean;
import com.cyrano.somnambulist.function.bean.VoteDetailListResultBean;
import com.cyrano.somnambulist.mvp.contract.prefecture.VoteDetailContract;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VoteDetailPresenter implements VoteDetailContract.Presenter {

    /**
     * Held weakly so a pending request never keeps a destroyed view in memory; null until
     * attachView runs.
     */
    private WeakReference<VoteDetailContract.View> mView;
    /**
     * Page number sent with the detail request; getVoteList takes its page from the caller
     * instead.
     */
    private int detailPage = 1;
    /**
     * Page size shared by the detail request and the list request.
     */
    private int pageLimit = 15;

    @Override
    public void attachView(VoteDetailContract.View view) {
        mView = new WeakReference<VoteDetailContract.View>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // Only clears the referent and leaves mView non-null, so viewNotNull depends on get()
            // returning null after this.
            mView.clear();
        }
    }

    @Override
    public void getVoteDetailInfo(String voteId) {
        // The request carries the current user id from AppInfoManager together with the vote id,
        // detailPage and pageLimit.
        ApiManager.getPrefectService()
                .getVoteDetailInfo(ParamFactory.getVoteDetailParams(AppInfoManager.getUserId(), voteId, detailPage, pageLimit))
                .compose(new IoMainScheduler<VoteDetailDataResultBean>())
                .subscribe(new AdoreSubscriber<VoteDetailDataResultBean>() {
                    @Override
                    public void onNext(VoteDetailDataResultBean dataResultBean) {
                        // Once the view is gone the whole response is ignored, including the
                        // status check.
                        if (viewNotNull()) {
                            StatusInfo statusInfoBean = dataResultBean.getResult().getStatus_info();
                            // Status code 100 is the success case; any other code shows the
                            // server's status message with the request-failure flag set to false.
                            if (100 == statusInfoBean.getStatus_code()) {
                                //正常回调,success
                                VoteDetailDataResultBean.ResultBean.VoteDataBean dataBean = dataResultBean.getResult().getVoteData();
                                mView.get().showVoteDetailContent(dataBean);
                            } else {
                                //提示错误
                                mView.get().getVoteDetailError(false, statusInfoBean.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            // True marks a failed request, as opposed to an error reported by the
                            // server in the status info.
                            mView.get().getVoteDetailError(true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void checkEndTimeInfo(String endTime) {
        // Null or empty input is treated as an ended vote.
        if (TextUtils.isEmpty(endTime)) {
            LogUtils.e(">>> 结束时间为空");
            if (viewNotNull()) {
                mView.get().updateShowTime("0", "0", "0", "0",
                        "0", "0", "0", "0");
                mView.get().voteIsEnd();
            }
            return;
        }
        String time = endTime;
        // No time zone is set on the format, so the text is read in the device's default zone;
        // input that does not start with this pattern throws ParseException and ends up in the
        // ended state.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date startDate;
        try {
            startDate = timeFormat.parse(time);
            long endTimeMilliseconds = startDate.getTime();
            long currentMilliseconds = System.currentTimeMillis();
            // Integer division drops the leftover milliseconds, so an end time less than one
            // second away gives 0 and counts as ended.
            long delay = (endTimeMilliseconds - currentMilliseconds) / 1000;//转换为秒
            if (delay <= 0) {
                if (viewNotNull()) {
                    mView.get().updateShowTime("0", "0", "0", "0",
                            "0", "0", "0", "0");
                    mView.get().voteIsEnd();
                }
                return;
            }
            // Under a minute only the two seconds strings are non-zero; for 45 seconds they are
            // "4" and "5".
            if (delay < 60) {
                if (viewNotNull()) {
                    mView.get().updateShowTime("0", "0", "0", "0",
                            "0", "0", String.valueOf((int) (delay / 10)), String.valueOf(delay % 10));
                }
                return;
            }
            long minuteSecond;
            //拆分为天、时、分、秒
            long minute = delay / 60;
            if (minute < 60) {
                // Seconds left after whole minutes; for 125 seconds, minute is 2 and minuteSecond
                // is 5, giving minute strings "0","2" and second strings "0","5". The difference
                // is never negative here, so Math.abs leaves it unchanged.
                minuteSecond = Math.abs(delay - minute * 60);
                if (viewNotNull()) {
                    mView.get().updateShowTime("0", "0", "0", "0",
                            String.valueOf((int) (minute / 10)), String.valueOf(minute % 10), String.valueOf((int) (minuteSecond / 10)), String.valueOf(minuteSecond % 10));
                }
                return;
            }
            //如果大于60分钟，那么就是超过1小时
            long hour = minute / 60;
            // Under a day, hours, minutes and seconds are split out; for 3725 seconds, minute is
            // 62, hour is 1, hourMinute is 2 and minuteSecond is 3725 - 3600 - 120 = 5.
            if (hour < 24) {
                //说明在一天的以内
                long hourMinute = Math.abs(minute - hour * 60);
                minuteSecond = Math.abs(delay - ((hour * 60) * 60) - hourMinute * 60);
                if (viewNotNull()) {
                    mView.get().updateShowTime("0", "0", String.valueOf((int) (hour / 10)), String.valueOf(hour % 10),
                            String.valueOf((int) (hourMinute / 10)), String.valueOf(hourMinute % 10), String.valueOf((int) (minuteSecond / 10)), String.valueOf(minuteSecond % 10));
                }
                return;
            }
            //在大于一天的情况下，时分秒都需要
            long day = hour / 24;
            //不足一天的剩余小时数
            long dayHour = Math.abs(hour - day * 24);
            //不足一小时的剩余分钟数
            long minuteHour = Math.abs(minute - day * 24 * 60 - dayHour * 60);
            //不足一分钟的剩余秒数
            minuteSecond = Math.abs(delay - day * 24 * 60 * 60 - dayHour * 60 * 60 - minuteHour * 60);
            // Worked case for 90061 seconds: minute 1501, hour 25, day 1, dayHour 1, minuteHour
            // 1501 - 1440 - 60 = 1, minuteSecond 90061 - 86400 - 3600 - 60 = 1, so every pair is
            // "0","1". At 100 days or more the tens string holds more than one digit; 123 days
            // gives "12" and "3".
            if (viewNotNull()) {
                mView.get().updateShowTime(String.valueOf((int) (day / 10)), String.valueOf(day % 10),
                        String.valueOf((int) (dayHour / 10)), String.valueOf(dayHour % 10),
                        String.valueOf((int) (minuteHour / 10)), String.valueOf(minuteHour % 10),
                        String.valueOf((int) (minuteSecond / 10)), String.valueOf(minuteSecond % 10));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure is shown exactly like an ended vote, and the bad text is logged
            // afterwards.
            if (viewNotNull()) {
                mView.get().updateShowTime("0", "0", "0", "0",
                        "0", "0", "0", "0");
                mView.get().voteIsEnd();
            }
            LogUtils.e(">>> 时间转换失败：" + time + " msg：" + e.getMessage());
        }
    }

    @Override
    public void getVoteList(final boolean isRank, String voteId, final int page) {
        // An empty id never reaches the server; the view still gets its animation closed and an
        // error with the request-failure flag false.
        if (TextUtils.isEmpty(voteId)) {
            //关闭刷新样式
            if (viewNotNull()) {
                mView.get().closeAnimation(isRank);
                if (isRank) {
                    mView.get().getVoteRankListError(page, false, "投票活动id为空");
                } else {
                    mView.get().getVoteListError(page, false, "投票活动id为空");
                }
            }
            return;
        }
        // The rank choice is sent to the server as "1" or "0".
        String isRankStr = "0";
        if (isRank) {
            isRankStr = "1";
        }
        ApiManager.getPrefectService()
                .getVoteDetailListData(ParamFactory.getVoteDetailListParams(AppInfoManager.getUserId(), voteId, isRankStr, page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<VoteDetailListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<VoteDetailListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<VoteDetailListResultBean> response) {
                        // The animation is closed before the status check, so it stops on success
                        // and on a server error alike.
                        if (viewNotNull()) {
                            //关闭刷新样式
                            mView.get().closeAnimation(isRank);
                            StatusInfo statusInfoBean = response.getResult().getStatus_info();
                            if (100 == statusInfoBean.getStatus_code()) {
                                // Page info goes along with either list so the view can decide
                                // whether more pages exist.
                                PageInfo pageInfo = response.getResult().getPage_info();
                                //正常回调,success
                                if (isRank) {
                                    List<VoteDetailListResultBean.RankListBean> rankListBean = response.getResult().getRank_list();
                                    mView.get().updateVoteRankList(page, rankListBean, pageInfo);
                                } else {
                                    List<VoteDetailListResultBean.ManageListBean> manageListBean = response.getResult().getManage_list();
                                    mView.get().updateVoteList(page, manageListBean, pageInfo);
                                }
                            } else {
                                //提示错误
                                if (isRank) {
                                    mView.get().getVoteRankListError(page, false, statusInfoBean.getStatus_message());
                                } else {
                                    mView.get().getVoteListError(page, false, statusInfoBean.getStatus_message());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            //关闭刷新样式
                            mView.get().closeAnimation(isRank);
                            if (isRank) {
                                mView.get().getVoteRankListError(page, true, e.getMessage());
                            } else {
                                mView.get().getVoteListError(page, true, e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the progress indicator before the request and hides it in both callbacks. voteResult
     * receives whether the vote succeeded, whether the request itself failed, and the message.
     */
    @Override
    public void voteForCompany(String companyId, String voteId) {
        if (viewNotNull()) {
            mView.get().showProgress(true);
        }
        ApiManager.getPrefectService()
                .voteForCompany(ParamFactory.voteForCompanyParams(AppInfoManager.getUserId(), companyId, voteId))
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean baseStatusResultBean) {
                        if (viewNotNull()) {
                            mView.get().showProgress(false);
                            BaseStatusResultBean.ResultBean.StatusInfoBean statusInfoBean = baseStatusResultBean.getResult().getStatus_info();
                            // Success means status code 100 only; the server's message is passed
                            // whether or not it succeeded.
                            mView.get().voteResult(100 == statusInfoBean.getStatus_code(), false, statusInfoBean.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().showProgress(false);
                            mView.get().voteResult(false, true, e.getMessage());
                        }
                    }
                });
    }

    /**
     * True only after attachView has run and while the view has been neither cleared nor garbage
     * collected.
     */
    private boolean viewNotNull() {
        return null != mView && null != mView.get();
    }
}
