package com.appbrain;

/**
 * Stand-in for the AppBrain SDK, which no registry serves: no network, an offer is ready later on
 * the main looper.
 * A place in the app where an offer may show; j is the app's exit.
 */
public final class b {

    public static final b j = new b();

    private b() {
    }
}
