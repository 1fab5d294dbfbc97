// Stand-in for AbsSavedState (androidx.customview): a saved state that carries its super state first.
package o0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final Parcelable A;

    protected b_2(Parcelable superState) {
        A = superState;
    }

    protected b_2(Parcel source, ClassLoader loader) {
        A = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(A, flags);
    }
}
