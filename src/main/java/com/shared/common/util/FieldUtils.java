/*
 * Float arithmetic that multiplies before dividing: value 3, factor 4, divisor 2, addend 1 gives
 * 3*4/2+1 = 7; a zero divisor yields infinity or NaN rather than throwing.
 */
package com.shared.common.util;

/** Small arithmetic the compiled code inlines. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** value * factor / divisor + addend */
    public static float multiplyDivideAdd(float value, float factor, float divisor, float addend) {
        return value * factor / divisor + addend;
    }
}
