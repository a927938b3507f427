/*
 * Shows one banner or native ad inside a FrameLayout, trying the placements of adList in priority
 * order through an AdLoader whose listener both fetches each placement and renders whatever loads.
 * requestAd serves a preloaded ad from adCache or dispatches to the matching AdLoadHelper loader,
 * and onAdLoaded turns the result into a view: a NativeAdView built from a NativeAd, or the SDK's
 * own banner view. attachAdView swaps that view into the placeholder, adapts it to the orientation
 * and reports show events. currentAd records the last placement shown, and only placements at or
 * before it in the list are requested again. Lifecycle events start and stop the refresh timer and
 * tear everything down on destroy.
 */
package com.norsalix.art.ad

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.inmobi.ads.InMobiBanner
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.AdEventTracker
import com.ixvonix.lib.AdIdConfig
import com.ixvonix.lib.AdLocationConfig
import com.ixvonix.lib.AdLogNames
import com.ixvonix.lib.AdManagerBannerListener
import com.ixvonix.lib.AdPlacement
import com.ixvonix.lib.AdRegistryToken
import com.ixvonix.lib.AdSettings
import com.ixvonix.lib.AdTypeUtils
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BannerAdListener
import com.ixvonix.lib.BannerEffectConfig
import com.ixvonix.lib.BundleUtils as BundleFactory
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.CrashReporter as ExceptionLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.MainHandlerHolder
import com.ixvonix.lib.RevenueTracker
import com.ixvonix.lib.ServiceLocator
import com.ixvonix.lib.SmaatoBanners
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.smaato.sdk.banner.widget.BannerView
import im.amomo.loading.LoadingIndicatorView
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Banner ad view. Requests the ads of [adList] in order and shows the ones that load;
 * an ad placed after the one already shown is not requested any more.
 */
