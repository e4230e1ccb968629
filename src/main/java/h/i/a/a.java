/*
 * Static, mutable settings shared across the process with no locking, so readers see whatever was
 * last assigned. The private constructor keeps the class from being instantiated.
 */
package h.i.a;

import java.util.Locale;

/**
 * The hub ad SDK's app and device settings that go out with every ad request; the hub's init
 * fills them (HubAdSdkAdaptionDelegator).
 */
public final class a {
    /** App id. */
    public static String b = "";
    /** App name. */
    public static String c = "";
    /** Version code. */
    public static String d = "";
    /** Version name. */
    public static String e = "";
    /** Update version code. */
    public static String f = "";
    /** Channel. */
    public static String g = "main";
    /** Language. */
    public static String i = "";
    /** Install id. */
    public static String j = "";
    /** Device id. */
    public static String k = "";
    /** User id. */
    public static long o;
    /** Region, when the host sets one; else the device's country. */
    public static String region;

    private a() {
    }

    public static String a() {
        // A null region falls back to the default locale's country, so en_US gives US. Any
        // non-null region is returned instead.
        return region != null ? region : Locale.getDefault().getCountry();
    }
}
