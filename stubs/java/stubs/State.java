// Stand-in for the app's server API (api.php), for tests and local runs; in-memory; not the real server.
// This file: the in-memory data, seed data (blog categories, gift catalog, profile fields) and shared rules.
package stubs;

import static stubs.ApiStandIn.fail;
import static stubs.ApiStandIn.m;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.imageio.ImageIO;

final class State {
    static final class User {
        int id, points = 100, invitesLeft = 10;
        String username, email, displayname, fname = "", lname = "", status = "", photo, homeType = "all";
        byte[] salt, hash;
        long signup, lastLogin, statusDate;
        boolean deleted, captcha, commentCaptcha, needVerify, mobileVerified;
        int privacy = 63, comments = 63, search = 1, invisible, saveviews, showNsfw, blockNsfw;
        final Map<String, Integer> notify = new LinkedHashMap<>();
        final Map<Integer, String> fields = new HashMap<>();
        final Map<Integer, Long> following = new LinkedHashMap<>();
        final Set<Integer> friends = new LinkedHashSet<>(), requestsOut = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
        final Set<String> devices = new LinkedHashSet<>();
        String name() { return displayname == null || displayname.isBlank() ? username : displayname; }
    }
    static final class Post {
        int id, userId, privacy = 63, comments = 63, search = 1, main = 1, mainShow = 1, catId, postType, fixed;
        Integer voiceId, circleId; String title, body, images, clientMsgId; long date;
    }
    /** kind: "post", "profile" or "topic"; targetId is the post, profile user or group topic. */
    static final class Comment { int id, authorId, targetId; String kind, body, clientMsgId; long date; }
    static final class Cat { int id, userId; String title; }
    static final class Group {
        int id, ownerId, approval, privacy, discussion, comments, search = 1, invite = 1, upload;
        String title, description = "", photo; long date;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final Set<Integer> blacklist = new LinkedHashSet<>();
    }
    /** state: "member", "pending" (asked to join) or "invited". Ranks: 1 member, 2 officer, 3 owner. */
    static final class Member { int id, userId, rank; String state; }
    static final class Topic {
        int id, groupId, creatorId, postType, main = 1, suggest; boolean sticky;
        Integer voiceId, circleId, catId; String subject, body, clientMsgId; long date;
    }
    static final class Convo {
        int id, creatorId; boolean group; String subject;
        final Set<Integer> peers = new LinkedHashSet<>();
        final Map<Integer, Integer> readUpTo = new HashMap<>(), clearedUpTo = new HashMap<>();
        final Map<Integer, Long> typing = new HashMap<>();
    }
    static final class Pm { int id, convoId, authorId; String text, clientMsgId; Media media; long date; boolean edited; }
    static final class Media { int id, ownerId; String kind, name, contentType, url; byte[] data; Integer duration; }
    static final class Gift { final int id, type, cost; final String title; Gift(int id, int type, int cost, String title) { this.id = id; this.type = type; this.cost = cost; this.title = title; } }
    static final class GiftSent { int id, giftId, from, to, priv; String message; long date; }
    static final class Notify { int id, userId, typeId, actorId; String grouped, url, text; long date; boolean read; }
    static final class Invite { String code, email; int fromUserId; boolean used; }

    // Notification types.
    static final int N_PROFILE_COMMENT = 1, N_POST_COMMENT = 2, N_TOPIC_COMMENT = 3, N_LIKE = 4, N_SUBSCRIBE = 5,
            N_FRIEND_REQUEST = 6, N_FRIEND_ACCEPT = 7, N_GIFT = 8, N_GROUP_INVITE = 9, N_GROUP_REQUEST = 10, N_REPLY = 11;
    static final String[][] NOTIFY_SETTINGS = {{"comments", "Комментарии"}, {"likes", "Отметки «нравится»"},
            {"subs", "Новые подписчики"}, {"friends", "Друзья"}, {"gifts", "Подарки"}, {"groups", "Сообщества"}, {"pm", "Личные сообщения"}};
    static final String[] NOTIFY_SETTING_OF = {"", "comments", "comments", "comments", "likes", "subs", "friends", "friends", "gifts", "groups", "groups", "comments"};
    static final int[][] PRIVACY = {{63, 0}, {2, 1}, {0, 2}};
    static final String[] PRIVACY_LABELS = {"Все", "Только друзья", "Только я"};
    /** Profile fields: {field_id, cat_id, type (1 text, 2 textarea, 3 select), maxlength, required}. */
    static final int[][] FIELDS = {{1, 1, 1, 64, 0}, {2, 1, 3, 0, 0}, {3, 1, 1, 10, 0}, {4, 2, 2, 2000, 0}, {5, 2, 2, 1000, 0}};
    static final String[] FIELD_TITLES = {"", "Город", "Пол", "Дата рождения", "О себе", "Интересы"};
    static final String[] FIELD_CATS = {"", "Основное", "О себе"};
    static final String[][] FIELD_OPTIONS = {{"1", "Мужской"}, {"2", "Женский"}};
    static final String[][] GIFT_TYPES = {{"1", "Цветы", "Flowers"}, {"2", "Праздники", "Holidays"}, {"3", "Разное", "Misc"}};

