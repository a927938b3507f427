/*
 * Value object for one meteor: start and end points, a color, start and end times and a down flag,
 * compared and hashed by all six fields. getControlPoint derives a curve control point from the
 * two end points.
 */
package com.ixvonix.lib;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Meteor {
    public final int color;

    @NotNull
    public final Point end;
    public final long endTime;
    /**
     * The only mutable field, yet equals and hashCode read it, so it must not change while the
     * meteor is a key in a hash-based collection.
     */
    public boolean isDown;

    @NotNull
    public final Point start;
    public final long startTime;

    public Meteor(@NotNull Point point, @NotNull Point point2, int i, long j, long j2, boolean z) {
        this.start = point;
        this.end = point2;
        this.color = i;
        this.startTime = j;
        this.endTime = j2;
        this.isDown = z;
    }

    @NotNull
    public final Point getControlPoint() {
        Point point = this.start;
        int i = point.x;
        Point point2 = this.end;
        // Midpoint of the two ends by integer division, so odd sums round toward zero.
        int i2 = (point2.x + i) / 2;
        int i3 = (point2.y + point.y) / 2;
        // The midpoint's y is moved by 0.2 of the segment length, rounded, toward larger y, which
        // is downward in Android view coordinates; e.g. start (0,0) and end (30,40) give length
        // 50, so the control point is (15, 20 + 10) = (15, 30).
        return new Point(i2, kotlin.math.MathKt.roundToInt(0.2f * ((float) Math.sqrt((double) (((point2.y - point.y) * (point2.y - point.y)) + ((point2.x - point.x) * (point2.x - point.x)))))) + i3);
    }

    public int hashCode() {
        // Folds start, end, color, startTime and endTime with multiplier 31 through the helpers,
        // then adds 1 when isDown, covering the same fields equals compares.
        return (this.isDown ? 1 : 0) + ResourcesHelper.combineLong(this.endTime, ResourcesHelper.combineLong(this.startTime, HashHelper.combine(this.color, (this.end.hashCode() + (this.start.hashCode() * 31)) * 31, 31), 31), 31);
    }

    @NotNull
    public String toString() {
        StringBuilder g = new StringBuilder().append("Meteor(start=");
        g.append(this.start);
        g.append(", end=");
        g.append(this.end);
        g.append(", color=");
        g.append(this.color);
        g.append(", startTime=");
        g.append(this.startTime);
        g.append(", endTime=");
        g.append(this.endTime);
        g.append(", isDown=");
        return StringEndings.appendAndToString(g, this.isDown, ')');
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Meteor)) {
            return false;
        }
        Meteor meteor = (Meteor) obj;
        // Points are compared by value through areEqual, not by reference.
        if (!KotlinChecks.areEqual(this.start, meteor.start)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.end, meteor.end)) {
            return false;
        }
        if (this.color != meteor.color) {
            return false;
        }
        if (this.startTime != meteor.startTime) {
            return false;
        }
        if (this.endTime != meteor.endTime) {
            return false;
        }
        if (this.isDown != meteor.isDown) {
            return false;
        }
        return true;
    }
}
