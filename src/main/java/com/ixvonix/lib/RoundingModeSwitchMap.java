/*
 * Maps each RoundingMode ordinal to a case number from 1 to 8 for switch statements over rounding
 * modes. Slots not assigned stay 0.
 */
package com.ixvonix.lib;

import java.math.RoundingMode;

public final class RoundingModeSwitchMap {
    public static final int[] $SwitchMap$java$math$RoundingMode;

    static {
        // Sized to every enum constant present at run time, so any ordinal indexes within bounds.
        int[] iArr = new int[RoundingMode.values().length];
        $SwitchMap$java$math$RoundingMode = iArr;
        try {
            // Catching NoSuchFieldError lets initialization continue if a constant is missing at
            // run time, leaving that slot 0.
            iArr[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
    }
}
