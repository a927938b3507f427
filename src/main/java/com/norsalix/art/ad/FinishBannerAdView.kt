/*
 * Supplies a finish-screen banner ad view whose ordered ad placements come from a remote config
 * JSON string. It falls back to the base class list when that string is empty or malformed or
 * yields nothing. Touches go to a brand-safety touch detector before normal dispatch. In debug
 * builds, showing the ad can insert a continue button into the ad container, with its position,
 * presence and colour read from a second remote config entry.
 */
package com.norsalix.art.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdPlacement
import com.ixvonix.lib.AdTypeUtils
import com.ixvonix.lib.DispatchClickListener
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.BannerEffectConfig as NativeAdConfig
import com.ixvonix.lib.logException
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.google.gson.JsonParser
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.json.JSONException
import org.json.JSONObject

open class FinishBannerAdView : BannerAdView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Recomputed on each read. For an order of {"ads":[{"type":"admob_native_ad","id":"a"}]} the
     * result is one placement carrying the parsed native config; entries of other supported types
     * get no config.
     */
    override val adList: List<AdPlacement>
        get() {
        val firebaseRemoteConfigManager = FirebaseRemoteConfigManager.getInstance()
        val order = firebaseRemoteConfigManager.getString("mediation_finish_banner_order_and_type", firebaseRemoteConfigManager.defaults["mediation_finish_banner_order_and_type"] as String)
        if (!TextUtils.isEmpty(order)) {
            try {
                // If the configured string does not parse as an effect config, the built-in
                // default string is parsed instead, and that result is shared by every native
                // entry.
                val nativeAdConfig: NativeAdConfig? = try {
                    BannerAdView.parseEffectConfig(order)
                } catch (e: Exception) {
                    BannerAdView.parseEffectConfig(FirebaseRemoteConfigManager.default_mediation_finish_banner_order_and_type)
                }

                val jsonObject = JSONObject(order)
                if (jsonObject.has("ads")) {
                    val jsonArray = jsonObject.getJSONArray("ads")
                    if (jsonArray.length() > 0) {
                        val result: MutableList<AdPlacement> = ArrayList()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject1 = jsonArray.getJSONObject(i)

                            val adType: String = jsonObject1.getString("type")
                            val adUnitId: String = jsonObject1.getString("id")

                            // An unsupported type throws here. The catch below logs it and the
                            // getter returns super.adList, so one bad entry discards every entry
                            // in the array.
                            require(AdTypeUtils.isSupportedType(adType)) { "Wrong adType $adType" }
                            val adPlacement = AdPlacement(adUnitId, AdTypeUtils.getTypeCode(adType))
                            if ("admob_native_ad" == adType) {
                                adPlacement.nativeConfig = nativeAdConfig
                            }

                            result.add(adPlacement)
                        }

                        if (result.size > 0) {
                            return result
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                logException(e)
            } catch (e: Exception) {
                logException(e)
            }
        }
        // Reached for an empty order, a missing or empty ads array, or any exception thrown while
        // parsing.
        return super.adList
    }

    /**
     * Each touch is reported to the touch detector first; the returned value is the unchanged
     * result of normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("bolts", this, ev)
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing outside debug builds. If the position config fails to parse, the defaults are
     * top position, switch on and light button.
     */
    final override fun onAdViewShown() {
        if (FeatureFlags.isDebugEnabled) {
            val remoteConfigManager = FirebaseRemoteConfigManager.getInstance(context)
            val prefix = "PaintingTask_FinishNative_Position_Switch"
            val configJson = remoteConfigManager.getString(prefix, remoteConfigManager.defaults[prefix] as String)
            val switchInfo = try {
                val root = JsonParser.parseString(configJson).asJsonObject
                val ads = root.getAsJsonObject("ads")
                val displayPosition = ads["displayPosition"].asString
                val displaySwitch = ads["displaySwitch"].asBoolean
                val buttonColor = ads["buttonColor"].asString
                Triple(displayPosition, displaySwitch, buttonColor)
            } catch (e: Exception) {
                e.printStackTrace()
                logException(e)
                Triple("top", true, "light")
            }


            val (displayPosition, displaySwitch, buttonColor) = switchInfo
            val isBottom = displayPosition == "bottom"
            if (displaySwitch && showContinueButton) {
                val adContainer = findViewById<LinearLayout>(R.id.ad_container)
                // The button is added only while the container holds at most one child, so a
                // container that already has two or more views gets no button.
                if (adContainer.childCount <= 1) {
                    val layoutId = if (buttonColor == "dark")
                        R.layout.layout_finish_native_ad_continue_button_dark
                    else
                        R.layout.layout_finish_native_ad_continue_button_light

                    val view = LayoutInflater.from(context).inflate(layoutId, adContainer, false)
                    // Index 1 places the button after the container's first child; index 0 places
                    // it before everything.
                    val offset = if (isBottom) 1 else 0
                    view.isClickable = true
                    view.setOnClickListener(DispatchClickListener(this, 14))
                    adContainer.addView(view, offset)
                }
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.finish_banner_ad

    override val admobNativeLayoutResId: Int
        get() = R.layout.finish_ad_admob_unified_native_ad_view

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (false) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
