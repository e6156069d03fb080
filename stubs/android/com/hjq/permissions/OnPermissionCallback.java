// Stand-in for XXPermissions (not served by the registry): the result of one request. onGranted
// comes when at least one permission was granted (allGranted tells whether all were); onDenied when
// at least one was refused, doNotAskAgain when the system will no longer ask for one of them.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
