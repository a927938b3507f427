/*
 * Adapts one of three static MraidPresenterImpl callbacks to a Consumer. For $r8$classId 0 the
 * callback receives a Whatever, for 1 a Boolean, and for any other id a RichMediaAdContentView,
 * each time with the stored presenter as the first argument.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidConsumer implements Consumer {
    public final int $r8$classId;
    public final MraidPresenterImpl presenter;

    public MraidConsumer(MraidPresenterImpl impl, int i) {
        this.$r8$classId = i;
        this.presenter = impl;
    }

    @Override
    public final void accept(Object obj) {
        // The id is fixed at construction, so an instance always takes the same branch, and each
        // object it accepts must match that branch's cast.
        switch (this.$r8$classId) {
            case 0:
                MraidPresenterImpl.l(this.presenter, (Whatever) obj);
                return;
            case 1:
                MraidPresenterImpl.b(this.presenter, (Boolean) obj);
                return;
            default:
                MraidPresenterImpl.c(this.presenter, (RichMediaAdContentView) obj);
                return;
        }
    }
}
