/*
 * Joins BaseCallbacks and ComposeViewProvider into one type, so a single object can serve both
 * roles.
 */
package com.ixvonix.lib;

public interface CombinedCallbacks extends BaseCallbacks, ComposeViewProvider {}
