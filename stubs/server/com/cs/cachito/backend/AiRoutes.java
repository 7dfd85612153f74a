// Stand-in for the Cachito AI backend (AI pets /userVoice/*, AI characters and chats /virtual/*) and for the
// Coze open API the coze-api SDK calls (/coze/v3/chat streamed as SSE, conversations, messages, variables).
package com.cs.cachito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.cs.cachito.backend.Backend.*;

public final class AiRoutes {
    private final Backend b;
    /** AI pets (AIModeItem fields), characters (AiCharacterInfo fields), chats (AiConversationInfo fields) */
    public final List<JsonObject> pets = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> characters = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> chats = Collections.synchronizedList(new ArrayList<>());
    public final Map<Integer, byte[]> avatars = new ConcurrentHashMap<>();
    /** Coze side: conversation id -> {id, created_at}, messages per conversation (oldest first), variables per user */
    public final Map<String, JsonObject> conversations = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> variables = new ConcurrentHashMap<>();

    AiRoutes(Backend b) {
        this.b = b;
        // ---- AI pets (main host)
        b.main("/userVoice/addVoiceCommand", r -> {
            if (b.user(r) == null) return fail(1, "账号不存在");
            if (r.str("command").isBlank()) return fail(1, "请输入名字");
            JsonObject d = b.home.device(r.num("deviceId", 0));
            pets.add(obj("id", b.nextId(), "user_id", r.str("userId"), "device_id", r.num("deviceId", 0), "name", r.str("command"),
                    "en_name", r.str("command"), "alias", r.str("command"), "en_alias", r.str("command"), "gender", 2, "type", 1,
                    "pic", d == null ? "" : d.get("pic").getAsString()));
            return ok(null);
        });
        b.main("/userVoice/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : pets) if (p.get("user_id").getAsString().equals(r.str("userId"))) mine.add(p);
            return ok(arr(mine));
        });
        b.main("/userVoice/deleteLove", r -> pets.remove(find(pets, r.num("id", 0))) ? ok(null) : fail(1, "不存在"));
        b.main("/userVoice/reply", r -> {
            JsonObject pet = find(pets, r.num("id", 0));
            if (pet == null) return fail(1, "AI伴侣不存在");
            String text = r.str("text"), name = pet.get("name").getAsString();
            if (r.num("init", 0) == 1) return ok(obj("replyTxt", "你好，我是" + name, "replyImg", "", "command", ""));
            List<JsonObject> modes = b.device.modes(pet.get("device_id").getAsInt(), "");
            String command = modes.get(text.length() % 4).getAsJsonArray("commands").get(0).getAsJsonObject().get("command").getAsString();
            return ok(obj("replyTxt", name + "收到了：" + text, "replyImg", "", "command", command));
        });

