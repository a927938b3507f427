package com.norsalix.art.ad

import android.content.Context
import android.util.AttributeSet

/**
 * The bottom banner of the picture list screen. BannerAdView tells it apart (first show) by its
 * type.
 */
class PaintingTaskBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BannerAdView(context, attrs, defStyleAttr)
