// Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Told which permissions were granted and which were denied. */
public interface OnPermissionCallback {
    /** all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: some permission was denied for good (the system will not ask again). */
    void onDenied(List<String> permissions, boolean never);
}
