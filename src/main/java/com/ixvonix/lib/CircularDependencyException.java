/*
 * Wraps a detected dependency cycle, keeping its nodes in cycleNodes and putting their string
 * forms, in list order, into the exception message.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CircularDependencyException extends BaseCircularException {
    public final List<DependencyNode<?>> cycleNodes;

    public CircularDependencyException(ArrayList arrayList) {
        super(new StringBuilder("Dependency cycle detected: ").append(Arrays.toString(arrayList.toArray())).toString());
        this.cycleNodes = arrayList;
    }
}
