/* Part of the stand-in for the app's HTTP server written for this project (see ApiServer). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import static apiserver.ApiServer.*;

/**
 * Goods, collections and history of goods, cart, addresses, orders and their states (pay by
 * balance, WeChat Pay / Alipay answering unpaid), shipping and tracking, comments, after-sale.
 * Order states are 10 unpaid, 20 paid, 30 shipped, 40 received (to comment), 50 done, 60 refunding,
 * 70 refunded, 80 closed, 90 timed out; as a stand-in for the shop's own staff, a paid order ships
 * by itself after the seed's shop.shipAfterSeconds, an unpaid one times out after shop.payMinutes
 * and an after-sale request is reviewed after shop.reviewAfterSeconds.
 */
final class ShopRoutes {
    private ShopRoutes() {
    }

    private static JsonObject shop() {
        return Db.setting("shop");
    }

    // ------------------------------------------------------------------ goods

    /** {product, goods} for a goods (one variant of a product) id. */
    static JsonObject[] goods(String goodsId) {
        for (JsonObject product : Db.t("products")) {
            for (JsonObject g : objects(a(product, "goods"))) {
                if (s(g, "id").equals(goodsId)) {
                    return new JsonObject[]{product, g};
                }
            }
        }
        throw fail("商品不存在");
    }

    /** RGoodsInforBean of a goods; id is the goods id unless a list entry gives its own. */
    static JsonObject goodsInfor(String id, String goodsId) {
        JsonObject[] pg = goods(goodsId);
        return o("id", id, "goodsId", goodsId, "name", s(pg[0], "name"), "goodsName", s(pg[0], "name"),
                "thumbnail", s(pg[1], "thumbnail"), "price", d(pg[1], "price"));
    }

    private static boolean typeMatches(JsonObject product, String typeId) {
        if (typeId.isEmpty() || typeId.equals(s(product, "typeId"))) {
            return true;
        }
        JsonObject type = Db.byId("goodsTypes", s(product, "typeId"));
        return type != null && typeId.equals(s(type, "parentId"));
    }

    /** RGoodsDelBean of one goods. */
    private static JsonObject detail(String goodsId, JsonObject me) {
        JsonObject[] pg = goods(goodsId);
        JsonObject product = pg[0], g = pg[1];
        JsonObject info = pick(g, "id", "price", "sales", "inventoryNum", "thumbnail");
        info.addProperty("productId", s(product, "id"));
        info.add("name", product.get("name"));
        info.add("brandName", product.get("brandName"));
        info.add("content", product.get("content"));
        List<String> chosen = strings(a(g, "values"));
        JsonArray params = new JsonArray();
        for (JsonObject param : objects(a(product, "params"))) {
            JsonArray values = new JsonArray();
            for (JsonObject value : objects(a(param, "value"))) {
                values.add(o("valueId", s(value, "valueId"), "valueName", s(value, "valueName"),
                        "selected", chosen.contains(s(value, "valueId"))));
            }
            params.add(o("paramesId", s(param, "paramesId"), "paramesName", s(param, "paramesName"), "value", values));
        }
        Set<String> ids = objects(a(product, "goods")).stream().map(x -> s(x, "id")).collect(Collectors.toSet());
        List<JsonObject> comments = Db.where("comments", c -> ids.contains(s(c, "goodsId"))).stream()
                .sorted(Comparator.comparingLong((JsonObject c) -> l(c, "time")).reversed())
                .map(c -> {
                    boolean anonymous = i(c, "isAnonymous") == 1;
                    JsonObject author = AccountRoutes.member(s(c, "memberId"));
                    String name = s(author, "memberName");
                    return o("img", anonymous ? "" : s(author, "headimgUrl"),
                            "memberName", anonymous && !name.isEmpty() ? name.charAt(0) + "**" : name,
                            "isAnonymous", i(c, "isAnonymous"), "sendingTime", fmt(l(c, "time"), "yyyy-MM-dd"),
                            "commonLevel", i(c, "commentLevel"), "content", s(c, "content"));
                }).collect(Collectors.toList());
        String memberId = me == null ? "" : s(me, "id");
        return o("goods", info,
                "goodsPic", strings(a(product, "pics")).stream().map(url -> o("url", url)).collect(Collectors.toList()),
                "productParames", params, "comment", comments, "cart", me == null ? 0 : cartCount(memberId),
                "isCollect", me != null && Db.marked("collects", "goods", memberId, goodsId));
    }

    // ------------------------------------------------------------------ cart

    static List<JsonObject> cartOf(String memberId) {
        return Db.where("cart", x -> memberId.equals(s(x, "memberId")));
    }

    static int cartCount(String memberId) {
        return cartOf(memberId).size();
    }

    static void addToCart(String memberId, String goodsId, int num) {
        JsonObject g = goods(goodsId)[1];
        if (num <= 0) {
            throw fail("数量不能小于1");
        }
        JsonObject line = Db.first("cart", x -> memberId.equals(s(x, "memberId")) && goodsId.equals(s(x, "goodsId")));
        int total = num + (line == null ? 0 : i(line, "num"));
        if (total > i(g, "inventoryNum")) {
            throw fail("库存不足");
        }
        if (line == null) {
            Db.add("cart", o("memberId", memberId, "goodsId", goodsId, "num", total, "time", now()));
        } else {
            line.addProperty("num", total);
        }
    }

    // ------------------------------------------------------------------ addresses

    private static List<JsonObject> addressesOf(String memberId) {
        List<JsonObject> list = Db.where("addresses", x -> memberId.equals(s(x, "memberId")));
        list.sort(Comparator.comparingInt(x -> i(x, "isDefaults") == 1 ? 0 : 1));
        return list;
    }

    /** The region tree of the app's address picker (its asset province.json), read once. */
    private static JsonArray regions;

