/*
 * Holds one lazily built Retrofit shared by every service getter. The server address starts from
 * the zgjsb.server system property or the default, and setServerUrl clears the cached Retrofit so
 * that the next getter rebuilds it for the new address. Bodies and replies go through the scalars
 * converter and then Gson, and the service methods can return RxJava 2 types.
 */
package com.cyrano.zgjsb.api;

import com.cyrano.zgjsb.api.find.FindService;
import com.cyrano.zgjsb.api.home.HomeService;
import com.cyrano.zgjsb.api.person.PersonService;
import com.cyrano.zgjsb.api.prefecture.PrefectureService;
import com.cyrano.zgjsb.api.read.ReadService;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiManager {

    //服务器地址，可由系统属性 zgjsb.server 或 setServerUrl 改写
    public static final String DEFAULT_SERVER_URL = "https://api.reader.example/";
    private static String sServerUrl = System.getProperty("zgjsb.server", DEFAULT_SERVER_URL);
    private static Retrofit sRetrofit;

    public static synchronized void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
        // Service proxies created before this call keep the old base URL; only getters called
        // afterwards use the new one.
        sRetrofit = null;
    }

    public static synchronized String getServerUrl() {
        return sServerUrl;
    }

    public static String getServerHost() {
        // HttpUrl.get throws IllegalArgumentException on a malformed address, so a bad
        // setServerUrl value surfaces here or when the Retrofit is rebuilt.
        return HttpUrl.get(getServerUrl()).host();
    }

    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Retrofit rejects a base URL whose path does not end in a slash, so a server URL with
            // a path must end with one.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(sServerUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    public static HomeService getHomeService() {
        return getRetrofit().create(HomeService.class);
    }

    public static ReadService getReadService() {
        return getRetrofit().create(ReadService.class);
    }

    public static PrefectureService getPrefectureService() {
        return getRetrofit().create(PrefectureService.class);
    }

    public static PersonService getPersonService() {
        return getRetrofit().create(PersonService.class);
    }

    public static FindService getFindService() {
        return getRetrofit().create(FindService.class);
    }
}
