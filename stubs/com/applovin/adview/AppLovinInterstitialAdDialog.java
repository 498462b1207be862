package com.applovin.adview;

import android.app.AlertDialog;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK, which no registry serves: no network, a load answers later on the
 * main looper with a test ad.
 * The interstitial shows, once, as a plain dialog.
 */
public class AppLovinInterstitialAdDialog {

    private final AppLovinSdk sdk;
    private final Context context;
    private AppLovinAdVideoPlaybackListener videoPlaybackListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    /**
     * The stub never calls this listener; AppLovin reports video playback to it.
     */
    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        videoPlaybackListener = listener;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.getAdService().hasInterstitial();
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad != null && sdk.getAdService().takeInterstitial() != null) {
            new AlertDialog.Builder(context).setMessage("AppLovin test interstitial ad").show();
        }
    }
}
