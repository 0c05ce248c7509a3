// Stand-in for the VPN mobile security SDK (com.garsadex.sdk.base): only the members this app calls.
package com.garsadex.sdk.base;

public interface SFRegetRandCodeListener {
    void onRegetRandCode(boolean success, byte[] bytes, int length);
}
