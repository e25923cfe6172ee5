// Stand-in, ad service: the report, a log line.
package com.mobvista.sdk.e;

import android.util.Log;

public class e {
    public static void a(c figures) {
        Log.i("redirect", figures.text);
    }
}
