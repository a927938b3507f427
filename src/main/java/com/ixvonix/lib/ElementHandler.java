package com.ixvonix.lib;

/** Receives the elements an {@link ElementReader} reads. */
public interface ElementHandler {
}
