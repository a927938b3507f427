package com.ixvonix.lib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Gallery helpers kept across the gallery's fragments. */
object LibraryUtils {
    /** The one search state holder; the first gallery that needs it creates it. */
    var searchHolder: SearchStateHolder? = null

    /** Today as yyyy-MM-dd, to remember on which day something was shown. */
    fun todayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
