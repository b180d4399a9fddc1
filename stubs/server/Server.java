// Stands in for the app's REST backend, which can't be had here: a small working server kept in memory.
package server;

import com.dallatro.security.AES_Cipher;
import com.dallatro.services.AppConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's REST backend (NetworkService.BASE_URL): the JDK's HTTP server on
 * 127.0.0.1, every POST route under /app/web/ that the app calls, GET for the images it stores.
 * All data is kept in memory. Activation codes are printed to System.out in place of mail.
 * Run: java server.Server PORT
 */
public class Server {

    static final String BASE = "/app/web/";
    static final int PAGE = 20;
    static final Gson plain = new Gson();
    /** Users go out with their password AES_Cipher-encrypted, as the app decrypts it for Firebase. */
    static final Gson gson = new GsonBuilder().registerTypeAdapter(U.class, (JsonSerializer<U>) (u, type, c) -> {
        JsonObject o = plain.toJsonTree(u).getAsJsonObject();
        o.addProperty("password", AES_Cipher.encrypt(u.password));
        return o;
    }).create();
    static HttpServer http;
    static int seq;

    // ------------------------------ The store, plain for tests to read ------------------------
    public static class U {
        public int id;
        public String first_name, last_name, email, phone, password, birth_date, gender, image;
        public boolean receiving_mode = true, activated, receiving_mode_new = true;
        public String access_token, receiving_gender = "b", hashtags = "";
        public transient String social_id, code, firebase_token;
        public transient Double lat, lng;
        public transient int credits;
    }

    /** One explore item waiting for its receiver. */
    public static class X {
        public int id, people, distance;
        public U from, to;
        public String type, text, image, gender, hashtags;
        public long created;
    }

    public static class Msg {
        public int id;
        public U from;
        public String type, text, image;
        public long ts;
        public boolean read;
    }

    public static class Room {
        public int id;
        public U a, b;
        public boolean unmasked;
        public long created;
        public final Map<Integer, String> nick = new HashMap<>();
        public final List<Msg> msgs = new ArrayList<>();

        U other(U u) { return u == a ? b : a; }
    }

    /** A friend request, made by unmasking a room. */
    public static class Req {
        public int id;
        public U from, to;
        public Room room;
    }

    public static class Rep {
        public U by;
        public Room room;
        public String reason;
    }

    public static final Map<Integer, U> users = new LinkedHashMap<>();
    public static final List<X> explores = new ArrayList<>();
    public static final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public static final List<Req> requests = new ArrayList<>();
    public static final List<Rep> reports = new ArrayList<>();
    public static final Map<String, byte[]> images = new HashMap<>();

    public static void main(String[] args) {
        System.out.println("server listening on http://127.0.0.1:" + start(Integer.parseInt(args[0])) + BASE);
    }

