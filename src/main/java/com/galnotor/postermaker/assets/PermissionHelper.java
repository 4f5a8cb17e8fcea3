package com.galnotor.postermaker.assets;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a runtime permission that is not granted yet.
 */
public class PermissionHelper {

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The rationale is shown as a toast when the system says the user should be told why, before
     * the permission is asked again.
     */
    public static void requestPermission(Activity activity, String permission, String rationale) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show();
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }
}
