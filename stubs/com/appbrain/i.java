package com.appbrain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppBrain SDK, which no registry serves: no network, an offer is ready later on
 * the main looper.
 * The interstitial builder: b() makes one, a(b) sets its place, a(Activity) the activity to
 * finish when the offer closes, a(Context) preloads, and b(Context) shows a preloaded offer, once,
 * as a plain dialog, and tells whether it did.
 */
public class i {

    private b placement;
    private Activity finishOnExit;
    private boolean preloaded;

    public static i b() {
        return new i();
    }

    public i a(b placement) {
        this.placement = placement;
        return this;
    }

    public i a(Activity activity) {
        finishOnExit = activity;
        return this;
    }

    public i a(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> preloaded = true);
        return this;
    }

    public boolean b(Context context) {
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
