package com.google.android.gms.internal.ads;

import app.client.ClientHandle;
import app.helper.AttributionReportTask;
import app.services.ServiceRegistry;

public final class ll implements r21, q20 {
    public final ix A;

    public ll(ix ad) {
        A = ad;
    }

    @Override
    public final void C(Throwable error) {
        // Failures are only logged under this tag and are not rethrown.
        ServiceRegistry.A.g.i("DefaultGmsgHandlers.attributionReportingManager", error);
    }

    @Override
    public final ClientHandle a_5() {
        return A.w();
    }

    @Override
    public final void e(Object query) {
        // The query must be a String; any other type throws ClassCastException here.
        String attribution = (String) query;
        ix ad = A;
        new AttributionReportTask(ad.getContext(), ad.l().A, attribution).b();
    }
}
