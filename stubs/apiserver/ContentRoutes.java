/* Part of the stand-in for the app's HTTP server written for this project (see ApiServer). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apiserver.ApiServer.*;

/**
 * Content: hospitals and departments, the home page and posters, option lists, search, popular
 * science articles ("basic") and nutrition education ("disease") with collections, history,
 * praise and subscriptions, help center and agreements, food guides, uploads.
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    /** Counts a search term (type 1 goods, otherwise as the search type popup sends it). */
    static void logSearch(int type, String name) {
        if (name == null || name.trim().isEmpty()) {
            return;
        }
        JsonObject x = Db.first("searchLog", e -> i(e, "type") == type && name.trim().equals(s(e, "name")));
        if (x == null) {
            Db.add("searchLog", o("type", type, "name", name.trim(), "count", 1));
        } else {
            x.addProperty("count", i(x, "count") + 1);
        }
    }

    private static List<JsonObject> idNames(String table, Predicate<JsonObject> filter, String... keys) {
        return Db.where(table, filter).stream().map(x -> pick(x, keys)).collect(Collectors.toList());
    }

    private static List<JsonObject> children(String table, String parentId, String... keys) {
        return idNames(table, x -> parentId.equals(s(x, "parentId")), keys);
    }

    // ------------------------------------------------------------------ articles

    /** RApticleBean of a popular science article (content as a rich-text part list). */
    private static JsonObject article(JsonObject x) {
        JsonArray parts = new JsonArray();
        parts.add(o("inputStr", s(x, "shortContent")));
        return o("id", s(x, "id"), "articleId", s(x, "id"), "theme", s(x, "theme"), "content", GSON.toJson(parts),
                "fileUrl", s(x, "fileUrl"), "createTime", l(x, "createTime"));
    }

    /** RApticleBean of a nutrition education article. */
    private static JsonObject lesson(JsonObject x) {
        String images = objects(parts(s(x, "content"))).stream().map(part -> s(part, "imagePath"))
                .filter(path -> !path.isEmpty()).collect(Collectors.joining(","));
        return o("id", s(x, "id"), "articleId", s(x, "id"), "theme", s(x, "theme"), "content", s(x, "content"),
                "fileUrl", images, "createTime", l(x, "time"));
    }

    /** The parts of rich text kept as a JSON list (empty when it is not one). */
    private static JsonArray parts(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** Collections or history of one kind of article, as BaseListBean of RApticleBean. */
    private static Route articleMarks(String table, String kind) {
        return r -> {
            boolean basic = kind.equals("basic");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mark : Db.marks(table, kind, s(r.me(), "id"))) {
                JsonObject x = Db.byId(basic ? "articles" : "disseminates", s(mark, "targetId"));
                if (x != null) {
                    JsonObject v = basic ? article(x) : lesson(x);
                    v.addProperty("id", s(mark, "id"));
                    v.addProperty("collectOrBrowsingTimeTime", l(mark, "time"));
                    list.add(v);
                }
            }
            return page(r, list, "total", "totalPage");
        };
    }

    private static Route collect(String kind, String table) {
        return r -> {
            Db.need(table, r.s("articleId"), "文章");
            Db.toggle("collects", kind, s(r.me(), "id"), r.s("articleId"));
            return null;
        };
    }

    /** Removes the caller's marks (collects or history) of the targets in the JSON array body. */
    private static Route deleteMarks(String table, String kind) {
        return r -> {
            String id = s(r.me(), "id");
            List<String> ids = strings(r.arr());
            Db.t(table).removeIf(x -> kind.equals(s(x, "kind")) && id.equals(s(x, "memberId"))
                    && ids.contains(s(x, "targetId")));
            return null;
        };
    }

    private static JsonObject ownType(Req r, String id) {
        JsonObject type = Db.need("disseminateTypes", id, "宣教分类");
        if (!s(r.me(), "id").equals(s(type, "memberId"))) {
            throw fail("只能修改自己的宣教分类");
        }
        return type;
    }

    /** Education types the member sees: their own and the public ones (no owner). */
    private static boolean visibleTo(JsonObject type, String memberId) {
        return s(type, "memberId").isEmpty() || s(type, "memberId").equals(memberId);
    }

    private static JsonObject text(String name) {
        return o("content", s(Db.setting("texts"), name));
    }

    private static JsonObject help(JsonObject x) {
        return o("theme", s(x, "theme").isEmpty() ? s(x, "name") : s(x, "theme"), "content", s(x, "content"),
                "fileUrl", s(x, "fileUrl"), "newbieType", objects(a(x, "newbie")).stream()
                        .map(n -> pick(n, "id", "name", "imgUrl", "content")).collect(Collectors.toList()));
    }

    private static Route upload(String field) {
        return r -> {
            List<String> urls = r.files.get(field);
            if (urls == null || urls.isEmpty()) {
                throw fail("请选择要上传的文件");
            }
            return o("result", "success", "entity", urls);
        };
    }

    static void init() {
        // ---------------------------------------------------------------- hospitals
        on("/hospitals/list", r -> idNames("hospitals", x -> contains(s(x, "name"), r.s("name")), "id", "name"));
        on("/hospitals/department/my", r -> idNames("departments", x -> r.s("hospitalsId").equals(s(x, "hospitalsId"))
                && contains(s(x, "name"), r.s("name")), "id", "name"));
        on("/hospitals/department", r -> {
            JsonObject me = Db.meOrNull(r);
            String hospital = me == null ? "" : s(me, "hospitalsId");
            return idNames("departments", x -> hospital.isEmpty() || hospital.equals(s(x, "hospitalsId")), "id", "name");
        });
        on("/hospitals/details", r -> {
            JsonObject h = Db.need("hospitals", r.s("hospitalsId"), "医院");
            JsonObject v = pick(h, "name", "address", "phone", "introduction", "banner");
            for (Object[] role : new Object[][]{{"doctor", 2}, {"dietitian", 4}, {"expert", 5}}) {
                v.add((String) role[0], j(CareRoutes.members((Integer) role[1]).stream()
                        .filter(m -> s(h, "id").equals(s(m, "hospitalsId"))).map(CareRoutes::profile)
                        .collect(Collectors.toList())));
            }
            return v;
        });
        on("/hospitals/department/getMyDepartment", r -> {
            JsonObject me = r.me();
            JsonObject department = Db.need("departments", s(me, "departmentId"), "科室");
            return o("department", pick(department, "name", "departmentContent", "theme", "content", "imgUrl", "themeTwo",
                    "contentTwo", "imgUrlTwo", "standard", "hospitalCostConent"),
                    "dietitian", slice(r, CareRoutes.members(4).stream()
                            .filter(m -> s(department, "id").equals(s(m, "departmentId")))
                            .map(m -> pick(m, "memberName", "mainTitle", "beGoodAt", "headimgUrl")).collect(Collectors.toList())));
        });

        // ---------------------------------------------------------------- home and posters
        on("/member/home", r -> {
            JsonObject me = r.me();
            JsonObject hospital = Db.byId("hospitals", s(me, "hospitalsId"));
            JsonObject home = o("poster", idNames("posters", x -> "home".equals(s(x, "kind")), "url"),
                    "member", o("statusName", s(hospital, "name")),
                    "expert", CareRoutes.members(5).stream().map(CareRoutes::expertBean).collect(Collectors.toList()));
            if (hospital != null) {
                home.addProperty("logo", s(hospital, "logo"));
                home.add("hospitals", o("hospitalsId", s(hospital, "id"), "banner", s(hospital, "banner")));
            }
            return home;
        });
        on("/basic/poster/doctorDirection", r -> idNames("posters", x -> "doctorDirection".equals(s(x, "kind"))));
        on("/basic/poster/selfHelp", r -> idNames("posters", x -> "selfHelp".equals(s(x, "kind"))));

        // ---------------------------------------------------------------- option lists
        for (String name : new String[]{"seikatsuHabit", "interest", "foodHabit", "searchType", "kdniaoTrackStatus",
                "refundReason", "refundCargoStatus", "invoiceContent", "diseaseType"}) {
            on("/basic/apticle/" + name, r -> Db.option(name));
        }
        on("/basic/apticle/status", r -> Db.option("patientStatus"));

        // ---------------------------------------------------------------- search
        on("/basic/homeSearch", r -> {
            int type = r.i("type");
            String name = r.s("name");
            logSearch(type, name);
            JsonObject answer = new JsonObject();
            if (type == 1) {
                List<JsonObject> goods = new ArrayList<>();
                Db.where("products", x -> contains(s(x, "name"), name)).forEach(x -> objects(a(x, "goods"))
                        .forEach(g -> goods.add(ShopRoutes.goodsInfor(s(g, "id"), s(g, "id")))));
                answer.add("goods", j(slice(r, goods)));
            } else if (type == 2) {
                answer.add("apticle", j(slice(r, Db.where("articles", x -> contains(s(x, "theme"), name)).stream()
                        .map(ContentRoutes::article).collect(Collectors.toList()))));
            } else if (type == 3) {
                answer.add("food", j(slice(r, idNames("foods", x -> contains(s(x, "name"), name),
                        "id", "name", "content", "thumbnail"))));
            }
            return answer;
        });
        on("/goods/getHotSearch", r -> {
            int type = r.has("type") ? r.i("type") : 1;
            List<String> words = Db.where("searchLog", x -> i(x, "type") == type).stream()
                    .sorted(Comparator.comparingInt((JsonObject x) -> -i(x, "count"))).map(x -> s(x, "name"))
                    .collect(Collectors.toList());
            for (String word : strings(Db.option("hotSearch"))) {
                if (!words.contains(word)) {
                    words.add(word);
                }
            }
            return words.stream().limit(10).map(word -> o("name", word)).collect(Collectors.toList());
        });

        // ---------------------------------------------------------------- popular science
        on("/basic/articleType/list", r -> {
            String id = s(r.me(), "id");
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject top : Db.where("articleTypes", x -> s(x, "parentId").isEmpty())) {
                types.add(o("name", s(top, "name"), "lowerData", children("articleTypes", s(top, "id"), "id", "imgUrl", "name")));
            }
            return o("article", idNames("articles", x -> b(x, "headline"), "id", "fileUrl", "shortContent"),
                    "subscribe", Db.marks("subscriptions", "basic", id).stream()
                            .map(x -> Db.byId("articleTypes", s(x, "targetId"))).filter(x -> x != null)
                            .map(x -> pick(x, "id", "imgUrl", "name")).collect(Collectors.toList()),
                    "type", types);
        });
        on("/basic/article/list", r -> {
            JsonObject me = r.me();
            String typeId = r.s("typeId");
            List<JsonObject> list = Db.where("articles", x -> {
                JsonObject type = Db.byId("articleTypes", s(x, "typeId"));
                return (typeId.isEmpty() || typeId.equals(s(x, "typeId")) || typeId.equals(s(type, "parentId")))
                        && contains(s(x, "theme"), r.s("name"));
            });
            list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "createTime")).reversed());
            JsonObject type = Db.byId("articleTypes", typeId);
            return o("total", list.size(), "totalPage", totalPage(r, list.size()), "banner", s(type, "banner"),
                    "isSubscribe", Db.marked("subscriptions", "basic", s(me, "id"), typeId),
                    "article", slice(r, list.stream().map(ContentRoutes::article).collect(Collectors.toList())));
        });
        on("/basic/articleType/subscribe", r -> {
            Db.need("articleTypes", r.s("articleTypeId"), "文章分类");
            Db.toggle("subscriptions", "basic", s(r.me(), "id"), r.s("articleTypeId"));
            return null;
        });
        on("/basic/apticle/detail", r -> article(Db.need("articles", r.s("id"), "文章")));
        on("/basic/article/detail", r -> {
            JsonObject me = r.me();
            JsonObject x = Db.need("articles", r.s("id"), "文章");
            Db.visit("basic", me, s(x, "id"));
            return o("theme", s(x, "theme"), "content", s(x, "content"), "createTime", l(x, "createTime"),
                    "isCollect", Db.marked("collects", "basic", s(me, "id"), s(x, "id")));
        });
        on("/basic/articleCollect", collect("basic", "articles"));
        on("/basic/articleCollect/list", articleMarks("collects", "basic"));
        on("/basic/articleCollect/deleteList", deleteMarks("collects", "basic"));
        on("/basic/browsingHistory/list", articleMarks("history", "basic"));
        on("/basic/browsingHistory/deleteList", deleteMarks("history", "basic"));

        // ---------------------------------------------------------------- nutrition education
        on("/disease/disseminateType/one", r -> {
            String owner = r.has("memberId") ? r.s("memberId") : s(r.me(), "id");
            return idNames("disseminateTypes", x -> s(x, "parentId").isEmpty() && visibleTo(x, owner), "id", "name", "imgUrl");
        });
        on("/disease/disseminateType/lower", r -> {
            String owner = r.has("memberId") ? r.s("memberId") : s(r.me(), "id");
            return idNames("disseminateTypes", x -> !r.s("parentId").isEmpty() && r.s("parentId").equals(s(x, "parentId"))
                    && visibleTo(x, owner), "id", "name", "imgUrl");
        });
        on("/disease/disseminateType/save", r -> {
            JsonObject me = r.me();
            if (!r.has("name")) {
                throw fail("请输入分类名称");
            }
            if (r.has("parentId")) {
                JsonObject parent = Db.need("disseminateTypes", r.s("parentId"), "上级分类");
                if (!visibleTo(parent, s(me, "id")) || !s(parent, "parentId").isEmpty()) {
                    throw fail("上级分类不可用");
                }
            }
            Db.add("disseminateTypes", o("name", r.s("name"), "parentId", r.s("parentId"), "memberId", s(me, "id"),
                    "imgUrl", base + "/files/type-" + r.s("name").hashCode() + ".png"));
            return null;
        });
        on("/disease/disseminateType/deleteType", r -> {
            JsonObject type = ownType(r, r.s("typeId"));
            Db.t("disseminateTypes").removeIf(x -> x == type || s(type, "id").equals(s(x, "parentId")));
            return null;
        });
        on("/disease/disseminateType/getType", r -> {
            String id = s(r.me(), "id");
            return Db.where("disseminateTypes", x -> s(x, "parentId").isEmpty() && visibleTo(x, id)).stream()
                    .map(x -> o("id", s(x, "id"), "name", s(x, "name"),
                            "lowerInfo", idNames("disseminateTypes", y -> s(x, "id").equals(s(y, "parentId")) && visibleTo(y, id),
                                    "id", "name"))).collect(Collectors.toList());
        });
        on("/disease/getDisseminate", r -> Db.where("disseminates", x -> r.s("typeId").equals(s(x, "typeId"))).stream()
                .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed())
                .map(x -> pick(x, "id", "theme", "content", "time", "readNum")).collect(Collectors.toList()));
        on("/disease/saveDisseminateArticle", r -> {
            JsonObject me = r.me();
            JsonObject body = r.obj();
            JsonObject x;
            if (s(body, "id").isEmpty()) {
                if (s(body, "theme").isEmpty() || s(body, "content").isEmpty()) {
                    throw fail("请填写标题和内容");
                }
                Db.need("disseminateTypes", s(body, "typeId"), "宣教分类");
                x = Db.add("disseminates", o("memberId", s(me, "id"), "readNum", 0, "time", now()));
            } else {
                x = Db.need("disseminates", s(body, "id"), "文章");
                if (!s(me, "id").equals(s(x, "memberId"))) {
                    throw fail("只能修改自己的文章");
                }
            }
            for (String key : new String[]{"typeId", "theme", "content"}) {
                if (!s(body, key).isEmpty()) {
                    x.addProperty(key, s(body, key));
                }
            }
            return null;
        });
        on("/disease/deleteDisseminate", r -> {
            JsonObject x = Db.need("disseminates", r.s("articleId"), "文章");
            if (!s(r.me(), "id").equals(s(x, "memberId"))) {
                throw fail("只能删除自己的文章");
            }
            Db.t("disseminates").remove(x);
            return null;
        });
        on("/disease/queryDisseminateArticle", r -> {
            JsonObject x = Db.need("disseminates", r.s("articleId"), "文章");
            JsonObject v = pick(x, "id", "typeId", "theme", "content");
            v.addProperty("typeName", AccountRoutes.nameOf("disseminateTypes", s(x, "typeId")));
            return v;
        });
        on("/disease/getArticleDel", r -> {
            JsonObject me = r.me();
            JsonObject x = Db.need("disseminates", r.s("articleId"), "文章");
            x.addProperty("readNum", i(x, "readNum") + 1);
            Db.visit("disease", me, s(x, "id"));
            return o("theme", s(x, "theme"), "time", l(x, "time"), "content", s(x, "content"),
                    "isCollect", Db.marked("collects", "disease", s(me, "id"), s(x, "id")),
                    "isPraise", Db.marked("praises", "disease", s(me, "id"), s(x, "id")));
        });
        on("/disease/praise", r -> {
            Db.need("disseminates", r.s("articleId"), "文章");
            Db.toggle("praises", "disease", s(r.me(), "id"), r.s("articleId"));
            return null;
        });
        on("/disease/articleCollect", collect("disease", "disseminates"));
        on("/disease/articleCollect/list", articleMarks("collects", "disease"));
        on("/disease/articleCollect/deleteList", deleteMarks("collects", "disease"));
        on("/disease/browsingHistory/list", articleMarks("history", "disease"));
        on("/disease/browsingHistory/deleteList", deleteMarks("history", "disease"));
        on("/disease/uploadImg", upload("files"));
        on("/disease/uploadVideo", upload("files"));

        // ---------------------------------------------------------------- help and agreements
        on("/basic/articleType/help/list", r -> o("posterImg", s(Db.setting("texts"), "helpPoster"),
                "helpCenter", Db.t("helpTypes").stream().map(x -> o("id", s(x, "id"), "name", s(x, "name"),
                        "imgUrl", s(x, "imgUrl"), "remark", b(x, "remark"))).collect(Collectors.toList())));
        on("/basic/article/getHelpDel", r -> help(Db.need("helpTypes", r.s("typeId"), "帮助分类")));
        on("/basic/article/getNewbie", r -> {
            for (JsonObject type : Db.t("helpTypes")) {
                for (JsonObject n : objects(a(type, "newbie"))) {
                    if (s(n, "id").equals(r.s("typeId"))) {
                        return o("theme", s(n, "name"), "content", s(n, "content"), "fileUrl", s(n, "imgUrl"));
                    }
                }
            }
            throw fail("新手指南不存在");
        });
        on("/basic/article/getSLA", r -> text("sla"));
        on("/basic/article/getPrivacyPolicy", r -> text("privacy"));

        // ---------------------------------------------------------------- food
        on("/diet/drinkFoodType/one", r -> children("drinkTypes", "", "id", "name"));
        on("/diet/drinkFoodType/lower", r -> children("drinkTypes", r.s("parentId"), "id", "name"));
        on("/diet/getDrinkFoodGuide", r -> {
            JsonObject x = Db.need("drinkTypes", r.s("typeId"), "饮品分类");
            return o("id", s(x, "id"), "typeName", s(x, "name"), "content", s(x, "content"));
        });
        on("/diet/foodType/one", r -> children("foodTypes", "", "id", "name", "imgUrl"));
        on("/diet/foodType/lower", r -> children("foodTypes", r.s("parentId"), "id", "name", "imgUrl"));
        on("/diet/getFoodInfo", r -> {
            String typeId = r.s("typeId");
            List<JsonObject> list = Db.where("foods", x -> {
                JsonObject type = Db.byId("foodTypes", s(x, "typeId"));
                return (typeId.isEmpty() || typeId.equals(s(x, "typeId")) || typeId.equals(s(type, "parentId")))
                        && contains(s(x, "name"), r.s("name"));
            }).stream().map(x -> pick(x, "id", "name", "content", "thumbnail")).collect(Collectors.toList());
            return page(r, list);
        });
        on("/diet/getFoodInfoDel", r -> pick(Db.need("foods", r.s("foodId"), "食物"), "name", "content", "foodContent",
                "thumbnail", "foodInfoDel"));

        // ---------------------------------------------------------------- chat socket
        on("/cat/index", r -> {
            throw fail("聊天服务是 WebSocket 连接，这个 HTTP 服务不提供");
        });
    }
}
