/*
 * Parses SVG path-data strings into an android.graphics.Path, and also hosts unrelated static
 * helpers: coroutine yielding, reflective lookup of kotlinx serializers, hashing, XML pull-parser
 * checks, a calendar helper, URL launching and event logging. The parser keeps its cursor and pen
 * state in companion fields. parsePath resets that state, then loops reading command letters and
 * dispatches to moveTo, lineTo, cubicTo, quadTo, closePath or arcTo. Those helpers read arguments
 * through readNumber and readFlag, update the current and control points, draw on path and append
 * a PathElement to segments. Because that state is static and shared, only parsePath is
 * synchronized, and the path helpers are only meaningful while a parse runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.ixvonix.lib

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import coil.memory.MemoryCache
import com.google.common.base.Strings as TextFormat
import com.google.android.gms.ads.rewarded.RewardItem
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.ixvonix.lib.AttributionSdk as EventTracker
import com.ixvonix.lib.ExceptionUtils as TextUtil
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation as DispatchingContinuation
import kotlinx.coroutines.internal.Symbol as MarkerSymbol
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic as PolymorphicMarker
import kotlinx.serialization.PolymorphicSerializer as PolymorphicKSerializer
import kotlinx.serialization.Serializable as SerializableWith
import kotlinx.serialization.internal.EnumSerializer as EnumKSerializer
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.KClass

/** kotlinx's DispatchedContinuation keeps its state in _state. */
private var DispatchingContinuation<*>.state: Any?
    get() = _state
    set(value) {
        // yieldCoroutine stores Unit here before each dispatch, and that is the value the
        // continuation resumes with.
        _state = value
    }

/** kotlinx's enum serializer over an enum class's constants; T only bounds the call. */
@Suppress("UNCHECKED_CAST")
private fun <T : Enum<T>> enumKSerializer(serialName: String, values: Array<Enum<*>>): KSerializer<T> =
    EnumKSerializer(serialName, values as Array<T>)

/**
 * The cache and reward members at the bottom return fixed values. All real work sits in the
 * companion object, so callers use its static members without an instance.
 */
class SvgPathParser : BitmapCache, RewardItem, TrimmableCache {

