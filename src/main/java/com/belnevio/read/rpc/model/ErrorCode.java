/*
 * Defines the numeric result codes sent over RPC, one enum constant per integer. Two mappings link
 * a constant to its number, and they must agree. Gson uses the SerializedName text when it reads
 * or writes the enum as JSON. getValue and findByValue convert between a constant and a plain int:
 * the constructor stores the int, getValue returns it, and findByValue uses a switch to go back
 * from the int to the constant. Adding a code therefore takes three edits with the same number:
 * the annotation text, the constructor argument and a new case in findByValue.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


/**
 * Gson writes each constant as its SerializedName text, not its Java name. Renaming a constant
 * leaves the JSON unchanged, but editing the annotation text changes both what is sent and what is
 * accepted.
 */
@RpcKeep
public enum ErrorCode {
    /**
     * The annotation text "0" and the constructor argument 0 agree, and findByValue(0) returns
     * SUCCESS, so a round trip through either the JSON text or the int lands on the same constant.
     */
    @SerializedName("0") SUCCESS(0),
    // 参数错误
    @SerializedName("4000") PARAM_INVALID(4000),
    // 未登录
    @SerializedName("4001") USER_NOT_LOGIN(4001),
    // 订单号生成错误
    @SerializedName("7001") MAKE_ORDER_NO_ERROR(7001),
    //获取appId错误
    @SerializedName("1070001") TRADE_APPID_ERROR(1070001),
    // 禁止访问地区
    @SerializedName("1070002") TRADE_FORBIDDEN_AREA_ERROR(1070002),
    // 请求账户信息错误
    @SerializedName("1070003") TRADE_GET_USER_ACCOUNT_RPC_ERROR(1070003),
    // 参数不正确
    @SerializedName("1070004") TRADE_PURCHASE_PARAM_INVALID(1070004),
    // 业务包相关信息缺失
    @SerializedName("1070005") TRADE_PACK_INFO_ERROR(1070005),
    // 书籍为vip章节，不能单独购买
    @SerializedName("1070006") TRADE_VIP_CAN_NOT_PURCHASE(1070006),
    // 不能购买免费章节
    @SerializedName("1070007") TRADE_PURCHASE_FREE_CHAPTER_ERROR(1070007),
    // 获取购买商品详情失败
    @SerializedName("1070008") TRADE_GET_PURCHASE_ITEM_FAIL(1070008),
    // 获取商品已购买的章节价格信息失败
    @SerializedName("1070009") TRADE_GET_CHAPTER_PRICE_FAIL(1070009),
    // 主动计算购买价格失败
    @SerializedName("1070010") TRADE_COMPUTE_PURCHASE_PRICE_FAIL(1070010),
    // 账户余额不够
    @SerializedName("1070011") TRADE_USER_BALABCE_NOT_ENOUGH(1070011),
    // 购买请求rpc发生错误
    @SerializedName("1070012") TRADE_PURCHASE_RPC_ERROR(1070012),
    // 请求参数非法
    @SerializedName("1070013") TRADE_PURCHASE_PARAMS_INVALID(1070013),
    // 获取商品详情失败
    @SerializedName("1070014") TRADE_PURCHASE_GET_ITEM_FAIL(1070014),
    // 获取账户余额失败
    @SerializedName("1070015") TRADE_PURCHASE_GET_BALANCE_FAIL(1070015),
    // 检测用户vip信息失败
    @SerializedName("1070016") TRADE_PURCHASE_CHECK_USER_VIP_FAIL(1070016),
    // 商品不可购买
    @SerializedName("1070017") TRADE_PURCHASE_ITEM_STATUS_ERROR(1070017),
    // 获取产品信息失败
    @SerializedName("1070020") TRADE_GET_FRISBEE_RECHARGE_DATA_ERROR(1070020),
    // 充值中心拉取充值产品数据错误
    @SerializedName("1070021") TRADE_GET_PRODUCT_RECHARGE_DATA_ERROR(1070021),
    // 未知的产品类型
    @SerializedName("1070022") TRADE_UNKNOWN_PRODUCT_TYPE(1070022),
    // 生成订单时的预检查失败
    @SerializedName("1070023") TRADE_ORDER_PRE_CHECK_FAIL(1070023),
    // 请求点券中心发券策略失败
    @SerializedName("1070024") TRADE_TICKET_STRATEGY_REQUST_FAIL(1070024),
    // 请求交易中心生成订单失败
    @SerializedName("1070025") TRADE_CREATE_ORDER_RPC_FAIL(1070025),
    // 未绑定微信或者openId失效
    @SerializedName("1070026") TRADE_WECHAT_PAYOPENID_INACTIVE(1070026),
    // 订单签名验证失败
    @SerializedName("1070030") TRADE_SIGN_CHECK_FAIL(1070030),
    // 获取订单详情失败
    @SerializedName("1070031") TRADE_GET_TRADE_ORDER_FAIL(1070031),
    // 订单已经完结
    @SerializedName("1070032") TRADE_ORDER_HAS_FINISHED(1070032),
    // 回调时充值段确认充币失败
    @SerializedName("1070033") TRADE_RECHARGE_COIN_PAYCONFIRM_RPC_FAIL(1070033),
    // 回调时充值段确认开通会员失败
    @SerializedName("1070034") TRADE_RECHARGE_VIP_PAYCONFIRM_RPC_FAIL(1070034),
    // 单节购买时，支付段确认购买书籍章节失败
    @SerializedName("1070035") TRADE_BOOK_CHAPTER_PAYCONFIRM_RPC_FAIL(1070035),
    // 异常情况下，支付端确认失败
    @SerializedName("1070036") TRADE_Other_PAYCONFIRM_RPC_FAIL(1070036),
    // 获取用户充值历史记录失败
    @SerializedName("1070040") TRADE_GET_RECHARGE_HISTORY_RPC_FAIL(1070040),
    // 获取用户最后一笔订单失败
    @SerializedName("1070041") TRADE_GET_LAST_RECHARGE_ORDER_RPC_FAIL(1070041),
    // 获取用户任务券历史记录失败
    @SerializedName("1070042") TRADE_GET_TASK_TICKET_HISTORY_RPC_FAIL(1070042),
    // 设置自动购买失败
    @SerializedName("1070043") TRADE_SET_AUTO_PAY_RPC_ERROR(1070043),
    // 获取通用消费列表失败
    @SerializedName("1070044") TRADE_GET_CONSUME_LIST_RPC_FAIL(1070044),
    // 回调：订单已经处理过了
    @SerializedName("1070050") TRADE_SUCCESS_CALLBACK_ALREADY_CONFIRM(1070050),
    // 回调：返回假的成功
    @SerializedName("1070051") TRADE_SUCCESS_IAPPAY_MOCK(1070051),
    // 回调：签约vip回调失败
    @SerializedName("1070060") TRADE_VIP_AGREEMENT_CALLBACK_FAIL(1070060),
    // 回调：解约vip回调失败
    @SerializedName("1070061") TRADE_VIP_UNAGREEMENT_CALLBACK_FAIL(1070061),
    // 回调：未知的签约回调参数
    @SerializedName("1070062") TRADE_UNKNOWN_CALLBACK_EVENT(1070062),
    // 回调：解约时查询不到代扣协议信息
    @SerializedName("1070065") TRADE_NOT_FOUND_VIP_AGREEMENT_INFO(1070065),
    // 代扣接口获取代扣产品信息失败
    @SerializedName("1070066") TRADE_GET_VIP_PRODUCT_INFO_FAIL(1070066),
    // 货币代扣(包月)创建订单失败
    @SerializedName("1070067") TRADE_VIP_WITHHOLD_CREATE_ORDER_FAIL(1070067),
    // 货币代扣(包月)支付时余额不足
    @SerializedName("1070068") TRADE_VIP_WITHHOLD_PAY_BALANCE_NOT_ENOUGH(1070068),
    // 货币代扣(包月)支付时其它错误
    @SerializedName("1070069") TRADE_VIP_WITHHOLD_PAY_OTHER_FAIL(1070069),
    // 未知的查询优惠券参数
    @SerializedName("1070071") TRADE_UNKNOWN_COUPON_QUERY(1070071),
    // 优惠券查询失败
    @SerializedName("1070072") TRADE_COUPON_QUERY_FAIL(1070072),
    // 获取用户充值记录失败
    @SerializedName("1070075") TRADE_GET_USER_RECHARGE_LIST_FAIL(1070075),
    // 充值时充值段确认是否充值平台币
    @SerializedName("1070076") TRADE_RECHARGE_NOT_IS_COIN(1070076),
    // 充值时充值端确认是否是充值vip
    @SerializedName("1070077") TRADE_RECHARGE_NOT_IS_VIP(1070077),
    // 获取任务券列表，参数错误
    @SerializedName("1203007") TRADE_GET_TASK_TICKET_LIST_PARAMS_INVALID(1203007),
    // 平台币兑换VIP时rpc请求失败
    @SerializedName("1203001") TRADE_BALANCE_EXCHANGE_VIP_FAIL(1203001),
    // 平台币兑换VIP时余额不足
    @SerializedName("1203002") TRADE_EXHCANGE_VIP_BALANCE_NOT_ENOUGH(1203002),
    // 平台币兑换VIP时请求参数非法
    @SerializedName("1203003") TRADE_EXCHANGE_VIP_PARAMS_INVALID(1203003),
    // 平台币兑换VIP时获取商号信息失败
    @SerializedName("1203004") TRADE_EXCHANGE_VIP_GET_NO_FAIL(1203004),
    // 平台币兑换VIP时获取平台币余额信息失败
    @SerializedName("1203005") TRADE_EXCHANGE_VIP_GET_BALANCE_FAIL(1203005),
    // 平台币兑换VIP时，任务券信息不合法
    @SerializedName("1203006") TRADE_EXCHANGE_VIP_COIN_TICKET_INVALID(1203006),
    // 不能进行整本购买
    @SerializedName("1203008") TRADE_WHOLE_BOOK_PURCHASE_OFFLINE(1203008),
    // 重复签约
    @SerializedName("1203009") TRADE_ALREADY_SIGUN_AGREEMENT_VIP(1203009),
    // 签约vip检测失败 状态有误
    @SerializedName("1203010") TRADE_CHECK_AGREEMENT_VIP_FAIL(1203010),
    // 不能处理这笔订单
    @SerializedName("100105") TRADE_VIP_ORDER_IS_DEALWITH(100105),
    // 这笔订单的状态不对
    @SerializedName("100103") TRADE_VIP_ORDER_STATUS_INVALID(100103),
    // 苹果退款回调请求失败
    @SerializedName("1203011") TRADE_IOS_REFUND_CALLBACK_FAIL(1203011),

