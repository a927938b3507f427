/*
 * Maps each loading-state update for a badge quest onto the loading view of a
 * BadgeQuestDetailDialog, and after a load that carries data it starts observing that badge's live
 * data. invoke receives a PagedResult, branches on its status ordinal, and returns Unit as
 * Function1 requires.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvonix.lib.BadgeUpdateHandler;
import com.ixvonix.lib.FunctionObserver;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.TaskRepository;
import kotlin.Unit;
import com.norsalix.art.model.Badge;

public final class LoadingStateObserver extends ComposeLambdaBase implements Function1 {
    public final BadgeQuestDetailDialog fragment;
    public final String badgeId;

    public LoadingStateObserver(BadgeQuestDetailDialog badgeQuestDetailDialog, String str) {
        // Arity 1 matches the single argument of invoke.
        super(1);
        this.fragment = badgeQuestDetailDialog;
        this.badgeId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PagedResult resource = (PagedResult) obj;
        int ordinal = resource.status.ordinal();
        // Only ordinal 0 reads data. Ordinals 1 and 2 just hide or show the loading view, and any
        // other ordinal changes nothing.
        if (ordinal == 0) {
            Badge badge = (Badge) resource.data;
            if (badge != null) {
                // The observer is bound to the view lifecycle, so it stops when the view is
                // destroyed. Each ordinal-0 update with a badge adds another observer.
                LiveData badgeData = TaskRepository.getBadgeLiveData(this.badgeId);
                LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                BadgeUpdateHandler badgeListener = new BadgeUpdateHandler(badge, this.fragment);
                badgeData.observe(viewLifecycleOwner, new FunctionObserver(badgeListener));
            }
            // The loading view is hidden even when the data is null.
            View loadingView = this.fragment.loadingView;
            loadingView.setVisibility(View.GONE);
        } else if (ordinal == 1) {
            View loadingView2 = this.fragment.loadingView;
            loadingView2.setVisibility(View.GONE);
        } else if (ordinal == 2) {
            View loadingView3 = this.fragment.loadingView;
            loadingView3.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