    // Parser state lives in mutable @JvmField statics shared by every caller. A second parse
    // overwrites it, which is why parsePath is @Synchronized while the helpers it calls are not.
    companion object {

        /**
         * Every coordinate handed to path is multiplied by this value. At 1.0 the Path receives
         * the parsed values unchanged.
         */
        private const val DP = 1.0f

        /**
         * The source string that readNumber and readFlag scan, set by parsePath.
         */
        @JvmField
        var pathData: String? = null
        /**
         * The Path being built, which parsePath returns.
         */
        @JvmField
        var path: Path? = null

        /**
         * Current pen position in absolute coordinates. Relative commands add their numbers to it
         * before calling the absolute helpers.
         */
        @JvmField
        var currentX = 0f
        @JvmField
        var currentY = 0f
        /**
         * Last control point. S, s, T and t reflect it through the current point to get their
         * implied first control. moveTo, lineTo and arcTo reset it to the end point, so a smooth
         * curve after them uses the current point itself as that control.
         */
        @JvmField
        var lastCtrlX = 0f
        @JvmField
        var lastCtrlY = 0f

        /**
         * Start of the open subpath, where closePath returns the pen.
         */
        @JvmField
        var subpathX = 0f
        @JvmField
        var subpathY = 0f
        /**
         * True once a drawing command has opened a subpath that closePath has not yet closed.
         * lineTo, cubicTo and arcTo record the subpath start only while this is false.
         */
        @JvmField
        var subpathPending = false

        /**
         * One entry per drawn element, tagged with its element type. An arc adds one entry when
         * drawn natively, or one per Bézier segment otherwise.
         */
        lateinit var segments: ArrayList<PathElement>

        /**
         * Index of the next unread character in pathData. length is the string's size, and every
         * scan stops there.
         */
        @JvmField
        var pos = 0
        @JvmField
        var length = 0

        @JvmField
        val CONDITION_FALSE = MarkerSymbol("CONDITION_FALSE")

        /**
         * Consumes pathData command by command until pos reaches length. A command letter selects
         * the command, and bare numbers repeat the previous one. Throws Error("UnexpectedData")
         * when the data does not start with M or m, when numbers follow Z or z, or on any other
         * character. Example: "M10 20 30 40" moves to (10,20), and the leftover pair becomes an
         * implicit L to (30,40).
         */
        @JvmStatic
        @Synchronized
        fun parsePath(s: String): Path {
            // Every field is reset here. Otherwise state from the previous call would leak in, and
            // relative coordinates would start from the old pen position.
            segments = ArrayList()
            path = Path()
            length = s.length
            pathData = s
            pos = 0
            currentX = 0f
            currentY = 0f
            lastCtrlX = 0f
            lastCtrlY = 0f
            subpathX = 0f
            subpathY = 0f
            subpathPending = false

            // A space means no command has been read yet, so the first non-space character must be
            // M or m.
            var prevCmd = ' '
            while (pos < length) {
                skipWhitespace()
                if (pos >= length) break

                val hadPrevCmd = prevCmd != ' '
                val c = pathData!![pos]
                if (!hadPrevCmd && c != 'M' && c != 'm') {
                    throw Error("UnexpectedData")
                }

                // Only the twenty SVG command letters start a new command. Any other character
                // must begin a number that repeats the previous command.
                val isNewCommand = when (c) {
                    'M', 'm', 'Z', 'z', 'L', 'l', 'H', 'h', 'V', 'v',
                    'C', 'c', 'S', 's', 'Q', 'q', 'T', 't', 'A', 'a' -> true
                    else -> false
                }

                var cmd: Char
                // Stays true only when numbers repeat a moveto. In that case the moveto, not the
                // line it became, is remembered as prevCmd.
                var fromMoveTo = true

                if (isNewCommand) {
                    cmd = c
                    pos++
                    fromMoveTo = false
                } else if ((c in '0'..'9' || c == '.' || c == '-' || c == '+') && hadPrevCmd) {
                    // Z and z take no arguments, so a number after them cannot be a repeat.
                    if (prevCmd == 'Z' || prevCmd == 'z') {
                        throw Error("UnexpectedData")
                    }
                    if (prevCmd == 'M' || prevCmd == 'm') {
                        // Extra pairs after a moveto are linetos of the same case. For example,
                        // "m1 1 2 2" moves by (1,1) and then draws a line by a further (2,2).
                        cmd = if (prevCmd.isUpperCase()) 'L' else 'l'
                    } else {
                        cmd = prevCmd
                        fromMoveTo = false
                    }
                } else {
                    throw Error("UnexpectedData")
                }

                // The case is taken from the command actually run. For an implicit lineto it
                // matches the moveto's case, which prevCmd restores below.
                val isUpper = cmd.isUpperCase()

                // Relative forms add currentX/currentY to their numbers before calling the
                // absolute helpers, so those helpers only ever see absolute coordinates. The
                // paired readNumber() arguments rely on Kotlin evaluating call arguments left to
                // right.
                when (cmd) {
                    'M' -> moveTo(readNumber(), readNumber())
                    'm' -> { moveTo(readNumber() + currentX, readNumber() + currentY) }

                    'Z', 'z' -> closePath()

                    'L' -> lineTo(readNumber(), readNumber())
                    'l' -> { lineTo(readNumber() + currentX, readNumber() + currentY) }

                    'H' -> lineTo(readNumber(), currentY)
                    'h' -> { lineTo(readNumber() + currentX, currentY + 0f) }

                    'V' -> lineTo(currentX, readNumber())
                    'v' -> { lineTo(currentX + 0f, readNumber() + currentY) }

                    'C' -> {
                        val x1 = readNumber(); val y1 = readNumber()
                        val x2 = readNumber(); val y2 = readNumber()
                        val x  = readNumber(); val y  = readNumber()
                        // The second control point is stored for a following S or s to reflect.
                        lastCtrlX = x2; lastCtrlY = y2
                        cubicTo(x1, y1, x2, y2, x, y)
                    }
                    'c' -> {
                        val dx1 = readNumber(); val dy1 = readNumber()
                        val dx2 = readNumber(); val dy2 = readNumber()
                        val dx  = readNumber(); val dy  = readNumber()
                        // The start point is captured once because cubicTo overwrites
                        // currentX/currentY. All three relative points are offset from that same
                        // start.
                        val sx = currentX; val sy = currentY
                        val x2 = dx2 + sx; val y2 = dy2 + sy
                        lastCtrlX = x2; lastCtrlY = y2
                        cubicTo(dx1 + sx, dy1 + sy, x2, y2, dx + sx, dy + sy)
                    }

                    'S' -> {
                        val x2 = readNumber(); val y2 = readNumber()
                        val x  = readNumber(); val y  = readNumber()
                        // The implied first control is lastCtrl reflected about the current point.
                        // With current (10,10) and lastCtrl (6,8), it is (14,12).
                        val x1 = currentX * 2f - lastCtrlX
                        val y1 = currentY * 2f - lastCtrlY
                        lastCtrlX = x2; lastCtrlY = y2
                        cubicTo(x1, y1, x2, y2, x, y)
                    }
                    's' -> {
                        val dx2 = readNumber(); val dy2 = readNumber()
                        val dx  = readNumber(); val dy  = readNumber()
                        // Every offset is added before cubicTo runs, so all points are relative to
                        // the same start.
                        val x2 = dx2 + currentX; val y2 = dy2 + currentY
                        val x1 = currentX * 2f - lastCtrlX
                        val y1 = currentY * 2f - lastCtrlY
                        lastCtrlX = x2; lastCtrlY = y2
                        cubicTo(x1, y1, x2, y2, dx + currentX, dy + currentY)
                    }

                    'Q' -> quadTo(readNumber(), readNumber(), readNumber(), readNumber())
                    'q' -> {
                        // quadTo stores the absolute control point as lastCtrl, so a following T
                        // or t reflects the quadratic's control rather than a cubic one.
                        val cx = readNumber(); val cy = readNumber()
                        val x  = readNumber(); val y  = readNumber()
                        quadTo(cx + currentX, cy + currentY, x + currentX, y + currentY)
                    }

                    'T' -> {
                        val x = readNumber(); val y = readNumber()
                        // The reflected control becomes the new lastCtrl inside quadTo, so a chain
                        // of T commands keeps reflecting each previous control.
                        quadTo(currentX * 2f - lastCtrlX, currentY * 2f - lastCtrlY, x, y)
                    }
                    't' -> {
                        val dx = readNumber(); val dy = readNumber()
                        quadTo(
                            currentX * 2f - lastCtrlX, currentY * 2f - lastCtrlY,
                            dx + currentX, dy + currentY,
                        )
                    }

                    'A' -> arcTo(readNumber(), readNumber(), readNumber(),
                        readFlag(), readFlag(), readNumber(), readNumber())
                    'a' -> {
                        // The arguments are rx, ry, x-axis rotation, the large-arc flag, the sweep
                        // flag, then the end point. Only the end point is relative.
                        val rx = readNumber(); val ry = readNumber(); val xr = readNumber()
                        val lf = readFlag(); val sf = readFlag()
                        val dx = readNumber(); val dy = readNumber()
                        arcTo(rx, ry, xr, lf, sf, dx + currentX, dy + currentY)
                    }

                    else -> throw Error("UnexpectedData")
                }

                // Coordinates following a moveto are implicit linetos; the moveto stays the current command
                prevCmd = if (fromMoveTo) {
                    // Remembering the moveto rather than L or l keeps later bare pairs on this
                    // path, so every extra pair stays a lineto.
                    if (isUpper) 'M' else 'm'
                } else {
                    cmd
                }
            }
            return path!!
        }

        // ── Parser helpers ───────────────────────────────────────────────────────

        @JvmStatic
        fun skipWhitespace() {
            // Stops at length, so scans never read past the end of the string.
            while (pos < length && pathData!![pos].isWhitespace()) pos++
        }

        @JvmStatic
        fun skipDigits() {
            while (pos < length && pathData!![pos].isDigit()) pos++
        }

        /**
         * Scans the longest number at pos: an optional sign, digits, an optional fraction and an
         * optional exponent. It then converts that substring with toFloat. Separators are
         * optional, so "10-5" reads 10 and then -5, and "1.5.5" reads 1.5 and then .5. Trailing
         * whitespace and one comma are consumed so the next read starts at a value.
         */
        @JvmStatic
        fun readNumber(): Float {
            // Thrown when a command runs out of arguments, for example a C followed by only four
            // numbers.
            if (pos == length) throw Error("UnexpectedEnd")

            skipWhitespace()
            var c: Char
            val start = pos

            if (pos == length) throw Error("InvalidNumber i=$pos, l=$length, s=$pathData")

            c = pathData!![pos]
            if (c == '-' || c == '+') c = pathData!![++pos]

            // After digits, a fraction is optional. Without digits the number must start with '.',
            // as in ".5".
            if (c in '0'..'9') {
                skipDigits()
                if (pos < length) c = pathData!![pos]
            } else if (c != '.') {
                throw Error("InvalidNumber c != '.', s=$pathData")
            }

            if (c == '.') {
                pos++
                skipDigits()
                if (pos < length) c = pathData!![pos]
            }

            if (c == 'e' || c == 'E') {
                // An 'e' followed by 'm' or 'x' is a unit suffix, not an exponent
                if (pos + 1 < length) {
                    val next = pathData!![pos + 1]
                    if (next != 'm' && next != 'x') {
                        c = pathData!![++pos]
                        if (c == '+' || c == '-') {
                            pos++
                            skipDigits()
                        } else {
                            if (c in '0'..'9') {
                                skipDigits()
                            } else {
                                throw Error("InvalidNumber, c=$c s=$pathData")
                            }
                        }
                    }
                }
            }

            // The substring covers sign, fraction and exponent, so "-1.5e2" gives -150.0. For
            // "2em", scanning stops before the 'e' and the value is 2.
            val n = pathData!!.substring(start, pos).toFloat()
            // toFloat overflows to infinity for exponents such as "1e99", and that result is
            // rejected here.
            if (n.isInfinite() || n.isNaN()) throw Error("InvalidNumber isInfinite or isNaN, n=$n, s=$pathData")

            skipWhitespace()
            // At most one comma is skipped, so ",," between numbers makes the next read fail.
            if (pos < length && pathData!![pos] == ',') pos++
            return n
        }

        /**
         * Flags are single characters and need no separator. In an arc, "11" yields two true
         * flags, and "0110" yields flags 0 and 1 followed by the number 10.
         */
        @JvmStatic
        fun readFlag(): Boolean {
            skipWhitespace()
            val c = pathData!![pos]
            if (c != '0' && c != '1') throw Error("UnexpectedData")
            pos++
            if (pos < length && pathData!![pos] == ',') pos++
            skipWhitespace()
            return c == '1'
        }

        // ── Absolute path commands ───────────────────────────────────────────────

        @JvmStatic
        fun moveTo(x: Float, y: Float) {
            // Sets the current point, control point and subpath start to the target and begins a
            // new contour on path. subpathPending is left as it was.
            currentX = x; currentY = y
            lastCtrlX = x; lastCtrlY = y
            subpathX = x; subpathY = y
            path!!.moveTo(x * DP, y * DP)
            segments.add(PathElement(PathElementType.kCGPathElementMoveToPoint, arrayOf(PointF())))
        }

        @JvmStatic
        fun lineTo(x: Float, y: Float) {
            // Opens a subpath at the pen's position if none is pending, so a later Z returns
            // there.
            if (!subpathPending) {
                subpathX = currentX; subpathY = currentY; subpathPending = true
            }
            // The control point follows the end point. An S or T after a line therefore uses the
            // current point as its first control.
            currentX = x; lastCtrlX = x
            currentY = y; lastCtrlY = y
            path!!.lineTo(x * DP, y * DP)
            segments.add(PathElement(PathElementType.kCGPathElementAddLineToPoint, arrayOf(PointF())))
        }

        @JvmStatic
        fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float) {
            // lastCtrl is left to the callers. For a quadratic, the point to reflect must be the
            // quadratic's control, not either cubic control computed from it.
            if (!subpathPending) {
                subpathX = currentX; subpathY = currentY; subpathPending = true
            }
            currentX = x; currentY = y
            path!!.cubicTo(x1 * DP, y1 * DP, x2 * DP, y2 * DP, x * DP, y * DP)
            segments.add(
                PathElement(PathElementType.kCGPathElementAddCurveToPoint, arrayOf(PointF(), PointF(), PointF()))
            )
        }

