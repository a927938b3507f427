package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.activity.fragment.ShareImageObserver
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** Shares the GIF readied by [AnimGifCallable] from the task detail dialog, as [ShareImageObserver]. */
class AnimGifShareObserver(activity: Activity, fragment: TaskDetailDialogFragment) :
    ShareImageObserver(activity, fragment, "image/gif", "Share GIF...", "Share gif failed")
