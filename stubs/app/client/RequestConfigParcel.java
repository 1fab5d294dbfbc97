// Stand-in for the ads SDK's parcel form of the request configuration.
package app.client;

import app.adsdk.RequestConfig;

public class RequestConfigParcel {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public RequestConfigParcel(RequestConfig config) {
        this.tagForChildDirectedTreatment = config.tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = config.tagForUnderAgeOfConsent;
    }
}
