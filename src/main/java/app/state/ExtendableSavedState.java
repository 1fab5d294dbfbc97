package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.q3_2;

import m.k_2;

import o0.b_2;

public final class ExtendableSavedState extends b_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new q3_2(12);
    public final k_2 states;

    /**
     * Reads the entry count, then all keys, then all bundles; index i of each array forms one
     * entry, so this order must match writeToParcel.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new k_2(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.A, flags);
        int size = this.states.C;
        // The count goes first so the reader can size both arrays before reading them.
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = (String) this.states.h(i);
            bundles[i] = (Bundle) this.states.j(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new k_2();
    }
}
