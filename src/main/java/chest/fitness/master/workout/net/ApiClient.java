package chest.fitness.master.workout.net;

import android.content.Context;

import chest.fitness.master.workout.util.Analytics;

import com.google.gson.e;

import d.a.a.h;
import d.k;
import d.n;
import d.n$1;
import d.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * RESTful API
 */
public final class ApiClient {

    /**
     * Read when the singleton is built, so disableLogging only takes effect if called before the
     * first getInstance.
     */
    private static boolean debugLogging = true;

    public static void disableLogging(){
        debugLogging = false;
    }

    /**
     * Holder idiom: the client is built lazily on first use, and class loading makes that
     * thread-safe.
     */
    private static final class InstanceHolder {
        public final static ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final int timeoutSeconds = 25;

    private final int retryTimeoutSeconds = 25;

    private final String baseUrl = "https://www.backend.example/api/";

    /**
     * 获取ad列表信息的请求地址
     */
    public static String buildAdUrl(Context context){
        // Builds only the query part; the ad endpoint is an absolute address outside baseUrl,
        // passed whole to getAdInfo.
        StringBuffer sb = new StringBuffer();
        sb.append("?app_id="+context.getPackageName());
        sb.append("&app_version_code="+ Analytics.getVersionCode(context));
        sb.append("&app_version_name="+ Analytics.getVersionName(context));
        sb.append("&api_version="+ "1");
        String adPositionInfoUrl = "https://www.backend.example/ad_position/chestmaster"+sb.toString();
        return adPositionInfoUrl;
    }

    /**
     * Interceptors run in the order added, so logging sees the body before decryption and the
     * request before the headers are added.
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

    private final n retrofit;

    /**
     * When eager validation is set, every interface method is checked up front, so a bad
     * declaration fails here and not on first call.
     */
    public final <T> T create(Class<T> service) {
        n retrofit = this.retrofit;
        p.a(service);
        if (retrofit.f) {
            k platform = k.a();
            for (Method method : service.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new n$1(retrofit, service));
    }


    /**
     * Wires the client, JSON converter and call adapter onto the builder, then checks the base
     * URL.
     */
    private ApiClient() {
        // 构建请求实例：客户端、转换器、调用适配器及基础地址
        n.a_2 builder = new n.a_2();
        builder.b = p.a((Call.Factory) p.a(httpClient, "client == null"), "factory == null");
        e gson = new e();
        d.b.a.a_2 converterFactory = new d.b.a.a_2(gson);
        builder.d_4.add(p.a(converterFactory, "factory == null"));
        h callAdapterFactory = new h();
        builder.e.add(p.a(callAdapterFactory, "factory == null"));
        p.a(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException(new StringBuilder("Illegal URL: ").append(baseUrl).toString());
        }
        p.a(url, "baseUrl == null");
        List<String> segments = url.pathSegments();
        // A base URL whose path does not end in "/" is rejected, because relative endpoint paths
        // would replace its last segment.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        builder.c = url;
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = builder.b;
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }
        Executor callbackExecutor = builder.f;
        if (callbackExecutor == null) {
            callbackExecutor = builder.a.b();
        }
        List adapterFactories = new ArrayList<>(builder.e);
        adapterFactories.add(builder.a.a(callbackExecutor));
        List converterFactories = new ArrayList<>(builder.d_4.size() + 1);
        // The built-in converter goes first, so it handles its types before the JSON converter.
        converterFactories.add(new d.a_2());
        converterFactories.addAll(builder.d_4);
        this.retrofit = new n(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, builder.g);
    }
}
