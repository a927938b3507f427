/*
 * Draws five rounded bars whose heights pulse in a wave. createAnimators starts one looping
 * animator per bar, and draw scales each bar vertically by its entry in scaleYs.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class BarsIndicator extends BaseIndicator {
	public float[] scaleYs = new float[]{1.0F, 1.0F, 1.0F, 1.0F, 1.0F};

	@Override
	public ArrayList createAnimators() {
		ArrayList animators = new ArrayList();
		long[] delays = new long[]{100L, 200L, 300L, 400L, 500L};
		for (int i = 0; i < 5; i++) {
			// Each animator runs 1.0 to 0.4 to 1.0 over 1000 ms and repeats forever, and start
			// delays 100 ms apart stagger the bars.
			ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0F, 0.4F, 1.0F});
			animator.setDuration(1000L);
			animator.setRepeatCount(-1);
			animator.setStartDelay(delays[i]);
			animator.addUpdateListener(new BarScaleListener(this, i));
			animator.start();
			animators.add(animator);
		}
		return animators;
	}

	@Override
	public final void draw(Canvas canvas, Paint paint) {
		// The width is split into 11 units, so bar i spans units 2i+1 to 2i+2, leaving one-unit
		// gaps between bars and at both edges.
		float unitWidth = getWidth() / 11;
		float centerX = getHeight() / 2;
		for (int i = 0; i < 5; i++) {
			canvas.save();
			float halfBar = unitWidth / 2;
			canvas.translate((i * 2 + 2) * unitWidth - halfBar, centerX);
			canvas.scale(1.0F, scaleYs[i]);
			RectF rectF = new RectF(-unitWidth / 2, -getHeight() / 2.5f, unitWidth / 2, getHeight() / 2.5f);
			canvas.drawRoundRect(rectF, 5.0F, 5.0F, paint);
			canvas.restore();
		}
	}
}
