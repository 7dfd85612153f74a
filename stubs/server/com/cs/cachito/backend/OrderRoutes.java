// Stand-in for the Cachito shop backend: shipping addresses per user, orders priced from the request's items,
// coupons and points (preCompute / create), payment requests (always left unpaid), order list/detail, after-sale.
package com.cs.cachito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.cs.cachito.backend.Backend.*;

public final class OrderRoutes {
    private final Backend b;
    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    /** addresses per account (ShippingAddress fields) */
    public final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    /** orders, all users: {orderNo, userId, items, orderStatus 1..5, payType, afterSaleStatus, amounts, address, tracks} */
    public final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());

    OrderRoutes(Backend b) {
        this.b = b;
        b.shop("/cachito/api/user/shippingAddress/list", r -> ok(obj("shippingAddresss", addresses(r.cookieAccount))));
        b.shop("/cachito/api/user/shippingAddress/edit", this::saveAddress);
        b.shop("/cachito/api/user/shippingAddress/save", this::saveAddress);
        b.shop("/cachito/api/user/shippingAddress/delete", r -> {
            for (JsonElement id : r.array("addressIds")) addresses(r.cookieAccount).remove(address(r.cookieAccount, id.getAsInt()));
            return ok(null);
        });
        b.shop("/cachito/api/order/preCompute", r -> {
            JsonObject p = price(r);
            return p.has("error") ? fail(1, p.get("error").getAsString()) : ok(p);
        });
        b.shop("/cachito/api/order/create", this::create);
        b.shop("/cachito/api/order/createOrder", this::create);
        b.shop("/cachito/api/pay/preOrder", r -> {
            JsonObject o = order(r);
            if (o == null) return fail(1, "订单不存在");
            if (o.get("orderStatus").getAsInt() != 1) return fail(1, "订单不是待付款状态");
            int type = r.num("payType", 1);
            o.addProperty("payType", type);
            String no = o.get("orderNo").getAsString(), amount = String.format("%.2f", o.get("payAmount").getAsDouble());
            return ok(obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + no, "packageStr", "Sign=WXPay",
                    "noncestr", Integer.toHexString(no.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((no + amount).hashCode()),
                    "orderStr", type == 2 ? "out_trade_no=" + no + "&total_amount=" + amount + "&subject=Cachito" : ""));
        });
        b.shop("/cachito/api/user/order/list", r -> {
            int page = r.num("pageInfo.currentPage", 1), size = r.num("pageInfo.pageSize", 20), status = r.num("orderStatus", -1);
            List<JsonObject> mine = new ArrayList<>();
            synchronized (orders) {
                for (JsonObject o : orders)
                    if (o.get("userId").getAsString().equals(r.cookieAccount) && (status == -1 || o.get("orderStatus").getAsInt() == status)) mine.add(o);
            }
            Collections.reverse(mine);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
                JsonArray items = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject i = e.getAsJsonObject();
                    items.add(obj("price", i.get("price"), "productId", i.get("productId"), "productModelId", i.get("productModelId"),
                            "productModelName", i.get("productModelName"), "productName", i.get("productName"), "productPic", i.get("picUrl"),
                            "quantity", i.get("quantity"), "unitPrice", i.get("unitPrice")));
                }
                out.add(obj("orderNo", o.get("orderNo"), "items", items, "orderStatus", o.get("orderStatus"), "orderStatusDesc", o.get("orderStatusDesc"),
                        "orderAfterSaleStatus", o.get("afterSaleStatus"), "orderAfterSaleStatusDesc", o.get("afterSaleStatusDesc"),
                        "orderDateTime", o.get("orderTime"), "payDateTime", o.get("payTime"), "payType", o.get("payType"), "payTypeDesc", o.get("payTypeDesc")));
            }
            return ok(obj("pageInfo", obj("currentPage", page, "pageSize", size, "totalItem", mine.size(), "totalPage", (mine.size() + size - 1) / size),
                    "userOrders", out));
        });
        b.shop("/cachito/api/user/order/detail", r -> {
            JsonObject o = order(r);
            if (o == null) return fail(1, "订单不存在");
            JsonObject d = o.deepCopy();
            for (String k : new String[]{"userId", "tracks", "shippingNo"}) d.remove(k);
            return ok(obj("orderDetail", d));
        });
        b.shop("/cachito/api/order/cancelPay", r -> change(r, 1, o -> {
            set(o, 5);
            for (JsonElement e : o.getAsJsonArray("items")) {   // stock, coupon and points go back
                JsonObject m = b.shop.model(e.getAsJsonObject().get("productModelId").getAsLong())[1];
                m.addProperty("inventory", m.get("inventory").getAsInt() + e.getAsJsonObject().get("quantity").getAsInt());
            }
            for (JsonObject i : b.shop.instances(o.get("userId").getAsString(), 0, false))
                if (o.getAsJsonArray("couponInstIds").contains(i.get("id"))) i.addProperty("status", 1);
            if (o.get("integralUsed").getAsDouble() > 0) b.account.addPoints(o.get("userId").getAsString(), o.get("integralUsed").getAsDouble(), 4, "订单取消退回");
        }));
        b.shop("/cachito/api/order/affirm", r -> change(r, 3, o -> set(o, 4)));
        b.shop("/cachito/api/order/modifyAddress", r -> {
            JsonObject a = address(r.cookieAccount, r.num("shippingAddressId", 0));
            if (a == null) return fail(1, "收货地址不存在");
            return change(r, 2, o -> setAddress(o, a));
        });
        b.shop("/cachito/api/order/afterSale/create", r -> {
            JsonObject o = order(r);
            if (o == null || o.get("orderStatus").getAsInt() < 2 || o.get("orderStatus").getAsInt() > 4) return fail(1, "该订单不能申请售后");
            if (o.get("afterSaleStatus").getAsInt() == 1) return fail(1, "已申请售后");
            o.addProperty("afterSaleStatus", 1);
            o.addProperty("afterSaleStatusDesc", "售后申请中");
            o.addProperty("afterSaleReason", r.str("reason", r.str("remark")));
            return ok(null);
        });
        b.shop("/cachito/api/order/afterSale/cancel", r -> {
            JsonObject o = order(r);
            if (o == null || o.get("afterSaleStatus").getAsInt() != 1) return fail(1, "没有可取消的售后");
            o.addProperty("afterSaleStatus", 0);
            o.addProperty("afterSaleStatusDesc", "");
            return ok(null);
        });
        b.shop("/cachito/api/user/order/shipping", r -> {
            JsonObject o = order(r);
            if (o == null) return fail(1, "订单不存在");
            boolean shipped = o.has("shippingNo");
            return ok(obj("shipping", obj("shippingCompany", shipped ? "顺丰速运" : "", "shippingNo", shipped ? o.get("shippingNo") : "",
                    "shippingStatusDesc", shipped ? o.get("orderStatusDesc") : "待发货", "tracks", shipped ? o.get("tracks") : new JsonArray())));
        });
    }

    /** For tests: the payment of an order succeeded (the app's payment stand-ins never pay). */
    public void paid(String orderNo) { JsonObject o = find(orderNo); set(o, 2); o.addProperty("payTime", now()); }
    /** For tests (a shop clerk's job): ship a paid order. */
    public void ship(String orderNo) {
        JsonObject o = find(orderNo);
        set(o, 3);
        o.addProperty("shippingNo", "SF" + orderNo);
        o.add("tracks", arr(List.of(obj("content", "已揽收", "operateTime", System.currentTimeMillis()))));
    }

    private Object saveAddress(Backend.Req r) {
        JsonObject in = r.object("shippingAddress");
        if (in.size() == 0) in = r.body;
        for (String k : new String[]{"receiverName", "receiverPhone", "provinceName", "cityName", "districtName", "addressDetail"})
            if (!in.has(k) || in.get(k).getAsString().isBlank()) return fail(1, "请填写完整的收货信息");
        List<JsonObject> list = addresses(r.cookieAccount);
        int id = in.has("id") ? in.get("id").getAsInt() : -1;
        JsonObject a = address(r.cookieAccount, id);
        if (a == null) { if (id > 0) return fail(1, "收货地址不存在"); list.add(a = obj("id", b.nextId())); }
        for (String k : new String[]{"receiverName", "receiverPhone", "provinceName", "cityName", "districtName", "addressDetail"})
            a.addProperty(k, in.get(k).getAsString());
        a.addProperty("province", a.get("provinceName").getAsString());
        a.addProperty("city", a.get("cityName").getAsString());
        a.addProperty("district", a.get("districtName").getAsString());
        boolean def = list.size() == 1 || in.has("isDefault") && in.get("isDefault").getAsBoolean();
        if (def) for (JsonObject o : list) o.addProperty("isDefault", false);
        a.addProperty("isDefault", def || a.has("isDefault") && a.get("isDefault").getAsBoolean());
        return ok(null);
    }

    /** Prices a BuyReq: items from the catalogue, one usable coupon of those asked, points (100 = 1 yuan, points goods pay all). */
    private JsonObject price(Backend.Req r) {
        String me = r.cookieAccount;
        JsonArray items = new JsonArray(), reqItems = new JsonArray();
        double total = 0;
        boolean pointsGoods = false;
        JsonArray asked = r.array("orderItems");
        if (asked.isEmpty())   // only cart item ids sent: the cart's items
            for (JsonElement id : r.array("itemIds"))
                for (JsonObject c : b.shop.cart(me))
                    if (c.get("id").getAsLong() == id.getAsLong()) asked.add(obj("productModelId", c.get("modelId"), "quantity", c.get("quantity")));
        for (JsonElement e : asked) {
            JsonObject it = e.getAsJsonObject();
            JsonObject[] pm = b.shop.model(it.get("productModelId").getAsLong());
            int q = it.has("quantity") ? it.get("quantity").getAsInt() : 1;
            if (pm == null || q <= 0) return obj("error", "商品规格不存在");
            if (!pm[1].get("onSale").getAsBoolean()) return obj("error", pm[0].get("productName").getAsString() + " 已下架");
            if (q > pm[1].get("inventory").getAsInt()) return obj("error", pm[0].get("productName").getAsString() + " 库存不足");
            double unit = pm[1].get("unitPrice").getAsDouble();
            pointsGoods |= pm[0].get("productType").getAsInt() == 2;
            total += unit * q;
            items.add(obj("productId", pm[0].get("productId"), "productModelId", pm[1].get("modelId"), "productName", pm[0].get("productName"),
                    "productModelName", pm[1].get("modelName"), "picUrl", pm[1].get("picUrl"), "quantity", q, "unitPrice", unit, "price", unit * q));
            reqItems.add(obj("productModelId", pm[1].get("modelId"), "quantity", q));
        }
        if (items.isEmpty()) return obj("error", "请选择商品");
        double balance = b.accounts.get(me).get("integral").getAsDouble();
        List<JsonObject> usable = pointsGoods ? List.of() : b.shop.usable(me, total);
        double couponOff = 0;
        List<Integer> chosen = new ArrayList<>();
        for (JsonElement id : r.array("couponInstIds"))
            for (JsonObject c : usable)
                if (chosen.isEmpty() && c.get("id").getAsInt() == id.getAsInt()) { chosen.add(id.getAsInt()); couponOff = c.get("discount").getAsDouble(); }
        double points, pointsOff, pay;
        if (pointsGoods) { points = total; pointsOff = 0; pay = 0; }
        else {
            points = Math.min(Math.min(r.dbl("integral"), balance), Math.floor((total - couponOff) * 100));
            pointsOff = points / 100;
            pay = Math.max(0, total - couponOff - pointsOff);
        }
        List<Object> couponRows = new ArrayList<>();
        for (JsonObject c : usable)
            couponRows.add(obj("couponId", c.get("id"), "discount", c.get("discount"), "discountDesc", c.get("couponName"), "enable", true,
                    "startDateTime", c.get("startTime"), "expireDateTime", c.get("endTime"), "limitDesc", c.get("couponDesc")));
        return obj("orderPrice", total, "couponDiscount", couponOff, "integral", points, "integralDiscount", pointsOff,
                "integralEnable", pointsGoods ? (balance >= total ? 1 : 0) : (balance > 0 ? 1 : 0), "payPrice", pay, "coupons", couponRows,
                "usableCoupons", usable, "items", items, "pointsGoods", pointsGoods,
                "req", obj("actualPrice", pay, "couponInstIds", chosen, "integral", points, "orderItems", reqItems, "orderPrice", total,
                        "remark", r.str("remark"), "shippingAddressId", r.num("shippingAddressId", 0)));
    }

    private Object create(Backend.Req r) {
        String me = r.cookieAccount;
        JsonObject a = address(me, r.num("shippingAddressId", 0));
        if (a == null) return fail(1, "请选择收货地址");
        synchronized (this) {
            JsonObject p = price(r);
            if (p.has("error")) return fail(1, p.get("error").getAsString());
            double points = p.get("integral").getAsDouble();
            if (points > b.accounts.get(me).get("integral").getAsDouble()) return fail(1, "积分不足");
            String no = String.valueOf(System.currentTimeMillis()) + b.nextId();
            JsonObject o = obj("orderNo", no, "userId", me, "items", p.get("items"), "orderTime", now(), "payTime", "", "endTime", "",
                    "totalAmount", p.get("orderPrice"), "payAmount", p.get("payPrice"), "couponAmount", p.get("couponDiscount"),
                    "integralAmount", p.get("integralDiscount"), "integralUsed", points, "couponInstIds", p.getAsJsonObject("req").get("couponInstIds"),
                    "orderType", p.get("pointsGoods").getAsBoolean() ? 2 : 1, "payType", 0, "payTypeDesc", "",
                    "afterSaleStatus", 0, "afterSaleStatusDesc", "", "remark", r.str("remark"));
            setAddress(o, a);
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject m = b.shop.model(e.getAsJsonObject().get("productModelId").getAsLong())[1];
                m.addProperty("inventory", m.get("inventory").getAsInt() - e.getAsJsonObject().get("quantity").getAsInt());
            }
            for (JsonObject i : b.shop.instances(me, 0, true))
                if (o.getAsJsonArray("couponInstIds").contains(i.get("id"))) i.addProperty("status", 2);
            if (points > 0) b.account.addPoints(me, -points, 3, "订单 " + no);
            for (JsonElement id : r.array("itemIds")) b.shop.cart(me).removeIf(c -> c.get("id").getAsLong() == id.getAsLong());
            if (p.get("payPrice").getAsDouble() == 0) { set(o, 2); o.addProperty("payType", 3); o.addProperty("payTypeDesc", "积分支付"); o.addProperty("payTime", now()); }
            else set(o, 1);
            orders.add(o);
            return ok(obj("orderNo", no));
        }
    }

    private interface Change { void apply(JsonObject order); }
    /** Applies a change to the caller's order if it is in the given status (2 = unpaid or paid, not yet shipped). */
    private Object change(Backend.Req r, int status, Change c) {
        JsonObject o = order(r);
        if (o == null) return fail(1, "订单不存在");
        int s = o.get("orderStatus").getAsInt();
        if (status == 2 ? s > 2 : s != status) return fail(1, "订单当前状态为" + STATUS[s] + "，不能操作");
        c.apply(o);
        return ok(null);
    }
    private void set(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusDesc", STATUS[status]);
        if (status >= 4) o.addProperty("endTime", now());
    }
    private void setAddress(JsonObject o, JsonObject a) {
        o.addProperty("receiverName", a.get("receiverName").getAsString());
        o.addProperty("receiverPhone", a.get("receiverPhone").getAsString());
        o.addProperty("addressDetail", a.get("addressDetail").getAsString());
        o.add("region", obj("provinceName", a.get("provinceName"), "cityName", a.get("cityName"), "districtName", a.get("districtName")));
    }
    private JsonObject order(Backend.Req r) {
        JsonObject o = find(r.str("orderNo"));
        return o != null && o.get("userId").getAsString().equals(r.cookieAccount) ? o : null;
    }
    private JsonObject find(String no) {
        synchronized (orders) { for (JsonObject o : orders) if (o.get("orderNo").getAsString().equals(no)) return o; }
        return null;
    }
    private synchronized List<JsonObject> addresses(String account) {
        return addresses.computeIfAbsent(account, k -> Collections.synchronizedList(new ArrayList<>()));
    }
    private JsonObject address(String account, int id) {
        for (JsonObject a : addresses(account)) if (a.get("id").getAsInt() == id) return a;
        return null;
    }
}
