package com.ixvonix.lib;

/** Reads the elements of an EBML stream and hands them to an {@link ElementHandler}. */
public interface ElementReader {
}
