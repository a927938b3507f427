/*
 * Binds each exhibition item's picture preview and optional foreground into item_exhibition rows.
 * The base adapter starts with no items, since null data is passed.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The exhibition carousel of the discover page: one picture per item, its preview loaded through
 * Glide. Clicks go to the listener set with setOnItemClickListener.
 */
public class ExhibitionAdapter extends BaseQuickAdapter<ItemExhibitionInfo, BaseViewHolder> {

    public ExhibitionAdapter() {
        super(R.layout.item_exhibition, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemExhibitionInfo item) {
        AppCompatImageView preview = holder.getView(R.id.iv_preview);
        PaintingTaskBrief task = item.getTaskInfo();
        // Glide ties the load to the view, and loading into a recycled view replaces that view's
        // earlier request.
        Glide.with(preview).load(task.getPreview(false, false)).into(preview);
        // A foreground id of 0 sets null, which also clears any foreground a recycled row kept
        // from its last item.
        preview.setForeground(item.getForegroundResId() == 0 ? null : ContextCompat.getDrawable(preview.getContext(), item.getForegroundResId()));
    }
}