    String baseUrl;
    int nextId = 1;
    int versionCode = 8; String versionName = "1.1.6", download = "download_apk.php";
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Cat> cats = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Convo> convos = new LinkedHashMap<>();
    final Map<Integer, Pm> pms = new LinkedHashMap<>();
    final Map<Integer, Media> media = new HashMap<>();
    final Map<String, Media> files = new HashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final List<GiftSent> giftsSent = new ArrayList<>();
    final List<Notify> notifies = new ArrayList<>();
    final Map<String, LinkedHashMap<Integer, Long>> likes = new HashMap<>();
    final Set<String> commentSubs = new HashSet<>();
    final Map<String, Invite> invites = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Set<String> captchaTokens = new HashSet<>();
    final Map<Integer, String> resetCodes = new HashMap<>();
    final List<String[]> outbox = new ArrayList<>();
    private final Map<String, Deque<Long>> hits = new HashMap<>();
    private static final SecureRandom RND = new SecureRandom();

    State() {
        for (String t : new String[]{"Разное", "Музыка", "Кино", "Игры", "Путешествия"}) {
            Cat c = new Cat(); c.id = id(); c.title = t; cats.put(c.id, c);
        }
        Object[][] g = {{1, 10, "Роза"}, {1, 25, "Букет"}, {1, 15, "Тюльпан"}, {2, 20, "Торт"}, {2, 30, "Шампанское"},
                {2, 10, "Шарик"}, {3, 5, "Сердце"}, {3, 50, "Кольцо"}, {3, 8, "Мишка"}};
        for (int i = 0; i < g.length; i++) gifts.put(i + 1, new Gift(i + 1, (int) g[i][0], (int) g[i][1], (String) g[i][2]));
    }

