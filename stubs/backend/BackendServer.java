// Stand-in for the app's backend server (the one RequestManager's Retrofit interfaces call), which
// can't be had here. A small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver: it
// holds a small data set (pictures, categories, rankings, hot words, events, taken-down pictures)
// and works out every answer from the request (paths, ids, pages, filters, posted bodies). It also
// serves each picture's content (task and contour) and draws its images (previews, posters, event
// banners) from that content with the JDK's java.awt.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8765;

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final BackendData data = new BackendData();

    /** Views and taps per picture, summed over every report received. */
    private final Map<String, int[]> reportedCounts = new ConcurrentHashMap<>();
    /** Single analytics events received, by name. */
    private final Map<String, Integer> eventCounts = new ConcurrentHashMap<>();
    /** Designers each user follows. */
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** Starts the shared server on the default port unless one runs already; returns its base URL. */
    public static synchronized String ensureStarted() throws IOException {
        if (running == null) {
            running = start(DEFAULT_PORT);
        }
        return running.baseUrl();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
    }

    // ---- routing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            if (method.equals("GET") && file(exchange, parts)) return;
            Object answer = route(method, parts, query, body, exchange);
            if (answer == null) {
                send(exchange, 404, result(404, "no such endpoint: " + method + " " + path, null));
            } else {
                send(exchange, 200, answer);
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, result(400, e.getMessage(), null));
        } catch (RuntimeException e) {
            send(exchange, 500, result(500, String.valueOf(e), null));
        }
    }

    private Object route(String method, String[] p, Map<String, String> query, String body, HttpExchange exchange) {
        if (p.length < 2 || !p[0].equals("api")) return null;
        String route = method + " " + String.join("/", p).substring(4);
        if (route.equals("GET resource/deleted")) return result(0, "ok", new ArrayList<>(data.deletedIds));
        if (route.equals("GET search/hotwords")) return result(0, "ok", hotWords(query.get("limit")));
        if (route.equals("GET ranking/list")) return rankingList(query.get("key"));
        if (p.length == 4 && p[1].equals("ranking") && p[3].equals("resources") && method.equals("GET")) return rankingResources(p[2]);
        if (route.equals("GET server/data")) return serverData(exchange);
        if (p.length >= 3 && p.length <= 4 && p[1].equals("task") && p[2].equals("list") && method.equals("GET")) {
            return taskList(p.length == 4 ? p[3] : "", intParam(query, "page", 0), intParam(query, "size", 20));
        }
        if (p.length == 3 && p[1].equals("task") && method.equals("GET")) return taskBrief(p[2]);
        if (p.length == 4 && p[1].equals("task") && p[3].equals("content") && method.equals("GET")) return taskContent(p[2]);
        if (p.length == 3 && p[1].equals("theme") && method.equals("GET")) return theme(p[2]);
        if (route.equals("GET banner/list")) return bannerList();
        if (route.equals("GET event/list")) return eventList();
        if (p.length == 4 && p[1].equals("event") && p[3].equals("detail") && method.equals("GET")) return eventDetail(p[2]);
        if (route.equals("POST event/report")) return eventReport(body);
        if (route.equals("POST event/single")) return singleEvent(body);
        if (route.equals("POST designer/subscribe")) return subscribe(parseForm(body), true);
        if (route.equals("POST designer/unsubscribe")) return subscribe(parseForm(body), false);
        if (route.equals("GET config/country")) return countryConfig(exchange);
        return null;
    }

    // ---- files ----

    /**
     * Answers a picture's contour (GET api/task/ID/contour, SVG) and the images the app shows
     * (GET static/ID/preview.png, static/ID/finish.png, static/event/ID.png); false for other paths.
     */
    private boolean file(HttpExchange exchange, String[] p) throws IOException {
        if (p.length == 4 && p[0].equals("api") && p[1].equals("task") && p[3].equals("contour")) {
            BackendData.Picture picture = data.picture(p[2]);
            if (picture == null) return false;
            sendRaw(exchange, "image/svg+xml", picture.contour().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (p.length != 3 || !p[0].equals("static")) return false;
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        if (p[1].equals("event")) {
            // an event's banner: one plain colour of its id
            g.setColor(new Color(0xFF000000 | p[2].hashCode() & 0x7F7F7F, true));
            g.fillRect(0, 0, 256, 256);
        } else {
            BackendData.Picture picture = data.picture(p[1]);
            if (picture == null || !(p[2].equals("preview.png") || p[2].equals("finish.png"))) return false;
            // the picture at a quarter size: its sections blank (preview) or in their colours (finish), then its contour
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 256, 256);
            int[] colours = picture.colours();
            List<int[]> cells = picture.cells();
            for (int i = 0; i < cells.size(); i++) {
                int[] c = cells.get(i);
                if (p[2].equals("finish.png")) {
                    g.setColor(new Color(colours[picture.groupOf(i, colours.length)], true));
                    g.fillRect(c[0] / 4, c[1] / 4, (c[2] - c[0]) / 4, (c[3] - c[1]) / 4);
                }
                g.setColor(Color.BLACK);
                g.setStroke(new BasicStroke(2));
                g.drawRect(c[0] / 4, c[1] / 4, (c[2] - c[0]) / 4, (c[3] - c[1]) / 4);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        sendRaw(exchange, "image/png", png.toByteArray());
        return true;
    }

    // ---- answers ----

    private List<Map<String, String>> hotWords(String limit) {
        // Hot words are the most used tags of the pictures still up, most used first.
        Map<String, Integer> counts = new HashMap<>();
        for (BackendData.Picture picture : data.pictures) {
            if (data.deletedIds.contains(picture.id)) continue;
            for (String tag : picture.tags) counts.merge(tag, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue().equals(a.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        int max = limit == null ? 8 : Integer.parseInt(limit);
        List<Map<String, String>> words = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            if (words.size() >= max) break;
            Map<String, String> word = new LinkedHashMap<>();
            word.put("word", entry.getKey());
            word.put("query", entry.getKey());
            words.add(word);
        }
        return words;
    }

    private Map<String, Object> rankingList(String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("key is required");
        BackendData.RankingPage page = data.rankingPages.get(key);
        if (page == null) return result(1, "unknown ranking page " + key, null);
        List<Map<String, Object>> items = new ArrayList<>();
        for (String rankingId : page.rankingIds) {
            BackendData.Ranking ranking = data.rankings.get(rankingId);
            List<BackendData.Picture> ranked = rankedPictures(ranking);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ranking.id);
            item.put("name", ranking.name);
            item.put("cover", ranked.isEmpty() ? null : ranked.get(0).preview());
            items.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("rankingList", items);
        return result(0, "ok", list);
    }

    private Map<String, Object> rankingResources(String id) {
        BackendData.Ranking ranking = data.rankings.get(id);
        if (ranking == null) return result(1, "unknown ranking " + id, null);
        List<Map<String, Object>> briefs = new ArrayList<>();
        for (BackendData.Picture picture : rankedPictures(ranking)) briefs.add(picture.brief());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("id", ranking.id);
        list.put("resources", briefs);
        return result(0, "ok", list);
    }

    /** The ranking's pictures still up, most liked first, counting the taps reported to this server. */
    private List<BackendData.Picture> rankedPictures(BackendData.Ranking ranking) {
        List<BackendData.Picture> list = new ArrayList<>();
        for (BackendData.Picture picture : data.pictures) {
            if (!data.deletedIds.contains(picture.id) && (ranking.category == null || picture.category.equals(ranking.category))) {
                list.add(picture);
            }
        }
        list.sort((a, b) -> Long.compare(score(b), score(a)));
        return list.subList(0, Math.min(ranking.size, list.size()));
    }

    private long score(BackendData.Picture picture) {
        int[] counts = reportedCounts.get(picture.id);
        return picture.likes + (counts == null ? 0 : counts[1]);
    }

    private Map<String, Object> serverData(HttpExchange exchange) {
        Map<String, Object> serverData = new LinkedHashMap<>();
        serverData.put("serverTime", System.currentTimeMillis());
        serverData.put("version", data.version);
        serverData.put("country", country(exchange));
        return result(0, "ok", serverData);
    }

    private Map<String, Object> taskList(String key, int page, int size) {
        if (page < 0 || size <= 0 || size > 100) throw new IllegalArgumentException("bad page or size");
        List<Map<String, Object>> full = new ArrayList<>();
        for (BackendData.Picture picture : data.pictures) {
            boolean inList = key.equals("default") || picture.category.equals(key) || listed(picture, key)
                    || (key.equals("daily") && picture.date != null);
            if (inList && !data.deletedIds.contains(picture.id)) full.add(picture.brief());
        }
        if (key.equals("daily")) {
            full.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
        }
        int from = Math.min(page * size, full.size());
        int to = Math.min(from + size, full.size());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("fullList", new ArrayList<>(full.subList(from, to)));
        list.put("displayList", new ArrayList<>(full.subList(from, to)));
        list.put("total", full.size());
        return result(0, "ok", list);
    }

    /** Whether the picture is tagged with the key or kept in the server's list of that key. */
    private boolean listed(BackendData.Picture picture, String key) {
        return picture.tags.contains(key) || data.lists.getOrDefault(key, Collections.emptyList()).contains(picture.id);
    }

    /** One picture's brief by id; a taken-down or unknown id is answered 404 in the body. */
    private Map<String, Object> taskBrief(String id) {
        if (!data.deletedIds.contains(id)) {
            for (BackendData.Picture picture : data.pictures) {
                if (picture.id.equals(id)) return result(0, "ok", picture.brief());
            }
        }
        return result(404, "no such task: " + id, null);
    }

    /** One picture's content (its task: size, colour groups and sections); a taken-down or unknown id is answered 404 in the body. */
    private Map<String, Object> taskContent(String id) {
        BackendData.Picture picture = data.picture(id);
        return picture == null ? result(404, "no such task: " + id, null) : result(0, "ok", picture.task());
    }

    /**
     * A theme is the pictures of one category: its title is the category, its banner the first
     * picture's preview, and finishing it rewards three hints and one ad ticket.
     */
    private Map<String, Object> theme(String id) {
        List<BackendData.Picture> pictures = new ArrayList<>();
        for (BackendData.Picture picture : data.pictures) {
            if (picture.category.equals(id)) pictures.add(picture);
        }
        if (pictures.isEmpty()) return result(404, "no such theme: " + id, null);
        Map<String, Object> theme = new LinkedHashMap<>();
        theme.put("id", id);
        theme.put("title", Character.toUpperCase(id.charAt(0)) + id.substring(1));
        theme.put("description", pictures.size() + " pictures");
        theme.put("bannerImage", pictures.get(0).preview());
        theme.put("displayDuration", "7 days");
        List<Map<String, Object>> rewards = new ArrayList<>();
        rewards.add(reward(0, 3));
        rewards.add(reward(1, 1));
        theme.put("rewardList", rewards);
        return result(0, "ok", theme);
    }

    private static Map<String, Object> reward(int type, int count) {
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("rewardType", type);
        reward.put("rewardCount", count);
        return reward;
    }

    /**
     * The library's banners: one per category of the pictures still up, in the order the
     * categories first appear, each leading to its category's list (type 13) and showing the
     * category's first picture.
     */
    private Map<String, Object> bannerList() {
        Map<String, BackendData.Picture> firstByCategory = new LinkedHashMap<>();
        for (BackendData.Picture picture : data.pictures) {
            if (!data.deletedIds.contains(picture.id)) firstByCategory.putIfAbsent(picture.category, picture);
        }
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map.Entry<String, BackendData.Picture> entry : firstByCategory.entrySet()) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("type", 13);
            banner.put("id", entry.getKey());
            banner.put("key", entry.getKey());
            banner.put("actionType", entry.getKey());
            banner.put("imageUrl", entry.getValue().preview());
            banners.add(banner);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("banners", banners);
        return result(0, "ok", list);
    }

    private Map<String, Object> eventList() {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Map<String, Object>> cards = new ArrayList<>();
        List<Map<String, Object>> themes = new ArrayList<>();
        for (BackendData.EventEntry event : data.events) {
            Map<String, Object> item = event.item();
            all.add(item);
            if (event.type == 1) cards.add(item); else themes.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("allEventList", all);
        list.put("cardEventList", cards);
        list.put("themeEventList", themes);
        return result(0, "ok", list);
    }

    /**
     * One event with its pictures (those tagged with the event id or in its list): a card event
     * names its props, a puzzle event's last picture is its poster, and a badge event's poster is
     * its banner. An unknown id is answered 404 in the body.
     */
    private Map<String, Object> eventDetail(String id) {
        for (BackendData.EventEntry event : data.events) {
            if (!event.id.equals(id)) continue;
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (BackendData.Picture picture : data.pictures) {
                if (listed(picture, id) && !data.deletedIds.contains(picture.id)) pictures.add(picture.brief());
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", event.id);
            detail.put("startDate", event.startDate);
            detail.put("endDate", event.endDate);
            detail.put("resList", pictures);
            if (event.propsDesc != null) detail.put("propsDesc", event.propsDesc);
            if (event.type == 2 && !pictures.isEmpty()) detail.put("posterId", pictures.get(pictures.size() - 1).get("id"));
            if (event.type == 3) detail.put("badgeImgPoster", event.item().get("banner"));
            return result(0, "ok", detail);
        }
        return result(404, "no such event: " + id, null);
    }

    private Map<String, Object> eventReport(String body) {
        JsonObject report = parseObject(body);
        JsonElement eventsElement = report.get("events");
        int taken = 0;
        if (eventsElement != null && eventsElement.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : eventsElement.getAsJsonObject().entrySet()) {
                JsonObject item = entry.getValue().getAsJsonObject();
                int view = item.has("view") ? item.get("view").getAsInt() : 0;
                int click = item.has("click") ? item.get("click").getAsInt() : 0;
                if (view < 0 || click < 0) throw new IllegalArgumentException("negative count for " + entry.getKey());
                int[] counts = reportedCounts.computeIfAbsent(entry.getKey(), k -> new int[2]);
                synchronized (counts) {
                    counts[0] += view;
                    counts[1] += click;
                }
                taken++;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errorCode", 0);
        answer.put("message", "took " + taken + " items");
        return answer;
    }

    private Map<String, Object> singleEvent(String body) {
        JsonObject event = parseObject(body);
        if (!event.has("name")) throw new IllegalArgumentException("name is required");
        String name = event.get("name").getAsString();
        int count = eventCounts.merge(name, 1, Integer::sum);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errorCode", 0);
        answer.put("message", name + " #" + count);
        return answer;
    }

    private Map<String, Object> subscribe(Map<String, String> form, boolean follow) {
        String userKey = form.get("userKey");
        String designerId = form.get("designerId");
        if (userKey == null || designerId == null) throw new IllegalArgumentException("userKey and designerId are required");
        if (!data.designerIds.contains(designerId)) return result(1, "unknown designer " + designerId, null);
        Set<String> followed = subscriptions.computeIfAbsent(userKey, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        boolean changed = follow ? followed.add(designerId) : followed.remove(designerId);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("changed", changed);
        state.put("subscribed", new ArrayList<>(followed));
        return result(0, "ok", state);
    }

    private Map<String, Object> countryConfig(HttpExchange exchange) {
        String country = country(exchange);
        Map<String, String> config = new LinkedHashMap<>();
        config.put("country", country);
        config.put("palette", data.paletteByCountry.getOrDefault(country, "default"));
        return result(0, "ok", config);
    }

    /** The country of the Accept-Language header ("de-DE,de;q=0.9" gives DE), else US. */
    private static String country(HttpExchange exchange) {
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        if (language != null) {
            String first = language.split(",")[0].trim();
            Locale locale = Locale.forLanguageTag(first);
            if (!locale.getCountry().isEmpty()) return locale.getCountry();
        }
        return "US";
    }

    // ---- helpers ----

    private static Map<String, Object> result(int status, String msg, Object payload) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("msg", msg);
        result.put("data", payload);
        return result;
    }

    private void send(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendRaw(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) throw new IllegalArgumentException("a JSON object is expected");
            return element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad JSON body: " + e.getMessage());
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a number: " + value);
        }
    }
}
