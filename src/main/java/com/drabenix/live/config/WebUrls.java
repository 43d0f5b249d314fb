/*
 * A static holder whose getUrl returns the ranking address from UrlConfig; the private constructor
 * blocks instances.
 */
package com.drabenix.live.config;

import config.UrlConfig;

/** The web page of RankingActivity; the same address as {@link UrlConfig#getRankingUrl()}. */
public final class WebUrls {

    private WebUrls() {
    }

    public static String getUrl() {
        return UrlConfig.getRankingUrl();
    }
}
