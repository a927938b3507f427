package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/** The settings screen's state kept across configuration changes. */
public final class SettingsViewModel extends ViewModel {
}
