/*
 * Opens the theme database and creates the Themes table when the database is first created. Id is
 * an auto-incremented key. The colours, shape, background link and shape names are stored as TEXT
 * and the other settings as INTEGER. executeSql runs any statement on the writable database.
 * onUpgrade is empty, so a higher version number leaves the existing table and rows as they are.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The "ThemeDataBase" database with its one table, Themes.
 */
public class ThemeDatabase extends SQLiteOpenHelper {

    public ThemeDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void executeSql(String sql) {
        // The first call opens the database file and runs onCreate if the file is new, so it may
        // do disk work.
        getWritableDatabase().execSQL(sql);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated run leave an existing table and its rows alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS Themes" + "(Id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, speed INTEGER, size INTEGER," +
                "cornerTop INTEGER, cornerBottom INTEGER, color1 TEXT, color2 TEXT, color3 TEXT, color4 TEXT, color5 TEXT, color6 TEXT, shape TEXT, checkBackground INTEGER," +
                " colorBg TEXT, linkBg TEXT, notchTop INTEGER, notchBottom INTEGER, notchHeight INTEGER, " +
                "notchRadiusBottom INTEGER, notchRadiusTop INTEGER, notchCheck INTEGER, holeX INTEGER, holeY INTEGER, " +
                "holeRadiusX INTEGER, holeRadiusY INTEGER, holeCorner INTEGER, holeShape TEXT, infilityWidth INTEGER, " +
                "infilityHeight INTEGER, infilityRadiusTop INTEGER, infilityRadiusBottom INTEGER, infilityShape TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
