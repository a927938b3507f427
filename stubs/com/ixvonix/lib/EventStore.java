// Stand-in for Google's transport runtime SQLite event store (compiled into the app under this
// name): the function type its queries run and the cursor helper that always closes the cursor.
package com.ixvonix.lib;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    /** The wall clock the store stamps metrics uploads with. */
    public final Clock lastMetricsUpload = System::currentTimeMillis;

    public interface Clock {
        long getTime();
    }

    /** One metadata key and value of a stored event. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface DatabaseFunction<T, U> {
        U apply(T input);
    }

    private SQLiteDatabase database;

    /** The store's database: an empty one here, as nothing is stored. */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return database;
    }

    /** The id of the context's row: none here, as no context is stored. */
    public static Long getContextId(SQLiteDatabase db, UploadTarget context) {
        return null;
    }

    /** Runs the handler on the cursor and closes the cursor afterwards. */
    public static Object withCursor(Cursor cursor, CursorHandler handler) {
        try {
            return handler.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
