/*
 * Creates and versions the SQLite file quiz.db, which holds one contacts table with an
 * autoincrement id and text name and number columns.
 */
package com.alnelio.v;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "quiz.db";

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		String CREATE_TABLE = "create table " + "contacts" + " (" + "id"
				+ " integer primary key autoincrement," + "name text,"
				+ "number text);";

		database.execSQL(CREATE_TABLE);

	}

	/**
	 * Any version change drops the contacts table and builds it again empty, so the stored rows
	 * are lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + "contacts");

		// Create tables again
		onCreate(db);

	}

}
