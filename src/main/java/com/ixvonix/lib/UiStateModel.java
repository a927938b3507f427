package com.ixvonix.lib;

/** A screen's UI state as held by {@link StateHolder}; it carries no fields of its own. */
public class UiStateModel {
}
