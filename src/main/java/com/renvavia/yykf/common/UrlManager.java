/*
 * Holds the server endpoint addresses the app calls. Each one is a public static final String
 * built by appending a path to the private SERVER base, so pointing the whole app at another host
 * means editing that one constant. Because SERVER is a literal and every concatenation uses only
 * constants, Java treats each field as a compile-time constant and copies its value into the
 * classes that read it. After any change here, those callers must be recompiled too, or they keep
 * the old string. The privacy-policy and kdniao-track addresses end in a question mark, so any
 * text appended to them becomes the query string.
 */
package com.renvavia.yykf.common;

/**
 * Serves only as a namespace: it has no methods or instance fields, and callers read the constants
 * directly. Several names resolve to the same path. URL_LOGIN and URL_CODE_LOGIN both end in
 * /member/login, URL_UPLOAD_IMG and URL_DISEASE_UPLOADIMG both end in /disease/uploadImg, and
 * URL_CANCLE_MY_ORDER and URL_CANCEL_ORDER both end in /order/cancelOrder. Editing one of a pair
 * leaves its twin unchanged, so search for the path string as well as the name before moving a
 * route.
 */
public class  UrlManager {
    //服务器注意(开发,测试和线上)
    private static final String SERVER = "https://api.health-app.example";

    //*************************************************************************公共接口 start
    // 发送验证码
    public static final String URL_CODE = SERVER + "/member/send";
    // 校验验证码
    public static final String URL_CHECK_VERIFY_CODE = SERVER + "/member/checkVerifyCode";
    // 注册用户
    public static final String URL_REGISTER_USER = SERVER + "/member/register";
    // 登录
    public static final String URL_LOGIN = SERVER + "/member/login";
    //*************************************************************************公共接口 end




    //*********************************************************************************** 微信绑定手机号 切换第三方登陆
    public static final String URL_GET_WECHATBINDE_PHONE = SERVER + "/member/weCatBindMember";
    /**
     * Points at the weCatCallback route under /member, the same prefix the public login and
     * register paths use. The name mentions login but fixes nothing about the request method or
     * parameters; those are set by whichever caller sends it.
     */
    public static final String URL_CODE_LOGIN_THIRDWAY = SERVER + "/member/weCatCallback";
    /**
     * The constant is named for a bind step, but its value is the getBindMember path. To trace
     * which server route a screen hits, match on the path text rather than on the constant name.
     */
    public static final String URL_CODE_LOGIN_WECHATBIND = SERVER + "/member/getBindMember";
    /**
     * Resolves to exactly the same string as URL_LOGIN, since both append /member/login to SERVER.
     * If the login route changes, both constants must be updated together.
     */
    public static final String URL_CODE_LOGIN = SERVER + "/member/login";
    // 绑定手机号
    public static final String URL_BINDPHONEMEMBER = SERVER + "/member/bindPhoneMember";
    //*********************************************************************************** 微信绑定手机号



    //*************************************************************数据库对应url
    //获取医疗健康数据
    public static final String URL_GET_MEDICAL_HEALTH_DATA = SERVER + "/diet/getMedicalHealthData";

    //生活习惯
    public static final String URL_SEIKATSU_HABIT = SERVER + "/basic/apticle/seikatsuHabit";
    //摄食习惯
    public static final String URL_FOOD_HABIT = SERVER + "/basic/apticle/foodHabit";
    //咨询类型
    public static final String URL_INTEREST = SERVER + "/basic/apticle/interest";
    //获取退货物流公司
    public static final String URL_REFUND_CARGO_STATUS = SERVER + "/basic/apticle/refundCargoStatus";
    //获取退货原因
    public static final String URL_REFUND_REASON = SERVER + "/basic/apticle/refundReason";
    //获取患者的订单物流轨迹
    public static final String URL_GET_PATIENT_KDNIAO_TRACK = SERVER + "/order/getPatientKdniaoTrack";
    //获取快递的物流轨迹
    public static final String URL_APTICLE_TACK_STATUS = SERVER + "/basic/apticle/kdniaoTrackStatus";
    //发票内容
    public static final String URL_INVOICE_CONTENT = SERVER + "/basic/apticle/invoiceContent";
    //输入内容搜索
    public static final String URL_HOME_SEARCH_DATA = SERVER + "/basic/homeSearch";
    //搜索下拉框内容
    public static final String URL_HOME_SEARCH_DROP_DOWN = SERVER + "/basic/apticle/searchType";
    //文章类型列表
    public static final String URL_APTICLE_TYPE_LIST = SERVER + "/basic/articleType/list";
    //获取文章状态(发货,详情等)
    public static final String URL_APTICLE_STATU_LIST = SERVER + "/basic/apticle/status";
    //文章详情
    public static final String URL_APTICLE_DEL = SERVER + "/basic/apticle/detail";
    //研究类型
    public static final String URL_APTICLE_RESEARCH_TYPE = SERVER + "/basic/apticle/researchType";
    //疾病类型
    public static final String URL_DISEASE_TYPE_LIST = SERVER + "/basic/apticle/diseaseType";
    //获取健康资讯列表
    public static final String URL_APTICLE_LIST = SERVER + "/basic/article/list";
    //获取资讯知识详情
    public static final String URL_PSC_ARTICLE_DEL = SERVER + "/basic/article/detail";
    //获取帮助中心详情
    public static final String URL_HELP_CENTER_CONTENT = SERVER + "/basic/article/getHelpDel";
    //获取帮助中心列表
    public static final String URL_HELP_CENTER = SERVER + "/basic/articleType/help/list";

