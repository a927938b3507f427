/*
 * Lottie keyframe animation that turns a shape keyframe into an android Path at a progress
 * fraction. getValue blends the start and end shapes into one reused ShapeData, then replays its
 * curves into one reused Path. Every call returns the same Path object, which the next call
 * overwrites.
 */
package com.ixvonix.lib;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimationBase;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class ShapePathAnimation extends KeyframeAnimationBase {
    public final ShapeData shapeData = new ShapeData();
    public final Path path = new Path();

    public ShapePathAnimation(List list) {
        super(list);
    }

    @Override // KeyframeAnimationBase
    public final Object getValue(Keyframe keyframe, float f) {
        ShapeData shapeData = (ShapeData) keyframe.startValue;
        ShapeData shapeData2 = (ShapeData) keyframe.endValue;
        this.shapeData.interpolateBetween(shapeData, shapeData2, f);
        ShapeData shapeData3 = this.shapeData;
        Path path = this.path;
        PointF currentPoint = PathUtils.currentPoint;
        path.reset();
        PointF initialPoint = shapeData3.getInitialPoint();
        path.moveTo(initialPoint.x, initialPoint.y);
        // The shared PathUtils point tracks the pen position so each curve can be compared with
        // where the previous one ended.
        PathUtils.currentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < shapeData3.getCurves().size(); i++) {
            CubicCurveData cubicCurveData = (CubicCurveData) shapeData3.getCurves().get(i);
            PointF controlPoint1 = cubicCurveData.getControlPoint1();
            PointF controlPoint2 = cubicCurveData.getControlPoint2();
            PointF vertex = cubicCurveData.getVertex();
            // A curve whose first control point sits on the pen and whose second sits on the
            // vertex is straight, so lineTo draws it. For example, pen (0,0), controls (0,0) and
            // (10,5), vertex (10,5) gives a line to (10,5).
            if (controlPoint1.equals(PathUtils.currentPoint) && controlPoint2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            PathUtils.currentPoint.set(vertex.x, vertex.y);
        }
        // Closing joins the last vertex back to the initial point.
        if (shapeData3.isClosed()) {
            path.close();
        }
        return this.path;
    }
}
