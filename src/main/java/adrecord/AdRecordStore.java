package adrecord;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import adload.AdRecord;
import database.DatabaseManager;
import database.DatabaseOpenHelper;

/**
 * The load records of the ads, one row per ad id and module key in the record table of the SDK
 * database that InitTask opens.
 */
public final class AdRecordStore {
    public static volatile AdRecordStore sInstance;

    private final Context context;

    private AdRecordStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdRecordStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdRecordStore.class) {
                if (sInstance == null) {
                    sInstance = new AdRecordStore(context);
                }
            }
        }
        return sInstance;
    }

    /** The record of this ad id and key, or null when no load was made. */
    public AdRecord getRecord(int adId, String key) {
        try (Cursor cursor = database().rawQuery("SELECT " + DatabaseOpenHelper.COLUMN_COUNT + " FROM "
                + DatabaseOpenHelper.TABLE_RECORD + " WHERE " + DatabaseOpenHelper.COLUMN_AD_ID + " = ? AND "
                + DatabaseOpenHelper.COLUMN_KEY + " = ?", new String[]{String.valueOf(adId), key})) {
            return cursor.moveToFirst() ? new AdRecord(adId, key, cursor.getInt(0)) : null;
        }
    }

    public List<AdRecord> getRecords() {
        List<AdRecord> records = new ArrayList<>();
        try (Cursor cursor = database().rawQuery("SELECT " + DatabaseOpenHelper.COLUMN_AD_ID + ", "
                + DatabaseOpenHelper.COLUMN_KEY + ", " + DatabaseOpenHelper.COLUMN_COUNT + " FROM "
                + DatabaseOpenHelper.TABLE_RECORD, null)) {
            while (cursor.moveToNext()) {
                records.add(new AdRecord(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return records;
    }

    /** The first load: a new record with one load. */
    public void insertRecord(int adId, String key) {
        ContentValues values = new ContentValues();
        values.put(DatabaseOpenHelper.COLUMN_AD_ID, adId);
        values.put(DatabaseOpenHelper.COLUMN_KEY, key);
        values.put(DatabaseOpenHelper.COLUMN_COUNT, 1);
        values.put(DatabaseOpenHelper.COLUMN_UPDATE_TIME, System.currentTimeMillis());
        database().insertWithOnConflict(DatabaseOpenHelper.TABLE_RECORD, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A further load: one more on the record's count. */
    public void incrementCount(int adId, String key) {
        database().execSQL("UPDATE " + DatabaseOpenHelper.TABLE_RECORD + " SET " + DatabaseOpenHelper.COLUMN_COUNT
                + " = " + DatabaseOpenHelper.COLUMN_COUNT + " + 1, " + DatabaseOpenHelper.COLUMN_UPDATE_TIME + " = ? WHERE "
                + DatabaseOpenHelper.COLUMN_AD_ID + " = ? AND " + DatabaseOpenHelper.COLUMN_KEY + " = ?",
                new Object[]{System.currentTimeMillis(), adId, key});
    }

    private SQLiteDatabase database() {
        DatabaseManager manager = DatabaseManager.getInstance();
        synchronized (manager) {
            // InitTask opens the database at start-up; a store used before that, or after that open
            // failed, opens it here.
            if (manager.database == null || !manager.database.isOpen()) {
                manager.database = new DatabaseOpenHelper(context).getWritableDatabase();
            }
            return manager.database;
        }
    }
}
