// Stand-in for the app's server API (api.php), for tests and local runs; in-memory; not the real server.
// This file: auth, account settings, profiles and fields, search, subscriptions, friends, blocks,
// notifications, devices, gifts, reports and invites.
package stubs;

import static stubs.ApiStandIn.*;

import java.util.*;
import stubs.State.User;

final class AccountApi {
    private AccountApi() { }

    static void register(ApiStandIn a) {
        // ---- auth ----
        a.on("auth_me", r -> r.st.userDto(r.user()));
        a.on("auth_token_issue", r -> {
            String login = r.str("email");
            if (login == null || r.str("password") == null) throw fail("bad_params");
            r.st.limit("login_failed:" + login.toLowerCase(Locale.ROOT), 5, 600, false);
            User u = r.st.byLogin(login);
            if (u == null || !State.checkPassword(u, r.text("password"))) {
                r.st.limit("login_failed:" + login.toLowerCase(Locale.ROOT), 5, 600, true);
                throw fail("login_failed");
            }
            r.st.clearLimit("login_failed:" + login.toLowerCase(Locale.ROOT));
            u.lastLogin = State.now();
            return m("token", r.st.issueToken(u), "user", r.st.userDto(u));
        });
        a.on("auth_token_revoke", r -> { r.user(); r.st.tokens.remove(r.token); return m("revoked", true); });
        a.on("auth_signup", r -> {
            if (r.me != null) throw fail("already_logged_in");
            String email = r.str("email"), username = r.str("username"), pw = r.text("password");
            if (!r.text("agree").equals("1")) throw fail("tos_required");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || r.st.byLogin(email) != null) throw fail("email_invalid");
            if (username == null) throw fail("username_required");
            if (!username.matches("[\\p{L}0-9_.-]{2,32}") || r.st.byLogin(username) != null) throw fail("signup_failed");
            if (pw.length() < 6 || !pw.equals(r.text("password2"))) throw fail("password_invalid");
            State.Invite inv = null;
            if (r.str("invite_code") != null) {
                inv = r.st.invites.get(r.str("invite_code"));
                if (inv == null || inv.used) throw fail("invite_invalid");
            }
            // The reCAPTCHA response is only looked up in, and removed from, the in-memory
            // captchaTokens set kept by State, and a request without one skips the check;
            // reCAPTCHA itself has the site's server verify each response with Google, which this
            // stub never contacts. account_captcha_submit below checks its response the same way.
            String captcha = r.str("g-recaptcha-response");
            if (captcha != null && !r.st.captchaTokens.remove(captcha)) throw fail("captcha_failed");
            User u = r.st.createUser(username, email, pw);
            if (inv != null) {
                inv.used = true;
                User from = r.st.user(inv.fromUserId);
                if (from != null) { from.friends.add(u.id); u.friends.add(from.id); }
            }
            u.lastLogin = State.now();
            return m("verify_required", false, "logged_in", true, "token", r.st.issueToken(u), "user", r.st.userDto(u));
        });
        a.on("auth_password_reset_request", r -> {
            User u = r.st.byLogin(r.str("email"));
            r.st.limit("reset:" + r.text("email").toLowerCase(Locale.ROOT), 3, 600, true);
            if (u == null) throw fail("user_not_found");
            String code = State.randomToken().substring(0, 20);
            r.st.resetCodes.put(u.id, code);
            r.st.outbox.add(new String[]{u.email, "Восстановление пароля: " + r.st.url("lostpass_reset.php?user=" + u.id + "&r=" + code)});
            return m("sent", true);
        });
        a.on("auth_password_reset_confirm", r -> {
            String who = r.text("user").trim();
            User u = who.matches("\\d+") ? r.st.user(Integer.parseInt(who)) : r.st.byLogin(who);
            if (u == null || !r.text("code").equals(r.st.resetCodes.get(u.id))) throw fail("bad_params");
            String pw = r.text("password");
            if (pw.length() < 6 || !pw.equals(r.text("password2"))) throw fail("password_invalid");
            State.setPassword(u, pw);
            r.st.resetCodes.remove(u.id);
            r.st.tokens.values().removeIf(id -> id == u.id);
            return m("changed", true);
        });
        a.on("account_captcha_submit", r -> {
            User u = r.user();
            if (!r.st.captchaTokens.remove(r.text("g-recaptcha-response"))) throw fail("captcha_failed");
            u.captcha = false; u.commentCaptcha = false;
            return r.st.userDto(u);
        });

