// Stand-in for the VPN mobile security SDK (com.garsadex.sdk.base): only the members this app calls.
package com.garsadex.sdk.base;

public interface SFAuthResultListener {
    void onAuthSuccess(SFBaseMessage message);

    void onAuthFailed(SFAuthType type, SFBaseMessage message);

    void onAuthProgress(SFAuthType type, SFBaseMessage message);
}
