/*
 * Keeps the single Application instance in a static field for code that has no Context, such as
 * SPUtils and ToastUitl. It registers lifecycle callbacks that add each created activity to
 * AppManager and remove each destroyed one. The other callbacks do nothing.
 */
package com.commonlib.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's Application. It hands every activity's start and end to AppManager, so that
 * AppManager knows plain Activities such as EncodeActivity too.
 */
public class BaseApplication extends Application {
    /**
     * This stays null until onCreate runs, so getAppContext returns null to anything that calls it
     * earlier.
     */
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing each activity on destroy keeps AppManager's list to activities that
                // have not been destroyed.
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
