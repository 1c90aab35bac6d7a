// somnambulist's actions (/zgjsb_api/v1/?act=...) for the api-server stand-in.
package com.cyrano.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

import static com.cyrano.apiserver.Actions.obj;

final class Somnambulist {
    static void register(Actions a, Map<String, Actions.Action> t) {
        Store s = a.store();
        // start, account
        t.put("module.get.app.ad", r -> {
            JsonArray ads = new JsonArray(); // the open-screen ad: ad_url its picture, ad_path what it opens (an article for ad_type 1)
            for (JsonObject x : a.where("ads", x -> "1".equals(Store.str(x, "ad_position_id")))) {
                JsonObject o = x.deepCopy();
                if ("1".equals(Store.str(x, "ad_type"))) o.addProperty("ad_path", Store.str(x, "article_id"));
                ads.add(o);
            }
            return obj("ad_list", ads);
        });
        t.put("module.app.ad.position.ad.list", a.all("ads", "ad_list", "ad_position_id"));
        t.put("module.app.version.get", r -> {
            JsonObject newest = null;
            for (JsonObject v : s.all("versions")) if (newer(Store.str(v, "version_num"), r.get("version_num"))) newest = v;
            return obj("version_info", newest == null ? null : newest.deepCopy());
        });
        t.put("module.get.reminder.alert", r -> {
            JsonObject u = a.optUser(r); // need_login 1: for a signed-in reader; 0: for a guest (or zgjsb's tourist)
            boolean in = u != null && !"true".equals(Store.str(u, "is_tourist"));
            List<JsonObject> alerts = a.where("alerts", x -> "1".equals(Store.str(x, "need_login")) == in);
            return obj("alert_info", alerts.isEmpty() ? null : alerts.get(0).deepCopy());
        });
        t.put("member.user.login", r -> {
            JsonObject u;
            if ("1".equals(r.get("login_type"))) {
                String mobile = r.need("user_name");
                a.checkSms(r, mobile);
                u = s.find("users", "mobile", mobile);
                if (u == null) {
                    u = reader(s, mobile);
                    if (r.get("password") != null) u.addProperty("password", r.get("password"));
                }
            } else {
                u = a.byMobile(r);
                if (!Actions.passwordMatches(u, r.need("password"))) throw new Actions.Refused(207, "用户名或密码错误");
            }
            return a.login(u, "member_info");
        });
        Actions.Action findPassword = t.get("member.user.find.password");
        t.put("member.user.find.password", r -> {
            String mobile = r.need("mobile_num");
            if (s.find("users", "mobile", mobile) == null && r.need("sms_code").equals(s.smsCodes.get(mobile))) reader(s, mobile);
            return findPassword.run(r);
        });
        t.put("member.get.user.by.token", r -> obj("member_info", Actions.member(a.user(r)), "unread", unread(a, r)));
        t.put("module.app.tencent.captcha", r -> {
            r.need("ticket");
            r.need("randstr");
            return obj("status", 1);
        });
        t.put("member.user.binding.mobile", r -> {
            JsonObject u = a.user(r);
            String m = r.need("mobile_num");
            a.checkSms(r, m);
            u.addProperty("mobile", m);
            return obj("status", 1);
        });
        Actions.Action change = r -> {
            JsonObject u = a.user(r);
            a.update(u, r, "nick_name", "sex", "user_sex", "job_id", "job_name", "group_id", "user_tag");
            if (r.get("job_id") != null) u.addProperty("user_job_id", r.get("job_id"));
            if (r.get("group_id") != null) u.addProperty("user_group_id", r.get("group_id"));
            if (r.get("user_sex") != null) u.addProperty("sex", r.get("user_sex"));
            if (r.get("sex") != null) u.addProperty("user_sex", r.get("sex"));
            return obj("change_nickname_status", 1, "member_info", Actions.member(u));
        };
        for (String k : new String[]{"member.user.modify.info", "member.sex.change", "member.user.set.tag", "member.nickname.change", "member.user.set.job"}) t.put(k, change);
        t.put("member.user.modify.avatar", r -> {
            JsonObject u = a.user(r);
            u.addProperty("avatar", a.uploaded(r));
            return obj("user_avatar", Store.str(u, "avatar"));
        });
        t.put("member.user.job.list", a.all("jobs", "job_list"));
        t.put("member.user.group.list", a.all("age_groups", "group_list"));
        t.put("member.user.help.list", a.all("help", "list"));
        t.put("module.get.hot.list", a.all("hot_keywords", "keywords"));
        t.put("module.system.message.list", r -> {
            JsonObject u = a.optUser(r);
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject m : s.all("messages")) {
                JsonObject o = m.deepCopy();
                o.addProperty("is_read", u != null && a.marked("message_reads", Store.str(u, "user_id"), Store.str(m, "message_id")) ? "1" : "0");
                list.add(o);
            }
            JsonObject out = a.page(r, list, "user_sysmessage_list");
            out.add("user_read_info", obj("unread", unread(a, r)));
            return out;
        });
        t.put("member.user.system.operation", r -> {
            a.toggle(r, "message_reads", Store.str(a.one(r, "messages", "message_id"), "message_id"), true);
            return obj("operate_status", 1);
        });
        // addresses
        t.put("member.user.address.list", r -> obj("address_list", Store.array(a.mine(r, "addresses"))));
        t.put("member.user.address.set", r -> {
            String uid = Store.str(a.user(r), "user_id");
            JsonObject addr = s.find("addresses", "addr_id", r.get("operate_id"));
            if (addr != null && !Store.str(addr, "user_id").equals(uid)) throw new Actions.Refused(303, "无权操作");
            if (addr == null) addr = s.add("addresses", "addr_id", obj("user_id", uid, "status", "0"));
            address(s, addr, r);
            return obj("addr_id", Store.str(addr, "addr_id"), "address_id", Store.str(addr, "addr_id"));
        });
        Actions.Action addressOp = r -> {
            JsonObject addr = a.one(r, "addresses", "addr_id");
            if (!Store.str(addr, "user_id").equals(Store.str(a.user(r), "user_id"))) throw new Actions.Refused(303, "无权操作");
            if ("2".equals(r.get("operate_type"))) s.remove("addresses", addr);
            else for (JsonObject x : a.mine(r, "addresses")) x.addProperty("status", x == addr ? "1" : "0");
            return obj("operate_status", 1);
        };
        t.put("member.user.address.operate", addressOp);
        t.put("shop.user.address.set", r -> {
            String uid = Store.str(a.user(r), "user_id");
            JsonObject addr = s.add("addresses", "addr_id", obj("user_id", uid, "status", "0"));
            address(s, addr, r);
            return obj("address_id", Store.str(addr, "addr_id"));
        });
        // newspaper
        t.put("newspaper.history.items.get", r -> a.page(r, a.filter(r, "items", "resource_id", "item_year", "item_month", "item_date"), "history_item_list"));
        t.put("newspaper.history.resource.get", t.get("newspaper.history.items.get"));
        t.put("newspaper.select.history.list", r -> {
            Map<String, Map<String, JsonArray>> years = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonObject i : a.filter(r, "items", "resource_id")) {
                years.computeIfAbsent(Store.str(i, "item_year"), k -> new java.util.TreeMap<>(java.util.Comparator.reverseOrder()))
                        .computeIfAbsent(Store.str(i, "item_month"), k -> new JsonArray()).add(obj("days", Store.str(i, "item_date"), "pub_date", Store.str(i, "pub_date"), "item_id", Store.str(i, "item_id")));
            }
            JsonArray out = new JsonArray();
            years.forEach((y, months) -> {
                JsonArray ml = new JsonArray();
                months.forEach((m, days) -> ml.add(obj("item_month", m, "date_result", days)));
                out.add(obj("item_year", y, "month_list", ml));
            });
            return obj("history_item_list", out);
        });
        t.put("newspaper.all.page.img", r -> {
            ApiServer.Req q = withItem(a, r);
            JsonArray pages = pages(a, q);
            return obj("item_info", a.one(q, "items", "item_id").deepCopy(), "page_list_info", pages, "page_list", pages);
        });
        t.put("newspaper.item.page.list", r -> {
            ApiServer.Req q = withItem(a, r);
            return obj("item_info", a.one(q, "items", "item_id").deepCopy(), "page_list", pages(a, q));
        });
        t.put("newspaper.item.article.catalog.get", r -> {
            ApiServer.Req q = withItem(a, r);
            JsonArray catalog = new JsonArray();
            for (JsonObject p : a.filter(q, "pages", "item_id")) {
                JsonObject c = p.deepCopy();
                c.add("article_list", Store.array(a.flagged(q, a.where("articles", x -> Store.str(x, "page_id").equals(Store.str(p, "page_id"))), "article_id")));
                catalog.add(c);
            }
            return obj("item_info", a.one(q, "items", "item_id").deepCopy(), "catalog_info", catalog);
        });
        t.put("newspaper.layout.article.list", a.articles("newspaper_article_list", "page_id"));
        t.put("newspaper.latest.all.article", r -> a.page(r, a.filter(withItem(a, r), "articles", "item_id"), "magazine_article_list"));
        t.put("newspaper.all.article.list", r -> a.page(r, a.filter(r, "articles", "resource_id"), "newspaper_list"));
        t.put("newspaper.item.article.info.get", r -> {
            JsonObject o = a.detail("articles", "article_id", "article_info").run(r);
            o.add("newspaper_article_info", o.get("article_info"));
            return o;
        });
        t.put("newspaper.article.search.list", r -> a.page(r, a.search(r, a.where("articles", x -> !Store.str(x, "item_id").isEmpty())), "article_list"));
        t.put("newspaper.province.news.list", a.list("articles", "magazine_article_list", "category_id"));
        t.put("module.get.app.province.list", a.all("categories", "class_list"));
        t.put("newspaper.score.operate", r -> {
            String uid = Store.str(a.user(r), "user_id"), id = r.need("resource_id");
            r.need("score");
            a.where("scores", x -> uid.equals(Store.str(x, "user_id")) && id.equals(Store.str(x, "resource_id"))).forEach(x -> s.remove("scores", x));
            return a.save(r, "scores", "score_id", true);
        });
        // comments, support, collect, follow
        t.put("module.article.comment.list", a.list("comments", "comment_list", "article_id"));
        Actions.Action comment = r -> {
            if (s.find("articles", "article_id", r.need("article_id")) == null && s.find("magazine_articles", "magazine_article_id", r.get("article_id")) == null)
                throw new Actions.Refused(202, "内容不存在");
            if ("2".equals(r.get("operate_type")) && r.get("comment_id") != null) {
                JsonObject c = a.one(r, "comments", "comment_id");
                if (!Store.str(c, "user_id").equals(Store.str(a.user(r), "user_id"))) throw new Actions.Refused(303, "无权操作");
                s.remove("comments", c);
                return obj("operate_status", 1);
            }
            r.need("content");
            JsonObject parent = r.get("comment_id") == null ? null : a.one(r, "comments", "comment_id");
            r.p.remove("comment_id");
            JsonObject out = a.save(r, "comments", "comment_id", true);
            JsonObject c = s.find("comments", "comment_id", Store.str(out, "comment_id"));
            c.add("reply", new JsonArray());
            if (parent != null) {
                s.remove("comments", c);
                parent.getAsJsonArray("reply").add(c);
            }
            out.addProperty("operate_status", 1);
            return out;
        };
        t.put("member.user.comment.operate", comment);
        t.put("member.user.comment", comment);
        t.put("member.user.comment.list", r -> {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject c : a.mine(r, "comments")) {
                JsonObject o = c.deepCopy();
                JsonObject article = s.find("articles", "article_id", Store.str(c, "article_id"));
                o.addProperty("user_comment", Store.str(c, "content"));
                o.addProperty("title", article == null ? "" : Store.str(article, "title"));
                for (String k : new String[]{"module_id", "resource_type", "article_image_path", "class_id", "special_id"})
                    if (article != null && article.has(k) && Store.str(o, k).isEmpty()) o.add(k, article.get(k));
                out.add(o);
            }
            return a.page(r, out, "comment_list");
        });
        Actions.Action support = r -> {
            String id = Actions.first(r, "article_id", "resource_id");
            a.toggle(r, "supports", id, !"2".equals(r.get("operate_type")));
            return obj("operate_status", 1, "support_count", a.where("supports", x -> id.equals(Store.str(x, "target_id"))).size());
        };
        t.put("member.user.support.operate", support);
        Actions.Action collect = r -> {
            String id = r.need("article_id");
            boolean on = a.toggle(r, "collects", id, !"2".equals(Actions.first(r, "operate_type", "action_type")));
            return obj("operate_status", 1, "is_collect", on ? 1 : 0);
        };
        t.put("member.user.collect.operate", collect);
        t.put("member.user.collect", collect);
        t.put("member.user.collect.list", r -> a.page(r, a.joined(r, "collects", "articles", "article_id"), "collect_list"));
        t.put("member.user.follow.operate", r -> {
            a.one(r, "officials", "official_id");
            boolean on = !"2".equals(r.get("operate_type"));
            a.toggle(r, "follows", r.get("official_id"), on, on ? 128 : 166, on ? "已关注" : "未关注");
            return obj("operate_status", 1);
        });
        t.put("member.user.follow.list", r -> a.page(r, officials(a, r, a.joined(r, "follows", "officials", "official_id")), "follow_list"));
        t.put("member.user.share.count", r -> a.counted(r, "articles", "article_id", "share_count"));
        t.put("member.user.annex.count", r -> a.counted(r, "articles", "article_id", "annex_count"));
        // news, officials
        t.put("news.class.get.list", a.all("news_classes", "class_list"));
        t.put("newspaper.news.class.list", a.all("news_classes", "newspaper_news_class"));
        t.put("newspaper.news.article.list", a.articles("newspaper_news_title", "class_id"));
        t.put("newspaper.news.article.info", a.detail("articles", "article_id", "article_info"));
        t.put("news.class.article.list", r -> {
            JsonObject out = a.articles("article_list", "class_id").run(r);
            out.add("banner_list", Store.array(a.where("ads", x -> "2".equals(Store.str(x, "ad_position_id")) && Store.str(x, "class_id").equals(r.get("class_id")))));
            return out;
        });
        t.put("news.class.get.article.info", a.detail("articles", "article_id", "article_info"));
        t.put("news.class.article.search.list", r -> a.page(r, a.search(r, a.where("articles", x -> !Store.str(x, "class_id").isEmpty())), "article_list"));
        t.put("official.class.get.list", r -> obj("official_list", Store.array(officials(a, r, s.all("officials")))));
        t.put("official.class.get.more", r -> a.page(r, officials(a, r, a.filter(r, "officials", "province_id", "city_id", "area_id")), "official_list"));
        t.put("official.class.article.list", r -> {
            JsonObject out = a.articles("article_list", "official_id").run(r);
            out.add("official_info", officials(a, r, List.of(a.one(r, "officials", "official_id"))).get(0));
            return out;
        });
        t.put("official.article.daily.list", r -> {
            List<JsonObject> out = officials(a, r, s.all("officials"));
            for (JsonObject o : out) {
                o.addProperty("date", Store.now().substring(0, 10));
                o.add("article_list", Store.array(a.where("articles", x -> Store.str(x, "official_id").equals(Store.str(o, "official_id")))));
            }
            return a.page(r, out, "official_list");
        });
        t.put("official.map.get.list", r -> obj("map_list", Store.array(officials(a, r, s.all("officials")))));
        t.put("official.map.article.list", r -> a.page(r, a.where("articles", x -> x.has("province_id") && (r.get("province_id") == null || r.get("province_id").equals(Store.str(x, "province_id")))), "article_list"));
        t.put("module.app.get.region.list", a.all("regions", "region_list"));
        // specials, publish, questionnaires
        t.put("special.class.get", a.list("specials", "special_list"));
        t.put("special.class.article.list", r -> {
            JsonObject out = a.articles("article_list", "special_id").run(r);
            out.add("special_info", a.one(r, "specials", "special_id").deepCopy());
            return out;
        });
        t.put("special.article.detail.info", a.detail("articles", "article_id", "article_info"));
        t.put("publish.class.get", a.all("publish_classes", "publish_list"));
        t.put("publish.class.article.list", a.articles("publish_list", "publish_id"));
        t.put("publish.article.detail.info", a.detail("articles", "article_id", "article_info"));
        t.put("publish.class.questionnaire.list", r -> {
            JsonObject u = a.optUser(r);
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject q : a.filter(r, "questionnaires", "publish_id")) {
                JsonObject o = q.deepCopy();
                o.addProperty("is_answered", u != null && !a.where("answers", x -> Store.str(x, "user_id").equals(Store.str(u, "user_id"))
                        && Store.str(x, "questionnaire_id").equals(Store.str(q, "questionnaire_id"))).isEmpty() ? 1 : 0);
                list.add(o);
            }
            return a.page(r, list, "questionnaire_list");
        });
        t.put("publish.questionnaire.detail.info", r -> {
            JsonObject q = a.one(r, "questionnaires", "questionnaire_id").deepCopy();
            return obj("question_info", q, "question_list", q.remove("question_list"));
        });
        t.put("member.user.submit.question", r -> {
            a.one(r, "questionnaires", "questionnaire_id");
            r.need("answers");
            return a.save(r, "answers", "answer_id", true);
        });
        // reading: selected, magazines, audio
        t.put("module.selected.list", r -> obj("column_info", Store.array(s.all("selected_columns")), "banner_list", Store.array(a.filter(r, "ads", "ad_position_id"))));
        t.put("module.selected.get.resource.list", r -> {
            JsonObject col = a.one(r, "selected_columns", "column_id").deepCopy();
            JsonObject out = a.page(r, list(col.getAsJsonArray("columndetail")), "columndetail");
            col.add("columndetail", out.remove("columndetail"));
            out.add("column_info", col);
            return out;
        });
        t.put("magazine.class.get", r -> obj("class", Store.array(s.all("magazine_classes")), "other_class", new JsonArray(), "banner_list", Store.array(a.where("ads", x -> "2".equals(Store.str(x, "ad_position_id"))))));
        t.put("magazine.class.item.list", a.list("magazines", "magazine_list", "class_id"));
        t.put("magazine.item.search.list", a.search("magazines", "magazine_list"));
        t.put("magazine.past.issue.list", r -> {
            JsonObject issue = s.find("magazines", "item_id", r.get("magazine_id"));
            if (issue != null && s.find("magazines", "magazine_id", r.get("magazine_id")) == null) r.p.put("magazine_id", Store.str(issue, "magazine_id"));
            return obj("history_item_list", Actions.grouped(a.filter(r, "magazines", "magazine_id"), "item_year", "item_year", "itemdetail"));
        });
        t.put("magazine.item.info.get", r -> obj("magazine_item_info", a.one(r, "magazines", "item_id").deepCopy()));
        t.put("magazine.article.list.get", r -> {
            JsonArray catalog = Actions.grouped(a.flagged(r, a.filter(r, "magazine_articles", "item_id"), "magazine_article_id"), "class_name", "class_name", "article_info");
            catalog.forEach(c -> c.getAsJsonObject().addProperty("item_id", r.get("item_id")));
            return obj("article_catalog", catalog);
        });
        t.put("magazine.article.info.get", r -> {
            r.p.putIfAbsent("magazine_article_id", r.get("article_id"));
            JsonObject o = a.one(r, "magazine_articles", "magazine_article_id").deepCopy();
            a.flags(r, o, "magazine_article_id");
            return obj("magazine_article_info", o);
        });
        t.put("magazine.article.audio.list", r -> a.page(r, a.where("magazine_articles", x -> x.has("mp3_http_file") && Store.str(x, "item_id").equals(r.get("item_id"))), "article_audio_list"));
        t.put("magazine.thumb.image.list", r -> obj("item_info", a.one(r, "magazines", "item_id").deepCopy(), "item_thumb_list", Store.array(a.filter(r, "magazine_pages", "item_id"))));
        t.put("magazine.original.pieces.get", r -> {
            JsonArray pieces = new JsonArray();
            for (JsonObject p : a.filter(r, "magazine_pages", "item_id", "page_number")) {
                JsonArray one = new JsonArray();
                one.add(Store.str(p, "thumb_path"));
                pieces.add(one);
            }
            return obj("item_thumb_list", pieces);
        });
        t.put("audio.class.get", r -> obj("class", Store.array(s.all("audio_classes")), "other_class", new JsonArray(), "banner_list", Store.array(a.where("ads", x -> "2".equals(Store.str(x, "ad_position_id"))))));
        t.put("audio.class.item.list", a.list("audio_items", "audio_list", "class_id"));
        t.put("audio.item.search.list", a.search("audio_items", "audio_list"));
        t.put("audio.detail.info.get", r -> obj("audio_item_info", a.one(r, "audio_items", "item_id").deepCopy()));
        t.put("audio.item.chapter.list", a.list("chapters", "audio_chapter_list", "item_id"));
        t.put("audio.item.chapter.play", r -> a.counted(r, "chapters", "chapter_id", "play_count"));
        t.put("member.active.resource.list", r -> {
            List<JsonObject> mine = a.mine(r, "activations");
            return obj("item_info", mine.isEmpty() ? null : mine.get(mine.size() - 1).deepCopy());
        });
        t.put("member.user.active.code", r -> {
            JsonObject code = s.find("activation_codes", "code", r.need("code"));
            if (code == null || Store.str(code, "used").equals("1")) throw new Actions.Refused(208, "激活码无效");
            code.addProperty("used", "1");
            JsonObject act = code.deepCopy();
            act.addProperty("user_id", Store.str(a.user(r), "user_id"));
            s.add("activations", null, act);
            return obj("operate_status", 1);
        });
        // contributions, drafts, feedback
        t.put("member.user.contribute.submit", a::contribute);
        t.put("member.user.contribute.list", r -> a.page(r, a.where("contributes", c -> !"1".equals(Store.str(c, "is_draft")) && Store.str(c, "user_id").equals(Store.str(a.user(r), "user_id"))), "contribute_list"));
        t.put("member.user.contribute.article.info", r -> obj("article_info", a.one(r, "contributes", "list_id").deepCopy()));
        t.put("member.user.draft.list", r -> a.page(r, a.where("contributes", c -> "1".equals(Store.str(c, "is_draft")) && Store.str(c, "user_id").equals(Store.str(a.user(r), "user_id"))), "draft_list"));
        t.put("member.user.draft.operate", r -> {
            s.remove("contributes", a.one(r, "contributes", "list_id"));
            return obj("operate_status", 1);
        });
        t.put("member.user.draft.submit", r -> {
            JsonObject c = a.one(r, "contributes", "list_id");
            a.update(c, r, "address", "contact_phone", "idcard", "real_name");
            c.addProperty("is_draft", "0");
            return obj("article_info", c.deepCopy());
        });
        t.put("member.user.opinion.submit", r -> a.save(r, "opinions", "opinion_id", true));
        t.put("member.opinion.get.list", r -> a.page(r, a.mine(r, "opinions"), "opinion_list"));
        t.put("member.user.order.list", r -> a.page(r, a.mine(r, "subscribe_orders"), "order_list"));
        // prefecture: meetings, groups, votes, credits shop
        t.put("specialmodule.app.get", a.all("prefect_modules", "class"));
        t.put("meeting.activity.list.get", r -> {
            JsonObject u = a.optUser(r);
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject m : a.filter(r, "meetings", "list_type")) {
                JsonObject o = m.deepCopy();
                o.addProperty("auth_type", u != null && a.marked("meeting_signs", Store.str(u, "user_id"), Store.str(m, "meeting_id")) ? 1 : 3);
                list.add(o);
            }
            return a.page(r, list, "meeting_list");
        });
        t.put("meeting.join.list.get", r -> {
            List<JsonObject> joined = a.joined(r, "meeting_signs", "meetings", "meeting_id");
            joined.forEach(m -> m.addProperty("auth_type", 1));
            return a.page(r, joined, "meeting_list");
        });
        t.put("meeting.ad.list", a.all("ads", "ad_list", "ad_position_id"));
        t.put("meeting.function.detail.list", r -> obj("meeting_info", a.one(r, "meetings", "meeting_id").deepCopy(), "function_list", Store.array(s.all("meeting_functions"))));
        t.put("meeting.agenda.list.get", a.all("agendas", "agenda_list", "meeting_id"));
        t.put("meeting.announcement.list.get", a.list("notices", "announcement_list", "meeting_id"));
        t.put("meeting.file.list.get", a.list("meeting_files", "file_list", "meeting_id"));
        t.put("meeting.sign.user.list", r -> {
            JsonObject u = a.user(r);
            String id = r.need("meeting_id");
            List<JsonObject> others = new java.util.ArrayList<>(), mine = new java.util.ArrayList<>();
            for (JsonObject x : a.where("meeting_signs", x -> id.equals(Store.str(x, "target_id")))) {
                JsonObject m = s.find("users", "user_id", Store.str(x, "user_id"));
                if (m == null) continue;
                JsonObject o = obj("user_name", Store.str(m, "nick_name"), "contact_number", Store.str(m, "mobile"), "jobs", Store.str(m, "job"));
                (m == u ? mine : others).add(o);
            }
            JsonObject out = a.page(r, others, "others_sign_list");
            out.add("myself_info", obj("user_name", Store.str(u, "nick_name"), "avatar", Store.str(u, "avatar"), "sign_info", Store.array(mine)));
            return out;
        });
        t.put("meeting.user.sign", r -> {
            a.one(r, "meetings", "meeting_id");
            a.toggle(r, "meeting_signs", r.get("meeting_id"), true, 360, "您已报名该会议");
            return obj("sign_status", 1);
        });
        t.put("meeting.user.second.auth.list", r -> obj("auth_list", Store.array(a.filter(r, "meeting_auth_fields", "meeting_id"))));
        t.put("meeting.user.submit.authinfo", r -> a.save(r, "meeting_auths", "auth_id", true));
        t.put("meeting.voting.show", r -> {
            answered(a, r);
            return obj("contents", Store.array(a.filter(r, "votes", "meeting_id", "style")));
        });
        t.put("meeting.answer.update", r -> {
            answered(a, r);
            r.need("property_values");
            return a.save(r, "vote_answers", "answer_id", true);
        });
        t.put("meeting.message.list.get", r -> a.page(r, chat(a, r, "meeting_id"), "group_message_list"));
        t.put("meeting.shot.tracker.message.list.get", a.list("sketch_messages", "message_list", "meeting_id"));
        t.put("newspaper.news.live.message.list", a.list("live_messages", "message_list", "live_id"));
        t.put("newspaper.news.live.talk.list", r -> {
            JsonObject u = a.optUser(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : a.filter(r, "comments", "article_id")) {
                out.add(obj("uname", Store.str(c, "nick_name"), "user_avatar", Store.str(c, "avatar"), "message_content", Store.str(c, "content"),
                        "create_time", Store.str(c, "create_time"), "is_self", u != null && Store.str(u, "user_id").equals(Store.str(c, "user_id")) ? 1 : 0));
            }
            return obj("message_list", out);
        });
        t.put("meeting.communication.add", r -> {
            a.one(r, "meetings", "meeting_id");
            JsonObject u = a.user(r);
            s.chatMessage(r.get("meeting_id"), Store.str(u, "user_id"), "1", r.need("content"), Store.str(u, "nick_name"), Store.str(u, "avatar"));
            return obj("operate_status", 1);
        });
        t.put("meeting.support.record", r -> {
            String id = Store.str(a.one(r, "meetings", "meeting_id"), "meeting_id");
            if ("1".equals(r.get("type"))) a.toggle(r, "meeting_supports", id, true, 350, "已支持");
            return obj("support_info", obj("support_count", String.valueOf(a.where("meeting_supports", x -> id.equals(Store.str(x, "target_id"))).size())));
        });
        t.put("meeting.user.tencentim.info.get", r -> obj("user_info", Actions.member(a.user(r))));
        t.put("group.user.tencentim.info.get", r -> {
            JsonObject m = Actions.member(a.user(r));
            m.addProperty("tencent_im_identify", "u" + Store.str(m, "user_id"));
            m.addProperty("tencent_im_user_sig", Store.str(m, "token"));
            m.addProperty("banned_state", "0");
            return obj("group_info", a.one(r, "groups", "group_id").deepCopy(), "member_info", m);
        });
        t.put("group.list.get", r -> {
            if ("1".equals(r.get("no_page_limit"))) r.p.remove("page_num");
            return a.page(r, a.filter(r, "groups"), "group_list");
        });
        t.put("group.info.get", r -> {
            JsonObject g = a.one(r, "groups", "group_id");
            String gid = Store.str(g, "group_id");
            java.util.Set<String> ids = new java.util.LinkedHashSet<>();
            a.where("group_members", x -> gid.equals(Store.str(x, "target_id"))).forEach(x -> ids.add(Store.str(x, "user_id")));
            for (JsonObject m : a.where("meetings", x -> gid.equals(Store.str(x, "group_id"))))
                a.where("meeting_signs", x -> Store.str(m, "meeting_id").equals(Store.str(x, "target_id"))).forEach(x -> ids.add(Store.str(x, "user_id")));
            JsonArray users = new JsonArray();
            for (String id : ids) {
                JsonObject u = s.find("users", "user_id", id);
                if (u != null) users.add(obj("user_id", id, "uname", Store.str(u, "nick_name"), "nick_name", Store.str(u, "nick_name"), "user_avatar", Store.str(u, "avatar"), "avatar", Store.str(u, "avatar")));
            }
            return obj("group_info", g.deepCopy(), "user_list", users);
        });
        t.put("group.user.apply", r -> {
            a.one(r, "groups", "group_id");
            a.toggle(r, "group_members", r.get("group_id"), true);
            return obj("apply_status", 1);
        });
        t.put("group.message.list.get", r -> {
            long last = Long.parseLong(r.get("last_id") == null ? "0" : r.get("last_id"));
            List<JsonObject> older = new java.util.ArrayList<>();
            for (JsonObject m : chat(a, r, "group_id")) if (last == 0 || Long.parseLong(Store.str(m, "message_id")) < last) older.add(0, m);
            if (older.isEmpty()) throw new Actions.Refused(105, "没有更多了");
            return obj("group_message_list", Store.array(older.subList(Math.max(0, older.size() - r.num("page_limit", 10)), older.size())));
        });
        t.put("group.communication.add", r -> {
            JsonObject u = a.user(r);
            s.chatMessage(r.need("group_id"), Store.str(u, "user_id"), "1", r.need("content"), Store.str(u, "nick_name"), Store.str(u, "avatar"));
            return obj("operate_status", 1);
        });
        t.put("newspaper.vote.activity.list", a.list("vote_activities", "activity_list"));
        t.put("newspaper.vote.child.activity.list", a.list("vote_activities", "vote_list", "activity_id"));
        t.put("newspaper.vote.activity.vote.info", r -> {
            a.counted(r, "vote_activities", "vote_id", "visit_count");
            JsonObject v = a.one(r, "vote_activities", "vote_id").deepCopy();
            List<JsonObject> companies = a.filter(r, "vote_companies", "vote_id");
            int votes = 0;
            for (JsonObject c : companies) votes += Integer.parseInt("0" + Store.str(c, "count_nums"));
            v.addProperty("company_nums", String.valueOf(companies.size()));
            v.addProperty("vote_nums", String.valueOf(votes));
            v.addProperty("total_nums", Store.str(v, "visit_count"));
            return obj("vote_data", v, "manage_list", Store.array(companies));
        });
        t.put("newspaper.vote.choose.rank", r -> {
            List<JsonObject> list = a.filter(r, "vote_companies", "vote_id");
            list.sort((x, y) -> Integer.parseInt("0" + Store.str(y, "count_nums")) - Integer.parseInt("0" + Store.str(x, "count_nums")));
            JsonObject u = a.optUser(r);
            List<JsonObject> ranked = new java.util.ArrayList<>();
            for (JsonObject c : list) {
                JsonObject o = c.deepCopy();
                o.addProperty("rank", ranked.size() + 1);
                o.addProperty("is_voted", u != null && a.marked("votes_cast", Store.str(u, "user_id"), Store.str(c, "manage_id")) ? 1 : 0);
                ranked.add(o);
            }
            JsonObject out = a.page(r, ranked, "manage_list");
            out.add("rank_list", out.get("manage_list"));
            return out;
        });
        t.put("newspaper.vote.company.info", r -> obj("company_info", a.one(r, "vote_companies", "manage_id").deepCopy()));
        t.put("newspaper.vote.to.vote", r -> {
            JsonObject c = a.one(r, "vote_companies", "manage_id");
            if (a.marked("votes_cast", Store.str(a.user(r), "user_id"), r.get("manage_id"))) throw new Actions.Refused(209, "已投过票");
            a.toggle(r, "votes_cast", r.get("manage_id"), true);
            a.counted(r, "vote_companies", "manage_id", "count_nums");
            return a.counted(r, "vote_companies", "manage_id", "vote_num");
        });
        t.put("shop.credits.goods.list", a.list("goods", "goods_list"));
        t.put("shop.credits.goods.info.get", r -> obj("goods_info", a.one(r, "goods", "goods_id").deepCopy(), "address_info", address(a, r)));
        t.put("shop.user.credits.goods.order.get", r -> obj("goods_info", a.one(r, "goods", "goods_id").deepCopy(), "address_info", address(a, r)));
        t.put("shop.goods.exchange", r -> {
            JsonObject u = a.user(r);
            JsonObject g = a.one(r, "goods", "goods_id");
            int n = Math.max(1, r.num("total_num", 1));
            int cost = Integer.parseInt(Store.str(g, "credits")) * n;
            int have = Integer.parseInt("0" + Store.str(u, "credits"));
            if (have < cost) throw new Actions.Refused(210, "积分不足");
            u.addProperty("credits", String.valueOf(have - cost));
            JsonObject addr = address(a, r);
            JsonObject o = obj("user_id", Store.str(u, "user_id"), "goods_id", Store.str(g, "goods_id"), "goods_name", Store.str(g, "goods_name"), "goods_image", Store.str(g, "goods_image"),
                    "goods_credits_price", Store.str(g, "credits"), "total_num", n, "total_price", String.valueOf(cost), "address_id", r.get("address_id"),
                    "receipt_name", r.get("receipt_name") != null ? r.get("receipt_name") : addr == null ? "" : Store.str(addr, "user_name"),
                    "receipt_phone", r.get("mobile_num") != null ? r.get("mobile_num") : addr == null ? "" : Store.str(addr, "phone"),
                    "receipt_address", r.get("address") != null ? r.get("address") : addr == null ? "" : Store.str(addr, "all_address"));
            s.add("orders", "order_id", o);
            o.addProperty("order_num", "JF" + Store.str(o, "order_id"));
            s.add("credit_details", null, obj("user_id", Store.str(u, "user_id"), "task_name", "兑换" + Store.str(g, "goods_name"), "task_credits_value", String.valueOf(-cost)));
            return obj("order_id", Store.str(o, "order_id"), "state", 1);
        });
        t.put("shop.user.credits.goods.order.list", r -> {
            JsonObject out = a.page(r, a.mine(r, "orders"), "user_order_list");
            out.add("order_list", out.get("user_order_list"));
            return out;
        });
        t.put("shop.user.credits.goods.order.detial", r -> obj("order_info", a.one(r, "orders", "order_id").deepCopy()));
        t.put("shop.user.credits.ranking.list", r -> {
            List<JsonObject> users = new java.util.ArrayList<>(s.all("users"));
            users.sort((x, y) -> Integer.parseInt("0" + Store.str(y, "credits")) - Integer.parseInt("0" + Store.str(x, "credits")));
            JsonArray out = new JsonArray();
            users.forEach(u -> out.add(obj("user_id", Store.str(u, "user_id"), "nick_name", Store.str(u, "nick_name"), "avatar", Store.str(u, "avatar"), "credits", Store.str(u, "credits"))));
            return obj("ranking_list", out);
        });
        t.put("shop.user.credits.task.list", r -> obj("task_list", Actions.grouped(s.all("tasks"), "task_group", "title", "list")));
        t.put("member.user.credits.task.list", t.get("shop.user.credits.task.list"));
        t.put("member.user.credits.account.info", r -> obj("user_info", obj("credits_value", Store.str(a.user(r), "credits"))));
        t.put("member.user.credits.detail.list", r -> a.page(r, a.mine(r, "credit_details"), "credits_detail_list"));
        t.put("shop.user.share.info.get", r -> obj("share_info", obj("share_url", Store.BASE + "/files/share.html", "user_id", Store.str(a.user(r), "user_id"))));
        Actions.Action authenticate = r -> {
            JsonObject out = a.save(r, "authentications", "auth_id", true);
            JsonObject saved = s.find("authentications", "auth_id", Store.str(out, "auth_id"));
            saved.addProperty("status", "0");
            saved.addProperty("cancle_reason", "");
            return out;
        };
        t.put("specialmodule.rank.approve", authenticate);
        t.put("specialmodule.user.Authentication.modify", authenticate);
        t.put("specialmodule.user.Authentication.get", r -> {
            List<JsonObject> mine = a.mine(r, "authentications");
            return obj("user_auth_info", mine.isEmpty() ? null : mine.get(0).deepCopy());
        });
        t.put("member.user.upload.info", authenticate);
        t.put("module.upload.user.info", authenticate);
        t.put("specialmodule.enterprise.zone.list", a.list("zones", "zone_list"));
        t.put("specialmodule.enterprise.zone.article.list", a.list("articles", "zone_article_list", "zone_id"));
        t.put("specialmodule.enterprise.zone.article.info.get", r -> {
            r.p.putIfAbsent("article_id", r.get("zone_article_id"));
            return a.detail("articles", "article_id", "article_info").run(r);
        });
        t.put("newspaper.get.news.article.list", r -> {
            JsonObject out = a.articles("news_article_list", "category_id", "article_type").run(r);
            out.add("newspaper_news_title", out.get("news_article_list"));
            return out;
        });
        t.put("newspaper.get.news.article.info", r -> {
            JsonObject o = a.detail("articles", "article_id", "news_article_info").run(r);
            o.add("newspaper_news_article_info", o.get("news_article_info"));
            return o;
        });
        t.put("newspaper.scan.article.info.get", a.detail("articles", "article_id", "scan_article_info"));
        t.put("newspaper.get.news.category.list", a.all("news_classes", "newspaper_news_class"));
        t.put("newspaper.get.adbusiness.info", r -> obj("adbusiness_info", Actions.copy(s.single.getAsJsonObject("adbusiness_info"))));
        t.put("newspaper.get.order.info", a.all("subscribe_goods", "goods_list", "activity_type"));
        t.put("newspaper.get.order.free.goods.info", r -> obj("subscribe_goods_list", a.one(r, "subscribe_goods", "act_id").deepCopy()));
        t.put("newspaper.create.free.order.info", r -> {
            JsonObject g = a.one(r, "subscribe_goods", "goods_id");
            JsonObject out = a.save(r, "subscribe_orders", "order_id", true);
            s.find("subscribe_orders", "order_id", Store.str(out, "order_id")).addProperty("goods_name", Store.str(g, "goods_name"));
            return out;
        });
        t.put("newspaper.scan.read.list", r -> a.page(r, a.mine(r, "scans"), "scan_list"));
        t.put("newspaper.scan.qrcode.get.list", r -> {
            List<JsonObject> found = a.where("articles", x -> Store.str(x, "qrcode").equals(r.need("qrcode")));
            if (found.isEmpty()) throw new Actions.Refused(202, "内容不存在");
            JsonObject u = a.optUser(r);
            if (u != null) s.add("scans", null, obj("user_id", Store.str(u, "user_id"), "qrcode", r.get("qrcode"), "title", Store.str(found.get(0), "title"),
                    "article_id", Store.str(found.get(0), "article_id"), "article_type", Store.str(found.get(0), "article_type")));
            return a.page(r, found, "article_list");
        });
        t.replaceAll((k, act) -> r -> {
            JsonObject out = act.run(r).deepCopy();
            readAuth(a, a.optUser(r), out);
            return out;
        });
    }

    /**
     * Sets each user_read_auth / has_read_auth of a reply to 1, keeping its type, where the asking reader holds the right
     * the app checks for the row's issue or book: issue_status for the paper, the appreciation card (card_timestamp or
     * psbc_status) for magazines and audio books, or an activation of that item. A free row keeps the 1 the data gives it.
     */
    private static void readAuth(Actions a, JsonObject u, JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> readAuth(a, u, x));
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        o.entrySet().forEach(x -> readAuth(a, u, x.getValue()));
        if (u == null || !o.has("user_read_auth") && !o.has("has_read_auth")) return;
        Store s = a.store();
        String id = Store.str(o, "item_id"), card = Store.str(u, "card_timestamp");
        JsonObject paper = s.find("items", "item_id", id), item = paper != null ? paper : s.find("magazines", "item_id", id);
        if (item == null) item = s.find("audio_items", "item_id", id);
        if (item == null) return;
        String name = Store.str(item, "item_name");
        if ((paper != null ? "1".equals(Store.str(u, "issue_status")) : !"0".equals(card) && !card.isEmpty() || "1".equals(Store.str(u, "psbc_status")))
                || !a.where("activations", x -> Store.str(x, "user_id").equals(Store.str(u, "user_id")) && Store.str(x, "item_name").equals(name)).isEmpty()) {
            for (String k : new String[]{"user_read_auth", "has_read_auth"}) {
                if (o.has(k)) o.add(k, o.get(k).isJsonPrimitive() && o.get(k).getAsJsonPrimitive().isString() ? new JsonPrimitive("1") : new JsonPrimitive(1));
            }
        }
    }

    /** The reader that an SMS code let in for a number the stand-in had none for. */
    private static JsonObject reader(Store s, String mobile) {
        return s.add("users", "user_id", Actions.account(obj("user_name", mobile, "mobile", mobile, "nick_name", "读者" + mobile.substring(7), "avatar", "", "sex", "0", "credits", "0")));
    }

    /** The chat messages of the request's group (or meeting), each marked is_self for the requesting user. */
    private static List<JsonObject> chat(Actions a, ApiServer.Req r, String key) {
        JsonObject u = a.optUser(r);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : a.where("chat_messages", m -> Store.str(m, key).equals(r.get(key)))) {
            JsonObject o = m.deepCopy();
            o.addProperty("uname", Store.str(m, "nick_name"));
            o.addProperty("is_self", u != null && Store.str(u, "user_id").equals(Store.str(m, "user_id")) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** The number of system messages the user has not read. */
    private static int unread(Actions a, ApiServer.Req r) {
        JsonObject u = a.optUser(r);
        return a.where("messages", m -> u == null || !a.marked("message_reads", Store.str(u, "user_id"), Store.str(m, "message_id"))).size();
    }

    /** Refuses (369) when the user already answered the meeting's vote or survey of the request's style. */
    private static void answered(Actions a, ApiServer.Req r) {
        String uid = Store.str(a.user(r), "user_id");
        if (!a.where("vote_answers", x -> uid.equals(Store.str(x, "user_id")) && Store.str(x, "meeting_id").equals(r.get("meeting_id"))
                && Store.str(x, "style").equals(r.get("style"))).isEmpty()) throw new Actions.Refused(369, "用户已提交过该表决");
    }

    /** The issue's pages, each with its articles. */
    private static JsonArray pages(Actions a, ApiServer.Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject p : a.filter(q, "pages", "item_id")) {
            JsonObject o = p.deepCopy();
            a.flags(q, o, "page_id");
            o.add("article_list", Store.array(a.flagged(q, a.where("articles", x -> Store.str(x, "page_id").equals(Store.str(p, "page_id"))), "article_id")));
            out.add(o);
        }
        return out;
    }

    /** Officials with the user's follow mark and their follower and article counts. */
    private static List<JsonObject> officials(Actions a, ApiServer.Req r, List<JsonObject> list) {
        JsonObject u = a.optUser(r);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject x : list) {
            JsonObject o = x.deepCopy();
            String id = Store.str(x, "official_id");
            o.addProperty("is_follow_official", u != null && a.marked("follows", Store.str(u, "user_id"), id) ? 1 : 0);
            o.addProperty("follow_num", String.valueOf(a.where("follows", f -> id.equals(Store.str(f, "target_id"))).size()));
            o.addProperty("article_count", String.valueOf(a.where("articles", f -> id.equals(Store.str(f, "official_id"))).size()));
            out.add(o);
        }
        return out;
    }

    /** The address the request names, else the user's default (or first) address. */
    private static JsonObject address(Actions a, ApiServer.Req r) {
        List<JsonObject> mine = a.mine(r, "addresses");
        for (JsonObject x : mine) if (Store.str(x, "addr_id").equals(r.get("address_id"))) return x.deepCopy();
        for (JsonObject x : mine) if ("1".equals(Store.str(x, "status"))) return x.deepCopy();
        return mine.isEmpty() ? null : mine.get(0).deepCopy();
    }

    /** Fills an address from the request (either app's field names), with region names for region ids. */
    private static void address(Store s, JsonObject addr, ApiServer.Req r) {
        JsonObject names = s.single.getAsJsonObject("region_names");
        String name = Actions.first(r, "consignee", "receipt_name", "user_name"), phone = Actions.first(r, "phone", "mobile_num");
        if (name != null) {
            addr.addProperty("user_name", name);
            addr.addProperty("people_name", name);
        }
        if (phone != null) addr.addProperty("phone", phone);
        for (String k : new String[]{"province", "city", "area", "address", "code"}) {
            if (r.get(k) == null) continue;
            addr.addProperty(k, r.get(k));
            if (!k.equals("address") && !k.equals("code")) addr.addProperty(k + "_name", names.has(r.get(k)) ? names.get(r.get(k)).getAsString() : r.get(k));
        }
        addr.addProperty("address_id", Store.str(addr, "addr_id"));
        addr.addProperty("all_address", Store.str(addr, "province_name") + Store.str(addr, "city_name") + Store.str(addr, "area_name") + Store.str(addr, "address"));
    }

    /** The request with item_id set to the newest issue of its resource when it names none. */
    private static ApiServer.Req withItem(Actions a, ApiServer.Req r) {
        if (r.get("item_id") == null) {
            List<JsonObject> items = a.filter(r, "items", "resource_id");
            if (items.isEmpty()) throw new Actions.Refused(202, "暂无报纸");
            r.p.put("item_id", Store.str(items.get(0), "item_id"));
        }
        return r;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new java.util.ArrayList<>();
        if (a != null) a.forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    static boolean newer(String candidate, String current) {
        if (current == null) return true;
        String[] c = candidate.split("\\."), o = current.split("\\.");
        for (int i = 0; i < Math.max(c.length, o.length); i++) {
            int x = i < c.length ? Integer.parseInt("0" + c[i].replaceAll("\\D", "")) : 0;
            int y = i < o.length ? Integer.parseInt("0" + o[i].replaceAll("\\D", "")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
