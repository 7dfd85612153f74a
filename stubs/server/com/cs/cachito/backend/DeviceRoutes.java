// Stand-in for the Cachito backend: device routes (mode lists, mode names, DIY modes saved per user, shared
// modes, random multi-device modes, alarm clock, phone-to-phone remote sessions /appRemote/*).
package com.cs.cachito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.cs.cachito.backend.Backend.*;

public final class DeviceRoutes {
    private final Backend b;
    private static final Map<Integer, String> CODES = Map.ofEntries(Map.entry(13, "01"), Map.entry(14, "03"), Map.entry(15, "04"),
            Map.entry(22, "02"), Map.entry(23, "04"), Map.entry(24, "00"), Map.entry(25, "05"), Map.entry(26, "06"), Map.entry(32, "09"),
            Map.entry(33, "0A"), Map.entry(34, "07"), Map.entry(35, "0B"), Map.entry(36, "0C"), Map.entry(38, "17"));
    /** 0-3 channel 1's own modes, 4-5 its 探索 and 每日一试, 6-7 channel 2's 探索 and 每日一试 */
    private static final String[] MODE_NAMES = {"轻柔", "波浪", "心跳", "狂野", "探索", "每日一试", "探索", "每日一试"};
    /** mode names a user gave: "account/modeId" -> name */
    public final Map<String, String> modeNames = new ConcurrentHashMap<>();
    /** saved DIY / favourite modes (DiyItem fields), all users */
    public final List<JsonObject> loves = Collections.synchronizedList(new ArrayList<>());
    /** shared modes (DiscoverInfo fields) and who follows which: "account/shareId" */
    public final List<JsonObject> shares = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> follows = Collections.synchronizedSet(new HashSet<>());
    /** alarm clocks: "account/deviceId" -> {delayTime, runTime, setAt} */
    public final Map<String, long[]> alarms = new ConcurrentHashMap<>();
    /** remote sessions by code: {code, source, intrant, deviceId, deviceIds, status}, pending commands per receiver */
    public final Map<String, JsonObject> remotes = new ConcurrentHashMap<>();
    public final Map<String, List<JsonObject>> remoteCommands = new ConcurrentHashMap<>();

