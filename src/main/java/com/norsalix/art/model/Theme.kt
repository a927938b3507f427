/*
 * Gson fills the texts and rewards of one theme. The display code asks getRewardList for the
 * rewards, which filters them by the user's state and leaves the stored list unchanged.
 */
package com.norsalix.art.model

/** A theme of the library (Gson): its banner, texts and rewards. */
open class Theme {
    var id: String = ""
    var title: String? = null
    var description: String? = null
    var bannerImage: String? = null
    /** The second banner, and the picture it swaps to, as a gif shows the theme. */
    var bannerImg2: String? = null
    var swapUrl: String? = null
    /** A one-line summary shown above the description. */
    var brief: String? = null
    /** How long the theme stays up, as shown ("7 days"). */
    var displayDuration: String? = null
    /**
     * getRewardList leaves this list whole and builds a new, filtered list each time. For example,
     * with noAds a list of [hint 1, ad card 3] shows only the hint.
     */
    var rewardList: ArrayList<ThemeReward> = ArrayList()

    /**
     * The rewards to show. Hint rewards are left out for a user with unlimited hints, diamond
     * rewards when diamonds are off, and ad-card rewards for a user without ads.
     */
    fun getRewardList(unlimitedHints: Boolean, noDiamond: Boolean, noAds: Boolean): List<ThemeReward> =
        rewardList.filterNot {
            (unlimitedHints && it.rewardType == 1) || (noDiamond && it.rewardType == 2) || (noAds && it.rewardType == 3)
        }
}
