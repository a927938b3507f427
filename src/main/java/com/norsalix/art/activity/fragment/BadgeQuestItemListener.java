/*
 * Handles taps on badge list items: each tap builds a badge detail dialog for the tapped badge
 * with the false flag, gives it a callback tied to the owning list fragment, and shows it through
 * the host activity's fragment manager under the tag "badge_quest_detail".
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;

/**
 * 徽章列表项点击事件.
 */
public final class BadgeQuestItemListener implements BadgeQuestAllAdapter.OnBadgeClickListener {

	public final FragmentActivity parentActivity;
	public final BadgeQuestListFragment fragment;


	public BadgeQuestItemListener(FragmentActivity parentActivity, BadgeQuestListFragment fragment) {
		this.parentActivity = parentActivity;
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(@NotNull BadgeInfo badge) {
		BadgeQuestDetailDialog badgeQuestDetailDialog = BadgeQuestDetailDialog.Factory.create(badge, false);
		BadgeQuestDetailDialog badgePreviewDialog = badgeQuestDetailDialog;
		// The callback is attached before show(), so it is already in place whenever the dialog
		// later reports back.
		badgePreviewDialog.listener = new BadgeQuestDetailCallback(fragment);
		FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
		KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
		badgePreviewDialog.show(supportFragmentManager, "badge_quest_detail");
	}
}
