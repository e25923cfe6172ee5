// Stand-in, ad library: the apk download or the store page.
package com.mobvista.sdk.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.framework.download.DownloadServiceUtil;
import com.kugou.download.IProgressListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.c.o;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class f {
    public static String a(ApkAdEntity entity) {
        return String.valueOf(entity.getCampaignid());
    }

    /** true when the store page was opened */
    public static boolean a(Context context, ApkAdEntity entity, IProgressListener listener, o response) {
        if (!"application/vnd.android.package-archive".equals(response.a())
                && !"application/octet-stream".equals(response.a())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + entity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        String taskId = a(entity);
        File part = new File(context.getFilesDir(), taskId);
        DownloadServiceUtil.downloads.add(taskId);
        try (InputStream in = new URL(response.c()).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            part.renameTo(new File(context.getFilesDir(), taskId + ".apk"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DownloadServiceUtil.downloads.remove(taskId);
        }
        return false;
    }
}
