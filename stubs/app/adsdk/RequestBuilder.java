// Stand-in for the ads SDK's ad request builder (AdRequest.Builder); the test-mode network needs no targeting.
package app.adsdk;

public class RequestBuilder {
    public RequestBuilder() {
    }
}
