package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The developer screen's ad debugging state, kept across configuration changes. */
class AdDebugViewModel(application: Application) : AndroidViewModel(application)
