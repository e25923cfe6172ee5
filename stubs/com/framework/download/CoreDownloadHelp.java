// Stand-in, download library: helper.
package com.framework.download;

import android.content.Context;
import android.content.pm.PackageManager;

public class CoreDownloadHelp {
    public static boolean checkAppExistSimple(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