        @JvmStatic
        fun quadTo(cx: Float, cy: Float, x: Float, y: Float) {
            // Converts the quadratic to an equivalent cubic: each cubic control lies two thirds of
            // the way from an end point toward the quadratic control. From (0,0) with control
            // (3,3) to (6,0), the cubic controls are (2,2) and (4,2).
            lastCtrlX = cx; lastCtrlY = cy
            cubicTo(
                (currentX + cx * 2f) / 3f, (currentY + cy * 2f) / 3f,
                (x + cx * 2f) / 3f, (y + cy * 2f) / 3f,
                x, y,
            )
        }

        @JvmStatic
        fun closePath() {
            // Acts only when a subpath is open, so a repeated Z, or a Z straight after M, adds
            // nothing. It moves the pen back to the subpath start and clears the flag.
            if (subpathPending) {
                currentX = subpathX; currentY = subpathY; subpathPending = false
                path!!.close()
                segments.add(PathElement(PathElementType.kCGPathElementCloseSubpath, arrayOf(PointF())))
            }
        }

        // ── Elliptical arc, drawn natively or as cubic Bézier segments ──────────

        @JvmStatic
        fun arcTo(
            rx: Float, ry: Float, xAxisRotation: Float,
            largeArcFlag: Boolean, sweepFlag: Boolean,
            x: Float, y: Float,
        ) {
            // Converts the SVG endpoint form to a center form. Radii are made positive, the half
            // chord is rotated into the ellipse frame, the center is solved, and the start and end
            // angles are found on the unit circle. Circular arcs without rotation go to
            // Path.arcTo, and all others are split into cubic segments of at most a quarter turn
            // each.
            val startX = currentX
            val startY = currentY
            // A zero radius takes the other radius. When both are zero, the horizontal and
            // vertical distances to the end point serve as rx and ry, so rx=ry=0 from (0,0) to
            // (4,3) gives rx 4 and ry 3.
            var absRy = Math.abs(if (ry == 0f) (if (rx == 0f) y - startY else rx) else ry)
            var absRx = Math.abs(if (rx == 0f) (if (ry == 0f) x - startX else ry) else rx)

            // The arc degenerates to a straight line if a radius is still zero or the end point
            // equals the start.
            if (absRx == 0f || absRy == 0f || (x == startX && y == startY)) {
                lineTo(x, y); return
            }

            val angle = Math.toRadians(xAxisRotation.toDouble()).toFloat()
            val cosA = cos(angle.toDouble()).toFloat()
            val sinA = sin(angle.toDouble()).toFloat()

            val dx = x - startX; val dy = y - startY

            // Half the chord, rotated into the ellipse's axes
            val x1p = sinA * dy / 2f + cosA * dx / 2f
            val y1p = cosA * dy / 2f + -sinA * dx / 2f

            // radicand is rx²ry² − rx²·y1p² − ry²·x1p². A negative value means the ellipse cannot
            // span the chord at the given radii.
            val rxSq = absRx * absRx
            val rxRySq = rxSq * absRy * absRy
            val x1pTerm = absRy * absRy * x1p * x1p
            val y1pTerm = rxSq * y1p * y1p
            val radicand = rxRySq - y1pTerm - x1pTerm

            // Center of the ellipse, relative to the start point
            val cx: Float; val cy: Float
            if (radicand < 0f) {
                // Radii too small to reach the end point: scale them up
                val sq = sqrt((1f - radicand / rxRySq).toDouble()).toFloat()
                // The factor equals sqrt(x1p²/rx² + y1p²/ry²), which scales the ellipse to span
                // the chord exactly, with its center at the chord midpoint. From (0,0) to (10,0)
                // with r=2: x1p=5, radicand=16−100=−84, factor=sqrt(1+84/16)=2.5, and r becomes 5.
                absRx *= sq; absRy *= sq
                cx = dx / 2f
                cy = dy / 2f
            } else {
                // The factor is negated when the two flags are equal, which puts the center on the
                // side that produces the requested arc.
                var sign = sqrt((radicand / (y1pTerm + x1pTerm)).toDouble()).toFloat()
                if (largeArcFlag == sweepFlag) sign = -sign
                // With s as this factor, the center in the ellipse frame is (−s·rx·y1p/ry,
                // s·ry·x1p/rx). It is rotated back and offset by the chord midpoint, and stays
                // relative to the start point.
                val cxp = -sign * y1p * absRx / absRy
                val cyp = sign * x1p * absRy / absRx
                cy = dy / 2f + (cyp * cosA + cxp * sinA)
                cx = dx / 2f + (cosA * cxp - sinA * cyp)
            }

            // Angles on unit circle
            val cosOverRx = cosA / absRx
            val sinOverRx = sinA / absRx
            val negSinOverRy = -sinA / absRy
            val cosOverRy = cosA / absRy
            val startAngle = atan2(
                (cosOverRy * -cy + negSinOverRy * -cx).toDouble(),
                (-cy * sinOverRx + -cx * cosOverRx).toDouble(),
            ).toFloat()
            val toEndX = dx - cx
            val toEndY = dy - cy
            val endAngle = atan2(
                (cosOverRy * toEndY + negSinOverRy * toEndX).toDouble(),
                (sinOverRx * toEndY + cosOverRx * toEndX).toDouble(),
            ).toFloat()

            // All points so far were relative to the start, and are made absolute here.
            val absCx = cx + startX
            val absCy = cy + startY
            val endX = dx + startX
            val endY = dy + startY

            if (!subpathPending) {
                subpathX = startX; subpathY = startY; subpathPending = true
            }
            // After an arc the control point equals the end point, as it does after a line.
            lastCtrlX = endX; currentX = endX; lastCtrlY = endY; currentY = endY

            // Use native Path.arcTo for circular arcs without rotation
            if (absRx == absRy && angle == 0f) {
                // Converts to degrees for Path.arcTo. The absolute angle difference is replaced by
                // its complement when it disagrees with largeArcFlag, then signed by sweepFlag.
                // Example: start 0°, end 90° gives 90, and with largeArcFlag set this becomes 270.
                val startDeg = Math.toDegrees(startAngle.toDouble()).toFloat()
                var sweep = Math.abs((startDeg - Math.toDegrees(endAngle.toDouble()).toFloat()) % 360f)
                if (if (largeArcFlag) sweep < 180f else sweep > 180f) sweep = 360f - sweep
                sweep = if (sweepFlag) sweep else -sweep

                // absRx serves for both axes because this branch runs only when the radii are
                // equal.
                val left   = (absCx - absRx) * DP
                val top    = (absCy - absRx) * DP
                val right  = (absCx + absRx) * DP
                val bottom = (absCy + absRx) * DP
                path!!.arcTo(RectF(left, top, right, bottom), startDeg, sweep)
                segments.add(PathElement(PathElementType.kCGPathElementAddCurveToPoint, arrayOf(PointF())))
            } else {
                // Flatten arc into cubic Bezier segments
                val cosRx = cosA * absRx; val negSinRy = -sinA * absRy
                // These four products map a unit-circle point (u,v) onto the rotated, scaled
                // ellipse: x = cosA·rx·u − sinA·ry·v + cx and y = sinA·rx·u + cosA·ry·v + cy.
                val sinRx = sinA * absRx; val cosRy = cosA * absRy

                // Forces the span in the direction sweepFlag asks for, positive when sweeping and
                // negative otherwise, by adding or removing one full turn.
                var delta = endAngle - startAngle
                if (delta < 0f && sweepFlag) delta = (delta + 2.0 * PI).toFloat()
                else if (delta > 0f && !sweepFlag) delta = (delta - 2.0 * PI).toFloat()

                // Counts quarter turns and rounds to four decimals before ceil, so float noise
                // such as 1.00001 does not add a segment. A span of 3π/4 is 1.5 quarters, which
                // gives 2 segments of 3π/8 each.
                val quarters = delta / (PI / 2)
                val precision = Math.pow(10.0, 4.0)
                val segCount = Math.ceil(Math.abs(Math.round(quarters * precision) / precision)).toInt()
                val segAngle = delta / segCount
                // Handle length for a cubic approximating a circular arc of angle θ is
                // 4/3·tan(θ/4). For a quarter turn this is about 0.5523.
                val handleDst = (4.0 / 3.0 * Math.tan((segAngle / 4f).toDouble())).toFloat()

                var angle0 = startAngle
                var cos1 = cos(angle0.toDouble()).toFloat()
                var sin1 = sin(angle0.toDouble()).toFloat()

                for (i in 0 until segCount) {
                    // The first handle is the segment's start point moved along its tangent (−sin,
                    // cos) by handleDst.
                    val p2x = cos1 - handleDst * sin1
                    val p2y = cos1 * handleDst + sin1
                    angle0 += segAngle
                    val cos2 = cos(angle0.toDouble()).toFloat()
                    val sin2 = sin(angle0.toDouble()).toFloat()
                    // The second handle is the segment's end point moved back along its tangent.
                    val p3x = handleDst * sin2 + cos2
                    val p3y = sin2 - handleDst * cos2

                    // Both handles and the end point (cos2, sin2) pass through the matrix above
                    // before drawing.
                    path!!.cubicTo(
                        (negSinRy * p2y + (cosRx * p2x + absCx)) * DP,
                        (p2y * cosRy + (p2x * sinRx + absCy)) * DP,
                        (negSinRy * p3y + (cosRx * p3x + absCx)) * DP,
                        (p3y * cosRy + (p3x * sinRx + absCy)) * DP,
                        (negSinRy * sin2 + (cosRx * cos2 + absCx)) * DP,
                        (cosRy * sin2 + (sinRx * cos2 + absCy)) * DP,
                    )
                    segments.add(
                        PathElement(
                            PathElementType.kCGPathElementAddCurveToPoint,
                            arrayOf(PointF(), PointF(), PointF()),
                        )
                    )
                    // The end angle's cosine and sine are reused as the next segment's start, so
                    // they are computed once per boundary.
                    cos1 = cos2; sin1 = sin2
                }
            }
        }