    // 首页信息
    public static final String URL_HOME_INFOR = SERVER + "/member/home";
    //获取新手须知的数据
    public static final String URL_GET_NEWBIE = SERVER + "/basic/article/getNewbie";
    //获取运费
    public static final String URL_GET_SHIPPING_MONEY = SERVER + "/basic/article/getShippingMoney";
    //获取隐私协议的数据
    public static final String URL_PRIVACY_POLICY = SERVER + "/basic/article/getPrivacyPolicy?";
    //获取服务协议的数据
    public static final String URL_SLA = SERVER + "/basic/article/getSLA";
    //获取物流轨迹
    public static final String URL_GET_KDNIAO_TRACK = SERVER + "/order/getKdniaoTrack?";
    // 我的余额
    public static final String URL_MY_BALANCE = SERVER + "/member/myBalance";
    // 全部营养师
    public static final String URL_ALL_DIETITIAN = SERVER + "/member/sendAllDietitian";
    // 营养师详情
    public static final String URL_DIETITIAN_DETAIL = SERVER + "/member/sendDietitianDel";
    // 我的医生列表
    public static final String URL_MY_DOCTOR_LIST = SERVER + "/member/queryAllDoctor/my";
    // 医生详情介绍
    public static final String URL_DOCTOR_DETAIL_INFOR = SERVER + "/member/getDoctorCode";
    // 全部患者信息
    public static final String URL_PATIENT_LIST = SERVER + "/member/getPatientList";
    // 交易记录
    public static final String URL_TRANSACTION_RECORD = SERVER + "/member/sendAllRechargeAndOut";
    // 咨询记录
    public static final String URL_CONSULT_RECORD = SERVER + "/member/getConsultRecord";
    // 咨询费用
    public static final String URL_IM_CONSULT_COST = SERVER + "/member/getConsultCost";
    // 问诊记录
    public static final String URL_INQUIRY_RECORD = SERVER + "/member/sendAllInquiryRecord";
    //切换问诊记录
    public static final String URL_SWITCH_INQUIRY_RECORD = SERVER + "/member/getSwitchInquiryRecord";
    //问诊记录详情
    public static final String URL_INQUIRY_RECORD_DEL = SERVER + "/member/sendInquiryRecord";
    // 医生问诊记录
    public static final String URL_DOCTOR_INQUIRY_RECORD = SERVER + "/member/sendDoctorInquiryRecord";
    // 问诊间隔时间
    public static final String URL_INQUIRY_TIME = SERVER + "/member/sendInquiryTime";
    // 修改问诊间隔时间
    public static final String URL_UPDATE_INQUIRY_TIME = SERVER + "/member/updateInquiryTime";
    // 医生全部问诊记录
    public static final String URL_ALL_DOCTOR_INQUIRY_RECORD = SERVER + "/member/sendAllDoctorInquiryRecord";
    //添加问诊记录
    public static final String URL_ADD_INQUIRY_RECORD = SERVER + "/member/addInquiryRecord";
     //营养师对应的患者列表
     public static final String URL_PATIENT_INFOR_DATA = SERVER + "/member/getPatientInfo";
     //营养师问诊患者 单个患者详情记录
     public static final String URL_PATIENT_DETAIL = SERVER + "/member/getPatientDetails";
     //我的科室
     public static final String URL_MY_DEPARTMENT = SERVER + "/hospitals/department/getMyDepartment";
     //医生科室列表
     public static final String URL_MY_DEPARTMENT_LIST = SERVER + "/hospitals/department/my";
     //保存患者的饮食的营养明细
     public static final String URL_SAVE_RECORD_AND_GOODS = SERVER + "/member/saveNutritionRecordAndGoods";
    //获取营养数据
    public static final String URL_NUTRITION = SERVER + "/member/getNutrition";
    //获取某一天的饮食记录
    public static final String URL_MORE_NUTRITION_RECORD = SERVER + "/member/getAllNutritionRecord";
    //获取某一次的饮食记录明细
    public static final String URL_NUTRITION_RECORD_DEL = SERVER + "/member/sendNutritionRecord";

