// Stand-in, ad library: ad.
package com.mobvista.sdk.ad.entity;

public class ApkAdEntity {
    private final long campaignid;
    private final String iconUrl, trackingUrl, packageName;
    private String redirecturl;

    public ApkAdEntity(long campaignid, String iconUrl, String trackingUrl, String packageName, String redirecturl) {
        this.campaignid = campaignid;
        this.iconUrl = iconUrl;
        this.trackingUrl = trackingUrl;
        this.packageName = packageName;
        this.redirecturl = redirecturl;
    }

    public long getCampaignid() { return campaignid; }

    public String getIconUrl() { return iconUrl; }

    public String getTrackingUrl() { return trackingUrl; }

    public String getPackageName() { return packageName; }

    public String getRedirecturl() { return redirecturl; }

    public void setRedirecturl(String redirecturl) { this.redirecturl = redirecturl; }
}
