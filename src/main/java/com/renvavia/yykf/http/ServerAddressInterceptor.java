package com.renvavia.yykf.http;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for the app's server hosts (http or https) to another address, given as the
 * system property yykf.server or the environment variable YYKF_SERVER, e.g.
 * http://localhost:8480. The property wins over the variable. Unset, requests go where the code
 * names.
 */
public class ServerAddressInterceptor implements Interceptor {
    public static final String PROPERTY = "yykf.server";
    public static final String ENV = "YYKF_SERVER";
    /** Every host under which the code names the app's HTTP server. */
    private static final List<String> HOSTS = Arrays.asList("api.health-app.example",
            "api.shop.example", "api.app.example", "api.service.example", "api.medapp.example",
            "api.app-host.example");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY, System.getenv(ENV));
        if (server == null || server.isEmpty() || !HOSTS.contains(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
