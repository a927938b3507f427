/*
 * Builds a native ad as a ComposeView and owns the resources behind the one ad it last built.
 * createView first checks that the ad response carries text, icon and button assets and a visual
 * asset under key 3. It then tears down any earlier ad, creates a fresh main-thread coroutine
 * scope and compose host, collects the host's event flow into an AdEventCollector on that scope,
 * starts the host, and wraps everything in a composable. destroy releases the host and cancels the
 * scope, which also stops the event collection.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds a Compose-based native ad view.
 */
public final class ComposeAdViewFactory implements AdViewFactory {

  @NotNull
  public final AdAssetProvider provider;

  /**
   * composeHost and scope are non-null only from a successful createView until the next destroy,
   * and both are replaced together.
   */
  @Nullable
  public AdComposeHost composeHost;

  @Nullable
  public CoroutineScope scope;

  public ComposeAdViewFactory(@NotNull DefaultAdAssetProvider provider) {
    this.provider = provider;
  }

  @Override
  @Nullable
  public final ComposeView createView(@NotNull Context context,
                             @NotNull ComposeState customUserEventBuilderService,
                             @NotNull AdResponse adResponse,
                             @NotNull NativeAdListeners.AdCallback callback,
                             @NotNull NativeAdListeners.AdapterListener nativeAdViewAdapterListener,
                             boolean isImpressionTrackingDisabled,
                             @NotNull ViewVisibilityTracker viewVisibilityTracker,
                             @NotNull NativeAdListeners.InteractionEventConverter feedCardsInteractionEventConverter,
                             @NotNull NativeAdListeners.EventHandlerProvider nativeEventHandlerProvider) {
    KotlinChecks.requireParam(context, "context");
    KotlinChecks.requireParam(customUserEventBuilderService, "customUserEventBuilderService");
    KotlinChecks.requireParam(viewVisibilityTracker, "viewVisibilityTracker");
    NativeAssets.TextAsset textAsset = AdResponseParser.findTextAsset(adResponse, callback);
    // Any missing asset returns null before destroy runs, so a failed call leaves the previously
    // built ad and its scope in place.
    if (textAsset == null) {
      return null;
    }
    NativeAssets.IconAsset iconAsset = AdResponseParser.findIconAsset(adResponse, callback);
    if (iconAsset == null) {
      return null;
    }
    NativeAssets.ButtonAsset buttonAsset = AdResponseParser.findButtonAsset(adResponse, callback);
    if (buttonAsset == null) {
      return null;
    }
    AssetEntries.Visual visualContentAsset = adResponse.assets.get(3);
    if (visualContentAsset == null) {
      return null;
    }
    // Without this, the earlier host would not be destroyed and its scope would not be cancelled
    // before both fields are overwritten, leaving its event collector active; with it, each
    // factory has one live ad.
    destroy();
    scope = CoroutineScopeKt.MainScope();
    AdComposeHost composeHost = AdHostFactory.create(visualContentAsset.content,
        provider,
        context,
        customUserEventBuilderService,
        true,
        Boolean.FALSE,
        0,
        0,
        0,
        false,
        false
    );
    this.composeHost = composeHost;
    Flow lifecycleFlow = composeHost.events;
    AdEventCollector eventHandler = new AdEventCollector(nativeEventHandlerProvider, 3, nativeAdViewAdapterListener, null);
    // The collector runs in the new scope, so the cancel in destroy is what stops it.
    FlowKt.launchIn(FlowKt.onEach(lifecycleFlow, eventHandler), scope);
    composeHost.start();

    return ComposeViewFactory.create(context,
        ComposableLambdaKt.composableLambdaInstance(1684208511, true, new AdContentComposable(
            composeHost,
            visualContentAsset,
            callback,
            textAsset,
            adResponse,
            iconAsset,
            buttonAsset,
            isImpressionTrackingDisabled,
            feedCardsInteractionEventConverter,
            viewVisibilityTracker)));
  }

  /**
   * Calling destroy again, or before any createView, does nothing more because both fields are
   * already null.
   */
  @Override
  public final void destroy() {
    AdComposeHost host = this.composeHost;
    if (host != null) {
      host.destroy();
    }
    this.composeHost = null;
    CoroutineScope currentScope = this.scope;
    if (currentScope != null) {
      CoroutineScopeKt.cancel(currentScope, null);
    }
    this.scope = null;
  }
}
