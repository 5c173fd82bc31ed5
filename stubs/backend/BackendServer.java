// Stand-in for the app's backend server, which can't be had: a small HTTP server on this machine
// (127.0.0.1 only) that answers the app's endpoints from an in-memory store seeded from seed.json.
// Writes change the store. The licence check and the purchase-code lookup always refuse.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import common.PlaybackSettings;

public final class BackendServer {

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String basePath;
    private static JsonObject store;

    private static String bearer;

    private BackendServer() {
    }

    /**
     * Starts the server on the port and path of the base-URL setting (8089 and /api/ when it is
     * unset). A second call leaves the running server as it is.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI base = URI.create(PlaybackSettings.baseUrl != null ? PlaybackSettings.baseUrl : "http://127.0.0.1:8089/api/");
        basePath = base.getPath();
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort() > 0 ? base.getPort() : 8089), 0);
        server.createContext("/", BackendServer::handle);
        // One thread per exchange: a slow or silent connection must not hold up the others.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Stops outside the lock: HttpServer.stop waits for its dispatcher, which may be waiting for
     * the lock to answer a request in flight.
     */
    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /**
     * The in-memory store, for a test to read what the app wrote.
     */
    public static synchronized JsonObject store() {
        return store;
    }

    /**
     * Puts the store back to the seed.
     */
    public static synchronized void reset() {
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object[] answer;
        synchronized (BackendServer.class) {
            bearer = exchange.getRequestHeaders().getFirst("Authorization");
            JsonElement page = store.getAsJsonObject("pages").get(path.substring(1));
            answer = page != null ? new Object[]{200, page} : path.startsWith(basePath)
                    ? answer(exchange.getRequestMethod(), path.substring(basePath.length()), query(exchange.getRequestURI()), request)
                    : new Object[]{404, null};
        }
        int status = (Integer) answer[0];
        byte[] body = answer[1] == null ? new byte[0] : answer[1] instanceof byte[] ? (byte[]) answer[1]
                : (answer[1] instanceof JsonPrimitive ? ((JsonPrimitive) answer[1]).getAsString()
                : GSON.toJson((JsonElement) answer[1])).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer[1] instanceof byte[] ? "application/zip" : "application/json");
        // No kept-alive connections: a client must not reuse one across a restart of the server.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> values = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    /**
     * The status and JSON body for one request; a missing record is a 404 with no body.
     */
    private static Object[] answer(String method, String path, Map<String, String> query, String body) {
        Matcher m;
        if (method.equals("POST") && path.equals("report")) {
            JsonObject report = JsonParser.parseString(body).getAsJsonObject();
            store.getAsJsonArray("reports").add(report);
            return found(report);
        }
        if (method.equals("POST") && (m = match("media/([^/]+)/rating", path)) != null) {
            JsonObject rating = new JsonObject();
            rating.addProperty("id", m.group(1));
            rating.addProperty("stars", Integer.parseInt(query.get("stars")));
            store.getAsJsonArray("ratings").add(rating);
            return found(rating);
        }
        if (method.equals("POST") && path.equals("license/check")) {
            return new Object[]{403, null};
        }
        if (path.equals("market/author/sale")) {
            return new Object[]{404, null};
        }
        if (path.equals("resolve")) {
            JsonElement url = store.getAsJsonObject("resolve").get(String.valueOf(query.get("url")));
            if (url == null || !store.getAsJsonObject("settings").get("hostsApiKey").getAsString().equals(query.get("key"))) {
                return new Object[]{404, null};
            }
            JsonObject result = status(200);
            result.add("result", new JsonObject());
            result.getAsJsonObject("result").add("url", url);
            return found(result);
        }
        if (method.equals("POST") && path.equals("ajaxConvert/convert")) {
            JsonElement link = store.getAsJsonObject("convert").get(query(URI.create("?" + body)).get("k"));
            if (link == null) {
                return new Object[]{404, null};
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", "ok");
            result.add("dlink", link);
            return found(result);
        }
        if (path.equals("settings")) {
            return found(store.get("settings"));
        }
        if (path.equals("genres")) {
            JsonObject genres = new JsonObject();
            genres.add("genres", store.get("genres"));
            return found(genres);
        }
        if ((m = match("(media|streaming|series|animes)/([^/]+)(/details)?", path)) != null) {
            return found(media(types(m.group(1)), m.group(2)));
        }
        if ((m = match("(media|series)/([^/]+)/related", path)) != null) {
            return found(related(type(m.group(1)), m.group(2)));
        }
        if ((m = match("episodes/([^/]+)/links", path)) != null) {
            JsonObject links = new JsonObject();
            links.add("items", new JsonArray());
            links.getAsJsonArray("items").add(new JsonObject());
            links.getAsJsonArray("items").get(0).getAsJsonObject().add("videos", episode(m.group(1)).get("videos"));
            return found(links);
        }
        if ((m = match("episodes/([^/]+)/(anime|serie)", path)) != null) {
            return found(owner(m.group(2), m.group(1)));
        }
        if (path.equals("home")) {
            return found(home());
        }
        if ((m = match("seasons/([^/]+)", path)) != null) {
            return found(season(m.group(1)));
        }
        if ((m = match("resume/([^/]+)", path)) != null) {
            return found(store.getAsJsonObject("resume").get(m.group(1)));
        }
        if ((m = match("credits/(movie|tv)/([^/]+)", path)) != null) {
            JsonElement cast = store.getAsJsonObject("credits").get(m.group(2));
            if (cast == null) {
                return found(null);
            }
            JsonObject credits = new JsonObject();
            credits.add("cast", cast);
            return found(credits);
        }
        if ((m = match("favorites/([^/]+)", path)) != null) {
            JsonArray favorites = store.getAsJsonArray("favorites");
            if (method.equals("POST") && contains(favorites, m.group(1))) {
                remove(favorites, m.group(1));
            } else if (method.equals("POST")) {
                favorites.add(m.group(1));
            }
            return found(status(contains(favorites, m.group(1)) ? 1 : 0));
        }
        if ((m = match("watchlist/(anime/)?([^/]+)", path)) != null) {
            String key = (m.group(1) != null ? "anime/" : "") + m.group(2);
            JsonArray watchlist = store.getAsJsonArray("watchlist");
            if (method.equals("POST") && !contains(watchlist, key)) {
                watchlist.add(key);
            } else if (method.equals("DELETE")) {
                remove(watchlist, key);
            }
            return found(status(contains(watchlist, key) ? 1 : 0));
        }
        if ((m = match("movies/next/([^/]+)", path)) != null) {
            JsonArray movies = new JsonArray();
            for (JsonElement item : store.getAsJsonArray("media")) {
                JsonObject media = item.getAsJsonObject();
                if (media.get("type").getAsString().equals("movie") && !media.get("id").getAsString().equals(m.group(1))) {
                    movies.add(media);
                }
            }
            JsonObject response = new JsonObject();
            response.add("movies", movies);
            return found(response);
        }
        if ((m = match("subtitles/movie/(.+)", path)) != null) {
            return found(subtitles(m.group(1)));
        }
        if ((m = match("subtitles/zip/(\\d+)", path)) != null) {
            JsonArray subtitles = store.getAsJsonArray("subtitles");
            int index = Integer.parseInt(m.group(1));
            return index < subtitles.size() && subtitles.get(index).getAsJsonObject().has("files")
                    ? new Object[]{200, zip(subtitles.get(index).getAsJsonObject().getAsJsonObject("files"))} : new Object[]{404, null};
        }
        if (path.equals("subtitles/episode")) {
            return found(subtitles(query.get("title")));
        }
        if ((m = match("code/([^/]+)", path)) != null) {
            JsonObject response = new JsonObject();
            response.addProperty("status", contains(store.getAsJsonArray("access_codes"), m.group(1)) ? "match" : "no");
            return found(response);
        }
        if (path.startsWith("subscription")) {
            JsonObject subscription = null;
            for (JsonElement item : store.getAsJsonArray("users")) {
                JsonObject user = item.getAsJsonObject();
                if (("Bearer " + user.get("accessToken").getAsString()).equals(bearer) && user.has("subscription")) {
                    subscription = user.getAsJsonObject("subscription");
                }
            }
            if (subscription != null && method.equals("POST") && path.equals("subscription/cancel")) {
                subscription.addProperty("active", false);
            }
            return found(subscription);
        }
        if (method.equals("POST") && path.equals("login")) {
            for (JsonElement item : store.getAsJsonArray("users")) {
                JsonObject user = item.getAsJsonObject();
                if (user.get("email").getAsString().equals(query.get("email"))
                        && user.get("password").getAsString().equals(query.get("password"))) {
                    JsonObject session = user.deepCopy();
                    session.remove("password");
                    return found(session);
                }
            }
            return new Object[]{401, null};
        }
        if ((m = match("search/(.+)", path)) != null) {
            JsonArray items = new JsonArray();
            for (JsonElement item : store.getAsJsonArray("media")) {
                JsonObject media = item.getAsJsonObject();
                if (containsText(media, "name", m.group(1)) || containsText(media, "title", m.group(1))) {
                    items.add(media);
                }
            }
            JsonObject response = new JsonObject();
            response.add("items", items);
            return found(response);
        }
        if (method.equals("GET") && path.equals("watchlist")) {
            JsonArray items = new JsonArray();
            for (JsonElement key : store.getAsJsonArray("watchlist")) {
                String id = key.getAsString();
                for (JsonElement item : store.getAsJsonArray("media")) {
                    JsonObject media = item.getAsJsonObject();
                    if (id.startsWith("anime/") == media.get("type").getAsString().equals("anime")
                            && media.get("id").getAsString().equals(id.substring(id.indexOf('/') + 1))) {
                        items.add(media);
                        break;
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.add("items", items);
            return found(response);
        }
        return new Object[]{404, null};
    }

    private static Object[] found(JsonElement body) {
        return body == null ? new Object[]{404, null} : new Object[]{200, body};
    }

    private static String type(String segment) {
        switch (segment) {
            case "streaming":
                return "streaming";
            case "series":
                return "serie";
            case "animes":
                return "anime";
            default:
                return "movie";
        }
    }

    /**
     * The types a lookup by id answers, as its callers send them: media/{id} serves My List rows of
     * every type, animes/{id} the featured animes and the library's series rows.
     */
    private static String types(String segment) {
        switch (segment) {
            case "media":
                return "movie|serie|anime|streaming";
            case "animes":
                return "anime|serie";
            default:
                return type(segment);
        }
    }

    /**
     * The record with that id whose type matches the pattern of types.
     */
    private static JsonObject media(String types, String id) {
        for (JsonElement item : store.getAsJsonArray("media")) {
            JsonObject media = item.getAsJsonObject();
            if (media.get("type").getAsString().matches(types) && media.get("id").getAsString().equals(id)) {
                return media;
            }
        }
        return null;
    }

    /**
     * The other titles of the same type that share a genre with the given one.
     */
    private static JsonObject related(String type, String id) {
        JsonObject media = media(type, id);
        if (media == null) {
            return null;
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : store.getAsJsonArray("media")) {
            JsonObject other = item.getAsJsonObject();
            if (other != media && other.get("type").getAsString().equals(type) && sharesGenre(media, other)) {
                items.add(other);
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    private static boolean sharesGenre(JsonObject a, JsonObject b) {
        if (!a.has("genres") || !b.has("genres")) {
            return false;
        }
        for (JsonElement genre : a.getAsJsonArray("genres")) {
            if (b.getAsJsonArray("genres").contains(genre)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The main screen's rows: each list of the seed's "home" names records by id (featured cards are
     * stored whole; the latest-episode rows name episode ids, answered as LatestEpisodes).
     */
    private static JsonObject home() {
        JsonObject home = new JsonObject();
        for (Map.Entry<String, JsonElement> row : store.getAsJsonObject("home").entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonElement entry : row.getValue().getAsJsonArray()) {
                JsonObject item = entry.isJsonObject() ? entry.getAsJsonObject()
                        : row.getKey().startsWith("latest") ? latestEpisode(entry.getAsString()) : media(entry.getAsString());
                if (item != null) {
                    items.add(item);
                }
            }
            home.add(row.getKey(), items);
        }
        return home;
    }

    private static JsonObject media(String id) {
        for (JsonElement item : store.getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject episode(String id) {
        for (JsonElement item : store.getAsJsonArray("media")) {
            for (JsonElement season : item.getAsJsonObject().has("seasons") ? item.getAsJsonObject().getAsJsonArray("seasons") : new JsonArray()) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return episode.getAsJsonObject();
                    }
                }
            }
        }
        return new JsonObject();
    }

    private static JsonObject latestEpisode(String id) {
        for (JsonElement item : store.getAsJsonArray("media")) {
            JsonObject media = item.getAsJsonObject();
            for (JsonElement season : media.has("seasons") ? media.getAsJsonArray("seasons") : new JsonArray()) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(id)) {
                        JsonObject latest = new JsonObject();
                        for (String key : new String[]{"link", "embed", "extractorEnabled"}) {
                            latest.add(key, episode.getAsJsonObject().get(key));
                        }
                        latest.add("id", episode.getAsJsonObject().get("id"));
                        latest.add("title", media.get("name"));
                        latest.add("seasonNumber", season.getAsJsonObject().get("seasonNumber"));
                        latest.add("episodeNumber", episode.getAsJsonObject().get("idText"));
                        return latest;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The title of the given type that holds the episode with that id.
     */
    private static JsonObject owner(String type, String id) {
        for (JsonElement item : store.getAsJsonArray("media")) {
            JsonObject media = item.getAsJsonObject();
            if (media.get("type").getAsString().equals(type) && media.has("seasons")) {
                for (JsonElement season : media.getAsJsonArray("seasons")) {
                    for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        if (episode.getAsJsonObject().get("id").getAsString().equals(id)) {
                            return media;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject season(String id) {
        for (JsonElement item : store.getAsJsonArray("media")) {
            JsonObject media = item.getAsJsonObject();
            if (media.has("seasons")) {
                for (JsonElement season : media.getAsJsonArray("seasons")) {
                    if (season.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return season.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonArray subtitles(String title) {
        JsonArray found = new JsonArray();
        for (JsonElement item : store.getAsJsonArray("subtitles")) {
            if (item.getAsJsonObject().get("title").getAsString().equalsIgnoreCase(title)) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * A zip archive holding one entry per name of files, with its text as content.
     */
    private static byte[] zip(JsonObject files) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static boolean containsText(JsonObject media, String field, String text) {
        return media.has(field) && media.get(field).getAsString().toLowerCase().contains(text.toLowerCase());
    }

    private static JsonObject status(int value) {
        JsonObject status = new JsonObject();
        status.addProperty("status", value);
        return status;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement item : array) {
            if (item.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }
}
