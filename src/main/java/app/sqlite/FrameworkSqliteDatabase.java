/*
 * Adapts a framework SQLiteDatabase to SupportSQLiteDatabase, delegating path, close and
 * transaction state to it. A query given as SQL text is wrapped in a SimpleSQLiteQuery and takes
 * the same path as any SupportSQLiteQuery. That path runs rawQueryWithFactory with an inline
 * cursor factory, which binds the query's arguments into the compiled statement before the cursor
 * is built. The class is abstract, so subclasses supply the rest of the interface.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.IOException;

/** Wraps a framework SQLiteDatabase. */
public abstract class FrameworkSqliteDatabase implements SupportSQLiteDatabase {
    /**
     * Selection args for rawQueryWithFactory stay empty because arguments arrive through bindTo
     * inside the cursor factory, not as a String array.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public FrameworkSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public String getPath() {
        return database.getPath();
    }

    @Override
    public void close() throws IOException {
        database.close();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public Cursor query(String query) {
        // Plain SQL text becomes a SimpleSQLiteQuery, so both query overloads share one code path.
        return query(new SimpleSQLiteQuery(query));
    }

    public Cursor query(final SupportSQLiteQuery queryApi) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {

            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                // This mirrors CursorFactoryAdapter, binding arguments into the compiled query
                // before the cursor exists.
                queryApi.bindTo(new SqliteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, queryApi.getSql(), NO_ARGS, null);
    }
}
