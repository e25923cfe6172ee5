// Stand-in, download library: service helper.
package com.framework.download;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadServiceUtil {
    public static final Set<String> a = Collections.synchronizedSet(new HashSet<String>());

    public static boolean isDownloading(String taskId) {
        return a.contains(taskId);
    }
}
