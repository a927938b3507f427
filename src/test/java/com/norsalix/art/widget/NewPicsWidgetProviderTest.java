/*
 * Places a NewPicsWidgetProvider widget through Robolectric's shadow AppWidgetManager and checks
 * three things. Companion.load must list it first. Clicking text1 in its rendered view must start
 * an activity of this app carrying the widget's id as widget_id. onDeleted with that id must leave
 * load empty.
 */
package com.norsalix.art.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A placed widget is kept for the splash, and a tap on it opens the app with the widget's id. */
@RunWith(RobolectricTestRunner.class)
public class NewPicsWidgetProviderTest {
    @Test
    public void placedWidgetIsKeptAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewPicsWidgetProvider.class, android.R.layout.simple_list_item_1);
        assertEquals(id, NewPicsWidgetProvider.Companion.load(app).get(0).widgetId);

        widgets.getViewFor(id).findViewById(android.R.id.text1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), opened.getComponent().getPackageName());
        // -1 is only the default for a missing extra, so an intent without the id fails here.
        assertEquals(id, opened.getIntExtra("widget_id", -1));

        // onDeleted runs on a new provider instance, and load must still come back empty
        // afterwards.
        new NewPicsWidgetProvider().onDeleted(app, new int[]{id});
        assertTrue(NewPicsWidgetProvider.Companion.load(app).isEmpty());
    }
}
