/*
 * Answers build switches in three forms, none of which reads any other switch or state: lazily
 * computed constants read through getValue(), public static booleans that any code may reassign at
 * run time, and static methods returning literals. Thirteen switches answer true:
 * libraryToModuleEnabled, enableLibraryShop and eleven methods; every other switch is false. A
 * caller's branch under a false switch never runs in this build, so flipping one turns that branch
 * on for every caller at once.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Build-time feature switches of the app. Each flavor/variant/experiment switch answers whether this
 * build is that flavor or runs that experiment; this build is the card events app (its package's "events"), so
 * its store sells the card events catalog (IabRepository's first); the other flavors and variants are off.
 * On are the switches whose true branch holds a whole screen, entry or action and takes no working branch
 * away: the widget (Settings' entry, the widget's start), sharing (the share-card dialog), the Christmas
 * and event props stores, the daily page's calendar entry and its calendar and daily guides (the daily
 * guide's switch also gives the daily page its calendar app bar), the library shop button (while remote
 * config offers it), the library-to-module guide, the open-gift dialog's buttons, the events page's
 * coupon button and the finish screen's bonus reward. Debug switches are off; paid / ad-free / premium switches stay off (purchases are checked
 * elsewhere), and so is every switch whose true branch ends in `throw null`.
 */
public final class FeatureFlags {
    /**
     * Each Lazy runs its block once, on the first getValue(), and returns the same boxed Boolean
     * after that. Kotlin's lazy locks by default, so threads racing on the first read still get
     * one value. Java callers call getValue() and unbox, which can't fail because no block returns
     * null.
     */
    public static final Lazy<Boolean> DIVERSION_BANNER_ENABLED = LazyKt.lazy(() -> Boolean.FALSE);
    public static final Lazy<Boolean> recommendFlag = LazyKt.lazy(() -> Boolean.FALSE);
    public static final Lazy<Boolean> removeTabPadding = LazyKt.lazy(() -> Boolean.FALSE);
    public static final Lazy<Boolean> hideRemoveAdsArrow = LazyKt.lazy(() -> Boolean.FALSE);
    /**
     * The only Lazy switch that answers true.
     */
    public static final Lazy<Boolean> libraryToModuleEnabled = LazyKt.lazy(() -> Boolean.TRUE);
    public static final Lazy<Boolean> boldTabs = LazyKt.lazy(() -> Boolean.FALSE);
    public static final Lazy<Boolean> topViewEnabled = LazyKt.lazy(() -> Boolean.FALSE);
    public static final Lazy<Boolean> preloadBannerFlag = LazyKt.lazy(() -> Boolean.FALSE);
    public static final Lazy<Boolean> keepCountdownSpace = LazyKt.lazy(() -> Boolean.FALSE);

    /**
     * Unlike the methods, these fields aren't final, so any code can set them. A change is seen by
     * every later read until the process ends, and the values here return only when the class
     * loads again on the next start.
     */
    public static boolean targetHighArpu = false;
    public static boolean isFirebaseNumberTest = false;
    public static boolean isSplashAnimationEnabled = false;
    public static boolean enableDailyDateRecord = false;
    public static boolean recommendPagerEnabled = false;
    public static boolean goButtonAnimationEnabled = false;
    public static boolean enableCustomTabStyle = false;
    public static boolean enableBannerCarousel = false;
    /**
     * The one field that starts true; by the class rule, remote config is a second condition, so
     * this field alone doesn't decide whether the shop button shows.
     */
    public static boolean enableLibraryShop = true;
    public static boolean enableRemoteBanner = false;
    public static boolean useBlackTabFont = false;
    public static boolean useMediumTabFont = false;
    public static boolean retryBackoffEnabled = false;
    /**
     * A field and a method share the name isDebugEnabled: FeatureFlags.isDebugEnabled reads this
     * field, and isDebugEnabled() calls the method further down. Both are false, but only the
     * field can change at run time, so setting it leaves the method's answer false.
     */
    public static boolean isDebugEnabled = false;

