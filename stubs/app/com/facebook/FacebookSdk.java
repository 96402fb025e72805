package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the Facebook SDK, a sign-in service that cannot be had here. The app only asks it
 * for the application context, so it hands back the context of the running app.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
