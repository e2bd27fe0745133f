package dao;

/**
 * Access object for the ad record table of database.DatabaseOpenHelper; InitTask creates it next
 * to the opened database in DatabaseManager.
 */
public class RecordDao {
}
