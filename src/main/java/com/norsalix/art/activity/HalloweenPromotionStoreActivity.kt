/*
 * Shows the hint and subscription store screen. initContent inflates one of two layouts, depending
 * on the test variant flag. It then binds the week, month, year and Halloween-year plan cards and
 * the hint pack rows, and wires their click listeners. Prices arrive later through
 * PriceUpdateListener, exposed by getProductsCallback, which writes formatted prices into the
 * bound views by product id and caches the monthly, quarterly and yearly price strings.
 * updatePlanSelection switches each card between its normal and selected look and rewrites the
 * subscribe texts from those caches, falling back to fixed prices while they are empty. subscribe
 * selects a plan and then starts a purchase unless one is blocked.
 */
package com.norsalix.art.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.ActionRunnable
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.ClickDispatcher
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.FontProvider
import com.ixvonix.lib.HalloweenStoreClickListener
import com.ixvonix.lib.HintsAdapter
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.MerchandiseResolver
import com.ixvonix.lib.PagedListUtils
import com.ixvonix.lib.PlanClickListener
import com.ixvonix.lib.PlanInitializer
import com.ixvonix.lib.PlanType
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ProductPrice
import com.ixvonix.lib.PromotionClickListener
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.StoreClickListener
import com.ixvonix.lib.StoreGroupConfig
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.ViewTouchHandler
import com.ixvonix.lib.UrlUtils
import com.ixvonix.lib.ViewRunnable
import com.norsalix.art.model.HalloweenActivityInterval
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.GalleryRecyclerView
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView
import com.norsalix.art.view.PromotionRemoveAdsView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import java.util.Locale
import com.ixvonix.lib.PurchaseLoadingHelper as LoadingController
import com.ixvonix.lib.TaskListViewModelFactory as NetExpansionViewModelFactory