    //全部营养筛查记录
    public static final String URL_NUTRITION_SCREEN = SERVER + "/member/sendAllNutritionScreening";
    //保存营养筛查数据
    public static final String URL_SAVE_NUTRITION_SCREENING = SERVER + "/member/saveNutritionScreening";
    //获取营养师筛查的几个状态头部话题
    public static final String URL_GET_SCREENING_TOPIC = SERVER + "/member/getScreeningTopic";
    //获取营养筛查的历史记录
    public static final String URL_GET_NUTRITION_SCREENING = SERVER + "/member/getNutritionScreening";

    // 患者个人信息
    public static final String URL_MEMBER_INFOR = SERVER + "/member/sendMemberInfo";
    // 获取医生方向信息
    public static final String URL_GET_DOCTOR_DIRECTION = SERVER + "/member/getDoctorDirection";
    // 修改患者个人信息
    public static final String URL_UPDATE_MEMBER_INFOR = SERVER + "/member/updatePatientMember";
    //成为专家
    public static final String URL_ADD_MEMBER_OUT = SERVER + "/member/addMemberOut";
    //查看是否成为专家
    public static final String URL_GET_MEMBER_OUT = SERVER + "/member/getMemberOut";
    //确认出院
    public static final String URL_CONFIRM_LEAVE_HOSPITAL = SERVER + "/member/confirmLeaveHospital";
    //病床登记
    public static final String URL_REGISTER_BED_NO = SERVER + "/member/registerBedNo";
    //点赞
    public static final String URL_PRAISE = SERVER + "/disease/praise";

    // 我的家庭成员
    public static final String URL_MY_MEMBER = SERVER + "/member/sendMyMember";
    // 补充会员信息
    public static final String URL_FILLUPDATEMEMBER = SERVER + "/member/fillUpdateMember";
    // 修改家庭信息
    public static final String URL_UPDATE_MY_HOME = SERVER + "/member/updateMyHome";
    // 获取家庭信息
    public static final String URL_SEND_MY_HOME = SERVER + "/member/sendMyHome";
    // 成员信息
    public static final String URL_ALL_INFORMATION = SERVER + "/member/sendAllInformation";
    // 专家信息
    public static final String URL_ALL_EXPERT = SERVER + "//member/sendAllExpert";
    // 处方列表
    public static final String URL_ALL_PRESCRIPTION = SERVER + "/disease/sendAllPrescription";
    // 专家详情介绍
    public static final String URL_EXPERT_DETAIL = SERVER + "/member/sendExpertDel";
    //添加一条营养订单
    public static final String URL_FILL_ORDER = SERVER + "/order/fillOrder";
    //填写订单配送信息
    public static final String URL_FILL_ORDER_SHIPPING = SERVER + "/order/fillOrderShipping";
    //处方商品
    public static final String URL_PRESCRIPTION_GOODS = SERVER + "/disease/sendPrescriptionGoods";
    //更新自排处方信息
    public static final String URL_UPDATE_PARESCRIPTION = SERVER + "/member/updateSelfHelpPrescription";

    //获取自排处方信息
    public static final String URL_SELF_PARESCRIPTION_GOODS = SERVER + "/disease/getSelfPrescriptionGoods";
    //POST：获取处方详情
    public static final String URL_DISEASE_PRESCRIPTION = SERVER + "/disease/getPrescription";
    //一级食物列表
    public static final String URL_DRINK_FOODTYPE_ONE = SERVER + "/diet/drinkFoodType/one";
    //自助营养问卷提交
    public static final String URL_SAVE_SELF_HELP = SERVER + "/member/saveSelfHelp";

