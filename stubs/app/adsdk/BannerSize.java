// Stand-in for the ads SDK's banner size (AdSize): width and height in dp; anchoredAdaptive marks an anchored adaptive size.
package app.adsdk;

public class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean anchoredAdaptive;

    public BannerSize(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }
}
