/*
 * Groups string values by name, keeping names in the order they first arrive. append and appendAll
 * both go through listFor, which creates a name's empty list on first use and afterwards only adds
 * to it.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects named values in the order they come (the query parameters parsed by
 * {@link QueryParserKt}); a name may hold several values, or none.
 */
public final class IntPool {
    public final Map<String, List<String>> values;

    public IntPool(int size) {
        this.values = new LinkedHashMap<>(size);
    }

    private List<String> listFor(String name) {
        List<String> list = values.get(name);
        if (list == null) {
            list = new ArrayList<>();
            values.put(name, list);
        }
        return list;
    }

    public void append(String name, String value) {
        listFor(name).add(value);
    }

    public void appendAll(String name, Iterable<String> newValues) {
        // The list is made before the loop, so an empty newValues still leaves the name present
        // with no values.
        List<String> list = listFor(name);
        for (String value : newValues) {
            list.add(value);
        }
    }
}
