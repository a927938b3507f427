package com.ixvonix.lib

/** The close button of the finish page's daily joy popup: the popup slides to its offset and hides. */
typealias PopupCloseListener = SlideDownClickListener
