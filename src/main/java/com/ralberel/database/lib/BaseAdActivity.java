/*
 * Adds AdMob, AppLovin and AppBrain ads on top of BillingActivity. No ad is shown or requested
 * while isRemoveAds() reports a purchase, subscription or trial. onCreate calls setupLayout, then
 * posts a runnable that one second later runs initializeAds, initAdMob, initAppLovin and
 * initAppBrain in that order. The AdMob and AppLovin banners share one slot: an AdMob load hides
 * the AppLovin container, and an AdMob failure loads and shows the AppLovin banner instead.
 * Interstitials work the same way, trying AdMob first with AppLovin as the fallback, and native
 * ads collect in nativeAds while subclasses hear of each change through onNativeAdsUpdated.
 */
package com.ralberel.database.lib;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinErrorCodes;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// This is main class which initialize all the Ads
// And handle callback UI update method
public class BaseAdActivity extends BillingActivity {

    /**
     * Stays false unless a subclass sets it. While it is false, initializeAds skips SDK setup and
     * initAdMob requests no native ads.
     */
    protected boolean nativeAdsEnabled = false;
    /**
     * Set when the first native ad arrives and never reset in this class.
     */
    protected boolean nativeAdLoaded = false;
    /**
     * Holds every native ad received, in arrival order. onDestroy destroys each one.
     */
    protected List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Runs the delayed ad setup. onDestroy removes the pending runnable from it.
     */
    protected Handler handler = new Handler();
    /**
     * Stays null until initAppBrain runs, so callers such as onBackPressed must check it first.
     */
    protected InterstitialBuilder appBrainHelper;
    private AdView admobBanner;
    private InterstitialAd admobInterstitial;

    private AppLovinAdView bannerAdView;
    private AppLovinInterstitialAdDialog interstitialDialog;
    /**
     * The most recent AppLovin interstitial received, which showInterstitial hands to the dialog.
     */
    private AppLovinAd interstitialAd;
    private LinearLayout adContainer;
    private AdLoader nativeAdLoader;
    /**
     * Kept so onDestroy can cancel the setup if it has not run yet.
     */
    private Runnable initRunnable;

