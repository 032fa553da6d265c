/*
 * Queries the content resolver for the _data column of a content address and returns the first
 * row's value. It returns null when there is no cursor, no row, or the query throws a runtime
 * exception.
 */
package helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the _data column (the file path) of a content address.
 */
public class DataColumnHelper {
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
