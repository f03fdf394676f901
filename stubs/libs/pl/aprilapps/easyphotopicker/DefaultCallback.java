// Replacement for EasyImage's pl.aprilapps.easyphotopicker.DefaultCallback (the library is not
// served): receives the photo EasyImage.handleActivityResult picked up.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    /**
     * imageFile is a copy in the app's cache folder; type is the one given to openGallery or
     * openCamera.
     */
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);
}
