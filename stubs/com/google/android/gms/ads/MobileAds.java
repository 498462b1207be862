package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 */
public class MobileAds {

    static boolean noFill;
    private static RequestConfiguration requestConfiguration;

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object initializationStatus);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        answerLater(() -> listener.onInitializationComplete(null));
    }

    /**
     * Only stored; AdMob applies it to later requests, this stub to none.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /**
     * A test's own call: while set, every AdMob load answers with no fill.
     */
    public static void setNoFillForTest(boolean value) {
        noFill = value;
    }

    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
