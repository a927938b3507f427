package com.ixvonix.lib;

/** An entry waiting in a pending list until it is taken from the list's head. */
public class PendingEntry {
}
