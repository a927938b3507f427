/*
 * A task's reward amounts; both stay zero when the JSON omits them.
 */
package com.norsalix.art.model

/** What a daily task gives: hints and ad cards (Gson). */
open class RewardsInfo {
    var hint: Int = 0
    var adcard: Int = 0
}
