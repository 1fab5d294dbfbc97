// Stand-in for the ads SDK's request configuration: the child-directed and under-age-of-consent tags (-1 = unset).
package app.adsdk;

public class RequestConfig {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
