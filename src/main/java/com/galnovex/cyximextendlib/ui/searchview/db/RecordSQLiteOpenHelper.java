/*
 * Creates and opens the SQLite store for search history: one records table with auto-numbered ids
 * and names of up to 200 characters. The file used is the path the caller passes in, at version 1.
 */
package com.galnovex.cyximextendlib.ui.searchview.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static String name = "temp.db";
    private static Integer version = 1;

    public RecordSQLiteOpenHelper(Context context, String folderPath) {
        // folderPath goes in as the database name, so it decides which file is opened or created.
        super(context, folderPath, null, version);
    }

    // 搜索记录表的建表语句
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table records(" +
                "id integer primary key autoincrement," +
                "name varchar(200)" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
