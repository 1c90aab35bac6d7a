/*
 * Builds the home screen from one request that returns ads, articles, a listening column and
 * magazine data. The callback splits these into the ad banner, a day-of-month label and one mixed,
 * typed list for the adapter. The day label comes from the first article's publish date when it
 * parses, and otherwise from today's date via getDayData. The mixed list is ordered as articles,
 * listening column header, one randomly chosen listening item, magazine column header, then
 * magazines, each tagged with a type number the adapter can switch on.
 */
package com.cyrano.zgjsb.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.HomeResponse;
import com.cyrano.zgjsb.bean.home.info.ArticleListBean;
import com.cyrano.zgjsb.bean.home.info.ColumnInfoBean;
import com.cyrano.zgjsb.bean.home.info.FatherBean;
import com.cyrano.zgjsb.bean.home.info.ListenListBean;
import com.cyrano.zgjsb.bean.home.info.MagazineColumnBean;
import com.cyrano.zgjsb.bean.home.info.MagazineListBean;
import com.cyrano.zgjsb.home.contract.HomeFragmentContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class HomeFragmentPresenter implements HomeFragmentContract.Presenter {

    /**
     * View used both by getHomeData's callback and by getDayData.
     */
    private final HomeFragmentContract.View view;
        private String time;

        public HomeFragmentPresenter(HomeFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getHomeData() {
        Log.e("xiazai","xiazai");
        ApiManager.getHomeService().getHomeResult(ParamsFactory.getHomeResult("1"))
                .compose(new ThreadScheduler<HomeResponse>())
                .subscribe(new AdoreSubscriber<HomeResponse>() {
                    @Override
                    public void onNext(HomeResponse response) {
                        // Nothing below runs unless the status code is 100; then the ad list is
                        // pushed before the mixed list is assembled.
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            view.updateHomeAd(response.getResult().getApp_ad_list());
                            List<FatherBean> data = new ArrayList<>();

                            List<ArticleListBean>  articleListBeen = response.getResult().getArticle_list();

                            // The date label only tries the first article. A missing or empty
                            // list, an empty pub date or a parse failure all fall back to
                            // getDayData, so the view receives a day on every path under status
                            // 100.
                            if (articleListBeen != null && articleListBeen.size() > 0) {
                                ArticleListBean bean = articleListBeen.get(0);
                                String pubDate = bean.getPub_date();
                                if (!TextUtils.isEmpty(pubDate)) {
                                    // The pattern expects year, month and day separated by the
                                    // Chinese unit characters; a day part of 05 parses to day 5,
                                    // and updateTime gets "5" with no leading zero.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    try {
                                        Date date = dateFormat.parse(pubDate);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        Log.d("getDate", "onNext: ----- 年：" + calendar.get(Calendar.YEAR) + " 月：" + (calendar.get(Calendar.MONTH) + 1) + " 日：" + calendar.get(Calendar.DAY_OF_MONTH));
                                        view.updateTime(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        getDayData();
                                    }
                                } else
                                    getDayData();
                            } else
                                getDayData();

                            // listen_info, magazine_info and both of their lists have to be
                            // non-null here, since they are dereferenced without checks, unlike
                            // the article list.
                            ColumnInfoBean columnInfoBean = response.getResult().getListen_info().getColumn_info();
                            List<ListenListBean> listenListBeen = response.getResult().getListen_info().getListen_list();
                            MagazineColumnBean magazineInfoBean = response.getResult().getMagazine_info().getMagazine_column();
                            List<MagazineListBean> magzineListBeen = response.getResult().getMagazine_info().getMagazine_list();


                            // Articles go first, each tagged type 1; the null check in the loop
                            // condition makes a missing article list add nothing.
                            for (int i = 0; articleListBeen != null && i < articleListBeen.size(); i++) {
                                articleListBeen.get(i).setType(1);

                                    data.add(articleListBeen.get(i));

                            }

                          // The listening column header, type 4, follows the articles even when
                          // the listening list is empty.
                          columnInfoBean.setType(4);
                            data.add(columnInfoBean);

                            if (!listenListBeen.isEmpty()) {
                                // Only one listening item is shown, picked at random on each load;
                                // a list of 3 yields index 0, 1 or 2, so reloads can show a
                                // different item. It is tagged type 3.
                                ListenListBean listenListBean = listenListBeen.get(new Random().nextInt(listenListBeen.size()));
                                listenListBean.setType(3);
                                data.add(listenListBean);
                            }

                            // The magazine column header, type 5, comes next, followed by every
                            // magazine as type 2 in server order.
                            magazineInfoBean.setType(5);
                            data.add(magazineInfoBean);

                            for (int i = 0; i < magzineListBeen.size(); i++) {
                                MagazineListBean magazineListBean = magzineListBeen.get(i);
                                magazineListBean.setType(2);
                                data.add(magazineListBean);
                            }
                            // A new list object is built on every load and passed whole to the
                            // view.
                            view.updateAdpter(data);

                        }
                    }
                });
    }

    /**
     * Fallback day label from the device clock's current day of month; on the ninth it sends "9".
     */
    @Override
    public void getDayData() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        view.updateTime(day + "");
    }
}
