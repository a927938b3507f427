/*
 * Holds only the Scorer interface, and its private constructor keeps it from being instantiated.
 */
package com.ixvonix.lib;

/** Scores of items, used to sort them (see {@link SortComparator}). */
public final class ItemScores {
    private ItemScores() {
    }

    /** Gives an item its score; a higher score sorts first. */
    public interface Scorer {
        int getScore(Object item);
    }
}
