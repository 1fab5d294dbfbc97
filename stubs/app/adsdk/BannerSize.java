// Stand-in for the ads SDK's banner size (AdSize): width and height in dp; d marks an anchored adaptive size.
package app.adsdk;

public class BannerSize {
    public static final BannerSize i = new BannerSize(320, 50);
    public static final BannerSize k = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public BannerSize(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }
}
