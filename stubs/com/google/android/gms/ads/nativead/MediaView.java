// Stand-in for com.google.android.gms.ads.nativead.MediaView of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads.nativead;

public class MediaView extends android.widget.FrameLayout {
    private android.widget.ImageView.ScaleType scaleType;

    public MediaView(android.content.Context context) { super(context); }

    public MediaView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    /**
     * Only kept here; the SDK applies it to the ad's image.
     */
    public void setImageScaleType(android.widget.ImageView.ScaleType scaleType) { this.scaleType = scaleType; }
}
