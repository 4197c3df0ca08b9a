/*
 * Builds lazily cached Retrofit services for the WebServices interface, both using Gson to turn
 * JSON bodies into the model classes. getApiService adds a header interceptor and body logging,
 * while getPlainApiService sends requests with neither. Each service is created on its first call
 * and reused afterwards, so the base URL passed to later calls has no effect.
 */
package com.mellabex.quotes.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHandler {

    private static final long HTTP_TIMEOUT = TimeUnit.SECONDS.toMillis(100000);
    private static Retrofit retrofit = null;
    private static Retrofit plainRetrofit = null;
    private static WebServices apiService, plainApiService;

    public static WebServices getApiService(String base_url) {


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A fresh client is built on every call, but it is used only while the service is still
        // null; otherwise it is discarded.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(12000, TimeUnit.SECONDS)
                .addInterceptor(new AddHeaderInterceptor())
                .readTimeout(12000, TimeUnit.SECONDS)
                .writeTimeout(12000, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        if (apiService == null) {
            retrofit = new Retrofit.Builder().client(client)
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiService = retrofit.create(WebServices.class);
        }

        return apiService;
    }

    public static WebServices getPlainApiService(String base_url) {


        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(12000, TimeUnit.SECONDS)
                .readTimeout(12000, TimeUnit.SECONDS)
                .writeTimeout(12000, TimeUnit.SECONDS)
                .build();
        if (plainApiService == null) {
            plainRetrofit = new Retrofit.Builder().client(client)
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            plainApiService = plainRetrofit.create(WebServices.class);
        }

        return plainApiService;
    }


    /**
     * Copies each outgoing request, adds a JSON content type and an X-API-KEY header, then passes
     * the copy down the chain.
     */
    public static class AddHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("X-API-KEY", "YOUR_API_KEY");
            return chain.proceed(builder.build());
        }
    }
}
