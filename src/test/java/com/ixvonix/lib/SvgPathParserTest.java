/*
 * Parses SVG path data with SvgPathParser.parsePath and compares the resulting Path's bounds.
 * computeBounds with exact false includes control points, so a mirrored control point shows in the
 * top or bottom edge. NATIVE graphics mode makes Path compute real geometry. Malformed data is
 * expected to throw an Error whose message names the problem.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.RectF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A contour path's curves, its arcs and its malformed data, as the contour SVG's paths are parsed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgPathParserTest {
    /** The bounds of the parsed path's points and control points. */
    private static RectF bounds(String d) {
        RectF bounds = new RectF();
        SvgPathParser.parsePath(d).computeBounds(bounds, false);
        return bounds;
    }

    /**
     * Every path here runs x from 0 to 20, so only top and bottom vary. The 0.01 tolerance absorbs
     * float error in values such as 20/3.
     */
    private static void assertBounds(float top, float bottom, String d) {
        RectF bounds = bounds(d);
        assertEquals(0f, bounds.left, 0.01f);
        assertEquals(top, bounds.top, 0.01f);
        assertEquals(20f, bounds.right, 0.01f);
        assertEquals(bottom, bounds.bottom, 0.01f);
    }

    @Test
    public void smoothCurvesMirrorThePreviousControlInAbsoluteAndRelativeForm() {
        // S's first control is C's second (10,10) mirrored through (10,0): (10,-10) sets the top.
        assertBounds(-10, 10, "M0 0 C0 10 10 10 10 0 S20 0 20 0");
        // In relative form, s counts from the current point (10,0), so s10 0 10 0 ends at (20,0),
        // as the absolute S does.
        assertBounds(-10, 10, "m0 0 c0 10 10 10 10 0 s10 0 10 0");
        // T mirrors Q's control (5,10) through (10,0) to (15,-10); each is drawn as a cubic whose
        // controls lie two thirds of the way to it.
        assertBounds(-20f / 3, 20f / 3, "M0,0Q5,10,10,0T20,0");
        assertBounds(-20f / 3, 20f / 3, "M0 0q5 10 10 0t10 0");
    }

    @Test
    public void anArcWithAZeroRadiusTakesTheOtherOne() {
        // An x radius of 0 is expected to give the same bounds as the 10 by 10 arc from (0,0) to
        // (20,0), a half circle.
        assertEquals(bounds("M0 0 A10 10 0 0 1 20 0"), bounds("M0 0 A0 10 0 0 1 20 0"));
    }

    @Test
    public void malformedPathDataIsRejected() {
        // Data must open with a move, so a leading L is UnexpectedData; numbers after z with no
        // command are also UnexpectedData; an L with a single coordinate runs out of input, so it
        // is UnexpectedEnd.
        assertEquals("UnexpectedData", assertThrows(Error.class, () -> SvgPathParser.parsePath("L10 10")).getMessage());
        assertEquals("UnexpectedData", assertThrows(Error.class, () -> SvgPathParser.parsePath("M0 0 z 5 5")).getMessage());
        assertEquals("UnexpectedEnd", assertThrows(Error.class, () -> SvgPathParser.parsePath("M0 0 L10")).getMessage());
    }
}
