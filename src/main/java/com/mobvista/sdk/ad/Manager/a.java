package com.mobvista.sdk.ad.Manager;

import com.mobvista.sdk.ad.entity.ApkAdEntity;

/** the ad bound to a refreshing view; shown: its tracking was reported */
public final class a {
    private final ApkAdEntity entity;
    private boolean shown;

    public a(ApkAdEntity entity, boolean shown) {
        this.entity = entity;
        this.shown = shown;
    }

    final ApkAdEntity getEntity() {
        return entity;
    }

    /** whether the ad was shown before; from now on it counts as shown */
    final boolean wasShown() {
        boolean wasShown = shown;
        shown = true;
        return wasShown;
    }
}
