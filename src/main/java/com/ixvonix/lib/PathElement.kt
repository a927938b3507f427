package com.ixvonix.lib

import android.graphics.PointF

/** One segment of a parsed SVG path, in the form of a CGPathElement: its kind and its points. */
class PathElement(val type: PathElementType, val points: Array<PointF>)
