package com.ixvonix.lib

import androidx.lifecycle.ViewModel

/** The daily calendar's achievement tiers, kept while the calendar is open. */
class AchieveViewModel : ViewModel()
