package com.ixvonix.lib

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/** The end of an animation share from the finish page (ShareGifAction), as [ShareImageObserver]. */
class ShareGifObserver(activity: TaskFinishedWithRecommendListActivity) : ShareImageObserver(activity, "Share gif failed")
