/*
 * Binds each item_achieve row from one ItemDailyAchieveInfo and the adapter-wide finishedCount.
 * finishedCount is a plain public field shared by every row, so changing it does not redraw the
 * rows by itself.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.ItemDailyAchieveInfo;

/**
 * The stamp badges of the daily calendar: a badge shows its earned art once finishedCount stamps
 * reach its total, else its default art, with the progress towards the total.
 */
public class AchieveAdapter extends BaseQuickAdapter<ItemDailyAchieveInfo, BaseViewHolder> {

    public final FragmentManager fragmentManager;
    public int finishedCount;

    public AchieveAdapter(FragmentManager fragmentManager) {
        super(R.layout.item_achieve, null);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemDailyAchieveInfo item) {
        int total = item.getTotal();
        // Example: with finishedCount 7 and a total of 5, the row shows the earned art and "5/5".
        // With a total of 10 it shows the default art and "7/10". Progress is capped at the total.
        boolean reached = finishedCount >= total;
        holder.setImageResource(R.id.iv_badge, reached ? item.getResId() : item.getDefaultResId());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_progress, Math.min(finishedCount, total) + "/" + total);
    }
}
