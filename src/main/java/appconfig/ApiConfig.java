/*
 * Appends a slash to UrlConfig's base URL, for clients that expect the base to end with one.
 */
package appconfig;

import config.UrlConfig;

/** Older name for the API address; the same base URL as {@link UrlConfig}, with a trailing slash. */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return UrlConfig.getBaseUrl() + "/";
    }
}
