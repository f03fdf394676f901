/*
 * Application class that loads the native config library when the class is first used. On start it
 * sets up the default Realm database and copies a saved login value into Constants.CID. It keeps
 * itself in a static field so other code can reach the application context.
 */
package id.norrolio.essence.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppReflection extends MultiDexApplication {

    private static Application app;

    static {
        System.loadLibrary("config-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getContext works from this point on. Before onCreate runs, app is null.
        app = this;
        // Realm.init must run before the configuration below is built and set as the default.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("id.norrolio.essence.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        if (PrefManager.checkExist(Constants.CID_FROM_LOGIN)){
            Constants.CID = PrefManager.grabString(Constants.CID_FROM_LOGIN);
        }

    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    /**
     * Both values come from the native library loaded in the static block.
     */
    public static native String getBaseUrl();
    public static native String getBaseUrlDev();

}
