// Stand-in for com.applovin.impl.mediation.debugger.ui.testmode.a of the AppLovin MAX SDK: no network; only the members that the app's code uses.
package com.applovin.impl.mediation.debugger.ui.testmode;

public class a {
    // The mediation debugger's test-mode screen: its buttons close nothing and open nothing here.
    public static void a(a screen, android.view.View view) {}

    public static void b(a screen, android.view.View view) {}

    public static void c(a screen, android.view.View view) {}

    public static void d(a screen, android.view.View view) {}
}
