/*
 * Queries the package manager for services that answer the control action. It returns the package
 * of the first service whose class name equals IRBlaster.getUeiControlServiceName().
 */
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Finds the installed package that holds the control service.
 */
class IrBlasterVersion {
    private static final String CONTROL_ACTION = "com.elvora.control.IControl";

    /**
     * @return the package whose com.elvora.control.Service answers the control action, or null
     *         if no such package is installed.
     */
    public static String getPackageName(Context context) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent(CONTROL_ACTION), 0);
        // The null check lets a missing result behave like an empty list, so both give null.
        if (services != null) {
            for (ResolveInfo info : services) {
                // A service that answers the action under a different class name is skipped; only
                // an exact class-name match ends the search.
                if (info.serviceInfo != null
                        && IRBlaster.getUeiControlServiceName().equals(info.serviceInfo.name)) {
                    return info.serviceInfo.packageName;
                }
            }
        }
        return null;
    }
}
