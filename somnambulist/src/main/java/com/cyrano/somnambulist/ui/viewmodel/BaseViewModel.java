/*
 * Base for the view models, sharing a log tag and the status code that marks a successful
 * response.
 */
package com.cyrano.somnambulist.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    protected static final String TAG = ">>>>>";

    protected static final int RESULT_OK = 100;

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
