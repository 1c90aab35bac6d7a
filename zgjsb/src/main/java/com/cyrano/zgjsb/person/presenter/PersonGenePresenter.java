/*
 * Fetches the magazine class list and marks each class as selected if its id is in the
 * comma-separated string kept in GeneSharedPreferences, then passes the list to the view.
 * doUserChooseClass sends the user's choice to the server. Only when the server accepts it does it
 * write the same string to those preferences, so the next fetch shows it as selected.
 */
package com.cyrano.zgjsb.person.presenter;

import android.text.TextUtils;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.read.MagazineClassResponse;
import com.cyrano.zgjsb.bean.read.PostResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.person.contract.PersonGeneContract;
import com.cyrano.zgjsb.utils.GeneSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的兴趣：杂志分类基因的获取与保存
 */
public class PersonGenePresenter implements PersonGeneContract.Presenter {
    private PersonGeneContract.View mView;

    public PersonGenePresenter(PersonGeneContract.View view) {
        this.mView = view;
    }

    public void getMagazineClass() {
        ApiManager.getReadService()
                .getMagazineClass(ParamsFactory.getMagazineClass())
                .compose(new ThreadScheduler<MagazineClassResponse>())
                .subscribe(new AdoreSubscriber<MagazineClassResponse>() {
                    @Override
                    public void onNext(MagazineClassResponse magazineClassResponse) {
                        // Responses with a status other than 100 leave the view unchanged.
                        if (magazineClassResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            // A null or empty saved value gives an empty id list, so no class
                            // comes back selected.
                            String selected = new GeneSharedPreferences(App.getContext()).loadSelectedMagazineClass();
                            // For example, a saved value of "3,7" becomes ["3","7"]. A class with
                            // id "7" is then marked selected and one with id "12" is not, because
                            // contains compares whole strings.
                            List<String> selectedIds = TextUtils.isEmpty(selected)
                                    ? new ArrayList<String>() : Arrays.asList(selected.split(","));
                            ArrayList<MagazineClassItem> geneList = new ArrayList<>();
                            for (MagazineClassItem item : magazineClassResponse.getResult().getClassX()) {
                                item.setSelected(selectedIds.contains(item.getClassId()));
                                geneList.add(item);
                            }
                            mView.updateAllGene(geneList);
                        }
                    }
                });
    }

    //保存用户选择的基因
    public void doUserChooseClass(final String classString) {
        // classString must be in the comma-separated form that getMagazineClass splits, or saved
        // choices won't match class ids on the next load.
        ApiManager.getReadService()
                .getMagazineChooseClass(ParamsFactory.getMagazineChooseClass(PersonUtil.getCurrentUserId(), classString))
                .compose(new ThreadScheduler<PostResponse>())
                .subscribe(new AdoreSubscriber<PostResponse>() {
                    @Override
                    public void onNext(PostResponse postResponse) {
                        int statusCode = postResponse.getResult().getStatusInfo().getStatusCode();
                        if (statusCode == 100) {
                            new GeneSharedPreferences(App.getContext()).saveSelectedMagazineClass(classString);
                            mView.updateGeneSuccess();
                        } else if (statusCode == 338) {
                            // Status 338 goes to the view's LoadingOutTime. Other codes other than
                            // 100 do nothing and leave the local preferences untouched.
                            mView.LoadingOutTime();
                        }
                    }
                });
    }
}
