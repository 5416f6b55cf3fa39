// Stand-in for the app's server API (api.php), for tests and local runs; in-memory; not the real server.
// This file: blogs and their categories, posts, comments (on posts, profiles and group topics), likes,
// comment subscriptions and the home feed.
package stubs;

import static stubs.ApiStandIn.*;

import java.util.*;
import stubs.State.Comment;
import stubs.State.Post;
import stubs.State.User;

final class ContentApi {
    private ContentApi() { }

    static void register(ApiStandIn a) {
        // ---- blog ----
        a.on("blog_list", r -> {
            User owner = owner(r);
            Integer cat = r.optInt("cat_id");
            String q = r.str("q") == null ? null : r.str("q").toLowerCase(Locale.ROOT);
            List<Post> list = new ArrayList<>();
            for (Post p : r.st.posts.values())
                if (p.userId == owner.id && r.st.allowed(p.privacy, r.me, p.userId) && (cat == null || p.catId == cat)
                        && (q == null || (p.title + " " + p.body).toLowerCase(Locale.ROOT).contains(q))) list.add(p);
            list.sort(Comparator.comparingInt((Post p) -> -p.fixed).thenComparingLong(p -> -p.date).thenComparingInt(p -> -p.id));
            List<Map<String, Object>> items = new ArrayList<>();
            int start = r.start(), limit = r.limit(20);
            for (Post p : page(list, start, limit)) {
                State.Cat c = r.st.cats.get(p.catId);
                items.add(m("blogentry_id", p.id, "title", p.title, "body", r.st.withMedia(p.body, p.voiceId, p.circleId, p.userId), "date", p.date, "privacy", p.privacy,
                        "cat_id", p.catId, "cat_title", c == null ? null : c.title, "fixed", p.fixed == 1, "nsfw", false));
            }
            return m("owner", m("user_id", owner.id, "username", owner.username, "displayname", owner.name()),
                    "items", items, "total", list.size(), "start", start, "limit", limit);
        });
        a.on("blog_cats", r -> {
            User owner = owner(r);
            boolean all = r.intOr("manage", 0) == 1;
            List<Map<String, Object>> items = new ArrayList<>();
            for (State.Cat c : r.st.cats.values()) {
                if (c.userId != 0 && c.userId != owner.id) continue;
                int total = 0;
                for (Post p : r.st.posts.values()) if (p.userId == owner.id && p.catId == c.id && r.st.allowed(p.privacy, r.me, p.userId)) total++;
                if (all || total > 0) items.add(cat(c, total));
            }
            return m("items", items);
        });
        a.on("blog_cat_create", r -> {
            User me = r.user();
            String title = r.str("title");
            if (title == null || title.length() > 64) throw fail("bad_params");
            State.Cat c = new State.Cat();
            c.id = r.st.id(); c.userId = me.id; c.title = title;
            r.st.cats.put(c.id, c);
            return cat(c, 0);
        });
        a.on("blog_cat_rename", r -> {
            State.Cat c = ownCat(r);
            String title = r.str("title");
            if (title == null || title.length() > 64) throw fail("bad_params");
            c.title = title;
            return cat(c, (int) r.st.posts.values().stream().filter(p -> p.catId == c.id).count());
        });
        a.on("blog_cat_delete", r -> {
            State.Cat c = ownCat(r);
            r.st.cats.remove(c.id);
            for (Post p : r.st.posts.values()) if (p.catId == c.id) p.catId = 0;
            return m("deleted", true);
        });

        // ---- posts ----
        a.on("post_get", r -> {
            Post p = visiblePost(r, r.integer("id"));
            User u = r.st.users.get(p.userId);
            return m("blogentry_id", p.id, "blogentry_user_id", p.userId, "blogentry_title", p.title, "blogentry_body", r.st.withMedia(p.body, p.voiceId, p.circleId, p.userId),
                    "blogentry_date", p.date, "blogentry_totalcomments", r.st.commentsOf("post", p.id).size(),
                    "blogentry_post_type", p.postType, "blogentry_privacy", p.privacy, "blogentry_comments", p.comments,
                    "blogentry_search", p.search, "blogentry_blogentrycat_id", p.catId, "blogentry_fixed", p.fixed,
                    "blogentry_main", p.main, "blogentry_main_show", p.mainShow, "user_id", u.id, "user_username", u.username, "user_photo", u.photo);
        });
        a.on("post_create", r -> {
            User me = r.user();
            r.st.checkWrite(me);
            String cmid = r.str("client_msg_id");
            if (cmid != null) for (Post p : r.st.posts.values()) if (p.userId == me.id && cmid.equals(p.clientMsgId)) return m("blogentry_id", p.id);
            Post p = new Post();
            p.userId = me.id; p.clientMsgId = cmid; p.date = State.now();
            p.title = r.text("title").trim(); p.body = r.text("body").trim();
            p.postType = r.intOr("post_type", 0);
            p.voiceId = mediaId(r, "voice_id", "voice"); p.circleId = mediaId(r, "circle_id", "circle");
            if (p.body.isEmpty() && p.voiceId == null && p.circleId == null) throw fail("bad_params");
            applySettings(r, p);
            p.id = r.st.id();
            r.st.posts.put(p.id, p);
            return m("blogentry_id", p.id);
        });
        a.on("post_edit", r -> {
            Post p = ownPost(r);
            if (r.p.containsKey("title")) p.title = r.text("title").trim();
            if (r.p.containsKey("body")) {
                if (r.text("body").isBlank() && p.voiceId == null && p.circleId == null) throw fail("bad_params");
                p.body = r.text("body").trim();
            }
            if (r.str("images") != null) p.images = r.str("images");
            applySettings(r, p);
            return m("blogentry_id", p.id);
        });
        a.on("post_delete", r -> {
            Post p = ownPost(r);
            r.st.posts.remove(p.id);
            r.st.deleteComments("post", p.id);
            return m("deleted", true);
        });
        a.on("post_set_fixed", r -> {
            Post p = ownPost(r);
            p.fixed = r.integer("fixed") != 0 ? 1 : 0;
            return m("blogentry_id", p.id, "fixed", p.fixed == 1);
        });
        a.on("post_comments_list", r -> listComments(r, "post", visiblePost(r, r.integer("id")).id));
        a.on("post_comment_add", r -> {
            Post p = visiblePost(r, r.integer("id"));
            if (!r.st.allowed(p.comments, r.user(), p.userId)) throw fail("forbidden");
            return addComment(r, "post", p.id, p.userId, State.N_POST_COMMENT, r.st.url("blog_entry.php?user=" + p.userId + "&blogentry_id=" + p.id),
                    "вашу запись «" + p.title + "»", "запись «" + p.title + "»");
        });
        a.on("post_comment_edit", r -> editComment(r, "post", visiblePost(r, r.integer("id")).id));
        a.on("post_comment_delete", r -> {
            Post p = visiblePost(r, r.integer("id"));
            return deleteComment(r, "post", p.id, p.userId == r.user().id);
        });

        // ---- profile comments ----
        a.on("profile_comments_list", r -> {
            User u = r.st.userOr(r.integer("user_id"));
            if (!r.st.allowed(u.privacy, r.me, u.id)) throw fail("forbidden");
            return listComments(r, "profile", u.id);
        });
        a.on("profile_comment_add", r -> {
            User me = r.user(), u = r.st.userOr(r.integer("user_id"));
            if (!r.st.allowed(u.comments, me, u.id)) throw fail(r.st.isBlocked(u.id, me.id) ? "blocked" : "forbidden");
            return addComment(r, "profile", u.id, u.id, State.N_PROFILE_COMMENT, r.st.url("profile.php?user=" + u.id), "ваш профиль", "профиль " + u.name());
        });
        a.on("profile_comment_edit", r -> editComment(r, "profile", null));
        a.on("profile_comment_delete", r -> {
            Comment c = r.st.comments.get(r.integer("comment_id"));
            return deleteComment(r, "profile", null, c != null && c.kind.equals("profile") && c.targetId == r.user().id);
        });

        // ---- likes and comment subscriptions ----
        a.on("like_check", r -> {
            String kind = State.kind(r.text("type"));
            int id = r.integer("id");
            if (r.st.ownerOf(kind, id) == null) throw fail("not_found");
            return m("liked", r.st.liked(kind, id, r.me), "total", r.st.likeCount(kind, id));
        });
        a.on("like_toggle", r -> {
            User me = r.user();
            String kind = State.kind(r.text("type"));
            int id = r.integer("id");
            Integer owner = r.st.ownerOf(kind, id);
            if (owner == null) throw fail("not_found");
            r.st.checkBlocked(owner, me);
            LinkedHashMap<Integer, Long> l = r.st.likesOf(kind, id);
            boolean liked = l.remove(me.id) == null;
            if (liked) {
                l.put(me.id, State.now());
                r.st.notify(owner, State.N_LIKE, me, "like:" + kind + ":" + id, likeUrl(r.st, kind, id), me.name() + " отметил " + what(r.st, kind, id));
            }
            return m("liked", liked, "total", l.size());
        });
        a.on("like_list", r -> {
            String kind = State.kind(r.text("type"));
            int id = r.integer("id");
            if (r.st.ownerOf(kind, id) == null) throw fail("not_found");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : r.st.likesOf(kind, id).entrySet()) {
                User u = r.st.user(e.getKey());
                if (u != null) items.add(0, m("user_id", u.id, "username", u.username, "displayname", u.name(), "photo", u.photo, "date", e.getValue()));
            }
            return m("items", page(items, Math.max(0, r.intOr("offset", 0)), r.limit(50)));
        });
        a.on("comment_subscribe_get", r -> m("subscribed", r.st.commentSubs.contains(subKey(r))));
        a.on("comment_subscribe_set", r -> {
            String key = subKey(r);
            if (r.st.ownerOf(State.kind(r.text("type")), r.integer("id")) == null) throw fail("not_found");
            if (r.integer("subscribed") != 0) r.st.commentSubs.add(key); else r.st.commentSubs.remove(key);
            return m("subscribed", r.st.commentSubs.contains(key));
        });

