package com.pelvivan.goodnews;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no Context of its own (ToastUtil, PreferenceUtil).
 */
public class MyApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
