// Stand-in, ad library: banner ad.
package com.mobvista.sdk.ad.entity;

public class c extends ApkAdEntity {
    public c(long campaignid, String iconUrl, String trackingUrl, String packageName, String redirecturl) {
        super(campaignid, iconUrl, trackingUrl, packageName, redirecturl);
    }
}
