/*
 * Repeats a picture list three times into a new list; the input is left unchanged, and INSTANCE is
 * the one shared, stateless transform.
 */
package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Lays the store's pictures out for its gallery: the list three times over, so that the gallery,
 * started at its middle, has pictures on both sides.
 */
public final class GalleryListTransform implements Function1<List<PaintingTaskBrief>, List<PaintingTaskBrief>> {
    public static final GalleryListTransform INSTANCE = new GalleryListTransform();

    private GalleryListTransform() {
    }

    @Override
    public List<PaintingTaskBrief> invoke(List<PaintingTaskBrief> list) {
        // Sized exactly for three copies: [a, b] becomes [a, b, a, b, a, b], and an empty list
        // stays empty.
        List<PaintingTaskBrief> gallery = new ArrayList<>(list.size() * 3);
        for (int i = 0; i < 3; i++) {
            gallery.addAll(list);
        }
        return gallery;
    }
}
