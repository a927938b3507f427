/*
 * A Robolectric test with native graphics, so Path bounds come from real geometry. It feeds one
 * small SVG to parseSvgString and checks the shape list it fills: shapes come out in document
 * order, one per path element, including those inside a group. The 2048 viewBox scales nothing,
 * since the bounds equal the raw path coordinates.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A picture's contour SVG parses into its shapes, each with its fill and stroke. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEventRepositoryTest {
    /**
     * Takes the path's exact bounds and checks each edge to within 0.01.
     */
    private static void assertBounds(float left, float top, float right, float bottom, PaintedPath shape) {
        RectF bounds = new RectF();
        shape.getPath().computeBounds(bounds, true);
        assertEquals(left, bounds.left, 0.01f);
        assertEquals(top, bounds.top, 0.01f);
        assertEquals(right, bounds.right, 0.01f);
        assertEquals(bottom, bounds.bottom, 0.01f);
    }

    @Test
    public void contourSvgParsesIntoShapesWithTheirPaints() {
        List<PaintedPath> shapes = new ArrayList<>();
        CardEventRepository.parseSvgString(shapes, "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 2048 2048\">"
                + "<g fill=\"#f00\"><path d=\"m10 10 h20 v20 h-20 z\"/>"
                + "<path style=\"fill:none;stroke:#00f;stroke-width:3px\" d=\"M0 0 40 40\"/></g>"
                + "<path d=\"M100 100 a50 50 0 1 0 100 0 a50 50 0 1 0 -100 0 z\"/></svg>");
        // Three path elements give three shapes; the group itself adds none.
        assertEquals(3, shapes.size());

        // A square of relative moves, filled with its group's colour.
        assertBounds(10, 10, 30, 30, shapes.get(0));
        // m10 10 h20 v20 h-20 visits (10,10), (30,10), (30,30) and (10,30), giving bounds from 10
        // to 30 on both axes.
        assertEquals(Paint.Style.FILL, shapes.get(0).getFillPaint().getStyle());
        assertEquals(Color.RED, shapes.get(0).getFillPaint().getColor());

        // Its own style overrides the group: no fill, a 3 px blue stroke; the pair after M is a line.
        assertBounds(0, 0, 40, 40, shapes.get(1));
        // With fill:none the fill paint still exists, but with STROKE style rather than left as a
        // fill.
        assertEquals(Paint.Style.STROKE, shapes.get(1).getFillPaint().getStyle());
        assertEquals(Paint.Style.STROKE, shapes.get(1).getStrokePaint().getStyle());
        assertEquals(Color.BLUE, shapes.get(1).getStrokePaint().getColor());
        assertEquals(3f, shapes.get(1).getStrokePaint().getStrokeWidth(), 0f);

        // Two half arcs make the circle of radius 50 round (150, 100), black when no fill is named.
        assertBounds(100, 50, 200, 150, shapes.get(2));
        // From (100,100) the first arc ends at (200,100) with radius 50, centring it on (150,100),
        // so the pair reaches y 50 and y 150.
        assertEquals(Color.BLACK, shapes.get(2).getFillPaint().getColor());
    }
}
