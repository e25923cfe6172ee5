// Stand-in, ad library: installer.
package com.mobvista.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class g {
    public static void a(Context context, String apkPath) {
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
