/*
 * Holds one subtitle cue's text, set once at construction.
 */
package com.ixvonix.lib;

/**
 * One subtitle cue: the text shown.
 */
public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
