// Stand-in, ad library: helpers.
package com.mobvista.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

public class SDKUtils {
    public static String b(String url) {
        return Environment.getExternalStorageDirectory() + "/ad/" + url.hashCode() + (url.endsWith(".gif") ? ".gif" : ".png");
    }

    public static void b(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
