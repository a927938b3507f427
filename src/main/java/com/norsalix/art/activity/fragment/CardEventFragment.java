/*
 * Shows a card event dialog in one of two modes, picked by the "type" argument: "video" fills it
 * with the event's ad popup artwork, and any other value uses the guide artwork. onCreate resolves
 * the event from the "id" argument and dismisses the dialog when there is none. It also dismisses
 * a "guide" request whose save info already marks the guide as shown, and reports that to
 * Crashlytics and analytics. onViewCreated binds the four views, loads the remote images, attaches
 * the close and button listeners, and records the show. The ticker animation coordinator is
 * activated in onResume, deactivated in onPause and released in onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.color.by.numbers.coloring.events.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.TaggedClickListener;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.AnimationCoordinator;
import com.ixvonix.lib.AnimationCoordinators;
import com.ixvonix.lib.UiAndLogHelpers;
import com.ixvonix.lib.ViewClickHandler;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.CardEventSaveInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardEventFragment extends BaseDialogFragment {
   public static final int NO_FLAGS = 0;
   @Nullable
   public GuideDialogListener listener;
   /**
    * Resolved in onCreate from the "id" argument and left null when the lookup fails, so every
    * later use checks it before reading it.
    */
   @Nullable
   public CardEventInfo cardEvent;
   /**
    * The four view fields are assigned in onViewCreated. Reading one while it is still null throws
    * through throwUninitializedPropertyAccessException.
    */
   public AppCompatImageView ivImage;
   public AppCompatImageView ivClose;
   public AppCompatImageView ivButton;
   public LoadingView loadingView;
   /**
    * Taken from AnimationCoordinators.primary() when the fragment is constructed, and driven by
    * the lifecycle callbacks below.
    */
   @NotNull
   public AnimationCoordinator ticker;

   public CardEventFragment() {
      this.ticker = AnimationCoordinators.primary();
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initDialog();
      BaseBundle arguments = this.getArguments();
      Boolean isShown = null;
      String id;
      if (arguments != null) {
         id = arguments.getString("id");
      } else {
         id = null;
      }

      // A missing arguments bundle passes a null id to the lookup. The dismiss only queues the
      // close: onCreate keeps running with cardEvent null, and the guard below then leaves
      // guideShown false.
      if ((this.cardEvent = CardEventInfo.Companion.getEvent(id)) == null) {
         this.dismissAllowingStateLoss();
      }

      CardEventInfo event = this.cardEvent;
      // Stays true only when the event, its save info and getShownGuideDialog() are all present
      // and true.
      boolean guideShown = true;
      CardEventSaveInfo saveInfo;
      if (event == null || (saveInfo = event.getCardEventSaveInfo()) == null
            || !saveInfo.getShownGuideDialog()) {
         guideShown = false;
      }

      if (guideShown) {
         BaseBundle typeArguments = this.getArguments();
         // Only a "guide" request is cut short, and never for the id equal to the debugging card
         // event key, which can therefore show its guide again. For example, type "guide" with an
         // already shown guide dismisses the dialog, while type "video" goes on to onViewCreated.
         if (KotlinChecks.areEqual(typeArguments != null ? typeArguments.getString("type") : null, "guide")
               && !KotlinChecks.areEqual(EventItem.Companion.getDebuggingCardEventKey(), id)) {
            // The state-loss variant still works if the dismissal comes after the host has saved
            // its instance state.
            this.dismissAllowingStateLoss();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            StringBuilder message = StringUtils.newBuilder("card event ");
            CardEventInfo event1 = this.cardEvent;
            StringBuilder message1 = message.append(event1 != null ? event1.getId() : null)
                  .append(" dismiss, shownGuideDialog is ");
            CardEventInfo event2 = this.cardEvent;
            CardEventSaveInfo saveInfo1;
            Boolean shownGuideDialog;
            if (event2 != null && (saveInfo1 = event2.getCardEventSaveInfo()) != null) {
               shownGuideDialog = saveInfo1.getShownGuideDialog();
            } else {
               shownGuideDialog = null;
            }

            // The message reads like "card event X dismiss, shownGuideDialog is true", and the
            // flag prints as null when the event or its save info is missing.
            crashlytics.recordException(new RuntimeException(message1.append(shownGuideDialog).toString()));
            Analytics.AnalyticsLogger reporter = Analytics.reporter;
            StringBuilder log = StringUtils.newBuilder("card ");
            CardEventInfo event3 = this.cardEvent;
            StringBuilder log1 = log.append(event3 != null ? event3.getId() : null).append(" isShow= ");
            CardEventInfo event4 = this.cardEvent;
            if (event4 != null) {
               CardEventSaveInfo saveInfo2 = event4.getCardEventSaveInfo();
               if (saveInfo2 != null) {
                  isShown = saveInfo2.getShownGuideDialog();
               }
            }

            // Sends the same facts to analytics as "card X isShow= true". isShown keeps its
            // initial null unless both the event and its save info exist.
            Analytics.AnalyticsLogger.reportEventNoBundle(reporter, log1.append(isShown).toString());
         }
      }
   }

   @Override
   @Nullable
   public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(inflater, "inflater");
      View rootView = inflater.inflate(R.layout.dialog_card_event_guide, container);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            UiAndLogHelpers.configureWindow(0, window, 1);
         }
      }

      return rootView;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The coordinator is released when the view goes away, and resume and pause only toggle it
      // while the view exists.
      this.ticker.release();
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.ticker.setActive(false);
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.ticker.setActive(true);
   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Each lookup is checked for null before the cast, so a layout missing one of these ids
      // fails here instead of at a later use.
      View imageView = view.findViewById(R.id.iv_image);
      KotlinChecks.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.iv_image)");
      this.ivImage = (AppCompatImageView) imageView;
      View closeView = view.findViewById(R.id.iv_close);
      KotlinChecks.checkNotNullExpressionValue(closeView, "view.findViewById(R.id.iv_close)");
      this.ivClose = (AppCompatImageView) closeView;
      View buttonView = view.findViewById(R.id.iv_button);
      KotlinChecks.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.iv_button)");
      this.ivButton = (AppCompatImageView) buttonView;
      View loading = view.findViewById(R.id.loading);
      KotlinChecks.checkNotNullExpressionValue(loading, "view.findViewById(R.id.loading)");
      (this.loadingView = (LoadingView) loading).setBackgroundColor(0);
      BaseBundle arguments = this.getArguments();
      // Only the exact string "video" picks the ad layout. A null type, "guide" or any other value
      // falls through to the guide layout.
      if (KotlinChecks.areEqual(arguments != null ? arguments.getString("type") : null, "video")) {
         CardEventInfo event = this.cardEvent;
         if (event != null) {
            String bgAdPopups = event.getBgAdPopups();
            if (bgAdPopups != null) {
               AppCompatImageView ivImage = this.ivImage;
               if (ivImage == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("ivImage");
                  throw null;
               }

               ImageLoader.load(ivImage, bgAdPopups, null);
            }

            String popupsCloseIcon = event.getPopupsCloseIcon();
            if (popupsCloseIcon != null) {
               AppCompatImageView ivClose = this.ivClose;
               if (ivClose == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("ivClose");
                  throw null;
               }

               ImageLoader.load(ivClose, popupsCloseIcon, null);
            }

            AppCompatImageView ivButton = this.ivButton;
            if (ivButton == null) {
               KotlinChecks.throwUninitializedPropertyAccessException("ivButton");
               throw null;
            }

            // The bundled button image is set first, so the button still shows something when the
            // event has no remote button icon.
            ivButton.setImageResource(R.drawable.card_event_default_icon_ad_popups_button);
            String iconAdPopupsButton = event.getIconAdPopupsButton();
            if (iconAdPopupsButton != null) {
               AppCompatImageView button = this.ivButton;
               if (button == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("ivButton");
                  throw null;
               }

               ImageLoader.load(button, iconAdPopupsButton, null);
            }

            View close = this.ivClose;
            if (close == null) {
               KotlinChecks.throwUninitializedPropertyAccessException("ivClose");
               throw null;
            }

            // Both listeners get this fragment and the event, so their handlers act on the same
            // event that was drawn here.
            close.setOnClickListener(new TaggedClickListener(4, this, event));
            View button = this.ivButton;
            if (button == null) {
               KotlinChecks.throwUninitializedPropertyAccessException("ivButton");
               throw null;
            }

            button.setOnClickListener(new ClickActionListener(6, this, event));
            Bundle bundle = new Bundle();
            bundle.putString("eventKey", event.getId());
            Analytics.AnalyticsLogger.reportEvent(bundle, "CardEvent_VideoDialog_show");
            // In this branch the show is reported before it is recorded on the event. The guide
            // branch does the opposite.
            event.recordShownVideoDialog();
         }
      } else {
         CardEventInfo event = this.cardEvent;
         if (event != null) {
            String bgGuidePopups = event.getBgGuidePopups();
            if (bgGuidePopups != null) {
               AppCompatImageView ivImage = this.ivImage;
               if (ivImage == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("ivImage");
                  throw null;
               }

               ImageLoader.load(ivImage, bgGuidePopups, null);
            }

            String popupsCloseIcon = event.getPopupsCloseIcon();
            if (popupsCloseIcon != null) {
               AppCompatImageView ivClose = this.ivClose;
               if (ivClose == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("ivClose");
                  throw null;
               }

               ImageLoader.load(ivClose, popupsCloseIcon, null);
            }

            // Unlike the video branch, no default drawable is set first: with no remote icon, the
            // button keeps whatever the layout gives it.
            String iconGuidePopupsButton = event.getIconGuidePopupsButton();
            if (iconGuidePopupsButton != null) {
               AppCompatImageView ivButton = this.ivButton;
               if (ivButton == null) {
                  KotlinChecks.throwUninitializedPropertyAccessException("ivButton");
                  throw null;
               }

               ImageLoader.load(ivButton, iconGuidePopupsButton, null);
            }

            View close = this.ivClose;
            if (close == null) {
               KotlinChecks.throwUninitializedPropertyAccessException("ivClose");
               throw null;
            }

            close.setOnClickListener(new ViewClickHandler(7, this, event));
            View button = this.ivButton;
            if (button == null) {
               KotlinChecks.throwUninitializedPropertyAccessException("ivButton");
               throw null;
            }

            button.setOnClickListener(new ClickHandler(5, this, event));
            // Recorded right after the listeners are attached, so the event is marked even if the
            // user never taps anything.
            event.recordShownGuideDialog();
            Bundle bundle = new Bundle();
            bundle.putString("eventKey", event.getId());
            Analytics.AnalyticsLogger.reportEvent(bundle, "CardEvent_GuideDialog_show");
         }
      }
   }

   /**
    * Builds the guide-mode dialog: "type" is "guide", so the already-shown check in onCreate
    * applies. The dialog is made non-cancelable, so back presses and outside touches do not close
    * it, and only the dialog's own listeners or dismiss calls end it.
    */
   public static final class GuideDialogFactory {
      @NotNull
      public static CardEventFragment newInstance(@NotNull String eventId) {
         KotlinChecks.checkNotNullParameter(eventId, "eventId");
         CardEventFragment f = new CardEventFragment();
         f.setCancelable(false);
         Bundle bundle = new Bundle();
         bundle.putString("id", eventId);
         bundle.putString("type", "guide");
         f.setArguments(bundle);
         return f;
      }
   }

   /**
    * Callbacks for the dialog's outcomes. onAdFinished has an empty default, so implementers must
    * supply only onDismiss and onConfirm.
    */
   public interface GuideDialogListener {
      void onDismiss();

      void onConfirm();

      /** The rewarded ad of the video dialog was watched to its end. */
      default void onAdFinished() {
      }
   }
}
