package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import kotlin.Unit;

/**
 * A tap on an exhibition picture of the discover page (kind 13). The carousel repeats its items,
 * so the position wraps around the list; the picture opens as the page opens any picture, and the
 * tap is reported with its id.
 */
public final class ExhibitionItemClick implements OnItemClickListener {
    public final int kind;
    public final ExhibitionAdapter adapter;
    public final DiscoverFragment fragment;

    public ExhibitionItemClick(int kind, ExhibitionAdapter adapter, DiscoverFragment fragment) {
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        List<ItemExhibitionInfo> items = adapter.getData();
        if (items.isEmpty()) {
            return;
        }
        ItemExhibitionInfo info = items.get(position % items.size());
        PaintingTaskBrief task = info.getTaskInfo();
        DiscoverLayoutBinding binding = fragment.binding;
        if (task == null || binding == null) {
            return;
        }
        fragment.onTaskClicked(task, "exhibition", binding.loading, () -> Unit.INSTANCE);
        Bundle bundle = new Bundle();
        bundle.putString("cardName", task.getId());
        Analytics.logEvent(bundle, "Discover_Page_Exhibition_Image_onClick");
    }
}
