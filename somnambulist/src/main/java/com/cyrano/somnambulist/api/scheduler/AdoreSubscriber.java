/*
 * A default Flowable subscriber that requests every item up front and logs errors under TAG.
 * Subclasses override only the callbacks they need.
 */
package com.cyrano.somnambulist.api.scheduler;

import android.util.Log;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * Flowable请求的默认订阅者，子类只重写需要的回调
 */
public class AdoreSubscriber<T> implements FlowableSubscriber<T> {

    private static final String TAG = "AdoreSubscriber";

    @Override
    public void onSubscribe(Subscription s) {
        // A Flowable emits nothing until items are requested. A subclass that overrides
        // onSubscribe must call super or request items itself.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "onError: " + t);
    }

    @Override
    public void onComplete() {
    }
}
