/*
 * Creates one AppOpenManager at app start and keeps it in a field, which tests use to unregister
 * it.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan.app;

import android.app.Application;

public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
