/*
 * Application subclass whose onCreate only calls the superclass and adds no setup of its own.
 */
package com.evdarix.auto.wallpaper.changer.app;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
