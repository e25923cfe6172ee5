// Stand-in, ad library: refresh timer.
package com.mobvista.sdk.ad.view;

import java.util.Timer;

public class o extends Timer {
    private p view;

    public o() { super(true); }

    public void a(p view) { this.view = view; }

    public p a() { return view; }
}