        // ── Other helpers ────────────────────────────────────────────────────────

        @JvmStatic
        fun smearedHash(o: Any?): Int {
            // Null hashes as 0, so null and any object whose hashCode is 0 give the same result,
            // which is 0 because smear(0) is 0.
            return smear(o?.hashCode() ?: 0)
        }

        // Yields the thread to other coroutines waiting on the same dispatcher
        @JvmStatic
        suspend fun yieldCoroutine(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
            val context = uCont.context
            // A cancelled coroutine throws CancellationException here instead of suspending.
            context.ensureActive()
            // A continuation that is not a dispatched continuation returns Unit at once, without
            // yielding.
            val cont = uCont.intercepted() as? DispatchingContinuation<*> ?: return@sc Unit
            // When the dispatcher would dispatch anyway, it is asked to run the continuation later
            // and this call suspends.
            if (cont.dispatcher.isDispatchNeeded(context)) {
                cont.state = Unit
                cont.resumeMode = 1
                cont.dispatcher.dispatchYield(context, cont)
                COROUTINE_SUSPENDED
            } else {
                // A dispatcher that would not dispatch receives a YieldContext. If the dispatcher
                // marks dispatcherWasUnconfined there, the yield falls back to the thread-local
                // event loop.
                val yieldContext = YieldContext()
                cont.state = Unit
                cont.resumeMode = 1
                cont.dispatcher.dispatchYield(context + yieldContext, cont)
                if (yieldContext.dispatcherWasUnconfined) {
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    var suspended = true
                    if (!eventLoop.isUnconfinedQueueEmpty) {
                        // If the unconfined loop is already running higher up the stack, the
                        // continuation is queued on it and this call suspends.
                        if (eventLoop.isUnconfinedLoopActive) {
                            cont.state = Unit
                            cont.resumeMode = 1
                            eventLoop.dispatchUnconfined(cont)
                        } else {
                            // The use count is raised before running and lowered in finally, so it
                            // stays balanced even when an event throws.
                            eventLoop.incrementUseCount(true)
                            try {
                                cont.run()
                                while (eventLoop.processUnconfinedEvent()) {
                                }
                            } catch (e: Throwable) {
                                cont.handleFatalException(e, null)
                            } finally {
                                eventLoop.decrementUseCount(true)
                            }
                            suspended = false
                        }
                    } else {
                        // With no other unconfined work queued there is nothing to yield to, so
                        // the call returns Unit without suspending.
                        suspended = false
                    }
                    if (suspended) COROUTINE_SUSPENDED else Unit
                } else {
                    // Any other dispatcher has already taken the continuation, so the call
                    // suspends.
                    COROUTINE_SUSPENDED
                }
            }
        }

