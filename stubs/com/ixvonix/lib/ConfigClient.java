// Stand-in for the Singular SDK's config client (compiled into the app under this name).
package com.ixvonix.lib;

public class ConfigClient extends HttpClientBase {
}
