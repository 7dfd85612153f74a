// Stand-in for the Cachito backend: home and "my" routes (device list, banners, user count, app version,
// self info, gift codes, clock-in counts) and a file download for update packages.
package com.cs.cachito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.cs.cachito.backend.Backend.*;

public final class HomeRoutes {
    private final Backend b;
    /** device types shown on the home screen (seed): {id, name, ...DeviceItem fields} */
    public final List<JsonObject> devices = new ArrayList<>();
    /** banners (seed): BannerData fields */
    public final List<JsonObject> banners = new ArrayList<>();
    /** the newest app version the stand-in offers; a test may raise it */
    public int versionCode = 1;
    public String versionName = "1.0.0";
    /** the newest device firmware (ota_version, ota_file_down_url = /api/files/ota.ufw) and whether devices must take it */
    public int otaVersion = 1;
    public int forceUpdate = 0;
    /** scan_status: 1 turns the Shikong4 plug detection on; a test may set it */
    public int scanStatus = 0;
    /** files GET /api/files/{name} serves (firmware images a test puts here); other names get a stand-in text */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** devices each account has opened (/user/addUserOurDevice) */
    public final Map<String, Set<Integer>> userDevices = new ConcurrentHashMap<>();
    /** gift codes per "account/giftType" */
    public final Map<String, JsonObject> gifts = new ConcurrentHashMap<>();
    /** clock-in counts per account: deviceId -> {count, gc_count} */
    public final Map<String, Map<Integer, int[]>> clockIns = new ConcurrentHashMap<>();

    HomeRoutes(Backend b) {
        this.b = b;
        Object[][] seed = {{13, "毛抓2.0"}, {14, "大秀"}, {15, "投幻"}, {22, "示空2.0"}, {24, "雪糕2"}, {25, "MB mini"},
                {26, "MB pro"}, {32, "点潮笔"}, {38, "示空4"}, {111, "随心陪"}, {123, "摄像头检测"}};
        for (int i = 0; i < seed.length; i++) {
            int id = (Integer) seed[i][0];
            String pic = "http://img.example/device/" + id + ".png";
            devices.add(obj("id", id, "name", seed[i][1], "description", seed[i][1] + "，蓝牙遥控", "pic", pic, "status", 1,
                    "order_index", i, "lock_price", 0, "type", id == 111 || id == 123 ? 2 : 1, "is_device", id == 111 || id == 123 ? 0 : 1,
                    "is_need_binding", id == 25 || id == 26, "new_pic", pic, "new_pic_dark", pic, "pic_for_mode", pic,
                    "icon_xunzhang", pic, "app_type", 1, "app_version", 2, "is_lock", false, "need_lock", false));
        }
        banners.add(obj("content", "新品上市", "id", 1, "sub_title", "示空4", "title", "新品", "url", "http://img.example/banner/1.jpg",
                "h5_web_url", "", "h5_web_title", "", "type", 2, "productId", 1));
        banners.add(obj("content", "使用教程", "id", 2, "sub_title", "新手必看", "title", "教程", "url", "http://img.example/banner/2.jpg",
                "h5_web_url", "http://web.example/teach", "h5_web_title", "使用教程", "type", 1, "productId", 0));

        b.main("/mode/devices", r -> ok(arr(devices)));
        b.main("/banner/banners", r -> ok(arr(banners)));
        b.main("/user/count", r -> ok(obj("count", String.valueOf(b.accounts.size()))));
        b.main("/user/addUserOurDevice", r -> {
            if (b.user(r) == null) return fail(1, "账号不存在");
            userDevices.computeIfAbsent(b.user(r).get("account").getAsString(), k -> new TreeSet<>()).add(r.num("deviceId", 0));
            return ok(null);
        });
        b.main("/user/getAppVersionInfo", r -> {
            String url = b.origin + "/api/files/cachito-" + versionName + ".apk";
            return ok(obj("versionCode", versionCode, "versionName", versionName, "updateMode", 1, "force_update", forceUpdate,
                    "apkUrl", url, "downloadUrl", url, "updateContent", "版本 " + versionName, "ota_version", otaVersion,
                    "ota_file_down_url", b.origin + "/api/files/ota.ufw", "scan_status", scanStatus));
        });
        b.routes.put("/api/files/{name}", r -> new Raw("application/octet-stream",
                files.getOrDefault(r.path.substring("/api/files/".length()), ("stand-in file " + r.path).getBytes(StandardCharsets.UTF_8))));
        b.main("/user/selfInfo", r -> {
            JsonObject u = b.user(r);
            if (u == null) return fail(1, "账号不存在");
            return ok(obj("about_us", "http://web.example/about", "account", u.get("account").getAsString(),
                    "client_service_url", "http://web.example/service", "member_icons",
                    u.get("bindMobile").getAsBoolean() ? List.of("http://img.example/icon/phone.png") : List.of(),
                    "teach_url", "http://web.example/teach"));
        });
        b.shop("/common/selectGiftCode", r -> ok(gift(r.cookieAccount, r.num("giftType", 1))));
        b.main("/user/insertUserGcCount", r -> {
            JsonObject u = b.user(r);
            if (u == null) return fail(-1, "账号不存在");
            int[] c = clockIns.computeIfAbsent(u.get("account").getAsString(), k -> new TreeMap<>())
                    .computeIfAbsent(r.num("deviceId", 0), k -> new int[2]);
            c[0]++;
            c[1] += r.num("count", r.num("gcCount", 1));
            return ok(null);
        });
        b.main("/user/getUserGcCount", r -> {
            JsonObject u = b.user(r);
            if (u == null) return fail(1, "账号不存在");
            JsonArray list = new JsonArray();
            int all = 0, allGc = 0;
            for (Map.Entry<Integer, int[]> e : clockIns.getOrDefault(u.get("account").getAsString(), Map.of()).entrySet()) {
                JsonObject d = device(e.getKey());
                list.add(obj("count", e.getValue()[0], "device_id", e.getKey(), "icon_url", d == null ? "" : d.get("pic").getAsString(),
                        "device_name", d == null ? "" : d.get("name").getAsString(), "gc_count", e.getValue()[1]));
                all += e.getValue()[0];
                allGc += e.getValue()[1];
            }
            return ok(obj("all_count", all, "all_gc_count", allGc, "devices", list));
        });
    }

    private JsonObject gift(String account, int type) {
        return gifts.computeIfAbsent(account + "/" + type, k -> obj("giftCode",
                (type == 1 ? "BD" : "AD") + Integer.toString(Math.abs(k.hashCode()), 36).toUpperCase(), "giftStatus", 0));
    }

    public JsonObject device(int id) {
        for (JsonObject d : devices) if (d.get("id").getAsInt() == id) return d;
        return null;
    }
}
