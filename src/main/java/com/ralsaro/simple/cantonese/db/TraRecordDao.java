/*
 * Keeps translation records in table tra_record of database file cantonese.db, version 1, and
 * offers reading them all, deleting one by _id and updating one by _id. The helper opens the
 * database lazily, so the table is created by whichever method first asks for a database.
 */
package com.ralsaro.simple.cantonese.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralsaro.simple.cantonese.entity.TraRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and changes the translation records in the tra_record table.
 */
public class TraRecordDao {
    private static final String TABLE = "tra_record";

    private final SQLiteOpenHelper helper;

    public TraRecordDao(Context context) {
        helper = new SQLiteOpenHelper(context, "cantonese.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " word_zh TEXT, word_yue TEXT, zh_to_yue INTEGER, favour INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<TraRecord> queryAll() {
        List<TraRecord> records = new ArrayList<>();
        // Rows come back in ascending _id order, and this column order fixes the indexes 0 to 4
        // read below.
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"_id", "word_zh", "word_yue", "zh_to_yue", "favour"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            records.add(new TraRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getInt(3), cursor.getInt(4)));
        }
        cursor.close();
        return records;
    }

    /**
     * @return true when a row was deleted
     */
    public boolean delete(int id) {
        // delete returns the number of rows removed, so an id with no row gives false rather than
        // an error.
        return helper.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * @return true when a row was changed
     */
    public boolean update(int id, ContentValues values) {
        // An id that matches no row changes nothing and returns false; values names the columns to
        // change.
        return helper.getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
