/*
 * Parcelable event record holding name, params, origin and timestamp; its serialization is
 * delegated to ParcelableCreator.writeEventParcel.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.ParcelableCreator;

import utils.AppUtils;

public final class EventParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelableCreator(24);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * Copies another event but gives it a new timestamp. params ends up as the same EventParams
     * object rather than a copy, and source must be non-null.
     */
    public EventParcel(EventParcel source, long timestamp) {
        AppUtils.requireNonNull(source);
        this.name = source.name;
        this.params = source.params;
        this.origin = source.origin;
        this.timestamp = timestamp;
    }

    public EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    /**
     * The timestamp is left out of the text, and String.valueOf prints "null" for missing params
     * instead of throwing.
     */
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + paramsText;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        ParcelableCreator.writeEventParcel(this, dest, flags);
    }
}
