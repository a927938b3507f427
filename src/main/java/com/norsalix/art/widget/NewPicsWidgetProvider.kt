/*
 * Keeps one stored record per placed widget in step with the platform's widget callbacks. onUpdate
 * adds a record for each id it hasn't seen and redraws every widget as a tappable app label;
 * onDeleted drops the records of removed widgets. Both load the whole list, change it in memory
 * and write it back once, so the stored JSON is the only state shared between calls.
 */
package com.norsalix.art.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.bluelinelabs.logansquare.LoganSquare

/**
 * The home-screen widget of new pictures. Each placed widget is kept as a WidgetDataInfo under
 * "prefWidgetTaskData" (the list SplashActivity reads), and a tap opens the app with the widget's
 * id as "widget_id", which SplashActivity takes as a launch from the widget.
 */
class NewPicsWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val list = load(context)
        for (id in appWidgetIds) {
            // An id already stored keeps its record and time; only new ids get a record, stamped
            // with the current time.
            if (list.none { it.widgetId == id }) {
                list.add(WidgetDataInfo().apply { widgetId = id; updateTime = System.currentTimeMillis() })
            }
            // Without a launch intent the widget isn't redrawn, but its record is still added and
            // saved.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: continue
            launch.putExtra("widget_id", id)
            // The widget id serves as request code so each widget gets its own PendingIntent; with
            // one shared code, FLAG_UPDATE_CURRENT would overwrite the extra and every widget
            // would send the last id.
            val pending = PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val views = RemoteViews(context.packageName, android.R.layout.simple_list_item_1)
            views.setTextViewText(android.R.id.text1, context.applicationInfo.loadLabel(context.packageManager))
            views.setOnClickPendingIntent(android.R.id.text1, pending)
            appWidgetManager.updateAppWidget(id, views)
        }
        save(context, list)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val list = load(context)
        list.removeAll { it.widgetId in appWidgetIds }
        save(context, list)
    }

    companion object {
        const val PREF_KEY = "prefWidgetTaskData"

        /**
         * This name is the file getDefaultSharedPreferences opens, so the list lives in the app's
         * default preferences.
         */
        private fun prefs(context: Context) = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

        fun load(context: Context): MutableList<WidgetDataInfo> {
            // A missing key and JSON that fails to parse both give an empty list, so a damaged
            // value is overwritten by the next save.
            val json = prefs(context).getString(PREF_KEY, null) ?: return ArrayList()
            return try {
                ArrayList(LoganSquare.parseList(json, WidgetDataInfo::class.java))
            } catch (e: Exception) {
                ArrayList()
            }
        }

        fun save(context: Context, list: List<WidgetDataInfo>) {
            prefs(context).edit().putString(PREF_KEY, LoganSquare.serialize(list, WidgetDataInfo::class.java)).apply()
        }
    }
}
