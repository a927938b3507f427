/*
 * Updates one widget's stored record and asks that widget to redraw. The stored list is loaded,
 * and the record with the same widgetId is stamped with the current time; when none matches,
 * widgetInfo itself is appended. The whole list is then saved before the update broadcast goes
 * out.
 */
package com.ixvonix.lib

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.widget.NewPicsWidgetProvider
import com.norsalix.art.widget.WidgetDataInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work a widget launch starts once the widget's list has loaded: the widget's record gets the
 * time of this update and is saved, and the widget is asked to redraw. Runs as a coroutine body
 * (scope, continuation) on the main dispatcher.
 */
class LoadWidgetCoroutine(
    private val activity: SplashActivity,
    private val widgetInfo: WidgetDataInfo,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val list = NewPicsWidgetProvider.load(activity)
        // Only the first matching record is stamped; when one exists, widgetInfo's other fields
        // are not copied into it.
        val record = list.firstOrNull { it.widgetId == widgetInfo.widgetId } ?: widgetInfo.also { list.add(it) }
        record.updateTime = System.currentTimeMillis()
        NewPicsWidgetProvider.save(activity, list)
        // The broadcast names the provider and carries only this widget's id, so no other widget
        // is asked to update.
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(activity, NewPicsWidgetProvider::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetInfo.widgetId))
        activity.sendBroadcast(update)
        return Unit
    }
}
