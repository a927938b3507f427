/*
 * The four segment kinds a PathElement can carry: move, line, curve and close.
 */
package com.ixvonix.lib

/** The kinds of segment of a parsed SVG path, named as CGPathElementType's. */
enum class PathElementType {
    kCGPathElementMoveToPoint,
    kCGPathElementAddLineToPoint,
    kCGPathElementAddCurveToPoint,
    kCGPathElementCloseSubpath,
}
