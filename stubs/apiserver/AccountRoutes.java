/* Part of the stand-in for the app's HTTP server written for this project (see ApiServer). */
package apiserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static apiserver.ApiServer.*;

/** Account, profile, codes, third-party binding, wallet (balance, cards, recharge, withdraw), notices. */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    // ------------------------------------------------------------------ shared member views

    static JsonObject member(String id) {
        return Db.byId("members", id);
    }

    static String nameOf(String table, String id) {
        JsonObject x = Db.byId(table, id);
        return x == null ? "" : s(x, table.equals("members") ? "memberName" : "name");
    }

    static boolean isPatient(JsonObject m) {
        return i(m, "type") == 1;
    }

    /** A patient by id; fails for anyone else. */
    static JsonObject patient(String id) {
        JsonObject m = member(id);
        if (m == null || !isPatient(m)) {
            throw fail("患者不存在");
        }
        return m;
    }

    /** The fields of db/tab/UserInfor. */
    static JsonObject userInfor(JsonObject m) {
        JsonObject u = pick(m, "id", "phone", "memberName", "type", "token", "headimgUrl", "hospitalsId",
                "departmentId", "doctorId", "doctorCode", "bed", "bedId", "status", "diseaseType",
                "clinicAndHospitalNo", "hospitalTime", "balanceMoney");
        u.addProperty("hospitalsName", nameOf("hospitals", s(m, "hospitalsId")));
        u.addProperty("departmentName", nameOf("departments", s(m, "departmentId")));
        u.addProperty("doctorName", nameOf("members", s(m, "doctorId")));
        return u;
    }

    /** RMemberInforBean. */
    static JsonObject memberInfor(JsonObject m) {
        JsonObject u = pick(m, "memberName", "headimgUrl", "age", "status", "diseaseType", "clinicAndHospitalNo",
                "hospitalsId", "departmentId", "doctorId", "doctorCode", "bed", "hospitalTime", "seikatsuHabit",
                "interest", "foodHabit", "isAllergy", "isInheritance", "province", "city", "district", "address",
                "idCard", "idCardFrontUrl", "idCardBackUrl");
        u.addProperty("theHospitals", nameOf("hospitals", s(m, "hospitalsId")));
        u.addProperty("department", nameOf("departments", s(m, "departmentId")));
        u.addProperty("doctor", nameOf("members", s(m, "doctorId")));
        return u;
    }

    private static JsonObject byPhone(String phone) {
        return phone.isEmpty() ? null : Db.first("members", m -> phone.equals(s(m, "phone")));
    }

    private static boolean perfect(JsonObject m) {
        return !s(m, "memberName").isEmpty() && !s(m, "hospitalsId").isEmpty();
    }

    /** ThirdWayLoginBean for a member (logged in) or for nobody. */
    private static JsonObject thirdWay(JsonObject m) {
        if (m == null) {
            return o("isMember", false, "isBind", false, "isPerfectData", false);
        }
        return o("isMember", true, "isBind", true, "isPerfectData", perfect(m), "memberInfo", userInfor(Db.login(m)));
    }

    private static JsonObject boundTo(String openId, String loginType) {
        if (openId.isEmpty()) {
            throw fail("缺少第三方账号");
        }
        return Db.first("members", m -> openId.equals(s(m, "bind" + loginType)));
    }

    private static final Set<String> NUMBERS = new HashSet<>(Arrays.asList("age", "status", "diseaseType",
            "hospitalTime", "seikatsuHabit", "interest", "foodHabit", "isAllergy", "isInheritance"));

    /** Copies the named non-empty values into a member record (the codes and times as numbers). */
    private static void apply(JsonObject m, JsonObject values, String... keys) {
        for (String key : keys) {
            String text = s(values, key);
            if (text.isEmpty()) {
                continue;
            }
            try {
                m.add(key, NUMBERS.contains(key) ? j((long) Double.parseDouble(text)) : j(text));
            } catch (NumberFormatException e) {
                throw fail("参数格式不对：" + key);
            }
        }
    }

    private static JsonObject params(Req r) {
        JsonObject values = new JsonObject();
        r.p.forEach(values::addProperty);
        return values;
    }

    private static double balance(JsonObject m) {
        return d(m, "balanceMoney");
    }

    private static List<JsonObject> cards(JsonObject m) {
        return Db.where("bankcards", c -> s(m, "id").equals(s(c, "memberId")));
    }

    private static JsonObject card(JsonObject c) {
        JsonObject v = pick(c, "id", "bankName", "bankCard", "bankImgUrl", "bottomColor", "cardType");
        v.addProperty("isSelected", false);
        return v;
    }

    /** The bank of a card number by its leading digits (seed "banks"), or null. */
    private static JsonObject bankOf(String number) {
        if (!number.matches("\\d{12,19}")) {
            return null;
        }
        return Db.first("banks", bank -> number.startsWith(s(bank, "bin")));
    }

    static void init() {
        // ---------------------------------------------------------------- codes and login
        on("/member/send", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (r.i("type") == 3 && !r.token.isEmpty()) {
                r.me();
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Db.codes.put(phone, code);
            // The code is only printed to standard output here, not sent to the phone by text
            // message, so a tester reads it from the log; Db.codes keeps it for checkCode and for
            // code login.
            System.out.println("apiserver: SMS code for " + phone + " (type " + r.s("type") + "): " + code);
            return null;
        });
        on("/member/checkVerifyCode", r -> {
            Db.checkCode(r.s("phone"), r.s("code"));
            Db.verified.add(r.s("phone"));
            return null;
        });
        on("/member/generateCode", r -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            System.out.println("apiserver: picture code for " + r.s("phone") + ": " + code);
            return digitsPng(code);
        });
        on("/member/login", r -> {
            String phone = r.s("phone");
            String password = r.s("password");
            JsonObject m = byPhone(phone);
            if (m == null) {
                throw fail("该手机号尚未注册");
            }
            boolean byCode = !password.isEmpty() && password.equals(Db.codes.get(phone));
            if (!byCode && (password.isEmpty() || !password.equals(s(m, "password")))) {
                throw fail("手机号或密码错误");
            }
            if (byCode) {
                Db.codes.remove(phone);
            }
            return userInfor(Db.login(m));
        });
        on("/member/register", r -> {
            JsonObject body = r.obj();
            String phone = s(body, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (byPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            if (s(body, "password").isEmpty()) {
                throw fail("请输入密码");
            }
            Db.checkCode(phone, s(body, "code"));
            JsonObject m = o("type", 1, "phone", phone, "balanceMoney", 0.0, "age", 0, "sex", 0);
            apply(m, body, "password", "memberName", "hospitalsId", "departmentId", "doctorId", "doctorCode", "bed",
                    "status", "diseaseType", "hospitalTime");
            linkDoctor(m);
            Db.add("members", m);
            m.addProperty("headimgUrl", base + "/files/avatar-" + s(m, "id") + ".png");
            Db.notice(s(m, "id"), "欢迎注册，祝您早日康复");
            return userInfor(Db.login(m));
        });
        on("/member/updatePassword", r -> {
            String phone = r.s("phoneToken");
            JsonObject m = byPhone(phone);
            if (m == null || !Db.verified.remove(phone)) {
                throw fail("请先验证手机号");
            }
            if (!r.has("password")) {
                throw fail("请输入新密码");
            }
            m.addProperty("password", r.s("password"));
            return null;
        });
        on("/member/updateMemberPassword", r -> {
            JsonObject m = r.me();
            if (!r.s("oldPassword").equals(s(m, "password"))) {
                throw fail("原密码错误");
            }
            if (!r.has("password")) {
                throw fail("请输入新密码");
            }
            m.addProperty("password", r.s("password"));
            return null;
        });
        on("/member/updatePhone", r -> {
            JsonObject m = r.me();
            String phone = r.s("phone");
            JsonObject other = byPhone(phone);
            if (other != null && other != m) {
                throw fail("该手机号已被使用");
            }
            Db.checkCode(phone, r.s("code"));
            m.addProperty("phone", phone);
            return null;
        });
        on("/member/updatePayPassword", r -> {
            JsonObject m = r.me();
            if (!s(m, "payPassword").isEmpty() && !r.s("oldPayPassword").equals(s(m, "payPassword"))) {
                throw fail("原支付密码错误");
            }
            if (!r.s("payPassword").matches("\\d{6}")) {
                throw fail("支付密码为6位数字");
            }
            m.addProperty("payPassword", r.s("payPassword"));
            return null;
        });
        on("/member/installPayPassword", r -> {
            JsonObject m = r.me();
            if (!r.s("phone").equals(s(m, "phone"))) {
                throw fail("请输入本账号绑定的手机号");
            }
            Db.checkCode(r.s("phone"), r.s("code"));
            if (!r.s("payPassword").matches("\\d{6}")) {
                throw fail("支付密码为6位数字");
            }
            m.addProperty("payPassword", r.s("payPassword"));
            return null;
        });

        // ---------------------------------------------------------------- third-party login
        Route bound = r -> thirdWay(boundTo(r.s("openId"), r.s("loginType")));
        on("/member/getBindMember", bound);
        on("/member/weCatCallback", bound);
        on("/member/bindPhoneMember", r -> {
            boundTo(r.s("openId"), r.s("loginType"));
            Db.checkCode(r.s("phone"), r.s("code"));
            JsonObject m = byPhone(r.s("phone"));
            if (m == null) {
                m = Db.add("members", o("type", 1, "phone", r.s("phone"), "balanceMoney", 0.0));
                m.addProperty("headimgUrl", base + "/files/avatar-" + s(m, "id") + ".png");
            }
            m.addProperty("bind" + r.s("loginType"), r.s("openId"));
            return thirdWay(m);
        });
        on("/member/weCatBindMember", r -> {
            boundTo(r.s("openId"), "1");
            Db.checkCode(r.s("phone"), r.s("code"));
            JsonObject m = byPhone(r.s("phone"));
            if (m == null) {
                throw fail("该手机号尚未注册");
            }
            m.addProperty("bind1", r.s("openId"));
            return new JsonObject();
        });
        on("/member/fillUpdateMember", r -> {
            JsonObject m = boundTo(r.s("openId"), r.s("loginType"));
            if (m == null) {
                throw fail("请先绑定手机号");
            }
            JsonObject body = r.obj();
            apply(m, body, "password", "clinicAndHospitalNo", "memberName", "hospitalsId", "departmentId", "bed",
                    "doctorId", "doctorCode", "status", "diseaseType", "hospitalTime");
            if (!s(body, "file").isEmpty()) {
                m.addProperty("headimgUrl", s(body, "file"));
            }
            linkDoctor(m);
            return userInfor(Db.login(m));
        });

        // ---------------------------------------------------------------- profile
        on("/member/sendMemberInfo", r -> memberInfor(r.me()));
        on("/member/getPatientInfo", r -> memberInfor(patient(r.s("patientId"))));
        on("/member/updatePatientMember", r -> {
            JsonObject m = r.me();
            apply(m, params(r), "memberName", "age", "hospitalsId", "departmentId", "doctorId", "doctorCode", "bed",
                    "diseaseType", "hospitalTime", "status", "seikatsuHabit", "interest", "foodHabit", "isAllergy",
                    "isInheritance");
            if (r.file("file") != null) {
                m.addProperty("headimgUrl", r.file("file"));
            }
            return null;
        });
        on("/member/uploadIdCard", r -> {
            JsonObject m = r.me();
            if (r.has("idCard") && !r.s("idCard").matches("\\d{17}[\\dXx]")) {
                throw fail("请输入正确的身份证号");
            }
            apply(m, params(r), "memberName", "idCard", "province", "city", "district");
            if (r.file("fileIdCardFront") != null) {
                m.addProperty("idCardFrontUrl", r.file("fileIdCardFront"));
            }
            if (r.file("fileIdCardBack") != null) {
                m.addProperty("idCardBackUrl", r.file("fileIdCardBack"));
            }
            return null;
        });
        on("/member/sendMyHome", r -> {
            JsonObject m = r.me();
            JsonObject home = pick(m, "mainTitle", "memberName", "workProgress", "recommendation", "beGoodAt",
                    "otherTitle");
            home.addProperty("department", m.has("homeDepartment") ? s(m, "homeDepartment")
                    : nameOf("departments", s(m, "departmentId")));
            return home;
        });
        on("/member/updateMyHome", r -> {
            JsonObject m = r.me();
            JsonObject body = r.obj();
            if (s(body, "memberName").isEmpty()) {
                throw fail("请输入姓名");
            }
            for (String key : new String[]{"memberName", "mainTitle", "workProgress", "recommendation", "beGoodAt",
                    "otherTitle"}) {
                if (body.has(key)) {
                    m.addProperty(key, s(body, key));
                }
            }
            if (body.has("department")) {
                m.addProperty("homeDepartment", s(body, "department"));
            }
            return null;
        });
        on("/member/sendMyMember", r -> {
            JsonObject m = r.me();
            String id = s(m, "id");
            JsonObject view = pick(m, "memberName", "headimgUrl", "hospitalsId", "type");
            view.addProperty("balanceMoney", balance(m));
            view.addProperty("couponNum", Db.where("coupons", c -> id.equals(s(c, "memberId")) && ShopRoutes.couponStatus(c) == 1).size());
            view.addProperty("bankcardNum", cards(m).size());
            view.addProperty("collectNum", Db.where("collects", c -> id.equals(s(c, "memberId")) && "goods".equals(s(c, "kind"))).size());
            int[] counts = new int[5];
            for (JsonObject order : ShopRoutes.ordersOf(id)) {
                int status = i(order, "status");
                if (status >= 10 && status <= 40) {
                    counts[status / 10 - 1]++;
                }
            }
            counts[4] = Db.where("refunds", x -> id.equals(s(x, "memberId")) && i(x, "status") == 1).size();
            return o("member", view,
                    "information", Db.where("notices", x -> id.equals(s(x, "memberId"))).size(),
                    "cart", ShopRoutes.cartCount(id),
                    "order", o("awaitPay", counts[0], "pay", counts[1], "noConfirm", counts[2],
                            "receivingConfirm", counts[3], "refundNum", counts[4]));
        });
        on("/member/sendAllInformation", r -> {
            String id = s(r.me(), "id");
            List<JsonObject> list = Db.where("notices", x -> id.equals(s(x, "memberId"))).stream()
                    .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "sendingDate")).reversed())
                    .map(x -> pick(x, "id", "theme", "sendingDate")).collect(Collectors.toList());
            return page(r, list, "total", "totalPage");
        });

        // ---------------------------------------------------------------- wallet
        on("/member/myBalance", r -> o("balance", balance(r.me())));
        on("/member/sendAllRechargeAndOut", r -> {
            String id = s(r.me(), "id");
            return slice(r, Db.where("transactions", x -> id.equals(s(x, "memberId"))).stream()
                    .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed())
                    .map(x -> pick(x, "type", "operateMoney", "rechargeType")).collect(Collectors.toList()));
        });
        on("/member/wxRecharge", r -> ShopRoutes.wxOrder(s(recharge(r, 1), "id")));
        on("/member/alipayRecharge", r -> {
            JsonObject pending = recharge(r, 2);
            return "out_trade_no=" + s(pending, "id") + "&total_amount=" + s(pending, "operateMoney") + "&subject=余额充值";
        });
        on("/member/sendAllBankcard", r -> cards(r.me()).stream().map(AccountRoutes::card).collect(Collectors.toList()));
        on("/member/checkBankcard", r -> {
            JsonObject bank = bankOf(r.s("bankCard"));
            if (bank == null) {
                throw fail("无法识别的银行卡号");
            }
            return s(bank, "bankName") + " " + s(bank, "cardType");
        });
        on("/member/addBankcard", r -> {
            JsonObject m = r.me();
            JsonObject body = r.obj();
            String number = s(body, "bankCard");
            JsonObject bank = bankOf(number);
            if (bank == null) {
                throw fail("无法识别的银行卡号");
            }
            if (s(body, "name").isEmpty() || !s(body, "idCard").matches("\\d{17}[\\dXx]")) {
                throw fail("请填写持卡人姓名和正确的身份证号");
            }
            if (cards(m).stream().anyMatch(c -> number.equals(s(c, "bankCard")))) {
                throw fail("该银行卡已添加");
            }
            Db.checkCode(s(body, "phone"), s(body, "code"));
            Db.add("bankcards", o("memberId", s(m, "id"), "bankName", s(bank, "bankName"), "bankCard", number,
                    "cardType", s(bank, "cardType"), "bankImgUrl", s(bank, "bankImgUrl"),
                    "bottomColor", s(bank, "bottomColor"), "holder", s(body, "name"), "phone", s(body, "phone")));
            return null;
        });
        on("/member/deleteBankcard", r -> {
            JsonObject m = r.me();
            List<String> ids = Arrays.asList(r.s("bankcardIds").split(","));
            if (!Db.t("bankcards").removeIf(c -> s(m, "id").equals(s(c, "memberId")) && ids.contains(s(c, "id")))) {
                throw fail("银行卡不存在");
            }
            return null;
        });
        on("/member/getMemberOut", r -> {
            JsonObject m = r.me();
            return o("feeSharing", d(m, "feeSharing"),
                    "bankCards", cards(m).stream().map(AccountRoutes::card).collect(Collectors.toList()));
        });
        on("/member/addMemberOut", r -> {
            JsonObject m = r.me();
            double amount = money(r.d("operateMoney"));
            String number = r.s("bankCard");
            if (cards(m).stream().noneMatch(c -> number.equals(s(c, "bankCard")) || number.equals(s(c, "id")))) {
                throw fail("请选择本人的银行卡");
            }
            if (amount <= 0) {
                throw fail("请输入提现金额");
            }
            if (amount > balance(m)) {
                throw fail("余额不足");
            }
            double fee = money(amount * d(m, "feeSharing") / 100);
            m.addProperty("balanceMoney", money(balance(m) - amount));
            Db.add("transactions", o("memberId", s(m, "id"), "type", 2, "operateMoney", amount, "fee", fee,
                    "bankCard", number, "time", now()));
            Db.notice(s(m, "id"), String.format("提现%.2f元已提交，手续费%.2f元", amount, fee));
            return null;
        });
        on("/member/queryCouponByPage", r -> {
            String id = s(r.me(), "id");
            int status = r.i("status");
            List<JsonObject> list = Db.where("coupons", c -> id.equals(s(c, "memberId"))
                    && (status == 0 || ShopRoutes.couponStatus(c) == status)).stream()
                    .map(c -> o("couponName", s(c, "name"), "money", d(c, "amount"), "fullMoney", d(c, "threshold"),
                            "startTime", l(c, "startTime"), "endTime", l(c, "endTime"), "status", ShopRoutes.couponStatus(c)))
                    .collect(Collectors.toList());
            return page(r, list);
        });
    }

    /** A recharge order through WeChat Pay or Alipay: it stays unpaid (the pay stand-ins answer unpaid). */
    private static JsonObject recharge(Req r, int channel) {
        JsonObject m = r.me();
        double amount = money(r.d("operateMoney"));
        if (amount <= 0) {
            throw fail("请输入充值金额");
        }
        return Db.add("recharges", o("memberId", s(m, "id"), "operateMoney", amount, "rechargeType", channel,
                "paid", false, "time", now()));
    }

    /** Links the attending doctor from doctorId or doctorCode, filling hospital and department from them. */
    private static void linkDoctor(JsonObject m) {
        String code = s(m, "doctorCode");
        JsonObject doctor = !s(m, "doctorId").isEmpty() ? member(s(m, "doctorId"))
                : code.isEmpty() ? null : Db.first("members", x -> i(x, "type") == 2 && code.equals(s(x, "code")));
        if (doctor == null || i(doctor, "type") != 2) {
            if (!code.isEmpty() || !s(m, "doctorId").isEmpty()) {
                throw fail("主治医生不存在");
            }
            return;
        }
        m.addProperty("doctorId", s(doctor, "id"));
        m.addProperty("doctorCode", s(doctor, "code"));
        for (String key : new String[]{"hospitalsId", "departmentId"}) {
            if (s(m, key).isEmpty()) {
                m.addProperty(key, s(doctor, key));
            }
        }
    }
}
