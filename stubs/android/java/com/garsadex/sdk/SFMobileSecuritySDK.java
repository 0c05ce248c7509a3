// Stand-in for the VPN mobile security SDK (com.garsadex.sdk): only the members this app calls.
// Password auth reports progress, then success, on the main thread; it never contacts the address.
package com.garsadex.sdk;

import android.os.Handler;
import android.os.Looper;

import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFBaseMessage;

public final class SFMobileSecuritySDK {
    private static final SFMobileSecuritySDK INSTANCE = new SFMobileSecuritySDK();
    private SFAuthResultListener listener;

    private SFMobileSecuritySDK() {}

    public static SFMobileSecuritySDK getInstance() {
        return INSTANCE;
    }

    public void setAuthResultListener(SFAuthResultListener listener) {
        this.listener = listener;
    }

    public void startPasswordAuth(String url, String username, String password) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAuthProgress(SFAuthType.AUTH_TYPE_PASSWORD, new SFBaseMessage());
            listener.onAuthSuccess(new SFBaseMessage());
        });
    }
}