    //二级食物列表
    public static final String URL_DRINK_FOODTYPE_LOWER = SERVER + "/diet/drinkFoodType/lower";
    //食物详情
    public static final String URL_FOOD_INFOR_DETAIL = SERVER + "/diet/getFoodInfoDel";
    //点击进入食物指导
    public static final String URL_FOOD_GUIDE = SERVER + "/diet/getDrinkFoodGuide";
    //食物信息
    public static final String URL_DIET_FOOD_TYPE_INFOR = SERVER + "/diet/getFoodInfo";
    //一级食物列表
    public static final String URL_DIET_FOOD_TYPE_ONE = SERVER + "/diet/foodType/one";
    //二级食物列表
    public static final String URL_DIET_FOOD_TYPE_LOWER = SERVER + "/diet/foodType/lower";
    //全部自助问卷列表
    public static final String URL_ALL_SELF_HELP = SERVER + "/member/sendAllSelfHelp";
    //删除自助问卷信息
    public static final String URL_DELETE_SELFHELP_LIST = SERVER + "/member/deleteSelfHelp";
    //修改自助问卷
    public static final String URL_UPDATE_SELF_HELP_DEL = SERVER + "/member/updateSelfHelpDel";
    //自助问卷详情数据
    public static final String URL_SELF_HELP_DETAIL = SERVER + "/member/sendSelfHelp";
    //查询患者的饮食研究记录
    public static final String URL_PATIENT_RESEARCH = SERVER + "/diet/getPatientResearch";
    //保存营养师给对应饮食的记录
    public static final String URL_SAVE_DOCTOR_RESEARCH = SERVER + "/diet/saveDoctorResearch";
    //保存患者的饮食研究记录
    public static final String URL_SAVE_PATIENT_RESEARCH = SERVER + "/diet/savePatientResearch";
    //查询详情的饮食记录
    public static final String URL_DIET_RESEARCH_DETAIL = SERVER + "/diet/getDietResearchDel";


    // 获取验证码
    public static final String URL_IMG_CODE = SERVER + "/member/generateCode";

    //上传视频
    public static final String URL_DISEASE_UPLOAD_VIDEO = SERVER + "/disease/uploadVideo";
    //上传图片
    public static final String URL_UPLOAD_IMG = SERVER + "/disease/uploadImg";
    //上传图片
    public static final String URL_DISEASE_UPLOADIMG = SERVER + "/disease/uploadImg";
    //宣教文章收藏列表
    public static final String URL_DISEASE_ARTICLE_COLLECT_LIST = SERVER + "/disease/articleCollect/list";
    //宣教文章收藏删除
    public static final String URL_DISEASE_ARTICLE_COLLECT_DELETE_LIST = SERVER + "/disease/articleCollect/deleteList";
    // 文章收藏列表
    public static final String URL_ARTICLE_COLLECT_LIST = SERVER + "/basic/articleCollect/list";
    //文章收藏删除
    public static final String URL_ARTICLE_COLLECT_DELETE_LIST = SERVER + "/basic/articleCollect/deleteList";
    // 文章收藏
    public static final String URL_PSC_ARTICLE_COLLECT = SERVER + "/basic/articleCollect";
    // 商品列表
    public static final String URL_GOODS_LIST = SERVER + "/goods/list";
    // 商品一级列表
    public static final String URL_GOODS_TYPE_ONE = SERVER + "/goods/goodsType/one";
    // 商品二级列表
    public static final String URL_GOODS_TYPE_LOWER = SERVER + "/goods/goodsType/lower";
    // 商品详情
    public static final String URL_GOODS_DEL = SERVER + "/goods/detail";
    //规格商品数据
    public static final String URL_GOODS_INFO = SERVER + "/goods/sendGoodsInfo";
    //根据传递过来的规格数数量,遍历获取对应的数据
    public static final String URL_GOODS_BY_PARAMES = SERVER + "/goods/sendGoodsByParames";

