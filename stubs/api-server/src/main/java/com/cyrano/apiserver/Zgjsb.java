// zgjsb's actions (/open_api/rest6.php?act=...) for the api-server stand-in; actions named as in somnambulist are answered by its table first.
package com.cyrano.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.cyrano.apiserver.Actions.obj;

final class Zgjsb {
    static void register(Actions a, Map<String, Actions.Action> t) {
        Store s = a.store();
        Somnambulist.register(a, t);
        // account: guest by device, register, SMS, password
        t.put("member.user.auto.register", r -> {
            String device = Actions.first(r, "imei", "device_code", "email");
            if (device == null && !r.p.containsKey("imei")) throw new Actions.Refused(201, "缺少参数 imei");
            String code = device == null ? "" : device;
            List<JsonObject> known = a.where("users", x -> x.has("device_code") && code.equals(Store.str(x, "device_code")));
            JsonObject u = known.isEmpty() ? null : known.get(0);
            if (u == null) {
                String name = "yk" + (100000 + Store.RANDOM.nextInt(900000));
                u = obj("user_name", name, "nick_name", "游客" + name.substring(2), "password", Long.toString(Math.abs(Store.RANDOM.nextLong()), 36),
                        "device_code", code, "avatar", "", "credits", "0");
                u.addProperty("is_tourist", true);
                s.add("users", "user_id", Actions.account(u));
            }
            JsonObject m = Actions.member(u);
            m.addProperty("password", Store.str(u, "password"));
            return obj("member_info", m);
        });
        t.put("member.user.check.mobile", r -> {
            String m = r.need("mobile_num");
            return obj("mobilenum_info", obj("mobilenum_status", s.find("users", "mobile", m) == null ? 1 : 0));
        });
        t.put("member.user.register", r -> {
            String m = Actions.first(r, "user_name", "mobile_num");
            if (m == null) throw new Actions.Refused(201, "缺少参数 user_name");
            if (s.find("users", "mobile", m) != null) throw new Actions.Refused(304, "手机号已注册");
            a.checkSms(r, m);
            JsonObject u = obj("user_name", m, "mobile", m, "password", r.need("password"), "nick_name", "读者" + m.substring(Math.max(0, m.length() - 4)),
                    "sex", r.get("sex"), "user_sex", r.get("sex"), "job", r.get("job"), "user_job_id", Actions.first(r, "job_id", "job"), "avatar", "", "credits", "0");
            s.add("users", "user_id", Actions.account(u));
            return obj("code_status", obj("code_status", 1));
        });
        t.put("member.user.login", r -> {
            JsonObject u = a.byMobile(r);
            if (r.get("sms_code") != null) a.checkSms(r, Store.str(u, "mobile"));
            else if (!Actions.passwordMatches(u, r.need("password"))) throw new Actions.Refused(207, "用户名或密码错误");
            s.add("logins", null, obj("user_id", Store.str(u, "user_id"))); // the day's sign-in, counted by the 登录 task
            return a.login(u, "member_info");
        });
        t.put("member.user.login.time.update", r -> {
            JsonObject u = a.user(r);
            u.addProperty("last_login_time", Store.now());
            return obj("member_info", Actions.member(u));
        });
        // start: the open-screen ad (ad_path names the article it opens, ad_url the picture) and the newest version, outside "result"
        t.put("module.get.app.ad", r -> {
            JsonArray ads = new JsonArray();
            for (JsonObject x : a.where("ads", x -> "1".equals(Store.str(x, "ad_position_id")))) {
                ads.add(obj("ad_id", Integer.parseInt(Store.str(x, "ad_id")), "ad_type", Integer.parseInt(Store.str(x, "ad_type")),
                        "ad_category_type", Integer.parseInt(Store.str(x, "ad_category_type")), "ad_path", Integer.parseInt("0" + Store.str(x, "article_id")), "ad_url", Store.str(x, "ad_path")));
            }
            return obj("ad_list", ads);
        });
        t.put("module.app.version.get", r -> {
            List<JsonObject> versions = s.all("versions");
            JsonObject out = new JsonObject();
            if (!versions.isEmpty()) {
                JsonObject v = versions.get(versions.size() - 1);
                String[] n = Store.str(v, "version_num").split("\\.");
                out.add(Actions.TOP, obj("version_num", Double.parseDouble(n[0] + "." + (n.length > 1 ? n[1] : "0")), "is_compel", Integer.parseInt(Store.str(v, "is_compel")),
                        "download_address", Store.str(v, "download_address"), "description", Store.str(v, "description")));
            }
            return out;
        });
        // home tab: index ads, the newest issue's articles, a magazine column and a listening column
        t.put("module.app.index.get", r -> {
            List<JsonObject> items = s.all("items");
            String newest = items.isEmpty() ? "" : Store.str(items.get(0), "item_id");
            return obj("app_ad_list", Store.array(a.where("ads", x -> "3".equals(Store.str(x, "ad_position_id")))),
                    "article_list", Store.array(a.flagged(r, a.where("articles", x -> newest.equals(Store.str(x, "item_id"))), "article_id")),
                    "magazine_info", column(s, "1", "magazine_column", "magazine_list"), "listen_info", column(s, "2", "column_info", "listen_list"));
        });
        t.put("member.user.subscribe.list", r -> {
            String uid = Store.str(a.user(r), "user_id");
            return a.page(r, magazines(a, r, m -> a.marked("subscribes", uid, Store.str(m, "magazine_id"))), "user_subscribe_list");
        });
        // find tab: reading-time credits
        t.put("shop.user.read.credits.get", r -> {
            JsonObject u = a.user(r);
            JsonObject task = a.one(r, "tasks", "task_id");
            String uid = Store.str(u, "user_id");
            a.toggle(r, "credits_taken", Store.str(task, "task_id") + "@" + Store.now().substring(0, 10), true, 153, "今日已领取");
            int value = Integer.parseInt(Store.str(task, "task_credits_value"));
            u.addProperty("credits", String.valueOf(Integer.parseInt("0" + Store.str(u, "credits")) + value));
            s.add("credit_details", null, obj("user_id", uid, "task_name", Store.str(task, "task_name"), "task_credits_value", String.valueOf(value)));
            return obj("credits_value", Store.str(u, "credits"));
        });
        // person: zgjsb's reply shapes of shared work
        t.put("specialmodule.user.Authentication.get", r -> obj("validate_info", obj("status", a.mine(r, "authentications").isEmpty() ? "0" : "1")));
        t.put("member.user.active.code", r -> {
            JsonObject out = a.somnambulist.get("member.user.active.code").run(r);
            out.add("code_info", obj("status_code", 1));
            return out;
        });
        t.put("member.user.opinion.submit", r -> {
            r.need("content");
            a.save(r, "opinions", "opinion_id", true);
            return obj("opinion_info", obj("opinion_status", 1));
        });
        t.put("member.user.collect.list", r -> a.page(r, a.joined(r, "collects", "articles", "article_id"), "article_list"));
        t.put("member.user.comment.list", r -> a.page(r, a.mine(r, "comments"), "article_list"));
        t.put("newspaper.article.search.list", r -> a.page(r, a.search(r, a.where("articles", x -> !Store.str(x, "item_id").isEmpty())), "magazine_article_list"));
        // past issues, narrowed by the date picker's pub_date (2026, 2026-12 or 2026-12-11)
        t.put("newspaper.history.items.get", r -> a.page(r, a.where("items", x -> Store.str(x, "pub_date").startsWith(r.get("pub_date") == null ? "" : r.get("pub_date"))), "history_item_list"));
        t.put("newspaper.score.operate", r -> { // zgjsb names the page article_id and sends no user: the score is kept for the page
            r.p.put("resource_id", r.need("article_id"));
            r.need("score");
            return a.save(r, "scores", "score_id", false);
        });
        t.put("newspaper.news.article.info", r -> {
            JsonObject advice = s.find("contributes", "list_id", r.get("article_id"));
            JsonObject o = s.find("articles", "article_id", r.get("article_id")) == null && advice != null
                    ? obj("newspaper_news_article_info", advice(advice)) : a.detail("articles", "article_id", "newspaper_news_article_info").run(r);
            o.add("dynamic_article_info", o.get("newspaper_news_article_info"));
            return o;
        });
        t.put("newspaper.article.info.get", r -> {
            r.p.putIfAbsent("article_id", r.get("magazine_article_id"));
            JsonObject o = a.somnambulist.get("newspaper.item.article.info.get").run(r);
            o.getAsJsonObject("newspaper_article_info").addProperty("art_support_count", String.valueOf(a.where("supports", x -> Store.str(x, "target_id").equals(r.get("article_id"))).size()));
            return o;
        });
        // find: credits
        t.put("shop.credits.goods.list", a.list("goods", "credits_goods_list"));
        t.put("member.user.credits.account.info", r -> obj("user_credits_account_info", obj("usable_credits", Store.str(a.user(r), "credits"))));
        t.put("member.user.credits.detail.list", r -> a.page(r, a.mine(r, "credit_details"), "credits_detial_list"));
        t.put("member.user.credits.task.list", r -> { // each daily task's rest: its cycle less the reader's records of today in its task_record
            JsonObject u = a.optUser(r);
            String uid = u == null ? "" : Store.str(u, "user_id"), today = Store.now().substring(0, 10);
            JsonArray everyday = new JsonArray();
            for (JsonObject x : a.where("tasks", x -> "每日任务".equals(Store.str(x, "task_group")))) {
                JsonObject o = x.deepCopy();
                int done = a.where(Store.str(x, "task_record"), d -> uid.equals(Store.str(d, "user_id")) && Store.str(d, "create_time").startsWith(today)).size();
                o.addProperty("rest_task_num", Math.max(0, Integer.parseInt(Store.str(x, "task_cycle_num")) - done));
                everyday.add(o);
            }
            return obj("everyday_task_list", everyday, "new_user_task_list", Store.array(a.where("tasks", x -> "新手任务".equals(Store.str(x, "task_group")))));
        });
        t.put("shop.user.credits.ranking.list", r -> { // ranking_type 1 total (the credits held), 2 day, 3 week, 4 month: credits earned since the period began
            JsonObject u = a.user(r);
            java.time.LocalDate today = java.time.LocalDate.now();
            String type = String.valueOf(r.get("ranking_type")), since = "2".equals(type) ? today.toString()
                    : "3".equals(type) ? today.with(java.time.DayOfWeek.MONDAY).toString() : "4".equals(type) ? today.withDayOfMonth(1).toString() : null;
            Map<String, Integer> sums = new java.util.HashMap<>();
            for (JsonObject x : s.all("users")) sums.put(Store.str(x, "user_id"), since == null ? Integer.parseInt("0" + Store.str(x, "credits")) : 0);
            if (since != null) for (JsonObject d : a.where("credit_details", d -> Store.str(d, "create_time").compareTo(since) >= 0))
                sums.computeIfPresent(Store.str(d, "user_id"), (k, v) -> v + Math.max(0, Integer.parseInt(Store.str(d, "task_credits_value"))));
            List<JsonObject> users = s.all("users");
            users.sort((x, y) -> sums.get(Store.str(y, "user_id")) - sums.get(Store.str(x, "user_id")));
            JsonArray list = new JsonArray();
            JsonObject self = null;
            for (JsonObject x : users) {
                JsonObject o = obj("ranking_num", list.size() + 1, "avatar", Store.str(x, "avatar"), "nick_name", Store.str(x, "nick_name"), "sum_credits", String.valueOf(sums.get(Store.str(x, "user_id"))));
                if (x == u) self = o;
                list.add(o);
            }
            return obj("user_credits_ranking_list", list, "self_user_credits_ranking", self);
        });
        t.put("shop.user.credits.goods.order.detial", r -> obj("user_order_details", a.one(r, "orders", "order_id").deepCopy()));
        t.put("shop.goods.exchange", r -> { // zgjsb sends the total credits; a refusal comes as state 2
            int price = Integer.parseInt(Store.str(a.one(r, "goods", "goods_id"), "credits"));
            r.p.put("total_num", String.valueOf(r.num("total_num", price) / price));
            JsonObject out;
            try {
                out = a.somnambulist.get("shop.goods.exchange").run(r);
            } catch (Actions.Refused e) {
                return obj("state", obj("status_code", 2, "status_message", e.getMessage()));
            }
            out.add("state", obj("status_code", 1, "status_message", "兑换成功"));
            return out;
        });
        t.put("shop.user.read.credits.task.list", r -> {
            JsonObject u = a.user(r);
            return obj("total_reading_time", Store.str(u, "reading_time").isEmpty() ? "0" : Store.str(u, "reading_time"),
                    "task_list", Store.array(a.where("tasks", x -> "4".equals(Store.str(x, "task_type")))));
        });
        // reading: magazines, audio
        t.put("magazine.class.get", r -> obj("class", Store.array(s.all("magazine_classes"))));
        Actions.Action classesWithMagazines = r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.all("magazine_classes")) {
                JsonObject o = c.deepCopy();
                o.add("magazine_list", Store.array(magazines(a, r, m -> Store.str(m, "class_id").equals(Store.str(c, "class_id")))));
                out.add(o);
            }
            return obj("class", out);
        };
        t.put("magazine.choose.class.items.get", r -> {
            JsonObject col = s.find("selected_columns", "column_id", "1");
            JsonObject out = classesWithMagazines.run(r);
            JsonArray specials = new JsonArray();
            for (JsonObject m : a.where("magazines", m -> "1".equals(Store.str(m, "is_special")))) {
                specials.add(obj("special_id", Store.str(m, "item_id"), "special_img", Store.str(m, "cover_image"), "description", Store.str(m, "description")));
            }
            return obj("column", col == null ? null : col.deepCopy(), "magazine_class_item_result", out.get("class"),
                    "audio_class_item_result", Store.array(s.all("audio_classes")), "special", specials);
        });
        t.put("member.user.choose.class.get", r -> {
            JsonObject u = a.user(r);
            u.addProperty("user_choose_class", r.need("class_string"));
            return new JsonObject();
        });
        t.put("magazine.class.items.get", r -> a.page(r, magazines(a, r, m -> r.get("class_id") == null || Store.str(m, "class_id").equals(r.get("class_id"))), "magazine_list"));
        t.put("magazine.push.list.get", r -> {
            JsonObject out = a.page(r, magazines(a, r, m -> "1".equals(Store.str(m, "is_push"))), "columndetail");
            for (com.google.gson.JsonElement m : out.getAsJsonArray("columndetail")) m.getAsJsonObject().add("item_id", m.getAsJsonObject().get("magazine_id"));
            out.add("column_info", obj("column_name", "置顶刊", "columndetail", out.remove("columndetail")));
            return out;
        });
        t.put("magazine.special.list.get", r -> obj("special_info", obj("item_detail", Store.array(magazines(a, r, m -> "1".equals(Store.str(m, "is_special")))))));
        t.put("magazine.history.items.year.get", t.get("magazine.past.issue.list"));
        t.put("magazine.item.info.get", r -> obj("magazine_item_info", a.one(r, "magazines", "item_id").deepCopy()));
        t.put("magazine.item.article.list", r -> a.page(r, a.filter(r, "magazine_articles", "item_id"), "magazine_article_list"));
        t.put("magazine.item.article.info.get", t.get("magazine.article.info.get"));
        t.put("audio.class.get", r -> obj("class", Store.array(s.all("audio_classes"))));
        t.put("audio.class.items.get", a.list("audio_items", "audio_list", "class_id"));
        t.put("audio.item.chapter.list", a.list("chapters", "audio_chapter_list", "item_id"));
        t.put("module.app.ad.position.ad.list", r -> {
            List<JsonObject> ads = a.filter(r, "ads", "ad_position_id");
            return obj("ad_position_info", obj("ad_position_id", r.get("ad_position_id"), "ad_position_name", "广告位" + r.get("ad_position_id"), "ad_resource_type", "1",
                    "ad_position_num", ads.size()), "app_ad_list", Store.array(ads));
        });
        t.put("module.app.index.position.ad.list", r -> obj("ad_index_position_info", obj("app_index_position_id", r.get("app_index_position_id")),
                "app_ad_list", Store.array(a.where("ads", x -> "3".equals(Store.str(x, "ad_position_id"))))));
        // comments, marks, subscriptions
        t.put("member.user.support", r -> {
            String id = Actions.first(r, "magazine_article_id", "article_id");
            boolean on = a.toggle(r, "supports", id, !"2".equals(r.get("action_type")));
            return obj("article_info", obj("support_status", on ? 1 : 0));
        });
        t.put("member.user.collect", r -> {
            String id = Actions.first(r, "magazine_article_id", "article_id");
            a.toggle(r, "collects", id, !"2".equals(r.get("action_type"))); // 1 adds, 2 cancels; status 1: done
            return obj("collect_info", obj("status", 1));
        });
        t.put("member.user.comment", r -> {
            if ("2".equals(r.get("action_type"))) { // the reader deletes a comment of theirs
                JsonObject c = a.one(r, "comments", "comment_id");
                if (!Store.str(c, "user_id").equals(Store.str(a.user(r), "user_id"))) throw new Actions.Refused(303, "无权操作");
                s.remove("comments", c);
                return obj("comment_info", obj("status", 1));
            }
            r.need("content");
            r.p.putIfAbsent("article_id", r.get("magazine_article_id"));
            JsonObject saved = a.save(r, "comments", "comment_id", true);
            s.find("comments", "comment_id", Store.str(saved, "comment_id")).add("reply", new JsonArray());
            return obj("comment_info", obj("status", 1));
        });
        t.put("member.user.check.subscribe", r -> {
            String id = Actions.first(r, "resource_id", "magazine_id");
            JsonObject u = a.optUser(r);
            return obj("user_subscribe_resource_status", obj("resource_id", id, "resource_subscribe_status", u != null && a.marked("subscribes", Store.str(u, "user_id"), id) ? 1 : 0));
        });
        t.put("member.user.subscribe.add", r -> obj("subscribe_status", a.toggle(r, "subscribes", Actions.first(r, "resource_id", "magazine_id"), true, 153, "已订阅") ? 1 : 0));
        t.put("member.user.subscribe.cancle", r -> obj("subscribe_status", a.toggle(r, "subscribes", Actions.first(r, "resource_id", "magazine_id"), false) ? 1 : 0));
        // prefecture: news, meetings, groups, zones
        t.put("specialmodule.app.get", a.all("zgjsb_prefect_modules", "class"));
        t.put("newspaper.all.article.list", r -> a.page(r, a.flagged(r, a.where("articles", x -> !Store.str(x, "item_id").isEmpty()), "article_id"), "newspaper_list"));
        t.put("specialmodule.news.article.list", a.articles("specialmodule_article_list", "class_id"));
        t.put("newspaper.news.article.list", r -> {
            JsonObject out = a.articles("newspaper_news_title", "category_id").run(r);
            for (com.google.gson.JsonElement e : out.getAsJsonArray("newspaper_news_title")) {
                JsonObject o = e.getAsJsonObject();
                JsonArray supporters = new JsonArray();
                for (JsonObject x : a.where("supports", x -> Store.str(x, "target_id").equals(Store.str(o, "article_id")))) {
                    JsonObject u = s.find("users", "user_id", Store.str(x, "user_id"));
                    if (u != null) supporters.add(obj("avatar", Store.str(u, "avatar")));
                }
                o.add("user_support_info", supporters);
                o.addProperty("vote_status", String.valueOf(supporters.size()));
                o.addProperty("remain_time", remain(Store.str(o, "end_time")));
            }
            return out;
        });
        t.put("meeting.list.get", r -> {
            JsonObject u = a.optUser(r);
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject m : s.all("meetings")) {
                JsonObject o = m.deepCopy();
                o.addProperty("user_group_status", u != null && a.marked("group_members", Store.str(u, "user_id"), Store.str(m, "group_id")) ? "1" : "0");
                list.add(o);
            }
            return a.page(r, list, "meeting_list");
        });
        t.put("meeting.schedule.list.get", r -> obj("meeting_schedule_list", Actions.grouped(a.filter(r, "agendas", "meeting_id"), "schedule_date", "schedule_date", "schedule_list")));
        t.put("meeting.notice.list.get", a.all("notices", "meeting_notice_list", "meeting_id"));
        t.put("meeting.live.message.list.get", r -> {
            JsonObject out = a.page(r, a.where("chat_messages", m -> Store.str(m, "meeting_id").equals(r.get("meeting_id"))), "meeting_live_message_list");
            out.add("meeting_info", a.one(r, "meetings", "meeting_id").deepCopy());
            return out;
        });
        t.put("group.message.list.get", r -> a.page(r, a.where("chat_messages", m -> Store.str(m, "group_id").equals(r.get("group_id"))), "group_message_list"));
        t.put("specialmodule.user.article.list", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject c : a.mine(r, "contributes")) out.add(advice(c));
            return a.page(r, out, "user_article_list");
        });
        t.put("specialmodule.enterprise.zone.article.ranking.list", r -> {
            List<JsonObject> list = a.where("articles", x -> !Store.str(x, "zone_id").isEmpty());
            list.sort((x, y) -> Integer.parseInt("0" + Store.str(y, "view_count")) - Integer.parseInt("0" + Store.str(x, "view_count")));
            return a.page(r, list, "zone_article_list");
        });
    }

    /** Days and hours until end ("yyyy-MM-dd HH:mm:ss"), empty once ended or when there is no end. */
    private static String remain(String end) {
        try {
            long left = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis();
            return left <= 0 ? "" : left / 86_400_000 + "天" + left % 86_400_000 / 3_600_000 + "小时";
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** A contribution (advice) of the user as an article: its list_id is its article_id. */
    private static JsonObject advice(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("article_id", Store.str(c, "list_id"));
        if (!o.has("add_time")) o.addProperty("add_time", Store.str(c, "create_time"));
        for (String k : new String[]{"comment_count", "support_count", "is_verify"}) if (!o.has(k)) o.addProperty(k, "0");
        return o;
    }

    /** A selected column as {columnKey: the column, listKey: its items}. */
    private static JsonObject column(Store s, String id, String columnKey, String listKey) {
        JsonObject c = s.find("selected_columns", "column_id", id);
        if (c == null) return null;
        JsonObject col = c.deepCopy();
        return obj(columnKey, col, listKey, col.remove("columndetail"));
    }

    /** Magazines with the user's subscription mark. */
    private static List<JsonObject> magazines(Actions a, ApiServer.Req r, java.util.function.Predicate<JsonObject> p) {
        JsonObject u = a.optUser(r);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : a.where("magazines", p)) {
            JsonObject o = m.deepCopy();
            o.addProperty("is_subcribe", u != null && a.marked("subscribes", Store.str(u, "user_id"), Store.str(m, "magazine_id")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }
}
