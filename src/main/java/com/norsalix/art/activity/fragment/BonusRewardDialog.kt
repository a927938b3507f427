/*
 * Shows a bonus reward dialog that cannot be cancelled. It plays a gift animation, then shows a
 * painting preview filled from the library task list once the shared bonus state reports success.
 * The bonus state is requested in onCreate and observed in onViewCreated, where a second observer
 * on the task list hands the views to BonusTaskCallback. The first close also opens the library
 * task list and finishes the host activity.
 */
package com.norsalix.art.activity.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.color.by.numbers.coloring.events.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.AppServices
import com.ixvonix.lib.BonusViewModel
import com.ixvonix.lib.BonusViewModelFactory
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.click
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.tasklist.LibraryTaskData
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

class BonusRewardDialog : BaseDialogFragment() {

    /**
     * Read by GiftAnimationListener when the gift animation ends; true keeps the loading view
     * hidden while the painting and light still appear.
     */
    var lightDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so the close button is the only
        // way out.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        // Runs before any view exists, so the bonus request is already under way while the layout
        // is inflated.
        loadBonusData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bonus_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paintingView = view.findViewById<ShapeableImageView?>(R.id.iv_painting)
        val loadingView = view.findViewById<View?>(R.id.iv_loading)

        // Both views are force-unwrapped inside the callback, so the layout must contain
        // iv_painting and iv_loading. The task list is observed only after a successful bonus
        // state.
        AppServices.getBonusState().observe(this, CallbackObserver { dq ->
            if ((dq as PagedResult<*>).isSuccess()) {
                // once the bonus state is ready, the library task list fills the painting preview
                AppServices.getTaskList(LibraryTaskData.DEFAULT_KEY)
                    .observe(this, CallbackObserver(BonusTaskCallback(this, paintingView!!, view, dq, loadingView!!)))
            }
        })

        AnalyticsTracker.logEvent("Bonus_ClaimDialog_show")
        val viewModel = ViewModelProvider(
            this, BonusViewModelFactory(view.context.applicationContext as Application)
        ).get(BonusViewModel::class.java)
        viewModel.load(1)

        // Falls back to 8dp converted to pixels when the fragment has no context.
        val defaultRadius = context?.resources?.getDimension(R.dimen.pob_dimen_8dp)
            ?: DimensionUtils.dpToPx(8f)
        paintingView?.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(defaultRadius).build()

        val giftView = view.findViewById<LottieAnimationView?>(R.id.lav_gift)
        if (giftView != null) {
            giftView.addAnimatorListener(
                GiftAnimationListener(giftView, paintingView, this@BonusRewardDialog,
                    loadingView, view))
        }

        view.findViewById<View?>(R.id.iv_close)?.click {
            // report
            AnalyticsTracker.logEventWithParams(BundleUtils.of("button", "close"), "Bonus_ClaimDialog_onClick")

            // The flag defaults to true, so the very first close opens the library task list,
            // finishes the host activity and stores false. Every later close only dismisses the
            // dialog.
            if (PrefUtils.getBoolean("preFirstCloseBonusRewardDialog", true)) {
                PrefUtils.putBoolean("preFirstCloseBonusRewardDialog", false)
                startActivityWithAdCheck(this, PaintingTaskListActivity.createSubpageIntent(it.context, LibraryTaskData.DEFAULT_KEY))
                dismissAllowingStateLoss()
                activity?.finish()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /** Starts loading the bonus pictures, so they are on their way before the layout shows. */
    private fun loadBonusData() {
        AppServices.getBonusState()
    }

    private fun startActivityWithAdCheck(fragment: Fragment, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
        // A null intent starts nothing; otherwise the intent is passed to the brand-safety click
        // detector before the fragment starts it.
        if (intent == null) {
            return
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts")
        fragment.startActivity(intent)
    }

}
