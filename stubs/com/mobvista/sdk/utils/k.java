// Stand-in, ad library: registry of running redirect lookups.
package com.mobvista.sdk.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class k {
    public static final Set<Long> a = Collections.synchronizedSet(new HashSet<Long>());
}
