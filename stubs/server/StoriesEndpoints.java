// Stand-in for the two story servers, whose addresses are not in the source, on StandInServer's
// server. GET /stories/facebook answers Facebook's story bucket ({"data":{"bucket":
// {"unified_stories":{"edges":[{"node":…}]}}}}) and GET /stories/instagram, sent with a session
// cookie, Instagram's story tray ({"tray":[{"user":…,"items":[…]}]}); both are built at each
// request from the media files in data/stories/facebook/ and data/stories/instagram/<user>/ (a
// video x.mp4 is previewed by the x.jpg beside it), which are served under /stories/media/.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class StoriesEndpoints {
    /** The media files: -Dgbversion.stub.data's stories/ folder. */
    static final File STORIES = new File(StandInServer.DATA, "stories");

    private StoriesEndpoints() {
    }

    /** Serves the two story lists and their media on server and points the app's settings at them. */
    static void serve(HttpServer server, String address) {
        String media = address + "stories/media/";
        handle(server, "/stories/facebook", exchange -> send(exchange, 200, facebook(media).getBytes(StandardCharsets.UTF_8), "application/json"));
        handle(server, "/stories/instagram", exchange -> {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            // Any cookie containing sessionid= counts as signed in, whatever its value, unlike
            // Instagram, which checks the session and refuses an unknown one.
            boolean signedIn = cookie != null && cookie.contains("sessionid=");
            send(exchange, signedIn ? 200 : 403, (signedIn ? instagram(media) : "{\"message\":\"login_required\",\"status\":\"fail\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        });
        handle(server, "/stories/media/", exchange -> {
            File file = new File(STORIES, exchange.getRequestURI().getPath().substring("/stories/media/".length()));
            send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], URLConnection.guessContentTypeFromName(file.getName()));
        });
        System.setProperty("gbversion.fb.stories.url", address + "stories/facebook");
        System.setProperty("gbversion.insta.stories.url", address + "stories/instagram");
    }

    /** One edge a story of facebook/: a "Video" with its HD url, or a "Photo". */
    static String facebook(String media) {
        List<Object> edges = new ArrayList<>();
        for (File file : stories(new File(STORIES, "facebook"))) {
            Map<String, ?> preview = Map.of("uri", media + "facebook/" + preview(file).getName());
            edges.add(Map.of("node", Map.of("attachments", List.of(Map.of("media", file.getName().endsWith(".mp4")
                            ? Map.of("__typename", "Video", "previewImage", preview, "playable_url_quality_hd", media + "facebook/" + file.getName())
                            : Map.of("__typename", "Photo", "previewImage", preview))),
                    "story_bucket_owner", Map.of("name", "Stand-in friend"), "owner", Map.of("profile_picture", preview))));
        }
        return new Gson().toJson(Map.of("data", Map.of("bucket", Map.of("unified_stories", Map.of("edges", edges)))));
    }

    /** One reel a folder of instagram/, named for its user; an item's media_type is 2 for a video, 1 for an image. */
    static String instagram(String media) {
        List<Object> tray = new ArrayList<>();
        for (File folder : sorted(new File(STORIES, "instagram"))) {
            String url = media + "instagram/" + folder.getName() + "/";
            List<File> files = stories(folder);
            List<Object> items = new ArrayList<>();
            for (File file : files) {
                // Ids join the folder and file names rather than being Instagram's numeric media
                // ids.
                String id = folder.getName() + "_" + file.getName().replaceFirst("\\.[^.]*$", "");
                Map<String, ?> image = Map.of("candidates", List.of(Map.of("url", url + preview(file).getName())));
                items.add(file.getName().endsWith(".mp4")
                        ? Map.of("id", id, "media_type", 2, "image_versions2", image, "video_versions", List.of(Map.of("url", url + file.getName())))
                        : Map.of("id", id, "media_type", 1, "image_versions2", image));
            }
            String picture = files.isEmpty() ? "" : url + preview(files.get(0)).getName(); // the first story's picture
            // full_name only repeats the folder name, where Instagram gives the user's own full
            // name.
            tray.add(Map.of("user", Map.of("username", folder.getName(), "full_name", folder.getName(), "profile_pic_url", picture), "items", items));
        }
        return new Gson().toJson(Map.of("tray", tray));
    }

    /** The folder's stories: its files but the previews of its videos. */
    static List<File> stories(File folder) {
        List<File> stories = new ArrayList<>();
        for (File file : sorted(folder)) {
            if (file.isFile() && !new File(folder, file.getName().replaceFirst("\\.[^.]*$", ".mp4")).isFile()
                    || file.getName().endsWith(".mp4")) {
                stories.add(file);
            }
        }
        return stories;
    }

    static File preview(File story) {
        return story.getName().endsWith(".mp4") ? new File(story.getParentFile(), story.getName().replace(".mp4", ".jpg")) : story;
    }

    static List<File> sorted(File folder) {
        File[] files = folder.listFiles();
        List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        list.sort(null);
        return list;
    }

    static void handle(HttpServer server, String path, HttpHandler handler) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notServedYet) {
        }
        server.createContext(path, handler);
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
