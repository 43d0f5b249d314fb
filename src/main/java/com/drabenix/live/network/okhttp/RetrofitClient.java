/*
 * Process-wide holder that builds the Retrofit instance behind ApiService. It sets up an OkHttp
 * client with two interceptors and a hostname check, a base URL ending in /api/v2/, Gson
 * conversion and RxJava2 call adaptation. getInstance lazily creates the singleton, and create
 * rebuilds Retrofit before making the service proxy.
 */
package com.drabenix.live.network.okhttp;

import retrofit2.converter.gson.GsonConverterFactory;

import android.text.TextUtils;

import com.drabenix.live.webrtc.ChangeUrlInterceptor;

import config.UrlConfig;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitClient {

    private final String tag = getClass().getSimpleName();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RetrofitClient instance;
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null)
                    instance = new RetrofitClient();
            }
        }
        return instance;
    }

    private void initRetrofit() {

        try {
            HostnameVerifier verifier = (hostname, session) -> verifyHostname(hostname, session);
            // Application interceptors run in the order added, so LoggingInterceptor sees the
            // request after ChangeUrlInterceptor has handled it.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ChangeUrlInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .hostnameVerifier(verifier)
                    .build();

            new CacheControl.Builder()
                    .maxAge(30, TimeUnit.SECONDS)
                    .maxStale(28, TimeUnit.DAYS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlConfig.getBaseUrl() + "/api/v2/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build();
        } catch (Exception e) {
            // Any build failure, including a malformed base URL, is only printed. retrofit then
            // keeps its previous value, which is null before the first success, so create throws
            // NullPointerException.
            e.printStackTrace();
        }
    }

    private boolean verifyHostname(String hostname, SSLSession session) {



        // Empty or null hostnames are rejected outright; any other hostname is checked by the
        // platform's default verifier against the TLS session.
        if (TextUtils.isEmpty(hostname))
            return false;

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public <T> T create(final Class<T> service) {
        // Each call builds a new OkHttpClient and Retrofit; ApiRequests calls this once and caches
        // the proxy.
        initRetrofit();
        return retrofit.create(service);
    }

    private static final String[] trustedHosts = {"t.service.example", "i.service.example"};
}
