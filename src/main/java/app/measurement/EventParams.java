/*
 * Parcelable wrapper around an event's parameter Bundle. It exposes a copy of the Bundle, its
 * numeric "value" entry, and iteration through EventParamsKeyIterator.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.EventParamsKeyIterator;
import com.google.android.gms.measurement.internal.ParcelableCreator;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {

    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelableCreator(23);
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * New Bundle with the same mappings, so callers can add or remove keys without changing this
     * object's bundle.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    /**
     * getDouble returns 0.0 when "value" is missing or is not a double, so the boxed result is
     * never null.
     */
    public final Double getValue() {
        return this.bundle.getDouble("value");
    }

    @Override
    public final Iterator iterator() {
        return new EventParamsKeyIterator(this);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeBundle(parcel, 2, this.copyBundle());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
