// Stand-in, ad library: image loader.
package com.mobvista.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class a {
    /** the cached icon, else null: then it is loaded, and loaded runs on the main thread */
    public Bitmap a(Context context, String url, String key, String localPath, Runnable loaded) {
        File file = new File(localPath);
        if (file.exists()) {
            return BitmapFactory.decodeFile(localPath);
        }
        new Thread(() -> {
            File part = new File(localPath + Thread.currentThread().getId());
            try (InputStream in = new URL(url).openStream()) {
                file.getParentFile().mkdirs();
                Files.copy(in, part.toPath());
                part.renameTo(file);
                new Handler(Looper.getMainLooper()).post(loaded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return null;
    }
}
