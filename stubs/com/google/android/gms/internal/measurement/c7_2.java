// Stand-in for a measurement flag-group interface (analytics library).
package com.google.android.gms.internal.measurement;

public interface c7_2 {
}
