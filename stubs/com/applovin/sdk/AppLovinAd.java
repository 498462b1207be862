package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK, which no registry serves: no network, a load answers later on the
 * main looper with a test ad.
 */
public class AppLovinAd {
}
