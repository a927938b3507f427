package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.activity.DeveloperActivity

/** The bucket tool (a fill that paints section after section by itself). */
object BucketHelper {
    /**
     * Whether the bucket paints by itself: on once the bucket was used on the picture
     * ([alreadyUseBucket]), or with the developer screen's "Auto Fill Bucket" switch.
     */
    @JvmStatic
    fun shouldAutoPaint(context: Context, alreadyUseBucket: Boolean): Boolean =
        alreadyUseBucket || DeveloperActivity.autoFillBucketEnabled
}
