/*
 * Implements the VAST ad controller. The constructor stores its collaborators and starts a
 * `LoadAdTask` with this presenter, the context and the size in the given scope. `stateFlow` maps
 * the current ad instance through `FlowMapper` and starts eagerly in that scope from null.
 * `destroy` destroys the current instance and clears it. `onClick` runs the click callback and
 * opens the click URL. `onFinish` runs the finish callback.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VastAdPresenter implements VastAdController
{
    @NotNull
    public final ComposeState eventBuilder;

    @NotNull
    public final ExternalLinkHandler linkHandler;

    @Nullable
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y vastModel;

    @Nullable
    public final String clickUrl;

    @Nullable
    public final ResultProvider<Unit> onClickCallback;

    @Nullable
    public final ResultProvider<Unit> onFinishCallback;

    /**
     * Holds the current `AdInstance`, or null. It starts as null and is set back to null by
     * `destroy`.
     */
    @NotNull
    public final MutableStateFlow adState;

    /**
     * Shared eagerly in the `disposer` scope, so mapping starts at once. Collectors see null until
     * a mapped value arrives.
     */
    @NotNull
    public final StateFlow stateFlow;

    public VastAdPresenter(@Nullable com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y vastModel, @Nullable Integer inWidth, @Nullable Integer inHeight, @Nullable String clickUrl, @NotNull CoroutineScope disposer, @NotNull Context context, @NotNull ComposeState customUserEventBuilderService, @NotNull ExternalLinkHandler externalLinkHandler, @Nullable ResultProvider<Unit> onClick, @Nullable ResultProvider<Unit> onFinish)
    {
        // Only these three arguments are checked. The model, size, click URL and callbacks may be
        // null.
        KotlinChecks.checkNotNullParameter(context, "context");
        KotlinChecks.checkNotNullParameter(customUserEventBuilderService, "customUserEventBuilderService");
        KotlinChecks.checkNotNullParameter(externalLinkHandler, "externalLinkHandler");
        this.vastModel = vastModel;
        this.clickUrl = clickUrl;
        this.eventBuilder = customUserEventBuilderService;
        this.linkHandler = externalLinkHandler;
        this.onClickCallback = onClick;
        this.onFinishCallback = onFinish;
        this.adState = StateFlowKt.MutableStateFlow(null);
        BuildersKt.launch(disposer, null, 0, new LoadAdTask(this, context, inWidth, inHeight, null), 3);
        this.stateFlow = FlowKt.stateIn(new FlowMapper(this.adState), disposer, SharingStarted.Companion.getEagerly(), null);
    }

    @Override
    public final void destroy()
    {
        MutableStateFlow state = this.adState;
        AdInstance adInstance = (AdInstance) state.getValue();
        if (adInstance != null)
        {
            adInstance.destroy();
        }

        // Clearing the value means a second `destroy` finds null and destroys nothing again.
        // Collectors of the mapped flow see the change.
        state.setValue(null);
    }

    @Override
    public final void onFinish()
    {
        ResultProvider<Unit> callback = this.onFinishCallback;
        if (callback != null)
        {
            callback.invoke();
        }
    }

    @Override
    public final void onClick()
    {
        String clickUrl = this.clickUrl;
        // With no click URL, neither the callback nor link opening happens.
        if (clickUrl != null) {
            ResultProvider<Unit> callback = this.onClickCallback;
            if (callback != null)
            {
                callback.invoke();
            }

            // The click callback runs before the link is opened.
            this.linkHandler.open(clickUrl);
        }

    }

    @Override
    @NotNull
    public final StateFlow<ContentState> getStateFlow()
    {
        return this.stateFlow;
    }
}
