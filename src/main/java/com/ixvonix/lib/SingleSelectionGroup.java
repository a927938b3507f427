/*
 * Keeps a set of effect items checked like radio buttons. select checks the item equal to the
 * argument and unchecks the rest, and passing null unchecks all of them.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.SettingsAnimEffectItem;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleSelectionGroup {
	@NotNull
	public final LinkedHashSet items = new LinkedHashSet();

	public final void select(@Nullable SettingsAnimEffectItem selected) {
		for (SettingsAnimEffectItem item : (LinkedHashSet<SettingsAnimEffectItem>) items) {
			item.setChecked(KotlinChecks.areEqual(item, selected));
		}
	}
}
