/*
 * Each constant carries a fixed lowercase reason string, independent of its Java name. Renaming a
 * constant leaves reports unchanged, while editing a string changes what they record.
 */
package lib.novel.biz.pages.bookmall;

/** Why the book mall (re)loads a tab; the reason string goes into the request's report params. */
public enum RefreshReason {
    DEFAULT("default"),
    REFRESH("refresh"),
    SWITCH_TAB("switch_tab"),
    CLICK_ERROR("click_error"),
    FRAGMENT_VISIBLE("fragment_visible"),
    FIRST_PAGE_MORE_REQUEST("first_page_more_request"),
    USER_PROFILE_CHANGE("user_profile_change"),
    REGION_CHANGED("region_changed"),
    ADD_REFRESH_OPPORTUNITY("add_refresh_opportunity"),
    WEBVIEW_EVENT_ARRIVE("webview_event_arrive"),
    UG_UNDER_TAKE_1ST("ug_under_take_1st"),
    UG_UNDER_TAKE_2ND("ug_under_take_2nd"),
    SHORT_SERIES_FINISH_COLD_START("short_series_finish_cold_start"),
    BOOKMALL_SESSION_EXPIRED("bookmall_session_expired"),
    REFERRAL_DEDUPLICATION_REFRESH("referral_deduplication_refresh");

    private final String reason;

    RefreshReason(String reason) {
        this.reason = reason;
    }

    /**
     * Use this rather than name() or toString(), which give the uppercase constant name, such as
     * FRAGMENT_VISIBLE.
     */
    public String getReason() {
        return reason;
    }
}
