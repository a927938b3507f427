/*
 * A plain holder: the set starts empty here and is filled by its users.
 */
package com.ixvonix.lib;

import java.util.HashSet;
import java.util.Set;

/** A set of picture ids that follows a LiveData of id sets (LiveDataObserver kind 6). */
public final class IdSetHolder {
    public final Set<String> idSet = new HashSet<>();
}
