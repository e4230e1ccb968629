/*
 * Integer codes for creative kinds. The values are not contiguous (3, 4, 8, 10, 18), so they are
 * identifiers, not array indices.
 */
package com.ss.android.mannor.api.constants;

public final class CreativeType {
    public static final int CREATIVE_CONSULT = 4;
    public static final int CREATIVE_FORM = 3;
    public static final int CREATIVE_INTERACTIVE = 10;
    public static final int CREATIVE_PIC = 8;
    public static final int CREATIVE_SHOP = 18;
    public static final CreativeType INSTANCE = new CreativeType();

    private CreativeType() {
    }
}
