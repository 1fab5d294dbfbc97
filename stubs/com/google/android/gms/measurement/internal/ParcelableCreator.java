// Stand-in for the measurement SafeParcel creators (analytics library): kind 23 reads EventParams, kind 24 EventParcel.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.EventParams;
import app.measurement.EventParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    public static void writeEventParcel(EventParcel event, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, event.name);
        SafeParcelWriter.writeParcelable(parcel, 3, event.params, flags);
        SafeParcelWriter.writeString(parcel, 4, event.origin);
        SafeParcelWriter.writeLong(parcel, 5, event.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The object header id is read but not checked against 20293, and nothing fails if a field
        // runs past end; SafeParcelReader throws a ParseException in both cases.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        Bundle bundle = null;
        String name = null;
        String origin = null;
        EventParams params = null;
        long timestamp = 0L;
        // Fields are read by id; an unknown id is skipped by its size.
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt() & 0xFFFF;
            int next = parcel.readInt() + parcel.dataPosition();
            if (kind == 23 && id == 2) {
                bundle = parcel.readBundle(EventParams.class.getClassLoader());
            } else if (kind == 24 && id == 2) {
                name = parcel.readString();
            } else if (kind == 24 && id == 3) {
                params = EventParams.CREATOR.createFromParcel(parcel);
            } else if (kind == 24 && id == 4) {
                origin = parcel.readString();
            } else if (kind == 24 && id == 5) {
                timestamp = parcel.readLong();
            }
            parcel.setDataPosition(next);
        }
        if (kind == 23) {
            return new EventParams(bundle);
        }
        return new EventParcel(name, params, origin, timestamp);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 23) {
            return new EventParams[size];
        }
        return new EventParcel[size];
    }
}