        @JvmStatic
        fun cancellationException(message: String?, cause: Throwable?): CancellationException {
            // java.util.concurrent.CancellationException has no constructor that takes a cause, so
            // the cause is attached with initCause.
            val exception = CancellationException(message)
            exception.initCause(cause)
            return exception
        }

        @JvmStatic
        fun checkedCast(value: Long): Char {
            // Narrows the value and keeps it only if it round-trips. 65 gives 'A', while 65536
            // wraps to code 0 and -1 to 65535, so both of those throw IllegalArgumentException.
            val c = value.toInt().toChar()
            if (c.code.toLong() != value) {
                throw IllegalArgumentException(TextFormat.lenientFormat("Out of range: %s", value))
            }
            return c
        }

        // Looks up the serializer generated for a class, falling back to enum and polymorphic serializers
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compiledSerializer(kc: KClass<*>, vararg args: KSerializer<*>): KSerializer<*>? {
            // Tries each source in turn. Enums without @Serializable or @Polymorphic get an enum
            // serializer. Interfaces not bound to another serializer get a polymorphic one. Next
            // come the companion's serializer method, taking one KSerializer per type argument,
            // then a static INSTANCE with a no-argument serializer(), then the nested
            // $serializer's INSTANCE. Classes marked polymorphic get a polymorphic serializer
            // last. Returns null when none applies.
            val c = kc.java
            val serializers = Arrays.copyOf(args, args.size)
            var serializer: KSerializer<*>?
            if (c.isEnum &&
                c.getAnnotation(SerializableWith::class.java) == null &&
                c.getAnnotation(PolymorphicMarker::class.java) == null
            ) {
                val enumConstants = c.enumConstants
                val canonicalName = c.canonicalName
                // The serializer is named after the canonical name, so a nested enum gets a dotted
                // name such as Outer.Inner.
                serializer = enumKSerializer<Nothing>(canonicalName, enumConstants as Array<Enum<*>>)
            } else {
                if (c.isInterface) {
                    val annotation = c.getAnnotation(SerializableWith::class.java)
                    // An interface whose @Serializable names another serializer gets null here and
                    // continues to the companion lookup below.
                    serializer = if (annotation != null && annotation.with != PolymorphicKSerializer::class) {
                        null
                    } else {
                        PolymorphicKSerializer(c.kotlin)
                    }
                    if (serializer != null) {
                        return serializer
                    }
                }
                val serializers1 = Arrays.copyOf(serializers, serializers.size)
                var companion: Any? = null
                try {
                    // Any failure to reach the Companion field is swallowed and leaves companion
                    // null, which skips that step.
                    val declaredField = c.getDeclaredField("Companion")
                    declaredField.isAccessible = true
                    companion = declaredField.get(null)
                } catch (e: Throwable) {
                }
                if (companion != null) {
                    try {
                        // The parameter list must match the argument count: one KSerializer per
                        // type argument, and none for a non-generic class.
                        val cs: Array<Class<*>> = if (serializers1.isEmpty()) {
                            arrayOf()
                        } else {
                            Array(serializers1.size) { KSerializer::class.java }
                        }
                        val result = companion.javaClass.getDeclaredMethod("serializer", *cs)
                            .invoke(companion, *serializers1)
                        serializer = result as? KSerializer<*>
                    } catch (e: NoSuchMethodException) {
                        // A missing serializer method is not an error. The INSTANCE and
                        // $serializer fallbacks below still run.
                        serializer = null
                    } catch (e: InvocationTargetException) {
                        // Rethrows with the underlying cause and its message, so callers see what
                        // the serializer method itself threw.
                        val cause = e.cause
                        if (cause != null) {
                            val message = cause.message
                            throw InvocationTargetException(cause, message ?: e.message)
                        }
                        throw e
                    }
                } else {
                    serializer = null
                }
                if (serializer == null) {
                    // singleOrNull also yields null when more than one field matches.
                    val field = c.declaredFields.singleOrNull {
                        it.name == "INSTANCE" && it.type == c && Modifier.isStatic(it.modifiers)
                    }
                    serializer = if (field != null) {
                        val instance = field.get(null)
                        // c.methods lists only public methods, and only a public serializer() with
                        // no parameters that returns exactly KSerializer is used.
                        val method = c.methods.singleOrNull {
                            it.name == "serializer" &&
                                it.parameterTypes.isEmpty() &&
                                it.returnType == KSerializer::class.java
                        }
                        method?.invoke(instance) as? KSerializer<*>
                    } else {
                        null
                    }
                    if (serializer != null) {
                        return serializer
                    }
                    serializer = try {
                        // A missing INSTANCE field on the nested class is treated as no serializer
                        // rather than an error.
                        val nested = c.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                        nested?.getField("INSTANCE")?.get(null) as? KSerializer<*>
                    } catch (e: NoSuchFieldException) {
                        null
                    }
                    if (serializer != null) {
                        return serializer
                    }
                    // The class counts as polymorphic if it has @Polymorphic, or @Serializable
                    // with PolymorphicSerializer as its serializer.
                    val isPolymorphic = if (c.getAnnotation(PolymorphicMarker::class.java) == null) {
                        val annotation = c.getAnnotation(SerializableWith::class.java)
                        annotation != null && annotation.with == PolymorphicKSerializer::class
                    } else {
                        true
                    }
                    if (isPolymorphic) {
                        return PolymorphicKSerializer(c.kotlin)
                    }
                    return null
                }
            }
            return serializer
        }

