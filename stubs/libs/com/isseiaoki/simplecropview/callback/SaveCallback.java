// Replacement for SimpleCropView's com.isseiaoki.simplecropview.callback.SaveCallback (the library
// is not served): told where the cropped image of CropImageView.startCrop was written.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {

    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
