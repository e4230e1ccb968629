/*
 * Static null checks that return their argument, so a check can wrap an assignment; the message
 * overload converts the message with String.valueOf, so a null message becomes the text "null".
 */
package com.bytedance.sdk.component.image.internal;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class Precondition {
    private Precondition() {
    }

    public static <T> T checkNotNull(@Nullable T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        return Objects.requireNonNull(reference);
    }
}
