package com.ixvonix.lib

import android.view.ViewGroup

/** The splash screen's views. */
class SplashHolder {
    lateinit var allContainer: ViewGroup
}
