package com.briravik.effectlymusicandvideoeditorwitheffects;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves the ad-configuration stand-in (the files under stubs/ad-server) on 127.0.0.1 for tests,
 * as `python3 -m http.server` does for the README's start: the path names a file, the query string
 * is ignored, anything else is a 404.
 */
public final class AdServer {
    private static final Path ROOT = Paths.get("stubs", "ad-server").toAbsolutePath();
    private static HttpServer server;

    private AdServer() {
    }

    /** Starts the server on a free port and returns its base URL, e.g. "http://127.0.0.1:40123". */
    public static synchronized String start() throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(ROOT) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
