package com.cyrevan.gotsimon;

import android.app.Application;

public class MyApplicationController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs the network request off the main thread at application start; any failure is
        // printed and ignored.
        new Thread(new Runnable() {
            public void run() {
                AutoUpdateVars.CheckForUpdates();
            }
        }).start();
    }
}
