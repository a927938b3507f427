package com.ixvonix.lib

import android.os.Handler

/** The main-thread handler that main-thread work is posted to. */
class MainHandlerWrapper(val handler: Handler)
