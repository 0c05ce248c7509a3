// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

/** Headless fragment that makes the system request and hands back its result. */
public class RxPermissionsFragment extends Fragment {
    private final SparseArray<Request> pending = new SparseArray<>();
    private int nextCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] all, String[] missing, ObservableEmitter<Permission> emitter) {
        // Each request takes a new code from this counter and keeps its own emitter, unlike the
        // RxPermissions library, which sends every request under one fixed request code.
        int code = nextCode++;
        pending.put(code, new Request(all, emitter));
        requestPermissions(missing, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Request request = pending.get(requestCode);
        if (request == null) return;
        pending.remove(requestCode);
        for (String p : request.all) {
            boolean granted = ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED;
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(p)) granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            request.emitter.onNext(new Permission(p, granted, !granted && shouldShowRequestPermissionRationale(p)));
        }
        request.emitter.onComplete();
    }

    private static class Request {
        final String[] all;
        final ObservableEmitter<Permission> emitter;

        Request(String[] all, ObservableEmitter<Permission> emitter) {
            this.all = all;
            this.emitter = emitter;
        }
    }
}
