/*
 * Maps numeric result codes from the server to named constants, both during Gson parsing and from
 * a plain int. Each constant appears three times: its @SerializedName string, which Gson matches
 * against the JSON value, the int passed to the constructor, and a case in the findByValue switch.
 * Adding or changing a code means keeping all three equal, or one path will miss it. Values not
 * listed come back as null from findByValue, and Gson's enum handling also yields null for a name
 * it cannot match.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 通用错误返回码
 */
public enum ApiErrorCode {

    /**
     * Zero is the only success value; every other constant is a failure code.
     */
    @SerializedName("0")
    SUCCESS(0),
    /**
     * Four-digit codes come in blocks by leading digit: 4000 to 4003, a single 5000, then 6000 to
     * 6003.
     */
    @SerializedName("4000")
    PARAM_INVALID(4000),
    @SerializedName("4001")
    USER_NOT_LOGIN(4001),
    @SerializedName("4002")
    REQID_GET_ERROR(4002),
    @SerializedName("4003")
    DID_CHECK_ERROR(4003),
    /**
     * 5000 stands alone; findByValue(5001) returns null.
     */
    @SerializedName("5000")
    SERVICE_ERROR(5000),
    /**
     * 6000 to 6003 are contiguous; 6004 and above in this block return null.
     */
    @SerializedName("6000")
    SHARK_ANTISPAM_BLOCK(6000),
    @SerializedName("6001")
    NOT_ALLOWED_ACCESS(6001),
    @SerializedName("6002")
    FORBID_MODIFY(6002),
    @SerializedName("6003")
    IMAGE_TOO_LARGE(6003),
    /**
     * Seven-digit codes are grouped by their first five digits, one name prefix per group, for
     * example 10000xx for BOOKAPI_ and 10200xx for READERAPI_. Numbers inside a group are not
     * contiguous: 1000002 to 1000010 have no constant, so findByValue(1000005) returns null.
     */
    @SerializedName("1000001")
    BOOKAPI_BOOK_REMOVE_ERROR(1000001),
    @SerializedName("1000011")
    BOOKAPI_GET_BOOKSHELF_ERROR(1000011),
    @SerializedName("1000012")
    BOOKAPI_ADD_BOOKSHELF_ERROR(1000012),
    @SerializedName("1000013")
    BOOKAPI_DELETE_BOOKSHELF_ERROR(1000013),
    @SerializedName("1000014")
    BOOKAPI_SYNC_BOOKSHELF_ERROR(1000014),
    @SerializedName("1000015")
    BOOKAPI_GET_CATEGORY_LIST_ERROR(1000015),
    @SerializedName("1000016")
    BOOKAPI_GET_CATEGORY_INFO_ERROR(1000016),
    @SerializedName("1000017")
    BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR(1000017),
    /**
     * 1000018 and 1000019 close the BOOKAPI_ group; findByValue(1000020) returns null.
     */
    @SerializedName("1000018")
    BOOKAPI_GET_QUESTIONNAIRE_ERROR(1000018),
    @SerializedName("1000019")
    BOOKAPI_GET_DETAIL_FILTERED_ERROR(1000019),
    /**
     * Two sub-ranges here: 1020001 and 1020002, then 1020011 to 1020018.
     */
    @SerializedName("1020001")
    READERAPI_BOOK_REMOVE_ERROR(1020001),
    @SerializedName("1020002")
    READERAPI_BOOK_FULLY_REMOVED(1020002),
    @SerializedName("1020011")
    READERAPI_BOOK_GET_READ_HISTORY_ERROR(1020011),
    @SerializedName("1020012")
    READERAPI_BOOK_ADD_READ_HISTORY_ERROR(1020012),
    @SerializedName("1020013")
    READERAPI_BOOK_DELETE_READ_HISTORY_ERROR(1020013),
    @SerializedName("1020014")
    READERAPI_BOOK_SYNC_READ_HISTORY_ERROR(1020014),
    @SerializedName("1020015")
    READERAPI_AD_MOB_CHECK_SIGNATURE_ERROR(1020015),
    @SerializedName("1020016")
    READERAPI_AD_MOB_ADD_PERMISSION_ERROR(1020016),
    @SerializedName("1020017")
    READERAPI_PANGLE_CHECK_SIGNATURE_ERROR(1020017),
    @SerializedName("1020018")
    READERAPI_PANGLE_ADD_PERMISSION_ERROR(1020018),
    /**
     * The USERAPI_ group runs without gaps from 1030001 to 1030010, and no constant uses the
     * 10400xx block.
     */
    @SerializedName("1030001")
    USERAPI_SET_PROFILE_ERROR(1030001),
    @SerializedName("1030002")
    USERAPI_GET_PROFILE_ERROR(1030002),
    @SerializedName("1030003")
    USERAPI_INIT_PROFILE_ERROR(1030003),
    @SerializedName("1030004")
    USERAPI_UPDATE_PROFILE_ERROR(1030004),
    @SerializedName("1030005")
    USERAPI_USER_NOT_EXIST(1030005),
    @SerializedName("1030006")
    USERAPI_DUP_USERNAME_ERROR(1030006),
    @SerializedName("1030007")
    USERAPI_REPORT_USER_INFO_ERROR(1030007),
    @SerializedName("1030008")
    USERAPI_QUICK_REVIEW_UNPASS_ERROR(1030008),
    @SerializedName("1030009")
    USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR(1030009),
    @SerializedName("1030010")
    USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR(1030010),
    /**
     * 1050001 to 1050004; the BOOKMALL_ prefix differs from the later BOOKMALLAPI_ constant, whose
     * code sits in the 12000xx block.
     */
    @SerializedName("1050001")
    BOOKMALL_STREAM_PLAN_VIEW_ERROR(1050001),
    @SerializedName("1050002")
    BOOKMALL_STREAM_PACK_PLAN_ERROR(1050002),
    @SerializedName("1050003")
    BOOKMALL_STREAM_VIEW_ERROR(1050003),
    @SerializedName("1050004")
    BOOKMALL_STREAM_PACK_VIEW_ERROR(1050004),
    @SerializedName("1060001")
    SEARCHAPI_GET_POOL_ERROR(1060001),
    @SerializedName("1060002")
    SEARCHAPI_CALL_PACK_ERROR(1060002),
    @SerializedName("1070001")
    MSGAPI_GET_UNREADCOUNTS_ERROR(1070001),
    @SerializedName("1070002")
    MSGAPI_GET_NOTIFICATION_ERROR(1070002),
    @SerializedName("1070003")
    MSGAPI_DEL_MSG_ERROR(1070003),
    @SerializedName("1070004")
    MSGAPI_MARK_READ_MSG_ERROR(1070004),
    @SerializedName("1080001")
    UGAPI_GET_AF_ERROR(1080001),
    @SerializedName("1080002")
    UGAPI_STREAM_PLAN_VIEW_ERROR(1080002),
    /**
     * The TRADEAPI_ group is contiguous from 1090001 to 1090009; findByValue(1090010) returns null
     * because the group ends at 9.
     */
    @SerializedName("1090001")
    TRADEAPI_GET_VIP_PRODUCT_ERROR(1090001),
    @SerializedName("1090002")
    TRADEAPI_RISK_INFO_ERROR(1090002),
    @SerializedName("1090003")
    TRADEAPI_BIZ_CONTENT_ERROR(1090003),
    @SerializedName("1090004")
    TRADEAPI_SIGN_ERROR(1090004),
    @SerializedName("1090005")
    TRADEAPI_CREATE_ORDER_ERROR(1090005),
    @SerializedName("1090006")
    TRADEAPI_VERIFY_SIGN_ERROR(1090006),
    @SerializedName("1090007")
    TRADEAPI_NEED_LOGIN_ERROR(1090007),
    @SerializedName("1090008")
    TRADEAPI_ORDER_PROCESSED(1090008),
    @SerializedName("1090009")
    TRADEAPI_VERIFY_SIGN_OR_UNPACK_MESSAGE_ERROR(1090009),
    /**
     * UGCAPI_ codes run 1100001 to 1100006, separate from the UGAPI_ codes at 1080001 and 1080002.
     */
    @SerializedName("1100001")
    UGCAPI_OVER_LIMIT_ERROR(1100001),
    @SerializedName("1100002")
    UGCAPI_ALREADY_COMMENT_ERROR(1100002),
    @SerializedName("1100003")
    UGCAPI_COMMENT_INVALID_ERROR(1100003),
    @SerializedName("1100004")
    UGCAPI_OPERATION_INVALID_ERROR(1100004),
    @SerializedName("1100005")
    UGCAPI_ILLEGAL_ERROR(1100005),
    @SerializedName("1100006")
    UGCAPI_DUP_ACTION_ERROR(1100006),
    /**
     * session过期错误码
     */
    @SerializedName("1200001")
    BOOKMALLAPI_SESSION_EXPIRED(1200001),
    /**
     * The semicolon ends the constant list; the trailing comma before it lets a new constant be
     * appended with a one-line change.
     */
    ;

