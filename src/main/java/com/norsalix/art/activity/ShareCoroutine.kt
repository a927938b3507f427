/*
 * Suspending extension that shares an image from this activity through
 * ConstellationsEventFragment.Helper.
 */
package com.norsalix.art.activity

import com.norsalix.art.activity.fragment.ConstellationsEventFragment

private suspend fun TaskFinishedWithRecommendListActivity.ShareCoroutine() {
    ConstellationsEventFragment.Helper.shareImage(activity@ this)
}
