package database;

import android.database.sqlite.SQLiteDatabase;

import dao.RecordDao;

/**
 * Holds the SDK's open database and its record DAO; InitTask fills both at start-up.
 */
public final class DatabaseManager {
    private static volatile DatabaseManager sInstance;

    public SQLiteDatabase database;
    public RecordDao recordDao;

    public static DatabaseManager getInstance() {
        if (sInstance == null) {
            synchronized (DatabaseManager.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseManager();
                }
            }
        }
        return sInstance;
    }
}
