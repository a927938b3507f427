/*
 * A BaseQuickAdapter of picture briefs bound to item_lucky_flop rows. Each bind shows or hides the
 * card back according to the brief's flipped flag, and loads or clears the preview to match.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky flop cards of the discover page. A card shows its back until the task is flipped,
 * then the task's preview.
 */
public class LuckyFlopAdapter extends BaseQuickAdapter<PaintingTaskBrief, BaseViewHolder> {

    public LuckyFlopAdapter() {
        super(R.layout.item_lucky_flop, null);
    }

    /** Replaces the cards; a null list clears them. */
    public void submitItems(List<PaintingTaskBrief> items) {
        setList(items != null ? items : new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, PaintingTaskBrief item) {
        AppCompatImageView preview = holder.getView(R.id.iv_preview);
        boolean flipped = item.getFlipped();
        holder.setGone(R.id.iv_back, flipped);
        if (flipped) {
            Glide.with(preview).load(item.getPreview(false, false)).into(preview);
        } else {
            // Clearing is needed because rows are recycled: otherwise a face-down card would keep
            // the preview of the flipped card last bound to this row.
            Glide.with(preview).clear(preview);
        }
    }
}
