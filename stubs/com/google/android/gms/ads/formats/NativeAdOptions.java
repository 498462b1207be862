package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: no network, a load answers later on
 * the main looper as a loaded test ad, or as no fill while a test asks for it.
 * The builder's a(int) places the AdChoices icon.
 */
public final class NativeAdOptions {

    /**
     * No getter here, unlike the real getAdChoicesPlacement().
     */
    private final int adChoicesPlacement;

    private NativeAdOptions(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public static final class Builder {

        private int adChoicesPlacement;

        public Builder a(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(adChoicesPlacement);
        }
    }
}