    /**
     * Private, and nothing here creates an instance, so every switch is read statically.
     */
    private FeatureFlags() {
    }
    /**
     * From here each switch is a method returning a literal. It reads no state, so its answer is
     * fixed for the life of the process and changes only when the literal is edited.
     */
    public static boolean alwaysShowTabs() { return false; }
    public static boolean isAlternateFlow() { return false; }
    /**
     * True while enableBonusRewardDialog just below answers false; the two are separate, so a
     * caller checking one gets true and a caller checking the other gets false.
     */
    public static boolean enableBonusReward() { return true; }
    public static boolean enableBonusRewardDialog() { return false; }
    public static boolean enableBottomContainer() { return false; }
    /**
     * False even though isChristmasPromotionStoreEnabled is true; neither switch reads the other.
     */
    public static boolean enableChristmasDiscount() { return false; }
    public static boolean enableContinueRewardTest() { return false; }
    public static boolean enableDailyQuestNotice() { return false; }
    public static boolean enableDailyTaskCount() { return false; }
    public static boolean enableFinishGreet() { return false; }
    public static boolean enableLottieBackground() { return false; }
    public static boolean enableNextPreview() { return false; }
    public static boolean enableRewardTask() { return false; }
    public static boolean enableShimmer() { return false; }
    public static boolean enableTaskCompletedPopup() { return false; }
    public static boolean enableViewMenu() { return false; }
    public static boolean enableWatermarkClose() { return false; }
    /**
     * True while isCalendarEnabled, isDailyCalendarEnabled and isDailyCalendarFlavor are false;
     * each calendar switch stands alone, so turning one on leaves the others as they are.
     */
    public static boolean hasCalendarEntry() { return true; }
    public static boolean hasDailyPreviewHeader() { return false; }
    public static boolean hasDiscountedRemoveAds() { return false; }
    public static boolean hasRemoveAdsOffer() { return false; }
    public static boolean hasTallHeader() { return false; }
    /**
     * False while isWidgetEnabled is true; the two are separate answers.
     */
    public static boolean hasWidgetView() { return false; }
    public static boolean hideAchievedTab() { return false; }
    public static boolean hideCollectTab() { return false; }
    public static boolean hideExtraTabs() { return false; }
    public static boolean hideRecommendList() { return false; }
    public static boolean isAbyssFlavor() { return false; }
    public static boolean isAchieveEnabled() { return false; }
    public static boolean isAchievementHidden() { return false; }
    public static boolean isAdFree() { return false; }
    public static boolean isAdTicketEnabled() { return false; }
    public static boolean isAltPaintingEnabled() { return false; }
    public static boolean isAlternativePriceEnabled() { return false; }
    public static boolean isAnchorTabFlavor() { return false; }
    public static boolean isAnimationEnabled() { return false; }
    /**
     * Every switch named is...App, from this one to isVelvetApp, answers false, so this build
     * matches none of them.
     */
    public static boolean isAquarelleApp() { return false; }
    public static boolean isAuroraFlavor() { return false; }
    public static boolean isBadgeEnabled() { return false; }
    public static boolean isBannerTypeEnabled() { return false; }
    public static boolean isBasicVariant() { return false; }
    public static boolean isBettyEnabled() { return false; }
    public static boolean isBonusIconFlavor() { return false; }
    public static boolean isBonusTabFlavor() { return false; }
    public static boolean isBrushApp() { return false; }
    public static boolean isButtonLayoutEnabled() { return true; }
    public static boolean isCalendarEnabled() { return false; }
    /**
     * True while skipCalendarGuide near the end answers false, so a caller checking both gets
     * "enabled" and "not skipped".
     */
    public static boolean isCalendarGuideEnabled() { return true; }
    public static boolean isCanvasApp() { return false; }
    public static boolean isCarbonFlavor() { return false; }
    /**
     * Of the store switches isCardEventsLiteStore, isCardEventsStore, isCoinStore,
     * isEventPicsStore, isEventPicsPlusStore, isFullStore and isNoIapStore, only isCardEventsStore
     * answers true, so exactly one of them holds. Turning another on without turning this one off
     * would make two hold at once.
     */
    public static boolean isCardEventsLiteStore() { return false; }
    public static boolean isCardEventsStore() { return true; }
    public static boolean isCardTagVariant() { return false; }
    public static boolean isCartoonFlavor() { return false; }
    public static boolean isCategoryFlavor() { return false; }
    public static boolean isCenterTitleStyle() { return false; }
    public static boolean isCenteredTabFlavor() { return false; }
    public static boolean isChalkApp() { return false; }
    public static boolean isCharcoalApp() { return false; }
    /**
     * True while isChristmasStoreFlavor, isWinterStoreFlavor and isXmasEnabled are false; those
     * are separate answers and stay off.
     */
    public static boolean isChristmasPromotionStoreEnabled() { return true; }
    public static boolean isChristmasStoreFlavor() { return false; }
    public static boolean isClassicFlavor() { return false; }
    public static boolean isClassicVariant() { return false; }
    public static boolean isCoinStore() { return false; }
    public static boolean isCollectionHidden() { return false; }
    public static boolean isColorArtApp() { return false; }
    public static boolean isColoringGamesApp() { return false; }
    public static boolean isColorizeDaily() { return false; }
    public static boolean isColorizeFlavor() { return false; }
    public static boolean isColorizeLayout() { return false; }
    public static boolean isCompact() { return false; }
    public static boolean isCompactBannerFlavor() { return false; }
    public static boolean isCosmicFlavor() { return false; }
    public static boolean isCouponButtonEnabled() { return true; }
    public static boolean isCrayonApp() { return false; }
    public static boolean isDailyAppBarFlavor() { return false; }
    public static boolean isDailyBannerEnabled() { return false; }
    public static boolean isDailyCalendarEnabled() { return false; }
    public static boolean isDailyCalendarFlavor() { return false; }
    /**
     * By the class rule this switch also carries the daily page's calendar app bar, while
     * isDailyAppBarFlavor just above answers false, so turning this one off removes both the guide
     * and that app bar.
     */
    public static boolean isDailyGuideFlavor() { return true; }
    public static boolean isDailyTaskEnabled() { return false; }
    public static boolean isDailyTaskFlavor() { return false; }
    public static boolean isDailyTipsEnabled() { return false; }
    public static boolean isDarkMode() { return false; }
    /**
     * isDebugEnabled() and isDebugMode() are both false; the field of the same name is the only
     * debug switch code can change at run time.
     */
    public static boolean isDebugEnabled() { return false; }
    public static boolean isDebugMode() { return false; }
    public static boolean isDiscountEnabled() { return false; }
    public static boolean isDiscountTestEnabled() { return false; }
    public static boolean isDoodleApp() { return false; }
    public static boolean isDownloadMode() { return false; }
    public static boolean isEaselApp() { return false; }
    public static boolean isEclipseFlavor() { return false; }
    public static boolean isEmptyStateEnabled() { return false; }
    public static boolean isEmptyStateSuppressed() { return false; }
    public static boolean isEnabled() { return false; }
    /**
     * isEventFlavor and isEventReminderFlavor answer false even though isEventPropsStoreEnabled
     * answers true; none of them reads another.
     */
    public static boolean isEventFlavor() { return false; }
    public static boolean isEventPicsPlusStore() { return false; }
    public static boolean isEventPicsStore() { return false; }
    public static boolean isEventPropsStoreEnabled() { return true; }
    public static boolean isEventReminderFlavor() { return false; }
    public static boolean isExecuteStateListEnabled() { return false; }
    public static boolean isExtraHintEnabled() { return false; }
    public static boolean isExtraHintPackEnabled() { return false; }
    public static boolean isFeatureEnabled() { return false; }
    public static boolean isFinishLayoutVariant() { return false; }
    public static boolean isFirstTabFlavor() { return false; }
    /**
     * The nine lettered flavors, A to I, all answer false, so this build matches none of them.
     */
    public static boolean isFlavorA() { return false; }
    public static boolean isFlavorB() { return false; }
    public static boolean isFlavorC() { return false; }
    public static boolean isFlavorD() { return false; }
    public static boolean isFlavorE() { return false; }
    public static boolean isFlavorF() { return false; }
    public static boolean isFlavorG() { return false; }
    public static boolean isFlavorH() { return false; }
    public static boolean isFlavorI() { return false; }
    public static boolean isFrescoApp() { return false; }
    public static boolean isFullStore() { return false; }
    public static boolean isFullWidthBanner() { return false; }
    public static boolean isFullWidthBannerFlavor() { return false; }
    public static boolean isFunColorApp() { return false; }
    public static boolean isGalaxyFlavor() { return false; }
    public static boolean isGalleryApp() { return false; }
    public static boolean isGlitterApp() { return false; }
    public static boolean isGothicFlavor() { return false; }
    public static boolean isGouacheApp() { return false; }
    public static boolean isGroupedLayout() { return false; }
    /**
     * All four Halloween switches answer false, unlike the Christmas promotion store switch.
     */
    public static boolean isHalloweenFlavor() { return false; }
    public static boolean isHalloweenPricingAltEnabled() { return false; }
    public static boolean isHalloweenPricingEnabled() { return false; }
    public static boolean isHalloweenStoreFlavor() { return false; }
    public static boolean isHighlightGuideEnabled() { return false; }
    public static boolean isHueApp() { return false; }
    public static boolean isInkApp() { return false; }
    /**
     * isJigsawApp, isJigsawMode, isJigsawVariant and isNewJigsawVariant all answer false.
     */
    public static boolean isJigsawApp() { return false; }
    public static boolean isJigsawMode() { return false; }
    public static boolean isJigsawVariant() { return false; }
    public static boolean isKidsVariant() { return false; }
    public static boolean isLargeScreen() { return false; }
    public static boolean isLargeTabFlavor() { return false; }
    public static boolean isLargeTitleFlavor() { return false; }
    public static boolean isLibraryTaskEnabled() { return false; }
    /**
     * isLiteFlavor and isLiteMode answer false, as does isCardEventsLiteStore.
     */
    public static boolean isLiteFlavor() { return false; }
    public static boolean isLiteMode() { return false; }
    public static boolean isLocalBannerFlavor() { return false; }
    public static boolean isLocalOnly() { return false; }
    public static boolean isLockIconEnabled() { return false; }
    public static boolean isLocked() { return false; }
    public static boolean isLogOutHidden() { return false; }
    public static boolean isLunarFlavor() { return false; }
    public static boolean isMandalaApp() { return false; }
    public static boolean isMaxVariant() { return false; }
    public static boolean isMediumFontFlavor() { return false; }
    public static boolean isMediumTabFlavor() { return false; }
    public static boolean isMidnightFlavor() { return false; }
    public static boolean isMinimalFeedbackApp() { return false; }
    public static boolean isMosaicApp() { return false; }
    public static boolean isMosaicFlavor() { return false; }
    public static boolean isMuralApp() { return false; }
    public static boolean isNebulaFlavor() { return false; }
    public static boolean isNeonFlavor() { return false; }
    public static boolean isNewJigsawVariant() { return false; }
    public static boolean isNewPaintingEnabled() { return false; }
    public static boolean isNewRewardDialogStyle() { return false; }
    public static boolean isNewTaskRedirected() { return false; }
    public static boolean isNewUserTabFlavor() { return false; }
    /**
     * isNightFlavor, isNightMode, isMidnightFlavor and isDarkMode all answer false; the device's
     * theme doesn't change these literals.
     */
    public static boolean isNightFlavor() { return false; }
    public static boolean isNightMode() { return false; }
    public static boolean isNoAds() { return false; }
    public static boolean isNoIapStore() { return false; }
    public static boolean isNoirFlavor() { return false; }
    public static boolean isObsidianFlavor() { return false; }
    public static boolean isOceanFlavor() { return false; }
    public static boolean isOnyxFlavor() { return false; }
    public static boolean isPaddedTabFlavor() { return false; }
    /**
     * isAdFree, isNoAds, isPaid and isPremium are all literal false, so no purchase changes them,
     * and a buyer still gets false here.
     */
    public static boolean isPaid() { return false; }
    public static boolean isPaintColorApp() { return false; }
    public static boolean isPaletteApp() { return false; }
    public static boolean isPastelApp() { return false; }
    public static boolean isPlainTabFlavor() { return false; }
    public static boolean isPlanFlavor() { return false; }
    public static boolean isPreloadEnabled() { return false; }
    public static boolean isPremium() { return false; }
    public static boolean isPreviewMode() { return false; }
    public static boolean isPrismApp() { return false; }
    public static boolean isProcessingRedirected() { return false; }
    public static boolean isProgressLabelHidden() { return false; }
    public static boolean isPromoBannerEnabled() { return false; }
    public static boolean isPurpleTheme() { return false; }
    public static boolean isQuillApp() { return false; }
    public static boolean isQuoteTipEnabled() { return false; }
    public static boolean isRecommendHidden() { return false; }
    public static boolean isRemoteAutoChangeColor() { return false; }
    public static boolean isRemoveAdCardDisabled() { return false; }
    public static boolean isRestricted() { return false; }
    public static boolean isRewardOptionsEnabled() { return false; }
    public static boolean isRoundTagVariant() { return false; }
    public static boolean isSavedOnly() { return false; }
    public static boolean isShadeApp() { return false; }
    public static boolean isShadowFlavor() { return false; }
    public static boolean isShareEnabled() { return true; }
    public static boolean isSimpleTabFlavor() { return false; }
    public static boolean isSimpleVariant() { return false; }
    public static boolean isSimplifiedGuide() { return false; }
    public static boolean isSketchApp() { return false; }
    public static boolean isSoftTabFlavor() { return false; }
    public static boolean isSpaceFlavor() { return false; }
    public static boolean isSpectrumApp() { return false; }
    public static boolean isStarlightFlavor() { return false; }
    public static boolean isStencilApp() { return false; }
    public static boolean isStoreIconFlavor() { return false; }
    public static boolean isStoreRedirectEnabled() { return false; }
    public static boolean isStoreTaskListEnabled() { return false; }
    public static boolean isStudioApp() { return false; }
    /**
     * Both this switch and isSubscriptionEnabled answer false, so they are not each other's
     * inverse here, and a caller must test the one it means.
     */
    public static boolean isSubscriptionDisabled() { return false; }
    public static boolean isSubscriptionEnabled() { return false; }
    public static boolean isSuccessTitleEnabled() { return false; }
    public static boolean isSyncStatsHidden() { return false; }
    public static boolean isSystemFontFlavor() { return false; }
    public static boolean isTabletMode() { return false; }
    public static boolean isTaskListBannerFlavor() { return false; }
    public static boolean isTightSpacingVariant() { return false; }
    public static boolean isTintApp() { return false; }
    public static boolean isTopSearchFlavor() { return false; }
    public static boolean isTopTipsEnabled() { return false; }
    public static boolean isTopViewHidden() { return false; }
    public static boolean isTouchEffectDisabled() { return false; }
    public static boolean isTypefaceDisabled() { return false; }
    public static boolean isUnlockDialogEnabled() { return false; }
    public static boolean isUnlockSheetEnabled() { return false; }
    /**
     * The eight Greek-letter variants, Alpha to Zeta, all answer false.
     */
    public static boolean isVariantAlpha() { return false; }
    public static boolean isVariantBeta() { return false; }
    public static boolean isVariantDelta() { return false; }
    public static boolean isVariantEpsilon() { return false; }
    public static boolean isVariantEta() { return false; }
    public static boolean isVariantGamma() { return false; }
    public static boolean isVariantTheta() { return false; }
    public static boolean isVariantZeta() { return false; }
    public static boolean isVelvetApp() { return false; }
    public static boolean isVideoControlHidden() { return false; }
    public static boolean isVipStoreFlavor() { return false; }
    public static boolean isWaterMarkEnabled() { return false; }
    public static boolean isWhiteTextTheme() { return false; }
    public static boolean isWholeViewClickEnabled() { return false; }
    /**
     * True while isWidgetFlavor just below and hasWidgetView answer false; turning this one off
     * leaves those as they are.
     */
    public static boolean isWidgetEnabled() { return true; }
    public static boolean isWidgetFlavor() { return false; }
    public static boolean isWinterStoreFlavor() { return false; }
    public static boolean isXmasEnabled() { return false; }
    public static boolean showUploadTab() { return false; }
    public static boolean showWeeklyPrice() { return false; }
    /**
     * skipCalendarGuide and skipDailyGuide answer false while isCalendarGuideEnabled and
     * isDailyGuideFlavor answer true.
     */
    public static boolean skipCalendarGuide() { return false; }
    public static boolean skipDailyGuide() { return false; }
    public static boolean underlineTextLinks() { return false; }
    public static boolean useCustomFont() { return false; }
    public static boolean useDailyTaskFinishEvent() { return false; }
    /**
     * useEventRewardLayout, useNewRewardLayout and useQuestRewardLayout all answer false.
     */
    public static boolean useEventRewardLayout() { return false; }
    public static boolean useExtendedQuestLevels() { return false; }
    public static boolean useNewRewardLayout() { return false; }
    public static boolean useNewWallpaperLayout() { return false; }
    public static boolean usePreviewImage() { return false; }
    public static boolean useProgressView() { return false; }
    public static boolean useQuestRewardLayout() { return false; }
    public static boolean useThemedTabIndicators() { return false; }
    public static boolean useWaveProgress() { return false; }
    public static boolean usesAlternateStoreLayout() { return false; }
    /**
     * Like every method here, it ignores flavor, user and device at run time; a build that needs
     * another answer needs this literal changed.
     */
    public static boolean usesPagerHeight() { return false; }
}
