package com.androidnetworking;

import android.content.Context;

/**
 * Stand-in for the Fast Android Networking library's entry point: only the members this app
 * calls. The requests themselves are made by com.rx2androidnetworking with OkHttp, so there is
 * nothing to set up here beyond keeping the application context.
 */
public class AndroidNetworking {

    private static Context appContext;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
