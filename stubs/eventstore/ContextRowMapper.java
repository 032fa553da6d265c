// Stand-in for Firebase datatransport's transport-context row mapper (datatransport is not
// served): reads every row of the cursor into a ContentValues of its columns.
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public final class ContextRowMapper implements EventStore.Function<Cursor, List<ContentValues>> {
    public static final ContextRowMapper INSTANCE = new ContextRowMapper();

    @Override
    public List<ContentValues> apply(Cursor cursor) {
        List<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        return rows;
    }
}
