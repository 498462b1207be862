package com.applovin.sdk;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the AppLovin SDK, which no registry serves: no network, a load answers later on the
 * main looper with a test ad.
 * One SDK an application, which keeps the interstitial loaded last.
 */
public class AppLovinSdk {

    private static final Map<Context, AppLovinSdk> INSTANCES = new WeakHashMap<>();

    private final AppLovinAdService adService = new AppLovinAdService();

    public static synchronized AppLovinSdk getInstance(Context context) {
        AppLovinSdk sdk = INSTANCES.get(context.getApplicationContext());
        if (sdk == null) {
            sdk = new AppLovinSdk();
            INSTANCES.put(context.getApplicationContext(), sdk);
        }
        return sdk;
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
