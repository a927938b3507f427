@file:JvmName("DimensionExt")

package com.ixvonix.lib

/** This many dp in pixels of the device's screen. */
fun Float.dpToPx(): Float = DimensionUtils.dpToPx(this)
