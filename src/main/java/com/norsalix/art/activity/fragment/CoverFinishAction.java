/*
 * Holds its TaskRewardDialog and reads that dialog's binding each time invoke runs, not at
 * construction. The action can therefore be built before the views exist, but it must only be
 * invoked after they are bound.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.DismissRunnable;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.LuckyFlopBinding;
import com.ixvonix.lib.ResultProvider;
import kotlin.Unit;

/**
 * Posts DismissRunnable for the fragment 300 ms later on the back-face view's queue, then returns
 * Unit.INSTANCE. The binding must already be set.
 */
public final class CoverFinishAction extends ComposeLambdaBase implements ResultProvider {

    public final TaskRewardDialog outer;
    public CoverFinishAction(TaskRewardDialog fragment) {
        super(0);
        outer = fragment;
    }

    @Override
    public final Object invoke() {
        LuckyFlopBinding currentBinding = outer.binding;
        if (currentBinding == null) {
            KotlinChecks.throwNotInitialized("binding");
            throw null;
        } else {
            View ivCoverLoadFinish = currentBinding.ivCoverLoadFinish;
            KotlinChecks.checkExpression(ivCoverLoadFinish, "binding.ivCoverLoadFinish");
            // The 300 ms count from this call. The runnable runs on the view's message queue,
            // which is the UI thread.
            ivCoverLoadFinish.postDelayed(new DismissRunnable(outer), 300);

            return Unit.INSTANCE;
        }
    }
}
