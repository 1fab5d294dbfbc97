// Stand-in for AbsSavedState (androidx.customview): a saved state that carries its super state first.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable mSuperState;

    protected AbsSavedState(Parcelable superState) {
        mSuperState = superState;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        mSuperState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSuperState, flags);
    }
}
