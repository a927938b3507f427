/*
 * Fills a hint dialog for a completed themed journey. The constructor sets the hint name,
 * setupViews writes the reward, content and title strings into whichever text views the base class
 * has bound, and trackCreate logs an open event that carries the theme name.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.StringUtils;

import kotlin.Unit;

import java.util.Arrays;

public final class HalloweenFinishedDialog extends HintDialog {

	public HalloweenFinishedDialog() {
		this.hintName = "HalloweenJourney";
	}

	@Override
	public final void setupViews() {
		TextView rewardCountView = this.rewardCountText;
		// Each text view is null-checked, so a layout that lacks one simply skips that string.
		if (rewardCountView != null) {
			rewardCountView.setText((CharSequence) this.getResources().getString(R.string.plus_three));
		}

		TextView contentView = this.contentText;
		if (contentView != null) {
			String template = this.getResources().getString(R.string.halloween_completed_theme);
			KotlinChecks.checkNotNullExpressionValue(template, "resources.getString(R.st…alloween_completed_theme)");
			Object[] formatArgs = new Object[]{""};
			String content = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
			KotlinChecks.checkNotNullExpressionValue(content, "format(...)");
			contentView.setText((CharSequence) content);
		}

		TextView titleView = this.titleText;
		if (titleView != null) {
			titleView.setText((CharSequence) this.getResources().getString(R.string.daily_quest_achieved_title));
		}

	}

	@Override
	public final void trackCreate() {
		AnalyticsTracker.AnalyticsEvent tracker = AnalyticsTracker.instance;
		// The event name joins hintName, hintSuffix and "_onCreate", so it changes with whatever
		// suffix the base class holds.
		String eventName = StringUtils.concat((new StringBuilder()).append(this.hintName), this.hintSuffix, "_onCreate");
		Bundle params = new Bundle();
		Bundle arguments = this.getArguments();
		String themeName;
		// The theme name comes from the "key" argument. If the bundle or the key is missing, the
		// same event is logged with an empty themeName.
		if (arguments != null) {
			themeName = arguments.getString("key");
			if (themeName != null) {
				params.putString("themeName", themeName);
				AnalyticsTracker.AnalyticsEvent.logEvent(params, eventName);
				return;
			}
		}

		themeName = "";
		params.putString("themeName", themeName);
		AnalyticsTracker.AnalyticsEvent.logEvent(params, eventName);
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.dialog_halloween_finished;
	}
}
