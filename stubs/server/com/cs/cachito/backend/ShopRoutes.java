// Stand-in for the Cachito shop backend: product catalogue with stock, coupons (claimed per user), cart per user.
package com.cs.cachito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.cs.cachito.backend.Backend.*;

public final class ShopRoutes {
    private final Backend b;
    /** products (seed): {productId, productName, productShortName, productType 1 money / 2 points, categoryId,
     *  originalPrice, pics, models:[{modelId, modelName, unitPrice, inventory, onSale, picUrl}], couponIds} */
    public final List<JsonObject> products = new ArrayList<>();
    /** coupon kinds (seed): {couponId, couponName, couponDesc, couponType 1 amount off, threshold, discount} */
    public final Map<Integer, JsonObject> coupons = new LinkedHashMap<>();
    /** coupon instances users claimed: {id, couponId, userId, status 1 unused / 2 used, receiveTime} */
    public final List<JsonObject> userCoupons = Collections.synchronizedList(new ArrayList<>());
    /** cart items per account: {id, productId, modelId, quantity, checked} */
    public final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();

    ShopRoutes(Backend b) {
        this.b = b;
        coupon(1, "满100减20", "满100元可用", 100, 20);
        coupon(2, "满200减50", "满200元可用", 200, 50);
        coupon(3, "新人券", "无门槛减10元", 0, 10);
        product(1, "示空4 智能款", "示空4", 1, 1, 399, new int[]{1, 2}, new Object[][]{{11, "粉色", 299.0, 10, true}, {12, "紫色", 319.0, 0, true}});
        product(2, "大秀 旗舰款", "大秀", 1, 1, 599, new int[]{2, 3}, new Object[][]{{21, "标准版", 499.0, 5, true}, {22, "加热版", 549.0, 3, false}});
        product(3, "MB mini", "MB mini", 1, 1, 199, new int[]{3}, new Object[][]{{31, "白色", 159.0, 20, true}});
        product(4, "润滑液", "润滑液", 2, 2, 500, new int[]{}, new Object[][]{{41, "100ml", 300.0, 50, true}});
        product(5, "收纳袋", "收纳袋", 2, 2, 300, new int[]{}, new Object[][]{{51, "黑色", 200.0, 0, true}});

        b.shopOpen("/product/list", r -> {
            int size = r.num("pageInfo.pageSize", 30), page = r.num("pageInfo.currentPage", 1), cat = r.num("categoryId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products) {
                if (cat != 0 && p.get("categoryId").getAsInt() != cat) continue;
                double price = Double.MAX_VALUE;
                for (JsonElement m : p.getAsJsonArray("models")) price = Math.min(price, m.getAsJsonObject().get("unitPrice").getAsDouble());
                list.add(obj("productId", p.get("productId"), "productName", p.get("productName"), "productShortName", p.get("productShortName"),
                        "mainPic", p.get("showPic"), "mainPicDark", p.get("showPic"), "originalPrice", p.get("originalPrice"), "price", price,
                        "primePrice", price, "productType", p.get("productType")));
            }
            int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), page * size);
            return ok(obj("pageInfo", obj("currentPage", page, "pageSize", size, "totalItem", list.size(), "totalPage", (list.size() + size - 1) / size),
                    "products", list.subList(from, to)));
        });
        b.shopOpen("/product/detail", r -> {
            JsonObject p = product(r.num("productId", 0));
            if (p == null) return fail(1, "商品不存在");
            JsonObject d = p.deepCopy();
            String me = r.cookieAccount;
            JsonArray kinds = new JsonArray(), receivable = new JsonArray(), received = new JsonArray(), insts = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("couponIds")) {
                JsonObject c = coupons.get(id.getAsInt());
                boolean has = me != null && instances(me, c.get("couponId").getAsInt(), false).size() > 0;
                kinds.add(obj("couponName", c.get("couponName"), "couponDesc", c.get("couponDesc"), "getable", !has,
                        "strategy", obj("fullAmount", c.get("threshold"), "discountAmount", c.get("discount"))));
                if (!has) receivable.add(couponInfo(c, null));
            }
            if (me != null) for (JsonObject i : instances(me, 0, true)) { received.add(couponInfo(coupons.get(i.get("couponId").getAsInt()), i)); insts.add(instBo(i)); }
            d.add("coupons", kinds);
            d.add("receivableCoupons", receivable);
            d.add("receivedUsableCoupons", received);
            d.add("userCouponInstBos", insts);
            if (r.bool("onSale")) {
                JsonArray on = new JsonArray();
                for (JsonElement m : p.getAsJsonArray("models")) if (m.getAsJsonObject().get("onSale").getAsBoolean()) on.add(m);
                d.add("models", on);
            }
            return ok(obj("productDetail", d));
        });
        b.shop("/cachito/api/product/gainCoupon", r -> {
            JsonObject p = product(r.num("productId", 0));
            if (p == null) return fail(1, "商品不存在");
            int n = 0;
            for (JsonElement id : p.getAsJsonArray("couponIds"))
                if (instances(r.cookieAccount, id.getAsInt(), false).isEmpty()) {
                    userCoupons.add(obj("id", b.nextId(), "couponId", id.getAsInt(), "userId", r.cookieAccount, "status", 1, "receiveTime", now()));
                    n++;
                }
            return n == 0 ? fail(1, "已经领取过了") : ok(null);
        });
        b.shop("/cachito/api/user/coupon/list", r -> {
            List<Object> lists = new ArrayList<>(), infos = new ArrayList<>();
            for (JsonObject i : instances(r.cookieAccount, 0, false)) {
                JsonObject c = coupons.get(i.get("couponId").getAsInt());
                boolean unused = i.get("status").getAsInt() == 1;
                lists.add(obj("couponId", i.get("id"), "discount", c.get("discount"), "discountDesc", c.get("couponName"), "enable", unused,
                        "startDateTime", i.get("receiveTime"), "expireDateTime", "2099-12-31 23:59:59", "limitDesc", c.get("couponDesc")));
                if (unused) infos.add(couponInfo(c, i));
            }
            return ok(obj("userCouponLists", lists, "receivedUsableCoupons", infos));
        });
        b.shop("/cachito/api/shoppingcart/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            double checked = 0;
            for (JsonObject c : cart(r.cookieAccount)) {
                JsonObject[] pm = model(c.get("modelId").getAsLong());
                if (pm == null) continue;
                JsonObject p = pm[0], m = pm[1];
                items.add(obj("id", c.get("id"), "checked", c.get("checked"), "modelId", m.get("modelId"), "modelName", m.get("modelName"),
                        "onSale", m.get("onSale"), "productId", p.get("productId"), "productName", p.get("productName"), "quantity", c.get("quantity"),
                        "picUrl", m.get("picUrl"), "unitPrice", m.get("unitPrice"), "inventory", m.get("inventory")));
                if (c.get("checked").getAsBoolean()) checked += m.get("unitPrice").getAsDouble() * c.get("quantity").getAsInt();
            }
            return ok(obj("shoppingCartVo", obj("shoppingCartItems", items, "userCouponInstBos", instBos(r.cookieAccount),
                    "usableCoupons", usable(r.cookieAccount, checked))));
        });
        b.shop("/cachito/api/shoppingcart/save", r -> {
            JsonObject[] pm = model(r.num("productModelId", r.num("modelId", 0)));
            int count = r.num("count", r.num("quantity", 1));
            if (pm == null) return fail(1, "商品规格不存在");
            if (!pm[1].get("onSale").getAsBoolean()) return fail(1, "该规格已下架");
            List<JsonObject> cart = cart(r.cookieAccount);
            JsonObject item = null;
            for (JsonObject c : cart) if (c.get("modelId").getAsLong() == pm[1].get("modelId").getAsLong()) item = c;
            int total = count + (item == null ? 0 : item.get("quantity").getAsInt());
            if (count <= 0 || total > pm[1].get("inventory").getAsInt()) return fail(1, "库存不足");
            if (item == null) cart.add(item = obj("id", (long) b.nextId(), "productId", pm[0].get("productId"), "modelId", pm[1].get("modelId"), "checked", true));
            item.addProperty("quantity", total);
            return ok(item.get("id").getAsString());
        });
        b.shop("/cachito/api/shoppingcart/edit", r -> {
            JsonObject item = item(r.cookieAccount, r.num("itemId", 0));
            JsonObject[] pm = model(r.num("productModelId", item == null ? 0 : item.get("modelId").getAsInt()));
            if (item == null || pm == null) return fail(1, "购物车商品不存在");
            int count = r.num("count", item.get("quantity").getAsInt());
            if (count <= 0) return fail(1, "数量至少为1");
            if (count > pm[1].get("inventory").getAsInt()) return fail(1, "库存不足");
            item.addProperty("modelId", pm[1].get("modelId").getAsLong());
            item.addProperty("quantity", count);
            return ok(null);
        });
        b.shop("/cachito/api/shoppingcart/check", r -> {
            for (JsonElement id : r.array("itemIds")) {
                JsonObject item = item(r.cookieAccount, id.getAsLong());
                if (item != null) item.addProperty("checked", r.bool("isCheck"));
            }
            return ok(null);
        });
        b.shop("/cachito/api/shoppingcart/delete", r -> {
            for (JsonElement id : r.array("itemIds")) cart(r.cookieAccount).remove(item(r.cookieAccount, id.getAsLong()));
            return ok(null);
        });
    }

    private void coupon(int id, String name, String desc, double threshold, double discount) {
        coupons.put(id, obj("couponId", id, "couponName", name, "couponDesc", desc, "couponType", 1, "threshold", threshold, "discount", discount));
    }
    private void product(int id, String name, String shortName, int type, int category, double original, int[] couponIds, Object[][] models) {
        String pic = "http://img.example/product/" + id + ".jpg";
        JsonArray ms = new JsonArray();
        for (Object[] m : models)
            ms.add(obj("modelId", (long) (int) m[0], "modelName", m[1], "unitPrice", m[2], "inventory", m[3], "onSale", m[4], "picUrl", pic));
        products.add(obj("productId", (long) id, "productName", name, "productShortName", shortName, "productNo", "P" + (1000 + id),
                "productType", type, "categoryId", category, "originalPrice", original, "showPic", pic, "showPicDark", pic,
                "pics", List.of(pic), "detailPics", List.of(pic.replace(".jpg", "-detail.jpg")), "models", ms, "couponIds", couponIds));
    }

    public JsonObject product(long id) {
        for (JsonObject p : products) if (p.get("productId").getAsLong() == id) return p;
        return null;
    }
    /** {product, model} of a model id, or null */
    public JsonObject[] model(long modelId) {
        for (JsonObject p : products)
            for (JsonElement m : p.getAsJsonArray("models"))
                if (m.getAsJsonObject().get("modelId").getAsLong() == modelId) return new JsonObject[]{p, m.getAsJsonObject()};
        return null;
    }
    synchronized List<JsonObject> cart(String account) { return carts.computeIfAbsent(account, k -> Collections.synchronizedList(new ArrayList<>())); }
    private JsonObject item(String account, long id) {
        for (JsonObject c : cart(account)) if (c.get("id").getAsLong() == id) return c;
        return null;
    }
    /** a user's coupon instances, of one kind (0 = all), only unused ones if asked */
    List<JsonObject> instances(String account, int couponId, boolean unusedOnly) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (userCoupons) {
            for (JsonObject i : userCoupons)
                if (i.get("userId").getAsString().equals(account) && (couponId == 0 || i.get("couponId").getAsInt() == couponId)
                        && (!unusedOnly || i.get("status").getAsInt() == 1)) out.add(i);
        }
        return out;
    }
    /** unused coupons (CouponInfo) whose threshold the amount reaches */
    List<JsonObject> usable(String account, double amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : instances(account, 0, true)) {
            JsonObject c = coupons.get(i.get("couponId").getAsInt());
            if (amount > 0 && amount >= c.get("threshold").getAsDouble()) out.add(couponInfo(c, i));
        }
        return out;
    }
    JsonObject couponInfo(JsonObject c, JsonObject inst) {
        return obj("couponId", c.get("couponId"), "couponName", c.get("couponName"), "couponDesc", c.get("couponDesc"), "couponType",
                c.get("couponType"), "discount", c.get("discount"), "rebate", 0, "threshold", c.get("threshold"),
                "id", inst == null ? 0 : inst.get("id").getAsInt(), "receiveTime", inst == null ? "" : inst.get("receiveTime").getAsString(),
                "startTime", inst == null ? "" : inst.get("receiveTime").getAsString(), "endTime", "2099-12-31 23:59:59");
    }
    private List<JsonObject> instBos(String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : instances(account, 0, true)) out.add(instBo(i));
        return out;
    }
    private JsonObject instBo(JsonObject i) {
        JsonObject c = coupons.get(i.get("couponId").getAsInt());
        return obj("id", i.get("id"), "couponId", c.get("couponId"), "userId", i.get("userId"), "status", i.get("status"), "instStatus", "UNUSED",
                "issueDate", i.get("receiveTime"), "startTime", i.get("receiveTime"), "endTime", "2099-12-31 23:59:59",
                "couponBo", obj("id", c.get("couponId"), "couponName", c.get("couponName"), "couponDesc", c.get("couponDesc"), "status", "1",
                        "type", "1", "dbctime", "", "dbutime", "", "strategy", obj("fullAmount", c.get("threshold"), "discountAmount", c.get("discount"))));
    }
}
