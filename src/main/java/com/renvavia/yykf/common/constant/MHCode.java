/*
 * Integer codes shared across the app, grouped by topic: login and address flags, meal and disease
 * types, registration and pay methods, hospital stay status, popup kinds, refund status and type,
 * order stages and a search entry. The same small numbers recur in different groups, so a bare
 * value only makes sense next to the group it was read for. Most groups start at 1 and count up
 * without gaps; order stages are the exception.
 */
package com.renvavia.yykf.common.constant;

/**
 * 通用Code
 */
public class MHCode {

    /**
     * The only six-digit code here, so it cannot clash with any other constant in this class.
     */
    public static final int TOKEN_EXPIRE = 400001;

    //登录状态
    public static final int LOGIN_STATU = 1;//已登录
    /**
     * Logged-in and logged-out use 1 and 2, so 0 matches neither state.
     */
    public static final int UN_LOGIN_STATU = 2;//未登录

    //默认地址(1：默认地址，2：非默认地址。)
    public static final int DEFAULT_RECEIVE_ADDRESS = 1;//默认地址
    /**
     * Non-default is 2, not 0, so a zero value is neither default nor non-default.
     */
    public static final int UN_DEFAULT_RECEIVE_ADDRESS = 2;//非默认地址

    //用餐类型
    public static final int DINING_TYPE_ALL = 1;//全部
    /**
     * Specific meals run from 2 to 7, leaving 1 for the all-meals choice.
     */
    public static final int DINING_TYPE_BREAKFAST = 2;//早餐
    public static final int DINING_TYPE_LUNCH = 3;//午餐
    public static final int DINING_TYPE_DINNER = 4;//晚餐
    public static final int DINING_TYPE_ADDITIONAL1 = 5;//加餐1
    public static final int DINING_TYPE_ADDITIONAL2 = 6;//加餐2
    public static final int DINING_TYPE_ADDITIONAL3 = 7;//加餐3

    //病种类型（1-肝胆胰，2-消化，3-肾病，4-心血管疾病，5-血液系统疾病，6-内分泌与代谢病，7-外科，8-肿瘤，9-妇产科，10-特殊人群
    public static final int DISEASE_TYPE_HEPATOBLILIARY_PANCREAS = 1;// 肝胆胰
    public static final int DISEASE_TYPE_DIGESTIVE_SYS = 2;//  消化系统疾病
    public static final int DISEASE_TYPE_KIDNEY = 3;//肾病
    public static final int DISEASE_TYPE_CARDIOVASCULAR = 4;//心血管疾病
    public static final int DISEASE_TYPE_BLOOD_SYS = 5;//血液系统疾病
    public static final int DISEASE_TYPE_ENDOCRINE_AND_METABOLISM = 6;//内分泌与代谢病
    public static final int DISEASE_TYPE_SURGERY = 7;//外科
    public static final int DISEASE_TYPE_CANCER = 8;//肿瘤
    public static final int DISEASE_TYPE_MATERNITY_OBSTETRICS = 9;//妇产科
    public static final int DISEASE_TYPE_SPECIAL_CHILDREN = 10;//特殊人群


    /**
     * Declared out of numeric order; sorted by value, these types run 1 to 5 without a gap.
     */
    public static final int REGISTER_TYPE = 1;//手机号码注册
    public static final int LOGIN_BIND_TYPE = 4;//之前登录过
    public static final int PASSWORD_TYPE = 2;//忘记密码
    public static final int BANK_BIND_TYPE = 3;//银行卡登录
    public static final int THIRDWAY_BIND_TYPE = 5;//第三方登录

    //病人住院状态（1尚未出院 2已出院 3门诊）
    public static final int REGISTER_STATU_HOSPITALIZATION = 1;//住院状态
    public static final int REGISTER_STATU_LEAVE_HOSPITAL = 2;//出院状态
    public static final int REGISTER_STATU_OUTPATIENT_DEPARTMENT = 3;//门诊状态

    /**
     * The only negative code in this class.
     */
    public static final int SYS_ERROR = -1;

    /**
     * 支付方式:1-微信,2-支付宝,3-银行卡，4-余额支付
     */
    public static final int PAY_CODE_WE_CHAT = 1;//微信
    /**
     * Pay methods run 1 to 4; a value outside that range names no method.
     */
    public static final int PAY_CODE_ALI = 2;//支付宝
    public static final int PAY_CODE_BANK = 3;//银行卡
    public static final int PAY_CODE_BALANCE = 4;//余额支付

    //支付成功跳转到相应界面（1-订单详情，2-电视）
    public static final int PAY_SUCCESS_UI_ORDER = 1;//订单详情
    public static final int PAY_SUCCESS_UI_TV = 2;//跳到电视

    //弹窗类型（1--医院，2--科室，3--医生，4--属性，5--病种）
    public static final int POPUP_TYPE_HOSPITAL = 1;//医院
    public static final int POPUP_TYPE_DEPARTMENT = 2;//科室
    public static final int POPUP_TYPE_DOCTOR = 3;//医生
    public static final int POPUP_TYPE_ATTR = 4;//属性
    public static final int POPUP_TYPE_DISEASE = 5;//病种

    //退款状态(1待审核，2待退款，3退款完成，4订单已关闭,5待买家退货，6退货完成，7选择配送，8,待接单，9拒接)
    public static final int REFUND_STATU_WAIT_AUDIT = 1;//待审核
    /**
     * Refund status values run from 1 to 9 without gaps.
     */
    public static final int REFUND_STATU_WAIT_REFUND = 2;//待退款
    public static final int REFUND_STATU_REFUND_SUCCESS = 3;//退款完成
    public static final int REFUND_STATU_ALREADY_CANCLE = 4;//订单已关闭
    public static final int REFUND_STATU_WAIT_SEND = 5;//待买家退货，
    public static final int REFUND_STATU_EXCHANGE_SUCCESS = 6;//退货完成
    public static final int REFUND_STATU_SELECT_DISTRIBUTION_MODE = 7;//选择配送
    public static final int REFUND_STATU_WAIT_RECEIVE = 8;//待接单
    public static final int REFUND_STATU_ALREADY_REFUSE = 9;//拒接

    //退款类型（1-仅退款，2-退货退款，3-换货退款）
    public static final int REFUND_TYPE_ONLY_REFUND = 1;//仅退款
    /**
     * Refund types cover 1 to 3 and are a separate group from the status values above, even where
     * the numbers match.
     */
    public static final int REFUND_TYPE_GOODS_MONEY = 2;//退货退款
    public static final int REFUND_TYPE_CHANGE_GOODS = 3;//换货退款


    //订单类型（10--未支付，20--已支付，30--未确认，40--已收货，50--已评价，60--待退货，70--已退货，80--已取消，90--已超时）
    public static final int UN_PAY_ORDER_TYPE = 10;
    /**
     * Order stages step by ten, from 10 unpaid up to 90 timed out, so 15 or 0 is no valid stage.
     */
    public static final int ALREADY_PAY_ORDER_TYPE = 20;
    public static final int UN_CONFIRMED_ORDER_TYPE = 30;
    public static final int ALREADY_RECEIVE_ORDER_TYPE = 40;
    public static final int ALREADY_APPRAISEMENT_ORDER_TYPE = 50;
    public static final int REFUNDING_ORDER_TYPE = 60;
    public static final int ALREADY_REFUND_ORDER_TYPE = 70;
    public static final int ALREADY_CANCEL_ORDER_TYPE = 80;
    public static final int OVERTIME_ORDER_TYPE = 90;

    //首页搜索页面
    public static final int HOME_SEARCH_TYPE = 1;//首页搜索
}
