package com.cyrevan.gotsimon;

import android.app.Application;

public class MyApplicationController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs a network request directly at application start; any failure is printed and
        // ignored.
        AutoUpdateVars.CheckForUpdates();
    }
}
