/*
 * Keeps two user settings, a language value and a dark-mode value, in a local SQLite database with
 * one table per setting. A caller builds the adapter, calls open() to store a writable handle in
 * db, then uses the get and put methods, and calls close() when finished. Every method that reads
 * or writes db needs open() to have run first, or db is still null. The nested helper creates both
 * tables with one default row each, and on upgrade from a version below 11 it runs the same
 * creation again.
 */
package ba.blicnet.glassrpske.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {

    static final String DATABASE_NAME = "glas_srpske.db";
    /**
     * Raising this above 11 triggers onUpgrade, but onUpgrade only rebuilds the tables when the
     * old version is below 11, so a new bump needs matching upgrade code.
     */
    static final int DATABASE_VERSION = 11;

    final Context context;

    DatabaseHelper DBHelper;
    SQLiteDatabase db;

    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The drops come first so that onUpgrade can call this method on an existing database;
            // afterwards each table holds exactly one default row ('lat' and '2'). A failing
            // statement is printed and not rethrown, so later statements in the block are skipped
            // silently.
            try {
                db.execSQL("drop table if exists language_setting");
                db.execSQL("drop table if exists dark_mode_setting");
                db.execSQL("create table language_setting (_id integer primary key autoincrement, language text)");
                db.execSQL("create table dark_mode_setting (_id integer primary key autoincrement, dark_mode text)");
                db.execSQL("insert into language_setting (language) values ('lat')");
                db.execSQL("insert into dark_mode_setting (dark_mode) values ('2')");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Rebuilding through onCreate drops both tables, so any saved language or dark-mode
            // value is reset to its default.
            if (oldVersion < 11) {
                onCreate(db);
            }
        }
    }

    //---opens the database---
    public DBAdapter open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        db.execSQL("PRAGMA foreign_keys=ON;");
        return this;
    }

    //---closes the database---
    public void close() {
        DBHelper.close();
    }

    public int getDBVersion() {
        return db.getVersion();
    }

    /**
     * Reads every row and keeps the value of the last one visited; the put methods clear the table
     * first, so normally only one row exists. An empty table returns "".
     */
    public String getLanguageSetting() {
        String result = "";
        Cursor cursor = db.query("language_setting", new String[]{"_id", "language"}, null, null, null, null, "", null);
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    /**
     * Deleting all rows before inserting keeps one row per table. insert returns the new row id,
     * or -1 on failure; in that case the table stays empty and getLanguageSetting returns "".
     */
    public long putLanguageSetting(String language) {
        //Clear table
        db.delete("language_setting", null, null);

        ContentValues initialValues = new ContentValues();
        initialValues.put("language", language);
        return db.insert("language_setting", null, initialValues);
    }

    public String getDarkModeSetting() {
        String result = "";
        Cursor cursor = db.query("dark_mode_setting", new String[]{"_id", "dark_mode"}, null, null, null, null, "", null);
        if (cursor.moveToFirst()) {
            do {
                result = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    /**
     * Same delete-then-insert scheme as putLanguageSetting, so a failed insert leaves no row and
     * getDarkModeSetting returns "".
     */
    public long putDarkModeSetting(String darkMode) {
        //Clear table
        db.delete("dark_mode_setting", null, null);

        ContentValues initialValues = new ContentValues();
        initialValues.put("dark_mode", darkMode);
        return db.insert("dark_mode_setting", null, initialValues);
    }

}
