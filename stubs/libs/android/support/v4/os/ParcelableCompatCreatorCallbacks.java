// Stand-in for the support library's android.support.v4.os.ParcelableCompatCreatorCallbacks
// (support-v4 22 is not served): what the daimajia slider's saved state implements.
package android.support.v4.os;

import android.os.Parcel;

public interface ParcelableCompatCreatorCallbacks<T> {

    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
