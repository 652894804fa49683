package com.oblatro.loop.services;

import android.os.Handler;
import android.os.Looper;

import com.oblatro.loop.models.User;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend. The base URL is the system property
 * loop.backend.url, which the launcher and the tests set to the backend they started on this
 * machine. Callbacks are posted to the main looper, as on a phone, because the callers touch views.
 */
public class ServiceRetrofitApiClientAWS {

    /**
     * The user is not used: the controllers build their client once, from whichever user comes
     * first, so the client must serve every user alike.
     */
    public static Retrofit getRetrofit(User user) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("loop.backend.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