    DeviceRoutes(Backend b) {
        this.b = b;
        b.main("/mode/list", r -> {
            int device = r.num("deviceId", 0);
            List<JsonObject> all = modes(device, r.str("userId", r.str("account")));
            // each channel's list starts with its 探索 and 每日一试, as the control screens read it
            return ok(obj("modes", List.of(all.get(4), all.get(5), all.get(0), all.get(1), all.get(2), all.get(3)), "cachitoModes", all.subList(6, 8)));
        });
        b.main("/mode/diyModeName", r -> {
            if (r.str("diyName").isEmpty()) return fail(1, "名称不能为空");
            modeNames.put(r.str("userId") + "/" + r.num("modeId", 0), r.str("diyName"));
            return ok(null);
        });
        b.main("/user/addLoveBaseCommands", this::saveLove);
        b.main("/user/myLoveBaseCommands", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : loves)
                if (l.get("user_id").getAsString().equals(r.str("userId")) && l.get("device_id").getAsInt() == r.num("deviceId", 0)) mine.add(l);
            mine.sort(Comparator.comparingInt((JsonObject l) -> -l.get("is_top").getAsInt()).thenComparingInt(l -> -l.get("id").getAsInt()));
            return ok(arr(mine));
        });
        b.main("/user/myLoveBaseCommandsByDiyCode", r -> {
            String code = r.str("diyCode", r.str("diy_code", r.str("code")));
            JsonObject src = null;
            for (JsonObject l : loves) if (l.get("diy_code").getAsString().equalsIgnoreCase(code)) src = l;
            if (src == null) return fail(1, "分享码不存在");
            JsonObject copy = src.deepCopy();
            copy.addProperty("id", b.nextId());
            copy.addProperty("user_id", r.str("userId", r.str("account")));
            copy.addProperty("diy_code", code());
            copy.addProperty("is_top", 0);
            copy.addProperty("editable", 0);
            copy.addProperty("create_time", now());
            loves.add(copy);
            return ok(copy.get("id").getAsString());
        });
        b.main("/user/modifyBaseCommands", r -> {
            JsonObject l = love(r.num("loveBaseId", 0));
            if (l == null) return fail(1, "模式不存在");
            if (r.str("loveName").isEmpty()) return fail(1, "名称不能为空");
            l.addProperty("love_name", r.str("loveName"));
            return ok(null);
        });
        b.main("/user/setTopBaseCommands", r -> {
            JsonObject l = love(r.num("loveBaseId", 0));
            if (l == null) return fail(1, "模式不存在");
            l.addProperty("is_top", l.get("is_top").getAsInt() == 1 ? 0 : 1);
            return ok(null);
        });
        b.main("/user/deleteBaseCommands", r -> loves.remove(love(r.num("loveBaseId", 0))) ? ok(null) : fail(1, "模式不存在"));
        b.main("/mode/getRandomHeartMode", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.array("deviceIds")) {
                JsonObject d = b.home.device(id.getAsInt());
                if (d == null) continue;
                JsonObject info = d.deepCopy();
                info.addProperty("is_need_binding", d.get("is_need_binding").getAsBoolean() ? 1 : 0);
                List<JsonObject> modes = modes(id.getAsInt(), "");
                for (JsonObject m : modes) m.addProperty("path", "");
                out.add(obj("deviceInfo", info, "modeInfo", obj("cachitoModes", modes.subList(0, 4), "customModes", modes.subList(4, 6))));
            }
            return ok(out);
        });
        b.main("/mode/setAlarmClock", r -> {
            alarms.put(r.str("userId") + "/" + r.num("deviceId", 0), new long[]{r.num("delayTime", 0), r.num("runTime", 0), System.currentTimeMillis()});
            return ok(null);
        });
        b.main("/mode/getAlarmClock", r -> {
            long[] a = alarms.get(r.str("userId") + "/" + r.num("deviceId", 0));
            long left = a == null ? 0 : Math.max(0, a[0] - (System.currentTimeMillis() - a[2]));
            return ok(obj("clock", (int) left, "isRun", left > 0));
        });

        // ---- phone-to-phone remote: launcher gets a code, partner joins, both poll; commands go to the other side
        b.main("/appRemote/launchRemote", r -> {
            String code;
            synchronized (remotes) {
                do code = String.valueOf(100000 + new Random().nextInt(900000)); while (remotes.containsKey(code));
                remotes.put(code, obj("code", code, "source", r.str("account"), "intrant", "", "deviceId", r.num("deviceId", 0),
                        "deviceIds", r.array("deviceIds"), "status", 0));
            }
            return ok(code);
        });
        b.main("/appRemote/joinRemote", r -> {
            JsonObject s = remotes.get(r.str("code"));
            if (s == null) return fail(1, "远控码不存在");
            if (s.get("status").getAsInt() == 2) return fail(2, "远控已结束");
            if (s.get("source").getAsString().equals(r.str("account"))) return fail(3, "不能加入自己发起的远控");
            if (s.get("status").getAsInt() == 1 && !s.get("intrant").getAsString().equals(r.str("account"))) return fail(4, "远控已被加入");
            s.addProperty("intrant", r.str("account"));
            s.addProperty("status", 1);
            return ok(r.str("code"));
        });
        b.main("/appRemote/getRemoteInfo", r -> {
            JsonObject s = remotes.get(r.str("code"));
            if (s == null) return fail(1, "远控码不存在");
            List<JsonObject> pending;
            synchronized (remoteCommands) { pending = remoteCommands.remove(r.str("code") + "/" + r.str("account")); }
            return ok(obj("remote", obj("deviceId", s.get("deviceId"), "deviceIds", s.get("deviceIds"), "intrant", s.get("intrant"),
                    "source", s.get("source"), "status", s.get("status")), "commands", pending == null ? List.of() : pending));
        });
        b.main("/appRemote/sendCommand", r -> {
            JsonObject s = remotes.get(r.str("code"));
            if (s == null) return fail(1, "远控码不存在");
            if (s.get("status").getAsInt() != 1) return fail(2, s.get("status").getAsInt() == 2 ? "远控已结束" : "对方尚未加入");
            String to = s.get("source").getAsString().equals(r.str("account")) ? s.get("intrant").getAsString() : s.get("source").getAsString();
            JsonObject c = r.object("command");
            synchronized (remoteCommands) {
                remoteCommands.computeIfAbsent(r.str("code") + "/" + to, k -> new ArrayList<>()).add(obj("deviceId", c.get("deviceId"),
                        "sxCommand", c.get("sxCommand"), "pjCommand", c.get("pjCommand")));
            }
            return ok(null);
        });
        b.main("/appRemote/closeRemote", r -> {
            JsonObject s = remotes.get(r.str("code"));
            if (s == null) return fail(1, "远控码不存在");
            s.addProperty("status", 2);
            return ok(null);
        });

        // ---- shared modes (Discover): type 1 newest, 2 most followed, 3 shared by me, 4 followed by me
        b.shop("/share/selectShareModeByPage", r -> {
            String me = r.cookieAccount;
            int type = r.num("type", 1), device = r.num("deviceId", 0), page = r.num("pageNum", 1), size = r.num("pageSize", 10);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : shares) {
                String id = s.get("id").getAsString();
                boolean followed = follows.contains(me + "/" + id);
                if (device != 0 && s.get("deviceId").getAsInt() != device || type == 3 && !s.get("account").getAsString().equals(me)
                        || type == 4 && !followed) continue;
                JsonObject o = s.deepCopy();
                o.addProperty("isFollow", followed ? 1 : 0);
                list.add(o);
            }
            list.sort(type == 2 ? Comparator.comparingInt((JsonObject s) -> -s.get("followNum").getAsInt())
                    : Comparator.comparingLong((JsonObject s) -> -s.get("id").getAsLong()));
            int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), page * size);
            return ok(obj("list", list.subList(from, to), "hasNextPage", to < list.size(), "pageNum", page, "pageSize", size, "total", list.size()));
        });
        b.shop("/share/addShareMode", r -> {
            JsonObject l = love(r.num("collectId", 0));
            if (l == null || !l.get("user_id").getAsString().equals(r.cookieAccount)) return fail(1, "模式不存在");
            if (r.str("shareName").isEmpty()) return fail(1, "请输入名称");
            shares.add(obj("id", (long) b.nextId(), "shareName", r.str("shareName"), "shareDescribe", r.str("shareDescribe"),
                    "command1", l.get("sx_commands"), "command2", l.get("commands"), "waveform1", l.get("sxWaveform"),
                    "waveform2", l.get("pjWaveform"), "account", r.cookieAccount, "deviceId", l.get("device_id"), "collectId", l.get("id"),
                    "followNum", 0, "followCount", 0, "serverType", 1, "shareTime", now(), "followTime", "", "isFollow", 0,
                    "commandInfos1", l.get("excuteSxCommands"), "commandInfos2", l.get("excutePjCommands")));
            return ok(null);
        });
        b.shop("/share/followShareMode", r -> {
            JsonObject s = share(r.str("shareId"));
            if (s == null) return fail(1, "分享不存在");
            boolean now = follows.add(r.cookieAccount + "/" + r.str("shareId")) || !follows.remove(r.cookieAccount + "/" + r.str("shareId"));
            s.addProperty("followNum", s.get("followNum").getAsInt() + (now ? 1 : -1));
            s.addProperty("followCount", s.get("followNum").getAsInt());
            return ok(now ? "1" : "0");
        });
        b.shop("/share/deleteShareMode", r -> {
            JsonObject s = share(r.str("shareId"));
            if (s == null || !s.get("account").getAsString().equals(r.cookieAccount)) return fail(1, "分享不存在");
            shares.remove(s);
            return ok(null);
        });
    }

    /** Saves a DIY mode (commands given) or a favourite of a server mode (modeId given); with id: edits it. */
    private Object saveLove(Backend.Req r) {
        String user = r.str("userId", r.str("account"));
        int device = r.num("deviceId", 0), modeId = r.num("modeId", 0);
        if (!b.accounts.containsKey(user)) return fail(1, "账号不存在");
        JsonArray sx = r.array("sxCommands"), pj = r.array("commands");
        String name = r.str("loveName");
        if (modeId != 0) {
            for (JsonObject l : loves)
                if (l.get("user_id").getAsString().equals(user) && l.get("mode_id").getAsInt() == modeId && l.get("device_id").getAsInt() == device)
                    return fail(1, "已经收藏过了");
            JsonObject m = null;
            for (JsonObject o : modes(device, user)) if (o.get("id").getAsInt() == modeId) m = o;
            if (m == null) return fail(1, "模式不存在");
            if (pj.isEmpty()) pj = m.getAsJsonArray("commands");
            if (name.isEmpty()) name = m.get("name").getAsString();
        }
        if (r.array("sx3Commands").size() > 0) sx = r.array("sx3Commands");
        if (r.array("pj3Commands").size() > 0) pj = r.array("pj3Commands");
        JsonObject l = r.num("id", 0) == 0 ? null : love(r.num("id", 0));
        if (l == null) {
            l = obj("id", b.nextId(), "user_id", user, "device_id", device, "mode_id", modeId, "diy_code", code(), "is_top", 0,
                    "status", 1, "create_time", now(), "editable", r.num("editable", 0));
            loves.add(l);
        }
        l.addProperty("love_name", name.isEmpty() ? "我的模式" + (loves.size()) : name);
        l.addProperty("commands", pj.toString());
        l.addProperty("sx_commands", sx.toString());
        l.add("excutePjCommands", pj);
        l.add("excuteSxCommands", sx);
        l.addProperty("sxWaveform", r.str("sxWaveform", "[]"));
        l.addProperty("pjWaveform", r.str("pjWaveform", "[]"));
        return ok(l.get("id").getAsString());
    }

    /** The seed modes of a device, with the names this user gave them: 4 modes, then 探索 and 每日一试. */
    public List<JsonObject> modes(int device, String user) {
        List<JsonObject> out = new ArrayList<>();
        String dd = CODES.getOrDefault(device, "00");
        for (int i = 0; i < MODE_NAMES.length; i++) {
            int id = device * 100 + i + 1;
            JsonArray cmds = new JsonArray();
            for (int step = 0; step < 4; step++) {
                int level = 20 + ((i + 1) * 13 * (step + 1)) % 80;
                cmds.add(obj("command", String.format("7100%s**-0400-####-050A-%02X00000000", dd, level), "time", 1000, "progress", level, "color", ""));
            }
            out.add(obj("id", id, "device_id", device, "name", modeNames.getOrDefault(user + "/" + id, MODE_NAMES[i]), "description",
                    MODE_NAMES[i], "is_random_mode", i == 4 || i == 6 ? 1 : 0, "order_index", i, "pic", "http://img.example/mode/" + (i + 1) + ".png",
                    "type", i < 6 ? 1 : 2, "commands", cmds, "qds", List.of(1, 2, 3), "tqds", List.of(1, 2, 3)));
        }
        return out;
    }

    private JsonObject love(int id) {
        synchronized (loves) { for (JsonObject l : loves) if (l.get("id").getAsInt() == id) return l; }
        return null;
    }
    private JsonObject share(String id) {
        synchronized (shares) { for (JsonObject s : shares) if (s.get("id").getAsString().equals(id)) return s; }
        return null;
    }
    private String code() { return Integer.toString(b.nextId() * 7919 % 1679616 + 46656, 36).toUpperCase(); }
}
