// Stand-in, ad library: banner view.
package com.mobvista.sdk.ad.view;

import android.content.Context;

public class BannerAdImageLayout extends p {
    public BannerAdImageLayout(Context context) { super(context); }
}
