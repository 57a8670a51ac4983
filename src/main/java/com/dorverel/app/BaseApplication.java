package com.dorverel.app;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application; keeps the application context for code that has none.
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
