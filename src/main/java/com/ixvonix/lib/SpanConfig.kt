package com.ixvonix.lib

/** How a task grid lays out its items: the span count, the first span's offset and the gap between items in pixels. */
class SpanConfig(val spanCount: Int, val offset: Int, val spacing: Int)
