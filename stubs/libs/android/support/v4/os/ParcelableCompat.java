// Stand-in for the support library's android.support.v4.os.ParcelableCompat (support-v4 22 is not
// served): the creator the daimajia slider's saved state is read back with.
package android.support.v4.os;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCompat {

    public static <T> Parcelable.Creator<T> newCreator(final ParcelableCompatCreatorCallbacks<T> callbacks) {
        return new Parcelable.ClassLoaderCreator<T>() {
            @Override
            public T createFromParcel(Parcel in, ClassLoader loader) {
                return callbacks.createFromParcel(in, loader);
            }

            @Override
            public T createFromParcel(Parcel in) {
                return callbacks.createFromParcel(in, null);
            }

            @Override
            public T[] newArray(int size) {
                return callbacks.newArray(size);
            }
        };
    }
}
