// Replacement for EasyImage's pl.aprilapps.easyphotopicker.EasyImage (the library is not served):
// starts the system gallery or camera and hands the photo back as a file.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The caller's type travels in the low byte of the request code, so it must be 0 to 255, and the
 * caller's own request codes must not fall in 0x3400-0x35ff. The camera writes into a new
 * MediaStore image whose Uri is kept in shared preferences until the result comes, so the
 * activity may be recreated meanwhile.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    private static final String TAG = "EasyImage";
    private static final int REQ_GALLERY = 0x3400;
    private static final int REQ_CAMERA = 0x3500;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_CAMERA_URI = "camera_uri";

    public static void openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQ_GALLERY | type);
    }

    public static void openCamera(Activity activity, int type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (output == null) {
            Log.w(TAG, "MediaStore gave no Uri for the camera photo");
            return;
        }
        prefs(activity).edit().putString(KEY_CAMERA_URI, output.toString()).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_CAMERA | type);
    }

    /**
     * Ignores results of other requests. A picked or taken photo is copied into the cache folder
     * and handed to callbacks; a cancelled camera shot's empty MediaStore image is deleted. A
     * photo that cannot be read is logged and not handed on.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        int request = requestCode & 0xff00;
        if (request != REQ_GALLERY && request != REQ_CAMERA) return;
        int type = requestCode & 0xff;
        ImageSource source = request == REQ_GALLERY ? ImageSource.GALLERY : ImageSource.CAMERA;

        Uri picked;
        if (source == ImageSource.CAMERA) {
            String saved = prefs(activity).getString(KEY_CAMERA_URI, null);
            prefs(activity).edit().remove(KEY_CAMERA_URI).apply();
            picked = saved == null ? null : Uri.parse(saved);
        } else {
            picked = data == null ? null : data.getData();
        }
        if (picked == null) return;
        if (resultCode != Activity.RESULT_OK) {
            if (source == ImageSource.CAMERA) activity.getContentResolver().delete(picked, null, null);
            return;
        }

        File imageFile;
        try {
            imageFile = copyToCache(activity, picked);
        } catch (IOException e) {
            Log.w(TAG, "Cannot read the picked image " + picked, e);
            return;
        }
        callbacks.onImagePicked(imageFile, source, type);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(uri);
        String extension = mimeType != null
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension == null || extension.isEmpty()) extension = "jpg";

        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = File.createTempFile("ei_", "." + extension, dir);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
