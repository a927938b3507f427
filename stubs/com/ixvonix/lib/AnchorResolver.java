// Stand-in for BidMachine's rendering anchor lookup, compiled into the app under this name: the name of the
// side a layout constraint is anchored to.
package com.ixvonix.lib;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AnchorResolver {
    private AnchorResolver() {
    }

    public static Object resolve(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return anchor.name();
    }
}
