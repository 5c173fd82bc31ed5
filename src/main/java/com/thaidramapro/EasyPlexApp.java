/*
 * Stores the application context in a static field and then starts AppComponent, in that order.
 */
package com.thaidramapro;

import android.app.Application;
import android.content.Context;

import app.injection.AppComponent;

/**
 * The Application. Android creates it before any activity; its static context is read by
 * field initialisers that run before any activity context is at hand. It also sets up the app's
 * services (AppComponent).
 */
public class EasyPlexApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppComponent.init so that anything init builds can already read
        // EasyPlexApp.context.
        context = getApplicationContext();
        AppComponent.init(this);
    }
}
