/*
 * Reads and writes the contacts table of the database that MySQLiteHelper builds. Call open before
 * saveResult, getAllData or deleteNumber, because they use the database field it sets. close
 * releases the helper's connection. Values go in as bind arguments.
 */
package com.alnelio.v;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;

    public DataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public void saveResult(String name,String number) {

        database.execSQL("INSERT INTO contacts (name,number) Values(?,?)", new Object[] { name, number });
       
    }

    public ArrayList<Data> getAllData() {
    	ArrayList<Data> list = new ArrayList<Data>();
    	
    	Cursor cursor = database.rawQuery("Select name,number From contacts", null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so an empty list is
        // returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) { 
        	Data d = new Data();
        	d.name = cursor.getString(0);
        	d.number = cursor.getString(1);
        	
        	list.add(d);
        	
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        
        
        return list;
        
    }
    
    public void deleteNumber(String number)
    {
    	// Removes every row holding that number, so two contacts that share a number are deleted
    	// together.
    	database.execSQL("Delete From contacts Where number=?", new Object[] { number });
    }
   

}