    /**
     * The semicolon closes the constant list. The trailing comma before it is legal Java, so a new
     * constant can be added above this line without editing the previous entry.
     */
    ;


    /**
     * Enum constructors are implicitly private, so only the constants above exist. Each passes its
     * number here once, at class initialisation.
     */
    ErrorCode(int value)
    {
        this.value = value;
    }

    /**
     * Returns the constant whose stored value equals the argument, or null when none does. For
     * example, findByValue(1070011) gives TRADE_USER_BALABCE_NOT_ENOUGH, while findByValue(-1)
     * gives null. No exception is thrown for an unknown code, so callers must check for null
     * before using the result.
     */
    public static ErrorCode findByValue(int value)
    {
        // Java rejects duplicate case labels at compile time, so each number can map to at most
        // one constant here.
        switch (value)
        {
            // Each case mirrors one constant's constructor argument, and every declared constant
            // has a case. So findByValue(c.getValue()) returns c for each constant, but that stays
            // true only if every new constant also gets a case.
            case 0: return SUCCESS;
            case 4000: return PARAM_INVALID;
            case 4001: return USER_NOT_LOGIN;
            case 7001: return MAKE_ORDER_NO_ERROR;
            case 1070001: return TRADE_APPID_ERROR;
            case 1070002: return TRADE_FORBIDDEN_AREA_ERROR;
            case 1070003: return TRADE_GET_USER_ACCOUNT_RPC_ERROR;
            case 1070004: return TRADE_PURCHASE_PARAM_INVALID;
            case 1070005: return TRADE_PACK_INFO_ERROR;
            case 1070006: return TRADE_VIP_CAN_NOT_PURCHASE;
            case 1070007: return TRADE_PURCHASE_FREE_CHAPTER_ERROR;
            case 1070008: return TRADE_GET_PURCHASE_ITEM_FAIL;
            case 1070009: return TRADE_GET_CHAPTER_PRICE_FAIL;
            case 1070010: return TRADE_COMPUTE_PURCHASE_PRICE_FAIL;
            case 1070011: return TRADE_USER_BALABCE_NOT_ENOUGH;
            case 1070012: return TRADE_PURCHASE_RPC_ERROR;
            case 1070013: return TRADE_PURCHASE_PARAMS_INVALID;
            case 1070014: return TRADE_PURCHASE_GET_ITEM_FAIL;
            case 1070015: return TRADE_PURCHASE_GET_BALANCE_FAIL;
            case 1070016: return TRADE_PURCHASE_CHECK_USER_VIP_FAIL;
            case 1070017: return TRADE_PURCHASE_ITEM_STATUS_ERROR;
            case 1070020: return TRADE_GET_FRISBEE_RECHARGE_DATA_ERROR;
            case 1070021: return TRADE_GET_PRODUCT_RECHARGE_DATA_ERROR;
            case 1070022: return TRADE_UNKNOWN_PRODUCT_TYPE;
            case 1070023: return TRADE_ORDER_PRE_CHECK_FAIL;
            case 1070024: return TRADE_TICKET_STRATEGY_REQUST_FAIL;
            case 1070025: return TRADE_CREATE_ORDER_RPC_FAIL;
            case 1070026: return TRADE_WECHAT_PAYOPENID_INACTIVE;
            case 1070030: return TRADE_SIGN_CHECK_FAIL;
            case 1070031: return TRADE_GET_TRADE_ORDER_FAIL;
            case 1070032: return TRADE_ORDER_HAS_FINISHED;
            case 1070033: return TRADE_RECHARGE_COIN_PAYCONFIRM_RPC_FAIL;
            case 1070034: return TRADE_RECHARGE_VIP_PAYCONFIRM_RPC_FAIL;
            case 1070035: return TRADE_BOOK_CHAPTER_PAYCONFIRM_RPC_FAIL;
            case 1070036: return TRADE_Other_PAYCONFIRM_RPC_FAIL;
            case 1070040: return TRADE_GET_RECHARGE_HISTORY_RPC_FAIL;
            case 1070041: return TRADE_GET_LAST_RECHARGE_ORDER_RPC_FAIL;
            case 1070042: return TRADE_GET_TASK_TICKET_HISTORY_RPC_FAIL;
            case 1070043: return TRADE_SET_AUTO_PAY_RPC_ERROR;
            case 1070044: return TRADE_GET_CONSUME_LIST_RPC_FAIL;
            case 1070050: return TRADE_SUCCESS_CALLBACK_ALREADY_CONFIRM;
            case 1070051: return TRADE_SUCCESS_IAPPAY_MOCK;
            case 1070060: return TRADE_VIP_AGREEMENT_CALLBACK_FAIL;
            case 1070061: return TRADE_VIP_UNAGREEMENT_CALLBACK_FAIL;
            case 1070062: return TRADE_UNKNOWN_CALLBACK_EVENT;
            case 1070065: return TRADE_NOT_FOUND_VIP_AGREEMENT_INFO;
            case 1070066: return TRADE_GET_VIP_PRODUCT_INFO_FAIL;
            case 1070067: return TRADE_VIP_WITHHOLD_CREATE_ORDER_FAIL;
            case 1070068: return TRADE_VIP_WITHHOLD_PAY_BALANCE_NOT_ENOUGH;
            case 1070069: return TRADE_VIP_WITHHOLD_PAY_OTHER_FAIL;
            case 1070071: return TRADE_UNKNOWN_COUPON_QUERY;
            case 1070072: return TRADE_COUPON_QUERY_FAIL;
            case 1070075: return TRADE_GET_USER_RECHARGE_LIST_FAIL;
            case 1070076: return TRADE_RECHARGE_NOT_IS_COIN;
            case 1070077: return TRADE_RECHARGE_NOT_IS_VIP;
            case 1203007: return TRADE_GET_TASK_TICKET_LIST_PARAMS_INVALID;
            case 1203001: return TRADE_BALANCE_EXCHANGE_VIP_FAIL;
            case 1203002: return TRADE_EXHCANGE_VIP_BALANCE_NOT_ENOUGH;
            case 1203003: return TRADE_EXCHANGE_VIP_PARAMS_INVALID;
            case 1203004: return TRADE_EXCHANGE_VIP_GET_NO_FAIL;
            case 1203005: return TRADE_EXCHANGE_VIP_GET_BALANCE_FAIL;
            case 1203006: return TRADE_EXCHANGE_VIP_COIN_TICKET_INVALID;
            case 1203008: return TRADE_WHOLE_BOOK_PURCHASE_OFFLINE;
            case 1203009: return TRADE_ALREADY_SIGUN_AGREEMENT_VIP;
            case 1203010: return TRADE_CHECK_AGREEMENT_VIP_FAIL;
            case 100105: return TRADE_VIP_ORDER_IS_DEALWITH;
            case 100103: return TRADE_VIP_ORDER_STATUS_INVALID;
            case 1203011: return TRADE_IOS_REFUND_CALLBACK_FAIL;

				}
        // Reached for any int without a case, including gaps between codes, negative numbers and
        // values from a newer peer. Returning null instead of a default constant leaves the caller
        // to decide how to handle an unknown code.
        return null;
    }

    /**
     * Returns the number passed to the constructor, which matches the constant's SerializedName
     * text. Callers use it when they need the int rather than the JSON form.
     */
    public int getValue() { return value; }
    /**
     * Final and set once in the constructor, so a constant's number cannot change after class
     * initialisation.
     */
    private final int value; }
