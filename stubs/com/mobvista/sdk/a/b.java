// Stand-in, ad library: click count table.
package com.mobvista.sdk.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mobvista.sdk.ad.entity.d;
import com.mobvista.sdk.common.AdType;

public class b extends SQLiteOpenHelper {
    public b(Context context) {
        super(context, "adcount.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE adcount (campaignId INTEGER, adType TEXT, clicks INTEGER, PRIMARY KEY (campaignId, adType))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public d a(String selection, String[] selectionArgs) {
        try (Cursor cursor = getReadableDatabase().query("adcount", new String[] { "campaignId", "clicks" },
                selection, selectionArgs, null, null, null)) {
            return cursor.moveToFirst() ? new d(cursor.getLong(0), cursor.getLong(1)) : null;
        } finally {
            close();
        }
    }

    public void a(d row, AdType adType) {
        ContentValues values = new ContentValues();
        values.put("campaignId", row.campaignId);
        values.put("adType", adType.toString());
        values.put("clicks", row.e());
        getWritableDatabase().replace("adcount", null, values);
        close();
    }
}
