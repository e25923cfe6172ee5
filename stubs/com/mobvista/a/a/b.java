// Stand-in, ad library: file helper.
package com.mobvista.a.a;

import java.io.File;

public class b {
    public static boolean b(String path) {
        return new File(path).exists();
    }
}
