// Stand-in for an ad SDK's request settings (compiled into the app under this name): the URL and
// headers a request is made from.
package com.ixvonix.lib;

import java.util.Map;

public class RequestConfig {
    public String url;
    public Map<String, String> headers;
}
