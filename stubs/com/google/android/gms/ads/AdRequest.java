// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK: no network; only the members that the app's code uses.
package com.google.android.gms.ads;

public class AdRequest {
    private final android.os.Bundle extras;

    protected AdRequest(android.os.Bundle extras) { this.extras = extras; }

    /** The extras bundles handed to the builder, by adapter class name. */
    public android.os.Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return extras.getBundle(adapterClass.getName()); }

    public static class Builder {
        protected final android.os.Bundle extras = new android.os.Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle networkExtras) {
            extras.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }

        public AdRequest build() { return new AdRequest(extras); }
    }
}
