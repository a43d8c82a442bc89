package com.brarefen.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarefen.common.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Base application of both apps: gives the app context to code without one, fills
 * {@link AppConfig} and keeps the open activities so {@link #exitApp()} can close them.
 */
public class VTBApplication extends Application {
    /**
     * Set in onCreate, so getInstance and getContext return null until the application has been
     * created.
     */
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Filled here because Application.onCreate runs before any activity, so screens can read
        // AppConfig at once.
        AppConfig.appPackage = getPackageName();
        AppConfig.appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Kept in creation order until the activity is destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    public static VTBApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Called once the user accepts the privacy terms; an app starts here what needs that consent.
     */
    public void onAgreed() {
    }

    /**
     * Closes every open screen, used when the user declines the privacy terms.
     */
    public void exitApp() {
        // Loops over a copy, since each destroyed activity removes itself from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
