package com.robydarmansyah.simplepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and reports the outcome once:
 * {@code SimplePermission.with(activity).request(p1, p2).onRequestResultListener(result)}.
 */
public class SimplePermission {

    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private SimplePermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public static SimplePermission with(FragmentActivity activity) {
        return new SimplePermission(activity);
    }

    public SimplePermission request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Calls onGranted at once when every permission is already held. Otherwise the system asks
     * the user through a headless fragment, and onGranted follows only if all are granted;
     * anything less, or a dismissed request, gives onDenied.
     */
    public void onRequestResultListener(OnRequestResult listener) {
        if (allGranted()) {
            listener.onGranted();
            return;
        }
        PermissionFragment fragment = PermissionFragment.newInstance(permissions);
        fragment.listener = listener;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, PermissionFragment.TAG)
                .commitNowAllowingStateLoss();
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface OnRequestResult {
        void onGranted();

        void onDenied();
    }

    /**
     * Holds one request. It asks when first created and removes itself once the answer comes. If
     * the activity is recreated meanwhile, the listener is gone and the answer is dropped.
     */
    public static class PermissionFragment extends Fragment {

        static final String TAG = "SimplePermission";
        private static final String KEY_PERMISSIONS = "permissions";
        private static final int REQUEST_CODE = 42;

        private OnRequestResult listener;

        static PermissionFragment newInstance(String[] permissions) {
            PermissionFragment fragment = new PermissionFragment();
            Bundle args = new Bundle();
            args.putStringArray(KEY_PERMISSIONS, permissions);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            // An empty result means the request was cancelled.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            OnRequestResult result = listener;
            listener = null;
            if (granted) {
                result.onGranted();
            } else {
                result.onDenied();
            }
        }
    }
}
