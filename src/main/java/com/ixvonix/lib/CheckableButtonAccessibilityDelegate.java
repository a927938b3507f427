/*
 * Accessibility delegate that lets the base class fill a node or event for the view, then
 * overwrites the checkable and checked state with the CheckableImageButton's current values.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Read again on every callback, so accessibility services see the button's state at the moment
     * they ask, not at construction.
     */
    public final CheckableImageButton button;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.button = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        View view2 = view;
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat2 = accessibilityNodeInfoCompat;
        // super runs first so the default fields are in place; the two setters then override
        // whatever the base class put for checkable and checked.
        super.onInitializeAccessibilityNodeInfo(view2, accessibilityNodeInfoCompat2);
        accessibilityNodeInfoCompat2.setCheckable(this.button.isCheckable());
        accessibilityNodeInfoCompat2.setChecked(this.button.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, @NonNull AccessibilityEvent accessibilityEvent) {
        AccessibilityEvent accessibilityEvent2 = accessibilityEvent;
        super.onInitializeAccessibilityEvent(view, accessibilityEvent2);
        // AccessibilityEvent carries only the checked flag, so the event copies that alone, while
        // the node above also gets checkable.
        accessibilityEvent2.setChecked(this.button.isChecked());
    }
}