    /**
     * Drives the shared banner slot. It uses bannerAdView and adContainer, which initAppLovin sets
     * right after initAdMob starts the banner load.
     */
    AdListener bannerAdListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int i) {
            Log.d("ZDNPLX_ADS", "AdMob banner failed, errorCode = " + i);
            // Falls back to the AppLovin banner and shows its container unless ads are removed.
            bannerAdView.loadNextAd();
            adContainer.setVisibility(isRemoveAds() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onAdLoaded() {
            Log.d("ZDNPLX_ADS", "AdMob banner load");
            // AdMob filled the slot, so its banner is shown and the AppLovin container is hidden,
            // leaving only one banner on screen.
            admobBanner.setVisibility(isRemoveAds() ? View.GONE : View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        }
    };

    AdListener interstitialAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            Log.d("ZDNPLX_ADS", "AdMob intestitial onAdClosed");
            // A shown interstitial cannot show again, so the next one is loaded.
            if (!isRemoveAds())
                admobInterstitial.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void onAdFailedToLoad(int i) {
            Log.d("ZDNPLX_ADS", "AdMob intestitial onAdFailedToLoad, errorCode = " + i);
            // A failed AdMob interstitial starts an AppLovin interstitial request, so
            // showInterstitial has a fallback to use.
            if (!isRemoveAds())
                AppLovinSdk.getInstance(BaseAdActivity.this).getAdService()
                        .loadNextAd(AppLovinAdSize.INTERSTITIAL, applovinInterstitialListener);
        }

        @Override
        public void onAdLoaded() {
            Log.d("ZDNPLX_ADS", "AdMob intestitial onAdLoaded");
        }
    };

    AppLovinAdLoadListener applovinBannerListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            Log.d("ZDNPLX_ADS", "Apploving banner load");
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            Log.d("ZDNPLX_ADS", errorCode == AppLovinErrorCodes.NO_FILL
                    ? "Apploving banner no-fill: No ads are currently available for this device/country"
                    : "Apploving banner errorcode = " + errorCode);
        }
    };

    AppLovinAdLoadListener applovinInterstitialListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            Log.d("ZDNPLX_ADS", "Applovin Interstitial adReceived");
            // Stored for showInterstitial. A later receive replaces it.
            interstitialAd = ad;
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            Log.d("ZDNPLX_ADS", "Applovin Interstitial error load code = " + errorCode);
        }
    };

    /**
     * Attached to the AppLovin interstitial dialog in initAppLovin. Both of its callbacks only
     * log.
     */
    public AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            Log.d("ZDNPLX_ADS", "Applovin Interstitial video play start");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            Log.d("ZDNPLX_ADS", "Applovin Interstitial video play end");
        }
    };

    /**
     * Hook for subclasses. It is called after each native ad is added and after a native load
     * failure, and does nothing here.
     */
    protected void onNativeAdsUpdated() {
    }

    /**
     * Subclasses override this to set their own layout. onCreate calls it before the delayed ad
     * setup, whose findViewById calls need the ad views to exist.
     */
    public void setupLayout() {
        //Must be place in lower Activity classes
        setContentView(0);
    }

    protected void initAdMob() {

        // One request object is reused for the banner, the interstitial and the native loader.
        AdRequest adRequest = new AdRequest.Builder().build();

        admobBanner = findViewById(ViewIds.adView);
        // The listener is attached even when ads are removed, but no load starts in that case.
        admobBanner.setVisibility(isRemoveAds() ? View.GONE : View.VISIBLE);
        admobBanner.setAdListener(bannerAdListener);
        if (!isRemoveAds()) {
            admobBanner.loadAd(adRequest);
        }

        // The interstitial is created whether or not ads are removed, so showInterstitial finds it
        // non-null; it is only loaded when ads are shown.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(StringIds.interstitial_ad_unit_id));
        admobInterstitial.setAdListener(interstitialAdListener);
        if (!isRemoveAds()) {
            admobInterstitial.loadAd(adRequest);
        }

        AdLoader.Builder nativeBuilder = new
                AdLoader.Builder(this, getResources().getString(StringIds.native_ad_unit_id));
        nativeBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.d("ZDNPLX_ADS", "onUnifiedNativeAdLoaded Admob NATIVE ad " + unifiedNativeAd.getHeadline());
                // Each loaded native ad is appended and subclasses are notified every time, so a
                // request for several ads grows the list one callback at a time.
                nativeAds.add(unifiedNativeAd);
                nativeAdLoaded = true;
                onNativeAdsUpdated();
            }
        });

        nativeBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("ZDNPLX_ADS", "onAdFailedToLoad Admob NATIVE ad errorCode = " + i);
                // Subclasses are also notified on failure, so they can lay out without native ads.
                onNativeAdsUpdated();
            }
        });

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.a(2);
        nativeBuilder.withNativeAdOptions(adOptionsBuilder.build());

        nativeAdLoader = nativeBuilder.build();
        // The number of native ads to request comes from an integer resource.
        if (!isRemoveAds() && nativeAdsEnabled)
            nativeAdLoader.loadAds(adRequest, getResources().getInteger(Integers.native_ads_number));

    }

    protected void initAppBrain() {

        // Configured fully on a local variable and only then stored in the field, so readers of
        // appBrainHelper see either null or a preloaded builder.
        InterstitialBuilder appBrainHelper = InterstitialBuilder.create();
        appBrainHelper.setAdId(AdId.EXIT);
        appBrainHelper.setFinishOnExit(this);
        appBrainHelper.preload(this);

        this.appBrainHelper = appBrainHelper;
    }

    protected void initAppLovin() {

        bannerAdView = new AppLovinAdView(AppLovinAdSize.BANNER, this);
        bannerAdView.setAdLoadListener(applovinBannerListener);
        adContainer = findViewById(ViewIds.applovin_container);
        // The AppLovin banner is added to the container and fills it, centred.
        adContainer.addView(bannerAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // The dialog is created even when ads are removed, so showInterstitial's null check only
        // fails before setup has run.
        interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        interstitialDialog.setAdVideoPlaybackListener(videoPlaybackListener);

        if (!isRemoveAds()) {
            bannerAdView.loadNextAd();
            // The container is shown at once; a later AdMob banner load hides it again.
            adContainer.setVisibility(View.VISIBLE);

            AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, applovinInterstitialListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();

        // initializeAds runs first, so the SDKs and the test-device configuration are in place
        // before any ad request is made.
        initRunnable = () -> {
            initializeAds();
            initAdMob();
            initAppLovin();
            initAppBrain();
        };
        // Ad setup runs 1000 ms after the layout has been set.
        handler.postDelayed(initRunnable, 1000);

    }

    @Override
    public void onDestroy() {
        // Cancels the setup if the activity is destroyed within that first second. For the same
        // reason, each ad field below may still be null.
        handler.removeCallbacks(initRunnable);

        if (admobBanner != null) {
            admobBanner.destroy();
        }
        // Native ads are released along with the banners.
        for (UnifiedNativeAd nativeAd : nativeAds) {
            nativeAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only hides ads once they are removed and never shows them again. The null checks cover a
     * billing update that arrives before the delayed setup has run.
     */
    @Override
    protected void updateUi() {
        Log.d("ZDNPLX_INAPP", "Updating the UI. Thread: " + Thread.currentThread().getName());
        if (isRemoveAds()) {
            if (admobBanner != null)
                admobBanner.setVisibility(View.GONE);
            if (adContainer != null)
                adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loaded AdMob interstitial if there is one, otherwise a ready AppLovin dialog. If
     * neither is ready, or ads are removed, nothing is shown and no new load starts.
     */
    public void showInterstitial() {
        if (!isRemoveAds()) {
            if (admobInterstitial != null && admobInterstitial.isLoaded())
                admobInterstitial.show();
            else if (interstitialDialog != null && interstitialDialog.isAdReadyToDisplay())
                interstitialDialog.showAndRender(interstitialAd);
        }
    }

    /**
     * Sets up the SDKs only when ads are shown and native ads are enabled; otherwise MobileAds and
     * AppLovin are not initialised here.
     */
    protected void initializeAds() {
        Log.d("ZDNPLX_ADS", "inside initializeAdLibs");
        if (!isRemoveAds() && nativeAdsEnabled) {

            Log.d("ZDNPLX_ADS", "START initializeAdLibs");

            //ADMOB
            MobileAds.initialize(this, initializationStatus -> {
            });

            // Registers two test device ids, read from string resources, so those devices receive
            // test ads.
            List<String> testDeviceIds = Arrays.asList(getString(StringIds.test_device_huawei),
                    getString(StringIds.test_device_galaxy4));
            RequestConfiguration.Builder configuration = new RequestConfiguration.Builder();
            configuration.setTestDeviceIds(testDeviceIds);

            RequestConfiguration requestConfiguration = configuration.build();
            MobileAds.setRequestConfiguration(requestConfiguration);

            AppLovinSdk.initializeSdk(this);

        }
    }


}
