/*
 * Holds no state. EXHIBITION is one shared callback that only returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What runs once a picture opened from a page's list; for the discover page's exhibition, nothing
 * more.
 */
public final class TaskSource {
    public static final Function0<Unit> EXHIBITION = () -> Unit.INSTANCE;

    private TaskSource() {
    }
}
