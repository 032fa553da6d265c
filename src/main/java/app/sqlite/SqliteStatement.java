package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Statement wrapper that delegates inserts and updates to a framework SQLiteStatement. */
public abstract class SqliteStatement extends SqliteProgram implements SupportSQLiteStatement {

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
    public long executeInsert() {
        return statement.executeInsert();
    }

    /**
     * Returns the number of rows changed or deleted.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
