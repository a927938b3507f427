/*
 * No-argument function that logs one analytics event each time it is invoked, carrying the
 * finished-task screen's source category and the card name given at construction, and then returns
 * Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

public final class TaskFinishedReportLambda extends ComposeLambdaBase implements Function0 {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String cardName;

    public TaskFinishedReportLambda(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String str) {
        super(0);
        this.activity = taskFinishedWithRecommendListActivity;
        this.cardName = str;
    }

    @Override
    public final Object invoke() {
        Analytics.AnalyticsLogger logger = Analytics.instance;
        Bundle bundle = new Bundle();
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        String str = this.cardName;
        // getFrom() is read when the function runs, not when it is built, so it reflects the
        // activity at that moment.
        bundle.putString("category", taskFinishedWithRecommendListActivity.getFrom());
        bundle.putString("cardName", str);
        logger.logEvent(bundle, "TaskFinishedActivity_onCreate");
        return Unit.INSTANCE;
    }
}
