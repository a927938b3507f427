package com.norsalix.art.activity.fragment

/** Asks the user to turn notifications on; its button opens the app's notification settings. */
class NotificationSettingsDialog : BaseDialogFragment()
