package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 * The banner shows a plain "Test ad" strip once loaded.
 */
public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLater(() -> {
            if (adListener == null) {
                return;
            }
            if (MobileAds.noFill) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            } else {
                setText("Test ad");
                setTextColor(Color.BLACK);
                setBackgroundColor(Color.rgb(255, 224, 130));
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