        // ---- account ----
        a.on("account_delete", r -> {
            User u = r.user();
            u.deleted = true;
            r.st.tokens.values().removeIf(id -> id == u.id);
            for (User o : r.st.users.values()) { o.friends.remove(u.id); o.requestsOut.remove(u.id); o.following.remove(u.id); }
            return m("deleted", true);
        });
        a.on("account_email_change", r -> {
            User u = r.user();
            String email = r.str("email");
            User other = r.st.byLogin(email);
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || other != null && other != u) throw fail("email_invalid");
            u.email = email;
            return m("changed", true, "verify_required", false, "email", u.email);
        });
        a.on("account_notify_get", r -> notifySettings(r.user()));
        a.on("account_notify_set", r -> {
            User u = r.user();
            String name = r.str("name");
            if (name == null || !u.notify.containsKey(name)) throw fail("bad_params");
            Integer en = r.optInt("enabled");
            u.notify.put(name, en == null ? 1 - u.notify.get(name) : en != 0 ? 1 : 0);
            return notifySettings(u);
        });
        a.on("account_password_change", r -> {
            User u = r.user();
            if (!State.checkPassword(u, r.text("password_old"))) throw fail("password_invalid");
            String pw = r.text("password_new");
            if (pw.length() < 6 || !pw.equals(r.text("password_new2"))) throw fail("password_invalid");
            State.setPassword(u, pw);
            r.st.tokens.entrySet().removeIf(e -> e.getValue() == u.id && !e.getKey().equals(r.token));
            return m("changed", true);
        });
        a.on("account_privacy_get", r -> privacy(r.st, r.user()));
        a.on("account_privacy_set", r -> {
            User u = r.user();
            u.privacy = level(r, "privacy", u.privacy); u.comments = level(r, "comments", u.comments);
            u.search = flag(r, "search", u.search); u.invisible = flag(r, "invisible", u.invisible);
            u.saveviews = flag(r, "saveviews", u.saveviews); u.showNsfw = flag(r, "show_nsfw", u.showNsfw);
            u.blockNsfw = flag(r, "block_nsfw", u.blockNsfw);
            return privacy(r.st, u);
        });

        // ---- profile ----
        a.on("user_get", r -> {
            Integer id = r.optInt("id");
            User u = id != null ? r.st.user(id) : r.str("username") != null ? r.st.byLogin(r.str("username")) : r.user();
            if (u == null) throw fail("user_not_found");
            return profile(r.st, u, r.me);
        });
        a.on("user_update", r -> {
            User u = r.user();
            if (r.p.containsKey("displayname")) u.displayname = r.text("displayname").trim();
            if (r.p.containsKey("fname")) u.fname = r.text("fname").trim();
            if (r.p.containsKey("lname")) u.lname = r.text("lname").trim();
            if (r.p.containsKey("status")) { u.status = r.text("status").trim(); u.statusDate = State.now(); }
            return profile(r.st, u, u);
        });
        a.on("user_photo_upload", r -> {
            User u = r.user();
            ApiStandIn.Part part = r.files.get("photo");
            if (part == null) part = r.files.values().stream().findFirst().orElse(null);
            if (part == null || part.data.length == 0) throw fail("upload_error");
            u.photo = r.st.store(u, "photo", part).url;
            return m("ok", true, "photo_url", u.photo, "photo", u.photo);
        });
        a.on("user_photo_delete", r -> { r.user().photo = null; return m("ok", true, "deleted", true); });
        a.on("profile_fields_get", r -> {
            Integer id = r.optInt("user_id");
            User u = id == null ? r.user() : r.st.userOr(id);
            boolean self = r.me != null && r.me.id == u.id, edit = self && r.intOr("edit", 0) == 1;
            if (!self && !r.st.allowed(u.privacy, r.me, u.id)) throw fail("forbidden");
            return fields(u, self, edit);
        });
        a.on("profile_fields_set", r -> {
            User u = r.user();
            Object parsed;
            try { parsed = JSON.fromJson(r.text("fields")); } catch (Exception e) { throw fail("bad_params"); }
            if (!(parsed instanceof Map)) throw fail("bad_params");
            Map<Integer, String> next = new HashMap<>(u.fields);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) parsed).entrySet()) {
                String key = String.valueOf(e.getKey()).replaceAll("\\D", "");
                int[] f = key.isEmpty() ? null : field(Integer.parseInt(key));
                if (f == null) throw fail("bad_params");
                String v = e.getValue() == null ? "" : e.getValue() instanceof Double && (Double) e.getValue() % 1 == 0
                        ? String.valueOf(((Double) e.getValue()).longValue()) : String.valueOf(e.getValue()).trim();
                if (f[2] == 3 && !v.isEmpty() && Arrays.stream(State.FIELD_OPTIONS).noneMatch(o -> o[0].equals(v))) throw fail("bad_params");
                if (f[3] > 0 && v.length() > f[3] || f[4] == 1 && v.isEmpty()) throw fail("bad_params");
                if (v.isEmpty()) next.remove(f[0]); else next.put(f[0], v);
            }
            u.fields.clear(); u.fields.putAll(next);
            return fields(u, true, true);
        });

        // ---- search ----
        a.on("user_search", r -> {
            int start = r.start(), limit = r.limit(20);
            return m("items", page(findUsers(r.st, r.text("q"), r.me), start, limit), "start", start, "limit", limit);
        });
        a.on("search", r -> {
            String q = r.text("q").trim().toLowerCase(Locale.ROOT);
            int start = r.start(), limit = r.limit(20);
            List<Map<String, Object>> users = findUsers(r.st, q, r.me), blogs = new ArrayList<>(), groups = new ArrayList<>();
            List<State.Post> posts = new ArrayList<>(r.st.posts.values());
            Collections.reverse(posts);
            for (State.Post p : posts) {
                User au = r.st.user(p.userId);
                if (au != null && p.search == 1 && r.st.allowed(p.privacy, r.me, p.userId) && !q.isEmpty()
                        && (p.title + " " + p.body).toLowerCase(Locale.ROOT).contains(q))
                    blogs.add(m("blogentry_id", p.id, "title", p.title, "date", p.date, "user_id", p.userId, "username", au.username));
            }
            for (State.Group g : r.st.groups.values())
                if ((g.search == 1 || GroupApi.member(g, r.me) != null) && !q.isEmpty()
                        && (g.title + " " + g.description).toLowerCase(Locale.ROOT).contains(q)) groups.add(GroupApi.dto(r.st, g, r.me));
            return m("users", page(users, r.intOr("users_start", start), limit), "blogs", page(blogs, r.intOr("blogs_start", start), limit),
                    "groups", page(groups, r.intOr("groups_start", start), limit),
                    "users_total", users.size(), "blogs_total", blogs.size(), "groups_total", groups.size(), "start", start, "limit", limit);
        });

        // ---- subscriptions ----
        a.on("subs_list", r -> subs(r, false));
        a.on("subs_followers", r -> subs(r, true));
        a.on("subs_add", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (u == me) throw fail("bad_params");
            r.st.checkBlocked(u.id, me);
            if (me.following.putIfAbsent(u.id, State.now()) == null)
                r.st.notify(u.id, State.N_SUBSCRIBE, me, "subs", r.st.url("profile.php?user=" + me.id), me.name() + " подписался на вас");
            return m("subscribed", true, "user_id", u.id);
        });
        a.on("subs_remove", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            me.following.remove(u.id);
            return m("subscribed", false, "user_id", u.id);
        });

        // ---- friends ----
        a.on("friend_check", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            return m("is_friend", me.friends.contains(u.id), "request_outgoing", me.requestsOut.contains(u.id), "request_incoming", u.requestsOut.contains(me.id));
        });
        a.on("friend_add", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (u == me) throw fail("bad_params");
            r.st.checkBlocked(u.id, me);
            if (me.friends.contains(u.id)) throw fail("already_friends");
            if (me.requestsOut.contains(u.id)) throw fail("request_already_sent");
            if (u.requestsOut.contains(me.id)) return accept(r.st, me, u);
            me.requestsOut.add(u.id);
            r.st.notify(u.id, State.N_FRIEND_REQUEST, me, "friends", r.st.url("profile.php?user=" + me.id), me.name() + " хочет добавить вас в друзья");
            return m("status", "requested");
        });
        a.on("friend_accept", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (!u.requestsOut.contains(me.id)) throw fail("not_found");
            return accept(r.st, me, u);
        });
        a.on("friend_cancel", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (!me.requestsOut.remove(u.id)) throw fail("not_found");
            return m("status", "cancelled");
        });
        a.on("friend_reject", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (!u.requestsOut.remove(me.id)) throw fail("not_found");
            return m("status", "rejected");
        });
        a.on("friend_remove", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (!me.friends.remove(u.id)) throw fail("not_found");
            u.friends.remove(me.id);
            return m("status", "removed");
        });
        a.on("friend_list", r -> {
            Integer id = r.optInt("user_id");
            User u = id == null ? r.user() : r.st.userOr(id);
            return users(r, u.friends);
        });
        a.on("friend_requests", r -> {
            User me = r.user();
            List<Integer> ids = new ArrayList<>();
            for (User o : r.st.users.values()) if (!o.deleted && o.requestsOut.contains(me.id)) ids.add(o.id);
            return users(r, ids);
        });
        a.on("friend_requests_outgoing", r -> users(r, r.user().requestsOut));

        // ---- blocks ----
        a.on("block_list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int id : r.user().blocked) { User u = r.st.user(id); if (u != null) items.add(blockDto(u)); }
            return m("items", items, "total", items.size());
        });
        a.on("block_add", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (u == me) throw fail("bad_params");
            me.blocked.add(u.id);
            me.friends.remove(u.id); u.friends.remove(me.id); me.requestsOut.remove(u.id); u.requestsOut.remove(me.id); u.following.remove(me.id);
            return m("status", "blocked");
        });
        a.on("block_remove", r -> { r.user().blocked.remove(r.integer("user_id")); return m("status", "unblocked"); });

        // ---- notifications and devices ----
        a.on("notify_summary", r -> {
            User me = r.user();
            Map<String, List<State.Notify>> grouped = new LinkedHashMap<>();
            int unread = 0, total = 0;
            for (int i = r.st.notifies.size() - 1; i >= 0; i--) {
                State.Notify n = r.st.notifies.get(i);
                if (n.userId != me.id) continue;
                total++;
                if (!n.read) unread++;
                grouped.computeIfAbsent(n.typeId + "|" + n.grouped, k -> new ArrayList<>()).add(n);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<State.Notify> g : grouped.values()) {
                State.Notify n = g.get(0);
                User actor = r.st.users.get(n.actorId);
                String text = g.size() > 1 ? n.text + " (и ещё " + (g.size() - 1) + ")" : n.text;
                rows.add(m("notifytype_id", n.typeId, "notify_grouped", n.grouped, "notify_icon", r.st.photo(actor), "notify_url", n.url,
                        "notify_desc", n.date, "notify_text", List.of(text), "notify_total", g.size(), "text", text, "notify_text_output", text));
            }
            Map<String, Object> out = m("total", total, "total_grouped", rows.size(), "total_unread", unread, "notifys", rows);
            for (State.Notify n : r.st.notifies) if (n.userId == me.id) n.read = true;
            return out;
        });
        a.on("notify_counters", r -> {
            User me = r.user();
            int total = 0, unread = 0;
            for (State.Notify n : r.st.notifies) if (n.userId == me.id) { total++; if (!n.read) unread++; }
            return m("pm_unread", ChatApi.unread(r.st, me), "notify_total", total, "notify_unread", unread);
        });
        a.on("notify_delete", r -> {
            User me = r.user();
            int type = r.integer("notifytype_id");
            String g = r.str("notify_grouped");
            boolean any = r.st.notifies.removeIf(n -> n.userId == me.id && n.typeId == type && (g == null || g.equals(n.grouped)));
            return m("deleted", any);
        });
        a.on("notify_delete_all", r -> { User me = r.user(); return m("deleted", r.st.notifies.removeIf(n -> n.userId == me.id)); });
        a.on("device_register", r -> {
            User me = r.user();
            String t = r.str("token");
            if (t == null) throw fail("bad_params");
            for (User u : r.st.users.values()) u.devices.remove(t);
            me.devices.add(t);
            return m("registered", true, "platform", r.p.getOrDefault("platform", "android"));
        });
        a.on("device_unregister", r -> m("unregistered", r.user().devices.remove(r.text("token"))));

        // ---- gifts ----
        a.on("gift_catalog", r -> {
            Integer type = r.optInt("type");
            List<Map<String, Object>> items = new ArrayList<>(), types = new ArrayList<>();
            for (State.Gift g : r.st.gifts.values()) if (type == null || g.type == type) items.add(r.st.giftDto(g));
            for (String[] t : State.GIFT_TYPES) {
                types.add(m("id", Integer.parseInt(t[0]), "lang", 0, "title", t[1]));
                types.add(m("id", Integer.parseInt(t[0]), "lang", 1, "title", t[2]));
            }
            int start = r.start(), limit = r.limit(50);
            return m("items", page(items, start, limit), "types", types, "total", items.size(), "start", start, "limit", limit,
                    "userpoints", r.me == null ? 0 : r.me.points);
        });
        a.on("gift_send", r -> {
            User me = r.user(), to = r.st.userOr(r.integer("to_user_id"));
            State.Gift g = r.st.gifts.get(r.integer("gift_id"));
            if (to == me) throw fail("bad_params");
            if (g == null) throw fail("not_found");
            r.st.checkBlocked(to.id, me);
            if (me.points < g.cost) throw fail("insufficient_points");
            me.points -= g.cost;
            State.GiftSent s = new State.GiftSent();
            s.id = r.st.id(); s.giftId = g.id; s.from = me.id; s.to = to.id; s.message = r.str("message");
            s.priv = r.intOr("private", 0) != 0 ? 1 : 0; s.date = State.now();
            r.st.giftsSent.add(s);
            r.st.notify(to.id, State.N_GIFT, s.priv == 1 ? null : me, "gift:" + s.id, r.st.url("profile.php?user=" + to.id),
                    (s.priv == 1 ? "Вам подарили подарок" : me.name() + " подарил вам подарок") + " «" + g.title + "»");
            return m("ok", true, "userpoints", me.points, "balance", me.points);
        });
        a.on("gift_received", r -> {
            User u = r.st.userOr(r.integer("user_id"));
            boolean own = r.me != null && r.me.id == u.id;
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = r.st.giftsSent.size() - 1; i >= 0; i--) {
                State.GiftSent s = r.st.giftsSent.get(i);
                if (s.to != u.id) continue;
                User from = r.st.users.get(s.from);
                boolean showFrom = s.priv == 0 || own || r.me != null && r.me.id == s.from;
                Map<String, Object> d = gift(r.st, s);
                d.put("from", showFrom && from != null ? m("id", from.id, "name", from.name(), "photo", from.photo) : null);
                if (s.priv == 1 && !showFrom) d.remove("message");
                items.add(d);
            }
            int start = r.start(), limit = r.limit(40);
            return m("items", page(items, start, limit), "total", items.size(), "start", start, "limit", limit);
        });
        a.on("gift_sent", r -> {
            User me = r.user();
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = r.st.giftsSent.size() - 1; i >= 0; i--) {
                State.GiftSent s = r.st.giftsSent.get(i);
                if (s.from != me.id) continue;
                User to = r.st.users.get(s.to);
                Map<String, Object> d = gift(r.st, s);
                d.put("to", to == null ? null : m("id", to.id, "name", to.name(), "photo", to.photo));
                items.add(d);
            }
            int start = r.start(), limit = r.limit(40);
            return m("items", page(items, start, limit), "total", items.size(), "start", start, "limit", limit);
        });

        // ---- reports and invites ----
        a.on("report_send", r -> {
            User me = r.user();
            int reason = r.integer("reason");
            if (r.str("url") == null && r.optInt("target_id") == null) throw fail("bad_params");
            r.st.limit("report:" + me.id, 20, 3600, true);
            r.st.reports.add(m("id", r.st.id(), "user_id", me.id, "url", r.text("url"), "reason", reason, "details", r.text("details"),
                    "blogentry_id", r.optInt("blogentry_id"), "target_type", r.str("target_type"), "target_id", r.optInt("target_id"), "date", State.now()));
            return m("submitted", true);
        });
        a.on("invite_send", r -> {
            User me = r.user();
            int sent = 0;
            for (String e : r.text("emails").split("[\\s,;]+")) {
                if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || r.st.byLogin(e) != null) continue;
                if (me.invitesLeft <= 0) break;
                State.Invite inv = new State.Invite();
                inv.code = State.randomToken().substring(0, 12); inv.email = e; inv.fromUserId = me.id;
                r.st.invites.put(inv.code, inv);
                r.st.outbox.add(new String[]{e, me.name() + " приглашает вас: " + r.st.url("signup.php?invite=" + inv.code) + " код " + inv.code
                        + (r.str("message") == null ? "" : "\n" + r.str("message"))});
                me.invitesLeft--; sent++;
            }
            if (sent == 0) throw fail("email_invalid");
            return m("sent", sent, "invites_left", me.invitesLeft);
        });
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Map<String, Object> notifySettings(User u) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] s : State.NOTIFY_SETTINGS) items.add(m("name", s[0], "label", s[1], "enabled", u.notify.get(s[0])));
        return m("items", items);
    }

    private static int level(ApiStandIn.Req r, String k, int cur) throws ApiError {
        Integer v = r.optInt(k);
        if (v == null) return cur;
        for (int[] o : State.PRIVACY) if (o[0] == v) return v;
        throw fail("bad_params");
    }

    private static int flag(ApiStandIn.Req r, String k, int cur) throws ApiError { Integer v = r.optInt(k); return v == null ? cur : v != 0 ? 1 : 0; }

    private static Map<String, Object> privacy(State st, User u) {
        List<Map<String, Object>> opts = new ArrayList<>();
        for (int[] o : State.PRIVACY) opts.add(m("value", o[0], "label", State.PRIVACY_LABELS[o[1]]));
        return m("privacy", u.privacy, "comments", u.comments, "search", u.search, "invisible", u.invisible, "saveviews", u.saveviews,
                "show_nsfw", u.showNsfw, "block_nsfw", u.blockNsfw, "email", u.email, "can_search", 1, "can_invisible", 1,
                "can_saveviews", 1, "can_delete", 1, "privacy_options", opts, "comments_options", opts,
                "comment_captcha_required", u.commentCaptcha ? 1 : 0);
    }

    static Map<String, Object> profile(State st, User u, User viewer) {
        boolean self = viewer != null && viewer.id == u.id, visible = st.allowed(u.privacy, viewer, u.id);
        Map<String, Object> d = st.card(u);
        d.putAll(m("user_status", visible ? u.status : null, "status_date", visible && u.statusDate > 0 ? u.statusDate : null,
                "email", self ? u.email : null, "verified", true, "fname", visible ? u.fname : null, "lname", visible ? u.lname : null,
                "signupdate", u.signup, "lastlogindate", u.invisible == 1 && !self ? null : u.lastLogin, "friends_total", u.friends.size(),
                "is_self", self, "is_friend", st.friends(viewer, u), "request_outgoing", viewer != null && viewer.requestsOut.contains(u.id),
                "request_incoming", viewer != null && u.requestsOut.contains(viewer.id),
                "is_subscribed", viewer != null && viewer.following.containsKey(u.id), "private", !visible,
                "user_comments", u.comments, "userpoints", self ? u.points : 0));
        return d;
    }

    private static int[] field(int id) { for (int[] f : State.FIELDS) if (f[0] == id) return f; return null; }

    private static Map<String, Object> fields(User u, boolean self, boolean edit) {
        List<Map<String, Object>> cats = new ArrayList<>();
        for (int c = 1; c < State.FIELD_CATS.length; c++) {
            List<Map<String, Object>> fs = new ArrayList<>();
            for (int[] f : State.FIELDS) {
                String v = u.fields.get(f[0]);
                if (f[1] != c || v == null && !edit) continue;
                List<Map<String, Object>> opts = new ArrayList<>();
                String shown = v;
                if (f[2] == 3) for (String[] o : State.FIELD_OPTIONS) { opts.add(m("value", o[0], "label", o[1])); if (o[0].equals(v)) shown = o[1]; }
                fs.add(m("field_id", f[0], "type", f[2], "title", State.FIELD_TITLES[f[0]], "desc", "", "required", f[4] == 1,
                        "maxlength", f[3], "value", v, "display_value", shown, "options", opts));
            }
            if (!fs.isEmpty()) cats.add(m("cat_id", c, "title", State.FIELD_CATS[c], "fields", fs));
        }
        return m("user_id", u.id, "is_self", self, "edit", edit, "cats", cats);
    }

    private static List<Map<String, Object>> findUsers(State st, String q, User me) {
        String s = q.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        if (s.isEmpty()) return out;
        for (User u : st.users.values()) {
            if (u.deleted || u.search == 0 && u != me || me != null && st.isBlocked(u.id, me.id)) continue;
            if ((u.username + " " + u.name() + " " + u.fname + " " + u.lname).toLowerCase(Locale.ROOT).contains(s)) out.add(st.card(u));
        }
        return out;
    }

    private static Object subs(ApiStandIn.Req r, boolean followers) throws ApiError {
        User me = r.user();
        List<Map<String, Object>> items = new ArrayList<>();
        if (followers) {
            for (User u : r.st.users.values()) if (!u.deleted && u.following.containsKey(me.id)) items.add(subItem(r.st, u, u.following.get(me.id)));
        } else {
            for (Map.Entry<Integer, Long> e : me.following.entrySet()) { User u = r.st.user(e.getKey()); if (u != null) items.add(subItem(r.st, u, e.getValue())); }
        }
        Collections.reverse(items);
        int start = r.start(), limit = r.limit(20);
        return m("items", page(items, start, limit), "total", items.size(), "start", start, "limit", limit);
    }

    private static Map<String, Object> subItem(State st, User u, long date) {
        Map<String, Object> d = st.card(u);
        d.put("owner_id", u.id);
        d.put("date", date);
        return d;
    }

    private static Object accept(State st, User me, User u) {
        u.requestsOut.remove(me.id); me.requestsOut.remove(u.id);
        me.friends.add(u.id); u.friends.add(me.id);
        st.notify(u.id, State.N_FRIEND_ACCEPT, me, "friends_accept", st.url("profile.php?user=" + me.id), me.name() + " принял вашу заявку в друзья");
        return m("status", "friends");
    }

    private static Object users(ApiStandIn.Req r, Collection<Integer> ids) throws ApiError {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : ids) { User u = r.st.user(id); if (u != null) items.add(r.st.card(u)); }
        int start = r.start(), limit = r.limit(20);
        return m("items", page(items, start, limit), "total", items.size(), "start", start, "limit", limit);
    }

    static Map<String, Object> blockDto(User u) { return m("id", u.id, "username", u.username, "name", u.name(), "photo", u.photo); }

    private static Map<String, Object> gift(State st, State.GiftSent s) {
        State.Gift g = st.gifts.get(s.giftId);
        return m("id", s.id, "gift_id", s.giftId, "image_url", st.url("gifts/" + g.id + ".png"), "thumb_url", st.url("gifts/" + g.id + ".png"),
                "message", s.message, "date", s.date, "private", s.priv);
    }
}
