package com.ixvonix.lib

/** The app's dialogs' shared callback shapes. */
object Dialogs {
    /** A dialog callback whose answers do nothing unless overridden. */
    open class BaseCallback {
        /** The user asked to go on painting. */
        open fun reloadPainting() {
        }
    }
}
