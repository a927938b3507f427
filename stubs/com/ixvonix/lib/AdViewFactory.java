// Stand-in for the Moloco SDK's factory of native ad views (compiled into the app under this name):
// builds the view of one ad response and releases it.
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

public interface AdViewFactory {
    ComposeView createView(Context context, ComposeState customUserEventBuilderService, AdResponse adResponse,
            NativeAdListeners.AdCallback callback, NativeAdListeners.AdapterListener nativeAdViewAdapterListener,
            boolean isImpressionTrackingDisabled, ViewVisibilityTracker viewVisibilityTracker,
            NativeAdListeners.InteractionEventConverter feedCardsInteractionEventConverter,
            NativeAdListeners.EventHandlerProvider nativeEventHandlerProvider);

    void destroy();
}
