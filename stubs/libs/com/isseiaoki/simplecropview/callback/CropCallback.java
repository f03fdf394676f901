// Replacement for SimpleCropView's com.isseiaoki.simplecropview.callback.CropCallback (the library
// is not served): receives the bitmap CropImageView.startCrop cut out of the image.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {

    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
