/* Part of the stand-in for the app's HTTP server written for this project (see ApiServer). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static apiserver.AccountRoutes.member;
import static apiserver.AccountRoutes.nameOf;
import static apiserver.AccountRoutes.patient;
import static apiserver.ApiServer.*;

/**
 * Care: doctors, experts and dietitians with their consultation time slots, patients, inquiry
 * records and the nutrition prescriptions written on them, NRS screening, self-help prescriptions,
 * diet records, consultations, the health calculator. Member types: 1 patient, 2 doctor, 3 nurse,
 * 4 dietitian, 5 expert.
 */
final class CareRoutes {
    /** The diet record each member last opened: a save without an id belongs to it. */
    private static final Map<String, JsonObject> OPEN_RESEARCH = new HashMap<>();

    private CareRoutes() {
    }

    static List<JsonObject> members(int type) {
        return Db.where("members", m -> i(m, "type") == type);
    }

    /** The patients a staff member looks after: their own (doctorId) and those of their department. */
    static List<JsonObject> patientsOf(JsonObject me) {
        String id = s(me, "id"), department = s(me, "departmentId");
        if (AccountRoutes.isPatient(me)) {
            return new ArrayList<>();
        }
        return Db.where("members", m -> AccountRoutes.isPatient(m)
                && (id.equals(s(m, "doctorId")) || !department.isEmpty() && department.equals(s(m, "departmentId"))));
    }

    private static JsonObject staff(String id, int type, String what) {
        JsonObject m = member(id);
        if (m == null || i(m, "type") != type) {
            throw fail(what + "不存在");
        }
        return m;
    }

    // ------------------------------------------------------------------ views of staff

    /** RExpertBean. */
    static JsonObject expertBean(JsonObject m) {
        JsonObject v = pick(m, "beGoodAt", "mainTitle", "memberName", "headimgUrl", "id");
        v.addProperty("expertId", s(m, "id"));
        return v;
    }

    /** RDoctorDelBean.DoctorBean, RExpertDelBean.ExpertBean and the like. */
    static JsonObject profile(JsonObject m) {
        return pick(m, "beGoodAt", "mainTitle", "memberName", "recommendation", "id", "headimgUrl");
    }

    /** DoctorDetailBean.DoctorBean. */
    private static JsonObject doctorBean(JsonObject m) {
        JsonObject v = profile(m);
        v.addProperty("onlineStatus", i(m, "onlineStatus") == 0 ? 3 : i(m, "onlineStatus"));
        return v;
    }

    // ------------------------------------------------------------------ time slots

    private static JsonObject slot(String memberId, int type, long day) {
        return Db.first("slots", x -> memberId.equals(s(x, "memberId")) && i(x, "type") == type
                && dayStart(l(x, "inquiryDate")) == day);
    }

    /** RInquiryTimeResultBean of a day: the slots set for it, else the member's usual hours (seed hours1/hours2). */
    private static JsonObject slotView(String memberId, int type, long day) {
        JsonObject x = slot(memberId, type, day);
        return o("id", x == null ? "" : s(x, "id"), "type", type, "inquiryDate", day,
                "inquiryTimeDel", x != null ? a(x, "inquiryTimeDel") : a(member(memberId), "hours" + type));
    }

    private static int isoWeekday(long day) {
        int w = weekday(day);
        return w == 0 ? 7 : w;
    }

