/*
 * Works out the reward state afresh in every onResume from two facts: whether any
 * NewPicsWidgetProvider widget is on the home screen, and whether the rewarded preference is set.
 * The result is kept as hintView's selected state, where the click handlers can read it. The
 * rewarded ad is requested when the screen is created. It is requested again whenever a show is
 * tried before it is ready, so a later tap can play it.
 */
package com.norsalix.art.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AddWidgetRewardListener;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.DelegatingListener;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ViewClickHandler2;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.widget.NewPicsWidgetProvider;

import java.util.Collections;
import java.util.List;

/**
 * How to add the app's widget to the home screen. Its hint reward is offered once the widget was
 * added and until it was taken ({@link #hintView} selected): the hint button opens the reward dialog, the ad button plays
 * the "add_widget" rewarded ad for it. The reward row's first sight is logged once.
 */
public final class AddWidgetActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public static final int DEFAULT_VALUE = 0;
    /** The ad name of the reward. */
    public static final String AD_NAME = "add_widget";
    /** Set once the widget's reward was taken. */
    public static final String PREF_REWARDED = "prefAddWidgetRewarded";

    /**
     * The load, the readiness check and the show all use this one list, so all three refer to the
     * same ad.
     */
    public static final List<String> adPlacements = Collections.singletonList(AD_NAME);

    /** The hint reward; selected while the reward can be taken. */
    public View hintView;
    /** Whether the reward row was logged as shown. */
    public boolean rewardShowLogged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_widget);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher4(this, 3));
        hintView = findViewById(R.id.cl_hint);
        hintView.setOnClickListener(new ViewClickHandler2(this, 2));
        findViewById(R.id.tv_watch_ad).setOnClickListener(new ClickDispatcher2(this, 3));
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener(new DelegatingListener(this, 0));
        AdIdRegistry.loadAd(this, AD_NAME, adPlacements);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int[] widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NewPicsWidgetProvider.class));
        // This is true only while a widget exists and the reward is still untaken. Two widgets and
        // no stored flag give true; no widget gives false whatever the flag says.
        hintView.setSelected(widgetIds.length > 0 && !PrefUtils.getBoolean(this, PREF_REWARDED, false));
    }

    /** Plays the rewarded ad; its reward goes through the same listener as the reward dialog's. */
    public final void showRewardAd() {
        if (AdManager.isAdReady(this, adPlacements)) {
            AdIdRegistry.showAd(this, AD_NAME, adPlacements, new AddWidgetRewardListener(this));
        } else {
            // If the ad is not ready, loading starts instead and nothing plays on this tap.
            AdIdRegistry.loadAd(this, AD_NAME, adPlacements);
        }
    }
}
