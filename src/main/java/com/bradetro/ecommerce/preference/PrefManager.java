/*
 * Static helpers over one private SharedPreferences file named after the app package, fetched anew
 * through AppReflection's context on every call. Writes via save use apply, which returns before
 * the disk write, while the delete methods use commit, which writes synchronously. Each key must
 * be read with the type it was saved under, since SharedPreferences throws ClassCastException
 * otherwise.
 */
package com.bradetro.ecommerce.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradetro.ecommerce.app.AppReflection;

public class PrefManager {

    private static SharedPreferences getPref() {
        return AppReflection.getContext().getSharedPreferences(AppReflection.getContext().getPackageName(), Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        getPref().edit().putString(key, value).apply();
    }


    public static void save(String key, boolean value) {
        getPref().edit().putBoolean(key, value).apply();
    }

    public static void save(String key, int value) {
        getPref().edit().putInt(key, value).apply();
    }

    public static void save(String key, float value) {
        getPref().edit().putFloat(key, value).apply();
    }

    public static void save(String key, long value) {
        getPref().edit().putLong(key, value).apply();
    }


    /**
     * Four separate edits, each committed on its own; user id, full name and the other keys are
     * kept.
     */
    public static void deleteAllData() {
        getPref().edit().remove(Constants.LOGIN_DATA).commit();
        getPref().edit().remove(Constants.IS_LOGIN).commit();
        getPref().edit().remove(Constants.USER_TYPE_NAME).commit();
        getPref().edit().remove(Constants.USERNAME).commit();
    }


    /**
     * Missing keys yield null here and false, 0 and 0 in the getters below; use checkExist to tell
     * a stored false or 0 from absence.
     */
    public static String grabString(String key) {
        return getPref().getString(key, null);
    }

    public static boolean grabBoolean(String key) {
        return getPref().getBoolean(key, false);
    }

    public static int grabInteger(String key) {
        return getPref().getInt(key, 0);
    }

    public static long grabLong(String key) {
        return getPref().getLong(key, 0);
    }

    public static void delete(String key) {
        getPref().edit().remove(key).commit();
    }

    public static boolean checkExist(String key) {
        return getPref().contains(key);
    }


    /**
     * Removes only IS_LOGIN, unlike deleteAllData.
     */
    public static void deleteAllKey() {
        delete(Constants.IS_LOGIN);
    }


}
