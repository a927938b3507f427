// Stand-in for the Moloco SDK's composable content of an ad renderer's screen (compiled into the app
// under this name): it holds the screen's slots and draws nothing here.
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * All arguments are dropped here, unlike the SDK's lambda, which keeps them to draw the
     * screen.
     */
    public DialogContentLambda(DialogState state, long delayMillis, Function2 headerContent, Function2 filterContent,
            Function2 listItemContent, Function2 footerContent, Function2 emptyContent, ListState listState,
            Function2 sheetContent, Function2 overlayContent, Function2 dialogContent, ComposeModifier callbacks) {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
