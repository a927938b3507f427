/*
 * Stores the arguments of one ComposableUiKt.render call so that call can be made again later with
 * a Composer. invoke replays render with the stored modifier, texts, two long values, action and
 * flags.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableUiLambda extends ComposeLambdaBase implements Function2Interface {
	public final int changedFlags;
	public final int defaultFlags;
	public final long valueA;
	public final long valueB;
	public final Function0<Unit> onAction;
	public final String firstText;
	public final Modifier modifier;
	public final String secondText;

	@Override
	public final Object invoke(Object composerObj, Object flags) {
		Composer composer = (Composer) composerObj;
		((Number) flags).intValue();
		// The lowest bit of changedFlags is always set before it is passed on, while defaultFlags
		// goes through unchanged.
		ComposableUiKt.render(modifier, firstText, secondText, valueA, valueB, onAction,
				composer, changedFlags | 1, defaultFlags);
		return Unit.INSTANCE;
	}

	public ComposableUiLambda(
			Modifier modifier,
			String firstText,
			String secondText,
			long a,
			long b,
			Function0<Unit> onAction,
			int changedFlags,
			int defaultFlags
	) {
		// The value 2 passed to the base class matches the two arguments invoke accepts.
		super(2);
		this.modifier = modifier;
		this.firstText = firstText;
		this.secondText = secondText;
		this.valueA = a;
		this.valueB = b;
		this.onAction = onAction;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}
}
