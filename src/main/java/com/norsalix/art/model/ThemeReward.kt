/*
 * Gson fills both fields, and a type outside 1 to 3 passes every filter in Theme.
 */
package com.norsalix.art.model

/** A reward for finishing a theme (Gson): what kind and how many. */
open class ThemeReward {
    /** 1 hints, 2 diamonds, 3 ad cards. */
    var rewardType: Int = 0
    var rewardCount: Int = 0
}
