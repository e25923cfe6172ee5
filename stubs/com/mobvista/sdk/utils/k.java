// Stand-in, ad library: registry of running redirect lookups.
package com.mobvista.sdk.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class k {
    public static final Set<Long> a = ConcurrentHashMap.newKeySet();
}
