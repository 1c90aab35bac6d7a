// Stand-in for RxPermissions 2: asks Android for the permissions not yet granted through a headless fragment and
// emits true when all of them are granted, false otherwise.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        List<String> missing = new ArrayList<>();
                        for (String permission : permissions) {
                            if (!isGranted(permission)) {
                                missing.add(permission);
                            }
                        }
                        if (missing.isEmpty()) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        } else {
                            RxPermissionsFragment fragment = new RxPermissionsFragment();
                            fragment.emitter = emitter;
                            FragmentManager manager = activity.getFragmentManager();
                            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                            manager.executePendingTransactions();
                            fragment.requestPermissions(missing.toArray(new String[0]), 42);
                        }
                    }
                });
            }
        });
    }

    /** Receives the answer of Android's permission dialog. */
    public static class RxPermissionsFragment extends Fragment {
        /**
         * The emitter lives only on this instance; the library's fragment retains itself across
         * configuration changes, while here a fragment recreated with the activity has no emitter,
         * so an answer given after rotation is dropped and the observable never emits.
         */
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
