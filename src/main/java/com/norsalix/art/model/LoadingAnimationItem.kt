/*
 * Couples a flag that says the loading view may be hidden with the callback that hides it.
 */
package com.norsalix.art.model

import kotlin.jvm.functions.Function0

/** A loading animation that may only be hidden once it is allowed to; the listener hides it. */
open class LoadingAnimationItem {
    var canHideLoading: Boolean = false
    var hideLoadingListener: Function0<Unit>? = null
}
