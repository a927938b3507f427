/*
 * A tap acts only for kind 29 and only while the fragment has a pager; setCurrentItem(3) is
 * zero-based, so it selects the fourth page.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/** The upload tab of the My Works page (kind 29): shows its page, the fourth. */
public final class UploadClickListener implements View.OnClickListener {
    private final MyWorksFragment fragment;
    private final int kind;

    public UploadClickListener(MyWorksFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // With any other kind, or before the pager exists, the tap does nothing.
        if (kind == 29 && fragment.pager != null) {
            fragment.pager.setCurrentItem(3);
        }
    }
}
