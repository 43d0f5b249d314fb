package com.drabenix.live;

import config.UrlConfig;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The server stand-in that the tests run against: one per test class loader, started on the
 * first use on a free port of 127.0.0.1, with the app's base URL pointed at it.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            UrlConfig.setBaseUrl(server.getBaseUrl());
        }
        return server;
    }
}
