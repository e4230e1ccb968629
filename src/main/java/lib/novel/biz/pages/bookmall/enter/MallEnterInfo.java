/*
 * One static, mutable value shared across the process; it stays empty until something sets it.
 */
package lib.novel.biz.pages.bookmall.enter;

/** Where the mall page was last created from (a launch argument), for reports. */
public final class MallEnterInfo {
    public static String createFrom = "";

    private MallEnterInfo() {
    }
}
