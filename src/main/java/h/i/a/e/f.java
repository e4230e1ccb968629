/*
 * A single shared holder reached through d(). The host writes its volatile fields, so readers on
 * other threads see the latest write.
 */
package h.i.a.e;

/** The device's advertising settings that go out with every ad request. */
public final class f {
    private static final f INSTANCE = new f();
    /** The advertising id; empty until the host has read it. */
    public volatile String gaid = "";
    /** 1 when the user limited ad tracking, else 0. */
    public volatile int limitAdTracking;

    private f() {
    }

    public static f d() {
        return INSTANCE;
    }

    /** The advertising id, asked for by the named caller. */
    public String b(String caller) {
        // The caller name is not used, so every caller gets the same value.
        return gaid;
    }

    /** The limit-ad-tracking flag (uoo). */
    public int c() {
        return limitAdTracking;
    }
}
