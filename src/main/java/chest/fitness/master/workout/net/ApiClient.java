/*
 * Builds one shared Retrofit instance over a configured OkHttp client and hands out service
 * proxies from it through create, so every service shares the same timeouts, interceptors and base
 * URL. The base URL is BACKEND followed by "api/". buildAdUrl instead returns an absolute address
 * under BACKEND with the app's identity in the query, for a service method that takes @Url.
 */
package chest.fitness.master.workout.net;

import android.content.Context;

import chest.fitness.master.workout.util.Analytics;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RESTful API
 */
public final class ApiClient {

    private static boolean debugLogging = true;

    /**
     * This only takes effect if called before the first getInstance, because debugLogging is read
     * once, while the singleton's OkHttp client is being built.
     */
    public static void disableLogging(){
        debugLogging = false;
    }

    /**
     * The holder class is initialized, and the client is constructed, on the first getInstance
     * call; the JVM runs that initialization once, even across threads.
     */
    private static final class InstanceHolder {
        public final static ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final int timeoutSeconds = 25;

    private final int retryTimeoutSeconds = 25;

    /**
     * The backend's address; the system property "chest.backend" points the app at another one (runs
     * and tests use a backend stand-in on this machine).
     */
    private static final String BACKEND = System.getProperty("chest.backend", "https://www.backend.example/");

    private final String baseUrl = BACKEND + "api/";

    /**
     * 获取ad列表信息的请求地址
     */
    public static String buildAdUrl(Context context){
        StringBuffer sb = new StringBuffer();
        sb.append("?app_id="+context.getPackageName());
        sb.append("&app_version_code="+ Analytics.getVersionCode(context));
        sb.append("&app_version_name="+ Analytics.getVersionName(context));
        sb.append("&api_version="+ "1");
        // Example: with package name P, version code 3 and version name N, the result is BACKEND +
        // "ad_position/chestmaster?app_id=P&app_version_code=3&app_version_name=N&api_version=1".
        return BACKEND + "ad_position/chestmaster"+sb.toString();
    }

    /**
     * Application interceptors run in the order added for requests and in reverse order for
     * responses. So the logger records each request before the headers are added, and each
     * response after decryption; redirect responses go back to the caller as they are.
     */
    private final OkHttpClient httpClient = new OkHttpClient()
            .newBuilder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(debugLogging?new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY):new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(new ResponseDecryptInterceptor())
            .addInterceptor(new HeaderInterceptor())
            .followRedirects(false)
            .build();

    private final Retrofit retrofit;

    public final <T> T create(Class<T> service) {
        return retrofit.create(service);
    }


    private ApiClient() {
        // 构建请求实例：客户端、转换器、调用适配器及基础地址
        Gson gson = new Gson();
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException(new StringBuilder("Illegal URL: ").append(baseUrl).toString());
        }
        List<String> segments = url.pathSegments();
        // A path ending in "/" gives an empty last segment, so ".../api/" passes this check while
        // ".../api" fails it.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        this.retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }
}