    // 收货地址列表
    public static final String URL_ADDRESS_LIST = SERVER + "/member/sendAllShippingAddress";
    // 添加地址
    public static final String URL_Add_ADDRESS = SERVER + "/member/addShippingAddress";
    // 修改地址
    public static final String URL_UPDATE_ADDRESS = SERVER + "/member/updateShippingAddress";
    // 修改默认地址
    public static final String URL_DEFAULT_ADDRESS = SERVER + "/member/updateDefaultsAddress";
    // 删除地址
    public static final String URL_DELETE_ADDRESS = SERVER + "/member/deleteMemberAddress";
    //获取所有的银行卡
    public static final String URL_ALL_BANKCARD_LIST = SERVER + "/member/sendAllBankcard";
    //获取对应的医生二维码和海报
    public static final String URL_DOCTOR_DIRECTION = SERVER + "/basic/poster/doctorDirection";
    //获取自助问卷海报
    public static final String URL_SELF_HELP = SERVER + "/basic/poster/selfHelp";

    // 查询检查订单
    public static final String URL_QUERY_MY_ORDER = SERVER + "/order/queryMyOrder";
    // 获取支付状态
    public static final String URL_GET_PAY_STATUS = SERVER + "/order/getPayStatus";
    // 余额支付
    public static final String URL_PAYORDER_BALANCE = SERVER + "/order/payOrder";
    // 微信支付
    public static final String URL_WX_ORDER = SERVER + "/order/wxOrder";
    // 微信充值
    public static final String URL_WX_RECHARGE = SERVER + "/member/wxRecharge";
    // 阿里支付
    public static final String URL_ALIPAY_ORDER = SERVER + "/order/alipayRecharge";
    // 阿里充值
    public static final String URL_ALIPAY_RECHARGE = SERVER + "/member/alipayRecharge";
    // 查询全部订单
    public static final String URL_QUERY_HZ_ORDER = SERVER + "/order/queryAllOrder";
    // 查询订单详情
    public static final String URL_QUERY_ORDER_DEL = SERVER + "/order/queryOrderDel";
    // 取消订单
    public static final String URL_CANCLE_MY_ORDER = SERVER + "/order/cancelOrder";
    // 取消订单(新)
    public static final String URL_CANCEL_ORDER = SERVER + "/order/cancelOrder";
    // 确认收货
    public static final String URL_CONFIRM_ORDER = SERVER + "/order/confirmOrder";
    // 提交订单
    public static final String URL_SUBMIT_ORDER = SERVER + "/order/submitOrder";
    // 提交退货
    public static final String URL_SUBMIT_REFUND_ORDER = SERVER + "/order/submitRefundOrder";
    // 我的退货订单
    public static final String URL_MY_REFUND_ORDER = SERVER + "/order/getMyRefundOrder";
    // 我的退货订单详情
    public static final String URL_MY_REFUND_ORDER_DETAIL = SERVER + "/order/getMyRefundOrderDel";
    // 退货订单详情——查看物流
    public static final String URL_REFUND_KDNIAOTRACK_DETAIL = SERVER + "/order/getRefundKdniaoTrackDel";
    // 医生详情
    public static final String URL_DOCTOR_DETAIL = SERVER + "/member/sendDoctorDel";
    // 富文本类别（资讯知识和问卷不区分）
    public static final String URL_PSC_SUBSCRIBE = SERVER + "/basic/articleType/subscribe";
    //宣教项目列表
    public static final String URL_XUANJIAO_TYPE_ONE = SERVER + "/disease/disseminateType/one";
    //疾病列表
    public static final String URL_LOWER_DISEASE = SERVER + "/disease/lower";
    //单个疾病列表
     public static final String URL_ONE_DISEASE = SERVER + "/disease/one";
    //二级宣教列表数据
    public static final String URL_XUANJIAO_TYPE_LOWER = SERVER + "/disease/disseminateType/lower";
    //获取宣教文章
    public static final String URL_DISSEMINATE = SERVER + "/disease/getDisseminate";
    //获取自排文章
    public static final String URL_QUERY_DISSEMINATE_ARTICLE = SERVER + "/disease/queryDisseminateArticle";
    //保存自排文章
    public static final String URL_SAVE_DISSEMINATE_ARTICLE = SERVER + "/disease/saveDisseminateArticle";
    //删除宣教文章
    public static final String URL_DELETE_DISSEMINATE = SERVER + "/disease/deleteDisseminate";
    //获取宣教类型
    public static final String URL_DISSEMINATE_TYPE = SERVER + "/disease/disseminateType/getType";
    //宣教类型删除
    public static final String URL_DISSEMINATE_TYPE_DELETE = SERVER + "/disease/disseminateType/deleteType";
    //宣教类型后台传值保存起来
    public static final String URL_XUANJIAO_TYPE_SAVE = SERVER + "/disease/disseminateType/save";

