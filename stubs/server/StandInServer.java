// Stand-in for the app's remote servers, which can't be reached here: a plain JVM HTTP server on
// 127.0.0.1 that answers each path with a data file beside it (stubs/server/data/). It serves the
// geo lookup (GET /json, as ip-api.com answers) and the remote config (POST /config, what
// SpleshActivity reads); StoriesEndpoints and FeedEndpoints build the stories and the trending feed
// from the media files beside it. Another endpoint is one more serve(path, file) line in start().
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class StandInServer {
    /** The data files: -Dgbversion.stub.data, default stubs/server/data (from the project root). */
    public static final File DATA = new File(System.getProperty("gbversion.stub.data", "stubs/server/data"));
    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server once (port -Dgbversion.stub.port, default any free one), serves each path
     * its own data file again and points the app's settings at the server; returns its address.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("gbversion.stub.port", 0)), 0);
            server.start();
        }
        // Always the same file, whatever the caller, where ip-api.com answers for the requester's
        // own address.
        serve("/json", new File(DATA, "geo.json"));
        serve("/config", new File(DATA, "config.json"));
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("gbversion.geo.url", address);
        System.setProperty("gbversion.config.url", address + "config");
        StoriesEndpoints.serve(server, address); // the story lists and media; sets gbversion.fb/insta.stories.url
        FeedEndpoints.start(server, address); // the feed, likes, views and videos; sets gbversion.feed.*
        return address;
    }

    /** Answers every request to path with the file as it is then (404 when it is missing). */
    public static synchronized void serve(String path, File file) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notServedYet) {
        }
        server.createContext(path, exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
