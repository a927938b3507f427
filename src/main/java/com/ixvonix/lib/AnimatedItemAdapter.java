/*
 * Only a holder type: each list row keeps its highlight view and the Animator that plays on it.
 * Both are fixed when the row is created, so binding code can start or cancel the highlight
 * without looking the view up again.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list whose items can light up: each item's highlight view and the animator that plays it. */
public final class AnimatedItemAdapter {
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View highlightView;
        public final Animator highlightAnimator;

        public ItemViewHolder(View itemView, View highlightView, Animator highlightAnimator) {
            super(itemView);
            this.highlightView = highlightView;
            this.highlightAnimator = highlightAnimator;
        }
    }
}
