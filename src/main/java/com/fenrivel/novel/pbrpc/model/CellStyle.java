/*
 * Enumerates fourteen cell styles, each carrying a fixed integer code from 0 to 13. getValue gives
 * a constant's code, and findByValue maps a code back to its constant.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum CellStyle {
    @b("0") RAW(0),
    @b("1") COMPACT(1),
    @b("2") RANKLIST_COMPACT_3x4(2),
    @b("3") RANKLIST_COMPACT_4x4(3),
    @b("4") BOOKFEED_TWO_ROW(4),
    @b("5") BOOKFEED_THREE_ROW(5),
    @b("6") POSTLIST_COMPACT_GROUP_TWO(6),
    @b("7") COMMON_FLAT_LIST_FOUR_TWO(7),
    @b("8") COMMON_COMPACT_LIST_TWO_THREE(8),
    @b("9") COMMON_COMPACT_LIST_N_ONE(9),
    @b("10") POSTLIST_COMPACT_USER_INFO(10),
    @b("11") POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA(11),
    @b("12") POSTLIST_COMPACT_USER_INFO_WITH_BOOK(12),
    @b("13") POSTLIST_MORE_BOOK_DETAIL_INFO(13);

    private final int value;

    private CellStyle(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Looks each constant up by an explicit case rather than by ordinal, so any new constant needs
     * its own case here or its code comes back as null. For example, findByValue(7) gives
     * COMMON_FLAT_LIST_FOUR_TWO, while findByValue(14) or findByValue(-1) gives null, so callers
     * must check the result.
     */
    public static CellStyle findByValue(int value) {
        switch (value) {
            case 0: return RAW;
            case 1: return COMPACT;
            case 2: return RANKLIST_COMPACT_3x4;
            case 3: return RANKLIST_COMPACT_4x4;
            case 4: return BOOKFEED_TWO_ROW;
            case 5: return BOOKFEED_THREE_ROW;
            case 6: return POSTLIST_COMPACT_GROUP_TWO;
            case 7: return COMMON_FLAT_LIST_FOUR_TWO;
            case 8: return COMMON_COMPACT_LIST_TWO_THREE;
            case 9: return COMMON_COMPACT_LIST_N_ONE;
            case 10: return POSTLIST_COMPACT_USER_INFO;
            case 11: return POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA;
            case 12: return POSTLIST_COMPACT_USER_INFO_WITH_BOOK;
            case 13: return POSTLIST_MORE_BOOK_DETAIL_INFO;
            default: return null;
        }
    }
}
