// Stand-in for the trending feed server (part of StandInServer): the list (POST /feed {fb_id, token, type}),
// like/unlike (POST /feed/like {fb_id, video_id, action}) and view report (POST /feed/view {fb_id,
// id}) the app sends through app.common.AppConstants, built from the videos in a folder (each
// NAME.mp4 with its poster, sound and caption in NAME.json; "following": true puts it in the
// following list too), and the videos themselves (GET /feed/files/NAME.mp4). Likes and views are
// kept in memory until the next start().
package server;

import app.common.AppConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedEndpoints {
    /** The videos served, default data/feed: every *.mp4 in it, by name; its id is the name without ".mp4". */
    public static File folder;
    /** Who liked each video, and how often each was reported viewed. */
    public static final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    public static final Map<String, Integer> views = new ConcurrentHashMap<>();

    private FeedEndpoints() {
    }

    /** Serves the feed from data/feed again, with no likes or views, and points the app's feed settings at it. */
    static void start(HttpServer server, String address) {
        folder = new File(StandInServer.DATA, "feed");
        likes.clear();
        views.clear();
        // AppConstants reads the settings once; set them there too in case it is loaded already.
        AppConstants.videosUrl = set("gbversion.feed.url", address + "feed");
        AppConstants.apiUrl = set("gbversion.feed.like.url", address + "feed/like");
        AppConstants.videoViewUrl = set("gbversion.feed.view.url", address + "feed/view");
        answer(server, "/feed", exchange -> {
            JSONObject request = request(exchange);
            JSONArray list = new JSONArray();
            File[] videos = Objects.requireNonNullElse(folder.listFiles((dir, name) -> name.endsWith(".mp4")), new File[0]);
            Arrays.sort(videos);
            for (File video : videos) {
                String id = video.getName().replace(".mp4", "");
                File about = new File(folder, id + ".json");
                JSONObject item = new JSONObject(about.isFile() ? read(about) : "{\"user_info\":{},\"sound\":{\"audio_path\":{}}}");
                if (request.optString("type").equals("following") && !item.optBoolean("following")) {
                    continue;
                }
                Set<String> liked = likes.getOrDefault(id, Set.of());
                item.put("id", id).put("video", address + "feed/files/" + video.getName())
                        .put("liked", liked.contains(request.optString("fb_id")) ? "1" : "0")
                        .put("count", new JSONObject().put("like_count", String.valueOf(liked.size()))
                                .put("video_comment_count", "0").put("view", String.valueOf(views.getOrDefault(id, 0))));
                list.put(item);
            }
            return new JSONObject().put("code", "200").put("msg", list);
        });
        answer(server, "/feed/like", exchange -> {
            JSONObject request = request(exchange);
            Set<String> liked = likes.computeIfAbsent(request.getString("video_id"), id -> ConcurrentHashMap.newKeySet());
            if (request.optString("action").equals("1")) {
                liked.add(request.getString("fb_id"));
            } else {
                liked.remove(request.getString("fb_id"));
            }
            return new JSONObject().put("code", "200").put("msg", new JSONArray().put(new JSONObject().put("like_count", liked.size())));
        });
        answer(server, "/feed/view", exchange -> {
            int count = views.merge(request(exchange).getString("id"), 1, Integer::sum);
            return new JSONObject().put("code", "200").put("msg", new JSONArray().put(new JSONObject().put("view", count)));
        });
        context(server, "/feed/files/", exchange -> {
            File video = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = video.isFile() ? Files.readAllBytes(video.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            send(exchange, video.isFile() ? 200 : 404, body);
        });
    }

    interface Answer {
        JSONObject answer(HttpExchange exchange) throws IOException, JSONException;
    }

    /** Answers every request to path with the JSON the answer builds (400 for a request it cannot read). */
    private static void answer(HttpServer server, String path, Answer answer) {
        context(server, path, exchange -> {
            byte[] body;
            int code = 200;
            try {
                body = answer.answer(exchange).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                code = 400;
                body = new byte[0];
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, code, body);
        });
    }

    private static void context(HttpServer server, String path, HttpHandler handler) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notServedYet) {
        }
        server.createContext(path, handler);
    }

    private static JSONObject request(HttpExchange exchange) throws IOException, JSONException {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String set(String key, String value) {
        System.setProperty(key, value);
        return value;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
