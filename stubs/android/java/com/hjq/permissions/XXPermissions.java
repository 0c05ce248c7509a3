// Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for permissions: if all are granted the callback hears so at once, otherwise the
 * missing ones are requested through a headless fragment.
 */
public class XXPermissions {
    private static final String TAG = "XXPermissionsFragment";
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.request(new ArrayList<>(permissions), missing.toArray(new String[0]), callback);
    }

    /** Opens this app's page in the system settings, where permissions can be switched on. */
    public static void startPermissionActivity(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
