// Action tables of the api-server stand-in: each action of somnambulist (/zgjsb_api/v1/) and zgjsb (/open_api/rest6.php) works on the Store.
package com.cyrano.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Actions {
    interface Action {
        JsonObject run(ApiServer.Req r);
    }

    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Key of the fields a reply carries beside "result" rather than in it. */
    static final String TOP = "_top";
    final Map<String, Action> somnambulist = new HashMap<>();
    final Map<String, Action> zgjsb = new HashMap<>();
    final Map<String, Action> uploads = new HashMap<>();
    private final Store store;
    private static final java.util.Set<String> META = java.util.Set.of("act", "param", "token", "TOKEN", "ts", "nonce", "sign", "app_key", "identify_key",
            "platform", "version_id", "use_https", "cover_format", "user_id", "nick_name", "avatar");

    Actions(Store store) {
        this.store = store;
        common(somnambulist);
        Somnambulist.register(this, somnambulist);
        common(zgjsb);
        Zgjsb.register(this, zgjsb);
        Action avatar = r -> {
            JsonObject u = user(r);
            u.addProperty("avatar", uploaded(r));
            return obj("user_avatar", Store.str(u, "avatar"));
        };
        uploads.put("toAvatar.php", avatar);
        uploads.put("updateArticle.php", this::contribute);
        uploads.put("toNewsArticle.php", this::contribute);
        uploads.put("toModuleOpinion.php", r -> save(r, "opinions", "opinion_id", true));
        uploads.put("addChinaPostNewsAuthorArticle.php", this::contribute);
    }

    /** Actions both servers answer alike. */
    private void common(Map<String, Action> t) {
        t.put("module.config.get", r -> copy(store.single.getAsJsonObject("config")));
        t.put("member.get.sms.code", r -> {
            String mobile = r.need("mobile_num");
            if (!mobile.matches("1\\d{10}")) throw new Refused(203, "手机号格式不正确");
            String code = String.format("%06d", Store.RANDOM.nextInt(1_000_000));
            store.smsCodes.put(mobile, code);
            // The code is only printed to standard output and no SMS is sent. The real server
            // texts the code to the phone.
            System.out.println("SMS " + mobile + " code " + code);
            return obj("sms_send_info", obj("sms_send_status", 1, "is_register", store.find("users", "mobile", mobile) != null ? 1 : 0));
        });
        t.put("member.user.find.password", r -> {
            JsonObject u = byMobile(r);
            checkSms(r, Store.str(u, "mobile"));
            String p = first(r, "first_password", "first_new_password", "password");
            if (p == null || !p.equals(first(r, "second_password", "second_new_password", "password"))) throw new Refused(205, "两次密码不一致");
            u.addProperty("password", p);
            return obj("status", 1, "find_password_status", obj("change_status", 1));
        });
        t.put("member.user.change.password", r -> {
            JsonObject u = user(r);
            if (!passwordMatches(u, r.need("old_password"))) throw new Refused(206, "原密码错误");
            String p = r.need("first_new_password");
            if (!p.equals(r.get("second_new_password"))) throw new Refused(205, "两次密码不一致");
            u.addProperty("password", p);
            return obj("change_status", 1);
        });
    }

    // ---- helpers used by the tables ----

    JsonObject user(ApiServer.Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Refused(338, "登录已失效，请重新登录");
        return u;
    }

    JsonObject optUser(ApiServer.Req r) {
        JsonObject u = store.user(r.get("token"));
        return u != null ? u : store.user(first(r, "user_id", "TOKEN"));
    }

    JsonObject byMobile(ApiServer.Req r) {
        String m = first(r, "mobile_num", "user_name", "mobile");
        JsonObject u = store.find("users", "mobile", m);
        if (u == null) u = store.find("users", "user_name", m);
        if (u == null) throw new Refused(302, "用户不存在");
        return u;
    }

    void checkSms(ApiServer.Req r, String mobile) {
        String code = r.need("sms_code");
        if (!code.equals(store.smsCodes.get(mobile))) throw new Refused(204, "验证码错误");
        store.smsCodes.remove(mobile);
    }

    /** The stored password is plain; the apps send it plain, as hex MD5 or as Base64 of the MD5. */
    static boolean passwordMatches(JsonObject u, String sent) {
        String plain = Store.str(u, "password");
        if (sent == null || plain.isEmpty()) return false;
        byte[] md5 = md5(plain);
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) hex.append(String.format("%02x", b));
        String given = sent.trim();
        return given.equals(plain) || given.equalsIgnoreCase(hex.toString()) || given.equals(Base64.getEncoder().encodeToString(md5))
                || given.equals(Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the user in: a fresh token, the member view back. */
    JsonObject login(JsonObject u, String key) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, Store.str(u, "user_id"));
        u.addProperty("token", token);
        u.addProperty("login_status", "1");
        return obj(key, member(u));
    }

    /** A new account with the membership flags the apps read, none granted. */
    static JsonObject account(JsonObject u) {
        for (String k : new String[]{"psbc_status", "journal_status", "issue_status", "self_resource_status", "validate_status", "card_timestamp"}) u.addProperty(k, "0");
        u.addProperty("end_time", "");
        return u;
    }

    static JsonObject member(JsonObject u) {
        JsonObject m = u.deepCopy();
        m.remove("password");
        return m;
    }

    static String first(ApiServer.Req r, String... keys) {
        for (String k : keys) if (r.get(k) != null) return r.get(k);
        return null;
    }

    /** Items of a collection whose fields equal the request's values for the given keys (keys the request lacks don't filter). */
    List<JsonObject> filter(ApiServer.Req r, String coll, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(coll)) {
            boolean ok = true;
            for (String k : keys) {
                String v = r.get(k);
                if (v != null && !v.equals(Store.str(o, k))) ok = false;
            }
            if (ok) out.add(o);
        }
        return out;
    }

    List<JsonObject> search(ApiServer.Req r, List<JsonObject> items) {
        String kw = first(r, "keywords", "keyword", "key_word", "search_key");
        if (kw == null) return items;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            for (String f : new String[]{"title", "item_name", "introtitle", "vice_title", "summary", "author", "content", "magazine_name", "special_name", "goods_name"}) {
                if (Store.str(o, f).contains(kw)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    List<JsonObject> mine(ApiServer.Req r, String coll) {
        String id = Store.str(user(r), "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(coll)) if (id.equals(Store.str(o, "user_id"))) out.add(o);
        return out;
    }

    /** One page of items under key, with page_info; no_page_limit=1 gives all. */
    JsonObject page(ApiServer.Req r, List<JsonObject> items, String key) {
        int limit = "1".equals(r.get("no_page_limit")) ? Math.max(1, items.size()) : r.num("page_limit", r.num("limit", r.num("limit_num", 10)));
        int num = Math.max(1, r.num("page_num", r.num("page", 1)));
        int from = Math.min(items.size(), (num - 1) * limit);
        JsonObject out = new JsonObject();
        out.add(key, Store.array(items.subList(from, Math.min(items.size(), from + limit))));
        JsonObject pi = new JsonObject();
        pi.addProperty("current_page_num", num);
        pi.addProperty("total_page_num", Math.max(1, (items.size() + limit - 1) / limit));
        pi.addProperty("total_item_num", items.size());
        pi.addProperty("page_limit_num", limit);
        out.add("page_info", pi);
        return out;
    }

    Action list(String coll, String key, String... filterKeys) {
        return r -> page(r, filter(r, coll, filterKeys), key);
    }

    Action articles(String key, String... filterKeys) {
        return r -> page(r, flagged(r, filter(r, "articles", filterKeys), "article_id"), key);
    }

    Action search(String coll, String key, String... filterKeys) {
        return r -> page(r, search(r, filter(r, coll, filterKeys)), key);
    }

    Action all(String coll, String key, String... filterKeys) {
        return r -> obj(key, Store.array(filter(r, coll, filterKeys)));
    }

    JsonObject one(ApiServer.Req r, String coll, String idKey) {
        JsonObject o = store.find(coll, idKey, r.get(idKey));
        if (o == null) throw new Refused(202, "内容不存在");
        return o;
    }

    Action detail(String coll, String idKey, String key) {
        return r -> {
            JsonObject o = one(r, coll, idKey).deepCopy();
            flags(r, o, idKey);
            return obj(key, o);
        };
    }

    /** The user's own marks on an item: collected, supported, commented, and the official's follow mark. */
    void flags(ApiServer.Req r, JsonObject o, String idKey) {
        JsonObject u = optUser(r);
        String id = Store.str(o, idKey);
        String uid = u == null ? "" : Store.str(u, "user_id");
        o.addProperty("is_collect", marked("collects", uid, id) ? 1 : 0);
        o.addProperty("is_support", marked("supports", uid, id) ? 1 : 0);
        o.addProperty("is_comment", where("comments", c -> uid.equals(Store.str(c, "user_id")) && id.equals(Store.str(c, "article_id"))).isEmpty() ? 0 : 1);
        o.addProperty("is_read", 1);
        for (JsonObject x : where("scores", c -> uid.equals(Store.str(c, "user_id")) && id.equals(Store.str(c, "resource_id")))) o.addProperty("score", Store.str(x, "score"));
        JsonObject official = store.find("officials", "official_id", Store.str(o, "official_id"));
        if (official != null) {
            o.addProperty("official_name", Store.str(official, "official_name"));
            o.addProperty("official_cover", Store.str(official, "official_cover"));
            o.addProperty("is_follow_official", marked("follows", uid, Store.str(official, "official_id")) ? 1 : 0);
        }
    }

    List<JsonObject> flagged(ApiServer.Req r, List<JsonObject> items, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject o = x.deepCopy();
            flags(r, o, idKey);
            out.add(o);
        }
        return out;
    }

    /** Items grouped by a field into {titleKey, listKey} objects, in first-seen order. */
    static JsonArray grouped(List<JsonObject> items, String field, String titleKey, String listKey) {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject o : items) groups.computeIfAbsent(Store.str(o, field), k -> new JsonArray()).add(o);
        JsonArray out = new JsonArray();
        groups.forEach((k, v) -> out.add(obj(titleKey, k, listKey, v)));
        return out;
    }

    boolean marked(String coll, String uid, String id) {
        for (JsonObject x : store.all(coll)) if (uid.equals(Store.str(x, "user_id")) && id.equals(Store.str(x, "target_id"))) return true;
        return false;
    }

    /** Stores the request's fields (and uploaded files) as a record of the user. */
    JsonObject save(ApiServer.Req r, String coll, String idKey, boolean needUser) {
        JsonObject o = new JsonObject();
        r.p.forEach((k, v) -> {
            if (!META.contains(k)) o.addProperty(k, v);
        });
        JsonObject u = needUser ? user(r) : optUser(r);
        if (u != null) {
            o.addProperty("user_id", Store.str(u, "user_id"));
            o.addProperty("nick_name", Store.str(u, "nick_name"));
            o.addProperty("avatar", Store.str(u, "avatar"));
            o.addProperty("headpic", Store.str(u, "avatar"));
            o.addProperty("user_avatar", Store.str(u, "avatar"));
            o.addProperty("user_name", Store.str(u, "user_name"));
        }
        o.addProperty("comment_time", Store.now());
        if (!r.files.isEmpty()) {
            JsonArray files = new JsonArray();
            r.files.forEach((k, v) -> files.add(store.upload(k.substring(k.indexOf('|') + 1), v)));
            o.add("image_list", files);
        }
        store.add(coll, idKey, o);
        return obj(idKey, Store.str(o, idKey));
    }

    /** A contribution (or draft) of the user, waiting for review. */
    JsonObject contribute(ApiServer.Req r) {
        JsonObject draft = store.find("contributes", "list_id", r.get("list_id"));
        if (draft != null && Store.str(draft, "user_id").equals(Store.str(user(r), "user_id"))) store.remove("contributes", draft);
        else draft = null;
        JsonObject out = save(r, "contributes", "list_id", true);
        JsonObject c = store.find("contributes", "list_id", Store.str(out, "list_id"));
        if (draft != null) {
            c.addProperty("list_id", Store.str(draft, "list_id"));
            out.addProperty("list_id", Store.str(draft, "list_id"));
        }
        if (c.has("image_list")) {
            JsonArray images = new JsonArray();
            c.getAsJsonArray("image_list").forEach(u -> images.add(obj("image_path", u.getAsString())));
            c.add("image_list", images);
        }
        c.addProperty("is_audit", "0");
        c.addProperty("reject_reason", "");
        c.addProperty("add_time", Store.str(c, "create_time"));
        c.addProperty("is_verify", "0");
        c.addProperty("comment_count", "0");
        c.addProperty("support_count", "0");
        return out;
    }

    String uploaded(ApiServer.Req r) {
        if (r.files.isEmpty()) throw new Refused(201, "缺少文件");
        Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
        return store.upload(f.getKey().substring(f.getKey().indexOf('|') + 1), f.getValue());
    }

    /** Adds or removes a mark (collect, support, follow, subscribe) of the user on target; returns whether it is now set. */
    boolean toggle(ApiServer.Req r, String coll, String target, boolean on) {
        return toggle(r, coll, target, on, 0, null);
    }

    /** As toggle, refusing with code and message when the mark is already so. */
    boolean toggle(ApiServer.Req r, String coll, String target, boolean on, int code, String message) {
        if (target == null) throw new Refused(201, "缺少参数");
        JsonObject u = user(r);
        String uid = Store.str(u, "user_id");
        JsonObject found = null;
        for (JsonObject x : store.all(coll)) if (uid.equals(Store.str(x, "user_id")) && target.equals(Store.str(x, "target_id"))) found = x;
        if (code != 0 && on == (found != null)) throw new Refused(code, message);
        if (on && found == null) {
            JsonObject o = new JsonObject();
            r.p.forEach((k, v) -> {
                if (!META.contains(k)) o.addProperty(k, v);
            });
            o.addProperty("user_id", uid);
            o.addProperty("target_id", target);
            o.addProperty("collect_time", Store.now());
            store.add(coll, null, o);
        } else if (!on && found != null) {
            store.remove(coll, found);
        }
        return on;
    }

    /** The items of coll that the user marked in marks, with the time of the mark. */
    List<JsonObject> joined(ApiServer.Req r, String marks, String coll, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : mine(r, marks)) {
            JsonObject item = store.find(coll, idKey, Store.str(m, "target_id"));
            if (item == null && coll.equals("articles")) item = store.find("magazine_articles", "magazine_article_id", Store.str(m, "target_id"));
            JsonObject o = item == null ? m.deepCopy() : item.deepCopy();
            o.addProperty("collect_time", Store.str(m, "collect_time"));
            out.add(o);
        }
        return out;
    }

    void update(JsonObject o, ApiServer.Req r, String... keys) {
        for (String k : keys) if (r.get(k) != null) o.addProperty(k, r.get(k));
    }

    JsonObject counted(ApiServer.Req r, String coll, String idKey, String counter) {
        JsonObject o = one(r, coll, idKey);
        o.addProperty(counter, String.valueOf(Long.parseLong("0" + Store.str(o, counter).replaceAll("\\D", "")) + 1));
        return obj(counter, Store.str(o, counter));
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    Store store() {
        return store;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    static JsonObject status(int code, String message) {
        return obj("status_info", obj("status_code", code, "status_message", message));
    }
}
