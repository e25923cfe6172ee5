// Stand-in, ad library: ad view.
package com.mobvista.sdk.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.kugou.download.IProgressListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;

public class p extends ImageView implements com.mobvista.sdk.ad.Manager.Interface.a {
    private ApkAdEntity entity;

    public p(Context context) { super(context); }

    public int getRefreshTime() { return 30; }

    public void setEntity(ApkAdEntity entity) { this.entity = entity; }

    public ApkAdEntity getEntity() { return entity; }

    public void setImageViewBitmap(Bitmap bitmap) { setImageBitmap(bitmap); }

    public void setGif(String path) { setImageBitmap(BitmapFactory.decodeFile(path)); }

    public IProgressListener getListener() { return null; }

    public void prepareDownload(boolean downloading) { setEnabled(!downloading); }

    public void onGPDownload() { }

    public void onLocalDownload() { }
}
