/*
 * Holds the single StubServer for this class loader and gives tests a direct line to its API. get
 * starts the server lazily, stops it from a shutdown hook and points UrlConfig at it. The post
 * methods send JSON to the API URL and parse the reply. This lets a test check what the server
 * holds, independently of what the screens show.
 */
package com.drabenix.live;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.UrlConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.StubServer;

/**
 * The server stand-in that the tests run against: one per test class loader, started on the
 * first use on a free port of 127.0.0.1, with the app's base URL pointed at it.
 */
public final class TestServer {

    /**
     * Null until the first get; it is only read or written under the class lock of the
     * synchronized get.
     */
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                // Port 0 lets the operating system pick a free port, so no fixed port has to be
                // available.
                server = new StubServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            // Set only when the server first starts; later calls return the same server without
            // touching the URL.
            UrlConfig.setBaseUrl(server.getBaseUrl());
        }
        return server;
    }

    /** What the stand-in answers now on one API endpoint, asked as the app asks (signed, with this token). */
    public static JsonObject post(String token, String path, Map<String, Object> params) {
        return post(path, StubServer.signedBody(token, params));
    }

    /** What the stand-in answers now on one API endpoint to this JSON body. */
    public static JsonObject post(String path, String body) {
        try {
            // Going through get() here also starts the server if no test has done so yet.
            HttpURLConnection c = (HttpURLConnection) new URL(get().getApiUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an HTTP error status, which becomes
            // IllegalStateException. A reply that is not a JSON object fails in getAsJsonObject.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