    //修改支付密码
    public static final String URL_UPDATE_PAY_PASSWORD = SERVER + "/member/updatePayPassword";
    //设置支付密码
    public static final String URL_INSTALL_PAY_PASSWORD = SERVER + "/member/installPayPassword";

    //优惠券列表
    public static final String URL_QUERY_COUPON_LIST = SERVER + "/member/queryCouponByPage";
    //添加银行卡
    public static final String URL_ADD_BAN_KCARD = SERVER + "/member/addBankcard";
    //修改密码
    public static final String URL_CHANGE_PASSWORD = SERVER + "/member/updateMemberPassword";
    //修改手机号
    public static final String URL_UPDATE_MOBILE = SERVER + "/member/updatePhone";
    //修改密码
    public static final String URL_UPDATE_PASSWORD = SERVER + "/member/updatePassword";
    //上传证件
    public static final String URL_UPLOAD_ID_CARD = SERVER + "/member/uploadIdCard";
    //删除银行卡
    public static final String URL_DELETE_BANK_CARD = SERVER + "/member/deleteBankcard";
    //检查银行卡
    public static final String URL_CHECK_BANK_CARD = SERVER + "/member/checkBankcard";
    //删除购物车
    public static final String URL_DELETE_CAR_GOODS = SERVER + "/cart/delete";
    //更新购物车的 数量
    public static final String URL_UPDATE_CAR_NUM = SERVER + "/cart/update";
    //添加商品到购物车
    public static final String URL_ADD_GOODS_TO_CAR = SERVER + "/cart/add";
    //添加商品列表到购物车
    public static final String URL_ADD_GOODS_TO_CART = SERVER + "/cart/addList";
    // 商品收藏列表
    public static final String URL_GOODS_COLLECT_LIST = SERVER + "/goods/goodsCollect/list";
    //商品收藏
    public static final String URL_GOODS_COLLECT = SERVER + "/goods/goodsCollect";
    // 商品收藏列表删除
    public static final String URL_GOODS_COLLECT_DELETE_LIST = SERVER + "/goods/goodsCollect/deleteList";
    // 商品评价列表
    public static final String URL_GOODS_COMMENT_LIST = SERVER + "/goods/goodsComment/list";
    //商品发布评论
    public static final String URL_GOODS_COMMENT_PUBLISH = SERVER + "/goods/goodsComment/publish";
    // 搜素热点词
    public static final String URL_HOME_SEARCH_HOT = SERVER + "/goods/getHotSearch";
    //商品参数
    public static final String URL_GOODS_PARAMES = SERVER + "/goods/detailParames";
    //购物车列表
    public static final String URL_CART_LIST = SERVER + "/cart/list";
    //查询营养师的饮食研究记录
    public static final String URL_DOCTOR_RESEARCH = SERVER + "/diet/getDoctorResearch";
    //获取商品规格参数
    public static final String URL_GOODS_SEND_PARAMES = SERVER + "/goods/sendParames";
    // 商品浏览历史列表
    public static final String URL_GOODS_BROWSING_HISTORY_LIST = SERVER + "/goods/browsingHistory/list";
    // 科室
    public static final String URL_HOSPITALS_DEPARTMENT = SERVER + "/hospitals/department";
    // 获取所有的医院信息
    public static final String URL_HOSPITALS_LIST = SERVER + "/hospitals/list";
    // 查看医院详细内容
    public static final String URL_HOSPITAL_DETAIL = SERVER + "/hospitals/details";
    //浏览足迹 资讯知识 浏览记录 文章
    public static final String URL_ARTICLE_BROWSING_HISTORY_LIST = SERVER + "/basic/browsingHistory/list";
    //我的宣教 ，查询宣教文章浏览记录
    public static final String URL_DISEASE_ARTICLE_BROWSING_HISTORY_LIST = SERVER + "/disease/browsingHistory/list";
    // 查看资讯知识详情
    public static final String URL_ARTICLE_DEL = SERVER + "/disease/getArticleDel";
    // 收藏文章
    public static final String URL_ARTICLE_COLLECT = SERVER + "/disease/articleCollect";

    /**
     * Built from the same SERVER prefix, including its https scheme, so it moves with every other
     * address when the base changes. It is a plain string; nothing in this class opens a
     * connection to it.
     */
    public static final String SOCKET_SERVER = SERVER + "/cat/index";
}
