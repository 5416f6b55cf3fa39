// Stand-in for the app's server API (api.php), for tests and local runs; in-memory; not the real server.
// This file: private messages (im_*): conversations, history, sending (text, voice, circle), edit,
// delete, read marks, typing, group chats (peers, subject, leave) and message search.
package stubs;

import static stubs.ApiStandIn.*;

import java.util.*;
import stubs.State.Convo;
import stubs.State.Pm;
import stubs.State.User;

final class ChatApi {
    private ChatApi() { }

    static void register(ApiStandIn a) {
        a.on("im_load_users", r -> {
            User me = r.user();
            List<Object[]> rows = new ArrayList<>(); // {last pm, convo}
            for (Convo c : r.st.convos.values()) {
                if (!c.peers.contains(me.id)) continue;
                Pm last = null;
                for (Pm p : visible(r.st, c, me)) last = p;
                if (last != null) rows.add(new Object[]{last, c});
            }
            rows.sort(Comparator.comparingInt((Object[] x) -> -((Pm) x[0]).id));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object[] x : page(rows, r.start(), r.limit(20))) {
                Pm last = (Pm) x[0]; Convo c = (Convo) x[1];
                User peer = peer(r.st, c, me);
                items.add(m("id", c.id, "user_name", title(r.st, c, me), "message", text(last), "date_message", State.date(last.date),
                        "user_photo", c.group ? null : r.st.photo(peer), "unread", unreadIn(r.st, c, me),
                        "user_id", c.group || peer == null ? 0 : peer.id, "is_group", c.group, "subject", c.subject));
            }
            return m("items", items);
        });
        a.on("im_search", r -> {
            User me = r.user();
            String q = r.text("q").trim().toLowerCase(Locale.ROOT);
            if (q.isEmpty()) throw fail("bad_params");
            List<Map<String, Object>> items = new ArrayList<>();
            List<Pm> all = new ArrayList<>(r.st.pms.values());
            Collections.reverse(all);
            for (Pm p : all) {
                Convo c = r.st.convos.get(p.convoId);
                if (c != null && c.peers.contains(me.id) && p.id > c.clearedUpTo.getOrDefault(me.id, 0) && p.text.toLowerCase(Locale.ROOT).contains(q))
                    items.add(m("pm_id", p.id, "pm_pmconvo_id", p.convoId, "pm_date", p.date, "pm_body", p.text, "pm_authoruser_id", p.authorId));
            }
            return m("items", page(items, r.start(), r.limit(20)));
        });
        a.on("im_show_history", r -> {
            User me = r.user();
            Convo c = convo(r);
            List<Pm> all = visible(r.st, c, me);
            int start = r.start(), limit = r.limit(40), to = Math.max(0, all.size() - start);
            int readByOthers = 0;
            for (int uid : c.peers) if (uid != me.id) readByOthers = Math.max(readByOthers, c.readUpTo.getOrDefault(uid, 0));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Pm p : all.subList(Math.max(0, to - limit), to)) {
                User u = r.st.users.get(p.authorId);
                items.add(m("id", p.id, "date_raw", p.date, "text", p.media == null ? p.text : r.st.withMedia(p.text, p.media.id, null, p.authorId), "user_id", p.authorId, "photo", r.st.photo(u),
                        "name", u == null ? null : u.name(), "date", State.date(p.date), "url", p.media == null ? null : p.media.url,
                        "is_read", p.authorId == me.id ? p.id <= readByOthers : p.id <= c.readUpTo.getOrDefault(me.id, 0), "edited", p.edited));
            }
            User peer = peer(r.st, c, me);
            return m("convo_id", c.id, "user_name", title(r.st, c, me), "peer_user_id", c.group || peer == null ? 0 : peer.id,
                    "peers", peers(r.st, c, me), "is_group", c.group, "subject", c.subject, "creator_user_id", c.creatorId,
                    "is_creator", c.creatorId == me.id, "items", items);
        });
        a.on("im_send", r -> {
            String text = r.text("text").trim();
            if (text.isEmpty()) throw fail("bad_params");
            return send(r, text, null);
        });
        a.on("im_send_voice", r -> send(r, "", media(r, "voice_id", "voice")));
        a.on("im_send_circle", r -> send(r, "", media(r, "circle_id", "circle")));
        a.on("im_typing", r -> { User me = r.user(); convo(r).typing.put(me.id, System.currentTimeMillis()); return m("ok", true); });
        a.on("im_typing_get", r -> {
            User me = r.user();
            Convo c = convo(r);
            List<Map<String, Object>> items = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Map.Entry<Integer, Long> e : c.typing.entrySet()) {
                User u = r.st.user(e.getKey());
                if (u != null && u != me && now - e.getValue() < 6000) items.add(m("user_id", u.id, "name", u.name()));
            }
            return m("items", items);
        });
        a.on("im_mark_read", r -> {
            User me = r.user();
            Convo c = convo(r);
            int last = 0;
            for (Pm p : r.st.pms.values()) if (p.convoId == c.id) last = p.id;
            c.readUpTo.put(me.id, last);
            return m("marked", true);
        });
        a.on("im_edit_pm", r -> {
            Pm p = ownPm(r);
            String text = r.text("text").trim();
            if (text.isEmpty() || p.media != null) throw fail("bad_params");
            p.text = text; p.edited = true;
            return m("edited", true);
        });
        a.on("im_delete_pm", r -> { r.st.pms.remove(ownPm(r).id); return m("deleted", true); });
        a.on("im_delete_convo", r -> {
            User me = r.user();
            Convo c = convo(r);
            int last = 0;
            for (Pm p : r.st.pms.values()) if (p.convoId == c.id) last = p.id;
            c.clearedUpTo.put(me.id, last);
            return m("deleted", true);
        });
        a.on("im_start", r -> {
            User me = r.user();
            Integer id = r.optInt("user_id");
            User u = id != null ? r.st.user(id) : r.st.byLogin(r.str("username"));
            if (id == null && r.str("username") == null) throw fail("bad_params");
            if (u == null) throw fail("user_not_found");
            if (u == me) throw fail("cannot_message_self");
            r.st.checkBlocked(u.id, me);
            for (Convo c : r.st.convos.values())
                if (!c.group && c.peers.contains(me.id) && c.peers.contains(u.id)) return m("convo_id", c.id, "created", false);
            Convo c = newConvo(r.st, me, false, null);
            c.peers.add(u.id);
            return m("convo_id", c.id, "created", true);
        });
        a.on("im_convo_peers", r -> m("peers", peers(r.st, convo(r), r.me)));
        a.on("im_start_group", r -> {
            User me = r.user();
            List<Integer> ids = ids(r, me);
            if (ids.isEmpty()) throw fail("bad_params");
            Convo c = newConvo(r.st, me, true, r.str("subject"));
            c.peers.addAll(ids);
            return m("convo_id", c.id, "created", true);
        });
        a.on("im_set_subject", r -> {
            Convo c = convo(r);
            String s = r.str("subject");
            if (!c.group || s == null || s.length() > 100) throw fail("bad_params");
            c.subject = s;
            return m("subject", s, "title", s);
        });
        a.on("im_add_peers", r -> {
            User me = r.user();
            Convo c = convo(r);
            if (!c.group) throw fail("bad_params");
            List<Integer> added = new ArrayList<>();
            for (int id : ids(r, me)) if (c.peers.add(id)) added.add(id);
            return m("convo_id", c.id, "added", added, "recipients", c.peers.size(), "peers", peers(r.st, c, me));
        });
        a.on("im_remove_peer", r -> {
            User me = r.user();
            Convo c = convo(r);
            int uid = r.integer("user_id");
            if (!c.group || c.creatorId != me.id || uid == me.id) throw fail("forbidden");
            if (!c.peers.remove(uid)) throw fail("not_found");
            return m("removed", uid, "recipients", c.peers.size(), "peers", peers(r.st, c, me));
        });
        a.on("im_leave", r -> {
            User me = r.user();
            Convo c = convo(r);
            if (!c.group) throw fail("bad_params");
            c.peers.remove(me.id);
            return m("left", true, "recipients", c.peers.size());
        });
        a.on("im_unread_total", r -> m("total", unread(r.st, r.user())));
    }

    /** Unread messages from others across the user's conversations. */
    static int unread(State st, User me) {
        int n = 0;
        for (Convo c : st.convos.values()) if (c.peers.contains(me.id)) n += unreadIn(st, c, me);
        return n;
    }

    private static int unreadIn(State st, Convo c, User me) {
        int n = 0, read = c.readUpTo.getOrDefault(me.id, 0);
        for (Pm p : visible(st, c, me)) if (p.authorId != me.id && p.id > read) n++;
        return n;
    }

    private static List<Pm> visible(State st, Convo c, User me) {
        int cleared = c.clearedUpTo.getOrDefault(me.id, 0);
        List<Pm> out = new ArrayList<>();
        for (Pm p : st.pms.values()) if (p.convoId == c.id && p.id > cleared) out.add(p);
        return out;
    }

    private static Object send(Req r, String text, State.Media md) throws ApiError {
        User me = r.user();
        Convo c = convo(r);
        r.st.checkWrite(me);
        User peer = peer(r.st, c, me);
        if (!c.group && (peer == null || r.st.isBlocked(peer.id, me.id))) throw fail("blocked");
        String cmid = r.str("client_msg_id");
        if (cmid != null) for (Pm p : r.st.pms.values())
            if (p.convoId == c.id && p.authorId == me.id && cmid.equals(p.clientMsgId)) return m("convo_id", c.id, "created", false, "pm_id", p.id);
        Pm p = new Pm();
        p.id = r.st.id(); p.convoId = c.id; p.authorId = me.id; p.text = text; p.media = md; p.clientMsgId = cmid; p.date = State.now();
        r.st.pms.put(p.id, p);
        c.readUpTo.put(me.id, p.id);
        c.typing.remove(me.id);
        return m("convo_id", c.id, "created", false, "pm_id", p.id);
    }

    private static State.Media media(Req r, String key, String kind) throws ApiError {
        State.Media md = r.st.media.get(r.integer(key));
        if (md == null || !md.kind.startsWith(kind) || md.ownerId != r.user().id) throw fail(kind + "_not_found");
        return md;
    }

    private static Convo convo(Req r) throws ApiError {
        User me = r.user();
        Convo c = r.st.convos.get(r.integer("convo_id"));
        if (c == null || !c.peers.contains(me.id)) throw fail("not_found");
        return c;
    }

    private static Convo newConvo(State st, User me, boolean group, String subject) {
        Convo c = new Convo();
        c.id = st.id(); c.creatorId = me.id; c.group = group; c.subject = subject;
        c.peers.add(me.id);
        st.convos.put(c.id, c);
        return c;
    }

    private static Pm ownPm(Req r) throws ApiError {
        User me = r.user();
        Pm p = r.st.pms.get(r.integer("pm_id"));
        Convo c = p == null ? null : r.st.convos.get(p.convoId);
        if (c == null || !c.peers.contains(me.id)) throw fail("not_found");
        if (p.authorId != me.id) throw fail("forbidden");
        return p;
    }

    /** User ids from user_ids ("3,7"): existing, not the caller, and not blocking the caller. */
    private static List<Integer> ids(Req r, User me) throws ApiError {
        List<Integer> out = new ArrayList<>();
        for (String s : r.text("user_ids").split("[\\s,;]+")) {
            if (!s.matches("\\d+")) continue;
            User u = r.st.user(Integer.parseInt(s));
            if (u == null) throw fail("user_not_found");
            if (u != me && !r.st.isBlocked(u.id, me.id) && !out.contains(u.id)) out.add(u.id);
        }
        return out;
    }

    private static User peer(State st, Convo c, User me) {
        for (int id : c.peers) if (id != me.id) return st.users.get(id);
        return null;
    }

    private static String title(State st, Convo c, User me) {
        if (c.group) {
            if (c.subject != null) return c.subject;
            StringJoiner j = new StringJoiner(", ");
            for (int id : c.peers) if (id != me.id) j.add(st.users.get(id).name());
            return j.toString();
        }
        User p = peer(st, c, me);
        return p == null ? null : p.name();
    }

    private static String text(Pm p) {
        if (p.media == null) return p.text;
        return p.media.kind.startsWith("voice") ? "Голосовое сообщение" : "Видеосообщение";
    }

    private static List<Map<String, Object>> peers(State st, Convo c, User me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : c.peers) {
            User u = st.users.get(id);
            if (u != null) out.add(m("user_id", u.id, "name", u.name(), "photo", u.photo, "username", u.username, "is_self", me != null && u.id == me.id));
        }
        return out;
    }
}
