/*
 * Wraps each backend call the app makes in a static method that builds one OkGo GET or POST
 * request, fills it, and starts it at once with execute, so the typed response reaches the
 * caller's Callback asynchronously. Inputs go out in one of four ways: GET query parameters, POST
 * form fields, a JSON body made by GsonUtil.GsonString or by a hand-built JSONObject, or multipart
 * file parts. Except for the image-code call, results come back wrapped in BaseResponseBean, with
 * the payload type chosen by each method's generic argument. The class keeps no mutable state; the
 * paging constants are the only shared values. A few methods read the current user's token, id or
 * department from UserInfoHelp at the moment they are called, so their requests reflect whatever
 * UserInfoHelp holds then.
 */
package com.renvavia.yykf.http;

import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.renvavia.yykf.bean.AddressDetailBean;
import com.renvavia.yykf.bean.BaseListBean;
import com.renvavia.yykf.bean.BottomListBean;
import com.renvavia.yykf.bean.DetailParams;
import com.renvavia.yykf.bean.DoctorDetailBean;
import com.renvavia.yykf.bean.DoctorDirection;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.FillOrderShippingBean;
import com.renvavia.yykf.bean.GetNutritional;
import com.renvavia.yykf.bean.GoodsBean;
import com.renvavia.yykf.bean.GoodsByParamesBean;
import com.renvavia.yykf.bean.GoodsListBean;
import com.renvavia.yykf.bean.HelpCenter;
import com.renvavia.yykf.bean.HelpCenterContent;
import com.renvavia.yykf.bean.HomeSearchBean;
import com.renvavia.yykf.bean.HomeSearchListBean;
import com.renvavia.yykf.bean.InquiryDetailTabBean;
import com.renvavia.yykf.bean.InvoiceContent;
import com.renvavia.yykf.bean.LogisticsListBean;
import com.renvavia.yykf.bean.MedicalHealthData;
import com.renvavia.yykf.bean.MyBalance;
import com.renvavia.yykf.bean.MyCommentBean;
import com.renvavia.yykf.bean.NRSResultBean;
import com.renvavia.yykf.bean.NRSSaveBean;
import com.renvavia.yykf.bean.NoticeMessage;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.bean.PatientListBean;
import com.renvavia.yykf.bean.PayStatus;
import com.renvavia.yykf.bean.PostCommentBean;
import com.renvavia.yykf.bean.PostOrderData;
import com.renvavia.yykf.bean.RAddressBean;
import com.renvavia.yykf.bean.RAllBankCardBean;
import com.renvavia.yykf.bean.RApticleBean;
import com.renvavia.yykf.bean.RArticleBean;
import com.renvavia.yykf.bean.RArticleDelBen;
import com.renvavia.yykf.bean.RCarInforBean;
import com.renvavia.yykf.bean.RCouponBean;
import com.renvavia.yykf.bean.RDietDetailBean;
import com.renvavia.yykf.bean.RDietitianBean;
import com.renvavia.yykf.bean.RDiseaseBean;
import com.renvavia.yykf.bean.RDisseminateTypeBean;
import com.renvavia.yykf.bean.RDoctorDelBean;
import com.renvavia.yykf.bean.RDoctorDirectionBean;
import com.renvavia.yykf.bean.RDoctorInforBean;
import com.renvavia.yykf.bean.REditArticleBen;
import com.renvavia.yykf.bean.RExpertBean;
import com.renvavia.yykf.bean.RExpertDelBean;
import com.renvavia.yykf.bean.RFillOrderBean;
import com.renvavia.yykf.bean.RFillOrderShippingBean;
import com.renvavia.yykf.bean.RFoodGuideBean;
import com.renvavia.yykf.bean.RFoodInforBean;
import com.renvavia.yykf.bean.RFoodTypeBean;
import com.renvavia.yykf.bean.RFoodTypeBean2;
import com.renvavia.yykf.bean.RGoodInforPageBean;
import com.renvavia.yykf.bean.RGoodsDelBean;
import com.renvavia.yykf.bean.RGoodsInfoBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.bean.RGoodsParamesBean;
import com.renvavia.yykf.bean.RGoodsPrescriptionBean;
import com.renvavia.yykf.bean.RHZOrderBean;
import com.renvavia.yykf.bean.RHistoryRecordBean;
import com.renvavia.yykf.bean.RHomeInforBean;
import com.renvavia.yykf.bean.RHomeSearchResultBean;
import com.renvavia.yykf.bean.RHospitalDelBean;
import com.renvavia.yykf.bean.RIMCoastBean;
import com.renvavia.yykf.bean.RInquiryRecordBean;
import com.renvavia.yykf.bean.RInquiryRecordDelBean;
import com.renvavia.yykf.bean.RInquiryTimeBean;
import com.renvavia.yykf.bean.RInquiryTimeResultBean;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.bean.RMyDepartmentBean;
import com.renvavia.yykf.bean.RMyHomeBean;
import com.renvavia.yykf.bean.RMyMemberBean;
import com.renvavia.yykf.bean.RMyRefundBean;
import com.renvavia.yykf.bean.RNutritionRecordDelBean;
import com.renvavia.yykf.bean.RNutritionSelfHelpBean;
import com.renvavia.yykf.bean.RNutritionSelfHelpDelBean;
import com.renvavia.yykf.bean.ROrderListBean;
import com.renvavia.yykf.bean.RPSCArticleDelBean;
import com.renvavia.yykf.bean.RPSCenterBean;
import com.renvavia.yykf.bean.RPatientBean;
import com.renvavia.yykf.bean.RPatientDetailBean;
import com.renvavia.yykf.bean.RPatientListBean;
import com.renvavia.yykf.bean.RRefundDetailBean;
import com.renvavia.yykf.bean.RRefundWuLiuBean;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.bean.RSCBKDetailBean;
import com.renvavia.yykf.bean.RSwitchRecordBean;
import com.renvavia.yykf.bean.RWZListBean;
import com.renvavia.yykf.bean.RXYBean;
import com.renvavia.yykf.bean.RYYXJBean;
import com.renvavia.yykf.bean.RefundBean;
import com.renvavia.yykf.bean.RegisterUserBean;
import com.renvavia.yykf.bean.RegisterUserBean2;
import com.renvavia.yykf.bean.SaveRecordGoodsBean;
import com.renvavia.yykf.bean.SaveSelfHelpBean;
import com.renvavia.yykf.bean.ScreeningTopic;
import com.renvavia.yykf.bean.SelectListPopupBean2;
import com.renvavia.yykf.bean.ThirdWayLoginBean;
import com.renvavia.yykf.bean.TransactionRecord;
import com.renvavia.yykf.bean.UpdateHelpDelBean;
import com.renvavia.yykf.bean.UploadImg;
import com.renvavia.yykf.bean.WeChatBindBean;
import com.renvavia.yykf.bean.WithdrawFee;
import com.renvavia.yykf.bean.WxOrder;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.db.tab.UserInfor;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here is static and returns void, so nothing is returned to the caller; success,
 * failure and parsing all happen inside the supplied Callback. Methods that set a tag can be
 * cancelled as a group through OkGo's cancel-by-tag support. Methods without a tag can only be
 * cancelled some other way.
 */
public class ApiHelp {

    /**
     * 用户id
     */
    private static final String USER_ID_KEY = "";

    /**
     * Query key for the page number. Requests that page either pass a caller page through or send
     * 1 for the first page, and getGoodsList turns a page of 0 into 1, so pages here count from 1.
     */
    private static final String PAGE_KEY = "page";

    /**
     * Query key for the page size. It usually carries ROWS, but some calls send fixed sizes
     * instead: 3, 10, 100 or Integer.MAX_VALUE.
     */
    private static final String ROWS_KEY = "rows";

