/*
 * Reads the tapped brief and the fragment's binding, then either opens the picture or runs the
 * flip. A flip sets pendingFlag and shrinks the card back to zero width. When the animation ends
 * it updates the fragment, the flipped record, the count and the reveal listener, in that order.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.TaskRewardAnimationListener;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;

/**
 * A tap on a lucky flop card of the discover page (kind 7). A flipped card opens its picture. A
 * face-down card is flipped when a flip is left and no other flip is running: its back turns
 * away, then it becomes the card waiting for the count (the count observer turns it), one flip is
 * spent and the result dialog shows.
 */
public final class LuckyFlopItemClick implements OnItemClickListener {
    public final int kind;
    public final LuckyFlopAdapter adapter;
    public final DiscoverFragment fragment;

    public LuckyFlopItemClick(int kind, LuckyFlopAdapter adapter, DiscoverFragment fragment) {
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        PaintingTaskBrief brief = adapter.getItemOrNull(position);
        DiscoverLayoutBinding binding = fragment.binding;
        if (brief == null || binding == null) {
            return;
        }
        if (brief.getFlipped()) {
            // Opens the picture with the source luckyFlop and a callback that does nothing.
            fragment.onTaskClicked(brief, "luckyFlop", binding.loading, () -> Unit.INSTANCE);
            return;
        }
        Long count = fragment.getDiscoverViewModel().flopCount.getValue();
        // A null count (not yet loaded), a count of zero or less, or a flip already running makes
        // the tap do nothing.
        if (fragment.pendingFlag || count == null || count <= 0L) {
            return;
        }
        // Set before the animation, so a second tap during it is ignored; nothing in this class
        // clears it.
        fragment.pendingFlag = true;
        View back = view.findViewById(R.id.iv_back);
        // Taken from the count at tap time: a count of 3 leaves 2.
        final long left = count - 1L;
        final TaskRewardAnimationListener reveal = new TaskRewardAnimationListener(fragment, position, brief, back);
        // Scales X from 1 to 0 about the view's centre with Y fixed, so the back looks like a card
        // turning edge-on.
        Animation turn = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(300L);
        turn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // pendingFlipBrief is set before the count changes, because the count observer
                // turns the waiting card when the new count arrives.
                fragment.pendingFlipBrief = brief;
                DiscoverViewModel.recordFlipped(brief.getId());
                fragment.getDiscoverViewModel().setFlopCount(left);
                reveal.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        back.startAnimation(turn);
    }
}
