package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ad SDK's own database. It holds one table of ad records: one row per ad id and module key,
 * with how many loads were made and when the row was last written.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "ad_sdk.db";
    public static final int DB_VERSION = 1;

    public static final String TABLE_RECORD = "ad_record";
    public static final String COLUMN_AD_ID = "ad_id";
    public static final String COLUMN_KEY = "ad_key";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_UPDATE_TIME = "update_time";

    public DatabaseOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECORD + " ("
                + COLUMN_AD_ID + " INTEGER NOT NULL, "
                + COLUMN_KEY + " TEXT NOT NULL, "
                + COLUMN_COUNT + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_UPDATE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                + "PRIMARY KEY (" + COLUMN_AD_ID + ", " + COLUMN_KEY + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Records are counters that the SDK rebuilds, so an upgrade starts from an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORD);
        onCreate(db);
    }
}
