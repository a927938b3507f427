package com.ixvonix.lib;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation extends KeyframeAnimationBase {
    public final Vec2 result;

    public PointKeyframeAnimation(List list) {
        super(list);
        this.result = new Vec2();
    }

    @Override
    public final Object getValue(AnimationKeyframe keyframe, float progress) {
        Object startObject = keyframe.startValue;
        // Both ends of the keyframe must be set, even when a callback supplies the value.
        if (startObject == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Vec2 start = (Vec2) startObject;
        Vec2 end = (Vec2) keyframe.endValue;
        ValueCallback<Vec2> callback = this.valueCallback;
        // A non-null callback value takes precedence over interpolation.
        if (callback != null) {
            keyframe.endFrame.floatValue();
            getProgress();
            Vec2 provided = (Vec2) callback.resolve(start, end);
            if (provided != null) {
                return provided;
            }
        }
        // Reuses one Vec2, so the returned value is overwritten by the next call.
        Vec2 out = this.result;
        float startX = start.x;
        float endX = end.x;
        PointF point = GeometryUtils.TEMP_POINT;
        // Computes each axis from progress and the start and end values.
        out.x = FloatMath.interpolate(endX, startX, progress, startX);
        float startY = start.y;
        out.y = FloatMath.interpolate(end.y, startY, progress, startY);
        return out;
    }
}