    /**
     * The numeric code as the server sends it; public and final, so it can be read directly or
     * through getValue.
     */
    public final int value;

    /**
     * Enum constructors are implicitly private; the value is fixed per constant and never changes
     * after class loading.
     */
    private ApiErrorCode(int value) {
        this.value = value;
    }

    /**
     * Equivalent to reading the field directly, e.g. SUCCESS.getValue() is 0.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static ApiErrorCode findByValue(int value) {

        // A switch over the literal codes rather than a loop over values(); each case must match
        // the constructor argument of its constant. Example: findByValue(4001) returns
        // USER_NOT_LOGIN, findByValue(1200001) returns BOOKMALLAPI_SESSION_EXPIRED.
        switch (value) {
            case 0:
                return SUCCESS;
            case 4000:
                return PARAM_INVALID;
            case 4001:
                return USER_NOT_LOGIN;
            case 4002:
                return REQID_GET_ERROR;
            case 4003:
                return DID_CHECK_ERROR;
            case 5000:
                return SERVICE_ERROR;
            case 6000:
                return SHARK_ANTISPAM_BLOCK;
            case 6001:
                return NOT_ALLOWED_ACCESS;
            case 6002:
                return FORBID_MODIFY;
            case 6003:
                return IMAGE_TOO_LARGE;
            case 1000001:
                return BOOKAPI_BOOK_REMOVE_ERROR;
            case 1000011:
                return BOOKAPI_GET_BOOKSHELF_ERROR;
            case 1000012:
                return BOOKAPI_ADD_BOOKSHELF_ERROR;
            case 1000013:
                return BOOKAPI_DELETE_BOOKSHELF_ERROR;
            case 1000014:
                return BOOKAPI_SYNC_BOOKSHELF_ERROR;
            case 1000015:
                return BOOKAPI_GET_CATEGORY_LIST_ERROR;
            case 1000016:
                return BOOKAPI_GET_CATEGORY_INFO_ERROR;
            case 1000017:
                return BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR;
            case 1000018:
                return BOOKAPI_GET_QUESTIONNAIRE_ERROR;
            case 1000019:
                return BOOKAPI_GET_DETAIL_FILTERED_ERROR;
            case 1020001:
                return READERAPI_BOOK_REMOVE_ERROR;
            case 1020002:
                return READERAPI_BOOK_FULLY_REMOVED;
            case 1020011:
                return READERAPI_BOOK_GET_READ_HISTORY_ERROR;
            case 1020012:
                return READERAPI_BOOK_ADD_READ_HISTORY_ERROR;
            case 1020013:
                return READERAPI_BOOK_DELETE_READ_HISTORY_ERROR;
            case 1020014:
                return READERAPI_BOOK_SYNC_READ_HISTORY_ERROR;
            case 1020015:
                return READERAPI_AD_MOB_CHECK_SIGNATURE_ERROR;
            case 1020016:
                return READERAPI_AD_MOB_ADD_PERMISSION_ERROR;
            case 1020017:
                return READERAPI_PANGLE_CHECK_SIGNATURE_ERROR;
            case 1020018:
                return READERAPI_PANGLE_ADD_PERMISSION_ERROR;
            case 1030001:
                return USERAPI_SET_PROFILE_ERROR;
            case 1030002:
                return USERAPI_GET_PROFILE_ERROR;
            case 1030003:
                return USERAPI_INIT_PROFILE_ERROR;
            case 1030004:
                return USERAPI_UPDATE_PROFILE_ERROR;
            case 1030005:
                return USERAPI_USER_NOT_EXIST;
            case 1030006:
                return USERAPI_DUP_USERNAME_ERROR;
            case 1030007:
                return USERAPI_REPORT_USER_INFO_ERROR;
            case 1030008:
                return USERAPI_QUICK_REVIEW_UNPASS_ERROR;
            case 1030009:
                return USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR;
            case 1030010:
                return USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR;
            case 1050001:
                return BOOKMALL_STREAM_PLAN_VIEW_ERROR;
            case 1050002:
                return BOOKMALL_STREAM_PACK_PLAN_ERROR;
            case 1050003:
                return BOOKMALL_STREAM_VIEW_ERROR;
            case 1050004:
                return BOOKMALL_STREAM_PACK_VIEW_ERROR;
            case 1060001:
                return SEARCHAPI_GET_POOL_ERROR;
            case 1060002:
                return SEARCHAPI_CALL_PACK_ERROR;
            case 1070001:
                return MSGAPI_GET_UNREADCOUNTS_ERROR;
            case 1070002:
                return MSGAPI_GET_NOTIFICATION_ERROR;
            case 1070003:
                return MSGAPI_DEL_MSG_ERROR;
            case 1070004:
                return MSGAPI_MARK_READ_MSG_ERROR;
            case 1080001:
                return UGAPI_GET_AF_ERROR;
            case 1080002:
                return UGAPI_STREAM_PLAN_VIEW_ERROR;
            case 1090001:
                return TRADEAPI_GET_VIP_PRODUCT_ERROR;
            case 1090002:
                return TRADEAPI_RISK_INFO_ERROR;
            case 1090003:
                return TRADEAPI_BIZ_CONTENT_ERROR;
            case 1090004:
                return TRADEAPI_SIGN_ERROR;
            case 1090005:
                return TRADEAPI_CREATE_ORDER_ERROR;
            case 1090006:
                return TRADEAPI_VERIFY_SIGN_ERROR;
            case 1090007:
                return TRADEAPI_NEED_LOGIN_ERROR;
            case 1090008:
                return TRADEAPI_ORDER_PROCESSED;
            case 1090009:
                return TRADEAPI_VERIFY_SIGN_OR_UNPACK_MESSAGE_ERROR;
            case 1100001:
                return UGCAPI_OVER_LIMIT_ERROR;
            case 1100002:
                return UGCAPI_ALREADY_COMMENT_ERROR;
            case 1100003:
                return UGCAPI_COMMENT_INVALID_ERROR;
            case 1100004:
                return UGCAPI_OPERATION_INVALID_ERROR;
            case 1100005:
                return UGCAPI_ILLEGAL_ERROR;
            case 1100006:
                return UGCAPI_DUP_ACTION_ERROR;
            case 1200001:
                return BOOKMALLAPI_SESSION_EXPIRED;
            default:
                // Unknown, negative or gap codes all land here, so callers must handle a null
                // result before using the constant.
                return null;
        }
    }
}
