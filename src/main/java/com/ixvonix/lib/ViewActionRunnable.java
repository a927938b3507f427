/*
 * One Runnable class whose run method picks an action by type and applies it to target. Cases 0 to
 * 28 each cast target to a fixed class, so the creator must pair each type with the matching
 * object or run throws ClassCastException. Any other type falls to the default branch. The
 * app-side cases recolour a title with a gradient, hide collect animations, refresh adapters,
 * reload an interstitial, start an off-thread bitmap render, or hand state checks to a handler.
 * The remaining cases pass target to a static or instance member of an ad SDK class.
 */
package com.ixvonix.lib;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.color.by.numbers.coloring.events.R;
import com.mobilefuse.sdk.AdRendererContainer;
import com.mobilefuse.sdk.AdmCacheMonitor;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LibraryDoubleHintsView;
import com.norsalix.art.view.PaintingTaskView;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.load.BaseAdLoader;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.schedulers.Schedulers;

public final class ViewActionRunnable implements Runnable {
      /**
       * Chooses the branch in run; it is meaningful only together with the matching target class.
       */
      public final int type;
      public final Object target;

      public ViewActionRunnable(Object target, int type) {
          this.type = type;
          this.target = target;
      }

      @Override
      public final void run() {
          switch (type) {
              // Cases 0 to 3 cast target to a MobileFuse class and pass it to that class's static
              // member.
              case 0:
                  AdRendererContainer.a((AdRendererContainer) target);
                  return;
              case 1:
                  AdmCacheMonitor.b((AdmCacheMonitor) target);
                  return;
              case 2:
                  MobileFuseInterstitialAd.d((MobileFuseInterstitialAd) target);
                  return;
              case 3:
                  VastAdRenderer.g((VastAdRenderer) target);
                  return;
              case 4:
                  CoroutineHost host = (CoroutineHost) target;
                  KotlinChecks.checkNotNullParameter(host, "this$0");
                  // Launches CoroutineHostTask for this host with the scope of
                  // MainDispatcher.dispatcher, through CoroutineLauncher.launch.
                  CoroutineLauncher.launch(CoroutineScopes.scopeOf(MainDispatcher.dispatcher), null, 0, new CoroutineHostTask(host, null), 3);
                  return;
              case 5:
                  DiamondRewardFinishActivity diamondActivity = (DiamondRewardFinishActivity) target;
                  int modeIndex = DiamondRewardFinishActivity.DIAMOND_MODE_INDEX;
                  KotlinChecks.checkNotNullParameter(diamondActivity, "this$0");
                  View tvTitle = diamondActivity.tvTitle;
                  // The gradient height is read when the task runs, after layout. A missing title
                  // leaves it at 0, and each later step is skipped rather than failing.
                  float f = 0;
                  if (tvTitle != null) {
                      f = tvTitle.getHeight();
                  }
                  int[] colors = {
                          ContextCompat.getColor(diamondActivity, R.color.module_event_finish_title_start_color), ContextCompat.getColor(diamondActivity, R.color.module_event_finish_title_end_color)};
                  float[] positions = null;
                  Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                  // A vertical gradient from y 0 to the title height, with the two colours spread
                  // evenly because positions is null. For a 120 px title, the start colour sits at
                  // the top and the end colour at 120, and CLAMP repeats the end colour below
                  // that.
                  LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f, f, colors, positions, tileMode);
                  TextView tvTitle2 = diamondActivity.tvTitle;
                  Paint paint = null;
                  if (tvTitle2 != null) {
                      paint = tvTitle2.getPaint();
                  }
                  if (paint != null) {
                      paint.setShader(gradient);
                  }
                  View view = diamondActivity.tvTitle;
                  if (view != null) {
                      // Invalidate is needed so the title redraws with the new shader.
                      view.invalidate();
                  }
                  return;
              case 6:
                  ModuleEventFinishActivity moduleActivity = (ModuleEventFinishActivity) target;
                  int defaultFlag = ModuleEventFinishActivity.DEFAULT_FLAG;
                  KotlinChecks.checkNotNullParameter(moduleActivity, "this$0");
                  TextView tvTitle3 = moduleActivity.titleView;
                  // Unlike case 5, a null titleView aborts with an exception here instead of being
                  // skipped.
                  if (tvTitle3 == null) {
                      KotlinChecks.throwUninitializedPropertyAccessException("tvTitle");
                      throw null;
                  }
                  // Same gradient as case 5, spanning the measured height of this activity's
                  // title.
                  float height = tvTitle3.getHeight();
                  int[] colors2 = {
                          ContextCompat.getColor(moduleActivity, R.color.module_event_finish_title_start_color),
                          ContextCompat.getColor(moduleActivity, R.color.module_event_finish_title_end_color)};
                  float[] positions2 = null;
                  Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
                  LinearGradient gradient2 = new LinearGradient(0.0f, 0.0f, 0.0f, height, colors2, positions2, tileMode2);
                  TextView tvTitle4 = moduleActivity.titleView;
                  if (tvTitle4 == null) {
                      KotlinChecks.throwUninitializedPropertyAccessException("tvTitle");
                      throw null;
                  }
                  tvTitle4.getPaint().setShader(gradient2);
                  TextView tvTitle5 = moduleActivity.titleView;
                  if (tvTitle5 != null) {
                      tvTitle5.invalidate();
                      return;
                  } else {
                      KotlinChecks.throwUninitializedPropertyAccessException("tvTitle");
                      throw null;
                  }
              case 7:
                  PaintingTaskListActivity listActivity = (PaintingTaskListActivity) target;
                  int zero = PaintingTaskListActivity.unusedZero;
                  KotlinChecks.checkNotNullParameter(listActivity, "this$0");
                  ItemClickCollectView itemClickCollectView = listActivity.collectAnimationView;
                  if (itemClickCollectView == null) {
                      KotlinChecks.throwUninitializedPropertyAccessException("collectAnimation");
                      throw null;
                  }
                  // The view is hidden first and its Lottie animation is then cancelled.
                  // ItemClickCollectView is used as a LottieAnimationView, and a null field
                  // throws.
                  itemClickCollectView.setVisibility(View.GONE);
                  LottieAnimationView lottieAnimationView = listActivity.collectAnimationView;
                  if (lottieAnimationView != null) {
                      lottieAnimationView.cancelAnimation();
                      return;
                  } else {
                      KotlinChecks.throwUninitializedPropertyAccessException("collectAnimation");
                      throw null;
                  }
              case 8:
                  SearchActivity searchActivity = (SearchActivity) target;
                  KotlinChecks.checkNotNullParameter(searchActivity, "this$0");
                  // Delegates to SearchActivity.performPendingAction.
                  SearchActivity.performPendingAction(searchActivity);
                  return;
              case 9:
                  TaskFinishedWithRecommendListActivity finishedActivity = (TaskFinishedWithRecommendListActivity) target;
                  boolean flag = TaskFinishedWithRecommendListActivity.staticFlag;
                  KotlinChecks.checkNotNullParameter(finishedActivity, "this$0");
                  ItemClickCollectView itemClickCollectView2 = finishedActivity.collectView;
                  if (itemClickCollectView2 == null) {
                      KotlinChecks.throwUninitializedPropertyAccessException("collectAnimation");
                      throw null;
                  }
                  // Same as case 7, on this activity's collectView.
                  itemClickCollectView2.setVisibility(View.GONE);
                  LottieAnimationView lottieAnimationView2 = finishedActivity.collectView;
                  if (lottieAnimationView2 != null) {
                      lottieAnimationView2.cancelAnimation();
                      return;
                  } else {
                      KotlinChecks.throwUninitializedPropertyAccessException("collectAnimation");
                      throw null;
                  }
              case 10:
                  ThemeDetailActivity themeActivity = (ThemeDetailActivity) target;
                  KotlinChecks.checkNotNullParameter(themeActivity, "this$0");
                  // Delegates to ThemeDetailActivity.notifyVisibleItems.
                  ThemeDetailActivity.notifyVisibleItems(themeActivity);
                  return;
              case 11:
                  LibraryDoubleHintsView hintsView = (LibraryDoubleHintsView) target;
                  KotlinChecks.checkNotNullParameter(hintsView, "$view");
                  hintsView.w();
                  return;
              case 12:
                  PaintingTaskListFragment fragment = (PaintingTaskListFragment) target;
                  KotlinChecks.checkNotNullParameter(fragment, "this$0");
                  RecyclerView.Adapter adapter = fragment.mPaintingTaskAdapter;
                  if (adapter != null) {
                      // The adapter is refreshed as a whole before updateViews runs; a null
                      // adapter throws instead.
                      adapter.notifyDataSetChanged();
                      fragment.updateViews();
                      return;
                  } else {
                      KotlinChecks.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                      throw null;
                  }
              case 13:
                  MaxInterstitialLoader adLoader = (MaxInterstitialLoader) target;
                  KotlinChecks.checkNotNullParameter(adLoader, "this$0");
                  MaxInterstitialAd maxInterstitialAd = adLoader.interstitialAd;
                  if (maxInterstitialAd == null) {
                      KotlinChecks.throwUninitializedPropertyAccessException("interstitialAd");
                      throw null;
                  }
                  // The interstitial is loaded again only while it still reports an activity;
                  // otherwise nothing happens.
                  if (maxInterstitialAd.getActivity() != null) {
                      adLoader.loadAd();
                      return;
                  } else {
                      return;
                  }
              case 14:
                  PaintingTaskView taskView = (PaintingTaskView) target;
                  int defaultIndex = PaintingTaskView.DEFAULT_INDEX;
                  KotlinChecks.checkNotNullParameter(taskView, "this$0");
                  PackRenderer packRenderer = taskView.packRenderer;
                  // Without a packRenderer, rendering is skipped but the view is still invalidated
                  // below.
                  if (packRenderer != null) {
                      int width = taskView.getWidth();
                      int height2 = taskView.getHeight();
                      PointF pointF = taskView.panOffset;
                      float x = pointF.x;
                      float y = pointF.y;
                      // Size, pan offset and scale are copied now, so the render uses the view's
                      // state as it was when this task ran.
                      float scale = taskView.getScale();
                      // A new render starts only when none is in progress and the renderer reports
                      // ready; any earlier subscription is disposed first.
                      if (!packRenderer.isRendering && packRenderer.isReady()) {
                          Disposable disposable = packRenderer.renderDisposable;
                          if (disposable != null) {
                              disposable.dispose();
                          }
                          RenderBitmapCallable callable = new RenderBitmapCallable(packRenderer, scale, x, width, y, height2);
                          MaybeFromCallable source = new MaybeFromCallable<>(callable);
                          Scheduler scheduler = Schedulers.computation();
                          if (scheduler == null) {
                              throw new NullPointerException("scheduler is null");
                          }
                          // The callable runs on the computation scheduler and its result is
                          // delivered on the Android main thread to BitmapSingleObserver.
                          new MaybeObserveOn(new MaybeSubscribeOn(source, scheduler), AndroidSchedulers.mainThread())
                                  .subscribe(new BitmapSingleObserver(packRenderer, x, y, scale));
                      }
                  }
                  // Runs on every path of case 14, so the view redraws at once with what it has,
                  // before any new bitmap arrives.
                  taskView.invalidate();
                  return;
              case 15:
                  // Cases 15 to 22 act on Smaato SDK objects: 16, 19 and 21 call the named method,
                  // and the rest pass target to a static member.
                  LinkHandler.d((Runnable) target);
                  return;
              case 16:
                  ((LocationAwareGdprImpl) target).checkConsentCountry();
                  return;
              case 17:
                  SmaatoSdkRepository.o((Consumer) target);
                  return;
              case 18:
                  ViewVisibilityObserver.c((ViewVisibilityObserver) target);
                  return;
              case 19:
                  ((SmaatoSdkViewModel) target).onAdExpired();
                  return;
              case 20:
                  OMWebViewViewabilityTracker.b((WebView) target);
                  return;
              case 21:
                  ((MraidInteractor) target).handleVisibilityParamsCheck();
                  return;
              case 22:
                  VastVideoAdPlayerView.d((VastVideoAdPlayerView) target);
                  return;
              case 23:
                  StateSyncTask syncTask = (StateSyncTask) target;
                  KotlinChecks.checkNotNullParameter(syncTask, "this$0");
                  synchronized (syncTask.lock) {
                  }
                  // Both checks run on the thread running this task, and the two results are then
                  // posted to syncTask.handler inside StateSyncResult.
                  boolean firstState = syncTask.delegate.check(true);
                  boolean secondState = syncTask.delegate.check(false);
                  syncTask.handler.post(new StateSyncResult(syncTask, firstState, secondState));
                  return;
              case 24:
                  ResultProvider function = (ResultProvider) target;
                  KotlinChecks.checkNotNullParameter(function, "$tmp0");
                  // Calls the provider for its side effect and discards the result.
                  function.invoke();
                  return;
              case 25:
                  // Cases 25 to 28 and the default pass target to a static member of a Unity Ads
                  // or Vungle class.
                  CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) target);
                  return;
              case 26:
                  UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                  return;
              case 27:
                  LoadOperationState.a((LoadOperationState) target);
                  return;
              case 28:
                  BannerAdImpl$adPlayCallback$1.b((BannerAdImpl) target);
                  return;
              default:
                  // Every type outside 0 to 28 reaches here, so a target that is not a
                  // BaseAdLoader throws ClassCastException.
                  BaseAdLoader.a((BaseAdLoader) target);
          }
      }
  }
