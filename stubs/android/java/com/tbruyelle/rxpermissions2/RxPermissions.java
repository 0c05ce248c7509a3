// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Asks Android for permissions. Permissions already granted are reported at once; the others are
 * requested through a headless fragment and reported from its result, in the order asked.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                for (String p : permissions) emitter.onNext(new Permission(p, true, false));
                emitter.onComplete();
                return;
            }
            fragment().request(permissions, missing.toArray(new String[0]), emitter);
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
