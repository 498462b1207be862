package com.appbrain;

/**
 * Stand-in for the AppBrain SDK, which no registry serves: no network, an offer is ready later on
 * the main looper.
 * A place in the app where an offer may show.
 */
public final class AdId {

    public static final AdId EXIT = new AdId();

    private AdId() {
    }
}
