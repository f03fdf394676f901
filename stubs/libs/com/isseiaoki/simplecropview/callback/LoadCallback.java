// Replacement for SimpleCropView's com.isseiaoki.simplecropview.callback.LoadCallback (the library
// is not served): told how CropImageView.load(...).execute(...) ended.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {

    void onSuccess();

    void onError(Throwable e);
}
