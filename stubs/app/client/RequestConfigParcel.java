// Stand-in for the ads SDK's parcel form of the request configuration.
package app.client;

import app.adsdk.RequestConfig;

public class RequestConfigParcel {
    public final int a;
    public final int b;

    public RequestConfigParcel(RequestConfig config) {
        this.a = config.a;
        this.b = config.b;
    }
}
