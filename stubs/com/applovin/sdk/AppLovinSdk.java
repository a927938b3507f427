// Stand-in for com.applovin.sdk.AppLovinSdk of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.sdk;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final android.content.Context context;
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk(android.content.Context context) { this.context = context; }

    public static synchronized AppLovinSdk getInstance(android.content.Context context) {
        if (instance == null) instance = new AppLovinSdk(context == null ? null : context.getApplicationContext());
        return instance;
    }

    public void setMediationProvider(String provider) { this.mediationProvider = provider; }

    public String getMediationProvider() { return mediationProvider; }

    public boolean isInitialized() { return initialized; }

    /** The mediation debugger is the SDK's own screen; with no SDK here nothing is shown. */
    public void showMediationDebugger() { }

    /** Initialisation needs no network here: it reports success at once. */
    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
