// Stand-in for the measurement dynamite service (analytics library): holds the measurement app it serves.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementApp;

public class AppMeasurementDynamiteService {
    public MeasurementApp app;
}
