/*
 * Defines the closed set of numeric result codes a response can carry and converts between each
 * int code and its enum constant. Every constant stores its code in value, and getValue and
 * findByValue are exact inverses for the codes listed here. Zero means success, four-digit codes
 * form a few small blocks, and seven-digit codes are grouped by leading digits that match each
 * constant's name prefix. findByValue answers null for any code not listed, so callers decoding a
 * response must handle a code the enum does not know.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum ApiErrorCode {
    /**
     * Zero is the success code; every other constant below carries a nonzero code.
     */
    @b("0") SUCCESS(0),
    /**
     * Codes 4000 to 4003 form one block, and nothing is defined above 4003 in it, so
     * findByValue(4004) returns null.
     */
    @b("4000") PARAM_INVALID(4000),
    @b("4001") USER_NOT_LOGIN(4001),
    @b("4002") REQID_GET_ERROR(4002),
    @b("4003") DID_CHECK_ERROR(4003),
    /**
     * SERVICE_ERROR is the only code in the 5000s, so any other 5xxx value decodes to null.
     */
    @b("5000") SERVICE_ERROR(5000),
    /**
     * Four-digit codes end at 6003; the next constant jumps to 1000001, leaving everything from
     * 6004 to 1000000 unmapped.
     */
    @b("6000") SHARK_ANTISPAM_BLOCK(6000),
    @b("6001") NOT_ALLOWED_ACCESS(6001),
    @b("6002") FORBID_MODIFY(6002),
    @b("6003") IMAGE_TOO_LARGE(6003),
    /**
     * Seven-digit codes start here: the first four digits pick the group named by the prefix (1000
     * for BOOKAPI_, 1020 for READERAPI_, 1030 for USERAPI_, and so on up to 1200 for BOOKMALLAPI_)
     * and the last three number the error within it.
     */
    @b("1000001") BOOKAPI_BOOK_REMOVE_ERROR(1000001),
    /**
     * Numbering in this group skips from 1000001 to 1000011, so 1000002 through 1000010 decode to
     * null.
     */
    @b("1000011") BOOKAPI_GET_BOOKSHELF_ERROR(1000011),
    @b("1000012") BOOKAPI_ADD_BOOKSHELF_ERROR(1000012),
    @b("1000013") BOOKAPI_DELETE_BOOKSHELF_ERROR(1000013),
    @b("1000014") BOOKAPI_SYNC_BOOKSHELF_ERROR(1000014),
    @b("1000015") BOOKAPI_GET_CATEGORY_LIST_ERROR(1000015),
    @b("1000016") BOOKAPI_GET_CATEGORY_INFO_ERROR(1000016),
    @b("1000017") BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR(1000017),
    @b("1000018") BOOKAPI_GET_QUESTIONNAIRE_ERROR(1000018),
    @b("1000019") BOOKAPI_GET_DETAIL_FILTERED_ERROR(1000019),
    /**
     * The READERAPI_ group likewise jumps from 1020002 to 1020011; the values in between have no
     * constant.
     */
    @b("1020001") READERAPI_BOOK_REMOVE_ERROR(1020001),
    @b("1020002") READERAPI_BOOK_FULLY_REMOVED(1020002),
    @b("1020011") READERAPI_BOOK_GET_READ_HISTORY_ERROR(1020011),
    @b("1020012") READERAPI_BOOK_ADD_READ_HISTORY_ERROR(1020012),
    @b("1020013") READERAPI_BOOK_DELETE_READ_HISTORY_ERROR(1020013),
    @b("1020014") READERAPI_BOOK_SYNC_READ_HISTORY_ERROR(1020014),
    @b("1020015") READERAPI_AD_MOB_CHECK_SIGNATURE_ERROR(1020015),
    @b("1020016") READERAPI_AD_MOB_ADD_PERMISSION_ERROR(1020016),
    @b("1020017") READERAPI_PANGLE_CHECK_SIGNATURE_ERROR(1020017),
    @b("1020018") READERAPI_PANGLE_ADD_PERMISSION_ERROR(1020018),
    @b("1020019") READERAPI_NO_AVAILABLE_TIMEPOINT_DATA(1020019),
    @b("1020020") READERAPI_COMMON_ADD_PERMISSION_ERROR(1020020),
    @b("1030001") USERAPI_SET_PROFILE_ERROR(1030001),
    @b("1030002") USERAPI_GET_PROFILE_ERROR(1030002),
    @b("1030003") USERAPI_INIT_PROFILE_ERROR(1030003),
    @b("1030004") USERAPI_UPDATE_PROFILE_ERROR(1030004),
    @b("1030005") USERAPI_USER_NOT_EXIST(1030005),
    @b("1030006") USERAPI_DUP_USERNAME_ERROR(1030006),
    @b("1030007") USERAPI_REPORT_USER_INFO_ERROR(1030007),
    @b("1030008") USERAPI_QUICK_REVIEW_UNPASS_ERROR(1030008),
    @b("1030009") USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR(1030009),
    @b("1030010") USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR(1030010),
    @b("1030011") USERAPI_TAPJOY_VERIFIER_ERROR(1030011),
    @b("1030012") USERAPI_IS_VERIFIER_ERROR(1030012),
    /**
     * The 1050xxx group uses the BOOKMALL_ prefix while 1200001 at the end uses BOOKMALLAPI_; they
     * are separate groups with separate codes.
     */
    @b("1050001") BOOKMALL_STREAM_PLAN_VIEW_ERROR(1050001),
    @b("1050002") BOOKMALL_STREAM_PACK_PLAN_ERROR(1050002),
    @b("1050003") BOOKMALL_STREAM_VIEW_ERROR(1050003),
    @b("1050004") BOOKMALL_STREAM_PACK_VIEW_ERROR(1050004),
    @b("1050005") BOOKMALL_OVERLOAD_ERROR(1050005),
    @b("1060001") SEARCHAPI_GET_POOL_ERROR(1060001),
    @b("1060002") SEARCHAPI_CALL_PACK_ERROR(1060002),
    @b("1070001") MSGAPI_GET_UNREADCOUNTS_ERROR(1070001),
    @b("1070002") MSGAPI_GET_NOTIFICATION_ERROR(1070002),
    @b("1070003") MSGAPI_DEL_MSG_ERROR(1070003),
    @b("1070004") MSGAPI_MARK_READ_MSG_ERROR(1070004),
    @b("1080001") UGAPI_GET_AF_ERROR(1080001),
    @b("1080002") UGAPI_STREAM_PLAN_VIEW_ERROR(1080002),
    @b("1090001") TRADEAPI_GET_VIP_PRODUCT_ERROR(1090001),
    @b("1090002") TRADEAPI_RISK_INFO_ERROR(1090002),
    @b("1090003") TRADEAPI_BIZ_CONTENT_ERROR(1090003),
    @b("1090004") TRADEAPI_SIGN_ERROR(1090004),
    @b("1090005") TRADEAPI_CREATE_ORDER_ERROR(1090005),
    @b("1090006") TRADEAPI_VERIFY_SIGN_ERROR(1090006),
    @b("1090007") TRADEAPI_NEED_LOGIN_ERROR(1090007),
    @b("1090008") TRADEAPI_ORDER_PROCESSED(1090008),
    @b("1090009") TRADEAPI_VERIFY_SIGN_OR_UNPACK_MESSAGE_ERROR(1090009),
    @b("1090010") TRADEAPI_SUBS_RECEIPT_DUPLICATE_ERROR(1090010),
    @b("1090011") TRADEAPI_SUBS_RECEIPT_USER_ERROR(1090011),
    @b("1090012") TRADEAPI_REPEAT_SUBSCRIBE_ERROR(1090012),
    @b("1100001") UGCAPI_OVER_LIMIT_ERROR(1100001),
    @b("1100002") UGCAPI_ALREADY_COMMENT_ERROR(1100002),
    @b("1100003") UGCAPI_COMMENT_INVALID_ERROR(1100003),
    @b("1100004") UGCAPI_OPERATION_INVALID_ERROR(1100004),
    @b("1100005") UGCAPI_ILLEGAL_ERROR(1100005),
    @b("1100006") UGCAPI_DUP_ACTION_ERROR(1100006),
    @b("1100007") UGCAPI_BOOK_COMMENT_NO_SCORE_ERROR(1100007),
    @b("1100008") UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR(1100008),
    @b("1100009") UGCAPI_USER_BLOCK_OTHERS_ERROR(1100009),
    /**
     * session过期错误码
     */
    @b("1200001") BOOKMALLAPI_SESSION_EXPIRED(1200001);

    /**
     * Final and assigned only in the constructor, so a constant's code never changes once the enum
     * is loaded.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances that
     * exist.
     */
    ApiErrorCode(int value) {
        this.value = value;
    }

    /**
     * Maps an int code back to its constant through an int switch with one case per constant;
     * codes with no case fall to default and return null rather than throwing. For example
     * findByValue(1030006) returns USERAPI_DUP_USERNAME_ERROR, while findByValue(1030013) returns
     * null because that group stops at 1030012. A new constant also needs a matching case here, or
     * its code decodes to null.
     */
    public static ApiErrorCode findByValue(int value) {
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
            case 1020019:
                return READERAPI_NO_AVAILABLE_TIMEPOINT_DATA;
            case 1020020:
                return READERAPI_COMMON_ADD_PERMISSION_ERROR;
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
            case 1030011:
                return USERAPI_TAPJOY_VERIFIER_ERROR;
            case 1030012:
                return USERAPI_IS_VERIFIER_ERROR;
            case 1050001:
                return BOOKMALL_STREAM_PLAN_VIEW_ERROR;
            case 1050002:
                return BOOKMALL_STREAM_PACK_PLAN_ERROR;
            case 1050003:
                return BOOKMALL_STREAM_VIEW_ERROR;
            case 1050004:
                return BOOKMALL_STREAM_PACK_VIEW_ERROR;
            case 1050005:
                return BOOKMALL_OVERLOAD_ERROR;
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
            // Case order does not matter: a switch on an int selects by value, so listing 1200001
            // before the 1090xxx codes does not change any result.
            case 1200001:
                return BOOKMALLAPI_SESSION_EXPIRED;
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
            case 1090010:
                return TRADEAPI_SUBS_RECEIPT_DUPLICATE_ERROR;
            case 1090011:
                return TRADEAPI_SUBS_RECEIPT_USER_ERROR;
            case 1090012:
                return TRADEAPI_REPEAT_SUBSCRIBE_ERROR;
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
            case 1100007:
                return UGCAPI_BOOK_COMMENT_NO_SCORE_ERROR;
            case 1100008:
                return UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR;
            case 1100009:
                return UGCAPI_USER_BLOCK_OTHERS_ERROR;
            // Every unlisted code lands here, including negative values and gaps inside a group,
            // so the result must be tested for null before use.
            default:
                return null;
        }
    }

    /**
     * Returns the stored code; for every constant c, findByValue(c.getValue()) gives back c, e.g.
     * SERVICE_ERROR.getValue() is 5000 and findByValue(5000) is SERVICE_ERROR.
     */
    public int getValue() {
        return value;
    }
}
