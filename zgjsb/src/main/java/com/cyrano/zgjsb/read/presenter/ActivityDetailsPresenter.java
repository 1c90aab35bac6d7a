/*
 * Keeps a reference to the activity details view given at construction and defines no methods
 * beyond that constructor.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.read.contract.ActivityDetailsContract;

public class ActivityDetailsPresenter implements ActivityDetailsContract.Presenter {

    private ActivityDetailsContract.View mView;

    public ActivityDetailsPresenter(ActivityDetailsContract.View view){
        this.mView = view;
    }


}