open class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Comes from the bannerEventFrom XML attribute or from setBannerEventFrom. attachAdView tags
     * its show events with it and then sets it back to null, so only the first ad shown after each
     * set is reported.
     */
    private var bannerEventFrom: String? = null
    /**
     * Passed to loadAdManagerNative as its cache flag whenever a type 3 placement is requested.
     * Subclasses can override it.
     */
    open val nativeAdUseCache: Boolean = true
    /**
     * init inflates this layout into the view itself and then looks up ad_placeholder and
     * ad_loading in it, so an overriding layout needs both ids.
     */
    open val layoutResId: Int
        get() = R.layout.detail_banner_ad

    /**
     * A protected JvmField, so subclasses read it directly. It is true when the XML attribute is
     * absent, and setShowContinueButton changes it.
     */
    @JvmField
    protected var showContinueButton: Boolean = true
    /**
     * The construction context. It is kept for later reloads from the refresh timer and
     * setBannerVisible, for the Glide icon load, and for orientation checks.
     */
    val hostContext: Context = context
    /**
     * The placeholder that attachAdView empties and then fills. The adView getter reads its first
     * child.
     */
    var adContainer: FrameLayout? = null
    /**
     * init adds it to ServiceLocator.tokens under that set's lock, and onDestroy removes it.
     */
    val registryToken: AdRegistryToken = AdRegistryToken(this)
    /**
     * Built by the first loadAd call and reused by every later call, including refreshes, so its
     * listener and the adList it captured stay fixed until onDestroy sets it to null.
     */
    var adLoader: AdLoader? = null

    /**
     * Declared above init so that it is already set when init calls loadAd. The second argument is
     * the adType: 3 for native, 5 for banner. This list is used in ad-free or local-only mode.
     */
    val mixedAdList: List<AdPlacement> = listOf(
        AdPlacement(AdIdRegistry.getAdId("admob_native_ad_detail_banner_1"), 3),
        AdPlacement(AdIdRegistry.getAdId("admob_banner_ad_detail_banner_1"), 5),
        AdPlacement(AdIdRegistry.getAdId("admob_native_ad_detail_banner_2"), 3),
        AdPlacement(AdIdRegistry.getAdId("admob_native_ad_detail_banner_3"), 3)
    )

    /**
     * Chosen by adList when the remote config value banner_ad_type is anything other than
     * admob_banner_ad.
     */
    val nativeAdList: List<AdPlacement> = listOf(
        AdPlacement(AdIdRegistry.getAdId("admob_native_ad_detail_banner_1"), 3),
        AdPlacement(AdIdRegistry.getAdId("admob_native_ad_detail_banner_2"), 3),
        AdPlacement(AdIdRegistry.getAdId("admob_native_ad_detail_banner_3"), 3)
    )

    /**
     * Chosen by adList only when banner_ad_type equals admob_banner_ad exactly.
     */
    val bannerAdList: List<AdPlacement> = listOf(
        AdPlacement(AdIdRegistry.getAdId("admob_banner_ad_detail_banner_1"), 5),
        AdPlacement(AdIdRegistry.getAdId("admob_banner_ad_detail_banner_2"), 5),
        AdPlacement(AdIdRegistry.getAdId("admob_banner_ad_detail_banner_3"), 5)
    )

    /**
     * Read once at construction from AdLocationConfig and chosen by adList in saved-only mode.
     */
    val savedAdList: List<AdPlacement> = AdLocationConfig.getAdList("ad_location_save_finish")

    /**
     * Exists only when ads are enabled and refreshEnable was true in init. Each tick calls loadAd
     * again, which restarts the same loader.
     */
    var refreshTimer: AdRefreshTimer? = null
    /**
     * Shown until an ad is attached. It is also hidden when a native ad has an empty headline, or
     * when a round fails with nothing shown and no retry follows.
     */
    var loadingIndicator: LoadingIndicatorView? = null

    /**
     * The placement shown most recently. requestAd compares list indexes against it, and onDestroy
     * clears it.
     */
    var currentAd: AdPlacement? = null
    /**
     * A Double so that 2.0.pow can use it directly. onFail increments it once per failed round, so
     * the delays grow 2 s, 4 s, 8 s.
     */
    var retryCount = 0.0
    /**
     * Set only by the native branch of onAdLoaded. After a banner-type ad it stays null, so
     * setBannerVisible(true) reloads.
     */
    var loadedAd: Any? = null
    /**
     * Makes the first-show event fire once per instance, and only for PaintingTaskBannerAdView.
     */
    var firstShow = true

    init {
        // The attributes are read inside try/finally so the TypedArray is recycled even if a read
        // throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerAdView)
        try {
            bannerEventFrom = typedArray.getString(R.styleable.BannerAdView_bannerEventFrom)
            showContinueButton =
                typedArray.getBoolean(R.styleable.BannerAdView_showContinueButton, true)
        } finally {
            typedArray.recycle()
        }
        // Inflates with this view as the root, so the layout's views become children of this
        // FrameLayout.
        inflate(context, layoutResId, this)
        adContainer = findViewById(R.id.ad_placeholder)
        loadingIndicator = findViewById(R.id.ad_loading)
        val serviceLocator = ServiceLocator.instance
        // With ads disabled the view is hidden, and no timer or load is created. The token below
        // is still registered.
        if (!AdSettings.isAdEnabled) {
            visibility = GONE
        } else {
            if (refreshEnable) {
                // The interval is read once, here. The timer only starts when onAny receives
                // ON_START.
                refreshTimer = AdRefreshTimer(refreshInterval).also {
                    it.listener = object : AdRefreshTimer.RefreshListener {
                        override fun onRefresh() {
                            loadAd(hostContext)
                        }
                    }
                }
            }
            // The first load starts right away, before any lifecycle event arrives.
            loadAd(context)
        }
        // The set is locked while adding, so concurrent additions to the shared set don't
        // interleave.
        synchronized(serviceLocator.tokens) {
            serviceLocator.tokens.add(registryToken)
        }
    }

    /**
     * With remote ad IDs, the banner refreshes only if there is more than one placement. Otherwise
     * it refreshes if any placement isn't type 11. For example, [11] gives false and [3, 11] gives
     * true. An empty list gives false either way.
     */
    private val refreshEnable: Boolean
        get() {
            if (AdIdConfig.enableAdIdFromRemote) {
                return adList.size > 1
            }
            // MAX banners (type 11) refresh on their own
            return adList.any { it.adType != 11 }
        }

    /**
     * Read from remote config under a key named in seconds, with the local default cast to Long,
     * and passed unchanged to AdRefreshTimer.
     */
    private val refreshInterval: Long
        get() {
            val manager = FirebaseRemoteConfigManager.getInstance()
            return manager.getLong(
                "banner_ad_refresh_interval_sec",
                manager.defaultValues["banner_ad_refresh_interval_sec"] as Long
            )
        }

    /**
     * The first call builds the loader and its listener. Every call then starts it. The list is
     * copied into a local here, so requestAd keeps using the list that existed when the loader was
     * created, even if adList would answer differently later.
     */
    fun loadAd(context: Context) {
        if (adLoader == null) {
            val adList = adList
            adLoader = AdLoader(adList).also {
                it.listener = object : AdLoader.Listener {
                    // Ignores a null wrapper or an empty placement id. Otherwise it renders
                    // according to wrapper.adType, then records the placement as currentAd.
                    override fun onAdLoaded(ad: Any?, wrapper: AdPlacement?) {
                        if (wrapper == null) return
                        val placementId = wrapper.placementId
                        val type = wrapper.adType
                        if (!TextUtils.isEmpty(placementId)) {
                            // For native ads, an ad found in AdManager.nativeAdCache under this id
                            // takes precedence over the delivered one. Its load state is removed
                            // under the lock so the id can be requested again.
                            if (type == 3) {
                                var adObject = ad
                                var cachedAd: Any? = null
                                val adManager = AdManager.instance
                                if (AdSettings.isAdEnabled && !TextUtils.isEmpty(placementId)) {
                                    val nativeAdCache = adManager.nativeAdCache
                                    if (nativeAdCache != null && nativeAdCache.containsKey(placementId)
                                        && nativeAdCache[placementId] != null
                                    ) {
                                        synchronized(AdManager.lock) {
                                            adManager.loadStates.remove(placementId)
                                        }
                                        cachedAd = nativeAdCache.remove(placementId)
                                    }
                                }
                                if (cachedAd != null) {
                                    adObject = cachedAd
                                }
                                // If neither the cached nor the delivered object is a NativeAd,
                                // nothing is shown and loadedAd is left unchanged.
                                if (adObject is NativeAd) {
                                    val nativeAd = adObject
                                    // An empty headline only hides the spinner. Nothing is
                                    // attached, but loadedAd and currentAd are still set below.
                                    if (TextUtils.isEmpty(nativeAd.headline)) {
                                        loadingIndicator?.visibility = GONE
                                    } else {
                                        val effectConfig = wrapper.effectConfig
                                        // Inflated with this view as the parent, so it gets
                                        // matching layout params, but it is not attached.
                                        // attachAdView adds it later.
                                        val effectView =
                                            LayoutInflater.from(hostContext.applicationContext)
                                                .inflate(admobNativeLayoutResId, this@BannerAdView, false) as NativeAdView
                                        // The effect container can be absent in an overriding
                                        // layout, which is why every use below checks for null.
                                        val nativeContainer =
                                            effectView.findViewById<NativeBannerAdEffectView>(R.id.native_banner_ad_effect)
                                        when (effectConfig) {
                                            // Without an effect config the default admob_v1 layout
                                            // goes into the container, and no effect is applied.
                                            null ->
                                                // use default layout
                                                if (nativeContainer != null) {
                                                    View.inflate(
                                                        nativeContainer.context,
                                                        R.layout.detail_ad_view_ad_admob_v1,
                                                        nativeContainer
                                                    )
                                                }
                                            else -> {
                                                // Style 3 in portrait centres a 320 dp wide card. On
                                                // a 1080 px screen at density 3, 320 dp is 960 px,
                                                // giving 60 px of padding on each side and 15 px at
                                                // the bottom. The divider looked up next belongs to
                                                // this banner view, not to effectView.
                                                if (effectConfig.adStyle == 3 && this@BannerAdView.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                                    val displayMetrics = resources.displayMetrics
                                                    val screenWidth = displayMetrics.widthPixels
                                                    val horizontalPadding =
                                                        ((screenWidth - DimensionUtils.dpToPx(320f)) / 2).toInt()
                                                    effectView.setPaddingRelative(
                                                        horizontalPadding,
                                                        0,
                                                        horizontalPadding,
                                                        DimensionUtils.dpToPx(5f).toInt()
                                                    )
                                                    findViewById<View>(R.id.ad_divider)?.setBackgroundColor(
                                                        Color.parseColor(effectConfig.dividerColor)
                                                    )
                                                }
                                                // The config's own layout is inflated into the
                                                // container first, and then setEffect applies the
                                                // config to it.
                                                if (nativeContainer != null) {
                                                    View.inflate(
                                                        nativeContainer.context,
                                                        effectConfig.layoutResId,
                                                        nativeContainer
                                                    )
                                                }
                                                nativeContainer?.setEffect(effectConfig)
                                            }
                                        }
                                        // Each lookup may return null depending on the layout, so
                                        // every later use of these views is null-safe.
                                        val titleTV = effectView.findViewById<AppCompatTextView>(R.id.ad_title)
                                        val descTV = effectView.findViewById<AppCompatTextView>(R.id.ad_desc)
                                        val ctaBtn = effectView.findViewById<AppCompatButton>(R.id.ad_button)
                                        val iconIV = effectView.findViewById<AppCompatImageView>(R.id.ad_icon)
                                        val mediaView = effectView.findViewById<MediaView>(R.id.ad_media)

                                        // The media view, when present, crops to fill and is
                                        // registered with the NativeAdView.
                                        mediaView?.apply {
                                            this.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                            effectView.mediaView = this
                                        }

                                        // Without a button, the whole ad view becomes the click
                                        // target.
                                        effectView.callToActionView = ctaBtn ?: effectView

                                        effectView.headlineView = titleTV
                                        effectView.bodyView = descTV
                                        effectView.iconView = iconIV

                                        // A circle-shaped button moves the click target to the
                                        // right-hand icon. Any other shape keeps the button, or
                                        // the fallback chosen above.
                                        val rightIcon = effectView.findViewById<AppCompatImageView>(R.id.ad_button_icon)
                                        if (effectConfig != null && rightIcon != null) {
                                            when (effectConfig.btnShape) {
                                                "circle" -> effectView.callToActionView = rightIcon
                                            }
                                        }

                                        // Set the icon image.
                                        iconIV?.let { icon ->
                                            nativeAd.icon?.let { nativeAdImage ->
                                                if (ActivityChecks.isAlive(hostContext)) {
                                                    // The icon is loaded only while hostContext is still
                                                    // alive, so no load starts against a finished
                                                    // activity.
                                                    Glide.with(hostContext)
                                                        .load(nativeAdImage.uri)
                                                        .into(icon)
                                                }
                                            }
                                        }

                                        titleTV?.text = nativeAd.headline

                                        ctaBtn?.text = nativeAd.callToAction

                                        descTV?.text = nativeAd.body

                                        // Finally register the NativeAd with the NativeAdView
                                        effectView.setNativeAd(nativeAd)
                                        // Styles 2 and 3 are attached with a fixed height of 60
                                        // dp. All other native ads go through showAdView with 0,
                                        // which leaves their layout height unchanged.
                                        if (effectConfig != null && (effectConfig.adStyle == 2
                                                    || effectConfig.adStyle == 3)
                                        ) {
                                            attachAdView(effectView, placementId, type, 60)
                                        } else {
                                            showAdView(effectView, placementId, type)
                                        }
                                    }
                                    // The NativeAd is kept even when nothing was attached, so
                                    // setBannerVisible(false) can destroy it.
                                    loadedAd = nativeAd
                                }
                            } else if (type == 8) {
                                // Ad Manager banners are taken from adManagerBannerCache, not from
                                // the delivered object. If nothing is cached, the view stays null
                                // and showAdView does nothing.
                                var bannerView: AdManagerAdView? = null
                                val adManager = AdManager.instance
                                if (AdSettings.isAdEnabled && !TextUtils.isEmpty(placementId)) {
                                    val bannerCache = adManager.adManagerBannerCache
                                    if (bannerCache != null && bannerCache.containsKey(placementId)
                                        && bannerCache[placementId] != null
                                    ) {
                                        synchronized(AdManager.lock) {
                                            adManager.loadStates.remove(placementId)
                                        }
                                        bannerView = bannerCache.remove(placementId) as AdManagerAdView?
                                    }
                                }
                                showAdView(bannerView, placementId, type)
                            } else if (type == 5) {
                                // For these banner types the delivered object must itself be a
                                // View. Anything else is ignored.
                                if (ad is View) {
                                    showAdView(ad, placementId, type)
                                }
                            } else if (type == 10) {
                                if (ad is View) {
                                    showAdView(ad, placementId, type)
                                }
                            } else if (type == 11) {
                                if (ad is View) {
                                    showAdView(ad, placementId, type)
                                }
                            } else if (type == 12) {
                                if (ad is View) {
                                    showAdView(ad, placementId, type)
                                }
                            } else if (type == 13) {
                                if (ad is View) {
                                    showAdView(ad, placementId, type)
                                }
                            }
                            // Reported at most once per instance, the first time any placement
                            // reaches this point.
                            if (this@BannerAdView is PaintingTaskBannerAdView && firstShow) {
                                firstShow = false
                                AnalyticsTracker.AnalyticsEvent.reportEventNoBundle(
                                    AnalyticsTracker.reporter,
                                    "TaskFinishedActivity_BannerFirstShow"
                                )
                            }
                            // Set for every placement with a non-empty id that reaches here,
                            // whether or not a view was attached above. It then limits which
                            // placements requestAd will fetch.
                            currentAd = wrapper
                        }
                    }

                    // A placement is fetched only while nothing has been shown, or when its index
                    // is at or before currentAd's. For a list [A, B, C] with B shown, A and B are
                    // requested and C fails with the skip message.
                    override fun requestAd(wrapper: AdPlacement?, callback: AdRequestCallback?) {
                        if (wrapper == null) {
                            callback!!.fail("No ad wrapper")
                        } else if (currentAd == null || adList.indexOf(wrapper) <= adList.indexOf(currentAd)) {
                            // A preloaded ad is removed from adCache and handed over at once, so
                            // each preloaded ad is used only once. Because adCache is a
                            // WeakHashMap, an entry can also disappear once its key is no longer
                            // strongly reachable.
                            adCache.remove(wrapper.placementId)?.let {
                                callback!!.success(it)
                                return
                            }
                            // Each ad type goes to its AdLoadHelper loader, which reports back
                            // through the callback the AdLoader passed in.
                            when (wrapper.adType) {
                                // AdMob native
                                3 -> {
                                    AdLoadHelper.loadAdManagerNative(context, wrapper, nativeAdUseCache, callback)
                                }
                                // Ad Manager banner
                                8 -> {
                                    AdLoadHelper.loadAdManagerBanner(context, wrapper, callback)
                                }
                                // AdMob banner
                                5 -> {
                                    AdLoadHelper.loadAdMobBanner(context, wrapper, callback)
                                }
                                // InMobi banner
                                12 -> {
                                    AdLoadHelper.loadInMobiNative(context, wrapper, callback)
                                }
                                // Smaato banner
                                10 -> {
                                    AdLoadHelper.loadSmaatoBanner(context, wrapper, callback)
                                }
                                // AppLovin MAX banner
                                11 -> {
                                    AdLoadHelper.loadMaxBanner(context, wrapper, callback)
                                }
                                // PubMatic banner
                                13 -> {
                                    AdLoadHelper.loadPubmaticBanner(context, wrapper, callback)
                                }
                            }
                        } else {
                            callback!!.fail("Skip load ad due to higher price ad had been loaded.")
                        }
                    }

                    // Acts only when no ad has been shown yet. A PaintingTaskBannerAdView with
                    // back-off enabled calls loadAd again after 2^retryCount seconds, which
                    // restarts the same loader. Any other view just hides the spinner.
                    override fun onFail() {
                        if (currentAd == null) {
                            if (this@BannerAdView is PaintingTaskBannerAdView
                                    && FeatureFlags.retryBackoffEnabled
                            ) {
                                // Retry with an exponential back-off
                                retryCount++
                                postDelayed(
                                        { loadAd(context) },
                                        TimeUnit.SECONDS.toMillis(2.0.pow(retryCount).toLong()))
                            } else {
                                // Without a retry, the spinner is hidden and the placeholder stays
                                // empty until the next refresh or a new loadAd call.
                                loadingIndicator?.visibility = GONE
                            }
                        }
                    }
                }
            }
            // Reported only when the loader is created, not on every refresh.
            if (this is PaintingTaskBannerAdView) {
                AnalyticsTracker.AnalyticsEvent.reportEventNoBundle(
                    AnalyticsTracker.reporter,
                    "TaskFinishedActivity_BannerFirstReq"
                )
            }
        }
        // Runs on every call, so a refresh tick or a retry restarts the existing loader over the
        // same list.
        adLoader?.start()
    }

    /**
     * CAN be overriden to change style.
     */
    open val admobNativeLayoutResId: Int
        get() = R.layout.detail_ad_admob_unified_native_ad_view

    /**
     * Showing reloads only when no native ad is held. Hiding destroys the held NativeAd and clears
     * it, so the next show reloads. An ad view in the placeholder is left as it is.
     */
    fun setBannerVisible(show: Boolean) {
        if (show) {
            visibility = VISIBLE
            if (loadedAd == null) {
                loadAd(hostContext)
            }
        } else {
            visibility = GONE
            loadedAd?.run {
                if (this is NativeAd) {
                    destroy()
                }
            }
            loadedAd = null
        }
    }

    /**
     * The ads to request, in order of priority.
     */
    open val adList: List<AdPlacement>
        get() {
            // Ad-free or local-only mode uses the mixed list, and saved-only mode uses the saved
            // list. Otherwise remote config decides. The getter is evaluated on each read, but
            // loadAd copies it only once.
            return when {
                FeatureFlags.isAdFree() || FeatureFlags.isLocalOnly() -> mixedAdList
                FeatureFlags.isSavedOnly() -> savedAdList
                else -> {
                    val config = FirebaseRemoteConfigManager.getInstance()
                    // Only an exact match on admob_banner_ad selects the banner list. Any other
                    // value, including the default, selects the native list.
                    if ("admob_banner_ad" == config.getString(
                            "banner_ad_type",
                            config.defaultValues["banner_ad_type"] as String
                    )) {
                        bannerAdList
                    } else {
                        nativeAdList
                    }
                }
            }
        }

    /**
     * The ad view currently shown in the placeholder.
     */
    val adView: View?
        get() {
            // In portrait, an InMobi ad is wrapped in a LinearLayout, so for that type this
            // returns the wrapper rather than the banner itself.
            return adContainer?.getChildAt(0)
        }

    /**
     * Destroys the ad view currently shown in the placeholder.
     */
    private fun destroyAdView() {
        // Calls destroy on whichever SDK view type matches the current child. A child of any other
        // type is left as it is.
        adView?.run {
            when (this) {
                is NativeAdView -> {
                    destroy()
                }
                is MaxAdView -> {
                    destroy()
                }
                is AdView -> {
                    destroy()
                }
                is InMobiBanner -> {
                    destroy()
                }
                is POBBannerView -> {
                    destroy()
                }
                is BannerView -> {
                    destroy()
                }
                is AdManagerAdView -> {
                    destroy()
                }
            }
        }
    }

    /**
     * @param adId [AdPlacement.placementId]
     * @param adType [AdPlacement.adType]
     */
    private fun showAdView(adView: View?, adId: String, adType: Int) {
        // A null view is ignored. Passing 0 as the expected height tells attachAdView not to
        // override the height.
        if (adView != null) {
            attachAdView(adView, adId, adType, 0)
        }
    }

    /**
     * Puts the ad view into the placeholder and reports the shown ad.
     */
    fun attachAdView(adView: View,
                     adId: String,
                     adType: Int,
                     expectHeightDp: Int) {
        (adView.parent as? ViewGroup)?.removeView(adView)

        // The view was already detached from any earlier parent just above, because addView
        // rejects a view that still has one. Software rendering is then forced on the ad view.
        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        loadingIndicator?.visibility = GONE
        // The container's params are captured here because the landscape banner path resizes the
        // container itself.
        val initLayoutParams = adContainer?.layoutParams as ViewGroup.LayoutParams
        val local_adContainer = adContainer ?: return
        // The previous ad is destroyed before removeAllViews, because destroyAdView finds it as
        // the container's first child.
        destroyAdView()
        local_adContainer.removeAllViews()
        // In portrait, InMobi banners are wrapped in a LinearLayout further below
        if (adType != 12 || hostContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Inserted at index 0, which is where the adView getter and destroyAdView look for it.
            local_adContainer.addView(adView, 0)
        }
        // The divider is visible only for native ads.
        val dividerView = findViewById<View>(R.id.ad_divider)
        dividerView?.visibility = if (adType == 3) VISIBLE else GONE
        // In landscape the container turns into a 50 dp wide column. With density 3 and a 1000 px
        // tall container, the banner is 1000 by 150 px. After a 270 degree rotation it is shifted
        // by (1000 - 150) / 2 = 425 px, left and down, into the column. The width comes from the
        // container's current height, which is 0 before the first layout.
        if (hostContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // addView has already given the view layout params, so they can be reused here.
            val layoutParams = adView.layoutParams as ViewGroup.LayoutParams

            // In landscape, banners other than native ads are rotated by 270 degrees
            if (3 != adType) {
                initLayoutParams.width = DimensionUtils.dpToPx(50f).roundToInt()
                adContainer?.layoutParams = initLayoutParams
                layoutParams.height = DimensionUtils.dpToPx(50f).roundToInt()
                layoutParams.width = local_adContainer.height
                adView.layoutParams = layoutParams
                adView.rotation = 270f
                val translation = ((layoutParams.width - layoutParams.height) / 2).toFloat()
                adView.translationX = -translation
                adView.translationY = translation
            } else {
                // Native ads in landscape are narrowed to 50 dp. After layout, the nb_ad_text row
                // is selected, and selecting a ViewGroup also selects its children.
                layoutParams.width = DimensionUtils.dpToPx(50f).roundToInt()
                adView.layoutParams = layoutParams
                adView.requestLayout()
                val textLayout = adView.findViewById<LinearLayout>(R.id.nb_ad_text)
                textLayout?.post { textLayout.isSelected = true }
            }
        } else {
            // In portrait, the InMobi banner is centred in a white, full-width, 50 dp vertical
            // LinearLayout. Only the wrapper goes into the placeholder.
            if (adType == 12) {
                val linearLayout = LinearLayout(hostContext)
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimensionUtils.dpToPx(50f).roundToInt()
                )
                linearLayout.setBackgroundColor(
                        ContextCompat.getColor(
                                hostContext,
                                R.color.white
                        )
                )
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.gravity = Gravity.CENTER
                linearLayout.addView(adView)
                adContainer?.addView(linearLayout, 0)
            } else if (3 == adType && expectHeightDp > 0) {
                val layoutParams = adView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = DimensionUtils.dpToPx(expectHeightDp.toFloat()).roundToInt()
                adView.layoutParams = layoutParams
            }
        }
        // The subclass hook runs before logging and event reporting.
        onAdViewShown()
        if (FeatureFlags.isDebugEnabled) {
            MainHandlerHolder.info(AdLogNames.typeName(adType) + " " + adId)
        }
        AdEventTracker.trackAdReady()
        // The show events are sent only when a source is set. Native ads also send NativeAd_show
        // with the same type value.
        val eventFrom = bannerEventFrom
        if (eventFrom != null) {
            val from: Bundle = BundleFactory.bundleOf("type", eventFrom)
            AnalyticsTracker.AnalyticsEvent.reportEvent(from, "BannerAd_show")
            if (adType == 3) {
                AnalyticsTracker.AnalyticsEvent.reportEvent(
                    Bundle().apply { putString("type", eventFrom) },
                    "NativeAd_show"
                )
            }
        }
        // Cleared after every attach, so later refreshes send no show events until
        // setBannerEventFrom is called again.
        bannerEventFrom = null
    }

    /**
     * CAN be overriden. Called after an ad view has been put into the placeholder.
     */
    open fun onAdViewShown() {}

    /**
     * Takes effect on the next attachAdView, which consumes it.
     */
    fun setBannerEventFrom(from: String) {
        bannerEventFrom = from
    }

    /**
     * Only updates the flag. Nothing in this class reads it after init.
     */
    fun setShowContinueButton(show: Boolean) {
        showContinueButton = show
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Each touch is passed to DetectTouchUtils before normal dispatch, and super's result is
     * returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("bolts", this, event)
        return super.dispatchTouchEvent(event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    /**
     * Receives every lifecycle event once a host registers this view as an observer, which init
     * does not do. ON_START starts the refresh timer, and ON_STOP removes its pending tick.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                refreshTimer?.start()
            }
            Lifecycle.Event.ON_STOP -> {
                refreshTimer?.let { it.handler.removeCallbacks(it.refreshTask) }
            }
            else -> {
            }
        }
    }

    /**
     * Stops the timer first, then destroys the loader, then clears state. Every entry in the
     * shared SmaatoBanners registry is destroyed, not only this view's. The current ad view is
     * destroyed and the token unregistered last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        refreshTimer?.let { it.handler.removeCallbacks(it.refreshTask) }
        refreshTimer = null
        currentAd = null
        adLoader?.destroy()
        if (SmaatoBanners.views.isNotEmpty()) {
            for (entry in SmaatoBanners.views) {
                entry.value?.destroy()
            }
            SmaatoBanners.views.clear()
        }
        adLoader = null
        destroyAdView()
        ServiceLocator.instance.tokens.remove(registryToken)
    }

    var onVisibilityChangeListener: VisibilityChangeListener?
        get() = null
        set(listener) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface VisibilityChangeListener {
        fun onVisibilityChanged()
    }

    /**
     * Stateless loaders, one per ad SDK, each reporting through the callback it is given.
     * requestAd and the companion's preload both use them.
     */
    object AdLoadHelper {
        /**
         * The effect style picks the impression type: styles 2, 3 and 6 give 3, style 4 gives 1,
         * and anything else, including having no config, gives 0. The other arguments passed to
         * requestNativeAd are fixed.
         */
        fun loadAdManagerNative(context: Context, wrapper: AdPlacement, cachePlanner: Boolean, callback: AdManager.LoadCallback?) {
            val effectConfig = wrapper.effectConfig
            val impressionType: Int = when {
                (effectConfig != null
                        && (effectConfig.adStyle == 2
                        || effectConfig.adStyle == 3
                        || effectConfig.adStyle == 6)) ->
                    3
                (effectConfig != null && effectConfig.adStyle == 4) ->
                    1
                else -> 0
            }
            AdManager.instance.requestNativeAd(context, wrapper.placementId,
                    callback, false, impressionType, true, cachePlanner)
        }

        /**
         * Reserves the ad unit before loading. An id that already has a state either returns the
         * cached view, if LOADED, or fails. A new id gets an AdManagerAdView that is registered in
         * adManagerBannerViews before loading.
         */
        fun loadAdManagerBanner(context: Context, wrapper: AdPlacement, callback: AdRequestCallback?) {
            val adId = wrapper.placementId
            val adManager = AdManager.instance
            val sizes = arrayOf(AdSize.SMART_BANNER)
            if (!AdSettings.isAdEnabled) {
                adManager.handleAdsDisabled()
                callback!!.fail("Ad Not Enabled")
            } else if (TextUtils.isEmpty(adId)) {
                callback!!.fail("AdUnitId is null, adUnitId: $adId")
            } else {
                // The check and the claim happen under one lock, so two requests for the same id
                // cannot both create a view.
                val state: AdManager.LoadState? = synchronized(AdManager.lock) {
                    val current = adManager.loadStates[adId]
                    if (current == null) {
                        adManager.loadStates[adId] = AdManager.LoadState.LOADING
                    }
                    current
                }
                if (state != null) {
                    // Already loaded: hand back the cached view
                    if (state == AdManager.LoadState.LOADED) {
                        callback!!.success(adManager.adManagerBannerCache[adId])
                    } else {
                        callback!!.fail("Ad not available, state: $state, adUnitId: $adId")
                    }
                } else {
                    // Built on the application context. Its listener receives the manager,
                    // callback, id and view, and the paid-event listener is set after loadAd is
                    // called.
                    val bannerView = AdManagerAdView(context.applicationContext)
                    adManager.adManagerBannerViews[adId] = bannerView
                    bannerView.setAdSizes(*sizes)
                    bannerView.adUnitId = adId
                    bannerView.adListener = AdManagerBannerListener(adManager, callback, adId, bannerView)
                    bannerView.loadAd(AdManagerAdRequest.Builder().build())
                    bannerView.setOnPaidEventListener(AdSettings.paidEventListener)
                }
            }
        }

        /**
         * When the remote flag is on, the AdMob request is marked collapsible at the bottom, with
         * a fresh random request id each time. The size comes from getAdSize with a 320 dp maximum
         * width.
         */
        fun loadAdMobBanner(context: Context, wrapper: AdPlacement, callback: AdManager.LoadCallback?) {
            val b = Bundle()
            val config = FirebaseRemoteConfigManager.getInstance(context)
            if (config.getBoolean(
                    "paintingtask_collapsible_banner_enable",
                    config.defaultValues["paintingtask_collapsible_banner_enable"] as Boolean)
            ) {
                b.putString("collapsible", "bottom")
                b.putString("collapsible_request_id", UUID.randomUUID().toString())
            }
            val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, b)
                    .build()
            AdManager.instance.requestAdMobBanner(
                context,
                wrapper.placementId,
                callback,
                getAdSize(context, DimensionUtils.dpToPx(320f)),
                adRequest
            )
            if (FeatureFlags.isDebugEnabled) {
                MainHandlerHolder.debug("ba " + wrapper.placementId)
            }
        }

        /**
         * Converts the pixel width back to dp for the anchored adaptive size. For example, at
         * density 3, 960 px becomes 320 dp. In landscape, 320 dp is used whatever maxWidth is.
         */
        private fun getAdSize(context: Context, maxWidth: Float): AdSize {
            val display = context.resources.displayMetrics
            val px = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DimensionUtils.dpToPx(320f)
            } else {
                maxWidth
            }
            val adWidth = (px / display.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

        /**
         * Works only with an Activity context, and any other context returns without calling the
         * callback. placementId must be numeric, because toLong throws otherwise. The banner is
         * sized to 320 by 50 dp before loading.
         */
        fun loadInMobiNative(context: Context, wrapper: AdPlacement, callback: AdRequestCallback?) {
            if (context is Activity) {
                val banner = InMobiBanner(context, wrapper.placementId.toLong())
                banner.setListener(InMobiBannerListener(callback))
                val width = DimensionUtils.dpToPx(320f).roundToInt()
                val height = DimensionUtils.dpToPx(50f).roundToInt()
                banner.layoutParams = RelativeLayout.LayoutParams(width, height)
                banner.load(context)
            }
        }

        /**
         * Any earlier Smaato view for the same id is destroyed and replaced in the shared
         * registry, so that registry holds one view per id. The size is fixed at 320x50.
         */
        fun loadSmaatoBanner(context: Context, wrapper: AdPlacement, callback: AdRequestCallback?) {
            val adId = wrapper.placementId
            val adSize = SmaatoBanners.BannerSize.XX_LARGE_320x50
            val bannerView = BannerView(context)
            bannerView.setEventListener(BannerAdListener(callback, adId))
            SmaatoBanners.views[adId]?.destroy()
            SmaatoBanners.views[adId] = bannerView
            bannerView.loadAd(adId, adSize.adSize)
            if (FeatureFlags.isDebugEnabled) {
                MainHandlerHolder.debug("sm ba $adId")
            }
        }

        /**
         * The context must be an Activity, because the cast throws otherwise. The view gets the
         * banner_height dimension and starts auto-refresh before loading. Load results are dropped
         * once the activity is no longer alive.
         */
        fun loadMaxBanner(context: Context, wrapper: AdPlacement, callback: AdManager.LoadCallback?) {
            val activity = context as Activity
            val maxAdView = MaxAdView(wrapper.placementId, activity)
            maxAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            val heightPx = activity.resources.getDimension(R.dimen.banner_height).toInt()
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
            maxAdView.layoutParams = params
            maxAdView.setBackgroundColor(Color.TRANSPARENT)
            maxAdView.startAutoRefresh()
            maxAdView.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(ad: MaxAd) {}

                override fun onAdCollapsed(ad: MaxAd) {}

                override fun onAdLoaded(ad: MaxAd) {
                    if (!ActivityChecks.isAlive(context)) return
                    if (FeatureFlags.isDebugEnabled) {
                        MainHandlerHolder.info("max banner " + ad.adUnitId)
                    }
                    AdEventTracker.trackAdReady()
                    callback?.success(maxAdView)
                }

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdHidden(ad: MaxAd) {}

                override fun onAdClicked(ad: MaxAd) {}

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    if (!ActivityChecks.isAlive(context)) return
                    if (FeatureFlags.isDebugEnabled) {
                        MainHandlerHolder.error("max banner $adUnitId")
                    }
                    callback?.fail("max $adUnitId, err:$error")
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            })
            maxAdView.setRevenueListener(RevenueTracker.createListener())

            // Load the ad, with an Amazon bid when a slot is configured
            if ("YOUR_AMAZON_SLOT_UUID".isEmpty()) {
                maxAdView.loadAd()
            } else {
                // Tablets use the leaderboard format and other devices the banner format. Whether
                // the bid succeeds or fails, its response or error is attached as a local extra
                // and the MAX load goes ahead.
                val format =
                        if (AppLovinSdkUtils.isTablet(context)) MaxAdFormat.LEADER else MaxAdFormat.BANNER
                val size = format.size
                val amazonAdSize = DTBAdSize(
                        size.width, size.height, "YOUR_AMAZON_SLOT_UUID"
                )
                val dtbAdRequest = DTBAdRequest()
                dtbAdRequest.setSizes(amazonAdSize)
                dtbAdRequest.loadAd(object : DTBAdCallback {
                    override fun onFailure(adError: AdError) {
                        maxAdView.setLocalExtraParameter("amazon_ad_error", adError)
                        maxAdView.loadAd()
                    }

                    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                        maxAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        maxAdView.loadAd()
                    }
                })
            }
            if (FeatureFlags.isDebugEnabled) {
                MainHandlerHolder.debug("max ba " + wrapper.placementId)
            }
        }

        /**
         * Creates a full-width, wrap-content banner, centred with a transparent background.
         * PubmaticBannerListener reports back through the callback.
         */
        fun loadPubmaticBanner(context: Context, wrapper: AdPlacement, callback: AdRequestCallback?) {
            val adId = wrapper.placementId
            val adSize = POBAdSize.BANNER_SIZE_320x50
            val pobBannerView = POBBannerView(context,
                    "YOUR_PUBMATIC_PUBLISHER_ID",
                    -1,  /* no OpenWrap profile */
                    adId,
                    adSize)
            val params = FrameLayout.LayoutParams(-1, -2)
            params.gravity = Gravity.CENTER
            pobBannerView.layoutParams = params
            pobBannerView.setBackgroundColor(0)
            pobBannerView.setListener(PubmaticBannerListener(callback, adId))
            pobBannerView.loadAd()
            if (FeatureFlags.isDebugEnabled) {
                MainHandlerHolder.debug("pub ba $adId")
            }
        }

        /**
         * Parses an ad list config. Structure like this:
         * {
         * "effect": {
         * "version": 1,
         * "smallSize": true,
         * "heartbeat": 0,
         * "flash": false,
         * "btn_color":"#FF00FF",
         * "btn_shape": "rect"/"circle",
         * "btn_radius": 40,
         * "bg_color": "#40000000",
         * "title_color": "#40000000",
         * "desc_color": "#40000000",
         * "border_color": "#40000000"
         * },
         * "ads": [
         * {
         * "type": "admob_native_ad",
         * "id": "<ad unit id>"
         * }
         * ]
         * }
         */
        fun parseAdList(config: String?): List<AdPlacement> {
            // Any exception, whether bad JSON, a missing field or an unknown type, is logged and
            // produces an empty list. An empty config, no ads array or an empty array also give an
            // empty list.
            try {
                if (TextUtils.isEmpty(config)) {
                    return emptyList()
                }
                // If the effect section fails to parse, the default effect config is used. If the
                // whole string is not JSON, the parse just below throws as well, and the result is
                // empty.
                val effect: BannerEffectConfig = try {
                    parseEffectConfig(config!!)
                } catch (e: Exception) {
                    parseEffectConfig(FirebaseRemoteConfigManager.DEFAULT_EFFECT_CONFIG)
                }
                val configJson = JSONObject(config)
                if (configJson.has("ads")) {
                    val array = configJson.getJSONArray("ads")
                    if (array.length() > 0) {
                        val retAdList: MutableList<AdPlacement> = ArrayList()
                        for (i in 0 until array.length()) {
                            val json = array.getJSONObject(i)
                            val type = json.getString("type")
                            val id = json.getString("id")

                            // A single unknown type makes require throw, which discards the whole
                            // list. For example, a native entry followed by an entry of an unknown
                            // type gives an empty list.
                            require(AdTypeUtils.isValidType(type)) { "Wrong adType $type" }
                            val placement = AdPlacement(id, AdTypeUtils.typeOf(type))
                            // Only entries of type admob_native_ad share the effect config. Other
                            // types keep none.
                            if ("admob_native_ad" == type) {
                                placement.effectConfig = effect
                            }
                            retAdList.add(placement)
                        }
                        if (retAdList.size > 0) {
                            return retAdList
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
            return emptyList()
        }

        /**
         * Parses the "effect" object; colors that can't be parsed are ignored.
         */
        fun parseEffectConfig(effectConfigJson: String): BannerEffectConfig {
            val config = JSONObject(effectConfigJson)
            val result = BannerEffectConfig()
            if (config.has("effect")) {
                val effect = config.getJSONObject("effect")
                if (effect.has("version")) {
                    result.version = effect.getInt("version")
                }
                if (effect.has("smallSize")) {
                    result.smallSize = effect.getBoolean("smallSize")
                }
                if (effect.has("heartbeat")) {
                    result.heartbeat = effect.getInt("heartbeat")
                }
                if (effect.has("flash")) {
                    result.flash = effect.getBoolean("flash")
                }
                if (effect.has("btn_color")) {
                    val color = effect.getString("btn_color")
                    if (isValidColor(color)) {
                        result.btnColor = color
                    }
                }
                if (effect.has("btn_shape")) {
                    // After lowercasing, only rect and circle are accepted, and any other shape
                    // keeps the default.
                    val shape = effect.getString("btn_shape").lowercase(Locale.getDefault())
                    if ("rect" == shape || "circle" == shape) {
                        result.btnShape = shape
                    }
                }
                if (effect.has("btn_radius")) {
                    result.btnRadius = effect.getInt("btn_radius")
                }
                if (effect.has("bg_color")) {
                    val color = effect.getString("bg_color")
                    if (isValidColor(color)) {
                        result.bgColor = color
                    }
                }
                if (effect.has("title_color")) {
                    val color = effect.getString("title_color")
                    if (isValidColor(color)) {
                        result.titleColor = color
                    }
                }
                if (effect.has("desc_color")) {
                    val color = effect.getString("desc_color")
                    if (isValidColor(color)) {
                        result.descColor = color
                    }
                }
                if (effect.has("border_color")) {
                    val color = effect.getString("border_color")
                    if (isValidColor(color)) {
                        result.borderColor = color
                    }
                }
            }
            return result
        }

        /**
         * Check the given color String.
         */
        fun isValidColor(color: String): Boolean {
            // Uses Color.parseColor, which throws IllegalArgumentException for strings it cannot
            // parse. That exception is turned into false, with a printed stack trace.
            return try {
                Color.parseColor(color)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Static entry points that forward to AdLoadHelper, plus the cache that preloaded ads are
     * stored in.
     */
    companion object {
        @JvmStatic
        fun parseEffectConfig(effectConfigJson: String): BannerEffectConfig = AdLoadHelper.parseEffectConfig(effectConfigJson)

        /**
         * A process-wide cache keyed by placement id. preload fills it, and requestAd removes
         * entries as it uses them.
         */
        var adCache = WeakHashMap<String, Any>()

        /** The placements of a banner config (its "ads" list). */
        @JvmStatic
        fun parsePlacements(config: String?): List<AdPlacement> = AdLoadHelper.parseAdList(config)

        /** Loads [placement] ahead into [adCache]; a native ad may use the native ad cache. */
        @JvmStatic
        fun preloadBanner(context: Context, placement: AdPlacement, useCache: Boolean, callback: AdLoadCallback) =
            preload(context, placement, useCache, callback)

        /**
         * Always allows the native ad cache. The flag only matters for type 3 placements.
         */
        @JvmStatic
        fun preloadNativeBanner(context: Context, placement: AdPlacement, callback: AdLoadCallback) =
            preload(context, placement, true, callback)

        /**
         * Never allows the native ad cache.
         */
        @JvmStatic
        fun preloadAdaptiveBanner(context: Context, placement: AdPlacement, callback: AdLoadCallback) =
            preload(context, placement, false, callback)

        /** The ad that loads is kept under its placement id until a banner view takes it. */
        private fun preload(context: Context, placement: AdPlacement, useCache: Boolean, callback: AdLoadCallback) {
            // Adapts the loaders' callback. On success the ad is stored in adCache under its
            // placement id before the caller is told. Failures are passed through with the id.
            val request = object : AdRequestCallback {
                override fun success(ad: Any) {
                    adCache[placement.placementId] = ad
                    callback.onAdLoaded(placement.placementId)
                }

                override fun fail(error: String) {
                    callback.onAdFailed(placement.placementId, error)
                }
            }
            // Dispatches on the AdTypeUtils constants. Any other type fails immediately with an
            // unsupported-type message.
            when (placement.adType) {
                AdTypeUtils.ADMOB_NATIVE -> AdLoadHelper.loadAdManagerNative(context, placement, useCache, request)
                AdTypeUtils.ADMANAGER_BANNER -> AdLoadHelper.loadAdManagerBanner(context, placement, request)
                AdTypeUtils.ADMOB_BANNER -> AdLoadHelper.loadAdMobBanner(context, placement, request)
                AdTypeUtils.INMOBI_BANNER -> AdLoadHelper.loadInMobiNative(context, placement, request)
                AdTypeUtils.SMAATO_BANNER -> AdLoadHelper.loadSmaatoBanner(context, placement, request)
                AdTypeUtils.MAX_BANNER -> AdLoadHelper.loadMaxBanner(context, placement, request)
                AdTypeUtils.PUBMATIC_BANNER -> AdLoadHelper.loadPubmaticBanner(context, placement, request)
                else -> callback.onAdFailed(placement.placementId, "Unsupported ad type ${placement.adType}")
            }
        }
    }
}