    int id() { return nextId++; }
    static long now() { return System.currentTimeMillis() / 1000; }
    static String randomToken() { byte[] b = new byte[24]; RND.nextBytes(b); return HexFormat.of().formatHex(b); }
    static String date(long sec) { return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(sec * 1000)); }
    String url(String path) { return baseUrl + path; }

    // ---- accounts ----------------------------------------------------------------------------

    static byte[] hash(String password, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static void setPassword(User u, String password) {
        u.salt = new byte[16]; RND.nextBytes(u.salt); u.hash = hash(password, u.salt);
    }

    static boolean checkPassword(User u, String password) {
        return password != null && MessageDigest.isEqual(u.hash, hash(password, u.salt));
    }

    User createUser(String username, String email, String password) {
        User u = new User();
        u.id = id(); u.username = username; u.email = email; u.displayname = username; u.signup = now();
        setPassword(u, password);
        for (String[] s : NOTIFY_SETTINGS) u.notify.put(s[0], 1);
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) { String t = randomToken(); tokens.put(t, u.id); return t; }

    User userByToken(String token) { Integer id = tokens.get(token); return id == null ? null : user(id); }

    User user(Integer id) { User u = id == null ? null : users.get(id); return u == null || u.deleted ? null : u; }

    User userOr(Integer id) throws ApiStandIn.ApiError { User u = user(id); if (u == null) throw fail("user_not_found"); return u; }

    User byLogin(String login) {
        if (login == null) return null;
        for (User u : users.values())
            if (!u.deleted && (login.equalsIgnoreCase(u.email) || login.equalsIgnoreCase(u.username))) return u;
        return null;
    }

    boolean friends(User a, User b) { return a != null && b != null && a.friends.contains(b.id); }

    /** Visibility levels: 63 everyone, 2 friends, 0 only the owner. */
    boolean allowed(int level, User viewer, int ownerId) {
        if (viewer != null && viewer.id == ownerId) return true;
        if (level >= 63) return viewer == null || !isBlocked(ownerId, viewer.id);
        return level == 2 && viewer != null && viewer.friends.contains(ownerId) && !isBlocked(ownerId, viewer.id);
    }

    /** True when user a has blocked user b. */
    boolean isBlocked(int a, int b) { User u = users.get(a); return u != null && u.blocked.contains(b); }

    void checkBlocked(int ownerId, User actor) throws ApiStandIn.ApiError {
        if (isBlocked(ownerId, actor.id)) throw fail("blocked");
    }

    /** Writing (posts, comments, messages) needs a passed captcha and, where asked, a verified phone. */
    void checkWrite(User u) throws ApiStandIn.ApiError {
        if (u.captcha) throw fail("captcha_required");
        if (u.needVerify && !u.mobileVerified) throw fail("verification_required");
    }

    /** Sliding-window limit: rate_limited (with seconds to wait) once max hits are in the window; count adds this hit. */
    void limit(String key, int max, int windowSec, boolean count) throws ApiStandIn.ApiError {
        long t = System.currentTimeMillis();
        Deque<Long> q = hits.computeIfAbsent(key, k -> new ArrayDeque<>());
        while (!q.isEmpty() && q.peekFirst() <= t - windowSec * 1000L) q.pollFirst();
        if (q.size() >= max) throw new ApiStandIn.ApiError("rate_limited", (int) Math.max(1, (q.peekFirst() + windowSec * 1000L - t + 999) / 1000));
        if (count) q.addLast(t);
    }

    void clearLimit(String key) { hits.remove(key); }

    // ---- JSON shapes shared by several areas ---------------------------------------------

    String photo(User u) { return u == null ? null : u.photo; }

    /**
     * A body as the app gets it: the text, then the marker of its voice or circle upload
     * ([voice:id:url:seconds::author], [circle:id:url::author], url and author in Base64).
     */
    String withMedia(String body, Integer voiceId, Integer circleId, int authorId) {
        Media md = media.get(voiceId != null ? voiceId : circleId == null ? -1 : circleId);
        if (md == null) return body;
        Base64.Encoder b64 = Base64.getEncoder();
        User author = users.get(authorId);
        String url = b64.encodeToString(md.url.getBytes()), by = author == null ? "" : b64.encodeToString(author.name().getBytes());
        String marker = md.kind.startsWith("voice") ? "[voice:" + md.id + ":" + url + ":" + (md.duration == null ? 0 : md.duration) + "::" + by + "]"
                : "[circle:" + md.id + ":" + url + "::" + by + "]";
        return body == null || body.isEmpty() ? marker : body + "\n" + marker;
    }

    /** UserCardDto / the author part of CommentDto. */
    Map<String, Object> card(User u) {
        return m("user_id", u.id, "username", u.username, "displayname", u.name(), "photo", u.photo);
    }

    /** UserDto (auth_me). */
    Map<String, Object> userDto(User u) {
        Map<String, Object> d = card(u);
        d.putAll(m("email", u.email, "verified", true, "captcha", u.captcha, "comment_captcha_required", u.commentCaptcha,
                "need_verify", u.needVerify, "email_verified", true, "mobile_verified", u.mobileVerified,
                "userpoints", u.points, "private", u.privacy != 63));
        return d;
    }

    // ---- notifications -----------------------------------------------------------------

    void notify(int to, int type, User actor, String grouped, String url, String text) {
        User u = user(to);
        if (u == null || actor != null && (actor.id == to || u.blocked.contains(actor.id))) return;
        if (u.notify.getOrDefault(NOTIFY_SETTING_OF[type], 1) == 0) return;
        Notify n = new Notify();
        n.id = id(); n.userId = to; n.typeId = type; n.actorId = actor == null ? 0 : actor.id;
        n.grouped = grouped; n.url = url; n.text = text; n.date = now();
        notifies.add(n);
    }

    // ---- likes and content owners ------------------------------------------------------------

    /** Maps the client's like/subscribe type to the stored kind: comment, topic, post, user or gift. */
    static String kind(String type) {
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (t.contains("comment")) return "comment";
        if (t.contains("group") || t.contains("topic")) return "topic";
        if (t.contains("blog") || t.contains("post") || t.contains("entry")) return "post";
        if (t.contains("profile") || t.contains("user")) return "user";
        if (t.contains("gift")) return "gift";
        return t;
    }

    /** Owner id of a likeable object, or null when it does not exist. */
    Integer ownerOf(String kind, int id) {
        switch (kind) {
            case "comment": { Comment c = comments.get(id); return c == null ? null : c.authorId; }
            case "topic": { Topic t = topics.get(id); return t == null ? null : t.creatorId; }
            case "post": { Post p = posts.get(id); return p == null ? null : p.userId; }
            case "user": { User u = user(id); return u == null ? null : u.id; }
            case "gift": { for (GiftSent g : giftsSent) if (g.id == id) return g.to; return null; }
            default: return null;
        }
    }

    LinkedHashMap<Integer, Long> likesOf(String kind, int id) { return likes.computeIfAbsent(kind + ":" + id, k -> new LinkedHashMap<>()); }

    boolean liked(String kind, int id, User me) { LinkedHashMap<Integer, Long> l = likes.get(kind + ":" + id); return me != null && l != null && l.containsKey(me.id); }

    int likeCount(String kind, int id) { LinkedHashMap<Integer, Long> l = likes.get(kind + ":" + id); return l == null ? 0 : l.size(); }

    /** CommentDto. */
    Map<String, Object> commentDto(Comment c, User me) {
        User a = users.get(c.authorId);
        return m("comment_id", c.id, "comment_authoruser_id", c.authorId, "comment_body", c.body, "comment_date", c.date,
                "author", a == null ? null : card(a), "liked", liked("comment", c.id, me), "likes_total", likeCount("comment", c.id));
    }

    List<Comment> commentsOf(String kind, int targetId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) if (c.kind.equals(kind) && c.targetId == targetId) out.add(c);
        return out;
    }

    void deleteComments(String kind, int targetId) {
        for (Comment c : commentsOf(kind, targetId)) { comments.remove(c.id); likes.remove("comment:" + c.id); }
        likes.remove(kind + ":" + targetId);
    }

    // ---- media -------------------------------------------------------------------------------

    Media store(User owner, String kind, ApiStandIn.Part part) {
        Media md = new Media();
        md.id = id(); md.ownerId = owner.id; md.kind = kind; md.data = part.data;
        md.contentType = part.contentType == null || part.contentType.endsWith("/*") ? guessType(kind) : part.contentType;
        String fn = part.filename == null ? "" : part.filename;
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : kind.startsWith("image") || kind.equals("photo") ? ".jpg" : ".bin";
        md.name = randomToken().substring(0, 16) + ext;
        md.url = url("files/" + md.name);
        media.put(md.id, md);
        files.put(md.name, md);
        return md;
    }

    private static String guessType(String kind) {
        return kind.startsWith("voice") ? "audio/mp4" : kind.startsWith("circle") ? "video/mp4" : "image/jpeg";
    }

    /** The picture of a catalog gift, drawn on first request. */
    Media giftImage(String name) {
        Media md = files.get("gift-" + name);
        if (md != null) return md;
        Gift g;
        try { g = gifts.get(Integer.parseInt(name.replaceAll("\\D", ""))); } catch (NumberFormatException e) { return null; }
        if (g == null) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int bg = Color.HSBtoRGB(g.id / 9f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, (x - 32) * (x - 32) + (y - 32) * (y - 32) < 256 ? 0xFFFFFF : bg);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { return null; }
        md = new Media(); md.contentType = "image/png"; md.data = out.toByteArray();
        files.put("gift-" + name, md);
        return md;
    }

    Map<String, Object> giftDto(Gift g) {
        return m("id", g.id, "lang", 0, "title", g.title, "filetype", "png", "cost", g.cost, "type", g.type,
                "image_url", url("gifts/" + g.id + ".png"), "thumb_url", url("gifts/" + g.id + ".png"));
    }
}
