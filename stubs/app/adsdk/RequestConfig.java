// Stand-in for the ads SDK's request configuration: a = child-directed tag, b = under-age-of-consent tag (-1 = unset).
package app.adsdk;

public class RequestConfig {
    public int a = -1;
    public int b = -1;
}
