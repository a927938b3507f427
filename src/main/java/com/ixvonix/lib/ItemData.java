/*
 * Immutable value: both fields are final and set once, and neither is checked for null.
 */
package com.ixvonix.lib;

/** One row of an {@link ItemAdapter}: its id and the text it shows. */
public final class ItemData {
    public final String id;
    public final String title;

    public ItemData(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
