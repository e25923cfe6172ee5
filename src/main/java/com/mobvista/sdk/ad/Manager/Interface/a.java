/*
 * Reports whether an ad click led to the store or a local download.
 */
package com.mobvista.sdk.ad.Manager.Interface;

public interface a {
    void onGPDownload();

    void onLocalDownload();
}
