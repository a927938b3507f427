/*
 * Runs one deferred action chosen by an integer kind, with target and argument cast to whatever
 * types that branch expects. A caller must pair each kind with matching objects, or the cast
 * throws ClassCastException. Kinds 0 to 28 each have a branch, and any other value, negatives
 * included, falls to the default branch. Some branches only forward to static methods of library
 * classes, while others update app screens, build dialogs, start image loads or route download
 * status to a listener. Every throwable raised inside run is rethrown unchanged through rethrow,
 * so checked exceptions escape without being declared or wrapped.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.color.by.numbers.coloring.events.R;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Gb;
import com.inmobi.media.J1;
import com.inmobi.media.R7;
import com.inmobi.media.R9;
import com.maticoo.sdk.core.AbstractAdsManager;
import com.maticoo.sdk.videocache.preload.PreloadHelper;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.SearchResultPreviewListener;
import com.norsalix.art.view.SearchResultsAdapter;
import com.norsalix.art.view.TaskListAdapter;
import com.norsalix.art.view.TaskListPreviewListener;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Second object passed to the selected branch; its expected type depends on kind, e.g. a Map
     * for kinds 0 and 6 or a String task id for kind 13.
     */
    public final Object argument;
    /**
     * Object the selected branch acts on; for kind 15 it is a Bitmap that may be null, and for the
     * default branch it is a Context.
     */
    public final Object target;
    /**
     * Selects the switch branch in run; it is fixed at construction, so an instance always
     * performs the same action.
     */
    public final int kind;

    /**
     * Stores the three values without checks, so a mismatched pairing only fails when run is
     * called.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shorthand for kind 6, whose branch passes the map and the context to l3.a.
     */
    public DispatchRunnable(Map argument, Context target) {
        this.kind = 6;
        this.argument = argument;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (kind) {
                case 0:

                    // Kind 0 copies the map into the current custom keys and re-sets the same
                    // reference with its mark true, both while holding the keysState lock, so no
                    // other holder of that lock can see the update without the mark; scheduleSave
                    // is called only after the lock is released.
                    CrashReportCore core = (CrashReportCore) target;
                    Map map = (Map) argument;
                    SessionUserData.KeysState keysState = core.controller.userMetadata.customKeys;
                    synchronized (keysState) {
                        keysState.keysReference.getReference().setAll(map);
                        AtomicMarkableReference<KeyValues> atomicMarkableReference = keysState.keysReference;
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), true);
                    }
                    keysState.scheduleSave();
                    return;
                case 1:

                    // Kind 1 writes the list under the session id held by the same SessionUserData
                    // object.
                    SessionUserData metadata = (SessionUserData) target;
                    List list = (List) argument;
                    metadata.metadataStore.writeEntries(metadata.sessionId, list);
                    return;
                case 2:

                    ((ResultListener) target).onResult((ResultEvent) argument);
                    return;
                case 3:

                    // Kinds 3 to 12 only cast target and argument and forward them to the named
                    // static methods; those casts are the only checks made here.
                    InMobiBanner.a((InMobiBanner) target, (Function0) argument);
                    return;
                case 4:

                    Gb gb = (Gb) target;
                    Gb.a(gb, (AdMetaInfo) argument);
                    return;
                case 5:

                    R7 r7 = (R7) target;
                    R7.y(r7, (AdMetaInfo) argument);
                    return;
                case 6:

                    com.inmobi.media.l3.a((Map) argument, (Context) target);
                    return;
                case 7:

                    com.inmobi.media.u0.b((com.inmobi.media.w0) target, (WeakReference) argument);
                    return;
                case 8:

                    com.inmobi.media.w0.b((com.inmobi.media.w0) target, (R9) argument);
                    return;
                case 9:

                    com.inmobi.media.z5.a((com.inmobi.media.z5) target, (J1) argument);
                    return;
                case 10:

                    AbstractAdsManager.a((AbstractAdsManager) target, (View) argument);
                    return;
                case 11:

                    PreloadHelper.a((PreloadHelper) target, (String) argument);
                    return;
                case 12:

                    MobileFuseOmniAd.g((MobileFuseOmniAd) target, (MobileFuseOmniAd.AdState) argument);
                    return;
                case 13:

                    // Kind 13 reports a task with progress 0 as result 0 and any other progress as
                    // result 1, e.g. progress 5 reports 1; the activity finishes in both cases,
                    // after the report.
                    final PaintingTaskActivity this$0 = (PaintingTaskActivity) target;
                    final String taskId = (String) argument;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(taskId, "$taskId");
                    if (this$0.getTaskProgress(taskId) == 0) {
                        this$0.reportTaskResult(taskId, 0);
                    } else {
                        this$0.reportTaskResult(taskId, 1);
                    }
                    this$0.finish();
                    return;
                case 14:

                    // Kind 14 centres the guide on the anchor view, e.g. an anchor at screen x 100
                    // with width 200 gives marginStart 100 + 200 / 2 = 200.
                    final View this_apply = (DailyGuideAnchorView) target;
                    final PaintingTaskListActivity this$02 = (PaintingTaskListActivity) argument;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    final int[] location = new int[2];
                    this_apply.getLocationOnScreen(location);
                    int width = (this_apply.getWidth() / 2) + location[0];
                    CalendarGuideDialog calendarGuideDialog = new CalendarGuideDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("marginStart", width);
                    calendarGuideDialog.setArguments(bundle);
                    // The dismiss listener is set before show, so it is already in place when the
                    // dialog can first be dismissed.
                    calendarGuideDialog.dismissListener = new DailyGuideCallbacks.DismissListener(this$02);
                    FragmentManager supportFragmentManager = this$02.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    calendarGuideDialog.show(supportFragmentManager, "daily_guide");
                    return;
                case 15:

                    // Kind 15 takes the loaded Bitmap as target, and it may be null; a null or
                    // recycled bitmap, or previews being disabled, falls back to
                    // showDefaultPreview.
                    final Bitmap bitmap = (Bitmap) target;
                    final TaskFinishedWithRecommendListActivity this$03 = (TaskFinishedWithRecommendListActivity) argument;
                    int callbackInit = TaskFinishedWithRecommendListActivity.BitmapCallback.initMarker;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    if (bitmap != null && !bitmap.isRecycled() && this$03.previewEnabled) {
                        AppCompatImageView appCompatImageView = this$03.previewImageView;
                        // A null image view drops the bitmap silently instead of falling back to
                        // the default preview.
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageBitmap(bitmap);
                        }
                    } else {
                        boolean showing = TaskFinishedWithRecommendListActivity.isShowing;
                        this$03.showDefaultPreview();
                    }
                    return;
                case 16:

                    // Kind 16 paints the title text with a vertical gradient between two colour
                    // resources, from y 0 to the view's current height; a title 60 px tall shades
                    // from the start colour at the top to the end colour at 60, and CLAMP holds
                    // the end colours beyond that range.
                    final CheckInRewardDialog this$04 = (CheckInRewardDialog) target;
                    final FragmentActivity parentActivity = (FragmentActivity) argument;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    View view = this$04.tvTitle;
                    // An unset tvTitle throws UninitializedPropertyAccessException here and at
                    // each later read.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                    float height = view.getHeight();
                    int[] colors = {ContextCompat.getColor(parentActivity, R.color.check_in_reward_dialog_title_start), ContextCompat.getColor(parentActivity, R.color.check_in_reward_dialog_title_end)};
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, colors, (float[]) null, tileMode);
                    TextView view2 = this$04.tvTitle;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                    view2.getPaint().setShader(linearGradient);
                    View view3 = this$04.tvTitle;
                    if (view3 != null) {
                        // invalidate forces a redraw, because changing the paint's shader alone
                        // does not repaint the view.
                        view3.invalidate();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                case 17:

                    // Kind 17 snapshots cardView into a bitmap of its current size and opens
                    // Greet.jpg in the activity's cache dir. It then hands the bitmap, stream,
                    // fragment and file to a coroutine on AppDispatchers.IO in the fragment's
                    // lifecycle scope.
                    final ShareGreetTaskDialogFragment this$05 = (ShareGreetTaskDialogFragment) target;
                    final Context parentActivity1 = (FragmentActivity) argument;
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                    Intrinsics.checkNotNullParameter(parentActivity1, "$parentActivity");
                    View view4 = this$05.cardView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cardView");
                        throw null;
                    }
                    // createBitmap rejects a zero width or height, so this needs cardView to be
                    // laid out already.
                    Bitmap createBitmap = Bitmap.createBitmap(view4.getWidth(), view4.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(view.width,… Bitmap.Config.ARGB_8888)");
                    view4.draw(new Canvas(createBitmap));
                    File cacheDir = parentActivity1.getCacheDir();
                    File convertToFile = new File(cacheDir, "Greet.jpg");
                    // The file is created or truncated, and the stream opened, on the calling
                    // thread; an IOException here propagates through rethrow before the coroutine
                    // starts.
                    FileOutputStream fos = new FileOutputStream(convertToFile);
                    // The open stream is handed to the coroutine and is not closed in this branch.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this$05), AppDispatchers.IO, 0, new ShareGreetTaskDialogFragment.SaveShareImageCoroutine(createBitmap, fos, this$05, convertToFile, null), 2);
                    return;
                case 18:

                    // Kind 18 starts the given fade-out on the preview animation view, throwing if
                    // that view was never set.
                    TaskDetailDialogFragment this$06 = (TaskDetailDialogFragment) target;
                    Animation fadeOut = (Animation) argument;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    Intrinsics.checkNotNullParameter(fadeOut, "$fadeOut");
                    View view5 = this$06.ivPreviewAnimation;
                    if (view5 != null) {
                        view5.startAnimation(fadeOut);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                        throw null;
                    }
                case 19:

                    // Kind 19 shows the holder's loading view, then loads the item's preview with
                    // centre crop through Glide, and TaskListPreviewListener receives the holder;
                    // nothing happens if ivPreview is null.
                    final RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                    final PaintingTaskBrief item = (PaintingTaskBrief) argument;
                    int adapterInit = TaskListAdapter.initMarker;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // The cast assumes the ViewHolder is a TaskListAdapter.TaskViewHolder and
                    // throws ClassCastException otherwise.
                    TaskListAdapter.TaskViewHolder holder = (TaskListAdapter.TaskViewHolder) viewHolder;
                    String preview = item.getPreview(false, true);
                    Intrinsics.checkNotNullParameter(preview, "uri");
                    if (holder.ivPreview != null) {
                        ItemLoadingView itemLoadingView = holder.loadingView;
                        if (itemLoadingView != null) {
                            itemLoadingView.setVisibility(View.VISIBLE);
                        }
                        // Glide is not started for a context that fails isValidContext, which
                        // leaves the loading view visible.
                        if (ActivityChecks.isValidContext(holder.ivPreview.getContext())) {
                            Glide.with(holder.ivPreview.getContext()).load(preview).centerCrop().addListener(new TaskListPreviewListener(holder)).into(holder.ivPreview);
                            return;
                        }
                        return;
                    }
                    return;
                case 20:

                    // Kind 20 loads a preview from a path with both memory and disk caching off,
                    // so each load reads the source again; an invalid context skips the load
                    // entirely.
                    SearchResultsAdapter.TaskHolder this$07 = (SearchResultsAdapter.TaskHolder) target;
                    String previewPath = (String) argument;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                    if (ActivityChecks.isValidContext(this$07.previewView.getContext())) {
                        RequestBuilder<Drawable> previewRequest = Glide.with(this$07.previewView).load(previewPath).transform(new TaskPreviewTransformation()).addListener(new SearchResultPreviewListener(this$07)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        Intrinsics.checkNotNullExpressionValue(previewRequest, "fun setPreviewFromFile(p…\n            }\n\n        }");
                        RequestBuilder<Drawable> requestBuilder = previewRequest;
                        // A zero width means the view has no size yet, so the request keeps
                        // Glide's own sizing. Otherwise the square override is capped at 512, e.g.
                        // width 800 gives 512x512 and width 300 gives 300x300.
                        if (this$07.previewView.getWidth() > 0) {
                            int min = Math.min(this$07.previewView.getWidth(), 512);
                            RequestBuilder<Drawable> override = requestBuilder.override(min, min);
                            Intrinsics.checkNotNullExpressionValue(override, "request.override(width, width)");
                            requestBuilder = override;
                        }
                        requestBuilder.into(this$07.previewView);
                        return;
                    }
                    return;
                case 21:

                    // Kinds 21 to 24 and 26 to 28 forward target and argument to the named static
                    // methods with no checks beyond the casts.
                    SmaatoSdkRepository.e((Consumer) target, (AdResponse) argument);
                    return;
                case 22:

                    EventListenerNotifications.l((EventListenerNotifications) target, (InterstitialRequestError) argument);
                    return;
                case 23:

                    RendererHelper.a((View) target, (RichMediaAdContentView) argument);
                    return;
                case 24:

                    VastElementView.g((VastElementView) target, (String) argument);
                    return;
                case 25:

                    // Kind 25 maps the download's status ordinal to one listener callback.
                    // Ordinals 1 and 3 to 9 each have one, while ordinals 0, 2 and any others do
                    // nothing.
                    final DownloadInfo it = (DownloadInfo) target;
                    final DownloadHandler listener = (DownloadHandler) argument;
                    Intrinsics.checkNotNullParameter(it, "$it");
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    switch (it.getStatus().ordinal()) {
                        case 1:
                            listener.onQueued(it, false);
                            return;
                        case 3:
                            listener.onPaused(it);
                            return;
                        case 4:
                            listener.onCompleted(it);
                            return;
                        case 5:
                            listener.onCancelled(it);
                            return;
                        case 6:
                            // An error status passes the download's own error, with null as the
                            // third argument.
                            listener.onError(it, it.getError(), null);
                            return;
                        case 7:
                            listener.onRemoved(it);
                            return;
                        case 8:
                            listener.onDeleted(it);
                            return;
                        case 9:
                            listener.onAdded(it);
                            return;
                        default:
                            return;
                    }
                case 26:

                    TpatSender.b((TpatSender) target, (String) argument);
                    return;
                case 27:

                    AndroidPlatform.b((AndroidPlatform) target, (androidx.core.util.Consumer) argument);
                    return;
                case 28:

                    VungleWebClient.b((VungleWebClient) target, (WebView) argument);
                    return;
                // Any kind not listed above, negative values included, reaches this branch.
                default:

                    ActivityManager.a((Context) target, (ActivityManager) argument);
                    return;
            }
        } catch (Throwable th) {
            // The original throwable propagates unchanged, so callers see the same exception type
            // and stack trace the branch raised.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the throwable itself is thrown
        // without conversion; the declared return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
