/*
 * Supplies the lazy report list for EventReportActivity; each invoke returns a new empty
 * ArrayList.
 */
package com.norsalix.art.activity;

import kotlin.jvm.functions.Function0;

import com.ixvonix.lib.ComposeLambdaBase;

import java.util.ArrayList;

public final class ReportListFactory extends ComposeLambdaBase implements Function0 {
    public static final ReportListFactory instance = new ReportListFactory();

    public ReportListFactory() {
        // Arity 0 is passed to the base class, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}
