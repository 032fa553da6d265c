/*
 * Cursor factory for framework raw queries. When SQLite asks for a cursor, the stored
 * SupportSQLiteQuery binds its arguments into the compiled SQLiteQuery through SqliteProgram, and
 * a plain SQLiteCursor is returned over it. The database passed to the constructor is not kept.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Cursor factory that binds the given query to the program before creating the cursor. */
public class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    public CursorFactoryAdapter(FrameworkSqliteDatabase database, SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Binding happens before the cursor is built, so the arguments are in place when the
        // cursor runs the query.
        this.query.bindTo(new SqliteProgram(query));
        SQLiteCursor theCursor=new SQLiteCursor(masterQuery, editTable, query);
        return theCursor;
    }



}
