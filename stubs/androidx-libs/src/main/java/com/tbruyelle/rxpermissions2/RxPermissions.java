// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), the androidx flavour: asks the framework for runtime
// permissions through a headless fragment and emits true only when every one is granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mActivity = fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike RxPermissions, which throws IllegalArgumentException when no permission is given,
     * this stub emits true for an empty list, because the loop leaves allGranted true.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(requested -> {
                    boolean allGranted = true;
                    for (String permission : requested) {
                        allGranted &= isGranted(permission);
                    }
                    if (allGranted) {
                        return Observable.just(true);
                    }
                    // In this stub every listed permission is asked for again, including those
                    // already granted, whereas the library requests only the ones still missing.
                    return getFragment().request(requested);
                });
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> mSubject;

        Observable<Boolean> request(String[] permissions) {
            mSubject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return mSubject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length && permissions.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
