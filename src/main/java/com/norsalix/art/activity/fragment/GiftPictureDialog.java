/*
 * Shows a transparent, title-less dialog that previews the painting task passed in the "taskInfo"
 * argument and lets the user open that task or close the dialog. onCreate sets the style before
 * the dialog exists, onCreateView inflates the layout and adjusts the dialog window, and
 * onViewCreated reads the task, picks an image source, and wires both click actions. The collect
 * action opens a task-detail dialog for a finished task, or records the task and launches the
 * painting activity for any other task. It then logs an analytics event and dismisses this dialog.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.color.by.numbers.coloring.events.R;
import kotlin.Unit;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppServices;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.UiAndLogHelpers;
import com.ixvonix.lib.ViewClickUtils;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefKt;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftPictureDialog extends BaseDialogFragment {

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // setStyle only affects the dialog if it runs before the dialog is created, which is why it is
    // called here in onCreate.
    setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
    initDialog();
  }

  @Nullable
  @Override
  public final View onCreateView(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    KotlinChecks.checkParameterNotNull(layoutInflater, "inflater");
    View view = layoutInflater.inflate(R.layout.dialog_gift_picture_layout, viewGroup);
    // getDialog() is null when the fragment is not shown as a dialog, and in that case the window
    // setup is skipped.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        UiAndLogHelpers.configureWindow(0, window, 1);
      }
    }
    return view;
  }

  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
    Serializable serializable;
    KotlinChecks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, bundle);
    Bundle arguments = getArguments();
    if (arguments != null) {
      serializable = arguments.getSerializable("taskInfo");
    } else {
      serializable = null;
    }

    // A missing bundle, a missing key or a value of another type all give null. The preview and
    // collect button are then left unbound, but the close button below is still wired.
    PaintingTaskBrief taskBrief = serializable instanceof PaintingTaskBrief ? (PaintingTaskBrief) serializable : null;
    if (taskBrief != null) {

      CardView cardView = view.findViewById(R.id.cv_preview);
      if (cardView != null) {
        // Wallpaper tasks get a narrower card with a 4dp corner radius, a 76dp width and a
        // wallpaper border image. Other tasks keep the sizes from the layout.
        if (taskBrief.isWallPaper()) {
          cardView.setRadius(DimensionUtils.dpToPx(4.0f));
          ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
          if (layoutParams != null) {
            layoutParams.width = (int) DimensionUtils.dpToPx(76.0f);
          }
          ImageView borderView = view.findViewById(R.id.iv_border);
          if (borderView != null) {
            borderView.setImageResource(R.drawable.task_list_item_border_wallpaper);
          }
        }
      }
      ImageView imageView = view.findViewById(R.id.iv_preview);
      if (imageView != null) {
        Context context = imageView.getContext();
        KotlinChecks.checkValueNotNull(context, "context");

        // A local preview path is preferred. When there is none, the clean preview path takes its
        // place before the source choice below.
        String localPath = PaintingTaskBriefKt.getPreviewPath(taskBrief, context);

        if (localPath == null) {
          localPath = taskBrief.getPreviewClean();
        }
        // Image source order: a finished task always shows its finished preview, loaded as "" when
        // absent. Otherwise a non-empty local or clean path is loaded without memory or disk
        // caching, so each load reads the current content. With no such path, the remote preview
        // from getPreview(false, false) is used.
        if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
          String previewFinish = taskBrief.getPreviewFinish();
          if (previewFinish == null) {
            previewFinish = "";
          }
          Glide.with(imageView).load(previewFinish).into(imageView);
        } else if (localPath == null || StringUtils.isEmpty(localPath)) {
          Glide.with(imageView).load(taskBrief.getPreview(false, false)).into(imageView);
        } else {
          RequestBuilder<Drawable> skipMemoryCache = Glide.with(imageView).load(localPath).skipMemoryCache(true);
          skipMemoryCache.diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }
      }
      View collectView = view.findViewById(R.id.tv_collect);
      KotlinChecks.checkValueNotNull(collectView, "view.findViewById<View>(R.id.tv_collect)");
      // The collect handler keeps the task and this fragment so it can open the next screen and
      // dismiss this dialog afterwards.
      ViewClickUtils.click(collectView, new CollectClickAction(taskBrief, this));
    }
    View closeView = view.findViewById(R.id.iv_close);
    KotlinChecks.checkValueNotNull(closeView, "view.findViewById<AppCom\u2026ImageView>(R.id.iv_close)");
    // The local class reaches the enclosing dialog through GiftPictureDialog.this.
    // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state has
    // been saved.
    final class CloseClickAction extends ComposeLambdaBase implements Function1 {
      CloseClickAction() {
        super(1);
      }

      @Override
      public final Object invoke(Object obj) {
        KotlinChecks.checkParameterNotNull((View) obj, "it");
        GiftPictureDialog.this.dismissAllowingStateLoss();
        return Unit.INSTANCE;
      }
    }
    ViewClickUtils.click(closeView, new CloseClickAction());
    // The show event is logged each time the view is created, including when no task was found.
    AnalyticsTracker.Reporter.logEvent(AnalyticsTracker.shared, "GiftLinkPopUps_show");
  }

  /**
   * Handles a tap on the collect button for one task. The branch taken depends on the task's
   * execute status at the moment of the tap, not at the moment the dialog was built.
   */
  public static final class CollectClickAction extends ComposeLambdaBase implements Function1 {
    public final /* synthetic */ PaintingTaskBrief brief;
    public final /* synthetic */ GiftPictureDialog fragment;

    public CollectClickAction(PaintingTaskBrief paintingTaskBrief, GiftPictureDialog fragment) {
      super(1);
      this.brief = paintingTaskBrief;
      this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
      KotlinChecks.checkParameterNotNull((View) obj, "<anonymous parameter 0>");
      if (brief.getExecuteStatus() == ExecuteStatus.Done) {
        TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.newInstance(brief.getId(), null, 6);
        // Because the detail dialog is not cancelable, back presses and outside touches do not
        // close it.
        dialog.setCancelable(false);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        KotlinChecks.checkValueNotNull(fragmentManager, "parentFragmentManager");
        // The detail dialog goes on the parent fragment manager, so it stays up after this dialog
        // dismisses itself a few lines below.
        dialog.show(fragmentManager, "task_detail_dialog");
      } else {
        AppServices tracker = AppServices.instance;
        Application application = fragment.requireActivity().getApplication();
        KotlinChecks.checkValueNotNull(application, "requireActivity().application");
        tracker.getClass();
        AppServices.recordTask(application, brief);

        String pendingTaskId = PaintingTaskActivity.pendingTaskId;
        Context context = fragment.requireContext();
        KotlinChecks.checkValueNotNull(context, "requireContext()");
        // The launch carries "gift_picture" as the source, along with the task's theme fields,
        // remote preview URL and module key.
        Intent intent = PaintingTaskActivity.createIntent(context, brief, "gift_picture", brief.getThemeKey(), brief.getThemeName(), brief.getThemeBrief(), brief.getPreview(false, false), brief.getModuleKey());
        startActivityTracked(fragment, intent);
      }
      AnalyticsTracker.Reporter.logEvent(AnalyticsTracker.shared, "GiftLinkPopUps_start");
      // Dismissal happens in both branches, after the next screen has been requested.
      fragment.dismissAllowingStateLoss();
      return Unit.INSTANCE;
    }

    // Logs the call and passes the intent to ad-click detection before starting it.
    public static void startActivityTracked(Fragment fragment, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
      // A null intent returns quietly, after the call has already been logged, and nothing is
      // started.
      if (intent == null) {
        return;
      }
      BrandSafetyUtils.detectAdClick(intent, "bolts");
      fragment.startActivity(intent);
    }
  }
}
