package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * The values run from 0 to 4 and match ordinal(). ImageStyle also has a constant named Origin, so
 * qualify it by type when both are imported.
 */
@RpcKeep
public enum ImageSize {
    @b("0")
    Origin(0),
    @b("1")
    Large(1),
    @b("2")
    Medium(2),
    @b("3")
    Small(3),
    @b("4")
    Thumb(4);

    private final int value;

    private ImageSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static ImageSize findByValue(int value) {
        // Values outside 0 to 4 return null rather than Origin.
        switch (value) {
            case 0:
                return Origin;
            case 1:
                return Large;
            case 2:
                return Medium;
            case 3:
                return Small;
            case 4:
                return Thumb;
            default:
                return null;
        }
    }
}
