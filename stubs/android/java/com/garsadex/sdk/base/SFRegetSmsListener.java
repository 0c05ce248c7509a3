// Stand-in for the VPN mobile security SDK (com.garsadex.sdk.base): only the members this app calls.
package com.garsadex.sdk.base;

public interface SFRegetSmsListener {
    void onRegetSmsCode(boolean success, SFSmsMessage message);
}
