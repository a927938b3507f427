/*
 * Suspending extension that asks the activity's rewardAd to load, passing this activity and null.
 */
package com.norsalix.art.activity

private suspend fun TaskFinishedWithRecommendListActivity.AdLoadCoroutine() {
    rewardAd.load(activity@ this, null)
}
