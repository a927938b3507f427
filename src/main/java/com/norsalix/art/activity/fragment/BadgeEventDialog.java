/*
 * Badge event popup with two modes, picked by the "is_reward" argument: a guide popup and a reward
 * (gift) popup for the same event id. onCreate resolves the event. In guide mode it closes the
 * dialog and reports it when the event's save info says the guide was already shown. onViewCreated
 * then binds the four views, loads that mode's images from the event's URLs, wires the click
 * handlers and logs a show event. In guide mode it also records the guide as shown, which is the
 * flag onCreate checks on later openings. Instances come from the nested factory.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.color.by.numbers.coloring.events.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.TaggedClickListener;
import com.ixvonix.lib.ViewClickHandler;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.BadgeEventSaveInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeEventDialog extends BaseDialogFragment {
   public static final int DEFAULT_VALUE = 0;
   /**
    * The four view fields are assigned in onViewCreated. The null checks there throw if one is
    * read before that.
    */
   public View actionButton;
   public View background;
   public View clickArea;
   public View closeButton;
   /**
    * Resolved once in onCreate from the "id" argument. It stays null when the lookup finds
    * nothing, and every later step then skips its work.
    */
   @Nullable
   public BadgeEventInfo eventInfo;
   @Nullable
   public BadgeEventDialog.BadgeEventListener listener;

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initDialog();
      Bundle arguments = this.getArguments();
      String id = null;
      if (arguments != null) {
         id = arguments.getString("id");
      }

      // A missing arguments bundle gives a null id, which is passed to the lookup as is.
      this.eventInfo = BadgeEventInfo.Companion.getEvent(id);
      if (this.eventInfo == null) {
         // Dismissing does not end onCreate. With eventInfo null, the guide check below is skipped
         // and onViewCreated binds nothing.
         this.dismissAllowingStateLoss();
      }

      // This check runs for the guide mode only; a reward popup is shown even when the guide for
      // its event was already seen.
      boolean shownGuideDialog = false;
      BadgeEventInfo info = this.eventInfo;
      // A missing bundle counts as guide mode, the same default that onViewCreated uses.
      if (info != null && (arguments == null || !arguments.getBoolean("is_reward"))) {
         BadgeEventSaveInfo saveInfo = info.getBadgeEventSaveInfo();
         if (saveInfo != null && saveInfo.getShownGuideDialog()) {
            shownGuideDialog = true;
         }
      }

      // The guide was already shown for this event: close and report it.
      if (shownGuideDialog) {
         this.dismissAllowingStateLoss();
         // The exception is only recorded as a non-fatal report carrying the event id and the flag
         // in its message; it is never thrown. A matching plain message also goes to
         // AnalyticsTracker.
         FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
         StringBuilder reportBuilder = StringUtils.newBuilder("badge event ");
         BadgeEventInfo reportInfo = this.eventInfo;
         // The info and the flag are read again null-safely. A null id or null save info appears
         // as the text "null", since StringBuilder appends null that way.
         reportBuilder.append(reportInfo != null ? reportInfo.getId() : null).append(" dismiss, shownGuideDialog is ");
         BadgeEventInfo reportFlagInfo = this.eventInfo;
         Boolean reportFlag = null;
         if (reportFlagInfo != null) {
            BadgeEventSaveInfo reportSaveInfo = reportFlagInfo.getBadgeEventSaveInfo();
            if (reportSaveInfo != null) {
               reportFlag = reportSaveInfo.getShownGuideDialog();
            }
         }

         crashlytics.recordException(new RuntimeException(reportBuilder.append(reportFlag).toString()));
         StringBuilder logBuilder = StringUtils.newBuilder("badge ");
         BadgeEventInfo logInfo = this.eventInfo;
         logBuilder.append(logInfo != null ? logInfo.getId() : null).append(" isShow= ");
         BadgeEventInfo logFlagInfo = this.eventInfo;
         Boolean logFlag = null;
         if (logFlagInfo != null) {
            BadgeEventSaveInfo logSaveInfo = logFlagInfo.getBadgeEventSaveInfo();
            if (logSaveInfo != null) {
               logFlag = logSaveInfo.getShownGuideDialog();
            }
         }

         AnalyticsTracker.Logger.logMessage(AnalyticsTracker.INSTANCE, logBuilder.append(logFlag).toString());
      }

   }

   @Nullable
   @Override
   public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(inflater, "inflater");
      // The inflated layout is returned as the dialog content. The window is set up only when the
      // dialog and its window already exist at this point.
      View view = inflater.inflate(R.layout.dialog_badge_event, container);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            CommonUtils.setupWindow(0, window, 1);
         }
      }

      return view;
   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Each lookup fails the not-null check if the layout lacks that id, so the layout must keep
      // all four views.
      View found = view.findViewById(R.id.v_background);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.v_background)");
      this.background = found;
      found = view.findViewById(R.id.v_close);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.v_close)");
      this.closeButton = found;
      found = view.findViewById(R.id.v_button);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.v_button)");
      this.actionButton = found;
      found = view.findViewById(R.id.v_click);
      KotlinChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.v_click)");
      this.clickArea = found;
      Bundle arguments = this.getArguments();
      String name = "eventKey";
      String value;
      // Reward mode uses the gift images, a TaggedClickListener on close, and an
      // ActionClickListener on the click area that also receives the event info.
      if (arguments != null && arguments.getBoolean("is_reward")) {
         BadgeEventInfo info = this.eventInfo;
         if (info != null) {
            value = info.getId();
            // A null event id leaves the dialog unbound: no images, no handlers and no analytics
            // event.
            if (value != null) {
               String url = info.getBadgeBgRewardPopups();
               // Each image is loaded only when its URL is non-null; otherwise the view keeps what
               // the layout gives it.
               if (url != null) {
                  View background = this.background;
                  if (background == null) {
                     KotlinChecks.throwUninitializedPropertyAccessException("vBackground");
                     throw null;
                  }

                  ImageLoader.loadInto(background, url);
               }

               // The close image URL is the same getter in both modes.
               url = info.getBadgeClosePopups();
               if (url != null) {
                  View closeButton = this.closeButton;
                  if (closeButton == null) {
                     KotlinChecks.throwUninitializedPropertyAccessException("vClose");
                     throw null;
                  }

                  ImageLoader.loadInto(closeButton, url);
               }

               url = info.getBadgeRewardPopupsBtn();
               if (url != null) {
                  View actionButton = this.actionButton;
                  if (actionButton == null) {
                     KotlinChecks.throwUninitializedPropertyAccessException("vButton");
                     throw null;
                  }

                  ImageLoader.loadInto(actionButton, url);
               }

               View closeButton = this.closeButton;
               if (closeButton == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("vClose");
                  throw null;
               }

               closeButton.setOnClickListener(new TaggedClickListener(2, this, value));
               View clickArea = this.clickArea;
               if (clickArea == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("vClick");
                  throw null;
               }

               clickArea.setOnClickListener(new ActionClickListener(0, this, info, value));
               // Logged with the event id under "eventKey". This runs on every view creation, so a
               // recreated dialog logs it again.
               AnalyticsTracker.Logger.logBundleEvent(CommonUtils.bundleOf(name, value), "BadgeEvent_GiftDialog_show");
            }
         }
      } else {
         // Guide mode, also taken when arguments are missing, uses the guide images, a
         // ViewClickHandler on close and a ClickHandler on the click area.
         BadgeEventInfo info = this.eventInfo;
         if (info != null) {
            value = info.getId();
            if (value != null) {
               String url = info.getBadgeBgPopups();
               if (url != null) {
                  View background = this.background;
                  if (background == null) {
                     KotlinChecks.throwUninitializedPropertyAccessException("vBackground");
                     throw null;
                  }

                  ImageLoader.loadInto(background, url);
               }

               url = info.getBadgeClosePopups();
               if (url != null) {
                  View closeButton = this.closeButton;
                  if (closeButton == null) {
                     KotlinChecks.throwUninitializedPropertyAccessException("vClose");
                     throw null;
                  }

                  ImageLoader.loadInto(closeButton, url);
               }

               url = info.getBadgePopupsBtn();
               if (url != null) {
                  View actionButton = this.actionButton;
                  if (actionButton == null) {
                     KotlinChecks.throwUninitializedPropertyAccessException("vButton");
                     throw null;
                  }

                  ImageLoader.loadInto(actionButton, url);
               }

               View closeButton = this.closeButton;
               if (closeButton == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("vClose");
                  throw null;
               }

               closeButton.setOnClickListener(new ViewClickHandler(5, this, value));
               View clickArea = this.clickArea;
               if (clickArea == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("vClick");
                  throw null;
               }

               clickArea.setOnClickListener(new ClickHandler(3, this, value));
               // Saving the shown flag here is what makes onCreate dismiss a later guide popup for
               // this event. Reward popups skip that check, so they still appear.
               info.recordShownGuideDialog();
               AnalyticsTracker.Logger.logBundleEvent(CommonUtils.bundleOf(name, value), "BadgeEvent_GuideDialog_show");
            }
         }
      }

   }

   public interface BadgeEventListener {
      void onAction();
   }

   /**
    * Both factories build a non-cancelable dialog, so back press and outside taps do not close it.
    * They differ only in the "is_reward" flag.
    */
   public static final class BadgeEventDialogFactory {
      @NotNull
      public static BadgeEventDialog newRewardDialog(@NotNull String eventId) {
         // A null id fails here rather than later in the event lookup.
         KotlinChecks.checkNotNullParameter(eventId, "eventId");
         BadgeEventDialog dialog = new BadgeEventDialog();
         dialog.setCancelable(false);
         Bundle bundle = new Bundle();
         bundle.putString("id", eventId);
         bundle.putBoolean("is_reward", true);
         dialog.setArguments(bundle);
         return dialog;
      }

      @NotNull
      public static BadgeEventDialog newGuideDialog(@NotNull String eventId) {
         KotlinChecks.checkNotNullParameter(eventId, "eventId");
         BadgeEventDialog dialog = new BadgeEventDialog();
         dialog.setCancelable(false);
         Bundle bundle = new Bundle();
         bundle.putString("id", eventId);
         bundle.putBoolean("is_reward", false);
         dialog.setArguments(bundle);
         return dialog;
      }
   }
}
