/*
 * Handles task list updates for the racing event dialog by putting the first task's preview image
 * into the dialog's preview view. It acts only while the dialog shows the finish-all layout.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.CollectionUtils;
import kotlin.Unit;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PreviewImageLoader extends ComposeLambdaBase implements Function1 {
    public PreviewImageLoader(FuriousRacingEventDialog receiver, View receiver2) {
        super(1);
        this.dialog = receiver;
        this.view = receiver2;
    }

    @Override
    public final Object invoke(Object obj) {
        PagedResult result = (PagedResult) obj;
        // The dialog's flag is read on each call. With the unlock layout, null data, an empty list
        // or no iv_preview view, nothing is loaded.
        if (this.dialog.isFinishedAllTasks) {
            PagedList data = (PagedList) result.data;
            if (data != null) {
                PaintingTaskBrief task = (PaintingTaskBrief) CollectionUtils.firstOrNull(data);
                if (task != null) {
                    AppCompatImageView view = (AppCompatImageView) this.view.findViewById(R.id.iv_preview);
                    if (view != null) {
                        Glide.with(view).load(task.getPreview(false, false)).into(view);
                    }
                }
            }
        }
        // Returns Unit whether or not an image was loaded, as a Kotlin one-argument function must.
        return Unit.INSTANCE;
    }

    public final FuriousRacingEventDialog dialog;
    public final View view;
}
