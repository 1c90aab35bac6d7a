/*
 * Stores reading-page cache entries keyed by id and loads them back as an RxJava Single on the io
 * scheduler.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.ReadCache;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * 阅读页数据缓存
 */
public class CacheHelper {

    public static void saveCache(ReadCache cache) {
        // Runs synchronously on the caller's thread, and an existing row with the same id is
        // replaced.
        HelperFactory.getDataBaseHelper().getDaoSession().getReadCacheDao().insertOrReplace(cache);
    }

    public static Single<ReadCache> getCache(final long id) {
        return Single.fromCallable(new Callable<ReadCache>() {
            @Override
            public ReadCache call() throws Exception {
                ReadCache cache = HelperFactory.getDataBaseHelper().getDaoSession().getReadCacheDao().load(id);
                // A missing row becomes an error, so subscribers get onError instead of a value.
                if (cache == null) {
                    throw new Exception("no cache " + id);
                }
                return cache;
            }
        }).subscribeOn(Schedulers.io());
    }
}
