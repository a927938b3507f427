package com.ixvonix.lib;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.SplashActivity;
import com.norsalix.art.widget.WidgetDataInfo;

public final class WidgetLoadCallback extends BaseLambda implements SingleArgFunction {
    public final SplashActivity activity;
    public final WidgetDataInfo widgetInfo;

    public WidgetLoadCallback(SplashActivity splashActivity, WidgetDataInfo widgetDataInfo) {
        super(1);
        this.activity = splashActivity;
        this.widgetInfo = widgetDataInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        PagedResult pagedResult = (PagedResult) obj;
        // Only a successful result starts the widget load; other results are dropped silently. The
        // coroutine runs in the view model's scope on the main dispatcher and ends with that
        // scope.
        if (pagedResult.isSuccess()) {
            SplashActivity splashActivity = this.activity;
            int i = SplashActivity.NO_VALUE;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope((WidgetViewModel) splashActivity.viewModelLazy.getValue()), MainDispatcher.dispatcher, 0, new LoadWidgetCoroutine(this.activity, this.widgetInfo, null), 2);
        }
        return Unit.INSTANCE;
    }
}
