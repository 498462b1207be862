package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK, which no registry serves: no network, a load answers later on the
 * main looper with a test ad.
 * The banner shows a plain "AppLovin test ad" strip once loaded; after destroy() a load answers
 * nothing.
 */
public class AppLovinAdView extends TextView {

    private final AppLovinAdSize size;
    private AppLovinAdLoadListener adLoadListener;
    private boolean destroyed;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (destroyed) {
                    return;
                }
                setText("AppLovin test ad");
                setTextColor(Color.WHITE);
                setBackgroundColor(Color.rgb(0, 121, 107));
                adLoadListener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                adLoadListener.failedToReceiveAd(errorCode);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