    private static synchronized JsonArray regions() {
        if (regions == null) {
            try {
                regions = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")),
                        StandardCharsets.UTF_8)).getAsJsonArray();
            } catch (IOException e) {
                regions = new JsonArray();
            }
        }
        return regions;
    }

    /**
     * Province, city and district given as codes or names, answered as names (key "name") or codes
     * (key "regionCode"); a part the region tree doesn't know stays as given.
     */
    static String[] region(String key, String province, String city, String district) {
        String[] parts = {province, city, district};
        JsonArray level = regions();
        for (int k = 0; k < 3 && level != null; k++) {
            String part = parts[k];
            JsonObject node = objects(level).stream()
                    .filter(x -> part.equals(s(x, "regionCode")) || part.equals(s(x, "name"))).findFirst().orElse(null);
            parts[k] = node == null ? part : s(node, key);
            level = node == null ? null : a(node, "region");
        }
        return parts;
    }

    /** AddressDetailBean: the region as names, as the screens show it. */
    private static JsonObject address(JsonObject a) {
        JsonObject v = pick(a, "id", "name", "phone", "address", "isDefaults");
        String[] names = region("name", s(a, "province"), s(a, "city"), s(a, "district"));
        v.addProperty("province", names[0]);
        v.addProperty("city", names[1]);
        v.addProperty("district", names[2]);
        return v;
    }

    private static void saveAddress(JsonObject target, JsonObject body, String memberId) {
        for (String key : new String[]{"name", "phone", "province", "city", "district", "address"}) {
            if (s(body, key).isEmpty()) {
                throw fail("请填写完整的收货信息");
            }
            target.addProperty(key, s(body, key));
        }
        // The picker sends codes; an address edited without a new pick sends back the names.
        String[] codes = region("regionCode", s(body, "province"), s(body, "city"), s(body, "district"));
        target.addProperty("province", codes[0]);
        target.addProperty("city", codes[1]);
        target.addProperty("district", codes[2]);
        if (!s(body, "phone").matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        boolean isDefault = i(body, "isDefaults") == 1 || addressesOf(memberId).stream().noneMatch(x -> x != target);
        if (isDefault) {
            addressesOf(memberId).forEach(x -> x.addProperty("isDefaults", 2));
        }
        target.addProperty("isDefaults", isDefault ? 1 : 2);
    }

    /** The member's address with this id, or the default one when the id is empty. */
    private static JsonObject shippingAddress(String memberId, String id) {
        List<JsonObject> list = addressesOf(memberId);
        return list.stream().filter(x -> id.isEmpty() ? i(x, "isDefaults") == 1 : id.equals(s(x, "id")))
                .findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ money

    /** Courier fee for a province (its region code); hospital pick-up and delivery are free. */
    static double shippingFee(int distributionType, String province, double goodsMoney) {
        if (distributionType == 2 || distributionType == 3) {
            return 0;
        }
        double free = d(shop(), "freeShippingOver");
        if (goodsMoney > 0 && free > 0 && goodsMoney >= free) {
            return 0;
        }
        String prefix = province.length() >= 2 ? province.substring(0, 2) : province;
        boolean remote = strings(a(shop(), "remoteProvinces")).contains(prefix);
        return d(shop(), remote ? "remoteFee" : "shippingFee");
    }

    private static double couponMoney(String memberId, String couponId, double goodsMoney) {
        if (couponId.isEmpty()) {
            return 0;
        }
        JsonObject c = Db.byId("coupons", couponId);
        if (c == null || !memberId.equals(s(c, "memberId")) || couponStatus(c) != 1 || goodsMoney < d(c, "threshold")) {
            throw fail("该优惠券不可用");
        }
        return d(c, "amount");
    }

    /** 1 unused, 2 used, 3 expired (an unused coupon past its end time). */
    static int couponStatus(JsonObject c) {
        return i(c, "status") == 1 && l(c, "endTime") > 0 && l(c, "endTime") < now() ? 3 : i(c, "status");
    }

    /** The chosen values of a goods, e.g. "规格：400g". */
    private static String paramesName(String goodsId) {
        JsonObject[] pg = goods(goodsId);
        List<String> chosen = strings(a(pg[1], "values"));
        List<String> names = new ArrayList<>();
        for (JsonObject param : objects(a(pg[0], "params"))) {
            for (JsonObject value : objects(a(param, "value"))) {
                if (chosen.contains(s(value, "valueId"))) {
                    names.add(s(param, "paramesName") + "：" + s(value, "valueName"));
                }
            }
        }
        return String.join("，", names);
    }

    /** A WeChat Pay order for the pay stand-in, signed as WeChat asks (MD5 of the sorted fields and the key). */
    static JsonObject wxOrder(String tradeNo) throws Exception {
        JsonObject pay = Db.setting("payment");
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", s(pay, "wxAppId"));
        fields.put("partnerid", s(pay, "wxPartnerId"));
        // The prepay id is made up locally from the time and the order number and is never
        // registered anywhere. Real WeChat Pay issues the prepay id itself, through its unified
        // order call, and checks it when the app starts the payment. So a payment request built
        // from this order only carries the shape that WeChat Pay's app SDK reads. The signing step
        // is computed here the same way WeChat describes for its MD5 signatures.
        fields.put("prepayid", "wx" + fmt(now(), "yyyyMMddHHmmss") + tradeNo);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(now() / 1000));
        StringBuilder text = new StringBuilder();
        fields.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "key=" + s(pay, "wxKey")).getBytes("UTF-8"));
        StringBuilder sign = new StringBuilder();
        for (byte b : md5) {
            sign.append(String.format("%02X", b));
        }
        JsonObject order = new JsonObject();
        fields.forEach(order::addProperty);
        order.addProperty("sign", sign.toString());
        return order;
    }

    /** The goods lines of a request (goodsId with num, or goodsNum), checked against the stock. */
    private static List<JsonObject> lines(JsonArray items) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject item : objects(items)) {
            int num = i(item, "num") > 0 ? i(item, "num") : i(item, "goodsNum");
            JsonObject[] pg = goods(s(item, "goodsId"));
            if (num <= 0) {
                throw fail("数量不能小于1");
            }
            if (num > i(pg[1], "inventoryNum")) {
                throw fail(s(pg[0], "name") + "库存不足");
            }
            lines.add(o("orderDelId", Db.newId(), "goodsId", s(pg[1], "id"), "goodsName", s(pg[0], "name"),
                    "price", d(pg[1], "price"), "goodsNum", num, "thumbnail", s(pg[1], "thumbnail")));
        }
        if (lines.isEmpty()) {
            throw fail("请选择商品");
        }
        return lines;
    }

    private static double sum(List<JsonObject> lines) {
        return money(lines.stream().mapToDouble(x -> d(x, "price") * i(x, "goodsNum")).sum());
    }

    // ------------------------------------------------------------------ orders

    /**
     * Reviews the after-sale requests that waited shop.reviewAfterSeconds, as a stand-in for the
     * shop's staff: a refund of money only (type 1) goes back to the balance, the others wait for
     * the goods to be sent back (status 7).
     */
    private static void reviewRefunds() {
        long wait = (long) (d(shop(), "reviewAfterSeconds") * 1000);
        for (JsonObject refund : Db.where("refunds", x -> i(x, "status") == 1 && now() - l(x, "applyTime") >= wait)) {
            if (i(refund, "type") != 1) {
                refund.addProperty("status", 7);
                Db.notice(s(refund, "memberId"), "售后申请" + s(refund, "refundOrderNo") + "已通过，请寄回商品");
                continue;
            }
            JsonObject member = AccountRoutes.member(s(refund, "memberId"));
            double amount = d(refund, "actualRefundPrice");
            member.addProperty("balanceMoney", money(d(member, "balanceMoney") + amount));
            Db.add("transactions", o("memberId", s(member, "id"), "type", 4, "operateMoney", amount, "time", now()));
            Set<String> refunded = objects(a(refund, "lines")).stream().map(x -> s(x, "orderDelId")).collect(Collectors.toSet());
            JsonObject order = Db.byId("orders", s(refund, "orderId"));
            List<JsonObject> lines = objects(a(order, "lines"));
            lines.stream().filter(x -> refunded.contains(s(x, "orderDelId"))).forEach(x -> x.addProperty("afterSale", 70));
            if (lines.stream().allMatch(x -> i(x, "afterSale") == 70)) {
                order.addProperty("status", 70);
            }
            refund.addProperty("status", 3);
            Db.notice(s(member, "id"), "售后申请" + s(refund, "refundOrderNo") + "已退款" + amount + "元到余额");
        }
    }

    /** Moves an order on by the clock: unpaid ones time out, paid ones ship; due refunds are reviewed. */
    private static JsonObject refresh(JsonObject order) {
        reviewRefunds();
        int status = i(order, "status");
        long payWindow = (long) (d(shop(), "payMinutes") * 60000);
        if (status == 10 && now() - l(order, "orderTime") > payWindow) {
            close(order, 90);
        } else if (status == 20 && now() - l(order, "payTime") >= (long) (d(shop(), "shipAfterSeconds") * 1000)) {
            long sendTime = l(order, "payTime") + (long) (d(shop(), "shipAfterSeconds") * 1000);
            order.addProperty("status", 30);
            order.addProperty("sendTime", sendTime);
            order.addProperty("trackingNumber", "SF" + s(order, "orderNo").substring(4));
            order.addProperty("distributionName", s(shop(), "courier"));
            Db.notice(s(order, "memberId"), "订单" + s(order, "orderNo") + "已发货");
        }
        return order;
    }

    /** Closes an unpaid order: the stock and the coupon come back. */
    private static void close(JsonObject order, int status) {
        order.addProperty("status", status);
        for (JsonObject line : objects(a(order, "lines"))) {
            JsonObject g = goods(s(line, "goodsId"))[1];
            g.addProperty("inventoryNum", i(g, "inventoryNum") + i(line, "goodsNum"));
        }
        JsonObject coupon = Db.byId("coupons", s(order, "couponId"));
        if (coupon != null) {
            coupon.addProperty("status", 1);
        }
    }

    static List<JsonObject> ordersOf(String memberId) {
        List<JsonObject> list = Db.where("orders", x -> memberId.equals(s(x, "memberId")));
        list.forEach(ShopRoutes::refresh);
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "orderTime")).reversed());
        return list;
    }

    /** An order the caller may see: their own, or any for staff (doctors see their patients'). */
    private static JsonObject order(Req r, String orderId, boolean ownOnly) {
        JsonObject me = r.me();
        JsonObject order = Db.need("orders", orderId, "订单");
        if (!s(me, "id").equals(s(order, "memberId")) && (ownOnly || AccountRoutes.isPatient(me))) {
            throw fail("订单不存在");
        }
        return refresh(order);
    }

    private static int lineStatus(JsonObject order, JsonObject line) {
        return line.has("afterSale") ? i(line, "afterSale") : i(order, "status");
    }

    /** OrderDetail.OrderGoodsBean of each line. */
    private static List<JsonObject> orderGoods(JsonObject order) {
        return objects(a(order, "lines")).stream().map(line -> {
            JsonObject v = pick(line, "goodsNum", "goodsName", "price", "goodsId", "thumbnail", "orderDelId");
            v.addProperty("status", lineStatus(order, line));
            return v;
        }).collect(Collectors.toList());
    }

    private static int totalNum(JsonObject order) {
        return objects(a(order, "lines")).stream().mapToInt(x -> i(x, "goodsNum")).sum();
    }

    /** The track of a shipped order: picked up, on the way, and signed for once received. */
    private static List<JsonObject> track(JsonObject order) {
        List<JsonObject> track = new ArrayList<>();
        long sent = l(order, "sendTime");
        if (sent == 0) {
            return track;
        }
        track.add(o("acceptTime", sent, "acceptStation", s(shop(), "courier") + "已揽收"));
        long received = l(order, "receiveTime");
        if (now() - sent > 3600000L || received > 0) {
            long transit = received > 0 ? Math.min(sent + 3600000L, (sent + received) / 2) : sent + 3600000L;
            track.add(o("acceptTime", transit, "acceptStation", "快件已离开" + s(shop(), "warehouseCity") + "，运输中"));
        }
        if (received > 0) {
            track.add(o("acceptTime", received + 1, "acceptStation", "已签收，签收人：" + s(order, "shippingName")));
        }
        track.sort(Comparator.comparingLong((JsonObject x) -> l(x, "acceptTime")).reversed());
        return track;
    }

    /** Track state code as LogisticsListBean.getStatusName reads it. */
    private static int trackState(JsonObject order) {
        List<JsonObject> track = track(order);
        return track.isEmpty() ? 0 : l(order, "receiveTime") > 0 ? 3 : track.size() > 1 ? 2 : 1;
    }

    private static JsonObject logistics(JsonObject order) {
        List<JsonObject> track = track(order);
        String latest = track.isEmpty() ? "" : s(track.get(0), "acceptStation");
        List<JsonObject> goods = objects(a(order, "lines")).stream().map(line -> o("thumbnail", s(line, "thumbnail"),
                "goodsId", s(line, "goodsId"), "goodsName", s(line, "goodsName"), "goodsNum", i(line, "goodsNum"),
                "trackingNumber", s(order, "trackingNumber"), "distributionName", s(order, "distributionName"),
                "status", trackState(order), "acceptStation", latest)).collect(Collectors.toList());
        return o("sendNum", track.isEmpty() ? 0 : 1, "orderGoods", goods);
    }

    private static JsonObject orderDetail(JsonObject order) {
        JsonObject head = pick(order, "sendTime", "payTime", "orderTime", "orderNo", "shippingName", "shippingProvince",
                "shippingCity", "shippingArea", "shippingAddress", "shippingMoney", "couponMoney", "distributionType",
                "actualPrice");
        head.addProperty("orderStatus", i(order, "status"));
        head.addProperty("shippingPhoneNo", s(order, "shippingPhone"));
        head.addProperty("shippingTime", l(order, "receiveTime"));
        String[] place = region("name", s(order, "shippingProvince"), s(order, "shippingCity"), s(order, "shippingArea"));
        head.addProperty("shippingProvince", place[0]);
        head.addProperty("shippingCity", place[1]);
        head.addProperty("shippingArea", place[2]);
        if (i(order, "status") == 10) {
            long left = Math.max(0, l(order, "orderTime") + (long) (d(shop(), "payMinutes") * 60000) - now());
            head.addProperty("day", left / 86400000L);
            head.addProperty("hour", left % 86400000L / 3600000L);
        }
        JsonObject detail = o("order", head, "orderGoods", orderGoods(order));
        List<JsonObject> track = track(order);
        if (!track.isEmpty()) {
            detail.add("kdniaoTrack", o("time", l(track.get(0), "acceptTime"), "kdniaoTrackNum", track.size(),
                    "content", s(track.get(0), "acceptStation")));
        }
        if (order.has("invoice") && order.get("invoice").isJsonObject()) {
            // The detail shows one row per field: the invoice's own, not where it is sent.
            detail.add("invoice", pick(order.getAsJsonObject("invoice"), "type", "invoiceTitle", "name",
                    "taxpayerCode", "content"));
        }
        return detail;
    }

    /** Orders of the patients the calling staff member looks after. */
    private static List<JsonObject> patientOrders(JsonObject me) {
        Set<String> patients = CareRoutes.patientsOf(me).stream().map(x -> s(x, "id")).collect(Collectors.toSet());
        List<JsonObject> list = Db.where("orders", x -> patients.contains(s(x, "memberId")));
        list.forEach(ShopRoutes::refresh);
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "orderTime")).reversed());
        return list;
    }

    /** RRefundDetailBean.RefundDelBean of each line of a refund. */
    private static List<JsonObject> refundDel(JsonObject refund) {
        return objects(a(refund, "lines")).stream().map(line -> o("goodsName", s(line, "goodsName"),
                "thumbnail", s(line, "thumbnail"), "refundTotalNum", i(line, "goodsNum"),
                "actualRefundPrice", i(refund, "type") == 3 ? 0.0 : money(d(line, "price") * i(line, "goodsNum"))))
                .collect(Collectors.toList());
    }

    /** Pay through WeChat Pay or Alipay: the attempt is recorded, the order stays unpaid. */
    private static JsonObject payAttempt(Req r, int payType) {
        JsonObject order = order(r, r.s("orderId"), true);
        if (i(order, "status") != 10) {
            throw fail("该订单不是待付款状态");
        }
        order.addProperty("payType", payType);
        return order;
    }

    static void init() {
        // ---------------------------------------------------------------- goods
        on("/goods/goodsType/one", r -> Db.where("goodsTypes", x -> s(x, "parentId").isEmpty()).stream()
                .map(x -> pick(x, "id", "name")).collect(Collectors.toList()));
        on("/goods/goodsType/lower", r -> Db.where("goodsTypes", x -> r.s("parentId").equals(s(x, "parentId"))
                && !s(x, "parentId").isEmpty()).stream().map(x -> pick(x, "id", "name")).collect(Collectors.toList()));
        on("/goods/list", r -> {
            String name = r.s("goodsName");
            ContentRoutes.logSearch(1, name);
            double min = r.d("minPrice"), max = r.d("maxPrice");
            List<JsonObject[]> found = new ArrayList<>();
            for (JsonObject product : Db.t("products")) {
                JsonObject g = objects(a(product, "goods")).get(0);
                double price = d(g, "price");
                if (typeMatches(product, r.s("typeId")) && contains(s(product, "name"), name)
                        && (!r.has("departmentId") || r.s("departmentId").equals(s(product, "departmentId")))
                        && price >= min && (max <= 0 || price <= max)) {
                    found.add(new JsonObject[]{product, g});
                }
            }
            int sort = r.i("sort");
            Comparator<JsonObject[]> order = sort == 2 ? Comparator.comparingInt((JsonObject[] x) -> -i(x[1], "sales"))
                    : sort == 3 ? Comparator.comparingDouble((JsonObject[] x) -> d(x[1], "price"))
                    : sort == 4 ? Comparator.comparingDouble((JsonObject[] x) -> -d(x[1], "price"))
                    : Comparator.comparingLong((JsonObject[] x) -> -l(x[0], "createTime"));
            found.sort(order);
            return page(r, found.stream().map(x -> goodsInfor(s(x[1], "id"), s(x[1], "id")))
                    .collect(Collectors.toList()), "totalPage");
        });
        on("/goods/sendGoodsInfo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject product : Db.t("products")) {
                if (contains(s(product, "name"), r.s("goodsName"))) {
                    objects(a(product, "goods")).forEach(g -> list.add(goodsInfor(s(g, "id"), s(g, "id"))));
                }
            }
            return list;
        });
        on("/goods/detail", r -> {
            JsonObject me = Db.meOrNull(r);
            JsonObject detail = detail(r.s("goodsInfoId"), me);
            Db.visit("goods", me, r.s("goodsInfoId"));
            return detail;
        });
        on("/goods/detailParames", r -> {
            JsonObject body = r.obj();
            JsonObject product = Db.need("products", s(body, "productId"), "商品");
            List<String> wanted = objects(a(body, "parames")).stream().map(x -> s(x, "valueId")).collect(Collectors.toList());
            JsonObject g = objects(a(product, "goods")).stream()
                    .filter(x -> strings(a(x, "values")).containsAll(wanted)).findFirst().orElse(null);
            if (g == null) {
                throw fail("该规格暂无商品");
            }
            return detail(s(g, "id"), Db.meOrNull(r));
        });
        on("/goods/sendParames", r -> {
            goods(r.s("goodsInfoId"));
            return new JsonObject();
        });
        on("/goods/sendGoodsByParames", r -> {
            Db.need("products", s(r.obj(), "productId"), "商品");
            return new JsonObject();
        });
        on("/goods/goodsCollect", r -> {
            goods(r.s("goodsId"));
            Db.toggle("collects", "goods", s(r.me(), "id"), r.s("goodsId"));
            return null;
        });
        Route goodsMarks = r -> {
            String table = r.p.containsKey("history") ? "history" : "collects";
            return page(r, Db.marks(table, "goods", s(r.me(), "id")).stream()
                    .filter(x -> Db.t("products").stream().anyMatch(p -> objects(a(p, "goods")).stream()
                            .anyMatch(g -> s(g, "id").equals(s(x, "targetId")))))
                    .map(x -> goodsInfor(s(x, "id"), s(x, "targetId"))).collect(Collectors.toList()), "total", "totalPage");
        };
        on("/goods/goodsCollect/list", goodsMarks);
        on("/goods/browsingHistory/list", r -> {
            r.p.put("history", "");
            return goodsMarks.handle(r);
        });
        on("/goods/goodsCollect/deleteList", r -> {
            String id = s(r.me(), "id");
            List<String> goodsIds = strings(r.arr());
            Db.t("collects").removeIf(x -> "goods".equals(s(x, "kind")) && id.equals(s(x, "memberId"))
                    && goodsIds.contains(s(x, "targetId")));
            return null;
        });

        on("/goods/browsingHistory/deleteList", r -> {
            String id = s(r.me(), "id");
            List<String> goodsIds = strings(r.arr());
            Db.t("history").removeIf(x -> "goods".equals(s(x, "kind")) && id.equals(s(x, "memberId"))
                    && goodsIds.contains(s(x, "targetId")));
            return null;
        });

        // ---------------------------------------------------------------- cart
        on("/cart/list", r -> cartOf(s(r.me(), "id")).stream()
                .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed()).map(line -> {
                    JsonObject[] pg = goods(s(line, "goodsId"));
                    List<String> chosen = strings(a(pg[1], "values"));
                    List<JsonObject> params = new ArrayList<>();
                    for (JsonObject param : objects(a(pg[0], "params"))) {
                        for (JsonObject value : objects(a(param, "value"))) {
                            if (chosen.contains(s(value, "valueId"))) {
                                params.add(o("paramesId", s(param, "paramesId"), "valueId", s(value, "valueId"),
                                        "paramesName", s(param, "paramesName"), "valueName", s(value, "valueName")));
                            }
                        }
                    }
                    return o("thumbnail", s(pg[1], "thumbnail"), "price", d(pg[1], "price"), "goodsId", s(line, "goodsId"),
                            "num", i(line, "num"), "goodsName", s(pg[0], "name"), "parames", params,
                            "rawPrice", pg[1].has("rawPrice") ? d(pg[1], "rawPrice") : d(pg[1], "price"));
                }).collect(Collectors.toList()));
        on("/cart/add", r -> {
            String id = s(r.me(), "id");
            addToCart(id, s(r.obj(), "goodsId"), i(r.obj(), "num"));
            return cartCount(id);
        });
        on("/cart/addList", r -> {
            String id = s(r.me(), "id");
            List<JsonObject> items = objects(r.arr());
            if (items.isEmpty()) {
                throw fail("请选择商品");
            }
            items.forEach(x -> goods(s(x, "goodsId")));
            items.forEach(x -> addToCart(id, s(x, "goodsId"), i(x, "num")));
            return null;
        });
        on("/cart/update", r -> {
            String id = s(r.me(), "id");
            String goodsId = s(r.obj(), "goodsId");
            int num = i(r.obj(), "num");
            JsonObject line = Db.first("cart", x -> id.equals(s(x, "memberId")) && goodsId.equals(s(x, "goodsId")));
            if (line == null) {
                throw fail("购物车里没有这件商品");
            }
            if (num <= 0) {
                throw fail("数量不能小于1");
            }
            if (num > i(goods(goodsId)[1], "inventoryNum")) {
                throw fail("库存不足");
            }
            line.addProperty("num", num);
            return null;
        });
        on("/cart/delete", r -> {
            String id = s(r.me(), "id");
            List<String> ids = Arrays.asList(r.s("goodsIds").split(","));
            if (!Db.t("cart").removeIf(x -> id.equals(s(x, "memberId")) && ids.contains(s(x, "goodsId")))) {
                throw fail("购物车里没有这些商品");
            }
            return null;
        });

        // ---------------------------------------------------------------- addresses
        on("/member/sendAllShippingAddress", r -> page(r, addressesOf(s(r.me(), "id")).stream()
                .map(ShopRoutes::address).collect(Collectors.toList()), "total", "totalPage"));
        on("/member/addShippingAddress", r -> {
            String id = s(r.me(), "id");
            JsonObject a = o("memberId", id);
            saveAddress(a, r.obj(), id);
            Db.add("addresses", a);
            return null;
        });
        on("/member/updateShippingAddress", r -> {
            String id = s(r.me(), "id");
            JsonObject a = shippingAddress(id, s(r.obj(), "id"));
            if (a == null || s(r.obj(), "id").isEmpty()) {
                throw fail("地址不存在");
            }
            saveAddress(a, r.obj(), id);
            return null;
        });
        on("/member/deleteMemberAddress", r -> {
            String id = s(r.me(), "id");
            JsonObject a = shippingAddress(id, r.s("addressId"));
            if (a == null || !r.has("addressId")) {
                throw fail("地址不存在");
            }
            Db.t("addresses").remove(a);
            List<JsonObject> rest = addressesOf(id);
            if (i(a, "isDefaults") == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("isDefaults", 1);
            }
            return null;
        });
        on("/member/updateDefaultsAddress", r -> {
            String id = s(r.me(), "id");
            JsonObject a = shippingAddress(id, r.s("addressId"));
            if (a == null || !r.has("addressId")) {
                throw fail("地址不存在");
            }
            addressesOf(id).forEach(x -> x.addProperty("isDefaults", x == a ? 1 : 2));
            return null;
        });
        on("/basic/article/getShippingMoney", r -> shippingFee(1, r.s("province"), 0));

        // ---------------------------------------------------------------- checkout
        on("/order/fillOrder", r -> {
            String id = s(r.me(), "id");
            List<JsonObject> lines = lines(r.arr());
            double goodsMoney = sum(lines);
            JsonObject coupon = Db.where("coupons", c -> id.equals(s(c, "memberId")) && couponStatus(c) == 1
                    && d(c, "threshold") <= goodsMoney).stream()
                    .max(Comparator.comparingDouble(c -> d(c, "amount"))).orElse(null);
            JsonObject answer = o("goodsList", lines.stream().map(line -> {
                JsonObject v = pick(line, "goodsId", "goodsName", "thumbnail", "price", "goodsNum");
                v.addProperty("paramesName", paramesName(s(line, "goodsId")));
                return v;
            }).collect(Collectors.toList()), "goodsMoney", goodsMoney,
                    "totalNum", lines.stream().mapToInt(x -> i(x, "goodsNum")).sum());
            if (coupon != null) {
                answer.addProperty("couponId", s(coupon, "id"));
                answer.addProperty("couponName", s(coupon, "name"));
            }
            return answer;
        });
        on("/order/fillOrderShipping", r -> {
            String id = s(r.me(), "id");
            JsonObject body = r.obj();
            double goodsMoney = sum(lines(a(body, "goodsInfoDel")));
            JsonObject a = shippingAddress(id, s(body, "shippingId"));
            JsonObject answer = o("shippingMoney", shippingFee(i(body, "distributionType"), s(a, "province"), goodsMoney),
                    "couponMoney", couponMoney(id, s(body, "couponId"), goodsMoney));
            if (a != null) {
                answer.add("address", address(a));
            }
            return answer;
        });
        on("/order/submitOrder", r -> {
            JsonObject me = r.me();
            String id = s(me, "id");
            JsonObject body = r.obj();
            List<JsonObject> lines = lines(a(body, "goodsInfoDel"));
            int distribution = i(body, "distributionType") == 0 ? 1 : i(body, "distributionType");
            JsonObject a = shippingAddress(id, s(body, "shippingId"));
            if (a == null && distribution != 2) {
                throw fail("请选择收货地址");
            }
            double goodsMoney = sum(lines);
            double shipping = shippingFee(distribution, s(a, "province"), goodsMoney);
            double coupon = couponMoney(id, s(body, "couponId"), goodsMoney);
            JsonObject order = o("memberId", id, "status", 10, "lines", lines, "orderTime", now(),
                    "orderNo", fmt(now(), "yyyyMMddHHmmss") + Db.newId(), "distributionType", distribution,
                    "payType", i(body, "payType"), "goodsMoney", goodsMoney, "shippingMoney", shipping,
                    "couponId", s(body, "couponId"), "couponMoney", coupon,
                    "actualPrice", money(Math.max(0, goodsMoney + shipping - coupon)));
            if (a != null) {
                order.addProperty("shippingName", s(a, "name"));
                order.addProperty("shippingPhone", s(a, "phone"));
                order.addProperty("shippingProvince", s(a, "province"));
                order.addProperty("shippingCity", s(a, "city"));
                order.addProperty("shippingArea", s(a, "district"));
                order.addProperty("shippingAddress", s(a, "address"));
            }
            if (body.has("invoice") && body.get("invoice").isJsonObject()) {
                order.add("invoice", body.get("invoice"));
            }
            for (JsonObject line : lines) {
                JsonObject g = goods(s(line, "goodsId"))[1];
                g.addProperty("inventoryNum", i(g, "inventoryNum") - i(line, "goodsNum"));
                Db.t("cart").removeIf(x -> id.equals(s(x, "memberId")) && s(line, "goodsId").equals(s(x, "goodsId")));
            }
            JsonObject c = Db.byId("coupons", s(body, "couponId"));
            if (c != null) {
                c.addProperty("status", 2);
            }
            Db.add("orders", order);
            Db.notice(id, "订单" + s(order, "orderNo") + "已提交，请尽快付款");
            return s(order, "id");
        });

        // ---------------------------------------------------------------- paying
        on("/order/payOrder", r -> {
            JsonObject me = r.me();
            JsonObject order = order(r, r.s("orderId"), true);
            String password = r.has("payPassword") ? r.s("payPassword") : r.s("password");
            if (i(order, "status") != 10) {
                throw fail("该订单不是待付款状态");
            }
            if (s(me, "payPassword").isEmpty()) {
                throw fail("请先设置支付密码");
            }
            if (!password.equals(s(me, "payPassword"))) {
                throw fail("支付密码错误");
            }
            double price = d(order, "actualPrice");
            if (d(me, "balanceMoney") < price) {
                throw fail("余额不足");
            }
            me.addProperty("balanceMoney", money(d(me, "balanceMoney") - price));
            Db.add("transactions", o("memberId", s(me, "id"), "type", 3, "operateMoney", price, "time", now()));
            order.addProperty("status", 20);
            order.addProperty("payType", 4);
            order.addProperty("payTime", now());
            for (JsonObject line : objects(a(order, "lines"))) {
                JsonObject g = goods(s(line, "goodsId"))[1];
                g.addProperty("sales", i(g, "sales") + i(line, "goodsNum"));
            }
            Db.notice(s(me, "id"), "订单" + s(order, "orderNo") + "已用余额支付" + price + "元");
            return null;
        });
        on("/order/wxOrder", r -> wxOrder(s(payAttempt(r, 1), "orderNo")));
        on("/order/alipayRecharge", r -> {
            JsonObject order = payAttempt(r, 2);
            // The answer is a bare query string with only the trade number, amount and subject,
            // and it carries no signature. Alipay's app payment expects a signed order string with
            // fields such as app_id, method, biz_content and sign. Alipay's SDK would therefore
            // not start a real payment from this string, and the order stays unpaid, as payAttempt
            // leaves it.
            return "out_trade_no=" + s(order, "orderNo") + "&total_amount=" + s(order, "actualPrice")
                    + "&subject=订单" + s(order, "orderNo");
        });
        on("/order/getPayStatus", r -> {
            JsonObject order = order(r, r.s("orderId"), true);
            return o("payType", i(order, "payType"), "status", l(order, "payTime") > 0 ? 0 : 1);
        });

        // ---------------------------------------------------------------- order lists and states
        on("/order/queryMyOrder", r -> {
            int status = r.i("status");
            List<JsonObject> list = ordersOf(s(r.me(), "id")).stream()
                    .filter(x -> status == 0 || i(x, "status") == status)
                    .map(x -> o("orderId", s(x, "id"), "orderNo", s(x, "orderNo"), "orderStatus", i(x, "status"),
                            "totalNum", totalNum(x), "actualPrice", d(x, "actualPrice"), "orderDel", orderGoods(x)))
                    .collect(Collectors.toList());
            return page(r, list);
        });
        on("/order/queryAllOrder", r -> {
            int status = r.i("status");
            long from = r.has("startTime") ? dayStart(r.l("startTime")) : 0;
            long to = r.has("endTime") ? addDays(dayStart(r.l("endTime")), 1) : Long.MAX_VALUE;
            List<JsonObject> orders = patientOrders(r.me()).stream()
                    .filter(x -> (status == 0 || i(x, "status") == status)
                            && l(x, "orderTime") >= from && l(x, "orderTime") < to).collect(Collectors.toList());
            Map<String, JsonObject> perGoods = new LinkedHashMap<>();
            List<JsonObject> pageData = new ArrayList<>();
            for (JsonObject x : orders) {
                List<JsonObject> del = new ArrayList<>();
                for (JsonObject line : objects(a(x, "lines"))) {
                    del.add(pick(line, "goodsId", "goodsName", "price", "goodsNum", "thumbnail"));
                    JsonObject sum = perGoods.computeIfAbsent(s(line, "goodsId"),
                            k -> o("goodsId", k, "goodsName", s(line, "goodsName"), "price", d(line, "price"),
                                    "goodsNum", 0, "thumbnail", s(line, "thumbnail")));
                    sum.addProperty("goodsNum", i(sum, "goodsNum") + i(line, "goodsNum"));
                }
                pageData.add(o("orderId", s(x, "id"), "orderNo", s(x, "orderNo"), "orderStatus", i(x, "status"),
                        "actualPrice", d(x, "actualPrice"), "totalNum", totalNum(x),
                        "distributionType", i(x, "distributionType"), "orderTime", fmt(l(x, "orderTime"), "yyyy-MM-dd HH:mm"),
                        "memberName", AccountRoutes.nameOf("members", s(x, "memberId")), "orderDel", del));
            }
            return o("totalGoodsNum", orders.stream().mapToInt(ShopRoutes::totalNum).sum(),
                    "totalMemberNum", orders.stream().map(x -> s(x, "memberId")).distinct().count(),
                    "totalActualPrice", money(orders.stream().mapToDouble(x -> d(x, "actualPrice")).sum()),
                    "goodsMapList", new ArrayList<>(perGoods.values()), "pageData", slice(r, pageData));
        });
        on("/order/queryOrderDel", r -> orderDetail(order(r, r.s("orderId"), false)));
        on("/order/cancelOrder", r -> {
            JsonObject order = order(r, r.s("orderId"), true);
            if (i(order, "status") != 10) {
                throw fail("只有待付款的订单可以取消");
            }
            close(order, 80);
            Db.notice(s(order, "memberId"), "订单" + s(order, "orderNo") + "已取消");
            return null;
        });
        on("/order/confirmOrder", r -> {
            JsonObject order = order(r, r.s("orderId"), true);
            if (i(order, "status") != 30) {
                throw fail("该订单还没有发货");
            }
            order.addProperty("status", 40);
            order.addProperty("receiveTime", now());
            return null;
        });
        Route tracking = r -> logistics(order(r, r.s("orderId"), false));
        on("/order/getKdniaoTrack", tracking);
        on("/order/getPatientKdniaoTrack", tracking);

        // ---------------------------------------------------------------- comments
        on("/goods/goodsComment/list", r -> {
            String id = s(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            if (r.i("sort") == 3) {
                Db.where("comments", c -> id.equals(s(c, "memberId"))).stream()
                        .sorted(Comparator.comparingLong((JsonObject c) -> l(c, "time")).reversed())
                        .forEach(c -> list.add(o("goodsId", s(c, "goodsId"), "goodsNamme", s(c, "goodsName"),
                                "goodsNum", i(c, "goodsNum"), "payTime", s(c, "payTime"), "status", 1,
                                "thumbnail", s(c, "thumbnail"), "orderId", s(c, "orderId"),
                                "actualPrice", d(c, "actualPrice"), "commentLevel", i(c, "commentLevel"),
                                "content", s(c, "content"))));
            } else {
                for (JsonObject x : ordersOf(id)) {
                    if (i(x, "status") == 40) {
                        for (JsonObject line : objects(a(x, "lines"))) {
                            list.add(o("goodsId", s(line, "goodsId"), "goodsNamme", s(line, "goodsName"),
                                    "goodsNum", i(line, "goodsNum"), "payTime", fmt(l(x, "payTime"), "yyyy-MM-dd HH:mm"),
                                    "status", 0, "thumbnail", s(line, "thumbnail"), "orderId", s(x, "id"),
                                    "actualPrice", money(d(line, "price") * i(line, "goodsNum"))));
                        }
                    }
                }
            }
            return page(r, list, "total", "totalPage");
        });
        on("/goods/goodsComment/publish", r -> {
            JsonObject body = r.obj();
            JsonObject order = order(r, s(body, "orderId"), true);
            if (i(order, "status") != 40) {
                throw fail("该订单不能评价");
            }
            List<JsonObject> comments = objects(a(body, "comment"));
            if (comments.isEmpty()) {
                throw fail("请填写评价");
            }
            for (JsonObject c : comments) {
                JsonObject line = objects(a(order, "lines")).stream()
                        .filter(x -> s(x, "goodsId").equals(s(c, "goodsId"))).findFirst().orElse(null);
                if (line == null) {
                    throw fail("订单里没有这件商品");
                }
                int level = i(c, "commentLevel") == 0 ? 5 : Math.max(1, Math.min(5, i(c, "commentLevel")));
                Db.add("comments", o("memberId", s(order, "memberId"), "orderId", s(order, "id"),
                        "goodsId", s(line, "goodsId"), "goodsName", s(line, "goodsName"), "goodsNum", i(line, "goodsNum"),
                        "thumbnail", s(line, "thumbnail"), "actualPrice", money(d(line, "price") * i(line, "goodsNum")),
                        "payTime", fmt(l(order, "payTime"), "yyyy-MM-dd HH:mm"), "content", s(c, "content"),
                        "commentLevel", level, "isAnonymous", i(c, "isAnonymous"), "time", now()));
            }
            order.addProperty("status", 50);
            return null;
        });

        // ---------------------------------------------------------------- after-sale
        on("/order/submitRefundOrder", r -> {
            JsonObject body = r.obj();
            JsonObject order = order(r, s(body, "orderId"), true);
            int status = i(order, "status");
            if (status < 20 || status > 50) {
                throw fail("该订单不能申请售后");
            }
            int type = i(body, "type");
            if (type < 1 || type > 3) {
                throw fail("请选择售后类型");
            }
            if (i(body, "refundReason") == 0) {
                throw fail("请选择退款原因");
            }
            List<JsonObject> wanted = objects(a(body, "orderDel"));
            if (wanted.isEmpty()) {
                throw fail("请选择商品");
            }
            List<JsonObject> refundLines = new ArrayList<>();
            double amount = 0;
            for (JsonObject w : wanted) {
                JsonObject line = objects(a(order, "lines")).stream()
                        .filter(x -> s(x, "orderDelId").equals(s(w, "orderDelId"))).findFirst().orElse(null);
                if (line == null || line.has("afterSale")) {
                    throw fail("该商品不能申请售后");
                }
                int num = i(w, "goodsNum") <= 0 ? i(line, "goodsNum") : i(w, "goodsNum");
                if (num > i(line, "goodsNum")) {
                    throw fail("售后数量超过购买数量");
                }
                amount += d(line, "price") * num;
                JsonObject refundLine = pick(line, "orderDelId", "goodsId", "goodsName", "thumbnail", "price");
                refundLine.addProperty("goodsNum", num);
                refundLine.add("exchangeGoods", a(w, "exchangeGoods"));
                refundLines.add(refundLine);
            }
            for (JsonObject w : refundLines) {
                objects(a(order, "lines")).stream().filter(x -> s(x, "orderDelId").equals(s(w, "orderDelId")))
                        .forEach(x -> x.addProperty("afterSale", 60));
            }
            if (objects(a(order, "lines")).stream().allMatch(x -> x.has("afterSale"))) {
                order.addProperty("status", 60);
            }
            JsonObject refund = Db.add("refunds", o("memberId", s(order, "memberId"), "orderId", s(order, "id"),
                    "refundOrderNo", fmt(now(), "yyyyMMddHHmmss") + Db.newId(), "type", type, "status", 1,
                    "refundReason", i(body, "refundReason"), "cargoStatus", i(body, "cargoStatus"),
                    "refundExplain", s(body, "refundExplain"), "refundPicUrl", a(body, "refundPicUrl"),
                    "actualRefundPrice", type == 3 ? 0.0 : money(Math.min(amount, d(order, "actualPrice"))),
                    "applyTime", now(), "distributionType", i(order, "distributionType"), "lines", refundLines));
            Db.notice(s(order, "memberId"), "售后申请" + s(refund, "refundOrderNo") + "已提交，等待审核");
            return s(refund, "id");
        });
        on("/order/getMyRefundOrder", r -> {
            String id = s(r.me(), "id");
            reviewRefunds();
            return page(r, Db.where("refunds", x -> id.equals(s(x, "memberId"))).stream()
                    .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "applyTime")).reversed()).map(x -> {
                        JsonObject v = pick(x, "id", "refundOrderNo", "status", "type", "actualRefundPrice", "applyTime");
                        v.add("refundDel", j(refundDel(x)));
                        return v;
                    }).collect(Collectors.toList()));
        });
        on("/order/getMyRefundOrderDel", r -> {
            reviewRefunds();
            JsonObject refund = Db.need("refunds", r.s("refundId"), "售后单");
            if (!s(r.me(), "id").equals(s(refund, "memberId"))) {
                throw fail("售后单不存在");
            }
            JsonObject v = pick(refund, "refundOrderNo", "id", "status", "type", "actualRefundPrice", "applyTime",
                    "distributionType", "refundReason", "refundTrackingNumber", "refundExplain", "refuseReason");
            v.addProperty("time", l(refund, "applyTime"));
            List<String> exchange = new ArrayList<>();
            for (JsonObject line : objects(a(refund, "lines"))) {
                for (JsonObject e : objects(a(line, "exchangeGoods"))) {
                    exchange.add(s(goods(s(e, "goodsId"))[0], "name") + " x" + i(e, "goodsNum"));
                }
            }
            if (!exchange.isEmpty()) {
                v.addProperty("exchangeGoods", String.join("，", exchange));
            }
            v.add("refundDel", j(refundDel(refund)));
            return v;
        });
        on("/order/getRefundKdniaoTrackDel", r -> {
            String number = r.s("refundTrackingNumber");
            JsonObject refund = number.isEmpty() ? null : Db.first("refunds", x -> number.equals(s(x, "refundTrackingNumber")));
            JsonObject parcel = number.isEmpty() ? null : Db.first("orders", x -> number.equals(s(x, "trackingNumber")));
            if (refund == null && parcel != null) {
                // An order's own parcel, opened from the order's logistics list.
                JsonObject order = order(r, s(parcel, "id"), false);
                return o("status", trackState(order), "startName", s(shop(), "warehouseCity"),
                        "endName", region("name", s(order, "shippingProvince"), s(order, "shippingCity"), "")[1],
                        "distributionName", s(order, "distributionName"), "trackingNumber", number,
                        "tal", s(shop(), "courierPhone"), "kdniaoTrack", track(order));
            }
            if (refund == null) {
                throw fail("没有这个物流单");
            }
            JsonObject order = Db.byId("orders", s(refund, "orderId"));
            return o("status", 2, "startName", region("name", s(order, "shippingProvince"), s(order, "shippingCity"), "")[1],
                    "endName", s(shop(), "warehouseCity"),
                    "distributionName", s(refund, "refundDistributionName"), "trackingNumber", number,
                    "tal", s(shop(), "courierPhone"), "kdniaoTrack", new JsonArray());
        });
    }
}
