// Stand-in for the Singular SDK's config of the running SDK (compiled into the app under this
// name): its version and the app's platform, name, identifier and version.
package com.ixvonix.lib;

public final class SdkConfig {
    public String sdkVersion = "";
    public String platform = "Android";
    public String name = "";
    public String identifier = "";
    public String version = "";
}
