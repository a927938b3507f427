package com.norsalix.art.activity.fragment

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.AnalyticsLogger
import com.ixvonix.lib.CardClickListener
import com.ixvonix.lib.CardLayoutType
import com.ixvonix.lib.CardListView
import com.ixvonix.lib.ClickDispatcher4
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.HotWordsCallback
import com.ixvonix.lib.HotWordRepository
import com.ixvonix.lib.Log2
import com.ixvonix.lib.PlaceholderHelper
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.PromoteAppDialog
import com.ixvonix.lib.ResourceLookup
import com.ixvonix.lib.SearchBarClickListener
import com.ixvonix.lib.SearchIconClickListener
import com.ixvonix.lib.ShowCardHintHandler
import com.ixvonix.lib.TaskBriefRepository
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.model.CardList
import com.norsalix.art.model.GoToThemeIntentType
import com.norsalix.art.request.RequestManager
import com.norsalix.art.tasklist.BadgeImageData
import com.norsalix.art.view.AchievementReturnDayView
import com.norsalix.art.view.HalloweenColorTaskBannerView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LibraryFragment : Fragment() {
    private var bottomLeftGifViewGroup: CardListView? = null
    private var halloweenColorTaskBannerView: HalloweenColorTaskBannerView? = null
    private var searchContainer: View? = null
    private var searchText: TextView? = null
    private var promoteDialog: PromoteAppDialog? = null
    private lateinit var pager: ViewPager
    private val cardActionListener: CardActionListener = CardActionListener()
    private val intentCache: MutableMap<String?, MutableMap<GoToThemeIntentType?, Intent?>?> =
        ConcurrentHashMap<String?, MutableMap<GoToThemeIntentType?, Intent?>?>()

    /**
     * pager is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun selectLibraryTab(position: Int, smoothScroll: Boolean) {
        pager.setCurrentItem(position, smoothScroll)
    }

    // Coroutine body run for a task list page when checking whether its hint can be shown
    fun canShowHintBlock(fragment: PaintingTaskListFragment): suspend CoroutineScope.() -> Unit = {
        if (!DebugFlags.isHintDisabled()) {
            fragment.canShowHint.value = true
        }
    }

    class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    /**
     * The store is looked up on every invoke rather than captured, so it always belongs to
     * whatever fragment the provider returns at that moment.
     */
    class ViewModelStoreProvider(private val ownerProducer: FragmentProvider) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ownerProducer.invoke().viewModelStore
        }
    }

    class SecondFragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class SecondViewModelStoreProvider(private val ownerProducer: SecondFragmentProvider) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ownerProducer.invoke().viewModelStore
        }
    }

    class ThirdFragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class ThirdViewModelStoreProvider(private val ownerProducer: ThirdFragmentProvider) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ownerProducer.invoke().viewModelStore
        }
    }

    object DefaultTagsProvider : Lambda<List<String>>(0), () -> List<String> {
        override fun invoke(): List<String> {
            // Thirteen entries; only positions 4 and 6 hold a tag, and every other position is
            // empty.
            return listOf("", "", "", "", "KmWcXonF4A", "", "mIOQ04h3na", "", "", "", "", "", "")
        }
    }

    class ObserverFunctionWrapper(private val function: Function1<Any?, Any?>) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Equality follows the wrapped function, so two wrappers around the same function compare
         * equal. Only an Observer that is also a FunctionAdapter can match.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class HalloweenHintUpdater(
        private val activity: FragmentActivity,
        private val fragment: LibraryFragment
    ) : Lambda<Unit>(1), (Int?) -> Unit {
        override fun invoke(count: Int?) {
            // The hint count falls back to 0 when it is unset. The picture count is the size of
            // the stored id set, so duplicate ids count once.
            val hintCount = PrefUtils.getInt(activity, 0, "prefHalloweenCompleteHintCount")
            val picsCount = PrefUtils.getStringSet(activity, "prefHalloweenCompleteIdSet").size
            val halloweenColorTaskBannerView = fragment.halloweenColorTaskBannerView
            if (halloweenColorTaskBannerView != null) {
                halloweenColorTaskBannerView.setHintCount(hintCount)
                halloweenColorTaskBannerView.setPicsCount(picsCount)
            }
        }
    }

    class BadgeImageLoader(private val view: View?) : Lambda<Unit>(1), (BadgeImageData?) -> Unit {
        override fun invoke(data: BadgeImageData?) {
            // The view is made visible before anything is checked, so it shows even when data is
            // null and only the fallback drawable is set.
            view?.setVisibility(View.VISIBLE)
            val gif = data?.gifUrl
            // Precedence is the gif URL, then the static image URL, then the bundled badge
            // drawable. A target that is not an ImageView only has its visibility changed.
            if (gif != null) {
                val imageView = (if (view is ImageView) view else null)
                val url = data.gifUrl ?: ""
                // Glide is skipped when the context is no longer valid, so the view keeps whatever
                // it showed before.
                if (imageView != null && ActivityChecks.isContextValid(imageView.context)) {
                    Glide.with(imageView.context).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .error(R.drawable.ic_badge_quest_library)
                        .into(imageView)
                }
            } else {
                val value = data?.imageUrl
                if (value != null) {
                    val imageView = (if (view is ImageView) view else null)
                    if (imageView != null) {
                        ClickDispatcher4.loadImage(imageView, data.imageUrl ?: "", R.drawable.ic_badge_quest_library)
                    }
                } else {
                    val imageView = (if (view is ImageView) view else null)
                    imageView?.setImageResource(R.drawable.ic_badge_quest_library)
                }
            }
        }
    }

    class PlaceholderCallback : PlaceholderHelper.Callback

    class SearchButtonSetup(
        private val imageView: ImageView?,
        private val fragment: LibraryFragment,
        private val searchView: View,
        private val activity: FragmentActivity
    ) : Lambda<Unit>(1), (Boolean) -> Unit {
        override fun invoke(supportSearch: Boolean) {
            // Search is enabled only when it is supported and the device runs API 24 or higher;
            // otherwise the else branch hides it.
            if (supportSearch && PaintingApplication.getSdkVersion() >= 24) {
                if (!DebugFlags.hasSearchBar()) {
                    imageView?.setImageResource(R.drawable.ic_search)
                }
                imageView?.setVisibility(View.VISIBLE)
                imageView?.setOnClickListener(SearchIconClickListener(activity, 1))
                // The ids are resolved by name at runtime, so a layout without cl_search or
                // tv_search simply leaves these fields null, and the null checks below cover that.
                fragment.searchContainer = searchView.findViewById<View?>(
                    ResourceLookup.getIdentifier(
                        fragment.resources,
                        "cl_search",
                        "id",
                        activity.packageName
                    )
                )
                fragment.searchText = searchView.findViewById<View?>(
                    ResourceLookup.getIdentifier(
                        fragment.resources,
                        "tv_search",
                        "id",
                        activity.packageName
                    )
                ) as TextView?
                val searchText = fragment.searchText
                if (searchText != null) {
                    searchText.setVisibility(View.VISIBLE)
                }
                val searchContainer = fragment.searchContainer
                if (searchContainer != null) {
                    searchContainer.setVisibility(View.VISIBLE)
                    searchContainer.setOnClickListener(SearchBarClickListener(activity, 3))
                }
                AnalyticsLogger.logEvent("Library_SearchButton_onCreate")
                HotWordRepository.instance
                Log2.i("ro1", "refreshHotWords")
                // If the hot-words request fails to enqueue, the error is reported and search
                // setup still completes.
                try {
                    RequestManager.getApiService().getHotWordsList().enqueue(HotWordsCallback())
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            } else {
                imageView?.setVisibility(View.GONE)
                if (DebugFlags.hasSearchBar() || DebugFlags.showsSearchBarInHeader()) {
                    val clSearch = searchView.findViewById<View?>(
                        ResourceLookup.getIdentifier(
                            fragment.resources,
                            "cl_search",
                            "id",
                            activity.packageName
                        )
                    )
                    // INVISIBLE keeps the bar's space in the header, while the text below is
                    // removed from layout with GONE.
                    clSearch?.setVisibility(View.INVISIBLE)
                    val tvSearch = searchView.findViewById<View?>(
                        ResourceLookup.getIdentifier(
                            fragment.resources,
                            "tv_search",
                            "id",
                            activity.packageName
                        )
                    )
                    tvSearch?.setVisibility(View.GONE)
                }
            }
        }
    }

    class AchievementReturnDayListener(
        activity: FragmentActivity?,
        fragment: LibraryFragment
    ) : AchievementReturnDayView.Listener

    class DialogDismissListener(private val fragment: LibraryFragment) : PromoteAppDialog.ApkDialogListener {
        override fun onInstall() {
            fragment.promoteDialog = null
        }

        override fun onClose() {
            fragment.promoteDialog = null
        }
    }

    inner class CardActionListener : CardListView.Listener {

        override fun showCardDialog(referenceKey: String) {
            val brief = TaskBriefRepository.getBrief(referenceKey)
            val title = brief?.title ?: ""
            val preview = brief?.preview ?: ""
            val gpUrl = brief?.gpUrl ?: ""
            val downloadNum = brief?.downloadNum ?: 0
            val desc = brief?.description
            val brief2 = brief?.brief
            // A dialog opens only while the fragment is attached and both the store URL and the
            // preview are non-empty.
            if (isAdded && gpUrl.isNotEmpty() && preview.isNotEmpty()) {
                val fragmentActivity = activity ?: return
                // Any earlier dialog is dismissed first, so at most one promote dialog is tracked
                // at a time.
                promoteDialog?.dismiss()
                val dialog = PromoteAppDialog(
                    fragmentActivity,
                    title,
                    downloadNum,
                    gpUrl,
                    preview,
                    brief2,
                    desc,
                    "card"
                )
                // The listener clears promoteDialog on install or close, so a later card does not
                // dismiss a dialog that is already gone.
                dialog.listener = DialogDismissListener(this@LibraryFragment)
                dialog.dialog?.show()
                promoteDialog = dialog
            }
        }

        override fun openThemeDirect(
            referenceKey: String,
            referenceName: String
        ) {
            // The cache key joins both parts with a comma; for example, "k1" and "Pets" give
            // "k1,Pets". With no cached Direct intent, nothing is started.
            val key = "$referenceKey,$referenceName"
            val intent: Intent? = intentCache.get(key)?.get(GoToThemeIntentType.Direct)
            startActivitySafely(this@LibraryFragment, intent)
        }

        override fun openSearch(keyword: String) {
            val fragmentActivity = activity ?: return
            // An empty keyword opens nothing.
            if (keyword == "") {
                return
            }
            val intent = Intent(fragmentActivity, SearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            intent.putExtra("enable_search", false)
            startActivitySafely(fragmentActivity, intent)
        }

        override fun showCardHint(referenceKey: String, moduleKey: String) {
            // The hint is deferred until the calling thread's message queue goes idle, so that
            // thread must have a Looper.
            Looper.myQueue().addIdleHandler(
                ShowCardHintHandler(
                    this@LibraryFragment,
                    referenceKey,
                    moduleKey
                )
            )
        }

        override fun scrollToTag(tag: String) {
            // A tag with no matching category (index -1), or an adapter of another type, leaves
            // the current tab unchanged.
            val adapter = pager.adapter as? TaskListPagerAdapter2
            if (adapter != null) {
                val index = adapter.indexOfCategory(tag)
                if (index != -1) {
                    selectLibraryTab(index, true)
                }
            }
        }

        private fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored silently. Otherwise the ad-click check runs before the
            // activity starts.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }

        private fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }

    class CardListCollector(private val fragment: LibraryFragment) : FlowCollector<CardList> {
        override suspend fun emit(value: CardList) {
            val v = fragment.bottomLeftGifViewGroup
            if (v != null) {
                // An empty list hides the view. So does a list that leaves v.cards empty after
                // setCardList.
                if (value.cardList.isNotEmpty()) {
                    v.setVisibility(View.VISIBLE)
                    v.setCardList(value.cardList)
                    v.setListener(fragment.cardActionListener)
                    if (v.cards.isEmpty()) {
                        v.setVisibility(View.GONE)
                    } else {
                        // The clone records the constraints of the existing children before any
                        // card views are added, and applyTo below reapplies that snapshot.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(v)
                        for (card in v.cards) {
                            val oriLayout = card.oriLayout
                            // A card whose oriLayout matches no CardLayoutType, or whose type has
                            // no layout, is skipped with no view and no analytics event.
                            val layoutType = CardLayoutType.values().firstOrNull { it.value == oriLayout }
                            if (layoutType != null) {
                                val layout = CardListView.layouts[layoutType]
                                if (layout != null) {
                                    // Inflating with a null root means the layout params declared
                                    // on the XML root are not applied.
                                    val view: View? = LayoutInflater.from(v.context).inflate(layout, null)
                                    if (view != null) {
                                        val referenceKey = card.referenceKey ?: ""
                                        val referenceName = card.referenceName ?: ""
                                        val moduleKey = card.moduleKey ?: ""
                                        view.setOnClickListener(
                                            CardClickListener(card, v, referenceKey, moduleKey, referenceName)
                                        )
                                        val ivCard = view.findViewById<ImageView>(R.id.iv_card)
                                        val cardUrl = card.card
                                        if (cardUrl != null) {
                                            if (ActivityChecks.isContextValid(v.context)) {
                                                Glide.with(v.context).load(cardUrl).into(ivCard)
                                            }
                                        }
                                        // Each added child gets a fresh unique id so that
                                        // ConstraintLayout can reference it.
                                        view.setId(View.generateViewId())
                                        v.addView(view)
                                    }
                                    // The event is logged even when inflation returned null, as
                                    // long as a layout was found.
                                    AnalyticsLogger.logEvent(card.reportBundle, "Gallery_Card_onCreate")
                                }
                            }
                        }
                        constraintSet.applyTo(v)
                        v.requestLayout()
                        v.invalidate()
                    }
                    // Hints are requested for every card in v.cards, including cards skipped above
                    // for having no usable layout.
                    for (card in v.cards) {
                        val referenceKey = card.referenceKey ?: ""
                        val moduleKey = card.moduleKey ?: ""
                        v.listener?.showCardHint(referenceKey, moduleKey)
                    }
                    v.invalidate()
                } else {
                    v.setVisibility(View.GONE)
                }
            }
        }
    }
}