@SuppressLint(value = ["DuplicateIncludedIds"])
class HalloweenPromotionStoreActivity : BasePromotionActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Joins the two values with no separator, and the Float is printed with its own toString.
     * Callers pass the currency code, so "USD" and 4.99f give "USD4.99", and 5.0f gives "USD5.0".
     */
    private fun formatPrice(currencySymbol: String, price: Float): String {
        return String.format("%s%s",
                currencySymbol,
                price)
    }

    override fun getScreenName() = "HintStore"

    /**
     * Hands the single priceListener instance to the base class, so all product price updates for
     * this screen go through PriceUpdateListener.onProductsLoaded.
     */
    override fun getProductsCallback(): BasePromotionActivity.PriceCallback = priceListener

    override fun getFromSource(): String? = null

    /**
     * Assigned only in initContent, so showLoading or hideLoading called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadView: View
    private val loadingController = LoadingController()
    /**
     * Each plan card holds a normal and a selected child layout with the same price ids inside.
     * updatePlanSelection shows one child of each pair, and the price callback writes the same
     * text into both so switching never shows a stale price.
     */
    private var weekPlan: View? = null
    private var yearPlan: View? = null
    /**
     * Takes the year card's place while inHalloweenInterval is true; the two year cards are never
     * both VISIBLE after initContent.
     */
    private var yearHalloweenPlan: View? = null
    private lateinit var monthlyPlan: View
    private var weekNormal: View? = null
    private var weekSelected: View? = null
    private var weekPriceNormal: AppCompatTextView? = null
    private var weekPriceSelected: AppCompatTextView? = null
    private var yearNormal: View? = null
    private var yearSelected: View? = null
    private var yearPriceNormal: AppCompatTextView? = null
    private var yearPriceSelected: AppCompatTextView? = null
    /**
     * Struck-through "original" prices, filled from the full-price products in the price callback.
     */
    private var yearOriginalPriceNormal: AppCompatTextView? = null
    private var yearOriginalPriceSelected: AppCompatTextView? = null
    private var halloweenYearNormal: View? = null
    private var halloweenYearSelected: View? = null
    private var halloweenYearPriceNormal: AppCompatTextView? = null
    private var halloweenYearPriceSelected: AppCompatTextView? = null
    /**
     * Per-day price labels. They stay null unless DebugFlags.showDailyPrice is set and the layout
     * defines the looked-up ids, so every write to them is null-safe.
     */
    private var yearDayPriceNormal: AppCompatTextView? = null
    private var yearDayPriceSelected: AppCompatTextView? = null
    private var halloweenYearOriginalPriceNormal: AppCompatTextView? = null
    private var halloweenYearOriginalPriceSelected: AppCompatTextView? = null
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView
    private var monthlyDayPriceNormal: AppCompatTextView? = null
    private var monthlyDayPriceSelected: AppCompatTextView? = null
    private var monthlyOriginalPriceNormal: AppCompatTextView? = null
    private var monthlyOriginalPriceSelected: AppCompatTextView? = null
    private lateinit var subscribeBtn: ShimmerFrameLayout
    private var subscribeButtonText: AppCompatTextView? = null
    /**
     * Detail panels below the cards; updatePlanSelection leaves exactly one of the three visible
     * in each branch it handles.
     */
    private var weekPlanContent: View? = null
    private var monthPlanContent: View? = null

    private var yearPlanContent: View? = null
    private var subscribeDescription: AppCompatTextView? = null
    private var subscribeRenewalDescription: AppCompatTextView? = null

    /**
     * Hint pack rows; the text views found under their tv_action id show the prices set by the
     * price callback.
     */
    private var hintPlan12: HalloweenPromotionStoreHintsPlanView? = null
    private lateinit var mHintsPlan50: HalloweenPromotionStoreHintsPlanView
    private lateinit var mHintsPlanUnlimited: HalloweenPromotionStoreHintsPlanView
    private var hintPlan12Action: AppCompatTextView? = null
    private lateinit var mHintsPlan50Price: AppCompatTextView
    private lateinit var mHintsPlanUnlimitedPrice: AppCompatTextView
    private var unlimitedOriginalPrice: AppCompatTextView? = null
    private var unlimitedSaleImage: AppCompatImageView? = null
    private var hintPlanAd: HalloweenPromotionStoreHintsPlanView? = null
    /**
     * Bound only when the remove-ads promotion flag is on and the test layout is not in use;
     * otherwise it stays null and the remove-ads price branches skip it.
     */
    private var removeAdsView: PromotionRemoveAdsView? = null
    private var hintPlanRemoveAd: HalloweenPromotionStoreHintsPlanView? = null
    private var removeAdsPrice: AppCompatTextView? = null
    /**
     * Set at the end of every updatePlanSelection call. The price callback reads its sku to decide
     * whether the renewal text belongs to the plan now selected.
     */
    lateinit var mSelectedPlan: PlanType

    private lateinit var hintImage: ImageView
    private lateinit var hintAnimation: RelativeLayout
    private lateinit var tvHintCount: AppCompatTextView

    lateinit var tvTopTitle: AppCompatTextView
    private var tvTopTitleShadow: AppCompatTextView? = null
    private var tvDate: AppCompatTextView? = null
    /**
     * Evaluated once when the activity object is created. Some later checks call
     * isInHalloweenIAPInterval again instead, so the two can disagree if the interval ends while
     * the screen is open.
     */
    var inHalloweenInterval = HalloweenActivityInterval.isInHalloweenIAPInterval()

    /**
     * Shows the full-screen loading view and then prepares and shows the loading controller;
     * hideLoading reverses both.
     */
    fun showLoading() {
        loadView.visibility = View.VISIBLE
        loadingController.prepare(this)
        loadingController.show(this)
    }

    fun hideLoading() {
        loadView.visibility = View.GONE
        loadingController.hide()

    }
    /**
     * Price strings cached by the price callback as currency code plus amount, such as "USD12.99".
     * updatePlanSelection puts them into the compliant renewal texts and uses a fixed fallback
     * while they are still empty.
     */
    var monthlyPriceText=""
    var quarterlyPriceText=""
    var yearlyPriceText=""
    override fun finish() {
        super.finish()
    }

    /**
     * Logs the cancel before closing, so a back press counts the same as dismissing the store.
     */
    override fun onBackPressed() {
        logCancelClick()
        finish()
    }
    /**
     * Phones are locked to portrait; tablets keep their default orientation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UrlUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initContent() {
        // The test variant uses its own layout, which is why many later lookups are null-safe or
        // resolve ids by name through getIdentifier.
        setContentView(if(BasePromotionActivity.isTestVariant) R.layout.activity_halloween_promotion_store_test
                    else R.layout.activity_halloween_promotion_store)
        findViewById<AppCompatImageView>(R.id.iv_close_btn).setOnClickListener(HalloweenStoreClickListener(this, 0))
        // Remove-ads view setup; its click listener and state observer are attached only when the
        // view was found.
        if (DebugFlags.isRemoveAdsPromotionEnabled() && !BasePromotionActivity.isTestVariant) {
            removeAdsView = findViewById(resources.getIdentifier("remove_ad", "id", packageName))
            removeAdsView?.setOnClickListener(StoreClickListener(this, 0))

            // The remove-ads view observes the ViewModel's state for as long as this activity's
            // lifecycle lasts, using an observer the view builds itself.
            val viewModel = ViewModelProvider(this)[RemoveAdsViewModel::class.java]
            removeAdsView?.let {
                viewModel.removeAdsState.observe(this, it.createStateObserver(viewModel))
            }
        }
        if(BasePromotionActivity.isTestVariant) {
            findViewById<TextView>(resources.getIdentifier("tv_unlock_and_unlimited_hints_description", "id", packageName))
                    ?.apply {
                        // Swaps the literal color code inside the HTML string resource for the
                        // promotion color resource, matching case exactly, before the string is
                        // parsed as legacy HTML.
                        text = HtmlCompat.fromHtml(
                                resources.getString(R.string.unlock_pics_and_unlimited_hints_description)
                                        .replace("#F85D74",
                                                getString(R.string.promotion_unlock_desc_value_color),
                                                false), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
            val rv =
                    findViewById<AutoScrollRecyclerView>(resources.getIdentifier("rv_auto_scroll", "id", packageName))
            // One adapter instance serves both the auto-scroll list and the gallery. Auto-scroll
            // starts only after the adapter reports that its data has loaded.
            val adapter = HintsAdapter(this)
            adapter.listener = object : HintsAdapter.Listener {
                override fun onDataLoaded() {
                    AutoScrollRecyclerView.startAutoScroll(rv)
                }
            }
            rv?.adapter = adapter
            val galleryView =
                    findViewById<GalleryRecyclerView>(resources.getIdentifier("rv_gallery", "id", packageName))
            galleryView?.apply {
                val decoration = GalleryRecyclerView.OffsetDecoration()
                // The 44.5 dp offset is converted to pixels, truncated to an Int and negated. The
                // vertical offset stays 0.
                decoration.horizontalOffset = -DimensionUtils.dpToPx(44.5f).toInt()
                decoration.verticalOffset = 0
                addItemDecoration(decoration)
                this.adapter = adapter
            }
            // content group of the current app variant, unless one is configured
            val groupId = StoreGroupConfig.overrideGroupId ?: when {
                // Flags are tested from top to bottom and the first true one picks the group, so
                // when two flags are on, the earlier line wins. StoreGroupConfig.overrideGroupId
                // bypasses all of them.
                DebugFlags.isAppVariant1() -> "KPfOWLlVH2"
                DebugFlags.isAppVariant2() -> "PH4sBenYH3"
                DebugFlags.isPlainStoreStyle() -> "uZN6LTvkbP"
                DebugFlags.isRemoveAdsPromotionEnabled() -> "MJiCFULJO8"
                DebugFlags.isAppVariant3() -> "DVT239SymF"
                DebugFlags.isAppVariant4() -> "D7lLHJwiDN"
                DebugFlags.isAppVariant5() -> "jqYorpSRzk"
                DebugFlags.isSubscribeButtonPulseEnabled() -> "8iUa7Df31O"
                DebugFlags.isRemoveAdsTitleWhite() -> "ca2LfDZFtY"
                DebugFlags.isAppVariant6() -> "-XNrPSpKeu"
                DebugFlags.isAppVariant7() -> "ULypFlA-Zr"
                DebugFlags.isQuarterlySubscription() -> "0zBHo6DD7G"
                DebugFlags.isAppVariant8() -> "RZ9-ogT8GB"
                DebugFlags.isAppVariant9() -> "z8Z31hKTcV"
                DebugFlags.isAppVariant10() -> "r-UI1Oew7f"
                DebugFlags.isAppVariant11() -> "TWB7b08sbn"
                DebugFlags.isAppVariant12() -> "F-bie3BHQz"
                else -> ""
            }
            // The chosen group id and the fixed "store" tag parameterise the task list ViewModel,
            // which the factory creates once per activity.
            val factory = NetExpansionViewModelFactory(application, groupId, "store")
            ViewModelProvider(this, factory)[TaskListViewModel::class.java].taskList
                    .observe(this) { result ->
                        when (result.status) {
                            // Only SUCCESS with non-null data updates the adapter; loading and
                            // error states leave the current items untouched.
                            LoadState.SUCCESS -> {
                                result.data?.let {
                                    // Items are transformed for the gallery only while the gallery
                                    // is visible; otherwise the loaded list goes to the adapter
                                    // unchanged.
                                    adapter.items = (if (galleryView?.visibility == View.VISIBLE) {
                                        PagedListUtils.transform(it, GalleryListTransform.INSTANCE)
                                    } else it)
                                    galleryView?.post(ViewRunnable(galleryView, 8))
                                }
                            }
                            else -> {
                            }
                        }
                    }
        }
        tvTopTitleShadow = findViewById(R.id.tv_top_title_shadow)
        tvTopTitle = findViewById(R.id.tv_top_title)
        // The plain store style keeps the layout's own font. Other styles set the same typeface on
        // the title and its shadow copy.
        if (!DebugFlags.isPlainStoreStyle()) {
            tvTopTitle.typeface = FontProvider.getTypeface(this, "Exo2-Black.ttf")
            tvTopTitle.post(ActionRunnable(this, 29))
            tvTopTitleShadow?.typeface = FontProvider.getTypeface(this, "Exo2-Black.ttf")
        }

        tvDate = findViewById(R.id.tv_date)

        weekPlanContent = findViewById(R.id.cl_plan_content_week)
        monthPlanContent = findViewById(R.id.cl_plan_content_month)
        yearPlanContent = findViewById(R.id.cl_plan_content_year)

        weekPlan = findViewById(R.id.layout_plan_week)
        weekNormal = weekPlan?.findViewById(R.id.cl_week_normal)
        weekSelected = weekPlan?.findViewById(R.id.cl_week_selected)
        // The same child ids appear under every plan card, so each lookup is scoped to its card's
        // root view rather than made on the activity.
        weekPriceNormal = weekPlan?.findViewById(R.id.tv_price_normal)
        weekPriceSelected = weekPlan?.findViewById(R.id.tv_price_selected)

        weekPlan?.setOnClickListener(PlanClickListener(this, 12))
        yearPlan = findViewById(R.id.layout_plan_year)
        yearNormal = yearPlan?.findViewById(R.id.cl_year_normal)
        yearSelected = yearPlan?.findViewById(R.id.cl_year_selected)
        yearPriceNormal = yearPlan?.findViewById(R.id.tv_price_normal)
        yearPriceSelected = yearPlan?.findViewById(R.id.tv_price_selected)
        yearOriginalPriceNormal = yearPlan?.findViewById(R.id.tv_original_price_normal)
        yearOriginalPriceSelected = yearPlan?.findViewById(R.id.tv_original_price_selected)
        // Week, year, Halloween-year and month cards each get a different listener class and
        // index, so changing which plan a card selects means changing these constructor arguments.
        yearPlan?.setOnClickListener(HalloweenStoreClickListener(this, 1))
        yearOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        yearOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        yearHalloweenPlan = findViewById(R.id.layout_plan_year_halloween)
        halloweenYearNormal = yearHalloweenPlan?.findViewById(R.id.cl_year_normal)
        halloweenYearSelected = yearHalloweenPlan?.findViewById(R.id.cl_year_selected)
        halloweenYearPriceNormal = yearHalloweenPlan?.findViewById(R.id.tv_price_normal)
        halloweenYearPriceSelected = yearHalloweenPlan?.findViewById(R.id.tv_price_selected)
        halloweenYearOriginalPriceNormal = yearHalloweenPlan?.findViewById(R.id.tv_original_price_normal)
        halloweenYearOriginalPriceSelected = yearHalloweenPlan?.findViewById(R.id.tv_original_price_selected)
        yearHalloweenPlan?.setOnClickListener(PromotionClickListener(this, 1))
        halloweenYearOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        halloweenYearOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)
        tvMonthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        tvMonthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        monthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
        monthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        monthlyOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        monthlyOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // getIdentifier returns 0 when the layout has no resource of that name, so the day labels
        // are looked up only when the ids exist. Both the monthly and yearly cards share each id.
        if (DebugFlags.showDailyPrice) {
            val daySelectId = resources.getIdentifier("tv_price_select_day", "id", packageName)
            if (daySelectId != 0) {
                monthlyDayPriceSelected = monthlyPlan.findViewById(daySelectId)
                yearDayPriceSelected = yearPlan?.findViewById(daySelectId)
            }

            val dayNormalId = resources.getIdentifier("tv_price_normal_day", "id", packageName)
            if (dayNormalId != 0) {
                monthlyDayPriceNormal = monthlyPlan.findViewById(dayNormalId)
                yearDayPriceNormal = yearPlan?.findViewById(dayNormalId)
            }
        }


        monthlyPlan.setOnClickListener(StoreClickListener(this, 1))
        // The year card that is not in use is made INVISIBLE, not GONE, so it keeps its space and
        // the layout does not shift.
        if (inHalloweenInterval) {
            yearPlan?.visibility = View.INVISIBLE
            yearHalloweenPlan?.visibility = View.VISIBLE
        } else {
            yearPlan?.visibility = View.VISIBLE
            yearHalloweenPlan?.visibility = View.INVISIBLE
        }

        weekPlan?.visibility = View.VISIBLE
        monthlyPlan.visibility = View.VISIBLE
        subscribeBtn = findViewById(R.id.cl_subscribe_button)
        // The subscribe button's ClickDispatcher routes taps elsewhere. Before prices load, the
        // description shows a fixed price picked by the interval flag with the yearly suffix
        // appended. The price callback later overwrites it without that suffix.
        subscribeBtn.setOnClickListener(ClickDispatcher(this, 15))
        subscribeButtonText = findViewById(R.id.tv_subscribe_button_text)
        subscribeDescription = findViewById(R.id.tv_subscribe_description)
        subscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)
        subscribeDescription?.let {
            val price = if(inHalloweenInterval)"$39.99" else "$59.99"
            val subscription = getString(getSubscribeDescriptionRes(),
                price)
            it.text = StringBuilder(subscription)
                    .append(getString(R.string.yearly))
        }
        hintPlan12 = findViewById(R.id.hint_plan12)
        mHintsPlan50 = findViewById(R.id.hint_plan50)
        mHintsPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        hintPlanAd = findViewById(R.id.hint_plan_ad)

        hintPlan12Action = hintPlan12?.findViewById(R.id.tv_action)
        mHintsPlan50Price = mHintsPlan50.findViewById(R.id.tv_action)
        mHintsPlanUnlimitedPrice = mHintsPlanUnlimited.findViewById(R.id.tv_action)
        unlimitedSaleImage = mHintsPlanUnlimited.findViewById(R.id.iv_sale)
        // The sale badge follows the hide flag here, but its visibility is set to VISIBLE again a
        // few lines below.
        unlimitedSaleImage?.visibility = if (!DebugFlags.isSaleBadgeHidden()) View.VISIBLE else View.GONE

        // The struck-through original price starts with the USD string; the unlimited-hints price
        // branch may replace it with a computed value for other currencies.
        unlimitedOriginalPrice = mHintsPlanUnlimited.findViewById(R.id.tv_uh_original_price)
        if (!DebugFlags.isPlainStoreStyle()) {
            unlimitedOriginalPrice?.visibility = View.VISIBLE
        }

        unlimitedSaleImage?.visibility = View.VISIBLE
        unlimitedOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        unlimitedOriginalPrice?.text =
            getString(R.string.promotion_store_unlimited_hints_original_price_USD)

        hintPlanRemoveAd = findViewById(R.id.hint_plan_remove_ad)
        removeAdsPrice = hintPlanRemoveAd?.findViewById(R.id.tv_action)
        if (DebugFlags.isRemoveAdsTitleWhite()) {
            hintPlanRemoveAd?.setTitleTextColor(R.color.white)
        }
        // Registers each hint row with its product id and type. The unlimited row's id comes from
        // PlanInitializer at runtime, which is why the price callback compares keys against the
        // same call.
        setupPlanView(
                mHintsPlanUnlimited,
                PlanInitializer.Helper.unlimitedHintsSku(),
                "inapp",
                null
        )
        setupPlanView(mHintsPlan50, "5.99usd_50hints", "inapp", null)
        setupPlanView(hintPlan12, "1.99usd_12hints", "inapp", null)
        setupPlanView(hintPlanAd, null, null, null)
        setupPlanView(hintPlanRemoveAd, "6.99_remove_ads", "inapp", null)
        // The loading overlay gets its own touch handler so the controls beneath it are not
        // reached through it while it is shown.
        loadView = findViewById(R.id.loading)
        loadView.setOnTouchListener(ViewTouchHandler(1))
        findViewById<AppCompatTextView>(R.id.tv_terms_of_service)?.apply {
            setOnClickListener(HalloweenStoreClickListener(this@HalloweenPromotionStoreActivity, 2))
        }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy)?.apply {
            setOnClickListener(PromotionClickListener(this@HalloweenPromotionStoreActivity, 0))
        }
        hintImage = findViewById(R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)

        PlanInitializer.Helper.initialize()
        // Default selection: the discounted Halloween year plan inside the interval, the regular
        // discounted year plan otherwise. This also sets mSelectedPlan for the first time.
        updatePlanSelection(if (inHalloweenInterval) PlanType.YEARLY_DISCOUNT_3999 else PlanType.YEARLY_DISCOUNT)
        // Title and date are switched by a fresh interval check rather than by the cached
        // inHalloweenInterval field.
        if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
            tvTopTitle.text = getString(R.string.halloween_promotion_store_premium)
            tvTopTitleShadow?.text = getString(R.string.halloween_promotion_store_premium)
            tvDate?.visibility = View.VISIBLE
        }
        // Records that the promotion has been shown; every call to initContent writes true again.
        PrefUtils.putBoolean(
                this@HalloweenPromotionStoreActivity,
                "prefHalloweenPromotionShownWhenLaunchApp",
                true
        )
        // With the pulse flag on, both axes scale 1 to 1.1 to 1 over 1500 ms and repeat without
        // end in reverse mode, so the button breathes around its normal size.
        if (DebugFlags.isSubscribeButtonPulseEnabled()){
            val scaleX = ObjectAnimator.ofFloat(subscribeBtn,"scaleX",1f,1.1f,1f)
            scaleX.apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
            }
            val scaleY = ObjectAnimator.ofFloat(subscribeBtn,"scaleY",1f,1.1f,1f)
            scaleY.apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
            }
            scaleX.start()
            scaleY.start()
        }

        AnalyticsTracker.EventLogger.logEvent("store_page_show")
    }

    /**
     * Plays the reward overlay for n hints: the count text is set, the frame animation on the hint
     * image starts, and the overlay is shown. The cast assumes the new drawable resource is an
     * AnimationDrawable.
     */
    override fun onRewardResult(n: Int) {
        tvHintCount.text = getString(R.string.achievement_task_list_get_hint_animation, n)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        (hintImage.drawable as AnimationDrawable).start()
        hintAnimation.visibility = View.VISIBLE
        // The overlay is hidden again only in onAnimationEnd, so it stays on screen exactly as
        // long as the scale animation runs.
        val scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hintAnimation.startAnimation(scaleAnimation)
    }
    private val priceListener = PriceUpdateListener()
    /**
     * The string resource is chosen once on first use and kept, so flag changes afterwards do not
     * change it.
     */
    private val subscribeDescriptionResLazy = lazy(SubscribeDescriptionProvider)
    private fun getSubscribeDescriptionRes() = subscribeDescriptionResLazy.value


    /**
     * Receives product prices as a map from product id to ProductPrice. Each id updates its own
     * views, and ids with no branch are ignored.
     */
    private inner class PriceUpdateListener : BasePromotionActivity.PriceCallback {
        override fun onProductsLoaded(map: HashMap<String, ProductPrice>) {
            val activity=this@HalloweenPromotionStoreActivity
            for (mutableMapEntry in map) {
                val key = mutableMapEntry.key
                val productPrice = mutableMapEntry.value
                when (key) {
                    "4.99usd_week" -> {
                        // The regular weekly product shows its store-formatted price in both week
                        // card states.
                        activity.weekPriceNormal?.text = productPrice.formattedPrice
                        activity.weekPriceSelected?.text = productPrice.formattedPrice
                    }

                    "4.99usd_week_discount" -> {
                        // Only the test variant uses the discounted weekly product, formatting the
                        // price itself as currency code plus amount.
                        if (BasePromotionActivity.isTestVariant) {
                            // Micros become whole currency units as a Float, 4990000 giving 4.99.
                            // Missing micros give 0.
                            var priceVal = (productPrice.priceAmountMicros?.div(1000000F) ?: 0f)
                            if (priceVal > 0.1) {
                                // Cuts the amount to at most two decimals by multiplying by 100,
                                // dropping the fraction and dividing back: 12.999 becomes 1299.9,
                                // then 1299, then 12.99. Amounts of 0.1 or less are left
                                // unchanged.
                                priceVal = (priceVal * 100).toInt() / 100f
                            }
                            val text = activity.formatPrice(productPrice.priceCurrencyCode ?: "", priceVal)
                            activity.weekPriceNormal?.text = text
                            activity.weekPriceSelected?.text = text
                        }
                    }

                    "12.99usd_month" -> {
                        // The full monthly price with the monthly suffix fills the struck-through
                        // original price on the month card.
                        val price =
                                String.format("%s%s", productPrice.formattedPrice, activity.getString(R.string.monthly))

                        activity.monthlyOriginalPriceNormal?.text = price
                        activity.monthlyOriginalPriceSelected?.text = price
                    }

                    "12.99_monthly_subscribe" -> {
                        if (BasePromotionActivity.isTestVariant) {
                            var priceVal = (productPrice.priceAmountMicros?.div(1000000F) ?: 0f)
                            if (priceVal > 0.1) {
                                priceVal = (priceVal * 100).toInt() / 100f
                            }
                            // With the period-in-price flag, the monthly suffix is appended
                            // directly, as in "USD12.99" followed by the monthly string; otherwise
                            // formatPrice gives just "USD12.99".
                            val price = if (DebugFlags.isPeriodInPrice()) {
                                String.format("%s%s%s", productPrice.priceCurrencyCode, priceVal, getString(R.string.monthly))
                            } else {
                                formatPrice(productPrice.priceCurrencyCode ?: "", priceVal)
                            }
                            activity.tvMonthlyPlanPriceNormal.text = price
                            activity.tvMonthlyPlanPriceSelected.text = price

                            // Day labels show only when the store supplied micros and are hidden
                            // otherwise.
                            if (productPrice.priceAmountMicros != null) {
                                activity.monthlyDayPriceNormal?.visibility = View.VISIBLE
                                activity.monthlyDayPriceSelected?.visibility = View.VISIBLE
                                // The micros are divided by 1000000 as a Long first and then by
                                // 30.0, then printed with two decimals in the device locale:
                                // 30000000 micros gives 30, then "1.00".
                                val string = String.format(Locale.getDefault(), "%.2f",productPrice.priceAmountMicros!! / 1000000L / 30.0)
                                activity.monthlyDayPriceNormal?.text = resources.getString(R.string.one_day, productPrice.priceCurrencyCode + string)
                                activity.monthlyDayPriceSelected?.text = resources.getString(R.string.one_day, productPrice.priceCurrencyCode + string)
                            } else {
                                activity.monthlyDayPriceNormal?.visibility = View.GONE
                                activity.monthlyDayPriceSelected?.visibility = View.GONE
                            }
                            // Cached here so updatePlanSelection can show the real monthly price
                            // in the compliant renewal text instead of its fallback.
                            monthlyPriceText = (productPrice.priceCurrencyCode ?: "") + priceVal

                            // Rewrites the renewal text now only if the monthly plan is already
                            // selected; otherwise updatePlanSelection will use the cached value
                            // when that plan is picked.
                            if (DebugFlags.isCompliantDescriptionEnabled()&&mSelectedPlan.sku=="12.99_monthly_subscribe") {
                                subscribeRenewalDescription?.text = getString(R.string.subscription_monthly_price_description_compliant, monthlyPriceText)
                            }
                        } else {
                            // Outside the test variant the store-formatted price is shown as is.
                            activity.tvMonthlyPlanPriceNormal.text = productPrice.formattedPrice
                            activity.tvMonthlyPlanPriceSelected.text = productPrice.formattedPrice
                        }
                    }
                    "89.99usd_year" -> {
                        // The full yearly price with the yearly suffix is the struck-through
                        // original on both year cards, regular and Halloween.
                        val price =
                                String.format("%s%s", productPrice.formattedPrice, activity.getString(R.string.yearly))
                        activity.yearOriginalPriceNormal?.text = price
                        activity.yearOriginalPriceSelected?.text = price
                        activity.halloweenYearOriginalPriceNormal?.text = price
                        activity.halloweenYearOriginalPriceSelected?.text = price
                    }

                    "59.99usd_year_discount" -> {
                        if (BasePromotionActivity.isTestVariant) {
                            var priceVal = (productPrice.priceAmountMicros?.div(1000000F) ?: 0f)
                            if (priceVal > 0.1) {
                                priceVal = (priceVal * 100).toInt() / 100f
                            }
                            val price = if (DebugFlags.isPeriodInPrice()) {
                                String.format("%s%s%s", productPrice.priceCurrencyCode, priceVal, getString(R.string.yearly))
                            } else {
                                formatPrice(productPrice.priceCurrencyCode ?:"", priceVal)
                            }
                            activity.yearPriceNormal?.text = price
                            activity.yearPriceSelected?.text = price
                            // The description uses whole units from integer division, so 59990000
                            // micros read as 59 before the yearly suffix is added.
                            val string = String.format("%s%s%s", productPrice.priceCurrencyCode, if (productPrice.priceAmountMicros != null)
                                productPrice.priceAmountMicros!! / 1000000L
                            else null, getString(R.string.yearly))
                            activity.subscribeDescription?.text = getString(activity.getSubscribeDescriptionRes(), string)
                            if (productPrice.priceAmountMicros != null) {
                                activity.yearDayPriceNormal?.visibility = View.VISIBLE
                                activity.yearDayPriceSelected?.visibility = View.VISIBLE
                                // Same per-day calculation as the monthly branch, with 365.0 as
                                // the divisor.
                                val string = String.format(Locale.getDefault(), "%.2f",productPrice.priceAmountMicros!! / 1000000L / 365.0)
                                activity.yearDayPriceNormal?.text = resources.getString(R.string.one_day, productPrice.priceCurrencyCode + string)
                                activity.yearDayPriceSelected?.text = resources.getString(R.string.one_day, productPrice.priceCurrencyCode + string)
                            } else {
                                activity.yearDayPriceNormal?.visibility = View.GONE
                                activity.yearDayPriceSelected?.visibility = View.GONE
                            }
                            // The discounted yearly product's price is cached as the quarterly
                            // price when the quarterly flag is on and as the yearly price
                            // otherwise; updatePlanSelection reads the matching cache.
                            if (DebugFlags.isQuarterlySubscription()){
                                quarterlyPriceText = (productPrice.priceCurrencyCode ?: "")+priceVal
                            }else {
                                yearlyPriceText = (productPrice.priceCurrencyCode ?: "") + priceVal
                            }
                            // As with the monthly plan, the renewal text is rewritten immediately
                            // only when this product is the selected plan.
                            if (DebugFlags.isCompliantDescriptionEnabled()&&mSelectedPlan.sku=="59.99usd_year_discount") {
                                subscribeRenewalDescription?.text = getString(R.string.subscription_yearly_description_compliant, yearlyPriceText)
                            }
                        } else {
                            // Outside the test variant the description is updated from this
                            // product only outside the Halloween interval; inside it the Halloween
                            // product's branch owns that text.
                            activity.yearPriceNormal?.text = productPrice.formattedPrice
                            activity.yearPriceSelected?.text = productPrice.formattedPrice
                            if (!activity.inHalloweenInterval) {
                                activity.subscribeDescription?.text =
                                        getString(activity.getSubscribeDescriptionRes(), productPrice.formattedPrice)
                            }
                        }
                    }

                    "39.99usd_year_xmas" -> {
                        // The Halloween year product fills its own card and, inside the interval,
                        // the subscribe description.
                        activity.halloweenYearPriceNormal?.text = productPrice.formattedPrice
                        activity.halloweenYearPriceSelected?.text = productPrice.formattedPrice
                        if (inHalloweenInterval) {
                            activity.subscribeDescription?.text =
                                    getString(activity.getSubscribeDescriptionRes(), productPrice.formattedPrice)
                        }
                    }

                    "5.99usd_50hints" -> {
                        activity.mHintsPlan50Price.text = productPrice.formattedPrice
                    }
                    "4.99usd_unlimitedhint", "9.99usd_unlimitedhints", "6.99usd_unlimitedhints_xmas", "3.99usd_unlimitedhints" -> {
                        // Several unlimited-hint product ids share this branch, but only the one
                        // PlanInitializer currently reports updates the row; the others are
                        // ignored.
                        if (key == PlanInitializer.Helper.unlimitedHintsSku()) {
                            activity.mHintsPlanUnlimitedPrice.text = productPrice.formattedPrice
                            // For USD the original price is a fixed string resource. For other
                            // currencies it is computed as a per-product multiplier times the
                            // price in whole units.
                            val text = if (productPrice.priceCurrencyCode == "USD") {
                                getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            } else {
                                val d = when (key) {
                                    "4.99usd_unlimitedhint" -> 1.0f
                                    "9.99usd_unlimitedhints" -> 3.0f
                                    "6.99usd_unlimitedhints_xmas" -> 4.29f
                                    "3.99usd_unlimitedhints" -> 3.0f
                                    else -> 1.0f
                                }
                                // Example: "9.99usd_unlimitedhints" with 9990000 micros gives 9
                                // whole units times 3.0, which is 27.0, passed to the formatter
                                // with the currency code.
                                BasePromotionActivity.PriceFormatter.formatPrice(productPrice.priceCurrencyCode,
                                        d * (productPrice.priceAmountMicros?.div(1000000L) ?: 0L))
                            }
                            activity.unlimitedOriginalPrice?.text = text
                            // An empty formatted result falls back to the USD string so the
                            // struck-through label is never blank.
                            if (TextUtils.isEmpty(text)) {
                                activity.unlimitedOriginalPrice?.text =
                                        getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            }
                        }
                    }
                    "1.99usd_12hints" -> {
                        activity.hintPlan12Action?.text = productPrice.formattedPrice
                    }
                    "9.99_unlimitedhints" -> {
                        // Same rule as the shared unlimited branch: the price is shown only if
                        // this id is the currently configured unlimited-hints product.
                        val unlimitedHintSku = PlanInitializer.Helper.unlimitedHintsSku()
                        if (key == unlimitedHintSku) {
                            activity.mHintsPlanUnlimitedPrice.text = productPrice.formattedPrice
                        }
                    }

                    "5.99usd_removeads" -> {
                        // The discounted remove-ads product sets the promotion view's sale price
                        // only during the Halloween interval.
                        if (DebugFlags.isRemoveAdsPromotionEnabled() && HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                            activity.removeAdsView?.setPrice(productPrice.formattedPrice)
                        }
                    }

                    "6.99_remove_ads" -> {
                        // The full remove-ads product goes to the hint row in the test variant.
                        // Otherwise it is the struck-through original on the promotion view during
                        // the interval, or its only price outside it.
                        if (BasePromotionActivity.isTestVariant) {
                            activity.removeAdsPrice?.text = productPrice.formattedPrice
                        } else if (DebugFlags.isRemoveAdsPromotionEnabled()) {
                            if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                                activity.removeAdsView?.setOriginalPrice(productPrice.formattedPrice)
                            } else {
                                activity.removeAdsView?.setPrice(productPrice.formattedPrice)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Every touch is reported to DetectTouchUtils under a fixed tag before normal dispatch, and
     * the normal result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    /** Selects the plan and buys it, unless prices are still loading or a purchase is under way. */
    fun subscribe(plan: PlanType) {
        // The selection updates even when the purchase is then skipped, so the user still sees the
        // tapped plan highlighted.
        updatePlanSelection(plan)
        if (isLoading() || purchasePending) return
        // A product id with no matching merchandise ends the call silently, with no purchase and
        // no message.
        val merchandise = MerchandiseResolver.fromProductId(plan.sku) ?: return
        onSkuPurchased(PurchaseRequest(plan.sku, plan.skuType, merchandise), null)
    }

    /**
     * Applies the selected look to the cards and sets the subscribe texts for the chosen plan.
     * Ordinals with no branch change no views, but still trigger the layout requests and become
     * mSelectedPlan.
     */
    fun updatePlanSelection(planType: PlanType) {
        // branches are keyed by the PlanType ordinal
        when(planType.ordinal) {
            // Week selected: only the week card shows its selected child, and in the year slot
            // only the card that matches the interval shows its normal child.
            2, 3 -> {
                weekNormal?.visibility = View.INVISIBLE
                weekSelected?.visibility = View.VISIBLE
                yearNormal?.visibility = if (inHalloweenInterval)View.INVISIBLE else View.VISIBLE
                yearSelected?.visibility = View.INVISIBLE

                halloweenYearNormal?.visibility = if(inHalloweenInterval)View.VISIBLE else View.INVISIBLE
                halloweenYearSelected?.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                weekPlanContent?.visibility = View.VISIBLE
                monthPlanContent?.visibility = View.INVISIBLE
                yearPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_btn_subscribe)
                subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_weekly)
                subscribeDescription?.visibility =
                    if (BasePromotionActivity.isTestVariant || DebugFlags.isPlainStoreStyle()) View.GONE else View.INVISIBLE
            }
            // Year selected: the interval decides whether the regular or Halloween year card shows
            // its selected child. The renewal text uses the quarterly or yearly cache, falling
            // back to a fixed price while the cache is empty.
            4, 7, 8, 9, 11 -> {
                weekNormal?.visibility = View.VISIBLE
                weekSelected?.visibility = View.INVISIBLE
                yearNormal?.visibility = View.INVISIBLE
                yearSelected?.visibility = if (inHalloweenInterval)View.INVISIBLE else  View.VISIBLE

                halloweenYearNormal?.visibility = View.INVISIBLE
                halloweenYearSelected?.visibility = if (inHalloweenInterval) View.VISIBLE else View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                weekPlanContent?.visibility = View.INVISIBLE
                monthPlanContent?.visibility = View.INVISIBLE
                yearPlanContent?.visibility = View.VISIBLE
                subscribeButtonText?.text =
                    if (DebugFlags.useGenericSubscribeButtonText) getString(R.string.christmas_promotion_btn_subscribe) else getString(
                            R.string.christmas_promotion_store_btn_subscribe_year)
                if (DebugFlags.isCompliantDescriptionEnabled()) {
                    if (DebugFlags.isQuarterlySubscription()){
                        subscribeRenewalDescription?.text = getString(R.string.subscription_quarterly_description_compliant, quarterlyPriceText.ifEmpty { "$19.99" })

                    }else {
                        subscribeRenewalDescription?.text = getString(R.string.subscription_yearly_description_compliant, yearlyPriceText.ifEmpty { "$59.99" })
                    }
                } else {
                    subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_yearly)
                }
                subscribeDescription?.visibility =
                    if (DebugFlags.hideYearlySubscribeDescription) View.GONE else View.VISIBLE
            }
            // Month selected, with the compliant renewal text built from the cached monthly price
            // or its fallback.
            6 -> {
                weekNormal?.visibility = View.VISIBLE
                weekSelected?.visibility = View.INVISIBLE
                yearNormal?.visibility = if (inHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearSelected?.visibility = View.INVISIBLE
                halloweenYearNormal?.visibility = if (inHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearSelected?.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                weekPlanContent?.visibility = View.INVISIBLE
                monthPlanContent?.visibility = View.VISIBLE
                yearPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_btn_subscribe)
                if (BasePromotionActivity.isTestVariant) {
                    subscribeButtonText?.isAllCaps = true
                }
                if (DebugFlags.isCompliantDescriptionEnabled()){
                    subscribeRenewalDescription?.text = getString(R.string.subscription_monthly_price_description_compliant, monthlyPriceText.ifEmpty { "$9.99" })
                }else{
                    subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
                }
                subscribeDescription?.visibility =
                    if (BasePromotionActivity.isTestVariant || DebugFlags.isPlainStoreStyle() || DebugFlags.isPeriodInPrice()) View.GONE else View.INVISIBLE
            }
            // Also shows the month card as selected, but always uses the plain monthly renewal
            // string and never the compliant one.
            10, 12 -> {
                weekNormal?.visibility = View.VISIBLE
                weekSelected?.visibility = View.INVISIBLE
                yearNormal?.visibility = if (inHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearSelected?.visibility = View.INVISIBLE
                halloweenYearNormal?.visibility = if (inHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearSelected?.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                weekPlanContent?.visibility = View.INVISIBLE
                monthPlanContent?.visibility = View.VISIBLE
                yearPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_btn_subscribe)
                if (BasePromotionActivity.isTestVariant) {
                    subscribeButtonText?.isAllCaps = true
                }
                subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
                subscribeDescription?.visibility =
                    if (BasePromotionActivity.isTestVariant || DebugFlags.isPlainStoreStyle()) View.GONE else View.INVISIBLE
            }
            else -> {
            }
        }
        // Each card's children changed visibility, so every card is asked to lay out again.
        weekPlan?.requestLayout()
        yearPlan?.requestLayout()
        monthlyPlan.requestLayout()
        yearHalloweenPlan?.requestLayout()
        // Assigned last, so any code run during this method still sees the previous plan.
        mSelectedPlan = planType
    }

    /**
     * Chooses the subscribe description resource: with daily prices on, a second flag chooses
     * between two strings; otherwise the Christmas promotion description is used. It runs once
     * through the lazy delegate.
     */
    object SubscribeDescriptionProvider : Function0<Int> {
        override fun invoke(): Int {
            return when {
                DebugFlags.showDailyPrice -> when {
                    DebugFlags.useStoreYearSubscribeText -> R.string.store_year_subscribe
                    else -> R.string.dialog_promotion_subscribe_price
                }
                else -> R.string.christmas_promotion_store_btn_subscribe_description
            }
        }

    }

}
