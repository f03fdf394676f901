/*
 * Offers static helpers over one private SharedPreferences file named after the app package. The
 * file is looked up on every call through AppReflection.getContext(), so that context must be
 * available before any method runs. The save overloads write with apply, while the delete methods
 * use commit. Each read method returns a fixed default when a key is absent. deleteAllData also
 * resets the in-memory Constants.CID.
 */
package id.norrolio.essence.preference;

import android.content.Context;
import android.content.SharedPreferences;

import id.norrolio.essence.app.AppReflection;

import static id.norrolio.essence.preference.Constants.*;

public class PrefManager {
    /**
     * Android returns the same SharedPreferences instance for the same name within a process, so
     * repeated lookups all share one in-memory map.
     */
    private static SharedPreferences getPref() {
        return AppReflection.getContext().getSharedPreferences(AppReflection.getContext().getPackageName(), Context.MODE_PRIVATE);
    }

    // Save String
    public static void save(String key, String string) {
        // apply updates the in-memory map at once and writes to disk in the background, so a grab
        // call right after a save already sees the new value.
        getPref().edit().putString(key, string).apply();
    }

    public static void save(String key, boolean value) {
        getPref().edit().putBoolean(key, value).apply();
    }

    /**
     * A key must be read with the grab method matching the type it was saved with. For example,
     * grabLong on a key saved through the int overload throws ClassCastException.
     */
    public static void save(String key, int integer) {
        getPref().edit().putInt(key, integer).apply();
    }

    public static void save(String key, float value) {
        getPref().edit().putFloat(key, value).apply();
    }

    public static void save(String key, long value) {
        getPref().edit().putLong(key, value).apply();
    }

    /**
     * Each of the twenty removals commits on its own, so this makes twenty synchronous disk writes
     * on the calling thread. Keys not listed, such as TOWER_ID or EMAIL, survive the call.
     */
    public static void deleteAllData() {
        getPref().edit().remove(LOGIN_DATA).commit();
        getPref().edit().remove(IS_LOGIN).commit();
        getPref().edit().remove(USER_TYPE_NAME).commit();
        getPref().edit().remove(USERNAME).commit();
        getPref().edit().remove(IS_PIN).commit();
        getPref().edit().remove(REMEMBER_ME).commit();
        getPref().edit().remove(FULLNAME).commit();
        getPref().edit().remove(PHOTO).commit();
        getPref().edit().remove(ADDRESS).commit();
        getPref().edit().remove(USER_MOBILE_TYPE_ID).commit();
        getPref().edit().remove(TOKEN_NOTIF).commit();
        getPref().edit().remove(IS_LOGIN_TEMP).commit();
        getPref().edit().remove(USER_TYPE).commit();
        getPref().edit().remove(USER_ID).commit();
        getPref().edit().remove(USER_MOBILE_TYPE_NAME_ADDREES).commit();
        getPref().edit().remove(UNIT_FLOOR).commit();
        getPref().edit().remove(UNIT_NO).commit();
        getPref().edit().remove(UNIT_TYPE).commit();
        getPref().edit().remove(RESIDENT_ID).commit();
        getPref().edit().remove(CID_FROM_LOGIN).commit();
        // Restores the in-memory CID only; nothing in this method persists it.
        CID = DEFAULT_CID;
    }

    public static String grabString(String key) {
        // Returns null when the key is absent, so callers must null-check the result.
        return getPref().getString(key, null);

    }

    public static boolean grabBoolean(String key) {
        return getPref().getBoolean(key, false);

    }

    /**
     * The 0 default cannot be told apart from a stored 0; checkExist separates the two cases.
     */
    public static int grabInteger(String key) {
        return getPref().getInt(key, 0);
    }

    public static long grabLong(String key) {
        return getPref().getLong(key, 0);

    }

    public static void delete(String key) {
        // commit writes synchronously and blocks the calling thread until the disk write
        // completes.
        getPref().edit().remove(key).commit();
    }

    public static boolean checkExist(String key) {
        return getPref().contains(key);
    }

    /**
     * Removes only IS_LOGIN; all other keys, including user and unit data, remain.
     */
    public static void deleteAllKey() {
        delete(IS_LOGIN);
    }

}
