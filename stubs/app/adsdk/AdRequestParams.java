// Stand-in for the ads SDK's ad request (AdRequest), built from a RequestBuilder.
package app.adsdk;

public class AdRequestParams {
    public final RequestBuilder builder;

    public AdRequestParams(RequestBuilder builder) {
        this.builder = builder;
    }
}
