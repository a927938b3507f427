/*
 * Decides whether to show a theme guide dialog based on a theme key stored in preferences, and
 * shows it. shouldShow requires a stored non-empty key, a non-null activity, the libraryToModule
 * feature flag switched on, and no restriction. show then reads the key and passes it to a
 * non-cancelable ThemeGuideDialog, whose dismiss listener reports the guide as closed to
 * GuideManager.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.GuideManager;
import com.ixvonix.lib.GuideTrigger;
import com.ixvonix.lib.PrefUtils;

public final class LibraryToModuleHandler implements GuideTrigger {

    public final FragmentActivity activity;

    public final LibraryFragment libraryFragment;

    public LibraryToModuleHandler(FragmentActivity fragmentActivity, LibraryFragment libraryFragment) {
        this.activity = fragmentActivity;
        this.libraryFragment = libraryFragment;
    }

    @Override // com.ixvonix.lib.GuideTrigger
    public final int priority() {
        // Fixed priority value handed to the guide framework for this trigger.
        return 20;
    }

    @Override // com.ixvonix.lib.GuideTrigger
    public final void show() {
        String str;
        // The child FragmentManager is only usable while the fragment is attached, so when it is
        // detached the guide is reported closed at once instead of showing a dialog.
        if (this.libraryFragment.isAdded()) {
            String value = PrefUtils.getString(this.activity, "prefLibraryToModuleThemeKey");
            // A missing preference becomes an empty string, so the dialog always receives a
            // non-null key argument.
            if (value == null) {
                str = "";
            } else {
                str = value;
            }
            // The pending theme key is consumed once the dialog is shown
            PrefUtils.putString(this.activity, "prefLibraryToModuleThemeKey", "");
            FragmentManager childFragmentManager = this.libraryFragment.getChildFragmentManager();
            KotlinChecks.checkExpressionNotNull(childFragmentManager, "childFragmentManager");
            ThemeGuideDialog themeGuideDialog = new ThemeGuideDialog();
            themeGuideDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("extra_theme_key", str);
            themeGuideDialog.setArguments(bundle);
            themeGuideDialog.dismissListener = new LibraryToModuleDismissListener();
            themeGuideDialog.show(childFragmentManager, "Library_To_ModuleEvent");
            return;
        }
        GuideManager.INSTANCE.onGuideClosed();
    }

    @Override // com.ixvonix.lib.GuideTrigger
    public final boolean shouldShow(boolean flag) {
        String str;
        String value = PrefUtils.getString(this.activity, "prefLibraryToModuleThemeKey");
        if (value == null) {
            str = "";
        } else {
            str = value;
        }
        // For example, a stored key that is null or empty makes this return false even when the
        // feature flag is on and nothing is restricted.
        if (this.activity == null || KotlinChecks.areEqual(str, "") || !FeatureFlags.libraryToModuleEnabled.getValue().booleanValue() || FeatureFlags.isRestricted()) {
            return false;
        }
        return true;
    }
}
