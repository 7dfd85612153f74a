// Stand-in for the Cachito backend: account routes (register, login, session token, phone binding, points,
// feedback, cancel account).
package com.cs.cachito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.cs.cachito.backend.Backend.*;

public final class AccountRoutes {
    private final Backend b;
    private final Random random = new Random();
    /** feedback received: {account, content, phone, mailbox, time} */
    public final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    /** SMS codes "sent" per account (the app sends phone and code RSA-encrypted with the real service's key,
     *  which the stand-in can't read: binding needs a code to have been requested and a non-empty answer) */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    AccountRoutes(Backend b) {
        this.b = b;
        b.main("/user/app_random_account", r -> {
            String a;
            do a = String.valueOf(10000000 + random.nextInt(90000000)); while (b.accounts.containsKey(a));
            return ok(a);
        });
        // registers a new account, or sets a new password on an account found by phone (FindPwd)
        b.main("/user/app_register", r -> {
            String a = r.str("account"), pwd = r.str("password");
            if (a.isEmpty() || pwd.isEmpty()) return fail(1, "账号或密码不能为空");
            JsonObject u = b.accounts.computeIfAbsent(a, k -> obj("account", k, "phone", "", "bindMobile", false, "integral", 0.0,
                    "records", new JsonArray(), "createTime", now()));
            u.addProperty("password", pwd);
            return ok(a);
        });
        b.main("/user/app_login", r -> {
            String a = r.str("account", r.str("userId")), pwd = r.str("password", r.str("pwd"));
            JsonObject u = b.accounts.get(a);
            if (u == null) return fail(1, "账号不存在");
            if (!u.get("password").getAsString().equals(pwd)) return fail(2, "密码错误");
            return ok(a);
        });
        b.main("/user/cachito", r -> {
            String phone = r.str("phone");
            for (JsonObject u : b.accounts.values())
                if (!phone.isEmpty() && phone.equals(u.get("phone").getAsString())) return ok(obj("cachitoNo", u.get("account").getAsString()));
            return fail(1, "该手机号未绑定账号");
        });
        b.shopOpen("/common/bind", r -> {
            JsonObject u = b.accounts.get(r.str("cachitoCode"));
            if (u == null) return fail(1, "账号不存在");
            String token = UUID.randomUUID().toString().replace("-", "");
            b.tokens.put(token, u.get("account").getAsString());
            return ok(obj("bindMobile", u.get("bindMobile").getAsBoolean(), "token", token));
        });
        b.shop("/cachito/api/user/phone/verification", r -> {
            if (r.str("phone").isEmpty()) return fail(1, "请输入手机号");
            String code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(r.cookieAccount, code);
            System.out.println("backend stand-in: SMS code for " + r.cookieAccount + ": " + code);
            return ok(null);
        });
        b.shop("/cachito/api/user/bind/mobile", r -> {
            if (smsCodes.get(r.cookieAccount) == null) return fail(1, "请先获取验证码");
            if (r.str("mobile").isEmpty() || r.str("verification").isEmpty()) return fail(1, "验证码不能为空");
            JsonObject u = b.accounts.get(r.cookieAccount);
            u.addProperty("mobile", r.str("mobile"));
            u.addProperty("bindMobile", true);
            smsCodes.remove(r.cookieAccount);
            addPoints(r.cookieAccount, 100, 1, "绑定手机奖励");
            if (!r.str("inviteCode").isEmpty()) u.addProperty("inviteCode", r.str("inviteCode"));
            return ok(null);
        });
        b.shop("/cachito/api/user/integral", r -> {
            JsonObject u = b.accounts.get(r.cookieAccount);
            double points = u.get("integral").getAsDouble();
            int level = points >= 1000 ? 2 : 1;
            return ok(obj("integral", points, "level", level, "levelName", level == 2 ? "黄金会员" : "普通会员", "records", u.get("records")));
        });
        b.shop("/common/addFeedback", r -> {
            if (r.str("content").isEmpty()) return fail(1, "请输入投诉详情");
            feedback.add(obj("account", r.cookieAccount, "content", r.str("content"), "phone", r.str("phone"),
                    "mailbox", r.str("mailbox"), "time", now()));
            return ok(null);
        });
        b.shop("/common/cancelAccount", r -> {
            String a = r.str("account", r.cookieAccount);
            if (!a.equals(r.cookieAccount)) return fail(1, "只能注销自己的账号");
            b.accounts.remove(a);
            b.tokens.values().removeIf(a::equals);
            return ok(null);
        });
    }

    /** Adds (or with a negative amount spends) points of an account and records it. */
    void addPoints(String account, double amount, int type, String remark) {
        JsonObject u = b.accounts.get(account);
        u.addProperty("integral", u.get("integral").getAsDouble() + amount);
        u.getAsJsonArray("records").add(obj("amount", amount, "showAmount", (amount >= 0 ? "+" : "") + (int) amount,
                "operateDateTime", now(), "remark", remark, "type", type, "typeDesc", amount >= 0 ? "获得" : "使用", "userId", account));
    }

    /** For tests: an account whose phone is known in plain text (the app sends phones RSA-encrypted). */
    public void setPhone(String account, String phone) { b.accounts.get(account).addProperty("phone", phone); }
}
