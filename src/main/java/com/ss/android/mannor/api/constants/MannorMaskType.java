/*
 * Integer codes for mask kinds, with NORMAL as 0. The values skip 3 to 5, so they are identifiers,
 * not a dense range.
 */
package com.ss.android.mannor.api.constants;

public final class MannorMaskType {
    public static final int APPOINTMENT = 6;
    public static final MannorMaskType INSTANCE = new MannorMaskType();
    public static final int DOWNLOAD_APP = 1;
    public static final int FOLLOW = 7;
    public static final int LANDING = 2;
    public static final int NORMAL = 0;

    private MannorMaskType() {
    }
}
