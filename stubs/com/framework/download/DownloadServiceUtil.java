// Stand-in, download library: service helper.
package com.framework.download;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadServiceUtil {
    public static final Set<String> downloads = ConcurrentHashMap.newKeySet();

    public static boolean isDownloading(String taskId) {
        return downloads.contains(taskId);
    }
}
