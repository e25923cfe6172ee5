/*
 * One-method callback that the ad code calls when an ad is shown.
 */
package com.mobvista.sdk.ad.Manager.Interface;

public interface AdListener {
    void onAdShow();
}
