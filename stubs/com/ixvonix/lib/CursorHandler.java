// Stand-in for the cursor readers of Google's transport runtime event store (compiled into the app
// under this name). Kind 7 tells whether the query found a row. Kind 3 reads the dropped-event rows
// (log source, reason, count) into the map by log source and builds the metrics report.
package com.ixvonix.lib;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CursorHandler implements EventStore.DatabaseFunction<Cursor, Object> {
    public final int kind;
    public final EventStore store;
    public final Map map;
    public final MetricsReport.Builder builder;

    public CursorHandler(int kind) {
        this(kind, null, null, null);
    }

    public CursorHandler(int kind, EventStore store, Map map, MetricsReport.Builder builder) {
        this.kind = kind;
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Cursor cursor) {
        if (kind == 7) {
            // Whether the query found a row.
            return cursor.moveToNext();
        }
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            List<long[]> dropped = (List<long[]>) map.get(logSource);
            if (dropped == null) {
                dropped = new ArrayList<>();
                map.put(logSource, dropped);
            }
            dropped.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        // Only the dropped counts go into the report here; the library's store also sets the time
        // window, global metrics and app namespace.
        builder.droppedByLogSource = map;
        return builder.build();
    }
}
