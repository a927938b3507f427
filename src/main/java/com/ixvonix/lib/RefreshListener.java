package com.ixvonix.lib;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Pull-to-refresh of the task list screens, as the other dispatchers: kind 9 is the module screen,
 * kind 12 the theme screen. The spinner is held back while the list loads again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 9: {
                ModuleDetailActivity activity = (ModuleDetailActivity) target;
                activity.setInitialLoading(true);
                activity.frashThemeState();
                break;
            }
            case 12: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                activity.isLoading = true;
                activity.loadTheme();
                break;
            }
            default:
                throw new IllegalArgumentException("No refresh listener of kind " + kind);
        }
        AnalyticsTracker.logEvent("NoData_Refresh_onCreate");
    }
}
