package com.ixvonix.lib

import android.app.Activity

/**
 * Shares one finished picture ([taskId]) of a screen ([activity]): the picture, its animation or
 * its video each go to the share chooser.
 */
class TaskShareHelper(val activity: Activity, val taskId: String)
