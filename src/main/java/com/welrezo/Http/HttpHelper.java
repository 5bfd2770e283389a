package com.welrezo.Http;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the {@link RetrofitService} for a server: Gson for the bodies, RxJava 1
 * Observables for the calls, one OkHttp client for all.
 * <p>
 * When the system property {@value #SERVER_PROPERTY} is set (e.g. {@code http://127.0.0.1:8080/})
 * every request goes to that server instead of the named one.
 */
public class HttpHelper {

    /** System property naming the server that replaces every base URL. */
    private static final String SERVER_PROPERTY = "welrezo.server";

    private static HttpHelper instance;

    private final OkHttpClient client;
    /** One service per effective base URL. */
    private final Map<String, RetrofitService> services = new HashMap<>();

    private HttpHelper() {
        // One client for every service, so they all share its connection pool and threads.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so two threads cannot each build a client.
     */
    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    /**
     * The service of the driver API server, {@link UrlConfig.Path#BASE_URL}.
     */
    public RetrofitService getRetrofitService(Context context) {
        return getRetrofitService(context, UrlConfig.Path.BASE_URL);
    }

    /**
     * The service of the server at baseUrl (ending with "/"), unless {@value #SERVER_PROPERTY}
     * names another.
     */
    public synchronized RetrofitService getRetrofitService(Context context, String baseUrl) {
        // Read on every call: setting the property later changes services made after that, while
        // services already handed out keep their server.
        String url = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = baseUrl;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // Keyed by the final URL, so "x" and "x/" share one service.
        RetrofitService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            services.put(url, service);
        }
        return service;
    }
}
