// Stand-in for the Singular SDK's default API client (compiled into the app under this name).
package com.ixvonix.lib;

public class DefaultApiClient extends ApiClient {
}
