// Stand-in for the Singular SDK's API client (compiled into the app under this name).
package com.ixvonix.lib;

public class ApiClient extends HttpClientBase {
}
