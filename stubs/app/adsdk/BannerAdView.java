// Stand-in for the ads SDK's banner view (AdView): once its request is answered it shows a plain "Test Ad" placeholder at its BannerSize.
package app.adsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Unlike the SDK's AdView, which is a ViewGroup, this View's loadAd ignores its request argument.
 * It also never checks that a size and ad unit id were set first, where the SDK's AdView throws.
 */
public class BannerAdView extends View {
    public BannerSize adSize;
    public String adUnitId;
    public boolean loaded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        adSize = size;
        requestLayout();
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /** Loads the banner; the placeholder appears when the network answers. */
    public void loadAd(AdRequestParams request) {
        TestAdNetwork.request(this, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loaded = true;
                requestLayout();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (!loaded || adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.rgb(40, 90, 160));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 3f);
        canvas.drawText("Test Ad", getWidth() / 2f, getHeight() * 0.6f, paint);
    }
}
