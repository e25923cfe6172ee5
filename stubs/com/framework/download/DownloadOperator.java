// Stand-in, download library: record of downloads.
package com.framework.download;

import android.content.Context;

import com.kugou.download.DownloadFile;

import java.io.File;

public class DownloadOperator {
    private final Context context;

    public DownloadOperator(Context context) {
        this.context = context;
    }

    public DownloadFile query(String taskId) {
        File file = new File(context.getFilesDir(), taskId + ".apk");
        return file.exists() ? new DownloadFile(5, file.getPath()) : null;
    }
}
