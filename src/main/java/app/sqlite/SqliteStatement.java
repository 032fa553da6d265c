package app.sqlite;

import android.database.sqlite.SQLiteStatement;

/** Statement wrapper that delegates inserts and updates to a framework SQLiteStatement. */
public class SqliteStatement extends SqliteProgram implements w1.f_2 {

    public final SQLiteStatement statement;

    /**
     * @param statement The sqlite statement to delegate to
     */
    public SqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the row ID of the inserted row, or -1 if the insert failed.
     */
    public long c() {
        return statement.executeInsert();
    }

    /**
     * Returns the number of rows changed or deleted.
     */
    public int f() {
        return statement.executeUpdateDelete();
    }
}