        @JvmStatic
        fun equal(a: Any?, b: Any?): Boolean {
            // Reference-equal values, including two nulls, are equal without calling equals. A
            // null a with a non-null b is false.
            return a === b || a != null && a.equals(b)
        }

        @JvmStatic
        fun dataTypes(): List<String> {
            // Both lists hold ten entries in nearly the same order. The resource edition has
            // type_resource and type_execute where the other has type_ad_ticket and type_my_work.
            if (AppConfig.isResourceEdition()) {
                return listOf(
                    "type_device_info", "type_hint", "type_diamond", "type_unlock_task",
                    "type_resource", "type_execute", "type_settings", "type_achievement", "type_gift",
                    "type_shared_preference",
                )
            }
            return listOf(
                "type_device_info", "type_hint", "type_diamond", "type_ad_ticket", "type_unlock_task",
                "type_my_work", "type_settings", "type_achievement", "type_gift", "type_shared_preference",
            )
        }

        @JvmStatic
        fun getAttributeValue(parser: XmlPullParser, name: String): String? {
            // Compares attribute names only, not namespaces, and returns the first match. A result
            // of null means the attribute is absent.
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i).equals(name)) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun daysInMonth(year: Int, month: Int): Int {
            // month is 1-based, and any value outside 1 to 12 returns -1. A year is a leap year if
            // divisible by 4 but not 100, or divisible by 400, so 2000 gives 29 days and 1900
            // gives 28.
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
                4, 6, 9, 11 -> 30
                else -> -1
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(parser: XmlPullParser, name: String): Boolean {
            // True only when the parser sits on an END_TAG whose name equals this one exactly,
            // case-sensitive.
            return parser.eventType == XmlPullParser.END_TAG && parser.name.equals(name)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser, name: String): Boolean {
            return parser.eventType == XmlPullParser.START_TAG && parser.name.equals(name)
        }

        /**
         * Starts an ACTION_VIEW intent for the URL with FLAG_ACTIVITY_NEW_TASK, which lets a
         * non-Activity context start it. If that throws, it retries once with the package cleared.
         * If the retry also throws, it shows a "No Browser" toast.
         */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivityWithSafeDk(context, intent)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    intent.data = Uri.parse(url)
                    intent.setPackage(null)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivityWithSafeDk(context, intent)
                } catch (e1: Exception) {
                    Toast.makeText(context, "No Browser", Toast.LENGTH_SHORT).show()
                }
            }
        }

        @JvmStatic
        fun logBundleEvent(bundle: Bundle, token: String) {
            // Copies every key into JSON as a string. getString returns null for values that are
            // not Strings, and JSONObject.put with a null value removes the key, so such entries
            // are left out.
            val json = JSONObject()
            for (key in bundle.keySet()) {
                json.put(key, bundle.getString(key))
            }
            EventTracker.trackEvent(token, json)
        }

        @JvmStatic
        fun logEvent(name: String) {
            // Does nothing for an empty name or when tracking is disabled. RuntimeExceptions from
            // the tracker are reported and logged instead of being thrown.
            if (name.isEmpty()) {
                return
            }
            try {
                if (EventTracker.isEnabled()) {
                    if (TextUtil.isNullOrEmpty(name)) {
                        EventTracker.logger.error("Event name can not be null or empty")
                    } else {
                        EventTracker.client.logEvent(name, null)
                    }
                }
            } catch (e: RuntimeException) {
                EventTracker.reportException(e)
                EventTracker.logger.error(TextUtil.stackTraceOf(e))
            }
        }

        // Murmur3-style bit mixing of a hash code
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // The multiplications are done in Long and truncated back to Int, so they wrap like
            // 32-bit arithmetic.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        // Maps -1 to 3, 1 to 1 and every other value to 2
        @JvmStatic
        fun convertMode(i: Int): Int {
            var result = 1
            if (i != -1) {
                if (i == 0 || i != 1) {
                    result = 2
                }
            } else {
                result = 3
            }
            return result
        }

        @JvmStatic
        fun startActivityWithSafeDk(context: Context, intent: Intent?) {
            // Logs the call and returns early on a null intent. Otherwise it passes the intent to
            // BrandSafetyUtils.detectAdClick tagged "bolts", then starts it. Exceptions from
            // startActivity reach the caller, and openUrl's retry depends on that.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    // get always returns null and set stores nothing, so every cache lookup misses. trimMemory
    // likewise has nothing to release.
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    // The reward amount is fixed at 1 and its type is fixed to the empty string returned below.
    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun trimMemory(level: Int) {}
}
