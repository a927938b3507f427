/*
 * One sign-in day: counts from the config, plus two drawables set at runtime.
 */
package com.norsalix.art.model

/** One day of the sign-in, as the remote config lists it (Gson), with the state the dialog sets. */
open class ItemSignInfo {
    var dayIndex: Int = 0
    var hintCount: Int = 0
    var adCount: Int = 0
    /** One of SignStatusEnum's values. */
    var status: Int = SignStatusEnum.SIGN_STATUS_DISABLE.value
    /**
     * Transient, so Gson neither reads nor writes the drawable ids.
     */
    @Transient var ivBgResId: Int = 0
    @Transient var iconResId: Int = 0
}
