package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.io.IOException;

/** Wraps a framework SQLiteDatabase. */
public class FrameworkSqliteDatabase implements w1.b_2 {
    /**
     * Empty selection args for rawQueryWithFactory, since values reach the query through the
     * compiled program given to queryApi instead.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public FrameworkSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public String c() {
        return database.getPath();
    }

    @Override
    public void close() throws IOException {
        database.close();
    }

    public boolean f() {
        return database.inTransaction();
    }

    /**
     * A plain SQL string goes through the same factory path as a prepared query.
     */
    public Cursor j(String query) {
        return l(new w1.a_2(query));
    }

    public Cursor l(final w1.e_2 queryApi) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {

            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                // Runs before the cursor is created, so anything queryApi sets on the program is
                // in place when the cursor uses it.
                queryApi.c(new SqliteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, queryApi.f(), NO_ARGS, null);
    }
}
