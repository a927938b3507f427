package com.ixvonix.lib

import android.os.Handler
import android.os.Looper

/** The unlock work of a task screen, run on the main thread. */
class UnlockTaskHelper : Handler(Looper.getMainLooper())
