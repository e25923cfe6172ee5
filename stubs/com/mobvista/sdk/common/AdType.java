// Stand-in, ad library: ad types.
package com.mobvista.sdk.common;

public enum AdType {
    banner
}
