/*
 * Turns a future's string result into an attribution report. On success it starts an
 * AttributionReportTask with the ad view's context and the value from l().A, and on failure it
 * logs the error through ServiceRegistry under a fixed tag.
 */
package com.google.android.gms.internal.ads;

import app.client.ClientHandle;
import app.helper.AttributionReportTask;
import app.services.ServiceRegistry;

public final class AttributionReportCallback implements FutureCallback, ClientProvider {
    public final AdWebView A;

    public AttributionReportCallback(AdWebView ad) {
        A = ad;
    }

    @Override
    public final void onFailure(Throwable error) {
        ServiceRegistry.A.g.i("DefaultGmsgHandlers.attributionReportingManager", error);
    }

    @Override
    public final ClientHandle getClient() {
        return A.w();
    }

    @Override
    public final void onSuccess(Object query) {
        // The result is cast without a check, so a non-String result throws ClassCastException
        // here.
        String attribution = (String) query;
        AdWebView ad = A;
        new AttributionReportTask(ad.getContext(), ad.l().A, attribution).b();
    }
}
