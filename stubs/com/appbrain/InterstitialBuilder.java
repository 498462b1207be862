package com.appbrain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppBrain SDK, which no registry serves: no network, an offer is ready later on
 * the main looper.
 * A preloaded offer shows once, as a plain dialog; show tells whether it did.
 */
public class InterstitialBuilder {

    private AdId adId;
    private Activity finishOnExit;
    private boolean preloaded;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        this.adId = adId;
        return this;
    }

    public InterstitialBuilder setFinishOnExit(Activity activity) {
        finishOnExit = activity;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> preloaded = true);
        return this;
    }

    public boolean show(Context context) {
        if (!preloaded) {
            return false;
        }
        preloaded = false;
        new AlertDialog.Builder(context)
                .setMessage("AppBrain test offer")
                .setOnDismissListener(dialog -> {
                    if (finishOnExit != null) {
                        finishOnExit.finish();
                    }
                })
                .show();
        return true;
    }
}
