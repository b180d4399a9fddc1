/*
 * Builds one shared Retrofit implementation of UrlServices at class initialisation, pointed at
 * BASE_URL, converting JSON with Gson and sending through an OkHttp client from getHttpClient.
 */
package com.dallatro.services;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService {

    /**
     * Taken from the api.domain system property, with the default when it is unset. It is read
     * once at class load, so setting the property later has no effect.
     */
    public static final String DOMAIN  =  System.getProperty("api.domain", "https://api.example");

    /**
     * Retrofit requires a base URL ending in a slash, which this one has; relative endpoint paths
     * resolve under /app/web/.
     */
    public static final String BASE_URL = DOMAIN + "/app/web/";
    public static UrlServices retrofit;

    public static final UrlServices urlServices = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).client(getHttpClient()).build().create(UrlServices.class);



    public static OkHttpClient getHttpClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs request method and URL plus response code, size and timing, without headers
        // or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Each call builds a new client; the three-minute limits apply separately to connecting,
        // reading and writing.
        return new OkHttpClient().newBuilder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(interceptor).build();
    }

}
