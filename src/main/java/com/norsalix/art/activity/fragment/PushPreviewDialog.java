/*
 * Shows a push preview dialog: a task image with a close button and a "color now" button.
 * onViewCreated dismisses at once when there is no activity, or when the "extra_task_id" or
 * "extra_task_preview" argument is missing or empty. Otherwise it loads the preview URL into the
 * image, logs an open event with the id and wires both buttons. The button actions live in the
 * handler classes constructed with this dialog.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher6;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ViewClickHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 预览图
public final class PushPreviewDialog extends BaseDialogFragment {

  public static final int DEFAULT_LEVEL = 0;

  public AppCompatImageView previewImage;

  @Nullable
  public PushPreviewListener listener;

  @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initDialog();
  }

  @Nullable @Override public final View onCreateView(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    KotlinChecks.checkNotNullParameter(inflater, "inflater");

    View view = inflater.inflate(R.layout.dialog_push_preview, container);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        CommonUtils.setupWindow(Color.TRANSPARENT, window, 1);
      }
    }
    return view;
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
  }

  @Override public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    KotlinChecks.checkNotNullParameter(view, "view");

    super.onViewCreated(view, savedInstanceState);

    FragmentActivity activity = getActivity();
    if (activity == null) {
      // Without an activity the dialog closes before any view is bound or any event is logged.
      dismissAllowingStateLoss();
      return;
    }

    Bundle arguments = getArguments();
    String id = null;
    if (arguments != null) {
      id = arguments.getString("extra_task_id");
    }

    Bundle arguments2 = getArguments();
    String previewUrl = null;
    if (arguments2 != null) {
      previewUrl = arguments2.getString("extra_task_preview");
    }
    // Both values must be non-empty. For example, id "a1" with a null preview still dismisses
    // here, so no image, event or button is set up.
    if ((id == null || id.length() == 0) || (previewUrl == null || previewUrl.length() == 0)) {
      dismissAllowingStateLoss();
      return;
    }
    View findViewById = view.findViewById(R.id.iv_preview);
    KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_preview)");
    this.previewImage = (AppCompatImageView) findViewById;
    // Only the image load is skipped when the activity is not alive; the event and both buttons
    // are still set up.
    if (ActivityChecks.isActivityAlive(activity)) {
      RequestBuilder<Drawable> load = Glide.with(activity).load(previewUrl);
      AppCompatImageView appCompatImageView = this.previewImage;
      if (appCompatImageView != null) {
        load.into(appCompatImageView);
      } else {
        KotlinChecks.throwUninitializedProperty("ivPreview");
        throw null;
      }
    }
    AnalyticsTracker.AnalyticsEvent logger = AnalyticsTracker.instance;
    Bundle params = CommonUtils.bundleOf("push_id", id);
    AnalyticsTracker.AnalyticsEvent.logEvent(params, "Push_Window_onCreate");

    // The close handler gets this dialog and the code 7. The color-now handler gets the code 15,
    // this dialog and the task id, so the id reaches whatever it opens.
    View findViewById2 = view.findViewById(R.id.iv_close);
    KotlinChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_close)");
    ((AppCompatImageView) findViewById2).setOnClickListener(new ClickDispatcher6(this, 7));
    View findViewById3 = view.findViewById(R.id.tv_color_now);
    KotlinChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_color_now)");
    ((AppCompatTextView) findViewById3).setOnClickListener(new ViewClickHandler(15, this, id));
  }

  public interface PushPreviewListener {
    void onOpenClick();

    void onClose();
  }
}
