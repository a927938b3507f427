/*
 * TaskLoader callback that holds a fragment and a task brief, and starts painting that brief on
 * the fragment once loading reports it is done.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.TaskLoader;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingTaskAction extends TaskLoader.Callback {

    public final PaintingFragment fragment;
    public final PaintingTaskBrief brief;

    public PaintingTaskAction(PaintingFragment fragment, PaintingTaskBrief brief) {
        super();
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onLoaded() {
        fragment.startPainting(brief);
    }

}
