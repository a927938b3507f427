/*
 * Binds check-in day models to the item_sign layout through BaseQuickAdapter, which owns the list
 * and dispatches the clicks.
 */
package com.ixvonix.lib;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.SignStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in days of the daily task dialog: the day's background and reward icon, its number
 * and its reward count. Days already signed are dimmed; clicks go to the listener set with
 * setOnItemClickListener.
 */
public class SignAdapter extends BaseQuickAdapter<ItemSignInfo, BaseViewHolder> {

    public SignAdapter() {
        // The adapter starts with no data; submitList supplies the days.
        super(R.layout.item_sign, null);
    }

    /** Replaces the days; a null list clears them. */
    public void submitList(List<ItemSignInfo> items) {
        setList(items != null ? items : new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemSignInfo item) {
        holder.setImageResource(R.id.iv_bg, item.getIvBgResId());
        holder.setImageResource(R.id.iv_icon, item.getIconResId());
        holder.setText(R.id.tv_day, "Day " + item.getDayIndex());
        // Hint rewards take precedence over ad rewards. Hint 0 with ad 2 shows "x2", and hint 3
        // shows "x3" whatever the ad count.
        int count = item.getHintCount() > 0 ? item.getHintCount() : item.getAdCount();
        holder.setText(R.id.tv_count, "x" + count);
        // Alpha is set on every bind, because a recycled row would otherwise keep a dimmed look.
        holder.itemView.setAlpha(item.getStatus() == SignStatusEnum.SIGN_STATUS_SIGNED.getValue() ? 0.5f : 1.0f);
    }
}
