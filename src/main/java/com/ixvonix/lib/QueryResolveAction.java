/*
 * Holds four untyped values that serve one of two roles, and each role casts them differently. As
 * a database function, apply runs the stored SQL with no bind arguments and passes the cursor to
 * EventStore.withCursor with a CursorHandler of kind 3 built from the store, map and report
 * builder; it returns the outcome as a MetricsReport. As a consumer, accept passes the same
 * fields, read as a set, result builder, parse result and consumer, to WrapperResolver.b along
 * with the received VastResult.
 */
package com.ixvonix.lib;

import android.database.sqlite.SQLiteDatabase;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.Map;
import java.util.Set;

public final class QueryResolveAction implements EventStore.DatabaseFunction, NonNullConsumer {
    public final Object owner;
    public final Object sql;
    public final Object params;
    public final Object callback;

    public QueryResolveAction(
            Object set, Object builder, Object parseResult, Object callback) {
        this.owner = set;
        this.sql = builder;
        this.params = parseResult;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object object) {
        EventStore store = (EventStore) owner;
        String sql = (String) this.sql;
        Map map = (Map) params;
        MetricsReport.Builder builder = (MetricsReport.Builder) callback;
        SQLiteDatabase database = (SQLiteDatabase) object;
        // Forces a NullPointerException here if the store is null.
        store.getClass();
        return (MetricsReport) EventStore.withCursor(database.rawQuery(sql, new String[0]), new CursorHandler(3, store, map, builder));
    }

    @Override
    public final void accept(Object object) {
        WrapperResolver.b(
                (Set) owner, (VastResult.Builder) sql, (ParseResult) params, (NonNullConsumer) callback, (VastResult) object);
    }
}
