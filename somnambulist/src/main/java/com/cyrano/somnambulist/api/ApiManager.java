/*
 * Builds Retrofit service proxies against a configurable server. It caches one Retrofit per base
 * URL and shares a single OkHttp client with fixed timeouts. The server comes from the
 * somnambulist.server system property or a default, and setServer changes it at runtime and clears
 * the cache so later lookups use the new address. An interceptor sends upload-picture requests to
 * the current server whatever base URL built them. The socket host is derived from the same
 * server, and the port comes from a separate system property.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.tencentCheck.api.TencentCheckService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 接口服务管理：服务器地址一处设置（系统属性 somnambulist.server 可覆盖），每个地址一个Retrofit
 */
public class ApiManager {

    /**
     * Must be an absolute URL that HttpUrl.get can parse and, for Retrofit's baseUrl, whose path
     * ends in a slash.
     */
    public static String SERVER = System.getProperty("somnambulist.server", "https://api.reader.example/");

    /**
     * Keyed by base URL and guarded by synchronizing on the map itself.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                // Only paths starting with /uploadheadpic/ are redirected. Path and query are
                // kept, and only scheme, host and port are swapped for the current SERVER.
                if (request.url().encodedPath().startsWith("/uploadheadpic/")) {
                    HttpUrl server = HttpUrl.get(SERVER);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                return chain.proceed(request);
            })
            .build();

    public static void setServer(String server) {
        // After the cache is cleared, create builds Retrofits for the new server. Service objects
        // obtained earlier keep their old base URL.
        SERVER = server;
        synchronized (RETROFITS) {
            RETROFITS.clear();
        }
    }

    public static String getSocketHost() {
        return HttpUrl.get(SERVER).host();
    }

    public static int getSocketPort() {
        // Integer.getInteger returns 9000 when the property is unset or is not a valid integer.
        return Integer.getInteger("somnambulist.socket.port", 9000);
    }

    private static <T> T create(String baseUrl, Class<T> service) {
        // A null baseUrl means the current SERVER, read at call time.
        String url = baseUrl == null ? SERVER : baseUrl;
        Retrofit retrofit;
        synchronized (RETROFITS) {
            retrofit = RETROFITS.get(url);
            if (retrofit == null) {
                // Retrofit tries converters in order, so the scalars converter handles String
                // bodies as plain text before Gson sees them.
                retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(CLIENT)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                RETROFITS.put(url, retrofit);
            }
        }
        // A new service proxy is created on every call; only the Retrofit is cached.
        return retrofit.create(service);
    }

    public static PersonService getPersonService() {
        return create(null, PersonService.class);
    }

    public static PrefectService getPrefectService() {
        return create(null, PrefectService.class);
    }

    public static PushService getPushService() {
        return create(null, PushService.class);
    }

    public static ReadService getReadService() {
        return create(null, ReadService.class);
    }

    public static SpecialService getSpecialService() {
        return create(null, SpecialService.class);
    }

    public static NewspaperService getNewspaperService() {
        return create(null, NewspaperService.class);
    }

    public static NewsService getNewsService() {
        return create(null, NewsService.class);
    }

    public static TencentCheckService getTencentCheckService() {
        return create(null, TencentCheckService.class);
    }

    /**
     * The only service with its own base URL, and each distinct URL adds one cache entry.
     */
    public static UpdateFileService getUpdateFileService(String baseUrl) {
        return create(baseUrl, UpdateFileService.class);
    }
}
