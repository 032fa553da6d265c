// Stand-in for the cursor helpers of Firebase datatransport's SQLite event store (datatransport is
// not served): a row function type, the default payload encoding, a call that applies a function
// to a cursor and closes it, and the store's wall clock.
package eventstore;

import android.database.Cursor;

import com.google.android.datatransport.runtime.time.Clock;

import transport.Encoding;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final Clock wallClock;

    public EventStore(Clock wallClock) {
        this.wallClock = wallClock;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public static <T> T withCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
