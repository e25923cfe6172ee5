// Stand-in, ad library: row of the click count table.
package com.mobvista.sdk.ad.entity;

public class d {
    public final long campaignId;
    private long clicks;

    public d(long campaignId, long clicks) {
        this.campaignId = campaignId;
        this.clicks = clicks;
    }

    public long e() { return clicks; }

    public void e(long clicks) { this.clicks = clicks; }
}
