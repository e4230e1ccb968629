/*
 * Declares native methods that take a byte array and length and return a flag, int array or
 * HeifData. Class initialization calls b.a twice, then nativeInit.
 */
package com.alvabex.image.heif;

import com.facebook.imageutils.b;

public class Heif {
    public static native boolean isHeif(byte[] bArr, int i);

    public static native void nativeInit();

    public static native int[] parseSimpleMeta(byte[] bArr, int i);

    public static native HeifData toRgba(byte[] bArr, int i, boolean z, int i2, int i3, int i4, int i5, int i6);

    static {
        b.a("ttheif_dec");
        b.a("heif");
        nativeInit();
    }
}
