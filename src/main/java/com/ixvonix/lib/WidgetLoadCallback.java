/*
 * Observer that SplashActivity attaches to a PagedResult. On a successful result it launches
 * LoadWidgetCoroutine for the stored widget info, in the widget view model's scope on the main
 * dispatcher; unsuccessful results are ignored.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.SplashActivity;
import com.norsalix.art.widget.WidgetDataInfo;

public final class WidgetLoadCallback implements Observer<PagedResult> {
    public final SplashActivity activity;
    public final WidgetDataInfo widgetInfo;

    public WidgetLoadCallback(SplashActivity splashActivity, WidgetDataInfo widgetDataInfo) {
        this.activity = splashActivity;
        this.widgetInfo = widgetDataInfo;
    }

    @Override
    public final void onChanged(PagedResult pagedResult) {
        if (pagedResult.isSuccess()) {
            SplashActivity splashActivity = this.activity;
            // Running in the view model's scope, the coroutine is cancelled when that view model
            // is cleared; every successful change starts another one.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(splashActivity.getWidgetViewModel()), MainDispatcher.dispatcher, 0, new LoadWidgetCoroutine(this.activity, this.widgetInfo, null), 2);
        }
    }
}
