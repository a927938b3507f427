/*
 * Shows a badge earned for a daily achievement, read from the fragment arguments, and records its
 * claim in preferences. The window is set up before inflating. onViewCreated fills the title and
 * icon from the arguments, and the claim button writes the flag before dismissing.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PrefUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The daily achievement badge earned (the "badgeName" and "badgeIconResId" arguments): its claim
 * button records the badge as taken ("prefDailyAchieveBadgeStatus_<name>") and closes the dialog.
 */
public final class GetBadgeRewardDialog extends BaseDialogFragment {
    public static final int STYLE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(STYLE, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_get_badge_reward, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the title gets null text and shows empty. The resource id falls back
        // to 0, so the icon stays as the layout draws it.
        final String badgeName = args != null ? args.getString("badgeName") : null;
        int iconResId = args != null ? args.getInt("badgeIconResId") : 0;
        ((TextView) view.findViewById(R.id.tv_title)).setText(badgeName);
        if (iconResId != 0) {
            ((ImageView) view.findViewById(R.id.iv_badge)).setImageResource(iconResId);
        }
        view.findViewById(R.id.tv_claim).setOnClickListener(v -> {
            // The flag is written only for a named badge; for a badge named "Streak" the key is
            // prefDailyAchieveBadgeStatus_Streak. With no name the button only closes the dialog.
            if (badgeName != null) {
                PrefUtils.putBoolean("prefDailyAchieveBadgeStatus_" + badgeName, true);
            }
            dismissAllowingStateLoss();
        });
    }
}
