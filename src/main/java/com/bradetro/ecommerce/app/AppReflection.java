package com.bradetro.ecommerce.app;

import android.content.Context;

/**
 * The shop's way to the running app: the shop reads the same preferences the app writes at login.
 */
public class AppReflection {

    public static Context getContext() {
        return id.norrolio.essence.app.AppReflection.getContext();
    }
}
