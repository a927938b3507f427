/*
 * Draws a spinner made of an outer pair and a smaller inner pair of quarter arcs, both pulsed by a
 * shared scale and turned in opposite directions by a shared rotation. createAnimators starts two
 * endless one-second animators, each with an update listener bound to this drawable, and draw
 * reads scale and rotation on every frame.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class LoadingSpinnerDrawable extends BaseIndicator {
    public float rotation;
    public float scale = 1.0f;

    @Override // com.ixvonix.lib.BaseIndicator
    public ArrayList createAnimators() {
        ArrayList arrayList = new ArrayList();
        // Scale dips from 1.0 to 0.6 and back each second; a repeat count of -1 repeats it
        // indefinitely.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
        ofFloat.setDuration(1000L);
        ofFloat.setRepeatCount(-1);
        ofFloat.addUpdateListener(new ScaleUpdateListener(this));
        ofFloat.start();
        // Rotation sweeps a full 360 degrees per second.
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 180.0f, 360.0f);
        ofFloat2.setDuration(1000L);
        ofFloat2.setRepeatCount(-1);
        ofFloat2.addUpdateListener(new RotationUpdateListener(this));
        ofFloat2.start();
        arrayList.add(ofFloat);
        arrayList.add(ofFloat2);
        return arrayList;
    }

    @Override // com.ixvonix.lib.BaseIndicator
    public void draw(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        float e = getWidth() / 2;
        float c = getHeight() / 2;
        // The outer arcs are drawn between save and restore; the inner arcs then apply their own
        // translate, scale and opposite rotation.
        canvas.save();
        canvas.translate(e, c);
        canvas.scale(this.scale, this.scale);
        canvas.rotate(this.rotation);
        float[] fArr = {135.0f, -45.0f};
        for (int i = 0; i < 2; i++) {
            // Each arc spans 90 degrees from 135 and from -45, giving two opposite quarter arcs
            // inset 12 pixels; e.g. a 100x100 drawable gives a rect from -38 to 38.
            canvas.drawArc(new RectF((-e) + 12.0f, (-c) + 12.0f, e - 12.0f, c - 12.0f), fArr[i], 90.0f, false, paint);
        }
        canvas.restore();
        canvas.translate(e, c);
        canvas.scale(this.scale, this.scale);
        canvas.rotate(-this.rotation);
        float[] fArr2 = {225.0f, 45.0f};
        for (int i2 = 0; i2 < 2; i2++) {
            // The inner rect is the half-size divided by 1.8, then inset 12; for 100x100 that is
            // 50 / 1.8 - 12, about 15.8 on each side of the centre.
            canvas.drawArc(new RectF(((-e) / 1.8f) + 12.0f, ((-c) / 1.8f) + 12.0f, (e / 1.8f) - 12.0f, (c / 1.8f) - 12.0f), fArr2[i2], 90.0f, false, paint);
        }
    }
}
