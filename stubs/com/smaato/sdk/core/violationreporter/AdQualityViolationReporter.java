// Stand-in for com.smaato.sdk.core.violationreporter.AdQualityViolationReporter of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.violationreporter;

import java.util.ArrayList;
import java.util.List;

public class AdQualityViolationReporter {
    private final List<String> reported = new ArrayList<>();

    /** No network here: the violation is only kept. */
    public static void a(AdQualityViolationReporter reporter, String violation) {
        reporter.reported.add(violation);
    }
}
