/*
 * Keeps translation history in a SQLite table: onCreate builds Translation_Data with an
 * autoincrement id, and addEntry inserts one row per translation through a writable database
 * opened on each call and kept in the database field.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Translation history: table Translation_Data, columns id, source language, target language, source text, translated text. */
public class TranslationDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public TranslationDbHelper(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the table and with it every
        // saved entry before building it again.
        super(context, "translations.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Translation_Data (id INTEGER PRIMARY KEY AUTOINCREMENT, source_language TEXT,"
                + " target_language TEXT, source_text TEXT, translated_text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Translation_Data");
        onCreate(db);
    }

    public void addEntry(String sourceCode, String sourceText, String targetCode, String translated) {
        ContentValues values = new ContentValues();
        // The table's column order differs from the argument order, which is source code, source
        // text, target code, translation.
        values.put("source_language", sourceCode);
        values.put("target_language", targetCode);
        values.put("source_text", sourceText);
        values.put("translated_text", translated);
        database = getWritableDatabase();
        database.insert("Translation_Data", null, values);
    }
}
