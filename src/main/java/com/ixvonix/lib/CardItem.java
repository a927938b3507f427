/*
 * An immutable pair of card id and row position, both set once in the constructor.
 */
package com.ixvonix.lib;

/** A card of a card row, kept as its view's tag: its id and its place in the row. */
public final class CardItem {
    public final String id;
    public final int index;

    public CardItem(String id, int index) {
        this.id = id;
        this.index = index;
    }
}
