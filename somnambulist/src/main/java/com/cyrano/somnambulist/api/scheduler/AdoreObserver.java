/*
 * A no-op RxJava Observer whose onError logs the throwable under TAG, so an error that reaches it
 * is logged rather than left unhandled. Subclasses override only the callbacks they need.
 */
package com.cyrano.somnambulist.api.scheduler;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observable的默认观察者，子类只重写需要的回调
 */
public class AdoreObserver<T> implements Observer<T> {

    private static final String TAG = "AdoreObserver";

    /**
     * The Disposable is not stored, so cancelling needs a subclass that keeps it.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