        // ---- AI characters and their chats (shop host, cookies)
        b.shop("/virtual/characterList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : characters) if (c.get("account").getAsString().equals(r.cookieAccount)) mine.add(c);
            return ok(page(mine, r.num("pageNum", 1), r.num("pageSize", 20)));
        });
        // the app uploads characters as multipart forms without the session cookies: the account is the form's field
        b.shopOpen("/virtual/addCharacter", r -> b.user(r) == null ? fail(401, "登录已失效，请重新登录") : saveCharacter(r, null));
        b.shopOpen("/virtual/modifyCharacter", r -> {
            JsonObject c = find(characters, r.num("characterId", r.num("id", 0)));
            return c == null || b.user(r) == null || !c.get("account").getAsString().equals(r.str("account")) ? fail(1, "人物不存在") : saveCharacter(r, c);
        });
        b.shop("/virtual/deleteCharacter", r -> {
            JsonObject c = find(characters, r.num("characterId", 0));
            if (c == null || !c.get("account").getAsString().equals(r.cookieAccount)) return fail(1, "人物不存在");
            characters.remove(c);
            chats.removeIf(x -> x.get("characterId").getAsInt() == c.get("id").getAsInt());
            return ok(null);
        });
        b.routes.put("/cachito/virtual/avatar/{id}", r -> new Raw("image/png",
                avatars.getOrDefault(Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)), new byte[0])));
        b.shop("/virtual/chatList", r -> {
            List<JsonObject> mine = myChats(r.cookieAccount, r.num("characterId", 0));
            return ok(obj("newChat", mine.isEmpty() ? null : mine.get(0), "pageChat", page(mine, r.num("pageNum", 1), r.num("pageSize", 20))));
        });
        b.shop("/virtual/addChat", r -> {
            if (r.str("sessionId").isEmpty()) return fail(1, "缺少会话");
            JsonObject c = obj("id", b.nextId(), "account", r.cookieAccount, "characterId", r.num("characterId", 0), "chatTitle", r.str("chatTitle"),
                    "sessionId", r.str("sessionId"), "recordTime", now(), "serverType", 1);
            chats.add(c);
            return ok(c.get("id").getAsString());
        });
        b.shop("/virtual/updateEmptyTitle", r -> {
            for (JsonObject c : myChats(r.cookieAccount, -1))
                if (c.get("sessionId").getAsString().equals(r.str("sessionId"))) {
                    if (c.get("chatTitle").getAsString().isEmpty()) c.addProperty("chatTitle", r.str("chatTitle"));
                    return ok(obj("newChat", c, "pageChat", page(myChats(r.cookieAccount, c.get("characterId").getAsInt()), 1, 20)));
                }
            return fail(1, "会话不存在");
        });
        b.shop("/virtual/modifyChat", r -> {
            JsonObject c = find(chats, r.num("chatId", 0));
            if (c == null || !c.get("account").getAsString().equals(r.cookieAccount)) return fail(1, "会话不存在");
            if (r.str("chatTitle").isBlank()) return fail(1, "标题不能为空");
            c.addProperty("chatTitle", r.str("chatTitle"));
            return ok(obj("newChat", c, "pageChat", page(myChats(r.cookieAccount, c.get("characterId").getAsInt()), 1, 20)));
        });
        b.shop("/virtual/deleteChat", r -> {
            JsonObject c = find(chats, r.num("chatId", 0));
            if (c == null || !c.get("account").getAsString().equals(r.cookieAccount)) return fail(1, "会话不存在");
            chats.remove(c);
            return ok(null);
        });

        // ---- Coze open API (replies in Coze's own envelope {code, msg, data})
        b.coze("/v1/conversation/create", r -> coze(conversation(null)));
        b.coze("/v1/conversations", r -> coze(obj("conversations", new ArrayList<>(conversations.values()), "has_more", false)));
        b.coze("/v1/conversations/{conversation_id}/clear", r -> {
            String id = r.path.split("/")[3];
            if (!conversations.containsKey(id)) return cozeFail("conversation not found");
            messages.remove(id);
            return coze(obj("id", String.valueOf(b.nextId()), "conversation_id", id));
        });
        b.coze("/v1/conversation/message/list", r -> {
            List<JsonObject> all = new ArrayList<>(messages.getOrDefault(r.str("conversation_id"), List.of()));
            if (!"asc".equals(r.str("order"))) Collections.reverse(all);
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).get("id").getAsString().equals(r.str("after_id"))) from = i + 1;
            int to = Math.min(all.size(), from + r.num("limit", 20));
            List<JsonObject> page = all.subList(from, to);
            JsonObject o = coze(page);
            o.addProperty("first_id", page.isEmpty() ? "" : page.get(0).get("id").getAsString());
            o.addProperty("last_id", page.isEmpty() ? "" : page.get(page.size() - 1).get("id").getAsString());
            o.addProperty("has_more", to < all.size());
            return o;
        });
        b.coze("/v1/variables", r -> {
            String user = r.str("connector_uid");
            if (r.method.equals("PUT")) {
                for (JsonElement e : r.array("data"))
                    variables.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(e.getAsJsonObject().get("keyword").getAsString(),
                            e.getAsJsonObject().get("value").getAsString());
                return coze(new JsonObject());
            }
            List<Object> items = new ArrayList<>();
            variables.getOrDefault(user, Map.of()).forEach((k, v) -> items.add(obj("keyword", k, "value", v, "create_time", 0, "update_time", 0)));
            return coze(obj("items", items));
        });
        b.coze("/v3/chat", this::chat);
    }

    /** Answers a chat: stores the user's message and an assistant reply built from it, streamed as Coze's SSE events. */
    private Object chat(Backend.Req r) {
        String conv = r.str("conversation_id");
        if (conv.isEmpty() || !conversations.containsKey(conv)) conv = conversation(conv.isEmpty() ? null : conv).get("id").getAsString();
        String bot = r.str("bot_id"), chatId = String.valueOf(b.nextId()), text = "";
        for (JsonElement e : r.array("additional_messages")) {
            text = e.getAsJsonObject().get("content").getAsString();
            message(conv, bot, chatId, "user", "question", text);
        }
        int device = r.object("parameters").has("DEVICE_ID") ? r.object("parameters").get("DEVICE_ID").getAsInt() : 0;
        int level = 20 + text.length() * 7 % 60;
        List<String> commands = new ArrayList<>();
        if (device == 14 || device == 38) commands.add(String.valueOf(level));
        else if (device != 0) commands.add(b.device.modes(device, "").get(text.length() % 4).getAsJsonArray("commands").get(0).getAsJsonObject().get("command").getAsString());
        String answer = GSON.toJson(obj("type", 0, "message", "收到：" + text, "command", commands));
        JsonObject reply = message(conv, bot, chatId, "assistant", "answer", answer);
        JsonObject chat = obj("id", chatId, "conversation_id", conv, "bot_id", bot, "created_at", reply.get("created_at"), "status", "in_progress");
        if (!r.bool("stream")) { chat.addProperty("status", "completed"); return coze(chat); }
        StringBuilder sse = new StringBuilder();
        sse.append(event("conversation.chat.created", chat)).append(event("conversation.chat.in_progress", chat));
        for (int i = 0; i < answer.length(); i += 16) {
            JsonObject delta = reply.deepCopy();
            delta.addProperty("content", answer.substring(i, Math.min(answer.length(), i + 16)));
            sse.append(event("conversation.message.delta", delta));
        }
        sse.append(event("conversation.message.completed", reply));
        chat.addProperty("status", "completed");
        chat.addProperty("completed_at", reply.get("created_at").getAsLong());
        chat.add("usage", obj("token_count", answer.length(), "output_count", answer.length(), "input_count", text.length()));
        sse.append(event("conversation.chat.completed", chat)).append("event:done\ndata:\"[DONE]\"\n\n");
        return new Raw("text/event-stream; charset=utf-8", sse.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String event(String name, JsonObject data) { return "event:" + name + "\ndata:" + GSON.toJson(data) + "\n\n"; }

    /** Stores a Coze message (tests seed earlier history with it). */
    public JsonObject message(String conv, String bot, String chatId, String role, String type, String content) {
        long t = System.currentTimeMillis() / 1000;
        JsonObject m = obj("id", String.valueOf(b.nextId()), "conversation_id", conv, "bot_id", bot, "chat_id", chatId, "role", role,
                "type", type, "content", content, "content_type", "text", "created_at", t, "updated_at", t);
        synchronized (messages) { messages.computeIfAbsent(conv, k -> new ArrayList<>()).add(m); }
        return m;
    }

    /** A Coze conversation ([id] null: a new id). */
    public synchronized JsonObject conversation(String id) {
        JsonObject c = obj("id", id == null ? String.valueOf(7_000_000_000L + b.nextId()) : id, "created_at", System.currentTimeMillis() / 1000,
                "meta_data", new JsonObject(), "last_section_id", "");
        conversations.put(c.get("id").getAsString(), c);
        return c;
    }

    private static JsonObject coze(Object data) {
        JsonObject o = obj("code", 0, "msg", "");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }
    private static JsonObject cozeFail(String msg) { return obj("code", 4000, "msg", msg); }

    private Object saveCharacter(Backend.Req r, JsonObject c) {
        String name = r.str("characterName");
        if (name.isBlank()) return fail(1, "请输入人物名称");
        if (c == null) {
            c = obj("id", b.nextId(), "account", r.str("account"), "appType", r.num("appType", 1), "characterAge", 0, "characterJob", "",
                    "characterAvatar", "", "recordTime", now(), "serverType", 1);
            characters.add(c);
        }
        c.addProperty("characterName", name);
        c.addProperty("characterSex", r.num("characterSex", 1));
        if (r.files.containsKey("picture")) {
            avatars.put(c.get("id").getAsInt(), r.files.get("picture"));
            c.addProperty("characterAvatar", b.origin + "/cachito/virtual/avatar/" + c.get("id").getAsInt());
        }
        return ok(c.get("id").getAsString());
    }

    private List<JsonObject> myChats(String account, int characterId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (chats) {
            for (JsonObject c : chats)
                if (c.get("account").getAsString().equals(account) && (characterId < 0 || c.get("characterId").getAsInt() == characterId)) out.add(0, c);
        }
        return out;
    }

    /** A PageHelper page of a list. */
    private static JsonObject page(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), page * size), pages = (all.size() + size - 1) / size;
        return obj("list", all.subList(from, to), "pageNum", page, "pageSize", size, "size", to - from, "total", all.size(), "pages", pages,
                "hasNextPage", to < all.size(), "isFirstPage", page == 1, "isLastPage", to >= all.size(), "nextPage", to < all.size() ? page + 1 : 0);
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        synchronized (list) { for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o; }
        return null;
    }
}
