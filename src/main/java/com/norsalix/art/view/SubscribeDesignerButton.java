/*
 * A button whose selected state mirrors whether its designerId is in a string set kept in the
 * default shared preferences. Nothing updates by itself: after designerId or the stored set
 * changes, refresh or updateState has to be called.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Collections;
import java.util.Set;

/**
 * Follow / unfollow button of a designer. It shows as selected while {@link #designerId} is in
 * the saved set of followed designers ("prefSubscribeDesignerIdSet").
 */
public class SubscribeDesignerButton extends AppCompatButton {

    public static final int DEFAULT_ID = 0;
    public static final String PREF_SUBSCRIBED_IDS = "prefSubscribeDesignerIdSet";

    /** Told when following a designer finds the app's notifications turned off. */
    public interface NotificationListener {
        void onNotificationsDisabled();
    }

    public String designerId;
    public NotificationListener notificationListener;

    public SubscribeDesignerButton(Context context) {
        super(context);
    }

    public SubscribeDesignerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeDesignerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Re-reads whether the designer is followed and shows it. */
    public final void refresh() {
        // A missing key reads as an empty set. The returned set belongs to the preferences and
        // must not be changed in place.
        Set<String> ids = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getStringSet(PREF_SUBSCRIBED_IDS, Collections.<String>emptySet());
        // A null designerId always shows as not followed.
        setSelected(designerId != null && ids.contains(designerId));
    }

    public final void updateState() {
        // Only delegates, so both names give the same result.
        refresh();
    }
}
