/*
 * One OnClickListener class serves four unrelated clicks: the constructor stores a kind number, a
 * target and a tag, and onClick casts both to the types that kind expects. A mismatched pair is
 * not caught when the listener is built; it throws ClassCastException only when the view is
 * tapped. Any kind without a case, such as 0 or 1, throws IllegalArgumentException on tap.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.CardEventFragment;
import com.norsalix.art.activity.fragment.EventListAdapter;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;

/**
 * Click listener of the event dialogs and lists, as the other dispatchers: kind selects the
 * handler, target is the dialog or adapter, and tag what the click is about. 2 closes the badge
 * event's reward dialog (tag: the event id), 3 is a tap on an event of the card event list (tag:
 * the event), 4 closes the card event's video dialog (tag: the event), 5 is the princess event's
 * "get more" button, which offers hearts for a video.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object tag;

    public TaggedClickListener(int kind, Object target, Object tag) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                BadgeEventDialog dialog = (BadgeEventDialog) target;
                // dismissAllowingStateLoss still works after the activity saved its state, where
                // dismiss would throw.
                dialog.dismissAllowingStateLoss();
                // Both close events log button "close" with the event's key; for this kind the tag
                // is the key itself.
                Bundle bundle = BundleUtils.of("button", "close");
                bundle.putString("eventKey", (String) tag);
                Analytics.logEvent(bundle, "BadgeEvent_GiftDialog_onClick");
                return;
            }
            case 3: {
                EventListAdapter adapter = (EventListAdapter) target;
                // The listener is read at tap time, so one set after binding still gets the click;
                // with none set the tap does nothing.
                EventListAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                if (listener != null) {
                    listener.onItemClick((EventItem) tag);
                }
                return;
            }
            case 4: {
                CardEventFragment fragment = (CardEventFragment) target;
                fragment.dismissAllowingStateLoss();
                Bundle bundle = BundleUtils.of("button", "close");
                // Here the key comes from the tag's getId, unlike kind 2.
                bundle.putString("eventKey", ((CardEventInfo) tag).getId());
                Analytics.logEvent(bundle, "CardEvent_VideoDialog_onClick");
                return;
            }
            case 5: {
                PrincessEventFragment fragment = (PrincessEventFragment) target;
                // A detached fragment cannot show a child dialog, so the tap is dropped without
                // logging.
                if (!fragment.isAdded()) {
                    return;
                }
                PrincessEventDialog dialog = new PrincessEventDialog();
                dialog.setArguments(BundleUtils.of("type", "video"));
                // Whenever the dialog calls its listener, the fragment's button states are
                // refreshed.
                dialog.listener = fragment::updateButtonStates;
                // The tag lets the child fragment manager find this dialog again.
                dialog.show(fragment.getChildFragmentManager(), "princess_event_video");
                Analytics.logSimpleEvent("PrincessEvent_GetHearts_onClick");
                return;
            }
            default:
                throw new IllegalArgumentException("No tagged click of kind " + kind);
        }
    }
}
