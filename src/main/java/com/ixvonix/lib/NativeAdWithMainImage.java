/*
 * Native ad content that adds a required main image to the title, body, icon, rating,
 * call-to-action and the optional render and dismiss functions passed to the superclass.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdWithMainImage extends NativeAdContent {

	@NotNull
	public final NativeAdContent.Image mainImage;

	public NativeAdWithMainImage(@NotNull NativeAdContent.Image mainImage, @NotNull NativeAdContent.Text title,
			@Nullable NativeAdContent.Text body, @NotNull NativeAdContent.Image icon,
			@Nullable NativeAdContent.Rating rating, @NotNull NativeAdContent.Button cta,
			@Nullable Function0<Unit> renderImpl, @Nullable Function0<Unit> dismissImpl) {
		// Java requires the superclass call to come first, so title, icon and cta reach the
		// superclass before the checks below run on them.
		super(title, body, icon, rating, cta, renderImpl, dismissImpl);
		Intrinsics.checkNotNullParameter(mainImage, "mainImage");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(icon, "icon");
		Intrinsics.checkNotNullParameter(cta, "cta");
		this.mainImage = mainImage;
	}
}
