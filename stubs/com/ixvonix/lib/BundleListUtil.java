// Stand-in for the media player's bundle list helper (compiled into the app under this name): each
// bundle of the list rebuilt by the creator.
package com.ixvonix.lib;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListUtil {
    private BundleListUtil() {
    }

    public static ImmutableList<BundleableItem> fromBundleList(BundleableItem.Creator creator, List<?> bundles) {
        ImmutableList.Builder<BundleableItem> builder = ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(creator.createFromBundle((Bundle) bundle));
        }
        return builder.build();
    }
}
