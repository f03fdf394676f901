package id.norrolio.essence.app;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The application Robolectric runs (it takes "Test" + the manifest's application class when there
 * is one). It does the part of Android's process start that Robolectric leaves out: the content
 * providers the manifest declares are created before the application's onCreate, so
 * FirebaseInitProvider starts Firebase from the app's resources. Each test is a fresh process, so
 * the Firebase instances of the test before are dropped first.
 */
public class TestAppReflection extends AppReflection {

    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        try {
            for (ProviderInfo provider : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(provider.name).newInstance()).attachInfo(this, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
