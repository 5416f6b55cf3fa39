// Stand-in for the app's server API (api.php), for tests and local runs; in-memory; not the real server.
// This file: groups (communities): settings, photo, members and ranks, join requests, invites,
// blacklist, discussion topics and their comments.
// Settings: privacy 0 open, 1 closed (content for members only), 2 secret (also hidden from lists);
// discussion 0 any member starts topics, 1 officers only; comments 0 members comment, 1 any signed-in viewer.
package stubs;

import static stubs.ApiStandIn.*;

import java.util.*;
import stubs.State.Group;
import stubs.State.Member;
import stubs.State.Topic;
import stubs.State.User;

final class GroupApi {
    private GroupApi() { }

    static void register(ApiStandIn a) {
        a.on("group_list", r -> {
            boolean mine = r.intOr("mine", 0) == 1;
            User me = mine ? r.user() : r.me;
            String q = r.str("q") == null ? null : r.str("q").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Group g : r.st.groups.values()) {
                boolean member = member(g, me) != null;
                if (mine ? !member : g.privacy == 2 && !member || q != null && g.search == 0 && !member) continue;
                if (q != null && !(g.title + " " + g.description).toLowerCase(Locale.ROOT).contains(q)) continue;
                items.add(dto(r.st, g, me));
            }
            int start = r.start(), limit = r.limit(20);
            return m("items", page(items, start, limit), "total", items.size(), "start", start, "limit", limit, "mine", mine);
        });
        a.on("group_get", r -> {
            Group g = group(r, r.integer("id"));
            Map<String, Object> d = dto(r.st, g, r.me);
            if (canView(g, r.me)) {
                List<Topic> all = topics(r.st, g);
                int start = Math.max(0, r.intOr("topics_start", 0)), limit = Math.max(1, Math.min(200, r.intOr("topics_limit", 10)));
                List<Map<String, Object>> items = new ArrayList<>();
                for (Topic t : page(all, start, limit)) items.add(topicDto(r.st, t));
                d.putAll(m("topics", items, "topics_total", all.size(), "topics_start", start, "topics_limit", limit));
            }
            return d;
        });
        a.on("group_create", r -> {
            User me = r.user();
            r.st.checkWrite(me);
            String title = r.str("title");
            if (title == null || title.length() > 100) throw fail("bad_params");
            Group g = new Group();
            g.id = r.st.id(); g.ownerId = me.id; g.title = title; g.date = State.now();
            r.st.groups.put(g.id, g);
            settings(r, g);
            Member mb = join(r.st, g, me.id, "member");
            mb.rank = 3;
            return dto(r.st, g, me);
        });
        a.on("group_edit", r -> {
            Group g = officerGroup(r, r.integer("id"));
            if (r.p.containsKey("title")) { if (r.str("title") == null) throw fail("bad_params"); g.title = r.str("title"); }
            settings(r, g);
            return dto(r.st, g, r.me);
        });
        a.on("group_topics_list", r -> {
            Group g = viewable(r, r.integer("id"));
            List<Topic> all = topics(r.st, g);
            int start = r.start(), limit = r.limit(20);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Topic t : page(all, start, limit)) items.add(topicDto(r.st, t));
            return m("items", items, "total", all.size(), "start", start, "limit", limit);
        });
        a.on("group_photo_upload", r -> {
            Group g = officerGroup(r, r.integer("id"));
            ApiStandIn.Part part = r.files.get("photo");
            if (part == null) part = r.files.values().stream().findFirst().orElse(null);
            if (part == null || part.data.length == 0) throw fail("upload_error");
            g.photo = r.st.store(r.me, "photo", part).url;
            return m("ok", true, "photo_url", g.photo, "photo", g.photo, "group_id", g.id);
        });
        a.on("group_photo_delete", r -> {
            Group g = officerGroup(r, r.integer("id"));
            g.photo = null;
            return m("ok", true, "deleted", true, "group_id", g.id);
        });

        // ---- topics ----
        a.on("group_post_get", r -> {
            Topic t = topic(r);
            Member mb = member(r.st.groups.get(t.groupId), r.me);
            return m("grouptopic_id", t.id, "grouptopic_group_id", t.groupId, "grouptopic_subject", t.subject, "grouptopic_date", t.date,
                    "grouptopic_creatoruser_id", t.creatorId, "grouptopic_sticky", t.sticky, "can_sticky", mb != null && mb.rank >= 2, "body", r.st.withMedia(t.body, t.voiceId, t.circleId, t.creatorId));
        });
        a.on("group_post_create", r -> {
            User me = r.user();
            Group g = viewable(r, r.integer("group_id"));
            if (!canDiscuss(g, me)) throw fail("forbidden");
            r.st.checkWrite(me);
            String cmid = r.str("client_msg_id");
            if (cmid != null) for (Topic t : r.st.topics.values())
                if (t.creatorId == me.id && cmid.equals(t.clientMsgId)) return m("grouptopic_id", t.id);
            Topic t = new Topic();
            t.groupId = g.id; t.creatorId = me.id; t.date = State.now(); t.clientMsgId = cmid;
            t.subject = r.text("subject").trim(); t.body = r.text("body").trim();
            t.postType = r.intOr("post_type", 0); t.catId = r.optInt("cat_id");
            t.main = r.intOr("main", 1); t.suggest = r.intOr("suggest", 0);
            t.voiceId = ContentApi.mediaId(r, "voice_id", "voice"); t.circleId = ContentApi.mediaId(r, "circle_id", "circle");
            if (t.subject.isEmpty() || t.body.isEmpty() && t.voiceId == null && t.circleId == null) throw fail("bad_params");
            t.id = r.st.id();
            r.st.topics.put(t.id, t);
            return m("grouptopic_id", t.id);
        });
        a.on("group_post_edit", r -> {
            Topic t = manageableTopic(r);
            if (r.p.containsKey("title")) { if (r.str("title") == null) throw fail("bad_params"); t.subject = r.str("title"); }
            if (r.p.containsKey("body")) t.body = r.text("body").trim();
            return m("edited", true, "grouptopic_id", t.id);
        });
        a.on("group_post_delete", r -> {
            Topic t = manageableTopic(r);
            r.st.topics.remove(t.id);
            r.st.deleteComments("topic", t.id);
            return m("deleted", true);
        });
        a.on("group_post_set_sticky", r -> {
            Topic t = topic(r);
            officerGroup(r, t.groupId);
            t.sticky = r.integer("sticky") != 0;
            return m("grouptopic_id", t.id, "sticky", t.sticky);
        });
        a.on("group_post_comments_list", r -> ContentApi.listComments(r, "topic", topic(r).id));
        a.on("group_post_comment_add", r -> {
            Topic t = topic(r);
            Group g = r.st.groups.get(t.groupId);
            Member mb = member(g, r.user());
            if (g.blacklist.contains(r.me.id) || g.comments == 0 && mb == null) throw fail("forbidden");
            return ContentApi.addComment(r, "topic", t.id, t.creatorId, State.N_TOPIC_COMMENT, r.st.url("group_discussion_view.php?grouptopic_id=" + t.id),
                    "вашу тему «" + t.subject + "»", "тему «" + t.subject + "»");
        });
        a.on("group_post_comment_edit", r -> ContentApi.editComment(r, "topic", topic(r).id));
        a.on("group_post_comment_delete", r -> {
            Topic t = topic(r);
            Member mb = member(r.st.groups.get(t.groupId), r.user());
            return ContentApi.deleteComment(r, "topic", t.id, t.creatorId == r.me.id || mb != null && mb.rank >= 2);
        });

        // ---- membership ----
        a.on("group_members", r -> {
            Group g = viewable(r, r.integer("id"));
            Member me = member(g, r.me);
            boolean officer = me != null && me.rank >= 2;
            List<Map<String, Object>> items = new ArrayList<>(), pending = new ArrayList<>();
            List<Member> sorted = new ArrayList<>(g.members.values());
            sorted.sort(Comparator.comparingInt((Member x) -> -x.rank).thenComparingInt(x -> x.id));
            for (Member mb : sorted) {
                User u = r.st.user(mb.userId);
                if (u == null) continue;
                Map<String, Object> d = m("groupmember_id", mb.id, "user_id", u.id, "username", u.username, "displayname", u.name(), "photo", u.photo,
                        "rank", mb.rank, "status", mb.state.equals("member") ? 1 : mb.state.equals("pending") ? 0 : 2, "approved", mb.state.equals("member") ? 1 : 0);
                if (mb.state.equals("member")) items.add(d); else if (officer && mb.state.equals("pending")) pending.add(d);
            }
            int start = r.start(), limit = r.limit(50);
            return m("items", page(items, start, limit), "pending", pending, "total", items.size(), "start", start, "limit", limit, "is_officer", officer);
        });
        a.on("group_join", r -> {
            User me = r.user();
            Group g = group(r, r.integer("id"));
            if (g.blacklist.contains(me.id)) throw fail("blocked");
            Member mb = g.members.get(me.id);
            if (mb != null && mb.state.equals("member")) return m("joined", true, "already", true);
            if (mb != null && mb.state.equals("pending")) return m("pending", true, "already", true);
            if (g.approval == 1 && mb == null) {
                join(r.st, g, me.id, "pending");
                for (Member o : g.members.values()) if (o.rank >= 2)
                    r.st.notify(o.userId, State.N_GROUP_REQUEST, me, "group_request:" + g.id, r.st.url("group.php?group_id=" + g.id), me.name() + " хочет вступить в сообщество «" + g.title + "»");
                return m("pending", true);
            }
            join(r.st, g, me.id, "member");
            return m("joined", true);
        });
        a.on("group_leave", r -> {
            User me = r.user();
            Group g = group(r, r.integer("id"));
            if (g.ownerId == me.id) throw fail("is_owner");
            return g.members.remove(me.id) == null ? m("already", true) : m("left", true);
        });
        a.on("group_invite", r -> {
            User me = r.user();
            Group g = group(r, r.integer("id"));
            Member mine = member(g, me);
            if (mine == null || g.invite == 0 && mine.rank < 2) throw fail("forbidden");
            List<Integer> invited = new ArrayList<>();
            for (String s : r.text("user_ids").split("[\\s,;]+")) {
                if (!s.matches("\\d+")) continue;
                User u = r.st.user(Integer.parseInt(s));
                if (u == null || g.members.containsKey(u.id) || g.blacklist.contains(u.id) || r.st.isBlocked(u.id, me.id)) continue;
                join(r.st, g, u.id, "invited");
                invited.add(u.id);
                r.st.notify(u.id, State.N_GROUP_INVITE, me, "group_invite:" + g.id, r.st.url("group.php?group_id=" + g.id), me.name() + " приглашает вас в сообщество «" + g.title + "»");
            }
            return m("invited", invited, "count", invited.size());
        });
        a.on("group_blacklist_list", r -> {
            Group g = officerGroup(r, r.integer("id"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (int id : g.blacklist) { User u = r.st.user(id); if (u != null) items.add(AccountApi.blockDto(u)); }
            return m("items", items, "total", items.size());
        });
        a.on("group_blacklist_add", r -> {
            Group g = officerGroup(r, r.integer("id"));
            User u = r.st.userOr(r.integer("user_id"));
            Member mb = g.members.get(u.id);
            if (u.id == g.ownerId || mb != null && mb.rank >= member(g, r.me).rank) throw fail("forbidden");
            g.members.remove(u.id);
            g.blacklist.add(u.id);
            return m("status", "blocked");
        });
        a.on("group_blacklist_remove", r -> {
            Group g = officerGroup(r, r.integer("id"));
            g.blacklist.remove(r.integer("user_id"));
            return m("status", "unblocked");
        });
        a.on("group_member_set_rank", r -> {
            Group g = officerGroup(r, r.integer("id"));
            int rank = r.integer("rank"), uid = r.integer("user_id");
            if (g.ownerId != r.me.id) throw fail("forbidden");
            if (rank < 1 || rank > 2) throw fail("bad_params");
            Member mb = g.members.get(uid);
            if (mb == null || !mb.state.equals("member")) throw fail("not_found");
            if (uid == g.ownerId) throw fail("forbidden");
            mb.rank = rank;
            return m("ok", true, "rank", rank, "user_id", uid);
        });
        a.on("group_member_approve", r -> {
            Group g = officerGroup(r, r.integer("id"));
            Member mb = pending(g, r.integer("user_id"));
            mb.state = "member"; mb.rank = 0;
            return m("approved", true, "user_id", mb.userId);
        });
        a.on("group_member_reject", r -> {
            Group g = officerGroup(r, r.integer("id"));
            Member mb = pending(g, r.integer("user_id"));
            g.members.remove(mb.userId);
            return m("rejected", true, "user_id", mb.userId);
        });
        a.on("group_member_remove", r -> {
            Group g = officerGroup(r, r.integer("id"));
            Member mb = g.members.get(r.integer("user_id"));
            if (mb == null) throw fail("not_found");
            if (mb.rank >= member(g, r.me).rank) throw fail("forbidden");
            g.members.remove(mb.userId);
            return m("removed", true, "user_id", mb.userId);
        });
    }

    // ---- rules and shapes ------------------------------------------------------------------

    /** The user's approved membership, or null. */
    static Member member(Group g, User u) {
        Member mb = u == null || g == null ? null : g.members.get(u.id);
        return mb != null && mb.state.equals("member") ? mb : null;
    }

    static boolean canView(Group g, User u) {
        return u == null ? g.privacy == 0 : !g.blacklist.contains(u.id) && (g.privacy == 0 || member(g, u) != null);
    }

    static boolean canDiscuss(Group g, User u) {
        Member mb = member(g, u);
        return mb != null && (g.discussion == 0 || mb.rank >= 2);
    }

    static Map<String, Object> dto(State st, Group g, User me) {
        Member mb = me == null ? null : g.members.get(me.id), full = member(g, me);
        long members = g.members.values().stream().filter(x -> x.state.equals("member")).count();
        long topics = st.topics.values().stream().filter(t -> t.groupId == g.id).count();
        return m("group_id", g.id, "title", g.title, "description", g.description, "photo", g.photo, "member_count", (int) members,
                "topic_count", (int) topics, "is_member", full != null, "pending", mb != null && mb.state.equals("pending"),
                "invited", mb != null && mb.state.equals("invited"), "is_owner", me != null && me.id == g.ownerId, "approval", g.approval == 1,
                "user_rank", full == null ? -1 : full.rank, "can_view", canView(g, me), "can_discuss", canDiscuss(g, me),
                "can_join", me != null && full == null && !g.blacklist.contains(me.id), "privacy", g.privacy, "discussion", g.discussion,
                "comments", g.comments, "search", g.search == 1, "invite", g.invite == 1, "upload", g.upload);
    }

    private static Map<String, Object> topicDto(State st, Topic t) {
        User u = st.users.get(t.creatorId);
        return m("grouptopic_id", t.id, "grouptopic_group_id", t.groupId, "grouptopic_subject", t.subject, "grouptopic_date", t.date,
                "grouptopic_totalposts", st.commentsOf("topic", t.id).size(), "grouptopic_sticky", t.sticky,
                "creator_user_id", t.creatorId, "creator_username", u == null ? null : u.username);
    }

    /** Sticky topics first, then by latest activity. */
    private static List<Topic> topics(State st, Group g) {
        Map<Integer, Long> active = new HashMap<>();
        for (Topic t : st.topics.values()) if (t.groupId == g.id) active.put(t.id, t.date);
        for (State.Comment c : st.comments.values()) if (c.kind.equals("topic") && active.containsKey(c.targetId)) active.merge(c.targetId, c.date, Math::max);
        List<Topic> list = new ArrayList<>();
        for (int id : active.keySet()) list.add(st.topics.get(id));
        list.sort(Comparator.comparing((Topic t) -> !t.sticky).thenComparingLong(t -> -active.get(t.id)).thenComparingInt(t -> -t.id));
        return list;
    }

    private static Member join(State st, Group g, int userId, String state) {
        Member mb = g.members.computeIfAbsent(userId, k -> new Member());
        if (mb.id == 0) { mb.id = st.id(); mb.userId = userId; }
        mb.state = state;
        mb.rank = state.equals("member") ? Math.max(1, mb.rank) : 0;
        return mb;
    }

    private static void settings(Req r, Group g) throws ApiError {
        if (r.p.containsKey("description")) g.description = r.text("description").trim();
        g.approval = flag(r, "approval", g.approval);
        Integer p = r.optInt("privacy");
        if (p != null) { if (p < 0 || p > 2) throw fail("bad_params"); g.privacy = p; }
        g.discussion = flag(r, "discussion", g.discussion); g.comments = flag(r, "comments", g.comments);
        g.search = flag(r, "search", g.search); g.invite = flag(r, "invite", g.invite); g.upload = flag(r, "upload", g.upload);
    }

    private static int flag(Req r, String k, int cur) throws ApiError { Integer v = r.optInt(k); return v == null ? cur : v != 0 ? 1 : 0; }

    private static Group group(Req r, int id) throws ApiError {
        Group g = r.st.groups.get(id);
        if (g == null || g.privacy == 2 && !canView(g, r.me) && (r.me == null || !g.members.containsKey(r.me.id))) throw fail("not_found");
        return g;
    }

    private static Group viewable(Req r, int id) throws ApiError {
        Group g = group(r, id);
        if (!canView(g, r.me)) throw fail(r.me == null ? "auth_required" : "forbidden");
        return g;
    }

    private static Group officerGroup(Req r, int id) throws ApiError {
        Group g = group(r, id);
        Member mb = member(g, r.user());
        if (mb == null || mb.rank < 2) throw fail("forbidden");
        return g;
    }

    private static Topic topic(Req r) throws ApiError {
        Topic t = r.st.topics.get(r.integer("id"));
        if (t == null || !r.st.groups.containsKey(t.groupId)) throw fail("not_found");
        viewable(r, t.groupId);
        return t;
    }

    private static Topic manageableTopic(Req r) throws ApiError {
        Topic t = topic(r);
        Member mb = member(r.st.groups.get(t.groupId), r.user());
        if (t.creatorId != r.me.id && (mb == null || mb.rank < 2)) throw fail("forbidden");
        return t;
    }

    private static Member pending(Group g, int userId) throws ApiError {
        Member mb = g.members.get(userId);
        if (mb == null || !mb.state.equals("pending")) throw fail("not_found");
        return mb;
    }
}