        // ---- home feed ----
        a.on("home_list", r -> {
            User me = r.me;
            String o = r.str("o") != null ? r.str("o") : me == null ? "all" : me.homeType;
            Integer c = r.optInt("c");
            List<Object[]> rows = new ArrayList<>(); // {date, id, item}
            for (Post p : r.st.posts.values()) {
                User u = r.st.user(p.userId);
                if (u == null || p.main == 0 || !r.st.allowed(p.privacy, me, p.userId) || c != null && p.catId != c || !inFeed(o, me, p.userId, null)) continue;
                State.Cat cat = r.st.cats.get(p.catId);
                rows.add(new Object[]{p.date, p.id, m("home_id", p.id, "type", "blog", "object_id", p.id, "title", p.title, "body", r.st.withMedia(p.body, p.voiceId, p.circleId, p.userId),
                        "category_id", p.catId == 0 ? null : p.catId, "category", cat == null ? null : cat.title, "date", p.date,
                        "comments", r.st.commentsOf("post", p.id).size(), "url", "blog_entry.php?user=" + u.id + "&blogentry_id=" + p.id,
                        "author", author(u), "liked", r.st.liked("post", p.id, me), "like_total", r.st.likeCount("post", p.id))});
            }
            if (c == null) for (State.Topic t : r.st.topics.values()) {
                State.Group g = r.st.groups.get(t.groupId);
                User u = r.st.user(t.creatorId);
                if (g == null || u == null || t.main == 0 || !GroupApi.canView(g, me) || !inFeed(o, me, t.creatorId, g)) continue;
                rows.add(new Object[]{t.date, t.id, m("home_id", t.id, "type", "group", "object_id", t.id, "title", t.subject, "body", r.st.withMedia(t.body, t.voiceId, t.circleId, t.creatorId),
                        "date", t.date, "comments", r.st.commentsOf("topic", t.id).size(), "url", "group_discussion_view.php?grouptopic_id=" + t.id,
                        "author", author(u), "post_from", g.title, "liked", r.st.liked("topic", t.id, me), "like_total", r.st.likeCount("topic", t.id))});
            }
            // "new" (and "all", "friends", "subs") newest first; "discussion" by comments, "top" by likes.
            String by = "discussion".equals(o) ? "comments" : "top".equals(o) ? "like_total" : null;
            Comparator<Object[]> order = Comparator.comparingLong((Object[] x) -> -(long) x[0]).thenComparingInt(x -> -(int) x[1]);
            if (by != null) order = Comparator.comparingInt((Object[] x) -> -((Number) ((Map<?, ?>) x[2]).get(by)).intValue()).thenComparing(order);
            rows.sort(order);
            int start = r.start(), limit = r.limit(20);
            List<Object> items = new ArrayList<>();
            for (Object[] x : page(rows, start, limit)) items.add(x[2]);
            return m("items", items, "has_more", start + limit < rows.size());
        });
        a.on("home_set_type", r -> {
            String o = r.str("o");
            if (o == null) throw fail("bad_params");
            r.user().homeType = o;
            return m("o", o);
        });
    }

    // ---- comments, shared with group topics ---------------------------------------------------

    static Object listComments(Req r, String kind, int targetId) throws ApiError {
        List<Comment> all = r.st.commentsOf(kind, targetId);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Comment c : page(all, r.start(), r.limit(20))) items.add(r.st.commentDto(c, r.me));
        return m("items", items, "total", all.size());
    }

    /** Adds a comment, notifies the owner (ownWhat: "вашу запись «…»") and the thread's subscribers (what). */
    static Object addComment(Req r, String kind, int targetId, int ownerId, int type, String url, String ownWhat, String what) throws ApiError {
        User me = r.user();
        r.st.checkWrite(me);
        r.st.checkBlocked(ownerId, me);
        if (me.commentCaptcha && !r.st.captchaTokens.remove(r.text("secure"))) throw fail("captcha_required");
        String body = r.text("body").trim(), cmid = r.str("client_msg_id");
        if (body.isEmpty()) throw fail("bad_params");
        if (cmid != null) for (Comment c : r.st.comments.values())
            if (c.authorId == me.id && cmid.equals(c.clientMsgId) && c.kind.equals(kind) && c.targetId == targetId) return m("comment_id", c.id);
        Comment c = new Comment();
        c.id = r.st.id(); c.kind = kind; c.targetId = targetId; c.authorId = me.id; c.body = body; c.clientMsgId = cmid; c.date = State.now();
        r.st.comments.put(c.id, c);
        String grouped = kind + ":" + targetId;
        r.st.notify(ownerId, type, me, grouped, url, me.name() + " оставил комментарий: " + ownWhat);
        String subKind = kind.equals("profile") ? "user" : kind;
        for (String s : r.st.commentSubs)
            if (s.endsWith(":" + subKind + ":" + targetId)) {
                int uid = Integer.parseInt(s.substring(0, s.indexOf(':')));
                if (uid != ownerId) r.st.notify(uid, State.N_REPLY, me, grouped, url, me.name() + " оставил комментарий: " + what);
            }
        return m("comment_id", c.id);
    }

    static Object editComment(Req r, String kind, Integer targetId) throws ApiError {
        User me = r.user();
        Comment c = comment(r, kind, targetId);
        if (c.authorId != me.id) throw fail("forbidden");
        String body = r.text("body").trim();
        if (body.isEmpty()) throw fail("bad_params");
        c.body = body;
        return m("edited", true, "comment_id", c.id);
    }

    static Object deleteComment(Req r, String kind, Integer targetId, boolean moderator) throws ApiError {
        User me = r.user();
        Comment c = comment(r, kind, targetId);
        if (c.authorId != me.id && !moderator) throw fail("forbidden");
        r.st.comments.remove(c.id);
        r.st.likes.remove("comment:" + c.id);
        return m("deleted", true);
    }

    private static Comment comment(Req r, String kind, Integer targetId) throws ApiError {
        Comment c = r.st.comments.get(r.integer("comment_id"));
        if (c == null || !c.kind.equals(kind) || targetId != null && c.targetId != targetId) throw fail("not_found");
        return c;
    }

    /** A voice or circle id sent with a post: it must be the sender's own upload. */
    static Integer mediaId(Req r, String key, String kind) throws ApiError {
        Integer id = r.optInt(key);
        if (id == null || id == 0) return null;
        State.Media md = r.st.media.get(id);
        if (md == null || !md.kind.startsWith(kind) || md.ownerId != r.user().id) throw fail(kind + "_not_found");
        return id;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static User owner(Req r) throws ApiError {
        Integer id = r.optInt("user_id");
        if (id != null) return r.st.userOr(id);
        if (r.str("username") != null) { User u = r.st.byLogin(r.str("username")); if (u == null) throw fail("user_not_found"); return u; }
        return r.user();
    }

    private static Map<String, Object> cat(State.Cat c, int total) {
        return m("cat_id", c.id, "title", c.title, "total", total, "is_global", c.userId == 0, "user_id", c.userId == 0 ? null : c.userId);
    }

    private static State.Cat ownCat(Req r) throws ApiError {
        State.Cat c = r.st.cats.get(r.integer("cat_id"));
        if (c == null) throw fail("not_found");
        if (c.userId != r.user().id) throw fail("forbidden");
        return c;
    }

    private static Post visiblePost(Req r, int id) throws ApiError {
        Post p = r.st.posts.get(id);
        if (p == null || r.st.user(p.userId) == null) throw fail("not_found");
        if (r.me != null) r.st.checkBlocked(p.userId, r.me);
        if (!r.st.allowed(p.privacy, r.me, p.userId)) throw fail(r.me == null ? "auth_required" : "forbidden");
        return p;
    }

    private static Post ownPost(Req r) throws ApiError {
        Post p = r.st.posts.get(r.integer("id"));
        if (p == null) throw fail("not_found");
        if (p.userId != r.user().id) throw fail("forbidden");
        return p;
    }

    private static void applySettings(Req r, Post p) throws ApiError {
        p.privacy = r.intOr("privacy", p.privacy); p.comments = r.intOr("comments", p.comments);
        p.search = r.intOr("search", p.search); p.main = r.intOr("main", p.main); p.mainShow = r.intOr("main_show", p.mainShow);
        Integer cat = r.optInt("cat_id");
        if (cat != null) {
            State.Cat c = r.st.cats.get(cat);
            if (cat != 0 && (c == null || c.userId != 0 && c.userId != p.userId)) throw fail("bad_params");
            p.catId = cat;
        }
    }

    /** "friends" and "subs" filter by the author (and the group); every other type lists all that the user may see. */
    private static boolean inFeed(String o, User me, int authorId, State.Group g) {
        if (me == null || !"friends".equals(o) && !"subs".equals(o)) return true;
        if (me.id == authorId) return true;
        if ("friends".equals(o)) return me.friends.contains(authorId);
        return me.friends.contains(authorId) || me.following.containsKey(authorId) || g != null && GroupApi.member(g, me) != null;
    }

    private static Map<String, Object> author(User u) { return m("user_id", u.id, "user_username", u.username, "displayname", u.name(), "photo", u.photo); }

    private static String subKey(Req r) throws ApiError { return r.user().id + ":" + State.kind(r.text("type")) + ":" + r.integer("id"); }

    private static String what(State st, String kind, int id) {
        switch (kind) {
            case "post": return "вашу запись «" + st.posts.get(id).title + "»";
            case "topic": return "вашу тему «" + st.topics.get(id).subject + "»";
            case "comment": return "ваш комментарий";
            case "gift": return "ваш подарок";
            default: return "ваш профиль";
        }
    }

    private static String likeUrl(State st, String kind, int id) {
        if (kind.equals("post")) return st.url("blog_entry.php?user=" + st.posts.get(id).userId + "&blogentry_id=" + id);
        if (kind.equals("topic")) return st.url("group_discussion_view.php?grouptopic_id=" + id);
        if (kind.equals("comment")) {
            Comment c = st.comments.get(id);
            return c.kind.equals("post") ? likeUrl(st, "post", c.targetId) : c.kind.equals("topic") ? likeUrl(st, "topic", c.targetId) : st.url("profile.php?user=" + c.targetId);
        }
        return st.url("profile.php?user=" + st.ownerOf(kind, id));
    }
}
