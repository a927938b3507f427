/*
 * Shows the open-gift dialog with an optional picture. onCreateView inflates dialog_open_gift and
 * prepares the window. onViewCreated wires clicks according to two feature flags, loads imageUrl
 * into the image view and logs the window's creation together with cardName. imageUrl and cardName
 * are read in onViewCreated, so a caller must set them before the view is created for them to take
 * effect.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickListener;
import android.app.Dialog;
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
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnalyticsTracker.AnalyticsEvent;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenGiftDialog extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_open_gift, container);
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            CommonUtils.setupDialogWindow(0,window,1);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity context = getActivity();
        // When the fragment is detached, there is no click wiring, no image load and no analytics
        // event.
        if (context == null) {
            return;
        }

        // The whole-view click takes precedence. When it is on, the root view gets one handler and
        // the separate close and color-now views get none. When neither flag is on, nothing is
        // made clickable here.
        if (FeatureFlags.isWholeViewClickEnabled()) {
            view.setOnClickListener(new ClickDispatcher2(this, 27));
        } else if (FeatureFlags.isButtonLayoutEnabled()) {
            ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new ClickDispatcher2(this, 27));
            ((AppCompatTextView) view.findViewById(R.id.tv_color_now)).setOnClickListener(new ClickListener(this, 5));
        }

        this.imageView = view.findViewById(R.id.iv_open_gift);
        // The image loads only when a URL is set and the activity is still alive, because
        // Glide.with refuses to start a load for a destroyed activity.
        if (this.imageUrl != null && ActivityChecks.isActivityAlive(context)) {
            // skipMemoryCache(true) makes each showing load the image again instead of reusing a
            // decoded copy held in memory. The disk cache still applies.
            RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(context).load(this.imageUrl).skipMemoryCache(true);
            AppCompatImageView imageView = this.imageView;
            if (imageView == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }
            request.into(imageView);
        }

        AnalyticsEvent analyticsEvent = AnalyticsTracker.analytics;
        Bundle bundle1 = new Bundle();
        // cardName may be null; Bundle.putString accepts null and stores a null value.
        bundle1.putString("cardName",cardName);
        AnalyticsEvent.logEventWithParams(bundle1,"Facebook_BonusWindow_onCreate");
    }

    public interface OpenGiftDialogListener {

        void onCloseClicked();

        void onColorNowClicked();
    }
    public static final int DEFAULT_STATE = 0;

    @Nullable
    public OpenGiftDialogListener listener;
    public AppCompatImageView imageView;
    @Nullable
    public String imageUrl;
    @Nullable
    public String cardName;
}
