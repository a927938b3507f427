/*
 * Holds fixed answers for the app's debug, test, edition and experiment checks, so callers can
 * branch on them with no setup. Every switch is false except isReleaseBuild, and only
 * isNetworkAvailable reads live state. Java reads the @JvmField values as static fields and calls
 * the @JvmStatic functions as static methods.
 */
package com.ixvonix.lib

import android.content.Context
import android.net.ConnectivityManager

/**
 * Debug and test switches. This is a release build: every debug, test and edition switch is off,
 * each experiment answers that it is not running, and isReleaseBuild() is true.
 */
object DebugFlags {
    /**
     * isEnabled exists both as this field and as the isEnabled() function below. Both answer
     * false.
     */
    @JvmField
    val isEnabled: Boolean = false

    @JvmField
    val enabled: Boolean = false

    /**
     * DEBUG, isDebug, enabled and isEnabled are separate constants that share one value, so
     * flipping one leaves the others false.
     */
    @JvmField
    val DEBUG: Boolean = false

    @JvmField
    val isDebug: Boolean = false

    /**
     * The four store text switches that follow are plain constants, read directly with no lazy
     * step.
     */
    @JvmField
    val showDailyPrice: Boolean = false

    @JvmField
    val useStoreYearSubscribeText: Boolean = false

    @JvmField
    val useGenericSubscribeButtonText: Boolean = false

    @JvmField
    val hideYearlySubscribeDescription: Boolean = false

    /**
     * Readers call value, or getValue() from Java. The first read runs the block, which gives
     * false, and later reads reuse that result.
     */
    @JvmField
    val progressIconEnabled: Lazy<Boolean> = lazy { false }

    @JvmField
    val monthYearEnabled: Lazy<Boolean> = lazy { false }

    @JvmStatic
    fun allowsAbTests(): Boolean = false

    @JvmStatic
    fun hasSearchBar(): Boolean = false

    @JvmStatic
    fun isAdTicketEnabled(): Boolean = false

    @JvmStatic
    fun isAltCountTheme(): Boolean = false

    /**
     * Each numbered variant check is its own function fixed at false, so checking one says nothing
     * about the others.
     */
    @JvmStatic
    fun isAppVariant1(): Boolean = false

    @JvmStatic
    fun isAppVariant10(): Boolean = false

    @JvmStatic
    fun isAppVariant11(): Boolean = false

    @JvmStatic
    fun isAppVariant12(): Boolean = false

    @JvmStatic
    fun isAppVariant2(): Boolean = false

    @JvmStatic
    fun isAppVariant3(): Boolean = false

    @JvmStatic
    fun isAppVariant4(): Boolean = false

    @JvmStatic
    fun isAppVariant5(): Boolean = false

    @JvmStatic
    fun isAppVariant6(): Boolean = false

    @JvmStatic
    fun isAppVariant7(): Boolean = false

    @JvmStatic
    fun isAppVariant8(): Boolean = false

    @JvmStatic
    fun isAppVariant9(): Boolean = false

    @JvmStatic
    fun isBorderTheme(): Boolean = false

    @JvmStatic
    fun isChristmasDiscountEnabled(): Boolean = false

    @JvmStatic
    fun isChristmasPhase(): Boolean = false

    @JvmStatic
    fun isChristmasPromotionDisabled(): Boolean = false

    @JvmStatic
    fun isChristmasStore(): Boolean = false

    @JvmStatic
    fun isCompliantDescriptionEnabled(): Boolean = false

    @JvmStatic
    fun isCountTheme(): Boolean = false

    @JvmStatic
    fun isDailyEdition(): Boolean = false

    @JvmStatic
    fun isDailyRewardMode(): Boolean = false

    @JvmStatic
    fun isDailyTabEnabled(): Boolean = false

    @JvmStatic
    fun isDarkEdition(): Boolean = false

    /**
     * Stays false while isReleaseBuild stays true, so the two always agree.
     */
    @JvmStatic
    fun isDebugBuild(): Boolean = false

    @JvmStatic
    fun isDialogStyle(): Boolean = false

    @JvmStatic
    fun isDirectLaunchEnabled(): Boolean = false

    /**
     * The function form of isEnabled. It returns its own literal rather than reading the field
     * above.
     */
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun isEventPropsEnabled(): Boolean = false

    @JvmStatic
    fun isFeatureA(): Boolean = false

    @JvmStatic
    fun isFeatureB(): Boolean = false

    @JvmStatic
    fun isFeatureC(): Boolean = false

    @JvmStatic
    fun isFeatureD(): Boolean = false

    @JvmStatic
    fun isFeatureE(): Boolean = false

    @JvmStatic
    fun isFeatureF(): Boolean = false

    @JvmStatic
    fun isFeatureG(): Boolean = false

    @JvmStatic
    fun isFeatureH(): Boolean = false

    @JvmStatic
    fun isGiftTodayMode(): Boolean = false

    @JvmStatic
    fun isHintDisabled(): Boolean = false

    @JvmStatic
    fun isLockMode(): Boolean = false

    @JvmStatic
    fun isMonthListMode(): Boolean = false

    @JvmStatic
    fun isMonthRewardMode(): Boolean = false

    /** Whether the device has a connected network now. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        // The as? cast turns a null or unexpected service into null, and the elvis then answers
        // false instead of throwing.
        val manager = AppContextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // activeNetworkInfo is null with no default network, and comparing with true turns that
        // null into false. The API is deprecated, hence the suppression above.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNightEdition(): Boolean = false

    @JvmStatic
    fun isPeriodInPrice(): Boolean = false

    @JvmStatic
    fun isPlainStoreStyle(): Boolean = false

    @JvmStatic
    fun isPremiumEdition(): Boolean = false

    @JvmStatic
    fun isPurchaseFlowEnabled(): Boolean = false

    @JvmStatic
    fun isQuarterlySubscription(): Boolean = false

    /** This is a release build. */
    @JvmStatic
    fun isReleaseBuild(): Boolean = true

    @JvmStatic
    fun isRemoveAdsPromotionEnabled(): Boolean = false

    @JvmStatic
    fun isRemoveAdsTitleWhite(): Boolean = false

    @JvmStatic
    fun isSaleBadgeHidden(): Boolean = false

    @JvmStatic
    fun isSubscribeButtonPulseEnabled(): Boolean = false

    @JvmStatic
    fun isThemeEdition(): Boolean = false

    @JvmStatic
    fun isWatermarkEdition(): Boolean = false

    @JvmStatic
    fun showsSearchBarInHeader(): Boolean = false

    @JvmStatic
    fun useExecutedImage(): Boolean = false

    @JvmStatic
    fun useTaskLauncher(): Boolean = false
}