    /**
     * Default page size sent with ROWS_KEY by most paged calls. It is public, so callers can read
     * the same size this class sends.
     */
    public static final int ROWS = 20;

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @param callback
     */
    public static void getLogin(String phone, String password, Callback<BaseResponseBean<UserInfor>> callback) {
        // A POST with params and no JSON body, so OkGo sends phone and password as form fields in
        // the request body, not in the URL. The tag login_request lets a pending login be
        // cancelled on its own.
        OkGo.<BaseResponseBean<UserInfor>>post("https://api.health-app.example/member/login").tag("login_request")
                .params("phone", phone)
                .params("password", password)
                .execute(callback);
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param code
     * @param callback
     */
    public static void getCodeLogin(String phone, String code, Callback<BaseResponseBean<UserInfor>> callback) {
        // A GET, so phone and code go out in the query string. The code is sent under the key
        // password, the same key getLogin uses. It has its own tag, code_login_request, so it can
        // be cancelled apart from getLogin.
        OkGo.<BaseResponseBean<UserInfor>>get("http://api.health-app.example/member/login").tag("code_login_request")
                .params("phone", phone)
                .params("password", code)
                .execute(callback);
    }

    /**
     * 第三方登录
     *
     * @param openId    微信登录的openid   QQ登录的openid
     * @param loginType 登录类型
     * @param callback
     */
    public static void otherWayLogin(String openId, int loginType, Callback<BaseResponseBean<ThirdWayLoginBean>> callback) {
        // loginType is an int, and OkGo turns it into its decimal text in the query string. The
        // tag differs from the one on getCodeLogin, so cancelling one login style does not touch
        // the other.
        OkGo.<BaseResponseBean<ThirdWayLoginBean>>get("http://api.health-app.example/member/getBindMember").tag("code_login_request_third_way")
                .params("openId", openId)
                .params("loginType", loginType)
                .execute(callback);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param type     为3时附带token
     * @param callback
     */
    public static void getSendCode(String phone, int type, Callback<BaseResponseBean> callback) {
        // The parameters are gathered in an HttpParams first because one of them depends on type
        // and is added only in one case.
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("type", type);
        // For example, type 1 sends only phone and type; type 3 also sends the token that
        // UserInfoHelp.getUserToken() returns at this moment. Any other type value skips the
        // token.
        if (type == 3) {
            httpParams.put("token", UserInfoHelp.getUserToken());
        }
        // All collected parameters, including the optional token, are attached in one go and sent
        // as query parameters of the GET.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/send").tag("verification_code_request")
                .params(httpParams)
                .execute(callback);
    }

    /**
     * 获取图形验证码
     *
     * @param phone
     * @param callback
     */
    public static void getImgCodeBitmap(String phone, BitmapCallback callback) {
        // This call uses a BitmapCallback, so the response body is decoded straight into an image
        // rather than parsed as JSON into a BaseResponseBean. phone is the only parameter.
        OkGo.<Bitmap>get("http://api.health-app.example/member/generateCode").tag("img_code_request")
                .params("phone", phone)
                .execute(callback);
    }

    /**
     * 注册用户
     *
     * @param callback
     */
    public static void postRegisterUser(RegisterUserBean registerUserBean, Callback<BaseResponseBean<UserInfor>> callback) {
        // The bean is turned into a JSON string by GsonUtil.GsonString and sent as the POST body.
        // isSpliceUrl(true) tells OkGo to put any request params into the URL query string,
        // because the body is already taken by the JSON. Every other JSON POST in this class uses
        // the same pattern.
        OkGo.<BaseResponseBean<UserInfor>>post("https://api.health-app.example/member/register").tag("register_user_request")
                .upJson(GsonUtil.GsonString(registerUserBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 验证验证码
     *
     * @param phone
     * @param code
     * @param callback
     */
    public static void getCheckVerifyCode(String phone, String code, Callback<BaseResponseBean> callback) {
        // Both values are sent as query parameters. The result carries no typed payload, so the
        // outcome can only be read from the base response fields.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/checkVerifyCode").tag("check_verify_coe_request")
                .params("phone", phone)
                .params("code", code)
                .execute(callback);
    }

    /**
     * 修改密码
     * @param phoneToken
     * @param password
     * @param callback
     */
    public static void getUpdatePassword(String phoneToken,String password,Callback<BaseResponseBean> callback){
        // A form POST like getLogin. phoneToken is passed through exactly as given, and this
        // method does not read any stored user token itself.
        OkGo.<BaseResponseBean>post("https://api.health-app.example/member/updatePassword").tag("update_password_request")
                .params("phoneToken",phoneToken)
                .params("password",password)
                .execute(callback);
    }

    /**
     * 首页信息
     *
     * @param callback
     */
    public static void getHomeInfo(Callback<BaseResponseBean<RHomeInforBean>> callback) {
        // Takes no parameters. Which member's home data comes back is decided outside this method.
        OkGo.<BaseResponseBean<RHomeInforBean>>get("http://api.health-app.example/member/home").tag("home_infor_request")
                .execute(callback);
    }

    /**
     * 医院详情
     *
     * @param hospitalsId
     * @param callback
     */
    public static void getHospitalDel(String hospitalsId, Callback<BaseResponseBean<RHospitalDelBean>> callback) {
        // hospitalsId is sent as is, and the reply is parsed into a single RHospitalDelBean.
        OkGo.<BaseResponseBean<RHospitalDelBean>>get("http://api.health-app.example/hospitals/details").tag("hospital_del_request")
                .params("hospitalsId", hospitalsId)
                .execute(callback);
    }

    /**
     * 获取专病指导列表
     *
     * @param callback
     */
    public static void getDoctorDirection(Callback<BaseResponseBean<List<RDoctorDirectionBean>>> callback) {
        // This overload takes only a callback and gets a plain list. The overload with page and
        // memberType further down calls a different endpoint and parses a DoctorDirection instead.
        OkGo.<BaseResponseBean<List<RDoctorDirectionBean>>>get("http://api.health-app.example/basic/poster/doctorDirection").tag("doctor_direction_request")
                .execute(callback);
    }

    /**
     * 获取专家列表
     * @param page
     * @param callback
     */
    public static void getAllExpert(int page,Callback<BaseResponseBean<BaseListBean<RExpertBean>>> callback){
        // A paged list: page comes from the caller and the size is always ROWS. For example, page
        // 2 sends page=2 and rows=20. The result is wrapped in BaseListBean.
        OkGo.<BaseResponseBean<BaseListBean<RExpertBean>>>get("http://api.health-app.example//member/sendAllExpert").tag("all_expert_request")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * 专家详情
     * @param expertId
     * @param callback
     */
    public static void getExpertDel(String expertId,Callback<BaseResponseBean<RExpertDelBean>> callback){
        // Fetches a single expert by expertId.
        OkGo.<BaseResponseBean<RExpertDelBean>>get("http://api.health-app.example/member/sendExpertDel").tag("expert_detail_request")
                .params("expertId",expertId)
                .execute(callback);
    }

    /**
     * 获取营养师列表
     * @param callback
     */
    public static void getAllDietitian(Callback<BaseResponseBean<RDietitianBean>> callback){
        // The list is parsed into one RDietitianBean rather than a java List, so any paging or
        // grouping lives inside that bean.
        OkGo.<BaseResponseBean<RDietitianBean>>get("http://api.health-app.example/member/sendAllDietitian").tag("all_dietitian_request")
                .execute(callback);
    }

    /**
     * 专科指导/营养师详情
     * @param url
     * @param httpParams
     * @param callback
     */
    public static void getDoctorDetail(String url,HttpParams httpParams, Callback<BaseResponseBean<DoctorDetailBean>> callback){
        // Both the URL and the HttpParams come from the caller and are used as given. No tag is
        // set, so this request cannot be cancelled by tag.
        OkGo.<BaseResponseBean<DoctorDetailBean>>get(url)
                .params(httpParams)
                .execute(callback);
    }

    /**
     * 获取医生详情
     * @param callback
     */
    public static void getDoctorDel(Callback<BaseResponseBean<RDoctorDelBean>> callback){
        // inquiryDate is filled with System.currentTimeMillis() at call time, which is epoch
        // milliseconds. Two calls made at different moments send different values.
        OkGo.<BaseResponseBean<RDoctorDelBean>>get("http://api.health-app.example/member/sendDoctorDel").tag("doctor_detail_request")
                .params("inquiryDate",System.currentTimeMillis())
                .execute(callback);
    }

    /**
     * 获取自助餐下 营养 广告
     * @param callback
     */
    public static void getSelfHelp(Callback<BaseResponseBean<List<RNutritionSelfHelpBean>>> callback){
        // Takes no parameters and gets a list of RNutritionSelfHelpBean.
        OkGo.<BaseResponseBean<List<RNutritionSelfHelpBean>>>get("http://api.health-app.example/basic/poster/selfHelp").tag("self_help_request")
                .execute(callback);
    }

    /**
     * 获取疾病类型1
     * @param callback
     */
    public static void getDiseaseOne(Callback<BaseResponseBean<List<RFoodTypeBean2>>> callback){
        // Top level of the disease tree. Pass an id from this reply as pid to getDiseaseLower to
        // get the next level.
        OkGo.<BaseResponseBean<List<RFoodTypeBean2>>>get("http://api.health-app.example/disease/one").tag("one_disease_request")
                .execute(callback);
    }

    /**
     * 获取疾病类型下级分类
     * @param pid
     * @param callback
     */
    public static void getDiseaseLower(String pid,Callback<BaseResponseBean<List<RFoodTypeBean2>>> callback){
        // pid selects whose children to return, and the reply uses the same RFoodTypeBean2 element
        // type as the top level.
        OkGo.<BaseResponseBean<List<RFoodTypeBean2>>>get("http://api.health-app.example/disease/lower").tag("lower_disease_request")
                .params("pid",pid)
                .execute(callback);
    }

    /**
     * 获取处方
     * @param callback
     */
    public static void getAllPrescription(String diseaseId,Callback<BaseResponseBean<List<RDiseaseBean>>> callback){
        // diseaseId is always sent, even when empty, since nothing here checks it.
        OkGo.<BaseResponseBean<List<RDiseaseBean>>>get("http://api.health-app.example/disease/sendAllPrescription").tag("all_prescription_request")
                .params("diseaseId",diseaseId)
                .execute(callback);
    }

    /**
     * 保存自助餐
     * @param saveSelfHelpBean
     * @param callback
     */
    public static void postRegisterUser(SaveSelfHelpBean saveSelfHelpBean, Callback<BaseResponseBean> callback) {
        // This overload of postRegisterUser is picked by Java when a SaveSelfHelpBean is passed.
        // It calls a different endpoint from the RegisterUserBean overload and expects no typed
        // payload.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/saveSelfHelp").tag("save_self_help_request")
                .upJson(GsonUtil.GsonString(saveSelfHelpBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 自助餐处方detail
     * @param selfHelpId
     * @param priceSort
     * @param callback
     */
    public static void getSelfHelpDel(String selfHelpId,int priceSort,Callback<BaseResponseBean<RNutritionSelfHelpDelBean>> callback){
        // Both values are always sent. The int priceSort goes out as its decimal text.
        OkGo.<BaseResponseBean<RNutritionSelfHelpDelBean>>get("http://api.health-app.example/member/sendSelfHelp").tag("self_help_del_request")
                .params("selfHelpId",selfHelpId)
                .params("priceSord",priceSort)
                .execute(callback);
    }

    /**
     * 获取处方的组合商品
     * @param prescriptionId
     * @param callback
     */
    public static void getPrescriptionGoods(String prescriptionId,Callback<BaseResponseBean<RGoodsPrescriptionBean>> callback){
        // Gets the goods combined under one prescription, parsed into RGoodsPrescriptionBean.
        OkGo.<BaseResponseBean<RGoodsPrescriptionBean>>get("http://api.health-app.example/disease/sendPrescriptionGoods").tag("prescription_goods_request")
                .params("prescriptionId",prescriptionId)
                .execute(callback);
    }

    /**
     * 更新自助餐的处方
     * @param updateHelpDelBean
     * @param callback
     */
    public static void postUpdateSelfHelp(UpdateHelpDelBean updateHelpDelBean, Callback<BaseResponseBean> callback) {
        // Same JSON-body POST as the other save calls, but without a tag, so it cannot be
        // cancelled by tag.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/updateSelfHelpDel")
                .upJson(GsonUtil.GsonString(updateHelpDelBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取全部问诊记录列表
     * @param callback
     */
    public static void getAllInquiryRecord(Callback<BaseResponseBean<List<RInquiryRecordBean>>> callback){
        // Takes no filter parameters. Compare getAllDoctorInquiryRecord, which can narrow the list
        // by name and time range.
        OkGo.<BaseResponseBean<List<RInquiryRecordBean>>>get("http://api.health-app.example/member/sendAllInquiryRecord").tag("inquiry_record_request")
                .execute(callback);
    }

    /**
     * 问诊记录详情
     * @param inquiryId
     * @param callback
     */
    public static void getAllInquiryRecordDel(String inquiryId,Callback<BaseResponseBean<RInquiryRecordDelBean>> callback){
        // Fetches one inquiry record by inquiryId, parsed into RInquiryRecordDelBean.
        OkGo.<BaseResponseBean<RInquiryRecordDelBean>>get("http://api.health-app.example/member/sendInquiryRecord").tag("inquiry_record_del_request")
                .params("inquiryId",inquiryId)
                .execute(callback);
    }

    /**
     * 获取营养自测详情
     * @param nutritionId
     * @param callback
     */
    public static void getNutritionRecord(String nutritionId,Callback<BaseResponseBean<RNutritionRecordDelBean>> callback){
        // This getNutritionRecord overload takes an id and returns one record. The overload below
        // takes only a callback and returns a list from another endpoint.
        OkGo.<BaseResponseBean<RNutritionRecordDelBean>>get("http://api.health-app.example/member/sendNutritionRecord").tag("nutrition_recorde_del_request")
                .params("nutritionId",nutritionId)
                .execute(callback);
    }

    /**
     * 全部营养历史处方单
     * @param callback
     */
    public static void getNutritionRecord(Callback<BaseResponseBean<List<RHistoryRecordBean>>> callback){
        // The no-id overload. It asks for the whole list with no page or rows parameters.
        OkGo.<BaseResponseBean<List<RHistoryRecordBean>>>get("http://api.health-app.example/member/sendAllSelfHelp").tag("all_self_help_request")
                .execute(callback);
    }

    /**
     * 获取营养风险筛查列表
     * @param callback
     */
    public static void getNutritionScreen(Callback<BaseResponseBean<NRSResultBean>> callback){
        // Asks for everything in one page: page 1 with rows set to Integer.MAX_VALUE (2147483647),
        // so no paging loop is needed on the caller side.
        OkGo.<BaseResponseBean<NRSResultBean>>get("http://api.health-app.example/member/sendAllNutritionScreening").tag("nutrition_screen_request")
                .params(PAGE_KEY,1)
                .params(ROWS_KEY,Integer.MAX_VALUE)
                .execute(callback);
    }

    /**
     * 饮品频道 获取食物分类1
     * @param callback
     */
    public static void getFoodTypeOne(Callback<BaseResponseBean<List<RFoodTypeBean>>> callback){
        // Top level of the drink food types. Children come from getFoodTypeLower with a parentId
        // from this reply.
        OkGo.<BaseResponseBean<List<RFoodTypeBean>>>get("http://api.health-app.example/diet/drinkFoodType/one").tag("drink_foodtype_one_request")
                .execute(callback);
    }

    /**
     * 饮品频道 获取下级的食物类型
     * @param parentId
     * @param callback
     */
    public static void getFoodTypeLower(String parentId,Callback<BaseResponseBean<List<RFoodTypeBean>>> callback){
        // parentId selects whose child types to return.
        OkGo.<BaseResponseBean<List<RFoodTypeBean>>>get("http://api.health-app.example/diet/drinkFoodType/lower").tag("drink_foodtype_lower_request")
                .params("parentId",parentId)
                .execute(callback);
    }

    /**
     * 饮品频道 饮品指南
     * @param typeId
     * @param callback
     */
    public static void getFoodGuide(String typeId,Callback<BaseResponseBean<RFoodGuideBean>> callback){
        // Always asks for page 1 with 10 rows and does not use ROWS, so the reply holds at most
        // the first 10 guide entries the server returns.
        OkGo.<BaseResponseBean<RFoodGuideBean>>get("http://api.health-app.example/diet/getDrinkFoodGuide").tag("food_guide_request")
                .params("typeId",typeId)
                .params(PAGE_KEY,1)
                .params(ROWS_KEY,10)
                .execute(callback);
    }

    /**
     * 患者获取问卷
     * @param date
     * @param type
     * @param callback
     */
    public static void getPatientReaearch(String date,int type,Callback<BaseResponseBean<RPatientBean>> callback){
        // Shares the tag food_guide_request with getFoodGuide, so cancelling that tag cancels
        // whichever of the two requests is still pending.
        OkGo.<BaseResponseBean<RPatientBean>>get("http://api.health-app.example/diet/getPatientResearch").tag("food_guide_request")
                .params("date",date)
                .params("type",type)
                .execute(callback);
    }

    /**
     * 患者保存问卷
     * @param bean
     * @param callback
     */
    public static void postSavePatient(RPatientBean bean,Callback<BaseResponseBean> callback) {
        // Posts the same RPatientBean type that getPatientReaearch delivers, so a fetched
        // questionnaire object can be filled in and sent back as JSON.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/diet/savePatientResearch").tag("save_patient_research_request")
                .upJson(GsonUtil.GsonString(bean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取营养随访量表
     * @param memberId
     * @param date
     * @param type
     * @param callback
     */
    public static void getDoctorResearch(String memberId,String date,int type,Callback<BaseResponseBean<RPatientBean>> callback){
        // Like getPatientReaearch but with a memberId, so the questionnaire is fetched for a
        // chosen member rather than for the caller.
        OkGo.<BaseResponseBean<RPatientBean>>get("http://api.health-app.example/diet/getDoctorResearch").tag("doctor_research_request")
                .params("memberId",memberId)
                .params("date",date)
                .params("type",type)
                .execute(callback);
    }

    /**
     * 保存营养随访量表
     * @param bean
     * @param callback
     */
    public static void postSaveDoctorResearch(RPatientBean bean,Callback<BaseResponseBean> callback) {
        // Posts an RPatientBean as JSON. It has its own tag, separate from postSavePatient.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/diet/saveDoctorResearch").tag("save_doctor_research_request")
                .upJson(GsonUtil.GsonString(bean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取宣教
     * @param callback
     */
    public static void getApticleTypeList(Callback<BaseResponseBean<RPSCenterBean>> callback){
        // Takes no parameters and returns one RPSCenterBean holding the type list.
        OkGo.<BaseResponseBean<RPSCenterBean>>get("http://api.health-app.example/basic/articleType/list").tag("apticle_type_list_request")
                .execute(callback);
    }

    /**
     * 热点文章
     * @param typeId
     * @param page
     * @param name
     * @param callback
     */
    public static void getApticleList(String typeId,int page,String name,Callback<BaseResponseBean<RArticleBean>> callback){
        // typeId is added only when StringUtils.isEmpty reports it non-empty, so an empty or
        // missing type sends no typeId key at all instead of an empty value.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(typeId)){
            params.put("typeId",typeId);
        }
        // Paging is always sent, with the size fixed at ROWS.
        params.put(PAGE_KEY,page);
        params.put(ROWS_KEY,ROWS);
        // name is optional in the same way as typeId. For example, typeId "" with page 1 and name
        // "abc" sends page=1, rows=20 and name=abc.
        if (!StringUtils.isEmpty(name)){
            params.put("name",name);
        }
        OkGo.<BaseResponseBean<RArticleBean>>get("http://api.health-app.example/basic/article/list").tag("apticle_list_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 热点文章详情
     * @param id
     * @param callback
     */
    public static void getApticleDel(String id,Callback<BaseResponseBean<RApticleBean>> callback){
        // Fetches one article by id. getPSCArticleDel does a similar lookup on another endpoint.
        OkGo.<BaseResponseBean<RApticleBean>>get("http://api.health-app.example/basic/apticle/detail").tag("apticle_del_request")
                .params("id",id)
                .execute(callback);
    }

    /**
     * 商品分类
     * @param callback
     */
    public static void getGoodsTypeOne(Callback<BaseResponseBean<List<RDiseaseBean>>> callback){
        // Goods categories reuse RDiseaseBean as the element type, the same as several other
        // category lists here.
        OkGo.<BaseResponseBean<List<RDiseaseBean>>>get("http://api.health-app.example/goods/goodsType/one").tag("goods_type_one_request")
                .execute(callback);
    }

    /**
     * 商品二级分类
     * @param parentId
     * @param callback
     */
    public static void getGoodsTypeLower(String parentId,Callback<BaseResponseBean<List<RDiseaseBean>>> callback){
        // parentId selects which top-level category's children are returned.
        OkGo.<BaseResponseBean<List<RDiseaseBean>>>get("http://api.health-app.example/goods/goodsType/lower").tag("goods_type_lower_request")
                .params("parentId",parentId)
                .execute(callback);
    }

    /**
     * 床号
     * @param hospitalsId
     * @param callback
     */
    public static void getBedNo(String hospitalsId,String departmentId,Callback<BaseResponseBean<List<RDiseaseBean>>> callback){
        // Both ids are always sent, even when empty, since nothing here checks them.
        OkGo.<BaseResponseBean<List<RDiseaseBean>>>get("http://api.health-app.example/member/registerBedNo").tag("bed_no_request")
                .params("hospitalsId",hospitalsId)
                .params("departmentId",departmentId)
                .execute(callback);
    }

    /**
     * 可以挂号科室
     * @param callback
     */
    public static void getHospitalDepartMent(Callback<BaseResponseBean<List<RDiseaseBean>>> callback){
        // Takes no parameters and reuses RDiseaseBean for department entries.
        OkGo.<BaseResponseBean<List<RDiseaseBean>>>get("http://api.health-app.example/hospitals/department").tag("hospitals_department_request")
                .execute(callback);
    }

    /**
     * 商城列表
     * @param goodsListBean
     * @param callback
     */
    public static void getGoodsList(GoodsListBean goodsListBean, Callback<BaseResponseBean<RGoodInforPageBean>> callback){
        // Builds the query from a GoodsListBean. Each optional filter is added only when it holds
        // a value, so unset fields never reach the server.
        HttpParams httpParams = new HttpParams();
        if (!StringUtils.isEmpty(goodsListBean.getTypeId())){
            httpParams.put("typeId",goodsListBean.getTypeId());
        }
        // departmentId follows the same empty check as typeId.
        if (!StringUtils.isEmpty(goodsListBean.getDepartmentId())){
            httpParams.put("departmentId",goodsListBean.getDepartmentId());
        }
        // A sort of 0 counts as unset and is left out, so 0 cannot be sent as a real sort value.
        if (goodsListBean.getSort() != 0){
            httpParams.put("sort",goodsListBean.getSort());
        }
        if (!StringUtils.isEmpty(goodsListBean.getGoodsName())){
            httpParams.put("goodsName",goodsListBean.getGoodsName());
        }
        // Price bounds use 0 as unset. For example, minPrice 0 with maxPrice 50 sends only
        // maxPrice=50, and both at 0 send no price filter.
        if (goodsListBean.getMinPrice() != 0){
            httpParams.put("minPrice",goodsListBean.getMinPrice());
        }
        // maxPrice follows the same zero rule as minPrice.
        if (goodsListBean.getMaxPrice() != 0){
            httpParams.put("maxPrice",goodsListBean.getMaxPrice());
        }
        // A page of 0 is mapped to 1, so a bean with its page never set still asks for the first
        // page. A page of 3 is sent as 3.
        httpParams.put(PAGE_KEY,goodsListBean.getPage() == 0 ? 1 : goodsListBean.getPage());
        // rows comes from the bean as is and not from ROWS. A bean whose rows field is 0 sends
        // rows=0.
        httpParams.put(ROWS_KEY,goodsListBean.getRows());
        // All collected parameters go out in the GET query string.
        OkGo.<BaseResponseBean<RGoodInforPageBean>>get("http://api.health-app.example/goods/list").tag("goods_list_request")
                .params(httpParams)
                .execute(callback);
    }

    /**
     * 商品详情
     * @param goodsInfoId
     * @param callback
     */
    public static void getGoodsDel(String goodsInfoId,Callback<BaseResponseBean<RGoodsDelBean>> callback){
        // The goods id is sent under the key goodsInfoId.
        OkGo.<BaseResponseBean<RGoodsDelBean>>get("http://api.health-app.example/goods/detail").tag("goods_del_request")
            .params("goodsInfoId",goodsInfoId)
            .execute(callback);
    }

    /**
     * 获取商品的参数
     * @param detailParams
     * @param callback
     */
    public static void postGoodsParames(DetailParams detailParams,Callback<BaseResponseBean<RGoodsDelBean>> callback) {
        // Sends DetailParams as JSON and gets the same RGoodsDelBean type as getGoodsDel, so both
        // replies can fill the same detail view model.
        OkGo.<BaseResponseBean<RGoodsDelBean>>post("http://api.health-app.example/goods/detailParames").tag("goods_parames_request")
                .upJson(GsonUtil.GsonString(detailParams))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 商城商品收藏
     * @param goodsId
     * @param callback
     */
    public static void getGoodsCollect(String goodsId,Callback<BaseResponseBean> callback){
        // Takes only goodsId, and the result has no typed payload.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/goods/goodsCollect").tag("goods_collect_request")
                .params("goodsId",goodsId)
                .execute(callback);
    }

    /**
     * 医生获取全部的问诊记录
     * @param memberName
     * @param startTime
     * @param endTime
     * @param callback
     */
    public static void getAllDoctorInquiryRecord(String memberName,long startTime,long endTime,Callback<BaseResponseBean<List<RInquiryRecordBean>>> callback){
        // Each filter is optional: memberName is checked with StringUtils.isEmpty, and the times
        // are sent only when positive.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(memberName)){
            params.put("memberName",memberName);
        }
        // Times are longs, and 0 or a negative value means no bound. For example, startTime 0 with
        // endTime 1700 sends only endTime=1700.
        if (startTime > 0){
            params.put("startTime",startTime);
        }
        if (endTime > 0){
            params.put("endTime",endTime);
        }
        // All collected filters go out in the GET query string.
        OkGo.<BaseResponseBean<List<RInquiryRecordBean>>>get("http://api.health-app.example/member/sendAllDoctorInquiryRecord").tag("all_doctor_inquiry_record_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 医生获取单个问诊记录详情
     * @param callback
     */
    public static void getDoctorInquiryRecordDel(String inquiryId,Callback<BaseResponseBean<RInquiryRecordDelBean>> callback){
        // The doctor-side counterpart of getAllInquiryRecordDel. It parses into the same
        // RInquiryRecordDelBean type.
        OkGo.<BaseResponseBean<RInquiryRecordDelBean>>get("http://api.health-app.example/member/sendDoctorInquiryRecord").tag("doctor_inquiry_record_del_request")
                .params("inquiryId",inquiryId)
                .execute(callback);
    }

    /**
     * 获取处方
     * @param callback
     */
    public static void getDiseasePrescription(Callback<BaseResponseBean<List<RDiseaseBean>>> callback){
        // Takes no parameters, unlike getAllPrescription, which filters by diseaseId.
        OkGo.<BaseResponseBean<List<RDiseaseBean>>>get("http://api.health-app.example/disease/getPrescription").tag("disease_prescription_request")
                .execute(callback);
    }

    /**
     * 获取商品列表
     * @param goodsName
     * @param callback
     */
    public static void getGoodsInfo(String goodsName,Callback<BaseResponseBean<List<RGoodsInforBean>>> callback){
        // goodsName is always sent, even when empty, since nothing here checks it.
        OkGo.<BaseResponseBean<List<RGoodsInforBean>>>get("http://api.health-app.example/goods/sendGoodsInfo").tag("goods_infor_request")
                .params("goodsName",goodsName)
                .execute(callback);
    }

    /**
     * 获取商品分类
     * @param goodsInfoId
     * @param callback
     */
    public static void getGoodsParames(String goodsInfoId,Callback<BaseResponseBean<RGoodsParamesBean>> callback){
        // Takes only goodsInfoId.
        OkGo.<BaseResponseBean<RGoodsParamesBean>>get("http://api.health-app.example/goods/sendParames").tag("goods_send_parames_request")
                .params("goodsInfoId",goodsInfoId)
                .execute(callback);
    }

    /**
     * 通过分类获取商品列表
     * @param goodsByParamesBean
     * @param callback
     */
    public static void postGoodsByParames(GoodsByParamesBean goodsByParamesBean, Callback<BaseResponseBean<RGoodsParamesBean>> callback){
        // Posts the bean as JSON and gets the same RGoodsParamesBean type that getGoodsParames
        // returns.
        OkGo.<BaseResponseBean<RGoodsParamesBean>>post("http://api.health-app.example/goods/sendGoodsByParames")
                .tag("goods_by_parames_request")
                .upJson(GsonUtil.GsonString(goodsByParamesBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 保存营养随访量表和商品广告
     * @param saveRecordGoodsBean
     * @param callback
     */
    public static void postRecordGoods(SaveRecordGoodsBean saveRecordGoodsBean,Callback<BaseResponseBean> callback){
        // Posts a SaveRecordGoodsBean as a JSON body with no typed payload in the reply.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/saveNutritionRecordAndGoods")
                .tag("save_record_goods_request")
                .upJson(GsonUtil.GsonString(saveRecordGoodsBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 商品添加到购物车
     * @param goodsId
     * @param num
     * @param callback
     */
    public static void postAddGoodsToCar(String goodsId,int num,Callback<BaseResponseBean<Integer>> callback){
        // Builds the JSON body by hand instead of through GsonUtil. With Android's org.json,
        // putting a null value removes the key, so a null goodsId leaves goodsId out of the body.
        JSONObject params = new JSONObject();
        try {
            params.put("goodsId",goodsId);
            params.put("num",num);
        } catch (JSONException e) {
            // A JSONException is only printed. The request below is still sent with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        // The reply payload is an Integer, parsed by the callback from the data of the base
        // response.
        OkGo.<BaseResponseBean<Integer>>post("http://api.health-app.example/cart/add")
                .tag("add_goods_tocar_request")
                .upJson(params.toString())
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 购物车商品列表
     * @param callback
     */
    public static void getCarList(Callback<BaseResponseBean<List<RCarInforBean>>> callback){
        // Takes no parameters and returns the cart entries as a list.
        OkGo.<BaseResponseBean<List<RCarInforBean>>>get("http://api.health-app.example/cart/list").tag("car_list_request")
                .execute(callback);
    }

    /**
     * 修改购物车商品数量
     * @param goodsId
     * @param num
     * @param callback
     */
    public static void postUpdateNumToCar(String goodsId,int num,Callback<BaseResponseBean> callback){
        // Same hand-built body as postAddGoodsToCar. Here num is the new count for goodsId, not an
        // amount to add.
        JSONObject params = new JSONObject();
        try {
            params.put("goodsId",goodsId);
            params.put("num",num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the hand-built JSON with isSpliceUrl(true), as the other JSON POSTs do.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/cart/update")
                .tag("update_num_tocar_request")
                .upJson(params.toString())
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 删除购物车商品
     * @param goodsIds
     * @param callback
     */
    public static void getDeleteCarGoods(String goodsIds,Callback<BaseResponseBean> callback){
         // goodsIds is one string, sent as a single query value, so joining several ids together
         // is up to the caller.
         OkGo.<BaseResponseBean>get("http://api.health-app.example/cart/delete").tag("car_goods_delete_request")
                 .params("goodsIds",goodsIds)
                 .execute(callback);
    }

    /**
     * 获取医院列表
     * @param name
     */
    public static void getHospitalsList(String name,Callback<BaseResponseBean<List<RRegisterSelectPopupBean>>> callback){
        // With an empty name no parameters are sent at all.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(name)){
            params.put("name",name);
        }
        OkGo.<BaseResponseBean<List<RRegisterSelectPopupBean>>>get("http://api.health-app.example/hospitals/list").tag("hospitals_list_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取科室列表
     * @param hospitalsId
     * @param name
     * @param callback
     */
    public static void getDepartMentList(String hospitalsId,String name,Callback<BaseResponseBean<List<RRegisterSelectPopupBean>>> callback){
        // hospitalsId is always sent, while name is added only when non-empty.
        HttpParams params = new HttpParams();
        params.put("hospitalsId",hospitalsId);
        if (!StringUtils.isEmpty(name)){
            params.put("name",name);
        }
        OkGo.<BaseResponseBean<List<RRegisterSelectPopupBean>>>get("http://api.health-app.example/hospitals/department/my").tag("department_list_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取医生列表
     * @param hospitalsId
     * @param departmentId
     * @param name
     * @param callback
     */
    public static void getDoctorList(String hospitalsId,String departmentId,String name,Callback<BaseResponseBean<List<RRegisterSelectPopupBean>>> callback){
        // Both ids are always sent. Only name is optional.
        HttpParams params = new HttpParams();
        params.put("hospitalsId",hospitalsId);
        params.put("departmentId",departmentId);

        if (!StringUtils.isEmpty(name)){
            params.put("name",name);
        }
        // The collected parameters go out in the GET query string.
        OkGo.<BaseResponseBean<List<RRegisterSelectPopupBean>>>get("http://api.health-app.example/member/queryAllDoctor/my").tag("doctor_list_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取热点文章分类
     * @param callback
     */
    public static void getDiseaseTypeList(Callback<BaseResponseBean<List<RRegisterSelectPopupBean>>> callback){
        // Takes no parameters and reuses RRegisterSelectPopupBean as the element type, like the
        // hospital, department and doctor pickers.
        OkGo.<BaseResponseBean<List<RRegisterSelectPopupBean>>>get("http://api.health-app.example/basic/apticle/diseaseType").tag("disease_type_list_request")
                .execute(callback);
    }

    /**
     * 获取热点文章类型
     * @param callback
     */
    public static void getApticleStatuList(Callback<BaseResponseBean<List<RRegisterSelectPopupBean>>> callback){
        // Same element type as getDiseaseTypeList but a different endpoint.
        OkGo.<BaseResponseBean<List<RRegisterSelectPopupBean>>>get("http://api.health-app.example/basic/apticle/status").tag("apticle_statu_list_request")
                .execute(callback);
    }

    /**
     * 获取医生信息 通过邀请码
     * @param doctorCode
     * @param callback
     */
    public static void getDoctorInfor(String doctorCode,Callback<BaseResponseBean<RDoctorInforBean>> callback){
        // doctorCode is the only input, and one RDoctorInforBean comes back.
        OkGo.<BaseResponseBean<RDoctorInforBean>>get("http://api.health-app.example/member/getDoctorCode").tag("doctor_infor_request")
                .params("doctorCode",doctorCode)
                .execute(callback);
    }

    /**
     * 获取地址列表
     * @param callback
     */
    public static void getAddressList(int page,Callback<BaseResponseBean<RAddressBean>> callback){
        // Paged with the caller's page and the fixed ROWS size.
        OkGo.<BaseResponseBean<RAddressBean>>get("http://api.health-app.example/member/sendAllShippingAddress").tag("address_list_request")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * 修改地址
     * @param addressDetailBean
     * @param callback
     */
    public static void postUpdateAddress(AddressDetailBean addressDetailBean, Callback<BaseResponseBean> callback) {
        // The same AddressDetailBean type serves both update and add. Only the endpoint differs
        // between this method and postAddAddress.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/updateShippingAddress").tag("update_address_request")
                .upJson(GsonUtil.GsonString(addressDetailBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 添加地址
     * @param addressDetailBean
     * @param callback
     */
    public static void postAddAddress(AddressDetailBean addressDetailBean, Callback<BaseResponseBean> callback) {
        // Same JSON-body pattern as postUpdateAddress.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/addShippingAddress").tag("add_address_request")
                .upJson(GsonUtil.GsonString(addressDetailBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 删除地址
     * @param addressId
     * @param callback
     */
    public static void getDeleteAddress(String addressId,Callback<BaseResponseBean> callback){
       // Removes the address with this addressId. The result has no typed payload.
       OkGo.<BaseResponseBean>get("http://api.health-app.example/member/deleteMemberAddress").tag("delete_address_request")
               .params("addressId",addressId)
               .execute(callback);
    }

    /**
     * 修改默认地址
     * @param addressId
     * @param callback
     */
    public static void getDefaultAddress(String addressId,Callback<BaseResponseBean> callback){
        // addressId names the address to mark as default.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/updateDefaultsAddress").tag("default_address_request")
                .params("addressId",addressId)
                .execute(callback);
    }

    /**
     * 获取宣教订阅，文章点击量
     * @param articleTypeId
     * @param callback
     */
    public static void getSubscribe(String articleTypeId,Callback<BaseResponseBean> callback){
        // Takes only articleTypeId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/basic/articleType/subscribe").tag("psc_subscribe_request")
                .params("articleTypeId",articleTypeId)
                .execute(callback);
    }

    /**
     * 更新密码
     * @param oldPassword
     * @param password
     * @param callback
     */
    public static void getChangePassword(String oldPassword,String password,Callback<BaseResponseBean> callback){
        // A form POST that carries the old and the new password. getUpdatePassword carries a
        // phoneToken instead of the old password.
        OkGo.<BaseResponseBean>post("https://api.health-app.example/member/updateMemberPassword").tag("change_password_request")
                .params("oldPassword",oldPassword)
                .params("password",password)
                .execute(callback);
    }

    /**
     * 更改手机号
     * @param phone
     * @param code
     * @param callback
     */
    public static void getUpdateMobile(String phone,String code,Callback<BaseResponseBean> callback){
        // Both values are sent as GET query parameters.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/updatePhone").tag("update_phone_request")
                .params("phone",phone)
                .params("code",code)
                .execute(callback);
    }

    /**
     * 填写订单
     * @param fillOrderProductBeans
     * @param callback
     */
    public static void getFillOrder(List<FillOrderProductBean> fillOrderProductBeans, Callback<BaseResponseBean<RFillOrderBean>> callback){
        // Serializing a List gives a JSON array as the whole request body, not an object with a
        // list inside.
        OkGo.<BaseResponseBean<RFillOrderBean>>post("http://api.health-app.example/order/fillOrder").tag("fill_order_request")
                .upJson(GsonUtil.GsonString(fillOrderProductBeans))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 计算邮费
     * @param fillOrderShippingBean
     * @param callback
     */
    public static void getFillOrderShipping(FillOrderShippingBean fillOrderShippingBean,Callback<BaseResponseBean<RFillOrderShippingBean>> callback){
        // The shipping request is posted as one JSON object.
        OkGo.<BaseResponseBean<RFillOrderShippingBean>>post("http://api.health-app.example/order/fillOrderShipping").tag("fill_order_shipping_request")
                .upJson(GsonUtil.GsonString(fillOrderShippingBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取发票信息
     * @param callback
     */
    public static void getInvoiceContent(Callback<BaseResponseBean<List<InvoiceContent>>> callback){
        // Takes no parameters.
        OkGo.<BaseResponseBean<List<InvoiceContent>>>get("http://api.health-app.example/basic/apticle/invoiceContent").tag("invoice_content_request")
                .execute(callback);
    }

    /**
     * 提交订单
     * @param postOrderData
     * @param callback
     */
    public static void submitOrder(PostOrderData postOrderData,Callback<BaseResponseBean<String>> callback){
        // No tag is set. The payload is a String taken from the base response.
        OkGo.<BaseResponseBean<String>>post("http://api.health-app.example/order/submitOrder")
                .upJson(GsonUtil.GsonString(postOrderData))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 我的余额
     * @param callback
     */
    public static void getMyBalance(Callback<BaseResponseBean<MyBalance>> callback){
        // Takes no parameters and has no tag.
        OkGo.<BaseResponseBean<MyBalance>>get("http://api.health-app.example/member/myBalance")
                .execute(callback);
    }

    /**
     * 获取余额变动记录
     * @param page
     * @param callback
     */
    public static void getTransactionRecord(int page,Callback<BaseResponseBean<List<TransactionRecord>>> callback){
        // Paged with ROWS, but the reply is a plain List rather than a BaseListBean, so no total
        // count or paging metadata is parsed.
        OkGo.<BaseResponseBean<List<TransactionRecord>>>get("http://api.health-app.example/member/sendAllRechargeAndOut")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * 获取首页popup数据
     */
    public static void getHomePopupData(Callback<BaseResponseBean<List<HomeSearchBean>>> callback){
        // Takes no parameters and returns HomeSearchBean entries, the same type as several other
        // option lists here.
        OkGo.<BaseResponseBean<List<HomeSearchBean>>>get("http://api.health-app.example/basic/apticle/searchType").tag("home_popup_request")
                .execute(callback);
    }

    /**
     * 首页搜索
     * @param type
     * @param callback
     */
    public static void getHomeHotData(int type,Callback<BaseResponseBean<List<HomeSearchListBean>>> callback){
        // type picks which hot list comes back. It is sent as its decimal text.
        OkGo.<BaseResponseBean<List<HomeSearchListBean>>>get("http://api.health-app.example/goods/getHotSearch").tag("home_search_hot_request")
                .params("type",type)
                .execute(callback);
    }

    /**
     * 首页搜索
     * @param type
     * @param name
     * @param callback
     */
    public static void getHomeSerachData(int type,String name,Callback<BaseResponseBean<RHomeSearchResultBean>> callback){
        // Sends a fixed rows of 100 under the literal key rows, and sends no page, so one request
        // asks for up to 100 results. name is sent even when empty.
        OkGo.<BaseResponseBean<RHomeSearchResultBean>>get("http://api.health-app.example/basic/homeSearch").tag("home_search_data_request")
                .params("type",type)
                .params("name",name)
                .params("rows",100)
                .execute(callback);
    }

    /**
     * 获取diet food type one
     * @param callback
     */
    public static void getDietFoodTypeOne(Callback<BaseResponseBean<List<RFoodTypeBean2>>> callback){
        // Top level of the diet food types. Children come from getDietFoodTypeLower.
        OkGo.<BaseResponseBean<List<RFoodTypeBean2>>>get("http://api.health-app.example/diet/foodType/one").tag("diet_food_type_one_request")
                .execute(callback);
    }

    /**
     * 获取下级类型的信息
     * @param parentId
     * @param callback
     */
    public static void getDietFoodTypeLower(String parentId,Callback<BaseResponseBean<List<RFoodTypeBean2>>> callback){
        // parentId selects whose child types to return.
        OkGo.<BaseResponseBean<List<RFoodTypeBean2>>>get("http://api.health-app.example/diet/foodType/lower").tag("diet_food_type_lower_request")
                .params("parentId",parentId)
                .execute(callback);
    }

    /**
     * 分类信息
     * @param page
     * @param typeId
     * @param name
     * @param callback
     */
    public static void getFoodInfo(int page,String typeId,String name,Callback<BaseResponseBean<RFoodInforBean>> callback){
        // typeId is always sent. Paging uses the caller's page and ROWS.
        HttpParams params = new HttpParams();
        params.put("typeId",typeId);
        params.put(PAGE_KEY,page);
        params.put(ROWS_KEY,ROWS);
        // name is optional and left out when empty.
        if (!StringUtils.isEmpty(name)){
            params.put("name",name);
        }
        // All collected parameters go out in the GET query string.
        OkGo.<BaseResponseBean<RFoodInforBean>>get("http://api.health-app.example/diet/getFoodInfo").tag("diet_food_type_infor_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取我的优惠卷列表
     * @param page
     * @param status 为0时不传
     * @param callback
     */
    public static void getCouponData(int page,int status,Callback<BaseResponseBean<RCouponBean>> callback){
        // Paging is always present.
        HttpParams params = new HttpParams();
        params.put(PAGE_KEY,page);
        params.put(ROWS_KEY,ROWS);
        // For example, status 0 sends only page and rows, while status 2 also sends status=2. A
        // zero status therefore cannot be requested as a filter value.
        if (status != 0){
            params.put("status",status);
        }
        OkGo.<BaseResponseBean<RCouponBean>>get("http://api.health-app.example/member/queryCouponByPage").tag("query_coupon_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取营养收集历史记录
     * @param page
     * @param inquiryId
     * @param callback
     */
    public static void getAllNutritionRecord(int page,String inquiryId,Callback<BaseResponseBean<List<InquiryDetailTabBean>>> callback){
        // Uses a fixed page size of 3 instead of ROWS.
        OkGo.<BaseResponseBean<List<InquiryDetailTabBean>>>get("http://api.health-app.example/member/getAllNutritionRecord").tag("more_nutrition_record_request")
                .params("inquiryId",inquiryId)
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,3)
                .execute(callback);
    }

    /**
     * 切换患者列表
     * @param patientId
     * @param callback
     */
    public static void getSwitchInquiryRecord(String patientId,Callback<BaseResponseBean<List<RSwitchRecordBean>>> callback){
        // With an empty patientId no parameters are sent.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(patientId)){
            params.put("patientId",patientId);
        }
        // The collected parameters go out in the GET query string.
        OkGo.<BaseResponseBean<List<RSwitchRecordBean>>>get("http://api.health-app.example/member/getSwitchInquiryRecord").tag("switch_inquiry_record_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 删除历史自助餐
     * @param selfHelpId
     * @param callback
     */
    public static void getDeleteSelfHelp(String selfHelpId,Callback<BaseResponseBean> callback){
        // Takes only selfHelpId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/deleteSelfHelp").tag("delete_self_help_list_request")
                .params("selfHelpId",selfHelpId)
                .execute(callback);
    }

    /**
     * 生活习惯类型
     * @param callback
     */
    public static void getseikatsuHabit(Callback<BaseResponseBean<List<HomeSearchBean>>> callback){
        // Takes no parameters and returns the same HomeSearchBean element type as getInterest and
        // getFoodHabit.
        OkGo.<BaseResponseBean<List<HomeSearchBean>>>get("http://api.health-app.example/basic/apticle/seikatsuHabit").tag("seikatsu_habit_request")
                .execute(callback);
    }

    /**
     * 兴趣爱好入门
     * @param callback
     */
    public static void getInterest(Callback<BaseResponseBean<List<HomeSearchBean>>> callback){
        // Same shape as getseikatsuHabit on a different endpoint.
        OkGo.<BaseResponseBean<List<HomeSearchBean>>>get("http://api.health-app.example/basic/apticle/interest").tag("interest_request")
                .execute(callback);
    }

    /**
     * 饮食习惯指南
     * @param callback
     */
    public static void getFoodHabit(Callback<BaseResponseBean<List<HomeSearchBean>>> callback){
        // Same shape as getseikatsuHabit on a different endpoint.
        OkGo.<BaseResponseBean<List<HomeSearchBean>>>get("http://api.health-app.example/basic/apticle/foodHabit").tag("food_habit_request")
                .execute(callback);
    }

    /**
     * 获取会员信息
     * @param callback
     */
    public static void getMemberInfo(Callback<BaseResponseBean<RMemberInforBean>> callback){
        // Takes no parameters. getPatientInfo parses into the same RMemberInforBean type.
        OkGo.<BaseResponseBean<RMemberInforBean>>get("http://api.health-app.example/member/sendMemberInfo").tag("member_infor_request")
                .execute(callback);
    }

    /**
     * 获取我的全部科室
     * @param page
     * @param callback
     */
    public static void getMyDepartment(int page,Callback<BaseResponseBean<RMyDepartmentBean>> callback){
        // Uses a fixed page size of 3 instead of ROWS.
        OkGo.<BaseResponseBean<RMyDepartmentBean>>get("http://api.health-app.example/hospitals/department/getMyDepartment").tag("my_department_request")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,3)
                .execute(callback);
    }

    /**
     * Paged doctor direction list for the caller's department. It differs from the callback-only
     * overload above in endpoint and result type.
     */
    public static void getDoctorDirection(int page,int memberType,Callback<BaseResponseBean<DoctorDirection>> callback){
        // departmentId is read from UserInfoHelp when this method runs, not passed in, so it
        // follows whatever department is stored at that moment.
        OkGo.<BaseResponseBean<DoctorDirection>>get("http://api.health-app.example/member/getDoctorDirection")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .params("memberType",memberType)
                .params("departmentId",UserInfoHelp.getDepartmentId())
                .execute(callback);
    }

    /**
     * Takes no parameters and has no tag. The screening topic is parsed into ScreeningTopic.
     */
    public static void getScreeningTopic(Callback<BaseResponseBean<ScreeningTopic>> callback){
        OkGo.<BaseResponseBean<ScreeningTopic>>get("http://api.health-app.example/member/getScreeningTopic")
                .execute(callback);
    }

    /**
     * 保存营养风险筛查
     * @param bean
     * @param callback
     */
    public static void saveNutritionScreening(NRSSaveBean bean, Callback<BaseResponseBean> callback){
        // Posts the NRSSaveBean as JSON and expects no typed payload.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/saveNutritionScreening")
                .upJson(GsonUtil.GsonString(bean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取邮费
     * @param province
     * @param callback
     */
    public static void getShippingMoney(String province,Callback<BaseResponseBean<Double>> callback){
        // The payload is a Double read from the base response.
        OkGo.<BaseResponseBean<Double>>get("http://api.health-app.example/basic/article/getShippingMoney")
                .params("province",province)
                .execute(callback);
    }

    /**
     * 营养风险筛查
     * @param bean
     * @param callback
     */
    public static void getNutritionScreening(NRSSaveBean bean,Callback<BaseResponseBean<NRSResultBean>> callback){
        // Posts the same NRSSaveBean type as saveNutritionScreening but gets an NRSResultBean, the
        // same type that getNutritionScreen returns.
        OkGo.<BaseResponseBean<NRSResultBean>>post("http://api.health-app.example/member/getNutritionScreening")
                .upJson(GsonUtil.GsonString(bean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取病人集合
     * @param bean
     * @param callback
     */
    public static void getPatientList(PatientListBean bean,Callback<BaseResponseBean<RPatientListBean>> callback){
        // The three text filters are added only when StringUtils.isEmpty reports them non-empty.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(bean.getDepartmentId())){
            params.put("departmentId",bean.getDepartmentId());
        }
        if (!StringUtils.isEmpty(bean.getMemberName())){
            params.put("memberName",bean.getMemberName());
        }
        if (!StringUtils.isEmpty(bean.getBed())){
            params.put("bed",bean.getBed());
        }
        // status, bedSort and sort are always sent, even at 0, unlike the zero-skipping filters in
        // getGoodsList.
        params.put("status",bean.getStatus());
        params.put("bedSort",bean.getBedSort());
        params.put("sort",bean.getSort());
        // The literal keys page and rows equal PAGE_KEY and ROWS_KEY. page comes from the bean and
        // the size is ROWS.
        params.put("page",bean.getPage());
        params.put("rows",ROWS);
        // The collected parameters go out in the GET query string.
        OkGo.<BaseResponseBean<RPatientListBean>>get("http://api.health-app.example/member/getPatientList").tag("patient_list_request")
                .params(params)
                .execute(callback);
    }

    /**
     * 帮助中心
     * @param callback
     */
    public static void getHelpCenter(Callback<BaseResponseBean<HelpCenter>> callback){
        // Takes no parameters and has no tag.
        OkGo.<BaseResponseBean<HelpCenter>>get("http://api.health-app.example/basic/articleType/help/list")
                .execute(callback);
    }

    /**
     * 获取帮助中心下的详细内容
     * @param typeId
     * @param callback
     */
    public static void getHelpCenterContent(String typeId,Callback<BaseResponseBean<HelpCenterContent>> callback){
        // Takes typeId and parses into HelpCenterContent, the same type getNewbie uses.
        OkGo.<BaseResponseBean<HelpCenterContent>>get("http://api.health-app.example/basic/article/getHelpDel")
                .params("typeId", typeId)
                .execute(callback);
    }

    /**
     * 获取新手教程内容
     * @param typeId
     * @param callback
     */
    public static void getNewbie(String typeId,Callback<BaseResponseBean<HelpCenterContent>> callback){
        // Same input and result type as getHelpCenterContent on a different endpoint.
        OkGo.<BaseResponseBean<HelpCenterContent>>get("http://api.health-app.example/basic/article/getNewbie")
                .params("typeId", typeId)
                .execute(callback);
    }

    /**
     * 获取排班记录
     * @param inquaryDate
     * @param callback
     */
    public static void getInquiryTime(long inquaryDate,Callback<BaseResponseBean<RInquiryTimeBean>> callback){
        // inquaryDate is a long and is sent under the key inquiryDate.
        OkGo.<BaseResponseBean<RInquiryTimeBean>>get("http://api.health-app.example/member/sendInquiryTime")
                .params("inquiryDate",inquaryDate)
                .execute(callback);
    }

    /**
     * 更新排班
     * @param inquiryTimeResultBeans
     * @param callback
     */
    public static void postUpdateInquiryTime(List<RInquiryTimeResultBean> inquiryTimeResultBeans, Callback<BaseResponseBean> callback) {
        // A list of RInquiryTimeResultBean is serialized, so the body is a JSON array.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/updateInquiryTime")
                .tag("update_inquiry_time")
                .upJson(GsonUtil.GsonString(inquiryTimeResultBeans))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取我的订单
     * @param status
     * @param page
     * @param callback
     */
    public static void getQueryMyOrder(int status,int page,Callback<BaseResponseBean<ROrderListBean>> callback){
        // status, page and ROWS are always sent, so status 0 is sent as a real value here.
        OkGo.<BaseResponseBean<ROrderListBean>>get("http://api.health-app.example/order/queryMyOrder")
                .params("status",status)
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * queryAllOrder
     * @param status
     * @param page
     * @param callback
     */
    public static void getQueryHZOrder(int status,int page,long startTime,long endTime,Callback<BaseResponseBean<RHZOrderBean>> callback){
        // Like getAllDoctorInquiryRecord, the times are included only when positive.
        HttpParams params = new HttpParams();
        if (startTime > 0){
            params.put("startTime",startTime);
        }
        if (endTime > 0){
            params.put("endTime",endTime);
        }
        // status and paging are always sent.
        params.put("status",status);
        params.put(PAGE_KEY,page);
        params.put(ROWS_KEY,ROWS);
        // The collected parameters go out in the GET query string.
        OkGo.<BaseResponseBean<RHZOrderBean>>get("http://api.health-app.example/order/queryAllOrder")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询会话记录
     * @param isConsult
     * @param startTime
     * @param endTime
     * @param callback
     */
    public static void getConsultRecord(boolean isConsult,long startTime,long endTime,Callback<BaseResponseBean<RWZListBean>> callback){
        // The times follow the same positive-only rule.
        HttpParams params = new HttpParams();
        if (startTime > 0){
            params.put("startTime",startTime);
        }
        if (endTime > 0){
            params.put("endTime",endTime);
        }
        // The boolean isConsult is always sent, as the text true or false.
        params.put("isConsult",isConsult);
        OkGo.<BaseResponseBean<RWZListBean>>get("http://api.health-app.example/member/getConsultRecord")
                .params(params)
                .execute(callback);
    }

    /**
     * 科研类型
     * @param callback
     */
    public static void getResearchType(Callback<BaseResponseBean<List<HomeSearchBean>>> callback){
        // Takes no parameters and returns HomeSearchBean entries.
        OkGo.<BaseResponseBean<List<HomeSearchBean>>>get("http://api.health-app.example/basic/apticle/researchType")
                .execute(callback);
    }

    /**
     * 获取订单详情
     * @param orderId
     * @param callback
     */
    public static void getOrderDetail(String orderId,Callback<BaseResponseBean<OrderDetail>> callback){
        // Takes only orderId.
        OkGo.<BaseResponseBean<OrderDetail>>get("http://api.health-app.example/order/queryOrderDel")
                .params("orderId",orderId)
                .execute(callback);
    }

    /**
     * Fetches a diet research detail. Either id may be empty, and then its key is left out.
     */
    public static void getDietResearchDel(String researchId,String typeId,Callback<BaseResponseBean<RDietDetailBean>> callback){
        // Starts an empty HttpParams so each id can be added only when present.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(researchId)){
            params.put("researchId",researchId);
        }
        if (!StringUtils.isEmpty(typeId)){
            params.put("typeId",typeId);
        }
        // With both ids empty the GET carries no parameters.
        OkGo.<BaseResponseBean<RDietDetailBean>>get("http://api.health-app.example/diet/getDietResearchDel")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取home
     * @param callback
     */
    public static void getMyHome(Callback<BaseResponseBean<RMyHomeBean>> callback){
        // The RMyHomeBean returned here is the same type that postUpdateMyHome sends, so a fetched
        // object can be edited and posted back.
        OkGo.<BaseResponseBean<RMyHomeBean>>get("http://api.health-app.example/member/sendMyHome")
                .execute(callback);
    }

    /**
     * 提交更新home
     * @param myHomeBean
     * @param callback
     */
    public static void postUpdateMyHome(RMyHomeBean myHomeBean,Callback<BaseResponseBean> callback){
        // Serializes the whole RMyHomeBean as the JSON body.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/member/updateMyHome")
                .upJson(GsonUtil.GsonString(myHomeBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 添加商品加入购物车
     * @param goodsBeans
     * @param callback
     */
    public static void postAddGoodsList(List<GoodsBean> goodsBeans, Callback<BaseResponseBean> callback) {
        // A list of GoodsBean becomes a JSON array body. It adds several goods in one request,
        // unlike postAddGoodsToCar.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/cart/addList")
                .upJson(GsonUtil.GsonString(goodsBeans))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取病人信息
     * @param patientId
     * @param callback
     */
    public static void getPatientDetails(String patientId,Callback<BaseResponseBean<RPatientDetailBean>> callback){
        // Takes only patientId.
        OkGo.<BaseResponseBean<RPatientDetailBean>>get("http://api.health-app.example/member/getPatientDetails")
                .params("patientId",patientId)
                .execute(callback);
    }

    /**
     * 添加患者
     * @param memberId
     * @param illnessState
     * @param purpose
     * @param callback
     */
    public static void getAddInquiryRecord(String memberId,String illnessState,String purpose,long consultationTime, Callback<BaseResponseBean<RPatientDetailBean>> callback){
        // Builds the JSON by hand so that purpose can be left out.
        JSONObject params = new JSONObject();
        try {
            params.put("memberId",memberId);
            params.put("illnessState",illnessState);
            // consultationTime is always put as a long. purpose is written under the key purposes,
            // and only when non-empty.
            params.put("consultationTime",consultationTime);
            if (!StringUtils.isEmpty(purpose)){
                params.put("purposes",purpose);
            }
        } catch (JSONException e) {
            // As elsewhere, a JSONException is only printed, and the request still goes out with
            // the keys already put.
            e.printStackTrace();
        }
        // The reply is parsed into RPatientDetailBean, the type getPatientDetails also returns.
        OkGo.<BaseResponseBean<RPatientDetailBean>>post("http://api.health-app.example/member/addInquiryRecord")
                .upJson(params.toString())
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 用户查看物流信息
     * @param orderId
     * @param callback
     */
    public static void getPatientKdniaoTrack(String orderId,Callback<BaseResponseBean<LogisticsListBean>> callback){
       // The user-side tracking call. getKdniaoTrack returns the same LogisticsListBean type for
       // the merchant side.
       OkGo.<BaseResponseBean<LogisticsListBean>>get("http://api.health-app.example/order/getPatientKdniaoTrack")
             .params("orderId",orderId)
             .execute(callback);
    }

    /**
     * 商家查看物流信息
     * @param orderId
     * @param callback
     */
    public static void getKdniaoTrack(String orderId,Callback<BaseResponseBean<LogisticsListBean>> callback){
        // Takes orderId, like getPatientKdniaoTrack.
        OkGo.<BaseResponseBean<LogisticsListBean>>get("http://api.health-app.example/order/getKdniaoTrack?")
                .params("orderId",orderId)
                .execute(callback);
    }

    /**
     * 微信支付
     * @param orderId
     * @param callback
     */
    public static void wxOrder(String orderId,Callback<BaseResponseBean<WxOrder>> callback){
        // Returns a WxOrder, the same type wxRecharge returns.
        OkGo.<BaseResponseBean<WxOrder>>get("http://api.health-app.example/order/wxOrder")
                .params("orderId",orderId)
                .execute(callback);
    }

    /**
     * 获取我的退款单
     * @param page
     * @param callback
     */
    public static void getMyRefundOrder(int page, Callback<BaseResponseBean<RMyRefundBean>> callback){
        // Paged with the caller's page and ROWS.
        OkGo.<BaseResponseBean<RMyRefundBean>>get("http://api.health-app.example/order/getMyRefundOrder")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * 获取退款单详情
     * @param refundId
     * @param callback
     */
    public static void getMyRefundOrderDel(String refundId,Callback<BaseResponseBean<RRefundDetailBean>> callback){
        // Takes only refundId.
        OkGo.<BaseResponseBean<RRefundDetailBean>>get("http://api.health-app.example/order/getMyRefundOrderDel")
                .params("refundId",refundId)
                .execute(callback);
    }

    /**
     * 退款原因
     * @param callback
     */
    public static void getRefundReason(Callback<BaseResponseBean<List<BottomListBean>>> callback){
        // Takes no parameters and returns BottomListBean entries, like getRefundCargoStatus.
        OkGo.<BaseResponseBean<List<BottomListBean>>>get("http://api.health-app.example/basic/apticle/refundReason")
                .execute(callback);
    }

    /**
     * 得到退款物流信息
     * @param refundTrackingNumber
     * @param callback
     */
    public static void getRefundKdniaoTrackDel(String refundTrackingNumber,Callback<BaseResponseBean<RRefundWuLiuBean>> callback){
        // Takes the refund tracking number as its only parameter.
        OkGo.<BaseResponseBean<RRefundWuLiuBean>>get("http://api.health-app.example/order/getRefundKdniaoTrackDel")
                .params("refundTrackingNumber",refundTrackingNumber)
                .execute(callback);
    }

    /**
     * 快递公司
     * @param callback
     */
    public static void getKdniaoTrackStatus(Callback<BaseResponseBean<List<HomeSearchBean>>> callback){
        // Takes no parameters.
        OkGo.<BaseResponseBean<List<HomeSearchBean>>>get("http://api.health-app.example/basic/apticle/kdniaoTrackStatus")
       .execute(callback);
    }

    /**
     * 获取宣教type one
     * @param memberId
     * @param callback
     */
    public static void getDisseminateTypeOne(String memberId,Callback<BaseResponseBean<List<SelectListPopupBean2>>> callback){
        // Same endpoint and parameters as getDisseminateTypeOne2; only the type the reply is
        // parsed into differs.
        OkGo.<BaseResponseBean<List<SelectListPopupBean2>>>get("http://api.health-app.example/disease/disseminateType/one")
                .params("memberId",memberId)
                .execute(callback);
    }

    /**
     * Calls the same endpoint as getDisseminateTypeOne but parses the reply into RFoodTypeBean2,
     * so it can feed views that use that type.
     */
    public static void getDisseminateTypeOne2(String memberId,Callback<BaseResponseBean<List<RFoodTypeBean2>>> callback){
        OkGo.<BaseResponseBean<List<RFoodTypeBean2>>>get("http://api.health-app.example/disease/disseminateType/one")
                .params("memberId",memberId)
                .execute(callback);
    }

    /**
     * 下级分类
     * @param parentId
     * @param callback
     */
    public static void getDisseminateTypeLower(String parentId,Callback<BaseResponseBean<List<RFoodTypeBean2>>> callback){
        // memberId is taken from UserInfoHelp.getUserId() at call time, while
        // getDisseminateTypeOne takes it as an argument.
        OkGo.<BaseResponseBean<List<RFoodTypeBean2>>>get("http://api.health-app.example/disease/disseminateType/lower").tag("xuanjiao_type_lower_request")
                .params("parentId",parentId)
                .params("memberId",UserInfoHelp.getUserId())
                .execute(callback);
    }

    /**
     * 添加分类
     * @param parentId
     * @param name
     * @param callback
     */
    public static void getDisseminateTypeOneSave(String parentId,String name,Callback<BaseResponseBean> callback){
        // parentId is added only when non-empty, so an empty parent sends only name.
        HttpParams params = new HttpParams();
        if (!StringUtils.isEmpty(parentId)){
            params.put("parentId",parentId);
        }
        // name is always sent, even when empty.
        params.put("name",name);
        // The save is done with a GET, so the values go in the query string.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/disease/disseminateType/save")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取末级宣教分类
     * @param callback
     */
    public static void getDisseminateType(Callback<BaseResponseBean<List<RDisseminateTypeBean>>> callback){
        // Takes no parameters.
        OkGo.<BaseResponseBean<List<RDisseminateTypeBean>>>get("http://api.health-app.example/disease/disseminateType/getType")
        .execute(callback);
    }

    /**
     * 商品评论
     * @param postCommentBean
     * @param callback
     */
    public static void postGoodsComment(PostCommentBean postCommentBean, Callback<BaseResponseBean> callback){
        // Posts the comment bean as JSON.
        OkGo.<BaseResponseBean>post("http://api.health-app.example/goods/goodsComment/publish")
                .upJson(GsonUtil.GsonString(postCommentBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 我的评论分类
     * @param sort
     * @param page
     * @param callback
     */
    public static void getMyCommentList(int sort, int page, Callback<BaseResponseBean<BaseListBean<MyCommentBean>>> callback){
        // sort, page and ROWS are always sent.
        OkGo.<BaseResponseBean<BaseListBean<MyCommentBean>>>get("http://api.health-app.example/goods/goodsComment/list")
                .params("sort",sort)
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * 获取商品信息
     * @param page
     * @param callback
     */
    public static void getProductList(String url,int page, Callback<BaseResponseBean<BaseListBean<RGoodsInforBean>>> callback){
        // The caller supplies the URL, and this method adds only page and ROWS.
        OkGo.<BaseResponseBean<BaseListBean<RGoodsInforBean>>>get(url)
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * The caller supplies both the URL and a ready JSON string for the body. No tag is set.
     */
    public static void postEmptyResultApi(String params, String url, Callback<BaseResponseBean> callback) {
        OkGo.<BaseResponseBean>post(url)
                .upJson(params)
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 获取宣教文章信息
     * @param page
     * @param callback
     */
    public static void getArticleList(String url,int page, Callback<BaseResponseBean<BaseListBean<RApticleBean>>> callback){
        // Same shape as getProductList but parses into RApticleBean entries.
        OkGo.<BaseResponseBean<BaseListBean<RApticleBean>>>get(url)
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * alipay
     * @param orderId
     * @param callback
     */
    public static void alipayOrder(String orderId,Callback<BaseResponseBean<String>> callback){
        // The payload is a String taken from the base response.
        OkGo.<BaseResponseBean<String>>get("http://api.health-app.example/order/alipayRecharge")
                .params("orderId",orderId)
                .execute(callback);
    }

    /**
     * 获取全部银行卡
     * @param callback
     */
    public static void getAllBankcard(Callback<BaseResponseBean<List<RAllBankCardBean>>> callback){
        // Takes no parameters.
        OkGo.<BaseResponseBean<List<RAllBankCardBean>>>get("http://api.health-app.example/member/sendAllBankcard")
                .execute(callback);
    }

    /**
     * 查全部我的会员
     * @param callback
     */
    public static void getMyMember(Callback<BaseResponseBean<RMyMemberBean>> callback){
        // Takes no parameters, with no tag.
        OkGo.<BaseResponseBean<RMyMemberBean>>get("http://api.health-app.example/member/sendMyMember").execute(callback);
    }

    /**
     * 获取患者信息
     * @param patientId
     * @param callback
     */
    public static void getPatientInfo(String patientId,Callback<BaseResponseBean<RMemberInforBean>> callback){
        // Returns RMemberInforBean, the same type as getMemberInfo, but for the given patientId.
        OkGo.<BaseResponseBean<RMemberInforBean>>get("http://api.health-app.example/member/getPatientInfo")
          .params("patientId",patientId)
          .execute(callback);
    }

    /**
     * 食材详情
     * @param callback
     */
    public static void getFoodInfoDel(String foodId,Callback<BaseResponseBean<RSCBKDetailBean>> callback){
        // Takes only foodId.
        OkGo.<BaseResponseBean<RSCBKDetailBean>>get("http://api.health-app.example/diet/getFoodInfoDel")
                .params("foodId",foodId)
                .execute(callback);
    }

    /**
     * 获取商品的分类
     * @param prescriptionId
     * @param goodsId
     * @param callback
     */
    public static void getSelfPrescriptionGoods(String prescriptionId,String goodsId,Callback<BaseResponseBean<List<RGoodsInfoBean>>> callback){
        // Both ids are always sent.
        OkGo.<BaseResponseBean<List<RGoodsInfoBean>>>get("http://api.health-app.example/disease/getSelfPrescriptionGoods")
                .params("prescriptionId",prescriptionId)
         .params("goodsId",goodsId)
        .execute(callback);
    }

    /**
     * 配置处方
     * @param prescriptionId
     * @param selfHelpId
     * @param callback
     */
    public static void getUpdateSelfHelpPrescription(String prescriptionId,String selfHelpId,Callback<BaseResponseBean> callback){
        // Both ids are sent as GET query parameters.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/updateSelfHelpPrescription")
                .params("prescriptionId",prescriptionId)
                .params("selfHelpId",selfHelpId)
                .execute(callback);
    }

    /**
     * 获取退款理由
     * @param callback
     */
    public static void getRefundCargoStatus(Callback<BaseResponseBean<List<BottomListBean>>> callback){
        // Same result type as getRefundReason on a different endpoint.
        OkGo.<BaseResponseBean<List<BottomListBean>>>get("http://api.health-app.example/basic/apticle/refundCargoStatus")
                .execute(callback);
    }

    /**
     * 添加组合的商品 通过商品分类
     * @param map
     * @param url
     * @param callback
     */
    public static void getEmptyResultApi(Map<String,String> map,String url,Callback<BaseResponseBean> callback){
        // Both the URL and the string map come from the caller. Each map entry becomes one query
        // parameter.
        OkGo.<BaseResponseBean>get(url)
                .params(map)
                .execute(callback);
    }

    /**
     * 出现在宣教里面的Tab
     * @param typeId
     * @param callback
     */
    public static void getDisseminate(String typeId,Callback<BaseResponseBean<List<RYYXJBean>>> callback){
        // memberId is added only for the roles UserInfoHelp.isPatient or isNurse report. Other
        // roles send typeId alone.
        HttpParams params = new HttpParams();
        if (UserInfoHelp.isPatient() || UserInfoHelp.isNurse()){
            params.put("memberId",UserInfoHelp.getUserId());
        }
        // typeId is always sent.
        params.put("typeId",typeId);
        OkGo.<BaseResponseBean<List<RYYXJBean>>>get("http://api.health-app.example/disease/getDisseminate")
                .params(params)
                .execute(callback);
    }

    /**
     * 营养处方化验报告
     * @param url
     * @param callback
     */
    public static void getNutritional(String url,Callback<BaseResponseBean<GetNutritional>> callback){
        // The whole URL, including any query, comes from the caller. No parameters are added here.
        OkGo.<BaseResponseBean<GetNutritional>>get(url)
                .execute(callback);
    }

    /**
     * 微信充值
     * @param operateMoney
     * @param callback
     */
    public static void wxRecharge(String operateMoney,Callback<BaseResponseBean<WxOrder>> callback){
        // operateMoney is passed as a String, so its formatting is up to the caller.
        OkGo.<BaseResponseBean<WxOrder>>get("http://api.health-app.example/member/wxRecharge")
                .params("operateMoney",operateMoney)
                .execute(callback);
    }

    /**
     * 支付宝充值
     * @param operateMoney
     * @param callback
     */
    public static void aliRecharge(String operateMoney,Callback<BaseResponseBean<String>> callback){
        // Same input as wxRecharge, but the payload is a String.
        OkGo.<BaseResponseBean<String>>get("http://api.health-app.example/member/alipayRecharge")
                .params("operateMoney",operateMoney)
                .execute(callback);
    }

    /**
     * 获取全部推送消息
     * @param page
     * @param callback
     */
    public static void getAllNoticeMessage(int page,Callback<BaseResponseBean<BaseListBean<NoticeMessage>>> callback){
        // Paged with the caller's page and ROWS, and wrapped in BaseListBean.
        OkGo.<BaseResponseBean<BaseListBean<NoticeMessage>>>get("http://api.health-app.example/member/sendAllInformation")
                .params(PAGE_KEY,page)
                .params(ROWS_KEY,ROWS)
                .execute(callback);
    }

    /**
     * 获取支付状态
     * @param orderId
     * @param callback
     */
    public static void getPayStatus(String orderId,Callback<BaseResponseBean<PayStatus>> callback){
        // Takes only orderId.
        OkGo.<BaseResponseBean<PayStatus>>get("http://api.health-app.example/order/getPayStatus")
                .params("orderId",orderId)
                .execute(callback);
    }

    /**
     * 提交退款订单
     * @param refundBean
     * @param callback
     */
    public static void submitRefundOrder(RefundBean refundBean,Callback<BaseResponseBean<String>> callback){
        // Posts the RefundBean as JSON and gets a String payload.
        OkGo.<BaseResponseBean<String>>post("http://api.health-app.example/order/submitRefundOrder")
                .upJson(GsonUtil.GsonString(refundBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 上传图片
     * @param imgs
     * @param callback
     */
    public static void upLoadImg(int dir,List<String> imgs,Callback<BaseResponseBean<UploadImg>> callback){
        // Turns each path into a File in list order. imgs must not be null, since size() is called
        // on it, and a missing file is not checked here.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            files.add(new File(imgs.get(i)));
        }
        // addFileParams makes this a multipart POST. Every file goes under the key files, and dir
        // goes out as the type field.
        OkGo.<BaseResponseBean<UploadImg>>post("http://api.health-app.example/disease/uploadImg")
                .addFileParams("files",files)
                .params("type",dir)
                .execute(callback);
    }

    /**
     * 删除宣教分类
     * @param typeId
     * @param callback
     */
    public static void getDeleteDisseminateType(String typeId,Callback<BaseResponseBean> callback){
        // Takes only typeId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/disease/disseminateType/deleteType")
           .params("typeId",typeId)
           .execute(callback);
    }

    /**
     * 增加或者更新宣教
     * @param articleId
     * @param typeId
     * @param theme
     * @param content
     * @param callback
     */
    public static void postSaveDisseminateArticle(String articleId,String typeId,String theme,String content,Callback<BaseResponseBean> callback){
        // Builds the JSON by hand. Each field is added only when non-empty, so an empty articleId
        // leaves id out.
        JSONObject params = new JSONObject();
        try {
            if (!StringUtils.isEmpty(articleId)){
                params.put("id",articleId);
            }
            if (!StringUtils.isEmpty(typeId)){
                params.put("typeId",typeId);
            }
            if (!StringUtils.isEmpty(theme)) {
                params.put("theme", theme);
            }
            if (!StringUtils.isEmpty(content)) {
                params.put("content", content);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the body keeps whatever was put before it.
            e.printStackTrace();
        }
        // Posts the hand-built JSON with isSpliceUrl(true).
        OkGo.<BaseResponseBean>post("http://api.health-app.example/disease/saveDisseminateArticle")
                .upJson(params.toString())
                .isSpliceUrl(true)
                .execute(callback);
    }

    /**
     * 删除宣教文章|视频
     * @param articleId
     * @param callback
     */
    public static void getDeleteArticle(String articleId,Callback<BaseResponseBean> callback){
        // Takes only articleId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/disease/deleteDisseminate")
                .params("articleId",articleId)
                .execute(callback);
    }

    /**
     * 查询指定宣教文章
     * @param articleId
     * @param callback
     */
    public static void getQueryDisseminateArticle(String articleId,Callback<BaseResponseBean<REditArticleBen>> callback){
        // Returns REditArticleBen for the given articleId.
        OkGo.<BaseResponseBean<REditArticleBen>>get("http://api.health-app.example/disease/queryDisseminateArticle")
                .params("articleId",articleId)
                .execute(callback);
    }

    /**
     * 宣教文章详情
     * @param articleId
     * @param callback
     */
    public static void getArticleDel(String articleId,Callback<BaseResponseBean<RArticleDelBen>> callback){
        // Takes articleId and returns RArticleDelBen.
        OkGo.<BaseResponseBean<RArticleDelBen>>get("http://api.health-app.example/disease/getArticleDel")
        .params("articleId",articleId)
        .execute(callback);
    }

    /**
     * 宣教文章收藏
     * @param articleId
     * @param callback
     */
    public static void getArticleCollect(String articleId,Callback<BaseResponseBean> callback){
        // Same input as getPSCArticleCollect, on the disease endpoint group.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/disease/articleCollect")
                .params("articleId",articleId)
                .execute(callback);
    }

    /**
     * 科学宣教文章收藏
     * @param articleId
     * @param callback
     */
    public static void getPSCArticleCollect(String articleId,Callback<BaseResponseBean> callback){
        // Same input as getArticleCollect, on the basic endpoint group.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/basic/articleCollect")
                .params("articleId",articleId)
                .execute(callback);
    }

    /**
     * 点赞
     * @param articleId
     * @param callback
     */
    public static void getPraise(String articleId,Callback<BaseResponseBean> callback){
        // Takes only articleId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/disease/praise")
                .params("articleId",articleId)
                .execute(callback);
    }

    /**
     * 发布图片
     * @param dir
     * @param imgs
     * @param callback
     */
    public static void postImg(int dir,List<String> imgs,Callback<BaseResponseBean<UploadImg>> callback){
        // Same path-to-File step as upLoadImg, with the same null and missing-file behavior.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            files.add(new File(imgs.get(i)));
        }
        // Same multipart upload, endpoint and fields as upLoadImg.
        OkGo.<BaseResponseBean<UploadImg>>post("http://api.health-app.example/disease/uploadImg")
                .addFileParams("files",files)
                .params("type",dir)
                .execute(callback);
    }

    /**
     * 发布视频
     * @param imgs
     * @param callback
     */
    public static void postVideo(List<String> imgs, Callback<BaseResponseBean<UploadImg>> callback){
        // Same path-to-File step, even though the parameter is named imgs.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            files.add(new File(imgs.get(i)));
        }
        // Multipart with every file under files, and with no type field, unlike the image uploads.
        OkGo.<BaseResponseBean<UploadImg>>post("http://api.health-app.example/disease/uploadVideo")
                .addFileParams("files",files)
                .execute(callback);
    }

    /**
     * deleteBankcard
     * @param bankcardIds
     * @param callback
     */
    public static void deleteBankcard(String bankcardIds,Callback<BaseResponseBean> callback){
        // bankcardIds is one string, sent as a single query value.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/deleteBankcard")
                .params("bankcardIds",bankcardIds)
                .execute(callback);
    }

    /**
     * 确定离院界面
     * @param patientId
     * @param callback
     */
    public static void getConfirmLeaveHospital(String patientId,Callback<BaseResponseBean> callback){
        // Takes only patientId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/confirmLeaveHospital")
                .params("patientId",patientId)
                .execute(callback);
    }

    /**
     * 返回银行卡类型 借记卡 信用卡
     * @param bankCard
     * @param callback
     */
    public static void checkBankCard(String bankCard,Callback<BaseResponseBean<String>> callback){
        // The payload is a String.
        OkGo.<BaseResponseBean<String>>get("http://api.health-app.example/member/checkBankcard")
                .params("bankCard",bankCard)
                .execute(callback);
    }

    /**
     * 计算手续费
     * @param callback
     */
    public static void getMemberOut(Callback<BaseResponseBean<WithdrawFee>> callback){
        // Takes no parameters.
        OkGo.<BaseResponseBean<WithdrawFee>>get("http://api.health-app.example/member/getMemberOut")
                .execute(callback);
    }

    /**
     * 添加账单接口
     * @param bankCard
     * @param operateMoney
     * @param callback
     */
    public static void addMemberOut(String bankCard,String operateMoney,Callback<BaseResponseBean> callback){
        // Both values are sent as strings in the GET query.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/member/addMemberOut")
                .params("bankCard",bankCard)
                .params("operateMoney",operateMoney)
                .execute(callback);
    }

    /**
     * 微信绑定手机号
     * @param openId 微信登录的openid
     * @param phone 手机号
     * @param code  验证码
     * @param callback
     */
    public static void bindWechatPhone(String openId,String phone,String code,Callback<BaseResponseBean<WeChatBindBean>> callback){
        // openId, phone and code are all sent in the GET query.
        OkGo.<BaseResponseBean<WeChatBindBean>>get("http://api.health-app.example/member/weCatBindMember")
                .params("openId",openId)
                .params("phone",phone)
                .params("code",code)
                .execute(callback);
    }

    /**
     * 科学宣教文章详情
     * @param id
     * @param callback
     */
    public static void getPSCArticleDel(String id,Callback<BaseResponseBean<RPSCArticleDelBean>> callback){
        // Takes id and returns RPSCArticleDelBen.
        OkGo.<BaseResponseBean<RPSCArticleDelBean>>get("http://api.health-app.example/basic/article/detail")
                .params("id",id)
                .execute(callback);
    }

    /**
     * 获取营养处方数据
     * @param age
     * @param sex
     * @param height
     * @param weight
     * @param callback
     */
    public static void getMedicalHealthData(String age,int sex,String height,String weight,Callback<BaseResponseBean<MedicalHealthData>> callback){
        // age and weight go under their own names, but height is sent under the key stature. sex
        // is an int.
        OkGo.<BaseResponseBean<MedicalHealthData>>get("http://api.health-app.example/diet/getMedicalHealthData")
                .params("age",age)
                .params("sex",sex)
                .params("stature",height)
                .params("weight",weight)
                .execute(callback);
    }

    /**
     * 取消订单
     * @param orderId
     * @param callback
     */
    public static void getCancleOrder(String orderId,Callback<BaseResponseBean> callback){
        // Takes only orderId.
        OkGo.<BaseResponseBean>get("http://api.health-app.example/order/cancelOrder")
                .params("orderId",orderId)
                .execute(callback);
    }

    /**
     * 获取咨询金额
     * @param consultId 咨询id
     * @param callback
     */
    public static void getConsultCost(String consultId,Callback<BaseResponseBean<RIMCoastBean>> callback){
        // Takes only consultId.
        OkGo.<BaseResponseBean<RIMCoastBean>>get("http://api.health-app.example/member/getConsultCost")
                .params("consultId",consultId)
                .execute(callback);
    }

    /**
     * 获取用户协议
     * @param callback
     */
    public static void getSLA(Callback<BaseResponseBean<RXYBean>> callback){
        // Takes no parameters and returns RXYBean, the same type getPrivacyPolicy uses.
        OkGo.<BaseResponseBean<RXYBean>>get("http://api.health-app.example/basic/article/getSLA")
                .execute(callback);
    }

    /**
     * 获取隐私政策
     * @param callback
     */
    public static void getPrivacyPolicy(Callback<BaseResponseBean<RXYBean>> callback){
        // Same result type as getSLA.
        OkGo.<BaseResponseBean<RXYBean>>get("http://api.health-app.example/basic/article/getPrivacyPolicy?")
                .execute(callback);
    }

    /**
     * 第三方绑定手机号
     * @param openId     微信登录的openid
     * @param phone      手机号
     * @param code       验证码
     * @param loginType  登录类型
     * @param callback
     */
    public static void otherWayBindPhone(String openId,String phone,String code,int loginType,Callback<BaseResponseBean<ThirdWayLoginBean>> callback){
        // Like bindWechatPhone but also sends loginType, and it returns ThirdWayLoginBean instead
        // of WeChatBindBean.
        OkGo.<BaseResponseBean<ThirdWayLoginBean>>get("http://api.health-app.example/member/bindPhoneMember").tag("bindphone_request_third_way")
                .params("openId",openId)
                .params("phone",phone)
                .params("code",code)
                .params("loginType",loginType)
                .execute(callback);
    }

    /**
     * 完善信息
     *
     * @param callback
     */
    public static void postRegisterUser2(String openId,int loginType,RegisterUserBean2 registerUserBean, Callback<BaseResponseBean<UserInfor>> callback) {
        // Combines both ways of sending data: openId and loginType are request params, so
        // isSpliceUrl(true) puts them in the query string, while RegisterUserBean2 becomes the
        // JSON body.
        OkGo.<BaseResponseBean<UserInfor>>post("https://api.health-app.example/member/fillUpdateMember").tag("register_user_request2")
                .params("openId",openId)
                .params("loginType",loginType)
                .upJson(GsonUtil.GsonString(registerUserBean))
                .isSpliceUrl(true)
                .execute(callback);
    }

}
