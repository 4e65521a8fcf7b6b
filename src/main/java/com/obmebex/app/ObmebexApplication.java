/*
 * Starts the Facebook SDK once per process, before any activity can use Facebook login.
 */
package com.obmebex.app;

import android.app.Application;

import com.facebook.FacebookSdk;

import org.androidannotations.annotations.EApplication;

@EApplication
public class ObmebexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
    }
}
