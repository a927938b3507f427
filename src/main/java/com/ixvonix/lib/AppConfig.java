/*
 * Switches that the rest of the app reads. Every field is a boxed Boolean fixed at build time, so
 * turning a feature on or off means editing the constant here and rebuilding. isResourceEdition
 * answers false in every case.
 */
package com.ixvonix.lib;

/**
 * Build configuration of this edition of the app: which parts it ships (daily tasks, events, badge
 * quests, modules, collections, achievements, banners, the hint store) and which it leaves out. The
 * VIP and purchase fields are the build's defaults and stay false: purchases are checked by the store.
 */
public final class AppConfig {
    /**
     * These are boxed Boolean fields, not primitive constants, so they are not compile-time
     * constant expressions: javac does not fold the checks that read them, and each check runs at
     * run time.
     */
    public static final Boolean SHOW_OLD_PROMOTION = Boolean.FALSE;
    public static final Boolean collectAvailable = Boolean.TRUE;
    /**
     * disableIAB works the other way round from the enable fields: false here means in-app billing
     * stays on.
     */
    public static final Boolean disableIAB = Boolean.FALSE;
    public static final Boolean doubleHints = Boolean.TRUE;
    public static final Boolean enableAchievement = Boolean.TRUE;
    public static final Boolean enableAdTicket = Boolean.FALSE;
    public static final Boolean enableBadgeQuest = Boolean.TRUE;
    public static final Boolean enableBanner = Boolean.TRUE;
    public static final Boolean enableCollect = Boolean.TRUE;
    public static final Boolean enableCollection = Boolean.TRUE;
    public static final Boolean enableDaily = Boolean.TRUE;
    public static final Boolean enableDailyJoy = Boolean.FALSE;
    public static final Boolean enableDailyQuest = Boolean.TRUE;
    public static final Boolean enableDeepLink = Boolean.FALSE;
    public static final Boolean enableDiamondAdd = Boolean.FALSE;
    public static final Boolean enableDiscoverPopup = Boolean.FALSE;
    public static final Boolean enableEaster = Boolean.FALSE;
    public static final Boolean enableEvent = Boolean.TRUE;
    public static final Boolean enableFbEvent = Boolean.FALSE;
    public static final Boolean enableModule = Boolean.TRUE;
    public static final Boolean enableNewEventTab = Boolean.FALSE;
    public static final Boolean enableSingular = Boolean.FALSE;
    public static final Boolean enableSkin = Boolean.TRUE;
    public static final Boolean enableTreasureChest = Boolean.FALSE;
    public static final Boolean enableUgc = Boolean.FALSE;
    public static final Boolean enableUnlockEvent = Boolean.FALSE;
    public static final Boolean enableUnlockPopup = Boolean.FALSE;
    public static final Boolean enableWaterMarkAD = Boolean.FALSE;
    public static final Boolean enterAdEnabled = Boolean.FALSE;
    public static final Boolean forceEnterAd = Boolean.FALSE;
    public static final Boolean fullscreenDetailDialog = Boolean.FALSE;
    public static final Boolean halloweenStore = Boolean.TRUE;
    /**
     * hasPurchased and isVip are fixed at false, so any check that depends on these two fields
     * alone always takes the non-paying path.
     */
    public static final Boolean hasPurchased = Boolean.FALSE;
    public static final Boolean iabDiamond = Boolean.FALSE;
    public static final Boolean isVip = Boolean.FALSE;
    public static final Boolean paintAnimEffect = Boolean.TRUE;
    public static final Boolean rememberEnterAd = Boolean.FALSE;
    public static final Boolean showSplashStore = Boolean.FALSE;
    public static final Boolean showVideoAdLabel = Boolean.TRUE;
    public static final Boolean switchAutoChangeColor = Boolean.TRUE;
    public static final Boolean useLegacyDaily = Boolean.FALSE;

    private AppConfig() {
    }

    /** Whether this is the resource-only edition (it is not). */
    public static boolean isResourceEdition() {
        // Returns a literal, so any branch that requires the resource edition is never taken in
        // this build.
        return false;
    }
}
