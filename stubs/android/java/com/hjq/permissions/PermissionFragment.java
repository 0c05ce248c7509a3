// Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Headless fragment that makes the system request and reports its result to the callback. */
public class PermissionFragment extends Fragment {
    private final SparseArray<Request> pending = new SparseArray<>();
    private int nextCode = 1;

    @SuppressWarnings("deprecation")
    void request(List<String> all, String[] missing, OnPermissionCallback callback) {
        int code = nextCode++;
        pending.put(code, new Request(all, callback));
        requestPermissions(missing, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Request request = pending.get(requestCode);
        if (request == null) return;
        pending.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : request.all) {
            boolean ok = ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED;
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(p)) ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (ok) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= !shouldShowRequestPermissionRationale(p);
            }
        }
        if (!granted.isEmpty()) request.callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) request.callback.onDenied(denied, never);
    }

    private static class Request {
        final List<String> all;
        final OnPermissionCallback callback;

        Request(List<String> all, OnPermissionCallback callback) {
            this.all = all;
            this.callback = callback;
        }
    }
}
