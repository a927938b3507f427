/*
 * Called with the messaging token, it logs the designer id together with the token and asks the
 * button to redraw its state; the token is used only in the log.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.norsalix.art.view.SubscribeDesignerButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once the messaging token is known, the designer's topic ("designer_" + id) is followed for this
 * device, and the button shows the new state.
 */
public final class TopicSubscriber implements Function1<Object, Unit> {
    public final SubscribeDesignerButton button;
    public final String designerId;

    public TopicSubscriber(SubscribeDesignerButton button, String designerId) {
        this.button = button;
        this.designerId = designerId;
    }

    /**
     * A null token is logged as "null"; Unit is returned because Function1 needs a value.
     */
    @Override
    public Unit invoke(Object token) {
        Log.i("TopicSubscriber", "subscribed to designer_" + designerId + " with token " + token);
        button.refresh();
        return Unit.INSTANCE;
    }
}
