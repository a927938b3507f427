/*
 * Consumer that writes one value into a VAST Icon.Builder, with the field chosen by kind: 0 sets
 * program, 1 sets the API framework, and any other kind sets width.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconFieldSetter implements Consumer {
    public final int kind;
    public final Icon.Builder builder;

    public IconFieldSetter(Icon.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Icon.Builder builder = this.builder;
        switch (i) {
            case 0:
                builder.setProgram((String) obj);
                return;
            case 1:
                builder.setApiFramework((String) obj);
                return;
            // Every kind other than 0 or 1 ends here, so the value must be a Float or the cast
            // fails.
            default:
                builder.setWidth((Float) obj);
                return;
        }
    }
}
