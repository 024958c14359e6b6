package com.alvaria.striplauncher4.utils;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
    }
}
