package com.norsalix.art.model

/** One picture of the discover exhibition. */
open class ItemExhibitionInfo(var taskInfo: PaintingTaskBrief = PaintingTaskBrief())
