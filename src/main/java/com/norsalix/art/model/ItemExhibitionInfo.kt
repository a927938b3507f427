/*
 * Pairs a picture with a frame drawable for the exhibition carousel; the default argument gives an
 * empty picture.
 */
package com.norsalix.art.model

/**
 * One picture of the discover exhibition, with the frame drawable (left, middle or right of the
 * carousel; 0 for none) drawn over its preview.
 */
open class ItemExhibitionInfo(var taskInfo: PaintingTaskBrief = PaintingTaskBrief()) {
    var foregroundResId: Int = 0
}