    public static synchronized int start(int port) {
        if (http == null) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            http.createContext("/", Server::handle);
            http.start();
        }
        return http.getAddress().getPort();
    }

    public static synchronized void reset() {
        users.clear(); explores.clear(); rooms.clear(); requests.clear(); reports.clear(); images.clear();
        seq = 0;
    }

    /** The activation code last sent (printed) for this email, null once activated. */
    public static synchronized String code(String email) {
        U u = byEmail(email);
        return u == null ? null : u.code;
    }

    // ------------------------------ HTTP ------------------------------------------------------
    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] img = path.startsWith(BASE) ? images.get(path.substring(BASE.length())) : null;
            send(ex, img == null ? 404 : 200, URLConnection.guessContentTypeFromName(path), img == null ? new byte[0] : img);
            return;
        }
        Object reply;
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files);
            else form(new String(body, UTF_8), p);
            reply = path.startsWith(BASE) ? route(path.substring(BASE.length()), p, files, ex.getRequestHeaders().getFirst("Host")) : m("status", false);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = m("status", false, "success", false);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static void form(String body, Map<String, String> p) {
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Parts with a filename go to files (the filename itself under the same name in p). */
    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] raw = val.getBytes(ISO_8859_1);
            boolean file = f.find();
            if (file) files.put(n.group(1), raw);
            p.put(n.group(1), file ? f.group(1) : new String(raw, UTF_8));
        }
    }

    // ------------------------------ Small helpers ---------------------------------------------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** An error reply: {"status":false,"success":false,"errors":{field:["code"],...}}. */
    static Map<String, Object> errors(Map<String, List<String>> e) {
        return m("status", false, "success", false, "errors", e);
    }

    static Map<String, Object> error(String field, int code) {
        return errors(err(new LinkedHashMap<>(), field, code));
    }

    static Map<String, List<String>> err(Map<String, List<String>> e, String field, int code) {
        e.putIfAbsent(field, Collections.singletonList(String.valueOf(code)));
        return e;
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String name(U u) { return (u.first_name + " " + u.last_name).trim(); }

    /** A stored image path ("images/3.png", relative to /app/web/) as an absolute URL on this server. */
    static String url(String host, String path) {
        return path == null || path.startsWith("http") ? path : "http://" + host + BASE + path;
    }

    /** Same, for the screens that need a non-empty URL (the missing image answers 404). */
    static String avatar(String host, U u) { return url(host, u.image == null ? "images/none.png" : u.image); }

    static String save(byte[] data, String filename) {
        String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')).toLowerCase() : ".png";
        String key = "images/" + (++seq) + ext;
        images.put(key, data);
        return key;
    }

    static String gender(String g) {
        g = g == null ? "" : g.trim().toLowerCase();
        return g.equals("m") || g.equals("male") ? "m" : g.equals("f") || g.equals("female") ? "f" : null;
    }

    static Set<String> tags(String s) {
        Set<String> r = new HashSet<>();
        for (String t : (s == null ? "" : s.toLowerCase()).split("[\\s,#]+")) if (!t.isEmpty()) r.add(t);
        return r;
    }

    static U byEmail(String email) {
        for (U u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    static void newCode(U u) {
        u.code = String.format("%06d", new Random().nextInt(1000000));
        System.out.println("[server] activation code for " + u.email + ": " + u.code);
    }

    static boolean keyOk(String key) {
        return key != null && AppConstants.APPLICATION_KEY.equals(AES_Cipher.decrypt(key.trim()));
    }

    static double miles(U a, U b) {
        double la = Math.toRadians(b.lat - a.lat), lo = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(la / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(lo / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    // ------------------------------ JSON shapes (models' keys) --------------------------------
    static Object msgJson(Msg x, U viewer, String host) {
        return m("id", x.id, "type", x.type, "text", x.text, "image", url(host, x.image), "timestamp", String.valueOf(x.ts), "self", x.from == viewer);
    }

    /** A ChatRoomModel as the viewer sees it: the sender is the other party. */
    static Object roomJson(Room r, U v, String host) {
        U o = r.other(v);
        Msg last = r.msgs.isEmpty() ? null : r.msgs.get(r.msgs.size() - 1);
        String nick = r.nick.getOrDefault(v.id, "");
        int unread = 0;
        for (Msg x : r.msgs) if (x.from != v && !x.read) unread++;
        return m("id", r.id, "senderId", o.id, "senderName", r.unmasked ? name(o) : nick, "nickname", nick,
                "image", r.unmasked ? url(host, o.image) : null,
                "lastMessage", last == null ? "" : "t".equals(last.type) ? last.text : url(host, last.image),
                "lastMessageType", last == null ? "t" : last.type, "lastMessageSelf", last != null && last.from == v,
                "timestamp", String.valueOf(last == null ? r.created : last.ts), "unreadCount", unread, "unmasked", r.unmasked);
    }

    /** GetTextDataModel / GetImagePostData keys. */
    static Object exploreJson(X x) {
        return m("id", String.valueOf(x.id), "userid", String.valueOf(x.from.id), "post_type", x.type, "post_text", x.text,
                "post_image", x.image == null ? null : BASE + x.image, "createddate", String.valueOf(x.created),
                "gender", x.gender, "hashtag", x.hashtags, "distance", String.valueOf(x.distance), "number_of_people", String.valueOf(x.people));
    }

    static Msg addMsg(Room r, U from, String type, String text, String image, long ts) {
        Msg x = new Msg();
        x.id = ++seq; x.from = from; x.type = type; x.text = text; x.image = image; x.ts = ts;
        r.msgs.add(x);
        return x;
    }

    // ------------------------------ Routes ----------------------------------------------------
    static Object route(String r, Map<String, String> p, Map<String, byte[]> files, String host) {
        String email = p.get("email");
        U u = byEmail(email);
        // The two email-verification routes send no auth_key.
        switch (r) {
            case "resend_verification_mail":
                if (u == null) return error("email", 104);
                if (u.activated) return m("status", false, "email_sent", false);
                newCode(u);
                return m("status", true, "email_sent", true);
            case "user_verification":
                if (u == null) return error("email", 104);
                if (u.code == null || !u.code.equals(p.getOrDefault("secret_code", "").trim())) return error("secret_code", 101);
                u.activated = true;
                u.code = null;
                return m("status", true, "user", u);
        }
        if (!keyOk(p.get("auth_key"))) return error("auth_key", 101);
        switch (r) {
            case "identity/login":
                if (u == null) return error("email", 104);
                if (!u.password.equals(p.get("password"))) return error("password", 105);
                return m("status", true, "user", u);
            case "identity/signup":
                return signup(p, u);
            case "identity/social-login":
                return socialLogin(p);
            case "identity/request-password-reset":
                if (u == null) return error("email", 104);
                // Sends no mail: it only prints this line, yet still answers email_sent true.
                System.out.println("[server] password reset mail to " + u.email);
                return m("status", true, "email_sent", true);
        }
        u = null;
        for (U x : users.values()) if (x.activated && x.access_token.equals(p.get("access_token"))) u = x;
        if (u == null) return error("access_token", 101);
        Room found = rooms.get(num(p.getOrDefault("chat_room_id", "")));
        Room room = found != null && (found.a == u || found.b == u) ? found : null;
        switch (r) {
            case "identity/change-password": {
                Map<String, List<String>> e = new LinkedHashMap<>();
                String pw = p.getOrDefault("new_password", "");
                if (!u.password.equals(p.get("old_password"))) err(e, "old_password", 107);
                if (pw.length() < 6) err(e, "new_password", 102);
                if (!pw.equals(p.get("re_enter_password"))) err(e, "re_enter_password", 106);
                if (!e.isEmpty()) return errors(e);
                u.password = pw;
                return m("success", true);
            }
            case "identity/update-user-data":
                return updateUser(p, u);
            case "identity/update-firebase-token":
                u.firebase_token = p.get("firebase_token");
                return m("status", true);
            case "identity/update-identity-location":
                try {
                    u.lat = Double.valueOf(p.get("location_latitude"));
                    u.lng = Double.valueOf(p.get("location_longitude"));
                } catch (RuntimeException e) {
                    return m("status", false);
                }
                return m("status", true, "latitude", u.lat, "longitude", u.lng);
            case "identity/receive-option": {
                String g = p.getOrDefault("gender", "").trim().toLowerCase();
                if (!g.matches("[bmf]")) return m("status", false);
                u.receiving_mode_new = "1".equals(p.get("receive"));
                u.receiving_gender = g;
                u.hashtags = p.getOrDefault("hashtags", "").trim();
                return m("status", true, "user", u);
            }
            case "identity/upload-image": {
                // The file part's name is the caller's choice: take the first one.
                if (files.isEmpty()) return error("profile_picture", 100);
                String name = files.keySet().iterator().next(), key = save(files.get(name), p.get(name));
                if ("1".equals(p.get("upload_type"))) u.image = key;
                return m("status", true, "message", "", "data", m("image", key, "url", url(host, key)), "user", u);
            }
            case "identity/add-credit":
            case "identity/subscribe": {
                // A monthly subscription ("P<n>M") gives 30 credits a month.
                String period = p.getOrDefault("subscription_period", "");
                int n = r.endsWith("add-credit") ? num(p.getOrDefault("no_of_credits", "")) : period.matches("P\\d+M") ? 30 * num(period.replaceAll("\\D", "")) : 0;
                if (n <= 0) return m("status", false);
                u.credits += n;
                return m("status", true, "count", n, "available_credits", u.credits);
            }
            case "identity/friend-request": {
                List<Object> list = new ArrayList<>();
                for (Req q : requests) if (q.to == u) list.add(m("request_id", String.valueOf(q.id), "name", name(q.from), "image", url(host, q.from.image)));
                return m("status", true, "request_list", list);
            }
            case "identity/accept-reject-friend":
                for (Req q : requests) {
                    if (q.to != u || q.id != num(p.getOrDefault("request_id", ""))) continue;
                    requests.remove(q);
                    if (!"yes".equals(p.get("request_accept"))) return m("status", true, "accepted", "no");
                    q.room.unmasked = true;
                    return m("status", true, "accepted", "yes", "chat_room_id", String.valueOf(q.room.id), "identity_id", String.valueOf(q.from.id),
                            "identity_name", name(q.from), "identity_image", avatar(host, q.from));
                }
                return m("status", false);
            case "identity/friends-list": {
                List<Object> list = new ArrayList<>();
                for (Room x : rooms.values())
                    if (x.unmasked && (x.a == u || x.b == u)) list.add(m("chat_room_id", String.valueOf(x.id), "name", name(x.other(u)), "image", avatar(host, x.other(u))));
                return m("status", true, "message", "", "data", list);
            }
            case "chat/count": {
                int texts = 0, imgs = 0, reqs = 0;
                for (X x : explores) if (x.to == u) { if ("t".equals(x.type)) texts++; else imgs++; }
                for (Req q : requests) if (q.to == u) reqs++;
                List<Object> list = new ArrayList<>();
                for (Room x : rooms.values()) if (x.a == u || x.b == u) list.add(roomJson(x, u, host));
                return m("status", true, "message", "", "data", m("image_count", String.valueOf(imgs), "text_count", String.valueOf(texts),
                        "friend_notification", String.valueOf(reqs), "gender_receiving", u.receiving_gender, "chat_rooms", list));
            }
            case "chat/explore":
                return explore(p, files, u);
            case "chat/explore-texts":
            case "chat/explore-images": {
                List<Object> list = new ArrayList<>();
                for (X x : explores) if (x.to == u && x.type.equals(r.endsWith("texts") ? "t" : "i")) list.add(exploreJson(x));
                return m("status", true, "message", "", "data", list);
            }
            case "chat/accept-explore":
            case "chat/reject-explore":
                for (X x : explores) {
                    if (x.to != u || x.id != num(p.getOrDefault("message_id", ""))) continue;
                    explores.remove(x);
                    if (r.endsWith("reject-explore")) return m("status", true);
                    Room n = new Room();
                    n.id = ++seq; n.a = x.from; n.b = u; n.created = now();
                    addMsg(n, x.from, x.type, x.text, x.image, x.created);
                    rooms.put(n.id, n);
                    return m("status", true, "chat_room_id", String.valueOf(n.id));
                }
                return m("status", false);
        }
        if (room == null) return m("status", false, "success", false);
        switch (r) {
            case "chat/get-chat-room-messages": {
                int last = num(p.getOrDefault("last_known_message_id", "0"));
                List<Msg> older = new ArrayList<>();
                for (Msg x : room.msgs) if (last <= 0 || x.id < last) older.add(x);
                int from = Math.max(0, older.size() - PAGE);
                List<Object> page = new ArrayList<>();
                for (int i = older.size() - 1; i >= from; i--) page.add(msgJson(older.get(i), u, host));
                return m("status", true, "canLoadMore", from > 0, "conversationMessages", page);
            }
            case "chat/set-all-read": {
                int n = 0;
                for (Msg x : room.msgs) if (x.from != u && !x.read) { x.read = true; n++; }
                return m("status", true, "rows_affected", n);
            }
            case "chat/send-chat-message": {
                String type = p.get("message_type"), text = p.get("message_text");
                byte[] img = files.get("message_image");
                if ("t".equals(type) ? empty(text) : !"i".equals(type) || img == null) return m("status", false);
                Msg x = addMsg(room, u, type, "t".equals(type) ? text.trim() : null, "i".equals(type) ? save(img, p.get("message_image")) : null, now());
                return m("status", true, "chat_message", msgJson(x, u, host));
            }
            case "identity/setup-nickname": {
                String nick = p.getOrDefault("nickname", "").trim();
                if (nick.isEmpty()) return m("status", false);
                room.nick.put(u.id, nick);
                return m("status", true, "chat_room_id", String.valueOf(room.id), "identity_id", String.valueOf(room.other(u).id), "identity_name", nick);
            }
            case "identity/report-user": {
                if (empty(p.get("reason"))) return m("status", false);
                Rep x = new Rep();
                x.by = u; x.room = room; x.reason = p.get("reason").trim();
                reports.add(x);
                return m("status", true);
            }
            case "identity/delete-user":
                rooms.remove(room.id);
                requests.removeIf(q -> q.room == room);
                return m("status", true);
            case "chat/unmask-chat-room": {
                if (u.credits <= 0) return m("status", false, "available_credits", 0);
                u.credits--;
                Req q = new Req();
                q.id = ++seq; q.from = u; q.to = room.other(u); q.room = room;
                requests.add(q);
                return m("status", true, "available_credits", u.credits);
            }
        }
        return m("status", false, "success", false);
    }

    static Object signup(Map<String, String> p, U existing) {
        Map<String, List<String>> e = new LinkedHashMap<>();
        for (String f : new String[]{"first_name", "last_name", "email", "phone", "birth_date", "password", "gender"})
            if (empty(p.get(f))) err(e, f, 100);
        String email = p.getOrDefault("email", "").trim(), pw = p.getOrDefault("password", ""), g = gender(p.get("gender"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err(e, "email", 101);
        if (existing != null) err(e, "email", 103);
        if (pw.length() < 6) err(e, "password", 102);
        if (!p.getOrDefault("birth_date", "").trim().matches("\\d\\d/\\d\\d/\\d{4}|\\d{4}-\\d\\d-\\d\\d")) err(e, "birth_date", 101);
        if (g == null) err(e, "gender", 101);
        if (!e.isEmpty()) return errors(e);
        U u = newUser(p, email, g);
        u.password = pw;
        newCode(u);
        return m("status", true, "user", u);
    }

    static U newUser(Map<String, String> p, String email, String gender) {
        U u = new U();
        u.id = ++seq;
        u.email = email;
        u.gender = gender;
        u.first_name = p.getOrDefault("first_name", "").trim();
        u.last_name = p.getOrDefault("last_name", "").trim();
        u.phone = p.getOrDefault("phone", "").trim();
        u.birth_date = p.getOrDefault("birth_date", "").trim();
        u.access_token = UUID.randomUUID().toString();
        users.put(u.id, u);
        return u;
    }

    /** Facebook: the user by social_id, else by email, else a new one; Facebook vouches for the email. */
    static Object socialLogin(Map<String, String> p) {
        String sid = p.getOrDefault("social_id", "").trim(), email = p.getOrDefault("email", "").trim(), pw = p.getOrDefault("password", "");
        if (sid.isEmpty()) return error("social_id", 100);
        U u = null;
        for (U x : users.values()) if (sid.equals(x.social_id)) u = x;
        if (u == null && !email.isEmpty()) u = byEmail(email);
        if (u == null) {
            u = newUser(p, email, gender(p.get("gender")));
            if (!empty(p.get("profile_picture"))) u.image = p.get("profile_picture");
        }
        u.social_id = sid;
        u.activated = true;
        if (empty(u.password) && !pw.isEmpty()) u.password = pw;
        if (u.password == null) u.password = "";
        return m("status", true, "user", u);
    }

    static Object updateUser(Map<String, String> p, U u) {
        Map<String, List<String>> e = new LinkedHashMap<>();
        String email = p.get("email");
        if (email != null) {
            email = email.trim();
            U other = byEmail(email);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err(e, "email", 101);
            else if (other != null && other != u) err(e, "email", 103);
        }
        for (String f : new String[]{"first_name", "last_name"}) if (p.containsKey(f) && empty(p.get(f))) err(e, f, 100);
        if (!e.isEmpty()) return errors(e);
        if (p.containsKey("first_name")) u.first_name = p.get("first_name").trim();
        if (p.containsKey("last_name")) u.last_name = p.get("last_name").trim();
        if (email == null) return m("status", true, "user", u);
        // A new email must be verified again: the account waits for a new code.
        boolean changed = !email.equalsIgnoreCase(u.email);
        u.email = email;
        if (changed) {
            u.activated = false;
            newCode(u);
        }
        return m("status", true, "email_sent", changed, "user", u);
    }

    /** Sends a text or image to up to number_of_people receivers who match the filters. */
    static Object explore(Map<String, String> p, Map<String, byte[]> files, U u) {
        String type = p.get("message_type"), text = p.get("message_text"), g = p.getOrDefault("explore_gender", "a");
        byte[] img = files.get("message_image");
        if ("t".equals(type) ? empty(text) : !"i".equals(type) || img == null) return error("message_" + ("i".equals(type) ? "image" : "text"), 100);
        int people = "1".equals(p.get("explore_type")) ? 1 : Math.max(1, num(p.getOrDefault("number_of_people", "1")));
        int distance = num(p.getOrDefault("explore_distance", "0"));
        Set<String> tags = tags(p.get("hashtags"));
        List<U> to = new ArrayList<>();
        for (U x : users.values()) {
            if (x == u || !x.activated || !x.receiving_mode_new || x.lat == null || u.lat == null || miles(u, x) > distance) continue;
            if (!"a".equals(g) && !g.equals(x.gender)) continue;
            if (!"b".equals(x.receiving_gender) && !x.receiving_gender.equals(u.gender)) continue;
            if (!tags.isEmpty() && Collections.disjoint(tags, tags(x.hashtags))) continue;
            to.add(x);
        }
        Collections.shuffle(to);
        String image = "i".equals(type) ? save(img, p.get("message_image")) : null;
        for (U x : to.subList(0, Math.min(people, to.size()))) {
            X e = new X();
            e.id = ++seq; e.from = u; e.to = x; e.type = type; e.text = "t".equals(type) ? text.trim() : null; e.image = image;
            e.gender = g; e.hashtags = p.getOrDefault("hashtags", ""); e.people = people; e.distance = distance; e.created = now();
            explores.add(e);
        }
        return m("success", true);
    }
}
