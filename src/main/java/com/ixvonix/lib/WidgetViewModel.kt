package com.ixvonix.lib

import androidx.lifecycle.ViewModel

/** The scope of the work a widget launch starts on the splash (loading the widget's picture). */
class WidgetViewModel : ViewModel()
