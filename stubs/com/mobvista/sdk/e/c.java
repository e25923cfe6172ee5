// Stand-in, ad service: redirect figures.
package com.mobvista.sdk.e;

import android.content.Context;

public class c {
    final String text;

    public c(Context context, int tries, long time, int code, long campaignId, String... failedUrl) {
        text = "campaign " + campaignId + ": " + tries + " tries, " + time + " ms, code " + code + " " + String.join("", failedUrl);
    }
}
