/*
 * A single transformer that works with compose on both Flowable and Observable, for example
 * getNewsTypeList(p).compose(new IoMainScheduler<>()). It subscribes on the io scheduler, so the
 * request runs off the main thread. It observes on the Android main thread, so onNext, onError and
 * onComplete can touch views.
 */
package com.cyrano.somnambulist.api.scheduler;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程
 */
public class IoMainScheduler<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
