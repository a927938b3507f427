// Stand-in for Room's query-logging database as its callback runnable reaches it (the query callback
// is private in the served library).
package com.ixvonix.lib;

import androidx.room.RoomDatabase;

public class QueryInterceptorDatabase {
    public final RoomDatabase.QueryCallback d;

    public QueryInterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
        this.d = queryCallback;
    }
}