    /** DoctorDetailBean: the next seven days, the member and the slots of the asked day. */
    private static JsonObject detail(Req r, JsonObject m, String roleKey) {
        long day = dayStart(r.has("inquiryDate") ? parseTime(r.s("inquiryDate")) : now());
        List<JsonObject> days = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            long date = addDays(dayStart(now()), k);
            days.add(o("date", fmt(date, "yyyy-MM-dd"), "week", WEEK[weekday(date)], "day", fmt(date, "MM-dd"),
                    "isSelected", date == day));
        }
        JsonObject text = slotView(s(m, "id"), 1, day), video = slotView(s(m, "id"), 2, day);
        text.addProperty("week", isoWeekday(day));
        video.addProperty("week", isoWeekday(day));
        return o("day", days, roleKey, doctorBean(m), "teletextInquiryTime", text, "videoInquiryTime", video);
    }

    /** InquiryTimeBean of each of the next seven days with slots of this type (morning, afternoon). */
    private static List<JsonObject> weekHours(JsonObject m, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            long day = addDays(dayStart(now()), k);
            JsonArray times = a(slotView(s(m, "id"), type, day), "inquiryTimeDel");
            if (times.size() == 0) {
                continue;
            }
            String[] am = {"", ""}, pm = {"", ""};
            for (JsonObject t : objects(times)) {
                String[] half = s(t, "startTime").compareTo("12:00") < 0 ? am : pm;
                if (half[0].isEmpty() || s(t, "startTime").compareTo(half[0]) < 0) {
                    half[0] = s(t, "startTime");
                }
                if (s(t, "endTime").compareTo(half[1]) > 0) {
                    half[1] = s(t, "endTime");
                }
            }
            list.add(o("week", WEEK[weekday(day)], "morningStartTime", am[0], "morningEndTime", am[1],
                    "afternoonStartTime", pm[0], "afternoonEndTime", pm[1]));
        }
        return list;
    }

    // ------------------------------------------------------------------ inquiries and records

    private static List<JsonObject> nutritionRecords(String inquiryId) {
        List<JsonObject> list = Db.where("nutritionRecords", x -> inquiryId.equals(s(x, "inquiryId")));
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "createTime")).reversed());
        return list;
    }

    /** RInquiryRecordBean. */
    private static JsonObject inquiryBean(JsonObject x) {
        JsonObject p = member(s(x, "memberId"));
        return o("id", s(x, "id"), "memberName", s(p, "memberName"), "headimgUrl", s(p, "headimgUrl"),
                "doctorName", nameOf("members", s(x, "doctorId")),
                "departmentName", nameOf("departments", s(x, "departmentId")), "diseaseType", i(p, "diseaseType"),
                "num", nutritionRecords(s(x, "id")).size(), "inquiryTime", l(x, "inquiryTime"));
    }

    private static String suggested(JsonObject x) {
        return nutritionRecords(s(x, "id")).stream().map(n -> s(n, "name")).collect(Collectors.joining("；"));
    }

    private static List<JsonObject> inquiriesOf(String patientId) {
        List<JsonObject> list = Db.where("inquiries", x -> patientId.equals(s(x, "memberId")));
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "inquiryTime")).reversed());
        return list;
    }

    /** An inquiry the caller may read: their own as a patient, any as staff. */
    private static JsonObject inquiry(Req r, String id) {
        JsonObject me = r.me();
        JsonObject x = Db.need("inquiries", id, "问诊记录");
        if (AccountRoutes.isPatient(me) && !s(me, "id").equals(s(x, "memberId"))) {
            throw fail("问诊记录不存在");
        }
        return x;
    }

    // ------------------------------------------------------------------ NRS

    /** NRS 2002: no first-stage yes scores 0; else impaired nutrition (BMI below 18.5 counts 3) + disease + age. */
    static int nrsScore(JsonObject b) {
        boolean anyYes = i(b, "isFirstStageOne") == 1 || i(b, "isFirstStageTwo") == 1
                || i(b, "isFirstStageThree") == 1 || i(b, "isFirstStageFour") == 1;
        if (!anyYes) {
            return 0;
        }
        double bmi = bmi(d(b, "stature"), d(b, "weight"));
        int nutrition = bmi > 0 && bmi < 18.5 ? 3 : Math.min(3, i(b, "problemOne"));
        return nutrition + Math.min(3, i(b, "problemTwo")) + Math.min(1, i(b, "problemThree"));
    }

    static String nrsText(int score) {
        return score >= 3 ? "存在营养风险，需要制订营养治疗计划" : "暂无营养风险，建议每周复查";
    }

    static double bmi(double statureCm, double weightKg) {
        return statureCm <= 0 || weightKg <= 0 ? 0 : weightKg / Math.pow(statureCm / 100, 2);
    }

    private static List<JsonObject> screeningsOf(String patientId) {
        List<JsonObject> list = Db.where("screenings", x -> patientId.equals(s(x, "memberId")));
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "screeningTime")).reversed());
        return list;
    }

    /** RNRSBean. */
    private static JsonObject nrsBean(JsonObject x) {
        return o("score", i(x, "score"), "status", i(x, "score") >= 3 ? 2 : 1,
                "doctorName", nameOf("members", s(x, "doctorId")), "screeningTime", l(x, "screeningTime"));
    }

    private static String screenedPatient(Req r, JsonObject body) {
        JsonObject me = r.me();
        String id = s(body, "patientId").isEmpty() ? s(me, "id") : s(body, "patientId");
        patient(id);
        if (s(body, "stature").isEmpty() || d(body, "stature") <= 0 || d(body, "weight") <= 0) {
            throw fail("请输入身高和体重");
        }
        return id;
    }

    // ------------------------------------------------------------------ patients

    /** RPatientDetailBean of a patient. */
    private static JsonObject patientDetail(JsonObject p) {
        List<JsonObject> screenings = screeningsOf(s(p, "id"));
        JsonObject view = pick(p, "memberName", "headimgUrl", "phone", "bed", "status", "sex", "diseaseType");
        view.addProperty("department", nameOf("departments", s(p, "departmentId")));
        JsonObject detail = o("patient", view,
                "nrsList", screenings.stream().map(CareRoutes::nrsBean).collect(Collectors.toList()),
                "inquiryRecord", inquiriesOf(s(p, "id")).stream().map(CareRoutes::inquiryBean).collect(Collectors.toList()));
        if (!screenings.isEmpty()) {
            int score = i(screenings.get(0), "score");
            detail.add("nrs", o("score", score, "status", nrsText(score)));
        }
        return detail;
    }

    private static int latestScore(JsonObject p) {
        List<JsonObject> list = screeningsOf(s(p, "id"));
        return list.isEmpty() ? 0 : i(list.get(0), "score");
    }

    // ------------------------------------------------------------------ self-help prescriptions

    private static JsonObject selfHelp(Req r, String id) {
        JsonObject x = Db.need("selfHelps", id, "自助处方");
        if (!s(r.me(), "id").equals(s(x, "memberId"))) {
            throw fail("自助处方不存在");
        }
        return x;
    }

    private static List<JsonObject> prescriptionsFor(String diseaseId) {
        JsonObject disease = Db.byId("diseases", diseaseId);
        return Db.where("prescriptions", x -> diseaseId.equals(s(x, "diseaseId"))
                || disease != null && s(disease, "parentId").equals(s(x, "diseaseId")));
    }

    // ------------------------------------------------------------------ diet records

    /** RPatientBean of a member's diet record of one day and meal (nums by diet type). */
    private static JsonObject research(JsonObject record) {
        JsonObject nums = record.has("nums") ? record.getAsJsonObject("nums") : new JsonObject();
        double[] total = new double[4];
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject t : Db.t("dietTypes")) {
            int num = i(nums, s(t, "id"));
            double[] v = {num * d(t, "enerc"), num * d(t, "procnt"), num * d(t, "fat"), num * d(t, "chocdf")};
            for (int k = 0; k < 4; k++) {
                total[k] += v[k];
            }
            lines.add(o("thumbnail", s(t, "thumbnail"), "typeId", s(t, "id"), "typeName", s(t, "name"), "num", num,
                    "totalHeft", money(num * d(t, "heft")), "enerc", money(v[0]), "procnt", money(v[1]),
                    "fat", money(v[2]), "chocdf", money(v[3])));
        }
        return o("id", s(record, "id"), "enerc", money(total[0]), "procnt", money(total[1]), "fat", money(total[2]),
                "chocdf", money(total[3]), "researchDel", lines);
    }

    private static JsonObject openResearch(Req r, String memberId) {
        String date = r.has("date") ? fmt(parseTime(r.s("date")), "yyyy-MM-dd") : fmt(now(), "yyyy-MM-dd");
        int type = r.i("type");
        JsonObject record = Db.first("research", x -> memberId.equals(s(x, "memberId")) && date.equals(s(x, "date"))
                && i(x, "type") == type);
        if (record == null) {
            record = o("memberId", memberId, "date", date, "type", type, "nums", new JsonObject());
        }
        OPEN_RESEARCH.put(s(r.me(), "id"), record);
        return research(record);
    }

    private static Object saveResearch(Req r) {
        JsonObject body = r.obj();
        JsonObject record = s(body, "id").isEmpty() ? OPEN_RESEARCH.get(s(r.me(), "id"))
                : Db.need("research", s(body, "id"), "膳食记录");
        if (record == null) {
            throw fail("请先打开膳食记录");
        }
        JsonObject nums = new JsonObject();
        for (JsonObject line : objects(a(body, "researchDel"))) {
            if (Db.byId("dietTypes", s(line, "typeId")) == null) {
                throw fail("食物分类不存在");
            }
            nums.addProperty(s(line, "typeId"), Math.max(0, i(line, "num")));
        }
        record.add("nums", nums);
        if (!record.has("id")) {
            Db.add("research", record);
        }
        return null;
    }

    static void init() {
        OPEN_RESEARCH.clear();
        // ---------------------------------------------------------------- staff
        on("/member/sendAllExpert", r -> page(r, members(5).stream().map(CareRoutes::expertBean)
                .collect(Collectors.toList()), "total", "totalPage"));
        on("/member/sendExpertDel", r -> {
            // DietitianActivity asks here with a dietitian's id.
            JsonObject m = i(member(r.s("expertId")), "type") == 4 ? member(r.s("expertId")) : staff(r.s("expertId"), 5, "专家");
            if (r.has("inquiryDate")) {
                return detail(r, m, "expert");
            }
            return o("expert", profile(m), "teletextInquiryTime", weekHours(m, 1), "videoInquiryTime", weekHours(m, 2));
        });
        on("/member/sendDietitianDel", r -> {
            JsonObject m = staff(r.s("dietitianId"), 4, "营养师");
            if (r.has("inquiryDate")) {
                return detail(r, m, "dietitian");
            }
            JsonObject v = profile(m);
            v.addProperty("onlineStatus", i(m, "onlineStatus"));
            List<JsonObject> hours = weekHours(m, 1);
            hours.addAll(weekHours(m, 2));
            return o("dietitian", v, "inquiryTime", hours);
        });
        on("/member/sendDoctorDel", r -> {
            JsonObject me = r.me();
            JsonObject doctor = AccountRoutes.isPatient(me) ? member(s(me, "doctorId")) : me;
            if (doctor == null) {
                throw fail("您还没有主治医生");
            }
            JsonObject answer = detail(r, doctor, "doctor");
            List<JsonObject> hours = weekHours(doctor, 1);
            hours.addAll(weekHours(doctor, 2));
            answer.add("inquiryTime", j(hours));
            return answer;
        });
        on("/member/getDoctorDirection", r -> {
            JsonObject me = r.me();
            int type = r.i("memberType") == 0 ? 4 : r.i("memberType");
            List<JsonObject> list = members(type).stream()
                    .filter(m -> !r.has("departmentId") || r.s("departmentId").equals(s(m, "departmentId")))
                    .map(CareRoutes::expertBean).collect(Collectors.toList());
            JsonObject answer = page(r, list, "total", "totalPage");
            JsonObject doctor = member(s(me, "doctorId"));
            if (doctor != null) {
                answer.add("doctor", profile(doctor));
            }
            return answer;
        });
        on("/member/getDoctorCode", r -> {
            String code = r.s("doctorCode");
            JsonObject m = Db.first("members", x -> i(x, "type") == 2 && !code.isEmpty() && code.equals(s(x, "code")));
            if (m == null) {
                throw fail("医生邀请码无效");
            }
            return o("id", s(m, "id"), "name", s(m, "memberName"), "code", code, "hospitalsId", s(m, "hospitalsId"),
                    "hospitalsName", nameOf("hospitals", s(m, "hospitalsId")), "departmentId", s(m, "departmentId"),
                    "departmentName", nameOf("departments", s(m, "departmentId")));
        });
        on("/member/queryAllDoctor/my", r -> members(2).stream()
                .filter(m -> r.s("hospitalsId").equals(s(m, "hospitalsId")) && r.s("departmentId").equals(s(m, "departmentId"))
                        && contains(s(m, "memberName"), r.s("name")))
                // value: the register screens take a searched doctor's id from it
                .map(m -> o("id", s(m, "id"), "value", s(m, "id"), "memberName", s(m, "memberName"), "code", s(m, "code")))
                .collect(Collectors.toList()));

        // ---------------------------------------------------------------- time slots
        on("/member/sendInquiryTime", r -> {
            JsonObject me = r.me();
            long day = dayStart(r.has("inquiryDate") ? parseTime(r.s("inquiryDate")) : now());
            List<JsonObject> days = new ArrayList<>();
            for (int k = 0; k < 7; k++) {
                long date = addDays(day, k);
                days.add(o("date", date, "week", WEEK[weekday(date)], "day", fmt(date, "MM-dd")));
            }
            return o("day", days, "teletextInquiryTime", slotView(s(me, "id"), 1, day),
                    "videoInquiryTime", slotView(s(me, "id"), 2, day));
        });
        on("/member/updateInquiryTime", r -> {
            JsonObject me = r.me();
            if (AccountRoutes.isPatient(me)) {
                throw fail("只有医护人员可以设置问诊时间");
            }
            for (JsonObject item : objects(r.arr())) {
                int type = i(item, "type");
                long day = dayStart(l(item, "inquiryDate"));
                if ((type != 1 && type != 2) || day <= 0) {
                    throw fail("问诊时间格式不对");
                }
                for (JsonObject t : objects(a(item, "inquiryTimeDel"))) {
                    if (!s(t, "startTime").matches("\\d{2}:\\d{2}") || s(t, "endTime").compareTo(s(t, "startTime")) <= 0) {
                        throw fail("时间段不对：" + s(t, "startTime") + "-" + s(t, "endTime"));
                    }
                }
                JsonObject x = slot(s(me, "id"), type, day);
                if (x == null) {
                    x = Db.add("slots", o("memberId", s(me, "id"), "type", type, "inquiryDate", day));
                }
                x.add("inquiryTimeDel", a(item, "inquiryTimeDel"));
            }
            return null;
        });

        // ---------------------------------------------------------------- patients
        on("/member/getPatientList", r -> {
            JsonObject me = r.me();
            int status = r.i("status");
            List<JsonObject> list = patientsOf(me).stream()
                    .filter(p -> (!r.has("departmentId") || r.s("departmentId").equals(s(p, "departmentId")))
                            && contains(s(p, "memberName"), r.s("memberName")) && contains(s(p, "bed"), r.s("bed"))
                            && (status == 0 || (i(p, "status") == 0 ? 3 : i(p, "status")) == status))
                    .collect(Collectors.toList());
            Comparator<JsonObject> byBed = Comparator.comparing(p -> s(p, "bed"));
            Comparator<JsonObject> byTime = Comparator.comparingLong(p -> l(p, "hospitalTime"));
            list.sort((r.i("bedSort") == 2 ? byBed.reversed() : byBed)
                    .thenComparing(r.i("sort") == 2 ? byTime.reversed() : byTime));
            return page(r, list.stream().map(p -> o("id", s(p, "id"), "memberName", s(p, "memberName"),
                    "sex", i(p, "sex"), "department", nameOf("departments", s(p, "departmentId")),
                    "score", latestScore(p), "status", i(p, "status") == 0 ? 3 : i(p, "status")))
                    .collect(Collectors.toList()));
        });
        on("/member/getPatientDetails", r -> {
            r.me();
            return patientDetail(patient(r.s("patientId")));
        });
        on("/member/confirmLeaveHospital", r -> {
            JsonObject me = r.me();
            JsonObject p = patient(r.s("patientId"));
            if (patientsOf(me).stream().noneMatch(x -> x == p)) {
                throw fail("不是您负责的患者");
            }
            if (i(p, "status") != 1) {
                throw fail("该患者不在住院中");
            }
            p.addProperty("status", 2);
            Db.notice(s(p, "id"), "您已办理出院，祝您早日康复");
            return null;
        });

        // ---------------------------------------------------------------- inquiries
        on("/member/addInquiryRecord", r -> {
            JsonObject me = r.me();
            JsonObject body = r.obj();
            JsonObject p = patient(s(body, "memberId"));
            if (AccountRoutes.isPatient(me)) {
                throw fail("只有医护人员可以添加问诊记录");
            }
            if (s(body, "illnessState").isEmpty()) {
                throw fail("请填写病情概况");
            }
            Db.add("inquiries", o("memberId", s(p, "id"), "doctorId", s(me, "id"), "departmentId", s(me, "departmentId"),
                    "inquiryTime", now(), "consultationTime", l(body, "consultationTime") == 0 ? now() : l(body, "consultationTime"),
                    "illnessState", s(body, "illnessState"), "purposes", s(body, "purposes")));
            return patientDetail(p);
        });
        on("/member/sendAllInquiryRecord", r -> {
            JsonObject me = r.me();
            List<JsonObject> list = AccountRoutes.isPatient(me) ? inquiriesOf(s(me, "id"))
                    : Db.where("inquiries", x -> s(me, "id").equals(s(x, "doctorId")));
            return slice(r, list.stream().map(CareRoutes::inquiryBean).collect(Collectors.toList()));
        });
        on("/member/sendAllDoctorInquiryRecord", r -> {
            JsonObject me = r.me();
            List<String> patients = patientsOf(me).stream().map(p -> s(p, "id")).collect(Collectors.toList());
            long from = r.has("startTime") ? dayStart(r.l("startTime")) : 0;
            long to = r.has("endTime") ? addDays(dayStart(r.l("endTime")), 1) : Long.MAX_VALUE;
            return slice(r, Db.where("inquiries", x -> (s(me, "id").equals(s(x, "doctorId")) || patients.contains(s(x, "memberId")))
                    && contains(nameOf("members", s(x, "memberId")), r.s("memberName"))
                    && l(x, "inquiryTime") >= from && l(x, "inquiryTime") < to).stream()
                    .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "inquiryTime")).reversed())
                    .map(CareRoutes::inquiryBean).collect(Collectors.toList()));
        });
        Route inquiryDetail = r -> {
            JsonObject x = inquiry(r, r.s("inquiryId"));
            JsonObject p = member(s(x, "memberId"));
            return o("inquiryRecord", o("name", s(p, "memberName"), "headimgUrl", s(p, "headimgUrl"), "sex", i(p, "sex"),
                    "age", i(p, "age"), "memberStatus", i(p, "status"), "diseaseType", i(p, "diseaseType"),
                    "departmentName", nameOf("departments", s(x, "departmentId")), "bedName", s(p, "bed"),
                    "inquiryTime", l(x, "inquiryTime"), "consultationTime", l(x, "consultationTime"),
                    "illnessState", s(x, "illnessState"), "suggested", suggested(x)));
        };
        on("/member/sendInquiryRecord", inquiryDetail);
        on("/member/sendDoctorInquiryRecord", inquiryDetail);
        on("/member/getSwitchInquiryRecord", r -> {
            JsonObject me = r.me();
            String id = r.s("patientId");
            JsonObject asInquiry = Db.byId("inquiries", id);
            String patientId = asInquiry != null ? s(asInquiry, "memberId") : id.isEmpty() ? s(me, "id") : id;
            return inquiriesOf(patientId).stream().map(x -> o("id", s(x, "id"),
                    "departmentName", nameOf("departments", s(x, "departmentId")),
                    "doctorName", nameOf("members", s(x, "doctorId")), "inquiryTime", l(x, "inquiryTime")))
                    .collect(Collectors.toList());
        });
        on("/member/getAllNutritionRecord", r -> {
            inquiry(r, r.s("inquiryId"));
            return slice(r, nutritionRecords(r.s("inquiryId")).stream().map(x -> pick(x, "id", "name", "createTime"))
                    .collect(Collectors.toList()));
        });
        on("/member/saveNutritionRecordAndGoods", r -> {
            JsonObject me = r.me();
            JsonObject body = r.obj();
            JsonObject x = inquiry(r, s(body, "inquiryId"));
            if (AccountRoutes.isPatient(me)) {
                throw fail("只有医护人员可以开营养处方");
            }
            List<JsonObject> records = objects(a(body, "nutritionRecord"));
            if (records.isEmpty()) {
                throw fail("请添加处方内容");
            }
            for (JsonObject record : records) {
                List<JsonObject> goods = objects(a(record, "nutritionGoods"));
                if (goods.isEmpty()) {
                    throw fail("请选择商品");
                }
                goods.forEach(g -> ShopRoutes.goods(s(g, "goodsId")));
            }
            Db.add("nutritionRecords", o("inquiryId", s(x, "id"), "memberId", s(x, "memberId"), "doctorId", s(me, "id"),
                    "name", s(body, "name").isEmpty() ? "营养处方" : s(body, "name"), "createTime", now(),
                    "nutritionRecord", a(body, "nutritionRecord")));
            Db.notice(s(x, "memberId"), nameOf("members", s(me, "id")) + "为您开具了营养处方");
            return null;
        });
        on("/member/sendNutritionRecord", r -> {
            JsonObject n = Db.need("nutritionRecords", r.s("nutritionId"), "营养处方");
            JsonObject x = inquiry(r, s(n, "inquiryId"));
            JsonObject p = member(s(x, "memberId"));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject rec : objects(a(n, "nutritionRecord"))) {
                List<JsonObject> goods = objects(a(rec, "nutritionGoods")).stream().map(g -> o("goodsId", s(g, "goodsId"),
                        "name", s(g, "name"), "num", s(g, "num"), "unit", s(g, "unit"))).collect(Collectors.toList());
                records.add(o("enteralWay", i(rec, "enteralWay"), "giveWay", i(rec, "giveWay"),
                        "executionTime", s(rec, "executionTime"), "startDate", l(rec, "startTime"),
                        "endDate", l(rec, "endTime"), "remark", s(rec, "remark"), "nutritionGoods", goods));
            }
            return o("inquiryRecord", o("memberName", s(p, "memberName"), "headimgUrl", s(p, "headimgUrl"),
                    "status", i(p, "status"), "sex", i(p, "sex"), "age", i(p, "age"),
                    "consultationTime", l(x, "consultationTime"), "illnessState", s(x, "illnessState")),
                    "nutritionRecord", records);
        });
        on("/member/getNutrition", r -> o("unit", Db.option("unit"), "enteralWay", Db.option("enteralWay"),
                "giveWay", Db.option("giveWay"), "executionTime", strings(Db.option("executionTime"))));

        // ---------------------------------------------------------------- NRS
        on("/member/getScreeningTopic", r -> Db.setting("screeningTopic"));
        on("/member/getNutritionScreening", r -> {
            JsonObject body = r.obj();
            String patientId = screenedPatient(r, body);
            int score = nrsScore(body);
            return o("score", score, "status", nrsText(score),
                    "nutritionScreening", screeningsOf(patientId).stream().map(CareRoutes::nrsBean).collect(Collectors.toList()));
        });
        on("/member/saveNutritionScreening", r -> {
            JsonObject body = r.obj();
            String patientId = screenedPatient(r, body);
            JsonObject record = pick(body, "stature", "weight", "isFirstStageOne", "isFirstStageTwo", "isFirstStageThree",
                    "isFirstStageFour", "problemOne", "problemTwo", "problemThree");
            record.addProperty("memberId", patientId);
            record.addProperty("doctorId", AccountRoutes.isPatient(r.me()) ? "" : s(r.me(), "id"));
            record.addProperty("score", nrsScore(body));
            record.addProperty("bmi", money(bmi(d(body, "stature"), d(body, "weight"))));
            record.addProperty("screeningTime", now());
            Db.add("screenings", record);
            return null;
        });
        on("/member/sendAllNutritionScreening", r -> {
            List<JsonObject> list = screeningsOf(s(r.me(), "id"));
            int score = list.isEmpty() ? 0 : i(list.get(0), "score");
            return o("nutritionScreening", slice(r, list.stream().map(CareRoutes::nrsBean).collect(Collectors.toList())),
                    "score", score, "status", list.isEmpty() ? "暂无筛查记录" : nrsText(score));
        });

        // ---------------------------------------------------------------- diseases and self-help
        on("/disease/one", r -> Db.where("diseases", x -> s(x, "parentId").isEmpty()).stream()
                .map(x -> pick(x, "id", "name", "imgUrl")).collect(Collectors.toList()));
        on("/disease/lower", r -> Db.where("diseases", x -> !r.s("pid").isEmpty() && r.s("pid").equals(s(x, "parentId")))
                .stream().map(x -> pick(x, "id", "name", "imgUrl")).collect(Collectors.toList()));
        on("/disease/sendAllPrescription", r -> prescriptionsFor(r.s("diseaseId")).stream()
                .map(x -> pick(x, "id", "name")).collect(Collectors.toList()));
        on("/disease/getPrescription", r -> Db.t("prescriptions").stream().map(x -> pick(x, "id", "name"))
                .collect(Collectors.toList()));
        on("/member/saveSelfHelp", r -> {
            JsonObject me = r.me();
            JsonObject body = r.obj();
            if (i(body, "age") <= 0 || d(body, "stature") <= 0 || d(body, "weight") <= 0 || i(body, "sex") == 0) {
                throw fail("请填写完整的身体信息");
            }
            JsonObject disease = Db.need("diseases", s(body, "diseaseId"), "疾病");
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject p : prescriptionsFor(s(disease, "id"))) {
                List<JsonObject> entries = strings(a(p, "goods")).stream()
                        .map(g -> o("id", Db.newId(), "goodsId", g)).collect(Collectors.toList());
                groups.add(o("id", s(p, "id"), "name", s(p, "name"), "goodsInfo", entries));
            }
            if (groups.isEmpty()) {
                throw fail("该疾病暂无处方");
            }
            JsonObject x = pick(body, "name", "age", "sex", "stature", "weight", "labourIntension", "isPregnancy");
            x.addProperty("memberId", s(me, "id"));
            x.addProperty("diseaseId", s(disease, "id"));
            x.addProperty("diseaseName", s(disease, "name"));
            x.addProperty("createTime", now());
            x.add("parames", j(groups));
            return s(Db.add("selfHelps", x), "id");
        });
        on("/member/sendSelfHelp", r -> {
            JsonObject x = selfHelp(r, r.s("selfHelpId"));
            List<JsonObject> groups = new ArrayList<>();
            Map<JsonObject, Double> totals = new HashMap<>();
            for (JsonObject group : objects(a(x, "parames"))) {
                List<JsonObject> goods = new ArrayList<>();
                double total = 0;
                for (JsonObject entry : objects(a(group, "goodsInfo"))) {
                    JsonObject info = ShopRoutes.goodsInfor(s(entry, "id"), s(entry, "goodsId"));
                    goods.add(pick(info, "id", "goodsId", "name", "price", "thumbnail"));
                    total += d(info, "price");
                }
                JsonObject v = o("id", s(group, "id"), "name", s(group, "name"), "goodsInfo", goods,
                        "check", s(group, "id").equals(s(x, "prescriptionId")));
                totals.put(v, total);
                groups.add(v);
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(totals::get);
            groups.sort(r.i("priceSord") == 1 ? byPrice.reversed() : byPrice);
            return o("diseaseName", s(x, "diseaseName"), "bmi", money(bmi(d(x, "stature"), d(x, "weight"))),
                    "cart", ShopRoutes.cartCount(s(x, "memberId")), "parames", groups);
        });
        on("/member/sendAllSelfHelp", r -> slice(r, Db.where("selfHelps", x -> s(r.me(), "id").equals(s(x, "memberId")))
                .stream().sorted(Comparator.comparingLong((JsonObject x) -> l(x, "createTime")).reversed())
                .map(x -> pick(x, "id", "name", "diseaseName", "age", "sex", "stature", "weight", "labourIntension", "isPregnancy",
                        "createTime")).collect(Collectors.toList())));
        on("/member/deleteSelfHelp", r -> {
            Db.t("selfHelps").remove(selfHelp(r, r.s("selfHelpId")));
            return null;
        });
        on("/member/updateSelfHelpPrescription", r -> {
            JsonObject x = selfHelp(r, r.s("selfHelpId"));
            if (objects(a(x, "parames")).stream().noneMatch(g -> s(g, "id").equals(r.s("prescriptionId")))) {
                throw fail("处方不存在");
            }
            x.addProperty("prescriptionId", r.s("prescriptionId"));
            return null;
        });
        on("/member/updateSelfHelpDel", r -> {
            JsonObject body = r.obj();
            JsonObject x = selfHelp(r, s(body, "selfHelpId"));
            JsonObject change = body.has("selfHelpDel") ? body.getAsJsonObject("selfHelpDel") : new JsonObject();
            ShopRoutes.goods(s(change, "goodsId"));
            for (JsonObject group : objects(a(x, "parames"))) {
                for (JsonObject entry : objects(a(group, "goodsInfo"))) {
                    if (s(entry, "id").equals(s(change, "id"))) {
                        entry.addProperty("goodsId", s(change, "goodsId"));
                        return null;
                    }
                }
            }
            throw fail("处方商品不存在");
        });
        on("/disease/getSelfPrescriptionGoods", r -> {
            String typeId = s(ShopRoutes.goods(r.s("goodsId"))[0], "typeId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject product : Db.t("products")) {
                if (typeId.equals(s(product, "typeId"))) {
                    for (JsonObject g : objects(a(product, "goods"))) {
                        if (!s(g, "id").equals(r.s("goodsId"))) {
                            list.add(o("goodsId", s(g, "id"), "name", s(product, "name"), "price", d(g, "price"),
                                    "thumbnail", s(g, "thumbnail")));
                        }
                    }
                }
            }
            return list;
        });

        // ---------------------------------------------------------------- diet records
        on("/basic/apticle/researchType", r -> Db.option("researchType"));
        on("/diet/getPatientResearch", r -> openResearch(r, s(r.me(), "id")));
        on("/diet/getDoctorResearch", r -> openResearch(r, s(patient(r.s("memberId")), "id")));
        on("/diet/savePatientResearch", CareRoutes::saveResearch);
        on("/diet/saveDoctorResearch", CareRoutes::saveResearch);
        on("/diet/getDietResearchDel", r -> {
            Map<String, double[]> sums = new LinkedHashMap<>();
            Map<String, String> units = new HashMap<>();
            JsonObject answer;
            if (r.has("researchId")) {
                JsonObject record = Db.need("research", r.s("researchId"), "膳食记录");
                JsonObject nums = record.getAsJsonObject("nums");
                for (JsonObject t : Db.t("dietTypes")) {
                    for (JsonObject in : objects(a(t, "ingredients"))) {
                        double[] v = sums.computeIfAbsent(s(in, "ingredient"), k -> new double[2]);
                        v[0] += i(nums, s(t, "id")) * d(in, "gContent");
                        v[1] += i(nums, s(t, "id")) * d(in, "kjContent");
                        units.put(s(in, "ingredient"), s(in, "unit"));
                    }
                }
                String meal = "";
                for (JsonObject option : objects(Db.option("researchType"))) {
                    if (i(option, "value") == i(record, "type")) {
                        meal = s(option, "name");
                    }
                }
                answer = o("typeName", s(record, "date") + " " + meal, "thumbnail", "");
            } else {
                JsonObject t = Db.need("dietTypes", r.s("typeId"), "食物分类");
                for (JsonObject in : objects(a(t, "ingredients"))) {
                    sums.put(s(in, "ingredient"), new double[]{d(in, "gContent"), d(in, "kjContent")});
                    units.put(s(in, "ingredient"), s(in, "unit"));
                }
                answer = o("typeName", s(t, "name"), "thumbnail", s(t, "thumbnail"));
            }
            List<JsonObject> rows = new ArrayList<>();
            sums.forEach((name, v) -> rows.add(o("ingredient", name, "gContent", String.valueOf(money(v[0])),
                    "kjContent", String.valueOf(money(v[1])), "unit", units.get(name))));
            answer.add("researchDel", j(rows));
            return answer;
        });

        // ---------------------------------------------------------------- health calculator
        on("/diet/getMedicalHealthData", r -> {
            double age = r.d("age"), h = r.d("stature"), w = r.d("weight");
            boolean male = r.i("sex") != 2;
            if (age <= 0 || h <= 0 || w <= 0) {
                throw fail("请输入年龄、身高和体重");
            }
            double standard = (h - 100) * 0.9 - (male ? 0 : 2.5);
            double bmr = 10 * w + 6.25 * h - 5 * age + (male ? 5 : -161);
            double bee = male ? 66.47 + 13.75 * w + 5.003 * h - 6.755 * age : 655.1 + 9.563 * w + 1.850 * h - 4.676 * age;
            double maxRate = 220 - age;
            return o("bmi", String.format("%.1f", bmi(h, w)), "bmr", String.format("%.0f", bmr),
                    "bee", String.format("%.0f", bee), "frontStandardStature", String.format("%.1f", standard * 1.1),
                    "afterStandardStature", String.format("%.1f", standard * 0.9),
                    "lowHeartRate", String.format("%.0f", maxRate * 0.6), "middleHeartRate", String.format("%.0f", maxRate * 0.8));
        });

        // ---------------------------------------------------------------- consultations
        on("/member/getConsultRecord", r -> {
            JsonObject me = r.me();
            // isConsult true: the consultations the caller asked for (memberId); false: those asked of them.
            String side = "true".equals(r.s("isConsult")) ? "memberId" : "doctorId";
            long from = r.has("startTime") ? dayStart(r.l("startTime")) : 0;
            long to = r.has("endTime") ? addDays(dayStart(r.l("endTime")), 1) : Long.MAX_VALUE;
            List<JsonObject> list = Db.where("consults", x -> s(me, "id").equals(s(x, side))
                    && l(x, "time") >= from && l(x, "time") < to);
            list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed());
            List<JsonObject> view = list.stream().map(x -> {
                JsonObject other = member(s(me, "id").equals(s(x, "doctorId")) ? s(x, "memberId") : s(x, "doctorId"));
                return o("memberName", s(other, "memberName"), "headimgUrl", s(other, "headimgUrl"),
                        "content", s(x, "content"), "time", l(x, "time"), "memberType", i(other, "type"),
                        "status", i(x, "status"), "type", i(x, "type"));
            }).collect(Collectors.toList());
            return o("memberNum", list.stream().map(x -> s(x, "memberId")).distinct().count(), "num", list.size(),
                    "price", money(list.stream().mapToDouble(x -> d(x, "price")).sum()), "consult", view);
        });
        on("/member/getConsultCost", r -> {
            JsonObject me = r.me();
            // consultId names a consultation, or (from the chat screen) the doctor or expert consulted.
            JsonObject x = Db.byId("consults", r.s("consultId"));
            JsonObject doctor = x != null ? member(s(x, "doctorId")) : Db.need("members", r.s("consultId"), "咨询");
            return o("teletextMoney", d(doctor, "teletextMoney"), "videoMoney", d(doctor, "videoMoney"),
                    "balanceMoney", d(me, "balanceMoney"));
        });

        // ---------------------------------------------------------------- hospitals
        on("/member/registerBedNo", r -> {
            JsonObject department = Db.need("departments", r.s("departmentId"), "科室");
            List<String> taken = Db.where("members", m -> AccountRoutes.isPatient(m) && i(m, "status") == 1
                    && s(department, "id").equals(s(m, "departmentId"))).stream().map(m -> s(m, "bed"))
                    .collect(Collectors.toList());
            return strings(a(department, "beds")).stream().filter(bed -> !taken.contains(bed))
                    .map(bed -> o("id", bed, "name", bed)).collect(Collectors.toList());
        });
    }
}
