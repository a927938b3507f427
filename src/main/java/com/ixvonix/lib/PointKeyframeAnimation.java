/*
 * Interpolates a Lottie point keyframe. A value callback's result wins when it is non-null.
 * Otherwise x and y are each interpolated linearly from start to end by progress. A missing start
 * or end value throws IllegalStateException.
 */
package com.ixvonix.lib;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimationBase;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public final class PointKeyframeAnimation extends KeyframeAnimationBase {
    public final PointF result;

    public PointKeyframeAnimation(List list) {
        super(list);
        this.result = new PointF();
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        Object startObject = keyframe.startValue;
        if (startObject == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = (PointF) startObject;
        PointF end = (PointF) keyframe.endValue;
        LottieValueCallback<PointF> callback = this.valueCallback;
        if (callback != null) {
            // The same progress is passed as both the linear and the interpolated fraction, with
            // the animation's overall progress last.
            PointF provided = callback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), start, end, progress, progress, getProgress());
            if (provided != null) {
                return provided;
            }
        }
        // Reuses one PointF, so the returned value is overwritten by the next call.
        PointF out = this.result;
        float startX = start.x;
        float endX = end.x;
        // Start (0, 10) and end (20, 30) at progress 0.25 give (5, 15).
        out.x = MiscUtils.lerp(startX, endX, progress);
        float startY = start.y;
        out.y = MiscUtils.lerp(startY, end.y, progress);
        return out;
    }
}
